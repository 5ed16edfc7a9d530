/*
 * Edit text that searches diseases as the user types and lists the results in a popup. Each text
 * change with a new non-blank trimmed keyword resets the page to 0 and requests one page of ten
 * results from the base URL plus the search path. The response replaces the adapter's list. The
 * popup is built from the context cast to Activity, so the view has to be created with an Activity
 * context.
 */
package com.galdalix.expert.cases.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import callback.ResultCallback;

import com.common.base.model.medicalScience.Disease;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseUrlManager;
import com.common.base.util.RequestHelper;
import com.common.base.view.base.recyclerview.RecyclerHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.adapter.DiseaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchEditText extends AppCompatEditText {

    private SmartPopupWindow popupWindow;

    private DiseaseAdapter diseaseAdapter;

    /**
     * Shared with diseaseAdapter; updateDiseases changes this same list, then notifies the
     * adapter.
     */
    private List<Disease> diseases = new ArrayList<>();

    /**
     * Last keyword sent, used to skip repeat requests for the same trimmed text.
     */
    private String keyword;

    /**
     * Reset to 0 on each new keyword.
     */
    private int pageIndex;

    private int pageSize = 10;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, @Nullable AttributeSet attrs) {
        // The default edit-text style from attrs is used, and the popup is set up right after.
        super(context, attrs);
        initPopup();
    }


    private void initPopup() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.search_edit_text_pop, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv);

        Disease disease = new Disease();
        disease.name = "哈哈哈";
        diseases.add(disease);
        diseaseAdapter = new DiseaseAdapter(getContext(), diseases);

        RecyclerHelper.create().bind(getContext(), recyclerView, diseaseAdapter).setOnItemClickListener(SearchEditText::onDiseaseItemClick);

        // The cast throws if the context is not an Activity.
        popupWindow = SmartPopupWindow
                .Builder
                .build((Activity) getContext(), view)
                .setAlpha(0.4f)
                .createPopupWindow();

        // Shown once the view is attached to its window, at the bottom with a y offset of -30dp
        // converted to pixels.
        post(() -> popupWindow.showAtLocation(this, Gravity.BOTTOM, 0, DensityUtil.dp2px(getContext(), -30f)));

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole trimmed text, so for example "flu" followed by "flu " trims to
                // the same keyword and sends no request.
                String key = getText().toString().trim();
                // Clearing the field sends no request and keeps the last results.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                if (TextUtils.equals(keyword, key)) {
                    return;
                }
                keyword = key;

                pageIndex = 0;

                getDiseaseList();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void getDiseaseList() {
        String baseUrl = BaseUrlManager.getUrlStrategy().getBaseUrl();
        String searchUrl = "bdc/disease/search/list";
        String url = baseUrl + searchUrl;
        // Sends keyword, pageIndex and pageSize; results are handled in updateDiseases.
        RequestHelper.subscribe(ApiClient.getInstance().getService().searchDiseases(url, keyword, pageIndex, pageSize), new ResultCallback<List<Disease>>() {
            @Override
            public void call(List<Disease> response) {
                updateDiseases(response);
            }
        });
    }

    private static void onDiseaseItemClick(int index, View childView) {

    }

    /**
     * A null response is treated as empty. The list is cleared and the adapter notified first, so
     * an empty result leaves the popup empty instead of keeping the old entries.
     */
    private void updateDiseases(List<Disease> response) {

        if (response == null) {
            response = new ArrayList<>();
        }

        diseases.clear();
        diseaseAdapter.notifyDataSetChanged();

        if (ListUtils.isEmpty(response)) {
            return;
        }
        diseases.addAll(response);
        diseaseAdapter.notifyDataSetChanged();
    }
}
