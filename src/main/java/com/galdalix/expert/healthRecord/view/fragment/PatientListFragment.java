/*
 * A patient list screen that can run as a plain list or as a picker, with keyword search and
 * sticky letter headers. Arguments from newInstance set the picker flag and the id of a patient to
 * highlight, and must be read in initView before the presenter and base view are set up. The
 * presenter returns pages through showPatients, which adds to loadedCount, and search results
 * through appendPatients. A search reset zeroes that count and clears the header cache. In picker
 * mode a tap on a list row or a search result hands the patient back to the host activity.
 */
package com.galdalix.expert.healthRecord.view.fragment;

import com.gavin.com.library.listener.PowerGroupListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.doctor.signed.SignedPatientContract;

import com.common.base.base.base.BaseSearchFragment;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.SignedMemberBean;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.DensityUtil;
import com.gavin.com.library.PowerfulStickyDecoration;
import com.galdalix.expert.healthRecord.R;
import com.galdalix.expert.healthRecord.presenter.SignedPatientListPresenter;
import com.galdalix.expert.healthRecord.view.adapter.PatientListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者列表
 */
public class PatientListFragment extends BaseSearchFragment<SignedPatientContract.Presenter, SignedPatientInfo> implements SignedPatientContract.View {
    private static final String KEY_SELECT_PATIENT = "ARGUMENT_SELECT_PATIENT";
    private static final String KEY_SELECT_PATIENT_ID = "ARGUMENT_SELECT_PATIENT_ID";
    /**
     * Picker mode flag: when true, a tap returns the patient and closes the screen, and the title
     * and presenter loading setting change to match.
     */
    private boolean selectPatient;
    /**
     * Running total of patients received through showPatients. It is passed to the presenter in
     * place of a page number and is zeroed on search reset.
     */
    private int loadedCount;
    private PowerfulStickyDecoration stickyDecoration;
    /**
     * User id of the patient highlighted in both the list and the search adapter.
     */
    private String patientId;

    public static PatientListFragment newInstance(String patientId, boolean selectPatient) {
        PatientListFragment patientListFragment = new PatientListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SELECT_PATIENT, selectPatient);
        bundle.putString(KEY_SELECT_PATIENT_ID, patientId);
        patientListFragment.setArguments(bundle);
        return patientListFragment;
    }

    @Override
    protected void onViewInited() {

    }

    @Override
    protected String getTitle() {
        return selectPatient ? AppConfigStore.getInstance().getResString(R.string.case_choose_patient) : AppConfigStore.getInstance().getResString(R.string.my_patient_circle);
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected void loadData(int pageNum, int pageSize) {
        // pageNum is ignored; the presenter gets the count of rows already loaded, so after two
        // full pages of 20 it receives 40 and 20.
        presenter.updatePageState(loadedCount, pageSize);
    }

    @Override
    protected BaseRecyclerViewAdapter<SignedPatientInfo> createAdapter(List<SignedPatientInfo> dataList) {
        PatientListAdapter adapter = new PatientListAdapter(getContext(), dataList);
        adapter.setSelectedUserId(patientId);
        return adapter;
    }

    @Override
    protected BaseRecyclerViewAdapter<SignedPatientInfo> createSearchAdapter(List<SignedPatientInfo> dataList) {
        PatientListAdapter adapter = new PatientListAdapter(getContext(), dataList);
        adapter.setSelectedUserId(patientId);
        return adapter;
    }

    @Override
    protected String getEmptyHint() {
        return AppConfigStore.getInstance().getResString(R.string.patient_list_empty_hint);
    }

    @Override
    protected String getEmptySearchHint() {
        return TextUtils.isEmpty(getKeyword()) ? "" : getKeyword();
    }

    @Override
    protected String getSearchHint() {
        return AppConfigStore.getInstance().getResString(R.string.common_search_patient);
    }

    @Override
    protected void onSearchReset() {
        super.onSearchReset();
        // Restarts counting, so the next loadData asks the presenter from 0 again, and cached
        // header views are dropped with the data.
        loadedCount = 0;
        stickyDecoration.clearCache();
    }

    @Override
    protected void searchByKeyword(String keyword) {
        // Search always asks for offset 0 and 10 rows, whatever getPageSize returns.
        presenter.searchPatients(keyword, 0, 10);
    }

    @Override
    public void initView() {
        setWhiteTitle();
        // The fields must be set before presenter.setLoading and super.initView, which read them,
        // e.g. through getTitle.
        if (getArguments() != null) {
            this.selectPatient = getArguments().getBoolean(KEY_SELECT_PATIENT);
            this.patientId = getArguments().getString(KEY_SELECT_PATIENT_ID);
        }
        this.presenter.setLoading(selectPatient);
        super.initView();
        // Runs after super.initView because it adds the decoration to recyclerView, which this
        // class never assigns itself.
        initStickyDecoration();
    }

    private void initStickyDecoration() {
        this.stickyDecoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // Rows are grouped by the first letter of the user name; positions outside the
                // list get no group name.
                if (list.size() > position) {
                    String date = list.get(position).userNameFirstLetter;
                    return normalizeGroupName(date);
                } else {
                    return null;
                }
            }

            @Override
            public View getGroupView(int position) {
                String date = null;
                if (list.size() > position) {
                    date = list.get(position).userNameFirstLetter;
                }
                date = normalizeGroupName(date);
                View groupView = LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_patient_list_group, null, false);
                TextView groupNameText = groupView.findViewById(R.id.tv_group_name);
                ImageView starImage = groupView.findViewById(R.id.iv_star);
                // The star shows only when the group name equals the special focus string, so that
                // group is marked apart from the letter groups.
                int starVisibility = TextUtils.equals(date, AppConfigStore.getInstance().getResString(R.string.special_focus)) ? View.VISIBLE : View.GONE;
                TextViewUtils.setText(groupNameText, TextUtils.equals(date, AppConfigStore.getInstance().getResString(R.string.special_focus)) ? AppConfigStore.getInstance().getResString(R.string.special_focus) : date);
                starImage.setVisibility(starVisibility);
                return groupView;
            }
        }).setGroupHeight(DensityUtil.dp2px(getContext(), 42.0F)).setHeaderCount(1)
                .build();
        recyclerView.addItemDecoration(stickyDecoration);
    }

    private String normalizeGroupName(String userNameFirstLetter) {
        // Empty or null letters all fall into the "#" group, so such patients share one header.
        return TextUtils.isEmpty(userNameFirstLetter) ? "#" : userNameFirstLetter;
    }

    @Override
    public void onDestroyView() {
        // Cached header views are released before the base class tears down the view.
        this.stickyDecoration.clearCache();
        super.onDestroyView();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected void onListItemClick(int position, SignedPatientInfo data) {
        onPatientSelected(data);
    }

    /**
     * A search result selects the same way as a tap on the list.
     */
    @Override
    protected void onSearchItemSelected(int position, SignedPatientInfo data) {
        onPatientSelected(data);
    }

    private void onPatientSelected(SignedPatientInfo info) {
        if (info == null) {
            return;
        }
        // Outside picker mode, or with no host activity, a tap does nothing.
        if (this.selectPatient && this.getHostActivity() != null) {
            Intent intent = new Intent();
            SignedMemberBean signedMemberBean = new SignedMemberBean();
            signedMemberBean.userId = info.userId;
            signedMemberBean.name = info.name;
            signedMemberBean.age = info.age;
            signedMemberBean.ageUnit = info.ageUnit;
            signedMemberBean.gender = info.gender;
            signedMemberBean.headImg = info.headImg;
            signedMemberBean.districtCode = info.districtCode;
            signedMemberBean.cityCode = info.cityCode;
            signedMemberBean.provinceCode = info.provinceCode;
            signedMemberBean.profession = info.profession;
            // The fields are copied one by one into a SignedMemberBean, and the caller reads it
            // back under the "choose_patient" key.
            intent.putExtra("choose_patient", signedMemberBean);
            getHostActivity().setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showPatients(List<SignedPatientInfo> list, int pageNum, int pageSize) {
        // A null page is treated as empty, so an empty reply still reaches showList and adds 0 to
        // loadedCount.
        list = list == null ? new ArrayList<>() : list;
        // A short page means there is nothing more to load
        pageSize = list.size() < pageSize ? Integer.MAX_VALUE : pageSize;
        // For example, a page of 7 with pageSize 20 adds 7 to loadedCount and hands
        // Integer.MAX_VALUE on as the page size.
        this.loadedCount += list.size();
        showList(list, pageNum, pageSize);
    }

    @Override
    public void appendPatients(List<SignedPatientInfo> list, int pageNum, int pageSize) {
        // Search pages go straight to the search result list and do not change loadedCount.
        showSearchResult(list, pageNum, pageSize);
    }

    @Override
    protected SignedPatientContract.Presenter getPresenter() {
        return new SignedPatientListPresenter();
    }
}
