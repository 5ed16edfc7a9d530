/*
 * A Fragment that shows one image, taken either from a numeric resource id or from a network
 * address, with a download button that asks for storage permission and then saves the bitmap on a
 * background thread. When the "from" argument is "IM", it also runs QR analysis on the loaded
 * bitmap, and a long press opens a bottom dialog with save and QR actions. QR results pass through
 * handleQrResults. A single http text is returned to the host activity, which then finishes. Any
 * other single text, or several codes, opens MoreAnalyseQRCodeResultActivity, and an OK result
 * from that page is passed back the same way. Saves from the button and from the dialog each track
 * their own status.
 */
package me.nereo.multi_image_selector.photoview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.base.util.ImageLoaderUtil;
import com.common.base.util.StringUtil;
import com.common.base.view.widget.alert.AlertDialogHelper;
import com.galbetra.android.lib.util.BitmapUtil;
import com.galbetra.android.lib.util.ThreadUtil;
import com.galbetra.android.lib.util.ToastUtil;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionHelper;
import com.google.zxing.Result;
import com.mylhyl.zxing.scanner.analyse_qrcode.QrCodeAnalyser;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MoreAnalyseQRCodeResultActivity;
import me.nereo.multi_image_selector.R;

public class ImageDetailFragment extends Fragment implements QrCodeAnalyser.OnAnalyseListener, AlertDialogHelper.OnActionListener {
	/**
	 * Holds either an address or a decimal resource id, depending on isNetImage.
	 */
	private String imageUrl;
	private String source;
	private ImageView imageView;
	/** 是否是网络图片, 默认为false */
	private boolean isNetImage;


	/**
	 * Reports back to this fragment through onQrCodesAnalysed and onQrTextScanned.
	 */
	private QrCodeAnalyser qrScanner;
	/**
	 * Stays null until analysis finishes, and is never filled when the source is not "IM".
	 */
	private Result[] qrCodes;//二维码集合
	private FrameLayout downloadButton;//下载按钮
	private FrameLayout analyseButton;//扫码按钮
	/**
	 * 从多二维码选择页面打开二维码结果页面的请求code
	 */
	private int requestCode = 103;

	/**
	 * 对话框中保存图片的状态：0未保存，1保存中，2已保存
	 */
	private int dialogSaveStatus = 0;

	/**
	 * 保存图片的状态：0未保存，1保存中，2已保存
	 */
	private int saveStatus = 0;

	/**
	 * 保存图片回调
	 * @param path 保存的文件地址
	 */
	private void onSaveResult(String path){
		// An empty path from BitmapUtil means the save failed. The status goes back to 0 so the
		// user can try again.
		if(TextUtils.isEmpty(path)){
			ToastUtil.show("图片保存出错了");
			saveStatus = 0;
		}else{
			ToastUtil.show("图片已经保存至"+path);
			saveStatus = 2;
		}
	}

	private void saveBitmap(Bitmap bitmap){
		// Called on a background thread. The fragment may be detached by then, so the save is
		// skipped when there is no activity.
		Activity activity = getActivity();
		if(activity == null){
			return;
		}
		String path = BitmapUtil.saveBitmap(bitmap,activity);
		// The toast and the status change are posted to the UI thread.
		activity.runOnUiThread(()->{
			onSaveResult(path);
		});

	}

	public static ImageDetailFragment newInstance(String imageUrl,String source,boolean isNet) {
		final ImageDetailFragment f = new ImageDetailFragment();
		Bundle args = new Bundle();
		// These keys are read back in onCreate.
		args.putString("url", imageUrl);
		args.putString("from", source);
		args.putBoolean("isNet",isNet);
		f.setArguments(args);
		return f;
	}

	/**
	 * 保存图片
	 */
	private void saveImage(Bitmap bitmap){
		// The status moves 0→1→2, or back to 0 on failure. Only state 0 starts a save, so repeated
		// taps during a save do not start a second write.
		if(saveStatus == 0){//未保存
			saveStatus = 1;
			ToastUtil.show("图片正在保存中，请稍后");
			ThreadUtil.runInBackground(()->{
				saveBitmap(bitmap);
			});
		}else if(saveStatus == 1){
			ToastUtil.show("图片正在保存中，请稍后");
		}else if(saveStatus == 2){
			ToastUtil.show("图片已保存");
		}
	}


	/**
	 * 显示图片保存对话框
	 */
	private void showSaveDialog(){
		//使用AlertDialog创建自定义对话框
		View  alertDialog = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_image_detail_dialog_layout, null);
		Dialog dialog = new AlertDialog.Builder(getActivity()).setView(alertDialog).create();
		LinearLayout dialogAnalyse = alertDialog.findViewById(R.id.lly_analyse_qr_code);//二维码分析布局
		// The analysis row is wired only when at least one code was found; otherwise it is hidden.
		if(qrCodes != null && qrCodes.length>0){
			dialogAnalyse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleQrResults(qrCodes);
				}
			});
		}else{
			dialogAnalyse.setVisibility(View.GONE);
		}
		LinearLayout download = alertDialog.findViewById(R.id.lly_download_img);
		download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bitmap is fetched again through the image loader rather than read from
				// imageView.
				ImageLoaderUtil.loadBitmap(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
						// Uses dialogSaveStatus rather than saveStatus, so a save from the
						// download button does not block a save from the dialog, and the reverse.
						if (dialogSaveStatus == 0) {//未保存
							dialogSaveStatus = 1;
							ToastUtil.show("图片正在保存中，请稍后");
							ThreadUtil.runInBackground(() -> {
								saveInBackground(bitmap,dialog);
							});
						} else if (dialogSaveStatus == 1) {
							ToastUtil.show("图片正在保存中，请稍后");
						} else if (dialogSaveStatus == 2) {
							ToastUtil.show("图片已保存");
						}
					}

					private void saveInBackground(Bitmap bitmap,Dialog dialog) {
						Activity activity = getActivity();
						if(activity == null){
							return;
						}
						String path = BitmapUtil.saveBitmap(bitmap,activity);
						activity.runOnUiThread(()->{
							onSaved(path,dialog);
						});
					}

					// Runs on the UI thread after either outcome and closes the dialog in both
					// cases.
					private void onSaved(String path,Dialog dialog){
						if (TextUtils.isEmpty(path)) {
							ToastUtil.show("图片保存出错了");
							dialogSaveStatus = 0;
						} else {
							ToastUtil.show("图片已经保存至" + path);
							dialogSaveStatus = 2;
						}
						//关闭对话框
						Activity activity = getActivity();
						// Skips the dismiss when the activity is finishing or gone, or when the
						// dialog is already closed.
						if(activity != null && !activity.isFinishing() && dialog != null && dialog.isShowing()){
							dialog.dismiss();
						}

					}

				});
			}
		});
		TextView cancel = alertDialog.findViewById(R.id.tv_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ImageLoaderUtil.loadBitmap(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
						dialog.dismiss();
					}
				});
			}
		});

		dialog.setCanceledOnTouchOutside(true);
		// The window is adjusted after show(): it is anchored to the bottom, its default
		// background is removed and its width is set to the display width.
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setBackgroundDrawable(null);
		//获取屏幕的宽高
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		//获取对话框当前的参数值
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.width = display.getWidth(); //宽度设置为屏幕宽度
		dialog.getWindow().setAttributes(p);

	}

	@Override
	public void onQrTextScanned(String qrText) {
		//结束当前页面，返回二维码数据
		Intent intent = new Intent();
		// Uses the same extra key as the single-URL case in handleQrResults.
		intent.putExtra("QRCode_URL", qrText);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void onActionSelected(String action) {

	}

	@Override
	public void onQrCodesAnalysed(Result[] codes) {
		// Stored for both the analyse button and the dialog. The button is shown only when at
		// least one code was found.
		qrCodes = codes;
		if(qrCodes.length>0){
			analyseButton.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * 处理二维码扫描结果
	 */
	public void handleQrResults(Result[] codes) {
		if(codes == null){
			return;
		}
		int length = codes.length;
		if(length<=0){
			return;
		}
		if(length == 1){
			String qrCodeStr = codes[0].getText();
			// An empty text does nothing.
			if(!StringUtil.isEmpty(qrCodeStr)){
				// A leading U+FEFF byte order mark is stripped. replace removes every occurrence,
				// not only the first.
				if(qrCodeStr.startsWith("\uFEFF")){
					qrCodeStr = qrCodeStr.replace("\uFEFF","");
				}
				//已可以识别，判断是否是网址
				if(qrCodeStr.startsWith("http") || qrCodeStr.startsWith("https")){//说明是url地址
					Intent intent = new Intent();
					intent.putExtra("QRCode_URL", qrCodeStr);
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
				}else{
					//显示自定义页面
					Intent moreAnalyseResultIntent = new Intent(getActivity(), MoreAnalyseQRCodeResultActivity.class);
					// A single non-URL text travels as "result", while several codes travel as the
					// "results" list.
					moreAnalyseResultIntent.putExtra("result", qrCodeStr);
					startActivityForResult(moreAnalyseResultIntent,
							requestCode);

				}

			}

		}else{
			ArrayList<String> values = new ArrayList<>();
			// The texts are collected in the order of the codes, with no de-duplication.
			for (Result code : codes) {
				values.add(code.getText());
			}
			Intent moreAnalyseResultIntent = new Intent(getActivity(), MoreAnalyseQRCodeResultActivity.class);
			moreAnalyseResultIntent.putStringArrayListExtra("results",values);
			startActivityForResult(moreAnalyseResultIntent,
					requestCode);
		}
	}

	/**
	 * Whatever the request code, an OK result's data is passed on as OK and the host is finished;
	 * other results leave this page open.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		//结束当前页面，返回结果数据
		getActivity().setResult(Activity.RESULT_OK, data);
		getActivity().finish();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		qrScanner = new QrCodeAnalyser(getActivity(),this);
		// Without arguments, the url is null, the source is "" and isNet is false. The resource
		// branch in onCreateView then loads nothing.
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
		source = getArguments() != null ? getArguments().getString("from") : "";
		isNetImage = getArguments() != null ? getArguments().getBoolean("isNet") : false;
		if (savedInstanceState != null) {
			savedInstanceState.remove("Android:support:fragments");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
		downloadButton = v.findViewById(R.id.image_download);
		analyseButton = v.findViewById(R.id.image_analyse_qr_Code);
		imageView = v.findViewById(R.id.image);
		if(!isNetImage){
			if(imageUrl != null){
				// A local image must have its id stored as a decimal string; otherwise parseInt
				// throws.
				int res = Integer.parseInt(imageUrl);
				ImageLoaderUtil.loadResource(getContext(), res,imageView);
			}
		}else{
			ImageLoaderUtil.displayImage(getContext(),imageUrl,imageView);
		}

		// Only the "IM" source gets QR analysis and the long-press dialog. The download and
		// analyse buttons below are wired for every source.
		if("IM".equals(source)){//IM来的需要支持保存、分析二维码
			ImageLoaderUtil.loadBitmap(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
				@Override
				public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
					if(bitmap != null){
						// The result arrives later in onQrCodesAnalysed.
						qrScanner.analyse(bitmap);
					}
				}
			});
			imageView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					//显示保存图片、识别二维码对话框
					showSaveDialog();
					// Returning false reports the long click as not consumed.
					return false;
				}
			});

		}

		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//申请权限
				PermissionHelper.requestStorage(getActivity(), new PermissionCallback() {
					@Override
					public void onCancel() {
						super.onCancel();
					}

					@Override
					public void onGranted() {
						// The bitmap is loaded and saved only after storage permission is granted.
						// Cancel and settings fall through to the callback's defaults.
						ImageLoaderUtil.loadBitmap(getContext(), imageUrl, new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
								saveImage(bitmap);
							}
						});

					}

					@Override
					public void onToSetting(Activity activity) {
						super.onToSetting(activity);
					}
				});
			}
		});
		analyseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// qrCodes may still be null here, and handleQrResults returns at once in that
				// case.
				handleQrResults(qrCodes);
			}
		});


		return v;
	}

	@Override
	public int getPreviewMode() {
		return 0;
	}
}
