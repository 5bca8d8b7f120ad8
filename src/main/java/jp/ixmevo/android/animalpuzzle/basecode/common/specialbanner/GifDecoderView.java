package jp.ixmevo.android.animalpuzzle.basecode.common.specialbanner;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import jp.ixmevo.android.animalpuzzle.basecode.common.CustomLog;

/********************************************************************************
 * Image view of an animated GIF banner
 *******************************************************************************/
public class GifDecoderView extends ImageView {

	/**
	 * The decoded animation; null when the stream held no animated image.
	 */
	private AnimatedImageDrawable mGif;

	/**
	 * Decodes the whole stream and shows it; the listener is told onSuccess once an animated
	 * image is decoded.
	 */
	public GifDecoderView(Context context, InputStream stream,
			SpecialBannerAds.OnBannerDismissListener listener) {
		super(context);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int count; (count = stream.read(buffer)) > 0;) {
				bytes.write(buffer, 0, count);
			}
			Drawable image = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer
					.wrap(bytes.toByteArray())));
			setImageDrawable(image);
			if (image instanceof AnimatedImageDrawable) {
				mGif = (AnimatedImageDrawable) image;
				listener.onSuccess();
			}
		} catch (IOException e) {
			CustomLog.showLog("GifDecoderView", "cannot decode: " + e);
		}
	}

	public boolean isGifImage() {
		return mGif != null;
	}

	public void resumeRendering() {
		if (mGif != null) {
			mGif.start();
		}
	}

	public void stopRendering() {
		if (mGif != null) {
			mGif.stop();
		}
	}
}
