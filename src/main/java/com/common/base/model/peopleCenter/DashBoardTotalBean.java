/*
 * Holds dashboard display data: six public show flags and six counts kept as strings, so the
 * counts are shown as received rather than computed.
 */
package com.common.base.model.peopleCenter;

/**
 * Description:工作台数据显示
 */

public class DashBoardTotalBean {

    public boolean isShowPatient;
    public boolean isShowArticle;
    public boolean isShowVideo;
    public boolean isShowCase;
    public boolean isShowSciDoc;
    public boolean isShowSample;
    //患者数量
    public String patientNumber;
    //图文数量
    public String documentNumber;
    //视频数量
    public String videoNumber;
    //病例数量
    public String caseNumber;
    //科教文档数量
    public String popularScienceNumber;
    //标本数量
    public String sampleNumber;

}
