/*
 * A live-stream card for the home feed. setData stores the bean and fills the title and live time.
 * It then calls refreshLive, which passes the image, status and watch count to the embedded
 * LiveView. The display value "BIG" controls both whether the title is written and whether the
 * LiveView is scaled by 2. Child views are inflated once by LiveViews in the constructor.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.HomeDataBean;
import com.common.base.util.TextViewUtil;
import com.lorvario.homedzj.databinding.HomeDzjItemBigLiveViewHomeBinding;

/**
 * v2 首页直播视图
 *
 */
public class HomeBigLiveView extends FrameLayout {

    private HomeDataBean data;
    private int index;
    private LiveViews views;

    public HomeBigLiveView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBigLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBigLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 渲染数据
     *
     * @param homeDataBean
     */
    public void setData(HomeDataBean homeDataBean) {

        // A null bean returns before anything is stored, so the previous binding stays on screen.
        if (views == null || homeDataBean == null) {
            return;
        }


        //赋值一下

        this.data = homeDataBean;
        // The title is written only for the "BIG" display; for any other value, titleView is not
        // touched here.
        if ("BIG".equals(homeDataBean.display)) {
            TextViewUtil.setTextSafe(views.titleView, homeDataBean.title);
        }
        TextViewUtil.setTextSafe(views.timeView, homeDataBean.liveTime);

        onDataBound();

        // refreshLive reads the data field rather than a parameter, so it must run after the
        // assignment above.
        refreshLive();

        onBound();
    }


    public void initViews() {
        views = new LiveViews(this);
    }

    public void refreshLive() {

        if (views == null || data == null) {
            return;
        }

        views.liveView.setImgUrl(data.imgUrl);
        // The scale is set to 2 only for "BIG"; otherwise setScale is not called here.
        if ("BIG".equals(data.display)) {
            //首页需要放大2倍
            views.liveView.setScale(2);
        }
        views.liveView.setLiveStatus(data.liveStatus);
        // The watch info receives the live status as well as the count, so what it shows can
        // depend on that status.
        views.liveView.setWatchInfo(data.liveStatus, data.fuzzyWatchTimes);
    }

    private void onDataBound() {

    }

    public void onBound() {

    }

    static class LiveViews {

        TextView showView;
        TextView titleView;
        TextView timeView;

        LiveView liveView;

        LiveViews(ViewGroup parent) {
            // Inflating with attachToRoot true adds the layout directly to this FrameLayout.
            HomeDzjItemBigLiveViewHomeBinding binding = HomeDzjItemBigLiveViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.showView = binding.tvLiveShow;
            this.titleView = binding.tvLiveTitle;
            this.timeView = binding.tvLiveTime;
            this.liveView = binding.bigLiveView;
        }
    }
}
