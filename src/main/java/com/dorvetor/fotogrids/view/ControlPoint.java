/*
 * A PointF that draws itself as a filled blue circle of radius 20 and responds to touches only
 * while selected. hitTest checks a square box around the point, and moveBy shifts it along the
 * axes allowed by lockMode.
 */
package com.dorvetor.fotogrids.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

public class ControlPoint extends PointF {

	public boolean selected;
	private Paint paint = new Paint();
	private int radius = 20;
	public int lockMode = 0;

	public ControlPoint() {
		paint.setColor(Color.BLUE);
		paint.setStyle(Paint.Style.FILL);
	}

	public final void draw(Canvas canvas) {
		if (selected)
			canvas.drawCircle(this.x, this.y, radius, paint);
	}

	public final boolean hitTest(float x, float y) {
		if (!selected)
			return false;
		// Bounds are strict: for a point at x 100 only touches strictly between 80 and 120 pass,
		// and the same holds vertically.
		if (x <= this.x - radius || x >= this.x + radius)
			return false;
		if (y <= this.y - radius || y >= this.y + radius)
			return false;

		return true;
	}

	// 0 moves freely, 1 only horizontally, 2 only vertically
	public final void moveBy(float dx, float dy) {
		switch (lockMode) {
		case 0:
			offset(dx, dy);
			break;
		case 1:
			offset(dx, 0);
			break;
		case 2:
			offset(0, dy);
			break;
		// Any other lockMode value leaves the point where it is.
		default:
			break;
		}
	}

}
