/*
 * Launches the system camera after a runtime permission check and returns the captured image
 * through a callback. openCamera creates an output Uri, keeps its file in photoFile and starts the
 * capture activity. The host Activity must forward its onActivityResult calls to this object,
 * where REQUEST_IMAGE_CAPTURE picks out the result. On success, the kept file path is turned back
 * into a Uri string and passed to the listener as a one-item list.
 */
package com.lorvario.ai.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.common.base.init.AppConfigStore;
import com.lorvario.ai.R;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.file.DirUtils;
import com.gavin.permission.DeniedPermissions;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraCapture {


  /**
   * The host must pass this code on to onActivityResult. The switch ignores any other code.
   */
  public static final int REQUEST_IMAGE_CAPTURE = 101;

  private final Activity activity;

  /**
   * Set in onGranted and read in onActivityResult, which ties one capture request to its result.
   * It stays null when creating the Uri throws.
   */
  private File photoFile;

  private PhotoCallback resultListener;

  public CameraCapture(Activity activity) {
    this.activity = activity;
  }


  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
      case REQUEST_IMAGE_CAPTURE:
        if (resultCode == Activity.RESULT_OK) {
          // The Uri is rebuilt from the file path. If DirUtils returns null, the listener still
          // gets one entry, an empty string.
          Uri uri = DirUtils.getUri(activity, photoFile.getPath());
          String imgPath = "";
          if (uri != null) {
            imgPath = uri.toString();
          }
          if (resultListener != null) {
            List<String> capture = new ArrayList<>();
            capture.add(imgPath);
            resultListener.onImagesCaptured(capture);
          }
        } else {
          // On cancel or failure the prepared file is deleted. photoFile is cleared only after a
          // delete succeeds, and the delete is attempted once.
          if (photoFile != null && photoFile.exists()) {
            boolean r = photoFile.delete();
            if (r) {
              photoFile = null;
            }
          }
        }
        break;
    }

  }

  public void setResultListener(PhotoCallback resultListener) {
    this.resultListener = resultListener;
  }

  public void openCamera() {
    PermissionUtils.requestPermissions(activity, new PermissionCallback() {

      @Override
      public void onCancel() {
        super.onCancel();
      }

      @Override
      public void onDenied(Activity activity, DeniedPermissions deniedPermissions, String... deniedPermission) {
        super.onDenied(activity, deniedPermissions, deniedPermission);
      }

      @SuppressLint("QueryPermissionsNeeded")
      @Override
      public void onGranted() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture. In that case a
        // no-camera toast is shown instead of a launch.
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
          Uri imageUri = null;
          try {
            imageUri = me.nereo.multi_image_selector.utils.CameraUtils.createImageUri(activity);
            String imagePath = DirUtils.getFilePath(activity, imageUri);
            photoFile = new File(imagePath);
          } catch (Exception ex) {
            photoFile = null;
          }
          if (photoFile != null) {
            // EXTRA_OUTPUT tells the camera app to write into the prepared Uri, and the grant
            // flags let it read and write that Uri.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
          } else {
            ToastUtils.showToast(AppConfigStore.getInstance().getResString(R.string.errorPicture));
          }
        } else {
          ToastUtils.showToast(AppConfigStore.getInstance().getResString(R.string.msg_no_camera));
        }
      }

      @Override
      public void onToSetting(Activity activity) {
        super.onToSetting(activity);
      }
    });
  }

  /**
   * The capture flow here always delivers exactly one entry per successful capture.
   */
  public interface PhotoCallback {

    void onImagesCaptured(List<String> paths);
  }
}
