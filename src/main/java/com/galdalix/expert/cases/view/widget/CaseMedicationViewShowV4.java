/*
 * Renders a treatment plan as nested rows: setData or setStages turns each stage into a row with
 * its number, period and status, and addPlans fills that row with one view per plan. A traditional
 * Chinese medicine drug plan becomes a flow of herb tags that open drug pages. Any other plan
 * shows its usage, quantity and detail, and for drugs it also starts two network requests whose
 * callbacks later fill in a study tip and a medicine picture on the same row. The transparent,
 * stagesBackground and hideTitle fields are read only while rows are built, so set them before the
 * data. setContent is a separate path that hides the stage list and shows plain medical and
 * surgical treatment text.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;

import app.common.constants.ShareUrls;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.core.content.res.ResourcesCompat;

import com.common.base.base.util.RouterUtil;
import com.common.base.model.BaseResponse;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.PlansBean;
import com.common.base.model.cases.StageBean;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.cases.TreatmentPayloadBean_V2;
import com.common.base.rest.ApiManager;
import com.common.base.util.CommonUtil;
import com.common.base.util.ImageLoaderUtil;
import com.common.base.util.RequestUtil;
import com.common.base.util.TextViewUtil;
import com.common.base.util.business.AccountUtil;
import com.common.base.util.i18n.I18nManager;
import com.galbetra.android.lib.util.ListUtil;
import com.example.utils.MedicineDisplayUtil;
import com.example.utils.TagFlowHelper;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class CaseMedicationViewShowV4 extends FrameLayout {
    private ViewHolder holder;
    /**
     * When true, each plan card built later gets a white rounded background; setTransparent sets
     * it.
     */
    private boolean transparent = false;
    /**
     * When true, each stage's plan container built later gets a light rounded background;
     * setBackground sets it.
     */
    private boolean stagesBackground = false;
    /**
     * Stored by setData before setStages runs, because setStages reads it to decide whether tvShow
     * appears.
     */
    private boolean hideTitle;

    /**
     * One helper shared by every non-TCM plan row; it fills the name tag flow for each of them.
     */
    TagFlowHelper tagHelper = new TagFlowHelper();
    public CaseMedicationViewShowV4(@NonNull Context context) {
        super(context);
        init();
    }
    public CaseMedicationViewShowV4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public CaseMedicationViewShowV4(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CaseMedicationViewShowV4(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Appends one inflated view per plan of the stage to the given container, in list order; a
     * null stage or null plan list adds nothing.
     */
    private void addPlans(StagesV2Bean stagesV2Bean, LinearLayout ll_medication_plans) {
        if (stagesV2Bean != null
                && stagesV2Bean.plans != null) {
            List<PlansBean> plansBeans = stagesV2Bean.plans;
            for (int i = 0; i < plansBeans.size(); i++) {
                final PlansBean planBean = plansBeans.get(i);
                View vi;
                // The herb layout is used only when the plan is a drug and its planType matches
                // this constant ignoring case; a non-drug plan with that type falls to the general
                // branch.
                if(planBean.isDrug&&!CommonUtil.isEmpty(planBean.planType)&&planBean.planType.equalsIgnoreCase("TRADITIONAL_CHAINESE_MEDICINE")){
                    //中草药
                    final  TcmPlanViewHolder viewHolder ;
                    // Inflated with no parent, so its layout params come from ll_medication_plans
                    // when addView runs at the end of the loop.
                    vi = View.inflate(getContext(), R.layout.case_item_medication_v3_plans_traditional, null);
                    viewHolder = new TcmPlanViewHolder(
                            vi);
                    if (transparent) {
                        viewHolder.llContent.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_5dp_white));
                    }
                    // The detail line is hidden when empty, and its text is still set so a reused
                    // holder never shows stale text.
                    if (CommonUtil.isEmpty(planBean.detail)) {
                        viewHolder.tvDetail.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvDetail.setVisibility(View.VISIBLE);
                    }
                    TextViewUtil.setText(viewHolder.tvDetail, planBean.detail);
                    TextViewUtil.setText(viewHolder.tvType,  MedicineDisplayUtil.toUsageDisplay(planBean.type));
                    TextViewUtil.setText(viewHolder.tvQuantity, I18nManager.translate("AMOUNTS", planBean.quantity));
                    TextViewUtil.setText(viewHolder.tvText,  getContext().getString(R.string.follow_up_prescription));
                    // Declared final because both the tag adapter and the click listener capture
                    // it; a tag position indexes straight into this list.
                    final  List<PlansBean.TcmPlansBean> tcmPlans=planBean.getTcmPlans();
                    final   List<String> tags=new ArrayList<>();
                    // With no herbs the tag list stays empty and even the prescription label is
                    // left out, so the flow shows nothing.
                    if(tcmPlans!=null&&tcmPlans.size()>0){
                        for(int k=0;k<tcmPlans.size();k++){
                            StringBuilder period = new StringBuilder();
                            if(!CommonUtil.isEmpty(tcmPlans.get(k).getTcmName())){
                                period.append(tcmPlans.get(k).getTcmName()).append(" ");
                            }
                            if(!CommonUtil.isEmpty(tcmPlans.get(k).getTcmQuantity())){
                                period.append(tcmPlans.get(k).getTcmQuantity());
                            }
                            // Each herb tag is name, a space, quantity and the follow_up_ke
                            // string; for herbs A with 10 and B with 5 the tags are "A 10" plus
                            // the unit plus "、", then "B 5" plus the unit with no separator,
                            // because only the last herb skips the "、".
                            period.append(getContext().getString(R.string.follow_up_ke));
                            if(k!=tcmPlans.size()-1){
                                period.append("、");
                            }
                            tags.add(String.valueOf(period));
                        }
                        // Added after the loop so the label always sits at the last index, which
                        // getView and the click listener depend on.
                        tags.add( getContext().getString(R.string.follow_up_prescription));
                    }
                    // Builds each tag view on demand; herb tags and the closing label use
                    // different item layouts.
                    TagAdapter<String> tagAdapter=new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String item) {
                            View convertView;
                            // Any position but the last is a herb and gets bold main-color text;
                            // the last one is the prescription label and keeps the type layout's
                            // default style.
                            if(position!=tags.size()-1){
                                convertView = LayoutInflater.from(getContext()).inflate(com.example.addresspicker.R.layout.item_medication_single_text, viewHolder.tagFlName, false);
                                TextView view = convertView.findViewById(com.example.addresspicker.R.id.tv_text);
                                view.setTextColor(getResources().getColor(com.example.addresspicker.R.color.common_main_color));
                                TextViewUtil.setText(view,item);
                                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }else {
                                convertView = LayoutInflater.from(getContext()).inflate(com.example.addresspicker.R.layout.item_medication_type_text, viewHolder.tagFlName, false);
                                TextView tvType = convertView.findViewById(com.example.addresspicker.R.id.tv_text);
                                TextViewUtil.setText(tvType, item);
                            }
                            return convertView;
                        }
                    };
                    viewHolder.tagFlName.setAdapter(tagAdapter);
                    viewHolder.tagFlName.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // the last tag is the prescription label and has no drug behind it
                            if (position < tcmPlans.size()) {
                                RouterUtil.open(getContext(),String.format(ShareUrls.DrugUrls.DOCTOR, tcmPlans.get(position).getTcmDrugId()));
                            }

                            // Returning false leaves the tag's checked state to TagFlowLayout's
                            // own handling.
                            return false;
                        }
                    });
                }else {
                    final PlanViewHolder viewHolder;
                    vi = View.inflate(getContext(), R.layout.case_item_medication_v3_plans, null);
                    viewHolder = new PlanViewHolder(
                            vi);
                    if (transparent) {
                        viewHolder.llContent.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_5dp_white));
                    }
                    // Stays empty for a non-drug plan with a blank type but no name match, and is
                    // passed to the tag helper as the label to show.
                    String medication_name = "";

                    // Unlike the herb branch, this hides the detail view on its own when the text
                    // is empty.
                    TextViewUtil.setTextOrGone(viewHolder.tvDetail, planBean.detail);
                    if (planBean.isDrug) {
                        // Builds the daily amount as quantity then unit, for example "2" and
                        // "pills"; either part may be missing.
                        StringBuffer period = new StringBuffer();
                        if (!CommonUtil.isEmpty(planBean.quantity)) {
                            period.append( planBean.quantity);
                        }
                        if (!CommonUtil.isEmpty(planBean.quantityUnit)) {
                            // The every-time wording is cut out of the unit and written back into
                            // planBean.quantityUnit, so the bean keeps the shortened unit after
                            // this call.
                            period.append(planBean.quantityUnit = planBean.quantityUnit.replace(getContext().getString(R.string.follow_up_every_time), ""));
                        }
                        // Only drug plans show the dosage block; the non-drug branch hides it
                        // along with the study tip and picture.
                        viewHolder.llIsDrugHave.setVisibility(View.VISIBLE);

                        // Both requests are asynchronous and keyed by drug name; their callbacks
                        // write into this holder whenever they return, after the row is already
                        // attached.
                        loadAcademicDetails(planBean.name, viewHolder);
                        loadMedicinePic(planBean.name, viewHolder);

                        TextViewUtil.setText(viewHolder.tvType, MedicineDisplayUtil.toUsageDisplay(planBean.type));
                        // The quantity line is the average-per-day prefix followed by the amount
                        // built above, so an empty amount leaves just the prefix.
                        TextViewUtil.setText(viewHolder.tvQuantity, getContext().getString(R.string.follow_up_average_everyday)+period.toString());
                        medication_name =planBean.name;
                    }else {
                        viewHolder.llIsDrugHave.setVisibility(View.GONE);
                        viewHolder.tvMedicalMessage.setVisibility(View.GONE);
                        viewHolder.ivMedicinePic.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(planBean.type)) {
                            // The listed therapy types fall through to one case and show the usage
                            // text for the type instead of the plan name; for example "DIET" shows
                            // its usage display, while any other non-empty type shows
                            // planBean.name.
                            switch (planBean.type) {
                                case "EXERCISE":
                                    //运动
                                case "DIET":
                                    //饮食
                                case "MOXIBUSTION":
                                    //艾灸
                                case "ACUPUNCTURE":
                                    //针灸
                                case "MANIPULATION":
                                    //推拿
                                case "SURGERY":
                                    //手术
                                    medication_name = MedicineDisplayUtil.toUsageDisplay(planBean.type);
                                    break;
                                default:
                                    medication_name = planBean.name;
                                    break;
                            }
                        }else {
                            medication_name = planBean.name;
                        }
                    }
                    // The dotted divider is drawn under every general plan except the last in the
                    // stage; herb rows never get this divider.
                    if(i == plansBeans.size() - 1){
                        viewHolder.dottedLine.setVisibility(View.GONE);
                    }else {
                        viewHolder.dottedLine.setVisibility(View.VISIBLE);
                    }
                    // The helper receives the drug flag, chosen label, drug id as text, the whole
                    // bean and plan type, and fills the name tag flow.
                    tagHelper.setupMedicationTags(getContext(),viewHolder.tagFlName,planBean.isDrug,medication_name, planBean.drugId+"", planBean,planBean.planType);
                }
                ll_medication_plans.addView(vi);
            }
        }
    }

    /**
     * Holds the views of a herb plan row, looked up once from the inflated layout.
     */
    static class TcmPlanViewHolder {
        TagFlowLayout tagFlName;
        TextView tvType, tvQuantity, tvText, tvDetail;
        LinearLayout llContent;
        TcmPlanViewHolder(View root) {
            tagFlName = root.findViewById(R.id.tag_fl_name_traditional);
            tvType = (TextView) root.findViewById(R.id.tv_medication_type_traditional);
            tvQuantity = (TextView) root.findViewById(R.id.tv_medication_quantity_traditional);
            tvText = (TextView) root.findViewById(R.id.tv_text_traditional);
            tvDetail = (TextView) root.findViewById(R.id.tv_medication_detail_traditional);
            llContent = root.findViewById(R.id.ll_content_treatment);
        }
    }
    /**
     * Rebuilds the stage list from scratch: old stage views are removed first, so calling this
     * again replaces rather than appends.
     */
    public void setStages(List<StagesV2Bean> dataBeans) {
        holder.llMedicationStages.removeAllViews();
        // Hidden first so that an empty list, which returns early, never leaves it showing from an
        // earlier call.
        holder.tvShow.setVisibility(View.GONE);
        if (dataBeans != null&&dataBeans.size()>0) {
            holder.llMedicationView.setVisibility(View.VISIBLE);
            if(hideTitle) {
                holder.tvShow.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty or null list hides the whole section and skips building rows.
            holder.llMedicationView.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < dataBeans.size(); i++) {
            final StagesV2Bean dataBean = dataBeans.get(i);
            View vi = View.inflate(getContext(), R.layout.case_item_medication_v3_stages, null);
            StageViewHolder viewHolder = new StageViewHolder(
                    vi);
            // Stages are numbered from one by list position, so the first stage reads the phase
            // string followed by 1.
            viewHolder.tvStages.setText(getContext().getString(R.string.follow_up_phase) + (i + 1));
            StringBuffer period = new StringBuffer();

            // The period text is the formatted number followed by the unit; with neither present
            // the quantity view gets an empty string.
            if (dataBean.period != null) {
                period.append(CommonUtil.formatNumber(dataBean.period));
            }

            if (!CommonUtil.isEmpty(dataBean.periodUnit)) {
                period.append(dataBean.periodUnit);
            }

            TextViewUtil.setText(viewHolder.tvQuantity, period.toString());
            // Text, text color and the marker line background all come from the same status value,
            // so they stay consistent.
            TextViewUtil.setText(viewHolder.tvState, CommonUtil.getStatusText(dataBean.status));
            viewHolder.tvState.setTextColor(CommonUtil.getStatusColor(dataBean.status));
            viewHolder.lineMedication.setBackground(CommonUtil.getStatusBackground(dataBean.status));
            // Without an else, the layout's own background is kept when the flag is off.
            if(stagesBackground)
            viewHolder.llPlans.setBackground( ResourcesCompat.getDrawable(getResources(),R.drawable.common_bg_5dp_radius_f9f9f9,null));
            // Plan views go into this stage's own container, so each stage lists only its own
            // plans.
            addPlans(dataBean,viewHolder.llPlans);
            holder.llMedicationStages.addView(vi);
        }
    }

    /**
     * Holds the views of one stage row: title, status, period, the status marker line and the plan
     * container.
     */
    static class StageViewHolder {
        View lineMedication;
        TextView tvStages, tvState, tvQuantity;
        LinearLayout llPlans;

        StageViewHolder(View root) {
            lineMedication = root.findViewById(R.id.tv_line_medication);
            tvStages = (TextView) root.findViewById(R.id.tv_medication_stages);
            tvState = (TextView) root.findViewById(R.id.tv_medication_state);
            tvQuantity = (TextView) root.findViewById(R.id.tv_medication_quantity);
            llPlans = (LinearLayout) root.findViewById(R.id.ll_medication_plans);
        }
    }

    /**
     * Holds the views of a general plan row, including the study tip and picture filled later by
     * async callbacks.
     */
    static class PlanViewHolder {
        TextView tvType,tvDetail;

        TagFlowLayout tagFlName;

        TextView tvQuantity;
        LinearLayout llIsDrugHave,llContent;

        /**
         * 科研提示
         */
        TextView tvMedicalMessage;

        /**
         * 药品图片
         */
        ImageView ivMedicinePic;

        /**
         * 分割线
         */
        View dottedLine;
        PlanViewHolder(View root) {
            tvType = (TextView) root.findViewById(R.id.tv_medication_type);
            tagFlName = (TagFlowLayout) root.findViewById(R.id.tag_fl_name);
            tvQuantity = (TextView) root.findViewById(R.id.tv_medication_quantity);
            tvDetail = (TextView) root.findViewById(R.id.tv_medication_detail);
            llIsDrugHave = (LinearLayout) root.findViewById(R.id.ll_is_drug_have);
            tvMedicalMessage = (TextView) root.findViewById(R.id.tv_medical_message);
            ivMedicinePic = (ImageView) root.findViewById(R.id.iv_medicine_pic);
            dottedLine = root.findViewById(R.id.view_plan_dotted_line);
            llContent = (LinearLayout) root.findViewById(R.id.ll_content_medicine);
        }
    }

    /**
     * Holds the views of the root layout, inflated once in init and used by every setter.
     */
    static class ViewHolder {
        LinearLayout llMedicationStages;
        LinearLayout llMedicationView;
        TextView tvMedicationTitleText,tvShow,tvMedicalTreatment,tvSurgicalTreatment;

        ViewHolder(View root) {
            llMedicationStages = (LinearLayout) root.findViewById(R.id.ll_medication_stages);
            llMedicationView = (LinearLayout) root.findViewById(R.id.ll_medication_view);
            tvMedicationTitleText = (TextView) root.findViewById(R.id.tv_medication_title_text);
            tvShow = (TextView) root.findViewById(R.id.tv_show);
            tvMedicalTreatment = (TextView) root.findViewById(R.id.medicalTreatment);
            tvSurgicalTreatment = (TextView) root.findViewById(R.id.surgicalTreatment);
        }
    }

    /**
     * True only after setStages has added at least one stage; setContent alone leaves it false.
     */
    public boolean hasData() {
        if (holder != null) {
            return holder.llMedicationStages != null && holder.llMedicationStages.getChildCount() > 0;
        }
        return false;
    }


    /**
     * 处理药品图片点击跳转
     */

    private static void onMedicinePicClick(final MedicinePicBean pic, PlanViewHolder viewHolder, View view) {
        // A blank link makes the click do nothing.
        if (!CommonUtil.isEmpty(pic.link)) {
            RouterUtil.open(viewHolder.ivMedicinePic.getContext(), pic.link);
        }

    }

    /**
     * 显示药品图片
     */
    private static void showMedicinePic(PlanViewHolder viewHolder, List<MedicinePicBean> data) {
        // Only the first picture in the list is shown; an empty or null list hides the image.
        if (ListUtil.isEmpty(data)) {
            viewHolder.ivMedicinePic.setVisibility(View.GONE);
        } else {
            final MedicinePicBean bean = data.get(0);
            if (!CommonUtil.isEmpty(bean.imgUrl)) {
                viewHolder.ivMedicinePic.setVisibility(View.VISIBLE);
                ImageLoaderUtil.load(viewHolder.ivMedicinePic.getContext(), bean.imgUrl, viewHolder.ivMedicinePic);
            } else {
                viewHolder.ivMedicinePic.setVisibility(View.GONE);
            }
            // The listener is attached even when the image is hidden for a blank URL, and then the
            // click carries the first picture's link.
            viewHolder.ivMedicinePic.setOnClickListener(view -> onMedicinePicClick(bean, viewHolder, view));

        }

    }


    /**
     * 处理点击跳转事件
     */
    private static void onStudyTipClick(AcademicDetailsBean team, PlanViewHolder viewHolder, String drugname, View view) {
        // The page chosen depends on the account role: doctors get the doctor H5 link and everyone
        // else the patient H5 link.
        if (AccountUtil.getInstance().isDoctor()) {
            if (team.getH5Urls() != null && !CommonUtil.isEmpty(team.getH5Urls().getDOCTOR())) {
                RouterUtil.open(viewHolder.tvMedicalMessage.getContext(), team.getH5Urls().getDOCTOR());
            } else {
                // With no H5 link for the role, the study URL is formatted with the drug name; a
                // blank name opens nothing.
                if (!TextUtils.isEmpty(drugname)) {
                    RouterUtil.open(viewHolder.tvMedicalMessage.getContext(), String.format(ShareUrls.StudyUrls.DOCTOR, drugname));
                }
            }
        } else {
            if (team.getH5Urls() != null && !CommonUtil.isEmpty(team.getH5Urls().getPATIENT())) {
                RouterUtil.open(viewHolder.tvMedicalMessage.getContext(), team.getH5Urls().getPATIENT());
            } else {
                if (!TextUtils.isEmpty(drugname)) {
                    RouterUtil.open(viewHolder.tvMedicalMessage.getContext(), String.format(ShareUrls.StudyUrls.DOCTOR, drugname));
                }
            }

        }

    }

    /**
     * 显示科研提示
     */

    private static void showStudyTip(PlanViewHolder viewHolder, String drugname, AcademicDetailsBean team) {

        // A null result hides the tip and sets no click listener.
        if (team == null) {
            viewHolder.tvMedicalMessage.setVisibility(View.GONE);
        } else {
            // The tip is visible only when the drug is part of a study, yet the listener is set
            // either way.
            if (team.isJoinStudy()) {
                viewHolder.tvMedicalMessage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvMedicalMessage.setVisibility(View.GONE);
            }
            viewHolder.tvMedicalMessage.setOnClickListener(view -> onStudyTipClick(team, viewHolder, drugname, view));
        }


    }


    /**
     * 查询科研信息并显示科研提示
     */

    private void loadAcademicDetails(final String drugname, PlanViewHolder viewHolder) {
        // 是否要加入科研
        Observable<BaseResponse<AcademicDetailsBean>> adviserInfo = ApiManager.getInstance().getService().getAcademicDetails(drugname);

        // When the service returns no observable, no request is made and the tip keeps its current
        // visibility.
        if (adviserInfo != null) {
            RequestUtil.request(adviserInfo, v -> showStudyTip(viewHolder, drugname, v));
        }
    }

    /**
     * 显示药品图片
     */

    private void loadMedicinePic(final String drugname, PlanViewHolder viewHolder) {
        // The picture request follows the same pattern as the study tip: a null observable skips
        // it, and the callback fills the picture view.
        Observable<BaseResponse<List<MedicinePicBean>>> pic = ApiManager.getInstance().getService().getMedicineAdvertisement(drugname);
        if (pic != null) {
            RequestUtil.request(pic, v -> showMedicinePic(viewHolder, v));
        }
    }


    /**
     * Sets hideTitle before building stages, because setStages reads it to show tvShow; a null
     * bean or null stage list leaves the previous rows untouched.
     */
    public void setData(StageBean data,boolean hideTitle) {
        this.hideTitle=hideTitle;
        if(hideTitle){
            holder.tvMedicationTitleText.setVisibility(View.GONE);
        }else {
            holder.tvMedicationTitleText.setVisibility(View.VISIBLE);
        }
        if (data != null&&data.stagesV2 != null) {
            setStages(data.stagesV2);
        }
    }


    /**
     * Hides the stage list and shows each treatment line only when its text is non-empty; a null
     * argument changes nothing.
     */
    public void setContent(TreatmentPayloadBean_V2 adviceData) {
        if (adviceData != null) {
            holder.llMedicationView.setVisibility(View.GONE);
            if(!CommonUtil.isEmpty( adviceData.medicalTreatment)) {
                holder.tvMedicalTreatment.setText("内科治疗:" +  adviceData.medicalTreatment);
                holder.tvMedicalTreatment.setVisibility(View.VISIBLE);
            }else {
                holder.tvMedicalTreatment.setVisibility(View.GONE);
            }
            if(!CommonUtil.isEmpty( adviceData.surgicalTreatment)) {
                holder.tvSurgicalTreatment.setText("外科治疗:" +  adviceData.surgicalTreatment);
                holder.tvSurgicalTreatment.setVisibility(View.VISIBLE);
            }else {
                holder.tvSurgicalTreatment.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Only stores the flag, so it affects stage containers built by later setStages calls.
     */
    public void setBackground(boolean background) {
        this.stagesBackground = background;

    }
    public void setTransparent(boolean transparent) {
        // The stage container loses its background at once whatever the argument, while the flag
        // only affects plan cards built later.
        holder.llMedicationStages.setBackground(null);
        this.transparent = transparent;
    }
    private void init() {
        // Inflating with this as root attaches the layout to the view itself, so the holder
        // searches the view's own children.
        View vi = LayoutInflater.from(getContext()).inflate(R.layout.case_item_medication_v3, this);
        holder = new ViewHolder(vi);
    }
}
