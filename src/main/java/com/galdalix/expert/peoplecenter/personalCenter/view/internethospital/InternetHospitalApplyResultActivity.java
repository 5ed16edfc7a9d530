/*
 * Shows the outcome of an internet hospital application. The view model loads the active services,
 * `onServicesLoaded` sets the overall banner, and the shared `services` list is refreshed for
 * `ServiceAdapter`. The banner reads as submitted only when every service has status 1 or 4. Each
 * row is styled by its status: status 2 offers a button that opens the result page, and status 3
 * shows the reason plus a button that relaunches the application form through `ResubmitContract`.
 * When the form comes back with `RESULT_OK`, the services are loaded again.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.PatientServiceBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.LoadImageUtils;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.ItemInternetHospitalServiceApplyResultBinding;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityInternetHospitalApplyResultBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalSubmitResultModel;

import java.util.ArrayList;
import java.util.List;

@Route("internetHospital/result")
public class InternetHospitalApplyResultActivity extends BaseBindingActivity<PeopleCenterActivityInternetHospitalApplyResultBinding,InternetHospitalSubmitResultModel> {

    @Override
    public PeopleCenterActivityInternetHospitalApplyResultBinding createBinding() {
        return PeopleCenterActivityInternetHospitalApplyResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public InternetHospitalSubmitResultModel createViewModel() {
        return new ViewModelProvider(this).get(InternetHospitalSubmitResultModel.class);
    }


    /**
     * The adapter holds this same list instance, so `onServicesLoaded` changes it in place and
     * then notifies the adapter.
     */
    private final List<PatientServiceBean> services = new ArrayList<>();
    private ServiceAdapter adapter;
    /**
     * The field is static so the static nested adapter can reach it through `getResubmitLauncher`;
     * each `initView` overwrites it with a launcher registered to the current activity.
     */
    private static ActivityResultLauncher<Boolean> resubmitLauncher;

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle("");

        binding.serverRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 8dp of vertical spacing between service rows.
        binding.serverRv.addItemDecoration(new SpaceItemDecoration(RecyclerView.VERTICAL, DensityUtil.dp2px(getContext(), 8.0F)));
        adapter = new ServiceAdapter(getContext(), services);
        binding.serverRv.setAdapter(adapter);

        viewModel.loadActiveServices();

        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // this relies on `initView` running during creation.
        resubmitLauncher = registerForActivityResult(new ResubmitContract(), this::onResubmitResult);
    }

    // 状态1、4视为已完成
    private static boolean isStatusDone(PatientServiceBean bean) {
        // Only statuses 1 and 4 count as done; the adapter uses the same pair to render a row with
        // no action.
        return bean.getStatus() == 1 ||
                bean.getStatus() == 4;
    }

    /**
     * Stream `allMatch` in `onServicesLoaded` needs API 24, and that callback is only attached
     * from here.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        viewModel.serviceList.observe(this, this::onServicesLoaded);
    }

    /**
     * 服务响应
     * @param data data
     */
    private void onServicesLoaded(List<PatientServiceBean> data) {
        // `allMatch` on an empty list is true, so an empty service list shows the submitted
        // banner.
        showSubmitState(data.stream().allMatch(InternetHospitalApplyResultActivity::isStatusDone));
        // The list is cleared before refilling, so a reload replaces the rows instead of appending
        // to them.
        services.clear();
        services.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 重新提交响应
     * @param success true-表示重新提交
     */
    private void onResubmitResult(Boolean success) {
        // Only a `RESULT_OK` return from the form maps to true (see `ResubmitContract`);
        // cancelling leaves the current list in place.
        if (success) {
            viewModel.loadActiveServices();
        }
    }

    /**
     * 审核状态展示
     */
    private void showSubmitState(boolean isApplied) {
        // True shows the submitted text and image; false hides the second text view and shows the
        // reject image.
        if (isApplied) {
            binding.someId.setText("报名申请已提交");
            binding.peopleCenterTextview3.setText("平台已收到您的报名申请，我们会尽快审核，请耐心等待");
            binding.peopleCenterImageview2.setImageResource(R.drawable.people_center_submit_result);
        } else {
            binding.someId.setText("");
            binding.peopleCenterTextview3.setVisibility(View.GONE);
            binding.peopleCenterImageview2.setImageResource(R.drawable.people_center_submit_result_reject1);
        }
    }

    /**
     * 服务列表适配
     */
    static class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
        /**
         * The same list object as the activity's `services`, not a copy.
         */
        private final List<PatientServiceBean> services;
        private final Context context;

        public ServiceAdapter(Context context, List<PatientServiceBean> services) {
            this.services = services;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
            ItemInternetHospitalServiceApplyResultBinding binding = holder.binding;
            PatientServiceBean item = services.get(position);
            //加载icon
            LoadImageUtils.loadImage(context, item.getImageUrl(), binding.icon);
            TextViewUtils.setText(binding.tvOnlineSubsequentVisit, item.getNameByType());
            // Statuses 1 and 4 hide the button and the reason. Status 2 shows the button with the
            // main color. Status 3 shows the button in red, reveals the reason layout and fills it
            // from `getReason`.
            if (item.getStatus() ==  1 || item.getStatus() ==  4) {
                TextViewUtils.setText(binding.tvStates, "");
                binding.tvStates.setTextColor(ResourcesCompat.getColor(context.getResources(),
                        R.color.common_font_second_class, null));
                binding.btn.setVisibility(View.GONE);
                binding.reasonLayout.setVisibility(View.GONE);
            } else  if (item.getStatus() == 2) {
                TextViewUtils.setText(binding.tvStates, "");
                TextViewUtils.setText(binding.btn, "");
                binding.tvStates.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.common_main_color, null));
                binding.btn.setVisibility(View.VISIBLE);
                binding.reasonLayout.setVisibility(View.GONE);
            } else  if (item.getStatus() == 3) {
                TextViewUtils.setText(binding.tvStates, "");
                TextViewUtils.setText(binding.btn, "");
                binding.tvStates.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.common_font_red, null));
                binding.btn.setVisibility(View.VISIBLE);
                binding.reasonLayout.setVisibility(View.VISIBLE);
                TextViewUtils.setText(binding.reason, "" + item.getReason());
            }
            // A listener is set on every row, but `onActionClick` acts only for statuses 2 and 3.
            binding.btn.setOnClickListener(view -> onActionClick(item, view));

        }

        /**
         * 操作按钮响应
         * @param item 服务信息
         */
        private void onActionClick(PatientServiceBean item, View view) {
            // Status 2 makes the same router call the form uses after submitting. Status 3
            // launches the form through the activity's static launcher with true, so the form
            // returns to this screen instead of opening another result page.
            if (item.getStatus() == 2) {
                RouterHelper.getRouter().openInternetHospitalResult(context);
            } else if (item.getStatus() == 3) {
                getResubmitLauncher().launch(true);
            }
        }

        @NonNull
        @Override
        public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ServiceViewHolder(ItemInternetHospitalServiceApplyResultBinding.inflate(LayoutInflater.from(context)));
        }

        @Override
        public int getItemCount() {
            // An empty list yields 0 rows.
            return ListUtils.isEmpty(services) ? 0 : services.size();
        }

        static class ServiceViewHolder extends RecyclerView.ViewHolder {

            ItemInternetHospitalServiceApplyResultBinding binding;

            public ServiceViewHolder(ItemInternetHospitalServiceApplyResultBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * 重新提交
     */
    static class ResubmitContract extends ActivityResultContract<Boolean, Boolean> {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Boolean resubmit) {
            Intent intent = RouterHelper.resolve(context, "internetHospital/form");
            // Sets the extra that `InternetHospitalApplyActivity.onSubmitFinished` checks to skip
            // opening a new result screen.
            intent.putExtra("is_from_apply_result", resubmit);
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            // The returned intent is ignored; only `RESULT_OK` counts as a resubmit, and a back
            // press returns `RESULT_CANCELED`, so it gives false.
            return resultCode == Activity.RESULT_OK;
        }
    }

    static ActivityResultLauncher<Boolean> getResubmitLauncher() {
        // Returns the launcher registered by the most recently initialised instance of this
        // activity.
        return resubmitLauncher;
    }
}
