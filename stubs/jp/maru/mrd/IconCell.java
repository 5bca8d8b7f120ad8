package jp.maru.mrd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the icon-ad SDK's icon cell: an empty view, since no icon is loaded.
 */
public class IconCell extends View {

	public IconCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * No title is shown, so the colour is not used.
	 */
	public void setTitleColor(int color) {
	}

	/**
	 * The loader fills no cell, so nothing is registered.
	 */
	public void addToIconLoader(IconLoader<?> loader) {
	}
}
