/*
 * Shows the queued analytics traces in a RecyclerView. onCreate inflates the layout and then
 * initRecyclerView copies StatisticsManager's trace queue once into this activity's own list.
 * Traces added or uploaded later do not appear until the activity is created again. The Adapter
 * binds page name, event type, xpath and timestamp into Holder views inflated per row.
 */
package com.galdalix.expert.statistics.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdalix.expert.statistics.R;
import com.galdalix.expert.statistics.ResourceHelper;
import com.galdalix.expert.statistics.StatisticsManager;
import com.galdalix.expert.statistics.model.Traces;

import java.util.LinkedList;


public class StatisticsListActivity extends FragmentActivity {
    private final LinkedList<Traces> traces = new LinkedList<>();

    public StatisticsListActivity() {
    }

    private void initRecyclerView() {
        // Copying the queue keeps the adapter's list stable while uploadSuccess removes entries
        // from the manager's list.
        traces.addAll(StatisticsManager.getInstance().getTraceList());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new Adapter(traces, getApplicationContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_list);
        // Must run after setContentView, because findViewById needs the inflated layout to locate
        // the RecyclerView.
        initRecyclerView();

    }

    /**
     * Looks up the row's five text views once per inflated row, so binding does not search the
     * view tree again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @NonNull
        private TextView lastPageView;
        @NonNull
        private TextView pageNameView;

        @NonNull
        private TextView resourceTypeView;

        @NonNull
        private TextView resourceIdView;
        @NonNull
        private TextView timeView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            resourceTypeView = itemView.findViewById(R.id.resourceType);
            resourceIdView = itemView.findViewById(R.id.resourceId);
            lastPageView = itemView.findViewById(R.id.lastPage);
            timeView = itemView.findViewById(R.id.time);
            pageNameView = itemView.findViewById(R.id.pageName);
        }

        public TextView getLastPageView() {
            return lastPageView;
        }

        public TextView getPageNameView() {
            return pageNameView;
        }

        public TextView getResourceIdView() {
            return resourceIdView;
        }

        @NonNull
        public TextView getResourceTypeView() {
            return resourceTypeView;
        }

        public TextView getTimeView() {
            return timeView;
        }
    }

    /**
     * Inner adapter over a list the caller supplies. It keeps a reference to that list rather than
     * a copy.
     */
    public class Adapter extends RecyclerView.Adapter<Holder> {
        ResourceHelper helper = ResourceHelper.getInstance();
        @NonNull
        private LinkedList<Traces> traces;

        @NonNull
        private Context context;

        public Adapter(@NonNull LinkedList traces, @NonNull Context context) {

            this.traces = traces;
            this.context = context;
        }

        @NonNull
        public final Context getContext() {
            return this.context;
        }

        @NonNull
        public final LinkedList<Traces> getTraces() {
            return this.traces;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // LinkedList.get walks the list from its nearer end on each bind.
            Traces currentTrace = traces.get(position);
            // A null field shows as the text "null" through string concatenation.
            holder.getPageNameView().setText("页面名称：" + currentTrace.pathname);
            holder.getResourceTypeView().setText("页面状态：" + currentTrace.eventType);
            holder.getResourceIdView().setText("点击按钮path：" + currentTrace.xpath);
            // The timestamp is shown as the raw millisecond string, unformatted.
            holder.getTimeView().setText("时间：" + currentTrace.ts);
        }

        @Override
        @NonNull
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_statistics_recycler_view, parent, false);
            return new Holder(view);
        }

        @Override
        public int getItemCount() {
            return traces.size();
        }

        public final void setContext(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Replacing the list does not refresh the view. The caller must notify the adapter
         * afterwards.
         */
        public final void setTraces(@NonNull LinkedList<Traces> traces) {
            this.traces = traces;
        }
    }
}
