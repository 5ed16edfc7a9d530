/*
 * Maps each content item's own item type to a holder class and to a matching home display config
 * for a single-column vlayout list. getItemViewType reads the type from the data, createHolder
 * picks the holder for it, and onBindView pushes config, the shared data list, the paging flag and
 * a page tag into the holder before binding. The config list, config bean, page code, fragment
 * name and hasMore are set from outside and read at create or bind time. They must be set before
 * the rows they should affect are created or bound.
 */
package com.lorvario.homedzj.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.HomeConfig;
import com.common.base.model.HomeConfigBean;
import com.common.base.model.HomeContentBean;
import com.common.base.model.HomeOperatorListener;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.lorvario.homedzj.view.adapter.home.holders.BaseViewHolder;
import com.lorvario.homedzj.view.adapter.home.holders.DefaultHolder;
import com.lorvario.homedzj.view.adapter.home.holders.HomeBannerGroupTopHolder;
import com.lorvario.homedzj.view.adapter.home.holders.HomeBannerTopHolder;
import com.lorvario.homedzj.view.adapter.home.holders.HomeCompanyTopHolder;
import com.lorvario.homedzj.view.adapter.home.holders.HomeNewsViewHolder;

import java.util.List;

import androidx.annotation.Nullable;

public class HomeAdapter extends BaseLoadMoreDelegateAdapter<HomeContentBean> {

    HomeOperatorListener operatorListener;
    protected List<HomeConfig> homeConfigList;
    protected String pageCode;
    protected Activity activity;
    protected HomeConfigBean configBean;
    /**
     * Last holder that went through onBindView; it tracks bind order, not which row is on screen.
     */
    BaseViewHolder currentHolder;
    /**
     * Passed to every holder as core data, and chooses the page tag for the two home fragments.
     */
    private boolean hasMore;
    private String fragmentName;
    private String sourceTag;


    public HomeAdapter(Context context, List<HomeContentBean> datas, HomeOperatorListener operatorListener, Activity activity, String sourceTag) {
        super(context, datas);
        this.operatorListener = operatorListener;
        this.activity = activity;
        this.sourceTag = sourceTag;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    private RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Unlisted type numbers fall to DefaultHolder. Eight types share HomeNewsViewHolder, the
        // only holder that receives the page code here.
        switch (viewType) {
            case 32:
                return new HomeCompanyTopHolder(context, activity);
            case 22:
                return new HomeBannerTopHolder(context, activity);
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 24:
            case 33:
                HomeNewsViewHolder rollNewsViewHolder = new HomeNewsViewHolder(context, activity);
                // pageCode is read at creation, so setPageCode must run before these holders are
                // built for them to get its value.
                rollNewsViewHolder.setPagePath(pageCode);
                return rollNewsViewHolder;
            case 25:
                return new HomeBannerGroupTopHolder(context, activity);
            default:
                return new DefaultHolder(context, activity);
        }


    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // This one number drives both createHolder and findConfigByType, so both must use the same
        // type numbers.
        return dataList.get(position).getItemType();
    }

    /**
     * Returns the first config whose homeDisplayResourceType equals the name mapped from itemType,
     * or null for a null or empty list or no match. For example, 18 and 23 both map to VIDEO and
     * return the first VIDEO config. Type 33 is outside the switch, so it leaves the name empty
     * and matches only a config typed as the empty string.
     */
    @Nullable
    private HomeConfig findConfigByType(int itemType) {
        if (homeConfigList == null || homeConfigList.size() <= 0) {
            return null;
        }
        String type = "";
        // The switch depends only on itemType, so it yields the same name on every pass.
        for (HomeConfig homeConfig : homeConfigList) {
            switch (itemType) {
                case 20:
                    type = "CASE";
                    break;
                case 18:
                case 23:
                    type = "VIDEO";
                    break;
                case 19:
                    type = "LIVE_VIDEO";
                    break;
                case 17:
                    type = "NEWS";
                    break;
                case 21:
                    type = "ARTICLE";
                    break;
                case 22:
                    type = "BANNER";
                    break;
                case 32:
                    type = "COMPANY_COOPERATION";
                    break;
                case 24:
                    type = "MEDICAL_GROUP_SERVICE";
                    break;
                case 25:
                    type = "BANNER_GROUP";
                    break;
            }
            // Calling equals on the mapped name means a null homeDisplayResourceType simply fails
            // to match.
            if (type.equals(homeConfig.homeDisplayResourceType)) {
                return homeConfig;
            }
        }
        return null;
    }


    public HomeConfig getConfig(int viewType) {
        return findConfigByType(viewType);
    }

    public void setHomeConfigList(List<HomeConfig> homeConfigList) {
        this.homeConfigList = homeConfigList;
    }

    public void setConfigBean(HomeConfigBean configBean) {
        this.configBean = configBean;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            currentHolder = (BaseViewHolder) holder;
            // The config is looked up on every bind, so a list passed to setHomeConfigList applies
            // to rows bound afterwards; all setters run before bind so the holder has them while
            // binding.
            currentHolder.setHomeConfig(getConfig(getItemViewType(position)));
            currentHolder.setHomeConfigBean(configBean);
            currentHolder.setPosition(position);
            currentHolder.setDataList(dataList);
            currentHolder.setCoreData(hasMore);
            //首页和数据页在 hasMore 为 false 时以 pageCode 拼出页面标识
            if ("HomeDzjFragment".equals(fragmentName) || "HomeDataFragment".equals(fragmentName)) {
                // With pageCode HOME and hasMore false the tag is MAIN.DZJ.HOME; otherwise it is
                // fragmentName itself, which may be null.
                if (!hasMore) {
                    currentHolder.setPage("MAIN.DZJ." + pageCode);
                } else {
                    currentHolder.setPage(fragmentName);
                }
            } else {
                currentHolder.setPage(fragmentName);
            }
            currentHolder.bind(dataList.get(position));
        }

    }

    /**
     * Re-runs onAttached on the last bound holder; it does nothing before the first bind.
     */
    public void refreshCurrentHolder() {
        if (currentHolder != null) {
            currentHolder.onAttached();
        }
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
