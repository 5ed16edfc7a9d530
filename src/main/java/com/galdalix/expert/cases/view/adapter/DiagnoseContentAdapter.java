/*
 * Lists diagnosis entries (OriginalPointBean), each with its owner's head image, name, hospital
 * and tags, plus content, creation time and reference count. The selectedId given at construction
 * marks one entry: that row shows the use icon and hides the apply button, and every other row
 * shows the apply button. Only the apply button is registered for clicks, with the item's
 * position, through the base adapter's setOnItemClick.
 */
package com.galdalix.expert.cases.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.cases.OriginalPointBean;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtil;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DateUtil;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.R2;

import java.util.List;

public class DiagnoseContentAdapter extends BaseRecyclerViewAdapter {
    /**
     * This is fixed at construction. A value of 0 matches no row, so every row then shows the
     * apply button.
     */
    private int selectedId;

    public DiagnoseContentAdapter(Context context, @NonNull List<OriginalPointBean> list, int selectedId) {
        super(context, list);
        this.selectedId = selectedId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.case_item_diagnose_content;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder myHolder, int position) {
        ViewHolder holder = (ViewHolder) myHolder;
        // The base adapter is used as a raw type, so items are cast here. Every list element must
        // be an OriginalPointBean, and position must lie inside the list, because no bounds check
        // is made.
        OriginalPointBean bean = (OriginalPointBean) list.get(position);
        if(bean.getOwnerInfo()!=null){
            ImageLoader.display(context,bean.getOwnerInfo().getHeadImg(),holder.ivDoctor);
            TextViewUtil.setText(holder.tvName,bean.getOwnerInfo().getName());
            TextViewUtil.setText(holder.tvHospital,bean.getOwnerInfo().getHospitalName());
            TextViewUtil.setTags(context,holder.tvType,bean.getOwnerInfo().getTags());
        } else {
            // When the owner is missing, all four owner views are emptied so a recycled row does
            // not keep the previous doctor's details.
            holder.ivDoctor.setImageDrawable(null);
            holder.tvName.setText("");
            holder.tvHospital.setText("");
            holder.tvType.setText("");
        }
        TextViewUtil.setText(holder.tvContent,bean.getDiagnoseContent());
        TextViewUtil.setText(holder.tvCreateTime, DateUtil.formatDate(bean.getCreatedTime(), DateUtil.DEFAULT_PATTERN));
        TextViewUtil.setText(holder.tvRelationCount,bean.getReferenceCount());
        // Recycled holders must be reset for items that are not the selected one
        if(selectedId!=0 && selectedId==bean.getId()){
            // For example, with selectedId 42, the bean with id 42 gets the icon and hides apply,
            // while the bean with id 7 takes the else branch.
            holder.ivUse.setVisibility(View.VISIBLE);
            holder.tvApply.setVisibility(View.GONE);
        } else {
            holder.ivUse.setVisibility(View.GONE);
            holder.tvApply.setVisibility(View.VISIBLE);
        }
        // The row itself is not registered here, only the apply button.
        setOnItemClick(position,new View[]{holder.tvApply});
    }
    /**
     * The fields are bound by ButterKnife from R2 ids, which must name the same views as the R ids
     * in the binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_doctor)
        ImageView ivDoctor;
        @BindView(R2.id.iv_use)
        ImageView ivUse;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_type)
        TextView tvType;
        @BindView(R2.id.ll_title)
        LinearLayout llTitle;
        @BindView(R2.id.tv_hospital)
        TextView tvHospital;
        @BindView(R2.id.v_line)
        View vLine;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R2.id.tv_relation_count)
        TextView tvRelationCount;
        @BindView(R2.id.tv_apply)
        TextView tvApply;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
