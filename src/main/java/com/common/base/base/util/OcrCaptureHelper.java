/*
 * Drives a photo-to-text flow for a host BaseActivity or BaseFragment, which must forward its
 * onActivityResult calls here. startCapture stores the OCR source, makes a temp image file and,
 * once permissions are granted, opens a camera. The camera result goes to an ImageCrop page, and
 * the crop result is resolved to a path and uploaded. The upload response opens a result editor,
 * whose text is written into the caller's EditText or, when that field already has text, offered
 * through an append-or-replace popup. Each launch goes through the fragment when one was given,
 * else the activity.
 */
package com.common.base.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.common.base.R;
import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BaseFragment;
import com.common.base.init.AppConfigStore;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.util.RequestHelper;
import com.common.base.util.upload.UploadPathUtil;
import com.galbetra.android.lib.util.FileProviderUtil;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.VersionUtil;
import com.galbetra.android.lib.util.file.FileUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;

import app.router.RouterHelper;

import java.io.File;

/**
 * OCR capture and result handling helper.
 * Supports image capture, cropping, OCR upload, and result editing.
 */
public class OcrCaptureHelper {

  /**
   * Request codes tell onActivityResult which step finished: crop, in-app camera page, result
   * editor or system camera. REQUEST_CAMERA_LEGACY is public and shares its handling with
   * REQUEST_CAMERA.
   */
  private static final int REQUEST_CROP = 18;
  public static final int REQUEST_CAMERA_LEGACY = 19;
  private static final int REQUEST_OCR_EDIT = 20;
  private static final int REQUEST_CAMERA = 21;

  /**
   * Read when the class is initialised, so AppConfigStore must be ready before this class is first
   * used.
   */
  private static final String SD_CARD_EMPTY_HINT =
      AppConfigStore.getInstance().getResString(R.string.sd_card_empty_hint);

  /**
   * Each constructor sets only one of activity and fragment; the methods check fragment first and
   * fall back to activity.
   */
  private BaseActivity activity;
  private BaseFragment fragment;
  private Context context;
  /**
   * Set by startCapture and passed to UploadCallback.onUpload; it is null until startCapture runs.
   */
  private String ocrSource;
  /**
   * When set, it replaces the built-in upload in uploadImage, and in that case this class neither
   * hides progress nor opens the result editor.
   */
  private UploadCallback uploadListener;
  private ActionCallback actionListener;

  public OcrCaptureHelper(BaseActivity activity) {
    this.activity = activity;
    this.context = activity.getContext();
  }

  public OcrCaptureHelper(BaseFragment fragment) {
    this.fragment = fragment;
    this.context = fragment.getContext();
  }

  public void setListener(UploadCallback listener) {
    this.uploadListener = listener;
  }

  public void setActionListener(ActionCallback listener) {
    this.actionListener = listener;
  }

  /**
   * Create a temporary image file for camera capture.
   */
  public File createTempImageFile() {
    // Returns null when external storage is not mounted or FileUtils gives no file; both cases
    // show the SD card hint toast, so callers only need to stop on null.
    File file = null;
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      file = FileUtils.createFile("/appfiles", "/temp.jpg", context);
    } else {
      LogUtils.log("External storage is not mounted READ/WRITE.");
    }
    if (file == null) {
      ToastUtils.show(context, SD_CARD_EMPTY_HINT);
    }
    return file;
  }

  /**
   * Handle activity results for OCR flow.
   *
   * @param requestCode request code
   * @param resultCode result code
   * @param data intent data
   * @param tempFile the temporary file used for camera capture
   * @param retakeView view to trigger retake (may be null)
   * @param editText the EditText to insert OCR results into
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data, File tempFile, View retakeView,
      EditText editText) {
    // Unlisted request codes reach default and are ignored, so a host can forward every result
    // here. At each step, results other than RESULT_OK are dropped.
    switch (requestCode) {
      case REQUEST_CROP:
        if (resultCode == Activity.RESULT_OK) {
          Uri uri = data.getData();
          // A successful crop with no data uri is treated as a failed shot: the retake view is
          // clicked so the user can capture again.
          if (uri == null) {
            if (retakeView != null) {
              retakeView.callOnClick();
            }
            return;
          }
          // Progress is shown before path resolution and is hidden later, either by uploadImage on
          // a null name or by onOcrFailed after the built-in upload.
          if (fragment != null) {
            fragment.showProgress();
          } else if (activity != null) {
            activity.showProgress();
          } else {
            return;
          }
          OcrCaptureHelper helper = this;
          // The upload starts only once the path has been resolved. uploadImage hides progress and
          // stops on a null file name.
          UploadPathUtil.resolvePath(uri, fileName -> helper.uploadImage(uri, fileName));
        }
        break;
      case REQUEST_CAMERA:
      case REQUEST_CAMERA_LEGACY:
        if (resultCode == Activity.RESULT_OK) {
          // startCapture does not store its temp file, so the host passes the one it holds. If
          // that is null, createTempImageFile is called again with the same arguments, and the
          // crop page reads that file.
          File file = tempFile;
          if (file == null) {
            file = createTempImageFile();
            if (file == null) {
              return;
            }
          }
          Intent intent = RouterHelper.resolve(context, "ImageCrop");
          intent.setData(Uri.fromFile(file));
          if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CROP);
          } else if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
          }
        }
        break;
      case REQUEST_OCR_EDIT:
        if (resultCode == Activity.RESULT_OK) {
          // The editor returns its text under KEY_CONTENT; the value RETAKE_PHOTO means the user
          // asked to shoot again instead of keeping text.
          String content = data.getStringExtra("KEY_CONTENT");
          if (content == null) {
            return;
          }
          if (content.equals("RETAKE_PHOTO")) {
            if (retakeView != null) {
              retakeView.callOnClick();
            }
          } else {
            if (content.isEmpty()) {
              return;
            }
            if (editText != null) {
              CharSequence contentHtml = editText.getText();
              // An empty field takes the text directly, with the cursor at the end; otherwise the
              // popup makes the user choose between appending and replacing.
              if (TextUtils.isEmpty(contentHtml != null ? contentHtml.toString() : null)) {
                editText.setText(content);
                editText.setSelection(editText.getText().length());
              } else {
                showResultPopup(editText, content);
              }
            }
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Start OCR capture flow.
   */
  public void startCapture(String ocrSource) {
    // Overwrites the source of any earlier capture; uploadImage reads it after the crop result
    // arrives.
    this.ocrSource = ocrSource;
    File tempFile = createTempImageFile();
    if (tempFile == null) {
      return;
    }

    // Permission requests need a FragmentActivity; a fragment that is not attached returns null
    // here and the capture is skipped.
    FragmentActivity activity = (fragment != null ? fragment.getActivity() : this.activity);
    if (activity == null) {
      return;
    }

    PermissionUtils.requestPermission(activity, new PermissionCallback() {
      @Override
      public void onGranted() {
        // After the permission library grants, CameraPermissionUtil checks camera access again
        // with the OCR hint text, and a false result stops the capture.
        if (!CameraPermissionUtil.checkCameraPermission(OcrCaptureHelper.this.context,
            AppConfigStore.getInstance().getResString(R.string.ocr_permission_hint))) {
          return;
        }
        // On Android Q and above the system camera writes to the temp file through a FileProvider
        // uri; older versions use the in-app CAMERA page, which receives the File itself as
        // KEY_PHOTO_PATH.
        if (VersionUtil.isAndroidQOrAbove()) {
          Intent intent = createCaptureIntent(tempFile);
          if (OcrCaptureHelper.this.fragment != null) {
            OcrCaptureHelper.this.fragment.startActivityForResult(intent, REQUEST_CAMERA);
          } else {
            OcrCaptureHelper.this.activity.startActivityForResult(intent, REQUEST_CAMERA);
          }
        } else {
          Intent intent = RouterHelper.resolve(OcrCaptureHelper.this.context, "CAMERA");
          intent.putExtra("KEY_PHOTO_PATH", tempFile);
          if (OcrCaptureHelper.this.fragment != null) {
            OcrCaptureHelper.this.fragment.startActivityForResult(intent, REQUEST_CAMERA_LEGACY);
          } else {
            OcrCaptureHelper.this.activity.startActivityForResult(intent, REQUEST_CAMERA_LEGACY);
          }
        }
      }

      @Override
      public void onDenied(Activity context, DeniedPermissions deniedPermissions, String... permissions) {
        super.onDenied(context, deniedPermissions, permissions);
      }

      @Override
      public void onToSetting(Activity context) {
        super.onToSetting(context);
      }
    });
  }

  /**
   * Open result editor activity with recognized text.
   */
  public void openResultEditor(String text) {
    // A null text opens nothing, while an empty string still opens the editor.
    if (text == null) {
      return;
    }
    Intent intent = RouterHelper.resolve(context, "OCRResultEdit");
    intent.putExtra("KEY_CONTENT", text);
    if (fragment != null) {
      fragment.startActivityForResult(intent, REQUEST_OCR_EDIT);
    } else if (activity != null) {
      activity.startActivityForResult(intent, REQUEST_OCR_EDIT);
    }
  }

  // ==================== Private Methods ====================

  @NonNull
  private Intent createCaptureIntent(File output) {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The read and write grant flags let the camera app write the image to the FileProvider uri.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.getUri(context, output));
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    return intent;
  }

  /**
   * Callback given to RequestHelper.subscribe: it hides the progress shown at crop time, then
   * opens the result editor with the response content.
   */
  private void onOcrFailed(String content) {
    if (fragment != null) {
      fragment.hideProgress();
    } else if (activity != null) {
      activity.hideProgress();
    }
    // Open result editor with the recognized text
    openResultEditor(content);
  }

  private void uploadImage(Uri uri, String fileName) throws Throwable {
    // A null name means the crop uri did not resolve to a file, so progress is hidden and nothing
    // is uploaded.
    if (fileName == null) {
      if (fragment != null) {
        fragment.hideProgress();
      } else if (activity != null) {
        activity.hideProgress();
      }
      return;
    }
    // Use the external upload listener if provided, otherwise upload directly
    String url = BaseUrlManager.getUrlStrategy().getBaseUrl() + "doabf/ocr/image";
    if (uploadListener != null) {
      uploadListener.onUpload(url, fileName, uri, ocrSource);
    } else {
      OcrCaptureHelper helper = this;
      RequestHelper.subscribe(ApiClient.getInstance().getApiService().uploadImageToUrl(url, fileName), content -> helper.onOcrFailed(content));
    }
  }

  /**
   * Appending keeps the existing text, moves the cursor to the end and reports false to the action
   * listener; replaceText does the same but overwrites the text and reports true.
   */
  private void appendText(PopupWindow window, EditText editView, String content, View view) {
    window.dismiss();
    editView.append(content);
    editView.setSelection(editView.getText().length());
    if (actionListener != null) {
      actionListener.onInsertModeChanged(false);
    }
  }

  private void replaceText(PopupWindow window, EditText editView, String content, View view) {
    window.dismiss();
    editView.setText(content);
    editView.setSelection(editView.getText().length());
    if (actionListener != null) {
      actionListener.onInsertModeChanged(true);
    }
  }

  /**
   * The popup is built full screen and focusable, shown at the bottom of the edit view's window,
   * and each of its two buttons dismisses it before changing the text.
   */
  private void showResultPopup(EditText editView, String content) {
    if (editView == null) {
      return;
    }

    View contentView;
    if (fragment != null) {
      // With a fragment, the inflater comes from its activity, which must still be attached.
      contentView = fragment.getActivity().getLayoutInflater().inflate(R.layout.router_pop_orc_result, null);
    } else if (activity != null) {
      contentView = activity.getLayoutInflater().inflate(R.layout.router_pop_orc_result, null);
    } else {
      return;
    }

    PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    window.setBackgroundDrawable(new ColorDrawable(0x33000000));
    contentView.setFocusable(true);
    window.setOutsideTouchable(false);

    TextView btnAppend = contentView.findViewById(R.id.tv_append);
    btnAppend.setOnClickListener(v -> appendText(window, editView, content, v));
    TextView btnReplace = contentView.findViewById(R.id.tv_replace);
    btnReplace.setOnClickListener(v -> replaceText(window, editView, content, v));

    window.showAtLocation(editView, Gravity.BOTTOM, 0, 0);
  }

  // ==================== Listeners ====================

  public interface ActionCallback {
    /**
     * Receives false after an append and true after a replace from the result popup.
     */
    void onInsertModeChanged(boolean enabled);
  }

  public interface UploadCallback {
    /**
     * Called instead of the built-in upload, with the endpoint url, the resolved file name, the
     * cropped image uri and the source from startCapture, which may be null.
     */
    void onUpload(@NonNull String uploadUrl, @NonNull String filePath, @NonNull Uri imageUri, @Nullable String ocrSource);
  }
}
