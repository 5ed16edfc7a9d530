/*
 * Has no screen of its own: it hands the choice to the system picker, optionally offering the
 * camera alongside, and turns whatever comes back into file paths. onCreate builds one chooser and
 * starts it once. onActivityResult gathers uris from multi-select clip data, a single uri or the
 * camera output, converts each to a file and returns at most the requested number of paths. The
 * camera uri is kept across recreation because the photo lands there without being named in the
 * result.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.galbetra.android.lib.util.file.DirUtils;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.utils.CameraUtils;

/**
 * Stand-in for the picker's own gallery screen: it hands the choice to the device's gallery (and camera),
 * then returns the picked files' paths as MultiImageSelector.EXTRA_RESULT.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SHOW_VIDEO = "show_video";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final int REQUEST_PICK = 1;

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the picker is already open, so only the camera uri is restored and no
        // second chooser is started.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            return;
        }
        int count = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (getIntent().getBooleanExtra(EXTRA_SHOW_VIDEO, false)) {
            pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // Allowing multiple picks sets no upper limit in the picker, so more than count can come
        // back; the loop below trims the extras.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true)) {
            cameraUri = CameraUtils.createImageUri(this);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_uri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int count = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (cameraUri != null) {
            uris.add(cameraUri);
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Compared by identity: only the very object held in cameraUri takes the camera-file
            // path, and every uri that arrived in data goes through DirUtils.
            File file = uri == cameraUri ? CameraUtils.fileOf(this, uri) : DirUtils.uriToFile(this, uri);
            // Files that cannot be resolved are skipped and do not use up the count; e.g. count 3
            // with 5 uris keeps the first 3 that resolve.
            if (file != null && paths.size() < count) {
                paths.add(file.getPath());
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        finish();
    }
}
