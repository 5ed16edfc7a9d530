/*
 * Shows a doctor's certification details in two steps. On view setup it shows a progress indicator
 * and asks the view model for the certified-record list, and that list's observer either requests
 * the current certification or hides the status panel. The current certification's observer fills
 * the status panel, while the list's records fill a vertical list through CertifyAdapter, each row
 * holding a horizontal thumbnail strip from DemoImageAdapter. Tapping a thumbnail or arrow opens
 * CertificatePictureDialog for that certification. The reset and re-certify actions launch the
 * certify screen through CertifyContract, and a RESULT_OK return closes this screen.
 */
package com.galdalix.expert.peoplecenter.certify.view.fragment.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.model.peopleCenter.DoctorCertifiedList;
import com.common.base.model.peopleCenter.DoctorCertify;
import com.common.base.util.ImageLoader;
import com.common.base.util.TextViewUtils;
import com.common.base.util.TextSpanHelper;
import com.common.base.view.base.recyclerview.itemdecoration.SpaceItemDecoration;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.certify.viewmodel.DoctorCertifyViewModel;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentDoctorCertifyShowV2Binding;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterItemDemoBinding;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterItemDoctorCertifyShowBinding;

import java.util.ArrayList;
import java.util.List;

public class DoctorCertifyShowFragment extends BaseBindingFragment<PeopleCenterFragmentDoctorCertifyShowV2Binding, DoctorCertifyViewModel> implements View.OnClickListener {

    /**
     * Launches the certify screen with the is_from_show flag and reports whether it returned
     * RESULT_OK; this fragment's callers always pass true as the input.
     */
    private ActivityResultLauncher<Boolean> launcher;

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_doctor_certify_show;
    }

    @Override
    protected void initObserver() {
        // Both observers are tied to the view lifecycle, so updates stop when the view is
        // destroyed and the latest value is delivered again when a new view observes.
        viewModel.certifiedListData.observe(getViewLifecycleOwner(), this::bindCertifiedList);
        viewModel.doctorCertifyData.observe(getViewLifecycleOwner(), this::bindCertifyStatus);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_doctor_certify_detail));
        // Starts the two-step load; the progress shown here is hidden either in bindCertifiedList
        // or in bindCertifyStatus, depending on isExisted.
        loadCertifyData();
        // The lambda reads launcher only when tapped, by which point the registration below has
        // assigned it.
        binding.again.setOnClickListener(v -> launcher.launch(true));
        binding.tvCertifyReset.setOnClickListener(this::onResetClicked);
        launcher = registerForActivityResult(new CertifyContract(), this::onResultReceived);
    }

    private void loadCertifyData() {
        showProgress();
        viewModel.loadCertifiedList();
    }

    private void onResetClicked(View view) {
        launcher.launch(true);
    }

    /**
     * Only a true result, meaning the certify screen ended with RESULT_OK, closes this screen; a
     * cancelled return leaves it open.
     */
    private void onResultReceived(Boolean result) {
        if (result) {
            finish();
        }
    }

    static class CertifyContract extends ActivityResultContract<Boolean, Boolean> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Boolean input) {
            // The route path is resolved to an Intent, and the input is passed along as the
            // is_from_show extra.
            Intent intent = RouterHelper.resolve(context, "certify/doctor");
            intent.putExtra("is_from_show", input);
            return intent;
        }

        @Override
        public Boolean parseResult(int resultCode, @Nullable Intent intent) {
            // Any result code other than RESULT_OK, including cancellation, maps to false; the
            // returned intent's data is not read.
            return resultCode == Activity.RESULT_OK;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the view with id btn_next is handled: it opens registration and then closes this
        // screen.
        if (view.getId() == R.id.btn_next) {
            RouterHelper.getRouter().openRegister(getContext());
            finish();
        }
    }

    /**
     * When isExisted is true this chains a second request whose result arrives in
     * bindCertifyStatus, which then hides the progress; otherwise the status panel is hidden and
     * progress ends here. The record list below is rendered regardless of that branch.
     */
    public void bindCertifiedList(DoctorCertifiedList doctorCertifiedList) {
        if (doctorCertifiedList.isExisted()) {
            viewModel.loadDoctorCertify();
        } else {
            binding.llCertifyStatus.setVisibility(View.GONE);
            hideProgress();
        }
        // A null or empty record list hides the whole certified section.
        if (ListUtils.isEmpty(doctorCertifiedList.getCertificationAttestationRecordResVos())) {
            binding.certifiedLayout.setVisibility(View.GONE);
        } else {
            // The re-certify prompt is hidden while isExisted is true, the same case in which the
            // status panel is loaded.
            binding.again.setVisibility(doctorCertifiedList.isExisted() ? View.GONE : View.VISIBLE);
            // The fourteen-character prompt is colored from index 9 to its end at 14, so only its
            // closing call to re-certify takes the main color.
            binding.again.setText(TextSpanHelper.colorRange(getContext(), "想要更新资质信息，请重新认证", 9, 14, R.color.common_main_color));
            binding.certifiedLayout.setVisibility(View.VISIBLE);
            binding.serverRv.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.serverRv.addItemDecoration(new SpaceItemDecoration(RecyclerView.VERTICAL, DensityUtil.dp2px(getContext(), 8.0F)));
            // The parent fragment manager is handed to the adapter so row taps can show the
            // picture dialog.
            CertifyAdapter certifyAdapter = new CertifyAdapter(getContext(), doctorCertifiedList.getCertificationAttestationRecordResVos(), getParentFragmentManager());
            binding.serverRv.setAdapter(certifyAdapter);
        }
    }

    /**
     * A null certification hides the status panel; the progress shown at load is hidden here in
     * either case.
     */
    public void bindCertifyStatus(DoctorCertify doctorCertify) {
        hideProgress();
        if (doctorCertify != null) {
            // Job type 51 overwrites positional on the received object with a fixed title before
            // it is displayed.
            if (doctorCertify.jobType == 51) {
                doctorCertify.positional = "医学生";
            }
            binding.llCertifyStatus.setVisibility(View.VISIBLE);
            // Statuses other than 30 and 10 keep the panel visible but leave the title, icon,
            // reset button and description as they already were.
            int status = doctorCertify.status;
            if (30 == status) {// 认证驳回
                binding.llCertifyStatus.setVisibility(View.VISIBLE);
                binding.tvCertifyStatusTitle.setText(R.string.people_center_state_rejected);
                binding.tvCertifyStatusTitle.setTextColor(Color.parseColor("#FF5542"));
                binding.statusImg.setImageResource(R.drawable.people_center_icon_certify_failed);
                binding.tvCertifyReset.setVisibility(View.VISIBLE);
                binding.tvCertifyStatusDes.setText(doctorCertify.rejectReason);
            } else if (10 == status) {// 认证状态--审核中
                binding.llCertifyStatus.setVisibility(View.VISIBLE);
                binding.tvCertifyStatusTitle.setText(R.string.people_center_doctor_certifing);
                binding.tvCertifyStatusTitle.setTextColor(Color.parseColor("#EC702C"));
                binding.tvCertifyReset.setVisibility(View.GONE);
                binding.statusImg.setImageResource(R.drawable.people_center_icon_certifing);
                binding.tvCertifyStatusDes.setText(R.string.common_waiting_certifing);
            }
            // Builds the location line as department, a space, then the unit; for example
            // department Cardiology with unit City Hospital gives "Cardiology City Hospital", and
            // an empty department gives just the unit.
            StringBuilder hospitalBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(doctorCertify.department)) {
                hospitalBuilder.append(doctorCertify.department).append(" ");
            }
            // Job types 24 and 51 take the unit from workUnit; all others take it from
            // hospitalName.
            String unit = doctorCertify.jobType == 24 || doctorCertify.jobType == 51 ? doctorCertify.workUnit : doctorCertify.hospitalName;
            if (!TextUtils.isEmpty(unit)) {
                hospitalBuilder.append(unit);
            }
            TextViewUtils.setText(binding.tvHospital, hospitalBuilder.toString());
            TextViewUtils.setText(binding.tvDepartmentJobTitle, doctorCertify.positional);
            TextViewUtils.setText(binding.tvDoctorName, doctorCertify.userName);
            // Thumbnails are gathered in order: job-title images, then certificate pictures, then
            // capability pictures, skipping any null or empty list.
            List<String> images = new ArrayList<>();
            if (!ListUtils.isEmpty(doctorCertify.getJobTitleImgs())) {
                images.addAll(doctorCertify.getJobTitleImgs());
            }
            if (!ListUtils.isEmpty(doctorCertify.getCertificatePics())) {
                images.addAll(doctorCertify.getCertificatePics());
            }
            if (!ListUtils.isEmpty(doctorCertify.getCapabilityPics())) {
                images.addAll(doctorCertify.getCapabilityPics());
            }
            if (images.size() > 4) {
                images = images.subList(0, 3);
            }
            binding.demoRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.demoRv.addItemDecoration(new SpaceItemDecoration(RecyclerView.HORIZONTAL, DensityUtil.dp2px(getContext(), 6.0F)));
            DemoImageAdapter demoImageAdapter = new DemoImageAdapter(getContext(), images);
            // Any thumbnail tap and the arrow both open the dialog for the whole certification,
            // not just the tapped image.
            demoImageAdapter.setOnItemClickListener(v -> onDemoClicked(doctorCertify, v));
            binding.demoRv.setAdapter(demoImageAdapter);
            binding.imageArrow.setOnClickListener(v -> onArrowClicked(doctorCertify, v));
        } else {
            binding.llCertifyStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The tapped view is not used; the dialog is built from the certification alone.
     */
    private void onDemoClicked(DoctorCertify doctorCertify, View v) {
        CertificatePictureDialog dialog = CertificatePictureDialog.newInstance(doctorCertify);
        dialog.show(getParentFragmentManager(), "dialog");
    }

    private void onArrowClicked(DoctorCertify doctorCertify, View v) {
        CertificatePictureDialog dialog = CertificatePictureDialog.newInstance(doctorCertify);
        dialog.show(getParentFragmentManager(), "dialog");
    }

    /**
     * Renders each certified record as a row with location, title, name and thumbnail strip; taps
     * open the picture dialog through the fragment manager it was given.
     */
    static class CertifyAdapter extends RecyclerView.Adapter<CertifyAdapter.CertifyViewHolder> {

        private final List<DoctorCertify> certifies;
        private final Context context;
        private final FragmentManager fragmentManager;

        public CertifyAdapter(Context context, List<DoctorCertify> certifies, FragmentManager fragmentManager) {
            this.certifies = certifies;
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        @NonNull
        @Override
        public CertifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CertifyViewHolder(PeopleCenterItemDoctorCertifyShowBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        private void onDemoItemClick(DoctorCertify doctorCertify, View v) {
            CertificatePictureDialog dialog = CertificatePictureDialog.newInstance(doctorCertify);
            dialog.show(fragmentManager, "dialog");
        }

        private void onArrowClick(DoctorCertify doctorCertify, View v) {
            CertificatePictureDialog dialog = CertificatePictureDialog.newInstance(doctorCertify);
            dialog.show(fragmentManager, "dialog");
        }

        @Override
        public void onBindViewHolder(@NonNull CertifyViewHolder holder, int position) {
            PeopleCenterItemDoctorCertifyShowBinding binding = holder.binding;
            // As in bindCertifyStatus, job type 51 writes the fixed title into the list's own
            // object, so the change persists across rebinds of that row.
            DoctorCertify certify = certifies.get(position);
            if (certify.jobType == 51) {
                certify.positional = "医学生";
            }
            StringBuilder hospitalBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(certify.department)) {
                hospitalBuilder.append(certify.department).append(" ");
            }
            String unit = certify.jobType == 24 || certify.jobType == 51 ? certify.workUnit : certify.hospitalName;
            if (!TextUtils.isEmpty(unit)) {
                hospitalBuilder.append(unit);
            }
            TextViewUtils.setText(binding.tvHospital, hospitalBuilder.toString());
            TextViewUtils.setText(binding.tvDepartmentJobTitle, certify.positional);
            TextViewUtils.setText(binding.tvDoctorName, certify.userName);
            List<String> images = new ArrayList<>();
            if (!ListUtils.isEmpty(certify.getJobTitleImgs())) {
                images.addAll(certify.getJobTitleImgs());
            }
            if (!ListUtils.isEmpty(certify.getCertificatePics())) {
                images.addAll(certify.getCertificatePics());
            }
            if (!ListUtils.isEmpty(certify.getCapabilityPics())) {
                images.addAll(certify.getCapabilityPics());
            }
            // Unlike the status panel, a row with no images hides its image area entirely.
            if (ListUtils.isEmpty(images)) {
                binding.imageLayout.setVisibility(View.GONE);
            } else {
                binding.imageLayout.setVisibility(View.VISIBLE);
                if (images.size() > 4) {
                    images = images.subList(0, 3);
                }
                // A fresh layout manager and adapter are set on every bind, so a recycled row
                // shows only the current record's thumbnails.
                binding.demoRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // recycled holders already carry the spacing decoration
                if (binding.demoRv.getItemDecorationCount() == 0) {
                    binding.demoRv.addItemDecoration(new SpaceItemDecoration(RecyclerView.HORIZONTAL, DensityUtil.dp2px(context, 6.0F)));
                }
                DemoImageAdapter demoImageAdapter = new DemoImageAdapter(context, images);
                demoImageAdapter.setOnItemClickListener(v -> onDemoItemClick(certify, v));
                binding.demoRv.setAdapter(demoImageAdapter);
            }
            // The arrow is wired even when the image area is hidden, so it still opens the dialog.
            binding.imageArrow.setOnClickListener(v -> onArrowClick(certify, v));
        }

        @Override
        public int getItemCount() {
            // A null record list counts as zero rows.
            return ListUtils.isEmpty(certifies) ? 0 : certifies.size();
        }

        /**
         * Keeps the inflated row binding so onBindViewHolder reaches its views without lookups.
         */
        static class CertifyViewHolder extends RecyclerView.ViewHolder {

            PeopleCenterItemDoctorCertifyShowBinding binding;

            public CertifyViewHolder(@NonNull PeopleCenterItemDoctorCertifyShowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Shows image URLs as thumbnails, with one click listener shared by every item.
     */
    static class DemoImageAdapter extends RecyclerView.Adapter<DemoImageAdapter.DemoImageViewHolder> {

        private final List<String> images;
        private final Context context;
        /**
         * onBindViewHolder reads this at bind time, so it must be set before the adapter is
         * attached for items to receive it.
         */
        private View.OnClickListener itemClickListener;

        public DemoImageAdapter(Context context, List<String> images) {
            this.images = images;
            this.context = context;
        }

        @NonNull
        @Override
        public DemoImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DemoImageViewHolder(PeopleCenterItemDemoBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DemoImageViewHolder holder, int position) {
            PeopleCenterItemDemoBinding binding = holder.binding;
            // Each bind loads the image for its own position and reassigns the shared listener, so
            // a recycled holder picks up the current URL.
            ImageLoader.loadImageSafely(context, images.get(position), binding.demoSample);
            binding.demoSample.setOnClickListener(itemClickListener);
        }

        public void setOnItemClickListener(View.OnClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null image list counts as zero items.
            return ListUtils.isEmpty(images) ? 0 : images.size();
        }

        /**
         * Keeps the inflated thumbnail binding so binds reach demoSample directly.
         */
        static class DemoImageViewHolder extends RecyclerView.ViewHolder {

            PeopleCenterItemDemoBinding binding;

            public DemoImageViewHolder(@NonNull PeopleCenterItemDemoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

    }
}
