/*
 * Builds the past-history section of a case as a vertical list of rows, one for each named entry
 * in four lists: infectious diseases, surgical traumas, allergens and other histories, added in
 * that order. bindData hides the whole item when all four lists are empty. Otherwise it fills the
 * container through addHistoryViews, but only while the container has no children, so rows are
 * built once per holder and kept on later binds. Each row uses the same item layout and shows a
 * category icon (none for other histories), the name, an optional remark and an optional onset
 * period.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.PastMedicalHistoryBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

import java.util.List;

public class PastHistoryNoClinicalHolder extends BaseViewHolder<CaseDetail> {

    public PastHistoryNoClinicalHolder(Context context, ViewGroup root) {
        super(R.layout.case_item_past_clinical_history, root, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // The history part is read without a null check, so every case bound here must carry a
        // pastMedicalHistoryPart.
        LinearLayout container = (LinearLayout) getView(R.id.past_history_container_ll);
        PastMedicalHistoryBean bean = data.pastMedicalHistoryPart;
        List<PastMedicalHistoryBean.PastmedicalHistoryDetail> allergens = bean.allergens;
        List<PastMedicalHistoryBean.PastmedicalHistoryDetail> infectiousDiseases = bean.infectiousDiseases;
        List<PastMedicalHistoryBean.PastmedicalHistoryDetail> otherMedicalHistories = bean.otherMedicalHistories;
        // operationHistories is only a local name for the surgicalTraumas list.
        List<PastMedicalHistoryBean.PastmedicalHistoryDetail> operationHistories = bean.surgicalTraumas;
        // A list counts as present even if all of its names are empty. In that case the item is
        // shown, but addHistoryViews adds no rows.
        if (ListUtils.isEmpty(allergens) && ListUtils.isEmpty(infectiousDiseases)
                && ListUtils.isEmpty(otherMedicalHistories) && ListUtils.isEmpty(operationHistories)) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            // Rows are appended and never cleared, so this guard keeps a second bind from adding
            // the same rows again.
            if (container.getChildCount() == 0) {
                addHistoryViews(data.pastMedicalHistoryPart, container);
            }
        }
    }

    /**
     * Appends rows to the container for each list in turn and never removes any, so calling it on
     * a container that already has rows adds a second set. Entries with empty names are skipped in
     * every list.
     */
    public void addHistoryViews(PastMedicalHistoryBean bean, LinearLayout container) {
        // Infectious diseases come first and use the infectious-disease icon.
        if (!ListUtils.isEmpty(bean.infectiousDiseases)) {
            for (int i = 0; i < bean.infectiousDiseases.size(); i++) {
                // A nameless entry produces no row, so a list with only nameless entries adds
                // nothing.
                if (StringUtils.isEmpty(bean.infectiousDiseases.get(i).name)) {
                    continue;
                }
                // Inflated without a parent, so the root's layout attributes are not applied as
                // params. addView below attaches the row to the container.
                View itemView = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                ImageView img = itemView.findViewById(R.id.iv_past_history);
                TextView title = itemView.findViewById(R.id.tv_title_past_disease);
                TextView time = itemView.findViewById(R.id.tv_disease_time);
                TextView detail = itemView.findViewById(R.id.tv_disease_describe);
                Drawable drawable = context.getResources().getDrawable(R.drawable.common_infectious_disease_icon);
                img.setImageDrawable(drawable);
                if (!StringUtils.isEmpty(bean.infectiousDiseases.get(i).name)) {
                    TextViewUtils.setText(title, bean.infectiousDiseases.get(i).name);
                } else {
                    TextViewUtils.setText(title, "");
                }
                // Each freshly inflated row sets the remark line explicitly: shown with the text
                // when the remark is non-empty, GONE otherwise.
                if (!StringUtils.isEmpty(bean.infectiousDiseases.get(i).remark)) {
                    TextViewUtils.setText(detail, bean.infectiousDiseases.get(i).remark);
                    detail.setVisibility(View.VISIBLE);
                } else {
                    detail.setVisibility(View.GONE);
                }
                // The time line also needs a non-empty periodUnit. Its text is formatPeriod of the
                // period followed directly by the unit, placed into the case_get_disease_time
                // format.
                if (!StringUtils.isEmpty(String.valueOf(bean.infectiousDiseases.get(i).period)) && !StringUtils.isEmpty(bean.infectiousDiseases.get(i).periodUnit)) {
                    TextViewUtils.setText(time, String.format(context.getString(R.string.case_get_disease_time),
                            StringUtils.formatPeriod(bean.infectiousDiseases.get(i).period) + bean.infectiousDiseases.get(i).periodUnit));
                    time.setVisibility(View.VISIBLE);
                } else {
                    time.setVisibility(View.GONE);
                }
                // Rows are added in list order, so the container follows the order of the source
                // list.
                container.addView(itemView);
            }
        }

        // Surgical traumas come second and use the operation-history icon. Apart from the icon,
        // the row setup matches the infectious-disease loop.
        if (!ListUtils.isEmpty(bean.surgicalTraumas)) {
            for (int i = 0; i < bean.surgicalTraumas.size(); i++) {
                if (StringUtils.isEmpty(bean.surgicalTraumas.get(i).name)) {
                    continue;
                }
                View itemView = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                ImageView img = itemView.findViewById(R.id.iv_past_history);
                TextView title = itemView.findViewById(R.id.tv_title_past_disease);
                TextView time = itemView.findViewById(R.id.tv_disease_time);
                TextView detail = itemView.findViewById(R.id.tv_disease_describe);
                Drawable drawable = context.getResources().getDrawable(R.drawable.common_operation_hurt_history);
                img.setImageDrawable(drawable);
                if (!StringUtils.isEmpty(bean.surgicalTraumas.get(i).name)) {
                    TextViewUtils.setText(title, bean.surgicalTraumas.get(i).name);
                } else {
                    TextViewUtils.setText(title, "");
                }
                if (!StringUtils.isEmpty(bean.surgicalTraumas.get(i).remark)) {
                    TextViewUtils.setText(detail, bean.surgicalTraumas.get(i).remark);
                    detail.setVisibility(View.VISIBLE);
                } else {
                    detail.setVisibility(View.GONE);
                }
                // Same period rule as the infectious-disease rows: the time line shows only
                // together with a non-empty unit.
                if (!StringUtils.isEmpty(String.valueOf(bean.surgicalTraumas.get(i).period)) && !StringUtils.isEmpty(bean.surgicalTraumas.get(i).periodUnit)) {
                    TextViewUtils.setText(time, String.format(context.getString(R.string.case_get_disease_time), StringUtils.formatPeriod(bean.surgicalTraumas.get(i).period) + bean.surgicalTraumas.get(i).periodUnit));
                    time.setVisibility(View.VISIBLE);
                } else {
                    time.setVisibility(View.GONE);
                }
                container.addView(itemView);
            }
        }

        // Allergens come third, with the allergen icon and the same row setup, so their rows land
        // after all surgical rows.
        if (!ListUtils.isEmpty(bean.allergens)) {
            for (int i = 0; i < bean.allergens.size(); i++) {
                if (StringUtils.isEmpty(bean.allergens.get(i).name)) {
                    continue;
                }
                View itemView = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                ImageView img = itemView.findViewById(R.id.iv_past_history);
                TextView title = itemView.findViewById(R.id.tv_title_past_disease);
                TextView time = itemView.findViewById(R.id.tv_disease_time);
                TextView detail = itemView.findViewById(R.id.tv_disease_describe);
                Drawable drawable = context.getResources().getDrawable(R.drawable.common_allergens_icon);
                img.setImageDrawable(drawable);
                if (!StringUtils.isEmpty(bean.allergens.get(i).name)) {
                    TextViewUtils.setText(title, bean.allergens.get(i).name);
                } else {
                    TextViewUtils.setText(title, "");
                }
                if (!StringUtils.isEmpty(bean.allergens.get(i).remark)) {
                    TextViewUtils.setText(detail, bean.allergens.get(i).remark);
                    detail.setVisibility(View.VISIBLE);
                } else {
                    detail.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(String.valueOf(bean.allergens.get(i).period)) && !StringUtils.isEmpty(bean.allergens.get(i).periodUnit)) {
                    TextViewUtils.setText(time, String.format(context.getString(R.string.case_get_disease_time),
                            StringUtils.formatPeriod(bean.allergens.get(i).period) + bean.allergens.get(i).periodUnit));
                    time.setVisibility(View.VISIBLE);
                } else {
                    time.setVisibility(View.GONE);
                }
                container.addView(itemView);
            }
        }

        // Other histories come last. They reuse the row layout but hide the icon instead of
        // setting one.
        if (!ListUtils.isEmpty(bean.otherMedicalHistories)) {
            for (int i = 0; i < bean.otherMedicalHistories.size(); i++) {
                if (StringUtils.isEmpty(bean.otherMedicalHistories.get(i).name)) {
                    continue;
                }
                View itemView = LayoutInflater.from(context).inflate(R.layout.case_past_disease_item_view, null);
                ImageView img = itemView.findViewById(R.id.iv_past_history);
                TextView title = itemView.findViewById(R.id.tv_title_past_disease);
                TextView time = itemView.findViewById(R.id.tv_disease_time);
                TextView detail = itemView.findViewById(R.id.tv_disease_describe);
                // GONE rather than INVISIBLE, so the icon takes no space in the row.
                img.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(bean.otherMedicalHistories.get(i).name)) {
                    TextViewUtils.setText(title, bean.otherMedicalHistories.get(i).name);
                } else {
                    TextViewUtils.setText(title, "");
                }
                if (!StringUtils.isEmpty(bean.otherMedicalHistories.get(i).remark)) {
                    TextViewUtils.setText(detail, bean.otherMedicalHistories.get(i).remark);
                    detail.setVisibility(View.VISIBLE);
                } else {
                    detail.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(String.valueOf(bean.otherMedicalHistories.get(i).period)) && !StringUtils.isEmpty(bean.otherMedicalHistories.get(i).periodUnit)) {
                    TextViewUtils.setText(time, String.format(context.getString(R.string.case_get_disease_time),
                            StringUtils.formatPeriod(bean.otherMedicalHistories.get(i).period) + bean.otherMedicalHistories.get(i).periodUnit));
                    time.setVisibility(View.VISIBLE);
                } else {
                    time.setVisibility(View.GONE);
                }
                container.addView(itemView);
            }
        }
    }
}
