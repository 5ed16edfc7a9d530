/*
 * Shows two flow layouts of tags: a lower show list of candidates and an upper edit list of chosen
 * tags. Until cleared, the last candidate is a search item. Clicking a candidate moves it into
 * editContent and animates a copy from the clicked spot to its new edit slot, then refreshes both
 * adapters and calls the subclass hooks. Clicking the search item removes it and asks the listener
 * to open a search. setDownData and setUpData load the two lists and can cap the candidate area's
 * height, with a more control that lifts the cap.
 */
package com.galdalix.expert.cases.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.common.base.base.base.BaseActivity;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * Summary: 带动画的标签
 *
 */
public abstract class AnimationTagView<T> extends FrameLayout {
    protected TagViewHolder views;
    private OnSearchContentListener searchListener;
    private OnEditContentListener editListener;
    /**
     * True while a moved tag is in flight; the edit adapter hides the last edit tag meanwhile so
     * the animated copy appears to land in its slot.
     */
    private boolean animating = false;
    /**
     * Set when the trailing search item is clicked away, and no method of this class sets it back
     * to false. While false, the last showContent entry is drawn and handled as the search item.
     */
    protected boolean tagsCleared = false;
    /**
     * Chosen tags, read by editAdapter's getView.
     */
    protected LinkedList<T> editContent = new LinkedList<>();
    /**
     * Candidate tags, read by showAdapter's getView and click handler.
     */
    protected LinkedList<T> showContent = new LinkedList<>();
    protected TagAdapter<T> editAdapter;
    protected TagAdapter<T> showAdapter;
    /**
     * When true, finishing a move also calls onTagSelected for the newest edit tag.
     */
    protected boolean notifyOnAdd = false;
    /**
     * When false, setupExpandView schedules a one-time height check; the check sets it back to
     * true after capping, so it caps at most once.
     */
    protected boolean expanded = true;
    /**
     * Gates whether setDownData and setUpData collapse the candidate area.
     */
    protected boolean supportExpand = true;
    public boolean hasDisease;
    /**
     * When false, showEmptyTag adds no placeholder.
     */
    protected boolean mustHasDisease = true;
    protected EditText editText;
    protected BaseActivity activity;
    protected OnKeyBoardListener keyBoardListener;
    protected OnTagEditChangeListener<T> tagEditListener;
    protected View scrollView;

    public AnimationTagView(@NonNull Context context) {
        this(context, null);
    }

    public AnimationTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.case_animation_tag_view, this);
        views = new TagViewHolder(view);

        editAdapter = new TagAdapter<T>(editContent) {

            @Override
            public View getView(FlowLayout parent, int position, T o) {
                View view = createTagView(position, o);
                // Only the newest edit tag is hidden, matching the slot the animation flies to.
                if (position == (editContent.size() - 1) && animating) {
                    view.setVisibility(View.INVISIBLE);
                }
                return view;
            }
        };

        showAdapter = new TagAdapter<T>(showContent) {
            @Override
            public View getView(FlowLayout parent, int position, T o) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                TextView tvContent = view.findViewById(R.id.tv_symptom_tag_content);
                tvContent.setBackground(getResources().getDrawable(R.drawable.common_bg_25dp_radius_white_frame_ced3d9));
                // Before the search item is cleared, the last tag is the search entry and gets a
                // distinct text colour.
                if (!tagsCleared && position == (showContent.size() - 1)) {
                    tvContent.setTextColor(getResources().getColor(R.color.common_font_hite_class));
                }
                fillTagView(tvContent, o);
                return view;
            }
        };

        views.tagEdit.setAdapter(editAdapter);
        views.tagShow.setAdapter(showAdapter);
        views.tagEdit.setOnTagClickListener((view1, i, flowLayout) -> {//编辑下的标签点击事件
            // Skips the lookup when there are no edit tags.
            if (editContent.size() > 0) {
                T entity = editContent.get(i);
                onTagSelected(entity, i);
                if (editListener != null) {
                    editListener.onEditContent(entity, i);
                }
            }
            return false;
        });
        views.tagShow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {//搜索页标签列表点击事件
            @Override
            public boolean onTagClick(View v, int position, FlowLayout parent) {

                if (!tagsCleared && position == (showContent.size() - 1)) { //如果是搜索项,则移除该项
                    showContent.remove(position);
                    // Set before notifyDataChanged, so the new last candidate is drawn without the
                    // search colour.
                    tagsCleared = true;
                    showAdapter.notifyDataChanged();
                    onLastTagRemoved();
                    if (searchListener != null) {//触发搜索
                        searchListener.onShowSearch();
                    }
                } else {//不是搜索项,执行动画
                    // Appended before refreshTags so the edit layout gets a slot for the tag,
                    // hidden while animating is true.
                    editContent.add(showContent.get(position));
                    animating = true;
                    refreshTags();
                    // let's move the tag
                    LayoutInflater infra = LayoutInflater.from(getContext());
                    final View tagView = infra.inflate(R.layout.case_item_symptom_tag, null);
                    final TextView tvContent = tagView.findViewById(R.id.tv_symptom_tag_content);
                    tvContent.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_white_frame_f7f8f9));
                    // Read before the removal below, which shifts later entries down. showAdapter
                    // is not notified yet, so the clicked view keeps its place until the animation
                    // ends.
                    final T data = showContent.get(position);
                    fillTagView(tvContent, data);
                    showContent.remove(position);
                    final View originView = v;

                    // Posted so the edit layout has laid out the new slot before its position is
                    // read.
                    views.tagShow.post(() -> {
                        // add the temporary tag at the position of the clicked one
                        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Places the copy at the clicked tag's offset inside root, made up of the
                        // tag's offset plus its layout's offset, with 16dp subtracted from the
                        // top.
                        lp.leftMargin = originView.getLeft() + views.tagShow.getLeft();
                        lp.topMargin = views.tagShow.getTop() + originView.getTop() - DensityUtil.dp2px(
                                getContext(), 16);
                        lp.leftToLeft = lp.topToTop = R.id.cl;

                        views.root.addView(tvContent, lp);
                        // dim the original tag while it moves
                        originView.setAlpha(0.4F);

                        // The last edit child is the slot added above. Each delta is the slot's
                        // position minus the clicked tag's position, both measured from root.
                        // Example: a slot at left 40 in tagEdit at 0 and a clicked tag at left 100
                        // in tagShow at 0 give translationX from 0 to -60.
                        View outTag = views.tagEdit.getChildAt(editContent.size() - 1);
                        AnimatorSet toSet = new AnimatorSet();
                        ObjectAnimator xMove = ObjectAnimator.ofFloat(tagView, "translationX", 0, outTag.getLeft() + views.tagEdit.getLeft() - originView.getLeft() - views.tagShow.getLeft());
                        ObjectAnimator yMove = ObjectAnimator.ofFloat(tagView, "translationY", 0, outTag.getTop() + views.tagEdit.getTop() - originView.getTop() - views.tagShow.getTop());
                        toSet.playTogether(xMove, yMove);
                        // A 300 ms move after a 100 ms delay.
                        toSet.setDuration(300).setStartDelay(100);
                        toSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Drops the copy and clears animating, then rebinds the edit
                                // adapter so the slot shows. Only after that is showAdapter
                                // rebound, so the clicked tag disappears last.
                                views.root.removeView(tvContent);
                                animating = false;
                                refreshTags();
                                showAdapter.notifyDataChanged();
                                setShowTagClick(data);
                                if (notifyOnAdd) {
                                    // The newest edit tag, which is the one just moved unless
                                    // another click added a tag in the meantime.
                                    T data = editContent.get(editContent.size() - 1);
                                    onTagSelected(data, editContent.size() - 1);
                                }
                            }
                        });
                        toSet.start();
                    });

                }
                return false;
            }
        });
    }

    protected abstract View createTagView(int position, T obj);

    protected abstract void fillTagView(TextView tvContent, T obj);

    protected void setShowTagClick(T obj) {
        //点击标签时的事件
    }

    protected void onTagSelected(T obj, int pos) {

    }

    protected void onLastTagRemoved() {
    }

    public List<T> getEditContent() {
        return editContent;
    }

    public LinearLayout getLlBottom() {
        return views.bottomLayout;
    }

    /**
     * 返回展示的标签，未清除时去掉末尾的搜索项
     */
    public List<T> getShowContent() {
        // Without the search item the tags come in a copy, so showContent keeps the search item.
        if (tagsCleared || showContent.isEmpty()) {
            return showContent;
        }
        // A copy of all but the last entry, e.g. showContent [A, B, search] returns [A, B].
        return new ArrayList<>(showContent.subList(0, showContent.size() - 1));
    }

    public void showEmptyTag() {
        // Acts only when there are no candidates and a disease is required. It replaces
        // topLayout's content with a single text tag whose wording depends on hasDisease.
        if (showContent.isEmpty() && mustHasDisease) {

            LayoutInflater inflater = LayoutInflater.from(getContext());
            View tagView = inflater.inflate(R.layout.case_item_symptom_tag, null);
            final TextView tvContent = tagView.findViewById(R.id.tv_symptom_tag_content);
            tvContent.setText(this.hasDisease ? "Medbrain没有更多该疾病相关信息" : "请输入初步判断疾病");
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.common_font_second_class));
            tvContent.setBackgroundResource(R.drawable.common_transparent);
            views.topLayout.removeAllViews();
            views.topLayout.addView(tagView);
            views.topLayout.setVisibility(View.VISIBLE);
        }

    }

    public void refreshTags() {
        // Focus leaves the text field before the edit tags are rebuilt.
        if (editText != null && editText.hasFocus()) {
            editText.clearFocus();
        }
        // The edit group is hidden while editContent is empty.
        if (!ListUtils.isEmpty(editContent)) {
            views.editGroup.setVisibility(VISIBLE);
        } else {
            views.editGroup.setVisibility(GONE);
        }
        editAdapter.notifyDataChanged();
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setDownData(List<T> datas) {
        // Cleared and refilled in place, so the adapter callbacks above, which read showContent,
        // see the new entries.
        showContent.clear();
        showContent.addAll(datas);
        showAdapter.notifyDataChanged();
        // The top placeholder is shown only when both lists are empty.
        if (showContent.isEmpty() && editContent.isEmpty()) {
            views.topLayout.setVisibility(VISIBLE);
            showEmptyTag();
        } else {
            views.topLayout.setVisibility(GONE);
        }
        if (supportExpand) {
            setIsExpend(false);
        }
    }

    public void setHasDisease(boolean hasDisease) {
        this.hasDisease = hasDisease;
        showEmptyTag();
    }

    public void setIsExpend(boolean expend) {
        // Passing false schedules the height check; passing true only stores the flag, because
        // setupExpandView returns early.
        this.expanded = expend;
        setupExpandView();
    }

    public void setIsSupportExpend(boolean supportExpend) {
        this.supportExpand = supportExpend;
    }

    public void setMustHasDisease(boolean mustHasDisease) {
        this.mustHasDisease = mustHasDisease;
    }

    public boolean isMustHasDisease() {
        return mustHasDisease;
    }

    public void setOnEditContent(OnEditContentListener listener) {
        this.editListener = listener;
    }

    public void setOnKeyBoardListener(OnKeyBoardListener listener) {
        this.keyBoardListener = listener;
    }

    public void setOnShowSearchContent(OnSearchContentListener listener) {
        this.searchListener = listener;
    }

    public void setOnTagEditChange(OnTagEditChangeListener<T> listener) {
        tagEditListener = listener;
    }

    public void setSvMain(View scrollView) {
        this.scrollView = scrollView;
    }

    public void setUpData(List<T> datas) {
        // When ListUtils reports the list empty, the chosen tags are cleared and the placeholder
        // is shown.
        if (!ListUtils.isEmpty(datas)) {
            editContent.clear();
            editContent.addAll(datas);
            views.topLayout.setVisibility(GONE);
        } else {
            editContent.clear();
            views.topLayout.setVisibility(VISIBLE);
            showEmptyTag();
        }

        refreshTags();
        if (supportExpand) {
            setIsExpend(false);
        }
        // After a bulk load, the edit listener is called with a null tag and position 0.
        if (tagEditListener != null) {
            tagEditListener.onTagSelected(null, 0);
        }
    }

    protected void scrollToView(View view) {
        if (scrollView == null) {
            return;
        }
        final Rect rect = new Rect();
        scrollView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        int[] point = new int[2];
        view.getLocationOnScreen(point);
        // Distance that brings the view into the visible frame with 350dp of room below. Example:
        // screen y 1200, scrollY 0, height 100, visible 1800 and 350dp = 1050px give 1200 - 100 -
        // 1800 + 1050 + 100 = 450. Negative results clamp to 0.
        int dy = point[1] + scrollView.getScrollY() - view.getMeasuredHeight() - visibleHeight + DensityUtil.dp2px(
                getContext(), 350) + view.getHeight();
        if (dy < 0) {
            dy = 0;
        }
        final int finalDy = dy;
        scrollView.scrollTo(0, finalDy);
    }

    public void setupExpandView() {
        // Does nothing when the flag is already true or the views are not bound.
        if (views == null || expanded) {
            return;
        }
        views.root.post(() -> listenLayoutChange());
        views.moreText.setOnClickListener(this::expandTags);
    }

    private void listenLayoutChange() {
        views.root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The cap is 225dp. A container at or above it is clipped to it and the
                        // shadow shown, unless a cap was already applied; a smaller container just
                        // hides the shadow.
                        int defaultHeight = DensityUtil.dp2px(getContext(), 225);
                        if (views.tagShowContainer.getHeight() >= defaultHeight) {
                            if (!expanded) {
                                views.tagShowContainer.setMaxHeight(defaultHeight);
                                views.shadow.setVisibility(VISIBLE);
                                expanded = true;
                            }
                        } else {
                            views.shadow.setVisibility(GONE);
                        }
                        // Removed in its first callback, so the check runs once per scheduling.
                        views.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    private void expandTags(View v) {
        views.shadow.setVisibility(GONE);
        // Lifts the cap. expanded stays true, so later layouts do not cap again unless
        // setIsExpend(false) is called.
        views.tagShowContainer.setMaxHeight(Integer.MAX_VALUE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Binds the views of case_animation_tag_view once. root is the ConstraintLayout that receives
     * the moving copy during the animation.
     */
    static class TagViewHolder {
        TagFlowLayout tagEdit;
        TagFlowLayout tagShow;
        ConstraintLayout root;
        ConstraintLayout tagShowContainer;
        LinearLayout topLayout;
        LinearLayout bottomLayout;
        LinearLayout midLayout;
        Group editGroup;
        RelativeLayout shadow;
        TextView moreText;
        LinearLayout topRightLayout;

        TagViewHolder(View root) {
            tagEdit = root.findViewById(R.id.tag_edit);
            tagShow = root.findViewById(R.id.tag_show);
            this.root = root.findViewById(R.id.cl);
            tagShowContainer = root.findViewById(R.id.cl_tag_show);
            topLayout = root.findViewById(R.id.ll_top);
            bottomLayout = root.findViewById(R.id.ll_bottom);
            this.midLayout = root.findViewById(R.id.ll_mid);
            editGroup = root.findViewById(R.id.group_edit);
            shadow = root.findViewById(R.id.rl_shadow);
            moreText = root.findViewById(R.id.tv_more);
            topRightLayout = root.findViewById(R.id.ll_top_right);
        }


    }

    /**
     * Order-preserving de-duplication by equals, e.g. [a, b, a, c] becomes [a, b, c]. It rewrites
     * the passed list in place and also returns the new list.
     */
    protected List<T> removeDuplicates(List<T> list) {

        ArrayList<T> newList = new ArrayList<T>();

        for (int i = 0; i < list.size(); i++) {

            if (!newList.contains(list.get(i))) {

                newList.add(list.get(i));

            }

        }
        list.clear();
        list.addAll(newList);

        return newList;
    }

    public interface OnEditContentListener<T> {
        void onEditContent(T content, int pos);

    }

    public interface OnSearchContentListener {
        /**
         * 查询
         */
        void onShowSearch();
    }

    public interface OnKeyBoardListener {
        void onKeyBoardChanged(boolean up, View view);
    }

    /**
     * Edit-side callbacks; this class calls only onTagSelected, from setUpData.
     */
    public interface OnTagEditChangeListener<T> {
        void onTagSelected(T tag, int pos);

        void onTagTextInput(String text);

        void onTagTextChanged(String oldStr, String newStr);

        void onTagCommit(String str);

        void onTagRemoved(T tag);
    }
}
