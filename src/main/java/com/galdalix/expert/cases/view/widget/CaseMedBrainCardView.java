/*
 * Renders one recommendation card with previous and next buttons, an accept toggle and a details
 * button. Clicks go to a CardEventListener set through setmCardEvent: previous and next only
 * notify it, while the toggle first flips the accepted flag and restyles the accept row.
 * setAcceptStatus applies the same flag and styling from outside without notifying the listener.
 * The details button opens a page only after setFactorId and setRevisionNumber have supplied both
 * values for the URL template read from the router cache.
 */
package com.galdalix.expert.cases.view.widget;

import app.router.RouterHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.LoginNavigator;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.galdalix.expert.cases.R;

/**
 * 推荐项目卡片
 */
public class CaseMedBrainCardView extends FrameLayout {

    /**
     * Filled by initView during construction; the view setters return quietly while it is null.
     */
    protected CardViewHolder viewHolder;
    CardEventListener cardEvent;
    /**
     * Shared by the toggle and setAcceptStatus, so a click always flips the last value either one
     * stored.
     */
    protected boolean accepted = false;
    // 手术方案ID
    private String factorId;
    // 手术方案版本号
    private String revisionNumber;

    public CaseMedBrainCardView(@NonNull Context context) {
        this(context, null);
    }

    public CaseMedBrainCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView is called from here, so a subclass override runs before that subclass's own fields
     * are initialized.
     */
    public CaseMedBrainCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.case_med_brain_card_view, this);
        viewHolder = new CardViewHolder(rootView);
        // All click handlers are wired here; a subclass that overrides initView keeps them by
        // calling super.initView.
        viewHolder.upView.setOnClickListener(v -> onPreviousClick(v));
        viewHolder.nextView.setOnClickListener(v -> onNextClick(v));
        viewHolder.approveLayout.setOnClickListener(v -> onAcceptClick(v));
        viewHolder.detailsView.setOnClickListener(v -> onDetailsClick(v));
    }

    /**
     * 上一条建议
     *
     * @param view 上一条建议
     */
    private void onPreviousClick(View view) {
        // Navigation is left to the listener; without one the click does nothing.
        if (cardEvent != null) {
            cardEvent.onPrevious();
        }
    }

    /**
     * 下一条建议
     *
     * @param view 下一条建议
     */
    private void onNextClick(View view) {
        if (cardEvent != null) {
            cardEvent.next();
        }
    }

    private void onAcceptClick(View view) {
        // The flag is flipped before restyling, so the text, color and icon show the new state,
        // which is then passed to the listener.
        accepted = !accepted;
        if (accepted) {
            viewHolder.agreeTextView.setTextColor(getContext().getResources().getColor(R.color.common_font_first_class));
            TextViewUtils.setText(viewHolder.agreeTextView, getContext().getResources().getString(R.string.case_accept_over));
            ImageLoader.loadImageFromResId(getContext(), R.drawable.iv_already_agree, viewHolder.agreeSignView);
        } else {
            viewHolder.agreeTextView.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
            TextViewUtils.setText(viewHolder.agreeTextView, getContext().getResources().getString(R.string.case_accept));
            ImageLoader.loadImageFromResId(getContext(), R.drawable.iv_agree_green, viewHolder.agreeSignView);
        }

        if (cardEvent != null) {
            cardEvent.onAcceptChanged(accepted);
        }
    }

    /**
     * 跳转详情页
     *
     * @param view 跳转详情页
     */
    private void onDetailsClick(View view) {
        // The template is filled with factorId first and revisionNumber second: with factor "F1"
        // and revision "2", a template holding two %s gets "F1" then "2". If the template or
        // either value is empty, nothing opens.
        String surgicalProtocolDetailUrl = RouterHelper.readRouterCache("surgical-protocol-detail-url");
        if (!StringUtils.isEmpty(surgicalProtocolDetailUrl) && !StringUtils.isEmpty(factorId)
                && !StringUtils.isEmpty(revisionNumber)) {
            surgicalProtocolDetailUrl = String.format(surgicalProtocolDetailUrl, factorId, revisionNumber);
            LoginNavigator.navigateTo(getContext(), surgicalProtocolDetailUrl);
        }
    }

    /**
     * 设置采纳状态
     */
    public void setAcceptStatus(boolean passed) {
        // Stored even when the views are not bound, and no listener is called, so setting the
        // state from data is not reported back as a user change.
        accepted = passed;
        if (viewHolder == null) return;
        if (passed) {
            viewHolder.agreeTextView.setTextColor(getContext().getResources().getColor(R.color.common_font_first_class));
            TextViewUtils.setText(viewHolder.agreeTextView, getContext().getResources().getString(R.string.case_accept_over));
            ImageLoader.loadImageFromResId(getContext(), R.drawable.iv_already_agree, viewHolder.agreeSignView);
        } else {
            viewHolder.agreeTextView.setTextColor(getContext().getResources().getColor(R.color.common_main_color));
            TextViewUtils.setText(viewHolder.agreeTextView, getContext().getResources().getString(R.string.case_accept));
            ImageLoader.loadImageFromResId(getContext(), R.drawable.iv_agree_green, viewHolder.agreeSignView);
        }
    }

    /**
     * 手术方案ID
     *
     * @param factorId 手术方案ID
     */
    public void setFactorId(String factorId) {
        // Only stored; it is used at the next details click.
        this.factorId = factorId;
    }

    /**
     * 下一条可见
     *
     * @param visibility 下一条是否可见
     */
    public void setNextVisible(int visibility) {
        // Takes a View visibility constant such as View.GONE.
        if (viewHolder == null) return;
        viewHolder.nextView.setVisibility(visibility);
    }

    /**
     * 提供方名称
     *
     * @param providerName 提供方名称
     */
    public void setProviderName(String providerName) {
        if (viewHolder == null) return;
        TextViewUtils.setText(viewHolder.providerNameView, providerName);
    }

    /**
     * 卡片推荐内容
     *
     * @param recommendText 卡片推荐内容
     */
    public void setRecommendText(String recommendText) {
        if (viewHolder == null) return;
        TextViewUtils.setText(viewHolder.recommendView, recommendText);
    }

    /**
     * 手术方案版本号
     *
     * @param revisionNumber 手术方案版本号
     */
    public void setRevisionNumber(String revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    /**
     * 卡片标题
     *
     * @param title 卡片标题
     */
    public void setTitle(String title) {
        if (viewHolder == null) return;
        TextViewUtils.setText(viewHolder.titleView, title);
    }

    /**
     * 上一条是否可见
     *
     * @param visibility 上一条是否可见
     */
    public void setUpVisible(int visibility) {
        if (viewHolder == null) return;
        viewHolder.upView.setVisibility(visibility);
    }

    /**
     * 设置显示推荐视图
     */
    public void setView(View view) {
        if (viewHolder == null) return;
        // Earlier content is removed and the recommend text cleared before the given view is
        // added, so repeated calls show only the latest view.
        viewHolder.recommendContentLayout.removeAllViews();
        viewHolder.recommendView.setText("");
        viewHolder.recommendContentLayout.addView(view);
    }

    public void setmCardEvent(CardEventListener cardEvent) {
        this.cardEvent = cardEvent;
    }

    /**
     * Implemented by the host: next and onPrevious come from the arrow buttons, and
     * onAcceptChanged comes from the toggle with its new state.
     */
    public interface CardEventListener {
        // 下一条
        void next();

        // 上一条
        void onPrevious();

        // 采纳状态变化
        void onAcceptChanged(boolean passed);
    }

    /**
     * Binds the card layout's views once, after inflation; the surgery subclass makes some of the
     * surgery views visible.
     */
    class CardViewHolder {
        TextView titleView, nextView, recommendView, providerNameView, agreeTextView, upView;
        LinearLayout recommendContentLayout;
        ImageView agreeSignView;
        LinearLayout approveLayout;
        // 手术名称
        TextView surgeryNameView, detailsView, operationAliasView;

        CardViewHolder(View rootView) {
            titleView = rootView.findViewById(R.id.tv_card_title);
            nextView = rootView.findViewById(R.id.tv_card_next);
            recommendView = rootView.findViewById(R.id.tv_card_recommend_message);
            recommendContentLayout = rootView.findViewById(R.id.ll_card_recommend_content);
            providerNameView = rootView.findViewById(R.id.tv_card_provider_name);
            agreeTextView = rootView.findViewById(R.id.tv_card_agree_text);
            agreeSignView = rootView.findViewById(R.id.iv_card_agree_sign);
            approveLayout = rootView.findViewById(R.id.ll_approve);
            upView = rootView.findViewById(R.id.tv_card_up);
            surgeryNameView = rootView.findViewById(R.id.surgeryName);
            detailsView = rootView.findViewById(R.id.toDetails);
            operationAliasView = rootView.findViewById(R.id.tv_operation_alias);
        }
    }
}
