package net.welvavan.scarymaze;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class Maze_Hard extends Maze {

	public Maze_Hard(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public boolean onTouchEvent(MotionEvent event) {
		int touchX = (int) event.getX();
		int touchY = (int) event.getY();

		// respond to all the touch gesture on the drawing view
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// allow the user to set the starting point of the dot
			if (navCircle == null) 
				checkStartCirclePosition(touchX,touchY);
			Log.d("x y location touched", touchX + ", " + touchY);
			
			return true;
		default:
			return false;
		}
	}
	
	//When the phone is tilted, the navigation dot will move accordingly.
	//This method is used to compute the position of the dot according to the tilting angle
	public void setAngle(int pitch, int roll)
	{
		//compute new position of the dot and tell the drawing canvas to redraw it
		navCircle.setCenterX(navCircle.getCenterX() - roll / speedDivider);
		navCircle.setCenterY(navCircle.getCenterY() - pitch/ speedDivider);
		
		checkMovingCirclePosition();
		
		invalidate();
	}
}
