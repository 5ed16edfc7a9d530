/*
 * A screen where the user picks a personnel type and service types before applying for
 * internet-hospital services. initView presets the personnel type, shows the secondary-treatment
 * row only when the view model allows internet consult, and loads categories. Confirm runs
 * submitSelection: a role check, then a personnel-type check, then either routing on with the
 * checked service codes or showing the certification sheet. Any value from selectResultData opens
 * the result page, stores a preference flag and finishes the activity.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import router.Route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.PatientConsultInfo;
import com.common.base.view.widget.dialog.NotificationDialog;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityInternetHospitalSelectServerBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalSelectServiceModel;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.WithTilteEditText;

import java.util.HashMap;
import java.util.List;

@Route(value = "internetHospital/serviceSelected")
public class InternetHospitalSelectServiceActivity extends BaseBindingActivity<PeopleCenterActivityInternetHospitalSelectServerBinding,
        InternetHospitalSelectServiceModel> {
    /**
     * Set to true in initView; it gates whether the checked service codes are collected in
     * submitSelection.
     */
    private boolean includeSecondaryTreatment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle("选择服务类型");
        // Presetting the value lets the empty-type check in submitSelection pass unless the field
        // is later cleared.
        binding.personnelType.setValue("医师");
        includeSecondaryTreatment = true;
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        // Decided once at start-up from canUseInternetConsult; later changes in the view model do
        // not update it.
        binding.secondaryTreatment.setVisibility(viewModel.canUseInternetConsult() ? View.VISIBLE : View.GONE);
        viewModel.loadCategories();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // onProgressChanged ignores the emitted Boolean, so both true and false lead to the result
        // page.
        viewModel.selectResultData.observe(this, this::onProgressChanged);
    }

    private void onConfirmClick(View v) {
        submitSelection();
    }

    /**
     * The checks run in order and stop at the first one that fails, so a blocked role never
     * reaches the personnel-type check or the routing.
     */
    private void submitSelection() {
        // Blocks only when user info exists, certifyStatus is non-zero, roles is non-empty and
        // roles does not contain "20" as text. For example, "10,20" passes while "10" is stopped.
        // Null user info or certifyStatus 0 skips the check.
        if (viewModel.accountInfo.userInfoResVo != null && viewModel.accountInfo.userInfoResVo.certifyStatus != 0 && !TextUtils.isEmpty(viewModel.accountInfo.userInfoResVo.roles)
                && !viewModel.accountInfo.userInfoResVo.roles.contains("20")) {
            ToastUtils.show("目前仅支持医师申请，感谢您的关注！");
            return;
        }
        if (TextUtils.isEmpty(binding.personnelType.getValue())) {
            ToastUtils.show("请选择人员类型");
            return;
        }
        // When no service is available, the certification sheet opens with its qualification row
        // shown.
        if (viewModel.isServiceAvailable()) {
            // Service type codes mapped to whether they were checked
            HashMap<Integer, Boolean> checkList = new HashMap<>();
            // Only active rows are added, health industry as 10 and secondary treatment as 5;
            // unchecked rows are left out, so the map can be empty.
            if (includeSecondaryTreatment) {
                if (binding.healthIndustry.isInputActive()) {
                    checkList.put(10, true);
                }
                if (binding.secondaryTreatment.isInputActive()) {
                    checkList.put(5, true);
                }
            }
            // Passes the personnel type and the code map on to the next screen through the router.
            RouterHelper.getRouter().openWithParams(this, binding.personnelType.getValue(), checkList);

        } else {
            DialogFragment dialog = InternetHospitalCertificationDialog.newInstance(true);
            // Back and outside taps cannot close it, but each of its buttons still dismisses it.
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "internetHospitalCertificationDialog");
        }

    }

    private void onProgressChanged(Boolean result) {
        RouterHelper.getRouter().openInternetHospitalResult(this);
        // Stores "CONFIRM" under the key internet_hospital before the activity finishes.
        SpUtil.putString("internet_hospital", "CONFIRM");
        finish();
    }

    /**
     * Shows a NotificationDialog for the given consult info with its flag set to true.
     */
    private void showNotification(PatientConsultInfo bean) {
        NotificationDialog.newInstance(bean)
                .setFlag(true)
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Opens a modal, wrap-content list popup under the anchor; each tap goes through
     * onPopupItemSelected with the same list.
     */
    private void showPopup(List<String> datas, View anchor, AdapterView.OnItemClickListener itemClickListener) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, datas);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            onPopupItemSelected(listPopupWindow, itemClickListener, datas, parent, view, position, id);
        });
        listPopupWindow.setAnchorView(anchor);
        listPopupWindow.show();
    }

    /**
     * Only when the anchor is a WithTilteEditText is the listener called and the chosen text
     * written into the anchor; otherwise the tap just closes the popup. The listener runs before
     * the value is set.
     */
    private static void onPopupItemSelected(ListPopupWindow listPopupWindow, AdapterView.OnItemClickListener itemClickListener,
                                            List<String> datas, AdapterView<?> parent, View view, int position, long id) {
        if (listPopupWindow.getAnchorView() instanceof WithTilteEditText) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(parent, view, position, id);
            }
            ((WithTilteEditText) listPopupWindow.getAnchorView()).setValue(datas.get(position));
        }
        listPopupWindow.dismiss();
    }

    @Override
    public InternetHospitalSelectServiceModel createViewModel() {
        return new ViewModelProvider(this).get(InternetHospitalSelectServiceModel.class);
    }

    @Override
    protected PeopleCenterActivityInternetHospitalSelectServerBinding createBinding() {
        return PeopleCenterActivityInternetHospitalSelectServerBinding.inflate(getLayoutInflater());
    }
}
