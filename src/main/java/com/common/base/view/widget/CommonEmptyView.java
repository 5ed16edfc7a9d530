/*
 * Shows one of three empty states (network unavailable, page unavailable, no data) as an image and
 * hint text inflated through view binding. The setters only store listeners and resources. The
 * content is rebuilt only by updateView, which runs from setType, so setHintString and
 * setImageResource must be called before setType to take effect. Listeners are read when a click
 * happens, so they may be set before or after setType.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.common.base.R;
import com.common.base.databinding.CommonEmptyViewBinding;
import com.common.base.util.TextSpanHelper;

/**
 * 列表空页面，包含以下情况
 * 1. 网络不可用
 * 2. 页面无法打开
 * 3. 页面呈现无数据
 */
public class CommonEmptyView extends FrameLayout {
    public static final int TYPE_NETWORK_UNAVAILABLE = 0;
    public static final int TYPE_PAGE_UNAVAILABLE = 1;
    public static final int TYPE_NO_DATA = 2;

    /**
     * updateView does not run in the constructor, so the layout's own defaults are shown until
     * setType is called.
     */
    private int type = TYPE_NETWORK_UNAVAILABLE;

    private CommonEmptyViewBinding binding;

    private RefreshListener refreshListener;
    private BackListener backListener;
    /**
     * A value of -1 means no override was set, and updateView then falls back to the built-in
     * image or hint.
     */
    @DrawableRes
    private int imageRes = -1;
    @StringRes
    private int hintRes = -1;

    public CommonEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    private void initBinding() {
        binding = CommonEmptyViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void updateView() {
        if (type == TYPE_NETWORK_UNAVAILABLE) {
            String hint = getContext().getString(R.string.comment_empty_network_unavailable_hint);
            // LinkMovementMethod is needed for a ClickableSpan inside the TextView to receive
            // clicks.
            binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
            // Colors the last four characters and makes them clickable; for a hint of length 10
            // that is the range 6 to 10. The hint string therefore needs at least four characters.
            binding.hintText.setText(TextSpanHelper.colorRangeClickable(getContext(), hint, hint.length() - 4
                    , hint.length(), R.color.common_main_color, () -> notifyRefresh(), true));
            binding.back.setOnClickListener(v -> onNetworkBack(v));
            binding.image.setImageResource(R.drawable.common_network_unavailable);
        } else if (type == TYPE_PAGE_UNAVAILABLE) {
            String hint = getContext().getString(R.string.comment_empty_page_unavailable_hint);
            binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.hintText.setText(TextSpanHelper.colorRangeClickable(getContext(), hint, hint.length() - 4
                    , hint.length(), R.color.common_main_color, () -> onPageHintClick(), true));
            // In this state a click on the whole hint text also reaches the refresh listener,
            // apart from the clickable span.
            binding.hintText.setOnClickListener(v -> onHintClick(v));
            binding.back.setOnClickListener(v -> onPageBack(v));
            binding.image.setImageResource(R.drawable.common_page_unavailable);
        } else if (type == TYPE_NO_DATA) {
            // A custom hint from setHintString replaces the default string. In this state no
            // clickable span or back handler is set.
            String hint = "";
            if (hintRes != -1) {
                hint = getContext().getString(hintRes);
            } else {
                hint = getContext().getString(R.string.comment_empty_no_data_hint);
                binding.hintText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            binding.hintText.setText(hint);
            if (imageRes != -1) {
                binding.image.setImageResource(imageRes);
            } else {
                binding.image.setImageResource(R.drawable.common_page_no_data);
            }
        }
    }

    private void onPageBack(View view) {
        if (backListener != null) {
            backListener.onBack();
        }
    }

    // 点击重新加载
    private void onHintClick(View view) {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private static void onPageHintClick() {

    }

    private void onNetworkBack(View view) {
        if (backListener != null) {
            backListener.onBack();
        }
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 设置点击“返回”图标的回调，若没有设置，则不显示该图标
     * @param listener 点击后回调
     */
    public void setBackOnClick(BackListener listener) {
        // The title layout holding the back icon is shown only once a back listener is set.
        this.backListener = listener;
        binding.titleLayout.setVisibility(View.VISIBLE);
    }

    public void setHintString(@StringRes int resId) {
        this.hintRes = resId;
    }

    /**
     * 设置类型
     * @param type {@link #TYPE_NETWORK_UNAVAILABLE}, {@link #TYPE_PAGE_UNAVAILABLE}, {@link #TYPE_NO_DATA}
     */
    public void setType(int type) {
        // Every call rebuilds the content, so calling it again after changing resources applies
        // them.
        this.type = type;
        updateView();
    }

    /**
     * 设置点击刷新的回调，需要设置该回调后才能实现点击刷新功能
     */
    public void setToRefresh(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * 设置图标扩展
     */
    public void setImageResource(@DrawableRes int res) {
        this.imageRes = res;
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface BackListener {
        void onBack();
    }
}
