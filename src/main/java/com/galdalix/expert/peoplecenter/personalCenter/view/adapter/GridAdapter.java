/*
 * Fills a RecyclerView grid with one cell per DoctorShareBoardDataBean. Each cell binds one bean's
 * value and title and always hides the cell's icon.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdalix.expert.peoplecenter.personalCenter.model.DoctorShareBoardDataBean;
import com.lorvario.homedzj.databinding.HomeDzjItemDoctorDataBoardItemBinding;

import java.util.List;

/**
 * Grid of data board tiles on the doctor card, each showing its count over its caption.
 */
public class GridAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<HomeDzjItemDoctorDataBoardItemBinding>> {
    /**
     * The caller's list is stored as given. Later changes to it show up only after the caller
     * notifies the adapter.
     */
    private final List<DoctorShareBoardDataBean> list;

    public GridAdapter(List<DoctorShareBoardDataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<HomeDzjItemDoctorDataBoardItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty braces create an anonymous subclass of BaseBindingViewHolder that wraps the
        // freshly inflated cell binding.
        return new BaseBindingViewHolder<HomeDzjItemDoctorDataBoardItemBinding>(HomeDzjItemDoctorDataBoardItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<HomeDzjItemDoctorDataBoardItemBinding> holder, int position) {
        DoctorShareBoardDataBean item = list.get(position);
        // The icon is hidden on every bind, not just once, so no cell ever shows it.
        holder.binding.ivIcon.setVisibility(View.GONE);
        holder.binding.tvContent.setText(item.value);
        holder.binding.tvTitle.setText(item.title);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells. Example: three beans give three cells, and position 1
        // shows list.get(1).value.
        return list == null ? 0 : list.size();
    }
}
