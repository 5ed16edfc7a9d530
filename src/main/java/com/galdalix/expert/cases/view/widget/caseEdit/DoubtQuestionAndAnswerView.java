/*
 * Shows the doubt-and-answer entries of a DoubtSection on a card that steps through them one at a
 * time, and records which entries the user accepts. setContent passes a section with entries to
 * addDoubtItems. That method takes any card with the same remark tag out of the layout, adds a new
 * card, and wires its accept, previous and next events. Every card shares the doubtAnswers list
 * and currentIndex; bindCard draws the entry at that index and updateNavButtons decides whether
 * the up and next buttons show. Codes of accepted entries gather in doubts, which getDoubts and
 * isDoubtsEmpty read, and removeDoubtItem takes cards out by remark tag.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.casemodel.DoubtSection;

import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.util.StringUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.galdalix.expert.cases.view.widget.CaseMedBrainCardView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 写病例_质疑
 *
 */
public class DoubtQuestionAndAnswerView extends BaseCaseEditView<DoubtSection> {

    private String diseaseName;
    private List<String> acceptedCodes = new ArrayList<>();
    /**
     * Entry list shared by every card in this view. Each addDoubtItems call replaces it with the
     * new section's list, so older cards also page through the newest section's entries.
     */
    private List<MedBrainElementBean.DOUBTANDANSWERBean> doubtAnswers = new ArrayList<>();
    /**
     * One index for all cards, so navigating on one card moves the position for every card, though
     * only the navigated card is redrawn.
     */
    private int currentIndex = 0; // 推荐的问题的当前位置
    /**
     * pageSize * pageNum (10 with these defaults) is the visibleSize that updateNavButtons
     * compares the entry count against.
     */
    private int pageSize = 10;//每页显示的数量
    private int pageNum = 1; // 当前页码 从1开始


    private DoubtQuestionAndAnswerView.AddEditHolder editHolder;
    /**
     * Codes of the entries the user has accepted. onAcceptChanged fills and empties it, and
     * getDoubts and isDoubtsEmpty expose it.
     */
    private List<String> doubts = new ArrayList<>();
    /**
     * Every card view added by addDoubtItems, each tagged with its section's remark, so that
     * removeDoubtItem can find cards by tag.
     */
    private List<View> itemViews = new ArrayList<>();


    public DoubtQuestionAndAnswerView(@NonNull Context context) {
        this(context, null);
    }

    public DoubtQuestionAndAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubtQuestionAndAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates into this view itself; the holder keeps the container that cards are added to
        // and the clickable add row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_doubt_question_answer_view, this);
        editHolder = new DoubtQuestionAndAnswerView.AddEditHolder(view);
        editHolder.clickLayout.setOnClickListener(this::onAddClick);
    }

    private void onAddClick(View view){
        addDoubtItems(null);
    }

    @Override
    public DoubtSection getContent() {
        return new DoubtSection();
    }

    @Override
    public void setContent(DoubtSection content) {
        // Null content, or a section with no entries, adds no card.
        if (content != null) {
            if (content.doubtAnswers != null && content.doubtAnswers.size() != 0) {
               addDoubtItems(content);
            }
        }

    }

    private boolean addDoubtItems(DoubtSection content){
        if (content == null) {
            return false;
        }
        doubtAnswers = content.doubtAnswers;
        String remark = content.remark;

        // Cards already tagged with this remark leave the layout first, so sending the same
        // section again replaces its card instead of stacking a second one.
        for (View view : itemViews) {
            if (remark.equals((String) view.getTag())) {
                editHolder.editLayout.removeView(view);
            }
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_write_doubt_question_and_answer, null);
        view.setTag(remark);
        DoubtQuestionAndAnswerView.CardHolder holder = new DoubtQuestionAndAnswerView.CardHolder(view);
        editHolder.editLayout.addView(view);
        // All of the card's events act on the shared doubtAnswers and currentIndex, and the
        // navigation events redraw through this card's holder.
        holder.cardView.setmCardEvent(new CaseMedBrainCardView.CardEventListener() {
            @Override
            public void onAcceptChanged(boolean isAccept) {
                if (!ListUtils.isEmpty(doubtAnswers)) {
                    if (isAccept) {
                        // Accepting adds the current entry's code to doubts; rejecting removes one
                        // occurrence of it if present.
                        DoubtQuestionAndAnswerView.this.doubts.add(doubtAnswers.get(currentIndex).getCode());
                    } else {
                        if (DoubtQuestionAndAnswerView.this.doubts.contains(doubtAnswers.get(currentIndex).getCode())) {
                            DoubtQuestionAndAnswerView.this.doubts.remove(doubtAnswers.get(currentIndex).getCode());
                        }
                    }
                    // The flag is stored on the entry itself, so bindCard restores the accept
                    // state when the user pages back to it.
                    doubtAnswers.get(currentIndex).isAccept = isAccept;
                    acceptedCodes.add(doubtAnswers.get(currentIndex).getCode());
                }
            }

            @Override
            public void onPrevious() {
                // Stepping back from 0 clamps to 0 and redraws the first entry; the up button is
                // then hidden explicitly as well.
                currentIndex--;
                if (currentIndex <= 0) {
                    currentIndex = 0;
                }

                if (currentIndex >= 0 && currentIndex < doubtAnswers.size()) {
                    DoubtQuestionAndAnswerView.this.bindCard(holder);
                }

                if (currentIndex == 0) {
                    holder.cardView.setUpVisible(View.GONE);
                } else {
                    holder.cardView.setUpVisible(View.VISIBLE);
                }
            }

            @Override
            public void next() {
                currentIndex++;
                // Stepping past the last entry clamps back without redrawing. For example, with 3
                // entries index 2 goes to 3 and returns to 2, and the card stays as it was.
                if (currentIndex == doubtAnswers.size()) {
                    currentIndex = doubtAnswers.size() - 1;
                    if (doubtAnswers.size() >= pageSize * pageNum) {
                        // 已到最后一条,这里不加载下一页
                    }
                } else {
                    if (currentIndex >= 0 && currentIndex < doubtAnswers.size()) {
                        DoubtQuestionAndAnswerView.this.bindCard(holder);
                    }
                }
            }
        });

        itemViews.add(view);
        // The new card opens on the entry at the shared currentIndex, which is not reset here.
        bindCard(holder);
        return true;
    }

    static class AddEditHolder {
        LinearLayout editLayout;
        LinearLayout clickLayout;

        AddEditHolder(View view) {
            editLayout = view.findViewById(R.id.ll_add_edit_view);
            clickLayout = view.findViewById(R.id.ll_click_add_view);
        }
    }


    @Override
    public boolean validate() {

        return true;
    }

    public List<String> getDoubts() {
        return doubts;
    }


    /**
     * Draws doubtAnswers[currentIndex] onto the card, so currentIndex must lie within the list. A
     * new content view is inflated on each call and handed to setView.
     */
    public void bindCard(DoubtQuestionAndAnswerView.CardHolder doubtHolder) {
        doubtHolder.cardView.setVisibility(View.VISIBLE);
        doubtHolder.cardView.setTitle(getContext().getString(R.string.common_question));
        View recommendview = LayoutInflater.from(getContext()).inflate(R.layout.case_med_brain_recommend_doubt, null);
        TextView tvQuestion = recommendview.findViewById(R.id.tv_card_recommend_question);
        TextView tvSolve = recommendview.findViewById(R.id.tv_card_recommend_solve);
        if (doubtAnswers.get(currentIndex) != null && doubtAnswers.get(currentIndex).getDoubtAndAnswerPayload() != null && doubtAnswers.get(currentIndex).getDoubtAndAnswerPayload().getDoubt() != null) {
            // The prefix label and the doubt text are joined, and characters 0 to 3 of the result
            // are bolded. A missing payload or doubt leaves the question line unset.
            TextViewUtils.setSpannedText(tvQuestion, TextSpanHelper.boldRange(new StringBuilder(getContext().getString(R.string.common_doubt_m)).append(doubtAnswers.get(currentIndex).getDoubtAndAnswerPayload().getDoubt().getDoubt()), 0, 3));
        }

        if (doubtAnswers.get(currentIndex) != null && doubtAnswers.get(currentIndex).getDoubtAndAnswerPayload() != null && doubtAnswers.get(currentIndex).getDoubtAndAnswerPayload().getAnswer() != null) {
            TextViewUtils.setSpannedText(tvSolve, TextSpanHelper.boldRange(new StringBuilder(getContext().getString(R.string.common_answer_m)).append(doubtAnswers.get(currentIndex).getDoubtAndAnswerPayload().getAnswer().getAnswer()), 0, 3));
        }
        doubtHolder.cardView.setView(recommendview);

        // The provider line is set only when the entry has a contributor with a non-empty name.
        if (doubtAnswers.get(currentIndex).getContributor() != null && !StringUtils.isEmpty(doubtAnswers.get(currentIndex).getContributor().getName())) {
            doubtHolder.cardView.setProviderName(String.format(getContext().getString(R.string.provider_med_brain_support), doubtAnswers.get(currentIndex).getContributor().getName()));
        }

        if (doubtAnswers.get(currentIndex) != null) {

            doubtHolder.cardView.setAcceptStatus(doubtAnswers.get(currentIndex).isAccept);
        }
        updateNavButtons(currentIndex, doubtHolder.cardView, doubtAnswers.size(), pageSize * pageNum);

    }

    static class CardHolder {
        CaseMedBrainCardView cardView;

        CardHolder(View view) {
            cardView = view.findViewById(R.id.med_doubt);
        }
    }


    /**
     * At pos 0 the up button is hidden, and next shows unless there is a single entry. Past 0,
     * next is hidden only on the last entry of a list shorter than visibleSize; for example, 3
     * entries with visibleSize 10 hide next at pos 2. When dataSize is at or above visibleSize,
     * next keeps its current visibility.
     */
    public void updateNavButtons(int pos, CaseMedBrainCardView cardView, int dataSize, int visibleSize) {
        if (pos == 0) {
            cardView.setUpVisible(View.GONE);
            if (dataSize == 1) {
                cardView.setNextVisible(View.GONE);
            } else {
                cardView.setNextVisible(View.VISIBLE);
            }

        } else {
            cardView.setUpVisible(View.VISIBLE);
            if (dataSize < visibleSize) { //数据不足一页,没有更多可加载
                if (pos == dataSize - 1) { //到最后一个隐藏下一步
                    cardView.setNextVisible(View.GONE);
                } else {
                    cardView.setNextVisible(View.VISIBLE);
                }
            }
        }

    }

    public boolean isDoubtsEmpty() {
       return doubts == null || doubts.size() ==0;
    }

    /**
     * Walks itemViews with an Iterator so matching views can be dropped from the list during the
     * loop. tag must be non-null, and every view with an equal tag leaves both the layout and the
     * list.
     */
    public void removeDoubtItem(String tag) {
        Iterator<View> iterator = itemViews.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            if (tag.equals((String) view.getTag())) {
                editHolder.editLayout.removeView(view);
                iterator.remove();
            }
        }
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }
}
