/*
 * Runs a screen that either publishes a new short video or edits an existing one, depending on
 * whether the intent carries an "immersionVideoId". To publish, the user picks a gallery video,
 * and its preview frame is saved and uploaded through the view model as the default cover. On
 * submit the form is validated, the view model is asked for upload credentials, and onAuthReceived
 * then queues the file on the VOD upload client. The client's callbacks travel through uiHandler
 * back to the view model as a "success" or "fail" code handled by onUploadStateChanged. Edit mode
 * loads the stored record into the form, and submitEdit sends only metadata, cover and tags.
 * selectedTags ends with an "+添加" placeholder whenever the tag input row is hidden, and the tag
 * flow and both submit paths rely on that trailing entry.
 */
package com.lorvario.medicalscience.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.common.VodUploadStateType;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.common.base.base.base.BaseBindingActivity;
import com.common.base.event.EditShortVideoEvent;
import com.common.base.init.AppConfig;
import com.common.base.model.UploadInfo;
import com.common.base.model.medicalScience.SelectedVideoInfo;
import com.common.base.model.medicalScience.VodUploadAuthAddress;
import com.common.base.model.medicalScience.VodUploadInfo;
import com.common.base.model.medicalScience.VodUploadInfo.ShortVideoTagReqsDTO;
import com.common.base.model.peopleCenter.ShortVideoModel;
import com.common.base.rest.RestClient;
import com.common.base.util.DelayUtils;
import com.common.base.util.ImageLoader;
import com.common.base.util.RxUtil;
import com.common.base.util.StringUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.DialogProgress;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertUtil;
import com.lorvario.medicalscience.R;
import com.lorvario.medicalscience.databinding.MedicalScienceActivityVideoUploadBinding;
import com.lorvario.medicalscience.utils.VideoUtil;
import com.lorvario.medicalscience.view.adapter.MedicalScienceSearchVideoTagAdapter;
import com.lorvario.medicalscience.view.model.VideoUploadActivityModel;
import com.galbetra.android.lib.util.ClickUtil;
import com.galbetra.android.lib.util.BitmapUtil;
import com.galbetra.android.lib.util.KeyboardUtil;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.NetworkUtil;
import com.galbetra.android.lib.util.ToastUtil;
import com.galbetra.android.lib.util.file.FileUriUtil;
import com.galbetra.android.lib.util.file.FileUtil;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionRequest;
import com.gavin.permission.PermissionUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.router.RouterHelper;

import io.reactivex.rxjava3.functions.Consumer;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

import router.Route;

/**
 * 视频上传
 */
@Route("immersion/vodUpload")
public class VideoUploadActivity extends BaseBindingActivity<MedicalScienceActivityVideoUploadBinding, VideoUploadActivityModel> implements View.OnTouchListener, View.OnClickListener {

    /**
     * Credentials stored by onAuthReceived. onUploadStarted reads both of its fields, so it must
     * be set before startUpload runs, which is why onAuthReceived assigns it first.
     */
    private VodUploadAuthAddress uploadAuthAddress = null;
    //点播视频上传控制器
    private VODUploadClient vodUploadClient = null;

    /**
     * Message codes that uploadCallback posts to uiHandler, so the SDK callbacks reach the view
     * model through the main looper.
     */
    private final int MSG_UPLOAD_SUCCESS = 101;
    private final int MSG_UPLOAD_FAIL = 102;
    private final int MSG_UPLOAD_PROGRESS = 103;
    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes. It is computed in int, fits below Integer.MAX_VALUE,
     * and is then widened to long. Picked videos larger than this are rejected in
     * onActivityResult.
     */
    private final long maxVideoSize = 500 * 1024 * 1024;
    /**
     * Description length limit, enforced only when submitForm validates the form.
     */
    private final int maxDescLength = 300;
    /**
     * Request codes for the cover image picker and the crop screen. The gallery video pick uses
     * the literal 1001 instead.
     */
    private final int REQUEST_MULTI_IMAGE = 1;
    private final int REQUEST_CROP_IMAGE = 2;
    /**
     * Assigned only after a picked video passes the size check. null means no video is chosen, and
     * submitForm refuses to continue in that case.
     */
    private SelectedVideoInfo selectedVideo;
    /**
     * Percentage from 0 to 100, written by onUploadProgress and read later when uiHandler handles
     * MSG_UPLOAD_PROGRESS.
     */
    private int uploadProgress;
    /**
     * Cover values sent by both submit paths. They come from onCoverUploaded, and in edit mode the
     * URL comes from the loaded record while the code stays null until a new cover is uploaded.
     */
    private String coverImgUrl;
    private String coverImgCode;
    private String immersionVideoId;

    /**
     * The tag adapter is built over this same list. Every addFirst, addLast or remove must
     * therefore be followed by tagAdapter.notifyDataChanged for the chips to match.
     */
    private LinkedList<ShortVideoTagReqsDTO> selectedTags = new LinkedList<>();
    /**
     * Shared with searchTagAdapter and cleared in place, so the adapter keeps seeing the same list
     * instance.
     */
    private List<ShortVideoTagReqsDTO> searchResults = new ArrayList<>();
    private TagAdapter<ShortVideoTagReqsDTO> tagAdapter;
    /**
     * True while the tag input row is open and the placeholder has been taken off the end of
     * selectedTags. It changes how the last chip is drawn and what tapping it does.
     */
    private boolean addTagActive = false;
    private MedicalScienceSearchVideoTagAdapter searchTagAdapter;

    /**
     * Fixed in initView from the presence of immersionVideoId. It chooses between submitEdit and
     * confirmUploadOnNetwork, and decides what a cover tap does.
     */
    private boolean editMode = false;

    @Override
    public void onNetworkChanged(boolean isNetConnected) {
        // The parameter is ignored. The network state is queried again below, and nothing happens
        // unless an upload is started, paused or stopped.
        if (!isUploadActive()) {
            return;
        }
        if (NetworkUtil.isConnected(getContext())) {
            if (NetworkUtil.getNetworkType(getContext()) == NetworkUtil.NetworkType.NETWORK_WIFI) {
                // Only a PAUSED upload is resumed on Wi-Fi. A running one just has its hint
                // cleared.
                if (vodUploadClient.getStatus() == VodUploadStateType.PAUSED) {
                    resumeUpload();
                } else {
                    binding.vodUploadLayout.setHintMsg("");
                }
            } else {
                // On a mobile network the upload is paused first, and only the dialog's OK button
                // resumes it. Cancel leaves it paused, and it can later be resumed through
                // onUploadErrorClick.
                pauseUploadWithHint(getString(R.string.medical_science_wifi_to_4g));
                AlertUtil.showDialog(getContext(), getString(R.string.medical_science_vod_upload_prompt), true, getString(R.string.medical_science_vod_upload_4g), getString(R.string.medical_science_vod_upload_cancel), new AlertCallback() {
                    @Override
                    protected void callback(Object... objects) {
                    }
                }, getString(R.string.medical_science_vod_upload_ok), new AlertCallback() {
                    @Override
                    protected void callback(Object... objects) {
                        resumeUpload();
                    }
                });
            }
        } else {
            // When offline, only the hint is shown. The client state is left untouched.
            String hint = getString(R.string.medical_science_vod_uploadoffline);
            binding.vodUploadLayout.setHintMsg(hint);
        }
    }

    /**
     * Shows the picked video, takes the preview bitmap returned by the upload layout, saves it as
     * a PNG Uri and uploads it as the default cover. The result arrives in onCoverUploaded.
     * Without a bitmap, the manual cover picker row is shown instead of the "change" control.
     */
    public void showSelectedVideo(SelectedVideoInfo selectedVideo) {
        Bitmap cover = binding.vodUploadLayout.showVideo(selectedVideo);
        Uri uri = BitmapUtil.saveToUri(cover, Bitmap.CompressFormat.PNG, getContext());
        if (cover != null) {
            binding.videoCorpImage.setImageBitmap(cover);
            binding.llyUploadVideoCorp.setVisibility(View.GONE);
            binding.changeVideoCorp.setVisibility(View.VISIBLE);
        } else {
            binding.videoCorpImage.setImageBitmap(null);
            binding.llyUploadVideoCorp.setVisibility(View.VISIBLE);
            binding.changeVideoCorp.setVisibility(View.GONE);
        }
        if (uri != null) {
            //获取到视频默认封面后自动上传
            viewModel.uploadVideo(uri);
        }
    }

    /**
     * Wires the suggestion list, the keyword watcher and the done button. It is called at the end
     * of setupTagFlow, so in edit mode it runs only after the record has loaded.
     */
    protected void initTagInput() {
        searchTagAdapter = new MedicalScienceSearchVideoTagAdapter(getContext(), searchResults);
        RecyclerHelper.getInstance().bind(getContext(), binding.recyclerView, searchTagAdapter).setOnItemClickListener(this::onSuggestionClick);
        binding.etAddTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is searched with its trimmed value. Clearing the field resets
                // searchKeyword, so typing the same word again triggers a new request instead of
                // being skipped.
                if (!StringUtil.isEmpty(s.toString())) {
                    searchTags(s.toString().trim());
                } else {
                    searchKeyword = null;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the keyword at 8 characters. Pasting 10 characters keeps the first 8 with
                // the caret at the end, and the setText call re-enters this watcher with length 8,
                // which passes.
                if (s.length() > 8) {
                    binding.etAddTag.setText(s.toString().substring(0, 8));
                    binding.etAddTag.setSelection(8);
                    ToastUtil.showWarning("关键字最多支持8个字");
                }
            }
        });
        binding.etAddTag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the typed tag at the front unless it is empty or a tag with that exact name
                // is already selected. The placeholder is always restored at the end, and the
                // input row is closed.
                String tagName = binding.etAddTag.getText().toString();
                binding.etAddTag.setText("");
                if (!hasTagNamed(tagName) && !StringUtil.isEmpty(tagName)) {
                    selectedTags.addFirst(new ShortVideoTagReqsDTO(null, tagName));
                }
                selectedTags.addLast(new ShortVideoTagReqsDTO(null, "+添加"));
                binding.llyAddTag.setVisibility(View.GONE);
                addTagActive = false;
                tagAdapter.notifyDataChanged();
                searchResults.clear();
                searchTagAdapter.notifyDataSetChanged();
                //关闭软键盘
                KeyboardUtil.hideFrom(binding.etAddTag, VideoUploadActivity.this);
            }
        });
    }

    @Override
    protected MedicalScienceActivityVideoUploadBinding createBinding() {
        return MedicalScienceActivityVideoUploadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected VideoUploadActivityModel createViewModel() {
        return new ViewModelProvider(this).get(VideoUploadActivityModel.class);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each of the five LiveData streams feeds exactly one handler on this screen.
        viewModel.authAddressLiveData.observe(this, auth -> onAuthReceived(auth));
        viewModel.videoCodeLiveData.observe(this, code -> onUploadStateChanged(code));
        viewModel.uploadInfoLiveData.observe(this, info -> onCoverUploaded(info));
        viewModel.shortVideoLiveData.observe(this, shortVideo -> fillFromShortVideo(shortVideo));
        viewModel.submitResultLiveData.observe(this, success -> onSubmitResult(success));
    }

    @Override
    protected void goBack() {
        // While an upload is started, paused or stopped, leaving requires confirmation. Cancel
        // keeps the screen open.
        if (isUploadActive()) {
            AlertUtil.showDialog(getContext(), getString(R.string.medical_science_vod_upload_prompt), true, getString(R.string.medical_science_vod_uploading), getString(R.string.medical_science_vod_upload_cancel), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                }
            }, getString(R.string.medical_science_vod_upload_sure), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    finish();
                }
            });
        } else {
            super.goBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results without data, are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MULTI_IMAGE: {
                // Only the first selected path is used. The image selector is started in
                // single-select mode, and the chosen image goes to the crop route with free aspect
                // ratio.
                List<String> paths = data.getStringArrayListExtra("select_result");
                if (paths.size() > 0) {
                    Uri cropUri = FileUtil.getUri(paths.get(0), getContext());
                    Intent intent = RouterHelper.resolve(getContext(), "imageCropUtil");
                    intent.setData(cropUri);
                    intent.putExtra("modeFree", true);
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                }
                return;
            }
            case REQUEST_CROP_IMAGE: {
                String url = data.getStringExtra("path");
                Uri uri = null;
                if (url == null) {
                    ToastUtil.showError(this, "获取照片失败");
                    return;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = Uri.fromFile(FileUriUtil.getFile(this, Uri.parse(url)));
                    } else {
                        String realUrl = FileUriUtil.getPath(AppConfig.getInstance().getContext(), Uri.parse(url));
                        uri = Uri.fromFile(new File(realUrl));
                    }
                    // A fast repeated result returns before the upload and before the preview is
                    // loaded.
                    if (ClickUtil.isFastClick(this)) {
                        return;
                    }
                    //紧接着上传图片
                    DialogProgress.show(getContext());
                    // Uses the same view-model call as the default cover. Its result reaches
                    // onCoverUploaded, which dismisses this progress dialog.
                    viewModel.uploadVideo(uri);
                }
                // The local file is shown as the cover right away, without waiting for the upload
                // to finish.
                ImageLoader.loadImageUri(getContext(), uri, binding.videoCorpImage);
                return;
            }
            case 1001: {
                // Parsing runs off the main thread and the result arrives on the main thread. For
                // example, a 600 MB pick is 629,145,600 > 524,288,000 bytes, so it gets a toast
                // and selectedVideo stays unchanged.
                loadSelectedVideo(data, new Consumer<SelectedVideoInfo>() {
                    @Override
                    public void accept(SelectedVideoInfo selectedVideoInfo) throws Exception {
                        if (selectedVideoInfo != null) {
                            if (selectedVideoInfo.getSize() > maxVideoSize) {
                                ToastUtil.show(getContext(), getString(R.string.medical_science_vod_upload_max_size));
                            } else {
                                selectedVideo = selectedVideoInfo;
                                showSelectedVideo(selectedVideo);
                            }
                        }
                    }
                });
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every click, including submit, is swallowed while an upload is started, paused or
        // stopped. A paused upload is resumed through the upload area instead.
        if (isUploadActive()) {
            return;
        }
        KeyboardUtil.hide(this);
        int id = v.getId();
        if (id == R.id.btnVodSubmit) {
            if (editMode) {
                submitEdit();
            } else {
                confirmUploadOnNetwork();
            }
        } else if (id == R.id.llyVideoCorpImage) {
            PermissionUtil.request(this, new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Opens the single-image selector with camera capture enabled and video
                    // selection disabled. Its result returns as REQUEST_MULTI_IMAGE.
                    MultiImageSelector.create().showCamera(true).showVideo(false).selectMode(0).start(VideoUploadActivity.this, REQUEST_MULTI_IMAGE);
                }

                @Override
                public void onRationale(Activity activity, PermissionRequest request, String... denied) {
                    super.onRationale(activity, request, denied);
                }

                @Override
                public void onDenied(Activity activity) {
                    super.onDenied(activity);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Clears the queued file, stops the client and sets the field to null, so the isUpload*
        // helpers report false from here on.
        if (vodUploadClient != null) {
            vodUploadClient.clearFiles();
            vodUploadClient.stop();
            vodUploadClient = null;
        }
        // Drops upload messages that are still pending, so they are not handled after the screen
        // is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
        KeyboardUtil.hide(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps both text fields from holding focus each time the screen becomes visible.
        binding.vodName.clearFocus();
        binding.vodDes.clearFocus();
    }

    /**
     * Only the description field is handled, even though the title field also uses this listener.
     * While its content can scroll, the parent is told not to intercept the gesture, and it is
     * released on ACTION_UP. Returning false lets the EditText process the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((v.getId() == R.id.vodDes) && canScrollEditText(binding.vodDes)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The mode depends entirely on this extra. Publish mode builds the tag flow immediately,
        // while edit mode builds it in fillFromShortVideo after loading the record.
        if (getIntent() != null) {
            immersionVideoId = getIntent().getStringExtra("immersionVideoId");
        }
        if (StringUtil.isEmpty(immersionVideoId)) {
            setHeadTitle("发布");
            editMode = false;
            // The placeholder must be the last element. Chip styling, chip taps and both submit
            // paths look for it there.
            selectedTags.add(new ShortVideoTagReqsDTO(null, "+添加"));
            setupTagFlow();
        } else {
            setHeadTitle("编辑");
            editMode = true;
            viewModel.loadShortVideo(immersionVideoId);
            // In edit mode the video area turns into a preview entry point, which onCoverClick
            // opens through the router instead of the gallery.
            binding.vodUploadLayout.setChangeVideoText("预览");
            binding.vodUploadLayout.getChangeVideo().setVisibility(View.VISIBLE);
            binding.vodUploadLayout.getVodHint().setVisibility(View.GONE);
            binding.llyUploadVideoCorp.setVisibility(View.GONE);
            binding.changeVideoCorp.setVisibility(View.VISIBLE);
        }
        binding.vodDes.setOnTouchListener(this);
        binding.vodName.setOnTouchListener(this);
        bindCoverListeners();
        // The client is initialised with uploadCallback here in both modes. Only publish mode
        // later feeds it a file through startUpload.
        vodUploadClient = new VODUploadClientImpl(this.getContext());
        vodUploadClient.init(uploadCallback);
        binding.vodName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter showing 30 minus the current length; for example, 12 characters show 18.
                int curTextlength = binding.vodName.getText().length();
                int leftCount = 30 - curTextlength;
                binding.vodNameHintCount.setText(String.valueOf(leftCount));
            }
        });
        binding.vodDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter showing 80 minus the current length; for example, 50 characters show 30.
                int curTextlength = binding.vodDes.getText().length();
                int leftCount = 80 - curTextlength;
                binding.vodDesHintCount.setText(String.valueOf(leftCount));
            }
        });
        binding.etAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tag input always clears what was typed in it.
                binding.etAddTag.setText("");
            }
        });

        binding.btnVodSubmit.setOnClickListener(this);
        binding.llyVideoCorpImage.setOnClickListener(this);
    }

    public void onAuthReceived(VodUploadAuthAddress auth) {
        // Without credentials the upload never starts and only a toast is shown. Otherwise they
        // are stored before startUpload, because onUploadStarted reads them.
        if (auth == null) {
            ToastUtil.show(getContext(), getString(R.string.medical_science_vod_auth_failed));
            return;
        }
        uploadAuthAddress = auth;
        startUpload();
    }

    private void fillFromShortVideo(ShortVideoModel shortVideoModel) {
        //设置封面预览
        String video = shortVideoModel.ossUrl;
        coverImgUrl = shortVideoModel.coverImgUrl;
        // The first frame is extracted off the main thread and emitted only if it is non-null.
        // isDestroyed stops a late frame from touching views after the screen has closed.
        Observable.<Bitmap>create(emitter -> {
            Bitmap frame = VideoUtil.getFrameBitmap(video);
            if (frame != null) {
                emitter.onNext(frame);
            }
            emitter.onComplete();
        }).compose(DelayUtils.ioToMain()).subscribe(frame -> {
            if (!isDestroyed()) {
                binding.vodUploadLayout.setVodCorpImage(frame);
            }
        }, Throwable::printStackTrace);
        ImageLoader.loadImage(getContext(), coverImgUrl, binding.videoCorpImage);
        TextViewUtil.setText(binding.vodName, shortVideoModel.title);
        TextViewUtil.setText(binding.vodDes, shortVideoModel.description);
        // Stored tags are appended, the placeholder goes last, and the tag flow is built. This is
        // the only place edit mode builds it.
        selectedTags.addAll(shortVideoModel.shortVideoTags);
        selectedTags.addLast(new ShortVideoTagReqsDTO(null, "+添加"));
        setupTagFlow();
    }

    /**
     * The caller must already have removed the placeholder and set addTagActive before opening the
     * input.
     */
    protected void showTagInput() {
        binding.llyAddTag.setVisibility(View.VISIBLE);
        KeyboardUtil.focus(binding.etAddTag);
        KeyboardUtil.show(binding.etAddTag, getContext());
    }

    /**
     * 从相册选择本地视频
     */
    private void pickVideoFromGallery() {
        // Request code 1001 matches the video case in onActivityResult, which parses and
        // size-checks the result.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setType("video/*");
        startActivityForResult(intent, 1001);
    }

    /**
     * 开始上传
     */
    private void startUpload() {
        // The progress view is shown first, but a file is queued and the client started only when
        // a video has been picked.
        binding.vodUploadLayout.setTvUploadProgressVisible(View.VISIBLE);
        if (selectedVideo != null) {
            vodUploadClient.addFile(selectedVideo.getPath(), buildVodInfo());
            vodUploadClient.start();
        }
    }

    /**
     * 移动网络提示
     */
    private void confirmUploadOnNetwork() {
        Context ctx = getContext();
        // With no connection only a toast is shown. On a non-Wi-Fi network submitForm runs only
        // after OK is chosen in the dialog, and on Wi-Fi it runs directly.
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtil.show(ctx, getString(R.string.medical_science_vod_upload_nonet));
            return;
        }
        NetworkUtil.NetworkType networkType = NetworkUtil.getNetworkType(getContext());
        if (networkType != NetworkUtil.NetworkType.NETWORK_WIFI) {
            AlertUtil.showDialog(this.getContext(), getString(R.string.medical_science_vod_upload_prompt), true, getString(R.string.medical_science_vod_upload_4g), getString(R.string.medical_science_vod_upload_cancel), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                }
            }, getString(R.string.medical_science_vod_upload_ok), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    submitForm();
                }
            });
        } else {
            submitForm();
        }
    }

    /**
     * Exact, case-sensitive match on name, and the placeholder counts if it is in the list. Each
     * tag must have a non-null name, because equals is called on it.
     */
    private boolean hasTagNamed(String tag) {
        if (selectedTags.size() > 0) {
            for (ShortVideoTagReqsDTO sTag : selectedTags) {
                if (sTag.name.equals(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 上传暂停时继续上传，否则校验表单后申请上传凭证
     */
    private void submitForm() {
        // A running upload ignores submit, and a paused one resumes without validating again.
        // Otherwise the checks run in order: video, title, description, then length. Only then are
        // credentials requested, and the upload itself begins in onAuthReceived.
        if (isUploadStarted()) {
            return;
        }
        if (isUploadPaused()) {
            resumeUpload();
            return;
        }

        String vodName = binding.vodName.getText().toString();
        String vodDes = binding.vodDes.getText().toString();

        if (selectedVideo == null || TextUtils.isEmpty(selectedVideo.getPath())) {
            ToastUtil.show(getContext(), getString(R.string.medical_science_toast_select_video));
            return;
        }

        if (TextUtils.isEmpty(vodName)) {
            ToastUtil.show(getContext(), getString(R.string.medical_science_select_vod_title));
            return;
        }

        if (TextUtils.isEmpty(vodDes)) {
            ToastUtil.show(getContext(), getString(R.string.medical_science_input_voddes));
            return;
        }
        if (vodDes.length() > maxDescLength) {
            ToastUtil.show(getContext(), getString(R.string.medical_science_voddes_more_length));
            return;
        }

        String filePath = selectedVideo.getPath();
        // The file name is the text after the last '/'. For example, "/storage/DCIM/a.mp4" gives
        // "a.mp4", and a path with no slash gives lastIndexOf -1, so the whole path is used.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        VodUploadInfo uploadInfo = new VodUploadInfo();
        uploadInfo.title = vodName;
        uploadInfo.fileName = fileName;
        uploadInfo.filePath = filePath;
        uploadInfo.description = vodDes;
        uploadInfo.coverImgUrl = coverImgUrl;
        uploadInfo.coverImgCode = coverImgCode;
        if (selectedTags.size() > 0) {
            // Works on a copy, so stripping the trailing placeholder does not change the chips on
            // screen. If only the placeholder is selected, an empty list is sent.
            List<ShortVideoTagReqsDTO> tags = new LinkedList<>(selectedTags);

            if ("+添加".equals(tags.get(tags.size() - 1).name)) {
                tags.remove(tags.size() - 1);
            }
            uploadInfo.shortVideoTagReqs = tags;
        }
        viewModel.requestUploadAuth(uploadInfo, "");
    }

    private void onCoverUploaded(UploadInfo uploadInfo) {
        // The progress dialog is dismissed in every case. A null result keeps the previous cover
        // URL and code.
        DialogProgress.dismiss();
        if (uploadInfo != null) {
            coverImgUrl = uploadInfo.url;
            coverImgCode = uploadInfo.key;
        }
    }

    private void onSubmitResult(Boolean success) {
        // Handles the edit-mode save. On success the screen finishes after 1000 ms unless it was
        // destroyed in the meantime, and in edit mode an EditShortVideoEvent is posted after
        // finish.
        if (success) {
            ToastUtil.showSuccess("上传成功，等待审核");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    try {
                        finish();
                        if (editMode) {
                            EventBus.getDefault().post(new EditShortVideoEvent());
                        }
                    } catch (Exception e) {
                    }
                }
            }, 1000);
        } else {
            ToastUtil.showFailure("上传失败");
        }
    }

    /**
     * Receives the code posted through viewModel.reportUploadComplete. Codes other than "success"
     * and "fail" are ignored.
     */
    private void onUploadStateChanged(String code) {
        switch (code) {
            case "success":
                ToastUtil.showSuccess("上传成功，等待审核");
                binding.vodUploadLayout.setTvUploadProgressVisible(View.GONE);
                // The no-argument Handler binds to the current thread's looper, which is the main
                // thread here because LiveData observers run there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed()) {
                            return;
                        }
                        try {
                            finish();
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
                break;
            case "fail":
                //reset UI, enable forms to input
                String errorMsg = getString(R.string.medical_science_vod_upload_error);
                ToastUtil.show(getContext(), errorMsg);
                // Reverses every lock that onUploadStarted applied, so the user can edit the form
                // and submit again.
                binding.vodUploadLayout.setUploadErrorMsg(errorMsg);
                binding.btnVodSubmit.setText("发布");
                binding.btnVodSubmit.setEnabled(true);
                binding.llyVideoCorpImage.setEnabled(true);
                binding.vodName.setEnabled(true);
                binding.vodDes.setEnabled(true);
                binding.vodUploadLayout.getChangeVideo().setVisibility(View.VISIBLE);
                binding.changeVideoCorp.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * Compares the visible height, minus the compound paddings, with the text layout height. With
     * a viewport of 200, content of 500 and scrollY 0, the check 0 < 299 gives true. With a
     * viewport of 300 and content of 100, the bound is -201, so it gives false.
     */
    private boolean canScrollEditText(EditText editText) {
        int vPadding = editText.getCompoundPaddingTop()
                + editText.getCompoundPaddingBottom();

        int viewportHeight = editText.getHeight() - vPadding;
        int contentHeight = editText.getLayout().getHeight();
        if (viewportHeight - contentHeight == 0) {
            return false;
        }

        int scrollY = editText.getScrollY();

        if (scrollY > 0 || scrollY < contentHeight - viewportHeight - 1) {
            return true;
        }
        return false;
    }

    /**
     * STOPED also counts as active, so a stopped upload still blocks clicks and tag edits and
     * still triggers the exit prompt.
     */
    private boolean isUploadActive() {
        if (vodUploadClient == null) {
            return false;
        }
        VodUploadStateType state = vodUploadClient.getStatus();
        return state != null && (state == VodUploadStateType.STARTED || state == VodUploadStateType.PAUSED || state == VodUploadStateType.STOPED);
    }

    /**
     * Only the STARTED state counts; a paused or stopped upload returns false.
     */
    private boolean isUploadStarted() {
        if (vodUploadClient == null) {
            return false;
        }
        VodUploadStateType state = vodUploadClient.getStatus();
        return state != null && (state == VodUploadStateType.STARTED);
    }

    /**
     * Only the PAUSED state counts. submitForm and onUploadErrorClick use this to decide whether
     * to resume.
     */
    private boolean isUploadPaused() {
        if (vodUploadClient == null) {
            return false;
        }
        VodUploadStateType state = vodUploadClient.getStatus();
        return state != null && (state == VodUploadStateType.PAUSED);
    }

    /**
     * Sends metadata only, with no validation and no video upload. The tag copy strips the
     * placeholder the same way submitForm does, and the result comes back through onSubmitResult.
     */
    private void submitEdit() {
        VodUploadInfo uploadInfo = new VodUploadInfo();
        uploadInfo.resourceId = immersionVideoId;
        if (selectedTags.size() > 0) {
            List<ShortVideoTagReqsDTO> tags = new LinkedList<>(selectedTags);
            if ("+添加".equals(tags.get(tags.size() - 1).name)) {
                tags.remove(tags.size() - 1);
            }
            uploadInfo.shortVideoTagReqs = tags;
        }
        uploadInfo.title = binding.vodName.getText().toString();
        uploadInfo.description = binding.vodDes.getText().toString();
        uploadInfo.coverImgUrl = coverImgUrl;
        uploadInfo.coverImgCode = coverImgCode;
        viewModel.submitVideoInfo(uploadInfo);
    }

    private VodInfo buildVodInfo() {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(selectedVideo.getTitle());
        vodInfo.setDesc(binding.vodDes.getText().toString());
        vodInfo.setCoverUrl("");
        vodInfo.setIsProcess(true);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    private void bindCoverListeners() {
        // A tap on the video area goes to onCoverClick, and a tap on the upload error area goes to
        // onUploadErrorClick.
        binding.vodUploadLayout.setVodCorpImageOnClickListener(view -> onCoverClick(view));
        binding.vodUploadLayout.setUploadErrorOnClickListener(view -> onUploadErrorClick(view));
    }

    private void setupTagFlow() {
        // The adapter renders selectedTags directly, so positions in callbacks index that list.
        tagAdapter = new TagAdapter<ShortVideoTagReqsDTO>(selectedTags) {
            @Override
            public View getView(FlowLayout parent, int position, ShortVideoTagReqsDTO shortVideoTagReqsDTO) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.medical_science_item_video_tag, null);
                TextView tvTag = (TextView) view.findViewById(R.id.tagContent);
                RelativeLayout llyContent = (RelativeLayout) view.findViewById(R.id.llyContent);
                ImageView img = (ImageView) view.findViewById(R.id.img);
                // 末尾的“+添加”项使用次要样式
                if (position == selectedTags.size() - 1 && !addTagActive) {
                    tvTag.setTextColor(getResources().getColor(R.color.common_font_second_class));
                    llyContent.setBackgroundResource(R.drawable.common_bg_25dp_raduis_transparent);
                    img.setVisibility(View.GONE);
                } else {
                    tvTag.setTextColor(getResources().getColor(R.color.common_main_color));
                    llyContent.setBackgroundResource(R.drawable.common_bg_25dp_raduis_e9f6f4);
                    img.setVisibility(View.VISIBLE);
                }
                TextViewUtil.setText(tvTag, selectedTags.get(position).name);
                return view;
            }
        };
        binding.tagFlowLayout.setAdapter(tagAdapter);
        binding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tags cannot be changed while an upload is started, paused or stopped.
                if (isUploadActive()) {
                    return false;
                }
                // Tapping the placeholder removes it and opens the input. Any other tap removes
                // the tapped tag, and while the input is open that includes the last real tag.
                if (!addTagActive && position == selectedTags.size() - 1) {
                    selectedTags.remove(position);
                    addTagActive = true;
                    tagAdapter.notifyDataChanged();
                    showTagInput();
                } else {
                    selectedTags.remove(position);
                    tagAdapter.notifyDataChanged();
                }
                return false;
            }
        });

        // Runs on every setupTagFlow call and attaches the input and suggestion listeners.
        initTagInput();
    }

    private void onCoverClick(View view) {
        // After permission is granted, edit mode opens the record through the router using the id
        // as the URL. Publish mode opens the gallery only when no upload is active, and otherwise
        // shows a toast.
        PermissionUtil.request(this, new PermissionCallback() {
            @Override
            public void onGranted() {
                if (editMode) {
                    RouterHelper.getRouter().openUrl(getContext(), immersionVideoId);
                } else if (!isUploadActive()) {
                    pickVideoFromGallery();
                } else {
                    ToastUtil.show(getContext(), getString(R.string.medical_science_vod_upload_undo));
                }
            }

            @Override
            public void onRationale(Activity activity, PermissionRequest request, String... denied) {
                super.onRationale(activity, request, denied);
            }

            @Override
            public void onDenied(Activity activity) {
                super.onDenied(activity);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    /**
     * Only a paused upload reacts. It goes through the network confirmation, which ends in
     * submitForm's resume branch.
     */
    private void onUploadErrorClick(View view) {
        if (isUploadStarted()) {
            return;
        }
        if (isUploadPaused()) {
            confirmUploadOnNetwork();
        }
    }

    /**
     * The type argument is used as the position in searchResults. The placeholder is always added
     * back at the end, even when the index is out of range.
     */
    private void onSuggestionClick(int type, View view) {
        binding.etAddTag.setText("");
        if (searchResults.size() > type) {
            ShortVideoTagReqsDTO dto = searchResults.get(type);
            searchResults.clear();
            searchTagAdapter.notifyDataSetChanged();
            // Duplicates are judged by contains, which relies on the DTO's equals. A new tag goes
            // to the front.
            if (!selectedTags.contains(dto)) {
                selectedTags.addFirst(dto);
            }
        }
        selectedTags.addLast(new ShortVideoTagReqsDTO(null, "+添加"));
        binding.llyAddTag.setVisibility(View.GONE);
        addTagActive = false;
        tagAdapter.notifyDataChanged();
    }

    /**
     * searchSeq is incremented for every request and every clear, so only the newest request's
     * response is shown. searchKeyword holds the last keyword that was requested.
     */
    int searchSeq = 0;
    String searchKeyword;

    // 按关键字搜索标签
    protected void searchTags(String search) {
        // Trimmed input can be empty. In that case the suggestions are cleared, and searchSeq is
        // incremented so any response still in flight is discarded.
        if (TextUtils.isEmpty(search)) {
            searchKeyword = null;
            searchSeq++;
            searchTagAdapter.updateList(0, 0, null);
            return;
        }

        // 关键字未变化则不重复请求
        if (!TextUtils.isEmpty(searchKeyword) && TextUtils.equals(searchKeyword, search)) {
            return;
        }

        // For example, typing "ab" and then "abc" gives seq 1 and 2. If the response for "ab"
        // arrives later, 1 != 2 and showSuggestions drops it.
        int seq = ++searchSeq;

        searchKeyword = search;

        // Requests up to 10 tags starting at offset 0.
        RxUtil.request(RestClient.getInstance().getApi().searchVideoTags(searchKeyword, 0, 10), list -> {
            showSuggestions(seq, list);

        });
    }

    // 只展示最近一次请求的结果
    private void showSuggestions(int seq, List<ShortVideoTagReqsDTO> response) {
        if (searchSeq == seq) {
            // After showing the list, it scrolls to the bottom and focuses the input again so
            // typing can continue.
            searchTagAdapter.updateList(0, response.size(), response);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
            binding.etAddTag.requestFocus();
        }
    }


    /**
     * Parses the picked video off the main thread and hands a single result to listener on the
     * main thread. Errors are only printed.
     */
    private void loadSelectedVideo(Intent data, Consumer<SelectedVideoInfo> listener) {
        Observable.create(new ObservableOnSubscribe<SelectedVideoInfo>() {
            @Override
            public void subscribe(ObservableEmitter<SelectedVideoInfo> emitter) throws Exception {
                emitter.onNext(parseVideoIntent(data));
            }
        }).compose(DelayUtils.ioToMain()).subscribe(listener,
                Throwable::printStackTrace);
    }

    private SelectedVideoInfo parseVideoIntent(Intent data) {
        SelectedVideoInfo selectedVideoInfo = null;
        Cursor cursor = null;
        try {
            Uri URI = data.getData();

            String scheme = URI.getScheme();
            String filePath = URI.getPath();
            if (scheme.startsWith("file")) {
                selectedVideoInfo = new SelectedVideoInfo("", URI.getPath(), VideoUtil.getDuration(filePath), FileUtil.getFileSize(filePath));
                return selectedVideoInfo;
            }
            String[] filePathColumn = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA};

            cursor = VideoUploadActivity.this.getContentResolver().query(URI, filePathColumn, null, null, null);
            if (cursor == null) {
                selectedVideoInfo = new SelectedVideoInfo("", URI.getPath(), VideoUtil.getDuration(filePath), FileUtil.getFileSize(filePath));
                return selectedVideoInfo;
            }

            cursor.moveToFirst();
            int index1 = cursor.getColumnIndex(filePathColumn[0]);
            int index2 = cursor.getColumnIndex(filePathColumn[1]);
            int index3 = cursor.getColumnIndex(filePathColumn[2]);
            int index4 = cursor.getColumnIndex(filePathColumn[3]);
            String title = "";
            long duration = 0;
            long size = 0;
            String path = filePath;
            if (index1 >= 0) {
                title = cursor.getString(index1);
            }
            if (index4 > 0) {
                path = cursor.getString(index4);
            }
            duration = index2 > 0 ? cursor.getLong(index2) : VideoUtil.getDuration(path);
            size = index3 > 0 ? cursor.getLong(index3) : FileUtil.getFileSize(path);
            selectedVideoInfo = new SelectedVideoInfo(title, path, duration, size);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return selectedVideoInfo;
    }

    /**
     * Shows the hint and pauses. Resuming happens later through resumeUpload.
     */
    private void pauseUploadWithHint(String hintMsg) {
        binding.vodUploadLayout.setHintMsg(hintMsg);
        vodUploadClient.pause();
    }

    private void resumeUpload() {
        // With no connection the upload stays paused and the hint stays as it is.
        if (NetworkUtil.isConnected(getContext())) {
            vodUploadClient.resume();
            binding.vodUploadLayout.setHintMsg("");
        }
    }

    /**
     * 上传状态回调
     */
    private final VODUploadCallback uploadCallback = new VODUploadCallback() {
        @Override
        public void onUploadSucceed(UploadFileInfo info, VodUploadResult result) {
            super.onUploadSucceed(info, result);
            uiHandler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            LogUtil.log(code + "------" + message);
            uiHandler.sendEmptyMessage(MSG_UPLOAD_FAIL);
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            // The multiplication is done in long, so large files do not overflow. For example, 30
            // MB uploaded out of 120 MB gives 30*100/120 = 25.
            uploadProgress = (int) (uploadedSize * 100 / totalSize);
            uiHandler.sendEmptyMessage(MSG_UPLOAD_PROGRESS);
        }

        @Override
        public void onUploadTokenExpired() {
            LogUtil.log("onUploadTokenExpired--=onUploadTokenExpired=");
        }

        @Override
        public void onUploadRetry(String code, String message) {
            LogUtil.log("onUploadRetry--=onUploadRetryonUploadRetry=");
        }

        @Override
        public void onUploadRetryResume() {
            LogUtil.log("onUploadRetryResume--=onUploadRetryResumeonUploadRetryResume=");
        }

        @Override
        public void onUploadStarted(UploadFileInfo info) {
            // Gives the SDK the credentials obtained through requestUploadAuth for this file.
            // uploadAuthAddress is non-null here, because startUpload runs only after
            // onAuthReceived stores it.
            vodUploadClient.setUploadAuthAndAddress(info, uploadAuthAddress.uploadAuth, uploadAuthAddress.uploadAddress);
            binding.btnVodSubmit.setText("发布中…");
            binding.btnVodSubmit.setEnabled(false);
            binding.llyVideoCorpImage.setEnabled(false);
            binding.vodName.setEnabled(false);
            binding.vodDes.setEnabled(false);
            binding.vodUploadLayout.getChangeVideo().setVisibility(View.GONE);
            binding.changeVideoCorp.setVisibility(View.GONE);
        }
    };

    /**
     * Bound to the main looper. Success and failure are reported to the view model, which returns
     * the code through videoCodeLiveData to onUploadStateChanged.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD_SUCCESS:
                    viewModel.reportUploadComplete("success");
                    break;
                case MSG_UPLOAD_FAIL:
                    viewModel.reportUploadComplete("fail");
                    break;
                case MSG_UPLOAD_PROGRESS:
                    // 只在部分进度值上刷新，降低界面刷新频率
                    if (uploadProgress % 2 == 0 || uploadProgress % 7 == 0 || uploadProgress % 9 == 0) {
                        if (binding.vodUploadLayout != null) {
                            binding.vodUploadLayout.setProgress(uploadProgress);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
