/*
 * An 80dp square picture cell with a translucent status veil and a small delete icon in its top
 * end corner. It uploads a local file through UploadUtil once it has a path and is attached to a
 * window. The uploaded and uploading flags, together with uploadPath, decide whether attaching,
 * setting a path or tapping the veil starts an upload. Each upload callback compares the path it
 * captured with the current uploadPath and drops results for a replaced path. Outcomes reach the
 * UploadListener, which is kept only when the click listener passed in implements it.
 */
package com.common.base.view.widget.upload;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.UploadInfo;
import com.common.base.util.upload.UploadUtil;

import java.util.List;

/**
 * One picture of a picture list: a local picture is uploaded once it is shown, with a veil
 * telling the progress; a delete button removes it. Its listener (UploadListener) hears clicks,
 * the uploaded file and the removal.
 */
public class UploadImage extends FrameLayout {
    private final ImageView imageView;
    private final ImageView deleteView;
    private final TextView stateView;
    private UploadListener listener;
    private String uploadPath;
    private boolean uploaded;
    private boolean uploading;

    public interface UploadListener extends View.OnClickListener {
        void onUploadSuccess(List<UploadInfo> list);

        /**
         * newItem: the picture had not been uploaded yet.
         */
        void onImageRemove(View view, boolean newItem);
    }

    public UploadImage(Context context) {
        this(context, null);
    }

    public UploadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80dp in pixels; the delete icon takes a quarter of this size.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(size, size));
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextColor(Color.WHITE);
        stateView.setBackgroundColor(0x88000000);
        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(size, size));
        deleteView = new ImageView(context);
        deleteView.setImageResource(android.R.drawable.ic_delete);
        addView(deleteView, new LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
        deleteView.setOnClickListener(v -> {
            if (listener != null) {
                // newItem stays true until an upload has succeeded, so a running or failed upload
                // also counts as new.
                listener.onImageRemove(this, !uploaded);
            }
        });
        stateView.setOnClickListener(v -> {
            // The veil retries only after a failure: while uploading it just takes the tap, and
            // after a success it is hidden.
            if (!uploaded && !uploading) {
                upload();
            }
        });
    }

    public ImageView getImg() {
        return imageView;
    }

    public void hideDelete() {
        deleteView.setVisibility(GONE);
    }

    /**
     * The local picture to upload; a new path replaces an earlier one that was not uploaded.
     */
    public void setUploadPath(String path) {
        uploadPath = path;
        uploaded = false;
        // Uploads at once when already on screen; otherwise onAttachedToWindow starts it.
        if (isAttachedToWindow()) {
            upload();
        }
    }

    /**
     * Marks a picture that is already on the server, so it is not uploaded.
     */
    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
        stateView.setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Any other listener type clears the upload listener, so removals and successes stop being
        // reported.
        listener = l instanceof UploadListener ? (UploadListener) l : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!uploaded && !uploading && uploadPath != null) {
            upload();
        }
    }

    private void upload() {
        uploading = true;
        stateView.setVisibility(VISIBLE);
        stateView.setText("上传中");
        // Captured so that a late callback can tell whether the path it uploaded is still the one
        // shown.
        String path = uploadPath;
        UploadUtil.uploadFile(path, new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(List<UploadInfo> infos) {
                // A result for a path that setUploadPath has since replaced is ignored and leaves
                // the newer upload's state alone.
                if (!path.equals(uploadPath)) {
                    return;
                }
                uploading = false;
                uploaded = true;
                stateView.setVisibility(GONE);
                // A null or empty result list still marks the picture uploaded but is not
                // reported.
                if (listener != null && infos != null && !infos.isEmpty()) {
                    listener.onUploadSuccess(infos);
                }
            }

            @Override
            public void onError(String message) {
                if (!path.equals(uploadPath)) {
                    return;
                }
                uploading = false;
                // uploaded stays false, so a tap on the still-visible veil starts the upload
                // again.
                stateView.setText("上传失败，点击重试");
            }
        });
    }
}
