/*
 * Holds mutable display data for one clinical item, with public fields read and written directly;
 * clone makes a shallow copy so an item can be duplicated.
 */
package com.common.base.model.cases;

import java.util.List;

public class CaseClinicalItemData implements Cloneable{
    public String Title;
    public List<String> listTag;
    public List<String> listUnit;
    public String txt;
    public String category;
    //1 九宫格 2 列表 3.textview
    public int type;

    //点击添加后 主要起到提示
    public boolean deleteSelf;

    public String childTopTitle;
    //年龄
    public String childTopContent;
    public String childCenterTitle;
    //性别
    public String childCenterContent;
    public String childCenterUnit; //岁 kg 等单位
    public String childBottomTitle;
    //年龄范围
    public String childBottomContent;
    public int childType;// 1 一个充满整个类的item类型 不设置边距 2 多个item 一排 设置边距

    public int position;//判断用那个字段添加到里面 0 诊断 1 以外的类型；

    public CaseClinicalItemData() {
        deleteSelf=false;
    }

    @Override
    public Object clone() {
        CaseClinicalItemData stu = null;
        try{
            // Object.clone copies fields shallowly, so the copy shares the listTag and listUnit
            // lists with the original. Because this class is Cloneable the catch is not reached
            // and null is not returned.
            stu = (CaseClinicalItemData)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

}
