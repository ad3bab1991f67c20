/*
 * Holds the program's shared statics: fonts, the cyan fill, the border strokes, the two Time
 * objects, and the single time window with its preview pane. Static fields initialize from top to
 * bottom. So timeWindow is built before PRV_Pane, whose constructor reads it, and both Time
 * objects exist before either is used.
 */
package Main;

import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

class V {
    static String version = "Version: 0.3.0 by J.D.  -  ";
    static String website = "www.timer-app.example";
    static Font font_time = new Font("Verdana", 100);
    static Font font_bigText = new Font("Verdana", 60);
    static Font font_text = new Font("Verdana", 14);
    static Font font_options = Font.font("Verdana", FontWeight.BOLD, 12);

    static Color cl_cyan = Color.web("#0096FF");

    static BorderStroke bd_standard = new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID, CornerRadii.EMPTY, new BorderWidths(3));

    static BorderStroke bd_whiteSmall = new BorderStroke(Color.WHITE, BorderStrokeStyle.SOLID, CornerRadii.EMPTY, BorderWidths.DEFAULT);

    static Time cTime = new Time();

    static Time twTime = new Time();

    /**
     * Its constructor replaces twTime with a fresh Time, so the object created above is dropped.
     */
    static TimeWindow timeWindow = new TimeWindow();

    static PRV_Pane pane_prv = new PRV_Pane();

    static boolean gridLinesVisible = false;
}
