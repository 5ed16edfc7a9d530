/*
 * Wraps a SelectImageView together with a report alert, an explanation input and an OCR button,
 * and forwards their events to the host. openSelector binds the image helper to the host activity,
 * the grid and a maximum count. The host then passes its activity results to handleResult so the
 * helper can act on them. Changes in whether any image is present reach OnChangeListener only
 * through onHasImages; the added and removed callbacks do nothing.
 */
package com.galdalix.expert.cases.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.view.widget.SelectImageView;
import com.galdalix.expert.cases.R;

import java.util.List;

import callback.ResultCallback;
import me.nereo.multi_image_selector.utils.ImageSelectHelper;

public class CaseSelectImageView extends FrameLayout {
    private SelectImageView selectImageView;
    private TextView alertReport;
    private View betweenHint;
    private RelativeLayout explainLayout;
    private EditText reportExplain;
    private ImageSelectHelper imageSelector;
    private LinearLayout ocrLayout;

    public CaseSelectImageView(@NonNull Context context) {
        this(context, null);
    }

    public CaseSelectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseSelectImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view and caches its children; the bottom area of the image
     * grid is hidden from the start.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_view_case_select_view, this);
        selectImageView = findViewById(R.id.select_image_view);
        alertReport = findViewById(R.id.tv_alert_report);
        betweenHint = findViewById(R.id.v_between_hint_edit);
        explainLayout = findViewById(R.id.rl_report_explain);
        reportExplain = findViewById(R.id.et_report_explain);
        ocrLayout = findViewById(R.id.ll_select_image_ocr);
        ImageView ivOcr = findViewById(R.id.iv_select_image_ocr);
        selectImageView.setBottomShow(false);
        imageSelector = new ImageSelectHelper();
        selectImageView.setOnChangeListener(new SelectImageView.OnImageChangeListener() {
            @Override
            public void onImageAdded() {

            }

            @Override
            public void onImageRemoved() {

            }

            @Override
            public void onHasImages(boolean hasImage) {
                // Forwards only whether any image remains; nothing happens when no listener is
                // set.
                if (listener != null) {
                    listener.onChanged(hasImage);
                }
            }
        });
        ivOcr.setOnClickListener(this::onOcrClick);
    }

    /**
     * ocr识别
     */
    private void onOcrClick(View view) {
        // The OCR icon does nothing here except notify ocrListener, if one is set.
        if (ocrListener != null) {
            ocrListener.onClick();
        }
    }

    /**
     * Binds the helper to this activity and the image grid, with the given maximum number of
     * images.
     */
    public void openSelector(Activity activity, int limit) {
        imageSelector.init(activity, selectImageView, limit);
    }

    /**
     * Passes the callback to the grid and returns the grid's own answer on whether uploads have
     * finished.
     */
    public boolean validateImages(ResultCallback<String> callback) {
        return selectImageView.checkUploadFinished(callback);
    }

    public void hideExplain() {
        explainLayout.setVisibility(GONE);
    }

    public void hideAlert() {
        alertReport.setVisibility(GONE);
        betweenHint.setVisibility(GONE);
    }

    public EditText getEtInput() {
        return reportExplain;
    }

    public int getImageCount() {
        return selectImageView.getImageCount();
    }

    public List<String> getList() {
        return selectImageView.getList();
    }

    public TextView getTvAlertReport() {
        return alertReport;
    }

    /**
     * The host must forward its activity result here for the helper to handle it.
     */
    public void handleResult(int resultCode, Intent data) {
        imageSelector.onActivityResult(resultCode, data);
    }

    /**
     * Besides setting the limit, this hides the grid bottom, the alert with its spacer, and the
     * explanation box.
     */
    public void setImageLimit(int limit) {
        selectImageView.setLimit(limit);
        selectImageView.setBottomShow(false);
        hideAlert();
        hideExplain();
    }

    public void setImages(List<String> paths, boolean requestFocus) {
        selectImageView.resetImages(paths, requestFocus);
    }

    public void showOcrLayout() {
        ocrLayout.setVisibility(VISIBLE);
    }

    /**
     * Request code used for picking images; setRequestCode sets the separate one used for
     * previews.
     */
    public void setAddImageRequestCode(int code) {
        imageSelector.setSelectRequestCode(code);
    }

    public void setEditTextHint(String hint) {
        reportExplain.setHint(hint);
    }

    /**
     * Set through setListener, and may stay null.
     */
    private OnChangeListener listener;

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void onChanged(boolean hasImage);
    }

    /**
     * Set through setOnOcrClick; a null value makes the OCR icon do nothing.
     */
    private OnOcrClickListener ocrListener;

    public void setOnOcrClick(OnOcrClickListener ocrListener) {
        this.ocrListener = ocrListener;
    }

    public interface OnOcrClickListener {
        void onClick();
    }

    public void setRequestCode(int requestCode) {
        imageSelector.setPreviewRequestCode(requestCode);
    }
}
