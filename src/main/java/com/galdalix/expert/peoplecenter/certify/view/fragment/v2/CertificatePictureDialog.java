/*
 * Bottom sheet that shows a doctor's uploaded certificate photos in three sections (practicing,
 * qualification, professional), with section titles chosen from the doctor's positional title.
 * newInstance stores the DoctorCertify as a serializable argument. onCreateView inflates the
 * binding, reads the argument back and hands it to bindCertify before wiring the close button.
 * onViewCreated registers a show listener that sizes the sheet to a fixed share of the screen
 * height.
 */
package com.galdalix.expert.peoplecenter.certify.view.fragment.v2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.model.peopleCenter.DoctorCertify;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ScreenUtil;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galdalix.expert.peoplecenter.databinding.CertificatePictureDialogBinding;

public class CertificatePictureDialog extends BottomSheetDialogFragment {

    /**
     * Share of screen height used for both the sheet height and its peek height; a 2000 px tall
     * screen gives (int)(2000 * 0.72) = 1440 px.
     */
    private static final float PEEK_HEIGHT_RATIO = 0.72f;
    private CertificatePictureDialogBinding binding;

    /**
     * Stores the certification under "DOCTOR_CERTIFY", the key onCreateView reads. A null doctor
     * still gets an empty Bundle, so bindCertify is skipped and the layout keeps its default
     * titles and visibility.
     */
    public static CertificatePictureDialog newInstance(DoctorCertify doctor) {
        CertificatePictureDialog dialog = new CertificatePictureDialog();
        Bundle args = new Bundle();
        if (doctor != null) {
            args.putSerializable("DOCTOR_CERTIFY", doctor);
        }
        dialog.setArguments(args);
        return dialog;

    }

    @Override
    public int getTheme() {
        // Fully qualified because the imported R is the Material library's, not this module's.
        return com.galdalix.expert.peoplecenter.R.style.comment_AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating comes before reading arguments because bindCertify writes into the binding's
        // views.
        binding = CertificatePictureDialogBinding.inflate(inflater);
        Bundle args = getArguments();
        if (args != null) {
            DoctorCertify doctor = (DoctorCertify) args.getSerializable("DOCTOR_CERTIFY");
            if (doctor != null) {
                bindCertify(doctor);
            }
        }
        binding.ivClose.setOnClickListener(this::onCloseClick);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() == null) {
            return;
        }
        // Sizing waits for the show event, when the dialog's design_bottom_sheet container is
        // looked up. Height and peek height get the same value, so the sheet opens at that size.
        getDialog().setOnShowListener(dialogInterface -> {
            int peekHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * PEEK_HEIGHT_RATIO);
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = peekHeight;
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
        });
    }

    /**
     * Picks the section titles from positional, then fills and shows or hides each picture section
     * from its own list. The final if/else blocks set each section's visibility from whether its
     * list is empty, so they override any GONE the switch put on professionalCertificate.
     */
    private void bindCertify(DoctorCertify doctor) {
        // Overwrites positional on the passed object itself with the first case's label, so
        // jobType 51 always gets that case's title whatever positional held.
        if (doctor.jobType == 51) {
            doctor.positional = "医学生";
        }

        // Mapping null to "" avoids the NullPointerException a switch on a null String throws; ""
        // then falls to default.
        switch (doctor.positional == null ? "" : doctor.positional) {
            case "医学生":
                binding.practicingCertificateTitle.setText("学生证/毕业证");
                break;
            // This group gets one practicing title and makes practicingCertificateRv visible; the
            // qualification and professional titles keep their layout text.
            case "实习研究员":
            case "研究员":
            case "副研究员":
            case "讲师":
            case "助理研究员":
            case "副教授":
            case "教授":
                binding.practicingCertificateTitle.setText("聘书/单位证书");
                binding.practicingCertificateRv.setVisibility(View.VISIBLE);
                break;

            case "护士":
            case "护师":
                binding.practicingCertificateTitle.setText("国家卫健委执业注册信息证明和护士执业证");
                binding.qualificationCertificateTitle.setText("护士执业证");
                binding.professionalCertificateTitle.setText("专业技术资格证");
                break;
            // Here and in the next group the professional section is hidden instead of titled,
            // though the block below shows it again if capability pics exist.
            case "药士":
            case "药师":
                binding.practicingCertificateTitle.setText("执业药师注册证");
                binding.qualificationCertificateTitle.setText("执业药师资格证");
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
            case "技士":
            case "技师":
                binding.practicingCertificateTitle.setText("技士证/技师证");
                binding.qualificationCertificateTitle.setText("医师资格证、医师执业证");
                binding.professionalCertificate.setVisibility(View.GONE);
                break;

            // Within each profession, the senior, associate and intermediate variants share the
            // practicing and qualification titles and differ only in the professional-title text.
            case "主任医师":
                binding.practicingCertificateTitle.setText("国家卫健委执业注册信息证明和医师执业证");
                binding.qualificationCertificateTitle.setText("医师资格证");
                binding.professionalCertificateTitle.setText("高级职称证");
                break;
            case "副主任医师":
                binding.practicingCertificateTitle.setText("国家卫健委执业注册信息证明和医师执业证");
                binding.qualificationCertificateTitle.setText("医师资格证");
                binding.professionalCertificateTitle.setText("副高级职称证");
                break;
            case "主治医师":
                binding.practicingCertificateTitle.setText("国家卫健委执业注册信息证明和医师执业证");
                binding.qualificationCertificateTitle.setText("医师资格证");
                binding.professionalCertificateTitle.setText("中级职称证");
                break;

            case "主任护师":
                binding.practicingCertificateTitle.setText("国家卫健委执业注册信息证明和护士执业证");
                binding.qualificationCertificateTitle.setText("专业技术资格证");
                binding.professionalCertificateTitle.setText("高级职称证");
                break;
            case "副主任护师":
                binding.practicingCertificateTitle.setText("国家卫健委执业注册信息证明和护士执业证");
                binding.qualificationCertificateTitle.setText("专业技术资格证");
                binding.professionalCertificateTitle.setText("副高级职称证");
                break;
            case "主管护师":
                binding.practicingCertificateTitle.setText("国家卫健委执业注册信息证明和护士执业证");
                binding.qualificationCertificateTitle.setText("专业技术资格证");
                binding.professionalCertificateTitle.setText("中级职称证");
                break;

            case "主任药师":
                binding.practicingCertificateTitle.setText("执业药师注册证");
                binding.qualificationCertificateTitle.setText("执业药师资格证");
                binding.professionalCertificateTitle.setText("高级职称证");
                break;
            case "副主任药师":
                binding.practicingCertificateTitle.setText("执业药师注册证");
                binding.qualificationCertificateTitle.setText("执业药师资格证");
                binding.professionalCertificateTitle.setText("副高级职称证");
                break;
            case "主管药师":
                binding.practicingCertificateTitle.setText("执业药师注册证");
                binding.qualificationCertificateTitle.setText("执业药师资格证");
                binding.professionalCertificateTitle.setText("中级职称证");
                break;

            case "主任技师":
                binding.practicingCertificateTitle.setText("技士证/技师证");
                binding.qualificationCertificateTitle.setText("医师资格证、医师执业证");
                binding.professionalCertificateTitle.setText("高级职称证");
                break;
            case "副主任技师":
                binding.practicingCertificateTitle.setText("技士证/技师证");
                binding.qualificationCertificateTitle.setText("医师资格证、医师执业证");
                binding.professionalCertificateTitle.setText("副高级职称证");
                break;
            case "主管技师":
                binding.practicingCertificateTitle.setText("技士证/技师证");
                binding.qualificationCertificateTitle.setText("医师资格证、医师执业证");
                binding.professionalCertificateTitle.setText("中级职称证");
                break;

            // Any unlisted title, including null or "", gets the physician practicing and
            // qualification titles with the professional section hidden.
            default:
                binding.practicingCertificateTitle.setText("国家卫健委执业注册信息证明和医师执业证");
                binding.qualificationCertificateTitle.setText("医师资格证");
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
        }

        // Each non-null list passes its size to enableSelectMode, so an empty list passes zero; a
        // null list skips the call.
        if (doctor.getJobTitleImgs() != null) {
            binding.practicingCertificateRv.enableSelectMode(doctor.getJobTitleImgs().size());
        }
        if (doctor.getCertificatePics() != null) {
            binding.qualificationCertificateRv.enableSelectMode(doctor.getCertificatePics().size());
        }
        if (doctor.getCapabilityPics() != null) {
            binding.professionalCertificateRv.enableSelectMode(doctor.getCapabilityPics().size());
        }

        // A section is shown only when ListUtils.isEmpty reports its list as non-empty, and then
        // its images are added to that section's recycler. This runs after the switch, so the
        // visibility set here is final.
        if (!ListUtils.isEmpty(doctor.getJobTitleImgs())) {
            binding.practicingCertificateRv.addImages(doctor.getJobTitleImgs(), true);
            binding.practicingCertificate.setVisibility(View.VISIBLE);
        } else {
            binding.practicingCertificate.setVisibility(View.GONE);
        }
        if (!ListUtils.isEmpty(doctor.getCertificatePics())) {
            binding.qualificationCertificateRv.addImages(doctor.getCertificatePics(), true);
            binding.qualificationCertificate.setVisibility(View.VISIBLE);
        } else {
            binding.qualificationCertificate.setVisibility(View.GONE);
        }
        if (!ListUtils.isEmpty(doctor.getCapabilityPics())) {
            binding.professionalCertificateRv.addImages(doctor.getCapabilityPics(), true);
            binding.professionalCertificate.setVisibility(View.VISIBLE);
        } else {
            binding.professionalCertificate.setVisibility(View.GONE);
        }
    }

    /**
     * Wired as a method reference in onCreateView; dismiss closes the sheet.
     */
    private void onCloseClick(View view) {
        dismiss();
    }
}
