/*
 * Lets the user search work units by name and return one under RESULT_WORK_KEY.
 * WorkSearchTextWatcher drives searchWork, which asks WorkUnitViewModel for a page. workUnitResult
 * delivers a map to onWorkListLoaded, which fills the adapter and shows a footer offering to add
 * the typed name when no result matches it exactly. Tapping the footer saves that name, and
 * workResult then hands the saved unit to onWorkSelected, which returns it. Tapping a row or
 * pressing complete also returns a unit and finishes.
 */
package com.galdalix.expert.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.model.healthRecord.PutWorkName;
import com.common.base.model.healthRecord.SearchWork;
import com.common.base.util.StringUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.healthRecord.R;
import com.galdalix.expert.healthRecord.databinding.HealthRecordSearchWorkBinding;
import com.galdalix.expert.healthRecord.view.adapter.SearchDoctorWork;
import com.galdalix.expert.healthRecord.viewmodel.WorkUnitViewModel;

import router.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route("healthyRecord/work")
public class SearchWorkActivity extends BaseBindingActivity<HealthRecordSearchWorkBinding, WorkUnitViewModel> implements View.OnClickListener {
    /**
     * Comes from the "searchWork" extra and is set to null by any user edit, so complete returns
     * it only while the prefilled text is untouched.
     */
    private SearchWork selectedWork;
    /**
     * Given to the adapter at creation; item clicks index into this list.
     */
    private List<SearchWork> workList = new ArrayList<>();

    private SearchDoctorWork adapter;

    private String keyword = "";

    /**
     * Sent with each request, so the first search asks for offset 0 and limit 10; offset is reset
     * on each new keyword.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Raised around programmatic setText so the watcher ignores that change.
     */
    private boolean settingText = false;

    public static final String RESULT_WORK_KEY = "RESULT_WORK";

    /**
     * Footer offering to add the typed name; onWorkListLoaded attaches and detaches it.
     */
    public View footView;
    RelativeLayout workAddLayout;
    TextView workText;

    @Override
    protected HealthRecordSearchWorkBinding createBinding() {
        return HealthRecordSearchWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.swipeRecyclerView.swipeLayout.setEnabled(false);
        selectedWork = getIntent().getParcelableExtra("searchWork");
        adapter = new SearchDoctorWork(getContext(), workList);
        binding.searchContent.addTextChangedListener(new WorkSearchTextWatcher());
        RecyclerHelper.getInstance().bind(getContext(), binding.swipeRecyclerView.rv, adapter).setOnItemClickListener(this::onWorkItemClick);
        // Prefill the search with the work unit passed in
        if (selectedWork != null && selectedWork.companyName != null) {
            binding.ivClear.setVisibility(View.VISIBLE);
            String hospName = selectedWork.companyName;
            // Without this flag, setText would run the watcher, which would clear selectedWork and
            // start a second search.
            settingText = true;
            binding.searchContent.setText(hospName);
            binding.searchContent.setSelection(hospName.length());
            settingText = false;
            keyword = hospName;
            searchWork(hospName);
        }

        // onWorkListLoaded writes to workText and footView, so both must exist before the first
        // result is handled.
        footView = LayoutInflater.from(getContext()).inflate(R.layout.health_record_search_work_foot_view, null);
        // rl_work_add is the footer layout's root, and View.findViewById also matches the view
        // itself, so this returns footView.
        workAddLayout = footView.findViewById(R.id.rl_work_add);
        workText = footView.findViewById(R.id.tv_work);
        workAddLayout.setOnClickListener(this::onAddWorkClick);

        binding.ivBack.setOnClickListener(this);
        binding.tvCompleteCancel.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
    }

    @Override
    protected WorkUnitViewModel createViewModel() {
        return new ViewModelProvider(this).get(WorkUnitViewModel.class);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // 绑定搜索工作单位结果，成功后刷新adapter
        viewModel.workUnitResult.observe(this, this::onWorkListLoaded);
        // 绑定添加工作单位结果，成功后返回activity
        viewModel.workResult.observe(this, this::onWorkSelected);
    }

    public void onWorkListLoaded(HashMap<String, Object> result) {
        // A null result leaves the list and footer unchanged.
        if (result == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<SearchWork> newList = (List<SearchWork>) result.get("workUnitList");
        // The map must carry "offset" and "limit" as Integers, since unboxing a missing value
        // throws.
        int offset = (int) result.get("offset");
        int limit = (int) result.get("limit");
        adapter.updateList(offset, limit, newList);
        // Wraps the current text in a left double quotation mark at each end; example: abc becomes
        // “abc“.
        workText.setText("\u201c" + binding.searchContent.getText().toString() + "\u201c");
        // The footer is updated only when a list arrived and the box has text; otherwise it is
        // left as it was.
        if (newList != null && !StringUtils.isEmpty(binding.searchContent.getText().toString())) {
            boolean addFootLayout = false;
            for (SearchWork w : newList) {
                // The match is exact and uses the untrimmed text. For example, "Acme" matching a
                // result hides the footer, but "Acme " matches nothing and shows it.
                if (binding.searchContent.getText().toString().equals(w.companyName)) {
                    addFootLayout = true;
                }
            }
            // Removed first so the footer is never added twice.
            adapter.removeFooterView(footView);
            if (addFootLayout == false) {
                adapter.addFooterView(footView);
            }
        }
    }

    public void onWorkSelected(SearchWork work) {
        // Returns the unit produced by saveWorkName.
        returnWork(work);
    }

    private void onWorkItemClick(int position, View view) {
        if (workList.size() > position) {
            returnWork(workList.get(position));
        }
    }

    private void onAddWorkClick(View view) {
        // Saves the raw text as typed, without trimming.
        PutWorkName name = new PutWorkName(binding.searchContent.getText().toString());
        viewModel.saveWorkName(name);
    }


    private void searchWork(String keyword) {
        // An empty keyword sends no request.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        viewModel.searchWorkUnits(keyword, offset, limit);
    }


    private void returnWork(SearchWork work) {
        // Reuses the launching intent, so its original extras travel back with the result.
        Intent intent = getIntent();
        intent.putExtra(RESULT_WORK_KEY, work);
        setResult(RESULT_OK, intent);
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_complete_cancel) {
            // 完成
            String content = binding.searchContent.getText().toString();
            // Only truly empty text is rejected; text made only of spaces passes this check.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(this, getString(R.string.health_record_input_hospital_name));
            } else {
                if (selectedWork != null) {
                    returnWork(selectedWork);
                } else {
                    SearchWork work = new SearchWork();
                    // Trimmed here, unlike the name saved from the footer.
                    work.companyName = content.trim();
                    returnWork(work);
                }
            }
        } else if (id == R.id.iv_clear) {
            // Setting the text to empty runs the watcher, which hides ivClear and resets keyword.
            binding.searchContent.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_search_work;
    }

    private class WorkSearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (SearchWorkActivity.this.settingText) {
                return;
            }
            // Any user edit drops the selection, so complete will build a new unit from the text.
            selectedWork = null;
            if (s == null) {
                return;
            }
            String keyword = s.toString().trim();
            // Resetting keyword here lets the same word trigger a fresh search when it is typed
            // again.
            if ("".equals(keyword)) {
                SearchWorkActivity.this.keyword = keyword;
                binding.ivClear.setVisibility(View.GONE);
                return;
            } else {
                binding.ivClear.setVisibility(View.VISIBLE);
            }
            // Trimmed text equal to the last keyword sends no request.
            if (SearchWorkActivity.this.keyword.equals(keyword)) {
                return;
            }
            // A new keyword starts again from offset 0.
            offset = 0;
            SearchWorkActivity.this.keyword = keyword;
            searchWork(SearchWorkActivity.this.keyword);
        }
    }
}
