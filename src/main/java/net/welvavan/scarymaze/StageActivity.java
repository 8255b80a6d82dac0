package net.welvavan.scarymaze;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.sdraw.SDrawLibrary;

public class StageActivity extends Activity implements SensorEventListener {

	private SensorManager mSensorManager;

	private Sensor mOrientation;
	
	private int minutes;
	private int seconds;
	private TextView tv;

	//represent the game mode based passed from the intent
	private int gameMode;

	//the background music and scare music for the app
	public MediaPlayer bgm,scaremusic;

	//Represent the maze drawing canvas
	private Maze MazeView;

	// The handler that runs the task of updating the time counter every seconds
	// remember to remove this callback when on pause and resume
	private Handler mHandler;
	
	//the method used for update the counter UI
	Runnable TimeUpdater = new Runnable() {
		
		public void run() {
			seconds++;
			if (seconds > 59) {
				seconds = 0;
				minutes++;
			}	

			tv.setText(String.format("%02d", minutes) + ":" 
					+ String.format("%02d", seconds));
			mHandler.postDelayed(TimeUpdater, 1000);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//take the passed information from intent
		Intent intent = getIntent();
		// Any mode other than 1 is treated as tilt mode, with the sensor set up.
		gameMode = intent.getIntExtra("mode", 1);
		
		//Based on the passed parameter, load the appropriate view and controller
		if (gameMode == 1)// normal mode, uses the S Pen view on supported Samsung devices
		{
			// Mode 1 chooses its layout by device; the layout's maze view decides which subclass
			// handles touch.
			if (SDrawLibrary.isSupportedModel())
			{
				setContentView(R.layout.activity_stage_samsung);
				Log.d("device", "Samsung device");
			}
			else{
				setContentView(R.layout.activity_stage_all);
				Log.d("device", "Non-Samsung device");
			}
				
		} 
		else// hard mode, the dot is moved by tilting the device
		{
			setContentView(R.layout.activity_stage_hard);
			//initialize the orientation sensor
			mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			// mSensorManager is assigned only in tilt mode; onPause and onResume use it behind the
			// same gameMode == 2 check.
			this.mOrientation = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		}
		
		// setup the event listener for the canvas view
		MazeView = findViewById(R.id.maze);
		MazeView.setOnScarePointListener(new Maze.onScarePointListener() {

			public void onPoint() {
				showScaringImage();
			}
		});
		
		tv = findViewById(R.id.timeelapsed);
		mHandler = new Handler();
		
		//setup the background music, remember to start the music
		bgm = MediaPlayer.create(this, R.raw.bgm);
		bgm.start();
		bgm.setLooping(true);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.stage, menu);
		return super.onCreateOptionsMenu(menu);
	}

	public void showScaringImage() {
		//setup and play scaring music
		scaremusic = MediaPlayer.create(getApplicationContext(),
				R.raw.finalscream);
		// bgm is paused, so onResume can start it again if it is still held.
		bgm.pause();
		scaremusic.start();
		//take the dot off the maze that is no longer shown, so tilting moves it no more
		MazeView.navCircle = null;
		
		//show the scaring image and scream
		ImageView img = new ImageView(getApplicationContext());
		img.setImageResource(R.drawable.chuasai);
		setContentView(img);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Releasing on stop nulls bgm, so onResume must create a new player when the activity
		// returns.
		this.activityEnding();
		Log.d("stage activity", "stopped");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// activityEnding can run twice, after onStop and onDestroy; null checks make the second
		// pass do nothing.
		this.activityEnding();
		Log.d("stage activity", "destroyed");
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(gameMode == 2)
			mSensorManager.unregisterListener(this);
		//pause background music when this activity paused
		if(bgm != null && bgm.isPlaying())
			bgm.pause();
		//stop time counter
		mHandler.removeCallbacks(TimeUpdater);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(gameMode == 2)
			mSensorManager.registerListener(this, mOrientation,
					SensorManager.SENSOR_DELAY_FASTEST);
		
		//play background music when activity resume
		if (bgm == null)
		{
			bgm = MediaPlayer.create(getApplicationContext(), R.raw.bgm);
			bgm.start();
			bgm.setLooping(true);
		}
		else
			bgm.start();
		//start the time counter, first tick one second from now
		mHandler.postDelayed(TimeUpdater, 1000);
	}

	/*
	 * Relieve all the system resources used when this activity stops or is
	 * destroyed
	 */
	private void activityEnding() {
		if (bgm != null) {
			bgm.release();
			bgm = null;
		}
		if (scaremusic != null) {
			scaremusic.release();
			scaremusic = null;
		}
		mHandler.removeCallbacks(TimeUpdater);
	}

	//Get the diagonal inch of the device
	public static double getDiagonalInch(Context context){
		DisplayMetrics metrics=new DisplayMetrics();
		WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		int measuredwidth = metrics.widthPixels;
		int measuredheight = metrics.heightPixels;
		// Pixel diagonal divided by densityDpi gives inches, e.g. 720x1280 at 320 dpi is about
		// 1469 / 320 ≈ 4.6.
		double diagonal = Math.sqrt(measuredwidth*measuredwidth + measuredheight*measuredheight);
		return diagonal/metrics.densityDpi;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {	
	}

	//Handle the event when the device angle changes
	@Override
	public void onSensorChanged(SensorEvent event) {
		float pitch_angle = event.values[1];
		float roll_angle = event.values[2];
		// The cast assumes the hard layout, which holds because the sensor is registered only in
		// mode 2.
		Maze_Hard mHard = (Maze_Hard) MazeView;
		
		Log.d("pitch", String.valueOf(pitch_angle));
		Log.d("roll",String.valueOf(roll_angle));
		
		//move the dot only once it has been placed on the maze
		if(MazeView.navCircle != null)
			mHard.setAngle((int)pitch_angle,(int)roll_angle);
	}
}
