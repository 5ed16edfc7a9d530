/*
 * Collects picker options through chained setters and packs them into an intent for
 * MultiImageSelectorActivity. That activity can be started from an activity or a fragment, by
 * request code or through an activity result launcher. Defaults are camera on, video off and multi
 * mode with up to nine items. Mode is folded into the count, so the activity only ever sees a
 * maximum count.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

/**
 * Builder that opens the image picker; the paths picked come back as the "select_result" string list.
 */
public class MultiImageSelector {

    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private boolean showCamera = true;
    private boolean showVideo = false;
    private int count = 9;
    private int mode = MODE_MULTI;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public MultiImageSelector showVideo(boolean show) {
        showVideo = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /** 0 picks one image, 1 up to count. */
    public MultiImageSelector selectMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        // requireContext throws if the fragment is not attached, so call this while it is
        // attached.
        fragment.startActivityForResult(createIntent(fragment.requireContext()), requestCode);
    }

    public void start(Fragment fragment, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(createIntent(fragment.requireContext()));
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_VIDEO, showVideo);
        // Single mode always sends 1 whatever count says; e.g. count(5) with MODE_SINGLE sends 1,
        // while MODE_MULTI sends 5.
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mode == MODE_SINGLE ? 1 : count);
        return intent;
    }
}
