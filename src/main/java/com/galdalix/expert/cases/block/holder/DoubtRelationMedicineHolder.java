/*
 * Shows the drugs related to a case as tags and, for the first drug only, fetches its academic
 * details and an advertisement picture. The academic result decides whether a join-study message
 * is visible and where tapping it leads, choosing a doctor or patient page by the current user's
 * role. The picture result shows the first image and opens its link on tap. Both requests run only
 * when the first drug has a non-empty name.
 */
package com.galdalix.expert.cases.block.holder;

import app.common.constants.ShareUrls;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.base.util.LoginNavigator;
import com.common.base.model.BaseResponse;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.search.Medicinal;
import com.common.base.rest.ApiClient;
import com.common.base.util.RequestHelper;
import com.common.base.util.business.UserUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.ListUtils;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Description:疑问-相关药品
 */

public class DoubtRelationMedicineHolder extends BaseViewHolder<CaseDetail> {
    public DoubtRelationMedicineHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_doubt_relation_medicine, parent, context);

    }

    @Override
    public void bindData(CaseDetail data) {
        TagFlowLayout tfSymptoms = (TagFlowLayout) findView(R.id.tf_symptoms);
        TextView medicalMessage = (TextView) findView(R.id.tv_medical_message);
        ImageView ivMedicinePic = (ImageView) findView(R.id.iv_medicine_pic);
        // Without related drugs only the message view is hidden; the tag layout and the picture
        // keep their earlier state.
        if (!ListUtils.isEmpty(data.relatedDrugs)) {
            tfSymptoms.setAdapter(new TagAdapter<Medicinal>(
                    data.relatedDrugs) {
                @Override
                public View getView(FlowLayout parent, int position, Medicinal medicinal) {
                    // Each tag is inflated with the flow layout as parent but not attached, which
                    // leaves attaching to the tag layout.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.case_item_f5_4dp_bg_blue_font,
                            parent, false);
                    tv.setText(medicinal.getName());
                    return tv;
                }
            });
            // Only element 0 drives the two lookups; other drugs appear as tags alone.
            if (!TextUtils.isEmpty(data.relatedDrugs.get(0).getName())) {
                loadAcademicDetail(data.relatedDrugs.get(0).getName(), medicalMessage);
                loadMedicinePic(data.relatedDrugs.get(0).getName(), ivMedicinePic);
            }
        } else {
            medicalMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Requests academic details for the drug name; a null observable from the service means no
     * request and no change to the view.
     */
    private void loadAcademicDetail(String typeName, TextView medicalMessage) {
        Observable<BaseResponse<AcademicDetailsBean>> observable = ApiClient.getInstance().getService().getAcademicDetails(typeName);
        if (observable != null) {
            RequestHelper.subscribe(observable, task -> bindJoinStudy(medicalMessage, typeName, task));
        }
    }

    private void loadMedicinePic(String typeName, ImageView medicalPic) {
        Observable<BaseResponse<List<MedicinePicBean>>> observable = ApiClient.getInstance().getService().getMedicineAdvertisement(typeName);
        if (observable != null) {
            RequestHelper.subscribe(observable, task -> bindMedicinePic(medicalPic, task));
        }
    }

    /**
     * A null result hides the message. Otherwise the message is shown only when the drug supports
     * joining study, and the click listener is set in both cases.
     */
    private static void bindJoinStudy(TextView view, String name, AcademicDetailsBean data) {
        if (data == null) {
            view.setVisibility(View.GONE);
        } else {
            if (data.isJoinStudy()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            view.setOnClickListener(v -> openAcademicLink(data, view, name, v));
        }
    }

    /**
     * Uses only the first picture bean; an empty URL hides the image, and the click listener is
     * attached whether or not an image is shown.
     */
    private static void bindMedicinePic(ImageView medicineImg, List<MedicinePicBean> data) {
        if (ListUtils.isEmpty(data)) {
            medicineImg.setVisibility(View.GONE);
        } else {
            MedicinePicBean bean = data.get(0);
            if (!StringUtils.isEmpty(bean.imgUrl)) {
                medicineImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImageSafely(medicineImg.getContext(), bean.imgUrl, medicineImg);
            } else {
                medicineImg.setVisibility(View.GONE);
            }
            medicineImg.setOnClickListener(v -> openMedicinePic(bean, medicineImg, v));
        }
    }

    /**
     * Opens the bean's link through the login navigator only when it is non-empty; the clicked
     * view argument is not read.
     */
    private static void openMedicinePic(MedicinePicBean data, ImageView view, View v) {
        if (!StringUtils.isEmpty(data.link)) {
            LoginNavigator.openUrl(view.getContext(), data.link);
        }
    }

    /**
     * Doctors get the doctor page and all other users the patient page. When that URL is missing,
     * it falls back to the academic URL format filled with the drug name, and with an empty name
     * nothing opens. Example: a doctor with no doctor URL and drug name N opens the format string
     * with N substituted.
     */
    private static void openAcademicLink(AcademicDetailsBean data, TextView view, String name, View v) {
        if (UserUtils.getInstance().isDoctor()) {
            if (data.getH5Urls() != null && !StringUtils.isEmpty(data.getH5Urls().getDOCTOR())) {
                LoginNavigator.openUrl(view.getContext(), data.getH5Urls().getDOCTOR());
            } else {
                if (!TextUtils.isEmpty(name)) {
                    LoginNavigator.openUrl(view.getContext(), String.format(ShareUrls.Academic.URL_FORMAT, name));
                }
            }
        } else {
            if (data.getH5Urls() != null && !StringUtils.isEmpty(data.getH5Urls().getPATIENT())) {
                LoginNavigator.openUrl(view.getContext(), data.getH5Urls().getPATIENT());
            } else {
                if (!TextUtils.isEmpty(name)) {
                    LoginNavigator.openUrl(view.getContext(), String.format(ShareUrls.Academic.URL_FORMAT, name));
                }
            }
        }
    }
}
