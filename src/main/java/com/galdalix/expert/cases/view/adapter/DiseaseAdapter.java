/*
 * Shows disease names one per row. Beans with isCustomerDisease set are rendered through a format
 * resource with part of the text coloured, and other beans show the plain name. The nested holder
 * is also used by CaseDiseaseSearchAdapter, which inflates the same layout.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.medicalScience.Disease;
import com.common.base.util.TextSpanHelper;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

public class DiseaseAdapter extends BaseRecyclerViewAdapter<Disease> {
    public DiseaseAdapter(Context context, @NonNull List<Disease> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_disease_name;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new DiseaseViewHolder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        DiseaseViewHolder diseaseViewHolder=(DiseaseViewHolder)holder;
        // A position past the end of the list skips the text, but the row still gets click wiring
        // below.
        if (list.size() > position) {
            Disease disease = list.get(position);
            if(disease.isCustomerDisease) {
                // A null name is replaced on the bean itself, so the format call and the length
                // read below never see null.
                if (disease.name == null) {
                    disease.name = "";
                }
                String diseaseName = String.format(context.getString(R.string.case_sikll_disease_add_customer_disease), disease.name);
                // Colours from index 2 up to the name's length plus 4 in the formatted string; a
                // three-character name gives the range 2 to 7. These offsets are fixed, so they
                // depend on where the format resource places the name.
                diseaseViewHolder.nameText.setText(TextSpanHelper.mainColorRange(context, diseaseName, 2, disease.name.length() + 4));
            } else {
                diseaseViewHolder.nameText.setText(disease.name);
            }
        }
        setOnItemClick(position,diseaseViewHolder.itemView);
    }

    /**
     * Holds the single name view; CaseDiseaseSearchAdapter creates and casts to this class too.
     */
    static   class DiseaseViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        DiseaseViewHolder(View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.tv_name);
        }
    }
}
