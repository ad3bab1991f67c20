/*
 * A borderless 800 by 400 stage that shows the running time, an optional progress line, an END
 * label and a message text. One AnimationTimer drives it. About once a second the timer advances
 * V.twTime by its type (Countdown, Stopwatch or Clock_Time), recolors the text near the end and
 * redraws through updateTime, which also refreshes V.pane_prv. Every half second it may blink the
 * text at zero. update loads V.cTime, resets the display and stops the timer, restarting it only
 * for Clock_Time. start or startTimer then runs it, and the setters store options that the timer
 * and updateTime read.
 */
package Main;

import java.util.TimeZone;

import javafx.animation.AnimationTimer;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.ProgressBar;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

class TimeWindow extends Stage {
    private VBox pane_main;
    private Text timeText;
    private Text endText;
    private Text sendMsgText;
    private String animation;
    private HBox pane_endText;
    private AnimationTimer timer;

    //Bools
    private boolean secondsActivated;
    private boolean hoursActivated;
    private boolean flash;
    private boolean showEnd;
    private boolean countMinus;
    private boolean countInMinus;

    //Colors
    private Color bgColor;
    private Color timeColor;
    private Color changeColor1;
    private Color changeColor2;

    //GIF
    private ImageView boringGif;

    private ProgressBar pb_lineAnimation;
    /**
     * The time at the last update, used as the denominator of the progress line. 300 matches the
     * default Time.
     */
    private long startTimeSec;

    TimeWindow() {
        setWidth(800);
        setHeight(400);
        initStyle(StageStyle.UNDECORATED);

        pane_main = new VBox();
        pane_main.setBackground(new Background(new BackgroundFill(Color.BLACK, CornerRadii.EMPTY, Insets.EMPTY)));
        pane_main.setAlignment(Pos.CENTER);

        // Replaces the Time that V created, so the window starts from a fresh 300-second
        // Countdown.
        V.twTime = new Time();

        // The initial text matches the default 300 seconds in hours:minutes:seconds form.
        timeText = new Text("00:05:00");
        timeText.setStyle("-fx-font: 100px Verdana;");
        timeText.setFill(Color.WHITE);

        pane_endText = new HBox();
        endText = new Text("END");
        endText.setStyle("-fx-font: 100px Verdana;");
        endText.setFill(Color.WHITE);
        endText.setVisible(false);

        // Hidden until sendMsg replaces the text and shows it.
        sendMsgText = new Text("blsa");
        sendMsgText.setStyle("-fx-font: 30px Verdana;");
        sendMsgText.setFill(Color.WHITE);
        sendMsgText.setVisible(false);

        animation = "none";
        startTimeSec = 300;

        pb_lineAnimation = new ProgressBar();
        pb_lineAnimation.setStyle("-fx-accent: grey; -fx-padding: 0;");
        pb_lineAnimation.setVisible(false);

        flash = false;
        showEnd = false;

        secondsActivated = true;
        hoursActivated = true;

        countMinus = false;
        countInMinus = false;

        bgColor = Color.web("000000");
        timeColor = Color.web("FFFFFF");
        changeColor1 = Color.web("FFE600");
        changeColor2 = Color.web("FF0000");

        // Loaded once here. sendMsg puts it above the time only for the message BORING.
        boringGif = new ImageView(new Image("Main/boringGif.gif"));
        // Child order fixes the vertical stack: time, progress line, END, message. sendMsg and
        // hideMsg rebuild this same order.
        pane_main.getChildren().addAll(timeText, pb_lineAnimation, endText, sendMsgText);

        //Animations Timer
        timer = new AnimationTimer() {

            // Wall-clock millis, not the frame nanos argument, pace the ticks; each tick moves the
            // reference on by one second, so late frames don't add up.
            long lastSystemTime = System.currentTimeMillis();
            long lastSystemTime2 = System.currentTimeMillis();
            // A second reference paces the half-second blink, and evenOdd alternates the
            // visibility.
            boolean evenOdd = false;

            @Override
            public void handle(long now) {
                // A frame more than one second past the reference makes one tick. Example: with
                // the reference at 10000 ms, a frame at 11020 ms ticks and the reference becomes
                // 11000, so the next tick comes after 12000.
                if (System.currentTimeMillis() - lastSystemTime > 1 * 1000) {
                    if (V.twTime.getType().equals("Countdown")) {
                        // Once the count has reached zero with countMinus on, the countdown counts
                        // upward and the text gets a leading minus.
                        if (countInMinus) {
                            V.twTime.add(1);
                        } else {
                            V.twTime.sub(1);
                            // The whole time left is checked: Change Color 2 below 01:00 left,
                            // Change Color 1 below 05:00.
                            if (V.twTime.getTimeLong() < 60) {
                                timeText.setFill(changeColor2);
                                updateAnimationColor(changeColor2);
                            } else if (V.twTime.getTimeLong() < 300) {
                                timeText.setFill(changeColor1);
                                updateAnimationColor(changeColor1);
                            }

                            if (!animation.equals("None")) {
                                if (animation.equals("Line")) {
                                    // The fraction of the time left since the last update: 150 of
                                    // 300 seconds left draws the line half full.
                                    pb_lineAnimation.setProgress((double) V.twTime.getTimeLong() / startTimeSec);
                                }
                            }
                        }
                    } else if (V.twTime.getType().equals("Stopwatch")) {
                        V.twTime.add(1);
                    } else if (V.twTime.getType().equals("Clock_Time")) {
                        // Local time of day in seconds: the UTC millis plus the default zone's
                        // offset, turned into seconds and taken modulo 86400. updateTime then
                        // shows it as hours, minutes and seconds.
                        V.twTime.setTimeLong(((System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())) / 1000) % 86400);
                    }
                    updateTime();
                    // After a pause (Stop) of two seconds or more the reference restarts from now.
                    lastSystemTime = System.currentTimeMillis() - lastSystemTime < 2 * 1000 ? lastSystemTime + 1000 : System.currentTimeMillis();

                    // At zero, END appears only when showEnd is set, and update or start hide it
                    // again.
                    if (V.twTime.getTimeLong() == 0) {
                        if (showEnd) {
                            endText.setVisible(true);
                        }
                        // The flag flips after the 00:00:00 frame is drawn, so the next tick's
                        // add(1) shows -00:00:01.
                        if (countMinus) {
                            countInMinus = true;
                        }
                    }
                }

                if (System.currentTimeMillis() - lastSystemTime2 > 0.5 * 1000) {
                    if (flash) {
                        // Blinks only at zero or while counting past zero. lastSystemTime2 moves
                        // only when a blink happens, so the first blink comes on the first frame
                        // at zero.
                        if ((V.twTime.getTimeLong() == 0) || countInMinus) {
                            if (evenOdd) {
                                timeText.setVisible(false);
                                evenOdd = false;
                            } else {
                                timeText.setVisible(true);
                                evenOdd = true;
                            }
                            lastSystemTime2 = System.currentTimeMillis();
                        }
                    }

                }
            }
        };

        //Dragging Window
        double twWidth = this.getWidth();
        double twHeight = this.getHeight();
        pane_main.setOnMouseDragged((event) -> {
            // A fullscreen window is not moved.
            if (!this.isFullScreen()) {
                this.setX(event.getScreenX() - twWidth / 2);
                this.setY(event.getScreenY() - twHeight / 2);
            }
        });
        Scene scene = new Scene(pane_main);
        setScene(scene);
    }

    /**
     * Builds the text piece by piece: an optional minus, zero-padded hours when enabled, minutes
     * always, and seconds when enabled. Example: 3725 s with both enabled gives 01:02:05. With
     * hours off it gives only 02:05, because the minutes stay within the hour.
     */
    void updateTime() {
        if (this.countInMinus) {
            timeText.setText("-");
        } else {
            timeText.setText("");
        }

        if (hoursActivated) {
            if (V.twTime.getHours() < 10) {
                timeText.setText(timeText.getText() + "0" + V.twTime.getHours() + ":");
            } else timeText.setText(timeText.getText() + V.twTime.getHours() + ":");
        }

        if (V.twTime.getMinutes() < 10) {
            timeText.setText(timeText.getText() + "0" + V.twTime.getMinutes());
        } else timeText.setText(timeText.getText() + V.twTime.getMinutes());
        if (secondsActivated) {
            if (V.twTime.getSeconds() < 10) {
                timeText.setText(timeText.getText() + ":0" + V.twTime.getSeconds());
            } else timeText.setText(timeText.getText() + ":" + V.twTime.getSeconds());
        }
        // The preview copies this text and its fill, so it follows every redraw.
        V.pane_prv.updateTime();
    }

    /**
     * Loads the configured time from V.cTime and resets to a stopped state: minus mode off,
     * progress line full, colors back to timeColor, END hidden. startTimeSec is taken here, so the
     * progress line measures against this time.
     */
    void update() {
        V.twTime.setTimeLong(V.cTime.getTimeLong());
        countInMinus = false;
        updateTime();
        pb_lineAnimation.setProgress(1);
        updateAnimationColor(timeColor);
        startTimeSec = V.twTime.getTimeLong();
        timeText.setVisible(true);
        endText.setVisible(false);
        timer.stop();
        timeText.setFill(timeColor);
        V.pane_prv.setTimeColor(timeColor);

        // Clock_Time runs at once because it needs no start. The other types wait for start or
        // startTimer.
        if (V.twTime.getType().equals("Clock_Time")) {
            timer.start();
        }
    }

    /**
     * Shows the current time and runs the timer without resetting the count, so after stopTimer it
     * continues from where it paused.
     */
    void start() {
        updateTime();
        timer.start();
        endText.setVisible(false);
        timeText.setVisible(true);
    }

    /**
     * Rebuilds the children so that the GIF sits at the top for the message BORING. Any other
     * message gets the standard stack.
     */
    void sendMsg(String sendMsg) {
        pane_main.getChildren().clear();
        if (sendMsg.equals("BORING")) {
            pane_main.getChildren().addAll(boringGif);
        }
        pane_main.getChildren().addAll(timeText, pb_lineAnimation, endText, sendMsgText);
        sendMsgText.setText(sendMsg);
        sendMsgText.setVisible(true);
    }

    /**
     * Rebuilding the standard child stack drops the GIF if it was shown.
     */
    void hideMsg() {
        sendMsgText.setVisible(false);
        pane_main.getChildren().clear();
        pane_main.getChildren().addAll(timeText, pb_lineAnimation, endText, sendMsgText);
    }

    void startTimer() {
        timer.start();
    }

    void stopTimer() {
        timer.stop();
    }

    /**
     * Color.toString gives 0xRRGGBBAA, so substring(2, 8) keeps the RRGGBB digits for the CSS
     * accent. For example, red becomes ff0000. White maps to grey instead.
     */
    void updateAnimationColor(Color color) {
        if (color.equals(Color.WHITE)) {
            pb_lineAnimation.setStyle("-fx-accent: grey; -fx-padding: 0;");
        } else {
            pb_lineAnimation.setStyle("-fx-accent: #" + color.toString().substring(2, 8) + "; -fx-padding: 0;");
        }
    }

    void setSecondsActivated(boolean secondsActivated) {
        this.secondsActivated = secondsActivated;
    }

    void setHoursActivated(boolean hoursActivated) {
        this.hoursActivated = hoursActivated;
    }

    void setCountMinus(boolean countMinus) {
        this.countMinus = countMinus;
    }

    /**
     * An invalid string makes Color.web throw. The exception is printed and every earlier color
     * stays unchanged.
     */
    void setTimeColor(String colorString) {
        try {
            timeColor = Color.web(colorString);
            timeText.setFill(timeColor);
            endText.setFill(timeColor);
            V.pane_prv.setTimeColor(colorString);
            updateAnimationColor(timeColor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Like setTimeColor, a bad string is printed and leaves both this window and the preview
     * unchanged.
     */
    void setBgColor(String colorString) {
        try {
            bgColor = Color.web(colorString);
            pane_main.setBackground(new Background(new BackgroundFill(bgColor, CornerRadii.EMPTY, Insets.EMPTY)));
            V.pane_prv.setBgColor(colorString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * There is no try here, so an invalid string throws to the caller. New warning colors take
     * effect at the next tick below the thresholds.
     */
    void setChangeColor1(String colorString) {
        changeColor1 = Color.web(colorString);
    }

    void setChangeColor2(String colorString) {
        changeColor2 = Color.web(colorString);
    }

    void setShowEnd(boolean showEnd) {
        this.showEnd = showEnd;
    }

    void setFlash(boolean flash) {
        this.flash = flash;
    }

    void setMsgSize(int size) {
        sendMsgText.setStyle("-fx-font: " + size + "px Verdana;");
    }

    void setTimeSize(int size) {
        timeText.setStyle("-fx-font: " + size + "px Verdana;");
    }

    /**
     * Line sizes the bar to the time text's current width. Later changes to size or format don't
     * resize the bar until this is called again.
     */
    void setAnimation(String animation) {
        this.animation = animation;

        if (animation.equals("Line")) {
            pb_lineAnimation.setPrefSize(timeText.getLayoutBounds().getWidth(), 20);
            pb_lineAnimation.setProgress(1);
            pb_lineAnimation.setVisible(true);
        } else {
            pb_lineAnimation.setVisible(false);
        }
    }

    String getTimeTextString() {
        return timeText.getText();
    }

    /**
     * The cast holds because every fill set on timeText in this class is a Color.
     */
    Color getTimeTextFill() {
        return (Color) timeText.getFill();
    }
}
