package com.galdalix.expert.statistics.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.galdalix.expert.statistics.R;

/**
 * Entry screen of the statistics viewer. After inflating its layout, it wires one button to open
 * StatisticsListActivity and the other to onCleanClicked.
 */
public class StatisticsMainActivity extends FragmentActivity {

    private static void onCleanClicked(View view) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_main);
        findViewById(R.id.statisticsFindBean).setOnClickListener(view -> {
            // this is an Activity, so the new screen starts in the current task without extra
            // intent flags.
            startActivity(new android.content.Intent(this, StatisticsListActivity.class));
        });
        findViewById(R.id.statisticsCleanBean)
                .setOnClickListener(view -> onCleanClicked(view));
    }
}
