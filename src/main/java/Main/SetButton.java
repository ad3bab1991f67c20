/*
 * A compact button style: bold 16px Verdana white text on the shared cyan fill, with the thin
 * white border from V.
 */
package Main;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

class SetButton extends Button {
    SetButton(String title) {
        super(title);
        setMinSize(40, 30);
        setFont(Font.font("Verdana", FontWeight.BOLD, 16));
        setBackground(new Background(new BackgroundFill(V.cl_cyan, CornerRadii.EMPTY, Insets.EMPTY)));
        setBorder(new Border(V.bd_whiteSmall));
        setTextFill(Color.WHITE);
        // Zero padding lets the label fit inside the 40 by 30 minimum size.
        setPadding(Insets.EMPTY);
    }
}
