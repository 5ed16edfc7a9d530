/*
 * Tab item that renders an education type's icon, name and selection indicator. Every constructor
 * inflates view_select_tab and caches its children in TabHolder. Callers must call
 * setEducationType before setSelect, because setSelect without a bean returns and changes nothing.
 */
package com.galdalix.expert.widget.education;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.EducationTypeBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtil;
import com.galdalix.expert.R;

public class SelectTabView extends FrameLayout {
    private TabHolder views;
    /**
     * Setting a new bean does not redraw the tab; the next setSelect call reads it.
     */
    EducationTypeBean educationType;

    public SelectTabView(@NonNull Context context) {
        this(context, null);
    }

    public void setEducationType(EducationTypeBean educationType) {
        this.educationType = educationType;
    }

    public SelectTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_select_tab, this);
        views = new TabHolder(view);
    }

    /**
     * Redraws the whole tab from the bean: true loads iconUrl with the main color and shows the
     * indicator, false loads greyIconUrl with the third-class font color.
     */
    public void setSelect(boolean isSelect) {
        if (views == null) return;
        if (educationType == null) return;
        ImageLoader.loadImage(getContext(),
                isSelect ? educationType.iconUrl : educationType.greyIconUrl,
                views.icon);
        TextViewUtil.setText(views.title, educationType.getName());
        views.title.setTextColor(getContext().getResources().getColor(
                isSelect ? R.color.common_main_color : R.color.common_font_third_class));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not resize when
        // selection changes.
        views.selectView.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Looks up the three children once after inflation so later redraws skip findViewById.
     */
    class TabHolder {
        ImageView icon;
        TextView title;
        View selectView;

        TabHolder(View view) {
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            selectView = view.findViewById(R.id.v_select);
        }
    }
}
