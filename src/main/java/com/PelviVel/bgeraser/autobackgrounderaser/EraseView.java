/*
 * Custom view that shows a scaled background image and lets the user erase parts of it with finger
 * strokes. Each stroke is a Path made of circles of the current radius, painted with a CLEAR
 * xfermode so it cuts transparent holes in what was drawn beneath. Finished strokes live in paths,
 * and undo and redo move the most recent one between paths and undonePaths. The background is
 * rebuilt from SharedState.firstBitmap at the container's size whenever window focus changes, and
 * touch coordinates are shared through the owner's touchX and touchY.
 */
package com.PelviVel.bgeraser.autobackgrounderaser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

final class EraseView extends View {
	final EraseClass owner;
	Canvas canvas;
	private Path currentPath;
	private Paint paint;
	/**
	 * Finished strokes in draw order; other classes such as the clear handler change it directly.
	 */
	ArrayList paths = new ArrayList();
	private int radius;
	/**
	 * Redo stack, emptied whenever a new stroke starts, so redo only works right after undo.
	 */
	private ArrayList undonePaths = new ArrayList();
	private float lastX;
	private float lastY;

	public EraseView(EraseClass eraseclass, Context context) {
		super(context);
		owner = eraseclass;
		// software layer so the CLEAR xfermode actually erases pixels
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		setFocusable(true);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		paint.setDither(true);
		paint.setFilterBitmap(true);
		canvas = new Canvas();
		currentPath = new Path();
	}

	public final int getRadius() {
		return radius;
	}

	public final void onClickRedo() {
		if (undonePaths.size() > 0) {
			paths.add(undonePaths.remove(undonePaths.size() - 1));
			invalidate();
		} else {
			Toast.makeText(owner.getApplicationContext(), "can't redo", 1000).show();
		}
	}

	public final void onClickUndo() {
		if (paths.size() > 0) {
			undonePaths.add(paths.remove(paths.size() - 1));
			invalidate();
		} else {
			Toast.makeText(owner.getApplicationContext(), "can't undo", 1000).show();
		}
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		if (owner.backgroundBitmap != null)
			canvas.drawBitmap(owner.backgroundBitmap, 0.0F, 0.0F, null);
		// Strokes are drawn after the background so the CLEAR paint removes those pixels; the
		// stroke in progress is drawn last.
		for (Iterator iterator = paths.iterator(); iterator.hasNext(); canvas.drawPath((Path) iterator.next(), paint));
		canvas.drawPath(currentPath, paint);
		int save = canvas.save();
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent motionevent) {
		owner.touchX = motionevent.getX();
		owner.touchY = motionevent.getY();
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float f = owner.touchX;
			float f1 = owner.touchY;
			undonePaths.clear();
			currentPath.reset();
			currentPath.moveTo(f, f1);
			// The radius is read for each circle, so a radius change during a stroke only affects
			// circles added afterwards.
			currentPath.addCircle(f, f1, getRadius(), Path.Direction.CW);
			lastX = f;
			lastY = f1;
			invalidate();
			break;

		case MotionEvent.ACTION_MOVE:
			float f2 = owner.touchX;
			float f3 = owner.touchY;
			// Distances are measured from the last added circle, not the last event. Example: with
			// the last circle at (100,100), the finger at (102,103) adds nothing, but at (102,104)
			// dy reaches 4 and a circle is added.
			float f4 = Math.abs(f2 - lastX);
			float f5 = Math.abs(f3 - lastY);
			// only extend the stroke once the finger moved at least 4px
			if (f4 >= 4F || f5 >= 4F) {
				currentPath.addCircle(f2, f3, getRadius(), Path.Direction.CW);
				lastX = f2;
				lastY = f3;
			}
			invalidate();
			break;

		case MotionEvent.ACTION_UP:
			canvas.drawPath(currentPath, paint);
			// The Path object itself is stored, so currentPath must be replaced with a fresh Path
			// before the next stroke resets it.
			paths.add(currentPath);
			currentPath = new Path();
			invalidate();
			break;

		case MotionEvent.ACTION_POINTER_UP:
			owner.touchX = (int) motionevent.getX();
			owner.touchY = (int) motionevent.getY();
			invalidate();
			break;
		}
		return true;
	}

	@Override
	public final void onWindowFocusChanged(boolean flag) {
		owner.sourceBitmap = SharedState.firstBitmap;
		if (owner.container != null && owner.sourceBitmap != null)
			owner.backgroundBitmap = Bitmap.createScaledBitmap(owner.sourceBitmap, owner.container.getWidth(), owner.container.getHeight(), true);
		super.onWindowFocusChanged(flag);
	}

	public final void setRadius(int i) {
		radius = i;
	}

}
