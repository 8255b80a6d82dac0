package net.welvavan.scarymaze;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

//Represent the class for playing game on devices, this is independent on the S Pen SDK
public class Maze_All extends Maze {

	//Scaring point listener of this class; the one used is kept by the parent class
	onScarePointListener spListener;

	//Constructor, pass the context and AttributesSet to parent's class constructor
	public Maze_All(Context context, AttributeSet attr) {
		super(context, attr);
	}

	// Respond to the user's touch and issue action accordingly
	public boolean onTouchEvent(MotionEvent event) {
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
				// The dot jumps to the finger; the offsets set on a later down touch are not
				// applied here.
				navCircle.setCenterX(touchX);
				navCircle.setCenterY(touchY);
				
				//do the scare point and win condition check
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

	// Interface to trigger actions at the scaring point
	public interface onScarePointListener {
		void onPoint();
	}

}
