/*
 * Shows a list of MedBrainTeamListBean items in a horizontal BannerRecyclerView, with
 * HomeMedBrainTeamAdapter drawing each item. Construction inflates the layout, builds the adapter
 * over the shared elements list and creates an unattached PagerSnapHelper. bindData replaces the
 * list contents, puts the recycler into a stopped, non-snapping state with fixed padding, and
 * refreshes the adapter.
 */
package com.lorvario.homedzj.view.customerviews.homeViewV2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.common.base.model.MedBrainTeamListBean;
import com.common.base.view.base.vlayout.VLayoutHelper;
import com.common.base.view.widget.BannerRecyclerView;
import com.lorvario.homedzj.databinding.HomeDzjItemMedBrainTeamViewHomeBinding;
import com.lorvario.homedzj.view.adapter.homeV2.HomeMedBrainTeamAdapter;
import com.galbetra.android.lib.util.DensityUtils;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerMedBrainTeam extends FrameLayout {

    /**
     * The adapter holds this list instance, so bindData must refill it in place rather than
     * reassign it.
     */
    private List<MedBrainTeamListBean> elements = new ArrayList<>();
    private HomeMedBrainTeamAdapter adapter;
    private PagerSnapHelper snapHelper;

    private MedBrainTeamHolder holder;

    public BannerMedBrainTeam(@NonNull Context context) {
        this(context, null);
    }

    public BannerMedBrainTeam(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerMedBrainTeam(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void bindData(List<MedBrainTeamListBean> teams, boolean canRun) {
        // Both a null list and an empty list return here, leaving the previously bound teams on
        // screen.
        if (null == holder || teams == null) {
            return;
        }
        if (ListUtil.isEmpty(teams)) {
            return;
        }

        elements.clear();
        elements.addAll(teams);

            // A bind that gets this far stops auto-running, sets 16dp left and 10dp top padding,
            // and detaches the snap helper. After a bind the list neither advances by itself nor
            // snaps to pages.
            holder.recyclerView.setCanRun(false);
            holder.recyclerView.stop();
            holder.manyView.setPadding(DensityUtils.dpToPx(getContext(), 16), DensityUtils.dpToPx(getContext(), 10), 0, 0);
            snapHelper.attachToRecyclerView(null);


        // The list contents were replaced wholesale, so the adapter gets a full data-set refresh.
        adapter.notifyDataSetChanged();
    }

    /**
     * The annotation silences the lint WrongConstant check for this method.
     */
    @SuppressLint("WrongConstant")
    public void setupRecycler() {
        adapter = new HomeMedBrainTeamAdapter(getContext(), elements);
        VLayoutHelper.Builder.with(holder.recyclerView).setAdapter(adapter);
        // The cast depends on VLayoutHelper having set a VirtualLayoutManager on the recycler in
        // the line above.
        VirtualLayoutManager virtualLayoutManager = (VirtualLayoutManager) holder.recyclerView.getLayoutManager();
        virtualLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        virtualLayoutManager.setNoScrolling(false);
        snapHelper = new PagerSnapHelper();
    }

    public void init() {
        holder = new MedBrainTeamHolder(this);
        setupRecycler();
    }

    static class MedBrainTeamHolder {
        BannerRecyclerView recyclerView;
        RelativeLayout manyView;

        MedBrainTeamHolder(ViewGroup parent) {
            // The binding is inflated straight into this FrameLayout, and the holder keeps only
            // the container and the recycler.
            HomeDzjItemMedBrainTeamViewHomeBinding binding = HomeDzjItemMedBrainTeamViewHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, true);
            this.manyView = binding.rlManyView;
            this.recyclerView = binding.rvMedBrainTeam;
        }
    }
}
