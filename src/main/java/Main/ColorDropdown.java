/*
 * A combo box of eight color names that turns the chosen name into a six-digit hex string without
 * a leading hash, a form that Color.web accepts.
 */
package Main;

import javafx.collections.ObservableList;
import javafx.scene.control.ComboBox;

public class ColorDropdown extends ComboBox {
    private ObservableList<String> colorList;

    ColorDropdown() {
        getItems().addAll("RED", "GREEN", "BLUE", "YELLOW", "MAGENTA", "CYAN", "WHITE", "BLACK");
        // WHITE is preselected, so getSelected has a value before the user picks one.
        setValue("WHITE");
    }

    String getSelected() {

        // Any value outside the eight cases falls through to the default branch and keeps this
        // black fallback.
        String result = "000000";
        String input = (String) this.getValue();

        switch (input) {
            case "RED":
                result = "FF0000";
                break;
            case "GREEN":
                result = "00FF00";
                break;
            case "BLUE":
                result = "0000FF";
                break;
            case "YELLOW":
                result = "FFE600";
                break;
            case "MAGENTA":
                result = "FF00F2";
                break;
            case "CYAN":
                result = "00FFF7";
                break;
            case "WHITE":
                result = "FFFFFF";
                break;
            case "BLACK":
                result = "000000";
                break;
            default:
                break;
        }
        return result;
    }
}
