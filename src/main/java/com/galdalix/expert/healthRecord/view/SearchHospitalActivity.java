/*
 * Lets the user search hospitals by name and send one back as the activity result. Edits to
 * searchContent go through HospitalSearchTextWatcher to searchHospital, which asks
 * SearchHospitalViewModel for a page. observeViewModel routes the results to onHospitalsLoaded,
 * which fills the adapter and toggles either the add row or the empty view. Tapping a row or
 * pressing complete puts a hospital under HOSPITAL_RESULT_KEY and finishes. The activity registers
 * with EventBus in initView and unregisters in onDestroy, and a HospitalAddressEvent closes it.
 */
package com.galdalix.expert.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.event.HospitalAddressEvent;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.rest.ApiClient;
import com.common.base.util.StringUtils;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.healthRecord.R;
import com.galdalix.expert.healthRecord.databinding.HealthRecordSearchHospitalBinding;
import com.galdalix.expert.healthRecord.view.adapter.SearchDoctorAdapter;
import com.galdalix.expert.healthRecord.viewmodel.SearchHospitalViewModel;

import app.router.RouterHelper;
import router.Route;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("healthyRecord/searchHospital")
public class SearchHospitalActivity extends BaseBindingActivity<HealthRecordSearchHospitalBinding, SearchHospitalViewModel> implements View.OnClickListener {

    /**
     * Comes from the "searchHospital" extra and is set to null by any user edit, so complete
     * returns it only while the prefilled text is untouched.
     */
    private SearchHospital selectedHospital;

    /**
     * Given to the adapter at creation; item clicks index into this list.
     */
    private List<SearchHospital> hospitalList = new ArrayList<>();

    private SearchDoctorAdapter adapter;

    /**
     * Last trimmed text the watcher acted on; matching input is not searched again.
     */
    private String keyword = "";
    private String searchType;

    /**
     * Passed to adapter.updateList, and offset is reset on each new keyword; the request itself
     * uses its own fixed page values.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Raised around programmatic setText so the watcher ignores that change.
     */
    private boolean settingText = false;

    public static final String HOSPITAL_RESULT_KEY = "RESULT_HOSPITAL";
    /**
     * Matched against the "type" extra to choose which view onHospitalsLoaded toggles.
     */
    public static final String CERTIFY_TYPE = "certify";

    @Override
    protected HealthRecordSearchHospitalBinding createBinding() {
        return HealthRecordSearchHospitalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchHospitalViewModel createViewModel() {
        return new ViewModelProvider(this).get(SearchHospitalViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils.fitStatusBar(this, binding.topView, null, 0);
        // Turns off the swipe layout so the list cannot be pulled to refresh.
        binding.swipeRecyclerView.swipeLayout.setEnabled(false);
        binding.swipeRecyclerView.tvEmpty.setText(R.string.health_record_no_relate_hospital);
        selectedHospital = getIntent().getParcelableExtra("searchHospital");
        searchType = getIntent().getStringExtra("type");
        adapter = new SearchDoctorAdapter(getContext(), hospitalList);
        binding.searchContent.addTextChangedListener(new HospitalSearchTextWatcher());
        RecyclerHelper.getInstance().bind(getContext(), binding.swipeRecyclerView.rv, adapter).setOnItemClickListener(this::onHospitalItemClick);
        // Prefill the search with the hospital passed in
        if (selectedHospital != null && selectedHospital.getHospitalName() != null) {
            binding.ivClear.setVisibility(View.VISIBLE);
            String hospName = selectedHospital.getHospitalName();
            // Without this flag, setText would run the watcher, which would clear selectedHospital
            // and start a second search.
            settingText = true;
            binding.searchContent.setText(hospName);
            binding.searchContent.setSelection(hospName.length());
            settingText = false;
            // Recording the prefilled name means the watcher will not repeat this search if the
            // same text is entered again.
            keyword = hospName;
            searchHospital(hospName);
        }
        binding.ivBack.setOnClickListener(this);
        binding.tvCompleteCancel.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.rlMedicalAdd.setOnClickListener(this);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // 绑定搜索医院结果，成功后刷新adapter
        viewModel.hospitals.observe(this, this::onHospitalsLoaded);
    }

    private void onHospitalItemClick(int position, View view) {
        // Ignores positions beyond the current list.
        if (hospitalList.size() > position) {
            returnHospital(hospitalList.get(position));
        }
    }

    private void searchHospital(String keyword) {
        // An empty keyword sends no request and leaves the list as it was.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        String url = ApiClient.getBaseUrl() + "doabf/hospital_library/page";
        // Always asks for page 1 with 20 entries, whatever offset and limit hold.
        viewModel.searchHospitals(url, keyword, 1, 20);
    }

    public void onHospitalsLoaded(List<SearchHospital> result) {
        // When updateList returns false and the type is certify, the add row is shown and the
        // empty view is left alone. For other types the empty view is shown instead. A true result
        // hides whichever of the two applies.
        boolean success = adapter.updateList(offset, limit, result);
        if (success) {
            if (searchType != null && searchType.equals(CERTIFY_TYPE)) {
                binding.rlMedicalAdd.setVisibility(View.GONE);
            } else {
                binding.swipeRecyclerView.empty.setVisibility(View.GONE);
            }
        } else {
            if (searchType != null && searchType.equals(CERTIFY_TYPE)) {
                binding.rlMedicalAdd.setVisibility(View.VISIBLE);
            } else {
                binding.swipeRecyclerView.empty.setVisibility(View.VISIBLE);
            }
        }
    }

    private void returnHospital(SearchHospital hospital) {
        // Reuses the launching intent, so its original extras travel back with the result.
        Intent intent = getIntent();
        intent.putExtra(HOSPITAL_RESULT_KEY, hospital);
        setResult(RESULT_OK, intent);
        // Hides the soft keyboard before finishing.
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getResultForFinish(HospitalAddressEvent event) {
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
            // Only truly empty text is rejected: "  " passes this check and becomes the hospital
            // name.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(this, getString(R.string.health_record_input_hospital_name));
            } else {
                // selectedHospital survives only if the user never edited the text. Otherwise a
                // new SearchHospital is returned that carries just the raw, untrimmed text as its
                // name.
                if (selectedHospital != null) {
                    returnHospital(selectedHospital);
                } else {
                    SearchHospital hospital = new SearchHospital();
                    hospital.setHospitalName(content);
                    returnHospital(hospital);
                }
            }
        } else if (id == R.id.iv_clear) {
            // Setting the text to empty runs the watcher, which hides ivClear and resets keyword.
            binding.searchContent.setText("");
        } else if (id == R.id.rl_medical_add) {
            RouterHelper.getRouter().openCart(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_search_hospital;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class HospitalSearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips changes made while settingText is true.
            if (SearchHospitalActivity.this.settingText) {
                return;
            }
            // Any user edit drops the selection, so complete will build a new hospital from the
            // text.
            selectedHospital = null;
            if (s == null) {
                return;
            }
            String keyword = s.toString().trim();
            // Resetting keyword here lets the same word trigger a fresh search when it is typed
            // again.
            if ("".equals(keyword)) {
                SearchHospitalActivity.this.keyword = keyword;
                binding.ivClear.setVisibility(View.GONE);
                return;
            } else {
                binding.ivClear.setVisibility(View.VISIBLE);
            }
            // Example: after "abc" has been searched, typing "abc " trims to "abc" and sends no
            // request.
            if (SearchHospitalActivity.this.keyword.equals(keyword)) {
                return;
            }
            // A new keyword starts again from the first page.
            offset = 0;
            SearchHospitalActivity.this.keyword = keyword;
            searchHospital(SearchHospitalActivity.this.keyword);
        }
    }
}
