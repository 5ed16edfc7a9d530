/*
 * Shows a titled text field set up from the same XML attributes as WithTilteEditText, but bound to
 * its own layout and without swapping the content background when enabled or disabled.
 * applyAttributes reads the title, required flag, select drawable and enabled flag. It then turns
 * the field into a tap-only picker when a drawable is given, and clears the required marker when
 * the field is not required. Taps on a picker go to OnSelectClickListener, while isRequiredShown,
 * setRequired and the other setters adjust the field after construction.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterWithTitleAndEdittextLayoutBinding;

public class WithTitleEditText extends FrameLayout {

    private PeopleCenterWithTitleAndEdittextLayoutBinding binding;
    private boolean required;
    private OnSelectClickListener selectListener;

    public WithTitleEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public WithTitleEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * All four attributes are read into locals before the TypedArray is recycled, so no view is
     * touched while it is still open.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.people_center_withTitleEditText);
        String title = ta.getString(R.styleable.people_center_withTitleEditText_people_center_title);
        required = ta.getBoolean(R.styleable.people_center_withTitleEditText_people_center_required, false);
        Drawable select = ta.getDrawable(R.styleable.people_center_withTitleEditText_people_center_select);
        boolean enable = ta.getBoolean(R.styleable.people_center_withTitleEditText_people_center_enable, true);
        ta.recycle();

        binding = PeopleCenterWithTitleAndEdittextLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvTitle.setText(title);

        // Only the field's enabled state and the icon's visibility change here; in both cases the
        // background is whatever the inflated layout provides.
        if (!enable) {
            binding.etContent.setEnabled(false);
            binding.ivSelect.setVisibility(View.GONE);
        } else {
            binding.etContent.setEnabled(true);
            binding.ivSelect.setVisibility(View.VISIBLE);
        }

        // A select icon turns the field into a picker that is not typed into
        if (select != null) {
            binding.etContent.setHint("请选择");
            // Clearing both focus flags and setting TYPE_NULL keeps the keyboard closed, so a tap
            // reaches handleSelectClick instead of placing a cursor.
            binding.etContent.setFocusable(false);
            binding.etContent.setFocusableInTouchMode(false);
            binding.etContent.setInputType(InputType.TYPE_NULL);
            binding.ivSelect.setImageDrawable(select);
            binding.etContent.setOnClickListener(this::handleSelectClick);
        }

        // A required field keeps the marker text it was inflated with; only the not-required case
        // clears it.
        if (!required) {
            binding.tvRequired.setText("");
        }
    }
    private void handleSelectClick(View view) {
        if (selectListener != null) {
            selectListener.onSelectClick();
        }
    }

    /**
     * Checks only this view's own visibility, not its parents', so a hidden ancestor does not
     * clear the result.
     */
    public boolean isRequiredShown() {
        return required && getVisibility() == View.VISIBLE;
    }

    /**
     * Replaces every filter with one length cap. With isNumber, the signed-number input type
     * overrides a picker's TYPE_NULL.
     */
    public void setMaxLength(int length, boolean isNumber) {
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(length)};
        binding.etContent.setFilters(filters);
        if (isNumber) {
            binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
    }

    public String getTitle() {
        return binding.tvTitle.getText().toString();
    }

    public String getValue() {
        return binding.etContent.getText().toString();
    }

    /**
     * Does not call super, so only the inner field changes. The icon visibility chosen at
     * construction stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        binding.etContent.setEnabled(enabled);
    }

    public void setOnSelectClickListener(OnSelectClickListener listener) {
        selectListener = listener;
    }

    public void setRequired(boolean required) {
        this.required = required;
        binding.tvRequired.setText(required ? "*" : "");
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setValue(String value) {
        binding.etContent.setText(value);
    }

    public interface OnSelectClickListener {
        void onSelectClick();
    }
}
