/*
 * Drives an editable list of clinical findings held in a caller-owned LinkedList, where each
 * item's type picks one of five row kinds: an add button, two kinds of edit widget, a symptom tag
 * block and a free-text input. Edits flow straight back into the shared items: the text input
 * writes to item.txt, and each bound row records its index in item.position. Adding is handed to
 * the OnItemActionListener. Deletions from the row delete icons and from the edit widgets all go
 * through onDelete, which changes the list and refreshes every row.
 */
package com.galdalix.expert.cases.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.CaseClinicalItemData;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CaseClinicalEditView;
import com.galdalix.expert.cases.view.widget.CaseClinicalEditView2;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.LinkedList;

public class CaseClinicalRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CaseClinicalEditView.DeleteListener, CaseClinicalEditView2.DeleteCallback {

    /**
     * View type codes are matched against CaseClinicalItemData.type, and TYPE_ADD and any unknown
     * code both produce the add-button row.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_EDIT = 1;
    private static final int TYPE_OTHER = 2;
    private static final int TYPE_INPUT = 3;
    private static final int TYPE_EDIT_2 = 4;
    private Context context;
    /**
     * This list is shared with the caller, so removals and re-appends made here also change the
     * caller's list.
     */
    private LinkedList<CaseClinicalItemData> items;
    private OnItemActionListener listener;

    /**
     * Holds the item that was last when the adapter was built; getLast needs a non-empty list,
     * otherwise construction throws NoSuchElementException.
     */
    private CaseClinicalItemData lastItem;

    public CaseClinicalRecyclerViewAdapter(Context context, @NonNull LinkedList<CaseClinicalItemData> items, OnItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        lastItem = items.getLast();
    }

    private void bindOtherHolder(ClinicalOtherViewHolder holder, CaseClinicalItemData data) {
        // A new controller is built on every bind, and it fills the tag layout and the bottom area
        // from the item.
        SymptomTagController controller = new SymptomTagController(context, holder.tagLayout, holder.bottomLayout);
        controller.bindData(data);
    }

    /**
     * Only notifies the listener with the add row's position and data; the adapter inserts nothing
     * itself, so the caller must update items and refresh the list.
     */
    private void onAddClick(int position, CaseClinicalItemData data, View view) {
        //增加的 item 项
        listener.onItemAction(position,data);
    }

    private void onDeleteClick(int position,View view) {
        //删除 Item
        onDelete(position);
    }

    private void onInputDeleteClick(int position,View view) {
        onDelete(position);
    }

    /**
     * Shared by the row delete icons and, through the DeleteListener and DeleteCallback
     * interfaces, by the two edit widgets.
     */
    @Override
    public void onDelete(int position) {
        // An index at or beyond the current size is ignored, such as one captured by a lambda
        // before an earlier removal.
        if (position < items.size()) {
            boolean isSelfDel = items.get(position).deleteSelf;
            items.remove(position);
            // When the removed item is flagged deleteSelf, the item remembered as last at
            // construction is appended to the end. For example, removing index 1 from a four-item
            // list leaves three items, and this step brings the count back to four.
            if (isSelfDel) {
                items.addLast(lastItem);
            }
            // A full refresh rebinds every row, which also renews the positions captured in the
            // click lambdas and stored in item.position.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Keeps this holder out of the recycled pool, so it is not rebound to a different position
        // while the listeners from this bind are still attached.
        holder.setIsRecyclable(false);
        CaseClinicalItemData item = items.get(position);
        if (holder instanceof ClinicalAddViewHolder) {
            ClinicalAddViewHolder addViewHolder = (ClinicalAddViewHolder) holder;
            addViewHolder.addButton.setText(item.Title);
            addViewHolder.addButton.setOnClickListener(v -> onAddClick(position, item, v));
        } else if (holder instanceof ClinicalEditViewHolder) {
            ClinicalEditViewHolder editViewHolder = (ClinicalEditViewHolder) holder;
            // The index is stored before setData so that the edit widget can read the item's
            // current index.
            item.position = position;
            editViewHolder.editView.setData(item);
            editViewHolder.editView.setImageDeleteClick(this);
        } else if (holder instanceof ClinicalOtherViewHolder) {
            ClinicalOtherViewHolder otherViewHolder = (ClinicalOtherViewHolder) holder;
            item.position = position;
            otherViewHolder.titleText.setText(item.childTopTitle);
            otherViewHolder.deleteImage.setOnClickListener(v -> onDeleteClick(position, v));
            bindOtherHolder(otherViewHolder, item);
        }else if (holder instanceof ClinicalInputViewHolder) {
            ClinicalInputViewHolder inputViewHolder = (ClinicalInputViewHolder) holder;
            item.position = position;
            inputViewHolder.titleText.setText(item.childTopTitle);
            inputViewHolder.deleteImage.setOnClickListener(v -> onInputDeleteClick(position, v));
            // Shows the stored text first, and the watcher added below then copies every later
            // edit back into item.txt.
            inputViewHolder.inputEdit.setText(item.txt);
            inputViewHolder.inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.txt = inputViewHolder.inputEdit.getText().toString();
                }
            });
        }else if (holder instanceof ClinicalEditViewHolder2) {
            ClinicalEditViewHolder2 editViewHolder2 = (ClinicalEditViewHolder2) holder;
            item.position = position;
            editViewHolder2.editView.setData(item);
            editViewHolder2.editView.setImageDeleteClick(this);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EDIT:
                return new ClinicalEditViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.case_clinical_recycler_edit_item,parent,false));
            case TYPE_OTHER:
                return new ClinicalOtherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.case_clinical_recycler_other_item,parent,false));
            case TYPE_INPUT:
                return new ClinicalInputViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.case_clinical_recycler_input_item,parent,false));
            case TYPE_EDIT_2:
                return new ClinicalEditViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.case_clinical_recycler_edit_2_item,parent,false));
            default:
                return new ClinicalAddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.case_clinical_recycler_item,parent,false),parent.getContext(),parent);
        }

    }

    static class ClinicalAddViewHolder extends RecyclerView.ViewHolder {
        TextView addButton;

        public ClinicalAddViewHolder(@NonNull View itemView, Context context, @NonNull ViewGroup parent) {
            super(itemView);
            addButton = itemView.findViewById(R.id.tvAddButton);
        }
    }
    static class ClinicalEditViewHolder extends RecyclerView.ViewHolder {
        CaseClinicalEditView editView;

        public ClinicalEditViewHolder(@NonNull View itemView) {
            super(itemView);
            editView = itemView.findViewById(R.id.caseClinicalEditView);
        }
    }
    static class ClinicalOtherViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView deleteImage;
        TagFlowLayout tagLayout;
        LinearLayout bottomLayout;

        public ClinicalOtherViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            deleteImage = itemView.findViewById(R.id.imageDelete);
            tagLayout = itemView.findViewById(R.id.tagEdit);
            bottomLayout = itemView.findViewById(R.id.llBottom);
        }
    }
    static class ClinicalInputViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView deleteImage;
        EditText inputEdit;

        public ClinicalInputViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            deleteImage = itemView.findViewById(R.id.imageDelete);
            inputEdit = itemView.findViewById(R.id.editText);
        }
    }
    static class ClinicalEditViewHolder2 extends RecyclerView.ViewHolder {
        CaseClinicalEditView2  editView;

        public ClinicalEditViewHolder2(@NonNull View itemView) {
            super(itemView);
            editView = itemView.findViewById(R.id.caseClinicalEditView);
        }
    }

    /**
     * Implemented by the owner to react to a tap on an add row, and it receives that row's
     * position and item.
     */
    public interface OnItemActionListener {
        void onItemAction(int position, CaseClinicalItemData data);
    }
}
