/*
 * Robolectric tests of the home screen's start button. A tap launches the stage only after a delay
 * of about 800 ms, and a double tap still launches it once. The mode extra is 1 by default and 2
 * when tilt is chosen. Pausing and resuming during the delay still leads to exactly one launch,
 * but destroying the screen before the delay ends cancels it.
 */
package net.welvavan.scarymaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	// taps start on a fresh home screen, with tilt chosen or not, and returns the stage it starts
	private Intent tapStart(boolean tilt) {
		StartActivity activity = Robolectric.setupActivity(StartActivity.class);
		if (tilt)
			activity.findViewById(R.id.rbTilt).performClick();
		activity.findViewById(R.id.startBtn).performClick();
		// The second tap checks that a double tap does not queue two launches.
		activity.findViewById(R.id.startBtn).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(StageActivity.class.getName(), started.getComponent().getClassName());
		// A further second shows that no late second launch follows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(activity).getNextStartedActivity());
		return started;
	}

	@Test
	public void startLaunchesStageInChosenModeOnce() {
		assertEquals(1, tapStart(false).getIntExtra("mode", 0));
		assertEquals(2, tapStart(true).getIntExtra("mode", 0));
	}

	@Test
	public void leavingDuringTheDelayLaunchesOnceOnReturnAndNotAfterDestroy() {
		ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
		home.get().findViewById(R.id.startBtn).performClick();
		home.pause().resume();
		home.get().findViewById(R.id.startBtn).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertNotNull(shadowOf(home.get()).getNextStartedActivity());
		assertNull(shadowOf(home.get()).getNextStartedActivity());

		home = Robolectric.buildActivity(StartActivity.class).setup();
		home.get().findViewById(R.id.startBtn).performClick();
		// The screen is destroyed while its launch is still pending.
		home.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertNull(shadowOf(home.get()).getNextStartedActivity());
	}
}
