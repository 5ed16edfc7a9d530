/*
 * Describes one checked item in a case (code, label, value, unit, constraint details, normal
 * ranges and UI metadata) as a bean whose fields are mostly public and also reachable through
 * getters and setters. Identity is by name alone: equals and hashCode read only the name field, so
 * beans sharing a non-empty name match each other in lists, sets and maps whatever their value,
 * status or selection. Nested beans carry constraint label/value pairs, sex- and age-based normal
 * ranges and widget metadata.
 */
package com.common.base.model.cases;

import com.common.base.model.doctorShow.InspectionNormalElement;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.util.StringUtils;

import java.util.List;

public class AbnormalStandardBean {

    /**
     * Leaves every field at its default, so name is null and, by equals below, this bean matches
     * nothing until a name is set.
     */
    public AbnormalStandardBean() {
    }

    /**
     * Sets only name, the one field equals and hashCode read, so a bean built as new
     * AbnormalStandardBean("ALT") is enough to look up a stored entry named "ALT".
     */
    public AbnormalStandardBean(String name) {
        this.name = name;
    }

    // 按名称比较，名称为空时不相等
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AbnormalStandardBean)) return false;
        AbnormalStandardBean  abnormalStandardBean = (AbnormalStandardBean)obj;
        if(!StringUtils.isEmpty(name)){
            // The match is exact and case-sensitive: "ALT" equals "ALT" but not "alt", and any
            // other bean whose name is null compares false here.
            return name.equals(abnormalStandardBean.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals, because beans that compare equal share the same non-empty
        // name and therefore the same hash; a null name hashes to 0.
        return name == null ? 0 : name.hashCode();
    }

    /**
     * Public fields and the accessors below reach the same storage, and neither path validates or
     * copies what it stores.
     */
    public String code;
    public int constraintType;
    public String constraintValue;
    public String label;
    public InspectionNormalElement normalValue;
    public NormalValueSpecBean normalValueSpec;
    public AuxiliaryExaminationPart part;
    public String status;
    /**
     * Typed as Object, so callers must check its runtime type before use.
     */
    public Object timeliness;
    public int type;
    public InspectionTable.Element.UiMetaData uiMetaData;
    public String unit;
    public String value;
    public String name;
    public List<ConstraintValueItemsBean> constraintValueItems;
    /**
     * The wildcard list type lets elements be read only as Object.
     */
    public List<?> constraintValues;
    public int customerStatus;

    /**
     * Unlike most fields this one is private, so selection changes only through setSelected and is
     * ignored by equals.
     */
    private boolean isSelected;//是否选中

    /**
     * 是否机构检查报告
     */
    public boolean  isCheckReport=false;


    public String nameDesc;

    /**
     * Has no accessor and is changed only by direct field writes; like isCheckReport and nameDesc
     * it plays no part in equality.
     */
    public int position=0;

    public String getCode() {
        return code;
    }

    public int getConstraintType() {
        return constraintType;
    }

    public String getConstraintValue() {
        return constraintValue;
    }

    public List<ConstraintValueItemsBean> getConstraintValueItems() {
        return constraintValueItems;
    }

    public List<?> getConstraintValues() {
        return constraintValues;
    }


    public String getName() {
        return name;
    }

    public String getNameDesc() {
        return nameDesc;
    }

    public InspectionNormalElement getNormalValue() {
        return normalValue;
    }

    public NormalValueSpecBean getNormalValueSpec() {
        return normalValueSpec;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getStatus() {
        return status;
    }

    public Object getTimeliness() {
        return timeliness;
    }

    public int getType() {
        return type;
    }

    public InspectionTable.Element.UiMetaData getUiMetaData() {
        return uiMetaData;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConstraintType(int constraintType) {
        this.constraintType = constraintType;
    }

    public void setConstraintValue(String constraintValue) {
        this.constraintValue = constraintValue;
    }


    public void setConstraintValueItems(List<ConstraintValueItemsBean> constraintValueItems) {
        this.constraintValueItems = constraintValueItems;
    }

    public void setConstraintValues(List<?> constraintValues) {
        this.constraintValues = constraintValues;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setNameDesc(String nameDesc) {
        this.nameDesc = nameDesc;
    }

    public void setNormalValue(InspectionNormalElement normalValue) {
        this.normalValue = normalValue;
    }

    public void setNormalValueSpec(NormalValueSpecBean normalValueSpec) {
        this.normalValueSpec = normalValueSpec;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeliness(Object timeliness) {
        this.timeliness = timeliness;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUiMetaData(InspectionTable.Element.UiMetaData uiMetaData) {
        this.uiMetaData = uiMetaData;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A plain label/value string pair for one allowed constraint option.
     */
    public static class ConstraintValueItemsBean {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The female and male ranges are untyped Object, while the general ranges are a typed list of
     * NormalValuesBean; "femal" is the property name as written.
     */
    public static class NormalValueSpecBean {

        private Object femalNormalValues;
        private Object maleNormalValues;
        private List<NormalValuesBean> normalValues;

        public Object getFemalNormalValues() {
            return femalNormalValues;
        }

        public Object getMaleNormalValues() {
            return maleNormalValues;
        }

        public List<NormalValuesBean> getNormalValues() {
            return normalValues;
        }

        public void setFemalNormalValues(Object femalNormalValues) {
            this.femalNormalValues = femalNormalValues;
        }

        public void setMaleNormalValues(Object maleNormalValues) {
            this.maleNormalValues = maleNormalValues;
        }

        public void setNormalValues(List<NormalValuesBean> normalValues) {
            this.normalValues = normalValues;
        }

        /**
         * Min, max and age stage are all strings, so any numeric comparison against value needs
         * the caller to parse them first.
         */
        public static class NormalValuesBean {

            private String ageStage;
            private String maxValue;
            private String minValue;

            public String getAgeStage() {
                return ageStage;
            }

            public String getMaxValue() {
                return maxValue;
            }

            public String getMinValue() {
                return minValue;
            }

            public void setAgeStage(String ageStage) {
                this.ageStage = ageStage;
            }

            public void setMaxValue(String maxValue) {
                this.maxValue = maxValue;
            }

            public void setMinValue(String minValue) {
                this.minValue = minValue;
            }
        }
    }

    /**
     * Placeholder and tips are untyped Object while widget is a String; like the other nested
     * beans it holds data only, with no logic.
     */
    public static class UiMetaDataBean {

        private Object placeholder;
        private Object tips;
        private String widget;

        public Object getPlaceholder() {
            return placeholder;
        }

        public Object getTips() {
            return tips;
        }

        public String getWidget() {
            return widget;
        }

        public void setPlaceholder(Object placeholder) {
            this.placeholder = placeholder;
        }

        public void setTips(Object tips) {
            this.tips = tips;
        }

        public void setWidget(String widget) {
            this.widget = widget;
        }
    }
}
