/*
 * A paged list screen from which the user picks a recommended doctor. The base list fragment calls
 * createRequest with a page number and size, and shows the results through a CommonDoctorAdapter
 * over the shared dataList. A tap on a row returns that Academician to the host activity as a
 * RESULT_OK result and closes the screen.
 */
package com.galdalix.expert.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.base.base.base.simple.SimpleListFragment;
import com.common.base.model.BaseResponse;
import com.common.base.rest.ApiClient;
import com.common.base.model.healthRecord.Academician;
import com.common.base.view.adapter.CommonDoctorAdapter;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.XItemHeadLayout;
import com.galdalix.expert.healthRecord.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 院士专家列表
 */
public class ExpertListFragment extends SimpleListFragment<Academician> {
    /**
     * Extra key under which the chosen Academician is put in the result intent; the caller reads
     * it back with this key.
     */
    public static final String EXPERT_EXTRA_KEY = "EXPERT";

    public static ExpertListFragment newInstance() {
        return new ExpertListFragment();
    }

    @Override
    protected void initHeader() {
        XItemHeadLayout xItemHeadLayout = view.findViewById(R.id.xi_head);
        xItemHeadLayout.applyDefaultStyle();
        setTitle(getString(R.string.select_academician_expert));
    }

    @NonNull
    @Override
    protected BaseRecyclerViewAdapter<Academician> createAdapter() {
        return new CommonDoctorAdapter<>(getContext(), dataList);
    }

    @NonNull
    @Override
    protected String getEmptyText() {
        return null;
    }

    @Override
    protected Observable<BaseResponse<List<Academician>>> createRequest(int pageNum, int pageSize) {
        // Page number and size are passed to the service exactly as the base fragment supplies
        // them.
        return ApiClient.getInstance().getApiService().listRecommendedDoctors(pageNum, pageSize);
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected void onItemClick(int position, View view) {
        // Ignores a tap whose position is past the current data, and does nothing when there is no
        // host activity.
        if (this.dataList.size() > position) {
            Academician expert = this.dataList.get(position);
            if (getHostActivity() != null) {
                // Reuses the activity's own launching intent instead of a new one, so any extras
                // it was started with go back along with the chosen expert.
                Intent intent = getHostActivity().getIntent();
                intent.putExtra(EXPERT_EXTRA_KEY, expert);
                getHostActivity().setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }


}
