/*
 * Shows a list of herbal plan entries as editable rows, each with a name label, a quantity field,
 * a position field and a delete button, and writes what the user types back into the bound entry.
 * Each bind first detaches the watchers the recycled holder still carries, then sets the field
 * text, then attaches new watchers that capture the current entry. Because of that order, filling
 * the fields never triggers a write, and typing updates only the entry shown in that row. The last
 * row shows one state view, and every other row shows the other.
 */
package com.galdalix.expert.cases.view.adapter.casetag;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.PlansBean;
import com.common.base.util.StringUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galdalix.expert.cases.R;

import java.util.List;

public class AddMedicineAdapterV2 extends BaseRecyclerViewAdapter<PlansBean.TcmPlansBean> {
    public AddMedicineAdapterV2(Context mContext, @NonNull List<PlansBean.TcmPlansBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_ch_medicine;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new MedicineViewHolder(view);
    }

    /**
     * Returns the adapter's list field, which the text watchers update in place as the user types,
     * so callers read the edited values from it.
     */
    public List<PlansBean.TcmPlansBean> getTcmPlans() {
        return list;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder mHolder, final int position) {
        final MedicineViewHolder holder = (MedicineViewHolder) mHolder;

        final PlansBean.TcmPlansBean plansBean = list.get(position);
        // A recycled holder still has watchers bound to the entry it showed before. If they stayed
        // attached, the setText calls below would fire them and copy this row's values into that
        // other entry.
        if (holder.quantityWatcher != null) {
            holder.quantityEdit.removeTextChangedListener(holder.quantityWatcher);
        }
        if (holder.positionWatcher != null) {
            holder.positionEdit.removeTextChangedListener(holder.positionWatcher);
        }
        TextViewUtils.setText(holder.medicineNameView, plansBean.getTcmName());
        TextViewUtils.setText(holder.quantityEdit, plansBean.getTcmQuantity());
        TextViewUtils.setText(holder.positionEdit, plansBean.getPositionName());
        // Hands the delete button and this row's position to the base adapter's item-click wiring.
        setOnItemClick(position, holder.deleteButton);

        // The watcher captures the entry bound now, so later edits in this row change only that
        // entry and no entry from a later bind.
        holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty input is stored trimmed and clears the unit, so typing " 10 " stores
                // "10" with an empty unit. Empty input stores an empty quantity and leaves the
                // unit as it was.
                if (!StringUtils.isEmpty(s.toString())) {
                    plansBean.setTcmQuantity(holder.quantityEdit.getText().toString().trim());
                    plansBean.setTcmQuantityUnit("");
                } else {
                    plansBean.setTcmQuantity("");
                }
            }
        };
        holder.quantityEdit.addTextChangedListener(holder.quantityWatcher);
        holder.positionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position name follows the same rule: it is trimmed when not empty and set to
                // an empty string otherwise.
                if (!StringUtils.isEmpty(s.toString())) {
                    plansBean.setPositionName(holder.positionEdit.getText().toString().trim());
                } else {
                    plansBean.setPositionName("");
                }
            }
        };
        holder.positionEdit.addTextChangedListener(holder.positionWatcher);

        // Only the final row swaps the two state views. With three entries, position 2 shows
        // trueStateView, and positions 0 and 1 show falseStateView.
        if (position == list.size() - 1) {
            holder.falseStateView.setVisibility(View.GONE);
            holder.trueStateView.setVisibility(View.VISIBLE);
        } else {
            holder.falseStateView.setVisibility(View.VISIBLE);
            holder.trueStateView.setVisibility(View.GONE);
        }
    }

    /**
     * Besides the row's views, the holder keeps the two watchers it last attached, so the next
     * bind can remove them before reusing the fields.
     */
    static class MedicineViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        TextView medicineNameView;
        EditText quantityEdit;
        EditText positionEdit;
        View falseStateView;
        View trueStateView;
        TextWatcher quantityWatcher;
        TextWatcher positionWatcher;

        MedicineViewHolder(View view) {
            super(view);
            deleteButton = (ImageView) view.findViewById(R.id.iv_del_medicinal);
            medicineNameView = (TextView) view.findViewById(R.id.tv_medicine_name);
            quantityEdit = (EditText) view.findViewById(R.id.et_medicine_mount);
            positionEdit = (EditText) view.findViewById(R.id.et_medicine_production);
            falseStateView = view.findViewById(R.id.v_false);
            trueStateView = view.findViewById(R.id.v_true);
        }
    }
}
