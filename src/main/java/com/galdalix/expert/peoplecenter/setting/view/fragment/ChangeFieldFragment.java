/*
 * Lets the user pick skill fields in one of two modes: a single choice from a plain list, or an
 * editable multi-selection that a modification rule controls. Both the mode and the field list
 * come from the arguments that newInstance writes. In list mode, tapping an item returns that one
 * field. In select mode, the Complete button submits the selected fields through the view model
 * only when the select view is checked, and onConditionLoaded checks it only when the loaded
 * condition permits modification. Both paths that return fields end in finishWithResult, which
 * hands them to the host activity with RESULT_OK.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.IListSelectModel;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.model.user.SkillDiseaseUpdateCondition;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.base.recyclerview.OnItemClickListener;
import com.common.base.view.base.recyclerview.itemdecoration.LineItemDecoration;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityChooseSubjectBinding;
import com.galdalix.expert.peoplecenter.setting.view.adapter.SkillFieldAdapter;
import com.galdalix.expert.peoplecenter.setting.viewmodel.PersonalInfoChangeViewModel;
import com.galdalix.expert.widget.casetag.SelectModleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改领域
 */
public class ChangeFieldFragment extends BaseBindingFragment<PeopleCenterActivityChooseSubjectBinding, PersonalInfoChangeViewModel> implements OnItemClickListener {
    private SkillFieldAdapter adapter;
    private List<SkillField> fields;
    private boolean multiSelect;
    /**
     * Names of the fields selected on entry, joined in list order. submitSelection compares its
     * own joined names against this to skip a save when nothing changed.
     */
    private StringBuffer originalNames = new StringBuffer();
    private StringBuffer selectedNames = new StringBuffer();
    /**
     * Update rule loaded by the view model. It stays null until loaded, and a null condition
     * leaves the select view unchecked.
     */
    private SkillDiseaseUpdateCondition condition;


    @Override
    protected int getLayout() {
        return R.layout.people_center_activity_choose_subject;
    }

    @Override
    protected void initObserver() {
        viewModel.skillFields.observe(getViewLifecycleOwner(), this::onSaveSuccess);
        viewModel.diseaseCondition.observe(getViewLifecycleOwner(), this::onConditionLoaded);
    }

    @Override
    protected void initView() {
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance or be given the same two keys.
        multiSelect = getArguments().getBoolean("isMultiselect", false);
        fields = (List<SkillField>) getArguments().getSerializable("SETION_LIST");
        setTitle(getString(R.string.people_center_good_at_area));
        setupMode(multiSelect);
    }

    private void setupMode(boolean multiSelect) {
        if (multiSelect) {
            setupSelectMode();
        } else {
            setupListMode();
        }
    }

    private void setupListMode() {
        binding.rlSelectField.setVisibility(View.GONE);
        if (fields == null) {
            fields = new ArrayList<>();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.commonRecyclerView.rv.setLayoutManager(linearLayoutManager);
        binding.commonRecyclerView.rv.setItemAnimator(new DefaultItemAnimator());
        binding.commonRecyclerView.rv.addItemDecoration(new LineItemDecoration(1, DensityUtil.dpToPx(getContext(), 1.0F)));
        adapter = new SkillFieldAdapter(getContext(), fields);
        adapter.setOnItemClickListener(this);
        binding.commonRecyclerView.rv.setAdapter(adapter);
    }

    private void setupSelectMode() {
        // The condition load starts before the select view is set up. Its result later sets the
        // checked state and drives the warning toast.
        viewModel.loadDiseaseCondition();
        if (fields == null) {
            fields = new ArrayList<>();
        }
        originalNames = new StringBuffer();
        for (SkillField field : fields) {
            if (field.isSelected()) {
                originalNames.append(field.name);
            }
        }
        UserInfoManager.getInstance().getAccountInfo();
        binding.rlSelectField.setVisibility(View.VISIBLE);
        headLayout.setRightButton(AppConfigStore.getInstance().getResString(R.string.common_complete), v -> {
            onCompleteClick(v);
        });
        // When the condition forbids changes, selecting an item shows a toast with the days since
        // the last update and the days until the next update is allowed.
        binding.selectModleView.setOnItemClickLitener(new SelectModleView.OnItemSelectListener() {
            @Override
            public void onItemSelected(IListSelectModel listItem) {
                if (condition != null && !condition.isAllowedModify()) {
                    ToastUtils.show(getContext(), getString(R.string.people_center_last_update_time) + condition.getIntervalToLastUpdateDays() + getString(R.string.people_center_day_please) + condition.getIntervalToNextUpdateDays() + getString(R.string.people_center_after_day_update));
                }
            }
        });
        Serializable serializable = getArguments().getSerializable("SETION_LIST");
        // The select view is filled only when the argument is a non-empty ArrayList whose first
        // item is an IListSelectModel. An empty list returns silently, and any other element type
        // shows an error toast.
        if (serializable != null && serializable instanceof ArrayList) {
            ArrayList list = (ArrayList) serializable;
            if (list.size() == 0) {
                return;
            }
            if (!(list.get(0) instanceof IListSelectModel)) {
                ToastUtils.showError(getContext(), getString(R.string.people_center_error));
                return;
            }
            binding.selectModleView.setList(list);
            binding.selectModleView.setEnabled(false);
        }

    }


    /**
     * Receives each list emitted by skillFields, confirms with a toast and returns that list to
     * the host.
     */
    public void onSaveSuccess(List<SkillField> skillFields) {
        ToastUtils.show(getContext(), getString(R.string.people_center_change_good_at_area_success));
        finishWithResult(skillFields);
    }

    public void onConditionLoaded(SkillDiseaseUpdateCondition condition) {
        // The view starts unchecked and becomes checked only when a non-null condition allows
        // modification, so a null condition keeps Complete from submitting.
        binding.selectModleView.setCheck(false);
        this.condition = condition;
        if (condition == null) {
            return;
        }
        if (condition.isAllowedModify()) {
            binding.selectModleView.setCheck(true);
        } else {
            binding.selectModleView.setCheck(false);
        }
    }

    @Override
    public void showNotice(int apiCode, String message) {
        super.showNotice(apiCode, message);
        // Re-enables the Complete button that submitSelection disabled, so the user can try again
        // after a notice from a request.
        headLayout.setRightClickabled(true);
    }

    private void submitSelection() {
        selectedNames = new StringBuffer();
        // Complete stays disabled while the request runs. It is enabled again only through
        // showNotice, while a result from skillFields closes the screen.
        headLayout.setRightClickabled(false);
        PersonalBaseInfo info = new PersonalBaseInfo();
        List<String> list = new ArrayList<>();
        List<SkillField> arrayList = new ArrayList<>();
        for (SkillField field : fields
        ) {
            if (field.isSelected()) {
                list.add(field.name);
                arrayList.add(field);
                selectedNames.append(field.name);
            }
        }
        // The screen closes without saving and without a result when nothing is selected or when
        // the selected names match those on entry. For example, entering with A and B selected and
        // completing unchanged gives "AB" both times, so no save is made.
        if (arrayList.size() == 0) {
            this.finish();
            return;
        }
        // 更新领域相同，则pop
        if (originalNames.toString().equals(selectedNames.toString())) {
            this.finish();
            return;
        }
        info.medicalSkillFields = list;
        viewModel.saveSkillFields(info, arrayList);
    }

    private void finishWithResult(List<SkillField> list) {
        Intent intent = new Intent();
        // The result uses the same SETION_LIST key as the arguments. The list is cast to
        // Serializable, so it must be a serializable List such as ArrayList.
        intent.putExtra("SETION_LIST", (Serializable) list);
        getHostActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }


    public static ChangeFieldFragment newInstance(boolean multiSelect, List<SkillField> fields) {
        ChangeFieldFragment fragment = new ChangeFieldFragment();
        Bundle args = new Bundle();
        args.putSerializable("SETION_LIST", (Serializable) fields);
        args.putBoolean("isMultiselect", multiSelect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        List<SkillField> arrayList = new ArrayList();
        arrayList.add(fields.get(position));
        finishWithResult(arrayList);
    }

    private void onCompleteClick(View v) {
        // An unchecked view means modification is not allowed or the condition has not been
        // applied, so Complete just closes the screen.
        if (binding.selectModleView.getChecked()) {
            submitSelection();
        } else {
            finish();
        }
    }
}
