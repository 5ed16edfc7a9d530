/*
 * Builds all of its children in code inside a FrameLayout: a full-size cropped image at the back
 * and four labels above it, each placed by its own gravity. showVideo reads the first frame
 * through VideoUtil and switches between the image and the hint. The progress and error labels
 * replace each other, since showing one through these methods hides the other. Getters and
 * listener setters let the page drive the change-video and retry taps.
 */
package com.lorvario.medicalscience.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.model.medicalScience.SelectedVideoInfo;
import com.lorvario.medicalscience.utils.VideoUtil;

/**
 * The video box of the upload page: the chosen video's first frame, a hint before one is chosen,
 * the upload progress, an upload error (tap to retry) and the change-video control.
 */
public class VideoUploadLayout extends FrameLayout {
    private final ImageView vodCorpImage;
    private final TextView vodHint;
    private final TextView changeVideo;
    private final TextView tvUploadProgress;
    private final TextView uploadError;

    public VideoUploadLayout(Context context) {
        this(context, null);
    }

    public VideoUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Children are stacked in the order they are added, so the image sits at the back and
        // changeVideo, added last, sits on top.
        vodCorpImage = new ImageView(context);
        vodCorpImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(vodCorpImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        vodHint = label(context, Gravity.CENTER, Color.parseColor("#666666"));
        vodHint.setText(com.lorvario.medicalscience.R.string.medical_science_toast_select_video);
        tvUploadProgress = label(context, Gravity.CENTER, Color.WHITE);
        tvUploadProgress.setBackgroundColor(Color.parseColor("#80000000"));
        tvUploadProgress.setVisibility(GONE);
        uploadError = label(context, Gravity.CENTER, Color.parseColor("#E64340"));
        uploadError.setVisibility(GONE);
        changeVideo = label(context, Gravity.BOTTOM | Gravity.END, Color.WHITE);
        changeVideo.setBackgroundColor(Color.parseColor("#99000000"));
        changeVideo.setVisibility(GONE);
    }

    /**
     * Adds the label to this layout itself. The gravity argument places the label in the frame,
     * while its text is always centred inside it.
     */
    private TextView label(Context context, int gravity, int color) {
        TextView text = new TextView(context);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        // Uses 8dp of side padding and half that at top and bottom; at density 2.0 that is 16 px
        // by 8 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        addView(text, params);
        return text;
    }

    /**
     * Shows the video's first frame and returns it (null when it can't be read).
     */
    public Bitmap showVideo(SelectedVideoInfo video) {
        // A null video skips the read and gives a null frame, which clears the image and brings
        // the hint back.
        Bitmap frame = video == null ? null : VideoUtil.getFrameBitmap(video.getPath());
        setVodCorpImage(frame);
        vodHint.setVisibility(frame == null ? VISIBLE : GONE);
        // Choosing a video drops any earlier upload error.
        uploadError.setVisibility(GONE);
        return frame;
    }

    public void setVodCorpImage(Bitmap cover) {
        vodCorpImage.setImageBitmap(cover);
    }

    public void setHintMsg(String msg) {
        vodHint.setText(msg);
    }

    public void setChangeVideoText(String text) {
        changeVideo.setText(text);
    }

    public TextView getChangeVideo() {
        return changeVideo;
    }

    public TextView getVodHint() {
        return vodHint;
    }

    public void setTvUploadProgressVisible(int visibility) {
        tvUploadProgress.setVisibility(visibility);
        // Showing progress hides the error, but hiding progress leaves the error as it is.
        if (visibility == VISIBLE) {
            uploadError.setVisibility(GONE);
        }
    }

    public void setProgress(int progress) {
        // Shows the number as a percentage, so 42 becomes "42%"; the value isn't range-checked.
        tvUploadProgress.setText(progress + "%");
    }

    public void setUploadErrorMsg(String msg) {
        // An error ends the progress display, so these two calls never leave both labels shown.
        tvUploadProgress.setVisibility(GONE);
        uploadError.setText(msg);
        uploadError.setVisibility(VISIBLE);
    }

    public void setVodCorpImageOnClickListener(View.OnClickListener listener) {
        vodCorpImage.setOnClickListener(listener);
    }

    public void setUploadErrorOnClickListener(View.OnClickListener listener) {
        uploadError.setOnClickListener(listener);
    }
}
