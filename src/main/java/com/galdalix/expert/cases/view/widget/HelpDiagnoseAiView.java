/*
 * Shows AI-assisted diagnosis results as a slide-out panel: a summary of suspected diseases, a
 * loading overlay, and an embedded web page that talks back through a JavaScript bridge. Touch on
 * the control strip and calls from the page move the panel between collapsed, open and full-screen
 * heights by animating two shared layout-params objects, one for rlOpen and one for rlContent. The
 * heights are 0 until setBarHeight fills them. setParentLayout supplies the container that the
 * touch and content code dereference, so it has to run before either. The page must deliver its
 * callback through reloadData before syncState or a full-screen tap can answer it.
 */
package com.galdalix.expert.cases.view.widget;

import app.common.constants.ShareUrls;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.common.base.base.util.webview.js.JsBridgeFactory;
import com.common.base.base.util.webview.js.WebJsInterface;
import com.common.base.event.ExitEvent;
import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.model.web.NativeCallWeb;
import com.common.base.model.web.WebCallbackSyn;
import com.common.base.model.web.WebJson;
import com.common.base.util.TextViewUtils;
import com.common.base.util.webview.ShareConverter;
import com.common.base.view.widget.progress.ProgressView;
import com.common.base.view.widget.webview.DZJWebView;
import com.galbetra.android.lib.util.BannerLiveItemHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.utils.SymptomsAIManagerHolder;
import com.galdalix.expert.cases.view.adapter.HelpDiagnoseAiViewRvAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


import app.cases.contract.HelpDiseaseContract;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract's view: showProgress and hideProgress drive the loading overlay, and
 * showHelpFactors feeds the disease list and its summary text.
 */
public class HelpDiagnoseAiView extends FrameLayout implements HelpDiseaseContract.HelpDiseaseView {


    private final String STATUS_HAVE_DATA = "HAVE_DATA";
    private final String STATUS_NO_DATA = "NO_DATA";
    private final String DEFAULT_DESCRIBE = "DEFAULT_DESCRIBE";
    private final String STATUS_ANALYSING = "ANALYSING";
    TextView tvHelpDiagnoseDes;
    TextView tvEmpty;
    TextView tvHelpToDiseaseTip;
    RelativeLayout rlContent;
    ViewGroup flLoading;
    RelativeLayout rlOpen;
    RelativeLayout rlFold;
    ConstraintLayout llAll;
    LinearLayout llContainer;
    CircleAndShortStrokeView casView;
    TextView tvDiagnoseDisease;
    TextView tvSumDisease;
    ViewGroup ellDisease;
    ImageView ivCloseView;
    ProgressView progressView;
    private LinearLayout medBrainAlert;
    private DZJWebView webView;
    private TextView tvOpenFold;
    /**
     * Casts getContext() to Activity while fields initialise, so the view has to be inflated with
     * an Activity context or construction throws ClassCastException.
     */
    private final int halfWidth = ScreenUtil.getScreenWidth((Activity) getContext()) / 2;
    private HelpDiagnoseAiViewRvAdapter rvAdapter;
    private List<HelpDiseaseFactor> diseaseFactors = new ArrayList<>();
    private SymptomsAIManagerHolder.SymptomsAiManager symptomsAiManager;
    private Long analysisId;
    private boolean loading;
    private Context context;
    private AnimatorSet slideOutSet;
    private AnimatorSet slideInSet;
    private ObjectAnimator spareAnimator;
    /**
     * 200dp in pixels, converted with the application context; it becomes dragLimit and is the
     * slide distance passed from setParentLayout.
     */
    private final int peekHeight = DensityUtil.dp2px(AppConfigStore.getInstance().getContext(), 200);
    View flControlOpenAndFold;
    private int dragLimit; //拖动距离限制
    /**
     * closedHeight and the height fields below stay 0 until setBarHeight runs, so any animation or
     * drag before that call works with zero heights.
     */
    private int closedHeight;
    private int openHeight;    //打开状态下的高度
    private int expandedHeight;
    private int collapsedHeight;//收起高度
    private int fullScreenHeight;//全屏高度
    private ValueAnimator slideInAnimator;
    private ValueAnimator slideOutAnimator;
    /**
     * Screen width minus 180dp, also resolved at field initialisation through the Activity cast.
     */
    private final int contentWidth = ScreenUtil.getScreenWidth((Activity) getContext()) - DensityUtil
            .dp2px(getContext(), 180);
    private int defaultMargin = 38;
    private ObjectAnimator spareObjectAnimator;
    /**
     * Raw screen Y recorded on ACTION_DOWN. Raw coordinates keep the delta stable while the panel
     * under the finger changes height.
     */
    private float touchDownY = 0;
    /**
     * Delta from the last MOVE, kept in a field because ACTION_UP reads it to choose the snap
     * target.
     */
    private float dragDelta;
    /**
     * True for the open panel; the look is set by passing !isOpen to updateOpenState.
     */
    public boolean isOpen;
    /**
     * Both params objects are shared: drag code and every height animator write into them and
     * re-apply them, so a change made in one place shows on the next frame of any other.
     */
    private RelativeLayout.LayoutParams contentLayoutParams;
    private ConstraintLayout.LayoutParams rootLayoutParams;
    private boolean isDragging = false; // 是否正在拖动
    private boolean isFullScreen = false; //是否全屏
    private Activity hostActivity;
    /**
     * Filled by reloadData from the page; its callback is used to send nativeData and the
     * exit-full-screen notice back to the page.
     */
    private NativeCallWeb nativeCall;
    /**
     * Serialised with Gson and sent to the page once the page reports it is ready.
     */
    private Object nativeData;
    private CaseSwitchModelView switchView;
    private NestedScrollView scrollView;
    private AnimationDrawable loadingAnimation;

    public HelpDiagnoseAiView(Context context) {
        this(context, null);
    }

    public HelpDiagnoseAiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Stored before init because initViews inflates the layout with this context.
        this.context = context;
        init();
    }

    /**
     * Joins the disease names with "、" and writes two labels. For names A and B this gives "发现A、B"
     * and "2个疑似疾病". With an empty list both labels keep their previous text, and only the list
     * visibility is refreshed (to GONE).
     */
    private void refreshDiseaseText() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!ListUtils.isEmpty(diseaseFactors)) {
            for (int i = 0; i < diseaseFactors.size(); i++) {
                HelpDiseaseFactor info = diseaseFactors.get(i);
                if (i == 0) {
                    stringBuilder.append(info.diseaseName);
                } else {
                    stringBuilder.append("、");
                    stringBuilder.append(info.diseaseName);
                }
            }
            String content = stringBuilder.toString();

            TextViewUtils.setText(tvDiagnoseDisease, "发现" + content);
            TextViewUtils.setText(tvSumDisease, diseaseFactors.size() + "个疑似疾病");
        }
        updateListVisibility();
    }

    private void showAnalysePopup() {
        LogUtils.log("showAnalysePopup");
        // The overlay is shown only while the widget itself is visible, unlike hideAnalysePopup,
        // which always hides it.
        if (getVisibility() == VISIBLE) {
            flLoading.setVisibility(VISIBLE);
            progressView.startProgress();
        }
    }

    public void setEmpty(boolean empty) {

    }

    /**
     * animate picks INVISIBLE rather than GONE for the description, so it keeps its space, and
     * decides whether the loading overlay is shown or hidden.
     */
    private void applyVisibility(boolean disseaseTip, boolean diseaseList, boolean describeTip, boolean animate) {
        if (animate) {
            tvHelpDiagnoseDes.setVisibility(describeTip ? View.VISIBLE : View.INVISIBLE);
        } else {
            tvHelpDiagnoseDes.setVisibility(describeTip ? View.VISIBLE : View.GONE);
        }
        tvHelpToDiseaseTip.setVisibility(disseaseTip ? View.VISIBLE : View.GONE);

        if (animate) {
            showAnalysePopup();
        } else {
            hideAnalysePopup();
        }
    }


    // 收起(全屏 转 打开)
    private void exitFullScreen() {
        // isOpen is set before the animation so that its end callback passes false to
        // updateOpenState and shows the open look with the fold label.
        isOpen = true;
        isFullScreen = false;
        tvOpenFold.setVisibility(View.GONE);


        // The panel shrinks from full screen to the open height over 200ms while the content grows
        // from 0 back to expandedHeight in parallel, undoing enterFullScreen.
        animateHeight(fullScreenHeight, openHeight, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateOpenState(!isOpen);
                TextViewUtils.setText(tvOpenFold, getResources().getString(R.string.common_up_flod));
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Runs alongside animateHeight; both animators re-apply contentLayoutParams, and this one
        // supplies the changing height.
        animateContentHeight(0, expandedHeight, 200);

    }

    /**
     * Shrinks the panel from the open height to the collapsed height. The fold label is hidden
     * during the move and the collapsed look is applied when the animation ends.
     */
    private void animateCollapse() {
        isOpen = false;
        tvOpenFold.setVisibility(View.GONE);
        animateHeight(openHeight, collapsedHeight, 200, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // isOpen is false here, so this applies the collapsed look: CAS view shown, white
                // strip.
                updateOpenState(!isOpen);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Set after start(); the update listener of animateHeight re-applies contentLayoutParams
        // on the following frames, which carries this height to rlContent.
        contentLayoutParams.height = expandedHeight;
    }

    private void hideAnalysePopup() {
        LogUtils.log("hideAnalysePopup");
        // Hides unconditionally, whatever the widget's own visibility.
        flLoading.setVisibility(GONE);
        progressView.stopProgress();
    }

    private void init() {
        // Views must be found before the touch listener is attached, because the listener target
        // and updateOpenState use them.
        initViews();
        // Makes FrameLayout measure GONE children too, so the widget's size does not change when
        // inner views are hidden.
        setMeasureAllChildren(true);
        dragLimit = peekHeight;//定义拖动距离限制
        // dispatchTouch returns true for every event, so the control strip consumes the whole
        // gesture from DOWN to UP.
        flControlOpenAndFold.setOnTouchListener((v, event) -> handleTouch(v, event));
        isOpen = true;
        // Starts in the open state with the open look: fold label visible, CAS view hidden, bottom
        // drawable on the strip.
        updateOpenState(!isOpen);
    }

    private boolean handleTouch(View v, MotionEvent event) {
        boolean isTouch = dispatchTouch(event);
        return isTouch;
    }

    private void initViews() {
        // Both params start at height 0 because closedHeight is not set yet when the constructor
        // runs; later code writes the real heights into them. The MATCH_PARENT constant has the
        // same value in every LayoutParams class.
        contentLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, closedHeight);
        rootLayoutParams = new ConstraintLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, closedHeight);
        // Passing this as root attaches the inflated layout as children, so findViewById below
        // searches it.
        LayoutInflater.from(context).inflate(R.layout.case_help_diagnose_ai, this);
        tvHelpDiagnoseDes = findViewById(R.id.tv_help_diagnose_des);
        tvEmpty = findViewById(R.id.tv_empty);
        tvHelpToDiseaseTip = findViewById(R.id.tv_help_to_disease_tip);
        rlContent = findViewById(R.id.rl_content);
        flLoading = findViewById(R.id.fl_loading);
        rlOpen = findViewById(R.id.rl_open);
        rlFold = findViewById(R.id.rl_fold);
        llAll = findViewById(R.id.ll_all);
        casView = findViewById(R.id.cas_view);
        tvDiagnoseDisease = findViewById(R.id.tv_diagnose_disease);
        tvSumDisease = findViewById(R.id.tv_sum_disease);
        ellDisease = findViewById(R.id.ell_disease);
        ivCloseView = findViewById(R.id.iv_close_view);
        flControlOpenAndFold = findViewById(R.id.fl_control_open_and_fold);
        progressView = findViewById(R.id.pv);
        medBrainAlert = findViewById(R.id.ll_med_brain_alert);
        webView = findViewById(R.id.wv);
        tvOpenFold = findViewById(R.id.tv_open_fold);
        // The adapter holds diseaseFactors itself, so showHelpFactors fills the list that the
        // summary text and the list visibility read.
        rvAdapter = new HelpDiagnoseAiViewRvAdapter(context, diseaseFactors);

        // The web view keeps its cache in a webcache folder under the app's cache directory.
        String cachePath = getContext().getCacheDir().getAbsolutePath() + "/webcache";
        webView.initSettings(cachePath);
        Object mJsBridge = JsBridgeFactory.create(new JsBridge());
        // The page reaches the bridge as the JavaScript object appJs. WebView runs these bridge
        // calls on its own background thread, not the main thread.
        webView.addJavascriptInterface(mJsBridge, "appJs");

    }

    /**
     * Marks the panel open and makes the container clickable. With data present,
     * updateListVisibility then makes the disease list INVISIBLE.
     */
    private void showContent() {
        isOpen = true;
        llContainer.setClickable(true);
        updateListVisibility();
        rlOpen.setVisibility(View.VISIBLE);
        ivCloseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        showAnalysePopup();
    }

    //滑动出当前容器
    private void slideOut(int endY) {
        // Moves the container up by endY pixels. The set is built and timed here but not started,
        // and rlOpen is hidden when it finishes.
        slideOutAnimator = BannerLiveItemHelper.ofTranslationY(llContainer, 0, -endY);
        slideOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlOpen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        if (slideOutSet == null) {
            slideOutSet = new AnimatorSet();
        }
        // The AnimatorSet is created once and reused, so each call adds this animator to the same
        // set.
        slideOutSet.play(slideOutAnimator);
        slideOutSet.setDuration(500);
    }


    //滑动回到当前容器
    private void slideIn(int startY, long delay) {
        // Mirror of slideOut: translates from -startY back to 0 after the given delay.
        slideInAnimator = BannerLiveItemHelper.ofTranslationY(llContainer, -startY, 0);
        if (slideInSet == null) {
            slideInSet = new AnimatorSet();
        }
        slideInSet.play(slideInAnimator);
        slideInSet.setStartDelay(delay);
        slideInSet.setDuration(500);
    }

    /**
     * Three cases: with no factors the list is GONE; with factors it is INVISIBLE while open (its
     * space is kept) and VISIBLE while collapsed.
     */
    private void updateListVisibility() {
        if (diseaseFactors.size() > 0) {
            if (isOpen) {
                ellDisease.setVisibility(View.INVISIBLE);
            } else {
                ellDisease.setVisibility(View.VISIBLE);
            }
        } else {
            ellDisease.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     *
     * @param activity    宿主容器
     * @param nativeData  传递给 webview 的数据
     */
    public void bind(Activity activity, Object nativeData) {
        this.nativeData = nativeData;
        this.hostActivity = activity;
        if (nativeData != null) {
            webView.loadUrl(ShareUrls.WebPages.MED_BRAIN);
        }
    }



    /**
     * 连接自定义Switch切换容器
     */
    public void setSwitchView(CaseSwitchModelView switchView) {
        this.switchView = switchView;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }


    /**
     * b is true for the collapsed look (CAS view shown, fold label hidden, white strip) and false
     * for the open look. Callers pass !isOpen, except the drag code, which forces a look when a
     * drag reaches the limit.
     */
    public void updateOpenState(boolean b) {
        if (b) {
            tvOpenFold.setVisibility(View.GONE);
            casView.setVisibility(View.VISIBLE);  // 恢复 CAS 视图
        } else {
            tvOpenFold.setVisibility(View.VISIBLE);
            casView.setVisibility(View.GONE);
        }
        if (b) {
            flControlOpenAndFold.setBackgroundColor(Color.WHITE);
        } else {
            flControlOpenAndFold.setBackground(getResources().getDrawable(R.drawable.common_med_brain_bottom));
        }

    }


    /**
     * Stores the container that showContent and dispatchTouch dereference, and pre-builds the
     * slide animations over peekHeight.
     */
    public void setParentLayout(LinearLayout layout) {
        llContainer = layout;
        slideIn(peekHeight, 0);
        slideOut(peekHeight);
    }


    /**
     * Unlike animateToExpanded, this re-applies the params on every frame, so rlContent resizes
     * while it runs.
     */
    public void animateContentHeight(int fromHeight, int toHeight, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                contentLayoutParams.height = (int) animation.getAnimatedValue();
                rlContent.setLayoutParams(contentLayoutParams);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public void collapse() {
        animateCollapse();
    }


    /**
     * Animates toward expandedHeight plus 200dp but writes only contentLayoutParams.height.
     * rlContent shows the value when animateHeight or a MOVE next re-applies the params.
     */
    public void animateToExpanded(int fromHeight, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, expandedHeight + DensityUtil.dp2px(getContext(), 200));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                contentLayoutParams.height = height;
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Drives the rlOpen height; the caller's listener gets start and end. The duration is in
     * milliseconds, and 0 jumps straight to the end height.
     */
    public void animateHeight(int startHeight, int endHeight, int duration, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is copied into rootLayoutParams on every frame and re-applied
                // to rlOpen, with the content height the caller set to rlContent. These shared
                // params objects are what the touch code also edits.
                rootLayoutParams.height = Integer.valueOf(animation.getAnimatedValue().toString());
                rlOpen.setLayoutParams(rootLayoutParams);
                rlContent.setLayoutParams(contentLayoutParams);
            }
        });
        animator.addListener(listener);
        animator.start();
    }


    /**
     * Drag within dragLimit resizes the panel live. On release, a drag snaps to open or collapsed
     * around a 100px threshold, and a tap toggles the state or leaves full screen.
     */
    public boolean dispatchTouch(MotionEvent event) {
        float rawY = event.getRawY();

        // getActionMasked strips pointer-index bits; CANCEL and extra pointers fall to default and
        // change nothing.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = rawY;  // 记录按下时的位置
                // Each gesture begins by revealing rlOpen and clearing the drag flag, so a tap is
                // assumed until a MOVE goes past 5px.
                llContainer.setClickable(true);
                rlOpen.setVisibility(View.VISIBLE);
                updateListVisibility();
                isDragging = false; //重置拖动标记
                break;

            case MotionEvent.ACTION_MOVE:
                // In full screen, moves are ignored; only the release, which exits full screen,
                // has an effect.
                if (!isFullScreen) {
                    // 计算手指滑动的距离
                    dragDelta = rawY - touchDownY;
                    // 动态调整内容高度（仅移动）
                    if (!isOpen && dragDelta > 0 && (dragDelta <= dragLimit)) {
                        // When pulling down from the collapsed state, the root height is collapsed
                        // height plus the delta. A 300px pull gives 162 + 300 = 462.
                        rootLayoutParams.height = (int) (collapsedHeight + dragDelta);
                        // Content height is expandedHeight plus 200dp minus the delta. With
                        // expandedHeight 2106 and 200dp as 600px, a 300px pull gives 2706 - 300 =
                        // 2406.
                        contentLayoutParams.height = (int) ((expandedHeight + DensityUtil.dp2px(getContext(), 200)) - dragDelta);

                        // The look is applied here when the delta equals the limit; moves past the
                        // limit are handled below.
                        if (dragDelta == dragLimit) {
                            updateOpenState(false);
                        }
                    } else if (isOpen && dragDelta < 0 && -(dragDelta) <= dragLimit) {
                        // When pushing up from the open state, dragDelta is negative, so the root
                        // shrinks from openHeight. A -200px push on 762 gives 562. Moves past
                        // dragLimit in either direction only update the look.
                        rootLayoutParams.height = (int) (openHeight + dragDelta);
                        // With a negative delta the same formula grows the content: a -200px push
                        // on 2706 gives 2906.
                        contentLayoutParams.height = (int) ((expandedHeight + DensityUtil.dp2px(getContext(), 200)) - dragDelta);
                        if (-(dragDelta) == dragLimit) {
                            updateOpenState(true);
                        }
                    } else if (!isOpen && dragDelta > dragLimit) {
                        updateOpenState(false);
                    } else if (isOpen && -(dragDelta) > dragLimit) {
                        updateOpenState(true);
                    }
                    // 标记用户在拖动
                    if (dragDelta > 5 || dragDelta < -5) {
                        // Once any MOVE passes 5px either way, the flag stays set until the next
                        // DOWN, so the release is treated as a drag.
                        isDragging = true;
                    }
                    // The params are re-applied on every MOVE, even when neither branch changed
                    // them, so that rlOpen and rlContent lay out again.
                    rlOpen.setLayoutParams(rootLayoutParams);
                    rlContent.setLayoutParams(contentLayoutParams);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Tells the page through the stored callback first, then animates back to the open
                // height; nativeCall has to have come from reloadData by then.
                if (isFullScreen) { // 退出全屏
                    ShareConverter.callWeb(hostActivity, webView, nativeCall.callback, null, WebCallbackSyn.EXIT_FULL_SCREEN);
                    exitFullScreen(); // 执行退出全屏动画
                } else {
                    if (isDragging) {
                        // 计算最终的目标高度
                        float targetHeight = 0;
                        // A pull down within the limit targets collapsed height plus delta, and
                        // beyond it the open height. A push up within the limit targets open
                        // height plus delta, and beyond it the collapsed height. With open 762 and
                        // a -150 push this gives 612.
                        if (dragDelta > 0) {
                            targetHeight = (dragDelta <= dragLimit)
                                    ? collapsedHeight + dragDelta
                                    : openHeight;
                        } else {
                            targetHeight = (-dragDelta <= dragLimit)
                                    ? openHeight + dragDelta
                                    : collapsedHeight;
                        }

                        // 根据目标高度决定弹回动画
                        if ((!isOpen && dragDelta > 0 && dragDelta >= 100) || (isOpen && dragDelta < 0 && -dragDelta <= 100)) {
                            // Integer division rounds the duration down to a multiple of 200ms. A
                            // target of 462 gives 400ms, and any target under 200 gives 0, an
                            // instant jump.
                            animateHeight((int) targetHeight, openHeight, (int) targetHeight / 200 * 200, new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                            });
                            llContainer.setClickable(true);
                            // While open, the content is restored to the closed-state content
                            // height.
                            contentLayoutParams.height = closedHeight;
                            isOpen = true;
                        } else if ((isOpen && dragDelta < 0 && -dragDelta >= 100) || (!isOpen && dragDelta > 0 && dragDelta <= 100)) {
                            animateHeight((int) targetHeight, collapsedHeight, (int) targetHeight / 200 * 200, new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                            });
                            // The collapsed container stops taking clicks, and the content takes
                            // expandedHeight.
                            llContainer.setClickable(false);
                            contentLayoutParams.height = expandedHeight;
                            isOpen = false;
                        }
                    } else {
                        // 单击操作：收起或展开
                        if (isOpen) {
                            // A tap toggles over a fixed 200ms. The content height is set before
                            // the animation so that every frame applies it.
                            contentLayoutParams.height = expandedHeight;
                            animateHeight(openHeight, collapsedHeight, 200, new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                            });
                            isOpen = false;
                        } else {
                            animateHeight(collapsedHeight, openHeight, 200, new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }

                            });

                            isOpen = true;
                            contentLayoutParams.height = closedHeight;
                        }
                    }

                    // Runs after isOpen has changed, so the list visibility and the look follow
                    // the new state.
                    updateListVisibility();
                    updateOpenState(!isOpen);
                }
                break;

            default:
                break;
        }
        // Returning true keeps MOVE and UP events coming to this listener.
        return true;
    }

    // 全屏
    public void enterFullScreen() {
        //只有非全屏状态，切换成全屏
        if (!isFullScreen) { // 进入全屏
            // The flag is set before animating, so repeated calls during the animation do nothing
            // and drag moves are ignored from now on.
            isFullScreen = true;
            tvOpenFold.setVisibility(View.GONE);

            // 创建平滑的高度动画
            animateHeight(openHeight, fullScreenHeight, 200, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    TextViewUtils.setText(tvOpenFold, getResources().getString(R.string.case_click_close));
                    // isOpen is not changed by entering full screen, so the look after the
                    // animation follows the state the panel had before.
                    updateOpenState(!isOpen);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

            });
            animateContentHeight(closedHeight, 0, 200);
        }

    }

    /**
     * web回调
     */
    class JsBridge implements WebJsInterface {
        @Override
        public void checkInstalledApp(String str) {
        }

        @Override
        public void share(String str) {
        }

        @Override
        public void loadNativeData(String s) {

        }

        @Override
        public void moreMenu(String s) {

        }

        @Override
        public void setHeaderButtons(String s) {

        }

        @Override
        public void showMenuButtons(String s) {

        }

        @Override
        public void menuButtonsWithBadge(String s) {

        }

        @Override
        public void closeWebPageByTag(String s) {


        }

        @Override
        public void setPageTag(String s) {

        }

        @Override
        public void getDeviceInfo(String url) {

        }

        @Override
        public void getDZJVersion(String s) {

        }

        @Override
        public void listenGoBack(String s) {

        }

        @Override
        public void pushAppUrl(String s) {

        }

        @Override
        public void invokeHardwareFeatures(String s) {

        }

        @Override
        public void needReload(String reloadJson) {

        }

        @Override
        public void downLoadYsyApp(String s) {

        }

        @Override
        public void openDoctorCloudApp(String s) {

        }

        @Override
        public void getDZJDeviceId(String s) {

        }

        @Override
        public void informNativeExecuteFunction(String reloadJson) {
            // 此方法内没有操作，暂时不做处理
        }

        @Override
        public void wxLogin() {
        }

        @Override
        public void redirectApp(String s) {

        }

        @Override
        public void logOut() {
            // Acts only for a logged-in user: clears the login, posts exit and login events, then
            // refreshes the web view's user agent for the logged-out state.
            if (AppConfigStore.getInstance().isLoggedIn()) {
                AppConfigStore.getInstance().logout();
                EventBus.getDefault().post(new ExitEvent());
                EventBus.getDefault().post(new LoginEvent());
                webView.updateLoginUserAgent();
            }
        }


        @Override
        public void checkDownloadedRes(String s) {

        }

        @Override
        public void finishWeb() {

        }

        @Override
        public void syncState(String info) {
            // Any exception while parsing or dispatching is caught and printed, so the bridge call
            // always returns normally to the page.
            try {
                Gson gson = new Gson();
                // 使用 TypeToken 保留泛型信息
                Type type = new TypeToken<WebJson<WebCallbackSyn>>() {
                }.getType();
                // The envelope is parsed with a TypeToken because erasure would otherwise lose the
                // WebCallbackSyn type of params.
                WebJson<WebCallbackSyn> webJson = gson.fromJson(info, type);
                WebCallbackSyn webCallbackSyn = webJson.params;
                // A message without params is ignored.
                if (webCallbackSyn == null) return;
                if (WebCallbackSyn.ON_MED_BRAIN_READY.equals(webCallbackSyn.getType())) { // 智脑组件页面渲染成功
                    // Answers the ready signal by sending nativeData, serialised to JSON, through
                    // the callback that reloadData stored.
                    ShareConverter.callWeb(
                            hostActivity,
                            webView,
                            nativeCall.callback,
                            gson.toJson(nativeData)
                    );
                } else if (WebCallbackSyn.MED_BRAIN_CHART.equals(webCallbackSyn.getType())) { // 全屏收起都走这里
                    if (webCallbackSyn.getAction().equals(WebCallbackSyn.ENTER_FULL_SCREEN)) {
                        // 切换线程后在主线程处理
                        Observable.just(1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Integer>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Integer value) {
                                        enterFullScreen(); // 进入全屏
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    } else if (webCallbackSyn.getAction().equals(WebCallbackSyn.EXIT_FULL_SCREEN)) {
                        // 切换线程后在主线程处理
                        Observable.just(1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Integer>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Integer value) {
                                        exitFullScreen(); // 退出全屏
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the page's callback descriptor. A parse failure is printed and leaves the
         * previous nativeCall in place.
         */
        @Override
        public void reloadData(String reloadJson) {
            try {
                Gson gson = new Gson();
                // 使用 TypeToken 获取 GSON 解析的类型信息
                Type type = new TypeToken<WebJson<NativeCallWeb>>() {
                }.getType();
                WebJson<NativeCallWeb> webJson = gson.fromJson(reloadJson, type);
                nativeCall = webJson.params;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Exposes the alert container so the host can manage it.
     */
    public LinearLayout getMedBrainAlert() {
        return medBrainAlert;
    }

    /**
     * Forwards the host's lifecycle to the web view so the page pauses with the screen.
     */
    public void onPauseWeb() {
        if (webView != null) {
            webView.onPause();
        }
    }


    public void onResumeWeb() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * The adapter shares diseaseFactors, so refreshDiseaseText reads the list that updateList has
     * just filled.
     */
    @Override
    public void showHelpFactors(List<HelpDiseaseFactor> factors) {
        rvAdapter.updateList(0, Integer.MAX_VALUE, factors);
        refreshDiseaseText();
    }

    //********************************************疾病请求提示部分逻辑*********************************************//
    @Override
    public void showNotice(int code, String msg) {

    }

    @Override
    public void hideProgress() {
        // Hides the overlay regardless of the widget's visibility.
        hideAnalysePopup();
    }

    /**
     * Opens the panel and clears the previous factors before asking the clinical worker. If it
     * already has an analysis instance that has finished, its result is shown at once.
     */
    public void showSymptoms(List<String> symptomsList) {
        showContent();

        diseaseFactors.clear();
        // The adapter is told about the cleared list before the keywords change, so the earlier
        // rows disappear.
        rvAdapter.notifyDataSetChanged();
        rvAdapter.setKeywords(symptomsList);
        symptomsAiManager = SymptomsAIManagerHolder.getInstance(SymptomsAIManagerHolder.WorkerType.CLINICAL_WORKER_TYPE);
        analysisId = symptomsAiManager.getInstanceId();
        // 已有分析实例且分析已结束时直接展示结果
        if (analysisId != null && !symptomsAiManager.isLoading()) {
            showHelpFactors(symptomsAiManager.getResult());
        }
    }

    /**
     * All heights come from screen height and fixed dp sizes. On a 2400px screen at 3px per dp:
     * closed 1506, expanded 2106, open 762, collapsed 162, full screen 2268.
     */
    public void setBarHeight(int barHeight) {
        closedHeight = ScreenUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 298);
        expandedHeight = ScreenUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 98);
        openHeight = DensityUtil.dp2px(getContext(), 254);
        collapsedHeight = DensityUtil.dp2px(getContext(), 54);
        fullScreenHeight = ScreenUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 44);
    }

    public boolean getIsOpenStatus() {
        // Reflects the last tap, snap or full-screen exit, not a drag still in progress.
        return isOpen;
    }

    public CircleAndShortStrokeView getCircleAndShortStrokeView() {
        return casView;
    }

    /**
     * Writes only the params; rlContent picks up the height when the next animation or MOVE
     * re-applies them.
     */
    public void expandToDefault() {
        contentLayoutParams.height = expandedHeight;
    }

}
