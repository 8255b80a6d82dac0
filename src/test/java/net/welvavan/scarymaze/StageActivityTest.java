/*
 * Robolectric tests that start the stage screen with a mode extra and drive its maze view with
 * synthetic finger touches, stylus events and orientation readings. They then check the stage
 * count, the dot, the toasts, whether the activity is finishing, the timer text and the two media
 * players. The grid helpers turn cells of a 32 x 38 grid into pixels of the laid-out maze, so each
 * test must call start() before touching. Only the tilt test fills the sensor fields, and it does
 * so before start(2).
 */
package net.welvavan.scarymaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StageActivityTest {

	private ActivityController<StageActivity> controller;
	private StageActivity activity;
	private Maze maze;
	/**
	 * Both sensor fields stay null except in the tilt test, and read() and tilt() need both of
	 * them.
	 */
	private SensorManager sensors;
	private Sensor orientation;

	@Before
	public void setUp() {
		// the host's media player is told that the raw files exist, as tracks long enough that its
		// looping never comes round during a test
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
	}

	// starts the stage screen as the home screen does
	private void start(int mode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StageActivity.class)
				.putExtra("mode", mode);
		// setup() takes the activity through create, start, resume and visible, so the maze has a
		// size before the grid helpers divide it.
		controller = Robolectric.buildActivity(StageActivity.class, intent).setup();
		activity = controller.get();
		maze = activity.findViewById(R.id.maze);
	}

	// the centre of a column and of a row of the stage images' 32 x 38 grid, on the maze view
	private float x(int gridX) {
		// The column's centre scales with the view width; on a 320-pixel-wide maze, column 15
		// gives 15.5 * 320 / 32 = 155.
		return (gridX + 0.5f) * maze.getWidth() / 32;
	}

	private float y(int gridY) {
		return (gridY + 0.5f) * maze.getHeight() / 38;
	}

	// touches the maze at a point of the grid
	private void touch(int action, int gridX, int gridY) {
		maze.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x(gridX), y(gridY), 0));
	}

	// touches the maze with the S Pen's tip at the given pressure
	private void pen(int action, int gridX, int gridY, float pressure) {
		MotionEvent.PointerProperties tool = new MotionEvent.PointerProperties();
		tool.toolType = MotionEvent.TOOL_TYPE_STYLUS;
		MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
		at.x = x(gridX);
		at.y = y(gridY);
		at.pressure = pressure;
		// One pointer, with no meta or button state, a precision of 1 on both axes, and a stylus
		// source, so the stub listener sends it to the pen callback.
		maze.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1,
				new MotionEvent.PointerProperties[] { tool }, new MotionEvent.PointerCoords[] { at },
				0, 0, 1, 1, 0, 0, InputDevice.SOURCE_STYLUS, 0));
	}

	// sends orientation readings that tilt the dot by about the given cells of the grid
	private void tilt(int cellsRight, int cellsDown) {
		// Assumes each reading moves the dot step pixels, and sends cells * cell size / step
		// readings, truncated. With a step of 10 and a height of 380, 9 cells down takes 9
		// readings of pitch -60. Upward or leftward cells send +60 instead.
		int step = 60 / maze.speedDivider;
		for (int i = 0; i < Math.abs(cellsDown) * maze.getHeight() / 38 / step; i++)
			read(-60 * Integer.signum(cellsDown), 0);
		for (int i = 0; i < Math.abs(cellsRight) * maze.getWidth() / 32 / step; i++)
			read(0, -60 * Integer.signum(cellsRight));
	}

	// hands the listeners one reading of the orientation sensor
	private void read(float pitch, float roll) {
		// Orientation readings are azimuth, pitch and roll, in that order.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(orientation).setValues(new float[] { 0, pitch, roll }).build());
	}

	// places the dot at the first point and drags it through the others
	private void drag(int[]... points) {
		// Each move jumps straight to the next point, with no events in between.
		touch(MotionEvent.ACTION_DOWN, points[0][0], points[0][1]);
		for (int i = 1; i < points.length; i++)
			touch(MotionEvent.ACTION_MOVE, points[i][0], points[i][1]);
	}

	@Test
	public void draggingTheDotToTheGoalBringsTheNextStage() {
		start(1);
		drag(new int[] { 15, 32 }, new int[] { 15, 20 }, new int[] { 15, 5 });
		assertEquals(2, maze.stageCount);
		assertNull(maze.navCircle);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void aTapOffTheStartPlacesNoDot() {
		start(1);
		// Cell 15,20 lies outside the start area, so only the hint toast appears. The next tap is
		// on the start cell.
		touch(MotionEvent.ACTION_DOWN, 15, 20);
		assertNull(maze.navCircle);
		assertEquals("Tap on the yellow area to begin", ShadowToast.getTextOfLatestToast());
		touch(MotionEvent.ACTION_DOWN, 15, 32);
		assertNotNull(maze.navCircle);
		assertEquals("Bring the dot to red area to win", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void touchingAWallEndsTheStage() {
		start(1);
		drag(new int[] { 15, 32 }, new int[] { 15, 20 });
		assertFalse(activity.isFinishing());
		// Column 5 of row 20 is a wall on stage one.
		touch(MotionEvent.ACTION_MOVE, 5, 20);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theTopOfStageThreeShowsTheScare() {
		start(1);
		drag(new int[] { 15, 32 }, new int[] { 15, 5 });
		drag(new int[] { 7, 32 }, new int[] { 7, 18 }, new int[] { 26, 18 });
		assertEquals(3, maze.stageCount);
		// Stage three's route stops short of the top, so the maze is still showing before the last
		// move.
		drag(new int[] { 25, 32 }, new int[] { 25, 23 }, new int[] { 7, 23 }, new int[] { 7, 10 });
		assertTrue(maze.isShown());
		touch(MotionEvent.ACTION_MOVE, 7, 5);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The scare image becomes the first child of the content view.
		ImageView scare = (ImageView) content.getChildAt(0);
		assertEquals(R.drawable.chuasai, shadowOf(scare.getDrawable()).getCreatedFromResId());
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.bgm).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.scaremusic).getState());
	}

	@Test
	public void theTimerAndMusicRunOnlyWhileTheStageShows() {
		start(1);
		// frames drawn for the new text must not move the host's clock
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		TextView time = activity.findViewById(R.id.timeelapsed);
		assertEquals("00:00", time.getText().toString());
		assertTrue(activity.bgm.isPlaying());
		assertTrue(activity.bgm.isLooping());
		// 62 seconds shows as minutes and seconds, 01:02.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
		assertEquals("01:02", time.getText().toString());
		controller.pause();
		// While paused the clock is stopped and the background music is not playing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("01:02", time.getText().toString());
		assertFalse(activity.bgm.isPlaying());
	}

	@Test
	public void theSPenDragsTheDotWithARadiusByPressure() {
		// The stub SDrawLibrary accepts this name regardless of case, so the Samsung maze is
		// chosen.
		ShadowBuild.setManufacturer("Samsung");
		start(1);
		assertTrue(maze instanceof Maze_Samsung);
		pen(MotionEvent.ACTION_DOWN, 15, 32, 0.5f);
		// A repeated down on the start cell still leaves a dot that the pen can drag.
		pen(MotionEvent.ACTION_DOWN, 15, 32, 0.5f);
		float[] pressures = { 0.1f, 0.3f, 0.5f, 0.7f, 0.9f };
		for (int i = 0; i < pressures.length; i++) {
			pen(MotionEvent.ACTION_MOVE, 15, 30 - 2 * i, pressures[i]);
			// Pressure 0.1 to 0.9 in steps of 0.2 gives radii minRadius to minRadius + 4; the last
			// move, at row 22, has radius minRadius + 4.
			assertEquals(maze.minRadius + i, maze.navCircle.radius);
		}
		int y = maze.navCircle.getCenterY();
		assertEquals((int) y(22), y);
		pen(MotionEvent.ACTION_UP, 15, 22, 0.9f);
		// Lifting the pen brings the radius back to minRadius.
		assertEquals(maze.minRadius, maze.navCircle.radius);
		pen(MotionEvent.ACTION_DOWN, 15, 12, 0.5f);
		pen(MotionEvent.ACTION_MOVE, 15, 10, 0.5f);
		// A pen press at row 12, away from the dot at row 22, does not pick it up.
		assertEquals(y, maze.navCircle.getCenterY());
		// A plain touch is neither stylus nor eraser, so the stub routes it as a finger, and it
		// moves the dot.
		touch(MotionEvent.ACTION_MOVE, 15, 10);
		assertEquals((int) y(10), maze.navCircle.getCenterY());
	}

	@Test
	public void tiltingMovesTheDotUntilTheScare() {
		sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		// The sensor has to exist before start, so the activity can register for it.
		shadowOf(sensors).addSensor(orientation);
		start(2);
		assertTrue(shadowOf(sensors).hasListener(activity, orientation));
		// Two advances reach stage three, whose start is at column 25.
		maze.nextMaze();
		maze.nextMaze();
		touch(MotionEvent.ACTION_DOWN, 25, 32);
		int y = maze.navCircle.getCenterY();
		tilt(0, -9);
		assertTrue(maze.navCircle.getCenterY() < y);
		tilt(-18, 0);
		// Up 9, left 18 and up 17 follow stage three's drag route towards the top.
		tilt(0, -17);
		MediaPlayer scream = activity.scaremusic;
		assertNotNull(scream);
		tilt(0, -5);
		// Tilting further neither creates a new scream player nor ends the stage.
		assertSame(scream, activity.scaremusic);
		assertFalse(activity.isFinishing());
		controller.pause();
		// Pausing removes every listener that the activity holds.
		assertFalse(shadowOf(sensors).hasListener(activity));
	}
}
