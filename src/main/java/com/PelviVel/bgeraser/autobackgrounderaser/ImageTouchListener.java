/*
 * Lets the user drag, pinch-zoom and rotate an ImageView by touch. Mode 1 is a one-finger drag and
 * mode 2 a two-finger gesture. Each move rebuilds imageMatrix from savedMatrix, captured when the
 * gesture began, plus the total change since then, so small steps do not compound. Both matrices
 * are static, so every instance and every view using this listener shares one transform.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageTouchListener implements View.OnTouchListener {
	/**
	 * 0 means no gesture, 1 a drag and 2 a two-finger scale and rotate.
	 */
	int mode = 0x0;
	PointF startPoint = new PointF();

	PointF midPoint = new PointF();
	/**
	 * Finger spacing captured when the second finger went down. It is the divisor for the zoom
	 * factor.
	 */
	float oldDist = 1F;
	float lastPoints[] = null;
	float startAngle = 0F;
	float rotation = 0F;
	public static Matrix imageMatrix = new Matrix();
	public static Matrix savedMatrix = new Matrix();

	/**
	 * Returns the distance between the first two pointers; for example, (0,0) and (30,40) give 50.
	 * The event must hold at least two pointers.
	 */
	private static float spacingOf(MotionEvent motionevent) {
		float f = motionevent.getX(0) - motionevent.getX(1);
		float f1 = motionevent.getY(0) - motionevent.getY(1);
		return (float) Math.sqrt(f * f + f1 * f1);
	}

	/**
	 * Returns the angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180.
	 */
	private static float angleOf(MotionEvent motionevent) {
		double d = motionevent.getX(0) - motionevent.getX(1);
		return (float) Math.toDegrees(Math.atan2(motionevent.getY(0) - motionevent.getY(1), d));
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		ImageView imageview = (ImageView) view;
		// Labels indexed by the masked action code, used in the description string built below.
		String as[] = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
				"POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
		StringBuilder stringbuilder = new StringBuilder();
		int i = motionevent.getAction();
		int j = i & MotionEvent.ACTION_MASK;
		stringbuilder.append("event ACTION_").append(as[j]);
		if (j == MotionEvent.ACTION_POINTER_DOWN || j == MotionEvent.ACTION_POINTER_UP) {
			stringbuilder.append("(pid ").append(i >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
			stringbuilder.append(")");
		}
		stringbuilder.append("[");
		for (i = 0; i < motionevent.getPointerCount(); i++) {
			stringbuilder.append("#").append(i);
			stringbuilder.append("(pid ").append(motionevent.getPointerId(i));
			stringbuilder.append(")=").append((int) motionevent.getX(i));
			stringbuilder.append(",").append((int) motionevent.getY(i));
			if (i + 1 < motionevent.getPointerCount())
				stringbuilder.append(";");
		}

		stringbuilder.append("]");
		switch (motionevent.getActionMasked()) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			// Remembers the transform and finger position at the start of a drag so each move is
			// measured from here.
			savedMatrix.set(imageMatrix);
			startPoint.set(motionevent.getX(), motionevent.getY());
			mode = 1;
			break;

		case MotionEvent.ACTION_UP:
		// Lifting any finger ends the gesture. Clearing lastPoints stops rotation until two
		// fingers are down again.
		case MotionEvent.ACTION_POINTER_UP:
			lastPoints = null;
			mode = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			if (mode == 1) {
				imageMatrix.set(savedMatrix);
				imageMatrix.postTranslate(motionevent.getX() - startPoint.x,
						motionevent.getY() - startPoint.y);
			} else if (mode == 2) {
				float f5 = spacingOf(motionevent);
				// Spacing of 10 px or less is ignored to avoid huge ratios. For example, fingers
				// going from 50 px to 150 px apart with oldDist 50 scale by 3 about midPoint.
				if (f5 > 10F) {
					imageMatrix.set(savedMatrix);
					float f6 = f5 / oldDist;
					imageMatrix.postScale(f6, f6, midPoint.x, midPoint.y);
				}
				// Rotation is added after the scale, about the view centre, by the total angle
				// change. For example, a start of 30° and a current angle of 75° rotate by 45°.
				if (lastPoints != null) {
					rotation = angleOf(motionevent);
					float f7 = rotation - startAngle;
					imageMatrix.postRotate(f7, imageview.getMeasuredWidth() / 2,
							imageview.getMeasuredHeight() / 2);
				}
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacingOf(motionevent);
			// Only spacing over 10 px switches to mode 2 and refreshes savedMatrix. Closer fingers
			// leave the earlier mode in place.
			if (oldDist > 10F) {
				savedMatrix.set(imageMatrix);
				float f = (motionevent.getX(0) + motionevent.getX(1)) / 2.0F;
				float f1 = (motionevent.getY(0) + motionevent.getY(1)) / 2.0F;
				midPoint.set(f, f1);
				mode = 2;
			}
			lastPoints = new float[4];
			lastPoints[0] = motionevent.getX(0);
			lastPoints[1] = motionevent.getX(1);
			lastPoints[2] = motionevent.getY(0);
			lastPoints[3] = motionevent.getY(1);
			startAngle = angleOf(motionevent);
			break;
		}
		// The matrix is applied after every event, and returning true keeps the rest of the
		// gesture coming to this listener.
		imageview.setImageMatrix(imageMatrix);
		return true;
	}
}
