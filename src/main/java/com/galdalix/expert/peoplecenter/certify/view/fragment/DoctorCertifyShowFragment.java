/*
 * Displays one doctor certification record: initView sets the title, asks the view model to load
 * the record and wires the next button, and initObserver routes three view model streams to
 * showAgainStatus, showCertifyInfo and showCertifyStatus. The two status handlers toggle a status
 * banner (llCertifyStatus) and a bottom bar (llBottom), and in some branches ask the view model
 * for audit status or reject information. showCertifyInfo fills the name, workplace, department
 * and title lines and three certificate image galleries, then relabels the galleries for the
 * user's professional title through updateCertificateTitles. The next button opens the
 * registration route and finishes this screen.
 */
package com.galdalix.expert.peoplecenter.certify.view.fragment;

import app.router.RouterHelper;

import android.text.TextUtils;
import android.view.View;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.peopleCenter.DoctorCertify;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.UserInfoUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.certify.viewmodel.DoctorCertifyViewModel;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentDoctorCertifyShowBinding;

/**
 * 医生认证查看页面fragment
 * Deprecated 废除
 */
@Deprecated
public class DoctorCertifyShowFragment extends BaseBindingFragment<PeopleCenterFragmentDoctorCertifyShowBinding, DoctorCertifyViewModel> implements View.OnClickListener {

    //显示认证状态
    public void showCertifyStatus(DoctorCertify doctorCertify) {
        // A null record only reveals the bottom bar and leaves the banner and info fields as they
        // were.
        if (null != doctorCertify) {
            // Status 2 shows the banner with the rejection title and auditMsg, shows the bottom
            // bar, and then requests the audit status from the view model.
            if (2 == doctorCertify.status) {
                //已驳回
                binding.llCertifyStatus.setVisibility(View.VISIBLE);
                binding.llBottom.setVisibility(View.VISIBLE);

                binding.tvCertifyStatusTitle.setText(R.string.people_center_state_rejected);
                binding.tvCertifyStatusDes.setText(doctorCertify.auditMsg);
                binding.llBottom.setVisibility(View.VISIBLE);
                loadAuditStatus();
            } else if (3 != doctorCertify.status && doctorCertify.status != 0) {
                showCertifyInfo(doctorCertify);
                binding.llBottom.setVisibility(View.VISIBLE);
            } else {
                // 认证中
                binding.llCertifyStatus.setVisibility(View.VISIBLE);

                binding.tvCertifyStatusTitle.setText(R.string.people_center_doctor_certifing);
                binding.tvCertifyStatusDes.setText(R.string.common_waiting_certifing);
                // The bottom bar, which holds the next button, is hidden while the record is in
                // this branch.
                binding.llBottom.setVisibility(View.GONE);

                loadAuditStatus();
            }
        }else{
            binding.llBottom.setVisibility(View.VISIBLE);
        }
    }


    //显示认证信息
    public void showCertifyInfo(DoctorCertify doctorCertify) {
        // Lets the observer pass null straight through without clearing anything already on
        // screen.
        if (null == doctorCertify) {
            return;
        }

        // Joins department and positional with a space that is added only after a non-empty
        // department. For example, department "X" with title "Y" gives "X Y", and department "X"
        // alone gives "X " (with a trailing space), which still counts as non-empty for the
        // visibility check below.
        StringBuffer stringBuffer = new StringBuffer("");
        if (!TextUtils.isEmpty(doctorCertify.department)) {
            stringBuffer.append(doctorCertify.department);
            stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(doctorCertify.positional)) {
            stringBuffer.append(doctorCertify.positional);
        }


        // When jobType is 24 the line shows workUnit instead of hospitalName. Whichever value is
        // picked, an empty or null one hides the line.
        String hospitalName = "";
        //职业类型为24时显示工作单位，否则显示医院名称
        if (24 == doctorCertify.jobType) {
            hospitalName = doctorCertify.workUnit;
        } else {
            hospitalName = doctorCertify.hospitalName;
        }

        // Visibility is set before the text, so an empty name hides the line instead of leaving a
        // blank row.
        binding.tvHospital.setVisibility(TextUtils.isEmpty(hospitalName) ? View.GONE : View.VISIBLE);
        TextViewUtils.setText(binding.tvHospital, hospitalName);

        binding.tvDepartmentJobTitle.setVisibility(TextUtils.isEmpty(stringBuffer.toString()) ? View.GONE : View.VISIBLE);
        TextViewUtils.setText(binding.tvDepartmentJobTitle, stringBuffer.toString());

        // The same hide-when-empty rule applies to the user name.
        binding.tvDoctorName.setVisibility(TextUtils.isEmpty(doctorCertify.userName) ? View.GONE : View.VISIBLE);
        TextViewUtils.setText(binding.tvDoctorName, doctorCertify.userName);


        //加载各种证明材料
        if (doctorCertify.getJobTitleImgs() != null) {
            //执业证
            binding.practicingCertificateRv.setLimit(doctorCertify.getJobTitleImgs().size());
        }

        // As with the practicing gallery just above, each gallery's limit is set to the size of
        // its own list before the images are loaded. A null list leaves that gallery's limit
        // untouched.
        if (doctorCertify.getCertificatePics() != null) {
            //资质证
            binding.qualificationCertificateRv.setLimit(doctorCertify.getCertificatePics().size());
        }
        if (doctorCertify.getCapabilityPics() != null) {
            //职称
            binding.professionalCertificateRv.setLimit(doctorCertify.getCapabilityPics().size());
        }
        // A null or empty list hides the whole section (title and gallery), not just the gallery.
        if (!ListUtils.isEmpty(doctorCertify.getJobTitleImgs())) {
            binding.practicingCertificateRv.resetImages(doctorCertify.getJobTitleImgs(), true);
            binding.practicingCertificate.setVisibility(View.VISIBLE);
        } else {
            binding.practicingCertificate.setVisibility(View.GONE);
        }
        if (!ListUtils.isEmpty(doctorCertify.getCertificatePics())) {
            binding.qualificationCertificateRv.resetImages(doctorCertify.getCertificatePics(), true);
            binding.qualificationCertificate.setVisibility(View.VISIBLE);
        } else {
            binding.qualificationCertificate.setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(doctorCertify.getCapabilityPics())) {
            binding.professionalCertificateRv.resetImages(doctorCertify.getCapabilityPics(), true);
            binding.professionalCertificate.setVisibility(View.VISIBLE);
        } else {
            binding.professionalCertificate.setVisibility(View.GONE);
        }

        //将认证材料名字换成各个职位对应的
        if (!TextUtils.isEmpty(doctorCertify.positional)) {
            // Relabeling runs after the visibility calls above, so any title that hides the
            // professional section overrides the VISIBLE set at 179. With an empty title, the
            // layout's own labels stay.
            updateCertificateTitles(doctorCertify.positional);
        }

        // 擅长领域
        binding.tvGoodField.setVisibility(TextUtils.isEmpty(doctorCertify.domain) ? View.GONE : View.VISIBLE);
        // If domain is null, Java string concatenation yields text ending in "null", but in that
        // case the line above has already hidden the view, so it is never seen.
        TextViewUtils.setText(binding.tvGoodField, "擅长领域 " + doctorCertify.domain);
    }


    //根据职称 把材料标题换成相应的文字
    private void updateCertificateTitles(String professorTitle) {
        //根据职位获取对应显示
        switch (professorTitle) {
            // A String switch matches by equals, so only exact title strings hit a case. The
            // caller passes only non-empty titles, so null never reaches here. Labels are not
            // reset between calls, so a case that sets fewer than three titles keeps the text left
            // by the layout or by an earlier call.
            case "主管医师":
            case "主治医师":
                binding.practicingCertificateTitle.setText("医师执业证");
                binding.qualificationCertificateTitle.setText("医师资格证");
                binding.professionalCertificateTitle.setText("中级职称证");
                break;
            case "副主任医师":
                binding.practicingCertificateTitle.setText("医师执业证");
                binding.qualificationCertificateTitle.setText("医师资格证");
                binding.professionalCertificateTitle.setText("副高级职称证");
                break;
            case "主任医师":
                binding.practicingCertificateTitle.setText("医师执业证");
                binding.qualificationCertificateTitle.setText("医师资格证");
                binding.professionalCertificateTitle.setText("高级职称证");
                break;
            // Research and teaching titles change only the first label and force the practicing
            // gallery visible; the other two labels and section visibilities are left as they
            // were.
            case "实习研究员":
            case "助理研究员":
            case "教授":
            case "副教授":
            case "讲师":
            case "研究员":
            case "副研究员":
                binding.practicingCertificateTitle.setText("聘书/单位证书");
                binding.practicingCertificateRv.setVisibility(View.VISIBLE);
                break;
            // Entry-level nurse, technician and pharmacist titles hide the professional section.
            // Only showCertifyInfo at 179 can show it again, and only when images exist.
            case "护士":
            case "护师":
                binding.practicingCertificateTitle.setText("护士执业证");
                binding.qualificationCertificateTitle.setText("专业技术资格证");
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
            case "主管护师":
                binding.practicingCertificateTitle.setText("护士执业证");
                binding.qualificationCertificateTitle.setText("专业技术资格证");
                binding.professionalCertificateTitle.setText("中级职称证");
                break;
            case "副主任护师":
                binding.practicingCertificateTitle.setText("护士执业证");
                binding.qualificationCertificateTitle.setText("专业技术资格证");
                binding.professionalCertificateTitle.setText("副高级职称证");
                break;
            case "主任护师":
                binding.practicingCertificateTitle.setText("护士执业证");
                binding.qualificationCertificateTitle.setText("专业技术资格证");
                binding.professionalCertificateTitle.setText("高级职称证");
                break;
            case "技士":
            case "技师":
                binding.practicingCertificateTitle.setText("技士证/技师证");
                binding.qualificationCertificateTitle.setText("医师资格证、医师执业证");
                binding.professionalCertificate.setVisibility(View.GONE);

                break;
            case "主管技师":
                binding.practicingCertificateTitle.setText("技士证/技师证");
                binding.qualificationCertificateTitle.setText("医师资格证、医师执业证");
                binding.professionalCertificateTitle.setText("中级职称证");
                break;
            case "副主任技师":
                binding.practicingCertificateTitle.setText("技士证/技师证");
                binding.qualificationCertificateTitle.setText("医师资格证、医师执业证");
                binding.professionalCertificateTitle.setText("副高级职称证");
                break;
            case "主任技师":
                binding.practicingCertificateTitle.setText("技士证/技师证");
                binding.qualificationCertificateTitle.setText("医师资格证、医师执业证");
                binding.professionalCertificateTitle.setText("高级职称证");
                break;
            case "药士":
            case "药师":
                binding.practicingCertificateTitle.setText("执业药师注册证");
                binding.qualificationCertificateTitle.setText("执业药师资格证");
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
            case "主管药师":
                binding.practicingCertificateTitle.setText("执业药师注册证");
                binding.qualificationCertificateTitle.setText("执业药师资格证");
                binding.professionalCertificateTitle.setText("中级职称证");
                break;
            case "副主任药师":
                binding.practicingCertificateTitle.setText("执业药师注册证");
                binding.qualificationCertificateTitle.setText("执业药师资格证");
                binding.professionalCertificateTitle.setText("副高级职称证");
                break;
            case "主任药师":
                binding.practicingCertificateTitle.setText("执业药师注册证");
                binding.qualificationCertificateTitle.setText("执业药师资格证");
                binding.professionalCertificateTitle.setText("高级职称证");
                break;
            // Any title not listed gets the physician labels, and the professional section is
            // hidden even if images were loaded for it.
            default:
                //默认展示医师的证件标题，并隐藏职称证
                binding.practicingCertificateTitle.setText("医师执业证");
                binding.qualificationCertificateTitle.setText("医师资格证");
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only a trigger: the result reaches the screen through the streams subscribed in
     * initObserver.
     */
    private void loadDoctorCertify() {
        viewModel.loadDoctorCertify();

    }


    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_doctor_certify_show;
    }


    @Override
    protected void initObserver() {
        // Bound to the view lifecycle owner, so the observers detach when the fragment's view is
        // destroyed and do not touch a stale binding.
        viewModel.againStatusData.observe(getViewLifecycleOwner(), this::showAgainStatus);
        viewModel.certifyInfoData.observe(getViewLifecycleOwner(), this::showCertifyInfo);
        viewModel.certifyStatusData.observe(getViewLifecycleOwner(), this::showCertifyStatus);
    }

    /**
     * Called from showCertifyStatus when the status is 2, 0 or 3.
     */
    private void loadAuditStatus() {
        viewModel.loadAuditStatus();
    }

    /**
     * Called from showAgainStatus in every branch that shows the banner.
     */
    private void loadRejectInfo() {
        viewModel.loadRejectInfo();
    }


    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_doctor_certify_detail));
        // Starts the load during view setup.
        loadDoctorCertify();
        binding.btnNext.setOnClickListener(this);
    }


    /**
     * When againStatus is 10, 20 or 30, the re-certification result decides the view first;
     * otherwise status alone decides. For example, againStatus 20 with status 10 shows the pending
     * banner, hides the bottom bar and requests reject info. A status outside 10, 20 and 30 leaves
     * the screen unchanged.
     */
    public void showAgainStatus(DoctorCertify doctorCertify) {
        if (doctorCertify == null) {
            return;
        }

        // Inside this branch, againStatus 30 wins regardless of status and shows rejectReason. For
        // 10 or 20, status must be 10 or 20 to change anything.
        if (10 == doctorCertify.againStatus || 30 == doctorCertify.againStatus || 20 == doctorCertify.againStatus) {
            if (30 == doctorCertify.againStatus) {
                //重新认证结果 驳回时，按照审核为驳回展示
                binding.llCertifyStatus.setVisibility(View.VISIBLE);
                binding.tvCertifyStatusTitle.setText(R.string.people_center_state_rejected);
                binding.tvCertifyStatusDes.setText(doctorCertify.rejectReason);
                binding.llBottom.setVisibility(View.VISIBLE);
                loadRejectInfo();

            } else {
                //先判断认证状态（包括新认证和重新认证）
                if (10 == doctorCertify.status) {
                    // 认证中
                    binding.llCertifyStatus.setVisibility(View.VISIBLE);
                    binding.tvCertifyStatusTitle.setText(R.string.people_center_doctor_certifing);
                    binding.tvCertifyStatusDes.setText(R.string.common_waiting_certifing);
                    binding.llBottom.setVisibility(View.GONE);
                    loadRejectInfo();


                } else if (20 == doctorCertify.status) {
                    //已通过
                    binding.llCertifyStatus.setVisibility(View.GONE);
                    binding.llBottom.setVisibility(View.VISIBLE);
                    // A passed record hides the banner and reuses showCertifyInfo for the detail
                    // fields.
                    showCertifyInfo(doctorCertify);
                }
            }
        } else if (10 == doctorCertify.status) {
            // 认证中
            binding.llCertifyStatus.setVisibility(View.VISIBLE);
            binding.tvCertifyStatusTitle.setText(R.string.people_center_doctor_certifing);
            binding.tvCertifyStatusDes.setText(R.string.common_waiting_certifing);
            binding.llBottom.setVisibility(View.GONE);
            // Same pending layout as the inner branch above, reached when there is no
            // re-certification value.
            loadRejectInfo();

        } else if (30 == doctorCertify.status) {
            //已拒绝
            binding.llCertifyStatus.setVisibility(View.VISIBLE);
            binding.tvCertifyStatusTitle.setText(R.string.people_center_state_rejected);
            binding.tvCertifyStatusDes.setText(doctorCertify.rejectReason);


            binding.llBottom.setVisibility(View.VISIBLE);

            UserInfoUtils.isDoctorRole();
            // The rejected layout also leaves the bottom bar visible, so the user can press next
            // to go to registration.
            loadRejectInfo();
        } else if (20 == doctorCertify.status) {
            //已通过
            binding.llCertifyStatus.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
            // Same as the passed case in the re-certification branch.
            showCertifyInfo(doctorCertify);
        }

    }


    @Override
    public void onClick(View v) {
        // Only the next button is handled. The registration route is opened first, and then finish
        // from the base class closes this screen.
        if (v.getId() == R.id.btn_next) {
            RouterHelper.getRouter().openRegister(getContext());
            finish();
        }
    }
}
