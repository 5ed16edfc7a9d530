/*
 * Shows one service entry with a name, a description and a price field, set up entirely from two
 * XML integer attributes read at construction. applyAttributes inflates the bound layout. The
 * view-type attribute then chooses between a row whose checkbox can be toggled and a read-only row
 * with a modify button. The service-type attribute fills the name, description and tip texts and
 * may hide the price input. Callers read the state back through isInputActive, isRequiredAndEmpty
 * and getValue, and receive modify-button taps through OnModifyClickListener.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterServerPriceEdittextLayoutBinding;

public class ServerShowView extends FrameLayout {

    private PeopleCenterServerPriceEdittextLayoutBinding binding;
    private OnModifyClickListener modifyListener;

    public ServerShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public ServerShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Runs from both constructors and recycles the TypedArray before inflating, because only the
     * two ints are needed from it. Both ints default to 0, which matches no switch case, so the
     * row stays editable and keeps the texts it was inflated with.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.people_center_ServerPriceEditText);
        int stype = ta.getInt(R.styleable.people_center_ServerPriceEditText_people_center_servertype, 0);
        int tvtype = ta.getInt(R.styleable.people_center_ServerPriceEditText_people_center_viewtype, 0);
        ta.recycle();

        binding = PeopleCenterServerPriceEdittextLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Starts checked, so a newly built row counts as active in isInputActive until a tap or
        // setChecked clears it.
        binding.serverPriceInputCheckbox.setChecked(true);
        // A tap anywhere on the row flips the checkbox; view type 1 removes this listener again
        // below.
        binding.serverPriceInputLayout.setOnClickListener(this::toggleCheckbox);

        // View type 1: the price is shown read-only and changed through the modify button
        if (tvtype == 1) {
            binding.serverPriceInputCheckbox.setVisibility(View.GONE);
            binding.serverPriceInputLayout.setOnClickListener(null);
            binding.serverPriceInputLayout.setBackgroundResource(R.color.common_transparent);
            binding.openServerPriceInput.setVisibility(View.VISIBLE);
            binding.serverContent.setVisibility(View.GONE);
            binding.serverInputLayout.setBackgroundResource(R.drawable.people_center_input_edittext_bg);
            binding.serverLine.setVisibility(View.GONE);
            binding.serverUnit.setText("修改");
            binding.serverUnit.setTextColor(Color.parseColor("#999999"));
            binding.etInput.setEnabled(false);
            // The unit text becomes the modify button and forwards taps to handleModifyClick.
            binding.serverUnit.setOnClickListener(this::handleModifyClick);

            // In read-only mode, service type 6 has no modify button, so its price cannot be
            // changed from this view.
            if (stype == 6) {
                binding.serverUnit.setVisibility(View.GONE);
            }
        }

        // Fills the texts per service type. Types 10 and 6 hide the price input unless the row is
        // in read-only mode, types 4 and 5 keep it, and any other value changes nothing.
        switch (stype) {
            case 10:
                binding.tvServerName.setText("健康咨询");
                binding.serverContent.setText("为身体不适、体检异常的患者，提供图文、语音、视频咨询服务");
                if (tvtype != 1) {
                    binding.serverInputLayout.setVisibility(View.GONE);
                }
                break;
            case 6:
                binding.tvServerName.setText("疑点解答");
                binding.serverContent.setText("为基层医生解答存在疑点的病例，帮助基层医生提升医技");
                binding.tipLl.setVisibility(View.VISIBLE);
                binding.serverTip1.setText("仅限区/县二级及以上医院获得副主任医师及以上职称者");
                if (tvtype != 1) {
                    binding.serverInputLayout.setVisibility(View.GONE);
                }
                break;
            case 4:
                binding.tvServerName.setText("在线复诊");
                binding.serverContent.setText("为已在线下获得明确诊断的患者，提供续方开药服务");
                break;
            case 5:
                binding.tvServerName.setText("二次问诊※");
                binding.serverContent.setText("为线下诊断不明或危重疾病的患者，提供权威专家的读片/确诊意见服务");
                binding.tipLl.setVisibility(View.VISIBLE);
                binding.serverTip1.setText("※仅限直辖市/省会城市三级甲等医院获得副主任医师及以上职称者");
                break;
            default:
                break;
        }
    }

    private void toggleCheckbox(View view) {
        binding.serverPriceInputCheckbox.setChecked(!binding.serverPriceInputCheckbox.isChecked());
    }

    private void handleModifyClick(View view) {
        if (modifyListener != null) {
            modifyListener.onModifyClick();
        }
    }

    /**
     * True only when the checkbox is checked and this view itself is VISIBLE; the parent's
     * visibility is not checked. In view type 1 the checkbox is hidden but stays checked unless
     * setChecked clears it, so a visible read-only row counts as active.
     */
    public boolean isInputActive() {
        return binding.serverPriceInputCheckbox.isChecked() && getVisibility() == View.VISIBLE;
    }

    /**
     * An inactive row is never reported, even with no text; an active row with no text is
     * reported.
     */
    public boolean isRequiredAndEmpty() {
        return TextUtils.isEmpty(getValue()) && isInputActive();
    }

    public String getValue() {
        return binding.etInput.getText().toString();
    }

    public void setChecked(boolean checked) {
        binding.serverPriceInputCheckbox.setChecked(checked);
    }

    /**
     * Replaces every existing filter on the input with one length cap. For example, setLength(5)
     * cuts typed or pasted text at five characters.
     */
    public void setLength(int length) {
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(length)};
        binding.etInput.setFilters(filters);
    }

    /**
     * Only one listener is kept: a later call replaces it, and passing null makes the modify
     * button do nothing.
     */
    public void setOnModifiClickListener(OnModifyClickListener listener) {
        modifyListener = listener;
    }

    public void setServerTip(String tip) {
        binding.serverTip.setText(tip);
    }

    public void setValue(String value) {
        binding.etInput.setText(value);
    }

    public interface OnModifyClickListener {
        void onModifyClick();
    }
}
