package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Custom button:
 * - ButtonView's width & height is ragefull following image's width & height
 * - If colickcked to transparent pixle, button's state don't change
 * - A touch lifted inside it calls onLifted, which runs the touch callback
 * 
 */
public class ButtonView2Status extends View implements View.OnTouchListener
{
	/**
	 * Button's touch callback
	 */
	private CustomButtonTouch mTouchCallBack;

	/**
	 * Button's touch area
	 */
	protected Rect rect;
	/**
	 * Button's x coordinate
	 */
	private float x;
	/**
	 * Button's y coordinate
	 */
	private float y;
	/**
	 * Button's width, ragefull following image's width
	 */
	private float width;
	/**
	 * Button's height, ragefull following image's height
	 */
	private float height;
	/**
	 * Button's touch status
	 */
	protected boolean touched;
	/**
	 * Button's image in normal state
	 */
	protected Bitmap image;
	/**
	 * Button's image in touch state 
	 */
	protected Bitmap imageTouched;
	/**
	 * context
	 */
	protected Context mContext;
	/**
	 * request of layout
	 */
	private RelativeLayout.LayoutParams lp = null;

	/**
	 * status of drawing when drawing or not.
	 */
	public boolean stopDraw = false;
	
	/**
	 * Note the order: height comes before width. The view is placed by its layout margins, so x
	 * and y also serve as the origin for the hit test in isOnSize.
	 */
	public ButtonView2Status(Context context, float x, float y, float height, float width, Bitmap image,
			Bitmap imageTouched)
	{
		super(context);
		this.x = x;
		this.y = y;
		this.height = height;
		this.width = width;
		touched = false;
		stopDraw = false;
		this.image = image;
		this.imageTouched = imageTouched;
		mContext = context;
		resetLayout();
		setOnTouchListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (!stopDraw)
		{
			if (touched)
			{
				// Both bitmaps are drawn unscaled at the view's origin, so they should match width
				// and height.
				canvas.drawBitmap(imageTouched, 0, 0, null);
			}
			else
			{
				canvas.drawBitmap(image, 0, 0, null);
			}
		}
	}

	/**
	 * get button status
	 * 
	 * @return button status
	 */
	public boolean getTouched()
	{
		return touched;
	}

	/**
	 * set button status
	 * 
	 * @param touched
	 */
	public void setTouched(boolean touched)
	{
		this.touched = touched;
		invalidate();
	}


	/**
	 * Check button's pixel which receive touch event is transparent or not.
	 * 
	 * @param parmX touch event's x coordinate
	 * @param parmY touch event's y coordinate
	 */
	public boolean isOnSize(float parmX, float parmY)
	{
		boolean returnVal = false;

		// Check touch position with button width and height
		if ((parmX >= x) && (parmX < (x + width)))
		{
			// The x range includes the left edge only; the y range excludes the top and bottom edges.
			if ((parmY > y) && (parmY < (y + height)))
			{
				int pixel;

				// Converts the touch to image-local pixels, e.g. x=100 and parmX=130.7 give column
				// 30 after truncation.
				float pointX = parmX - x;
				float pointY = parmY - y;

				//Get color of pixel which receive touch event
				pixel = image.getPixel((int)pointX, (int)pointY);
				// Only an ARGB value of exactly 0 (transparent black) counts as a miss. A pixel
				// with zero alpha but a non-zero RGB still counts as a hit.
				if (pixel != 0)
				{
					returnVal = true;
				}
			}
		}
		return returnVal;
	}

	/**
	 * set layout
	 */
	private void resetLayout()
	{
		// A freshly built View has no layout params, so the constructor always takes the
		// new-params branch. Any existing params must be RelativeLayout params or the cast throws.
		lp = (RelativeLayout.LayoutParams)this.getLayoutParams();
		if (lp == null)
		{
			lp = new RelativeLayout.LayoutParams((int)width, (int)height);
			lp.leftMargin = (int)x;
			lp.topMargin = (int)y;
		}
		else
		{
			lp.leftMargin = (int)x;
			lp.topMargin = (int)y;
			lp.height = (int)height;
			lp.width = (int)width;
		}
		setLayoutParams(lp);
	}

	/**
	 * Pressed while the touch stays inside the rect captured on ACTION_DOWN; a release inside
	 * calls onLifted. x, y, rect and isOnSize are in the parent's coordinates (x and y are the
	 * margins in it).
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		float parentX = v.getLeft() + event.getX();
		float parentY = v.getTop() + event.getY();
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				// A down on a transparent pixel leaves rect null: the button is not pressed and
				// the rest of the gesture is ignored.
				rect = null;
				if (isOnSize(parentX, parentY))
				{
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
				}
				setTouched(rect != null);
				break;

			case MotionEvent.ACTION_MOVE:
				setTouched(rect != null && rect.contains((int)parentX, (int)parentY));
				break;

			case MotionEvent.ACTION_CANCEL:
				setTouched(false);
				break;

			case MotionEvent.ACTION_UP:
				setTouched(false);
				if (rect != null && rect.contains((int)parentX, (int)parentY))
				{
					onLifted(v, event);
				}
				break;

			default:
				break;
		}
		// After a missed down the gesture goes on to the views behind.
		return rect != null;
	}

	/**
	 * A touch lifted inside the button: runs the touch callback, if one is set.
	 */
	protected void onLifted(View v, MotionEvent event)
	{
		if (mTouchCallBack != null)
		{
			mTouchCallBack.onCustomTouch(v, event);
		}
	}

	/**
	 * - define custom button touch event
	 */
	public interface CustomButtonTouch
	{
		public void onCustomTouch(View v, MotionEvent event);
	}

	/**
	 * set the custom button's touch event
	 * 
	 * @param touchCallBack
	 */
	public void setTouchCallBack(CustomButtonTouch touchCallBack)
	{
		mTouchCallBack = touchCallBack;
	}

}
