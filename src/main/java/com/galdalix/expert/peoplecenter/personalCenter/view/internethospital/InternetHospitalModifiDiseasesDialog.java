/*
 * A bottom sheet for choosing the doctor's skilled diseases in a CaseInitialDiseaseView and
 * sending their names to the InternetHospitalServiceConfigModel shared with the host activity.
 * initView, called from onCreateView, fetches the view model, configures the picker and copies its
 * selection into selectedDiseases through a selection listener. Confirm reads that list, and
 * confirm and close both dismiss the sheet. When shown, the sheet is sized to 58% of the screen
 * height.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.common.base.model.medicalScience.Disease;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdalix.expert.cases.view.widget.CaseInitialDiseaseView;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterDialogInternetHospitalModifiDiseasesBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalServiceConfigModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public class InternetHospitalModifiDiseasesDialog extends BottomSheetDialogFragment {

    private PeopleCenterDialogInternetHospitalModifiDiseasesBinding binding;
    private InternetHospitalServiceConfigModel viewModel;
    /**
     * A copy of the picker's current selection, kept in the picker's order so that removal
     * positions index it correctly.
     */
    private final List<Disease> selectedDiseases = new ArrayList<>();
    /**
     * For example, a 2000 px screen gives a 1160 px sheet and peek height.
     */
    private static final float HALF_HEIGHT_RATIO = 0.58F;

    @Override
    public int getTheme() {
        return R.style.comment_AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PeopleCenterDialogInternetHospitalModifiDiseasesBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    /**
     * With an empty selection nothing is sent. With more than 10 a toast is shown and nothing is
     * sent. With 1 to 10 the names are sent, but only on API 24 and above, where streams exist.
     * The sheet is dismissed in all cases.
     */
    private void onConfirmClick(View v) {
        if (!ListUtils.isEmpty(selectedDiseases)) {
            if (selectedDiseases.size() > 10) {
                ToastUtils.show("擅长疾病最多10个");
            }
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Keeps the selection order and sends only each disease's name field.
                    List<String> diseaseNames = selectedDiseases.stream().map(disease -> disease.name).collect(Collectors.toList());
                    viewModel.updateSkilledDiseases(diseaseNames);
                }
            }
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Deferred to the show listener because the sheet container exists only once the dialog is
        // shown.
        getDialog().setOnShowListener(di -> applySheetHeight(di));
    }

    /**
     * Gives the sheet's layout height and peek height the same truncated value, so it opens at
     * that height.
     */
    private void applySheetHeight(DialogInterface di) {
        int peek = (int) (ScreenUtil.getScreenHeight(getContext()) * HALF_HEIGHT_RATIO);
        BottomSheetDialog bsd = (BottomSheetDialog) di;
        FrameLayout sheet = bsd.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        lp.height = peek;
        BottomSheetBehavior.from(sheet).setPeekHeight(peek);
    }

    public static InternetHospitalModifiDiseasesDialog newInstance() {
        return new InternetHospitalModifiDiseasesDialog();
    }

    private void initView() {
        // Activity-scoped, so the update goes to the same instance the host activity uses; it must
        // be set before confirm can be clicked.
        viewModel = new ViewModelProvider(getActivity()).get(InternetHospitalServiceConfigModel.class);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.cidv.hideCheckViews();
        // Limit passed to the picker; confirm separately enforces a total of at most 10 selected
        // diseases.
        binding.cidv.setMaxOtherDiseaseCount(10);
        binding.cidv.attach(binding.initinalRv, new CaseInitialDiseaseView.DiseaseSelectionListener() {
            @Override
            public void onSelectionChanged(LinkedList<Disease> selectedList) {
                // Replaces the whole list instead of appending, so it always matches the picker's
                // latest selection.
                selectedDiseases.clear();
                selectedDiseases.addAll(selectedList);
            }

            @Override
            public void onDiseaseRemoved(Disease disease, int position) {
                // Removes by index, so position must point into the same order as
                // selectedDiseases; an out-of-range position throws IndexOutOfBoundsException.
                selectedDiseases.remove(position);
            }
        });
        binding.tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }
}
