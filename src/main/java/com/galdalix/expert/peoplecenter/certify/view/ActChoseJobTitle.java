/*
 * Shows a list of job titles chosen by the "jobClass" extra of the starting intent and returns the
 * tapped one to the caller. initView builds jobTitles once, hands the same list to the adapter,
 * and wires item clicks to selectJobTitle, which reads the list at the clicked position. The list
 * must therefore be filled before any tap and must keep the adapter's order. A missing intent or
 * an unmatched job class leaves the list empty, and the list view then shows its empty text view
 * instead.
 */
package com.galdalix.expert.peoplecenter.certify.view;

import router.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.base.base.BaseActivity;
import com.common.base.init.AppConfigStore;
import com.common.base.view.base.BasePresenter;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.certify.view.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择职称
 *
 */
@Route("chooseJob")
public class ActChoseJobTitle extends BaseActivity {
    /**
     * Filled only in initView and shared with the adapter, so row position i always corresponds to
     * jobTitles.get(i).
     */
    private List<String> jobTitles;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the screen reads only resources and the intent.
        return null;
    }

    /**
     * Returns the tapped title under "doctor_title" as a successful result and closes.
     */
    private void selectJobTitle(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // The index comes from the list view backed by this same list, so it stays in range as
        // long as the list is not changed after initView.
        intent.putExtra("doctor_title", jobTitles.get(i));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeadTitle(AppConfigStore.getInstance().getResString(R.string.select_title));
        // 监听
        TextView textView = this.findViewById(R.id.empty);
        ListView cityListView = this.findViewById(R.id.location_item_list);
        // The empty view is set so that an empty title list shows the text view instead of a blank
        // list.
        cityListView.setEmptyView(textView);
        cityListView.setOnItemClickListener(this::selectJobTitle);
        Intent intent = getIntent();
        // Created even when the intent is null, so the adapter never receives a null list.
        jobTitles = new ArrayList<>();
        if (intent != null) {
           // Compared with equals on the constant, so a null or unknown class falls through every
           // branch and leaves the list empty.
           String jobClass = intent.getStringExtra("jobClass");
            if ("医师".equals(jobClass)) {
                // This class takes its titles from a string array resource, in resource order; the
                // other classes add single string resources one at a time.
                String[] titles = getResources().getStringArray(R.array.professional);
                jobTitles.addAll(Arrays.asList(titles));
            } else if ("药师".equals(jobClass)) {
                jobTitles.add(getString(R.string.primary_pharmacist));
                jobTitles.add(getString(R.string.primary_pharmacists));
                jobTitles.add(getString(R.string.competent_pharmacists));
                jobTitles.add(getString(R.string.assistant_chief_pharmacist));
                jobTitles.add(getString(R.string.director_of_pharmacist));
            } else if ("护师".equals(jobClass)) {
                jobTitles.add(getString(R.string.nurse));
                jobTitles.add(getString(R.string.nurse_practitioner));
                jobTitles.add(getString(R.string.nurse_in_charge));
                jobTitles.add(getString(R.string.deputy_head_nurse));
                jobTitles.add(getString(R.string.director_of_junior));
            } else if ("技师".equals(jobClass)) {
                jobTitles.add(getString(R.string.technician));
                jobTitles.add(getString(R.string.technician_teacher));
                jobTitles.add(getString(R.string.competent_technicians));
                jobTitles.add(getString(R.string.deputy_chief_engineer));
                jobTitles.add(getString(R.string.director_of_technician));
            }else if("教研人员".equals(jobClass)){
                // These titles are added as literal strings rather than from resources, so locale
                // changes do not affect them.
                jobTitles.add("讲师");
                jobTitles.add("副教授");
                jobTitles.add("教授");
                jobTitles.add("实习研究员");
                jobTitles.add("助理研究员");
                jobTitles.add("副研究员");
                jobTitles.add("研究员");
            }
        }
        CityAdapter adapter = new CityAdapter(ActChoseJobTitle.this, jobTitles);
        cityListView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the empty and location_item_list ids that initView looks up.
        return R.layout.people_center_location_city_item;
    }
}
