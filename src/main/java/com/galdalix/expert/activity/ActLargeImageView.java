/*
 * Full-screen viewer for one image whose name comes in the "img` extra. If `FileUtils.isFileExist`
 * reports the file present, the image is decoded from `FileUtils.SDPATH` plus the name plus
 * ".jpg". Otherwise `MyAsyncTaskShowImg` downloads it from `F.imgUrl`, showing a percentage,
 * decodes it and saves it through `FileUtils.saveBitmap`. Both paths size the `DragImageView` to
 * the full screen width, with the height kept in proportion and equal top and bottom margins to
 * centre it. Tapping the image or the back button closes the screen, and `onPause` cancels a
 * download still running.
 */
package com.galdalix.expert.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.utils.FileUtil;
import com.galdalix.expert.utils.ScreenUtils;
import com.galdalix.expert.widget.DragImageView;
import com.galdalix.expert.widget.picture.FileUtils;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ActLargeImageView extends MActivity {

	@ViewInject(R.id.famous_doc_write_charts_headview)
	private XItemHeadLayout famous_doc_write_charts_headview;

	@ViewInject(R.id.progress)
	private ProgressBar mProgressBar;

	@ViewInject(R.id.mTextprogress)
	private TextView mTextProgress;

	private final static int LOAD_PIC_SUCCESS = 0;
	/**
	 * Held so `onPause` can cancel the task and `doInBackground` can poll `isCancelled` on each
	 * chunk.
	 */
	private MyAsyncTaskShowImg mTask;

	private DragImageView pis_show;

	private int window_width, window_height;// 控件宽度，高度

	/**
	 * Stays 0 until the first layout pass reads the status bar height, so 0 also means "screen
	 * size not yet passed to the view".
	 */
	private int state_height;// 状态栏的高度

	private ViewTreeObserver viewTreeObserver;

	private Bitmap bitmap = null;

	private String filePath = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_picture_show);
		ViewUtils.inject(this);
		initView();
	};

	private void initView() {
		try {
			// The same value serves as the local file name and as the last part of the download
			// URL.
			filePath = getIntent().getStringExtra("img");
		} catch (Exception e) {
			e.printStackTrace();
		}

		famous_doc_write_charts_headview.setTitle("查看大图");
		famous_doc_write_charts_headview.setBackClick(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		WindowManager manager = getWindowManager();
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();
		pis_show = (DragImageView) findViewById(R.id.pic_show);
		pis_show.setmActivity(this);
		viewTreeObserver = pis_show.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Global layout fires on every layout pass; this guard runs the size setup once a
				// nonzero top is read, and repeats it on each pass while the top is still 0.
				if (state_height == 0) {
					// 获取状况栏高度
					Rect frame = new Rect();
					getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
					state_height = frame.top;
					// The drag view gets the display height minus the status bar as its usable
					// height.
					pis_show.setScreen_H(window_height - state_height);
					pis_show.setScreen_W(window_width);
				}

			}
		});

		pis_show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		try {
			if (FileUtils.isFileExist(filePath)) {
				Log.d("exist ", " exist");
				mTextProgress.setVisibility(View.GONE);
				// Decodes from `SDPATH` plus the name plus ".jpg"; a null result makes `getWidth`
				// throw, and the outer catch absorbs that.
				Bitmap result = BitmapFactory.decodeFile(FileUtils.SDPATH + filePath + ".jpg");
				int s_width = new ScreenUtils(this).getScreenWidth();
				int s_height = new ScreenUtils(this).getScreenHeight();
				int p_width = result.getWidth();
				int p_height = result.getHeight();
				// Height that keeps the aspect ratio at full screen width. For a 1080x1920 screen
				// and an 800x600 image: 1080*600/800 = 810, giving margins of (1920-810)/2 = 555
				// above and below.
				int p_crop = (int) ((s_width * p_height) * 1.0 / p_width);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(s_width,
						(int) ((s_width * p_height) * 1.0 / p_width));
				params.setMargins(0, (s_height - p_crop) / 2, 0, (s_height - p_crop) / 2);
				pis_show.setLayoutParams(params);
				pis_show.setImageBitmap(result);

			} else {
				mTask = new MyAsyncTaskShowImg();
				mTask.execute(F.imgUrl + "download/" + filePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class MyAsyncTaskShowImg extends AsyncTask<String, Integer, Bitmap> {
		/**
		 * Fixed name in app-private storage; `MODE_PRIVATE` replaces the file on each download, so
		 * only the latest image is kept there.
		 */
		private String mFileName = "temp_pic";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressBar.setVisibility(View.VISIBLE);
			mTextProgress.setText("0%");
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			String mImgUrl = params[0];
			Bitmap mBitmap = null;
			HttpURLConnection connection = null;
			InputStream is = null;
			OutputStream out = null;
			try {
				URL url = new URL(mImgUrl);
				connection = (HttpURLConnection) url.openConnection();
				connection.setDoInput(true);
				connection.setDoOutput(false);
				connection.setConnectTimeout(10 * 1000);
				is = connection.getInputStream();
				out = openFileOutput(mFileName, Context.MODE_PRIVATE);// 此类方法还有其它重载
				byte[] data = new byte[1024];
				int len = 0;
				long current = 0;
				// -1 when the server sends no length, in which case no progress is published and
				// the text stays at "0%".
				long totalSize = connection.getContentLength();// 得到长度
				int progress = 0;
				while (!mTask.isCancelled() && (len = is.read(data)) != -1) {
					current += len;
					if (totalSize > 0) {
						// Integer percentage of bytes received so far; for example, 51200 of
						// 204800 bytes gives 25.
						progress = (int) (current / (float) totalSize * 100);
						publishProgress(progress);// 给onProgressUpdate传参数为获取到的进度值
					}
					out.write(data, 0, len);
				}
				// 得到bitmap对象
				mBitmap = BitmapFactory.decodeFile(getFileStreamPath(mFileName).getAbsolutePath());
				Log.d("file", getFileStreamPath(mFileName).getAbsolutePath());
				connection.disconnect();
				is.close();
				out.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
				FileUtil.closeIO(is);
				FileUtil.closeIO(out);
			}
			return mBitmap;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			mTextProgress.setText(values[0] + "%");
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			mProgressBar.setVisibility(View.GONE);
			mTextProgress.setVisibility(View.GONE);
			try {
				int s_width = new ScreenUtils(ActLargeImageView.this).getScreenWidth();
				int s_height = new ScreenUtils(ActLargeImageView.this).getScreenHeight();
				int p_width = result.getWidth();
				int p_height = result.getHeight();
				int p_crop = (int) ((s_width * p_height) * 1.0 / p_width);

				Log.d("s_width ", "s_width " + s_width);
				Log.d("s_height ", "s_height " + s_height);
				Log.d("p_width ", "p_width " + p_width);
				Log.d("p_height ", "p_height " + p_height);
				Log.d("p_crop ", "p_crop " + p_crop);
				Log.d("(s_height - p_crop) ", "(s_height - p_crop) " + ((s_height - p_crop) / 2));

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(s_width,
						(int) ((s_width * p_height) * 1.0 / p_width));
				params.setMargins(0, (s_height - p_crop) / 2, 0, (s_height - p_crop) / 2);
				pis_show.setLayoutParams(params);
				pis_show.setImageBitmap(result);
				// Saved under the part of the name after its first "/", so the next open can find
				// it in local storage.
				FileUtils.saveBitmap(result, getPicName(filePath));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancels only a running task; `cancel(true)` interrupts the thread, and the read loop
		// also stops on `isCancelled`.
		if (mTask != null && mTask.getStatus() == AsyncTask.Status.RUNNING) {
			mTask.cancel(true);
		}
	}

	private String getPicName(String uuid) {
		// Returns the second "/"-separated segment, e.g. "a/b" gives "b". A name with no "/" or a
		// null name throws, is caught, and returns "error".
		String s = "error";
		try {
			String[] picStrings = uuid.split("/");
			Log.d("name ", picStrings[1]);
			s = picStrings[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
}
