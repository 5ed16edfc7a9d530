/*
 * Watches the age and age-unit views and the values set through its setters, and asks the server
 * whether a matching case already exists. Every setter, text change and loss of focus calls
 * queryRepeat. queryRepeat does nothing until bindViews has run, tells the listener to hide while
 * any input is missing, and otherwise posts a CaseRepeatBody. The response reaches the listener on
 * the main thread: onHide when there are no repeats, onRepeatFound otherwise.
 */
package com.galdalix.expert.cases.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.base.model.cases.CaseRepeatBody;
import com.common.base.model.cases.CaseRepeatResult;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

public class CaseRepeatChecker {

    public interface Listener {
        void onRepeatFound(CaseRepeatResult body);
        void onHide();
    }

    /**
     * Gender defaults to "MALE". createdUser, district and diseaseNames start out missing, so
     * queries hide until they are set.
     */
    private String patientGender = "MALE";
    private String createdUser = null;
    private int patientDistrict = 0;
    private List<String> diseaseNames;
    private TextView ageView;
    private TextView ageUnitView;

    private CaseRepeatChecker.Listener listener;

    private CaseRepeatChecker.InputWatcher inputWatcher = new CaseRepeatChecker.InputWatcher();

    private CaseRepeatChecker.FocusWatcher focusWatcher = new CaseRepeatChecker.FocusWatcher();

    /**
     * An EditText queries only when it loses focus. Any other TextView queries on every text
     * change.
     */
    private void addWatchers(TextView... views) {
        for (TextView view : views) {
            if (view instanceof EditText) {
                view.setOnFocusChangeListener(focusWatcher);
            } else {
                view.addTextChangedListener(inputWatcher);
            }
        }
    }

    private class FocusWatcher implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                queryRepeat();
            }
        }
    }

    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            queryRepeat();
        }
    }

    /**
     * Must be called before any query runs, since queryRepeat returns early while either view is
     * null.
     */
    public void bindViews(@NonNull TextView ageView, @NonNull TextView ageUnitView) {
        this.ageView = ageView;
        this.ageUnitView = ageUnitView;
        addWatchers(ageView, ageUnitView);
    }

    public void setPatientDistrict(@NonNull int patientDistrict) {
        this.patientDistrict = patientDistrict;
        queryRepeat();
    }

    public void setDiseaseNames(@NonNull List<String> diseaseNames) {
        this.diseaseNames = diseaseNames;
        queryRepeat();
    }

    public void setPatientGender(@NonNull String patientGender) {
        this.patientGender = patientGender;
        queryRepeat();
    }

    public void setCreatedUser(@NonNull String createdUser) {
        this.createdUser = createdUser;
        queryRepeat();
    }

    private void queryRepeat() {
        if (ageView == null || ageUnitView == null) return;
        //信息不完整时隐藏提示
        if (StringUtils.isAnyEmpty(new String[]{createdUser, ageView.getText().toString(), ageUnitView.getText().toString()})
                || patientDistrict == 0 || ListUtils.isEmpty(diseaseNames)) {
            if (listener != null) listener.onHide();
            return;
        }

        // The age text must parse as a plain integer. Other non-empty text makes parseInt throw
        // NumberFormatException.
        int age = Integer.parseInt(ageView.getText().toString());

        CaseRepeatBody body = new CaseRepeatBody();
        body.setCreatedUser(createdUser);
        body.setPatientAge(age);
        body.setAgeUnit(ageUnitView.getText().toString());
        body.setPatientGender(patientGender);
        body.setPatientDistrict(patientDistrict);
        body.setDiseaseNames(diseaseNames);

        // Each call starts a new request. The result is observed on the main thread, and the
        // response is unwrapped before onNext.
        ApiClient.getInstance().getApi().checkRepeatCase(body)
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(new BaseSubscriber<CaseRepeatResult>(new BaseSubscriber.EmptySubscriberListener()) {
                    @Override
                    public void onNext(CaseRepeatResult o) {
                        // The listener is read when the response arrives. A result that comes
                        // while no listener is set is dropped.
                        if (listener == null) return;
                        // A null result or a repeat count of 0 hides the hint, the same as
                        // incomplete input.
                        if (o == null || o.getRepeatCount() == 0) {
                            listener.onHide();
                            return;
                        }
                        listener.onRepeatFound(o);
                    }
                });
    }

    public void setListener(CaseRepeatChecker.Listener listener) {
        this.listener = listener;
    }
}
