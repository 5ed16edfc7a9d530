/*
 * Shows an editable description row for each selected tag in a shared list, letting the user type
 * a detail and remove the tag. getItemSize counts the selected tags and rebuilds
 * selectedPositions, mapping each row to its index in the full list; onBindView reads that map and
 * skips rows it does not cover. Typed text is written back into the tag's detail, and the remove
 * icon reports the tag's full-list index.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.OneListenerEditText;
import com.galbetra.android.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseTagDescribeAdapter extends BaseRecyclerViewAdapter<CaseTag> {
    /**
     * Row position to full-list index for selected tags only; rebuilt by each getItemSize call.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * "TCM" selects a different detail hint; any other value uses the standard hint.
     */
    private String mode;

    public CaseTagDescribeAdapter(Context context, @NonNull List<CaseTag> tagList, String mode) {
        super(context, tagList);
        this.mode = mode;
    }

    @Override
    public int getItemSize() {
        // Example: isSelected flags [true, false, true] give a count of 2 and selectedPositions
        // [0, 2], so row 1 shows list item 2.
        int count = 0;
        selectedPositions.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected) {
                count = count + 1;
                selectedPositions.add(i);
            }
        }
        return count;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_case_tag_describe;
    }


    @Override
    protected  @NonNull RecyclerView.ViewHolder getViewHolder(View v) {
        return new DescribeViewHolder(v);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, final int position) {
        if(selectedPositions.size() <= position) {
            return;
        }
        final int tagIndex = selectedPositions.get(position);
        if(list.size() <= tagIndex) {
            return;
        }
        DescribeViewHolder realHolder = (DescribeViewHolder) holder;
        final CaseTag tag = list.get(tagIndex);
        TextViewUtils.setText(realHolder.tagText, tag.value);

        if("TCM".equals(mode)) {
            realHolder.describeEdit.setHint(R.string.avable_detail_hint);
        } else {
            realHolder.describeEdit.setHint(R.string.detailHint);
        }
        TextViewUtils.setText(realHolder.describeEdit, tag.detail);
        // Stores the row position so the watcher can tell whether the holder still belongs to its
        // row.
        realHolder.describeEdit.setTag(position);
        realHolder.describeEdit.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.debug("tag: " + realHolder.describeEdit.getTag() + "  position: " + position+"  focus: " + realHolder.describeEdit.hasFocus());
                // Writes only when the edit still carries this row's position and has focus; an
                // empty field stores null rather than an empty string.
                if (((Integer) realHolder.describeEdit.getTag() == position) && (realHolder.describeEdit.hasFocus())) {
                    if(list.size() <= tagIndex) {
                        return;
                    }
                    LogUtils.debug("change list ———— success");
                    list.get(tagIndex).detail = TextUtils.isEmpty(editable.toString()) ? null : editable.toString();
                }
            }
        });

        // The last row hides its divider; with 3 selected tags only row 2 has none.
        if (position == selectedPositions.size() - 1) {
            realHolder.divider.setVisibility(View.GONE);
        } else {
            realHolder.divider.setVisibility(View.VISIBLE);
        }
        // Reports tagIndex, the full-list position, not the row position; listeners index their
        // own list with it.
        setOnItemClick(tagIndex, realHolder.removeIcon);
    }

    class DescribeViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;
        ImageView removeIcon;
        OneListenerEditText describeEdit;
        View divider;


        DescribeViewHolder(View itemView) {
            super(itemView);
            tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            removeIcon = (ImageView) itemView.findViewById(R.id.iv_remove);
            describeEdit = (OneListenerEditText) itemView.findViewById(R.id.et_describe);
            divider = itemView.findViewById(R.id.v_line);
        }
    }

}
