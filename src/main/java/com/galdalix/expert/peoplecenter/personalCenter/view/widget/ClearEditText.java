/*
 * Wraps an inflated EditText and a clear icon in a FrameLayout. The text watcher shows the icon
 * whenever the field has text and hides it when the field is empty. Tapping the icon empties the
 * field, and that change runs the watcher again, which hides the icon. The focus listener is set
 * on the container, not on the inner EditText, so hasFocus follows the container's focus. A static
 * helper builds a horizontal shake animation.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galdalix.expert.peoplecenter.R;

/**
 * 带有清空按钮的 EditText
 */
public class ClearEditText extends FrameLayout implements View.OnFocusChangeListener, TextWatcher, View.OnClickListener {

    private ImageView clearIcon;
    private EditText editText;

    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaches the layout to this view; the layout must contain et_cleanable and iv_cleanable,
        // or the lookups below return null.
        LayoutInflater.from(context).inflate(R.layout.people_center_cleanable_edittext_layout, this);
        editText = findViewById(R.id.et_cleanable);
        clearIcon = (ImageView) findViewById(R.id.iv_cleanable);
        // Starts hidden because a freshly inflated field has no text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
        clearIcon.setOnClickListener(this);
    }

    /**
     * 创建晃动动画
     */
    public static Animation createShakeAnimation(int counts) {
        //位置X从0 ->移动到10 ->0
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // The interpolated value swings between -1 and 1, so the X offset moves between -10 and 10
        // px. With counts=5 over 1000 ms, each swing takes 200 ms.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * EditText晃动动画实现
     */
    public void shake() {
        // Attaches a 5-cycle shake to the whole container, so the icon moves along with the text.
        setAnimation(createShakeAnimation(5));
    }


    /**
     * 获取内容
     */
    public Editable getTextContent() {
        return editText != null ? editText.getText() : null;
    }

    public EditText getmEditText() {
        return editText;
    }

    @Override
    public void onClick(View v) {
        if (editText != null) {
            // Setting empty text fires onTextChanged, which hides the icon.
            editText.setText("");
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length check below sets the final visibility either way; for example, "a" shows the
        // icon and "" hides it.
        if (hasFocus) {
            setClearIconVisible(false);
        }
        if (editText.getText() != null && editText.getText().length() > 0) {
            setClearIconVisible(true);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    protected void setClearIconVisible(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden icon takes up no layout space.
        int visible = visibility ? VISIBLE : GONE;
        clearIcon.setVisibility(visible);
    }

    public void setEditText(CharSequence text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    public void setEditTextHint(CharSequence chatSeq) {
        if (editText != null) {
            editText.setHint(chatSeq);
        }
    }
}
