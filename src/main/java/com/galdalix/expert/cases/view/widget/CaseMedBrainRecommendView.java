/*
 * Shows recommended medical elements of several kinds from a MedBrainElementBean as cards, one
 * item per card at a time, each with previous and next buttons and an accept toggle. bind copies
 * the bean's lists, resets every position and page counter, and shows the cards that have data.
 * Each card listener moves its index and redraws through a show method, which calls
 * updateNavigation to set the buttons. Moving past the last item of a full list calls loadMore,
 * which appends the next page by offset. Accept toggles fill code lists that the getters and
 * isEmpty expose.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description：医脑推荐视图
 */
public class CaseMedBrainRecommendView extends FrameLayout {

    private int diagnosisCursor = 0;
    private int treatmentCursor = 0;
    private int essentialCursor = 0;
    private int doubtCursor = 0;
    /**
     * Position of the item shown on each card. treatmentIndex is shared by the plain and V2
     * treatment lists, which both draw into the same treatment card.
     */
    private int diagnosisIndex = 0;
    private int treatmentIndex = 0;
    private int essentialPointIndex = 0;
    private int doubtIndex = 0;
    private int surgeryIndex = 0;
    /**
     * Pages loaded per type. Each starts at 1 after bind and rises only when loadMore receives a
     * non-empty page, so pageSize * page is the item count there would be if every page so far had
     * come back full. Treatment and treatment V2 share treatmentPage.
     */
    private int diagnosisPage = 1;
    private int treatmentPage = 1;
    private int essentialPointPage = 1;
    private int doubtPage = 1;
    private int surgeryPage = 1;
    /**
     * Items requested per page, and the unit for the full-page test in each next handler and in
     * updateNavigation.
     */
    private int pageSize = 10;
    /**
     * Set once by initViews from the constructor. bind and the reply handler in loadMore return
     * early while it is null.
     */
    private CardHolder holder;
    /**
     * Items available for paging, one list per type. bind replaces their contents with the bound
     * bean's lists and loadMore appends later pages.
     */
    private List<MedBrainElementBean.DOUBTANDANSWERBean> doubtAnswers = new ArrayList<>();
    private List<MedBrainElementBean.DIAGNOSISBean> diagnoses = new ArrayList<>();
    private List<MedBrainElementBean.ESSENTIALPOINTBean> essentialPoints = new ArrayList<>();
    private List<MedBrainElementBean.TREATMENTBean> treatments = new ArrayList<>();
    private List<MedBrainElementBean.TREATMENTBean_V2> treatmentsV2 = new ArrayList<>();
    private List<MedBrainElementBean.DIAGNOSISBean> surgeryFactors = new ArrayList<>();
    /**
     * Codes of the items the user has accepted, one list per type. The card listeners fill them
     * and the getters below return them as they are.
     */
    private List<String> essentialCodes = new ArrayList<>();
    private List<String> doubtCodes = new ArrayList<>();
    private List<String> diagnosisCodes = new ArrayList<>();
    /**
     * Accepted diagnosis beans, added and removed together with diagnosisCodes. treatmentV2Beans
     * does the same for treatmentV2Codes.
     */
    private List<MedBrainElementBean.DIAGNOSISBean> diagnosisBeans = new ArrayList<>();
    private List<String> treatmentCodes = new ArrayList<>();
    private List<String> treatmentV2Codes = new ArrayList<>();
    private List<MedBrainElementBean.TREATMENTBean_V2> treatmentV2Beans = new ArrayList<>();
    private List<String> surgeryCodes = new ArrayList<>();
    /**
     * May stay null; both button handlers check it before calling.
     */
    public OnRecommendChangeListener changeListener;
    //请求接口的必要参数
    String searchQuery;
    /**
     * Bean from the most recent bind. Every accept handler returns early while it is null or lacks
     * the matching list, and the essential-point and doubt handlers read their items from it.
     */
    MedBrainElementBean medBrainBean;

    public CaseMedBrainRecommendView(@NonNull Context context) {
        this(context, null);
    }

    public CaseMedBrainRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and all card listeners are wired
     * before bind can run.
     */
    public CaseMedBrainRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Loads a new bean. It clears the accepted codes and item lists, copies each non-empty list
     * from the bean, resets indexes to 0 and pages to 1, and keeps the keyword for later loadMore
     * requests.
     */
    public void bind(String keyword, MedBrainElementBean bean, boolean isM龙虎榜数据) {
        // With no holder or no bean nothing changes: the previous keyword, lists and accepted
        // codes all stay.
        if (holder == null || bean == null) {
            return;
        }
        this.searchQuery = keyword;
        this.medBrainBean = bean;
        // surgeryCodes is not reset here, so it carries over into the next bind.
        essentialCodes.clear();
        doubtCodes.clear();
        diagnosisBeans.clear();
        diagnosisCodes.clear();
        treatmentCodes.clear();
        treatmentV2Codes.clear();
        treatmentV2Beans.clear();
        doubtAnswers.clear();
        diagnoses.clear();
        essentialPoints.clear();
        treatments.clear();
        treatmentsV2.clear();
        surgeryFactors.clear();
        // Appends from loadMore go into these local lists. A null or empty list in the bean leaves
        // the local list empty.
        if (!ListUtils.isEmpty(medBrainBean.getDIAGNOSIS())) {
            diagnoses.addAll(medBrainBean.getDIAGNOSIS());
        }
        if (!ListUtils.isEmpty(medBrainBean.getESSENTIAL_POINT())) {
            essentialPoints.addAll(medBrainBean.getESSENTIAL_POINT());
        }
        if (!ListUtils.isEmpty(medBrainBean.getTREATMENT())) {
            treatments.addAll(medBrainBean.getTREATMENT());
        }
        if (!ListUtils.isEmpty(medBrainBean.getTREATMENT_V2())) {
            treatmentsV2.addAll(medBrainBean.getTREATMENT_V2());
        }
        if (!ListUtils.isEmpty(medBrainBean.getDOUBT_AND_ANSWER())) {
            doubtAnswers.addAll(medBrainBean.getDOUBT_AND_ANSWER());
        }
        if (!ListUtils.isEmpty(medBrainBean.getOPERATION_FACTOR())) {
            surgeryFactors.addAll(medBrainBean.getOPERATION_FACTOR());
        }
        // Positions and page counters restart so each card begins at the first item of the new
        // data.
        diagnosisCursor = 0;
        treatmentCursor = 0;
        essentialCursor = 0;
        doubtCursor = 0;
        diagnosisIndex = 0;
        treatmentIndex = 0;
        essentialPointIndex = 0;
        doubtIndex = 0;
        diagnosisPage = 1;
        treatmentPage = 1;
        essentialPointPage = 1;
        doubtPage = 1;
        surgeryIndex = 0;
        surgeryPage = 1;
        // The whole view is hidden only when all six lists are empty. A non-empty essential-point
        // or doubt list alone keeps it visible, although bind shows neither of those cards.
        if (ListUtils.isEmpty(doubtAnswers) &&
                ListUtils.isEmpty(diagnoses) && ListUtils.isEmpty(essentialPoints) &&
                ListUtils.isEmpty(treatments) && ListUtils.isEmpty(treatmentsV2) && ListUtils.isEmpty(surgeryFactors)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // Every card starts hidden, then only those with data are shown. The essential-point and
        // doubt cards stay hidden here.
        hideAllCards();
        if (!ListUtils.isEmpty(diagnoses)) {
            showDiagnosisCard();
        }
        if (!ListUtils.isEmpty(treatments)) {
            showTreatmentCard();
        }
        // Both treatment methods draw into the same card. When both lists have items the V2
        // content is drawn last, so it is what stays on screen.
        if (!ListUtils.isEmpty(treatmentsV2)) {
            showTreatmentV2Card();
        }
        ListUtils.isEmpty(essentialPoints);
        ListUtils.isEmpty(doubtAnswers);
        if (!ListUtils.isEmpty(surgeryFactors)) {
            showSurgeryCard();
        }
    }

    /**
     * Requests one element type, starting at offset cursor. A null reply is dropped. Only a
     * non-empty page is appended and bumps that type's page counter. Diagnosis, treatment and
     * surgery replies redraw their card; the other types are appended without a redraw.
     */
    public void loadMore(String type, int cursor, int pageSize) {
        // The endpoint takes a list of types. Only the one requested type is sent, with the
        // keyword from the last bind as the query.
        List<String> types = new ArrayList<>();
        types.add(type);
        // Example: with 10 diagnoses and the index on 9, next() calls this with cursor 10. A reply
        // of 10 items moves the index to 10, grows the list to 20, sets diagnosisPage to 2 and
        // shows the item at index 10.
        RequestHelper.subscribe(ApiClient.getInstance().getService().listMedBrainElementsByTypes(types, searchQuery,
                cursor, pageSize), new ResultCallback<MedBrainElementBean>() {
            @Override
            public void call(MedBrainElementBean medBrainElementBean) {
                // A null reply changes nothing. The page counter stays as it was, so a later
                // next() requests the same cursor again.
                if (holder == null || medBrainElementBean == null) {
                    return;
                }
                // Type strings match without regard to case. A type that matches no branch drops
                // the reply.
                if (type.equalsIgnoreCase("DIAGNOSIS")) {
                    if (!ListUtils.isEmpty(medBrainElementBean.getDIAGNOSIS())) {
                        // Moves on to the first new item when the last one was on screen.
                        if (diagnosisIndex == diagnoses.size() - 1) {
                            diagnosisIndex++;
                        }
                        diagnoses.addAll(medBrainElementBean.getDIAGNOSIS());
                        diagnosisPage++;
                        showDiagnosisCard();
                    }
                } else if (type.equalsIgnoreCase("TREATMENT")) {
                    if (!ListUtils.isEmpty(medBrainElementBean.getTREATMENT())) {
                        if (treatmentIndex == treatments.size() - 1) {
                            treatmentIndex++;
                        }
                        treatments.addAll(medBrainElementBean.getTREATMENT());
                        treatmentPage++;
                        showTreatmentCard();
                    }
                } else if (type.equalsIgnoreCase("TREATMENT_V2")) {
                    // V2 uses treatmentIndex and treatmentPage, the same fields as the plain
                    // treatment list, so a V2 page also moves the counter that the plain treatment
                    // checks use.
                    if (!ListUtils.isEmpty(medBrainElementBean.getTREATMENT_V2())) {
                        if (treatmentIndex == treatmentsV2.size() - 1) {
                            treatmentIndex++;
                        }
                        treatmentsV2.addAll(medBrainElementBean.getTREATMENT_V2());
                        treatmentPage++;
                        showTreatmentV2Card();
                    }
                } else if (type.equalsIgnoreCase("ESSENTIAL_POINT")) {
                    if (!ListUtils.isEmpty(medBrainElementBean.getESSENTIAL_POINT())) {
                        essentialPoints.addAll(medBrainElementBean.getESSENTIAL_POINT());
                        essentialPointPage++;
                    }
                } else if (type.equalsIgnoreCase("DOUBT_AND_ANSWER")) {
                    if (!ListUtils.isEmpty(medBrainElementBean.getDOUBT_AND_ANSWER())) {
                        doubtAnswers.addAll(medBrainElementBean.getDOUBT_AND_ANSWER());
                        doubtPage++;
                    }
                } else if (type.equalsIgnoreCase("SURGERY")) {
                    if (!ListUtils.isEmpty(medBrainElementBean.getOPERATION_FACTOR())) {
                        if (surgeryIndex == surgeryFactors.size() - 1) {
                            surgeryIndex++;
                        }
                        surgeryFactors.addAll(medBrainElementBean.getOPERATION_FACTOR());
                        surgeryPage++;
                        showSurgeryCard();
                    }
                }
            }
        });
    }

    /**
     * 诊断元素卡片
     */
    public void showDiagnosisCard() {
        // Redraws the diagnosis card for diagnosisIndex. The item is read before the size check,
        // so the list must be non-empty and the index in range. bind, loadMore and the card
        // listener call it only in that state.
        holder.diagnosisCard.setVisibility(VISIBLE);
        holder.diagnosisCard.setTitle(getContext().getString(R.string.case_solve_idea_text));
        // A null item or payload shows an empty recommendation instead of failing.
        holder.diagnosisCard.setRecommendText((diagnoses.get(diagnosisIndex) != null && diagnoses.get(diagnosisIndex).getDiagnosisPayload() != null) ? diagnoses.get(diagnosisIndex).getDiagnosisPayload().getDiagnosis() : "");
        if (diagnoses.size() > 0) {
            if (diagnoses.get(diagnosisIndex) != null && !StringUtils.isEmpty(diagnoses.get(diagnosisIndex).getExpertTeamName())) {
                // For an item with an empty team name, setProviderName is not called.
                holder.diagnosisCard.setProviderName(String.format(getContext().getString(R.string.provider_med_brain_support_v2), diagnoses.get(diagnosisIndex).getExpertTeamName()));
            }
            if (diagnoses.get(diagnosisIndex) != null) {
                holder.diagnosisCard.setAcceptStatus(diagnoses.get(diagnosisIndex).isAccept);
            }
            //更新导航状态
            updateNavigation(diagnosisIndex, holder.diagnosisCard, diagnoses.size(), pageSize * diagnosisPage);
        }

    }

    /**
     * 疑难解惑卡片
     */
    public void showDoubtCard() {
        // Redraws the doubt card for doubtIndex, inflating a fresh question-and-answer layout on
        // each call and handing it to the card. When doubtIndex is past the end of doubtAnswers,
        // only the title and visibility are set.
        holder.doubtCard.setVisibility(VISIBLE);
        holder.doubtCard.setTitle(getContext().getString(R.string.common_question));
        View doubtRecommendView = LayoutInflater.from(getContext()).inflate(R.layout.case_med_brain_recommend_doubt, null);
        TextView questionText = doubtRecommendView.findViewById(R.id.tv_card_recommend_question);
        TextView solveText = doubtRecommendView.findViewById(R.id.tv_card_recommend_solve);
        if (doubtAnswers.size() > doubtIndex) {
            if (doubtAnswers.get(doubtIndex) != null &&
                    doubtAnswers.get(doubtIndex).getDoubtAndAnswerPayload() != null &&
                    doubtAnswers.get(doubtIndex).getDoubtAndAnswerPayload().getDoubt() != null) {
                // The localized prefix is joined to the question text, and characters 0 to 3 of
                // the result are made bold. The answer below is built the same way.
                StringBuilder spannableText = new StringBuilder(getContext().getString(R.string.common_doubt_m)).append(doubtAnswers.get(doubtIndex).getDoubtAndAnswerPayload().getDoubt().getDoubt());
                TextViewUtils.setText(questionText, TextSpanHelper.boldRange(spannableText, 0, 3));
            }
            if (doubtAnswers.get(doubtIndex) != null &&
                    doubtAnswers.get(doubtIndex).getDoubtAndAnswerPayload() != null &&
                    doubtAnswers.get(doubtIndex).getDoubtAndAnswerPayload().getAnswer() != null) {
                StringBuilder spannableText = new StringBuilder(getContext().getString(R.string.common_answer_m)).append(doubtAnswers.get(doubtIndex).getDoubtAndAnswerPayload().getAnswer().getAnswer());
                TextViewUtils.setText(solveText, TextSpanHelper.boldRange(spannableText, 0, 3));
            }
            // The new layout is attached even if neither text was set, leaving its text views as
            // inflated.
            holder.doubtCard.setView(doubtRecommendView);
            if (!StringUtils.isEmpty(doubtAnswers.get(doubtIndex).getExpertTeamName())) {
                holder.doubtCard.setProviderName(String.format(getContext().getString(R.string.provider_med_brain_support_v2), doubtAnswers.get(doubtIndex).getExpertTeamName()));
            }
            if (doubtAnswers.get(doubtIndex) != null) {
                holder.doubtCard.setAcceptStatus(doubtAnswers.get(doubtIndex).isAccept);
            }
            updateNavigation(doubtIndex, holder.doubtCard, doubtAnswers.size(), pageSize * doubtPage);
        }
    }

    /**
     * 要点卡片展示
     */
    public void showEssentialPointCard() {
        // Redraws the essential-point card, which lives in medicineCard. There is no range check
        // here, so essentialPointIndex must be a valid index into essentialPoints.
        holder.medicineCard.setVisibility(VISIBLE);
        holder.medicineCard.setTitle(getContext().getString(R.string.case_solve_points_medical_text));
        holder.medicineCard.setRecommendText(essentialPoints.get(essentialPointIndex).getEssentialPointPayload() == null ? "" : essentialPoints.get(essentialPointIndex).getEssentialPointPayload().getEssentialPoint());
        if (!StringUtils.isEmpty(essentialPoints.get(essentialPointIndex).getExpertTeamName())) {
            holder.medicineCard.setProviderName(String.format(getContext().getString(R.string.provider_med_brain_support_v2), essentialPoints.get(essentialPointIndex).getExpertTeamName()));
        }
        if (essentialPoints.get(essentialPointIndex) != null) {
            holder.medicineCard.setAcceptStatus(essentialPoints.get(essentialPointIndex).isAccept);
        }
        // pageSize * essentialPointPage gives the full-page total used to decide whether the next
        // button shows.
        updateNavigation(essentialPointIndex, holder.medicineCard, essentialPoints.size(), pageSize * essentialPointPage);
    }

    /**
     * 手术展示
     */
    public void showSurgeryCard() {
        // Redraws the surgery card for surgeryIndex, taking the name, aliases, indicated
        // diagnoses, factor id and revision number from the item's operation payload. An empty
        // list gets only the title and visibility.
        holder.surgeryCard.setVisibility(VISIBLE);
        holder.surgeryCard.setTitle("手术方案");
        if (surgeryFactors.size() > 0) {
            if (surgeryFactors.get(surgeryIndex) != null && !StringUtils.isEmpty(surgeryFactors.get(surgeryIndex).getExpertTeamName())) {
                holder.surgeryCard.setProviderName(String.format(getContext().getString(R.string.provider_med_brain_support_v2), surgeryFactors.get(surgeryIndex).getExpertTeamName()));
            }
            if (surgeryFactors.get(surgeryIndex) != null) {
                holder.surgeryCard.setAcceptStatus(surgeryFactors.get(surgeryIndex).isAccept);
            }
            // A null payload shows an empty name, and the alias and diagnosis lines are cleared in
            // that case too.
            holder.surgeryCard.setSurgeryName(surgeryFactors.get(surgeryIndex).getOperationFactorPayload() == null ? "" : surgeryFactors.get(surgeryIndex).getOperationFactorPayload().operationName);
            if (surgeryFactors.get(surgeryIndex).getOperationFactorPayload() != null && surgeryFactors.get(surgeryIndex).getOperationFactorPayload().operationAlias != null && surgeryFactors.get(surgeryIndex).getOperationFactorPayload().operationAlias.size() > 0) {
                // Aliases are appended in order after the label, with nothing between them.
                StringBuilder s = new StringBuilder("别名：");
                for (String operationAlias : surgeryFactors.get(surgeryIndex).getOperationFactorPayload().operationAlias) {
                    s.append(operationAlias);
                }
                holder.surgeryCard.setOperationAlias(s.toString());
            } else {
                holder.surgeryCard.setOperationAlias("");
            }
            if (surgeryFactors.get(surgeryIndex).getOperationFactorPayload() != null && surgeryFactors.get(surgeryIndex).getOperationFactorPayload().diseaseNames != null && surgeryFactors.get(surgeryIndex).getOperationFactorPayload().diseaseNames.size() > 0) {
                // Disease names are joined with the enumeration comma. For [A, B] the text is the
                // label followed by A、B.
                StringBuilder s = new StringBuilder("适应诊断：");
                int index = 0;
                for (String diseaseName : surgeryFactors.get(surgeryIndex).getOperationFactorPayload().diseaseNames) {
                    if (0 != index) {
                        s.append("、");
                    }
                    s.append(diseaseName);
                    index++;
                }
                holder.surgeryCard.setRecommendText(s.toString());
            } else {
                holder.surgeryCard.setRecommendText("");
            }
            // Factor id and revision number are updated only when a payload exists.
            if (null != surgeryFactors.get(surgeryIndex).getOperationFactorPayload()) {
                holder.surgeryCard.setFactorId(surgeryFactors.get(surgeryIndex).getOperationFactorPayload().factorId);
                holder.surgeryCard.setRevisionNumber(surgeryFactors.get(surgeryIndex).getOperationFactorPayload().revisionNumber);
            }

            updateNavigation(surgeryIndex, holder.surgeryCard, surgeryFactors.size(), pageSize * surgeryPage);
        }
    }

    /**
     * 治疗
     */
    public void showTreatmentCard() {
        // Redraws the plain treatment card. Each call builds a new medication view and gives it
        // the payload's stagesV2, or null when the item has no payload. treatmentIndex must be a
        // valid index into treatments.
        holder.treatmentCard.setVisibility(VISIBLE);
        holder.treatmentCard.setTitle(getContext().getString(R.string.follow_up_treatment_options));
        CaseMedicationViewShowV4 caseMedicationViewShow = new CaseMedicationViewShowV4(getContext());
        caseMedicationViewShow.setStages(null == treatments.get(treatmentIndex).getTreatmentPayload() ? null : treatments.get(treatmentIndex).getTreatmentPayload().getStagesV2());
        holder.treatmentCard.setView(caseMedicationViewShow);
        if (!StringUtils.isEmpty(treatments.get(treatmentIndex).getExpertTeamName())) {
            holder.treatmentCard.setProviderName(String.format(getContext().getString(R.string.provider_med_brain_support_v2), treatments.get(treatmentIndex).getExpertTeamName()));
        }
        if (treatments.get(treatmentIndex) != null) {
            holder.treatmentCard.setAcceptStatus(treatments.get(treatmentIndex).isAccept);
        }
        updateNavigation(treatmentIndex, holder.treatmentCard, treatments.size(), pageSize * treatmentPage);
    }

    /**
     * 治疗
     */
    public void showTreatmentV2Card() {
        holder.treatmentCard.setVisibility(VISIBLE);
        holder.treatmentCard.setTitle(getContext().getString(R.string.follow_up_treatment_options));
        CaseMedicationViewShowV4 caseMedicationViewShow = new CaseMedicationViewShowV4(getContext());
        // The V2 item's whole payload goes to setContent, even when it is null.
        caseMedicationViewShow.setContent(treatmentsV2.get(treatmentIndex).getTreatmentPayload());
        holder.treatmentCard.setView(caseMedicationViewShow);
        if (!StringUtils.isEmpty(treatmentsV2.get(treatmentIndex).getExpertTeamName())) {
            holder.treatmentCard.setProviderName(String.format(getContext().getString(R.string.provider_med_brain_support_v2), treatmentsV2.get(treatmentIndex).getExpertTeamName()));
        }
        if (treatmentsV2.get(treatmentIndex) != null) {
            holder.treatmentCard.setAcceptStatus(treatmentsV2.get(treatmentIndex).isAccept);
        }
        // The full-page total uses treatmentPage, the counter shared with the plain treatment
        // list.
        updateNavigation(treatmentIndex, holder.treatmentCard, treatmentsV2.size(), pageSize * treatmentPage);
    }

    /**
     * Sets the previous and next buttons from the shown position. Previous shows for any index
     * above 0. At index 0, next is hidden for a single item and shown otherwise. Past index 0,
     * next is hidden at the last item only when there are fewer items than allSize, since a short
     * page means no more data. When the count equals allSize, next stays visible so a press can
     * start a fetch.
     */
    public void updateNavigation(int index, CaseMedBrainCardView card, int sourceSize, int allSize) {
        if (index == 0) {
            card.setUpVisible(GONE);
            if (sourceSize == 1) {
                card.setNextVisible(GONE);
            } else {
                card.setNextVisible(VISIBLE);
            }
        } else {
            card.setUpVisible(VISIBLE);
            // Example with pageSize 10 on page 1: 7 items at index 6 hide next; 10 items at index
            // 9 show it, and pressing it fetches cursor 10.
            if (sourceSize < allSize) {
                if (index == sourceSize - 1) {
                    card.setNextVisible(GONE);
                } else {
                    card.setNextVisible(VISIBLE);
                }
            } else {
                // When sourceSize is larger than allSize this branch sets nothing, so the next
                // button keeps its previous state.
                if (sourceSize <= allSize) {
                    card.setNextVisible(VISIBLE);
                }
            }
        }
    }

    /**
     * Inflates the layout into this view; with a root given, the inflater returns this container.
     * It then wires one listener per card. Each listener keeps its card's index between 0 and the
     * list size, redraws through the matching show method, and at the end of a full list asks
     * loadMore for the next page.
     */
    public void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_med_brain_recommend_view, this);
        holder = new CardHolder(view);
        holder.diagnosisCard.setmCardEvent(new CaseMedBrainCardView.CardEventListener() {
            @Override
            public void onAcceptChanged(boolean isAccept) {
                // Nothing is recorded until a bean with diagnoses has been bound.
                if (medBrainBean == null || ListUtils.isEmpty(medBrainBean.getDIAGNOSIS())) {
                    return;
                }
                // Any exception from the lookup or the list updates is caught and dropped, which
                // can leave the lists and the bean's flag partly updated.
                try {

                    // This indexes diagnoses, which loadMore appends to, so items from later pages
                    // can be accepted. The isAccept set here is what showDiagnosisCard reads back.
                    MedBrainElementBean.DIAGNOSISBean bean = diagnoses.get(diagnosisIndex);
                    // Accepting appends the code and the bean without looking for an existing
                    // entry. Un-accepting removes one matching entry, and only when the code is
                    // present. remove(bean) matches by the bean's equals.
                    if (isAccept) {
                        diagnosisCodes.add(bean.getCode());
                        diagnosisBeans.add(bean);

                    } else {
                        if (diagnosisCodes.contains(bean.getCode())) {
                            diagnosisCodes.remove(bean.getCode());
                            diagnosisBeans.remove(bean);
                        }
                    }
                    bean.isAccept = isAccept;
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPrevious() {
                // Steps back and stops at 0, so pressing previous on the first item redraws that
                // same item. The up button is then set from the final index.
                diagnosisIndex--;
                if (diagnosisIndex <= 0) {
                    diagnosisIndex = 0;
                }
                if (diagnosisIndex >= 0 && diagnosisIndex < diagnoses.size()) {
                    showDiagnosisCard();
                }
                //更新导航状态
                if (diagnosisIndex == 0) {
                    holder.diagnosisCard.setUpVisible(GONE);
                } else {
                    holder.diagnosisCard.setUpVisible(VISIBLE);
                }
            }

            @Override
            public void next() {
                // Reaching the list size means the step went past the last loaded item.
                diagnosisIndex++;
                if (diagnosisIndex == diagnoses.size()) {
                    // The index returns to the last item, which stays on screen until a non-empty
                    // reply moves it on.
                    diagnosisIndex--;
                    // Fetching starts only when the list size equals pageSize * diagnosisPage
                    // exactly, meaning every loaded page came back full. With 20 items on page 2,
                    // the request asks for cursor 20. Otherwise nothing is redrawn.
                    if (diagnoses.size() >= (pageSize * diagnosisPage) && diagnoses.size() == (pageSize * diagnosisPage)) {
                        loadMore("DIAGNOSIS", diagnoses.size(), pageSize);
                    }
                } else {
                    if (diagnosisIndex >= 0 && diagnosisIndex < diagnoses.size()) {
                        showDiagnosisCard();
                    }
                }
            }
        });
        // Handles the plain treatment list. It is not set on a card directly; the card's listener
        // below calls it while there are no V2 items.
        CaseMedBrainCardView.CardEventListener treatmentListener = new CaseMedBrainCardView.CardEventListener() {
            @Override
            public void onAcceptChanged(boolean isAccept) {
                if (medBrainBean == null || ListUtils.isEmpty(medBrainBean.getTREATMENT())) {
                    return;
                }
                // This indexes treatments, which loadMore appends to.
                MedBrainElementBean.TREATMENTBean bean = treatments.get(treatmentIndex);
                // A null item is ignored, leaving the flag and code list unchanged.
                if (bean != null) {
                    if (isAccept) {
                        // Plain treatments collect only codes; there is no bean list for them.
                        treatmentCodes.add(bean.getCode());
                    } else {
                        if (treatmentCodes.contains(bean.getCode())) {
                            treatmentCodes.remove(bean.getCode());
                        }
                    }
                    bean.isAccept = isAccept;
                }
            }

            @Override
            public void onPrevious() {
                treatmentIndex--;
                if (treatmentIndex <= 0) {
                    treatmentIndex = 0;
                }
                if (treatmentIndex >= 0 && treatmentIndex < treatments.size()) {
                    showTreatmentCard();
                }
                //更新导航状态
                if (treatmentIndex == 0) {
                    holder.treatmentCard.setUpVisible(GONE);
                } else {
                    holder.treatmentCard.setUpVisible(VISIBLE);
                }
            }

            @Override
            public void next() {
                treatmentIndex++;
                // Same paging rule as diagnoses: the index steps back, and a fetch at cursor
                // treatments.size() starts only when that size equals pageSize * treatmentPage.
                if (treatmentIndex == treatments.size()) {
                    treatmentIndex--;
                    if (treatments.size() >= (pageSize * treatmentPage) && treatments.size() == (pageSize * treatmentPage)) {
                        loadMore("TREATMENT", treatments.size(), pageSize);
                    }
                } else {
                    if (treatmentIndex >= 0 && treatmentIndex < treatments.size()) {
                        showTreatmentCard();
                    }
                }
            }
        };
        // When treatmentsV2 is empty the card shows plain items, so events go to treatmentListener.
        holder.treatmentCard.setmCardEvent(new CaseMedBrainCardView.CardEventListener() {
            @Override
            public void onAcceptChanged(boolean isAccept) {
                // The check runs on every event, so routing follows what the V2 list holds at that
                // moment.
                if (ListUtils.isEmpty(treatmentsV2)) {
                    treatmentListener.onAcceptChanged(isAccept);
                    return;
                }
                if (medBrainBean == null || ListUtils.isEmpty(medBrainBean.getTREATMENT_V2())) {
                    return;
                }
                // This indexes treatmentsV2, which loadMore appends to. The code list and bean
                // list are added to and removed from together.
                MedBrainElementBean.TREATMENTBean_V2 bean = treatmentsV2.get(treatmentIndex);
                // A null V2 item is ignored.
                if (bean != null) {
                    if (isAccept) {
                        treatmentV2Codes.add(bean.getCode());

                        treatmentV2Beans.add(bean);
                    } else {
                        if (treatmentV2Codes.contains(bean.getCode())) {
                            treatmentV2Codes.remove(bean.getCode());
                            treatmentV2Beans.remove(bean);
                        }
                    }
                    bean.isAccept = isAccept;
                }
            }

            @Override
            public void onPrevious() {
                if (ListUtils.isEmpty(treatmentsV2)) {
                    treatmentListener.onPrevious();
                    return;
                }
                // Same clamp at 0 as the plain list, but redrawing through the V2 method.
                treatmentIndex--;
                if (treatmentIndex <= 0) {
                    treatmentIndex = 0;
                }
                if (treatmentIndex >= 0 && treatmentIndex < treatmentsV2.size()) {
                    showTreatmentV2Card();
                }
                //更新导航状态
                if (treatmentIndex == 0) {
                    holder.treatmentCard.setUpVisible(GONE);
                } else {
                    holder.treatmentCard.setUpVisible(VISIBLE);
                }
            }

            @Override
            public void next() {
                if (ListUtils.isEmpty(treatmentsV2)) {
                    treatmentListener.next();
                    return;
                }
                treatmentIndex++;
                // V2 paging tests against the shared treatmentPage and requests the TREATMENT_V2
                // type.
                if (treatmentIndex == treatmentsV2.size()) {
                    treatmentIndex--;
                    if (treatmentsV2.size() >= (pageSize * treatmentPage) && treatmentsV2.size() == (pageSize * treatmentPage)) {
                        loadMore("TREATMENT_V2", treatmentsV2.size(), pageSize);
                    }
                } else {
                    if (treatmentIndex >= 0 && treatmentIndex < treatmentsV2.size()) {
                        showTreatmentV2Card();
                    }
                }
            }
        });
        holder.medicineCard.setmCardEvent(new CaseMedBrainCardView.CardEventListener() {
            @Override
            public void onAcceptChanged(boolean isAccept) {
                // Nothing is recorded until a bean with essential points has been bound.
                if (medBrainBean == null || ListUtils.isEmpty(medBrainBean.getESSENTIAL_POINT())) {
                    return;
                }
                // The item comes from the bound bean's list at essentialPointIndex.
                MedBrainElementBean.ESSENTIALPOINTBean bean = medBrainBean.getESSENTIAL_POINT().get(essentialPointIndex);
                if (bean != null) {
                    if (isAccept) {
                        essentialCodes.add(bean.getCode());
                    } else {
                        if (essentialCodes.contains(bean.getCode())) {
                            essentialCodes.remove(bean.getCode());
                        }
                    }
                    bean.isAccept = isAccept;
                }
            }

            @Override
            public void onPrevious() {
                // Same clamp at 0 as the other cards.
                essentialPointIndex--;
                if (essentialPointIndex <= 0) {
                    essentialPointIndex = 0;
                }
                if (essentialPointIndex >= 0 && essentialPointIndex < essentialPoints.size()) {
                    showEssentialPointCard();
                }
                //更新导航状态
                if (essentialPointIndex == 0) {
                    holder.medicineCard.setUpVisible(GONE);
                } else {
                    holder.medicineCard.setUpVisible(VISIBLE);
                }
            }

            @Override
            public void next() {
                essentialPointIndex++;
                // Here the index is not stepped back when it reaches the size, and that press
                // redraws nothing. A fetch starts only when the list size equals pageSize *
                // essentialPointPage.
                if (essentialPointIndex == essentialPoints.size()) {
                    if (essentialPoints.size() >= (pageSize * essentialPointPage) && essentialPoints.size() == (pageSize * essentialPointPage)) {
                        loadMore("ESSENTIAL_POINT", essentialPoints.size(), pageSize);
                    }
                } else {
                    if (essentialPointIndex >= 0 && essentialPointIndex < essentialPoints.size()) {
                        showEssentialPointCard();
                    }
                }
            }
        });
        holder.doubtCard.setmCardEvent(new CaseMedBrainCardView.CardEventListener() {
            @Override
            public void onAcceptChanged(boolean isAccept) {
                if (medBrainBean == null || ListUtils.isEmpty(medBrainBean.getDOUBT_AND_ANSWER())) {
                    return;
                }
                // The doubt item comes from the bound bean's list at doubtIndex.
                MedBrainElementBean.DOUBTANDANSWERBean bean = medBrainBean.getDOUBT_AND_ANSWER().get(doubtIndex);
                if (bean != null) {

                    if (isAccept) {

                        doubtCodes.add(bean.getCode());
                    } else {
                        if (doubtCodes.contains(bean.getCode())) {

                            doubtCodes.remove(bean.getCode());
                        }
                    }
                    bean.isAccept = isAccept;
                }
            }

            @Override
            public void onPrevious() {
                doubtIndex--;
                if (doubtIndex <= 0) {
                    doubtIndex = 0;
                }
                if (doubtIndex >= 0 && doubtIndex < doubtAnswers.size()) {
                    showDoubtCard();
                }
                //更新导航状态
                if (doubtIndex == 0) {
                    holder.doubtCard.setUpVisible(GONE);
                } else {
                    holder.doubtCard.setUpVisible(VISIBLE);
                }
            }

            @Override
            public void next() {
                doubtIndex++;
                // As with essential points, the index stays equal to the size after the last item,
                // and a DOUBT_AND_ANSWER fetch starts only on a full list.
                if (doubtIndex == doubtAnswers.size()) {
                    if (doubtAnswers.size() >= (pageSize * doubtPage) && doubtAnswers.size() == (pageSize * doubtPage)) {
                        loadMore("DOUBT_AND_ANSWER", doubtAnswers.size(), pageSize);
                    }
                } else {
                    if (doubtIndex >= 0 && doubtIndex < doubtAnswers.size()) {
                        showDoubtCard();
                    }
                }
            }
        });
        holder.surgeryCard.setmCardEvent(new CaseMedBrainCardView.CardEventListener() {
            @Override
            public void onAcceptChanged(boolean isAccept) {
                // The guard checks the bean's operation-factor list, while the item is read from
                // surgeryFactors, which loadMore extends.
                if (medBrainBean == null || ListUtils.isEmpty(medBrainBean.getOPERATION_FACTOR())) {
                    return;
                }
                MedBrainElementBean.DIAGNOSISBean bean = surgeryFactors.get(surgeryIndex);
                if (bean != null) {
                    if (isAccept) {
                        // Only the code is stored; getSurgerys returns this list.
                        surgeryCodes.add(bean.getCode());
                    } else {
                        if (surgeryCodes.contains(bean.getCode())) {
                            surgeryCodes.remove(bean.getCode());
                        }
                    }
                    bean.isAccept = isAccept;
                }
            }

            @Override
            public void onPrevious() {
                // Same clamp at 0 as the other cards, redrawing through showSurgeryCard.
                surgeryIndex--;
                if (surgeryIndex <= 0) {
                    surgeryIndex = 0;
                }
                if (surgeryIndex >= 0 && surgeryIndex < surgeryFactors.size()) {
                    showSurgeryCard();
                }
                //更新导航状态
                if (surgeryIndex == 0) {
                    holder.surgeryCard.setUpVisible(GONE);
                } else {
                    holder.surgeryCard.setUpVisible(VISIBLE);
                }
            }

            @Override
            public void next() {
                surgeryIndex++;
                // Reaching the end steps back to the last surgery item and fetches the SURGERY
                // type only when the list is exactly full.
                if (surgeryIndex == surgeryFactors.size()) {
                    surgeryIndex--;
                    if (surgeryFactors.size() >= (pageSize * surgeryPage) && surgeryFactors.size() == (pageSize * surgeryPage)) {
                        loadMore("SURGERY", surgeryFactors.size(), pageSize);
                    }
                } else {
                    if (surgeryIndex >= 0 && surgeryIndex < surgeryFactors.size()) {
                        showSurgeryCard();
                    }
                }


            }
        });
        // The two text views pass clicks on to changeListener when one is set.
        holder.noDoubtCommitView.setOnClickListener(this::onNoDoubtClick);
        holder.stillHaveDoubtView.setOnClickListener(this::onStillDoubtClick);
    }

    private void onNoDoubtClick(View view) {
        if (changeListener != null) {
            changeListener.onNoDoubtCommit();
        }
    }

    private void onStillDoubtClick(View view) {
        if (changeListener != null) {
            changeListener.onStillHaveDoubt();
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes both button clicks do nothing.
     */
    public void setmChangeEvent(OnRecommendChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Each getter returns the field itself, so later accepts, un-accepts and binds change what the
     * caller holds.
     */
    public List<String> getDiagnosis() {
        return diagnosisCodes;
    }

    /**
     * Returns the accepted diagnosis beans, kept in step with getDiagnosis.
     */
    public List<MedBrainElementBean.DIAGNOSISBean> getDoubtBeans() {
        return diagnosisBeans;
    }

    public List<String> getTreatmentSchemes() {
        return treatmentCodes;
    }

    public List<String> getTreatmentSchemes_V2() {
        return treatmentV2Codes;
    }

    /**
     * Returns the accepted V2 beans, kept in step with getTreatmentSchemes_V2.
     */
    public List<MedBrainElementBean.TREATMENTBean_V2> getTreatmentSchemeBeans() {
        return treatmentV2Beans;
    }

    public List<String> getEssential() {
        return essentialCodes;
    }

    public List<String> getDoubts() {
        return doubtCodes;
    }

    /**
     * 关闭所有卡片
     */
    public void hideAllCards() {
        // Does nothing while holder is null.
        if (this.holder == null) {
            return;
        }
        holder.diagnosisCard.setVisibility(GONE);
        holder.treatmentCard.setVisibility(GONE);
        holder.medicineCard.setVisibility(GONE);
        holder.doubtCard.setVisibility(GONE);
        holder.surgeryCard.setVisibility(GONE);
    }

    /**
     * Returns true only when every accepted-code list is null or empty: essential, diagnosis,
     * doubt, treatment, surgery and treatment V2. A non-empty list of any of these gives false.
     */
    public boolean isEmpty() {
        if ((essentialCodes == null || essentialCodes.size() == 0) && (diagnosisCodes == null || diagnosisCodes.size() == 0) && (doubtCodes == null || doubtCodes.size() == 0)) {
            if (treatmentCodes == null || treatmentCodes.size() == 0) {

                if (surgeryCodes == null || surgeryCodes.size() == 0) {

                } else {
                    return false;
                }
                if (treatmentV2Codes == null || treatmentV2Codes.size() == 0) {

                } else {
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The list of accepted surgery codes, returned as it is.
     */
    public List<String> getSurgerys() {
        return surgeryCodes;
    }

    /**
     * Callbacks for the two buttons below the cards; on those clicks the view does nothing but
     * call them.
     */
    public interface OnRecommendChangeListener {
        void onNoDoubtCommit();

        void onStillHaveDoubt();
    }

    /**
     * Looks up the five cards and two buttons once from the inflated layout. The surgery card has
     * its own view type with the surgery-specific setters.
     */
    class CardHolder {
        CaseMedBrainCardView diagnosisCard;
        CaseMedBrainCardView treatmentCard;
        CaseMedBrainCardView medicineCard;
        CaseMedBrainCardView doubtCard;
        CaseMedBrainCardSurgeryView surgeryCard;
        TextView noDoubtCommitView;
        TextView stillHaveDoubtView;

        CardHolder(View view) {
            diagnosisCard = view.findViewById(R.id.med_dignosis);
            treatmentCard = view.findViewById(R.id.med_treatment);
            medicineCard = view.findViewById(R.id.med_medicine);
            doubtCard = view.findViewById(R.id.med_doubt);
            surgeryCard = view.findViewById(R.id.med_surgery_view);
            noDoubtCommitView = view.findViewById(R.id.tv_no_doubt_commit);
            stillHaveDoubtView = view.findViewById(R.id.tv_still_have_doubt);
        }

    }

}
