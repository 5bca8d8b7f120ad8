package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.CustomLog;

/**
 * Custom button with a centered text title:
 * - ButtonView's width & height is ragefull following image's width & height
 * 
 */
public class ButtonViewMultiLanguage extends View implements View.OnTouchListener
{
	/**
	 * - mTouchCallBack: custom button's event
	 */
	protected CustomButtonMultiStrTouch mTouchCallBack;
	/**
	 * - image: the image of custom button in normal state
	 * - imageTouched: the image of custom button in touched state
	 */
	protected Bitmap image;
	protected Bitmap imageTouched;
	/**
	 * - rect: the rectangle to restrict area for touch event
	 */
	protected Rect rect;


	protected Context mContext;
	private RelativeLayout.LayoutParams lp = null;

	public boolean stopDraw = false;

	private float x;
	private float y;
	private float width;
	private float height;
	protected boolean touched;
	protected String txtTitle;

	/**
	 * Registers itself as the touch listener. No action runs on release until setTouchCallBack
	 * supplies a callback.
	 */
	public ButtonViewMultiLanguage(Context context, float x, float y, float height, float width, Bitmap image,
			Bitmap imageTouched, String title)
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
		this.txtTitle = title;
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
			Paint textpaint = new Paint();
			textpaint.setColor(Color.BLACK);
			// Text size scales with Config.ratioX, e.g. a ratio of 1.5 gives 67.5px.
			textpaint.setTextSize(45*Config.ratioX);
			textpaint.setAntiAlias(true);
			textpaint.setTypeface(Config.fontRanking);
			Rect bounds = new Rect();
			textpaint.setTextAlign(Paint.Align.CENTER);
			// txtTitle must not be null, because length() is called on it on every draw.
			textpaint.getTextBounds(txtTitle, 0, txtTitle.length(), bounds);

			if (touched)
			{
				canvas.drawBitmap(imageTouched, 0, 0, null);
			}
			else
			{
				canvas.drawBitmap(image, 0, 0, null);
			}
			// With CENTER alignment the x value is the text's midpoint. The baseline (imageHeight
			// + textHeight)/2 centres the glyph bounds vertically, e.g. 100 and 40 give 70. Sizes
			// come from image even when imageTouched is shown.
			canvas.drawText(txtTitle, image.getWidth()/2, (image.getHeight() + bounds.height())/2, textpaint);
		}
	}

	/**
	 * get the status of touched custom button
	 * 
	 * @return
	 */
	public boolean getTouched()
	{
		return touched;
	}

	/**
	 * set the status of touched custom button for painting
	 * 
	 * @param touched
	 */
	public void setTouched(boolean touched)
	{
		this.touched = touched;
		invalidate();
	}

	/**
	 * check whether a point lies inside the custom button's area
	 * 
	 * @param parmX
	 * @param parmY
	 * @return
	 */
	public boolean isOnSize(float parmX, float parmY)
	{
		boolean returnVal = false;

		// This is a plain rectangle test, so touches on transparent pixels count as hits.
		if ((parmX >= x) && (parmX <= (x + width)))
		{
			if ((parmY > y) && (parmY < (y + height)))
			{
				returnVal = true;
			}
		}
		return returnVal;
	}

	/**
	 * set screen layout for custom button
	 */
	private void resetLayout()
	{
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

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		int pointerIndex = event.getActionIndex();
		int pointerId = event.getPointerId(pointerIndex);
		event.getActionMasked();

		CustomLog.showLog("ButtonView2Status", "Action " + event.getAction());
		// Masking strips the pointer index. POINTER_DOWN and POINTER_UP then fall to default and
		// leave the state unchanged.
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				// The rect is captured in parent coordinates on DOWN. Later events add the view's
				// left and top to their view-local x and y, e.g. left 50 and getX 10 give 60.
				rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
				CustomLog.showLog("ButtonView2Status", "Action Down " + pointerId);
				CustomLog.showLog("ButtonView2Status", "Coordinates " + event.getX() + " " + event.getY());
				touched = true;
				break;

			case MotionEvent.ACTION_MOVE:
				CustomLog.showLog("ButtonView2Status", "Coordinates " + event.getX() + " " + event.getY());

				// Relies on an earlier ACTION_DOWN having set rect.
				if (!rect.contains(v.getLeft() + (int)event.getX(), v.getTop() + (int)event.getY()))
				{
					CustomLog.showLog("ButtonView2Status", "Action move_out " + pointerId);
					touched = false;
					CustomLog.showLog("ButtonView2Status", "move out");
				}
				else
				{
					CustomLog.showLog("ButtonView2Status", "Action move_in " + pointerId);
					touched = true;
				}
				break;

			case MotionEvent.ACTION_UP:
				CustomLog.showLog("ButtonView2Status", "Action UP " + pointerId);
				CustomLog.showLog("ButtonView2Status", "Coordinates " + event.getX() + " " + event.getY());

				// Cleared before the callback, so a release always restores the normal image. The
				// action fires only if the finger is lifted inside the rect.
				touched = false;
				// If button is touch up in side of parent's layout
				if (rect.contains(v.getLeft() + (int)event.getX(), v.getTop() + (int)event.getY()))
				{
					// invoke touch callback
					if (mTouchCallBack != null)
					{
						mTouchCallBack.onCustomTouch(v, event);
					}
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				touched = false;
				break;

			default:
				break;
		}
		// Redraws after every event so the image follows touched.
		invalidate();
		// Consuming DOWN keeps MOVE and UP events coming to this view.
		return true;
	}

	/**
	 * - define custom button touch event
	 *
	 */
	public interface CustomButtonMultiStrTouch
	{
		public void onCustomTouch(View v, MotionEvent event);
	}
	
	/**
	 * set the custom button's touch event
	 * 
	 * @param touchCallBack
	 */
	public void setTouchCallBack(CustomButtonMultiStrTouch touchCallBack)
	{
		mTouchCallBack = touchCallBack;
	}
	

}
