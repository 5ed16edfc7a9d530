/*
 * Shows a titled sample image in a bottom sheet, along with tip text and a clickable contact line.
 * newInstance packs the title and image URL into fragment arguments. onCreateView inflates the
 * binding and fills the views from those arguments. onViewCreated registers a show listener that
 * resizes the sheet once the dialog is on screen. Tapping the contact line routes to search or to
 * login, and then closes the sheet.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital;

import app.router.RouterHelper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.base.util.LoginNavigator;
import com.common.base.init.AppConfigStore;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterDialogDemoLayoutBinding;

public class DemoImageDialog extends BottomSheetDialogFragment {

    private static final float MAX_HEIGHT_RATIO = 0.8f;
    private PeopleCenterDialogDemoLayoutBinding binding;

    /**
     * Fragment arguments survive recreation. initView reads them back with getString, which works
     * because both values are Strings.
     */
    public static DemoImageDialog newInstance(String title, String netUrl) {
        DemoImageDialog dialog = new DemoImageDialog();
        Bundle args = new Bundle();
        args.putSerializable("title", title);
        args.putSerializable("netUrl", netUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getTheme() {
        return R.style.comment_AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before the root is returned, so the binding must be assigned first.
        binding = PeopleCenterDialogDemoLayoutBinding.inflate(inflater);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // dismissAllowingStateLoss lets the close button work even after the host's state has been
        // saved.
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        ImageLoader.loadImageSafely(getActivity(), bundle.getString("netUrl"), binding.ivDemo);
        // The title is inserted into the formatted tip string and also set as the header text
        // further down.
        TextViewUtils.setText(binding.tip, getString(R.string.people_center_demo_tip, title));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("")
                .append(TextSpanHelper.colorSpan(getContext(), "3.如有疑问，请", R.color.common_font_third_class))
                .append(TextSpanHelper.colorSpan(getContext(), "联系示例平台运营。", R.color.common_main_color));
        TextViewUtils.setSpannableText(binding.tip1, spannableStringBuilder);
        TextViewUtils.setText(binding.tvTitle, title);
        binding.tip1.setOnClickListener(v -> onConsultClick(v));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Material sheet container only exists once the dialog is shown, so resizing waits for
        // the show listener instead of running here.
        getDialog().setOnShowListener(dialog -> applySheetHeight(dialog));
    }

    // Sizes the bottom sheet to a fixed share of the screen height
    private void applySheetHeight(DialogInterface dialog) {
        // For a 2000 px tall screen, the sheet gets 2000 × 0.8 = 1600 px.
        int maxHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * MAX_HEIGHT_RATIO);
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout sheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        sheet.getLayoutParams().height = maxHeight;
        // Setting the peek height equal to the sheet height makes the sheet open at its full size
        // rather than partly collapsed.
        BottomSheetBehavior.from(sheet).setPeekHeight(maxHeight);
    }

    /**
     * Logged-in users go to search and others go to login. In both cases the sheet is dismissed
     * afterwards.
     */
    private void onConsultClick(View v) {
        if (AppConfigStore.getInstance().isLoggedIn()) {
            RouterHelper.getRouter().openSearch(getContext());
        } else {
            LoginNavigator.openLogin(getActivity(), 0);
        }
        dismiss();
    }
}
