/*
 * Shows one assistant-examination record as a report card or, when there is nothing to report, a
 * short chooser of abnormal-standard tags. bindData picks the mode: with examination data or
 * selected standards it fills in vital signs, the overall description and photos, and one row per
 * selected standard. Each row's value is coloured and marked by the level
 * InspectionUtil.judgeLevel returns. Otherwise it shows up to five standard tags plus a blank
 * "other" tag, and taps on them go to editListener. The selectedStandards list it keeps is what
 * getAssistantExamination later turns into otherItems; clearReport resets the report views and
 * examination but leaves that list alone.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AssistantExamination;
import com.common.base.model.cases.BigImgBean;
import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.InspectionUtil;
import com.common.base.util.StringUtils;
import com.common.base.view.widget.PhotoShowView;
import com.galdalix.expert.cases.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.ImagePreviewUtils;

/**
 * 诊断选择标准化检查结果V4
 */

public class CaseCheckReportLayoutV4 extends LinearLayout {

    /**
     * Receives the standard chosen from the tag chooser; it is set through toEditCheckReport and
     * read when a tag is tapped, so it may be attached before or after bindData.
     */
    public OnStandardClickListener editListener;

    public CaseCheckReportLayoutV4(Context context) {
        this(context,null);
    }

    public CaseCheckReportLayoutV4(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CaseCheckReportLayoutV4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Created in the constructor, so it is non-null for the whole life of the view; hideEditEntry
     * relies on that.
     */
    private ReportViewHolder holder;
    private AssistantExamination examination;
    /**
     * Tag source for the chooser: at most five input standards followed by one blank entry,
     * rebuilt on every bindData.
     */
    private List<AbnormalStandardBean> allStandards = new ArrayList<>();
    /**
     * Input standards that are selected and have both a name and a value; they drive the standard
     * rows, hasSelectedStandard and getAssistantExamination.
     */
    private List<AbnormalStandardBean> selectedStandards = new ArrayList<>();

    private void initView() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.case_layout_case_check_report_v4, this, true);
        holder = new ReportViewHolder(view);
    }

    /*弹出大图*/
    private void showBigImage(BigImgBean bigImgBean) {
        // Opens the image preview at the tapped position within the full list of attachment paths
        // carried by the bean.
        ImagePreviewUtils.preview(getContext(),bigImgBean.absolutelyImgList,bigImgBean.position);
    }

    /**
     * 填充审查报告
     * @param examination 辅助检要报告
     * @param allStandards 异常标准
     */
    public void bindData(AssistantExamination examination,List<AbnormalStandardBean> allStandards){
        // The examination is kept even when the holder check returns early, so
        // getAssistantExamination still sees it.
        this.examination = examination;
        if(holder == null){
            return;
        }
        // Both lists are emptied up front so that a null allStandards leaves no entries from an
        // earlier call.
        this.selectedStandards.clear();
        this.allStandards.clear();

        if(allStandards != null){
            this.selectedStandards.clear();
            this.allStandards.clear();
            //筛选已经选择的标准
            for (AbnormalStandardBean standard:allStandards){
                // Only selected standards with both a name and a value are kept; the rest still
                // take part in the five-tag cut below.
                if(standard.isSelected() && !StringUtils.isEmpty(standard.name) && !StringUtils.isEmpty(standard.value)){
                    this.selectedStandards.add(standard);
                }
            }
            // Copies only the first five standards: eight inputs give five tags plus the blank one
            // appended below, six in total, and an empty input still yields the single blank tag.
            int size = allStandards.size();
            //筛选前5条数据为标签内容
            for(int i = 0;i < size;i++){
                if(i == 5){
                    break;
                }
                this.allStandards.add(allStandards.get(i));
            }
            // A bean with no name; the chooser adapter renders it as the gray "other standard"
            // tag.
            AbnormalStandardBean otherStandard = new AbnormalStandardBean();
            this.allStandards.add(otherStandard);
        }

        // Report mode is chosen when there is non-empty examination data or at least one selected
        // standard; otherwise the chooser branch below runs.
        if((examination != null && !examination.isEmpty()) || selectedStandards.size() > 0){
            // hasSelectedStandard applies the same name-and-value filter used to build
            // selectedStandards, so it is false here only when that list is empty.
            if(!hasSelectedStandard()){
                holder.abnormalStandardLayout.setVisibility(GONE);
            }else{
                // Without examination data the first divider is hidden, leaving only the standard
                // rows.
                if(examination == null || examination.isEmpty()){
                    holder.firstLine.setVisibility(GONE);
                }
                holder.editCheckText.setText(getContext().getString(R.string.case_edit_check_report));
                holder.editReportIcon.setVisibility(VISIBLE);
                holder.moreAllLayout.setVisibility(VISIBLE);
                holder.standardTagLayout.setVisibility(GONE);
                holder.checkReportLayout.setVisibility(VISIBLE);
                holder.abnormalStandardLayout.setVisibility(VISIBLE);
                holder.overallCheckLayout.setVisibility(GONE);
                holder.physicalExamLayout.setVisibility(GONE);
                // Rows from an earlier bind are removed before one row per selected standard is
                // added.
                holder.abnormalStandardContent.removeAllViews();
                for (AbnormalStandardBean standard:selectedStandards){
                    if (!StringUtils.isEmpty(standard.name) && !StringUtils.isEmpty(standard.value)){
                        // Inflating with a null parent means the row root's own layout attributes
                        // are not applied when it is added to the container.
                        View item = LayoutInflater.from(getContext()).inflate(R.layout.case_item_abnormal_show,null);
                        StandardItemViewHolder itemViewHolder = new StandardItemViewHolder(item);
                        TextViewUtils.setText(itemViewHolder.nameText, standard.name);
                        // flag drives the styling below. In the text branch, 3 shows an up arrow
                        // and 4 a down arrow, both with orange value text. In the type-17 branch,
                        // only 1 keeps the default colour and any other flag turns the value
                        // orange.
                        int flag = InspectionUtil.judgeLevel(standard.normalValue, standard.type, standard.value);
                        String typeValue = standard.value;
                        int valueColor = R.color.common_font_first_class;
                        // -1 means no arrow image is set; the icon stays GONE unless a branch sets
                        // both an image and VISIBLE.
                        int resouceId = -1;
                        int arrVisibility = GONE;
                        //文本类型的数值，展示单位
                        if (standard.uiMetaData != null && TextUtils.equals(standard.uiMetaData.widget,
                                WidgetType.TEXT) && InspectionUtil.getValueType(standard.type) == 16) {
                            // Text widgets whose value type is 16 show the unit, using an empty
                            // string when it is null, and may get a high/low arrow; the unit view
                            // is filled only in this branch.
                            String unit = standard.unit  == null ? "" : standard.unit;
                            if (standard.normalValue != null) {
                                InspectionNormalElement normalElement = standard.normalValue;
                                String minValue = normalElement.minValue;
                                String maxValue = normalElement.maxValue;
                            }
                            TextViewUtils.setText(itemViewHolder.unitText, unit);
                            /*偏高/偏低箭头*/
                            if(flag == 3){//偏高
                                valueColor = R.color.common_orange_e27a42;
                                resouceId = R.drawable.doctor_show_up_arrow;
                                arrVisibility = VISIBLE;
                            }else if(flag == 4){//偏低
                                valueColor = R.color.common_orange_e27a42;
                                resouceId = R.drawable.doctor_show_down_arrow;
                                arrVisibility = VISIBLE;
                            }
                        }else{
                            // With metadata present and value type 17, the row shows
                            // standard.label instead of standard.value.
                            if(standard.uiMetaData != null && InspectionUtil.getValueType(standard.type) == 17){
                                valueColor = flag == 1 ? R.color.common_font_first_class : R.color.common_orange_e27a42;
                                typeValue = standard.label;
                            }
                        }
                        itemViewHolder.abnormalIcon.setVisibility(arrVisibility);
                        if(resouceId != -1){
                            itemViewHolder.abnormalIcon.setImageDrawable(getResources().getDrawable(resouceId));
                        }
                        itemViewHolder.valueText.setTextColor(getContext().getResources().getColor(valueColor));
                        // Falls back to the raw value when the label chosen above is empty.
                        if(StringUtils.isEmpty(typeValue)){
                            typeValue = standard.value;
                        }
                        TextViewUtils.setText(itemViewHolder.valueText, typeValue);
                        holder.abnormalStandardContent.addView(item);
                    }
                }
            }
            // The examination section runs after the standard rows and repeats the header
            // settings, so it also applies when no standard is selected.
            if(examination != null && !examination.isEmpty()){
                holder.editCheckText.setText(getContext().getString(R.string.case_edit_check_report));
                holder.editReportIcon.setVisibility(VISIBLE);
                holder.moreAllLayout.setVisibility(VISIBLE);
                holder.standardTagLayout.setVisibility(GONE);
                holder.checkReportLayout.setVisibility(VISIBLE);
                // Set when any vital sign is shown; the physical-exam block is hidden when all
                // four are empty.
                boolean isHaveShow = false;//是否有体征数据展示
                if(TextUtils.isEmpty(examination.bodyTemperature)){
                    holder.temperatureTip.setVisibility(GONE);
                    holder.temperature.setVisibility(GONE);
                }else{
                    holder.temperatureTip.setVisibility(VISIBLE);
                    holder.temperature.setVisibility(VISIBLE);
                    // A bodyTemperature of "36.5" is displayed as "36.5 ℃".
                    String temperatureStr = examination.bodyTemperature + " ℃";
                    holder.temperature.setText(temperatureStr);
                    isHaveShow = true;
                }
                if(TextUtils.isEmpty(examination.pulseRate)){
                    holder.pulse.setVisibility(GONE);
                    holder.pulseTip.setVisibility(GONE);
                }else{
                    holder.pulse.setVisibility(VISIBLE);
                    holder.pulseTip.setVisibility(VISIBLE);
                    String pulseStr = examination.pulseRate + AppConfigStore.getInstance().getResString(R.string.case_space_pulse_unit);
                    holder.pulse.setText(pulseStr);
                    isHaveShow = true;
                }
                if(TextUtils.isEmpty(examination.breatheRate)){
                    holder.breathe.setVisibility(GONE);
                    holder.breatheTip.setVisibility(GONE);
                }else{
                    holder.breathe.setVisibility(VISIBLE);
                    holder.breatheTip.setVisibility(VISIBLE);
                    String breatheStr = examination.breatheRate + AppConfigStore.getInstance().getResString(R.string.case_space_pulse_unit);
                    holder.breathe.setText(breatheStr);
                    isHaveShow = true;
                }
                // Blood pressure needs both values and is shown as max/min, so 120 and 80 give
                // "120/80 mmHg"; if either is missing, the pair is hidden.
                if(!TextUtils.isEmpty(examination.maxBloodPressure) && !TextUtils.isEmpty(examination.minBloodPressure)){
                    holder.bloodPressure.setVisibility(VISIBLE);
                    holder.bloodPressureTip.setVisibility(VISIBLE);
                    String bloodPressureStr = examination.maxBloodPressure + "/" + examination.minBloodPressure + " mmHg";
                    holder.bloodPressure.setText(bloodPressureStr);
                    isHaveShow = true;
                }else{
                    holder.bloodPressure.setVisibility(GONE);
                    holder.bloodPressureTip.setVisibility(GONE);
                }
                if(isHaveShow){
                    holder.physicalExamLayout.setVisibility(VISIBLE);
                }else{
                    holder.physicalExamLayout.setVisibility(GONE);
                }
                //总体检查描述或图片不为空
                if(!(TextUtils.isEmpty(examination.imgDes) && (examination.attachments == null || examination.attachments.size() == 0))){
                    // The second divider appears only when there is a description or at least one
                    // attachment.
                    holder.secondLine.setVisibility(VISIBLE);
                }else{
                    holder.secondLine.setVisibility(GONE);
                }
                // With neither description nor attachments, the description text is set to the
                // "none" string while the overall-check block is hidden.
                if(TextUtils.isEmpty(examination.imgDes) && (examination.attachments == null || examination.attachments.size() == 0)){
                    TextViewUtils.setText(holder.overallCheckDesc, getContext().getString(R.string.case_none));//检查描述为空
                    holder.overallCheckLayout.setVisibility(GONE);
                    holder.photoShowView.setVisibility(GONE);
                    holder.overallCheckDesc.setVisibility(VISIBLE);
                }else{
                    holder.overallCheckLayout.setVisibility(VISIBLE);//总体检查
                    if(TextUtils.isEmpty(examination.imgDes)){
                        holder.overallCheckDesc.setVisibility(GONE);
                    }else{
                        holder.overallCheckDesc.setVisibility(VISIBLE);
                        //检查描述
                        TextViewUtils.setText(holder.overallCheckDesc, examination.imgDes);
                    }
                    // Attachment values become the image list, and tapping a photo opens the
                    // full-screen preview through showBigImage.
                    if(examination.attachments != null && examination.attachments.size() != 0){
                        holder.photoShowView.setVisibility(VISIBLE);
                        List<String> imgList = collectItemValues(examination.attachments);
                        holder.photoShowView.setImageList(imgList).showPhotos(data -> {
                            showBigImage(data);
                        });
                    }else{
                        holder.photoShowView.setVisibility(GONE);
                    }
                }
            }
        }else{
            // This is the allStandards parameter, not the field: a null or empty input shows the
            // edit entry instead of the chooser, even though the field then holds the blank tag.
            if(allStandards != null && allStandards.size() > 0){//有标准选项，显示标准选项
                holder.standardTagLayout.setVisibility(VISIBLE);
                holder.moreAllLayout.setVisibility(GONE);
            }else{//否则展示编辑按钮
                holder.standardTagLayout.setVisibility(GONE);
                holder.checkReportLayout.setVisibility(GONE);
                holder.moreAllLayout.setVisibility(VISIBLE);
                holder.editCheckLayout.setVisibility(VISIBLE);
            }
            // A new adapter over the five-plus-one field list is set on every bind in this mode.
            holder.standardTagLayout.setAdapter(new TagAdapter<AbnormalStandardBean>(this.allStandards) {
                @Override
                public View getView(FlowLayout parent, int position, AbnormalStandardBean standard) {
                    View item = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView valueText = (TextView) item.findViewById(R.id.tv_symptom_tag_content);
                    valueText.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_white_frame_f7f8f9));
                    // The blank entry appended in bindData has no name, so it shows the "other
                    // standard" text in gray.
                    if(StringUtils.isEmpty(standard.getName())){
                        valueText.setTextColor(getResources().getColor(R.color.common_ccc));
                        TextViewUtils.setText(valueText, AppConfigStore.getInstance().getResString(R.string.case_other_standard));
                    }else{
                        TextViewUtils.setText(valueText, standard.getName());
                    }
                    return item;
                }
            });
            holder.standardTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener(){
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Passes the tapped bean, including the blank "other" bean, to editListener;
                    // positions beyond the list are ignored.
                    if(editListener != null && CaseCheckReportLayoutV4.this.allStandards.size() > position){
                        editListener.onStandardClick(CaseCheckReportLayoutV4.this.allStandards.get(position));
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Returns each item's value in order, so two attachments give a two-path list; null or empty
     * input gives an empty list.
     */
    private List<String> collectItemValues(List<AssistantExamination.ItemsBean> items){
        List<String> images = new ArrayList<>();
        if(items == null || items.size() == 0){
            return images;
        }
        for (AssistantExamination.ItemsBean item: items) {
            images.add(item.value);
        }
        return images;
    }

    /**
     * 清空标准化检查报告内容
     */
    public void clearReport(){
        // examination is set to null and the report hidden, but allStandards and selectedStandards
        // are kept, so getAssistantExamination can still build a new examination from the previous
        // selection.
        if(holder != null){
            examination = null;
            holder.checkReportLayout.setVisibility(GONE);
            holder.temperature.setText("");
            holder.pulse.setText("");
            holder.breathe.setText("");
            holder.bloodPressure.setText("");
            holder.otherCheckList.removeAllViews();
            holder.overallCheckDesc.setText("");
            holder.photoShowView.clear();
            holder.editCheckText.setText(getContext().getString(R.string.case_edit_check_report));
        }
    }

    /**
     * 检测已经选择的标准中是否有名称和值都不为空的
     */
    public boolean hasSelectedStandard(){
        // Returns true at the first selected standard with both a name and a value.
        boolean hasSelected = false;
        if(selectedStandards != null && selectedStandards.size() > 0){
            for (AbnormalStandardBean selectedStandard: selectedStandards) {
                if(!StringUtils.isEmpty(selectedStandard.name) && !StringUtils.isEmpty(selectedStandard.value)){
                    hasSelected = true;
                    break;
                }
            }
        }
        return hasSelected;
    }

    /**
     * 获取选择的异常标准数据
     */
    public AssistantExamination getAssistantExamination(){
        // Each selected standard with a non-empty code and value becomes an item keyed by its
        // code; a selected standard lacking a code is skipped here even though it was shown as a
        // row.
        List<AssistantExamination.ItemsBean> itemsBeans =  new ArrayList<>();
        for (AbnormalStandardBean standard:selectedStandards){
            if(!StringUtils.isEmpty(standard.code)
                    && !StringUtils.isEmpty(standard.value)){
                AssistantExamination.ItemsBean stand = new AssistantExamination.ItemsBean();
                stand.key = standard.code;
                stand.value = standard.value;
                itemsBeans.add(stand);
            }
        }
        // otherItems is replaced only when at least one item was built; with none, the stored
        // examination is returned as is, which may be null.
        if(itemsBeans.size() > 0){
            if(examination == null){
                examination = new AssistantExamination();
            }
            examination.otherItems = itemsBeans;
        }
        return examination;
    }

    /**
     * Hides the edit entry; a later bindData in chooser mode shows it again when no standards are
     * given.
     */
    public void hideEditEntry(){
        holder.editCheckLayout.setVisibility(GONE);
    }

    public void toEditCheckReport(OnStandardClickListener onStandardClickListener){
        this.editListener = onStandardClickListener;
    }


    /**
     * Holds every report view, looked up once from the inflated layout, so bindData and
     * clearReport can toggle them without repeated lookups.
     */
    static class ReportViewHolder {
        TextView temperatureTip;
        TextView temperature;
        TextView pulseTip;
        TextView pulse;
        TextView breatheTip;
        TextView breathe;
        TextView bloodPressureTip;
        TextView bloodPressure;
        RelativeLayout physicalExamLayout;
        LinearLayout otherCheckList;
        View firstLine;
        View secondLine;
        TextView overallCheckDesc;
        PhotoShowView photoShowView;
        RelativeLayout overallCheckLayout;
        RelativeLayout checkReportLayout;
        LinearLayout moreAllLayout;
        LinearLayout editCheckLayout;
        TextView editCheckText;
        ImageView editReportIcon;
        //标准化的异常标准
        TagFlowLayout standardTagLayout;
        RelativeLayout abnormalStandardLayout;
        LinearLayout abnormalStandardContent;

        ReportViewHolder(View view) {
            temperatureTip = (TextView) view.findViewById(R.id.tv_temperature_tip);
            temperature = (TextView) view.findViewById(R.id.tv_temperature);
            pulseTip = (TextView) view.findViewById(R.id.tv_pulse_tip);
            pulse = (TextView) view.findViewById(R.id.tv_pulse);
            breatheTip = (TextView) view.findViewById(R.id.tv_breathe_tip);
            breathe = (TextView) view.findViewById(R.id.tv_breathe);
            bloodPressureTip = (TextView) view.findViewById(R.id.tv_blood_pressure_tip);
            bloodPressure = (TextView) view.findViewById(R.id.tv_blood_pressure);
            physicalExamLayout = view.findViewById(R.id.rl_physical_examination);
            otherCheckList = (LinearLayout) view.findViewById(R.id.ll_other_check_report_list);
            firstLine = view.findViewById(R.id.v_line_first);
            secondLine = view.findViewById(R.id.v_line_second);
            overallCheckDesc = (TextView) view.findViewById(R.id.tv_overall_check_desc);
            photoShowView = (PhotoShowView) view.findViewById(R.id.photo_show_view);
            overallCheckLayout = (RelativeLayout) view.findViewById(R.id.rl_overall_check);
            checkReportLayout = (RelativeLayout) view.findViewById(R.id.rl_check_report);
            moreAllLayout = (LinearLayout) view.findViewById(R.id.ll_more_all);
            editCheckLayout = view.findViewById(R.id.ll_edit_check_report);
            editCheckText = view.findViewById(R.id.tv_edit_check_report);
            editReportIcon = view.findViewById(R.id.iv_edit_report_icon);
            standardTagLayout = view.findViewById(R.id.tag_fl_select_tag_standard);
            abnormalStandardLayout = view.findViewById(R.id.rl_abnormal_standard);
            abnormalStandardContent = view.findViewById(R.id.ll_content_abnormal_standard);

        }
    }

    /**
     * Holds the views of one inflated standard row; bindData makes a new holder per row.
     */
    static class StandardItemViewHolder{
        TextView nameText;
        TextView valueText;
        TextView unitText;
        ImageView abnormalIcon;//异常标志
        StandardItemViewHolder(View view){
            nameText = view.findViewById(R.id.tv_abnormal_name);
            valueText = view.findViewById(R.id.tv_abnormal_value);
            unitText = view.findViewById(R.id.tv_abnormal_unit);
            abnormalIcon = view.findViewById(R.id.iv_abnormal);
        }
    }

    /**
     * Implemented by the host to react to a tag picked in the chooser, including the blank "other"
     * tag.
     */
    public interface OnStandardClickListener{
        void onStandardClick(AbnormalStandardBean standard);
    }

    /**
     * Widget kinds for a standard's uiMetaData.widget; bindData compares only against TEXT.
     */
    public interface WidgetType{
        // 开放性控件
        String TEXT = "TEXT";
        // 单项选择
        String SINGLE_SELECT = "SINGLE_SELECT";
        // 多项选择
        String MULTIPLE_SELECT = "MULTIPLE_SELECT";
    }

}
