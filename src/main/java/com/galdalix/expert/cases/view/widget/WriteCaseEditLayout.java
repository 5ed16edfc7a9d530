/*
 * A white scrolling panel that shows a vertical stack of case-writing steps. The chosen step holds
 * an edit view, and the step below it carries the finish buttons. setList must run first: it fills
 * the name list, appends blank padding entries and creates the inner vertical container.
 * showEditItems then rebuilds rows from one step above the chosen item to the end and animates the
 * panel in from a source view's screen position; hideContent fades and clears the rows,
 * animateHide shrinks the whole panel away, and dismiss and triggerComplete drive the stored
 * finish button. The hiding flag and start coordinates are shared state between these animations.
 */
package com.galdalix.expert.cases.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.common.base.init.AppConfigStore;
import com.galbetra.android.lib.util.AnimatorHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;

import java.util.ArrayList;
import java.util.List;

public class WriteCaseEditLayout extends NestedScrollView {
    /**
     * Inner vertical container created by setList; it is null until then, and showEditItems
     * returns early while it is null.
     */
    private LinearLayout contentLayout;
    /**
     * Step names followed by paddingCount blank entries; the index of a name in this list picks
     * the row that receives the edit view.
     */
    private List<String> itemNames = new ArrayList<>();
    /**
     * 列表末尾追加的空白条目数量
     */
    private int paddingCount = 1;
    /**
     * Set by hideContent and cleared by the next animateToTarget, which then fades only the inner
     * rows instead of the whole panel.
     */
    private boolean hiding = false;
    /**
     * Row that holds the edit view from the latest showEditItems call; it is the target position
     * for the entry animation.
     */
    private RelativeLayout currentItem;
    /**
     * 编辑结束按钮
     */
    private TextView completeButton;
    /**
     * When true, the next finish click reports content without validation; dismiss sets it, and
     * triggerComplete or any accepted finish click clears it.
     */
    private boolean dismissPending;
    /**
     * 动画起始view在屏幕上的x坐标
     */
    private int startX;
    /**
     * 动画起始view在屏幕上的y坐标
     */
    private int startY;

    public WriteCaseEditLayout(@NonNull Context context) {
        this(context, null);
    }

    public WriteCaseEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    private void applyBackground() {
        setBackgroundResource(R.color.white);
    }

    /**
     * Acts only after showEditItems has stored a finish button; it marks a dismiss as pending so a
     * later finish click skips validation, then shrinks the panel.
     */
    public void dismiss() {
        if (completeButton != null) {
            dismissPending = true;
            animateHide();
        }
    }

    /**
     * Clears the pending flag so the click handler runs validation, then fires the stored button's
     * listener as if it had been tapped.
     */
    public void triggerComplete() {
        if (completeButton != null) {
            dismissPending = false;
            completeButton.callOnClick();
        }
    }

    private void onCompleteClick(BaseCaseEditView editView, ContentCallback callback, View v) {
        // Content is reported with needContinue false when a dismiss is pending or validation
        // passes; a failed validation with no pending dismiss reports nothing.
        if (dismissPending || editView.validate()) {
            dismissPending = false;
            callback.accept(editView.getContent(), false);
        }
    }

    private static void onCompleteAndNextClick(BaseCaseEditView editView, ContentCallback callback, View v) {
        // Always validates and reports needContinue true, which asks the caller to move on to the
        // next step.
        if (editView.validate()) {
            callback.accept(editView.getContent(), true);
        }
    }

    /**
     * 从其他view的位置到当前矩形块过渡的动画
     */
    private void animateToTarget(View itemView, View rootView) {
        if (rootView != null) {
            // The work is posted to rootView so that the screen locations are read after the
            // freshly added rows have been laid out; a null rootView leaves the panel unchanged.
            rootView.post(() -> {
                if (itemView != null) {
                    setVisibility(VISIBLE);
                    // After hideContent the panel is still shown, so only the inner rows start
                    // transparent; otherwise the whole panel starts transparent.
                    if (isHiding(this)) {
                        getContentLayout(this).setAlpha(0);
                    } else {
                        setAlpha(0);
                    }
                    int[] loc = new int[2];
                    itemView.getLocationOnScreen(loc);
                    //TranslationZ 将镶嵌内容移到最前面（用于元素重叠）
                    itemView.setTranslationZ(1);
                    //从其他view的位置到当前矩形块之间距离( 开始位置的 x，y)
                    setStartX(this, loc[0]);
                    setStartY(this, loc[1]);

                    //从其他view的位置到当前矩形块之间距离(结束时的位置的 x，y)
                    rootView.getLocationOnScreen(loc);
                    int destX = loc[0];
                    int destY = loc[1];

                    //结束时到当前矩形块之间距离 的 x，y
                    destX -= getStartX(this);
                    // The destination becomes a delta from the source: a source at y=300 and a
                    // target row at y=120 give destY=-180, which moves the source view up 180 px.
                    destY -= getStartY(this);

                    ObjectAnimator animatorX = AnimatorHelper.translateX(itemView, 0, destX);

                    ObjectAnimator animatorY = AnimatorHelper.translateY(itemView, 0, destY);

                    AnimatorSet animatorSet1 = new AnimatorSet();
                    animatorSet1.setDuration(300);
                    animatorSet1.play(animatorX).with(animatorY);
                    AnimatorSet animatorSet = new AnimatorSet();

                    // In this branch only the 300 ms row fade is added to animatorSet, so
                    // animatorSet1 is not played and the source view stays in place.
                    if (isHiding(this)) {
                        setHiding(this, false);
                        ObjectAnimator animator = AnimatorHelper.alpha(this.getContentLayout(this), 0.1F, 1F);
                        animator.setDuration(300);
                        animatorSet.play(animator);
                    } else {
                        ObjectAnimator animator = AnimatorHelper.alpha(this, 0.1F, 1F);
                        animator.setDuration(300);
                        // The panel fade starts only after the 300 ms slide ends, so the whole
                        // entry takes about 600 ms.
                        animatorSet.play(animator).after(animatorSet1);
                    }

                    // Resets the source view's translation, alpha and elevation so it sits back in
                    // its own layout once the panel covers it.
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            itemView.setTranslationY(0);
                            itemView.setTranslationX(0);
                            itemView.setAlpha(1);
                            itemView.setTranslationZ(0f);
                        }
                    });
                    animatorSet.start();

                } else {
                    // With no source view the panel is shown at once, and its alpha is left as it
                    // was.
                    setVisibility(VISIBLE);
                }
            });
        }
    }

    public void animateHide() {
        // Width scales to half, height scales to zero and alpha goes to zero together over 400 ms.
        // The end listener then hides the panel and restores scale and scroll, so the next show
        // starts full size and scrolled to the top.
        ObjectAnimator animatorX = AnimatorHelper.scaleX(this, 1, 0.5F);
        ObjectAnimator animatorY = AnimatorHelper.scaleY(this, 1, 0);
        ObjectAnimator animatorAlpha = AnimatorHelper.alpha(this, 1, 0);
        // The pivot sits 44 dp above the recorded start y, so the panel collapses toward the row
        // the entry began from; with startY 500 px at 3x density this is about 500-132=368 px.
        setPivotY(startY - DensityUtil.dip2px(getContext(), 44));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                WriteCaseEditLayout.this.setVisibility(INVISIBLE);
                WriteCaseEditLayout.this.setScaleX(1);
                WriteCaseEditLayout.this.setScaleY(1);
                WriteCaseEditLayout.this.scrollTo(0, 0);
            }
        });
        animatorSet.play(animatorX).with(animatorY).with(animatorAlpha);
        animatorSet.start();
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * 隐藏编辑条目,同时处理scrollView的动画
     */
    public void hideContent(OnHideListener callback) {
        // The flag is set before the fade starts so that a following showEditItems fades the rows
        // back in instead of the whole panel.
        hiding = true;
        ObjectAnimator alpha = AnimatorHelper.alpha(contentLayout, 1, 0.1F);
        alpha.setDuration(200);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the fade ends, the scroll is reset and the rows are removed before the
                // callback runs, so the caller can rebuild the rows right away.
                WriteCaseEditLayout.this.scrollTo(0, 0);
                getContentLayout(WriteCaseEditLayout.this).removeAllViews();
                if (callback != null) {
                    callback.onHide();
                }
            }
        });
        alpha.start();
    }

    /**
     * 显示编辑条目，处理升降动画，
     *
     * @param name       当前编辑条目名称
     * @param editView   需要使用的编辑view
     * @param textReView 需要经过动画弹出这个view
     * @param callback   编辑结束的回调
     */
    public <T extends BaseCaseEditView<V>, V> void showEditItems(String name, T editView, View textReView, ContentCallback<V> callback) {
        // Returns silently before setList has run, or when no edit view or callback is given.
        if (contentLayout == null || editView == null || callback == null) {
            return;
        }
        // name must be present in itemNames; indexOf takes the first match if a name appears
        // twice.
        int idx = itemNames.indexOf(name);
        contentLayout.removeAllViews();

        // One step above the edited one is shown as context: idx 0 starts at row 0, and idx 3
        // starts at row 2.
        int startPos = idx > 0 ? idx - 1 : idx;

        int size = itemNames.size();
        for (int i = startPos; i < size; i++) {
            String itemName = itemNames.get(i);
            // A step with the abnormal-standard label is titled with the check-report string
            // instead.
            if (TextUtils.equals(itemName, AppConfigStore.getInstance().getResString(R.string.case_abnormal_standard))) {
                itemName = AppConfigStore.getInstance().getResString(R.string.check_report);
            }

            // Each row is inflated fresh with no parent, so it gets default layout params when it
            // is added to the container below.
            RelativeLayout itemLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.case_item_write_case_editable, null);
            TextView tvTitle = itemLayout.findViewById(R.id.tv_write_case_title);
            TextView tvComplete = itemLayout.findViewById(R.id.tv_complete);
            TextView tvContinueInput = itemLayout.findViewById(R.id.tv_complete_and_next);
            LinearLayout contentLayout = itemLayout.findViewById(R.id.ll_write_case_content);

            tvTitle.setText(itemName);
            //恢复调整
            contentLayout.removeAllViews();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            int textColorRes, bgColorRes;
            // The edited row gets dark text, a grey background and a title pinned 16 dp from the
            // top above the edit view; every other row gets faded text, a white background and a
            // centred title.
            if (i == idx) {
                textColorRes = R.color.common_font_first_class;
                bgColorRes = R.color.common_background;
                //将选项布局添加至当前步骤布局中
                contentLayout.addView(editView);
                //设置title需要贴顶显示
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 16);
                currentItem = itemLayout;
            } else {
                textColorRes = R.color.common_black_trans_5;
                bgColorRes = R.color.white;
                layoutParams.topMargin = DensityUtil.dip2px(getContext(), 40);
                //设置title垂直居中显示
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            }
            tvTitle.setTextColor(getResources().getColor(textColorRes));
            itemLayout.setBackgroundResource(bgColorRes);

            // The finish buttons sit on the row below the edited one, and the blank padding entry
            // keeps such a row present even for the last real step. For example, names [A,B] plus
            // one blank give size 3; editing B (idx 1) puts the buttons on row 2, and since 2 ==
            // 3-1 the continue button is hidden.
            if (i == idx + 1) {
                tvComplete.setVisibility(VISIBLE);
                tvComplete.setOnClickListener(v -> onCompleteClick(editView, callback, v));
                // Replaces the previous reference; dismiss and triggerComplete act on the button
                // from the latest build.
                completeButton = tvComplete;
                if (i == size - paddingCount) {
                    tvContinueInput.setVisibility(GONE);
                } else {
                    tvContinueInput.setOnClickListener(v -> onCompleteAndNextClick(editView, callback, v));
                }
            } else {
                tvComplete.setVisibility(INVISIBLE);
                tvComplete.setOnClickListener(null);
                tvContinueInput.setVisibility(GONE);
                tvContinueInput.setOnClickListener(null);
            }
            //疑问问题条目不显示“完成并下一项”按钮
            if (itemName.equals(getContext().getString(R.string.case_doubtful_question_text))) {
                tvContinueInput.setVisibility(View.GONE);
            }
            // Rows go into the field container, not into the row's own local contentLayout that
            // shadows it inside this loop.
            this.contentLayout.addView(itemLayout);
        }
        // The edited row is the target that the source view slides toward.
        animateToTarget(textReView, currentItem);
    }


    /**
     * Replaces the names and appends paddingCount blanks; a null or empty list leaves only the
     * blanks. Each call creates and adds a new container, and the field then refers to the newest
     * one.
     */
    public void setList(List<String> list) {
        itemNames.clear();
        if (!ListUtils.isEmpty(list)) {
            itemNames.addAll(list);
        }
        for (int i = 0; i < paddingCount; i++) {
            itemNames.add("");
        }
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setBackgroundColor(Color.parseColor("#55FFFFFF"));
        addView(contentLayout);
    }

    /**
     * needContinue is false from the finish button and true from the finish-and-next button.
     */
    public interface ContentCallback<V> {
        void accept(V content, boolean needContinue);
    }

    public interface OnHideListener {
        void onHide();
    }

    /**
     * These static accessors read and write the private fields of the given instance, and
     * animateToTarget calls them with this.
     */
    static boolean isHiding(WriteCaseEditLayout writeCaseEditLayout) {
        return writeCaseEditLayout.hiding;
    }

    static int getStartX(WriteCaseEditLayout writeCaseEditLayout) {
        return writeCaseEditLayout.startX;
    }

    static int getStartY(WriteCaseEditLayout writeCaseEditLayout) {
        return writeCaseEditLayout.startY;
    }

    static LinearLayout getContentLayout(WriteCaseEditLayout writeCaseEditLayout) {
        return writeCaseEditLayout.contentLayout;
    }

    static void setHiding(WriteCaseEditLayout writeCaseEditLayout, boolean flag) {
        writeCaseEditLayout.hiding = flag;
    }

    static void setStartX(WriteCaseEditLayout writeCaseEditLayout, int startX) {
        writeCaseEditLayout.startX = startX;
    }

    static void setStartY(WriteCaseEditLayout writeCaseEditLayout, int startY) {
        writeCaseEditLayout.startY = startY;
    }
}
