/*
 * A non-scrolling two-column grid of selectable models backed by SelectModleAdapter. The checkable
 * flag decides what a tap does: when true it flips that model's selection in place, and when false
 * it hands the model to the registered OnItemSelectListener. The adapter is created by the first
 * setList call with a non-null list, and later calls only refresh that same list.
 */
package com.galdalix.expert.widget.casetag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.model.cases.IListSelectModel;
import com.common.base.view.base.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectModleView extends RecyclerView {

    private boolean checkable = false;
    private SelectModleAdapter adapter;
    private SelectModleView.OnItemSelectListener listener;

    public SelectModleView(Context context) {
        super(context);
        initView();
    }

    public SelectModleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectModleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Two columns, and nested scrolling turned off, so the grid scrolls with its parent.
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        addItemDecoration(new CaseTagItemDecoration(getContext()));
        setNestedScrollingEnabled(false);
    }

    /**
     * Copies the given model's selection onto the first model with the same non-empty name.
     * Nothing happens without a model.
     */
    private void syncSelectState(IListSelectModel model) {
        List<IListSelectModel> list = getSelectList();
        if (list == null || model == null) {
            return;
        }
        for (IListSelectModel m : list) {
            if (!TextUtils.isEmpty(m.getItemName())
                    && m.getItemName().equals(model.getItemName())) {
                m.setSelect(model.isSelected());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;

            }
        }

    }

    public boolean getChecked() {
        return checkable;
    }

    /**
     * Despite the name, returns every model, selected or not. Before an adapter exists it returns
     * a new empty list.
     */
    public List<IListSelectModel> getSelectList() {
        if (adapter != null) {
            return adapter.getModels();
        }
        return new ArrayList<>();
    }

    /**
     * The flag is read on each tap, so it can be changed at any time.
     */
    public void setCheck(boolean check) {
        this.checkable = check;
    }

    public void setList(final List<IListSelectModel> list) {
        // A null list creates no adapter, so a later call can still create it.
        if (adapter == null) {
            if (list != null) {
                adapter = new SelectModleAdapter(getContext(), list);
                setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int postion, View view) {
                        // Checkable mode toggles the model and redraws without telling the
                        // listener. Otherwise the listener gets the model and the selection is
                        // left unchanged.
                        if (checkable) {
                            IListSelectModel model = list.get(postion);
                            if (model.isSelected()) {
                                model.setSelect(false);
                            } else {
                                model.setSelect(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (listener != null) {
                                listener.onItemSelected(list.get(postion));
                            }
                        }
                    }

                });
            }
        } else {
            // Once an adapter exists the argument is not used: the first list is kept and redrawn,
            // so callers should update that list in place.
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickLitener(SelectModleView.OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(IListSelectModel model);
    }

}
