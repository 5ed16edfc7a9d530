/*
 * Inflates a hospital-and-doctor section with a link that opens a hospital list route and a grid
 * that lists doctors. initViews inflates into this frame, wires the link, then fills the grid with
 * six empty bean instances through HomeYuanShiAdapter. At three per row, that gives two rows. Only
 * the single-argument constructor, which create also uses, registers with the default EventBus, so
 * callers who build the view that way should call unregisterEventBus when done. Instances inflated
 * from XML are not registered.
 */
package com.lorvario.homedzj.view.customerviews.homeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.util.RouteUtils;
import com.common.base.event.LoginEvent;
import com.common.base.model.HealthMedBrainTeamListBean;
import com.lorvario.homedzj.R;
import com.lorvario.homedzj.view.adapter.homeV2.HomeYuanShiAdapter;
import com.galbetra.android.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHospitalDoctorView extends FrameLayout {


    /**
     * setupDoctorList fills this list once, and the adapter gets this same list reference.
     */
    private List<HealthMedBrainTeamListBean> doctors = new ArrayList<>();

    private RecyclerView recyclerView;
    private TextView toHospitalView;
    private HomeYuanShiAdapter adapter;
    private Context context;

    public HomeHospitalDoctorView(@NonNull Context context) {
        super(context);
        EventBus.getDefault().register(this);
        this.context = context;
        initViews();
    }

    public HomeHospitalDoctorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public HomeHospitalDoctorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        if (context == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.home_dzj_view_hospital_and_doctor, this);

        recyclerView = view.findViewById(R.id.yuanShiRecyclerView);
        toHospitalView = view.findViewById(R.id.toHospital);

        toHospitalView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed app route through RouteUtils, using getContext rather than the
                // stored context field.
                RouteUtils.openUrl(getContext(), "lorvario://com.galbetra/flutter?url=/internet_hospital/hospital_list");
            }
        });

        setupDoctorList();
    }

    private void setupDoctorList() {
        HealthMedBrainTeamListBean bean = new HealthMedBrainTeamListBean();
        HealthMedBrainTeamListBean bean1 = new HealthMedBrainTeamListBean();
        HealthMedBrainTeamListBean bean2 = new HealthMedBrainTeamListBean();
        HealthMedBrainTeamListBean bean3 = new HealthMedBrainTeamListBean();
        HealthMedBrainTeamListBean bean4 = new HealthMedBrainTeamListBean();
        HealthMedBrainTeamListBean bean5 = new HealthMedBrainTeamListBean();
        doctors.add(bean);
        doctors.add(bean1);
        doctors.add(bean2);
        doctors.add(bean3);
        doctors.add(bean4);
        doctors.add(bean5);
        adapter = new HomeYuanShiAdapter(getContext(), doctors);
        // With a span count of 3, the six items lay out as two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
    }

    public static HomeHospitalDoctorView create(Context context) {
        return new HomeHospitalDoctorView(context);
    }

    /**
     * Pairs with the registration in the one-argument constructor, so call it only on instances
     * built that way or through create.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted LoginEvent and only shows a debug toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEventBus(LoginEvent event) {
        ToastUtil.showDebugMessage("LoginEvent-------->");
    }

}
