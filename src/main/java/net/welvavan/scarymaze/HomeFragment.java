package net.welvavan.scarymaze;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RadioButton;

//home fragment class that draw the home screen and process home screen information
public class HomeFragment extends Fragment implements View.OnClickListener {

	/**
	 * The listener reads this button's state only when the delayed launch runs, so a choice
	 * changed during the 800 ms delay still counts.
	 */
	private ImageButton imgstart;
	private RadioButton rbT;
	//avoid double clicking on starting button
	private boolean startClicked = false;
	//stage launch waiting for its delay, null when none is pending
	private Runnable stageLauncher;
	private Handler h = new Handler();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_home, container, false);

		//initialize all elements
		imgstart = v.findViewById(R.id.startBtn);
		imgstart.setOnClickListener(this);
		rbT = v.findViewById(R.id.rbTilt);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		//start animation for start button
		Animation zoomout = AnimationUtils.loadAnimation(getActivity(),
				R.anim.zoom_out);
		imgstart.startAnimation(zoomout);
		//post again the launch that a pause took back
		if (stageLauncher != null) {
			startClicked = true;
			h.postDelayed(stageLauncher, 800);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// clear start button click flag and hold back a pending launch until resume
		startClicked = false;
		h.removeCallbacks(stageLauncher);
	}

	/**
	 * A second tap while the launch is pending is ignored; the flag clears only in onPause, so
	 * returning to this screen re-enables the button unless it posts a pending launch again.
	 */
	public void onClick(View view) {
		if (!startClicked) {
			// start button was clicked, set flag to avoid double click
			startClicked = true;
			Animation zoomin = AnimationUtils.loadAnimation(getActivity(),
					R.anim.zoom_in);
			//task for starting stage activity
			stageLauncher = new Runnable() {
				public void run() {
					stageLauncher = null;
					//detect the chosen game mode
					int gameModeChosen = 1;
					if (rbT.isChecked())
						//gameMode = 2, tilt (hard) mode chosen
						gameModeChosen = 2;
					Intent intent = new Intent(getActivity(),
							StageActivity.class);
					//put the game mode so it can be retrieved on the stage activity
					intent.putExtra("mode", gameModeChosen);
					// Mode 1 is sent unless tilt is checked; StageActivity also falls back to 1
					// when the extra is missing.
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.fade_in,
							R.anim.fade_out);
				}
			};
			//start zoom animation on the start button
			imgstart.startAnimation(zoomin);
			//set a small delay before launching the stage activity
			// The 800 ms delay gives the zoom animation time to play before the stage activity
			// covers the screen.
			h.postDelayed(stageLauncher, 800);
		}

	}

}
