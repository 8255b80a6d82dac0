package net.welvavan.scarymaze;

//the navigation dot drawn on the maze
public class Circle {

	private int centerX;
	private int centerY;
	/**
	 * Public, so the tests read and compare the radius directly.
	 */
	public int radius;

	//distance kept between a touch and the centre of the dot
	public int offsetX;
	public int offsetY;

	public Circle(int centerX, int centerY, int radius) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
	}

	public int getCenterX() {
		return centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	public void setCenterX(int centerX) {
		this.centerX = centerX;
	}

	public void setCenterY(int centerY) {
		this.centerY = centerY;
	}

	/**
	 * Clears the distance kept from the last touch; the dot's position is left as it is.
	 */
	public void resetOffset() {
		offsetX = 0;
		offsetY = 0;
	}
}
