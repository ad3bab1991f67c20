/*
 * Builds the JavaFX control window of a timer program: a header, the node V.pane_prv, an hh:mm:ss
 * editor with plus and minus buttons, Start, Set Time and Stop buttons, and option panels for
 * mode, appearance and messages. Almost every control only forwards its new value to V.cTime,
 * V.twTime or V.timeWindow. The editor buttons change V.cTime and then call update(), which reads
 * hours, minutes and seconds back and writes them zero-padded into three Text fields. Those fields
 * are assigned inside start, so update() works only after start has built them. At the end start
 * shows this stage, then V.timeWindow, and closing this stage also closes V.timeWindow.
 */
package Main;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.stage.Stage;

/**
 * JavaFX entry class; launch in main creates the instance and calls start with the primary stage
 * on the FX application thread.
 */
public class Main_2 extends Application {
	
	/**
	 * Digit display for the hour column. It and the two fields below are null until start assigns
	 * them, and only update() changes their text after that.
	 */
	private Text t_hours;
	private Text t_minutes;
	private Text t_seconds;

	@Override
	public void start(Stage primaryStage) {
		// Any exception while building the window is printed with only its message and then
		// rethrown unchanged, so a failed startup still reaches the JavaFX launcher.
		try {
			// The main pane
			VBox pane_main = new VBox();
			pane_main.setAlignment(Pos.TOP_CENTER);
			pane_main.setBackground(new Background(new BackgroundFill(Color.web("#BBBBBB"), CornerRadii.EMPTY, Insets.EMPTY)));

			// The pane for headlines
			VBox pane_headline = new VBox();
			pane_headline.setAlignment(Pos.CENTER);
			// The 40 px bottom padding separates the header block from the node added after it in
			// the main pane.
			pane_headline.setPadding(new Insets(0, 0, 40, 0));
			
			HBox pane_logoHead = new HBox();
			pane_logoHead.setAlignment(Pos.CENTER);
			
			// Headline effect
			DropShadow ds = new DropShadow();
			ds.setOffsetY(8.0);
			ds.setColor(Color.color(0.4f, 0.4f, 0.4f));
			
			// Headline: "- EventTimer"
			Text headlineText = new Text(" - EventTimer");
			headlineText.setEffect(ds);
			// Caching lets JavaFX keep the rendered text together with its drop shadow as a bitmap
			// instead of redrawing the effect each frame.
			headlineText.setCache(true);
			headlineText.setFill(Color.web("#FFFFFF"));
			// A null family makes Font.font use the default font family, at bold weight and size
			// 60.
			headlineText.setFont(Font.font(null, FontWeight.BOLD, 60));
			
			// VTC Logo
			ImageView vtcLogo = new ImageView(new Image("Main/logo.png"));
			// Both fit sizes are 150 and preserveRatio keeps its default of false, so the logo is
			// scaled to a 150 by 150 square whatever its own proportions.
			vtcLogo.setFitHeight(150);
			vtcLogo.setFitWidth(150);
			
			HBox pane_version = new HBox();
			pane_version.setAlignment(Pos.CENTER);
			
			// Version
			Label l_version = new Label(V.version);
			
			// Website link
			Label l_website = new Label(V.website);
			pane_version.getChildren().addAll(l_version, l_website);
			l_website.setTextFill(Color.BLUE);
			l_website.setUnderline(true);		
			// The label's visible text comes from V.website, while the address opened by the
			// handler is written in the handler itself, so the two change independently.
			l_website.setOnMouseClicked(e -> {
				getHostServices().showDocument("https://www.eventtimer.example");
			});
			
			// Adding logo and headline to their pane
			pane_logoHead.getChildren().addAll(vtcLogo, headlineText);
			
			// Adding headline to the pane
			pane_headline.getChildren().addAll(pane_logoHead, pane_version);
			
			// Time pane
			GridPane pane_time = new GridPane();
			pane_time.setAlignment(Pos.CENTER);
			// All grids in this window take grid-line visibility from the same V.gridLinesVisible
			// flag, which makes their cell layout visible when set.
			pane_time.setGridLinesVisible(V.gridLinesVisible);
			pane_time.setHgap(20);
			pane_time.setPadding(new Insets(40, 0, 0, 0));
			
			//TIME OPTIONS
			
			//HOURS
			GridPane pane_hUpDown = new GridPane();
			pane_hUpDown.setGridLinesVisible(V.gridLinesVisible);
			pane_hUpDown.setAlignment(Pos.CENTER);
			pane_hUpDown.setVgap(5);
			Button button_hUp = new UpDownButton("+");
			button_hUp.setOnAction(e -> {
				// The steps 3600, 60 and 1 make the hour, minute and second columns change V.cTime
				// by one hour, one minute and one second of the same count.
				V.cTime.add(3600);
				// All three fields are rewritten, not only the clicked column, so any change
				// V.cTime makes to the other units also shows up.
				update();
			});
			Button button_hDown = new UpDownButton("-");
			button_hDown.setOnAction(e -> {
				V.cTime.sub(3600);
				update();
			});
			pane_hUpDown.add(button_hUp, 0, 1);
			pane_hUpDown.add(button_hDown, 0, 2);
			// The starting texts 00, 05 and 00 are fixed strings that match the 300-second
			// countdown default; the display is first read from V.cTime on the first update()
			// call.
			t_hours = new Text("00");
			t_hours.setFont(V.font_time);
			
			//DOTS for the Time
			GridPane pane_dots = new GridPane();
			pane_dots.setGridLinesVisible(V.gridLinesVisible);
			pane_dots.setVgap(14);
			pane_dots.setAlignment(Pos.CENTER);
			// Two stacked 16 px squares with a 14 px gap form the colon between hours and minutes.
			Rectangle rect_dot1 = new Rectangle(16, 16);
			rect_dot1.setFill(Color.BLACK);
			pane_dots.add(rect_dot1, 0, 0);
			Rectangle rect_dot2 = new Rectangle(16, 16);
			rect_dot2.setFill(Color.BLACK);
			pane_dots.add(rect_dot2, 0, 1);
			
			
			//MINUTES
			GridPane pane_mUpDown = new GridPane();
			pane_mUpDown.setGridLinesVisible(V.gridLinesVisible);
			pane_mUpDown.setAlignment(Pos.CENTER);
			pane_mUpDown.setVgap(5);
			Button button_mUp = new UpDownButton("+");
			button_mUp.setOnAction(e -> {
				V.cTime.add(60);
				update();
			});
			Button button_mDown = new UpDownButton("-");
			button_mDown.setOnAction(e -> {
				V.cTime.sub(60);
				update();
			});
			pane_mUpDown.add(button_mUp, 0, 1);
			pane_mUpDown.add(button_mDown, 0, 2);
			t_minutes = new Text("05");
			t_minutes.setFont(V.font_time);
			
			//DOTS for the Time
			GridPane pane_dots2 = new GridPane();
			pane_dots2.setGridLinesVisible(V.gridLinesVisible);
			pane_dots2.setVgap(14);
			pane_dots2.setAlignment(Pos.CENTER);
			Rectangle rect_dot3 = new Rectangle(16, 16);
			rect_dot1.setFill(Color.BLACK);
			pane_dots2.add(rect_dot3, 0, 0);
			Rectangle rect_dot4 = new Rectangle(16, 16);
			rect_dot2.setFill(Color.BLACK);
			pane_dots2.add(rect_dot4, 0, 1);
			
			
			//SECONDS
			GridPane pane_sUpDown = new GridPane();
			pane_sUpDown.setGridLinesVisible(V.gridLinesVisible);
			pane_sUpDown.setAlignment(Pos.CENTER);
			pane_sUpDown.setVgap(5);
			Button button_sUp = new UpDownButton("+");
			button_sUp.setOnAction(e -> {
				V.cTime.add(1);
				update();
			});
			Button button_sDown = new UpDownButton("-");
			button_sDown.setOnAction(e -> {
				V.cTime.sub(1);
				update();
			});
			pane_sUpDown.add(button_sUp, 0, 1);
			pane_sUpDown.add(button_sDown, 0, 2);
			t_seconds = new Text("00");
			t_seconds.setFont(V.font_time);
			
			//ADDING EVERYTHING TO TIMEPANE
			pane_time.add(pane_hUpDown,  0, 1);
			pane_time.add(t_hours,       1, 1);
			pane_time.add(pane_dots,     2, 1);
			pane_time.add(pane_mUpDown,  3, 1);
			pane_time.add(t_minutes,     4, 1);
			pane_time.add(pane_dots2,    5, 1);
			pane_time.add(pane_sUpDown,  6, 1);
			pane_time.add(t_seconds,     7, 1);
			
			GridPane pane_startStop = new GridPane();
			pane_startStop.setPadding(new Insets(20));
			pane_startStop.setAlignment(Pos.CENTER);
			pane_startStop.setHgap(160);
			pane_startStop.setGridLinesVisible(V.gridLinesVisible);
			
			Button btn_start = new Button("Start");
			btn_start.setStyle("-fx-background-color: #55ff33; -fx-text-fill: black; -fx-font-weight: bold; -fx-font-size: 20px;");
			btn_start.setPrefSize(120, 60);
			// These three buttons act only on V.timeWindow; Set Time calls that object's update(),
			// not this class's update().
			btn_start.setOnAction(e -> V.timeWindow.start());
			
			Button btn_setTime = new Button("Set Time");
			btn_setTime.setStyle("-fx-background-color: #FFFFFF; -fx-text-fill: black; -fx-font-weight: bold; -fx-font-size: 20px;");
			btn_setTime.setPrefSize(120, 30);
			btn_setTime.setOnAction(e -> V.timeWindow.update());

			Button btn_stop = new Button("Stop");
			btn_stop.setStyle("-fx-background-color: red; -fx-text-fill: black; -fx-font-weight:bold; -fx-font-size: 20px;");
			btn_stop.setPrefSize(120, 60);
			btn_stop.setOnAction(e -> V.timeWindow.stopTimer());
			pane_startStop.add(btn_start, 0, 0);
			pane_startStop.add(btn_setTime, 1, 0);
			pane_startStop.add(btn_stop, 2, 0);
			
			HBox pane_options = new HBox();
			pane_options.setAlignment(Pos.TOP_CENTER);
			pane_options.setSpacing(20);
			pane_options.setPadding(new Insets(0, 0, 50, 0));
			
			//Mode type Pane on the left
			VBox pane_mode = new VBox();
			pane_mode.setSpacing(10);
			pane_mode.setBorder(new Border(V.bd_standard));
			pane_mode.setPadding(new Insets(5, 5, 5, 5));
			Label l_mode = new Label("Modus");
			l_mode.setFont(V.font_text);

			// The toggle group makes the three mode buttons exclusive. Countdown is preselected,
			// but setSelected fires no action event, so its handler does not run at startup.
			ToggleGroup rg_timeType = new ToggleGroup();
			
			RadioButton rb_countdown = new RadioButton("Countdown");
			rb_countdown.setFont(V.font_options);
			rb_countdown.setToggleGroup(rg_timeType);
			rb_countdown.setSelected(true);
			// Both time objects get the same type and 300 seconds (05:00); the timer is stopped
			// before updateTime so the time window redraws the reset value, then the editor digits
			// are refreshed.
			rb_countdown.setOnAction(e -> {
				V.cTime.setType("Countdown");
				V.cTime.setTimeLong(300);
				V.twTime.setType("Countdown");
				V.twTime.setTimeLong(300);
				V.timeWindow.stopTimer();
				V.timeWindow.updateTime();
				update();
			});
			
			RadioButton rb_stopwatch = new RadioButton("Stopwatch");
			rb_stopwatch.setFont(V.font_options);
			rb_stopwatch.setToggleGroup(rg_timeType);
			// Stopwatch mode resets both time objects to 0 seconds, so the editor shows 00:00:00
			// after update().
			rb_stopwatch.setOnAction(e -> {
				V.cTime.setType("Stopwatch");
				V.cTime.setTimeLong(0);
				V.twTime.setType("Stopwatch");
				V.twTime.setTimeLong(0);
				V.timeWindow.stopTimer();
				V.timeWindow.updateTime();
				update();
			});
			
			RadioButton rb_clockTime = new RadioButton("Clock Time");
			rb_clockTime.setFont(V.font_options);
			rb_clockTime.setToggleGroup(rg_timeType);
			// Unlike the other two modes, this handler sets no time, starts the timer right away
			// and leaves the editor digits at their last value.
			rb_clockTime.setOnAction(e -> {
				V.cTime.setType("Clock_Time");
				V.twTime.setType("Clock_Time");
				V.timeWindow.startTimer();
			});
			
			Label l_atEnd = new Label("At the end:");
			l_atEnd.setFont(V.font_text);
			l_atEnd.setPadding(new Insets(20, 0, 0, 0));
			
			CheckBox cb_countMinus = new CheckBox("Count minus");
			cb_countMinus.setFont(V.font_options);
			// The setter receives the box's new state; unchecking passes false and the option is
			// turned off again.
			cb_countMinus.setOnAction(e -> {
				if (cb_countMinus.isSelected()) {
					V.timeWindow.setCountMinus(true);
				} else {
					V.timeWindow.setCountMinus(false);
				}
			});
			
			
			CheckBox cb_flash = new CheckBox("Flash");
			cb_flash.setFont(V.font_options);
			cb_flash.setOnAction(e -> {
				if (cb_flash.isSelected()) {
					V.timeWindow.setFlash(true);
				} else {
					V.timeWindow.setFlash(false);
				}
			});
			
			CheckBox cb_showEnd = new CheckBox("Show 'End'");
			cb_showEnd.setFont(V.font_options);
			cb_showEnd.setOnAction(e -> {
				if (cb_showEnd.isSelected()) {
					V.timeWindow.setShowEnd(true);
				} else {
					V.timeWindow.setShowEnd(false);
				}
			});
			
			GridPane pane_appearance = new GridPane();
			pane_appearance.setBorder(new Border(V.bd_standard));
			pane_appearance.setPadding(new Insets(5, 5, 5, 5));
			pane_appearance.setVgap(6);
			Label l_appearance = new Label("Appearance");
			l_appearance.setFont(V.font_text);
			
			Label l_setSize = new Label("Set Size   ");
			l_setSize.setFont(V.font_options);
			Spinner<Integer> sp_setTimeSize = new Spinner<>();
			// The spinner runs from 1 to 500 starting at 100. The listener fires only on changes,
			// so the starting 100 is never pushed to V.timeWindow by this code.
			sp_setTimeSize.setValueFactory(new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 500, 100));
			sp_setTimeSize.valueProperty().addListener((obs, oldValue, newValue) -> {
				V.timeWindow.setTimeSize(newValue);
			});
			sp_setTimeSize.setMaxWidth(60);
			
			Label l_timeColor = new Label("Time Color");
			l_timeColor.setFont(V.font_options);
			// Colors are kept as six hex digits without a leading '#'. Picking from the dropdown
			// only copies its selection into the text field; nothing reaches V.timeWindow until
			// Set is pressed.
			TextField tf_timeColor = new TextField("FFFFFF");
			tf_timeColor.setMaxWidth(60);
			ColorDropdown cd_timeColor = new ColorDropdown();
			cd_timeColor.setOnAction(e -> {
				tf_timeColor.setText(cd_timeColor.getSelected());
			});
			
			SetButton btn_timeColorSet = new SetButton("Set");
			btn_timeColorSet.setOnAction(e -> {
				// The field text is sent exactly as typed; this file checks neither its length nor
				// its characters.
				V.timeWindow.setTimeColor(tf_timeColor.getText());
			});
			
			Label l_bgColor = new Label("Background Color");
			l_bgColor.setFont(V.font_options);
			TextField tf_bgColor = new TextField("000000");
			tf_bgColor.setMaxWidth(60);
			ColorDropdown cd_bgColor = new ColorDropdown();
			cd_bgColor.setOnAction(e -> {
				tf_bgColor.setText(cd_bgColor.getSelected());
			});
			// The background, change-color 1 and change-color 2 dropdowns get a preset entry
			// matching their field's starting text, while the time-color dropdown gets none.
			cd_bgColor.setValue("BLACK");
			SetButton btn_bgColorSet = new SetButton("Set");
			btn_bgColorSet.setOnAction(e -> {
				V.timeWindow.setBgColor(tf_bgColor.getText());
			});
			
			// The 05:00 and 01:00 thresholds in these two labels are text only; nothing in this
			// file applies them.
			Label l_changeColor1 = new Label("Change Color 1 (at 05:00)");
			l_changeColor1.setFont(V.font_options);
			TextField tf_changeColor1 = new TextField("FFE600");
			tf_changeColor1.setMaxWidth(60);
			ColorDropdown cd_changeColor1 = new ColorDropdown();
			cd_changeColor1.setOnAction(e -> {
				tf_changeColor1.setText(cd_changeColor1.getSelected());
			});
			cd_changeColor1.setValue("YELLOW");
			SetButton btn_changeColor1Set = new SetButton("Set");
			btn_changeColor1Set.setOnAction(e -> {
				V.timeWindow.setChangeColor1(tf_changeColor1.getText());
			});
			
			Label l_changeColor2 = new Label("Change Color 2 (at 01:00)");
			l_changeColor2.setFont(V.font_options);
			TextField tf_changeColor2 = new TextField("FF0000");
			tf_changeColor2.setMaxWidth(60);
			ColorDropdown cd_changeColor2 = new ColorDropdown();
			cd_changeColor2.setOnAction(e -> {
				tf_changeColor2.setText(cd_changeColor2.getSelected());
			});
			cd_changeColor2.setValue("RED");
			SetButton btn_changeColor2Set = new SetButton("Set");
			btn_changeColor2Set.setOnAction(e -> {
				V.timeWindow.setChangeColor2(tf_changeColor2.getText());
			});
			
			CheckBox cb_showSeconds = new CheckBox("Show Seconds");
			cb_showSeconds.setFont(V.font_options);
			cb_showSeconds.setSelected(true);
			// After the flag changes, updateTime is called so the time window redraws at once with
			// or without the seconds.
			cb_showSeconds.setOnAction(e -> {
				if (cb_showSeconds.isSelected()) {
					V.timeWindow.setSecondsActivated(true);
				} else {
					V.timeWindow.setSecondsActivated(false);
				}
				V.timeWindow.updateTime();
			});
			
			CheckBox cb_showHours = new CheckBox("Show Hours");
			cb_showHours.setFont(V.font_options);
			cb_showHours.setSelected(true);
			// Same pattern as Show Seconds: set the flag, then redraw so the hours appear or
			// disappear right away.
			cb_showHours.setOnAction(e -> {
				if (cb_showHours.isSelected()) {
					V.timeWindow.setHoursActivated(true);
				} else {
					V.timeWindow.setHoursActivated(false);
				}
				V.timeWindow.updateTime();
			});
			
			CheckBox cb_showProgressBar = new CheckBox("Show Progress Bar");
			cb_showProgressBar.setFont(V.font_options);
			cb_showProgressBar.setOnAction(e -> {
				if (cb_showProgressBar.isSelected()) {
					// The progress bar is chosen by animation name: "Line" when checked and "None"
					// when unchecked.
					V.timeWindow.setAnimation("Line");
				} else {
					V.timeWindow.setAnimation("None");
				}
			});
			
			CheckBox cb_fullscreen = new CheckBox("Fullscreen");
			cb_fullscreen.setFont(V.font_options);
			cb_fullscreen.setOnAction(e -> {
				if (cb_fullscreen.isSelected()) {
					V.timeWindow.setFullScreen(true);
				} else {
					V.timeWindow.setFullScreen(false);
				}
			});
			
			//Message send pane
			VBox pane_sendMsg = new VBox();
			pane_sendMsg.setSpacing(10);
			pane_sendMsg.setBorder(new Border(V.bd_standard));
			pane_sendMsg.setPadding(new Insets(5, 5, 5, 5));
			Label l_sendMsg = new Label("Send a Message: ");
			l_sendMsg.setFont(V.font_text);
			TextArea ta_sendMsg = new TextArea("Type your message here!");
			ta_sendMsg.setFont(V.font_text);
			ta_sendMsg.setMaxWidth(340);
			// A 24 px maximum height keeps the text area at about one visible line; wrapping keeps
			// long messages inside the 340 px width.
			ta_sendMsg.setMaxHeight(24);
			ta_sendMsg.setWrapText(true);
			HBox pane_sendMsg2 = new HBox();
			pane_sendMsg2.setSpacing(10);
			pane_sendMsg2.setAlignment(Pos.CENTER);
			Button btn_showMsg = new Button("Show");
			btn_showMsg.setFont(V.font_text);
			btn_showMsg.setOnAction(e -> {
				// The text is read when Show is clicked, so later edits take effect only on the
				// next click.
				V.timeWindow.sendMsg(ta_sendMsg.getText());
			});
			btn_showMsg.setMinWidth(50);
			btn_showMsg.setStyle("-fx-background-color: #55ff33; -fx-text-fill: black; -fx-font-weight: bold; -fx-font-size: 20px;");
			Button btn_hideMsg = new Button("Hide");
			btn_hideMsg.setFont(V.font_text);
			btn_hideMsg.setOnAction(e -> {
				V.timeWindow.hideMsg();
			});
			btn_hideMsg.setStyle("-fx-background-color: red; -fx-text-fill: black; -fx-font-weight: bold; -fx-font-size: 20px;");
			Label l_setMsgSize = new Label("Set Message Size:");
			Spinner<Integer> sp_setMsgSize = new Spinner<>();
			// Message size runs from 1 to 100 starting at 30; as with the time size, only changes
			// reach V.timeWindow.
			sp_setMsgSize.setValueFactory(new SpinnerValueFactory.IntegerSpinnerValueFactory(1, 100, 30));
			sp_setMsgSize.valueProperty().addListener((obs, oldValue, newValue) -> {
				V.timeWindow.setMsgSize(newValue);
			});
			sp_setMsgSize.setMaxWidth(60);
			//Adding Everything to  the mode pane
			pane_mode.getChildren().addAll(l_mode, rb_countdown, rb_stopwatch, rb_clockTime, l_atEnd, cb_countMinus, cb_flash, cb_showEnd);
			// Placement starts at column 2; columns 0 and 1 hold no nodes, so they take no width.
			pane_appearance.add(l_appearance, 2, 0);
			pane_appearance.add(l_setSize, 2, 1);
			pane_appearance.add(sp_setTimeSize, 3, 1);
			pane_appearance.add(l_timeColor, 2, 2);
			pane_appearance.add(tf_timeColor, 3, 2);
			pane_appearance.add(cd_timeColor, 4, 2);
			pane_appearance.add(btn_timeColorSet, 5, 2);
			pane_appearance.add(l_bgColor, 2, 3);
			pane_appearance.add(tf_bgColor, 3, 3);
			pane_appearance.add(cd_bgColor, 4, 3);
			pane_appearance.add(btn_bgColorSet, 5, 3);
			pane_appearance.add(l_changeColor1, 2, 4);
			pane_appearance.add(tf_changeColor1, 3, 4);
			pane_appearance.add(cd_changeColor1, 4, 4);
			pane_appearance.add(btn_changeColor1Set, 5, 4);
			pane_appearance.add(l_changeColor2, 2, 5);
			pane_appearance.add(tf_changeColor2, 3, 5);
			pane_appearance.add(cd_changeColor2, 4, 5);
			pane_appearance.add(btn_changeColor2Set, 5, 5);
			pane_appearance.add(cb_showSeconds, 2, 6);
			pane_appearance.add(cb_showHours, 2, 7);
			pane_appearance.add(cb_showProgressBar, 2, 8);
			pane_appearance.add(cb_fullscreen, 2, 9);
			pane_sendMsg2.getChildren().addAll(btn_showMsg, btn_hideMsg, l_setMsgSize, sp_setMsgSize);
			pane_sendMsg.getChildren().addAll(l_sendMsg, ta_sendMsg, pane_sendMsg2);
			
			//Adding all the options to the Options
			pane_options.getChildren().addAll(pane_mode, pane_appearance, pane_sendMsg);
			
			// Adding all the new Panes to the main pane
			pane_main.getChildren().addAll(pane_headline, V.pane_prv, pane_time, pane_startStop, pane_options);
			
			Scene scene = new Scene(pane_main);
			
			// Closing this stage also closes the time window, so that window is not left open on
			// its own.
			primaryStage.setOnCloseRequest(e -> {
				V.timeWindow.close();
			});
			primaryStage.setTitle("VTC - EventTimer");
			primaryStage.setScene(scene);
			// The window opens at a fixed 1200 by 900 size, regardless of the scene's preferred
			// size.
			primaryStage.setHeight(900);
			primaryStage.setWidth(1200);
			
			// The window icon is loaded from the classpath the same way as the logo.
			primaryStage.getIcons().add(new Image("Main/logoIcon.jpg"));
			primaryStage.show();
			// The time window is shown only after this stage, as the last step of start.
			V.timeWindow.show();
		} catch(Exception ex) {
			System.out.println("Exception: " + ex.getMessage());
			throw ex;
		}
	}

	/**
	 * Each unit below 10 gets a leading zero to keep two digits. For example 3725 seconds split
	 * into 1, 2 and 5 would show as 01, 02, 05, while 12 hours shows as 12 with no padding.
	 */
	private void update() {
		if (V.cTime.getHours() < 10) {
    		t_hours.setText("0" + V.cTime.getHours());
    	} else {
    		t_hours.setText("" + V.cTime.getHours());
    	}
    	if (V.cTime.getMinutes() < 10) {
    		t_minutes.setText("0" + V.cTime.getMinutes());
    	} else {
    		t_minutes.setText("" + V.cTime.getMinutes());
    	}
    	if (V.cTime.getSeconds() < 10) {
    		t_seconds.setText("0" + V.cTime.getSeconds());
    	} else {
    		t_seconds.setText("" + V.cTime.getSeconds());
    	}
	}
	
	public static void main(String[] args) {
		// launch blocks until the JavaFX application exits, calling start once on the FX thread.
		launch(args);
	}
}
