/*
 * Lets the template view save a named template, list existing templates and create an inquiry from
 * uploaded case data. Each string or list result goes straight to the view, and no state is kept.
 */
package com.galdalix.expert.cases.presenter;

import com.common.base.base.base.BasePresenter;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

import app.cases.contract.CaseTemplateContract;

public class CaseSubmitPresenter extends BasePresenter<CaseTemplateContract.CaseTemplateView> implements CaseTemplateContract.CaseTemplatePresenter {
    @Override
    public void saveTemplate(String name, String content) {
        subscribeRequest(createApi().saveTemplate(name, content), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String aVoid) {
                // The server's string reply to the save is shown as a message.
                view.showMessage(aVoid);
            }
        });
    }

    @Override
    public void loadTemplates() {
        subscribeRequest(createApi().listCaseTemplates(), new BaseSubscriber<List<CaseTemplateBean>>(this, false) {
            @Override
            public void onNext(List<CaseTemplateBean> templateBeans) {
                view.showTemplates(templateBeans);
            }
        });
    }


    @Override
    public void uploadCase(UploadCaseBean uploadBean) {
        // ignoreError, a no-op taking a String, is the extra handler here and drops whatever it
        // receives. The success string goes to showTitle.
        subscribeRequestWithMapper(createApi().createInquiry(uploadBean), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String checkBean) {
                view.showTitle(checkBean);
            }
        }, CaseSubmitPresenter::ignoreError);
    }


    private static void ignoreError(String s) {
    }
}
