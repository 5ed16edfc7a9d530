/*
 * Groups the continuing-education floor content: four lists of image items with matching titles, a
 * URL, a base name and floor spacing.
 */
package com.lorvario.homedzj.model;

import java.util.List;

public class HomeReEducationBean {
    //特邀院士专家
    public List<HomeReEducationInnerBean> invitedAcademicianExpert;

    //科室
    public List<HomeReEducationInnerBean> specialtyDepartmentsList;
    //热门专家
    public List<HomeReEducationInnerBean> popularExpertsList;
    //便携服务
    public List<HomeReEducationInnerBean> portableServiceList;


    //特邀院士专家标题
    public String invitedAcademicianExpertTitle;

    //科室标题
    public String specialtyDepartmentsTitle;
    //热门专家标题
    public String popularExpertsTitle;
    //便携服务标题
    public String portableServiceTitle;

    public String medBrainUrl;

    public ReEducationBase reEducationBase;

    //楼层间距
    public HomeFloorMarginConfig blankInstanceResVo;

    /**
     * One image tile with a jump link, a caption and a cover image; imageUrl starts as a relative
     * path and keeps it until assigned.
     */
    public static class HomeReEducationInnerBean{
        //图片url
        public String imageUrl = "2021/07/19/60f4e8ace4b012fd526e4f8a.png";
        //跳转链接
        public String jumpUrl;
        //图片上的文字
        public String imageTitle;
        public String coverImageUrl;
    }

    /**
     * Wraps only the base name.
     */
    public static class ReEducationBase{
        public String reEducationBaseName;

    }
}
