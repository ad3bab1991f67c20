/*
 * A larger button style: a 40 by 40 minimum, 36px Verdana white text on the shared cyan fill, and
 * the thin white border from V.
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

class UpDownButton extends Button {
    UpDownButton(String title) {
        super(title);
        setMinSize(40, 40);
        setFont(new Font("Verdana", 36));
        setBackground(new Background(new BackgroundFill(V.cl_cyan, CornerRadii.EMPTY, Insets.EMPTY)));
        setBorder(new Border(V.bd_whiteSmall));
        setTextFill(Color.WHITE);
        // Zero padding lets the 36px label use the whole button area.
        setPadding(Insets.EMPTY);
    }
}
