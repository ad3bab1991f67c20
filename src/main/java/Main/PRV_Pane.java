/*
 * A small black preview pane that mirrors the time window's clock text. Its constructor reads the
 * text from V.timeWindow, so that window must exist first. TimeWindow.updateTime calls updateTime
 * on every redraw, and the window's color setters forward their colors here.
 */
package Main;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;

class PRV_Pane extends GridPane {
    private Text timeText;

    PRV_Pane() {
        setBackground(new Background(new BackgroundFill(Color.BLACK, CornerRadii.EMPTY, Insets.EMPTY)));
        setAlignment(Pos.CENTER);
        setMaxWidth(260f);

        timeText = new Text(V.timeWindow.getTimeTextString());
        timeText.setFont(V.font_bigText);
        timeText.setFill(Color.WHITE);
        add(timeText, 0, 0);
    }

    void updateTime() {
        timeText.setText(V.timeWindow.getTimeTextString());
        // Copying the fill as well keeps the countdown warning colors in step with the main
        // window.
        timeText.setFill(V.timeWindow.getTimeTextFill());
    }

    void setTimeColor(String timeColor) {
        timeText.setFill(Color.web(timeColor));
    }

    void setTimeColor(Color timeColor) {
        timeText.setFill(timeColor);
    }

    void setBgColor(String bgColor) {
        this.setBackground(new Background(new BackgroundFill(Color.web(bgColor), CornerRadii.EMPTY, Insets.EMPTY)));
    }
}
