/*
 * Collects a user's certification application (name, job class, title, hospital or work unit,
 * department, certificate images and an optional ID number) and submits it through
 * DoctorCertifyViewModel. initView registers for EventBus hospital events, wires every row to
 * onClick, fills the job-type and title maps, and asks the view model whether applying is allowed;
 * initObserver reacts to that answer and to the submit result. Choosing a job class or a title
 * runs refreshDoctorClass and updateCertificateViews, which decide which rows and certificate
 * widgets show and which certificate type each widget holds. Picker screens report back through
 * onActivityResult, the tv_next tap validates the visible requirements before submitCertify builds
 * the request, and onCertifySubmitted marks the account as pending and closes the screen.
 */
package com.galdalix.expert.peoplecenter.certify.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.HospitalAddressEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.Branches;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.healthRecord.SearchWork;
import com.common.base.model.peopleCenter.DoctorApplyCertBody;
import com.common.base.model.peopleCenter.DoctorCertify;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.CertifyBusiness;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.DialogProgress;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.certify.viewmodel.DoctorCertifyViewModel;
import com.galdalix.expert.peoplecenter.certify.widget.SelectJobClassPopView;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentDoctorCertifyBinding;

import lorvario.firsttips.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form state lives in fields between picker round trips; all row taps go through the single
 * onClick, dispatched by view id.
 */
public class DoctorCertifyFragment extends BaseBindingFragment<PeopleCenterFragmentDoctorCertifyBinding, DoctorCertifyViewModel>
        implements View.OnClickListener {

    /**
     * Bundle key written by newInstance and read back in initView; the second flag uses the
     * literal key "fromHome" in both places.
     */
    private static final String ARGUMENT_ONLY_DOCTOR_CERTIFY_KEY = "ARGUMENT_IS_ONLY_DOCTOR_CERTIFY";
    /**
     * 0x2709 is 9993, so with the literal codes 9994 to 9996 in setCertificateRequestCodes the
     * four certificate widgets use consecutive request codes.
     */
    public static final int REQUEST_CODE_CERTIFICATE = 0x2709;

    /**
     * Codes dispatched in onActivityResult; they must stay distinct from each other and from the
     * certificate codes 9993 to 9996 and 10003 to 10006 handled in the same switch.
     */
    private static final int REQUEST_CODE_BRANCH = 0x12;
    private static final int REQUEST_CODE_DOCTOR_TITLE = 0x14;
    private static final int REQUEST_CODE_SUBJECT = 0x15;
    private static final int REQUEST_CODE_WORK = 0x26;
    private static final int REQUEST_CODE_HOSPITAL = 0x23;
    private static final int REQUEST_CODE_DEPARTMENT = 0x25;
    /**
     * Both are read from their inputs only when tv_next passes validation, so they hold the last
     * submitted values.
     */
    private String username;
    private String idNumber;
    private String department;
    private String departmentCode;
    private String doctorTitle;
    private String hospitalNameCache;
    /**
     * Numeric id from jobTypeNamesById, set by resolveDoctorTitle or fillCertifyInfo; onClick maps
     * it back to a name through getJobClassName for validation, and submitCertify sends it as is.
     */
    private int jobType;
    /**
     * Stays null until a work unit is picked or loaded; teaching staff and medical students cannot
     * submit while it is null.
     */
    private SearchWork searchWork;
    /**
     * Defaults to true so the skip button stays hidden when the fragment has no arguments.
     */
    private boolean onlyDoctorCertify = true;
    private boolean fromHome;
    /**
     * Starts as an empty object so pickers and submitCertify can read it before any hospital is
     * chosen; the picker result replaces it, the EventBus event fills it field by field.
     */
    private SearchHospital searchHospital = new SearchHospital();
    private AccountInfo accountInfo;
    private List<String> practicingImageUrls = new ArrayList<>();
    private List<String> qualificationImageUrls = new ArrayList<>();
    private HospitalAddressEvent hospitalAddressEvent;
    /**
     * Becomes true once a hospital event arrives; from then on, tapping the hospital row opens
     * that hospital's detail instead of the picker.
     */
    private boolean hospitalSelected = false;
    private List<String> departmentList = new ArrayList<>();
    /**
     * Set in submitCertify so that onCertifySubmitted ignores any result that arrives before this
     * screen has submitted.
     */
    private boolean submitPending;

    /**
     * Listener given to SelectJobClassPopView in onClick.
     */
    private void onDoctorClassSelected(String doctorClass) {

        refreshDoctorClass(doctorClass);
    }

    /**
     * Applies a chosen job class: shows it (or the placeholder when empty), derives doctorTitle
     * and jobType, switches between the work-unit row and the hospital and department rows, then
     * configures the certificate widgets.
     */
    private void refreshDoctorClass(String doctorClass) {
        //职位
        binding.tvDoctorClass.setText(TextUtils.isEmpty(doctorClass)
                ? getString(R.string.people_center_select_doctor_class)
                : doctorClass);

        // resolveDoctorTitle also sets jobType as a side effect, and the submit checks in onClick
        // depend on that jobType.
        doctorTitle = resolveDoctorTitle(doctorClass);
        binding.tvDoctorTitle.setText(doctorTitle);

        // Teaching staff ("教研人员") and medical students ("医学生") give a work unit instead of a
        // hospital and department; the submit checks test the same two names. Teaching staff keep
        // the title row, medical students lose it.
        if ("教研人员".equals(doctorClass) || "医学生".equals(doctorClass)) {
            binding.rlWork.setVisibility(View.VISIBLE);
            binding.rlHospital.setVisibility(View.GONE);
            binding.rlDepartment.setVisibility(View.GONE);
            binding.rlDoctorTitle.setVisibility("医学生".equals(doctorClass) ? View.GONE : View.VISIBLE);
        } else {
            binding.rlWork.setVisibility(View.GONE);
            // Only this branch hides the teaching certificate widget; the other branch leaves its
            // visibility to updateCertificateViews.
            binding.professionalCertificateForJiaoyan.setVisibility(View.GONE);
            binding.rlHospital.setVisibility(View.VISIBLE);
            binding.rlDepartment.setVisibility(View.VISIBLE);
            binding.rlDoctorTitle.setVisibility(View.VISIBLE);
        }

        // For names that fall to the default case, this call overwrites the doctorTitle set above:
        // "医师" first resolves to the first entry of R.array.professional, then becomes "住院医师".
        updateCertificateViews(doctorClass);
    }

    /**
     * Callers pass either a job class (refreshDoctorClass) or a title (fillCertifyInfo, the title
     * picker result), which is why the cases mix classes and titles. The name must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private void updateCertificateViews(String doctorClass) {
        // The two base widgets start visible so each case only hides what it does not need; the
        // teaching widget is not reset here and keeps its last visibility outside the teaching and
        // student cases.
        binding.practicingCertificate.setVisibility(View.VISIBLE);
        binding.qualificationCertificate.setVisibility(View.VISIBLE);

        // The setType values go to the widget unchanged. Base pairs are 1/2 for physicians, 5
        // alone for pharmacists, 3/4 for nurses and 7/8 for technicians, and only the senior
        // titles add professionalCertificate with a type of its own.
        switch (doctorClass) {
            case "医士":
                binding.practicingCertificate.setType(1);
                binding.qualificationCertificate.setType(2);
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
            case "主任医师":
                binding.practicingCertificate.setType(1);
                binding.qualificationCertificate.setType(2);
                binding.professionalCertificate.setType(11);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "副主任医师":
                binding.practicingCertificate.setType(1);
                binding.qualificationCertificate.setType(2);
                binding.professionalCertificate.setType(10);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "主治医师":
                binding.practicingCertificate.setType(1);
                binding.qualificationCertificate.setType(2);
                binding.professionalCertificate.setType(9);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "药师":
            case "药士":
                binding.practicingCertificate.setType(5);
                binding.qualificationCertificate.setVisibility(View.GONE);
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
            case "主任药师":
                binding.practicingCertificate.setType(5);
                binding.qualificationCertificate.setVisibility(View.GONE);
                binding.professionalCertificate.setType(17);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "副主任药师":
                binding.practicingCertificate.setType(5);
                binding.qualificationCertificate.setVisibility(View.GONE);
                binding.professionalCertificate.setType(16);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "主管药师":
                binding.practicingCertificate.setType(5);
                binding.qualificationCertificate.setVisibility(View.GONE);
                binding.professionalCertificate.setType(15);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "护士":
            case "护师":
                binding.practicingCertificate.setType(3);
                binding.qualificationCertificate.setType(4);
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
            case "主任护师":
                binding.practicingCertificate.setType(3);
                binding.qualificationCertificate.setType(4);
                binding.professionalCertificate.setType(14);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "副主任护师":
                binding.practicingCertificate.setType(3);
                binding.qualificationCertificate.setType(4);
                binding.professionalCertificate.setType(13);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "主管护师":
                binding.practicingCertificate.setType(3);
                binding.qualificationCertificate.setType(4);
                binding.professionalCertificate.setType(12);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "技师":
            case "技士":
                binding.practicingCertificate.setType(7);
                binding.qualificationCertificate.setType(8);
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
            case "主任技师":
                binding.practicingCertificate.setType(7);
                binding.qualificationCertificate.setType(8);
                binding.professionalCertificate.setType(20);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "副主任技师":
                binding.practicingCertificate.setType(7);
                binding.qualificationCertificate.setType(8);
                binding.professionalCertificate.setType(19);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "主管技师":
                binding.practicingCertificate.setType(7);
                binding.qualificationCertificate.setType(8);
                binding.professionalCertificate.setType(18);
                binding.professionalCertificate.setVisibility(View.VISIBLE);
                break;
            case "助理研究员":
            case "教授":
            case "讲师":
            case "副教授":
            case "研究员":
            case "副研究员":
            case "教研人员":
            case "实习研究员":
                // Every teaching title, and the teaching class itself, uses type 21 on the
                // dedicated widget and hides the other three, so submitCertify sends only these
                // images.
                binding.professionalCertificateForJiaoyan.setType(21);
                binding.professionalCertificateForJiaoyan.setVisibility(View.VISIBLE);
                binding.practicingCertificate.setVisibility(View.GONE);
                binding.qualificationCertificate.setVisibility(View.GONE);
                binding.professionalCertificate.setVisibility(View.GONE);
                break;
            // Medical students reuse the practicing widget with type 22 as their only certificate.
            case "医学生":
                binding.practicingCertificate.setVisibility(View.VISIBLE);
                binding.practicingCertificate.setType(22);
                binding.qualificationCertificate.setVisibility(View.GONE);
                binding.professionalCertificate.setVisibility(View.GONE);
                binding.professionalCertificateForJiaoyan.setVisibility(View.GONE);
                break;
            // Any other name, including the general physician class and unknown titles, gets
            // physician types without the professional certificate and forces doctorTitle to
            // "住院医师", replacing whatever the caller stored.
            default:
                binding.practicingCertificate.setType(1);
                binding.qualificationCertificate.setType(2);
                binding.professionalCertificate.setVisibility(View.GONE);
                doctorTitle = "住院医师";
                binding.tvDoctorTitle.setText("住院医师");
        }
    }

    /**
     * Finds the jobType by a linear search over the map values. The first match in resource order
     * wins because the map is a LinkedHashMap, and with no match jobType keeps its previous value.
     * Returns the first title listed for the class, e.g. "护师" gives R.string.nurse, or "医师" when
     * the class has no list, e.g. "医学生" or "药士".
     */
    private String resolveDoctorTitle(String doctorClass) {
        for (Map.Entry<Integer, String> entry : jobTypeNamesById.entrySet()) {
            if (entry.getValue().equals(doctorClass)) {
                jobType = entry.getKey();
                break;
            }
        }

        return ListUtils.isEmpty(professionalTitlesByType.get(doctorClass))
                ? "医师"
                : professionalTitlesByType.get(doctorClass).get(0);
    }

    /**
     * initView reads both flags back and shows the skip button only when onlyDoctorCertify is
     * false and fromHome is true.
     */
    public static DoctorCertifyFragment newInstance(boolean onlyDoctorCertify, boolean fromHome) {
        DoctorCertifyFragment fragment =
                new DoctorCertifyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGUMENT_ONLY_DOCTOR_CERTIFY_KEY, onlyDoctorCertify);
        bundle.putBoolean("fromHome", fromHome);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null for an id not loaded from the resource array, e.g. 0 before any class is
     * chosen; the string checks in onClick treat null as neither teaching staff nor student.
     */
    private String getJobClassName(int jobTypeCode) {
        return jobTypeNamesById.get(jobTypeCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_doctor_certify;
    }

    /**
     * Runs on the main thread for hospital events posted while registered, which is from initView
     * until onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultForShow(HospitalAddressEvent hospitalAddressEvent) {
        if (hospitalAddressEvent != null) {
            hospitalSelected = true;
            this.hospitalAddressEvent = hospitalAddressEvent;
            binding.tvHospital.setText(this.hospitalAddressEvent.hospitalName);
            searchHospital.setCityCode(this.hospitalAddressEvent.cityCode);
            searchHospital.setDistrictCode(this.hospitalAddressEvent.districtCode);
            searchHospital.setProvinceCode(this.hospitalAddressEvent.princeCityCode);
            searchHospital.setAddress(this.hospitalAddressEvent.address);
            searchHospital.setHospitalName(this.hospitalAddressEvent.hospitalName);
            searchHospital.setCity(hospitalAddressEvent.cityName);
            searchHospital.setProvince(hospitalAddressEvent.princeCityName);
            searchHospital.setArea(hospitalAddressEvent.districtName);
            // The event carries no hospital code, so the code is cleared rather than left over
            // from an earlier picker result or loaded record.
            searchHospital.setCode("");
        }
    }

    private void initBottomTip() {
        // Colors characters 38 up to 44, which are the six characters 《隐私政策》 ending the
        // 44-character text; the indexes must change with the text. Tapping the tip opens the
        // privacy page in onClick.
        SpannableString spannableString = new SpannableString("资质认证信息仅用于医生身份验证，示例医严格保障您的信息安全，详细请查阅示例医《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_main_color)), 38, 44, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.bottomTip.setText(spannableString);
    }

    /**
     * Prefills the form from an existing record and ignores null. It sets the fields directly
     * instead of calling refreshDoctorClass, so row visibility changes only in the teaching-staff
     * branch at the end.
     */
    private void fillCertifyInfo(DoctorCertify doctorCertifyBean) {
        if (doctorCertifyBean != null) {

            binding.etUsername.setText(doctorCertifyBean.userName);
            // When UserInfoUtils reports status 20 the name can no longer be edited.
            if (20 == UserInfoUtils.getCertifyStatus()) {
                binding.etUsername.setEnabled(false);
            }

            // The hospital is restored only when the record has a code; province, city and
            // district codes are not restored here.
            if (!TextUtils.isEmpty(doctorCertifyBean.hospitalCode)) {
                binding.tvHospital.setText(doctorCertifyBean.hospitalName);
                searchHospital.setCode(doctorCertifyBean.hospitalCode);
                searchHospital.setHospitalName(doctorCertifyBean.hospitalName);
            }

            department = doctorCertifyBean.department;
            binding.tvSection.setText(department);
            departmentCode = doctorCertifyBean.departmentCode;
            // The stored id is used as is; its class label appears only if initJobTypes has
            // already loaded that id.
            jobType = doctorCertifyBean.jobType;

            final String jobClassName = getJobClassName(jobType);
            if (!StringUtils.isEmpty(jobClassName)) {
                TextViewUtils.setText(binding.tvDoctorClass, jobClassName);
            }

            doctorTitle = doctorCertifyBean.positional;
            binding.tvDoctorTitle.setText(doctorTitle);
            if (!TextUtils.isEmpty(doctorTitle)) {
                // Certificates are chosen by the stored title, e.g. "主治医师" shows the professional
                // certificate with type 9; an unmatched title falls to the default case and
                // replaces doctorTitle with "住院医师".
                updateCertificateViews(doctorTitle);
            }

            ListUtils.isEmpty(doctorCertifyBean.getJobTitleImgs());
            ListUtils.isEmpty(doctorCertifyBean.getCertificatePics());
            ListUtils.isEmpty(doctorCertifyBean.getCapabilityPics());

            // Only teaching staff restore a work unit; a medical-student record leaves searchWork
            // null, so submit asks for a work unit again.
            if ("教研人员".equals(jobClassName)) {
                searchWork = new SearchWork();
                searchWork.companyName = doctorCertifyBean.workUnit;
                searchWork.code = doctorCertifyBean.code;
                TextViewUtils.setText(binding.tvWork, searchWork.companyName);
                binding.rlWork.setVisibility(View.VISIBLE);
                binding.rlHospital.setVisibility(View.GONE);
                binding.rlDepartment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initObserver() {
        // Both observers are bound to the view lifecycle, so results delivered after onDestroyView
        // do not reach the removed binding.
        viewModel.applyEnabled.observe(getViewLifecycleOwner(), this::onSubmitUnavailable);
        viewModel.submitResult.observe(getViewLifecycleOwner(), this::onCertifySubmitted);
    }

    @Override
    protected void initView() {

        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);

        setTitle(getString(R.string.people_center_certification));
        binding.rlDoctorGoodAtDisease.setOnClickListener(this);
        binding.rlHospital.setOnClickListener(this);
        binding.rlDepartment.setOnClickListener(this);
        binding.rlSubject.setOnClickListener(this);
        binding.rlDoctorTitle.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.bottomTip.setOnClickListener(this);
        binding.tvPass.setOnClickListener(this);
        binding.rlDoctorClass.setOnClickListener(this);
        binding.tvWork.setOnClickListener(this);

        practicingImageUrls.add("https://media.example/doctor_qualification/practising.png");
        qualificationImageUrls.add("https://media.example/doctor_qualification/qualification.png");

        Bundle arguments = getArguments();
        accountInfo = UserInfoManager.getInstance().getAccountInfo();
        // Without account info the method returns here, before the tip, request codes, title and
        // job-type maps and applyEnabled check are set up, so the maps stay empty.
        if (accountInfo == null) {
            ToastUtils.showToast(getContext(), getString(R.string.people_center_error_user));
            return;
        } else {
            binding.etUsername.setText(accountInfo.name);
            if (arguments != null) {
                onlyDoctorCertify = arguments.getBoolean(ARGUMENT_ONLY_DOCTOR_CERTIFY_KEY);
                fromHome = arguments.getBoolean("fromHome");
            }
            if (!onlyDoctorCertify && fromHome) {
                binding.tvPass.setVisibility(View.VISIBLE);
            } else {
                binding.tvPass.setVisibility(View.GONE);
            }
        }
        // The maps must be filled before any pick or prefill reads them; checkApplyEnabled comes
        // last and its answer arrives in onSubmitUnavailable.
        initBottomTip();
        setCertificateRequestCodes();
        initProfessionalTitles();
        initJobTypes();
        viewModel.checkApplyEnabled();
    }

    /**
     * Keys are the class names "医师", "药师", "护师", "技师" and "教研人员"; resolveDoctorTitle reads only
     * the first title of each list.
     */
    private final Map<String, List<String>> professionalTitlesByType = new HashMap<>();

    private void initProfessionalTitles() {
        List<String> doctorTitles = Arrays.asList(getResources().getStringArray(R.array.professional));
        professionalTitlesByType.put("医师", doctorTitles);

        List<String> pharmacistTitles = new ArrayList<>();
        pharmacistTitles.add(getString(R.string.primary_pharmacist));
        pharmacistTitles.add(getString(R.string.primary_pharmacists));
        pharmacistTitles.add(getString(R.string.competent_pharmacists));
        pharmacistTitles.add(getString(R.string.assistant_chief_pharmacist));
        pharmacistTitles.add(getString(R.string.director_of_pharmacist));
        professionalTitlesByType.put("药师", pharmacistTitles);

        List<String> nurseTitles = new ArrayList<>();
        nurseTitles.add(getString(R.string.nurse));
        nurseTitles.add(getString(R.string.nurse_practitioner));
        nurseTitles.add(getString(R.string.nurse_in_charge));
        nurseTitles.add(getString(R.string.deputy_head_nurse));
        nurseTitles.add(getString(R.string.director_of_junior));
        professionalTitlesByType.put("护师", nurseTitles);

        List<String> technicianTitles = new ArrayList<>();
        technicianTitles.add(getString(R.string.technician));
        technicianTitles.add(getString(R.string.technician_teacher));
        technicianTitles.add(getString(R.string.competent_technicians));
        technicianTitles.add(getString(R.string.deputy_chief_engineer));
        technicianTitles.add(getString(R.string.director_of_technician));
        professionalTitlesByType.put("技师", technicianTitles);

        List<String> researcherTitles = new ArrayList<>();
        researcherTitles.add("讲师");
        researcherTitles.add("副教授");
        researcherTitles.add("教授");
        researcherTitles.add("实习研究员");
        researcherTitles.add("助理研究员");
        researcherTitles.add("副研究员");
        researcherTitles.add("研究员");
        professionalTitlesByType.put("教研人员", researcherTitles);
    }

    /**
     * Declared as HashMap but backed by a LinkedHashMap, so iteration follows the order of the
     * resource array.
     */
    private final HashMap<Integer, String> jobTypeNamesById = new LinkedHashMap<>();

    /**
     * Each resource entry has the form name/id, so "name/7" maps 7 to name. Entries that do not
     * split into exactly two parts are skipped, a non-numeric id throws NumberFormatException, and
     * a repeated id keeps the last name.
     */
    private void initJobTypes() {
        String[] jobTypes = getResources().getStringArray(R.array.people_center_human_category);
        for (String type : jobTypes) {
            String[] split = type.split("/");
            if (split.length == 2) {
                int jobType = Integer.parseInt(split[1]);
                jobTypeNamesById.put(jobType, split[0]);
            }
        }
    }

    /**
     * Each widget gets its own code so onActivityResult can route the result back; these codes
     * must match the cases there.
     */
    private void setCertificateRequestCodes() {
        binding.practicingCertificate.initImageSelector(REQUEST_CODE_CERTIFICATE);
        binding.qualificationCertificate.initImageSelector(9994);
        binding.professionalCertificate.initImageSelector(9995);
        binding.professionalCertificateForJiaoyan.initImageSelector(9996);
    }

    private void onSubmitUnavailable(Boolean available) {
        // A false answer from checkApplyEnabled shows a notice and closes the screen after 2000
        // ms.
        if (!available) {
            ToastUtils.showGlobalToast("请注意，暂不支持申请资质！请咨询客服");
            new Handler().postDelayed(() -> finishSelf(this), 2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; an exception in any case, such as reading extras from null
        // data, is printed and swallowed, so the form keeps its previous values.
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    case REQUEST_CODE_DOCTOR_TITLE:
                        // An empty title shows the placeholder; a null title makes the switch in
                        // updateCertificateViews throw, which the catch below absorbs, leaving the
                        // certificate widgets unchanged.
                        doctorTitle = data.getStringExtra("doctor_title");
                        binding.tvDoctorTitle.setText(TextUtils.isEmpty(doctorTitle)
                                ? getString(R.string.people_center_select_doctor_title)
                                : doctorTitle);
                        updateCertificateViews(doctorTitle);
                        break;
                    case REQUEST_CODE_BRANCH:
                        //科室
                        if (data.getSerializableExtra("branch") instanceof Branches) {
                            Branches branches = (Branches) data.getSerializableExtra("branch");
                            departmentCode = branches.code;
                            department = branches.departmentName;
                            binding.tvSection.setText(department);
                        }
                        break;
                    case REQUEST_CODE_WORK:
                        // A missing extra sets searchWork to null while the label keeps its old
                        // text, so teaching staff and students must pick a work unit again.
                        searchWork = data.getParcelableExtra("RESULT_WORK");
                        if (searchWork != null) {
                            binding.tvWork.setText(searchWork.companyName);
                        }
                        break;
                    case REQUEST_CODE_HOSPITAL:
                        SearchHospital hospital = data.getParcelableExtra("RESULT_HOSPITAL");
                        // A missing hospital keeps the previous one; hospitalSelected is not
                        // touched, so later taps still open the picker.
                        if (hospital == null) {
                            return;
                        }
                        searchHospital = hospital;
                        binding.tvHospital.setText(hospital.getHospitalName());
                        break;
                    case REQUEST_CODE_DEPARTMENT:
                        final String d = data.getStringExtra("department");
                        data.getStringExtra("departmentId");
                        if (d != null) {
                            // Replaces the list contents with the single returned department name.
                            departmentList.clear();
                            departmentList.add(d);
                        }
                        break;
                    // Each certificate widget receives both its own code and the code 10 higher,
                    // and is passed the requestCode to tell them apart.
                    case REQUEST_CODE_CERTIFICATE:
                    case 10003:
                        binding.practicingCertificate.onActivityResult(requestCode, data);
                        break;
                    case 9994:
                    case 10004:
                        binding.qualificationCertificate.onActivityResult(requestCode, data);
                        break;
                    case 9995:
                    case 10005:
                        binding.professionalCertificate.onActivityResult(requestCode, data);
                        break;
                    case 9996:
                    case 10006:
                        binding.professionalCertificateForJiaoyan.onActivityResult(requestCode, data);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static helper used by the delayed close in onSubmitUnavailable.
     */
    private static void finishSelf(DoctorCertifyFragment doctorCertifyFragment) {
        doctorCertifyFragment.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_hospital) {
            // After a hospital event has arrived, the row shows that hospital's details instead of
            // reopening the picker.
            if (hospitalSelected) {
                RouterHelper.getRouter().openHospitalDetail(getContext(), searchHospital);
            } else {
                RouterHelper.getRouter().openHospitalForFragment(this, searchHospital, "certify", REQUEST_CODE_HOSPITAL);
            }
        } else if (v.getId() == R.id.rl_department) {
            RouterHelper.getRouter().openMyAccount(getHostActivity());
        } else if (v.getId() == R.id.rl_doctor_title) {
            // Passes the current class name, which is null when no jobType has been resolved.
            RouterHelper.getRouter().openPreviewFile(getHostActivity(), getJobClassName(jobType));
        } else if (v.getId() == R.id.rl_doctor_class) {
            SelectJobClassPopView selectJobClassPopView = new SelectJobClassPopView(getContext());
            selectJobClassPopView.setListener(this::onDoctorClassSelected);
            selectJobClassPopView.show();
        } else if (v.getId() == R.id.tv_work) {
            RouterHelper.getRouter().openWorkForFragment(this, searchWork, REQUEST_CODE_WORK);
        } else if (v.getId() == R.id.tv_next) {
            // Checks run in order and the first failure shows a tip and stops, so the user sees
            // one problem at a time.
            KeyboardUtils.hideKeyboard(this);
            if (TextUtils.isEmpty(binding.etUsername.getText().toString())) {
                ToastUtils.showTip(getContext(), getString(R.string.common_input_name));
                return;
            }
            username = binding.etUsername.getText().toString();

            // refreshDoctorClass writes non-empty placeholder text, so this check only catches a
            // label that was never set.
            if (TextUtils.isEmpty(binding.tvDoctorClass.getText().toString())) {
                ToastUtils.showTip(getContext(), getString(R.string.common_select_doctor_class_tips));
                return;
            }
            if ("教研人员".equals(getJobClassName(jobType))) {
                if (searchWork == null) {
                    ToastUtils.showTip(getContext(), getString(R.string.common_select_doctor_work_tips));
                    return;
                }
            }
            // Medical students skip the title check because their title row is hidden; every other
            // class needs title text.
            if ("医学生".equals(getJobClassName(jobType))) {
                if (searchWork == null) {
                    ToastUtils.showTip(getContext(), getString(R.string.common_select_doctor_work_tips));
                    return;
                }
            } else {
                if (TextUtils.isEmpty(binding.tvDoctorTitle.getText().toString())) {
                    ToastUtils.showTip(getContext(), getString(R.string.common_select_subject_tips));
                    return;
                }
            }
            // Hospital and department are required only for classes other than teaching staff and
            // medical students.
            if (!"教研人员".equals(getJobClassName(jobType)) && !"医学生".equals(getJobClassName(jobType))) {
                if (TextUtils.isEmpty(binding.tvHospital.getText().toString())) {
                    ToastUtils.showTip(getContext(), getString(R.string.common_select_hospital_tips));
                    return;
                }
            }
            if (!"教研人员".equals(getJobClassName(jobType)) && !"医学生".equals(getJobClassName(jobType))) {
                if (TextUtils.isEmpty(binding.tvSection.getText().toString())) {
                    ToastUtils.showTip(getContext(), getString(R.string.common_select_department_brackets_optional_tips));
                    return;
                }
            }

            // Each widget is checked only when it reports isRequiredShown, and the tip uses the
            // certificate name the widget provides.
            if (binding.practicingCertificate.isRequiredShown() && ListUtils.isEmpty(binding.practicingCertificate.getList())) {
                ToastUtils.showTip(getContext(), "请上传" + binding.practicingCertificate.getCertificateName());
                return;
            }
            if (binding.qualificationCertificate.isRequiredShown() && ListUtils.isEmpty(binding.qualificationCertificate.getList())) {
                ToastUtils.showTip(getContext(), "请上传" + binding.qualificationCertificate.getCertificateName());
                return;
            }
            if (binding.professionalCertificate.isRequiredShown() && ListUtils.isEmpty(binding.professionalCertificate.getList())) {
                ToastUtils.showTip(getContext(), "请上传" + binding.professionalCertificate.getCertificateName());
                return;
            }
            if (binding.professionalCertificateForJiaoyan.isRequiredShown() && ListUtils.isEmpty(binding.professionalCertificateForJiaoyan.getList())) {
                ToastUtils.showTip(getContext(), "请上传" + binding.professionalCertificateForJiaoyan.getCertificateName());
                return;
            }
            // The ID number is optional; a non-empty value must pass ScreenUtils.isValidIdCard or
            // the tip shows and nothing is submitted.
            idNumber = binding.etIdNumber.getText().toString();
            if (!StringUtils.isEmpty(idNumber) && !ScreenUtils.isValidIdCard(idNumber)) {
                ToastUtils.showTip(getContext(), getString(R.string.people_center_id_error));
            } else {
                submitCertify();
            }
        } else if (v.getId() == R.id.bottom_tip) {
            // Opens the privacy policy page named by the colored part of the bottom tip.
            LoginNavigator.openUrl(getContext(), "https://login.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY");
        } else if (v.getId() == R.id.tv_pass) {  //跳过，立即使用
            // The skip button hands RESULT_OK and an empty URL extra to the host and closes
            // without submitting.
            Intent intent = getHostActivity().getIntent();
            intent.putExtra("URL", "");
            getHostActivity().setResult(Activity.RESULT_OK, intent);
            AppConfigStore.getInstance().debugEnabled = true;
            finish();
        }
    }

    /**
     * A result counts as success only when non-null and after this screen submitted: certifyStatus
     * becomes 10 locally, the account is saved and refreshed, RESULT_OK is set only when the host
     * was opened with is_from_show true, and the screen closes. The button is re-enabled in every
     * case, so a null result lets the user retry.
     */
    public void onCertifySubmitted(Object o) {

        if (submitPending && o != null) {
            ToastUtils.showSuccess(getContext(), getString(R.string.people_center_commit_success));
            if (accountInfo != null) {
                // The nested info is created when missing so the status can be written.
                if (accountInfo.userInfoResVo == null) {
                    accountInfo.userInfoResVo = new AccountInfo.UserInfoResVo();
                }
                accountInfo.userInfoResVo.certifyStatus = 10;
                UserInfoManager.getInstance().saveAccountInfo(accountInfo);
                CertifyBusiness.refreshCertifyStatus();
            }
            if (getHostActivity().getIntent().getBooleanExtra("is_from_show", false)) {
                getHostActivity().setResult(Activity.RESULT_OK);
            }
            finish();
        }
        binding.tvNext.setEnabled(true);
    }

    /**
     * Builds the request from fields gathered by onClick and the pickers, then disables submit
     * until onCertifySubmitted runs.
     */
    public void submitCertify() {
        submitPending = true;
        // Work unit and code stay empty strings when no work unit was picked.
        String workUnit = "";
        String code = "";
        if (searchWork != null) {
            workUnit = searchWork.companyName;
            code = searchWork.code;
        }
        DoctorApplyCertBody body;
        // jobType 51 uses the short constructor with only name, type and work unit; every other
        // type also sends title, hospital and department.
        if (jobType == 51) {
            body = new DoctorApplyCertBody(username, jobType, workUnit, code);
        } else {
            // Integer.valueOf needs numeric province, city and district codes in searchHospital,
            // as set by the hospital event or picker; otherwise it throws NumberFormatException.
            body = new DoctorApplyCertBody(username, jobType, doctorTitle, searchHospital.getCode(), searchHospital.getHospitalName(), searchHospital.getAddress(), department, departmentCode, workUnit, code, Integer.valueOf(searchHospital.getProvinceCode()), Integer.valueOf(searchHospital.getCityCode()), Integer.valueOf(searchHospital.getDistrictCode()));
        }
        // Only visible widgets contribute images, so a widget hidden after a class change adds
        // nothing to the request.
        if (binding.practicingCertificate.getVisibility() == View.VISIBLE) {
            body.setProfessionPics(binding.practicingCertificate.getListCode());
        }
        if (binding.qualificationCertificate.getVisibility() == View.VISIBLE) {
            body.setCertificatePics(binding.qualificationCertificate.getListCode());
        }
        if (binding.professionalCertificate.getVisibility() == View.VISIBLE) {
            body.setCapabilityPics(binding.professionalCertificate.getListCode());
        }
        if (binding.professionalCertificateForJiaoyan.getVisibility() == View.VISIBLE) {
            // Teaching images join professionPics: appended to the practicing list when both
            // exist, otherwise the teaching list is used alone. For teaching staff the practicing
            // widget is hidden, so the field carries only teaching images.
            List<String> professionPics = body.getProfessionPics();
            if (professionPics != null && binding.professionalCertificateForJiaoyan.getListCode() != null) {
                professionPics.addAll(binding.professionalCertificateForJiaoyan.getListCode());
            } else if (binding.professionalCertificateForJiaoyan.getListCode() != null) {
                professionPics = binding.professionalCertificateForJiaoyan.getListCode();
            }
            body.setProfessionPics(professionPics);
        }
        // The answer arrives in onCertifySubmitted through submitResult.
        viewModel.applyCertify(body);
        binding.tvNext.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super so no hospital event reaches a destroyed binding.
        DialogProgress.hide();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Prefill entry for callers; fillCertifyInfo needs the maps filled in initView, so it must run
     * after the view is set up.
     */
    public void showCertifyInfo(DoctorCertify certifyInfo) {
        fillCertifyInfo(certifyInfo);
    }
}
