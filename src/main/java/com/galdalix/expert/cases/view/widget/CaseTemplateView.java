/*
 * Shows one case-template card. bind shows the template name, normalises its code to a type
 * constant and highlights the card when that type equals the given source. It also shows a mark
 * when a value is stored for that type under a per-account key in CaseTagStore. A tap on the card
 * runs only the callback when the type equals the source. Otherwise it routes the native link to
 * the ModelSelectListener or the deep-link handler, or opens the web link, then ends the fragment
 * and runs the callback. initView runs in the constructor, so the holder exists before bind.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.common.base.base.base.BaseFragment;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.model.AccountInfo;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.CaseTagStore;
import com.common.base.util.StringUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.google.gson.Gson;
import com.galdalix.expert.cases.R;

public class CaseTemplateView extends FrameLayout {


    private TemplateViewHolder views;
    /**
     * Normalised template code; it stays TYPE_STANDARD until setType runs.
     */
    private String type = "10";
    public ModelSelectListener modelListener;
    /**
     * The type constants are matched case-insensitively against template codes in setType.
     */
    public static String TYPE_STANDARD = "10";
    public static String TYPE_TCM = "20";
    public static String TYPE_TECHNOLOGY = "50";
    public static String TYPE_NURSE = "60";
    public static String TYPE_MEDICINE = "30";
    public static String TYPE_UNKNOWN = "-1";
    public static String TYPE_CLINICAL_MODEL = "40";
    /**
     * Type code of the current context, stored by bind. It decides the highlight and whether a tap
     * does anything beyond the callback.
     */
    String source = "";

    BaseFragment fragment;

    public interface ModelSelectListener {
        void onModelSelected(String model);
    }

    class TemplateViewHolder {

        TextView tvClinicalModel;//临床思维模型名称
        ImageView ivClinicalModel;//临床思维模型选中的标记
        ConstraintLayout clTemplateModel;//临床思维模型

        TemplateViewHolder(View root) {
            tvClinicalModel = root.findViewById(R.id.tv_clinical_model);
            ivClinicalModel = root.findViewById(R.id.iv_clinical_model);
            clTemplateModel = root.findViewById(R.id.cl_template_model);
        }
    }


    public CaseTemplateView(@NonNull Context context) {
        this(context, null);
    }

    public CaseTemplateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseTemplateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * A null bean leaves the card untouched. source is dereferenced below, so it must not be null.
     */
    public void bind(CaseTemplateBean bean, callback.FunctionType callback,BaseFragment fragment,String source) {
        if (views == null || bean == null) {
            return;
        }
        TextViewUtils.setText(views.tvClinicalModel, bean.getName());
        this.fragment = fragment;
        this.source = source;
        setType(bean.getCode());
        if (source.equalsIgnoreCase(type)) {
            views.clTemplateModel.setBackgroundResource(R.drawable.common_bg_5dp_radius_ebf9fa);
        } else {
            views.clTemplateModel.setBackgroundResource(R.drawable.common_shape_radius_5dp_f6f8f9);
        }
        // Without account info, the mark's visibility is left as it was.
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            String accountCode = accountInfo.accountCode;
            // Each key is a fixed prefix plus the account code, so stored values are kept apart
            // per account.
            String standardKey = "CASE_CLINICAL_STANDARD_NAME_V2_" + accountCode;
            String tcmKey = "CASE_CLINICAL_TCM_NAME_V2_" + accountCode;
            String techKey = "CASE_TECHNOLOGY_V2_NAME_" + accountCode;
            String nurseKey = "CASE_CLINICAL_NURSE_NAME_" + accountCode;
            String medicineKey = "CASE_CLINICAL_MEDICINE_NAME_" + accountCode;
            Gson gson = new Gson();
            WriteCaseV3 standardCase = gson.fromJson(CaseTagStore.getStringValue(standardKey), WriteCaseV3.class);
            WriteCaseV3 tcmCase = gson.fromJson(CaseTagStore.getStringValue(tcmKey), WriteCaseV3.class);
            WriteCaseV3 techCase = gson.fromJson(CaseTagStore.getStringValue(techKey), WriteCaseV3.class);
            WriteCaseV3 nurseCase = gson.fromJson(CaseTagStore.getStringValue(nurseKey), WriteCaseV3.class);
            WriteCaseV3 medicineCase = gson.fromJson(CaseTagStore.getStringValue(medicineKey), WriteCaseV3.class);
            // The mark shows only when the value stored for this card's own type exists. For
            // example, TYPE_TCM with only the standard value stored gives GONE.
            // TYPE_CLINICAL_MODEL and TYPE_UNKNOWN have no key, so their mark is always hidden.
            if ((standardCase != null && type.equalsIgnoreCase(TYPE_STANDARD)) || (tcmCase != null && type.equalsIgnoreCase(TYPE_TCM)) || (techCase != null && type.equalsIgnoreCase(TYPE_TECHNOLOGY)) || (nurseCase != null && type.equalsIgnoreCase(TYPE_NURSE)) || (medicineCase != null && type.equalsIgnoreCase(TYPE_MEDICINE))) {
                views.ivClinicalModel.setVisibility(View.VISIBLE);
            } else {
                views.ivClinicalModel.setVisibility(View.GONE);
            }
        }

        // The listener is set again on each bind, so it captures the latest callback and bean.
        views.clTemplateModel.setOnClickListener(v -> {
            onTemplateClick(callback, bean, v);
        });
    }

    public void initView() {
        View container = LayoutInflater.from(getContext()).inflate(R.layout.case_template_view, this);
        views = new TemplateViewHolder(container);
    }

    public void setToTmcOrWm(ModelSelectListener listener) {
        this.modelListener = listener;
    }

    /**
     * Maps a code onto one of the constants, ignoring case. An empty code gives TYPE_STANDARD; any
     * code not listed gives TYPE_UNKNOWN.
     */
    public void setType(String type) {
        if (StringUtils.isEmpty(type)) {
            this.type = TYPE_STANDARD;
            return;
        }
        if (TYPE_STANDARD.equalsIgnoreCase(type)) {
            this.type = TYPE_STANDARD;
        } else if (TYPE_TCM.equalsIgnoreCase(type)) {
            this.type = TYPE_TCM;
        } else if (TYPE_TECHNOLOGY.equalsIgnoreCase(type)) {
            this.type = TYPE_TECHNOLOGY;
        } else if (TYPE_NURSE.equalsIgnoreCase(type)) {
            this.type = TYPE_NURSE;
        } else if (TYPE_MEDICINE.equalsIgnoreCase(type)) {
            this.type = TYPE_MEDICINE;
        } else if (TYPE_CLINICAL_MODEL.equalsIgnoreCase(type)) {
            this.type = TYPE_CLINICAL_MODEL;
        } else {
            this.type = TYPE_UNKNOWN;
        }
    }

    private void onTemplateClick(callback.FunctionType callback, CaseTemplateBean bean, View v) {
        // Tapping the template already in use skips navigation and does not end the fragment.
        if (type.equalsIgnoreCase(source)) {
            if (callback != null) {
                callback.call();
            }
            return;
        }

        // nativeLink takes precedence over h5link; with neither set, the tap only ends the
        // fragment and runs the callback.
        if (!StringUtils.isEmpty(bean.nativeLink)) {
            // With a listener, two specific link paths become "TMC" or "WM" model selections; any
            // other native link goes through the deep-link handler.
            if (bean.nativeLink != null && modelListener != null) {
                if (bean.nativeLink.contains("/case/inquire/tmc_clinical")) {
                    modelListener.onModelSelected("TMC");
                } else if (bean.nativeLink.contains("/case/inquire/wm_clinical")) {
                    modelListener.onModelSelected("WM");
                } else {
                    // Removes every occurrence of the scheme plus "/" (replaceAll reads it as a
                    // regex), then prefixes it once. This turns both "path/x" and scheme +
                    // "/path/x" into scheme + "/path/x".
                    String link = DeepLinkUtil.APP_SCHEME + "/" + bean.nativeLink.replaceAll(DeepLinkUtil.APP_SCHEME + "/", "");
                    DeepLinkUtil.handleDeepLink(getContext(), link);
                }
            } else {
                String link = DeepLinkUtil.APP_SCHEME + "/" + bean.nativeLink.replaceAll(DeepLinkUtil.APP_SCHEME + "/", "");
                DeepLinkUtil.handleDeepLink(getContext(), link);
            }
        } else if (!StringUtils.isEmpty(bean.h5link)) {
            LoginNavigator.open(getContext(), UrlUtils.formatUrl(bean.h5link));
        }
        // After navigating, the host fragment is ended before the callback runs.
        if (fragment!=null){
            fragment.end();
        }
        if (callback != null) {
            callback.call();
        }
    }
}
