/*
 * Wires a SelectImageView to the picker and the preview. init stores the activity, the view and
 * the counts, gives the view its limit and registers the tap listener. An add tap opens the picker
 * for the slots still free, and the host activity must forward its results to onActivityResult so
 * the picked paths reach the view. A listener set through setOnImageClickListener takes over both
 * taps.
 */
package me.nereo.multi_image_selector.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.common.base.view.widget.SelectImageView;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Joins a SelectImageView to the picker: its add button opens the picker for the room left under the
 * limit, the picked paths are added to the view, and a tapped image opens the preview.
 */
public class ImageSelectHelper {

    /**
     * Upper bound on how many images one picker session may return, used when init is given no
     * count.
     */
    public static final int DEFAULT_SELECT_COUNT = 9;

    private Activity activity;
    private SelectImageView selectImageView;
    private int limit;
    private int selectCount = DEFAULT_SELECT_COUNT;
    /**
     * The host must pass this same code to onActivityResult, which ignores any other code.
     */
    private int selectRequestCode = 1001;
    private int previewRequestCode = 1002;
    private boolean showCamera = true;
    private OnImageClickListener onImageClickListener;

    public void init(Activity activity, SelectImageView selectImageView, int limit) {
        init(activity, selectImageView, limit, DEFAULT_SELECT_COUNT);
    }

    /**
     * Call this before any method other than the setters, because enterPreviewMode and
     * enterSelectMode use the view stored here.
     */
    public void init(Activity activity, SelectImageView selectImageView, int limit, int selectCount) {
        this.activity = activity;
        this.selectImageView = selectImageView;
        this.limit = limit;
        this.selectCount = selectCount;
        selectImageView.setLimit(limit);
        listen();
    }

    private void listen() {
        selectImageView.setSelectImageListener(new SelectImageView.OnSelectImageListener() {
            @Override
            public void onAddClick() {
                if (onImageClickListener != null) {
                    onImageClickListener.onAddClick();
                } else {
                    // Free slots, capped by selectCount: with limit 9, 6 images shown and
                    // selectCount 9, room is 3; with 9 shown, room is 0 and no picker opens.
                    int room = Math.min(selectCount, limit - selectImageView.getImageCount());
                    if (room > 0) {
                        MultiImageSelector.create().showCamera(showCamera).count(room)
                                .selectMode(room == 1 ? 0 : 1).start(activity, selectRequestCode);
                    }
                }
            }

            @Override
            public void onItemClick(View view, List<String> list, int position) {
                // The listener is read at tap time, so it may be set before or after init.
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(list, position);
                } else {
                    ImagePreviewUtils.preview(activity, list, position);
                }
            }
        });
    }

    /** Adds the picked images when the result is the picker's. */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode != selectRequestCode || data == null || selectImageView == null) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra(MultiImageSelector.EXTRA_RESULT);
        selectImageView.addImages(paths, false);
    }

    public void setSelectRequestCode(int selectRequestCode) {
        this.selectRequestCode = selectRequestCode;
    }

    public void setPreviewRequestCode(int previewRequestCode) {
        this.previewRequestCode = previewRequestCode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** Images can only be looked at: no deleting, no adding. */
    public void enterPreviewMode() {
        selectImageView.setPreviewMode(true);
    }

    public void enterSelectMode() {
        selectImageView.setPreviewMode(false);
        // Registers the tap listener again once preview mode is off.
        listen();
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(List<String> images, int position);

        void onAddClick();
    }
}
