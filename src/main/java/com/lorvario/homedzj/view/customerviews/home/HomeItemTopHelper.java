/*
 * init must run before setData, which needs its context and bottom space. setData takes the
 * content's top value, or the init value when the content has none. It creates the label once, at
 * the first pinned content, and after that only toggles its visibility.
 */
package com.lorvario.homedzj.view.customerviews.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;
import com.lorvario.homedzj.R;

/**
 * Shows a pinned ("top") label in an item's bottom space while the bound content is marked top.
 */
public class HomeItemTopHelper {
    private String top;
    private String defaultTop;
    private View bottomSpace;
    private Context context;
    private HomeConfig homeConfig;
    private TextView topLabel;
    /**
     * When false, setData does nothing, so the label keeps its last visibility.
     */
    private boolean active = true;

    public void init(String top, View bottomSpace, Context context) {
        this.top = top;
        this.defaultTop = top;
        this.bottomSpace = bottomSpace;
        this.context = context;
    }

    public void setHomeConfig(HomeConfig homeConfig) {
        this.homeConfig = homeConfig;
    }

    public void setData(HomeContentBean content) {
        // A bottom space that is not a ViewGroup cannot hold the label, so the call does nothing.
        if (!active || content == null || !(bottomSpace instanceof ViewGroup)) {
            return;
        }
        if (content.top != null) {
            top = content.top;
        } else {
            top = defaultTop;
        }
        // Only "true" in any letter case, or "1", pins: "TRUE" pins, "yes" and "0" do not.
        boolean pinned = "true".equalsIgnoreCase(top) || "1".equals(top);
        // The label is inserted as the container's first child and is never added twice.
        if (topLabel == null && pinned) {
            topLabel = new TextView(context);
            topLabel.setText(R.string.home_item_top);
            topLabel.setTextColor(context.getResources().getColor(R.color.common_main_color));
            ((ViewGroup) bottomSpace).addView(topLabel, 0);
        }
        if (topLabel != null) {
            topLabel.setVisibility(pinned ? View.VISIBLE : View.GONE);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
