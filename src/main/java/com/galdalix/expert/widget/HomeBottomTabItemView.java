/*
 * Renders one bottom navigation tab as an icon, a title and a numeric badge inflated from one
 * layout, and restyles them when the tab is selected or deselected. The tab's data comes from
 * setTabItem and must be set before setSelect, which binds the title and then updates the icon and
 * text colour. Icons come from remote image URLs when present, otherwise from bundled drawables
 * chosen by tab type. Colours fall back from the tab's own value to the app-wide selected colour
 * to resource defaults.
 */
package com.galdalix.expert.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.AppTabItem;
import com.common.base.util.TextViewUtils;
import com.common.base.util.AppConfig;
import com.common.base.util.ImageLoader;

/**
 * description: 首页底部tab
 */
public class HomeBottomTabItemView extends FrameLayout {
    /**
     * Read on every setSelect; null until setTabItem is called, and setSelect does nothing while
     * it is null.
     */
    private AppTabItem tabItem;
    //tabItem 的类型
    public static String homepageType = "homepage";
    public static String medBrainType = "medBrain";
    public static String gptType = "gpt";
    public static String immersiveFlowUrl = "lorvario://com.galbetra/flutter?url=/internet_hospital/immersive_information_flow";
    public static String doctorServiceType = "doctorService";
    public static String researchType = "home/research";
    public static String okType = "ok";
    public static String newsType = "content/news";
    public static String messageCenterType = "im/messageCenter";
    private TabViews views;
    private boolean useAlternateViews = false; // 切换UI样式

    public HomeBottomTabItemView(@NonNull Context context, boolean useAlternateViews) {
        this(context, null);
        // Assigned only after the delegated constructors have inflated the layout, so the flag is
        // first read by updateIcon during setSelect.
        this.useAlternateViews = useAlternateViews;
    }

    public HomeBottomTabItemView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBottomTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setTabItem(AppTabItem bottomTabItem) {
        tabItem = bottomTabItem;
    }

    public void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_tab_item_view_v2, this);
        views = new TabViews(view);
    }


    public void setBadgeCount(int count) {
        // Positive counts show as plain digits, e.g. 5 becomes "5"; zero or negative counts hide
        // the badge rather than showing "0".
        if (count > 0) {
            views.badgeText.setText(count + "");
            views.badgeText.setVisibility(VISIBLE);
        } else {
            views.badgeText.setVisibility(GONE);
        }
    }


    public void setUnReadCount(int i) {

    }

    /**
     * 设置tab的选中状态
     * @param isSelect
     */
    public void setSelect(boolean isSelect) {
        // Returns silently until setTabItem has supplied data.
        if (views == null || tabItem == null) {
            return;
        }
        // Used both to tint the selected icon and as the title's fallback colour; may be empty.
        String selectTextColor = AppConfig.getInstance().tabSelectedColor;
        TextViewUtils.bindText(views.title, tabItem.title);
        updateIcon(isSelect, selectTextColor);
        updateTextColor(isSelect, selectTextColor);
    }

    //更新icon
    private void updateIcon(boolean isSelect, String selectTextColor) {
        ImageView targetImageView = views.icon;
        
        // 根据 useAlternateViews 决定使用哪套 View
        if (useAlternateViews) {
            targetImageView = views.alternateIcon;
            views.alternateContainer.setVisibility(View.VISIBLE);
        }
        
        if (isSelect) {
            // A remote highlight image wins; a bundled drawable is used only when there is no URL
            // and nativeJumpLink names a known type.
            if (!TextUtils.isEmpty(tabItem.highlightImageUrl)) {
                ImageLoader.loadImageSafely(getContext(), tabItem.highlightImageUrl, targetImageView);
            } else if (hasNativeJump()) {
                int tabRes = getTabIconRes(true);
                // getTabIconRes returns 0 for an unmapped type, so the current image stays
                // unchanged.
                if(tabRes > 0) {
                    targetImageView.setImageResource(tabRes);
                }
            }
            // An unparsable colour string is ignored and leaves any existing tint in place.
            if (!TextUtils.isEmpty(selectTextColor)) {
                try {
                    targetImageView.setColorFilter(Color.parseColor(selectTextColor));
                } catch (Exception ignored) {
                }
            }
        } else {
            // Clearing first removes the tint a previous selected state applied.
            targetImageView.clearColorFilter();
            if (!TextUtils.isEmpty(tabItem.normalImageUrl)) {
                ImageLoader.loadImageSafely(getContext(), tabItem.normalImageUrl, targetImageView);
            } else if (hasNativeJump()) {
                int tabRes = getTabIconRes(false);
                if(tabRes > 0) {
                    targetImageView.setImageResource(tabRes);
                }
            }
        }
    }


    //更新文字颜色
    private void updateTextColor(boolean isSelect, String selectTextColor) {
        if (isSelect) {
            // Fallback when no usable colour is found. Example: a valid highlightColor is used as
            // is; an empty one tries the app colour next; an invalid one goes straight to this
            // main colour without trying the app colour.
            int mainColor = getContext().getResources().getColor(R.color.common_main_color);
            if (!TextUtils.isEmpty(tabItem.highlightColor)) {
                //解析tab的高亮色
                views.title.setTextColor(parseColorOrDefault(tabItem.highlightColor, mainColor));
            } else {
                views.title.setTextColor(parseColorOrDefault(selectTextColor, mainColor));
            }

        } else {
            // Unselected titles use normalColor or, if it is missing or invalid, the secondary
            // text colour.
            views.title.setTextColor(parseColorOrDefault(tabItem.normalColor, getContext().getResources().getColor(R.color.common_colorTextSecondary)));
        }

    }

    /**
     * 是否有跳转原生tab
     *
     * @return
     */
    private boolean hasNativeJump() {
        // For example, "HomePage" matches; a null or empty link returns false before any
        // comparison.
        return !TextUtils.isEmpty(tabItem.nativeJumpLink) && (homepageType.equalsIgnoreCase(tabItem.nativeJumpLink)
                || gptType.equalsIgnoreCase(tabItem.nativeJumpLink)
                || researchType.equalsIgnoreCase(tabItem.nativeJumpLink)
                || okType.equalsIgnoreCase(tabItem.nativeJumpLink)
                || newsType.equalsIgnoreCase(tabItem.nativeJumpLink)
                || messageCenterType.equalsIgnoreCase(tabItem.nativeJumpLink));
    }

    /**
     * 获取Tab的icon
     *
     * @param isSelect
     * @return
     */
    private @DrawableRes
    int getTabIconRes(boolean isSelect) {
        // The icon is chosen by tabItem.type, while hasNativeJump gates on nativeJumpLink, so both
        // fields must name the type for a bundled icon to appear.
        if (homepageType.equalsIgnoreCase(tabItem.type)) {
            if (isSelect) {
                return R.drawable.repository_logo2_home_select;
            } else {
                return R.drawable.repository_logo2_home_normal;
            }
        } 

else if (gptType.equalsIgnoreCase(tabItem.type)) {
            if (isSelect) {
                return R.drawable.icon_gpt_selected;
            } else {
                return R.drawable.icon_gpt_normal;
            }
        } 

else if (okType.equalsIgnoreCase(tabItem.type)) {
            if (isSelect) {
                return R.drawable.icon_tab_ok_selected;
            } else {
                return R.drawable.icon_tab_ok_normal;
            }
        } else if (researchType.equalsIgnoreCase(tabItem.type)) {
            if (isSelect) {
                return R.drawable.repository_logo2_research_select;
            } else {
                return R.drawable.repository_logo2_research_normal;
            }
        } else if (newsType.equalsIgnoreCase(tabItem.type)) {
            if (isSelect) {
                return R.drawable.repository_logo2_news_select;
            } else {
                return R.drawable.repository_logo2_news_normal;
            }
        } else if (messageCenterType.equalsIgnoreCase(tabItem.type)) {
            if (isSelect) {
                return R.drawable.icon_tab_message_selected;
            } else {
                return R.drawable.icon_tab_message_normal;
            }
        }
        // 0 means no matching type; callers check for a positive id before using it.
        return 0;
    }

    /**
     * 不合法的颜色返回-1
     *
     * @param color
     * @return
     */
    private int parseColorOrDefault(String color, int defaultColor) {
        // Null, empty or unparsable input yields defaultColor, because Color.parseColor throws on
        // strings it does not recognise.
        int c = defaultColor;
        if (!TextUtils.isEmpty(color)) {
            try {
                c = Color.parseColor(color);
            } catch (Exception e) {

            }

        }
        return c;
    }

    /**
     * Holds the inflated children so setters reuse them instead of searching the hierarchy each
     * time.
     */
    class TabViews {
        ImageView icon;
        TextView title;
        TextView badgeText;
        
        // 备用样式的 views
        ImageView alternateIcon;
        RelativeLayout alternateContainer;

    TabViews(View view) {
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            alternateIcon = view.findViewById(R.id.iv_alternate_icon);
            alternateContainer = view.findViewById(R.id.rl_main_container_alternate);
            badgeText = view.findViewById(R.id.tv_badge);
        }
    }

}
