/*
 * Binds a home company item into the company view in its layout and passes the home config along.
 * The divider shows only for recommended content. The background follows isTransparent on the
 * dataList entry at position, so setDataList and setPosition must run before bind.
 */
package com.lorvario.homedzj.view.adapter.home.holders;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.common.base.model.HomeContentBean;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.customerviews.home.HomeContentView;
import com.lorvario.homedzj.view.customerviews.home.HomeItemTopHelper;
import com.lorvario.homedzj.view.customerviews.homeView.CompanyView;

/**
 * @desc : 公司
 */
public class HomeCompanyTopHolder extends BaseViewHolder<HomeContentBean> {
    private CompanyView companyView;

    private HomeContentBean content;
    private HomeContentView contentView;
    private HomeItemTopHelper bannerHelper;
    private View vLine;

    public HomeCompanyTopHolder(Context context, Activity activity) {
        super(R.layout.home_dzj_item_holder_company_home_top, context, activity);
    }

    private void bindContent() {
        // Views are looked up on every bind, so vLine stays null until the first bind.
        companyView = findView(R.id.home_content_view);
        vLine = findView(R.id.home_v_line);
        companyView.bind(content, homeConfig);
        if (content != null) {
            // INVISIBLE keeps the divider's space, unlike GONE. A null item leaves the divider
            // unchanged.
            vLine.setVisibility(content.isRecommendContent ? View.VISIBLE : View.INVISIBLE);
        }
        // Reads the list entry at position, not the bound item.
        if (dataList.get(position).isTransparent) {
            itemView.setBackgroundResource(0);
        } else {
            itemView.setBackground(context.getResources().getDrawable(R.drawable.home_dzj_shape_radius_9dp_white));
        }
    }

    @Override
    public void bind(HomeContentBean content) {
        this.content = content;
        bindContent();
    }

    public void setVLineVisibility(int visibility) {
        // Before the first bind there is no divider yet, so the call is ignored.
        if (vLine == null) {
            return;
        }
        vLine.setVisibility(visibility);
    }
}
