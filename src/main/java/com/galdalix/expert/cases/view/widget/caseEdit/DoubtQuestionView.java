/*
 * Edits a list of free-text doubt rows and suggests questions while the user types in one.
 * addDoubtRow builds each row with a numbered title, a close button, an input field and a
 * suggestion panel. Focus and text changes call loadRecommends when a disease name and text are
 * present, or loadDefaultRecommends otherwise, and both end in renderRecommends, which lists
 * tappable suggestions that fill the field. Match responses replace the shared doubtAnswers and go
 * to the ChangeDoubtListener with the row's tag, and closing a row reports that tag through
 * onDoubtRemoved. getContent reads the non-blank rows back from the layout, and validate requires
 * each to be at least ten characters.
 */
package com.galdalix.expert.cases.view.widget.caseEdit;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import app.casemodel.DoubtPart;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.fragment.BaseCaseEditView;
import com.galdalix.expert.cases.view.widget.CaseMedBrainCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 写病例_质疑
 *
 */
public class DoubtQuestionView extends BaseCaseEditView<DoubtPart> {

    private DoubtQuestionView.EditPanelHolder editHolder;
    /**
     * Must be set through setChangeDoubt before a row is closed or a match response arrives, since
     * both call it without a null check.
     */
    private ChangeDoubtListener changeListener;
    private String diseaseName;
    /**
     * Codes whose entries are marked accepted on the next non-empty match response, after which
     * the list is cleared.
     */
    private List<String> selectedCodes = new ArrayList<>();
    /**
     * Latest match response, shared by all rows. Each row's response replaces the contents, so the
     * last response to arrive wins, and this same list instance is what the listener receives.
     */
    private List<MedBrainElementBean.DOUBTANDANSWERBean> doubtAnswers = new ArrayList<>();
    private int currentIndex = 0; // 推荐的问题的当前位置
    private int pageSize = 10;//每页显示的数量
    private int pageNum = 1; // 当前页码 从1开始
    private List<String> doubts = new ArrayList<>();
    /**
     * When false, typing no longer triggers lookups; focus changes still do.
     */
    private boolean showRecommend = true;
    /**
     * Only increments, so row tags stay unique after removals. For example, with rows doubt1 to
     * doubt3, removing doubt2 means the next row is doubt4, although the child count gives it
     * position 3.
     */
    private int rowTagSeq = 0; // 行标识序号,只增不减

    public DoubtQuestionView(@NonNull Context context) {
        this(context, null);
    }

    public DoubtQuestionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubtQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_doubt_question_view, this);
        editHolder = new DoubtQuestionView.EditPanelHolder(view);
        editHolder.clickLayout.setOnClickListener(this::onAddClick);
    }

    private void onAddClick(View view) {
        addDoubtRow(null);
    }

    @Override
    public DoubtPart getContent() {
        DoubtPart content = new DoubtPart();
        List<WriteCaseV3.DoubtPartBean.DoubtsBean> contentDoubts = new ArrayList<>();
        // Each row view's tag is its EditText (set in addDoubtRow), and rows are read in layout
        // order. Blank or whitespace-only rows are dropped, so removed or empty rows never reach
        // the result.
        for (int i = 0; i < editHolder.editLayout.getChildCount(); i++) {
            String advice = ((EditText) editHolder.editLayout.getChildAt(i).getTag()).getText().toString().trim();
            if (!StringUtils.isEmpty(advice)) {
                WriteCaseV3.DoubtPartBean.DoubtsBean item = new WriteCaseV3.DoubtPartBean.DoubtsBean();
                item.setDoubtX(advice);
                contentDoubts.add(item);
            }
        }
        content.doubts = contentDoubts;
        return content;
    }

    @Override
    public void setContent(DoubtPart content) {
        // Restores one row per saved doubt. Null or empty content gets a single blank row instead,
        // and the return keeps that blank row from being added after restored ones.
        if (content != null) {
            if (content.doubts != null && content.doubts.size() != 0) {
                for (WriteCaseV3.DoubtPartBean.DoubtsBean doubt : content.doubts) {
                    addDoubtRow(doubt);
                }
                return;
            }
        }
        addDoubtRow(null);
    }

    static class EditPanelHolder {
        LinearLayout editLayout;
        LinearLayout clickLayout;

        EditPanelHolder(View view) {
            editLayout = view.findViewById(R.id.ll_add_edit_view);
            clickLayout = view.findViewById(R.id.ll_click_add_view);
        }
    }

    public void setChangeDoubt(ChangeDoubtListener changeListener) {
        this.changeListener = changeListener;
    }

    private void addDoubtRow(WriteCaseV3.DoubtPartBean.DoubtsBean bean) {
        // The title number is the row count plus one at creation, and existing titles are not
        // rewritten later; the tag comes from rowTagSeq instead.
        int position = editHolder.editLayout.getChildCount() + 1;
        int tagIndex = ++rowTagSeq;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_write_doubt_question, null);
        // This string tag is replaced by the EditText below. holder.tag keeps the string for the
        // listener, while getContent reads the EditText from the view tag.
        view.setTag("doubt" + tagIndex);
        DoubtQuestionView.DoubtItemHolder holder = new DoubtQuestionView.DoubtItemHolder(view);
        holder.tag = "doubt" + tagIndex;
        holder.closeIcon.setOnClickListener(v -> {
            onDeleteDoubt(holder, view, v);
        });
        TextViewUtils.setText(holder.titleView, getContext().getString(R.string.common_question) + position);
        if (bean != null && !TextUtils.isEmpty(bean.getDoubtX())) {
            TextViewUtils.setText(holder.editText, bean.getDoubtX());
        }
        // For a prefilled row this starts a lookup. The row has no focus yet, so the panel stays
        // hidden, but doubtAnswers and the listener are still updated. Empty text returns at once.
        loadRecommends(holder.editText.getText().toString().trim(), holder);

        holder.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus reruns the lookup: a disease name plus text uses the match
                // request, and anything else uses the default suggestions. Losing focus hides the
                // panel.
                if (hasFocus) {
                    setFocusedView(v);
                    if (!StringUtils.isEmpty(diseaseName) && !StringUtils.isEmpty(holder.editText.getText().toString().trim())) {
                        loadRecommends(holder.editText.getText().toString().trim(), holder);
                    } else {
                        loadDefaultRecommends(holder.recommendLayout, holder.recommendContent, holder.editText);
                    }

                } else {
                    clearFocusedView(v);
                    holder.recommendLayout.setVisibility(GONE);
                }
            }
        });
        view.setTag(holder.editText);
        holder.deleteIcon.setOnClickListener(v -> {
            hideRecommend(holder, v);
        });

        editHolder.editLayout.addView(view);
        // Returning true for the Done action marks it handled; other actions fall through to
        // default handling.
        holder.editText.setOnEditorActionListener((v, actionId, event) -> isImeDone(v, actionId, event));

        holder.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Also fires when fillText copies in a tapped suggestion, so choosing one starts a
                // fresh match lookup with that text.
                if (showRecommend) {
                    if (!StringUtils.isEmpty(diseaseName) && !StringUtils.isEmpty(holder.editText.getText().toString().trim())) {
                        loadRecommends(holder.editText.getText().toString().trim(), holder);
                    } else {
                        loadDefaultRecommends(holder.recommendLayout, holder.recommendContent, holder.editText);
                    }
                }

            }
        });
    }

    private void onDeleteDoubt(DoubtQuestionView.DoubtItemHolder holder, View view, View v) {
        // The listener hears the row's tag before the view leaves the layout.
        changeListener.onDoubtRemoved(holder.tag);
        editHolder.editLayout.removeView(view);
    }

    private static boolean isImeDone(TextView textView, int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_DONE;
    }

    private static void hideRecommend(DoubtQuestionView.DoubtItemHolder holder, View v) {
        holder.recommendLayout.setVisibility(GONE);
    }


    @Override
    public boolean validate() {
        boolean can = true;
        // getContent rebuilds the list on each call and already omits blank rows, so only
        // non-empty texts are checked. One under 10 characters after trimming, such as "abc",
        // fails and shows the alert; no rows, or only blank ones, pass.
        if (getContent() != null && getContent().doubts != null && getContent().doubts.size() > 0) {
            for (WriteCaseV3.DoubtPartBean.DoubtsBean statement : getContent().doubts) {
                if (StringUtils.isEmpty(statement.getDoubtX()) || statement.getDoubtX().length() < 10) {
                    can = false;
                    break;
                }
            }
        }
        if (!can) {
            AlertDialogUtil.showAlert(getContext(), AppConfigStore.getInstance().getResString(R.string.case_please_add_other_question_msg), null);
        }
        return can;
    }

    public List<String> getDoubts() {
        return doubts;
    }


    public void loadRecommends(String pinYin, DoubtQuestionView.DoubtItemHolder holder) {
        // No request is made without both a disease name and query text.
        if (StringUtils.isEmpty(diseaseName) || StringUtils.isEmpty(pinYin)) {
            return;
        }
        RequestHelper.subscribe(ApiClient.getInstance().getService().matchDoubtAnswers(diseaseName, pinYin), new ResultCallback<List<MedBrainElementBean.DOUBTANDANSWERBean>>() {

            @Override
            public void call(List<MedBrainElementBean.DOUBTANDANSWERBean> list) {
                // A null response leaves the previous entries in place, and the block below still
                // notifies the listener with them if any exist.
                if (list != null) {
                    doubtAnswers.clear();
                    doubtAnswers.addAll(list);
                }
                List<String> recommendData = new ArrayList<>();
                if (list != null) {
                    for (MedBrainElementBean.DOUBTANDANSWERBean bean : list) {
                        // Suggestions are the doubt texts of the returned entries, in response
                        // order.
                        recommendData.add(bean.getDoubtAndAnswerPayload().getDoubt().getDoubt());
                    }
                }
                renderRecommends(holder.recommendLayout, holder.recommendContent, holder.editText, recommendData);

                // On a non-empty list, navigation restarts at 0 and entries matching a pending
                // selected code are flagged accepted. The pending codes are then consumed, and the
                // listener gets the list with this row's tag.
                if (doubtAnswers.size() > 0) {
                    currentIndex = 0;

                    for (String acceptedCode : selectedCodes) {
                        for (MedBrainElementBean.DOUBTANDANSWERBean doubtAnswersBean : doubtAnswers) {
                            if (acceptedCode.equals(doubtAnswersBean.getCode())) {
                                doubtAnswersBean.isAccept = true;
                            }
                        }
                    }
                    selectedCodes.clear();
                    notifyChangeDoubt(holder, holder.tag);
                }
            }
        });
    }


    private void renderRecommends(LinearLayout layout, LinearLayout recommendContent, EditText editText, List<String> data) {
        // An empty or null list, or a row without focus, hides the panel without clearing old views;
        // loadDefaultRecommends clears them before its request.
        if (ListUtils.isEmpty(data) || !editText.hasFocus()) {
            layout.setVisibility(View.GONE);
            return;
        }
        recommendContent.removeAllViews();
        layout.setVisibility(View.VISIBLE);
        for (int position = 0; position < data.size(); position++) {
            String footDesc = data.get(position);
            TextView textView = new TextView(getContext());
            // Each suggestion becomes a full-width 16sp line, and all but the last get 10dp of
            // bottom padding as spacing. Tapping one copies its text into this row's field.
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(16);
            textView.setTextColor(getContext().getResources().getColor(R.color.common_font_first_class));
            if (position != data.size() - 1) {
                textView.setPadding(0, 0, 0, DensityUtil.dpToPx(getContext(), 10));
            }
            textView.setText(footDesc);
            textView.setOnClickListener(v -> {
                fillText(editText, footDesc, v);
            });
            recommendContent.addView(textView);
        }
    }

    private static void fillText(EditText editText, String footDesc, View v) {
        editText.setText(footDesc);
    }


    static class DoubtItemHolder {
        String tag;
        ImageView deleteIcon;
        LinearLayout recommendLayout;
        LinearLayout recommendContent;
        EditText editText;
        TextView titleView;
        ImageView closeIcon;

        DoubtItemHolder(View view) {
            titleView = view.findViewById(R.id.tv_doubt_title);
            editText = view.findViewById(R.id.et_doubt_question_item);
            closeIcon = view.findViewById(R.id.iv_close_write_doubt);
            recommendLayout = view.findViewById(R.id.ll_recommend_view);
            deleteIcon = view.findViewById(R.id.iv_delete_recommend_doubt_problem);
            recommendContent = view.findViewById(R.id.ll_recommend_doubt_content);
        }
    }

    /**
     * Passes the shared doubtAnswers instance, so later responses change the list the listener
     * holds.
     */
    public void notifyChangeDoubt(DoubtQuestionView.DoubtItemHolder holder, String tag) {
        changeListener.onDoubtSelected(doubtAnswers, tag);
    }

    /**
     * Follows the same rule as the card view for pos 0 and for lists shorter than visibleSize.
     * When dataSize is at least visibleSize, next is shown only when the two are equal; for
     * example, with visibleSize 10, 10 entries show next and 12 leave it as it was.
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
            } else { //数据满一页
                if (dataSize <= visibleSize) {
                    cardView.setNextVisible(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 质疑推荐
     */
    public void loadDefaultRecommends(LinearLayout layout, LinearLayout recommendContent, EditText editText) {
        // The fetched list does not depend on the row's text. If the row has lost focus by the
        // time it arrives, renderRecommends hides the panel.
        recommendContent.removeAllViews();
        RequestHelper.subscribe(ApiClient.getInstance().getService().listDefaultDoubts(), new ResultCallback<List<String>>() {
            @Override
            public void call(List<String> list) {
                renderRecommends(layout, recommendContent, editText, list);
            }
        });
    }

    /**
     * onDoubtSelected gets the shared match list and the row's tag, such as doubt3; onDoubtRemoved
     * gets the tag of a closed row.
     */
    public interface ChangeDoubtListener {
        void onDoubtSelected(List<MedBrainElementBean.DOUBTANDANSWERBean> doubtAnswers, String tag);

        void onDoubtRemoved(String tag);
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public boolean isDoubtsEmpty() {
       return doubts == null || doubts.size() ==0;
    }

    public void setShowRecomment(boolean showRecommend){
        this.showRecommend = showRecommend;
    }

}
