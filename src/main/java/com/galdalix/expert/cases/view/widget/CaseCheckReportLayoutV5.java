/*
 * Renders a case's examination report as one header text line above a vertical list of examination
 * parts. Either bind method feeds it: bindDetail fills the header from a case's assistant
 * examination items, and bindAbnormal fills it from a list of abnormal standard entries. Each bind
 * then installs a new ReportAdapter over the auxiliary parts, with a flag for abnormal mode. The
 * adapter uses the same formatting helpers as the header to build each row's name line, and the
 * flag decides whether abnormal entries or inspection entries are shown. The views are looked up
 * once at construction, so a bind call can follow right away.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.I18nData;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.AuxiliaryExaminationPart;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;

import java.util.List;

public class CaseCheckReportLayoutV5 extends LinearLayout {
    /**
     * Holds the header text view and the list, found in the inflated layout; it is set once in
     * initViews, before any bind call.
     */
    private CheckReportViews views;
    /**
     * Each bind call replaces the adapter instead of updating it, so the previous rows are
     * dropped.
     */
    private ReportAdapter adapter;

    public CaseCheckReportLayoutV5(Context context) {
        this(context, null);
    }

    public CaseCheckReportLayoutV5(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so inflation happens exactly once per instance, whichever
     * constructor the framework uses.
     */
    public CaseCheckReportLayoutV5(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly under this
        // LinearLayout; the returned view is this layout itself, which CheckReportViews then
        // searches.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_layout_case_check_report_v5, this);
        views = new CheckReportViews(view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Only the layout manager is set here; the adapter comes later from a bind method, and
        // until then the list shows nothing.
        views.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    /**
     * Header visibility follows detail.isEmpty(). The list is rebuilt from
     * auxiliaryExaminationPart either way, with abnormal mode off, so rows show inspection
     * results.
     */
    public void bindDetail(CaseDetail detail) {
        if (detail.isEmpty()) {
            views.physicalCheckView.setVisibility(View.GONE);
        } else {
            views.physicalCheckView.setVisibility(View.VISIBLE);
            TextViewUtils.setText(views.physicalCheckView, formatAssistantItems(detail.assistantExaminationPart));
        }
        adapter = new ReportAdapter(detail.auxiliaryExaminationPart, false);
        views.recyclerView.setAdapter(adapter);
    }

    /**
     * Header visibility follows only abnormalStandardList, and an empty list hides the header. The
     * items go to a new adapter in abnormal mode, so rows show each part's own abnormal standards.
     */
    public void bindAbnormal(List<AbnormalStandardBean> abnormalStandardList, List<AuxiliaryExaminationPart> items) {
        if (ListUtils.isEmpty(abnormalStandardList)) {
            views.physicalCheckView.setVisibility(View.GONE);
        } else {
            views.physicalCheckView.setVisibility(View.VISIBLE);
            TextViewUtils.setText(views.physicalCheckView, formatAbnormal(abnormalStandardList));
        }
        adapter = new ReportAdapter(items, true);
        views.recyclerView.setAdapter(adapter);
    }

    /**
     * Builds one sentence per entry in the form "name：value" plus the unit, each closed by "。".
     * For example, entries (height, 170, cm) and (smoker, single-select value Y whose matching
     * option label is Yes) give "height：170cm。smoker：Yes。".
     */
    private String formatAbnormal(List<AbnormalStandardBean> abnormalStandardList) {
        StringBuilder sb = new StringBuilder();
        for (AbnormalStandardBean std : abnormalStandardList) {
            // Single-select values are shown by the label of the matching option, if any
            if (std.getUiMetaData() != null && "SINGLE_SELECT".equalsIgnoreCase(std.getUiMetaData().widget)) {
                // The name goes first. If no option value matches, ignoring case, the entry shows
                // only the name, with no colon or value, followed by any unit.
                sb.append(std.name);
                for (AbnormalStandardBean.ConstraintValueItemsBean item : std.constraintValueItems) {
                    if (std.value.equalsIgnoreCase(item.getValue())) {
                        sb.append("：");
                        sb.append(item.getLabel());
                        break;
                    }
                }
            } else {
                sb.append(std.name);
                sb.append("：");
                sb.append(std.value);
            }
            // The unit follows the value directly, with no space between them.
            if (std.unit != null && !TextUtils.isEmpty(std.unit)) {
                sb.append(std.unit);
            }
            sb.append("。");
        }
        return sb.toString();
    }

    /**
     * Walks otherItems in order and looks up each key in inspectionItemsState to get the display
     * name, widget type, options and unit. The output has the same "name：value unit。" shape as
     * formatAbnormal.
     */
    private Object formatAssistantItems(AssistantExamination assistantExamination) {
        StringBuilder sb = new StringBuilder();
        for (AssistantExamination.ItemsBean item : assistantExamination.otherItems) {
            InspectionTable.Element element = assistantExamination.inspectionItemsState.get(item.key);
            // Single-select values are shown by the name of the matching option, if any
            if (element.uiMetaData != null && "SINGLE_SELECT".equalsIgnoreCase(element.uiMetaData.widget)) {
                sb.append(element.name);
                // Options are matched on their code, ignoring case, and shown by their name.
                for (I18nData constraintCode : element.constraintValueItems) {
                    if (item.value.equalsIgnoreCase(constraintCode.getCode())) {
                        sb.append("：");
                        sb.append(constraintCode.getName());
                        break;
                    }
                }
            } else {
                sb.append(element.name);
                sb.append("：");
                sb.append(item.value);
            }

            // The unit text comes from the unit object's name and is skipped when that name is
            // empty.
            if (element.unit != null && !TextUtils.isEmpty(element.unit.getName())) {
                sb.append(element.unit.getName());
            }
            sb.append("。");
        }
        return sb.toString();
    }

    /**
     * Follows the same scheme as formatAssistantItems, but over one part's inspection entries,
     * keyed by targetCode and using detail as the value. The adapter calls it once per row.
     */
    private String formatInspection(AuxiliaryExaminationPart auxiliaryExamination) {
        StringBuilder sb = new StringBuilder();
        for (AuxiliaryExaminationPart.AuxiliaryExaminationPartInnerBean inspection : auxiliaryExamination.inspection) {
            InspectionTable.Element element = auxiliaryExamination.inspectionItemsState.get(inspection.targetCode);
            // Single-select values are shown by the name of the matching option, if any
            if (element.uiMetaData != null && "SINGLE_SELECT".equalsIgnoreCase(element.uiMetaData.widget)) {
                sb.append(element.name);
                for (I18nData constraintCode : element.constraintValueItems) {
                    if (inspection.detail.equalsIgnoreCase(constraintCode.getCode())) {
                        sb.append("：");
                        sb.append(constraintCode.getName());
                        break;
                    }
                }
            } else {
                sb.append(element.name);
                sb.append("：");
                sb.append(inspection.detail);
            }
            if (element.unit != null && !TextUtils.isEmpty(element.unit.getName())) {
                sb.append(element.unit.getName());
            }
            sb.append("。");
        }
        return sb.toString();
    }

    /**
     * Caches the two view lookups by id so the bind methods don't repeat findViewById.
     */
    static class CheckReportViews {
        TextView physicalCheckView;

        RecyclerView recyclerView;

        CheckReportViews(View root) {
            physicalCheckView = root.findViewById(R.id.tv_physical_check);
            recyclerView = root.findViewById(R.id.recyclerView);
        }
    }

    /**
     * The class is inner, not static, so rows can call the enclosing view's formatting helpers.
     */
    class ReportAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private List<AuxiliaryExaminationPart> items;
        private boolean abnormalMode;

        public ReportAdapter(List<AuxiliaryExaminationPart> items, boolean abnormalMode) {
            this.items = items;
            this.abnormalMode = abnormalMode;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            AuxiliaryExaminationPart item = items.get(position);
            // An empty part hides both the tip and the name line, but its description and images
            // are still bound below.
            if (item.isEmpty()) {
                holder.tipView.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.GONE);
            } else {
                holder.tipView.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.VISIBLE);
                // In abnormal mode only abnormalStandardList feeds the name line and inspection is
                // ignored; otherwise only inspection is used. Both are checked for emptiness
                // first, so an empty list leaves the name text blank.
                holder.nameView.setText("");
                if (!ListUtils.isEmpty(item.abnormalStandardList) && abnormalMode) {
                    TextViewUtils.setText(holder.nameView, formatAbnormal(item.abnormalStandardList));
                }
                if (!ListUtils.isEmpty(item.inspection) && !abnormalMode) {
                    TextViewUtils.setText(holder.nameView, formatInspection(item));
                }
            }
            // The description is set on every row, whether the part is empty or not.
            TextViewUtils.setText(holder.descriptionView, item.desc);
            // The image views appear only when the part has image URLs. The image limit is set to
            // the list size before the images are set, so all of them fit.
            if (ListUtils.isEmpty(item.imgUrlList)) {
                holder.imageTextView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageTextView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageLimit(item.imgUrlList.size());
                holder.imageView.setImages(item.imgUrlList, true);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.case_layout_case_check_report_v5_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // When ListUtils reports the list empty, the count is zero and items is never indexed.
            return ListUtils.isEmpty(items) ? 0 : items.size();
        }


    }

    /**
     * Holds one row's views. Holders are recycled, so onBindViewHolder sets every view's
     * visibility in both branches rather than relying on earlier state.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tipView;
        TextView imageTextView;
        TextView nameView;
        TextView descriptionView;

        CaseSelectImageView imageView;

        ItemViewHolder(View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.tv_abnormal_tip);
            imageTextView = itemView.findViewById(R.id.tv_abnormal_image);
            nameView = itemView.findViewById(R.id.tv_abnormal_name);
            imageView = itemView.findViewById(R.id.item_rv);
            descriptionView = itemView.findViewById(R.id.iv_abnormal_description);
        }
    }
}
