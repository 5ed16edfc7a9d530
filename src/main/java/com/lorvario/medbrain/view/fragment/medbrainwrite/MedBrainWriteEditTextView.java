/*
 * A labelled text input built from XML attributes: title text, size and colour, a required marker,
 * a hint, and an optional counter for 30 characters. The OCR flow runs in steps. Tapping the OCR
 * icon passes the label to the registered OcrClickListener. The host then calls uploadImage, which
 * uploads the file and passes the first returned key to recognizeOcr. recognizeOcr asks the server
 * for OCR text tagged with the label and writes the result into the edit text. A progress dialog
 * opens when the upload starts and stays up through the OCR request until a result or an error
 * closes it.
 */
package com.lorvario.medbrain.view.fragment.medbrainwrite;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.base.model.UploadInfo;
import com.common.base.model.peopleCenter.OCRInquiryCreateResult;
import com.common.base.rest.ApiClient;
import com.common.base.util.DelayUtils;
import com.common.base.util.RxUtil;
import com.common.base.util.upload.UploadUtil;
import com.common.base.view.widget.DialogProgress;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainWriteEditTextViewLayoutBinding;
import com.galbetra.android.lib.util.ToastUtil;

import java.util.List;

public class MedBrainWriteEditTextView extends RelativeLayout {
    private HomeMedbrainWriteEditTextViewLayoutBinding binding;
    private String labelText;

    private OcrClickListener ocrClickListener;

    public MedBrainWriteEditTextView(Context context) {
        this(context, null);
    }

    public MedBrainWriteEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MedBrainWriteEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HomeMedbrainWriteEditTextView);
        // The layout is inflated and attached before the attributes are applied, because each
        // attribute is written into a binding view.
        binding = HomeMedbrainWriteEditTextViewLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        String text = typedArray.getString(R.styleable.HomeMedbrainWriteEditTextView_text);
        binding.title.setText(text);
        // The default is 18. TextView.setTextSize(float) reads the value in sp.
        float textSize = typedArray.getFloat(R.styleable.HomeMedbrainWriteEditTextView_CustomerTextSize, 18);
        binding.title.setTextSize(textSize);
        // The fallback is the title's current colour, so leaving the attribute out keeps the
        // colour set in the layout.
        int textColor = typedArray.getColor(R.styleable.HomeMedbrainWriteEditTextView_textColor, binding.title.getCurrentTextColor());
        binding.title.setTextColor(textColor);
        boolean mustVisible = typedArray.getBoolean(R.styleable.HomeMedbrainWriteEditTextView_isMust, false);
        binding.must.setVisibility(mustVisible ? VISIBLE : GONE);
        //hintText
        String hintText = typedArray.getString(R.styleable.HomeMedbrainWriteEditTextView_hintText);
        binding.editText.setHint(hintText);

        boolean showBottomHint = typedArray.getBoolean(R.styleable.HomeMedbrainWriteEditTextView_showBottomHint, false);
        binding.bottomHint.setVisibility(showBottomHint? VISIBLE: GONE);
        // The label is kept for later: it is the argument to the OCR listener and the tag sent
        // with the OCR request.
        this.labelText = text;
        typedArray.recycle();
        binding.imgOcr.setOnClickListener(this::onOcrClick);
        // The counter watcher is added only when the bottom hint is shown.
        if (showBottomHint) {
            addTextLimitWatcher();
        }
    }

    private void addTextLimitWatcher() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence inputStr, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((binding.editText.getText()) != null) {
                    // 输入文字长度
                    int inputTexLength = binding.editText.getText().toString().length();
                    // Nothing truncates input, and the watcher only switches the text. With 12
                    // characters, hintNumber shows "18" followed by "个字". With 35 characters, the
                    // remaining count is hidden and the right label reads "已经输入35个字".
                    if (inputTexLength > 30) {// 当输入文字的长度超过限制时
                        binding.needInput.setVisibility(View.GONE);
                        binding.hintNumber.setVisibility(View.GONE);
                        binding.hintNumberRight.setText("已经输入" + inputTexLength + "个字");
                    } else {
                        binding.needInput.setVisibility(View.VISIBLE);
                        binding.hintNumber.setVisibility(View.VISIBLE);
                        binding.hintNumber.setText("" + (30 - inputTexLength));
                        binding.hintNumberRight.setText("个字");
                    }
                }
            }
        });
    }

    /**
     * Does nothing until setMedBrainWriteOCRClick has registered a listener.
     */
    private void onOcrClick(View v) {
        if (ocrClickListener != null) {
            ocrClickListener.onOcrClick(labelText);
        }
    }

    private static void dismissProgressDelayed(Long i) {
        DialogProgress.dismiss();
    }

    private void onOcrResult(OCRInquiryCreateResult ocrInquiryCreateResult) {
        // A null result is treated like a failure: a toast is shown and the dialog closes.
        if (ocrInquiryCreateResult != null) {
            binding.editText.setText(ocrInquiryCreateResult.getOcrStr());
            DialogProgress.showResult(getContext(), R.drawable.common_scan_report_done);
            // The "done" image stays visible until DelayUtils calls dismissProgressDelayed, which
            // ignores its Long argument and closes the dialog.
            DelayUtils.delay(1000, MedBrainWriteEditTextView::dismissProgressDelayed);
        } else {
            ToastUtil.show("未识别出内容，请重新上传");
            DialogProgress.dismiss();
        }
    }

    private static void onOcrError(Throwable e) {
        ToastUtil.show("未识别出内容，请重新上传");
        DialogProgress.dismiss();
    }


    public String getEditTextString() {
        return binding.editText.getText().toString();
    }

    public void setEditTextString(String str) {
        binding.editText.setText(str);
    }

    public void recognizeOcr(String imageUrl) {
        // subscribeWithError sends a success to onOcrResult and a failure to onOcrError. Both
        // paths close the progress dialog.
        RxUtil.subscribeWithError(ApiClient.getInstance().getApi().createInquiryFromOcr(imageUrl, labelText), this::onOcrResult, MedBrainWriteEditTextView::onOcrError);
    }


    public void uploadImage(Uri uri) {
        // The upload uses uri.getPath(), so the Uri must map to a readable file path.
        UploadUtil.uploadFile(uri.getPath(), new UploadUtil.UploadCallback() {
            @Override
            public void onStart() {
                DialogProgress.showProgress(MedBrainWriteEditTextView.this.getContext(), R.drawable.common_check_report);
            }

            @Override
            public void onSuccess(List<UploadInfo> data) {
                // Expects at least one upload entry and uses only the key of the first one.
                String imageUrl = data.get(0).key;
                recognizeOcr(imageUrl);
            }

            // Closes the dialog that onStart opened, because recognizeOcr will not run.
            @Override
            public void onError(String message) {
                ToastUtil.show("未识别出内容，请重新上传");
                DialogProgress.dismiss();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onProgress(long total, long current, boolean done) {

            }
        });
    }

    /**
     * Passing null turns OCR taps back into no-ops.
     */
    public void setMedBrainWriteOCRClick(OcrClickListener clickListener) {
        this.ocrClickListener = clickListener;
    }

    public interface OcrClickListener {
        void onOcrClick(String title);
    }
}
