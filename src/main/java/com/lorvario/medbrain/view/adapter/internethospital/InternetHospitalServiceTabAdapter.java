/*
 * Renders the header row of the service list: the signed-in doctor's name and title, a
 * server-setting entry shown only for apply-type servers, and a status filter label. Tapping the
 * label opens a popup list of three options, built once and then reused, through
 * InternetHospitalSpinnerAdapter. Picking an option rewrites the label, maps it to a status code
 * in selectedStatus, closes the popup and reports the code to the StatusSelectListener. The host
 * window is dimmed while the popup shows, and the popup's dismiss listener restores it.
 */
package com.lorvario.medbrain.view.adapter.internethospital;

import app.router.RouterHelper;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.AccountInfo;
import com.common.base.model.ServerType;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.ItemInternetHospitalServiceTabBinding;
import com.lorvario.medbrain.view.adapter.InternetHospitalSpinnerAdapter;
import com.galbetra.android.lib.util.WindowUtils;
import com.galbetra.android.lib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class InternetHospitalServiceTabAdapter extends BaseDelegateAdapter<String> {
    /**
     * Fixed per instance; it is only read in onBindView to show or hide the server-setting entry.
     */
    private final int serverType;
    /**
     * Option labels in display order; the popup reports a label's index, and onStatusItemSelected
     * maps that label's text to a status code.
     */
    private final List<String> statusOptions = new ArrayList<>();
    /**
     * Built on first use in showStatusPopup and reused afterwards.
     */
    private PopupWindow statusPopup;
    /**
     * Last chosen code: 0 for "全部", 1 for "待解答", 2 for "已解答"; it starts at 1.
     */
    private int selectedStatus = 1;
    private StatusSelectListener statusListener;

    public InternetHospitalServiceTabAdapter(Context context, List<String> data, int serverType) {
        super(context, data);
        this.serverType = serverType;
        statusOptions.clear();
        statusOptions.add("全部");
        statusOptions.add("待解答");
        statusOptions.add("已解答");
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_internet_hospital_service_tab;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        ItemInternetHospitalServiceTabBinding binding = ItemInternetHospitalServiceTabBinding.inflate(LayoutInflater.from(context));
        return new TabViewHolder(binding);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder viewHolder = (TabViewHolder) holder;
        ItemInternetHospitalServiceTabBinding binding = viewHolder.binding;
        // The popup is anchored to the label of the binding passed on each click, but selections
        // update the label of the binding captured when the popup was first built.
        binding.tvStatusType.setOnClickListener(v -> onStatusClick(binding, v));

        AccountInfo userInfo = UserInfoManager.getInstance().getAccountInfo();
        // Account info may be null; the name then falls back to an empty string, and null is
        // passed for the level whenever the account or its doctor info is missing.
        TextViewUtils.setText(binding.tvDoctorName, StringUtils.safeString(userInfo != null ? userInfo.name : ""));
        TextViewUtils.showTextOrHide(binding.tvDoctorLevel, (userInfo != null && userInfo.doctorInfoResVo != null) ? userInfo.doctorInfoResVo.positional : null);
        binding.llDoctorServerSettting.setOnClickListener(this::onServerSettingClick);

        if (ServerType.Companion.isApplyServer(serverType)) {
            binding.llDoctorServerSettting.setVisibility(View.VISIBLE);
        } else {
            binding.llDoctorServerSettting.setVisibility(View.GONE);
        }
        setOnItemClick(holder, binding.getRoot());
    }

    //布局类型
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    private void onStatusClick(ItemInternetHospitalServiceTabBinding binding, View view) {
        showStatusPopup(binding);
    }

    private void onServerSettingClick(View v) {
        // The setting entry opens the login route through the app router.
        RouterHelper.getRouter().openLogin(context);
    }

    /**
     * position is not read; status is the index in statusOptions. The label text, not the index,
     * picks the code, so reordering statusOptions keeps each code tied to its label.
     * statusListener must be set before any selection because it is called without a null check.
     */
    private void onStatusItemSelected(ItemInternetHospitalServiceTabBinding binding, int position, int status) {
        TextViewUtils.setText(binding.tvStatusType, statusOptions.get(status));
        switch (statusOptions.get(status)) {
            case "待解答":
                selectedStatus = 1;

                break;
            case "已解答":

                selectedStatus = 2;
                break;
            case "全部":

                selectedStatus = 0;
                break;
            default:
                break;
        }
        // Dismissing first also restores the window alpha through the dismiss listener, before the
        // listener receives the new code.
        statusPopup.dismiss();
        statusListener.onSelected(selectedStatus);
    }

    private void resetWindowAlpha() {
        WindowUtils.setBackgroundAlpha(context, 1);
    }


    private void clearStatusBinding(ItemInternetHospitalServiceTabBinding binding) {

    }

    public void setStatusListener(StatusSelectListener statusListener) {
        this.statusListener = statusListener;
    }

    static class TabViewHolder extends RecyclerView.ViewHolder {
        ItemInternetHospitalServiceTabBinding binding;

        public TabViewHolder(ItemInternetHospitalServiceTabBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    //显示状态筛选弹窗
    private void showStatusPopup(ItemInternetHospitalServiceTabBinding binding) {
        // Built once; the item click lambda captures the binding from this first call, so later
        // selections write that binding's label.
        if (statusPopup == null) {
            View popView = LayoutInflater.from(context).inflate(R.layout.pop_internet_hospital_spinner, null);
            FrameLayout fragment=popView.findViewById(R.id.fragment);
            fragment.setBackground(context.getResources().getDrawable(R.mipmap.internet_hospital_spinner_right_background));
            RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
            BaseDelegateAdapter adapter = new InternetHospitalSpinnerAdapter(context, statusOptions);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((position, index) -> onStatusItemSelected(binding,position, index));
            // One 30dp row per option plus 10dp, so the three options give 100dp.
            int height = (statusOptions.size() * DensityUtil.dp2px(context, 30)) + DensityUtil.dp2px(context, 10);
            // The last argument makes the popup focusable, and with outside touch enabled a tap
            // outside dismisses it.
            statusPopup = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, height, true);
            statusPopup.setTouchable(true);
            statusPopup.setOutsideTouchable(true);
            ColorDrawable colorDrawable = new ColorDrawable(0xb00000);
            statusPopup.setBackgroundDrawable(colorDrawable);
            statusPopup.setOnDismissListener(this::resetWindowAlpha);
        }
        if (!statusPopup.isShowing()) {
            // Recomputed on every show so the height follows the current option count.
            int height = (statusOptions.size() * DensityUtil.dp2px(context, 30)) + DensityUtil.dp2px(context, 10);
            if (statusPopup != null) {
                statusPopup.setHeight(height);
            }
            // Dims the host window to 0.4 before showing; resetWindowAlpha sets it back to 1 on
            // dismissal.
            WindowUtils.setBackgroundAlpha(context, 0.4f);
            statusPopup.showAsDropDown(binding.tvStatusType,0,0);
        }

    }

    /**
     * Receives status code 0, 1 or 2 after each popup selection.
     */
    public interface StatusSelectListener {
        void onSelected(int status);
    }
}
