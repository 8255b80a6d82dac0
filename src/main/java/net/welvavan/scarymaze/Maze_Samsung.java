package net.welvavan.scarymaze;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.spen.lib.input.SPenEventLibrary;
import com.samsung.spensdk.applistener.SPenTouchListener;

//This class is used to represent the class that draw maze and handle touch events using the S Pen Library
public class Maze_Samsung extends Maze implements SPenTouchListener {

	//Object for the api
	private SPenEventLibrary mSPenEventLibrary;

	//The flag to check if the current dot is being selected by the pen
	private boolean circleTouched = false;

	//Constructor, initialize api and pass the remaining argument to the parent class
	public Maze_Samsung(Context context, AttributeSet attr) {
		super(context, attr);
		mSPenEventLibrary = new SPenEventLibrary();
		
		//listen on the touch event of finger and pen
		mSPenEventLibrary.setSPenTouchListener(this,this);
	}
	
	
	//The method that process the pressed gesture
	public boolean onTouchFinger(View view, MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();

		// respond to all the touch gesture on the drawing view
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// allow the user to initiate a starting point
			checkStartCirclePosition(touchX,touchY);

			Log.d("x y location touched", touchX + ", " + touchY);
			break;
		case MotionEvent.ACTION_MOVE:
			// set the location of the current dot to the touched position
			if (navCircle != null) {
				navCircle.setCenterX(touchX);
				navCircle.setCenterY(touchY);
				
				checkMovingCirclePosition();
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		default:
			// if touch action is not from user, return false
			return false;
		}

		return true;
	}

	//Respond when the user use the tip of the S Pen to touch and draw on the canvas
	public boolean onTouchPen(View view, MotionEvent event) {

		int touchX = (int) event.getX();
		int touchY = (int) event.getY();
		float pressure = event.getPressure();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// allow the user to drag the dot around whenever he wants
			if (navCircle == null) 
				super.checkStartCirclePosition(touchX,touchY);
			else
				circleTouched = checkIfCircleIsTouched(touchX, touchY);
			
			Log.d("x y location touched", touchX + ", " + touchY);
			return true;
		case MotionEvent.ACTION_MOVE:
			//only allow the moving of dot if the movement is applied on dot only
			if (circleTouched && navCircle != null) {
				//set the new location of the dot so as to let the drawing canvas redraw the dot
				navCircle.setCenterX(touchX);
				navCircle.setCenterY(touchY);
				
				//expand the dot according to the pressure exerted by the hand
				this.setRadiusByPressure(pressure);
				checkMovingCirclePosition();				
			}
			return true;
		case MotionEvent.ACTION_UP:
			//when the touching stop, set the radius back to the normal size
			if(navCircle != null)
				navCircle.radius = minRadius;
			circleTouched = false;
			return true;
		default:
			return false;
		}
	}
	
	//not in use
	@Override
	public boolean onTouchPenEraser(View view, MotionEvent event) {
		return false;
	}

	//not in use
	@Override
	public void onTouchButtonDown(View view, MotionEvent event) {
		
	}

	//not in use
	@Override
	public void onTouchButtonUp(View view, MotionEvent event) {
		
	}
	
	// check to see if the current dot can be moved to another position or not
	@Override
	protected void checkStartCirclePosition(int touchX, int touchY){
		if(navCircle == null)
			super.checkStartCirclePosition(touchX, touchY);
		else
		{
			//allow the dot to move to other location while maintaining the minimum distance
			//between the finger and the center of the dot
			navCircle.offsetX = navCircle.getCenterX() - touchX;
			navCircle.offsetY = navCircle.getCenterY() - touchY;
		}
	}
}
