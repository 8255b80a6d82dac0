package net.welvavan.scarymaze;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

//this class acts as main drawing area for the game and contain all the necessery information such all the elements
public class Maze extends View {

	// the maze image/bitmap that will be drawn on this View
	protected Bitmap drawBitmap;
	protected Paint drawPaint;

	// circle indicating navigation dot on the maze
	protected Circle navCircle = null;

	//The Rectangle space of the bitmap on the View
	protected Rect BitmapMeasuredRect = null;

	// keep track of the stage count
	protected int stageCount;

	//The colors information for checking position of the navigation dot
	protected final int startColor = -253;
	/**
	 * These three fields are not read; the range checks below use their own literal bounds around
	 * similar values.
	 */
	protected final int endColor = -4900000;
	protected final int outColor = -16776500;

	protected int minRadius = 7;
	
	//Used to slow down the dot when tilting for hard mode
	protected final int speedDivider;

	// The scaring point listener, this is triggered when users reach the final
	// point on the last stage
	onScarePointListener spListener;


	//Constructor
	public Maze(Context context, AttributeSet attr) {
		super(context, attr);

		// set the paint brush settings
		drawPaint = new Paint();
		drawPaint.setColor(Color.BLACK);
		drawPaint.setAntiAlias(true);
		drawPaint.setStrokeWidth(5);
		drawPaint.setStyle(Paint.Style.FILL);
		drawPaint.setStrokeJoin(Paint.Join.ROUND);
		
		//change speedDivider and radius accordingly if the device screen is small
		if(StageActivity.getDiagonalInch(context) < 4){
			speedDivider = 6;
			minRadius = 5;
		}
		else{
			speedDivider = 4;
		}

		// start with 1st stage
		stageCount = 1;

		// set the starting bitmap
		drawBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.stage1);

	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Rezise the image to fit the screen
		drawBitmap = Bitmap.createScaledBitmap(drawBitmap, this.BitmapMeasuredRect.width(),
                this.BitmapMeasuredRect.height(), false);
		
		Log.d("Onsizechanged ", "width: " + this.BitmapMeasuredRect.width() + "height: " + getHeight());
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// draw an image in the drawArea as its background
		canvas.drawBitmap (drawBitmap, null, this.BitmapMeasuredRect, null);

		// draw navigation dot if it exists
		if (navCircle != null)
			canvas.drawCircle(navCircle.getCenterX(), navCircle.getCenterY(),
					navCircle.radius, drawPaint);
	}

	//check if the navigation dot is currently being touched 
	protected boolean checkIfCircleIsTouched(int xTouch, int yTouch) {
		// true if the touch lies inside the navigation dot, false otherwise
		return ((navCircle.getCenterX() - xTouch) * (navCircle.getCenterX() - xTouch) + (navCircle
				.getCenterY() - yTouch) * (navCircle.getCenterY() - yTouch)) <= (navCircle.radius * navCircle.radius);
	}
	
	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
	{ 
		//record the measured size of the view as the area for drawing the bitmap
		super.onMeasure( widthMeasureSpec, heightMeasureSpec ); 
		// The bitmap is scaled to this rect, so view coordinates and bitmap pixel coordinates line
		// up one to one.
		this.BitmapMeasuredRect = new Rect(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight()); 
		Log.d("On measure ", "Measuring");
	}


	// get the current touched color inside this view
	protected int getTouchedColor(Point point) {
		return getTouchedColor(point.x, point.y);
	}

	protected int getTouchedColor(int x, int y) {
		// get the bitmap color at coordinate x and y and return it
		int touchedRGBA = drawBitmap.getPixel(x, y);
		Log.d("touched color: " , touchedRGBA + "");
		return touchedRGBA;
	}

	//check if the dot is at the yellow start area
	protected boolean isAtStartColor(int color) {
		// Colours are compared as signed ARGB ints, so opaque colours are negative; each check
		// accepts a band of values rather than one exact colour to tolerate nearby shades.
		return color < -248 && color > -258;
	}

	//check if the dot reach the end point
	protected boolean isAtEndColor(int color) {
		return (color < -4300000 && color > -5500000);
	}

	//check if the dot exceeds the boundary of the maze image
	protected boolean isAtOutColor(int color) {
		return (color < -16775500 && color > -16777500 );
	}

	// check if the navigation dot goes out of the boundary of the maze image
	protected boolean checkIfCircleIsOut() {
		// the out flag to check if the dot is out or not
		boolean out = false;
		
		// check the top-left and bottom-right corners of the dot, if they are out also terminate
		// the game
		Point[] corners = {
				new Point(navCircle.getCenterX() - navCircle.radius, navCircle
						.getCenterY() - navCircle.radius),
				new Point(navCircle.getCenterX() + navCircle.radius, navCircle
						.getCenterY() + navCircle.radius) };

		// Only the top-left and bottom-right corners of the dot's bounding square are sampled, so
		// a wall touching the other two corners is not detected.
		for (int i = 0; i < corners.length; i++) {
			if (isAtOutColor(getTouchedColor(corners[i]))) {
				out = true;
				Log.d("dot check: ", "dot is out");
				break;
			}
		}
		return out;
	}

	//Used to retrieve the corresponding maze image as the stage increases
	private int getMazeIdFromStage() {
		// Stage drawables must be named stage1, stage2, stage3 and so on; a missing name gives id
		// 0 and the decode that follows fails.
		return getResources().getIdentifier("stage" + stageCount, "drawable",
				StartActivity.PACKAGE_NAME);
	}

	protected void isAtScaringPoint() {

		// The scare fires on stage 3 once the dot centre is in the top 19% of the maze, for
		// example at or above y = 190 on a 1000-pixel-high view.
		double y = this.BitmapMeasuredRect.height() * 0.19;
		if (stageCount == 3 && navCircle.getCenterY() <= y) {
			Log.d("scarring point reached Y:", "" + y);
			if (spListener != null)
				spListener.onPoint();
		}
	}

	// Interface to trigger actions at the scaring point
	public interface onScarePointListener {
		void onPoint();
	}

	// set the listener for the scaring event at the final point
	public void setOnScarePointListener(onScarePointListener listener) {
		this.spListener = listener;
	}
	
	//This is used to change the radius of which the dot expand according to the hand pressure
	public void setRadiusByPressure(float pressure) {
		if (navCircle != null) {
			// Pressure bands add 0 to 4 pixels to minRadius; pressure of 0.85 or more, or any
			// negative value, falls to the largest radius.
			if (pressure >= 0 && pressure < 0.25)
				navCircle.radius = minRadius;
			else if (pressure >= 0.25 && pressure < 0.45)
				navCircle.radius = minRadius + 1;
			else if (pressure >= 0.45 && pressure < 0.65)
				navCircle.radius = minRadius + 2;
			else if (pressure >= 0.65 && pressure < 0.85)
				navCircle.radius = minRadius + 3;
			else
				navCircle.radius = minRadius + 4;
			invalidate();
		}
	}

	// change the maze image as the stage increases
	protected void nextMaze() {
		// increase the stage count and change the maze image view
		stageCount++;
		// change the current bitmap to the next stage
		drawBitmap = BitmapFactory.decodeResource(getContext().getResources(),
				getMazeIdFromStage());
		
		// Rezise the image to fit the screen
		drawBitmap = Bitmap.createScaledBitmap(drawBitmap, this.BitmapMeasuredRect.width(),
                this.BitmapMeasuredRect.height(), false);

		// reset the navigation dot at the beginning of new stage
		navCircle = null;
		// draw the image into the main drawing area
		invalidate();
	}
	
	//The central method used to check the position of the dot correspond to the maze
	protected void checkMovingCirclePosition() {
		// getPixel throws IllegalArgumentException when the dot leaves the bitmap
		try {
			Log.d("Curren dot location",
					navCircle.getCenterX() + "," + navCircle.getCenterY());

			// The wall check comes before the goal check, so a dot on the goal that also touches a
			// wall ends the game.
			if (checkIfCircleIsOut()) {
				// terminate the current game if user touch the wrong color,
				// indicating he goes out of the maze area

				((Activity) getContext()).finish();
			} else if (isAtEndColor(getTouchedColor(navCircle.getCenterX(),
					navCircle.getCenterY()))) {
				// The offset is cleared so the touch offset from this stage does not carry into
				// the next one.
				navCircle.resetOffset();
				nextMaze();
			} else {

				isAtScaringPoint();

				// redraw the canvas according to the new x, y location of the
				// dot
				invalidate();
			}
		} catch (IllegalArgumentException ex) {
			((Activity) getContext()).finish();
			ex.printStackTrace();
		}
	}

	// central method to check for dot position when user start to draw
	// actually I only check for if user start at the start point or not
	protected void checkStartCirclePosition(int touchX, int touchY) {
		if (isAtStartColor(getTouchedColor(touchX, touchY))) {
			// The dot is created only when the first tap lands on the start colour; until then
			// every moving handler ignores input.
			navCircle = new Circle(touchX, touchY, minRadius);
			invalidate();
			Toast.makeText(getContext(), "Bring the dot to red area to win",
					Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(getContext(), "Tap on the yellow area to begin",
					Toast.LENGTH_SHORT).show();
		}
	}
}
