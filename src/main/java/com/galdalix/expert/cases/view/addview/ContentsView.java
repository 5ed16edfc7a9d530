/*
 * A floating indicator panel for a case screen. bindData uses the case's template type and
 * position codes to decide whether the referral and solve entries appear, hides the whole view
 * when neither does, and sends taps on the ask, referral and solve entries to an
 * IndicatorListener. A collapsed tab and an expandable router layout share the space. Tapping the
 * tab calls setViewShowMode, which cross-fades the two while animating the router's height. The
 * expanded height and both animator sets are captured on first use and then reused, so the router
 * needs a laid-out height before the first mode change.
 */
package com.galdalix.expert.cases.view.addview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.model.cases.CaseDetail;
import com.common.base.util.DragTouchListener;
import com.galbetra.android.lib.util.BannerLiveItemHelper;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

public class ContentsView extends FrameLayout {
    /**
     * 显示样式
     */
    public interface ShowMode {
        //折叠
        int MODE_COLLAPSED = 0;
        //展开
        int MODE_EXPANDED = 1;
    }

    /**
     * Indicator监听器
     */
    public interface IndicatorListener {
        void onAskClick();

        void onSolveClick();

        void onReferralClick();
    }

    /**
     * The collapsed tab. Tapping it expands the panel, and its touches also go to a
     * DragTouchListener that is given this whole view.
     */
    private View listTab;

    /**
     * The expanding list, whose height is animated between 0 and expandedHeight.
     */
    private View routerLayout;


    /**
     * Starts at 0, which is MODE_COLLAPSED, so a first request to collapse does nothing.
     */
    private int showMode;
    /**
     * Router height read at the first mode change. If the router had not been laid out yet, it
     * stays 0 and is read again on a later change.
     */
    private int expandedHeight;

    TextView solveIndicator;
    TextView referralIndicator;
    TextView askIndicator;
    View solveLine;
    View referralLine;

    public ContentsView(Context context) {
        this(context, null);
    }

    public ContentsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initEvents() {
        bindListeners();
    }

    private void bindListeners() {
        listTab.setOnClickListener(this::onListTabClick);
        listTab.setOnTouchListener(new DragTouchListener(getContext(), this));

    }

    //动画
    private AnimatorSet expandAnimator;
    /**
     * Like expandAnimator, built once on first use and restarted on each later change of mode.
     */
    private AnimatorSet collapseAnimator;

    private float startX;
    private float startY;

    private float endX;
    private float endY;


    private void initView() {
        // Inflating with this view as root attaches the layout's views, so the findViewById calls
        // below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.case_indicator_layout, this);
        listTab = findViewById(R.id.tv_list);
        routerLayout = findViewById(R.id.ll_router);
        referralIndicator = findViewById(R.id.tv_referral_indicator);
        solveIndicator = findViewById(R.id.tv_solve_indicator);
        askIndicator = findViewById(R.id.tv_ask_indicator);
        referralLine = findViewById(R.id.tv_referral_line);
        solveLine = findViewById(R.id.tv_solve_line);
        // Runs after the lookups because the listeners are set on listTab.
        initEvents();
    }

    private void onListTabClick(View v) {
        setViewShowMode(ShowMode.MODE_EXPANDED);
    }

    /**
     * The listener may be null, in which case the tap is ignored, so bindData accepts a null
     * listener.
     */
    private static void notifyAskClick(IndicatorListener listener, View view) {
        if (listener != null) {
            listener.onAskClick();
        }
    }

    private static void notifyReferralClick(IndicatorListener listener, View view) {
        if (listener != null) {
            listener.onReferralClick();
        }
    }

    private static void notifySolveClick(IndicatorListener listener, View view) {
        if (listener != null) {
            listener.onSolveClick();
        }
    }

    /**
     * 绑定数据
     */
    public void bindData(CaseDetail data, IndicatorListener listener) {
        // Null data or a null template type returns at once, leaving the visibility and click
        // listeners from any earlier bind in place.
        if (data == null) return;
        if (data.templateType == null) return;
        boolean displayReferral = false;
        boolean displaySolve = false;
        // An unmatched template type, or an empty positionIndex, leaves both flags false, so the
        // view is hidden below. For example, a "TCM" case whose positionIndex holds 151 but
        // neither 142 nor 242 shows referral and hides solve.
        switch (data.templateType) {
            case "STANDARD":
                //标准版
                if (!ListUtils.isEmpty(data.positionIndex)) {
                    displayReferral = data.positionIndex.contains(150);
                    displaySolve = (data.positionIndex.contains(141) || data.positionIndex.contains(44)
                            || data.positionIndex.contains(241));
                }
                break;
            case "TCM":
                //中医
                if (!ListUtils.isEmpty(data.positionIndex)) {
                    displayReferral = data.positionIndex.contains(151);
                    displaySolve = (data.positionIndex.contains(142) || data.positionIndex.contains(242));
                }
                break;
            case "PHARMACY":
                //药剂专科版
                if (!ListUtils.isEmpty(data.positionIndex)) {
                    displayReferral = data.positionIndex.contains(150);
                    displaySolve = (data.positionIndex.contains(143) || data.positionIndex.contains(243));
                }
                break;
            case "NURSING":
                //护理专科版

                if (!ListUtils.isEmpty(data.positionIndex)) {
                    displayReferral = data.positionIndex.contains(154);
                    displaySolve = (data.positionIndex.contains(145) || data.positionIndex.contains(245));
                }
                break;
            case "NON_CLINICAL":
                //非临床医生专用版

                if (!ListUtils.isEmpty(data.positionIndex)) {
                    displayReferral = data.positionIndex.contains(153);
                    displaySolve = (data.positionIndex.contains(144) || data.positionIndex.contains(244));
                }
                break;

        }
        //不显示indicator
        if (!displayReferral && !displaySolve) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        referralIndicator.setVisibility(displayReferral ? VISIBLE : GONE);
        referralLine.setVisibility(displayReferral ? VISIBLE : GONE);
        solveIndicator.setVisibility(displaySolve ? VISIBLE : GONE);
        solveLine.setVisibility(displaySolve ? VISIBLE : GONE);
        // The ask entry is wired on every visible bind. Referral and solve get new listeners only
        // when shown, so a listener from an earlier bind stays attached to a hidden entry.
        askIndicator.setOnClickListener(v -> notifyAskClick(listener, v));
        if (displayReferral) {
            referralIndicator.setOnClickListener(v -> notifyReferralClick(listener, v));
        }
        if (displaySolve) {
            solveIndicator.setOnClickListener(v -> notifySolveClick(listener, v));
        }
    }

    /**
     * @param showMode 显示模式
     */
    public void setViewShowMode(final int showMode) {
        // Ignored while hidden or when the mode is unchanged, so repeated taps on the tab do not
        // restart the animation.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (showMode == this.showMode) {
            return;
        }
        if (expandedHeight == 0) {
            expandedHeight = routerLayout.getHeight();
        }
        // Stored before animating because both end listeners compare against the current mode and
        // skip their final hide if the mode changed again before they finished.
        this.showMode = showMode;
        if (showMode == ShowMode.MODE_EXPANDED) {
            // The height is set to 0 before the router is made visible, so it grows from nothing
            // instead of appearing at full size.
            final ViewGroup.LayoutParams layoutParams = routerLayout.getLayoutParams();
            layoutParams.height = 0;
            routerLayout.setLayoutParams(layoutParams);
            routerLayout.setVisibility(VISIBLE);
            if (expandAnimator == null) {
                // With expandedHeight 300, the height runs from 0 to 300 over the set's 500 ms,
                // while the tab fades from alpha 1 to 0 and the router from 0 to 1. The update
                // listener writes into the layoutParams captured when this animator was built.
                ValueAnimator layoutAnimator = ValueAnimator.ofInt(0, expandedHeight);
                layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        layoutParams.height = (int) animation.getAnimatedValue();
                        routerLayout.setLayoutParams(layoutParams);
                    }
                });
                ObjectAnimator tabAnimator = BannerLiveItemHelper.alphaAnimator(listTab, 1f, 0f);
                ObjectAnimator listAnimator = BannerLiveItemHelper.alphaAnimator(routerLayout, 0f, 1f);
                expandAnimator = new AnimatorSet();
                expandAnimator.addListener(new BannerLiveItemHelper.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The tab is removed only after the fade ends, and not at all if a
                        // collapse started in the meantime.
                        if (ContentsView.this.showMode == ShowMode.MODE_EXPANDED) {
                            listTab.setVisibility(GONE);
                        }
                    }
                });
                expandAnimator.setDuration(500);
                expandAnimator.play(layoutAnimator).with(tabAnimator).with(listAnimator);
            }

            expandAnimator.start();

        } else {
            // Unlike expanding, there is no reset here; the animation starts from expandedHeight
            // and runs down to 0.
            final ViewGroup.LayoutParams layoutParams = routerLayout.getLayoutParams();
            if (collapseAnimator == null) {
                ValueAnimator layoutAnimator = ValueAnimator.ofInt(expandedHeight, 0);
                layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        layoutParams.height = (int) animation.getAnimatedValue();
                        routerLayout.setLayoutParams(layoutParams);
                    }
                });
                layoutAnimator.addListener(new BannerLiveItemHelper.SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The router is hidden at the end only if no expand has started since this
                        // collapse began.
                        if (ContentsView.this.showMode == ShowMode.MODE_COLLAPSED) {
                            routerLayout.setVisibility(INVISIBLE);
                        }
                    }
                });
                ObjectAnimator tabAnimator = BannerLiveItemHelper.alphaAnimator(listTab, 0f, 1f);
                ObjectAnimator listAnimator = BannerLiveItemHelper.alphaAnimator(routerLayout, 1f, 0f);
                collapseAnimator = new AnimatorSet();
                collapseAnimator.setDuration(500);
                // The height, the tab fade-in and the router fade-out run together for 500 ms.
                collapseAnimator.play(layoutAnimator).with(tabAnimator).with(listAnimator);
            }
            // Expanding leaves the tab GONE, so it must be visible again before its alpha animates
            // from 0 to 1, or the fade-in would not show.
            listTab.setVisibility(VISIBLE);
            collapseAnimator.start();
        }
    }
}
