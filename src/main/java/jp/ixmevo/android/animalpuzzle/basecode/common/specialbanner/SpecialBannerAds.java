/*
 * A full-screen layout that shows one downloaded banner with a close button above it. Loading is a
 * two-step chain of StatusHolder entries: READXML fetches a key/value map into data, then PARSEGIF
 * opens the stream named by its "banner" key and reads the "gif" flag into mIsGif. Each step runs
 * in a new ReadXMLTask; only a READXML success posts to mTaskEndHandler, which runs the next
 * queued step. On the UI thread the PARSEGIF result becomes a GifDecoderView (flag 1) or an
 * ImageView with a bitmap (flag 0). Tapping the banner opens data's "url"; the close button calls
 * onDismiss.
 */
package jp.ixmevo.android.animalpuzzle.basecode.common.specialbanner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renlerio.android.hozukipuzzle.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

import jp.co.cabeat.game.selection.view.GifMovieView;
import jp.ixmevo.android.animalpuzzle.basecode.common.Common;

/********************************************************************************
 * Special banner ad view
 *******************************************************************************/
public class SpecialBannerAds extends RelativeLayout {
	/**
	 * Used only when mIsGif is 0; getWidthOfBanner and the click path depend on which of the two
	 * views was built.
	 */
	private ImageView mImage;
	/**
	 * Stays 0 until PARSEGIF runs; after that it is the parsed "gif" value, or -1 when the key is
	 * missing.
	 */
	private int mIsGif;
	private ImageView crossImageView;
	private GifDecoderView banner;
	private GifMovieView banner1;
	private Context mContext;
	private OnBannerDismissListener mListener;
	/**
	 * Filled by the READXML step on a background thread and read by PARSEGIF and by the banner
	 * click.
	 */
	private HashMap<String, String> data;

	private String _bannerURL;
	private boolean isLoadingDone = false;

	ReadXMLTask mReadTask;
	LinkedList<StatusHolder> mTaskQueue;

	/**
	 * A layout-inflation constructor: it does not call init, so no close button is built and no
	 * loading starts.
	 */
	public SpecialBannerAds(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SpecialBannerAds(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * The only constructor that stores the listener and the URL and starts loading through init.
	 */
	public SpecialBannerAds(Context context, OnBannerDismissListener listener,
			String banner_url) {
		super(context);
		mContext = context;
		setListener(listener);
		_bannerURL = banner_url;

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		param.setMargins(0, 0, 0, 0);
		setLayoutParams(param);

		init();
	}

	public void setListener(OnBannerDismissListener listener) {
		mListener = listener;
	}

	/**
	 * The cross image must exist before it is added; loading only runs later through the handler,
	 * so banner views are added after it and then sent behind it.
	 */
	public void init() {
		createCrossImage();
		executeReadListTask();

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		addView(crossImageView, param);
	}

	/**
	 * Runs on the background thread via process; if the connection fails it reports onError(0)
	 * from that thread and returns null, and the PARSEGIF step goes on with that null stream.
	 */
	private InputStream getInputStream(String web) {
		InputStream input = null;
		try {
			URL url = new URL(web);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			input = connection.getInputStream();
		} catch (Exception e) {
			if (mListener != null) {
				mListener.onError(0);
			}
		}
		return input;
	}

	/**
	 * False uses INVISIBLE, so the button keeps its layout space.
	 */
	public void setInvisibleCrossImg(boolean show) {
		if (show) {
			crossImageView.setVisibility(View.VISIBLE);
		} else {
			crossImageView.setVisibility(View.INVISIBLE);
		}
	}

	private void createCrossImage() {
		crossImageView = new ImageView(getContext());
		crossImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (mListener != null) {
					mListener.onDismiss();
				}

			}
		});
		Drawable crossDrawable = getContext().getResources().getDrawable(
				R.drawable.banner_close);
		crossImageView.setImageDrawable(crossDrawable);
		crossImageView.setVisibility(View.VISIBLE);
	}

	/**
	 * Only the GIF view renders continuously, so a static image ignores stop and resume.
	 */
	public void stopLoading() {
		if (mIsGif == 1) {
			banner.stopRendering();
		}
	}

	public void resumeLoading() {
		if (mIsGif == 1) {
			banner.resumeRendering();
		}
	}

	public void destroy() {
	}

	public int getWidthOfBanner() {
		return (mIsGif == 1 ? banner.getDrawable().getIntrinsicWidth() : mImage
				.getDrawable().getIntrinsicWidth());
	}

	/**
	 * key picks the step in process, link is used only by READXML, and the stream is filled by
	 * PARSEGIF and closed in onPostExecute.
	 */
	static class StatusHolder {
		public static final int READXML = 0; // task
		public static final int PARSEGIF = 1; // task
		public static final int SIGNUP_TASK = 2; // task

		int key;
		String link;
		InputStream is;
		boolean loading = false;
	}

	View.OnClickListener onBannerClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			String url = data.get("url");
			Log.d("DevLog", "url : " + url);
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			SpecialBannerAds.this.mContext.startActivity(browserIntent);
		}
	};

	/**
	 * thread read XML
	 * 
	 */
	class ReadXMLTask extends AsyncTask<Void, Void, HashMap<String, String>> {

		/**
		 * Keeps the background exception so onPostExecute can rethrow it on the UI thread and
		 * report onError(1).
		 */
		private StatusHolder mHolder;
		private String mLink;
		private Exception mReason = null;

		public void setHolder(StatusHolder holder) {
			mHolder = holder;
		}

		public void setLink(String link) {
			mLink = link;
		}

		@Override
		public void onPreExecute() {

		}

		@Override
		public HashMap<String, String> doInBackground(Void... params) {
			try {

				return process(mHolder);
			} catch (Exception e) {
				mReason = e;
				isLoadingDone = false;
			}

			return null;
		}

		@Override
		public void onPostExecute(HashMap<String, String> result) {
			try {
				// A step that failed in the background ends the chain here.
				if (mReason != null) {
					throw mReason;
				}
				// Only a finished READXML posts the next step, so a failed READXML never reaches
				// PARSEGIF.
				if (mHolder.key == StatusHolder.READXML) {
					mTaskEndHandler.sendEmptyMessage(0);
				} else {
					LayoutParams param = new LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT);
					param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					param.addRule(RelativeLayout.CENTER_HORIZONTAL);
					// In the GIF path onSuccess is not called here; the listener is handed to
					// GifDecoderView. In the static path it is called after the view is added.
					if (mIsGif == 1) {
						banner = new GifDecoderView(mContext, mHolder.is,
								mListener);
						// Rendering starts before the isGifImage check, so a non-GIF stream is
						// rejected only after this call.
						banner.resumeRendering();// render image
						if (!banner.isGifImage()) {
							throw new Exception("cant loading image");
						}
						banner.setOnClickListener(onBannerClick);
					} else if (mIsGif == 0) {
						mImage = new ImageView(mContext);
						Bitmap img = BitmapFactory.decodeStream(mHolder.is);
						if (img == null) {
							throw new Exception("cant loading image");
						}
						mImage.setImageBitmap(img);

						mImage.setOnClickListener(onBannerClick);
					} else {
						throw new Exception("cant loading image");
					}

					if (mIsGif == 1) {
						banner.setLayoutParams(param);
						addView(banner);
					} else {
						mImage.setLayoutParams(param);
						addView(mImage);
						if (mListener != null) {
							mListener.onSuccess();
						}
					}
					isLoadingDone = true;
					// The banner was added after the close button, so without this the banner
					// would cover it.
					bringChildToFront(crossImageView);

				}
			} catch (Exception e) {
				// Any failure in this step, whether a rethrown background error, an undecodable
				// image or an unknown flag, is reported as onError(1).
				if (mListener != null) {
					mListener.onError(1);
					isLoadingDone = false;
				}
			} finally {
				// The image has been read in full (or not at all), so its connection is let go.
				if (mHolder.is != null) {
					try {
						mHolder.is.close();
					} catch (IOException e) {
					}
				}
			}
		}

		@Override
		protected void onCancelled() {

			if (mListener != null) {
				mListener.onError(1);
				isLoadingDone = false;
			}
		}

		/**
		 * READXML stores the parsed map in data and returns it. PARSEGIF opens the stream and sets
		 * mIsGif: "1" gives 1, a missing key gives -1, and onPostExecute rejects -1. A non-numeric
		 * flag makes parseInt throw, which doInBackground records.
		 */
		HashMap<String, String> process(StatusHolder holder) throws Exception {

			switch (holder.key) {
			case StatusHolder.READXML:
				data = Common.getXMLContentOfSpecialBanner(holder.link);
				return data;
			case StatusHolder.PARSEGIF:
				holder.is = getInputStream(data.get("banner"));
				if (data.containsKey("gif")) {
					mIsGif = Integer.parseInt(data.get("gif"));
				} else {
					mIsGif = -1;
				}
			// The fall-through from PARSEGIF only breaks, and every case except READXML returns an
			// empty map.
			default:
				break;
			}
			return new HashMap<String, String>();
		}

	}

	/**
	 * Created when the view is built, so it handles messages on that thread's looper; each message
	 * polls exactly one holder, and an empty queue ends the chain.
	 */
	final Handler mTaskEndHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			StatusHolder next = getQueue().poll();
			if (next != null) {
				executeReadTask(next);
			}
		}
	};

	private boolean isLoading(StatusHolder status) {
		return status.loading;
	}

	private Queue<StatusHolder> getQueue() {
		if (mTaskQueue == null) {
			mTaskQueue = new LinkedList<StatusHolder>();
		}
		return mTaskQueue;
	}

	private synchronized void clearQueue() {
		getQueue().clear();
	}

	private synchronized boolean isQueueEmpty() {
		return mTaskQueue.isEmpty();
	}

	/**
	 * The order matters: PARSEGIF reads data that READXML fills. The queue is cleared first, so a
	 * second call restarts from READXML.
	 */
	private synchronized void executeReadListTask() {
		clearQueue();

		StatusHolder mReadHolder = new StatusHolder();
		mReadHolder.key = StatusHolder.READXML;
		mReadHolder.link = _bannerURL;

		StatusHolder mParseHolder = new StatusHolder();
		mParseHolder.key = StatusHolder.PARSEGIF;

		getQueue().offer(mReadHolder);
		getQueue().offer(mParseHolder);
		mTaskEndHandler.sendEmptyMessage(0);
	}

	/**
	 * A new task is created for each holder because an AsyncTask instance can be executed only
	 * once.
	 */
	private void executeReadTask(StatusHolder holder) {
		if (isLoading(holder)) {
			Log.d("TaskLog", "task " + holder.key + " is running ");
			return;
		}
		mReadTask = new ReadXMLTask();
		mReadTask.setHolder(holder);
		mReadTask.execute();
	}

	/**
	 * Codes seen here: 0 when the image connection fails to open, 1 when a step fails in
	 * onPostExecute or the task is cancelled.
	 */
	public interface OnBannerDismissListener {
		public void onError(int code);

		public void onDismiss();

		public void onSuccess();
	}

}
