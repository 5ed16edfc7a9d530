/*
 * Centered feedback dialog where the user toggles reason tags and can type free text. Both are
 * joined into one string, and the submit button is enabled only while that string is not empty.
 * The constructor calls initWindow and then initViews, so the layout, adapter and listeners all
 * exist once it returns, and setReasons or reset can be called right away. Selection state is kept
 * in each DislikeBean's isSelect flag. Tag clicks and text edits both refresh the submit button
 * through updateSubmitState. Submitting only hands the string to the listener; it does not dismiss
 * the dialog or clear it.
 */
package com.lorvario.homedzj.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.base.model.DislikeBean;
import com.lorvario.homedzj.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends Dialog {
    private TagFlowLayout tagLayout;

    /**
     * 反馈原因数据源
     */
    List<DislikeBean> dislikeReasons;
    private TagAdapter<DislikeBean> reasonAdapter;
    private TextView submitView;
    private EditText inputEdit;
    private View contentView;
    /**
     * While this is null, submit clicks do nothing.
     */
    OnReasonSubmitListener listener;
    /**
     * Used only to get the window manager that sizes the dialog width, so it must not be null.
     */
    Activity activity;
    private ImageView signView;
    private TextView editMessageView;


    public interface OnReasonSubmitListener {
        void onReasonSubmit(String reason);
    }

    public DislikeDialog(@NonNull Context context, Activity activity) {
        this(context, R.style.home_dzj_notice_dialog, activity);
    }

    public DislikeDialog(@NonNull Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.activity = activity;
        initWindow();
    }

    /**
     * The text is built again at click time, so it matches the current tags and input.
     */
    private void onSubmitClick(View view) {
        if (listener != null) {
            listener.onReasonSubmit(getReasonText());
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears every tag selection and the input, and shows the hint icon and message again. The
        // final updateSubmitState then disables submit, because the reason text is now empty.
        if (!ListUtils.isEmpty(dislikeReasons)) {
            for (DislikeBean reason : dislikeReasons) {
                if (reason != null) {
                    reason.isSelect = false;
                }
            }
        }
        reasonAdapter.notifyDataChanged();
        inputEdit.setText("");
        editMessageView.setVisibility(View.VISIBLE);
        signView.setVisibility(View.VISIBLE);
        updateSubmitState();
    }

    /**
     * 获取输入内容
     */
    public String getReasonText() {
        // Example: if reasons "A" and "B" are selected and the input holds "C", the result is
        // "A；B；C；". With nothing selected and no input, the result is "", which is what disables
        // submit.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!ListUtils.isEmpty(dislikeReasons)) {
            for (int i = 0; i < dislikeReasons.size(); i++) {
                DislikeBean bean = dislikeReasons.get(i);
                // Unselected entries, null entries and entries whose reason text is empty are
                // skipped.
                if (bean != null && bean.isSelect && !TextUtils.isEmpty(bean.dislikeReason)) {
                    spannableStringBuilder.append(bean.dislikeReason);
                    spannableStringBuilder.append("；");
                }
            }
        }
        // The input is not trimmed, so text made only of spaces still counts as a reason.
        if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
            spannableStringBuilder.append(inputEdit.getText().toString());
            spannableStringBuilder.append("；");
        }
        return spannableStringBuilder.toString();
    }

    public void initWindow() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.home_dzj_dialog_disincline, null);
        setContentView(contentView);
        // The list must exist before initViews, because the adapter is built on it there.
        dislikeReasons = new ArrayList<>();
        initViews();
        Window window = getWindow();
        WindowManager windowManager = activity.getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display d = windowManager.getDefaultDisplay();
        // The dialog width is 90% of the display width. Example: 1080 px gives 972 px. The height
        // is left as the window's default.
        lp.width = new Double(d.getWidth() * 0.9).intValue();
        ScreenUtil.getScreenWidth(getContext());
        window.setAttributes(lp);
    }

    public void initViews() {
        // Guards against running before initWindow has inflated the layout.
        if (contentView == null) {
            return;
        }
        inputEdit = contentView.findViewById(R.id.et_disincline);
        tagLayout = contentView.findViewById(R.id.fl_disincline);
        submitView = contentView.findViewById(R.id.tv_disincline);
        signView = contentView.findViewById(R.id.iv_sign_edit);
        editMessageView = contentView.findViewById(R.id.tv_edit_message);
        //绑定输入框变化监听
        bindInputListeners();
        //提交
        submitView.setOnClickListener(view -> onSubmitClick(view));
        //初始化原因列表
        reasonAdapter = new TagAdapter<DislikeBean>(dislikeReasons) {
            @Override
            public View getView(FlowLayout parent, int position, DislikeBean s) {
                // Each tag is inflated again from the selected or the normal layout according to
                // isSelect, so notifyDataChanged after a toggle swaps its look. A null entry gets
                // no view.
                if (dislikeReasons.get(position) != null && dislikeReasons.get(position).isSelect) {
                    View mItemSelectView = LayoutInflater.from(getContext()).inflate(R.layout.home_dzj_view_dislike_select, null);
                    TextView view = mItemSelectView.findViewById(R.id.tv_dislike_select);
                    //设置TextView的文本
                    view.setText(dislikeReasons.get(position).dislikeReason);
                    return mItemSelectView;
                } else if (dislikeReasons.get(position) != null && !dislikeReasons.get(position).isSelect) {
                    View mItemNormalView = LayoutInflater.from(getContext()).inflate(R.layout.home_dzj_view_dislike_normal, null);
                    TextView viewNormal = mItemNormalView.findViewById(R.id.tv_dislike_normal);
                    //设置TextView的文本
                    viewNormal.setText(dislikeReasons.get(position).dislikeReason);
                    return mItemNormalView;
                }
                return null;
            }
        };
        tagLayout.setAdapter(reasonAdapter);
        //选中
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Flips the flag on the bean itself, then redraws the tags and re-checks submit.
                // Returning false passes the click back to TagFlowLayout.
                if (dislikeReasons.get(position) != null) {
                    dislikeReasons.get(position).isSelect = !dislikeReasons.get(position).isSelect;
                    reasonAdapter.notifyDataChanged();
                    //更新按钮状态
                    updateSubmitState();
                }
                return false;
            }
        });
        //小图标设置边界
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.iv_sign_edit);
        drawable.setBounds(new Rect(DensityUtil.dp2px(getContext(), 0), DensityUtil.dp2px(getContext(), 0), DensityUtil.dp2px(getContext(), 12), DensityUtil.dp2px(getContext(), 14)));
        //更新按钮状态
        updateSubmitState();

    }

    /**
     * 监听输入变化事件
     */
    public void bindInputListeners() {
        // Every edit, including the setText("") in reset, re-checks whether submit should be
        // enabled.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //更新按钮状态
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听编辑框焦点改变
        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the input has focus, the icon and message are hidden and the real hint is
                // shown. When focus leaves, they come back and the hint is cleared so they don't
                // overlap.
                if (hasFocus) {
                    signView.setVisibility(View.GONE);
                    editMessageView.setVisibility(View.GONE);
                    inputEdit.setHint(getContext().getString(R.string.please_say_question));
                } else {
                    signView.setVisibility(View.VISIBLE);
                    editMessageView.setVisibility(View.VISIBLE);
                    inputEdit.setHint("");
                }
            }
        });
    }

    /**
     * Copies the given entries into the existing list. A null argument makes ArrayList.addAll
     * throw. The submit state is not re-checked here.
     */
    public void setReasons(List<DislikeBean> dislikeReasons) {
        this.dislikeReasons.clear();
        this.dislikeReasons.addAll(dislikeReasons);
        reasonAdapter.notifyDataChanged();
    }

    /**
     * 更新提交按钮状态
     */
    public void updateSubmitState() {
        // Builds the full reason text on each call. Only emptiness decides whether submit is
        // enabled and which color it gets.
        if (TextUtils.isEmpty(getReasonText())) {
            submitView.setEnabled(false);
            submitView.setTextColor(getContext().getResources().getColor(R.color.common_AEAEAE));
        } else {
            submitView.setEnabled(true);
            submitView.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
        }
    }

    public void setListener(OnReasonSubmitListener listener) {
        this.listener = listener;
    }
}
