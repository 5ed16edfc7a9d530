/*
 * An editable list of numbered doubt-question rows kept in both doubtItems and the llDoubts
 * container. Rows are added by the add button or by setDoubts, and removed by each row's close
 * icon, after which the titles are renumbered. Focusing a row's input reports the change to an
 * OnViewFocusListener and can request default doubt suggestions from the API. The suggestions are
 * rendered in that row's panel, and activeRecommendLayout keeps only one panel visible at a time.
 * getDoubtPart collects the trimmed, non-empty texts in row order.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ResultCallback;

import com.common.base.model.cases.WriteCaseV3;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.StringUtils;
import com.common.base.util.view.OnViewFocusListener;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.databinding.CaseViewWriteCaseDoubtBinding;
import com.galdalix.expert.cases.databinding.CaseViewWriteCaseDoubtItemBinding;

import java.util.ArrayList;
import java.util.List;

public class WriteCaseDoubtView extends LinearLayout {
    private CaseViewWriteCaseDoubtBinding binding;
    /**
     * Row root views in display order, kept parallel to the children of llDoubts. Numbering and
     * getDoubtPart both rely on this order.
     */
    private List<View> doubtItems = new ArrayList<>();
    private String diseaseName;

    protected OnViewFocusListener focusListener;
    private View focusedView;

    /**
     * The suggestion panel currently shown, hidden whenever another row's suggestions are
     * rendered.
     */
    private View activeRecommendLayout ;

    public WriteCaseDoubtView(Context context) {
        super(context);
        initViews();
    }

    public WriteCaseDoubtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WriteCaseDoubtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Only index 0 hides the close icon. Rows added by the button pass size+1, and setDoubts
     * passes 0, 1, 2 and so on, so in both cases only a first row is undeletable.
     */
    private void addDoubtItem(int index) {
        CaseViewWriteCaseDoubtItemBinding doubtBinding = CaseViewWriteCaseDoubtItemBinding.inflate(LayoutInflater.from(getContext()));
        if (index == 0) {
            doubtBinding.ivClose.setVisibility(View.GONE);
        }
        doubtItems.add(doubtBinding.getRoot());
        // The title number is the row's 1-based position, taken after the row is added to the
        // list.
        doubtBinding.tvDoubtQuestions.setText(String.format("疑点问题 %s", doubtItems.size()));
        doubtBinding.ivClose.setOnClickListener(this::removeDoubtItem);
        binding.llDoubts.addView(doubtBinding.getRoot());
        doubtBinding.ivDeleteRecommendDoubtProblem.setOnClickListener(v -> hideRecommendView(doubtBinding, v));
        doubtBinding.etDoubtfulQuestion.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onItemFocused(v);
                    // Suggestions load when no disease name is set or when the input is blank. A
                    // non-blank input with a disease name set skips the request.
                    if (StringUtils.isEmpty(diseaseName)||
                            StringUtils.isEmpty(doubtBinding.etDoubtfulQuestion.getText().toString().trim())) {
                        loadRecommendations(doubtBinding.llRecommendView, doubtBinding.llRecommendDoubtContent, doubtBinding.etDoubtfulQuestion );
                    }
                }else {
                    onItemBlurred(v);
                    // Losing focus hides this row's suggestion panel.
                    doubtBinding.llRecommendView.setVisibility(GONE);
                }

                }

        });
    }
    private static void hideRecommendView(CaseViewWriteCaseDoubtItemBinding doubtBinding, View v) {
        doubtBinding.llRecommendView.setVisibility(GONE);
    }

    private void initViews() {
        // Attaching to this inflates the section's views straight under this view.
        binding = CaseViewWriteCaseDoubtBinding.inflate(LayoutInflater.from(getContext()), this, true);
        doubtItems.clear();
        binding.llDoubts.removeAllViews();
        binding.btnAddDoubt.setOnClickListener(this::onAddDoubtClick);
    }


    private void removeDoubtItem(View v) {
        // This assumes the close icon sits two levels below the row root in the item layout.
        ViewGroup itemView = (ViewGroup) v.getParent().getParent();
        doubtItems.remove(itemView);
        binding.llDoubts.removeView(itemView);
        // Renumbers the remaining rows. For example, removing row 2 of 3 turns the old row 3 into
        // row 2.
        for (int i = 0; i < doubtItems.size(); i++) {
            if (i == 0) {
                CaseViewWriteCaseDoubtItemBinding.bind(doubtItems.get(i)).ivClose.setVisibility(View.GONE);
            }
            TextView tvTitle = CaseViewWriteCaseDoubtItemBinding.bind(doubtItems.get(i)).tvDoubtQuestions;
            tvTitle.setText(String.format("疑点问题 %s", i + 1));
        }
    }

    private void onAddDoubtClick(View v) {
        addDoubtItem(doubtItems.size() + 1);

    }


    /**
     * Blank rows are skipped, so the list can be empty but is never null.
     */
    public WriteCaseV3.DoubtPartBean getDoubtPart() {
        WriteCaseV3.DoubtPartBean doubtPartBean = new WriteCaseV3.DoubtPartBean();
        List<WriteCaseV3.DoubtPartBean.DoubtsBean> wcaDoubtQuestions = new ArrayList<>();
        for (View item : doubtItems) {
            WriteCaseV3.DoubtPartBean.DoubtsBean doubtsBean = new WriteCaseV3.DoubtPartBean.DoubtsBean();
            String doubt = CaseViewWriteCaseDoubtItemBinding.bind(item).etDoubtfulQuestion.getText().toString().trim();
            if (!StringUtils.isEmpty(doubt)) {
                doubtsBean.setDoubtX(doubt);
                wcaDoubtQuestions.add(doubtsBean);
            }
        }
        doubtPartBean.setDoubts(wcaDoubtQuestions);
        return doubtPartBean;
    }

    public void loadRecommendations(final LinearLayout llRecommendView, final LinearLayout llRecommendDoubtContent, final EditText etInput ){
        // The old suggestions are cleared at once, before the response arrives.
        llRecommendDoubtContent.removeAllViews();
        RequestHelper.subscribe(ApiClient.getInstance().getService().listDefaultDoubts(), new ResultCallback<List<String>>() {
            @Override
            public void call(List<String> strings) {
                // A response that arrives after the input has lost focus is dropped, so a panel
                // does not open under a row that is no longer active.
                if (!etInput.hasFocus()) {
                    return;
                }
                renderRecommendations(llRecommendView,llRecommendDoubtContent,etInput,strings);
            }

        });//请求推荐文字

    }
    private void renderRecommendations(final LinearLayout llRecommendView, LinearLayout llRecommendDoubtContent, final EditText etInput, List<String> strings) {//渲染推荐内容
        // An empty or missing response hides this row's panel.
        if (ListUtils.isEmpty(strings)) {//没有就隐藏
            llRecommendView.setVisibility(GONE);
            return;
        }
        if (activeRecommendLayout!=null){//隐藏上次已显示的控件,保证只有一个控件在显示
            activeRecommendLayout.setVisibility(View.GONE);
        }
        llRecommendDoubtContent.removeAllViews();
        llRecommendView.setVisibility(View.VISIBLE);
        activeRecommendLayout = llRecommendView;

        for (int i = 0; i < strings.size(); i++) {
            final String str = strings.get(i);
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(16);
            textView.setTextColor(getContext().getResources().getColor(R.color.common_font_first_class));
            // Every entry except the last gets 10dp of bottom padding. With three suggestions, the
            // first two are padded.
            if (i != strings.size() - 1) {
                textView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 10));
            }

            textView.setText(str);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    fillRecommendAndHide(etInput, str, llRecommendView, v);
                }
            });
            llRecommendDoubtContent.addView(textView);
        }

    }

    private static void fillRecommendAndHide(EditText etInput, String str, LinearLayout llRecommendView, View v) {
        // Picking a suggestion replaces the whole input text.
        etInput.setText(str);
        llRecommendView.setVisibility(GONE);
    }

    public void onItemFocused(View view){
        // This records the view even when no listener is set.
        focusedView = view;
        if (view!=null&&focusListener!=null){
            focusListener.onFocusChanged(view,true);
        }
    }
    public void onItemBlurred(View view){
        // focusedView is cleared only if it still holds the view that was blurred.
        if (focusedView == view){
            focusedView = null;
        }
        if (view!=null&&focusListener!=null){
            focusListener.onFocusChanged(view,false);
        }
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;

    }

    public void setDoubts(List<String> doubts) {
        // A null or empty list leaves the current rows untouched. Otherwise all rows are replaced.
        if (doubts!=null&&doubts.size()!=0){
            doubtItems.clear();
            binding.llDoubts.removeAllViews();
            int k=0;
            for (String item : doubts) {
                addDoubtItem(k);
                k++;
                // The text goes into the row just added, which is the last entry in doubtItems.
                CaseViewWriteCaseDoubtItemBinding.bind(doubtItems.get(doubtItems.size()-1)).etDoubtfulQuestion.setText(item);
            };
        }
    }

    public void setOnFocusListener(OnViewFocusListener helper ){
        this.focusListener = helper;
    }

}
