/*
 * initView reads the target file from the intent and wires the pick button to the system content
 * picker. onActivityResult copies the chosen image's bytes into that file and finishes. Any
 * failure shows a toast and keeps the screen open, so the user can pick again.
 */
package com.galdalix.expert.others.tools.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.base.base.BaseActivity;
import com.common.base.base.base.BasePresenter;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.others.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the in-app camera (a device): the user picks a picture file instead of shooting
 * one. The picture is written to the file passed under "KEY_PHOTO_PATH" and RESULT_OK is returned,
 * as a photo taken into that file would be.
 */
@Route("CAMERA")
public class CameraActivity extends BaseActivity<BasePresenter> {
    private static final int REQUEST_PICK = 1;

    private File photoFile;

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(getString(R.string.tools_camera_title));
        // May be null when the caller passes no file. The copy then fails inside the try and shows
        // the failure toast.
        photoFile = (File) getIntent().getSerializableExtra("KEY_PHOTO_PATH");
        findViewById(R.id.tv_pick_picture).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick returns here, leaving the screen open and no result set.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photoFile)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Covers both opening the picked image and writing the target file. No result is set,
            // so the caller sees nothing until a copy succeeds.
            ToastUtils.show(getContext(), getString(R.string.people_center_get_photo_failure));
            return;
        }
        // RESULT_OK carries no data intent; the caller reads the file it passed in.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.others_activity_camera;
    }
}
