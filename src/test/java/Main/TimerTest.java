/*
 * Tests the timer program end to end by starting JavaFX once, building the main window with
 * Main_2.start and pressing its controls the way a user would. Every read and action goes through
 * onFx or run, which queue the work on the FX application thread and block the test thread until
 * it finishes. Controls are found by walking the scene graph and matching their label text.
 * waitFor polls a condition until a running count reaches a state. The stage and the program's
 * static state carry over between tests, so each test starts by stopping any count and returning
 * to a countdown shown as HH:MM:SS.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Text;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.WindowEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Drives the real main window, built once by Main_2.start, through its controls as a user clicks,
 * and reads the timer window and the preview.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TimerTest {
    /**
     * Built once in startProgram and shared by every test, so a test that hides it must show it
     * again.
     */
    private static Stage mainStage;

    @BeforeAll
    static void startProgram() throws Exception {
        // Platform.startup may only run once per JVM, which is why it sits in @BeforeAll.
        // setImplicitExit(false) keeps the toolkit alive when the first test closes every window,
        // so later runLater calls still execute.
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
        // Stages must be created on the FX thread, hence the detour through run.
        run(() -> {
            mainStage = new Stage();
            new Main_2().start(mainStage);
        });
    }

    @BeforeEach
    void stopCountDownAndShowTheWholeTime() throws Exception {
        // "Stop" halts a count left running by an earlier test. Both ticks keep the HH:MM:SS form
        // that assertions and showsTimeOfDay parse.
        run(() -> {
            click("Stop", 0);
            control(RadioButton.class, "Countdown", 0).fire();
            tick("Show Seconds", true);
            tick("Show Hours", true);
        });
    }

    @Test
    @Order(1)
    void startOpensBothWindowsAndClosingTheMainOneClosesTheTimer() throws Exception {
        // The window-close request on the main stage must also hide the timer window. Both are
        // shown again at the end so later tests find them open.
        run(() -> {
            assertTrue(mainStage.isShowing() && V.timeWindow.isShowing());
            assertEquals(StageStyle.UNDECORATED, V.timeWindow.getStyle());
            assertEquals("00:05:00", V.timeWindow.getTimeTextString());
            assertEquals("00:05:00", preview().getText());
            assertEquals(List.of("00", "05", "00"), digits());
            // Only checks that a label with that text exists, because get(0) throws when none
            // matches.
            control(Labeled.class, V.website, 0);
            mainStage.fireEvent(new WindowEvent(mainStage, WindowEvent.WINDOW_CLOSE_REQUEST));
            assertFalse(V.timeWindow.isShowing());
            mainStage.show();
            V.timeWindow.show();
        });
    }

    @Test
    void plusAndMinusSetTheTimeNeverBelowZero() throws Exception {
        run(() -> {
            // Buttons 0, 1 and 2 of each sign act on hours, minutes and seconds. Trace: 300 + 3600
            // = 3900, - 60 = 3840, + 1 = 3841 (01:04:01). The first hour minus gives 241. The
            // second would go negative, so the time stays 241.
            V.cTime.setTimeLong(300);
            click("+", 0);
            click("-", 1);
            click("+", 2);
            assertEquals(3841, V.cTime.getTimeLong());
            assertEquals(List.of("01", "04", "01"), digits());
            click("-", 0);
            click("-", 0);
            assertEquals(241, V.cTime.getTimeLong());
            assertEquals(List.of("00", "04", "01"), digits());
        });
    }

    @Test
    void countdownRunsStopsAndTakesChangeColour1WithTheBar() throws Exception {
        run(() -> {
            // Dropdown 2 is change colour 1. The name GREEN is expected to paint Color.LIME.
            setColour(2, "GREEN");
            tick("Show Progress Bar", true);
            V.cTime.setTimeLong(300);
            click("Set Time", 0);
            assertEquals("00:05:00", V.timeWindow.getTimeTextString());
            assertEquals("00:05:00", preview().getText());
            click("Start", 0);
        });
        waitFor(() -> V.twTime.getTimeLong() < 300);
        run(() -> {
            assertEquals(Color.LIME, V.timeWindow.getTimeTextFill());
            assertEquals(Color.LIME, preview().getFill());
            ProgressBar bar = all(ProgressBar.class, root()).get(0);
            assertTrue(bar.isVisible());
            // The bar shows remaining/initial. The 1/300 tolerance allows one tick between the two
            // reads, e.g. 299 left gives 0.9967 ± 0.0033.
            assertEquals(V.twTime.getTimeLong() / 300.0, bar.getProgress(), 1.0 / 300);
            click("Stop", 0);
            tick("Show Progress Bar", false);
        });
        // Sleeping 1.5 s spans more than one one-second tick, so an unchanged value proves the
        // count really stopped.
        long stoppedAt = onFx(V.twTime::getTimeLong);
        Thread.sleep(1500);
        assertEquals(stoppedAt, onFx(V.twTime::getTimeLong));
    }

    @Test
    void colourChangesByTheWholeTimeLeft() throws Exception {
        // 3842 s is over an hour. The colour captured at start must not change once the count
        // runs.
        Paint timeColour = onFx(() -> {
            V.cTime.setTimeLong(3842);
            click("Set Time", 0);
            click("Start", 0);
            return V.timeWindow.getTimeTextFill();
        });
        waitFor(() -> V.twTime.getTimeLong() < 3842);
        assertEquals(timeColour, onFx(V.timeWindow::getTimeTextFill));
        run(() -> {
            // With change colour 2 set to blue, a 60 s count is expected to turn the time blue.
            setColour(3, "BLUE");
            V.cTime.setTimeLong(60);
            click("Set Time", 0);
            click("Start", 0);
        });
        waitFor(() -> V.twTime.getTimeLong() < 60);
        assertEquals(Color.BLUE, onFx(V.timeWindow::getTimeTextFill));
    }

    @Test
    void endShowsEndCountsMinusFlashesAndSetTimeClearsIt() throws Exception {
        run(() -> {
            tick("Show 'End'", true);
            tick("Count minus", true);
            tick("Flash", true);
            V.cTime.setTimeLong(2);
            click("Set Time", 0);
            click("Start", 0);
        });
        // Three waits in order: END appears at zero, counting continues past zero with a minus
        // sign, then flashing hides the time text.
        waitFor(() -> endText().isVisible() && V.timeWindow.getTimeTextString().equals("00:00:00"));
        waitFor(() -> V.timeWindow.getTimeTextString().equals("-00:00:01"));
        waitFor(() -> !timeText().isVisible());
        run(() -> {
            click("Set Time", 0);
            assertFalse(endText().isVisible());
            assertTrue(timeText().isVisible());
            // Set Time restores the last set value of 2 s. The options are cleared afterwards so
            // other tests see a plain countdown.
            assertEquals("00:00:02", V.timeWindow.getTimeTextString());
            tick("Show 'End'", false);
            tick("Count minus", false);
            tick("Flash", false);
        });
    }

    @Test
    void stopwatchResetsToZeroAndCountsUpInStepWithTheClock() throws Exception {
        // One frame that ends 0.7 s late must not push the later ticks back by as much.
        AtomicLong slowFrameEnd = new AtomicLong();
        // Runs on the FX thread when the text changes, so the busy loop blocks that thread for 0.7
        // s just after the 2-second tick.
        ChangeListener<String> slowFrame = (text, was, now) -> {
            if (now.equals("00:00:02")) {
                long end = System.currentTimeMillis() + 700;
                while (System.currentTimeMillis() < end) { }
                slowFrameEnd.set(end);
            }
        };
        run(() -> {
            control(RadioButton.class, "Stopwatch", 0).fire();
            assertEquals(0, V.cTime.getTimeLong());
            assertEquals(List.of("00", "00", "00"), digits());
            assertEquals("00:00:00", V.timeWindow.getTimeTextString());
            assertEquals("00:00:00", preview().getText());
            timeText().textProperty().addListener(slowFrame);
            click("Start", 0);
        });
        waitFor(() -> slowFrameEnd.get() > 0);
        // Reads about 0.6 s after the stall, i.e. about 3.3 s after start. Ticks kept on the clock
        // give 3. Ticks pushed back by 0.7 s would still show 2 until about 3.7 s.
        Thread.sleep(Math.max(0, slowFrameEnd.get() + 600 - System.currentTimeMillis()));
        assertEquals(3, onFx(() -> {
            // The listener is removed before the read, so later tests never hit the stall.
            timeText().textProperty().removeListener(slowFrame);
            return V.twTime.getTimeLong();
        }));
    }

    @Test
    void clockTimeShowsAndFollowsTheTimeOfDay() throws Exception {
        run(() -> control(RadioButton.class, "Clock Time", 0).fire());
        waitFor(this::showsTimeOfDay);
        String shown = onFx(V.timeWindow::getTimeTextString);
        // A second, different reading that still matches shows the display keeps following the
        // clock.
        waitFor(() -> !V.timeWindow.getTimeTextString().equals(shown) && showsTimeOfDay());
    }

    private boolean showsTimeOfDay() {
        // Runs inside waitFor on the FX thread and parses HH:MM:SS, allowing one second of
        // difference for tick timing.
        int shown = LocalTime.parse(V.timeWindow.getTimeTextString()).toSecondOfDay();
        return Math.abs(shown - LocalTime.now().toSecondOfDay()) <= 1;
    }

    @Test
    void appearanceSetsSizeColoursFullscreenAndDrags() throws Exception {
        run(() -> {
            // applyCss forces the pending style pass, so getFont reflects the new size at once.
            all(Spinner.class, mainRoot()).get(0).getValueFactory().setValue(150);
            root().applyCss();
            assertEquals(150, timeText().getFont().getSize());

            setColour(0, "RED");
            setColour(1, "BLUE");
            assertEquals(Color.RED, V.timeWindow.getTimeTextFill());
            assertEquals(Color.RED, preview().getFill());
            assertEquals(Color.BLUE, ((Region) root()).getBackground().getFills().get(0).getFill());
            assertEquals(Color.BLUE, V.pane_prv.getBackground().getFills().get(0).getFill());
            // Unreadable colour text in fields 0 and 1 must leave the time and background colours
            // unchanged.
            colourField(0).setText("no colour");
            colourField(1).setText("no colour");
            click("Set", 0);
            click("Set", 1);
            assertEquals(Color.RED, V.timeWindow.getTimeTextFill());
            assertEquals(Color.BLUE, V.pane_prv.getBackground().getFills().get(0).getFill());

            // A drag at scene point (0,0), screen point (500,300), with the primary button held.
            root().fireEvent(new MouseEvent(MouseEvent.MOUSE_DRAGGED, 0, 0, 500, 300, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, false, false, false, null));
            assertEquals(100, V.timeWindow.getX());
            assertEquals(100, V.timeWindow.getY());

            tick("Fullscreen", true);
            assertTrue(V.timeWindow.isFullScreen());
            tick("Fullscreen", false);
            assertFalse(V.timeWindow.isFullScreen());
        });
    }

    @Test
    void showSecondsAndHoursRedrawWithoutDisturbingTheCountdown() throws Exception {
        run(() -> {
            V.cTime.setTimeLong(300);
            click("Set Time", 0);
            click("Start", 0);
        });
        waitFor(() -> V.twTime.getTimeLong() < 300);
        long running = onFx(() -> {
            tick("Show Seconds", false);
            // With seconds hidden and hours shown, 4:59 left reads as hours and minutes. The count
            // must keep running afterwards.
            assertEquals("00:04", V.timeWindow.getTimeTextString());
            return V.twTime.getTimeLong();
        });
        assertTrue(running < 300);
        waitFor(() -> V.twTime.getTimeLong() < running);
        run(() -> {
            tick("Show Seconds", true);
            assertTrue(V.timeWindow.getTimeTextString().matches("00:04:\\d\\d"));
            tick("Show Hours", false);
            // With hours hidden, the display shows minutes and seconds.
            assertTrue(V.timeWindow.getTimeTextString().matches("04:\\d\\d"));
        });
    }

    @Test
    void messageShowsHidesSizesAndBoringAddsTheGif() throws Exception {
        run(() -> {
            TextArea message = all(TextArea.class, mainRoot()).get(0);
            message.setText("Hello");
            click("Show", 0);
            Text shown = messageText();
            assertTrue(shown.isVisible());
            assertEquals("Hello", shown.getText());
            assertTrue(all(ImageView.class, root()).isEmpty());

            // Spinner 1 sets the message font size. Spinner 0, used above, sets the time font
            // size.
            all(Spinner.class, mainRoot()).get(1).getValueFactory().setValue(50);
            root().applyCss();
            assertEquals(50, messageText().getFont().getSize());

            message.setText("BORING");
            click("Show", 0);
            // The text BORING puts an image first in the timer pane. Hide removes it again.
            assertInstanceOf(ImageView.class, root().getChildrenUnmodifiable().get(0));

            click("Hide", 0);
            assertFalse(messageText().isVisible());
            assertTrue(all(ImageView.class, root()).isEmpty());
        });
    }

    private static Parent mainRoot() {
        return mainStage.getScene().getRoot();
    }

    /** The timer window's pane. */
    private static Parent root() {
        return V.timeWindow.getScene().getRoot();
    }

    private static Text preview() {
        // The preview pane's first child is expected to be its time text.
        return (Text) V.pane_prv.getChildren().get(0);
    }

    /** The time is the first text of the timer window, the message the last. */
    private static Text timeText() {
        // Relies on all's depth-first order, which matches child order in the pane.
        return all(Text.class, root()).get(0);
    }

    private static Text messageText() {
        List<Text> texts = all(Text.class, root());
        return texts.get(texts.size() - 1);
    }

    private static Text endText() {
        // Optional.get throws when no END text exists. Inside waitFor that surfaces as an
        // ExecutionException and fails the test instead of retrying.
        return all(Text.class, root()).stream().filter(t -> t.getText().equals("END")).findFirst().get();
    }

    private static List<String> digits() {
        // Collects the main window's texts that use the exact font object (reference equality), in
        // scene order: hours, minutes, seconds.
        List<String> digits = new ArrayList<>();
        for (Text text : all(Text.class, mainRoot())) {
            if (text.getFont() == V.font_time) {
                digits.add(text.getText());
            }
        }
        return digits;
    }

    /** Picks a colour name in dropdown i (time, background, change 1, change 2) and presses its Set. */
    private static void setColour(int i, String name) {
        // Dropdowns and their Set buttons appear in the same order, so index i pairs them.
        all(ColorDropdown.class, mainRoot()).get(i).setValue(name);
        click("Set", i);
    }

    private static TextField colourField(int i) {
        // Only text fields inside a GridPane count, so index i selects among the colour inputs.
        return all(TextField.class, mainRoot()).stream()
                .filter(f -> f.getParent() instanceof GridPane).toList().get(i);
    }

    private static void tick(String text, boolean selected) {
        CheckBox box = control(CheckBox.class, text, 0);
        // fire toggles the box and runs its action, so it is only called when the state must
        // change.
        if (box.isSelected() != selected) {
            box.fire();
        }
    }

    private static void click(String text, int i) {
        // ButtonBase covers buttons, check boxes and radio buttons. Index i picks among controls
        // with identical text, e.g. the three "+" buttons.
        control(ButtonBase.class, text, i).fire();
    }

    private static <T extends Labeled> T control(Class<T> type, String text, int i) {
        // Matches the exact label text. get(i) throws IndexOutOfBoundsException when fewer than i
        // + 1 match, failing the test immediately.
        return all(type, mainRoot()).stream().filter(c -> text.equals(c.getText())).toList().get(i);
    }

    private static <T extends Node> List<T> all(Class<T> type, Parent parent) {
        List<T> found = new ArrayList<>();
        // Depth-first pre-order through getChildrenUnmodifiable. A matching Parent is listed
        // before its own descendants.
        for (Node node : parent.getChildrenUnmodifiable()) {
            if (type.isInstance(node)) {
                found.add(type.cast(node));
            }
            if (node instanceof Parent) {
                found.addAll(all(type, (Parent) node));
            }
        }
        return found;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks the condition on the FX thread every 20 ms and fails with "timed out" after 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (!onFx(condition)) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(20);
        }
    }

    private static void run(Runnable action) throws Exception {
        onFx(() -> {
            action.run();
            return null;
        });
    }

    private static <T> T onFx(Callable<T> call) throws Exception {
        // Exceptions and failed assertions inside call are rethrown by get wrapped in
        // ExecutionException. Calling this from the FX thread would block the queue it waits on
        // until the 10 s timeout.
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        return task.get(10, TimeUnit.SECONDS);
    }
}
