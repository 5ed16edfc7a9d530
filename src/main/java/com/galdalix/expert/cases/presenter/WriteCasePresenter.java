/*
 * Backs the case-writing screen: every contract method sends one request built by createApi() and
 * passes its result, sometimes reshaped, to one view callback. The presenter holds no fields, so
 * the calls are independent and may run in any order. The requests cover saving and resubmitting
 * the case, tags, templates, inquiries, medicine data and symptom or disease recommendations. Some
 * subscribers override onError to give the view a fallback: some call super.onError first, and
 * others replace it entirely. updateWrite with a WriteCaseV3 is the only call routed through
 * subscribeRequestWithMapper, and its mapper drops the error message.
 */
package com.galdalix.expert.cases.presenter;

import app.cases.contract.CaseWriteContract;
import com.common.base.base.base.BasePresenter;
import com.common.base.init.AppConfigStore;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.MedBrainDiseaseRecommendAll;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.AssistantCaseCommand;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.MedicineDescription;
import com.common.base.model.cases.SymptomExtractBody;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.transfrom.WriteCaseV3Transform;
import com.common.base.rest.BaseSubscriber;
import com.galbetra.android.lib.util.ToastUtils;
import com.galdalix.expert.cases.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WriteCasePresenter extends BasePresenter<CaseWriteContract.CaseWriteView> implements CaseWriteContract.CaseWritePresenter {

    /**
     * Error mapper for updateWrite. The empty body drops the message, so a failed submit gives
     * the view no callback.
     */
    private static void ignoreCaseSaveError(String message) {
    }


    @Override
    public void submitAbnormal(AbnormalBody abnormalNormal) {
        subscribeRequest(createApi().submitAbnormal(abnormalNormal), new BaseSubscriber<Object>(this, false) {
            // super.onError is not called, so the BaseSubscriber error handling is bypassed and
            // the view only gets showNoData.
            @Override
            public void onError(Throwable throwable) {
                view.showNoData();
            }

            @Override
            public void onNext(Object object) {
                view.showResult(object);
            }
        });
    }

    @Override
    public void saveCase(WriteCaseV3 writeCaseV3) {
        subscribeRequest(createApi().saveWriteCase(writeCaseV3), new BaseSubscriber<String>(this, false) {
            @Override
            public void onNext(String caseId) {
                view.showText(caseId);
            }

            // Runs the base error handling first, then reports an empty string in place of a case
            // id, so the view gets showText on failure as well as on success.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showText("");
            }
        });
    }

    @Override
    public void requestCase(String caseId) {
        subscribeRequest(createApi().getCount(caseId), new BaseSubscriber<Integer>(this, false) {
            @Override
            public void onNext(Integer countInt) {
                view.showCount(countInt);
            }
        });
    }

    @Override
    public void updateAbnormal(AbnormalBody abnormalStatus) {
        subscribeRequest(createApi().recommendInspectionElements(abnormalStatus), new BaseSubscriber<LinkedList<AbnormalStandardBean>>(this, false) {
            @Override
            public void onNext(LinkedList<AbnormalStandardBean> abnormalV0List) {
                view.showAbnormal(abnormalV0List);
            }

            // A failed recommendation ends the flow through onSaveDone without calling
            // super.onError, and showAbnormal is not reached.
            @Override
            public void onError(Throwable throwable) {
                view.onSaveDone();
            }
        });
    }

    @Override
    public void requestTemplate(String caseId, String templateId) {
        subscribeRequest(createApi().getCaseTags(caseId), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> tagStrings) {
                // Each tag string becomes a CaseTag with a null first argument; searchCaseTags
                // builds the same list with an empty string in that position. The loop needs a
                // non-null response.
                List<CaseTag> tagList = new ArrayList<>();
                for (String tagString : tagStrings) {
                    tagList.add(new CaseTag(null, tagString));
                }
                view.showTags(tagList);
            }
        });
    }

    @Override
    public void loadDraft() {
        subscribeRequest(createApi().isP2pDistributeCaseEnabled(), new BaseSubscriber<Boolean>(this, false) {
            @Override
            public void onNext(Boolean aBoolean) {
                view.showFlag(aBoolean);
            }
        });
    }

    @Override
    public void loadCaseById(String caseId) {
        subscribeRequest(createApi().getMedicineAdvertisement(caseId), new BaseSubscriber<List<MedicinePicBean>>(this, false) {
            @Override
            public void onNext(List<MedicinePicBean> medicines) {
                view.showMedicinePics(medicines, caseId);
            }
        });
    }

    @Override
    public void updateWrite(WriteCaseV3 writeCaseV3, String url, String hospitalId) {
        // Clears spm and the old drug and treatment data on the caller's object before sending it.
        // The change is made in place, so the caller holds the cleared object after the call.
        writeCaseV3.spm = null;
        writeCaseV3.clearOldDrugAndTreatment();
        subscribeRequestWithMapper(createApi().writeCaseV3(writeCaseV3, url), new BaseSubscriber<CaseDetail>(this) {
            @Override
            public void onNext(CaseDetail caseDetail) {
                view.showCaseDetail(caseDetail);
            }
        }, error -> ignoreCaseSaveError(error));
    }

    @Override
    public void updateCaseById(String caseId, WriteCaseV3 caseV3) {
        subscribeRequest(createApi().listInquiryAppends(caseId), new BaseSubscriber<List<InquireAppendBean>>(this) {
            @Override
            public void onNext(List<InquireAppendBean> inquireAppendBeans) {
                // Merges the fetched inquiry appends into the given caseV3 through
                // WriteCaseV3Transform, then shows the merged result.
                WriteCaseV3 workObject = WriteCaseV3Transform.transformAppend(caseV3, inquireAppendBeans);
                view.showCase(workObject);

            }
        });
    }

    @Override
    public void searchCaseTags(final String query, final String packageCode) {
        // The first argument to the searchCaseTags endpoint is always true here.
        subscribeRequest(createApi().searchCaseTags(true, query, packageCode), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> tagsList) {
                List<CaseTag> caseTags = new ArrayList<>();
                for (String tag : tagsList) {
                    CaseTag caseTag = new CaseTag("", tag);
                    caseTags.add(caseTag);
                }
                view.showTags(caseTags);
            }
        });
    }

    @Override
    public void saveCaseText(String caseDate, String caseNumber) {
        // caseDate and caseNumber fill the two arguments of the saveNote endpoint, in that order.
        subscribeRequest(createApi().saveNote(caseDate, caseNumber), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String message) {
                view.showMessage(message);
            }
        });
    }

    @Override
    public void requestSymptoms(String id) {
        subscribeRequest(createApi().getMedBrainElementTypes(id, 2), new BaseSubscriber<MedBrainElementBean>(this, false) {
            @Override
            public void onNext(MedBrainElementBean elementBean) {
                view.showElementBean(elementBean);
            }
        });
    }

    @Override
    public void loadAll() {
        subscribeRequest(createApi().listCaseTemplates(), new BaseSubscriber<List<CaseTemplateBean>>(this, false) {
            @Override
            public void onNext(List<CaseTemplateBean> templateBeans) {
                view.showTemplates(templateBeans);
            }
        });
    }

    @Override
    public void requestDraft(String caseId) {
        subscribeRequest(createApi().getCaseTemplate(caseId), new BaseSubscriber<ExtensionGetFields>(this, false) {
            @Override
            public void onNext(ExtensionGetFields extensionGetFields) {
                view.showFields(extensionGetFields);
            }
        });
    }

    @Override
    public void requestMedicines(String courseId) {
        subscribeRequest(createApi().getInquiryDetail(courseId), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow inquiries) {
                // A null detail shows a toast built from the case_inquire_detail_not_exist string
                // resource and returns, so showInquiryList only ever gets non-null values.
                if (null == inquiries) {
                    ToastUtils.show(AppConfigStore.getInstance().getContext(), AppConfigStore.getInstance().getResString(R.string.case_inquire_detail_not_exist));
                    return;
                }
                view.showInquiryList(inquiries);

            }
        });
    }

    @Override
    public void updateWrite(String courseId, WriteCaseV3 caseV3) {
        subscribeRequest(createApi().transformInquiry(courseId, caseV3), new BaseSubscriber<InquiriesShow>(this) {
            @Override
            public void onNext(InquiriesShow inquiries) {
                view.showInquiry(inquiries);
            }

        });
    }

    @Override
    public void requestAssistant(String caseId) {
        subscribeRequest(createApi().getCaseDetail(caseId), new BaseSubscriber<CaseDetail>(this) {
            @Override
            public void onNext(CaseDetail caseFromSingleInterface) {
                // A null detail is dropped without telling the view; showDetail only gets non-null
                // values.
                if (null != caseFromSingleInterface) {
                    view.showDetail(caseFromSingleInterface);
                }
            }
        });
    }

    @Override
    public void extractSymptoms(List<String> symptoms) {
        subscribeRequest(createApi().recommendCaseElements(symptoms), new BaseSubscriber<MedBrainDiseaseRecommendAll>(this, false) {
            @Override
            public void onNext(MedBrainDiseaseRecommendAll medBrainDiseaseRecommendAll) {
                // The first symptom is passed along with the recommendation. symptoms must be
                // non-empty, because get(0) on an empty list throws here inside onNext, after the
                // request has already run.
                view.showRecommend(medBrainDiseaseRecommendAll, symptoms.get(0));
            }
        });
    }

    @Override
    public void requestRecommend(String symptoms, String diseaseId) {
        subscribeRequest(createApi().getMedicineAnalytic(symptoms, diseaseId), new BaseSubscriber<MedicineDescription>(this, false) {
            @Override
            public void onNext(MedicineDescription medicineDescription) {
                view.showMedicineDesc(medicineDescription);
            }

            // Runs the base error handling, then switches the view to its empty state.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showEmptyState();
            }
        });
    }

    @Override
    public void searchMedicines(List<String> malIds, String searchType, int keyType, int limit) {
        subscribeRequest(createApi().listMedBrainElementsByTypes(malIds, searchType, keyType, limit), new BaseSubscriber<MedBrainElementBean>(this, false) {
            @Override
            public void onNext(MedBrainElementBean medBrainElementBean) {
                view.showElement(medBrainElementBean);
            }
        });
    }

    @Override
    public void submitAssistant(AssistantCaseCommand keyId) {
        subscribeRequest(createApi().requestCaseAssistance(keyId), new BaseSubscriber<CaseAssistanceDTO>(this, false) {
            @Override
            public void onNext(CaseAssistanceDTO gPTResult) {
                view.showAssistant(gPTResult);
            }
        });
    }

    @Override
    public void submitSymptomExtract(SymptomExtractBody body) {
        subscribeRequest(createApi().extractSymptoms(body), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> strings) {
                view.showStrings(strings);
            }
        });
    }

    @Override
    public void loadTags(List<String> symptomTags) {
        subscribeRequest(createApi().recommendSymptomsByDiseases(symptomTags), new BaseSubscriber<List<String>>(this, false) {
            @Override
            public void onNext(List<String> notesList) {
                // As in extractSymptoms, the first tag goes along with the result, and symptomTags
                // must be non-empty or get(0) throws inside onNext.
                view.showSymptomNames(notesList, symptomTags.get(0));
            }
        });
    }

    @Override
    public void requestCaseTemplate(String academicId) {
        subscribeRequest(createApi().getAcademicDetails(academicId), new BaseSubscriber<AcademicDetailsBean>(this, false) {
            @Override
            public void onNext(AcademicDetailsBean bean) {
                // academicId is handed back with the bean, in the same way that loadCaseById
                // passes caseId back with the medicine pictures.
                view.showAcademic(bean, academicId);
            }
        });
    }
}
