/*
 * Binds each research project to an inflated item layout and sends clicks from the row, the sample
 * button and the portrait link to the one item click listener, along with the clicked view's id.
 * The type string, given at construction or later through setType, decides whether each row shows
 * the sample button or the join mark. setType does not notify the adapter, so rows change only
 * when they are next bound.
 */
package com.galdalix.expert.re.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.ReResearchListBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.lorvario.homedzj.databinding.ItemReResearchBinding;

import java.util.List;

/**
 * Research projects: picture, name, how many joined and the progress. A click reports the clicked
 * view's id (submit a sample, product portrait, or the row) and the row.
 */
public class ReResearchListAdapter extends BaseLoadMoreDelegateAdapter<ReResearchListBean> {
    /**
     * Compared only against "PARTICIPATE"; null or any other value gives the non-participated
     * layout.
     */
    private String type;

    public ReResearchListAdapter(Context context, List<ReResearchListBean> list, String type) {
        super(context, list);
        this.type = type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseBindingViewHolder<>(ItemReResearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ItemReResearchBinding binding = ((BaseBindingViewHolder<ItemReResearchBinding>) holder).binding;
        ReResearchListBean bean = list.get(position);
        binding.tvName.setText(bean.projectName);
        binding.tvJoinsValue.setText(String.valueOf(bean.joinNumber));
        binding.reProgressbar.setProgress(bean.progress);
        // Loads the picture into the row's image view on every bind, so a recycled row gets the
        // new project's image.
        ImageLoader.loadImageSafely(context, bean.projectImg, binding.img);
        // The participated tab shows the sample button, the others the join mark.
        boolean participated = "PARTICIPATE".equals(type);
        binding.reTvSubmitSample.setVisibility(participated ? View.VISIBLE : View.GONE);
        binding.ivJoin.setVisibility(participated ? View.GONE : View.VISIBLE);
        // One listener serves all three views, so the receiver tells them apart by id. The
        // position is read at click time from getAdapterPosition, which follows moved rows but is
        // -1 (NO_POSITION) for a row being removed.
        View.OnClickListener click = v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v.getId(), holder.getAdapterPosition());
            }
        };
        // A child with its own click listener consumes the tap, so clicking the sample or portrait
        // view does not also fire the row's listener.
        binding.getRoot().setOnClickListener(click);
        binding.reTvSubmitSample.setOnClickListener(click);
        binding.toProductPortrait.setOnClickListener(click);
    }
}
