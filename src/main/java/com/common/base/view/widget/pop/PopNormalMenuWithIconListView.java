/*
 * Shows a vertical list of icon-and-text menu rows inside a layout inflated from
 * common_popup_menu_list. setData copies the menu list into items and inflates one 50 dp row per
 * entry; refresh compares items with the rows on screen and rebinds each row in place when the
 * counts match. Both entry points lock on items, and bindItem writes one entry's icon, text, click
 * listener and visibility onto a row.
 */
package com.common.base.view.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.model.PopMenuWithIcon;
import com.common.base.util.TextViewUtil;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一般文本菜单通用列表
 */
public class PopNormalMenuWithIconListView extends FrameLayout {

    private LinearLayout listLayout;

    /**
     * Copy of the last list passed to setData, and also the lock shared by refresh and setData.
     */
    private final List<PopMenuWithIcon> items = new ArrayList<>();

    public PopNormalMenuWithIconListView(@NonNull Context context) {
        this(context, null);
    }

    public PopNormalMenuWithIconListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopNormalMenuWithIconListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_popup_menu_list, this);
        this.listLayout = findViewById(R.id.ll_list);
    }

    /**
     * 绑定单项视图，首项隐藏分割线
     */
    private void bindItem(View view, PopMenuWithIcon item, int position) {
        View line = view.findViewById(R.id.include_line);
        ImageView menuImageView = (ImageView) view.findViewById(R.id.iv_image);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        if (position == 0) {
            line.setVisibility(GONE);
        } else {
            line.setVisibility(VISIBLE);
        }
        // The icon is reloaded unless the image view's tag already holds the same resource id; a
        // null tag always reloads.
        if (menuImageView.getTag() == null || (int) menuImageView.getTag() != item.imageResource) {
            menuImageView.setImageResource(item.imageResource);
        }
        // Text, click listener and visibility are each written only when they differ from what the
        // row currently has.
        if (!TextUtils.equals(textView.getText(), item.text)) {
            TextViewUtil.setText(textView, item.text);
        }
        if (view.getTag() != item.mOnClickListener) {
            view.setOnClickListener(item.mOnClickListener);
        }
        if (item.visible != view.getVisibility()) {
            view.setVisibility(item.visible);
        }
    }

    /**
     * 刷新数据显示
     */
    public void refresh() {
        synchronized (items) {
            int newLength = items.size();
            // A different row count is handed to setData instead of patching rows one by one.
            if (newLength != listLayout.getChildCount()) {
                setData(items);
            } else {
                // Rows and entries are paired by index, so position 0 again hides its divider.
                for (int i = 0; i < newLength; i++) {
                    final PopMenuWithIcon menuItem = items.get(i);
                    ViewGroup item = (ViewGroup) listLayout.getChildAt(i);
                    bindItem(item, menuItem, i);
                }
            }
        }
    }

    /**
     * 设置数据并且根据数量显示
     *
     * @param menus 菜单数据
     */
    public void setData(List<PopMenuWithIcon> menus) {
        synchronized (items) {
            // A null list leaves both the stored items and the rows unchanged, while an empty list
            // clears them.
            if (menus == null) {
                return;
            }
            items.clear();
            items.addAll(menus);
            listLayout.removeAllViews();
            if (!ListUtil.isEmpty(menus)) {
                int menuLength = menus.size();
                for (int i = 0; i < menuLength; i++) {
                    PopMenuWithIcon menuItem = menus.get(i);
                    // Inflated without a parent, so the row gets no layout params from its XML and
                    // they are set explicitly below.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_menu, null);
                    // Each row is 50 dp tall, converted to pixels for the current density, and
                    // fills the list width.
                    int h = DensityUtils.dp2px(getContext(), 50.0F);

                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
                    bindItem(view, menuItem, i);
                    listLayout.addView(view);
                }
            }
        }
    }

}
