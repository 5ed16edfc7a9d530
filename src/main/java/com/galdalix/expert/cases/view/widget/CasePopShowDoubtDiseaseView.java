/*
 * A popup panel that pages through medical elements fetched for one disease name in four stages
 * (diagnosis, treatment, essential points, doubts and answers) and collects the ones the user
 * picks. showFor sets the disease and the stage. showStep attaches that stage's adapter and sets
 * the request type. Each load then goes through getRecoveryDiaryList to onListLoaded. All four
 * adapters wrap the single listItems list, and only the attached one is drawn. Picks arrive
 * through addItemAt, are filed under the current stage, and their codes are gathered in
 * selectedCodes, which the Complete button hands to the OnSaveListener.
 */
package com.galdalix.expert.cases.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.model.cases.MedBrainSinglePostBody;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.galbetra.android.lib.util.AnimatorUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.CaseDiseaseHelpAdapter;

import java.util.ArrayList;
import java.util.List;

public class CasePopShowDoubtDiseaseView extends FrameLayout {

    private Context context;
    /**
     * Shared by all four adapters; showStep clears it when the stage changes, and addItemAt
     * indexes into it by position.
     */
    private List<CaseCommonElementBean> listItems = new ArrayList<>();
    private CaseDiseaseHelpAdapter diagnosisAdapter;
    private CaseDiseaseHelpAdapter doubtAdapter;
    private CaseDiseaseHelpAdapter treatmentAdapter;
    private CaseDiseaseHelpAdapter essentialAdapter;
    /**
     * Paging offset sent with each request: 0 on refresh, otherwise the number of items already in
     * listItems.
     */
    private int offset = 0;
    private View rootView;
    /**
     * Screen position of the anchor, recorded when the show animation runs; hideWithAnimation
     * derives its vertical pivot from anchorScreenY.
     */
    private int anchorScreenX;
    private int anchorScreenY;
    /**
     * Stage numbers run from 1 to 4 in the order the Look Next button walks through them.
     */
    public static final int STEP_DIAGNOSIS = 1;
    public static final int STEP_TREATMENT = 2;
    public static final int STEP_ESSENTIAL_POINT = 3;
    public static final int STEP_DOUBT_AND_ANSWER = 4;
    // 步骤,表明当前弹框的步骤，默认为诊断阶段
    private int step = STEP_DIAGNOSIS;
    private FrameLayout.LayoutParams layoutParams;
    // 点击的条目显示的文本
    private TextView alertText;

    // 请求参数
    private MedBrainSinglePostBody postBody = new MedBrainSinglePostBody();
    // 存放显示选中的内容数据
    private List<CaseCommonElementBean> essentialPoints = new ArrayList<>();
    private List<CaseCommonElementBean> doubts = new ArrayList<>();
    private List<CaseCommonElementBean> diagnosis = new ArrayList<>();
    private List<CaseCommonElementBean> treatmentSchemes = new ArrayList<>();
    // 选中内容的code
    private List<String> selectedCodes = new ArrayList<>();
    // 保存数据
    private OnSaveListener saveListener;
    private PopViews views;

    public CasePopShowDoubtDiseaseView(@NonNull Context context) {
        this(context, null);
    }

    public CasePopShowDoubtDiseaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CasePopShowDoubtDiseaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with this view as the parent, so rootView is this popup itself rather than a
        // child layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.case_med_brain_popupwindow, this);
        views = new PopViews(rootView);
        views.completeView.setOnClickListener(v -> {
            onCompleteClick(v);
        });
        views.lookNextView.setOnClickListener(this::onLookNextClick);
        // Puts a drawable divider between the rows of the list.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawableDig = getContext().getResources().getDrawable(R.drawable.common_divider_white_10_dp);
        divider.setDrawable(drawableDig);
        views.recyclerView.addItemDecoration(divider);
        // The four adapters differ only by view type, and each also receives this view.
        diagnosisAdapter = new CaseDiseaseHelpAdapter(context, listItems);
        diagnosisAdapter.setViewType("DIAGNOSIS");
        diagnosisAdapter.setDoubtDiseaseView(this);

        doubtAdapter = new CaseDiseaseHelpAdapter(context, listItems);
        doubtAdapter.setDoubtDiseaseView(this);
        doubtAdapter.setViewType("DOUBT_AND_ANSWER");

        treatmentAdapter = new CaseDiseaseHelpAdapter(context, listItems);
        treatmentAdapter.setDoubtDiseaseView(this);
        treatmentAdapter.setViewType("TREATMENT");

        essentialAdapter = new CaseDiseaseHelpAdapter(context, listItems);
        essentialAdapter.setDoubtDiseaseView(this);
        essentialAdapter.setViewType("ESSENTIAL_POINT");
        // The diagnosis adapter is attached first; scrolling to the end loads the next page, and
        // pulling down reloads from offset 0.
        RecyclerHelper.create()
                .bind(getContext(), views.recyclerView, diagnosisAdapter)
                .setOnLoadMore(this::loadNextPage)
                .setOnRefresh(views.swipeLayout, this::refreshList);
    }

    /**
     * 加载数据
     */
    private void getRecoveryDiaryList() {
        // The offset is written into the shared body just before the call, so the request carries
        // the value from whichever of loadNextPage or refreshList ran last.
        postBody.setOffset(offset);
        RequestHelper.subscribe(ApiClient.getInstance().getApi().matchMedBrainElements(postBody), this::onListLoaded);
    }

    /**
     * 标记已选中的数据并刷新列表
     */
    private void onListLoaded(List<CaseCommonElementBean> list) {
        // Restores the selected flag, by matching code, on items picked earlier or passed in
        // through setHelpSave.
        if (list != null && list.size() > 0) {
            for (CaseCommonElementBean bean : list) {
                if (selectedCodes.contains(bean.getCode())) {
                    bean.isSelected = true;
                }
            }
        }
        // Every adapter gets the same page with a page size of 10, since they all wrap listItems;
        // only the attached one is drawn.
        diagnosisAdapter.updateList(offset, 10, list);
        treatmentAdapter.updateList(offset, 10, list);
        essentialAdapter.updateList(offset, 10, list);
        doubtAdapter.updateList(offset, 10, list);
        // Stops the pull-to-refresh spinner once a page has arrived.
        if (views.swipeLayout.isRefreshing()) {
            views.swipeLayout.setRefreshing(false);
        }
    }

    /**
     * 完成操作
     */
    private void onCompleteClick(View view) {
        // Hides the popup first, then passes the listener the selectedCodes field itself, not a
        // copy.
        hideWithAnimation();
        if (saveListener != null) {
            saveListener.onSave(selectedCodes);
        }
    }

    /**
     * 查看下一项，同时请求相应数据
     */
    private void onLookNextClick(View view) {
        // Advances no further than STEP_DOUBT_AND_ANSWER; for example, from 3 it moves to 4, where
        // the button is hidden, and any further call just reloads stage 4.
        if (step < STEP_DOUBT_AND_ANSWER) {
            step++;
        }
        showStep(step);
    }

    private void loadNextPage() {
        // The next page starts after the items already held; for example, 20 loaded items make the
        // request ask from offset 20.
        offset = listItems.size();
        getRecoveryDiaryList();
    }

    /**
     * 刷新列表数据
     */
    private void refreshList() {
        offset = 0;
        getRecoveryDiaryList();
    }

    private void showStep(int step) {
        // Emptied before the adapter swap so that rows from the previous stage are not shown under
        // the new one; the new stage's data is requested at the end.
        listItems.clear();
        switch (step) {
            case STEP_DIAGNOSIS:
                views.recyclerView.setAdapter(diagnosisAdapter);
                postBody.setType("DIAGNOSIS");
                views.lookNextView.setVisibility(View.VISIBLE);
                TextViewUtils.setText(views.titleView, getContext().getString(R.string.case_solve_idea_text));
                break;
            case STEP_TREATMENT:
                views.recyclerView.setAdapter(treatmentAdapter);
                postBody.setType("TREATMENT");
                views.lookNextView.setVisibility(View.VISIBLE);
                TextViewUtils.setText(views.titleView, getContext().getString(R.string.case_medication_record_text));
                break;
            case STEP_ESSENTIAL_POINT:
                views.recyclerView.setAdapter(essentialAdapter);
                postBody.setType("ESSENTIAL_POINT");
                views.lookNextView.setVisibility(View.VISIBLE);
                TextViewUtils.setText(views.titleView, getContext().getString(R.string.case_solve_points_medical_text));
                break;
            case STEP_DOUBT_AND_ANSWER:
                views.recyclerView.setAdapter(doubtAdapter);
                postBody.setType("DOUBT_AND_ANSWER");
                TextViewUtils.setText(views.titleView,
                        getContext().getString(R.string.common_usual_doubt_answer));
                // Last stage, so there is no next one to look at.
                views.lookNextView.setVisibility(View.GONE);
                break;
            // Any other number keeps the current adapter, type and title, but the request below
            // still runs.
            default:
                break;
        }
        getRecoveryDiaryList();
    }

    public void showFor(String diseaseName, int step, View anchorView) {
        // Stored first so that addItemAt and onLookNextClick continue from this stage.
        this.step = step;
        postBody.setDiseaseName(diseaseName);
        showStep(step);
        // The request has already been sent when the animation is queued; the animation runs
        // later, from a post on the root view.
        animateShowFrom(anchorView);
    }

    private void animateShowFrom(View anchorView) {
        if (rootView != null) {
            // Posted to run after pending work on the UI thread, so the screen positions are read
            // later than this call.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (anchorView != null) {
                        setVisibility(View.VISIBLE);
                        // Starts transparent; the fade below brings it to full opacity.
                        setAlpha(0);
                        int[] anchorPos = new int[2];
                        anchorView.getLocationOnScreen(anchorPos);
                        // Raises the anchor so it draws above its neighbours while it slides.
                        anchorView.setTranslationZ(1);
                        anchorScreenX = anchorPos[0];
                        anchorScreenY = anchorPos[1];
                        int[] pos = new int[2];
                        rootView.getLocationOnScreen(pos);
                        int selfX = pos[0];
                        int selfY = pos[1];
                        // Offset that moves the anchor's top-left corner onto the popup's; for
                        // example, a popup at (0, 200) and an anchor at (40, 600) give dx = -40
                        // and dy = -400.
                        int dx = selfX - anchorScreenX;
                        int dy = selfY - anchorScreenY;
                        ObjectAnimator tanslateX = AnimatorUtils.ofTranslationX(anchorView, 0, dx);
                        ObjectAnimator tanslateY = AnimatorUtils.ofTranslationY(anchorView, 0, dy);
                        AnimatorSet inSet = new AnimatorSet();
                        inSet.setDuration(300);
                        inSet.play(tanslateX).with(tanslateY);
                        AnimatorSet set = new AnimatorSet();
                        ObjectAnimator appearAnimator = AnimatorUtils.ofAlpha(CasePopShowDoubtDiseaseView.this, 0.1f, 1.0f);
                        appearAnimator.setDuration(300);
                        // The slide runs first for 300 ms, then the popup fades in over another
                        // 300 ms, 600 ms in all.
                        set.play(appearAnimator).after(inSet);
                        set.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Snaps the anchor back to its own place once the popup is
                                // visible.
                                anchorView.setTranslationY(0);
                                anchorView.setTranslationX(0);
                                anchorView.setAlpha(1);
                                anchorView.setTranslationZ(0);
                            }
                        });
                        set.start();
                    } else {
                        // Without an anchor, the popup simply appears with no animation.
                        setAlpha(1);
                        setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 返回数据
     */
    public List<CaseCommonElementBean> getDiagnosis() {
        // These getters hand out the live lists that addItemAt fills, not copies.
        return diagnosis;
    }

    public List<CaseCommonElementBean> getDoubts() {
        return doubts;
    }

    public List<CaseCommonElementBean> getEssential() {
        return essentialPoints;
    }

    public List<CaseCommonElementBean> getTreatmentSchemes() {
        return treatmentSchemes;
    }

    public void setAlertText(TextView alertText) {
        this.alertText = alertText;
    }

    /**
     * 提供给外界调用
     */
    public void addItemAt(int pos) {
        // Shows the alert text on the first pick; it expects setAlertText to have been called
        // before any pick.
        if (alertText.getVisibility() == View.GONE) {
            alertText.setVisibility(View.VISIBLE);
        }
        // The pick goes into the list for the current stage; pos is a position in listItems, so it
        // must be within that list's current size.
        if (step == STEP_DIAGNOSIS) {
            addSelectedElement(diagnosis, listItems.get(pos));
        } else if (step == STEP_TREATMENT) {
            addSelectedElement(treatmentSchemes, listItems.get(pos));
        } else if (step == STEP_ESSENTIAL_POINT) {
            addSelectedElement(essentialPoints, listItems.get(pos));
        } else if (step == STEP_DOUBT_AND_ANSWER) {
            addSelectedElement(doubts, listItems.get(pos));
        }
    }

    public void hideWithAnimation() {
        // Shrinks the width to half and the height to nothing while fading out, all over 400 ms.
        ObjectAnimator scaleX = AnimatorUtils.ofScaleX(this, 1, 0.5f);
        ObjectAnimator scaleY = AnimatorUtils.ofScaleY(this, 1, 0);
        ObjectAnimator alpha = AnimatorUtils.ofAlpha(this, 1, 0);
        // The pivot is 44 dp above the anchor's recorded screen y, applied as a view-local y; for
        // example, anchorScreenY 500 at density 2 gives 500 - 88 = 412.
        setPivotY(anchorScreenY - DensityUtil.dip2px(getContext(), 44));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Scale and scroll are reset so the next show does not start collapsed. Alpha
                // stays 0, and animateShowFrom restores it.
                setVisibility(INVISIBLE);
                setScaleX(1);
                setScaleY(1);
                scrollTo(0, 0);
            }
        });
        set.play(scaleX).with(scaleY).with(alpha);
        set.start();
    }

    /**
     * 检查空
     */
    public boolean isAllEmpty() {
        // True only when all four stage lists are null or empty; a single pick in any stage makes
        // it false.
        if ((essentialPoints == null || essentialPoints.size() == 0)
                && (diagnosis == null || diagnosis.size() == 0)
                && (doubts == null || doubts.size() == 0)
                && (treatmentSchemes == null || treatmentSchemes.size() == 0)) {
            return true;
        }
        return false;
    }

    /**
     * 数据回显
     */
    public void setHelpSave(List<String> selectList) {
        // Merges codes without duplicates; they affect only items that arrive in later loads,
        // because onListLoaded checks them on arrival.
        if (selectList != null && selectList.size() > 0) {
            for (String code : selectList) {
                if (!selectedCodes.contains(code)) {
                    selectedCodes.add(code);
                }
            }
        }
    }

    /**
     * 添加选中到列表中
     */
    private void addSelectedElement(List<CaseCommonElementBean> elementList, CaseCommonElementBean element) {
        // An element equal to one already listed is not added again, and its code is added once
        // even when the element was already there.
        if (elementList.size() == 0 || !elementList.contains(element)) {
            elementList.add(element);
        }
        if (!selectedCodes.contains(element.getCode())) {
            selectedCodes.add(element.getCode());
        }
    }


    public void setOnSaveData(OnSaveListener listener) {
        saveListener = listener;
    }

    /**
     * Receives the selected codes when Complete is tapped.
     */
    public interface OnSaveListener {
        /**
         * 保存数据
         */
        void onSave(List<String> selectedCodes);
    }

    /**
     * Holds the popup's child views, looked up once in the constructor.
     */
    static class PopViews {
        TextView titleView;
        RecyclerView recyclerView;
        TextView completeView;
        TextView lookNextView;
        VpSwipeRefreshLayout swipeLayout;

        PopViews(View rootView) {
            titleView = rootView.findViewById(R.id.tv_med_brain_title);
            recyclerView = rootView.findViewById(R.id.rv);
            completeView = rootView.findViewById(R.id.tv_pop_complete);
            lookNextView = rootView.findViewById(R.id.tv_look_next);
            swipeLayout = rootView.findViewById(R.id.swipe_layout);
        }
    }
}
