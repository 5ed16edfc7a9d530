/*
 * A bottom sheet that shows the user's certification state and, when asked, a qualification state,
 * each as a button that opens the matching flow through UserInfoUtils. onCreateView registers with
 * EventBus, takes the InternetHospitalViewModel from the host activity, wires clicks and reads the
 * showQualification flag from the arguments. initView then paints the rows from the view model's
 * attestationStatus and businessType, and repaints them whenever a RefreshBaseInfoEvent arrives.
 * Once shown, the sheet is sized to half the screen height and cannot be dragged away. Every click
 * on its three buttons dismisses it.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.util.business.UserInfoUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterDialogInternetHospitalGuideBinding;
import com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel.InternetHospitalViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InternetHospitalCertificationDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Valid only between onCreateView and the end of the view's life; onClick, initView and
     * bindQualificationState all read it.
     */
    private PeopleCenterDialogInternetHospitalGuideBinding binding;
    /**
     * Scoped to the host activity through ViewModelProvider(getActivity()), so it holds the same
     * state that activity sees.
     */
    private InternetHospitalViewModel viewModel;
    /**
     * Used as both layout height and peek height; for example, a 2000 px screen gives 1000 px.
     */
    private static final float HALF_HEIGHT_RATIO = 0.5f;
    /**
     * Written by the one-argument constructor and read back in onCreateView.
     */
    private static final String KEY_SHOW_QUALIFICATION = "showQualification";
    /**
     * Refilled from the arguments on every onCreateView, so the Bundle, not this field, is what
     * survives re-creation.
     */
    private boolean showQualification;

    /**
     * Used by the system to re-create the sheet after rotation or process death;
     * showQualification comes back from the arguments.
     */
    public InternetHospitalCertificationDialog() {
    }

    /**
     * Puts the flag in the arguments Bundle, which the framework restores when it re-creates the
     * sheet through the no-argument constructor.
     */
    public InternetHospitalCertificationDialog(boolean showQualification) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHOW_QUALIFICATION, showQualification);
        setArguments(args);
    }

    @Override
    public int getTheme() {
        return R.style.comment_AppBottomSheetDialogTheme;
    }

    /**
     * Matches the clicked view's id against the three bound views; the close icon alone notifies
     * closeListener, before the sheet is dismissed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ivClose.getId()) {
            if (closeListener != null) {
                closeListener.onClose();
            }
        } else if (v.getId() == binding.peopleCenterCertificationTv.getId()) {
            UserInfoUtils.jumpToRealNameAuth(getActivity());
        } else if (v.getId() == binding.peopleCenterQualificationTv.getId()) {
            UserInfoUtils.jumpToCertify(getActivity());
        }
        // Runs for every click, whichever branch was taken, so leaving for a certification flow
        // also closes the sheet.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(getActivity()).get(InternetHospitalViewModel.class);
        binding = PeopleCenterDialogInternetHospitalGuideBinding.inflate(inflater);

        binding.peopleCenterCertificationTv.setOnClickListener(this);
        binding.peopleCenterQualificationTv.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);

        // requireArguments throws IllegalStateException when no arguments were set, so the sheet
        // must be built through newInstance or the one-argument constructor.
        showQualification = requireArguments().getBoolean(KEY_SHOW_QUALIFICATION);
        // Must come after viewModel and showQualification are set, since initView reads both.
        initView();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        // Unregistering here stops refreshDoctorInfo from touching the binding of a destroyed
        // view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Maps a status code to label, background, text color, enabled flag and the indicator
     * background, and applies them to the qualification row when isQualification is true or to the
     * certification row otherwise. Codes not listed keep the defaults: the hard-coded label, white
     * text, the _1 background, enabled. For example, 20 gives the certified string, #92949F text,
     * the enable_circle indicator and a disabled button.
     */
    private void bindQualificationState(int state, boolean isQualification) {
        int bgRes = R.drawable.people_center_shape_radius_14dp_1;
        int persistentBg = R.drawable.people_center_shape_radius_disenable_circle;
        String text = "去认证";
        String color = "#FFFFFF";
        boolean enabled = true;
        switch (state) {
            // Keeps the default label and stays clickable, but uses the same _3 background as code
            // 30.
            case 0:
                bgRes = R.drawable.people_center_shape_radius_14dp_3;
                break;
            // Disabled, so the user cannot start the flow again while in this state.
            case 10:
                text = getString(R.string.people_center_state_certifying);
                bgRes = R.drawable.people_center_shape_radius_14dp_2;
                enabled = false;
                break;
            // The only code that changes the text color and indicator drawable.
            case 20:
                text = getString(R.string.people_center_state_certified);
                bgRes = R.drawable.people_center_shape_radius_14dp_4;
                color = "#92949F";
                persistentBg = R.drawable.people_center_shape_radius_enable_circle;
                enabled = false;
                break;
            // Stays enabled, so the user can open the flow again.
            case 30:
                text = getString(R.string.people_center_state_rejected);
                bgRes = R.drawable.people_center_shape_radius_14dp_3;
                break;

        }
        if (isQualification) {
            binding.peopleCenterQualificationTv.setTextColor(Color.parseColor(color));
            binding.peopleCenterQualificationTv.setText(text);
            binding.peopleCenterQualificationTv.setEnabled(enabled);
            binding.peopleCenterQualificationTv.setBackgroundResource(bgRes);
            binding.peopleCenterTextview5.setBackgroundResource(persistentBg);
        } else {
            binding.peopleCenterCertificationTv.setTextColor(Color.parseColor(color));
            binding.peopleCenterCertificationTv.setText(text);
            binding.peopleCenterCertificationTv.setEnabled(enabled);
            binding.peopleCenterCertificationTv.setBackgroundResource(bgRes);
            binding.peopleCenterTextview2.setBackgroundResource(persistentBg);
        }
    }

    /**
     * The certification row is always painted; the group and qualification row only when
     * showQualification is true. Runs on creation and on each refresh event. It never hides the
     * group, so with the flag false its visibility comes from the layout.
     */
    private void initView() {
        bindQualificationState(viewModel.attestationStatus, false);
        if (showQualification) {
            binding.peopleCenterGroup.setVisibility(View.VISIBLE);
            bindQualificationState(viewModel.businessType, true);
            // Replaces the background, indicator and enabled state that bindQualificationState
            // just set, but keeps its label and text color.
            if (viewModel.isOnlineConsultEnabled()) {
                binding.peopleCenterQualificationTv.setBackgroundResource(R.drawable.people_center_shape_radius_14dp_1);
                binding.peopleCenterTextview5.setBackgroundResource(R.drawable.people_center_shape_radius_disenable_circle);
                binding.peopleCenterQualificationTv.setEnabled(false);
            }
        }
    }

    public static InternetHospitalCertificationDialog newInstance(boolean showQualification) {
        return new InternetHospitalCertificationDialog(showQualification);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet container is reachable only once the dialog is shown, hence the show listener;
        // this replaces any listener set earlier on the dialog.
        getDialog().setOnShowListener(di -> applySheetHeight(di));
        // Posted so it runs after the view is attached inside the sheet's CoordinatorLayout.
        view.post(() -> disableHideable(view));
    }

    /**
     * Sets the sheet's layout height and peek height to the same value, truncated to int; for
     * example, a 2400 px screen gives 1200 px for both.
     */
    private void applySheetHeight(DialogInterface di) {
        int peek = (int) (ScreenUtil.getScreenHeight(getContext()) * HALF_HEIGHT_RATIO);
        BottomSheetDialog bsd = (BottomSheetDialog) di;
        FrameLayout sheet = bsd.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        lp.height = peek;
        BottomSheetBehavior.from(sheet).setPeekHeight(peek);
    }

    // Keeps the sheet from being dragged down and hidden.
    private static void disableHideable(View view) {
        // The view's parent is the sheet frame, and its CoordinatorLayout params carry the
        // BottomSheetBehavior; the casts depend on that structure.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                ((View) view.getParent()).getLayoutParams();
        ((BottomSheetBehavior<?>) params.getBehavior()).setHideable(false);
    }

    /**
     * Delivered on the main thread because initView changes views; events arrive only while
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDoctorInfo(RefreshBaseInfoEvent event) {
        initView();
    }

    /**
     * Null until set through setOnDialogClickListener; onClick checks for null before calling it.
     */
    private OnCloseListener closeListener;

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Only the close icon triggers this listener; the other buttons do not.
     */
    public void setOnDialogClickListener(OnCloseListener listener) {
        this.closeListener = listener;
    }
}
