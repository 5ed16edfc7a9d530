/*
 * Loads the doctor's residents and shows them under one header row in a RecyclerView. initView
 * wires pull-to-refresh, search and cancel to loadPatients, which calls listResidents with the
 * current keyword. onPatientsLoaded replaces the whole list, sets the header count and picks which
 * empty-state image shows. The header sits at position 0, so it appears even with no residents.
 */
package com.lorvario.patientservices.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.common.base.model.medbrain.ResidentDataBean;
import com.common.base.model.patientServices.RoleBean;
import com.common.base.rest.ApiClient;
import com.common.base.util.ImageLoader;
import com.common.base.util.RequestHelper;
import com.lorvario.patientservices.databinding.PatientServicesItemGroupContentBinding;
import com.lorvario.patientservices.databinding.PatientServicesItemGroupTitleBinding;
import com.lorvario.patientservices.databinding.PatientServicesPatientListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 居民: the doctor's residents under the current role, headed by the role's name and their
 * count, with a search by name.
 */
public class PatientListFragment extends BaseBindingFragment<PatientServicesPatientListBinding, BaseViewModel> {
    private static final int TITLE = 0;
    private static final int PATIENT = 1;
    private final List<ResidentDataBean.ResidentBean> patients = new ArrayList<>();
    /**
     * The role used before switchRole is called; only its name is shown, in the header row.
     */
    private RoleBean role = new RoleBean("家庭/私人医生", "", true);
    /**
     * The server's total, shown in the header; it can differ from patients.size().
     */
    private int total;
    private String keyword = "";

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        binding.rvGroupList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvGroupList.setAdapter(new GroupAdapter());
        binding.swipeLayout.setOnRefreshListener(this::loadPatients);
        // The search text is trimmed, so a query of only spaces searches with an empty keyword.
        binding.tvSearch.setOnClickListener(v -> search(binding.etInput.getText().toString().trim()));
        // Cancel clears both the field and the stored keyword, then reloads the unfiltered list.
        binding.tvCancel.setOnClickListener(v -> {
            binding.etInput.setText("");
            search("");
        });
        loadPatients();
    }

    public void switchRole(RoleBean role) {
        this.role = role;
        // Before the view exists the role is only stored; the header reads it when the list is
        // first drawn.
        if (binding != null) {
            loadPatients();
        }
    }

    private void search(String keyword) {
        this.keyword = keyword;
        loadPatients();
    }

    private void loadPatients() {
        // When not logged in, no request is made and the refresh spinner is stopped, so a pull
        // doesn't spin forever.
        if (!AppConfigStore.getInstance().isLoggedIn()) {
            binding.swipeLayout.setRefreshing(false);
            return;
        }
        // A failed request only stops the spinner, leaving the previous list and count on screen.
        RequestHelper.subscribeWithError(ApiClient.getInstance().getService().listResidents(keyword, 1, 100),
                this::onPatientsLoaded, e -> binding.swipeLayout.setRefreshing(false));
    }

    private void onPatientsLoaded(ResidentDataBean data) {
        binding.swipeLayout.setRefreshing(false);
        // The list is replaced rather than appended to, so each load shows only the latest result.
        patients.clear();
        if (data != null && data.records != null) {
            patients.addAll(data.records);
        }
        // A null response resets the count to 0.
        total = data == null ? 0 : data.total;
        // The two empty images exclude each other. No results with the keyword "li" shows the
        // search-empty image; no results with no keyword shows the unbound one.
        binding.ivSearchEmpty.setVisibility(patients.isEmpty() && !TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
        binding.ivUnbindEmpty.setVisibility(patients.isEmpty() && TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
        binding.rvGroupList.getAdapter().notifyDataSetChanged();
    }

    private class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other row is a resident.
            return position == 0 ? TITLE : PATIENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View row = viewType == TITLE
                    ? PatientServicesItemGroupTitleBinding.inflate(inflater, parent, false).getRoot()
                    : PatientServicesItemGroupContentBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                PatientServicesItemGroupTitleBinding title = PatientServicesItemGroupTitleBinding.bind(holder.itemView);
                title.tvGroupTitle.setText(role.name);
                title.tvGroupNum.setText(String.valueOf(total));
                return;
            }
            // Residents sit one row below their list index because of the header, so position 3
            // shows patients.get(2).
            ResidentDataBean.ResidentBean patient = patients.get(position - 1);
            PatientServicesItemGroupContentBinding row = PatientServicesItemGroupContentBinding.bind(holder.itemView);
            row.tvName.setText(patient.residentName);
            // Gender code 1 picks the first label and any other value picks the second; a
            // non-empty age follows after a space.
            row.tvTag.setText((patient.residentGender == 1 ? "男" : "女") + (TextUtils.isEmpty(patient.residentAge) ? "" : " " + patient.residentAge));
            ImageLoader.loadImageWithDefaultRes(getContext(), patient.profilePhoto, row.ivProfileImage);
        }

        @Override
        public int getItemCount() {
            return patients.size() + 1;
        }
    }
}
