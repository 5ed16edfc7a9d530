/*
 * Shows assist-diagnosis diseases as tappable cards in a RecyclerView. Each card shows the item's
 * recommendDiseaseName, and its background follows the model's isSelected flag. A tap only reports
 * the position to the DiseaseSelectionListener. The adapter never changes isSelected itself, so
 * the listener's owner must update the flags and notify the adapter before a new highlight
 * appears. Call setListener before cards can be tapped, because the click handler calls the
 * listener directly.
 */
package com.galdalix.expert.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.medicalScience.MedBrainAssistDiagnoseModel;
import com.common.base.util.TextViewUtil;
import com.galdalix.expert.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MedBrainDiseaseAdapter extends RecyclerView.Adapter<MedBrainDiseaseAdapter.DiseaseViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list and keeps that reference, so
     * the caller's later edits show up once the adapter is notified.
     */
    private List<MedBrainAssistDiagnoseModel> diseases = new ArrayList<>();
    private DiseaseSelectionListener listener;

    public MedBrainDiseaseAdapter(List<MedBrainAssistDiagnoseModel> diseases) {
        this.diseases = diseases;
    }

    @NonNull
    @Override
    public DiseaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_md_assist_disease, parent, false);
        return new DiseaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiseaseViewHolder holder, int position) {
        MedBrainAssistDiagnoseModel disease = diseases.get(position);
        // A card in a single-item list is widened to MATCH_PARENT on both layouts so that it fills
        // the row. Lists of two or more items keep the layout's own widths.
        if (diseases.size() == 1) {
            holder.parentLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.contentLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        TextViewUtil.setText(holder.titleView, disease.recommendDiseaseName);

        // A selected item gets the main-colour top-rounded background, and any other item gets the
        // a2e5e4 variant.
        if (disease.isSelected) {
            holder.contentLayout.setBackgroundResource(R.drawable.common_bg_8dp_top_radius_main);
        } else {
            holder.contentLayout.setBackgroundResource(R.drawable.common_bg_8dp_top_radius_a2e5e4);
        }
        // 处理点击事件
        holder.contentLayout.setOnClickListener(v -> notifyItemSelected(position, v));
    }

    /**
     * Passes the position captured when the row was bound, not a position looked up at tap time.
     */
    private void notifyItemSelected(int position, View v) {
        listener.onDiseaseSelected(position);
    }

    public void setListener(DiseaseSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return diseases.size();
    }

    /**
     * Caches the card's views by ID once per holder, so binding does no view lookups.
     */
    static class DiseaseViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        LinearLayout parentLayout;
        TextView titleView, tagView;

        public DiseaseViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.lly_content);
            titleView = itemView.findViewById(R.id.tv_title);
            parentLayout = itemView.findViewById(R.id.lly_content_father);
            tagView = itemView.findViewById(R.id.tagDisease);
        }
    }

    // Listener for disease selection
    public interface DiseaseSelectionListener {
        /**
         * Receives the adapter position of the tapped card.
         */
        void onDiseaseSelected(int position);
    }
}
