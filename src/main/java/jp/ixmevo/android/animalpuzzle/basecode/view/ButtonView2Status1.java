package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Custom button:
 * - ButtonView's width & height is ragefull following image's width & height
 * - If colickcked to transparent pixle, button's state don't change
 * 
 */
public class ButtonView2Status1 extends View
{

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
	protected Bitmap swheel;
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
	public ButtonView2Status1(Context context, float x, float y, float height, float width, Bitmap image,
			Bitmap swheel)
	{
		super(context);
		this.x = x;
		this.y = y;
		this.height = height;
		this.width = width;
		touched = false;
		stopDraw = false;
		this.image = image;
		this.swheel = swheel;
		mContext = context;
		resetLayout();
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
				canvas.drawBitmap(swheel, 0, 0, null);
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
		if ((parmX >= x) && (parmX <= (x + width)))
		{
			// The x range includes both edges, but the y range excludes the top and bottom edges.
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

}
