/*
 * Shows a list of strings in a popup below an anchor view. showPopupMenu inflates the menu layout,
 * wraps it in a SmartPopupWindow at 0.9 alpha, binds a PopupMenuAdapter to its RecyclerView and
 * positions the popup with offsets given in dp. The adapter holds the popup, so a row click can
 * report the chosen string and then close it.
 */
package com.common.base.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.R;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.VLayoutUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import java.util.List;

/**
 * Popup menu utility for showing delegate adapter menu items below the anchor view.
 */
public class PopupMenuUtil {

  public static void showPopupMenu(Activity context, View anchorView,
      List<String> items, int xOff, int yOff, Function<String, Void> listener) {

    View contentView =
        LayoutInflater.from(context).inflate(R.layout.common_popup_menu_below, null);
    RecyclerView recyclerView = contentView.findViewById(R.id.rv_list);
    SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build(context, contentView).setAlpha(0.9f).createPopupWindow();
    VLayoutUtil.Companion.bind(recyclerView).setAdapter(new PopupMenuAdapter(context, items, popupWindow, listener));

    // xOff and yOff are dp values converted to pixels here, so callers pass density-independent
    // offsets.
    popupWindow.showAtAnchorView(anchorView, 2, 4,
        DensityUtil.dp2px(context, xOff),
        DensityUtil.dp2px(context, yOff));
  }

  public static class PopupMenuAdapter extends BaseDelegateAdapter<String> {
    private final SmartPopupWindow popupWindow;
    private final Function<String, Void> onItemClick;

    public PopupMenuAdapter(Context context, List<String> list, SmartPopupWindow popupWindow,
        Function<String, Void> onItemClick) {
      super(context, list);
      this.onItemClick = onItemClick;
      this.popupWindow = popupWindow;
    }

    @Override
    protected int getLayoutId() {
      return R.layout.item_popup_menu;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
      return new ItemViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
      ItemViewHolder holder = (ItemViewHolder) viewHolder;
      // The divider is hidden only on the last row: with three items, positions 0 and 1 show it
      // and position 2 does not.
      holder.lineView.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
      holder.nameText.setText(list.get(position));
      // The listener runs before the popup is dismissed, with the item text at the bound position.
      holder.itemView.setOnClickListener(v -> {
        onItemClick.apply(list.get(position));
        popupWindow.dismiss();
      });
    }

    @Override
    public LayoutHelper createLayoutHelper() {
      return new LinearLayoutHelper();
    }

    /**
     * Every row reports view type 0, because all rows share one layout.
     */
    @Override
    public int getItemViewType(int i) {
      return 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
      TextView nameText;
      View lineView;

      ItemViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.tv_item_name);
        lineView = view.findViewById(R.id.view_line);
      }
    }
  }
}
