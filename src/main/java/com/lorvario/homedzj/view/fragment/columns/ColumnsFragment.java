/*
 * Builds its screen in code once: a Done button above two four-column grids, one for my columns
 * and one for the others. Both grids use ColumnAdapter over their own list. The columns load
 * through ColumnsModel at start, and taps move columns between the lists while keeping
 * selectPosition inside my columns. Done finishes at once when nothing moved. Otherwise it sends
 * both lists and finishes when the save result arrives. Either way, selectPosition and changed go
 * into the host activity's result.
 */
package com.lorvario.homedzj.view.fragment.columns;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseFragment;
import com.common.base.rest.BaseSubscriber;
import com.common.base.view.base.BasePresenter;
import com.galbetra.android.lib.util.DensityUtil;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.model.HomeAllColumnData;
import com.lorvario.homedzj.model.HomeColumnConfigData;
import com.lorvario.homedzj.net.HomeDzjBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's home columns: tapping one of "my columns" moves it to the others, tapping another
 * adds it to the end of mine. Done saves the order (PUT column) and returns the selected position,
 * with isDataSame set when the columns were changed so that the news tab reloads them.
 */
public class ColumnsFragment extends BaseFragment<BasePresenter> {
    private final List<HomeColumnConfigData> mine = new ArrayList<>();
    private final List<HomeColumnConfigData> others = new ArrayList<>();
    /**
     * Each adapter keeps a reference to its list, so edits to mine and others show after a notify.
     */
    private final ColumnAdapter mineAdapter = new ColumnAdapter(mine, true);
    private final ColumnAdapter othersAdapter = new ColumnAdapter(others, false);
    private ColumnsModel model;
    /**
     * Set by any move and never reset; returned as isDataSame.
     */
    private boolean changed;
    /**
     * Index into mine of the highlighted column. It comes from the host's tabPosition extra, and
     * move keeps it in range.
     */
    private int selectPosition;

    /**
     * Loads and saves the columns.
     */
    public static class ColumnsModel extends HomeDzjBaseViewModel {
        public MutableLiveData<HomeAllColumnData> columns = new MutableLiveData<>();
        /**
         * Its value is ignored; only its arrival finishes the screen.
         */
        public MutableLiveData<HomeAllColumnData> saved = new MutableLiveData<>();

        public void load() {
            builder(getApi().getAllColumns(), new BaseSubscriber<HomeAllColumnData>(this, false) {
                @Override
                public void onNext(HomeAllColumnData data) {
                    columns.postValue(data);
                }
            });
        }

        public void save(HomeAllColumnData data) {
            builder(getApi().updateAllColumns(data), new BaseSubscriber<HomeAllColumnData>(this, true) {
                @Override
                public void onNext(HomeAllColumnData result) {
                    // When the server returns no body, the sent data is posted instead.
                    saved.postValue(result == null ? data : result);
                }
            });
        }
    }

    @Override
    protected void setLayout(LayoutInflater inflater, ViewGroup container) {
        // A view built on an earlier call is kept, so the screen is constructed only once per
        // fragment instance.
        if (view != null) {
            return;
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtil.dip2px(inflater.getContext(), 12);
        root.setPadding(padding, padding, padding, padding);
        TextView done = section(root, R.string.home_columns_done);
        done.setGravity(Gravity.END);
        section(root, R.string.home_columns_mine);
        root.addView(grid(mineAdapter));
        section(root, R.string.home_columns_more);
        root.addView(grid(othersAdapter));
        done.setOnClickListener(v -> save());
        view = root;
    }

    private TextView section(LinearLayout root, int text) {
        TextView title = new TextView(root.getContext());
        title.setText(text);
        title.setTextSize(16);
        title.setPadding(0, DensityUtil.dip2px(root.getContext(), 8), 0, DensityUtil.dip2px(root.getContext(), 8));
        root.addView(title);
        return title;
    }

    private RecyclerView grid(ColumnAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected void initView() {
        Intent intent = getHostActivity().getIntent();
        // Without an intent, the first column is selected.
        selectPosition = intent == null ? 0 : intent.getIntExtra("tabPosition", 0);
        model = new ViewModelProvider(this).get(ColumnsModel.class);
        model.columns.observe(this, this::showColumns);
        model.saved.observe(this, data -> finishWithResult());
        model.load();
    }

    private void showColumns(HomeAllColumnData data) {
        // Both lists are cleared first, so a null response, or a null side of it, leaves that grid
        // empty.
        mine.clear();
        others.clear();
        if (data != null) {
            if (data.getDefaultColumn() != null) {
                mine.addAll(data.getDefaultColumn());
            }
            if (data.getOtherColumn() != null) {
                others.addAll(data.getOtherColumn());
            }
        }
        mineAdapter.notifyDataSetChanged();
        othersAdapter.notifyDataSetChanged();
    }

    private void move(int position, boolean fromMine) {
        List<HomeColumnConfigData> from = fromMine ? mine : others;
        List<HomeColumnConfigData> to = fromMine ? others : mine;
        // The column goes to the end of the other list.
        to.add(from.remove(position));
        changed = true;
        // Removing a column of mine that sits before the selected one shifts the selection left so
        // the same column stays selected. For example, selection 3 with removal at 1 becomes 2.
        if (fromMine && position < selectPosition) {
            selectPosition--;
        }
        // Clamps the selection to the last column of mine. If the selected column itself is
        // removed, the next column takes its index, or the previous one when it was last:
        // selection 4 of 5 removed gives 3. With mine empty, min gives -1 and max lifts it to 0.
        selectPosition = Math.max(0, Math.min(selectPosition, mine.size() - 1));
        mineAdapter.notifyDataSetChanged();
        othersAdapter.notifyDataSetChanged();
    }

    private void save() {
        if (!changed) {
            finishWithResult();
            return;
        }
        HomeAllColumnData data = new HomeAllColumnData();
        // Fresh lists are sent, separate from the ones the grids show.
        data.setDefaultColumn(new ArrayList<>(mine));
        data.setOtherColumn(new ArrayList<>(others));
        model.save(data);
    }

    private void finishWithResult() {
        Activity activity = getHostActivity();
        Intent result = new Intent();
        result.putExtra("selectPosition", selectPosition);
        // true means the columns were edited.
        result.putExtra("isDataSame", changed);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        // There is no layout resource; setLayout supplies the view.
        return 0;
    }

    private class ColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<HomeColumnConfigData> columns;
        private final boolean isMine;

        ColumnAdapter(List<HomeColumnConfigData> columns, boolean isMine) {
            this.columns = columns;
            this.isMine = isMine;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int padding = DensityUtil.dip2px(parent.getContext(), 8);
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundResource(R.drawable.home_column_item_bg);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(columns.get(position).getColumnName());
            // Only the grid of my columns highlights, and only at selectPosition.
            text.setSelected(isMine && position == selectPosition);
            text.setOnClickListener(v -> {
                // The position is read at tap time rather than taken from the bind argument. A
                // holder no longer in the adapter reports NO_POSITION, and its tap is ignored.
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    move(at, isMine);
                }
            });
        }

        @Override
        public int getItemCount() {
            return columns.size();
        }
    }
}
