/*
 * Shows a document opened by route. Images go to a separate preview screen, PDFs are rendered in
 * an embedded PdfFragment, and other types are offered to an external app. A non-empty path is
 * resolved to a cached local file. Otherwise the URL is downloaded through DocDetailViewModel,
 * whose LiveData fields drive progress, file size, prompts, errors and the finished file through
 * observeViewModel. The cancelled, loaded and unsupported flags are shared by the click handler,
 * the download callbacks and goBack. They decide whether late results are ignored, whether leaving
 * cancels the download, and what the reload button does. PdfFragment reports load failures back
 * over EventBus.
 */
package com.galdalix.expert.others.doc;

import router.Route;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.ViewModelProvider;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.base.base.BaseFragment;
import com.common.base.event.DocErrorEvent;
import com.common.base.event.WebReloadEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.AnimUtils;
import com.galbetra.android.lib.util.file.FileTypeUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.view.ViewUtils;
import com.galdalix.expert.others.R;
import com.galdalix.expert.others.databinding.OthersActivityDocBinding;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route("doc/detail")
public class DocDetailActivity extends BaseBindingActivity<OthersActivityDocBinding, DocDetailViewModel> implements View.OnClickListener {

    /**
     * All of these are read from the launching intent in initView; fileType is derived from the
     * name extra, not from path or url.
     */
    private String fileType, path, name, url, isTrack;
    /**
     * file is the cached copy found through path; cachedFile is whatever was last passed to
     * showFile, including a downloaded file.
     */
    private File cachedFile, file;
    private BaseFragment fragment;


    /**
     * Becomes true when progress reaches the full length or a download succeeds; while it is
     * false, goBack cancels the download.
     */
    private boolean loaded = false;
    /**
     * Set by the cancel button so that late files and errors are ignored, and cleared when the
     * user starts the download again.
     */
    private boolean cancelled = false;
    /**
     * 文件类型不支持预览 标志位
     */
    private boolean unsupported = false;

    /**
     * Pixel width of the full progress track, read after layout; while it is 0, updateProgress
     * does nothing.
     */
    private int progressWidth;

    /**
     * Runs as a runnable posted to the track view, so the width is read after layout; the download
     * starts here, so progress can already be scaled when the first update arrives.
     */
    private void initProgressWidth() {
        if (null != binding.vProgressAll) {
            progressWidth = binding.vProgressAll.getWidth();
            //数据请求
            viewModel.startDownload(getContext(), url);
        }
    }

    /**
     * 设置文件大小显示
     */
    private void setFileSizeText(String placeholder, long size) {
        TextViewUtils.setText(binding.tvFileSize, String.format(placeholder, StringUtils.formatFileSize(size)));
    }

    private void showFile(File file) {
        // A file that arrives after the user cancelled is dropped.
        if (cancelled) {
            return;
        }
        cachedFile = file;
        // A null type is mapped to the default branch, because switching on a null String would
        // throw.
        switch (fileType == null ? "" : fileType) {
            case "PDF":
                fragment = PdfFragment.newInstance(name, file.getPath());
                this.addFragment(fragment);
                break;
            // Any type other than PDF turns the reload button into an open-with-another-app
            // action; unsupported tells onClick to open the file instead of downloading it again.
            default:
                binding.tvReload.setText(AppConfigStore.getInstance().getResString(R.string.open_with_other_app));
                binding.tvNoSupportFileType.setVisibility(View.VISIBLE);
                ViewUtils.showReloadButton(binding.rlProgerss, binding.tvReload);
                unsupported = true;
                break;
        }
    }

    /**
     * Fades the progress area in from transparent to opaque over 500 ms when a download is
     * restarted.
     */
    private void showProgressAnimation() {
        //显示进度条
        binding.rlProgerss.setVisibility(View.VISIBLE);
        //执行加载动画
        Animator alpha = AnimUtils.animateAlpha(binding.rlProgerss, 0.0f, 1.0f);
        alpha.setDuration(500);
        alpha.start();
    }

    /**
     * Uses the same 500 ms fade on the reload button after a cancel.
     */
    private void showReloadAnimation() {
        //显示'重新下载'按钮
        binding.tvReload.setVisibility(View.VISIBLE);
        //执行加载动画
        Animator alpha = AnimUtils.animateAlpha(binding.tvReload, 0.0f, 1.0f);
        alpha.setDuration(500);
        alpha.start();
    }

    /**
     * 打开图片预览界面
     */
    private void openImagePreview() {
        Intent intent = RouterHelper.resolve(this, "personalCenter/picture");
        intent.putExtra("EXTRA_IMAGE_URL", url);
        startActivity(intent);
    }

    private void checkTrack() {
        if (TextUtils.equals(isTrack, "true")) {

        }


    }

    /**
     * 获取图标资源
     */
    private @DrawableRes
    int getFileTypeIcon(String fileType) {
        // Checked first because a switch on a null String throws; null and any type other than
        // DOC, PDF, PPT or XLS get the unknown-file icon.
        if (fileType == null) {
            return R.drawable.others_doc_unknow;
        }
        switch (fileType) {

            case "DOC":
                return R.drawable.others_doc_word;
            case "PDF":
                return R.drawable.others_doc_pdf;
            case "PPT":
                return R.drawable.others_doc_ppt;
            case "XLS":
                return R.drawable.others_doc_execl;
            default:
                return R.drawable.others_doc_unknow;
        }
    }

    //##############Observe###############/
    public void updateProgress(HashMap<String, Long> progressBundle) {
        // These defaults survive a missing value: a null bundle or a missing key unboxes null and
        // throws NullPointerException, which is caught here. For a null bundle that leaves 0 of
        // 100, so onClick's updateProgress(null) shrinks the bar to zero width.
        long currentLength = 0;
        long contentLength = 100;
        try {
            currentLength = progressBundle.get("currentLength");
            contentLength = progressBundle.get("contentLength");
        } catch (NullPointerException e) {
            // 缺失的值保留默认值
        }

        // Skips the update before the track is measured, and avoids dividing by zero when the
        // content length is 0.
        if (progressWidth == 0 || contentLength == 0) {
            return;
        }

        // Computed in long arithmetic because the lengths are long; for example, a 300 px track at
        // 50 of 200 gives 300*50/200 = 75 px.
        int progress = (int) (progressWidth * currentLength / contentLength);
        ViewGroup.LayoutParams lp = binding.vProgress.getLayoutParams();
        lp.width = progress;
        binding.vProgress.setLayoutParams(lp);
        // Reaching the full length marks the file as loaded, so goBack no longer cancels the
        // download.
        if (currentLength == contentLength) {
            loaded = true;
        }
    }

    public void showError(String message) {
        // Errors from a download the user cancelled are not shown.
        if (cancelled) {
            return;
        }
        //显示错误提示文字
        binding.tvError.setVisibility(View.VISIBLE);
        TextViewUtils.setText(binding.tvError, message);
    }

    /**
     * 文件下载成功 提交文件
     */
    public void onDownloadSuccess(File file) {
        // A null result counts as a failure and starts a fresh download of the same URL instead of
        // showing an error.
        if (null == file) {
            LogUtils.error("Exception file is null");
            //出现异常
            viewModel.restartDownload(getContext(), url);
        } else {
            //文件类型的操作
            showFile(file);
            loaded = true;
            checkTrack();
            EventBus.getDefault().post(new WebReloadEvent());
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before any early return, so the unregister call in onDestroy always has a
        // registration to remove.
        EventBus.getDefault().register(this);
        path = getIntent().getStringExtra("path");
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");
        isTrack = getIntent().getStringExtra("isTrack");
        fileType = FileTypeUtils.getFileType(name);
        // Images never use this screen: the preview screen opens with the URL and this activity
        // finishes at once.
        if (FileTypeUtils.isImage(fileType)) {
            openImagePreview();
            finish();
            return;
        }
        int resId = getFileTypeIcon(fileType);
        binding.ivType.setImageResource(resId);
        TextViewUtils.setText(binding.tvName, name);
        setHeadTitle(name);

        binding.ivCancel.setOnClickListener(this);
        binding.tvReload.setOnClickListener(this);

        // A non-empty path means a local copy is expected; if getCachedFile returns null, nothing
        // is shown and no download starts.
        if (!StringUtils.isEmpty(path)) {
            file = FileUtils.getCachedFile(path, name, getContext());
            if (file != null) {
                showFileSize(file.length());
                showFile(file);
            }
        } else {
            // With neither a path nor a URL there is nothing to load, so only the error text is
            // shown.
            if (TextUtils.isEmpty(url)) {
                showError(AppConfigStore.getInstance().getResString(R.string.common_data_exception_url_is_null));
                return;
            }
            //初始化viewModel
            viewModel.prepare(getContext(), url);
            //初始化进度条宽度,用于计算进度
            binding.vProgressAll.post(this::initProgressWidth);
        }

    }

    /**
     * Turns the reload button into a click-to-download prompt; the observed value itself is not
     * used.
     */
    public void showDownloadPrompt(Object o) {
        ViewUtils.showReloadButton(binding.rlProgerss, binding.tvReload);
        binding.tvReload.setText(AppConfigStore.getInstance().getResString(R.string.click_download));
    }

    public void showFileSize(long fileSize) {
        String placeholder = AppConfigStore.getInstance().getResString(R.string.common_file_size_placeholder);
        // The text is applied on the UI thread; this method is called both from the fileSize
        // observer and directly from initView.
        runOnUiThread(() -> setFileSizeText(placeholder, fileSize));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_cancel) {
            // Set first, so any file or error delivered after this point is ignored by showFile
            // and showError.
            cancelled = true;
            //显示`重试`按钮
            binding.tvReload.setText(AppConfigStore.getInstance().getResString(R.string.common_download_again));
            //重置进度
            updateProgress(null);
            //隐藏进度条
            binding.rlProgerss.setVisibility(View.GONE);
            //隐藏文件文字提示
            binding.tvNoSupportFileType.setVisibility(View.GONE);
            //清空标识位
            unsupported = false;
            //显示'重新下载'按钮
            showReloadAnimation();
            //取消下载链接
            viewModel.cancelDownload(url);

        } else if (id == R.id.tv_reload) {
            // In the unsupported state the button opens the file in another app; otherwise it
            // restarts the download.
            if (unsupported) {
                //读取文件
                File readFile = file != null ? file : cachedFile;
                // Prefers the file found through path over the last file passed to showFile, and
                // shows a toast when neither exists.
                if (readFile != null) {
                    FileUtils.openFile(getContext(), readFile, fileType);
                } else {
                    ToastUtils.showToast(getContext(), "文件为空");
                }
            } else {
                // Clearing both flags lets the new download's results show, and makes leaving the
                // screen cancel the download again.
                cancelled = false;
                loaded = false;
                binding.tvReload.setVisibility(View.GONE);
                //显示进度条
                showProgressAnimation();
                viewModel.restartDownload(getContext(), url);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown, pairing with the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onErrorEvent(DocErrorEvent event) {
        // Removes the failed PDF view, if one was added, before the error text is shown.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        showError(event.getText());
    }

    @Override
    protected void goBack() {
        // Only an unfinished download is cancelled when the user leaves.
        if (!loaded) {
            viewModel.cancelDownload(url);
        }
        super.goBack();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each view model stream is bound to its handler with this activity as lifecycle owner, so
        // LiveData stops delivering once the activity is destroyed.
        viewModel.downloadedFile.observe(this, this::onDownloadSuccess);
        viewModel.downloadPrompt.observe(this, this::showDownloadPrompt);
        viewModel.downloadProgress.observe(this, this::updateProgress);
        viewModel.errorMessage.observe(this, this::showError);
        viewModel.fileSize.observe(this, this::showFileSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.others_activity_doc;
    }

    @Override
    protected OthersActivityDocBinding createBinding() {
        return OthersActivityDocBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DocDetailViewModel createViewModel() {
        return new ViewModelProvider(this).get(DocDetailViewModel.class);
    }

}
