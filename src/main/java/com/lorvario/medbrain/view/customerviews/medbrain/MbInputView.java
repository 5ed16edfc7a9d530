/*
 * Shows one answer field with an optional suffix and an "unchecked" toggle that stands for a
 * deliberately skipped answer. Listeners report through OnInputStateListener whether the question
 * counts as answered: true when the text is non-empty or the toggle is on. Focusing the field
 * turns the toggle off again. answerListener is called without a null check, so bindInput must run
 * before the user can type, focus the field or tap the toggle. getAnswerData turns the current
 * state into the value sent for this question's code.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.lorvario.medbrain.R;

import model.AnswerData;

public class MbInputView extends FrameLayout {
    public interface OnInputStateListener {
        void onStateChanged(boolean isInputted);
    }

    protected Context context;
    /**
     * Set by bindInput; receives true when the field has text or is marked unchecked, and false
     * otherwise.
     */
    private OnInputStateListener answerListener;
    EditText editText;
    TextView uncheckItemView;
    TextView suffixView;
    /**
     * While true, getAnswerData returns null and the field is kept empty.
     */
    private boolean isUnchecked = false;
    private String code;

    public MbInputView(@NonNull Context context) {
        this(context, null);
    }

    public MbInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MbInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates the layout and attaches listeners; the constructor chain makes this run once
        // per view.
        initView();
    }


    /**
     * 初始化视图
     */
    protected void initView() {
        getLayout();
        setupListeners();
    }

    protected void setupListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports on every edit, including setText calls made by this class.
                if (StringUtils.isEmpty(editText.getText().toString())) {
                    answerListener.onStateChanged(false);
                } else {
                    answerListener.onStateChanged(true);
                }
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field cancels the unchecked state and resets the toggle's style; if
                // nothing is typed, the question no longer counts as answered.
                if (hasFocus) {
                    isUnchecked = false;
                    uncheckItemView.setTextColor(getResources().getColor(R.color.common_font_second_class));
                    uncheckItemView.setBackground(getResources().getDrawable(R.drawable.common_shape_25dp_radius_white_frame_f5));
                    if (StringUtils.isEmpty(editText.getText().toString())) {
                        answerListener.onStateChanged(false);
                    }
                }
            }
        });
        uncheckItemView.setOnClickListener(v -> onUncheckClick(v));
    }

    private void onUncheckClick(View v) {
        // Flips the state, then applies the matching style and answered report.
        isUnchecked =! isUnchecked;
        if (isUnchecked) {
            // Clearing the text fires the watcher, which reports false; the later true report
            // overrides it, so this order must stay.
            editText.setText("");
            editText.clearFocus();
            editText.setHint("请输入");
            answerListener.onStateChanged(true);
            uncheckItemView.setTextColor(getResources().getColor(R.color.common_main_color));
            uncheckItemView.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_e1f3f2_frame_main));
        } else {
            uncheckItemView.setTextColor(getResources().getColor(R.color.common_font_second_class));
            uncheckItemView.setBackground(getResources().getDrawable(R.drawable.common_shape_25dp_radius_white_frame_f5));
            // Toggling off while text remains sends nothing, since the watcher already reported
            // true for that text.
            if (!StringUtils.isEmpty(editText.getText().toString())) {
                return;
            } else {
                answerListener.onStateChanged(false);
            }
        }

    }

    public void bindInput(String code, String name, String suffix, int valueType, OnInputStateListener answerListener) {
        this.answerListener = answerListener;
        this.code = code;
        editText.setHint("请输入");
        if (StringUtils.isEmpty(suffix)) {
            suffixView.setVisibility(GONE);
        } else {
            TextViewUtils.setText(suffixView, suffix);
            suffixView.setVisibility(View.VISIBLE);
        }
        // A valueType of 10 allows signed whole numbers and 20 also allows decimals; any other
        // value keeps the input type from the layout.
        if (10 == valueType) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else if (20 == valueType) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    public AnswerData getAnswerData() {
        // When not unchecked, the value may be an empty string.
        if (isUnchecked) {
            return null;
        } else {
            AnswerData answerData = new AnswerData();
            answerData.value = editText.getText().toString();
            answerData.code = code;
            return answerData;
        }
    }

    public String getCode() {
        return code;
    }

    protected View getLayout() {
        // Passing this as the parent attaches the inflated content to the FrameLayout, so the
        // returned view is this view and lookups search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.home_dzj_view_medbrain_input, this);
        editText = view.findViewById(R.id.edit);
        suffixView = view.findViewById(R.id.tv_suffix);
        uncheckItemView = view.findViewById(R.id.tv_uncheck_item);
        return view;
    }
}
