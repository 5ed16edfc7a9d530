/*
 * Looks up symptom details for a list of names, searches symptoms by keyword, and submits a
 * suspected-disease instance, each passing its result to the view. Keyword search keeps
 * lastKeyword and searchSeq between calls, so identical consecutive keywords are not re-sent and
 * older replies are dropped.
 */
package com.galdalix.expert.cases.presenter;

import android.text.TextUtils;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.cases.DoubtDiseaseExecInstanceBody;
import com.common.base.model.cases.SearchSymptomBean;
import com.common.base.model.cases.SearchSymptomModel;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

import app.cases.contract.SymptomSearchContract;

public class SymptomSearchPresenter extends BasePresenter<SymptomSearchContract.SymptomSearchView> implements SymptomSearchContract.SymptomSearchPresenter {

    private String lastKeyword;
    private int searchSeq;

    @Override
    public void loadSymptoms(List<String> symptomList) {
        // Always asks for page 1 with 20 items, and a null reply shows nothing.
        subscribeRequest(createApi().getInquirySymptomDetail(symptomList, 1, 20), new BaseSubscriber<SearchSymptomModel>(this) {
            @Override
            public void onNext(SearchSymptomModel res) {
                if (res != null) {
                    view.showSymptoms(res.records);
                }
            }
        });
    }

    @Override
    public void searchSymptom(String keyword) {

        // A request is sent only when no keyword was stored yet or the keyword differs. Searching
        // "a" then "a" sends once, while "a" then "b" sends twice.
        if (TextUtils.isEmpty(lastKeyword) || !TextUtils.equals(lastKeyword, keyword)) {
            int currentSeq = ++searchSeq;
            lastKeyword = keyword;

            subscribeRequest(createApi().searchChineseSymptoms(lastKeyword, ""), new BaseSubscriber<List<SearchSymptomBean>>(this, false) {
                @Override
                public void onNext(List<SearchSymptomBean> data) {
                    // Only the reply to the latest sent search is shown. If "a" is answered after
                    // "b" was sent, its currentSeq of 1 no longer matches 2 and the reply is
                    // ignored. The view always gets offset 0 and count 12.
                    if (currentSeq == searchSeq) {
                        view.showSymptomPage(data, 0, 12);
                    }
                }
            });
        }
    }

    @Override
    public void submitDoubtDisease(DoubtDiseaseExecInstanceBody body) {
        subscribeRequest(createApi().requestDoubtDiseaseExecInstance(body), new BaseSubscriber<Long>(this, false) {
            @Override
            public void onNext(Long res) {
                view.showDiseaseId(res);
            }
        });
    }
}
