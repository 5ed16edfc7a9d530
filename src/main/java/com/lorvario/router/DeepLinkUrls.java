/*
 * Collects the app's deep-link vocabulary as string constants grouped in nested interfaces.
 * SchemeHosts holds host names. The Pages interfaces, GptRoutes and FlutterEntry hold relative
 * page paths, none with a leading slash. FlutterPageUrls holds complete links that carry a Flutter
 * route in their url parameter. Every field of an interface is implicitly public, static and
 * final, and nested interfaces are implicitly static, so callers read values such as
 * DeepLinkUrls.CasePages.caseDetailPath without an instance. The values are compile-time
 * constants, so Java copies them into each class that reads them, and those classes must be
 * recompiled after a value changes.
 */
package com.lorvario.router;

/**
 * @Description: 定义路由URL
 */
public interface DeepLinkUrls {

    /**
     * Host names, one per feature area. The values mix camelCase, lowercase and one underscore
     * form, so each must be copied exactly as written.
     */
    interface SchemeHosts {
        /**
         * This host is spelled lorvaRio, while the scheme in FlutterPageUrls is lorvario.
         * String.equals is case-sensitive, so the two strings are not interchangeable.
         */
        String lorvaRioHost = "lorvaRio";

        String caseHost = "case";

        String searchHost = "search";

        String medicalScienceHost = "medicalScience";

        String othersHost = "others";

        /**
         * Same text as the first segment of several PersonalCenterPages paths, such as
         * settingPath.
         */
        String peopleCenterHost = "peopleCenter";

        String loginHost = "login";

        String healthRecordHost = "healthRecord";


        String payHost = "pay";

        String imHost = "im";

        String reHost = "re";

        String ameetingHost = "ameeting";

        String firstDzjHost = "firstDzj";

        /**
         * Uses an underscore where the other hosts use camelCase.
         */
        String medBrainHost = "med_brain";

        String videoHost ="video";

        /**
         * Same text as FlutterEntry.flutterPath and NativePages.flutterNativePath. The three are
         * separate constants, so changing one leaves the others as they were.
         */
        String flutterHost = "flutter";

        String aiHost = "ai";
    }

    /**
     * Page paths for case screens. All values except chooseDifferentInfoPath start with case/.
     */
    interface CasePages {

        /**
         * The first four paths share the case/inquire/ prefix, so a startsWith test on
         * case/inquire/ accepts all four, including this longer wm_clinical/preview one.
         */
        String wmClinicalPreviewPath = "case/inquire/wm_clinical/preview";

        String tmcNursePath = "case/inquire/tmc_nurse";

        String medicinePath = "case/inquire/medicine";

        String wmTechnologyPath = "case/inquire/wm_technology";

        String caseDetailPath = "case/detail";

        String editCheckReportPath = "case/editCheckReport";

        String selectTagPath = "case/selectTag";

        String infectSickDiseaseSearchPath = "case/infectSickDiseaseSearch";

        String checkSearchPath = "case/checkSearch";

        String otherDiseaseSearchPath = "case/otherDiseaseSearch";

        String chooseDifferentInfoPath = "chooseDifferent/info";

        String solveSuccessPath = "case/solveSuccess";

        String addMedicinalV2Path = "case/createCase/addMedicinalV2";
    }

    /**
     * The four paths here begin with three different first segments: healthyRecord, doctor and
     * user.
     */
    interface HealthRecordPages {
        /**
         * 搜索医院界面
         */
        String searchHospitalPath = "healthyRecord/searchHospital";
        /**
         * 随访中的动态
         */
        String workPath = "healthyRecord/work";

        /**
         * 专家列表
         */
        String expertListPath = "doctor/expert/list";

        /**
         * 我的观察病人列表
         */
        String patientListPath = "user/patient/list";

    }

    /**
     * Both paths sit under mine/academicMeeting/, and the nested variant adds a nest segment
     * before detail.
     */
    interface AcademicMeetingPages {

        /**
         * Same string as NativePages.academicMeetingDetailNativePath. The two constants are
         * independent, so editing one is not reflected in the other.
         */
        String academicMeetingDetailPath = "mine/academicMeeting/detail";

        String nestedAcademicMeetingDetailPath = "mine/academicMeeting/nest/detail";

    }

//    全局支付页面
    interface PaymentPages {
        String globalPaymentPath = "global/payment";

    }

    interface MedBrainPages{

        String medBrainPath = "medBrain";
        /**
         * 疑难杂症
         */
        String difficultInquiryPath = "difficult/inquiry";

        String peopleServicePath = "people/service";
    }

    /**
     * Both values are a single segment with no slash.
     */
    interface MedicalInquirePages {
        //写医疗提问
        String writeMedicalInquirePath = "writerMedicalInquire";
        //待回答问题列表
        String waitAnswerInquireListPath = "waitAnswerMedicalInquireList";
    }

    //群成员界面
    interface GroupMemberPages {
        String groupMemberPath = "messagecenter/groupMember";

    }


    /**
     * Both chat paths start with im/, the same text as SchemeHosts.imHost.
     */
    interface  ImPages {
        String imChatPath="im/chat";
        String imMessageSettingPath="im/message/setting";
    }

    /**
     * The two call paths use different first segments, videoOrAudioCall and videoCall, so a prefix
     * check written for one will not match the other.
     */
    interface  VideoCallPages {
        String videoCallPath="videoOrAudioCall/videoCall";
        String groupVideoCallPath = "videoCall/group";  //音视频会议
    }

    /**
     * gptPath is a prefix of conversationPath, so a startsWith test on gpt also accepts
     * gpt/conversation. When matching by prefix, check the longer path first.
     */
    interface  GptRoutes {

        String gptPath="gpt";

        String conversationPath="gpt/conversation";
    }

    /**
     * Only the first two paths share the first/ prefix; the other two start with content/ and
     * main/.
     */
    interface FirstPages {

        String firstDzjPath="first/dzj";
        String informationPath="first/information";

        String newsContentPath="content/news";

        String mainColumnsPath="main/columns";
    }




    interface LoginPages {

        String loginWebPath = "login/loginWeb";

    }

    interface FlutterEntry {

        String flutterPath = "flutter";

    }

    /**
     * Full deep links that open a Flutter page: scheme lorvario, host com.galbetra, path /flutter,
     * with the Flutter route in the url parameter. Here "flutter" is the path, not the flutterHost
     * of SchemeHosts. Templates with %s are filled by String.format in order. Too few arguments
     * throw MissingFormatArgumentException, extra ones are ignored, and a null argument becomes
     * the text "null". Arguments are inserted unencoded, so any value holding & or = must be
     * percent-encoded first, or it turns into extra parameters.
     */
    interface FlutterPageUrls{

        /**
         * For example, String.format(familyResidentIndexUrl, "42") gives
         * ...family_resident_index_view&userId=42. Here userId is a sibling query parameter of
         * url, not part of the route string.
         */
        String familyResidentIndexUrl = "lorvario://com.galbetra/flutter?url=/fm/family_resident_index_view&userId=%s";

        /**
         * The two arguments fill pageSelect first and roomId second.
         */
        String psychologicalReportListUrl = "lorvario://com.galbetra/flutter?url=/chronic_disease_manage/psychological_assessment_report_list&pageSelect=%s&roomId=%s";

        /**
         * Has no format specifier, so it is already a complete link. Its url value is the same
         * text as the westInquery field of RouteMap.
         */
        String westInqueryUrl = "lorvario://com.galbetra/flutter?url=/case/west/inquery";

        String nurseCaseUrl = "lorvario://com.galbetra/flutter?url=/case/nurse";

        String uploadCaseUrl = "lorvario://com.galbetra/flutter?url=/enquiry/upload/case";

        String secondTreatmentUploadUrl = "lorvario://com.galbetra/flutter?url=/second/treatment/upload/case";

        String accountManagementUrl = "lorvario://com.galbetra/flutter?url=/setting/account/management";

        String changePasswordUrl = "lorvario://com.galbetra/flutter?url=/setting/change/password";

        String bindPhoneUrl = "lorvario://com.galbetra/flutter?url=/setting/bind/phone";

        String changePhoneUrl = "lorvario://com.galbetra/flutter?url=/setting/change/phone";

        String myAttentionUrl = "lorvario://com.galbetra/flutter?url=/my/attention";

        String myFavoriteUrl = "lorvario://com.galbetra/flutter?url=/my/favorite";

        String myCertificateListUrl = "lorvario://com.galbetra/flutter?url=/my/certificate/list";

        /**
         * The code argument becomes its own query parameter after url.
         */
        String doctorSecondaryTreatmentReplyUrl = "lorvario://com.galbetra/flutter?url=/doctor_secondary_treatment/reply&code=%s";

        String academicianTeamListUrl = "lorvario://com.galbetra/flutter?url=/academician/team/list";

        String academicianTeamDetailsUrl = "lorvario://com.galbetra/flutter?url=/academician/team/details&orgCode=%s";

        String messageCenterMainUrl = "lorvario://com.galbetra/flutter?url=/message/center/main";

        String educationCenterMainUrl = "lorvario://com.galbetra/flutter?url=/education/center/main";

        String faceRecognitionFailUrl = "lorvario://com.galbetra/flutter?url=/face/recognition/fail";

        /**
         * phoneNumber is filled first and status second. A leading + in a phone number needs
         * encoding, because form-style query decoding reads + as a space.
         */
        String faceRecognitionSuccessUrl = "lorvario://com.galbetra/flutter?url=/face/recognition/success&phoneNumber=%s&status=%s";

        String messageCenterListUrl = "lorvario://com.galbetra/flutter?url=/message/center/list&type=%s";

        String newsLeaderboardUrl = "lorvario://com.galbetra/flutter?url=/news/leaderboard&columnCode=%s";

        String multipleCancerScreeningUrl = "lorvario://com.galbetra/flutter?url=/onlineconsult/multiple_cancer_screening";

        String clinicalGuidelinesUrl = "lorvario://com.galbetra/flutter?url=/medical_tool/clinical_guidelines_view";

        String intelligentDeviceManagerUrl = "lorvario://com.galbetra/flutter?url=/health_plan/intelligent_device_manager";

        String myArticleListUrl = "lorvario://com.galbetra/flutter?url=/my/article/list";

        String informedConsentUrl = "lorvario://com.galbetra/flutter?url=/family_manage/informed_consent";

        String myPopularScienceListUrl = "lorvario://com.galbetra/flutter?url=/my/popular/science/list";

        String familyManageImproveInfoUrl = "lorvario://com.galbetra/flutter?url=/family_manage/improve_family_info";

        String myVideoListUrl = "lorvario://com.galbetra/flutter?url=/my/video/list";

        String familyManageEditorUrl = "lorvario://com.galbetra/flutter?url=/family_manage_editor";

        String myPatientListUrl = "lorvario://com.galbetra/flutter?url=/my/patient/list";

        String operationResultViewUrl = "lorvario://com.galbetra/flutter?url=/secondary_treatment/operation_result_view";

        String patientServiceManageUrl = "lorvario://com.galbetra/flutter?url=/patient/service/manage";

        /**
         * Takes userId, then gender. healthRiskAssessEntranceUrl below uses the same two
         * parameters in the same order.
         */
        String healthAssessEntranceUrl = "lorvario://com.galbetra/flutter?url=/health_portrait/health_assess_entrance&userId=%s&gender=%s";

        String userMineCaseListUrl = "lorvario://com.galbetra/flutter?url=/user/mine/caselist";

        String faceAcademicianUrl = "lorvario://com.galbetra/flutter?url=/health_portrait/face_academician&userId=%s";

        String myFamilyMemberListUrl = "lorvario://com.galbetra/flutter?url=/family_manage/my_family_member_list";

        String healthRecordsAddSeeDoctorUrl = "lorvario://com.galbetra/flutter?url=/health_portrait/health_records_add_see_doctor&userId=%s";

        /**
         * Holds exactly the same string as familyManageImproveInfoUrl. The two stay equal only if
         * both are edited together.
         */
        String improveFamilyInfoUrl = "lorvario://com.galbetra/flutter?url=/family_manage/improve_family_info";

        String todayActionUrl = "lorvario://com.galbetra/flutter?url=/health_portrait/today_action&userId=%s";

        String healthPlanUrl = "lorvario://com.galbetra/flutter?url=/health_portrait/health_plan&userId=%s";

        String hospitalListUrl = "lorvario://com.galbetra/flutter?url=/internet_hospital/hospital_list";

        /**
         * Takes four positional arguments: userId, userName, userImage, gender. String.format only
         * checks that enough arguments are given, not their meaning, so a swapped pair still
         * produces a link, with the values under the wrong names.
         */
        String healthTreeUrl = "lorvario://com.galbetra/flutter?url=/health_portrait/health_tree&userId=%s&userName=%s&userImage=%s&gender=%s";

        String healthRiskAssessEntranceUrl = "lorvario://com.galbetra/flutter?url=/health_portrait/health_risk_assess_entrance&userId=%s&gender=%s";

        String healthReportOcrIndexUrl = "lorvario://com.galbetra/flutter?url=/health_portrait/health_report_ocr_index&userId=%s";

        /**
         * Opens the same route as doctorHomePageWithTypeUrl below, but with doctorId alone.
         */
        String doctorHomePageUrl = "lorvario://com.galbetra/flutter?url=/internet_hospital/doctor_home_page&doctorId=%s";

        /**
         * Needs three arguments in the order doctorId, type, signChannel. Passing the
         * single-argument call used for doctorHomePageUrl throws.
         */
        String doctorHomePageWithTypeUrl = "lorvario://com.galbetra/flutter?url=/internet_hospital/doctor_home_page&doctorId=%s&type=%s&signChannel=%s";

        /**
         * Generic form whose single argument is the whole route. For example,
         * String.format(flutterUrlTemplate, "/my/favorite") yields exactly myFavoriteUrl. A route
         * passed here with its own &key=value pairs turns those pairs into top-level parameters of
         * the link, the same shape the fixed templates use.
         */
        String flutterUrlTemplate = "lorvario://com.galbetra/flutter?url=%s";

        String immersiveInformationFlowUrl = "lorvario://com.galbetra/flutter?url=/internet_hospital/immersive_information_flow&singleInfo=%s";

        String immersiveVideoPreviewUrl = "lorvario://com.galbetra/flutter?url=/internet_hospital/immersive_video_preview&immersionVideoId=%s";

        String appointmentCalendarUrl = "lorvario://com.galbetra/flutter?url=/internet_hospital/appointment_calendar&userId=%s";

        /**
         * Fills userId, counselingId and type, in that order.
         */
        String changedAppointmentUrl = "lorvario://com.galbetra/flutter?url=/internet_hospital/changed_appointment&userId=%s&counselingId=%s&type=%s";

        /**
         * imTargetType is filled before imTargetId.
         */
        String psychologicalDoctorChoosePushUrl = "lorvario://com.galbetra/flutter?url=/chronic_disease_manage/psychological_assessment_doctor_choose_push&imTargetType=%s&imTargetId=%s";

        String groupEditViewUrl = "lorvario://com.galbetra/flutter?url=/fm/group_edit_view";

        String imChooseResidentUrl = "lorvario://com.galbetra/flutter?url=/ih/im_choose_resident";

        String healthEvaluateInfoUrl = "lorvario://com.galbetra/flutter?url=/fm/health_evaluate_info";

        /**
         * selectedUserIds is a single %s slot, so several ids must already be joined into one
         * string before formatting. A separator such as & would split them into separate
         * parameters.
         */
        String healthEvaluateQuestionnaireUrl = "lorvario://com.galbetra/flutter?url=/fm/health_evaluate_questionnaire&selectedUserIds=%s&doctorId=%s";

        /**
         * Fills groupId first, then userId.
         */
        String groupSettingViewUrl = "lorvario://com.galbetra/flutter?url=/fm/group_setting_view&groupId=%s&userId=%s";

    }

    /**
     * Paths here start with many different first segments, such as internetHospital,
     * personalCenter, peopleCenter, user and certify. Some, like writeFeedbackPath, basicInfoPath
     * and addHospitalPath, are a single segment.
     */
    interface PersonalCenterPages {

        String internetHospitalResultPath = "internetHospital/result";

        String serviceSelectedPath = "internetHospital/serviceSelected";

        String internetHospitalServicePath = "internetHospital/service";

        String expertInterviewsServicePath = "expertInterviews/service";

        /**
         * The last segment starts with a capital letter, unlike its neighbours, and must be kept
         * as written.
         */
        String practicingCertificatePath = "personalCenter/PracticingCertificate";

        String internetHospitalSignaturePath = "internetHospital/signature";

        String serverAmountPath = "internetHospital/server/amount";

        String serverHealthInquiryPath = "internetHospital/server/healthInquiry";

        String locationEditPath = "user/locationEdit";


        String permissionManagementPath="permission/management";

        String settingPath = "peopleCenter/setting";

        String accountManagerPath = "peopleCenter/accountManager";

        String bindCellPhonePath = "user/bindCellPhone";

        /**
         * This path and the next two nest one level under settingPath, so settingPath is a prefix
         * of each.
         */
        String changePhoneSettingPath = "peopleCenter/setting/changePhone";

        String changeFieldsPath = "peopleCenter/setting/changeFields";

        String changePasswordSettingPath = "peopleCenter/setting/changePassWord";

        String writeFeedbackPath = "writeFeedback";

        /**
         * 申请医师执业证书
         */
        String applyCertifyPhotoPath = "certify/applyCertifyPhoto";
        /**
         * The certify paths are split between the user/certify/ and certify/ prefixes, so no
         * single prefix covers all of them.
         */
        String certifyChoosePath="user/certify/choose";
        String realNameCertifyPath = "user/certify/realName";
        String realNameResultPath = "certify/realNameResult";
        /**
         * A prefix of doctorCertifyInfoPath on the next line, so a startsWith match on this value
         * accepts both.
         */
        String doctorCertifyPath = "certify/doctor";
        String doctorCertifyInfoPath = "certify/doctor/info";

        /**
         * 帮助与反馈
         */
        String helpAndFeedbackPath = "user/helpAndFeedback";
        String allQuestionPath = "personalCenter/allQuestion";
        /**
         * 搜索个人问题
         */
        String searchQuestionPath = "personalCenter/searchQuestion";

        /**
         * 写个人问题
         */
        String writeQuestionPath = "personalCenter/writeQuestion";

        String helpDetailPath = "user/help/detail";

        /**
         * The value keeps the capitals of myQRCode, unlike the camelCase constant name.
         */
        String myQrCodePath = "personalCenter/myQRCode";

        String avatarPath = "personalCenter/avatar";

        String picturePath = "personalCenter/picture";

        String basicInfoPath = "basicInfo";

        String addHospitalPath = "addHospital";


        String questionAndFeedbackPath = "personalCenter/questionAndFeedback";

        String nameEditPath = "personalCenter/nameEdit";

        String internetHospitalFormPath = "internetHospital/form";

    }

    /**
     * Native page paths with mixed casing. Some values are camelCase, some start with a capital
     * (ImagePager, SearchDrugsName, OCRResultEdit, ImageCrop, SelectCustomList), and cameraPath is
     * all capitals.
     */
    interface NativePages {



        String mainPath = "main";

        String messageCenterPath = "message/center";

        String imagePagerPath = "ImagePager";

        String searchDiseasesPath = "search/diseases";

        String searchDrugsNamePath = "SearchDrugsName";

        String cameraPath = "CAMERA";

        String ocrResultEditPath = "OCRResultEdit";

        /**
         * Differs from imageCropUtilPath below in both case and suffix: ImageCrop against
         * imageCropUtil.
         */
        String imageCropPath = "ImageCrop";

        String selectCustomListPath = "SelectCustomList";

        String departmentListPath = "departmentList";

        String chooseJobPath = "chooseJob";

        String launchPath = "launch";

        /**
         * 图片裁剪
         */
        String imageCropUtilPath = "imageCropUtil";


        String zxingScanPath = "zxingScan";

        String academicMeetingDetailNativePath = "mine/academicMeeting/detail";

        String advertPath = "advert";

        String medBrainAssistDiagnosePath = "medBrainAssistDiagnose";

        String medBrainAssistDiagnoseChinesePath = "medBrainAssistDiagnoseChinese";
        //flutter 中转页面 传url

        String flutterNativePath="flutter";

        String hospitalNetworkPath = "network/hospital";

        /**
         * This path and the next share the internetHospital/ prefix with several
         * PersonalCenterPages paths, so a prefix match on internetHospital/ alone spans both
         * groups.
         */
        String internetHospitalHomepagePath = "internetHospital/homepage";

        String internetHospitalApplyPath = "internetHospital/apply";
    }


    /**
     * Both paths start with search/, the same first segment as NativePages.searchDiseasesPath.
     */
    interface SearchPages {

        String globalSearchPath = "search/global";

        String chatSearchPath = "search/chat";

    }

    interface WxLoginPages {

        String wxLoginPath = "wxLogin";

    }

    interface WebViewPages {

        String webViewPath = "webview";

        String docDetailPath = "doc/detail";
    }

    /**
     * Uses two prefixes. immersion/ covers upload and preview, and video/ covers the rest, with
     * the live pages one level further under video/live/.
     */
    interface VideoPages {

        String immersionVodUploadPath = "immersion/vodUpload";
        String immersionPreviewPath = "immersion/preview";

        /**
         * video/detailCover also starts with video/detail, so a startsWith test on this value
         * accepts videoDetailCoverPath as well; compare whole strings to tell them apart.
         */
        String videoDetailPath = "video/detail";

        String videoDetailCoverPath = "video/detailCover";

        String liveVideoDetailPath = "video/live/detail";

        String videoPlayerPath = "video/player";

        String liveVideoNewListPath = "video/live/newList";

    }
}
