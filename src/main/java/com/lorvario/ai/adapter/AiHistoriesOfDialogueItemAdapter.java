/*
 * Lists saved conversations, one row per AiHistoriesOfDialogue, in a linear layout with a 10dp gap
 * between rows. The first row can carry a header built from the current year. A select mode shows
 * a per-row selection icon that reflects each item's selected state. Taps on a row's content and
 * on its icon go through the base class's setOnItemClick. Switching selection mode rebinds every
 * row so the icons appear or disappear together.
 */
package com.lorvario.ai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.ai.AiHistoriesOfDialogue;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.vlayout.BaseBindingDelegateAdapter;
import com.common.base.view.base.vlayout.BaseBindingViewHolder;
import com.lorvario.ai.R;
import com.lorvario.ai.databinding.AiAdapterHistoriesOfDialogueListItemBinding;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;

import java.util.Calendar;
import java.util.List;

public class AiHistoriesOfDialogueItemAdapter extends BaseBindingDelegateAdapter<AiHistoriesOfDialogue, AiAdapterHistoriesOfDialogueListItemBinding> {

    /**
     * Starts off, so icons are hidden until setSelectMode(true) is called.
     */
    private boolean selectMode = false;
    /**
     * Fixed at construction. It decides only whether position 0 shows the year header.
     */
    private boolean showYearHeader;

    public AiHistoriesOfDialogueItemAdapter(Context context, List<AiHistoriesOfDialogue> datas, boolean withYear) {
        super(context, datas);
        this.showYearHeader = withYear;
    }

    /**
     * The year comes from a Calendar in the default time zone and is concatenated with "" to give
     * a plain digit string.
     */
    private String getCurrentYear() {
        return "" + Calendar.getInstance().get(Calendar.YEAR);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the row layout's resource id as its view type.
        return R.layout.ai_adapter_histories_of_dialogue_list_item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper(ScreenUtil.dpToPx(context, 10.0F));
    }

    @Override
    protected BaseBindingViewHolder<AiAdapterHistoriesOfDialogueListItemBinding> onCreateBindingViewHolder(
            LayoutInflater layoutInflater, ViewGroup parent) {
        return new ItemViewHolder(AiAdapterHistoriesOfDialogueListItemBinding.inflate(layoutInflater, parent, false));
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * notifyDataSetChanged rebinds all rows, because the icon visibility of each visible row
     * depends on this flag.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AiAdapterHistoriesOfDialogueListItemBinding binding = itemViewHolder.binding;
        // Returns before touching the row when the list is empty or the item is null, so such a
        // row keeps whatever it last showed.
        if (ListUtils.isEmpty(list) || list.get(position) == null) {
            return;
        }
        // The header is explicitly hidden on every other row, because recycled holders may have
        // shown it before.
        if (position == 0 && showYearHeader) {
            binding.tvTitle.setText(getCurrentYear() + "年以前");
            binding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        AiHistoriesOfDialogue item = list.get(position);
        // The icon image is updated even outside select mode, so it is already correct when the
        // mode is switched on.
        if (item.getSelected()) {
            binding.ivItemSelect.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ai_model_select, null));
        } else {
            binding.ivItemSelect.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ai_model_message_unselect, null));
        }
        if (selectMode) {
            binding.ivItemSelect.setVisibility(View.VISIBLE);
        } else {
            binding.ivItemSelect.setVisibility(View.GONE);
        }
        TextViewUtils.setText(binding.content, item.getConversationName());
        // Click handling is attached on every bind, so the position captured always matches the
        // item now shown.
        setOnItemClick(position, binding.llContent, binding.ivItemSelect);

    }

    static class ItemViewHolder extends BaseBindingViewHolder<AiAdapterHistoriesOfDialogueListItemBinding> {

        public ItemViewHolder(@NonNull AiAdapterHistoriesOfDialogueListItemBinding itemView) {
            super(itemView);
        }
    }
}
