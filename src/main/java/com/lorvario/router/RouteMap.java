/*
 * Holds Flutter route names as string fields, each starting with a slash and grouped by module in
 * comments: demo pages, medical education, internet hospital, health evaluation, medical tools,
 * then settings and personal lists. Many values equal the url parameter of a
 * DeepLinkUrls.FlutterPageUrls template, but the two are typed out separately, so editing one does
 * not change the other. The fields are package-private instance fields, neither static nor final.
 * Code must therefore create a RouteMap to read them, and any class in the package can reassign
 * them.
 */
package com.lorvario.router;

/**
 * Declares no constructor, so the implicit no-argument one is used, and each instance gets its own
 * copy of every field.
 */
public class RouteMap {


    //dev
    String root = "/";
    /**
     * These demo routes are single segments. The module routes below put the module name first, as
     * in /medical_education/....
     */
    String dev = "/dev";
    String widgetShow = "/widgetShow";
    String firstPage = "/firstPage";
    String secondPage = "/secondPage";
    String cacheImage = "/cacheImage";
    String thirdPage = "/thirdPage";
    String liuYiWei = "/liuYiWei";
    String envSwitch = "/envSwitch";
    String dataPickerDemo = "/data_picker_demo";
    String pageOne = "/pageOne";
    String pageTwo = "/pageTwo";

    //medical_education module
    //专项练习
    String specialExercisesView = "/medical_education/special_exercises_view";
    //我的问答
    String myInquiryView = "/medical_education/my_inquiry_view";
    //d答题卡
    String answerSheetView = "/medical_education/answer_sheet_view";
    //交卷页面
    String handInThePaperView = "/medical_education/hand_in_the_paper_view";
    //答疑申请
    String creditApply = "/medical_education/credit_apply";
    //观察病例
    String observationCaseView = "/medical_education/observation_case_view";
    //直播
    String liveVideoView = "/medical_education/live_video_view";
    //学术会议
    String academicConferenceView = "/medical_education/academic_conference_view";
    //病历机考
    String casePendingWorkView = "/medical_education/case_pending_work_view";

    //internet_hospital module
    //沉浸式资讯流
    String immersiveInformationFlow = "/internet_hospital/immersive_information_flow";
    String immersiveVideoExamine = "/internet_hospital/immersive_video_examine";
    /**
     * Its value is the url parameter of DeepLinkUrls.FlutterPageUrls.immersiveVideoPreviewUrl,
     * which passes immersionVideoId as a separate parameter.
     */
    String immersiveVideoPreview = "/internet_hospital/immersive_video_preview";
    //医生首页
    String doctorHomePage = "/internet_hospital/doctor_home_page";
    //更改预约时间
    String changedAppointment = "/internet_hospital/changed_appointment";

    //心理生成测评推送方案
    String psychologicalAssessmentDoctorChoosePush = "/chronic_disease_manage/psychological_assessment_doctor_choose_push";


    //预约排班
    String appointmentCalendar = "/internet_hospital/appointment_calendar";
    //健评 fm
    //家庭编辑界面
    String groupEditView = "/fm/group_edit_view";
    //选择居民
    String imChooseResident = "/ih/im_choose_resident";
    //健康评估首页
    String healthEvaluateQuestionnaire = "/fm/health_evaluate_questionnaire";
    //健康评估记录详情
    String healthEvaluateInfo = "/fm/health_evaluate_info";
    //群设置页面
    String groupSettingView = "/fm/group_setting_view";

    //家庭成员总计
    String familyResidentIndexView = "/fm/family_resident_index_view";
    //报告列表
    String psychologicalAssessmentReportList = "/chronic_disease_manage/psychological_assessment_report_list";
    ///心理测评记录列表
    String healthAssessmentRecord = "/fm/health_assessment_record";

    //心理测评结果
    String psychologicalAssessmentResult = "/chronic_disease_manage/psychological_assessment_result";

    //取消预约页面
    String cancelAppointment = "/psychological/cancel_appointment";

    //02 诊疗单
    String doctorTreatOrder = "/psychological/doctor_treat_order";


    //medical_tool module
    //临床指南
    String clinicalGuidelinesView = "/medical_tool/clinical_guidelines_view";
    //经典方剂
    String medicalFormulasListView = "/medical_tool/medical_formulas_list_view";
    //疾病编码
    String diseaseCoding = "/medical_tool/disease_coding";
    //药品查询
    String drugInquiry = "/medical_tool/drug_inquiry";
    //检查库
    String checkLibrary = "/medical_tool/check_library";

    //解析病历
    String westInquery = "/case/west/inquery";
    /**
     * This field and the next two hold the same routes as the url values of nurseCaseUrl,
     * uploadCaseUrl and secondTreatmentUploadUrl in DeepLinkUrls.FlutterPageUrls.
     */
    String nurseCase = "/case/nurse";
    String uploadCase = "/enquiry/upload/case";
    String secondTreatmentUploadCase = "/second/treatment/upload/case";
    //账号管理
    String accountManagement = "/setting/account/management";
    //修改密码
    String changePassword = "/setting/change/password";
    //绑定用户手机号
    String bindPhone = "/setting/bind/phone";
    //修改手机号
    String changePhone = "/setting/change/phone";
    //我的关注
    String myAttention = "/my/attention";
    //我的收藏
    String myFavorite = "/my/favorite";
    //证书列表
    String myCertificateList = "/my/certificate/list";
    //二次会诊回复详情
    String doctorSecondaryTreatmentReply = "/doctor_secondary_treatment/reply";
    //院士团队列表
    String academicianTeamList = "/academician/team/list";
    //院士团队详情
    String academicianTeamDetails = "/academician/team/details";
    //消息中心tab页
    String messageCenterMain = "/message/center/main";
    //科卫首页
    String educationCenterMain = "/education/center/main";
    //刷脸认证失败页面
    String faceRecognitionFail = "/face/recognition/fail";
    //刷脸认证成功页面
    String faceRecognitionSuccess = "/face/recognition/success";
    //消息中心 list
    String messageCenterList = "/message/center/list";
    //排行榜
    String newsLeaderboard = "/news/leaderboard";
    //健康评估
    String multipleCancerScreening = "/onlineconsult/multiple_cancer_screening";
    //智能设备管理
    String intelligentDeviceManager = "/health_plan/intelligent_device_manager";
    //文章列表
    String myArticleList = "/my/article/list";
    //科普列表
    String mySciencePopularList = "/my/popular/science/list";
    //视频课列表
    String myVideoList = "/my/video/list";
    //我的患者列表
    String myPatientList = "/my/patient/list";
    //患者服务管理
    String patientServiceManage = "/patient/service/manage";
    //病历管理
    String userMineCaseList = "/user/mine/caselist";
    //医疗工具
    String medicalTools = "/medical/tools";
    //家属信息完善页
    String improveFamilyInfo = "/family_manage/improve_family_info";


}
