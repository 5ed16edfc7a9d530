/*
 * Binds one home-feed card for either a news item or a popular-science item, chosen by the boolean
 * given at construction. bind stores the model and calls bindContent, which fills the title, image
 * and source, sets up the delete icon, and builds the detail URL from the format that matches the
 * item kind plus the item code. Tapping the card records a resource-view event tagged NEWS or
 * POPULAR_SCIENCE, then navigates to that URL through LoginNavigator. The delete icon reports the
 * code, the same type tag and the holder's position to the inherited operatorListener.
 */
package com.lorvario.homedzj.view.adapter.homeV3.holder;

import app.common.constants.ShareUrls;

import android.content.Context;
import android.view.View;

import com.common.base.base.util.LoginNavigator;
import com.common.base.util.TextViewUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.ImageLoader;
import com.lorvario.homedzj.databinding.HomeFeedNewsViewContentBinding;
import com.lorvario.homedzj.model.HomeFeedNewsModel;

/**
 * @Desc :自定义首页资讯数据类型
 */
public class HomeFeedNewsAndPopularScienceViewHolder extends HomeFeedBaseHolder<HomeFeedNewsViewContentBinding> {

    private HomeFeedNewsModel newsModel;

    /**
     * Set once in the constructor. It picks the URL format, the tracking type and the delete type,
     * so one holder instance never switches between kinds.
     */
    private boolean news;

    private static final String NEWS_TYPE = "NEWS";
    private static final String POPULAR_SCIENCE_TYPE = "POPULAR_SCIENCE";

    public HomeFeedNewsAndPopularScienceViewHolder(HomeFeedNewsViewContentBinding binding, boolean news) {
        super(binding);
        this.news = news;
    }

    private void bindContent(Context context) {
        if (newsModel == null) {
            return;
        }
        //标题
        TextViewUtils.setText(binding.newsTitle, newsModel.title);
        //图片
        com.common.base.util.ImageLoader.loadImageSafely(context, newsModel.img, binding.newsImageView);
        bindDeleteButton();
        // Built once per bind and captured by the click lambda. The chosen format's placeholder is
        // filled with the item code.
        String detailUrl = news ? String.format(ShareUrls.Detail.NEWS, newsModel.code) : String.format(ShareUrls.Detail.POPULAR_SCIENCE, newsModel.code);
        binding.linearLayout.setOnClickListener(v -> {
            openDetail(context, detailUrl,v);
        });
    }

    private void openDetail(Context context, String detailUrl,View v) {
        if(news){
            AnalyseUtil.getInstance().trackResourceView("105002", NEWS_TYPE, newsModel.code, context != null ? context.getClass().getSimpleName() : "");
        }else{
            AnalyseUtil.getInstance().trackResourceView("105002", POPULAR_SCIENCE_TYPE, newsModel.code, context != null ? context.getClass().getSimpleName() : "");
        }
        LoginNavigator.navigate(context, detailUrl);
    }

    private void bindDeleteButton() {
        if (newsModel == null) {
            return;
        }
        // The icon is hidden on every bind, but its listener is still attached below.
        binding.ivDelete.setVisibility(View.GONE);

        TextViewUtils.setTextOrHide(binding.tvSourceName,newsModel.source);
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operatorListener != null) {
                    String operatorType = news ? NEWS_TYPE : POPULAR_SCIENCE_TYPE;
                    // position is read when the tap happens, not when the holder is bound.
                    operatorListener.delete(newsModel.code, operatorType, position);
                }
            }
        });
    }

    public void bind(HomeFeedNewsModel newsModel, Context context) {
        this.newsModel = newsModel;

        bindContent(context);
    }

    public boolean isNews() {
        return news;
    }
}
