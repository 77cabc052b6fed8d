package ixvetec.com.bornander.gestures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a photo fitted into the view at first; one finger drags it, two fingers pinch it larger
 * or smaller.
 */
public class SandboxView extends ImageView
{
	private final Matrix transform = new Matrix();
	private float lastX, lastY, lastSpan;

	public SandboxView(Context context, Bitmap bitmap)
	{
		super(context);
		setImageBitmap(bitmap);
		setScaleType(ScaleType.MATRIX);
	}

	/** Takes all the room the parent gives, so that the photo can be moved anywhere in it. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		Drawable photo = getDrawable();
		transform.setRectToRect(new RectF(0, 0, photo.getIntrinsicWidth(), photo.getIntrinsicHeight()),
				new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		setImageMatrix(transform);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getActionMasked();
		// When a finger lifts, the one that stays is followed from there on.
		int first = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		float x = event.getX(first), y = event.getY(first);
		boolean pinch = event.getPointerCount() > 1;
		float span = pinch ? (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)) : 0;
		if (action == MotionEvent.ACTION_MOVE)
		{
			if (pinch)
			{
				transform.postScale(span / lastSpan, span / lastSpan,
						(event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
			}
			else
			{
				transform.postTranslate(x - lastX, y - lastY);
			}
			setImageMatrix(transform);
		}
		lastX = x;
		lastY = y;
		lastSpan = span;
		return true;
	}
}
