/*
 * Edits a single free-text field for a case and returns its trimmed text as a TextField; OCR can
 * fill the field. OCR works only after setFragment has created the helper. Until then, taps on the
 * OCR container and activity results are ignored.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.util.OcrCaptureHelper;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;

import app.casemodel.TextField;

public class CaseDiseaseReasonView extends BaseCaseEditView<TextField> {
    public CaseDiseaseReasonView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Caches the text field and the OCR container from the inflated layout.
     */
    private static class ReasonViewHolder extends RecyclerView.ViewHolder {
        public ReasonViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.et_disease_reason);
            ocrContainer = itemView.findViewById(R.id.ll_ocr_disease_reason);
        }

        EditText editText;
        LinearLayout ocrContainer;

    }

    private ReasonViewHolder holder;
    private TextField content;
    private OcrCaptureHelper ocrHelper;

    public CaseDiseaseReasonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseDiseaseReasonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout, binds the holder, hooks the OCR container to startOcr and reports focus
     * changes of the text field to the base class.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_layout_disease_reason, this);
        holder = new ReasonViewHolder(this);
        holder.ocrContainer.setOnClickListener(this::startOcr);
        holder.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    setFocusedView(view);
                } else {
                    clearFocusedView(view);
                }
            }
        });
    }

    private void startOcr(View v) {
        if (ocrHelper != null) {
            ocrHelper.startCapture("");
        }
    }

    /**
     * Returns a new TextField with the trimmed text; for example, "  fever " becomes "fever".
     */
    @Override
    public TextField getContent() {
        TextField field = new TextField();
        field.text = holder.editText.getText().toString().trim();
        return field;
    }

    @Override
    public void setContent(TextField content) {
        this.content = content;
        if (content != null) {
            String text = content.text;
            if (!TextUtils.isEmpty(text)) {
                holder.editText.setText(text);
            }
        }
    }
    /**
     * Exposes the text field itself to the caller.
     */
    public EditText getEditTextView() {
        return holder.editText;
    }


    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (ocrHelper != null) {
            ocrHelper.onActivityResult(requestCode, resultCode, data, null, holder.ocrContainer, holder.editText);
        }
    }

    /**
     * Creates a new OCR helper for the fragment on each call, replacing any earlier one.
     */
    public void setFragment(BaseFragment fragment) {
        ocrHelper = new OcrCaptureHelper(fragment);
    }


}
