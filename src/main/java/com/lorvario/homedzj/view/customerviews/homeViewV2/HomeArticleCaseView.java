/*
 * A case card for the home feed: setData stores a HomeDataBean and fills the title and
 * description. The hasImage flag then shows either a row of up to four thumbnails or a flow layout
 * of subject tags, never both. Last, it fills the doctor and visit-count footer. All child views
 * are inflated once by CaseViews in the constructor. The bind helpers read the data field that
 * setData stores, so they do nothing until setData has run with a non-null bean.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import com.lorvario.homedzj.util.TagSpanUtil;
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
import androidx.appcompat.widget.LinearLayoutCompat;

import com.common.base.R;
import com.common.base.init.AppConfig;
import com.common.base.model.HomeDataBean;
import com.common.base.util.TextViewUtil;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.databinding.HomeDzjItemArticleCaseViewHomeBinding;
import com.lorvario.homedzj.util.HomeLayoutUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * V2 病例布局
 *
 */
public class HomeArticleCaseView extends FrameLayout {

    /**
     * Bean from the most recent setData call; refreshDoctorInfo, bindImages and bindTags read it
     * instead of taking a parameter.
     */
    private HomeDataBean data;
    private int index;
    /**
     * Child view references, created once by initViews from the constructor; every public method
     * returns early while this is null.
     */
    private CaseViews views;

    public HomeArticleCaseView(@NonNull Context context) {
        this(context, null);
    }

    public HomeArticleCaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeArticleCaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 渲染数据
     */
    public void setData(HomeDataBean homeDataBean, boolean hasImage) {

        // Both checks return before the data field is replaced, so a null bean leaves the
        // previously bound content on screen.
        if (views == null || homeDataBean == null) {
            return;
        }

        this.data = homeDataBean;

        TextViewUtil.setText(views.titleView, homeDataBean.title);
        TextViewUtil.setTextSafe(views.desView, homeDataBean.description);

        // The flag chooses between two exclusive modes: the thumbnail row when images are wanted,
        // otherwise the subject tag flow layout. Each branch explicitly hides the other layout, so
        // a recycled view never shows both.
        if (hasImage) {
            views.tagLayout.setVisibility(GONE);
            if (ListUtil.isEmpty(homeDataBean.imgs)) {
                views.picturesLayout.setVisibility(GONE);
            } else {
                // bindImages iterates data.imgs without checking it for null, so it is only called
                // here, after imgs was found non-empty.
                bindImages();
                views.picturesLayout.setVisibility(VISIBLE);
            }

        } else {
            //无图片不显示图片布局
            views.picturesLayout.setVisibility(GONE);
            //无图片才显示标签布局
            if (ListUtil.isEmpty(homeDataBean.subjects)) {
                views.tagLayout.setVisibility(GONE);

            } else {
                // The layout is made visible before its adapter is set, and only when subjects has
                // at least one entry.
                views.tagLayout.setVisibility(VISIBLE);
                bindTags();
            }


        }


        // The footer is refreshed in both modes, after the data field has been assigned, because
        // refreshDoctorInfo reads that field.
        refreshDoctorInfo();

    }


    public void initViews() {
        views = new CaseViews(this);
    }

    public void refreshDoctorInfo() {
        if (views == null || data == null) {
            return;
        }

        TextViewUtil.setTextSafe(views.nameView, data.doctorName);
        // The flag is true when doctorTag matches either of the two string resources, ignoring
        // case; a null doctorTag gives false. The flag is then passed to showDoctorTag.
        boolean found = AppConfig.getInstance().getString(R.string.academician).equalsIgnoreCase(data.doctorTag) || AppConfig.getInstance().getString(R.string.national_physician).equalsIgnoreCase(data.doctorTag);
        TextViewUtil.showDoctorTag(getContext(), views.tagView, data.doctorTag, found);
        TextViewUtil.setTextSafe(views.hospitalView, data.hospital);
        TextViewUtil.setTextSafe(views.countView, data.fuzzyVisitCount);
        if (data.isShowLookCount) {
            views.countView.setVisibility(VISIBLE);
        } else {
            views.countView.setVisibility(GONE);
        }

        // The whole footer collapses only when name, tag and hospital are all empty and the visit
        // count is switched off; any one of them keeps it visible.
        if (TextUtils.isEmpty(data.doctorName) && TextUtils.isEmpty(data.doctorTag) && TextUtils.isEmpty(data.hospital) && !data.isShowLookCount) {
            views.bottomLayout.setVisibility(GONE);
        } else {
            views.bottomLayout.setVisibility(VISIBLE);
        }

        TagSpanUtil.setTagImage(getContext(), views.signView, data.tag);
    }


    public void bindImages() {
        if (views == null || data == null) {
            return;
        }

        // Four square cells share the screen width after two 14dp side margins, two 16dp paddings
        // and three 7dp gaps. For example, at 1080px wide with dip2px scaling by 3: (1080 - 84 -
        // 96 - 63) / 4 = 209px each, using integer division.
        int wh = (ScreenUtils.getScreenWidth(getContext()) -
                DensityUtils.dip2px(getContext(), 14) * 2 -
                DensityUtils.dip2px(getContext(), 16) * 2 -
                DensityUtils.dip2px(getContext(), 7) * 3)
                / 4;
        // A single LayoutParams instance is shared by all four cells, so they always get the same
        // size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(wh, wh);
        views.imgView1.setLayoutParams(layoutParams);
        views.imgView2.setLayoutParams(layoutParams);
        views.imgView3.setLayoutParams(layoutParams);
        views.imgView4.setLayoutParams(layoutParams);

        List<RoundAngleRatioImageView> imageViews = new ArrayList<>();
        imageViews.add(views.imgView1);
        imageViews.add(views.imgView2);
        imageViews.add(views.imgView3);
        imageViews.add(views.imgView4);

        //隐藏占位图
        for (RoundAngleRatioImageView roundAngleRatioImageView : imageViews) {
            // Every cell is reset first, so a recycled view bound with fewer images does not keep
            // showing old thumbnails. INVISIBLE, unlike GONE, keeps each empty cell's space, so
            // the filled cells keep their positions.
            roundAngleRatioImageView.setVisibility(INVISIBLE);
        }


        // Only the first four URLs are loaded. With six images, indexes 4 and 5 are skipped; with
        // two images, cells 3 and 4 stay invisible.
        for (int i = 0; i < data.imgs.size(); i++) {

            if (i < imageViews.size()) {
                ImageLoader.loadImage(getContext(), data.imgs.get(i), imageViews.get(i));
                imageViews.get(i).setVisibility(VISIBLE);
            }

        }

    }

    public void bindTags() {
        if (views == null || data == null) {
            return;
        }
        // The adapter wraps data.subjects directly, and a new adapter replaces the old one on each
        // call.
        views.tagLayout.setAdapter(new TagAdapter<String>(data.subjects) {
            @Override
            public View getView(FlowLayout parent, int position, String coverTextBean) {
                // Each tag is inflated with attachToRoot false, because TagFlowLayout adds the
                // returned view itself. A null subject is shown as an empty string.
                View view = LayoutInflater.from(getContext()).inflate(com.lorvario.homedzj.R.layout.common_item_case_tag, views.tagLayout, false);
                TextViewUtil.setText(view.findViewById(com.common.base.R.id.tv_tag), coverTextBean == null ? "" : coverTextBean);
                return view;
            }
        });
    }


    /**
     * Holds the child views of the inflated case layout, so they are looked up only once.
     */
    static class CaseViews {
        TextView titleView;
        TextView desView;

        TextView nameView;
        TextView tagView;
        TextView hospitalView;

        ImageView signView;

        TagFlowLayout tagLayout;

        LinearLayout picturesLayout;
        RoundAngleRatioImageView imgView1;
        RoundAngleRatioImageView imgView2;
        RoundAngleRatioImageView imgView3;
        RoundAngleRatioImageView imgView4;


        TextView countView;

        LinearLayoutCompat bottomLayout;


        CaseViews(ViewGroup parent) {
            // Inflating with attachToRoot true adds the layout as a child of the FrameLayout
            // passed in.
            HomeDzjItemArticleCaseViewHomeBinding binding = HomeDzjItemArticleCaseViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.titleView = binding.tvAcTitle;
            this.desView = binding.tvAcDes;
            this.tagLayout = binding.tagFlowLayout;
            this.imgView1 = binding.ivAc1;
            this.imgView2 = binding.ivAc2;
            this.imgView3 = binding.ivAc3;
            this.imgView4 = binding.ivAc4;
            this.picturesLayout = binding.llAcPictures;
            this.nameView = binding.tvAcName;
            this.tagView = binding.tvAcTag;
            this.hospitalView = binding.tvAcHospital;
            this.countView = binding.tvAcCount;
            this.bottomLayout = binding.csBottom;
            this.signView = binding.ivBottomSign;
        }
    }
}
