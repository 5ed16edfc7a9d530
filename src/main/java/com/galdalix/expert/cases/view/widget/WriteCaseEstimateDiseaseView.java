/*
 * A widget that stacks two tag editors, one driven by tcmHelper and one by wmHelper, each bound to
 * part of an inflated binding. setTcmData and setWmData turn domain data into tags and hand them
 * to the helpers. getTcmData and getWmData read each helper's current tags back, convert them and
 * drop any tag whose name equals the fixed prompt text. A TcmDiseaseAndSymptom maps to a tag's
 * name, remark and id, while a wm entry carries only a name.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.common.base.model.cases.CaseClinicalNormalTag;
import com.common.base.model.cases.TcmDiseaseAndSymptom;
import com.galdalix.expert.cases.databinding.CaseViewWriteCaseEstimateDiseaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 写病历 估计病症
 */
public class WriteCaseEstimateDiseaseView extends FrameLayout {
    /**
     * Holds both editors' container views; the helpers are bound to its fields.
     */
    private CaseViewWriteCaseEstimateDiseaseBinding binding;
    private WriteCaseEstimateDiseaseViewTcmHelp tcmHelper;
    private WriteCaseEstimateDiseaseViewWmHelp wmHelper;

    public WriteCaseEstimateDiseaseView(Context context) {
        super(context);
        initViews();
    }

    public WriteCaseEstimateDiseaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WriteCaseEstimateDiseaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this. Each helper receives its containers before it is initialised,
     * and both start with empty tag lists, so the getters work before any set call.
     */
    private void initViews() {
        binding = CaseViewWriteCaseEstimateDiseaseBinding.inflate(LayoutInflater.from(getContext()), this, true);
        tcmHelper = new WriteCaseEstimateDiseaseViewTcmHelp(getContext());
        tcmHelper.setContainers(binding.tcmTagEdit, binding.tcmBottom);
        tcmHelper.init();
        tcmHelper.setTags(new ArrayList<>());
        wmHelper = new WriteCaseEstimateDiseaseViewWmHelp(getContext());
        wmHelper.bindViews(binding.wmTagEdit, binding.wmBottom);
        wmHelper.initTagLayout();
        wmHelper.setTagData(new ArrayList<>());

    }

    /**
     * 获取中医的相关数据，使用完整的
     */
    public List<TcmDiseaseAndSymptom> getTcmData() {
        // name becomes disease and remark becomes syndrome; tags [prompt, "X"] yield one entry,
        // for "X", in the original order.
        List<CaseClinicalNormalTag> tags = tcmHelper.getTags();
        List<TcmDiseaseAndSymptom> list = new ArrayList<>();
        for (CaseClinicalNormalTag tag : tags) {
            if (!"请输入疾病名称".equals(tag.name)) {
                TcmDiseaseAndSymptom data = new TcmDiseaseAndSymptom();
                data.disease = tag.name;
                data.syndrome = tag.remark;
                // setTcmData copies the disease code into the tag id.
                data.diseaseCode = tag.id;
                list.add(data);
            }
        }
        return list;
    }


    /**
     * 获取西医的相关数据，使用疾病名称转换成的字符串集合
     */
    public List<String> getWmData() {
        // Only tag names are kept, with the same prompt filter as getTcmData; remark and id are
        // discarded.
        List<CaseClinicalNormalTag> tags = wmHelper.getTags();
        List<String> list = new ArrayList<>();
        for (CaseClinicalNormalTag tag : tags) {
            TcmDiseaseAndSymptom data = new TcmDiseaseAndSymptom();
            if (!"请输入疾病名称".equals(tag.name)) {
                list.add(tag.name);
            }
        }
        return list;
    }


    /**
     * 设置中医数据
     */
    public void setTcmData(List<TcmDiseaseAndSymptom> list) {
        // A null list clears the editor by passing an empty list; otherwise each entry becomes one
        // tag, in order.
        if (list != null) {
            List<CaseClinicalNormalTag> listData = new ArrayList<>();
            for (TcmDiseaseAndSymptom bean : list) {
                CaseClinicalNormalTag data = new CaseClinicalNormalTag();
                data.name = bean.disease;
                data.remark = bean.syndrome;
                data.id = bean.diseaseCode;
                listData.add(data);
            }
            tcmHelper.setTags(listData);
        } else {
            tcmHelper.setTags(new ArrayList<>());
        }
    }

    /**
     * 设置西医数据
     */
    public void setWmData(List<String> list) {
        // A null list clears the editor; otherwise each string becomes a tag with only name set,
        // so id and remark stay at their defaults.
        if (list != null) {
            List<CaseClinicalNormalTag> listData = new ArrayList<>();
            for (String name : list) {
                CaseClinicalNormalTag data = new CaseClinicalNormalTag();
                data.name = name;
                listData.add(data);
            }
            wmHelper.setTagData(listData);
        } else {
            wmHelper.setTagData(new ArrayList<>());

        }
    }

}
