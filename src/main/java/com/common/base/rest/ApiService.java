/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls for chat, live and
 * recorded video, case writing, AI question answering, payment, certification and health-record
 * features. Each method pairs a verb and a path relative to the Retrofit base URL with arguments
 * bound as query, path, form, multipart or body values. Each returns an RxJava Observable of
 * BaseResponse wrapping the payload type the configured converter must produce. Methods taking
 * @Url leave the address to the caller, and three String constants hold paths, two of which
 * annotations refer to. Many endpoints come in families that share body or key types, such as
 * comment save and delete, favor and collect toggles and cursor-paged lists, and several methods
 * map to the same path with different parameters or payload types.
 */
package com.common.base.rest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import com.common.base.model.AboutReData;
import com.common.base.model.AccountInfo;
import com.common.base.model.AlbumDetail;
import com.common.base.model.AppSettings;
import com.common.base.model.BaseResponse;
import com.common.base.model.Branches;
import com.common.base.model.CaseTemplateBean;
import com.common.base.model.ChildCommentV2;
import com.common.base.model.City;
import com.common.base.model.CommentBodyV2;
import com.common.base.model.CommentV2;
import com.common.base.model.DoctorDataBoardBean;
import com.common.base.model.HUAWEIFileUploadBean;
import com.common.base.model.I18nData;
import com.common.base.model.InfluenceBean;
import com.common.base.model.InteractionBody;
import com.common.base.model.InteractionStatus;
import com.common.base.model.InternetHospitalServiceBean;
import com.common.base.model.MedBrainDiseaseRecommendAll;
import com.common.base.model.MedBrainEvaluateBean;
import com.common.base.model.MedbrainBannerDataBean;
import com.common.base.model.MedicinePicBean;
import com.common.base.model.MessageTopPutBody;
import com.common.base.model.OpenPageContentBean;
import com.common.base.model.OutTimeBody;
import com.common.base.model.PatientConsultInfo;
import com.common.base.model.PatientServiceBean;
import com.common.base.model.ReResearchInnerTabBean;
import com.common.base.model.ReResearchListBean;
import com.common.base.model.ReResearchTabBean;
import com.common.base.model.RemoveMessageBean;
import com.common.base.model.ShareBodyInnerBean;
import com.common.base.model.TaskAccountBody;
import com.common.base.model.TaskAccountDialogModel;
import com.common.base.model.TaskAccountModel;
import com.common.base.model.TaskInfoModel;
import com.common.base.model.Update;
import com.common.base.model.UploadFileBean;
import com.common.base.model.UploadInfo;
import com.common.base.model.UserInfoByRolesModel;
import com.common.base.model.ai.AIDifficultInquiryDoctorBean;
import com.common.base.model.ai.AiBodyExaminationQuestionPostBean;
import com.common.base.model.ai.AiChatMessageDigitalHealthCheckQuestionInfoBean;
import com.common.base.model.ai.AiChatMessageInfoBean;
import com.common.base.model.ai.AiCommonModelQuestionPostBean;
import com.common.base.model.ai.AiCommonQuestionPostBean;
import com.common.base.model.ai.AiConversationDetailPostBody;
import com.common.base.model.ai.AiDeleteHistoriesOfDialogueBody;
import com.common.base.model.ai.AiDmQuestionAnswersBean;
import com.common.base.model.ai.AiDmQuestionPostBean;
import com.common.base.model.ai.AiHistoriesOfDialogue;
import com.common.base.model.ai.AiHistoriesOfDialogueBody;
import com.common.base.model.ai.AiInteractionPostBean;
import com.common.base.model.ai.AiInterrogationOfDoubtsResultBean;
import com.common.base.model.ai.AiModelApplyStatus;
import com.common.base.model.ai.AiModelDigitalHealthCheckResultModel;
import com.common.base.model.ai.AiModelItemBean;
import com.common.base.model.ai.AiModelSubjectsItemBean;
import com.common.base.model.ai.AiPreConsultationAnswerBean;
import com.common.base.model.ai.AiPreConsultationQuestionPostBean;
import com.common.base.model.ai.AiRecommendInfoBean;
import com.common.base.model.ai.AiReportInterpretationAnswerBean;
import com.common.base.model.ai.AiReportInterpretationPostBean;
import com.common.base.model.ai.AiScanMedicineBoxPostBean;
import com.common.base.model.ai.AiSecondConsultationBean;
import com.common.base.model.ai.AiSecondConsultationResultBean;
import com.common.base.model.ameeting.AMeetingBean;
import com.common.base.model.ameeting.AMeetingClientCredential;
import com.common.base.model.ameeting.AMeetingInfoTab;
import com.common.base.model.ameeting.AMeetingParticipantStatus;
import com.common.base.model.ameeting.AgoraLiveEventCommand;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.AcademicDetailsBean;
import com.common.base.model.cases.AppendBody;
import com.common.base.model.cases.AppendInfo;
import com.common.base.model.cases.AssessmentBody;
import com.common.base.model.cases.AssistantCaseCommand;
import com.common.base.model.cases.BackLogs;
import com.common.base.model.cases.Backlog;
import com.common.base.model.cases.CaseAppendReportFromSingleInterface;
import com.common.base.model.cases.CaseAssistanceDTO;
import com.common.base.model.cases.CaseCheckList;
import com.common.base.model.cases.CaseCommonElementBean;
import com.common.base.model.cases.CaseDetail;
import com.common.base.model.cases.CaseInfectSickDisease;
import com.common.base.model.cases.CaseRaceResult;
import com.common.base.model.cases.CaseRepeatBody;
import com.common.base.model.cases.CaseRepeatResult;
import com.common.base.model.cases.DoubtDiseaseExecInstanceBody;
import com.common.base.model.cases.ExtensionGetFields;
import com.common.base.model.cases.HelpDiseaseFactor;
import com.common.base.model.cases.LiveAddress;
import com.common.base.model.cases.MedBrainElementBean;
import com.common.base.model.cases.MedBrainElementCountBean;
import com.common.base.model.cases.MedBrainSinglePostBody;
import com.common.base.model.cases.MedicalSubject;
import com.common.base.model.cases.MedicineDescription;
import com.common.base.model.cases.PayCaseDetailBody;
import com.common.base.model.cases.SearchSymptomBean;
import com.common.base.model.cases.SearchSymptomModel;
import com.common.base.model.cases.SymptomExtractBody;
import com.common.base.model.cases.UploadCaseBean;
import com.common.base.model.cases.WaitAnswerCase;
import com.common.base.model.cases.WriteCaseV3;
import com.common.base.model.doctor.Diagnosis;
import com.common.base.model.doctor.DoctorAnalyticBody;
import com.common.base.model.doctor.DoctorAnalyticData;
import com.common.base.model.doctor.SkilledDiseasePostBody;
import com.common.base.model.doctorShow.SignedPatientInfo;
import com.common.base.model.healthRecord.Academician;
import com.common.base.model.healthRecord.DigitalPhysicalExaminationBasicInfoBean;
import com.common.base.model.healthRecord.DiseaseSurveillanceExecInstance;
import com.common.base.model.healthRecord.InquireAppendBean;
import com.common.base.model.healthRecord.IntegralPayBody;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.model.healthRecord.PutWorkName;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.healthRecord.SearchWork;
import com.common.base.model.im.AnnouncementNoticeBean;
import com.common.base.model.im.ChatFuZhen;
import com.common.base.model.im.ChatGroupMessageBean;
import com.common.base.model.im.ChatMemeberBean;
import com.common.base.model.im.ChatMessageInfoBean;
import com.common.base.model.im.ChatMessageSendBody;
import com.common.base.model.im.ChatPsychologyReceiveBody;
import com.common.base.model.im.ChatPsychologyReceiveModel;
import com.common.base.model.im.ChatPsychologyReferralBody;
import com.common.base.model.im.ConversationGroupBean;
import com.common.base.model.im.ConversationInfo;
import com.common.base.model.im.CreateGroupChat;
import com.common.base.model.im.GuidanceBean;
import com.common.base.model.im.HealthCoachService;
import com.common.base.model.im.IMGroupMember;
import com.common.base.model.im.ImAccountInfo;
import com.common.base.model.im.ReadNoticeBody;
import com.common.base.model.inquiry.InquiriesShow;
import com.common.base.model.login.OneClickLoginBody;
import com.common.base.model.medbrain.HealthRecordApplyDetails;
import com.common.base.model.medbrain.MedBrainGuideBody;
import com.common.base.model.medbrain.MedBrainGuideModel;
import com.common.base.model.medbrain.MedBrainListBean;
import com.common.base.model.medbrain.MedBrainToLikeOrCollectBody;
import com.common.base.model.medbrain.RecordEditApplyBody;
import com.common.base.model.medbrain.ResidentDataBean;
import com.common.base.model.patientServices.RoleBean;
import com.common.base.model.medicalScience.AdvertisementDTO;
import com.common.base.model.medicalScience.CollectResponseModel;
import com.common.base.model.medicalScience.ContentVideoCollectionBody;
import com.common.base.model.medicalScience.ContentVideoDetailBean;
import com.common.base.model.medicalScience.ContentVideoFavorBody;
import com.common.base.model.medicalScience.Disease;
import com.common.base.model.medicalScience.DiseaseSymptom;
import com.common.base.model.medicalScience.FavorPostBody;
import com.common.base.model.medicalScience.FavorResponseModel;
import com.common.base.model.medicalScience.Live;
import com.common.base.model.medicalScience.LiveCurrentData;
import com.common.base.model.medicalScience.LiveListItem;
import com.common.base.model.medicalScience.LiveVideoCollectionBody;
import com.common.base.model.medicalScience.LvRelatedResItemModel;
import com.common.base.model.medicalScience.LvsRecommendVideoBean;
import com.common.base.model.medicalScience.SubscribeAlertBean;
import com.common.base.model.medicalScience.VideoCollectionBody;
import com.common.base.model.medicalScience.VideoUploadCallBackBody;
import com.common.base.model.medicalScience.VodUploadAuthAddress;
import com.common.base.model.medicalScience.VodUploadInfo;
import com.common.base.model.message.NotificationDetail;
import com.common.base.model.mine.FamilyInfoBean;
import com.common.base.model.mine.HealthPortraitHealthActionBean;
import com.common.base.model.mine.HealthRecordPerfectDegreeBean;
import com.common.base.model.pay.OrderPostBody;
import com.common.base.model.pay.PayOrderInfoModel;
import com.common.base.model.pay.PayOrderPostBody;
import com.common.base.model.pay.PayWay;
import com.common.base.model.pay.PaymentDetail;
import com.common.base.model.pay.VouchersModel;
import com.common.base.model.peopleCenter.AddressByCoordinate;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.model.peopleCenter.AdmissionsChangeBody;
import com.common.base.model.peopleCenter.ApplyInternetCheckStatusModel;
import com.common.base.model.peopleCenter.ApplyInternetHospitalBody;
import com.common.base.model.peopleCenter.CounselingMdmServiceBody;
import com.common.base.model.peopleCenter.CounselingMdmServiceInfo;
import com.common.base.model.peopleCenter.DashBoardTotalBean;
import com.common.base.model.peopleCenter.DoctorApplyCertBody;
import com.common.base.model.peopleCenter.DoctorCertifiedList;
import com.common.base.model.peopleCenter.DoctorCertify;
import com.common.base.model.peopleCenter.FaceIdentifyResult;
import com.common.base.model.peopleCenter.FaceVerifyInfo;
import com.common.base.model.peopleCenter.FingerprintAuthBean;
import com.common.base.model.peopleCenter.FingerprintAuthBody;
import com.common.base.model.peopleCenter.HealthHouseBean;
import com.common.base.model.peopleCenter.Help;
import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.model.peopleCenter.HelpReplyBody;
import com.common.base.model.peopleCenter.MedicalTeachVideo;
import com.common.base.model.peopleCenter.ModifyPatientAmountBody;
import com.common.base.model.peopleCenter.MyCenterFeedback;
import com.common.base.model.peopleCenter.MyCenterFeedbackBody;
import com.common.base.model.peopleCenter.OCRInquiryCreateResult;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.model.peopleCenter.PracticingCertificateModel;
import com.common.base.model.peopleCenter.Question;
import com.common.base.model.peopleCenter.ServiceToolsBean;
import com.common.base.model.peopleCenter.ShortVideoModel;
import com.common.base.model.peopleCenter.SkillField;
import com.common.base.model.peopleCenter.TranceWatchVideoBody;
import com.common.base.model.peopleCenter.TreatmentConfigBean;
import com.common.base.model.peopleCenter.TreatmentConfigurationBean;
import com.common.base.model.peopleCenter.UserApplyInfo;
import com.common.base.model.peopleCenter.UserCertify;
import com.common.base.model.peopleCenter.WriteQuestionBean;
import com.common.base.model.search.Medicinal;
import com.common.base.model.search.SearchBody;
import com.common.base.model.user.IntegralStaticsBody;
import com.common.base.model.user.SkillDiseaseUpdateCondition;
import com.common.base.model.user.TreatyBody;
import com.common.base.model.video.StartCloudRecordCommand;
import com.common.base.model.video.VideoCallDetail;
import com.common.base.model.video.VideoCallEvent;
import com.common.base.model.video.VideoClientCredential;
import com.common.base.model.video.VideoGuidance;
import com.common.base.model.video.VideoRoomUser;

import io.reactivex.rxjava3.core.Observable;

import java.util.LinkedList;
import com.common.base.model.HomeMedBrainTeamListBean;
import com.common.base.model.cases.RecommenDationWord;
import com.common.base.model.cases.WmUploadCaseModel;
import com.common.base.model.cases.WmUploadCaseParamModel;
import com.common.base.model.cases.Talk;
import com.common.base.model.cases.TalkBody;
import com.common.base.model.doctor.DoctorFollowBody;
import com.common.base.model.medbrain.MedBrainElementChineseBean;
import com.common.base.model.medbrain.MedBrainRecommendationElementBody;
import com.common.base.model.medbrain.MedChineseBrainGuideBody;
import com.common.base.model.medbrain.MedChineseBrainGuideModel;
import com.common.base.model.peopleCenter.OCRMedBrainImgResult;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ApiService {

    /**
     * Interface fields are implicitly static final compile-time constants, so this can appear
     * inside an annotation. listAnnouncementNotices writes the same path as a literal rather than
     * referring to it, so changing this value does not move that endpoint.
     */
    String unreadCountPath = "message_center/unread_count_v2";
    /**
     * Used as the path of listBanners; editing the value changes that request directly.
     */
    String bannerQueryPath = "banner/query";

    /**
     * Used as the path of getFamilyPage, which sends no parameters at all.
     */
    String familyPagePath = "fm_family_manage_home_page/family/page";

    /**
     * 异常指标
     */
    @POST("hrs/graph/drawing/surveillancePath")
    Observable<BaseResponse<Object>> submitSurveillancePath(@Body AbnormalBody body);

    /**
     * 获取健康商店
     */
    @GET("shop_sku/getHealthShop")
    Observable<BaseResponse<List<HealthHouseBean>>> getHealthShopPage(
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * 获取健康档案查看申请详情
     */
    @GET("resident_list/health_record_view_apply_details")
    Observable<BaseResponse<HealthRecordApplyDetails>> getHealthRecordApplyDetails(@Query("residentAccountCode") String residentAccountCode);

    /**
     * 用户添加擅长疾病，编辑擅长疾病会调用该接口
     */
    @PATCH("doctor_info/disease")
    Observable<BaseResponse<UserInfoByRolesModel.DoctorInfo>> updateDoctorDisease(@Body SkilledDiseasePostBody body);

    /**
     * 获取反馈列表
     */
    @GET("gpt/feedback_list")
    Observable<BaseResponse<List<String>>> getGptFeedbackList();

    /**
     * PUT with no body, so the code in the path is the whole request. getIssueDetail uses the same
     * path template with GET. Retrofit percent-encodes the code and throws if it is null.
     */
    @PUT("issue/{code}")
    Observable<BaseResponse<Object>> updateIssue(@Path("code") String code);

    @FormUrlEncoded
    @POST("")
    Observable<BaseResponse<String>> uploadImageToUrl(@Url String url,
                                                      @Field("image") String image);

    /**
     * Sends the whole WriteCaseV3 draft, the same type used by writeCaseV3, saveWriteCase,
     * writeCase, submitCase and transformInquiry, and gets back plain text.
     */
    @POST("csc/cases/generate_description/v2")
    Observable<BaseResponse<String>> generateCaseDescription(@Body WriteCaseV3 writeCaseV3);

    /**
     * Pins by JSON body on im/group/pinned, whereas pinChat pins a single chat with chatCode and
     * pinned query values on im/chat/pinned.
     */
    @PUT("im/group/pinned")
    Observable<BaseResponse<Object>> updateGroupPinned(@Body MessageTopPutBody body);

    /**
     * A null chatCode is omitted from the query rather than sent empty.
     */
    @GET("im/chat/get")
    Observable<BaseResponse<ConversationInfo>> getChatConversation(
            @Query("chatCode") String chatCode
    );

    /**
     * Live counterpart of isVideoFavored: both return a Boolean, but this one is keyed by
     * liveVideoInfoCode instead of videoCode.
     */
    @GET("lvs/is_favor")
    Observable<BaseResponse<Boolean>> isLiveFavored(@Query("liveVideoInfoCode") String liveVideoInfoCode);

    /**
     * Returns the Live model; its nested PlayStreamsBean is what getLivePlayStreams and
     * getBackupStreams return on their own.
     */
    @GET("lvs/detail")
    Observable<BaseResponse<Live>> getLiveDetail(@Query("liveVideoInfoCode") String liveVideoInfoCode);

    /**
     * 获取专家模型列表
     */
    @GET("gpt/expert_model_list")
    Observable<BaseResponse<List<AiModelItemBean>>> getExpertModelList();

    /**
     * 获取医生回答问题数
     */
    @POST("analytic/report/execute/v2/com.galbetra:doctor_answered_question_count")
    Observable<BaseResponse<DoctorAnalyticData>> queryDoctorAnsweredQuestionCount(@Body DoctorAnalyticBody body);

    /**
     * 获取药品反馈数量
     *
     * @param medicinalName 药品名称
     * @return 反馈数量
     */
    @GET("hrs/feedback_form/current_feedback_count")
    Observable<BaseResponse<Integer>> getCurrentFeedbackCount(
            @Query("medicineName") String medicinalName
    );

    /**
     * 推荐检验要素
     */
    @POST("hrs/inspection_element/recommend_list")
    Observable<BaseResponse<LinkedList<AbnormalStandardBean>>> recommendInspectionElements(@Body AbnormalBody body);

    /**
     * The Java argument basicTime is sent as lastMsgTime. chatScene, queryOwnChat, after and limit
     * are primitives, so they are sent on every call, for example "after=false&limit=20".
     * listConversationsByTime hits the same path without chatScene and queryOwnChat.
     */
    @GET("im/chat/listByLastMsgTime")
    Observable<BaseResponse<List<ConversationInfo>>> listConversationsByLastMsgTime(
            @Query("after") boolean after,
            @Query("lastMsgTime") String basicTime,
            @Query("chatScene") int chatScene,
            @Query("queryOwnChat") boolean queryOwnChat,
            @Query("limit") int limit
    );


    /**
     * 搜索症状
     */
    @GET("common/disease/chinese/symptom")
    Observable<BaseResponse<List<SearchSymptomBean>>> searchChineseSymptoms(
            @Query("symptomName") String query,
            @Query("gender") String gender
    );

    /**
     * Posts an AiSecondConsultationBean and reads back an AiSecondConsultationResultBean. The
     * separate request and result types mean no field is echoed back automatically.
     */
    @POST("start_language/second_or_case_visit")
    Observable<BaseResponse<AiSecondConsultationResultBean>> requestSecondConsultation(
            @Body AiSecondConsultationBean aiSecondConsultationBean
    );

    /**
     * 修改当前居住地
     */
    @PATCH("my_residence_place/current_residence")
    Observable<BaseResponse<Object>> updateCurrentResidence(@Body PersonalBaseInfo.UserAddressCommandBean body);

    /**
     * Cursor paging: startCommentId marks where to continue and before picks the direction. A null
     * startCommentId is omitted, so a first page simply leaves it out. The same four parameters
     * appear on listLiveVideoComments, listFeaturedLiveComments and listLiveComments.
     */
    @GET("lvs/video/comment/featured/list")
    Observable<BaseResponse<List<CommentV2>>> listFeaturedVideoComments(
            @Query("code") String liveVideoInfoCode,
            @Query("size") int size,
            @Query("before") boolean before,
            @Query("startCommentId") String startCommentId
    );

    /**
     * 项目接口
     */
    @GET("project_page/get_by_condition")
    Observable<BaseResponse<List<ReResearchListBean>>> searchResearchProjects(
            @Query("searchType") String searchType,
            @Query("current") int current,
            @Query("size") int size,
            @Query("pName") String pName,
            @Query("keyword") String keyword,
            @Query("participateRoleType") int participateRoleType,
            @Query("cancel") boolean cancel);

    /**
     * 获取项目名称
     */
    @GET("project_page/get_project_name")
    Observable<BaseResponse<List<String>>> getProjectNames(@Query("keywords") String keywords);

    /**
     * 查询意图
     */
    @POST("start_language/intention_recognition")
    Observable<BaseResponse<AiChatMessageInfoBean>> recognizeIntention(@Body AiCommonQuestionPostBean aiCommonQuestionPostBean);

    /**
     * 匹配要素
     */
    @POST("hrs/med_brain_element/match")
    Observable<BaseResponse<List<CaseCommonElementBean>>> matchMedBrainElements(@Body MedBrainSinglePostBody body);

    /**
     * 查询订单信息
     */
    @POST("cashier_stand/query/info")
    Observable<BaseResponse<PaymentDetail>> queryPaymentDetail(@Body OrderPostBody orderPostBody);

    /**
     * 内容点赞
     */
    @POST("content/user_content/like")
    Observable<BaseResponse<Object>> likeContent(@Body Map<String, Object> params);

    /**
     * 积分支付
     */
    @POST("cashier_stand/confirm/point")
    Observable<BaseResponse<Object>> confirmIntegralPayment(@Body IntegralPayBody body);


    /**
     * 获取聊天成员列表
     */
    @GET("im/user/list")
    Observable<BaseResponse<List<ChatMemeberBean>>> listChatMembers(
            @Query("type") String roles,
            @Query("idList") String idList
    );

    /**
     * 获取会议最大人数
     */
    @GET("cfes_live/max_count")
    Observable<BaseResponse<Integer>> getConferenceMaxCount(@Query("conferenceCode") String pCode);

    /**
     * A GET that takes an OCR image code and a purpose string and returns an
     * OCRInquiryCreateResult. Both values are optional in the query because nulls are dropped.
     */
    @GET("inquiry/create/ocr")
    Observable<BaseResponse<OCRInquiryCreateResult>> createInquiryFromOcr(
            @Query("ocrImgCode") String ocrImgCode,
            @Query("purpose") String purpose
    );

    /**
     * Takes no parameters and returns ReResearchTabBean entries.
     */
    @GET("project_page/get_search_type")
    Observable<BaseResponse<List<ReResearchTabBean>>> getResearchSearchTypes();

    /**
     * 获取互动数量
     *
     * @param liveCode 直播编码
     */
    @GET("lvs/interactive/num")
    Observable<BaseResponse<InteractionStatus>> getLiveInteractiveStatus(@Query("liveVideoInfoCode") String liveCode);

    /**
     * 点赞评论
     */
    @POST("lvs/video/comment/favor")
    Observable<BaseResponse<FavorResponseModel>> favorLiveVideoComment(@Body FavorPostBody body);

    /**
     * Posts CreateGroupChat and returns only a String payload.
     */
    @POST("im/group/create")
    Observable<BaseResponse<String>> createGroupChat(@Body CreateGroupChat body);

    /**
     * The Java argument groupCode is sent as groupId, next to userId.
     */
    @GET("im/conversation_group/group_member/info")
    Observable<BaseResponse<ConversationGroupBean>> getGroupMemberInfo(
            @Query("userId") String userId,
            @Query("groupId") String groupCode
    );

    /**
     * Same path as getConversationMemberCountByGroup, which adds groupId and dzjUserId. The Java
     * name imtargetId maps to the query key imTargetId.
     */
    @GET("im/conversation/members/count")
    Observable<BaseResponse<Integer>> getConversationMemberCount(
            @Query("imTargetId") String imtargetId
    );

    /**
     * 查询规定项code的数据字典的值
     *
     * @param dictCode 字典
     */
    @GET("dict_item/dict_code/{dictCode}")
    Observable<BaseResponse<List<I18nData>>> getDictItemsByCode(@Path("dictCode") String dictCode);


    /**
     * 保存病例
     */
    @POST("inquiry/create/create")
    Observable<BaseResponse<String>> createInquiry(@Body UploadCaseBean body);

    /**
     * Polls the live's LiveCurrentData by liveVideoInfoCode, separately from getLiveDetail.
     */
    @GET("lvs/queryStatus")
    Observable<BaseResponse<LiveCurrentData>> getLiveStatus(@Query("liveVideoInfoCode") String liveVideoInfoCode);

    @GET
    Observable<BaseResponse<List<Disease>>> searchDiseases(
            @Url String url,
            @Query("keyword") String query,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * PUT of a VodUploadInfo, the same body type that getVodUploadAuthAddress and submitShortVideo
     * post.
     */
    @PUT("shvs_videoPublish_page/modify")
    Observable<BaseResponse<Object>> modifyVodUploadInfo(@Body VodUploadInfo body);

    /** Where and with which credentials the picked video is uploaded. */
    @POST("shvs_videoPublish_page/upload_auth_address")
    Observable<BaseResponse<VodUploadAuthAddress>> getVodUploadAuthAddress(@Body VodUploadInfo body);

    /** Tells the server that the video has been uploaded. */
    @POST("shvs_videoPublish_page/upload_callback")
    Observable<BaseResponse<Object>> uploadVideoCallBack(@Body VideoUploadCallBackBody body);

    /**
     * Posts the same VodUploadInfo shape as modifyVodUploadInfo, but with POST on the submit path.
     */
    @POST("shvs_videoPublish_page/submit")
    Observable<BaseResponse<Object>> submitShortVideo(@Body VodUploadInfo body);

    /**
     * Results use the tag type nested inside VodUploadInfo, the same type that VodUploadInfo
     * carries. current and size are always sent because they are ints.
     */
    @GET("shvs_videoPublish_page/search_tags")
    Observable<BaseResponse<List<VodUploadInfo.ShortVideoTagReqsDTO>>> searchVideoTags(
            @Query("keyword") String keyword,
            @Query("current") int current,
            @Query("size") int size);

    /**
     * A null userCode drops the parameter from the request.
     */
    @GET("health_portrait/action_text")
    Observable<BaseResponse<String>> getHealthActionText(@Query("userCode") String userCode);

    /**
     * Uses the same OrderPostBody as queryPaymentDetail and judgeCashierOrder, but reads back only
     * a Boolean.
     */
    @POST("cashier_stand/query/cash/status")
    Observable<BaseResponse<Boolean>> queryCashPaymentStatus(@Body OrderPostBody orderPostBody);

    /**
     * The Java argument code fills the {sales_order_id} segment and must not be null.
     */
    @GET("ibs/paidservice/sales_orders/{sales_order_id}/info")
    Observable<BaseResponse<PayCaseDetailBody>> getPaidServiceSalesOrderInfo(@Path("sales_order_id") String code);

    /**
     * 内容收藏
     */
    @POST("content/user/collect")
    Observable<BaseResponse<Object>> collectContent(@Body Map<String, Object> params);

    /**
     * Plain comment list for a recorded video. listFeaturedVideoComments takes the same four
     * parameters on a featured path.
     */
    @GET("lvs/video/comment/list")
    Observable<BaseResponse<List<CommentV2>>> listLiveVideoComments(
            @Query("code") String liveVideoInfoCode,
            @Query("size") int size,
            @Query("before") boolean before,
            @Query("startCommentId") String startCommentId);

    /**
     * Same path as getPatientServiceListByType, but without the type parameter.
     */
    @GET("patient/get_patient_service_list")
    Observable<BaseResponse<List<PatientServiceBean>>> getPatientServiceList();


    /**
     * Takes no parameters and returns every MedicalSubject in one list, with no paging.
     */
    @GET("subject/all")
    Observable<BaseResponse<List<MedicalSubject>>> getAllSubjects();

    /**
     * Undo of collectLive; both post a LiveVideoCollectionBody.
     */
    @POST("lvs/collect/cancel")
    Observable<BaseResponse<Object>> cancelLiveCollection(@Body LiveVideoCollectionBody body);

    /**
     * The result is an untyped String-to-String map, so callers must look up keys by name. side is
     * sent as idCardSide.
     */
    @GET("ocr/idcard")
    Observable<BaseResponse<Map<String, String>>> recognizeIdCard(
            @Query("idCardSide") String side,
            @Query("imageCode") String imageCode
    );

    /**
     * Reads the stored watch duration as an Integer; syncWatchDuration is the PUT that updates it.
     */
    @GET("lvs/video/view_duration")
    Observable<BaseResponse<Integer>> getVideoViewDuration(@Query("videoCode") String videoCode);

    /**
     * The like count comes back as a String, not a number, so callers must parse it themselves.
     */
    @GET("content/like_number/get")
    Observable<BaseResponse<String>> getContentLikeNumber(@Query("contentCode") String contentCode);

    /**
     * Paired with subscribeLive, which posts a SubscribeAlertBean and also returns a Boolean.
     */
    @GET("lvs/isSubscribe")
    Observable<BaseResponse<Boolean>> isLiveSubscribed(@Query("liveVideoInfoCode") String liveVideoInfoCode);


    /**
     * POST with no body; conferenceCode goes in the query string. endConference has the same
     * shape.
     */
    @POST("cfes_live/start")
    Observable<BaseResponse<Object>> startConference(@Query("conferenceCode") String conferenceCode);

    /**
     * tOffset and direction are free strings passed through unchanged, while limit is always sent.
     */
    @GET("im/message/pull")
    Observable<BaseResponse<List<ChatMessageInfoBean>>> pullChatMessages(
            @Query("targetUserId") String targetUserId,
            @Query("tOffset") String tOffset,
            @Query("direction") String direction,
            @Query("limit") int limit
    );

    /**
     * The treaty code is fixed in the path, so this takes no arguments. It returns the same
     * PatientConsultInfo type as the other treaty getters.
     */
    @GET("treaty/getTreatyByCode/DOCTOR_ANDROID_PRIVACY_POLICY_UPDATE_TIPS")
    Observable<BaseResponse<PatientConsultInfo>> getPrivacyPolicyUpdateTips();

    /**
     * PATCH with an AppSettings body, the element type getGlobalSettingsByCode returns in a list.
     */
    @PATCH("global_setting/update")
    Observable<BaseResponse<Object>> updateGlobalSetting(@Body AppSettings body);

    /**
     * Mirror of startConference: a bodyless POST with conferenceCode in the query.
     */
    @POST("cfes_live/end")
    Observable<BaseResponse<Object>> endConference(@Query("conferenceCode") String conferenceCode);

    /**
     * The case id fills {Id} and the AssessmentBody is the JSON body; both are required.
     */
    @POST("csc/cases/{Id}/answer_assessment")
    Observable<BaseResponse<Object>> submitCaseAssessment(@Path("Id") String id, @Body AssessmentBody body);

    /**
     * Returns one AlbumDetail for an albumCode.
     */
    @GET("lvs/video/album")
    Observable<BaseResponse<AlbumDetail>> getVideoAlbum(@Query("albumCode") String albumCode);

    /**
     * Shares FavorPostBody with the other favor posts. Its undo, cancelLiveVideoFavor, is also a
     * POST with the same body, unlike cancelVideoFavor and cancelLiveFavor, which are GETs with a
     * query key.
     */
    @POST("lvs/video/favor")
    Observable<BaseResponse<FavorResponseModel>> favorLiveVideo(@Body FavorPostBody body);

    /**
     * Posts a ChatPsychologyReceiveBody and reads back a ChatPsychologyReceiveModel.
     */
    @POST("ihsc/psychology/receive")
    Observable<BaseResponse<ChatPsychologyReceiveModel>> receivePsychologyChat(@Body ChatPsychologyReceiveBody body);

    /**
     * Posts the DoctorApplyCertBody; only success or failure comes back as an Object payload.
     */
    @POST("recertification/certification_attestation_record/submit")
    Observable<BaseResponse<Object>> submitCertificationAttestation(@Body DoctorApplyCertBody doctorApplyCertBody);

    /**
     * Returns a single Integer count for contentCode.
     */
    @GET("content/likes_comment_collect/review/count")
    Observable<BaseResponse<Integer>> getReviewCount(@Query("contentCode") String contentCode);

    /**
     * age and ageUnit are sent as a pair, and since age, current and size are ints, 0 is sent as
     * "0" rather than left out. A null name or gender is omitted.
     */
    @GET("inspection/element/page")
    Observable<BaseResponse<List<AbnormalStandardBean>>> pageInspectionElements(
            @Query("name") String name,
            @Query("age") int age,
            @Query("ageUnit") String ageUnit,
            @Query("gender") String gender,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Read side of applyHealthRecordEdit; getHealthRecordApplyDetails is the parallel view-apply
     * read.
     */
    @GET("resident_list/health_record_edit_apply_details")
    Observable<BaseResponse<HealthRecordApplyDetails>> getHealthRecordEditApplyDetails(@Query("residentAccountCode") String residentAccountCode);

    /**
     * A GET that passes the Java argument requestId as the query key id and returns a Boolean.
     */
    @GET("start_language/stop")
    Observable<BaseResponse<Boolean>> stopLanguageSession(@Query("id") String requestId);

    /**
     * 发送大模型的行为
     */
    @POST("large_model_interaction/interaction")
    Observable<BaseResponse<Boolean>> sendLargeModelInteraction(@Body AiInteractionPostBean body);

    /**
     * 获取首页上面的显示
     */
    @GET("home_page/doctor_interactive_num")
    Observable<BaseResponse<DoctorDataBoardBean>> getDoctorInteractiveNum();

    /**
     * 获取我的订单数量
     */
    @GET("shop_order/getMyOrderNum")
    Observable<BaseResponse<Integer>> getMyOrderNum();

    /**
     * Posts a TreatyBody to sign; the treaty getters return the text that is signed.
     */
    @POST("treaty/sign")
    Observable<BaseResponse<Object>> signTreaty(@Body TreatyBody treatyBody);

    /**
     * Uses the same RecordEditApplyBody as applyHealthRecordView; only the path decides edit
     * versus view.
     */
    @POST("resident_list/health_record_edit_apply")
    Observable<BaseResponse<Boolean>> applyHealthRecordEdit(@Body RecordEditApplyBody body);

    /**
     * Posts a list of UploadFileBean and gets back UploadInfo entries, the same result type
     * uploadFileByFile returns.
     */
    @POST("obj_info/save_obj_info")
    Observable<BaseResponse<List<UploadInfo>>> saveObjectInfo(@Body List<UploadFileBean> images);

    /**
     * Write side of judgeReadNotice; both are keyed to a group's notice.
     */
    @PUT("im/chat_group/update_read_notice")
    Observable<BaseResponse<Boolean>> updateReadNotice(@Body ReadNoticeBody body);

    /**
     * Reads a page through POST because the paging criteria travel in AiHistoriesOfDialogueBody.
     * deleteDialogueHistory removes entries with its own body type.
     */
    @POST("large_model_interaction/conversation_page")
    Observable<BaseResponse<List<AiHistoriesOfDialogue>>> listDialogueHistories(@Body AiHistoriesOfDialogueBody body);

    /**
     * PUT with no body; the id goes only in the path.
     */
    @PUT("ihsc/psychology/doctor_cancel_psychological_counseling/{psychologicalCounselingId}")
    Observable<BaseResponse<Boolean>> cancelPsychologicalCounseling(@Path("psychologicalCounselingId") String psychologicalCounselingId);

    /**
     * Returns LvsRecommendVideoBean items for a videoCode; getLiveRecommendVideos returns the same
     * type for a live.
     */
    @GET("lvs/video/recommend_list")
    Observable<BaseResponse<List<LvsRecommendVideoBean>>> getRecommendedVideos(@Query("videoCode") String videoCode);

    /**
     * Live-side featured comments, with the same cursor parameters as listFeaturedVideoComments
     * but without the video segment in the path.
     */
    @GET("lvs/comment/featured/list")
    Observable<BaseResponse<List<CommentV2>>> listFeaturedLiveComments(
            @Query("code") String liveVideoInfoCode,
            @Query("size") int size,
            @Query("before") boolean before,
            @Query("startCommentId") String startCommentId
    );

    /**
     * Takes no parameters and returns the current user's UserCertify.
     */
    @GET("real_name_auth/query")
    Observable<BaseResponse<UserCertify>> getRealNameAuth();

    /**
     * Path order is memberId then doctorId, whereas isHomeDoctorSigned takes doctorId first, so
     * arguments are easy to swap between the two.
     */
    @GET("bdc/home_doctor/signChannel/{memberId}/{doctorId}")
    Observable<BaseResponse<String>> getHomeDoctorSignChannel(@Path("memberId") String memberId, @Path("doctorId") String doctorId);

    /**
     * Final submit; submitInternetHospitalDraft posts the same ApplyInternetHospitalBody to a
     * draft path.
     */
    @POST("patient/submit_apply")
    Observable<BaseResponse<Boolean>> submitInternetHospitalApply(@Body ApplyInternetHospitalBody body);

    /**
     * model is an int and is always sent; the result is a bare conversation code string.
     */
    @GET("gpt/get_common_latest_conversationCode")
    Observable<BaseResponse<String>> getLatestCommonConversationCode(@Query("model") int model);

    /**
     * PUT with an AdmissionsChangeBody; only a Boolean comes back.
     */
    @PUT("patient/admissions/change")
    Observable<BaseResponse<Boolean>> changeAdmissions(@Body AdmissionsChangeBody body);

    /**
     * Returns LiveAddress, while writes go through updateCurrentResidence with a different type,
     * PersonalBaseInfo.UserAddressCommandBean.
     */
    @GET("my_residence_place/current_residence")
    Observable<BaseResponse<LiveAddress>> getCurrentResidence();

    /**
     * Takes no arguments and returns PatientConsultInfo, like the other treaty reads.
     */
    @GET("treaty/difficult_inquiry_notice")
    Observable<BaseResponse<PatientConsultInfo>> getDifficultInquiryNotice();

    /**
     * Deletes a top-level video comment by commentCode; replies are removed by
     * deleteVideoChildComment with the childCommentCode key.
     */
    @DELETE("lvs/video/comment/delete")
    Observable<BaseResponse<Object>> deleteVideoComment(@Query("commentCode") String commentCode);

    /**
     * accountCode plus the int chatScene pick the chat, and chatScene is always sent.
     */
    @GET("im/chat/chat_code")
    Observable<BaseResponse<String>> getChatCode(
            @Query("accountCode") String accountCode,
            @Query("chatScene") int chatScene
    );

    /**
     * Returns an AMeetingClientCredential for a conference, separate from the call credential
     * getAgoraClient returns.
     */
    @GET("cfes_live/token")
    Observable<BaseResponse<AMeetingClientCredential>> getConferenceToken(@Query("conferenceCode") String conferenceCode);

    /**
     * Takes groupId and returns one ChatGroupMessageBean.
     */
    @GET("bdc/msl_chat_group/message")
    Observable<BaseResponse<ChatGroupMessageBean>> getGroupChatMessage(@Query("groupId") String groupId);

    /**
     * Takes no parameters and returns one OpenPageContentBean.
     */
    @GET("open_screen/open_page_content")
    Observable<BaseResponse<OpenPageContentBean>> getOpenPageContent();

    /**
     * CommentBodyV2 is shared by every comment save here. Reply saves return ChildCommentV2, while
     * top-level saves return CommentV2.
     */
    @POST("lvs/video/childComment/save")
    Observable<BaseResponse<ChildCommentV2>> saveChildComment(@Body CommentBodyV2 body);

    /**
     * Same path template as getDiseaseTipFactors, but parsed into MedBrainEvaluateBean entries.
     * Which fields get filled depends on how the converter maps the one response onto each type.
     */
    @GET("hrs/disease_tip_hints/{instanceId}")
    Observable<BaseResponse<List<MedBrainEvaluateBean>>> getDiseaseTipHints(@Path("instanceId") String instanceId);

    /**
     * Page-numbered with current and size, both always sent.
     */
    @GET("issue/my_issue")
    Observable<BaseResponse<List<Help>>> listMyIssues(
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * current and size are ints, so a page request always carries both.
     */
    @GET("lvs/page")
    Observable<BaseResponse<List<LiveListItem>>> listLives(
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Closing is done with a GET carrying themeCode; no body is sent.
     */
    @GET("account/close_theme")
    Observable<BaseResponse<Object>> closeAccountTheme(@Query("themeCode") String themeCode);

    /** Marks a home notice as read. */
    @POST("floorNotice/read")
    Observable<BaseResponse<Object>> readNotice(@Query("notificationId") String notificationId);

    /**
     * Returns whether the group's notice counts as read; updateReadNotice changes that state.
     */
    @GET("im/chat_group/judge_read_notice")
    Observable<BaseResponse<Boolean>> judgeReadNotice(@Query("groupId") String groupId);

    /**
     * The bare path "case" also serves listCaseNotificationsPage and listNotificationCasesPage.
     * All three send the same offset and limit, so the requests are identical.
     */
    @GET("case")
    Observable<BaseResponse<List<NotificationDetail>>> listCaseNotifications(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Returns the AMeetingBean for one conferenceCode.
     */
    @GET("cfes/detail")
    Observable<BaseResponse<AMeetingBean>> getConferenceDetail(@Query("conferenceCode") String conferenceCode);

    /**
     * offset and limit are boxed, so passing null leaves them out of the query; a null name is
     * left out too. listHomePatientsPaged hits the same path without name.
     */
    @GET("inquiry/create/myHomePatientList")
    Observable<BaseResponse<List<SignedPatientInfo>>> listHomePatients(
            @Query("name") String name,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    /**
     * Takes no arguments and returns PatientConsultInfo.
     */
    @GET("treaty/internet_hospital_consent")
    Observable<BaseResponse<PatientConsultInfo>> getInternetHospitalConsent();

    /**
     * Returns the SkillField entries under one subjectCode.
     */
    @GET("subject/domain/query")
    Observable<BaseResponse<List<SkillField>>> querySubjectDomains(
            @Query("subjectCode") String subjectCode
    );

    /**
     * Takes no arguments and returns an ApplyInternetCheckStatusModel.
     */
    @GET("patient/check_apply")
    Observable<BaseResponse<ApplyInternetCheckStatusModel>> getApplyCheckStatus();

    /**
     * POST with FavorPostBody, the reverse of favorLiveVideo.
     */
    @POST("lvs/video/favor/cancel")
    Observable<BaseResponse<FavorResponseModel>> cancelLiveVideoFavor(@Body FavorPostBody body);

    /**
     * Returns a list of strings with no parameters.
     */
    @GET("global_setting/get_icon_list")
    Observable<BaseResponse<List<String>>> getIconList();

    /**
     * Takes no parameters and returns a DashBoardTotalBean.
     */
    @GET("ok_home_page/ok_channel/number")
    Observable<BaseResponse<DashBoardTotalBean>> getOkChannelNumber();

    /**
     * The Java argument serviceType is sent under the key type on the same path as
     * getPatientServiceList.
     */
    @GET("patient/get_patient_service_list")
    Observable<BaseResponse<List<PatientServiceBean>>> getPatientServiceListByType(@Query("type") int serviceType);

    /**
     * Returns a VideoClientCredential for a callCode; listCallParticipants is keyed by the same
     * callCode.
     */
    @GET("im/chat_detail/agora_client")
    Observable<BaseResponse<VideoClientCredential>> getAgoraClient(@Query("callCode") String callCode);

    /**
     * Paged with current and size, but the payload is one ResidentDataBean rather than a list.
     */
    @GET("resident_list/residents")
    Observable<BaseResponse<ResidentDataBean>> listResidents(
            @Query("name") String name,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * POST with no body; orderId fills the path and must not be null.
     */
    @POST("ibs/paidservice/order/{orderId}/close")
    Observable<BaseResponse<PaidServiceCloseOrderDTO>> closePaidServiceOrder(@Path("orderId") String orderId);

    /**
     * The literal path equals the unreadCountPath constant's value but does not use it. current
     * and size are always sent.
     */
    @GET("message_center/unread_count_v2")
    Observable<BaseResponse<List<AnnouncementNoticeBean>>> listAnnouncementNotices(
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Returns MedicalTeachVideo, which is a different type from the ContentVideoDetailBean that
     * getDoctorVideoDetail returns.
     */
    @GET("lvs/video/detail")
    Observable<BaseResponse<MedicalTeachVideo>> getVideoDetail(@Query("videoCode") String videoCode);

    /**
     * 获取历史记录
     */
    @GET("search/history")
    Observable<BaseResponse<List<String>>> getSearchHistory();

    /**
     * 获取城市
     */
    @GET("area/all")
    Observable<BaseResponse<List<City>>> getAllCities();

    /**
     * Reply save for popular-science content; it returns ChildCommentV2 like the other reply
     * saves.
     */
    @POST("content/popular_science/childComment/save")
    Observable<BaseResponse<ChildCommentV2>> saveScienceChildComment(@Body CommentBodyV2 body);

    /**
     * Live-side collect flag; isVideoCollected is the recorded-video one.
     */
    @GET("lvs/is_collect")
    Observable<BaseResponse<Boolean>> isLiveCollected(@Query("liveVideoInfoCode") String liveVideoInfoCode);

    /**
     * The Java argument medicalOrganName is sent as companyName.
     */
    @GET("recertification/company/list")
    Observable<BaseResponse<List<SearchWork>>> searchCompanies(@Query("companyName") String medicalOrganName);

    /**
     * Same request as getDiseaseTipHints, with the response read as HelpDiseaseFactor entries.
     */
    @GET("hrs/disease_tip_hints/{id}")
    Observable<BaseResponse<List<HelpDiseaseFactor>>> getDiseaseTipFactors(@Path("id") String id);

    /**
     * DELETE with commentCode in the query; deleteSecondReview uses the same key for the
     * second-level path.
     */
    @DELETE("content/popular_science/first_review")
    Observable<BaseResponse<Object>> deleteFirstReview(@Query("commentCode") String commentCode);

    /**
     * Fixed-path variant of searchDiseases, with the same keyword, current and size keys.
     */
    @GET("disease/page")
    Observable<BaseResponse<List<Disease>>> listDiseases(@Query("keyword") String keyword,
                                                         @Query("current") int current,
                                                         @Query("size") int size
    );

    /**
     * 执行提问
     */
    @POST("gpt/western_question")
    Observable<BaseResponse<AiChatMessageInfoBean>> askWesternModelQuestion(@Body AiCommonModelQuestionPostBean aiCommonModelQuestionPostBean);

    /**
     * Both values are optional strings; a null one is simply not sent.
     */
    @GET("task/account/task")
    Observable<BaseResponse<TaskAccountDialogModel>> getTaskAccountDialog(
            @Query("taskSymbol") String taskSymbol,
            @Query("resourceCode") String resourceCode
    );

    /**
     * The Java argument keyWord is sent as name.
     */
    @GET("meta_info_query/query/dept")
    Observable<BaseResponse<List<Branches>>> listDepartments(
            @Query("name") String keyWord,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Returns whether the current account has collected the video.
     */
    @GET("lvs/video/is_collect")
    Observable<BaseResponse<Boolean>> isVideoCollected(@Query("videoCode") String videoCode);

    /**
     * Returns FavorResponseModel, the same type that the favor and cancel endpoints return.
     */
    @GET("lvs/video/favor/num")
    Observable<BaseResponse<FavorResponseModel>> getVideoFavorNum(@Query("videoCode") String videoCode);

    /**
     * The Java argument id fills {code}; updateIssue uses the same path with PUT.
     */
    @GET("issue/{code}")
    Observable<BaseResponse<HelpDetail>> getIssueDetail(@Path("code") String id);

    /**
     * 执行提问
     */
    @POST("gpt/western_question")
    Observable<BaseResponse<AiChatMessageInfoBean>> askWesternQuestion(@Body AiCommonQuestionPostBean aiCommonQuestionPostBean);

    /**
     * 请求辅助诊断
     */
    @POST("hrs/disease_screening/medbrain_auxiliary_diagnosis")
    Observable<BaseResponse<MedBrainGuideModel>> requestAuxiliaryDiagnosis(@Body MedBrainGuideBody medBrainGuideBody);

    /**
     * POST to "issue", the same path replyIssue uses. Only the body type (WriteQuestionBean versus
     * HelpReplyBody) and the expected payload differ.
     */
    @POST("issue")
    Observable<BaseResponse<WriteQuestionBean>> submitIssue(@Body WriteQuestionBean send);

    /**
     * 批量发送消息
     */
    @POST("im/chat_detail/msg/batch_send")
    Observable<BaseResponse<Object>> batchSendChatMessages(@Body List<ShareBodyInnerBean> bodyV2s);

    /**
     * 修改手机号码
     */
    @PUT("ps_phone_bind/update_phone_num")
    Observable<BaseResponse<Object>> updatePhoneNumber(@Body Map body);

    /**
     * Returns TreatmentConfigBean entries for one doctorCode.
     */
    @GET("patient/conf/health/consultation")
    Observable<BaseResponse<List<TreatmentConfigBean>>> getHealthConsultationConfig(
            @Query("doctorCode") String doctorCode
    );

    /**
     * Returns the SkillDiseaseUpdateCondition for one updatedField value.
     */
    @GET("bdc/users/skilled_diseases_update_condition")
    Observable<BaseResponse<SkillDiseaseUpdateCondition>> getSkilledDiseaseUpdateCondition(@Query("updatedField") String updatedField);

    /**
     * A List query is repeated once per element, so ["a","b"] becomes
     * diseaseCodes=a&diseaseCodes=b. An empty list adds nothing.
     */
    @GET("inquiry/detail/symptom")
    Observable<BaseResponse<SearchSymptomModel>> getInquirySymptomDetail(
            @Query("diseaseCodes") List<String> diseaseCodes,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Video-side favor flag, keyed by videoCode.
     */
    @GET("lvs/video/is_favor")
    Observable<BaseResponse<Boolean>> isVideoFavored(@Query("videoCode") String videoCode);

    /**
     * Second-level counterpart of deleteFirstReview.
     */
    @DELETE("content/popular_science/second_review")
    Observable<BaseResponse<Object>> deleteSecondReview(@Query("commentCode") String commentCode);

    /**
     * Returns a list of AppSettings for a code in the path. getGlobalSettingValue reads a single
     * String from global_setting/query/{code}.
     */
    @GET("global_setting/all/{code}")
    Observable<BaseResponse<List<AppSettings>>> getGlobalSettingsByCode(@Path("code") String settingCode);

    /**
     * The Java argument name is sent as diseaseName, and the answers come back as the nested
     * MedBrainElementBean.DOUBTANDANSWERBean type.
     */
    @GET("hrs/med_brain_element/match/doubt")
    Observable<BaseResponse<List<MedBrainElementBean.DOUBTANDANSWERBean>>> matchDoubtAnswers(
            @Query("diseaseName") String name,
            @Query("doubt") String doubt
    );

    /**
     * Takes no parameters and returns ServiceToolsBean entries.
     */
    @GET("global_setting/service_and_tools")
    Observable<BaseResponse<List<ServiceToolsBean>>> getServiceAndTools();

    /**
     * 项目接口
     */
    @GET("project_page/get_by_condition")
    Observable<BaseResponse<List<ReResearchListBean>>> searchResearchProjectsByKeyword(
            @Query("current") int current,
            @Query("size") int size,
            @Query("keyword") String keyword,
            @Query("cancel") boolean cancel);

    /**
     * 查询详情
     */
    @GET("csc/inquiries/{Id}")
    Observable<BaseResponse<InquiriesShow>> getInquiryDetail(@Path("Id") String id);

    /**
     * Draft save with the same body as submitInternetHospitalApply; the payload type is Void.
     */
    @POST("patient/submit_apply_draft")
    Observable<BaseResponse<Void>> submitInternetHospitalDraft(@Body ApplyInternetHospitalBody body);

    /**
     * Diagnosis carries the reason. solveCase, diagnoseAndDistributeCase and updateDiagnosis take
     * the same type, and the path verb picks the action.
     */
    @POST("csc/cases/{caseId}/reject")
    Observable<BaseResponse<Object>> rejectCase(@Path("caseId") String caseId, @Body Diagnosis reason);

    /**
     * Returns a GuidanceBean, the same type getGuidance reads by query id.
     */
    @GET("ihsc/psychology/query/{id}")
    Observable<BaseResponse<GuidanceBean>> getPsychologyQuery(@Path("id") String id);

    /**
     * The Java argument videoCode is sent as code, and type is an int that is always sent.
     */
    @GET("lvs/recommend/v2")
    Observable<BaseResponse<List<LvRelatedResItemModel>>> listRecommendedLiveResources(
            @Query("type") int type,
            @Query("code") String videoCode,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Path comes from familyPagePath; the request has no parameters.
     */
    @GET(familyPagePath)
    Observable<BaseResponse<List<FamilyInfoBean>>> getFamilyPage();

    /**
     * Uses offset and limit paging, unlike the current and size pairs used elsewhere.
     */
    @GET("csc/difficult_case/recommended_doctor")
    Observable<BaseResponse<List<Academician>>> listRecommendedDoctors(
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Returns a Long, the same type getDiseaseSurveillanceInstance takes as its path id.
     */
    @POST("hrs/disease_surveillance_exec_instance/requestDoubtDiseasesExecInstance")
    Observable<BaseResponse<Long>> requestDoubtDiseaseExecInstance(@Body DoubtDiseaseExecInstanceBody body);

    /**
     * 这里做了一次URL定制
     */
    @GET
    Observable<BaseResponse<CaseCheckList>> searchCaseCheckList(
            @Url String url,
            @Query("name") String name,
            @Query("current") int offset,
            @Query("limit") int pageSize
    );

    /**
     * Posts an AiScanMedicineBoxPostBean and returns an AiChatMessageInfoBean, the reply type
     * shared by the chat-style AI calls.
     */
    @POST("start_language/medicine_box")
    Observable<BaseResponse<AiChatMessageInfoBean>> scanMedicineBox(@Body AiScanMedicineBoxPostBean body);

    /**
     * POST with the message id in the path; the removed ChatMessageInfoBean comes back.
     */
    @POST("im/message/{id}/remove")
    Observable<BaseResponse<ChatMessageInfoBean>> removeChatMessage(@Path("id") String messageId);

    /**
     * The Java argument medicinalName is sent as name.
     */
    @GET("query/medicinal/list")
    Observable<BaseResponse<List<Medicinal>>> listMedicinals(@Query("name") String medicinalName);

    /**
     * Live favor as a POST with a body; its undo, cancelLiveFavor, is a GET with a query key.
     */
    @POST("lvs/favor")
    Observable<BaseResponse<FavorResponseModel>> favorLive(@Body FavorPostBody body);

    /**
     * Top-level comment on popular-science content; it returns CommentV2.
     */
    @POST("content/popular_science/content/comment/save")
    Observable<BaseResponse<CommentV2>> saveContentComment(@Body CommentBodyV2 body);

    /**
     * Identical request to collectContentItem, and the same path collectContent posts a raw map
     * to.
     */
    @POST("content/user/collect")
    Observable<BaseResponse<Object>> collectContentVideo(@Body ContentVideoCollectionBody body);

    /**
     * Both idCard and name are query values; the result is an Integer code.
     */
    @GET("real_name_auth/v2/check")
    Observable<BaseResponse<Integer>> checkRealName(
            @Query("idCard") String idCard,
            @Query("name") String name
    );

    /**
     * 看直播的点赞
     */
    @POST("lvs/comment/favor")
    Observable<BaseResponse<FavorResponseModel>> favorLiveComment(@Body FavorPostBody body);

    /**
     * 获取消息首页的消息方法
     */
    @GET("home_page/total_unread_v2")
    Observable<BaseResponse<Integer>> getTotalUnreadCount();

    /**
     * Same Medicinal result type as listMedicinals, but a different source path.
     */
    @GET("add_treatment_record_page/medicinal_material/page")
    Observable<BaseResponse<List<Medicinal>>> listMedicinalMaterials(@Query("name") String medicinalName);

    /**
     * 获取医生服务订单列表
     */
    @GET("patient/get_doctor_service_order_list")
    Observable<BaseResponse<List<InternetHospitalServiceBean>>> listDoctorServiceOrders(
            @Query("serviceType") int serviceType,
            @Query("status") int status,
            @Query("size") int size,
            @Query("current") int current
    );

    /**
     * Sends code and type and returns CaseCommonElementBean entries.
     */
    @GET("hrs/med_brain_element/codes")
    Observable<BaseResponse<List<CaseCommonElementBean>>> getMedBrainElementCodes(
            @Query("code") String code,
            @Query("type") String type
    );

    /**
     * symptoms is one string, so any joining of several symptoms happens in the caller. fromCase
     * is always sent.
     */
    @GET("hrs/disease_surveillance_context/symptom_deducer/provide_info/topNPossibleSymptoms")
    Observable<BaseResponse<List<String>>> listTopPossibleSymptoms(
            @Query("fromCase") boolean fromCase,
            @Query("symptoms") String symptoms,
            @Query("gender") String gender
    );

    /**
     * Takes no parameters and returns ConversationInfo entries.
     */
    @GET("im/chat/listHomeDoctor")
    Observable<BaseResponse<List<ConversationInfo>>> listHomeDoctorConversations();

    /**
     * 大模型获取聊天记录
     */
    @POST("large_model_interaction/detail_page")
    Observable<BaseResponse<List<AiChatMessageInfoBean>>> getConversationDetailPage(@Body AiConversationDetailPostBody aiConversationDetailPostBody);

    /**
     * Takes no arguments and returns PatientConsultInfo.
     */
    @GET("treaty/informed_consent")
    Observable<BaseResponse<PatientConsultInfo>> getInformedConsent();

    /**
     * Reply save for a live comment, with the shared CommentBodyV2 body.
     */
    @POST("lvs/childComment/save")
    Observable<BaseResponse<ChildCommentV2>> saveLiveChildComment(@Body CommentBodyV2 body);

    /**
     * Same FaceVerifyInfo body as verifyRecertificationFace, but it returns a FaceIdentifyResult
     * rather than a Boolean.
     */
    @POST("real_name_auth/face_identify")
    Observable<BaseResponse<FaceIdentifyResult>> identifyFace(@Body FaceVerifyInfo faceVerifyInfo);

    /**
     * PATCH to the v2 path, while getAccountInfo reads from v3.
     */
    @PATCH("account/current/v2")
    Observable<BaseResponse<Object>> updateAccountInfo(@Body AccountInfo body);

    /**
     * The payload Boolean is the only result; isLiveSubscribed reads the state back.
     */
    @POST("lvs/subscribe")
    Observable<BaseResponse<Boolean>> subscribeLive(@Body SubscribeAlertBean body);

    /**
     * Returns MedicinePicBean entries for a medicineName.
     */
    @GET("tsc/advertisement/case_solution")
    Observable<BaseResponse<List<MedicinePicBean>>> getMedicineAdvertisement(@Query("medicineName") String medicineName);

    /**
     * Same path as likeContent and likeMedBrainContent, but this one expects a String payload
     * while they expect Object.
     */
    @POST("content/user_content/like")
    Observable<BaseResponse<String>> likeContentVideo(@Body ContentVideoFavorBody body);

    /**
     * Posts a ChatFuZhen body and returns an Object payload.
     */
    @POST("ihsc/paid_health_inquiry/judge")
    Observable<BaseResponse<Object>> judgePaidHealthInquiry(@Body ChatFuZhen body);

    /**
     * bindFingerprint and unbindFingerprint send the fingerprint as a query value instead of a
     * body.
     */
    @POST("idp/fingerprint/auth")
    Observable<BaseResponse<FingerprintAuthBean>> authenticateFingerprint(@Body FingerprintAuthBody body);

    /**
     * Collect on the v2 path with MedBrainToLikeOrCollectBody, the body type likeMedBrainContent
     * also uses.
     */
    @POST("content/user/collect/v2")
    Observable<BaseResponse<String>> collectContentV2(@Body MedBrainToLikeOrCollectBody bodyContent);

    /**
     * Identical request to getCertificationStatusByType.
     */
    @GET("recertification/certification_attestation_record/status/{status}")
    Observable<BaseResponse<DoctorCertify>> getCertificationStatus(@Path("status") String status);

    /**
     * pinned is an int and is always sent; compare updateGroupPinned, which uses a body.
     */
    @PUT("im/chat/pinned")
    Observable<BaseResponse<Object>> pinChat(
            @Query("chatCode") String chatCode,
            @Query("pinned") int pinned
    );

    /**
     * A POST whose map entries all become query parameters, with no body. Each value is turned
     * into a string, and a null key or value throws.
     */
    @POST("digital_examination_record/attend")
    Observable<BaseResponse<Boolean>> attendDigitalExamination(@QueryMap Map<String, Object> reportId);

    /**
     * Posts an InteractionBody; getLiveInteractiveStatus reads the counts back.
     */
    @POST("lvs/interactive/send")
    Observable<BaseResponse<Object>> sendLiveInteraction(@Body InteractionBody body);

    /**
     * terminal is an int and is always sent; a null version or channel is dropped.
     */
    @GET("new_system_up/up")
    Observable<BaseResponse<Update>> checkAppUpdate(
            @Query("version") String version,
            @Query("terminal") int terminal,
            @Query("channel") String channel
    );

    /**
     * sceneType is an int and is always sent; the script comes back as one String.
     */
    @GET("start_language/scene_fixed_script")
    Observable<BaseResponse<String>> getSceneFixedScript(@Query("sceneType") int sceneType);

    /**
     * Takes no parameters and returns ReResearchInnerTabBean entries.
     */
    @GET("project_page/get_product_classification_list")
    Observable<BaseResponse<List<ReResearchInnerTabBean>>> getProductClassificationList();

    /**
     * Returns a String, separately from the full area list from getAllCities.
     */
    @GET("area/version")
    Observable<BaseResponse<String>> getAreaVersion();

    /**
     * PATCH with no body; the new name travels only in the query string.
     */
    @PATCH("pm_personal_information/updateName")
    Observable<BaseResponse<Object>> updatePersonalName(@Query("name") String name);

    /**
     * Posts PutWorkName and returns a SearchWork, the item type searchCompanies lists.
     */
    @POST("recertification")
    Observable<BaseResponse<SearchWork>> submitRecertification(@Body PutWorkName body);

    /**
     * Keyword search over FAQs with current and size paging; listFaqQuestions is the parameterless
     * list.
     */
    @GET("faq/all")
    Observable<BaseResponse<List<Question>>> listFaqs(
            @Query("keyword") String keyword,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Path order is doctorId then userId, the reverse of getHomeDoctorSignChannel.
     */
    @GET("bdc/home_doctor/is_signed/{doctorId}/{userId}")
    Observable<BaseResponse<Boolean>> isHomeDoctorSigned(
            @Path("doctorId") String doctorId,
            @Path("userId") String userId
    );

    /**
     * 获取补充病例列表
     */
    @GET("csc/backlogs/append/detail/list/applicant")
    Observable<BaseResponse<List<BackLogs>>> listBacklogApplicantDetails(@Query("caseId") String caseId);

    /**
     * The String body is passed to the configured converter like any other body. ignoreCaseRace
     * has the same shape.
     */
    @POST("csc/case_race/{caseId}")
    Observable<BaseResponse<CaseRaceResult>> submitCaseRace(@Path("caseId") String caseId, @Body String body);

    /**
     * A raw Map body, so key names are not checked by the compiler; updatePhoneNumber works the
     * same way.
     */
    @PUT("ps_update_password/updatePassword")
    Observable<BaseResponse<Object>> updatePassword(@Body Map body);

    /**
     * Same request as listCaseNotifications; only the Java argument names differ.
     */
    @GET("case")
    Observable<BaseResponse<List<NotificationDetail>>> listCaseNotificationsPage(
            @Query("offset") int pageNum,
            @Query("limit") int pageSize
    );

    /**
     * PUT with a RemoveMessageBean body.
     */
    @PUT("im/conversation/leave")
    Observable<BaseResponse<Object>> leaveConversation(@Body RemoveMessageBean body);

    /**
     * Takes no arguments and returns a DoctorCertify.
     */
    @GET("recertification/certification_attestation/last")
    Observable<BaseResponse<DoctorCertify>> getLastCertificationAttestation();

    /**
     * Posts a ChatPsychologyReferralBody and returns an Object payload.
     */
    @POST("ihsc/psychology/referral_apply")
    Observable<BaseResponse<Object>> applyPsychologyReferral(@Body ChatPsychologyReferralBody body);

    /**
     * Same path as listHomePatients without name; null offset or limit are omitted.
     */
    @GET("inquiry/create/myHomePatientList")
    Observable<BaseResponse<List<SignedPatientInfo>>> listHomePatientsPaged(
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    /**
     * 获取引导单
     */
    @GET("ihsc/guidance")
    Observable<BaseResponse<GuidanceBean>> getGuidance(//引导单id
                                                       @Query("id") String guidanceId);

    /**
     * Undo of collectVideo; both post a VideoCollectionBody.
     */
    @POST("lvs/video/collect/cancel")
    Observable<BaseResponse<Object>> cancelVideoCollection(@Body VideoCollectionBody body);


    /**
     * The treaty code is fixed in the path, so the method takes no arguments.
     */
    @GET("treaty/getTreatyByCode/DOCTOR_ANDROID_ABRIDGED_EDITION_PRIVACY_POLICY")
    Observable<BaseResponse<PatientConsultInfo>> getAbridgedPrivacyPolicy();

    /**
     * PUT with no body or parameters; it returns a Boolean.
     */
    @PUT("message_center/all_read")
    Observable<BaseResponse<Boolean>> markAllMessagesRead();

    /**
     * Map entries become query parameters; a null value throws rather than being skipped.
     */
    @GET("health_portrait/last_clock_in_items")
    Observable<BaseResponse<List<HealthPortraitHealthActionBean.ListDTO>>> getLastClockInItems(@QueryMap Map<String, Object> params);

    /**
     * The keyword is a path segment and is percent-encoded, so spaces or a '/' are escaped rather
     * than splitting the path.
     */
    @GET("im/chat/search/{keyword}")
    Observable<BaseResponse<List<ConversationInfo>>> searchChats(
            @Path("keyword") String keyword,
            @Query("size") int size,
            @Query("current") int current
    );

    /**
     * offset and limit are ints, so both are sent on every call.
     */
    @GET("hrs/disease_surveillance_context/symptom_deducer/search/symptoms")
    Observable<BaseResponse<List<String>>> searchSymptoms(
            @Query("keyword") String keyword,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Both codes are optional; a null one is left out of the query.
     */
    @GET("task_detail_V2/completion")
    Observable<BaseResponse<TaskInfoModel>> getTaskCompletion(
            //任务资源code
            @Query("resourceCode") String resourceCode,
            //任务类型code
            @Query("taskCode") String taskCode
    );

    /**
     * Posts an AIDifficultInquiryDoctorBean and returns an AiInterrogationOfDoubtsResultBean.
     */
    @POST("start_language/difficult_inquiry_doctor")
    Observable<BaseResponse<AiInterrogationOfDoubtsResultBean>> requestDifficultInquiryDoctor(@Body AIDifficultInquiryDoctorBean body);

    /** The live's play addresses; queryBakStream gives the backup ones. */
    @GET("lvs/queryStream")
    Observable<BaseResponse<Live.PlayStreamsBean>> getLivePlayStreams(@Query("liveVideoInfoCode") String liveVideoInfoCode);

    /**
     * Same request shape and payload type as getLivePlayStreams, on the backup path.
     */
    @GET("lvs/queryBakStream")
    Observable<BaseResponse<Live.PlayStreamsBean>> getBackupStreams(@Query("liveVideoInfoCode") String liveVideoInfoCode);

    /**
     * The Java argument liveVideoInfoCode is sent under the key code.
     */
    @GET("lvs/comment/count")
    Observable<BaseResponse<Integer>> getLiveCommentCount(@Query("code") String liveVideoInfoCode);

    /**
     * model is an int and is always sent.
     */
    @GET("gpt/recommend/list_v2")
    Observable<BaseResponse<AiRecommendInfoBean>> getRecommendList(@Query("model") int model);

    /**
     * GET for the race; submitCaseRace and ignoreCaseRace post to the same base path.
     */
    @GET("csc/case_race/{caseId}")
    Observable<BaseResponse<WaitAnswerCase>> getCaseRace(@Path("caseId") String linkCode);

    /**
     * The Java argument pageSize is sent as size.
     */
    @GET("pc_case_details/page/get_inquiry_list")
    Observable<BaseResponse<List<MedBrainListBean>>> listInquiriesByDisease(
            @Query("diseaseName") String diseaseName,
            @Query("current") int current,
            @Query("size") int pageSize
    );

    /**
     * The Java argument videoId is sent as contentCode.
     */
    @GET("ok_home_page/doctor_video_details/detail")
    Observable<BaseResponse<ContentVideoDetailBean>> getDoctorVideoDetail(@Query("contentCode") String videoId);

    /**
     * Untyped map body; the converter serializes whatever entries the caller puts in.
     */
    @POST("gpt/answer_recommend_question")
    Observable<BaseResponse<Boolean>> answerRecommendQuestion(@Body Map<String, Object> params);

    /**
     * Returns CaseAppendReportFromSingleInterface entries for a caseId.
     */
    @GET("csc/cases/append/list")
    Observable<BaseResponse<List<CaseAppendReportFromSingleInterface>>> listCaseAppendReports(@Query("caseId") String caseId);

    /**
     * PUT of a TranceWatchVideoBody; getVideoViewDuration reads the stored value.
     */
    @PUT("lvs/video/sync_watch_duration")
    Observable<BaseResponse<Object>> syncWatchDuration(@Body TranceWatchVideoBody body);

    /**
     * A null accountCode is omitted, so this then sends the same request as sendSmsCode.
     */
    @GET("sms")
    Observable<BaseResponse<String>> sendSms(@Query("phones") String phone, @Query("accountCode") String accountCode);

    /**
     * Returns an Integer count for one groupId.
     */
    @GET("bdc/msl_chat_group/sum/group_member")
    Observable<BaseResponse<Integer>> getGroupMemberSum(@Query("groupId") String groupId);

    /**
     * Same body type as applyHealthRecordEdit, on the view path.
     */
    @POST("resident_list/health_record_view_apply")
    Observable<BaseResponse<Boolean>> applyHealthRecordView(@Body RecordEditApplyBody body);

    /**
     * POST with no body; code goes in the query.
     */
    @POST("public_announcement/read")
    Observable<BaseResponse<Object>> markAnnouncementRead(@Query("code") String code);

    /**
     * Returns an AdvertisementDTO for a videoCode.
     */
    @GET("lvs/video/advertisement")
    Observable<BaseResponse<AdvertisementDTO>> getVideoAdvertisement(@Query("videoCode") String videoCode);

    /**
     * Same path as getConversationMemberCount, adding groupId and dzjUserId; any null one is
     * dropped.
     */
    @GET("im/conversation/members/count")
    Observable<BaseResponse<Integer>> getConversationMemberCountByGroup(
            @Query("groupId") String groupId,
            @Query("imTargetId") String imtargetId,
            @Query("dzjUserId") String dzjUserId
    );

    /**
     * Posts a VideoGuidance body; the payload type is Void.
     */
    @POST("ihsc/guidance/send/authorize_to_read")
    Observable<BaseResponse<Void>> authorizeGuidanceRead(@Body VideoGuidance body);

    /**
     * Reads from v3, while updateAccountInfo writes to v2.
     */
    @GET("account/current/v3")
    Observable<BaseResponse<AccountInfo>> getAccountInfo();

    /**
     * Takes no parameters and returns CaseTemplateBean entries.
     */
    @GET("inquiry/create/list_case_template")
    Observable<BaseResponse<List<CaseTemplateBean>>> listCaseTemplates();

    /**
     * The Java arguments guide and member are sent as coacherId and coacheeId.
     */
    @GET("hrs/health_coach_service/active")
    Observable<BaseResponse<HealthCoachService>> getActiveHealthCoachService(
            //健康指导师code
            @Query("coacherId") String guide,
            //被指导人code
            @Query("coacheeId") String member
    );

    /**
     * Takes no parameters and returns a String.
     */
    @GET("my_tip")
    Observable<BaseResponse<String>> getMyTip();

    /**
     * Takes no parameters and returns an IntegralStaticsBody.
     */
    @GET("task/home")
    Observable<BaseResponse<IntegralStaticsBody>> getTaskHome();

    /**
     * Top-level live comment; the reply goes through saveLiveChildComment.
     */
    @POST("lvs/comment/save")
    Observable<BaseResponse<CommentV2>> saveLiveComment(@Body CommentBodyV2 bodyContent);

    /**
     * Returns the child areas of parentCode as AddressStreet entries.
     */
    @GET("area/by_parent")
    Observable<BaseResponse<List<AddressStreet>>> listAreasByParent(@Query("parentCode") String parentCode);

    /**
     * Live-side count, keyed by liveVideoInfoCode.
     */
    @GET("lvs/favor/num")
    Observable<BaseResponse<FavorResponseModel>> getLiveFavorNum(@Query("liveVideoInfoCode") String liveVideoInfoCode);

    /**
     * Map entries become query values; a null value throws.
     */
    @GET("health_record/perfect_degree")
    Observable<BaseResponse<HealthRecordPerfectDegreeBean>> getHealthRecordPerfectDegree(@QueryMap Map<String, Object> params);

    /**
     * Returns ExtensionGetFields for one diseaseName.
     */
    @GET("csc/cases/template")
    Observable<BaseResponse<ExtensionGetFields>> getCaseTemplate(@Query("diseaseName") String diseaseName);

    /**
     * The Java argument liveVideoInfoCode is sent as code.
     */
    @GET("lvs/video/comment/count")
    Observable<BaseResponse<Integer>> getVideoCommentCount(@Query("code") String liveVideoInfoCode);

    /**
     * GET with the same map shape as attendDigitalExamination's POST.
     */
    @GET("digital_examination_record/attend_status")
    Observable<BaseResponse<Boolean>> getDigitalExaminationAttendStatus(@QueryMap Map<String, Object> reportId);


    /**
     * url supplies the endpoint; name, current and size are added to it.
     */
    @GET
    Observable<BaseResponse<List<SearchHospital>>> searchHospitals(
            @Url String url,
            @Query("name") String query,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Posts a StartCloudRecordCommand; the payload type is Void.
     */
    @POST("blobstore/cloud_record/start")
    Observable<BaseResponse<Void>> startCloudRecord(@Body StartCloudRecordCommand body);

    /**
     * Like searchDiseases, but the search text goes under name.
     */
    @GET
    Observable<BaseResponse<List<Disease>>> searchDiseasesByName(
            @Url String url,
            @Query("name") String query,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * DELETE with no parameters; the response still carries a list of strings.
     */
    @DELETE("search/remove_history")
    Observable<BaseResponse<List<String>>> removeSearchHistory();

    /**
     * 展示补充病例页
     */
    @GET("csc/backlogs/append/detail")
    Observable<BaseResponse<List<BackLogs>>> getBacklogAppendDetail(@Query("caseId") String caseId);

    /**
     * PUT with a ModifyPatientAmountBody; getConsultationFee reads the value back as a String.
     */
    @PUT("patient/amount/change")
    Observable<BaseResponse<Boolean>> changePatientAmount(@Body ModifyPatientAmountBody body);

    /**
     * The Java argument order is contentCode, size, current; the keys are named, so the order only
     * matters to callers.
     */
    @GET("content/popular_science/popular_science/review")
    Observable<BaseResponse<List<CommentV2>>> listPopularScienceReviews(
            @Query("contentCode") String contentCode,
            @Query("size") int size,
            @Query("current") int current
    );

    /**
     * 获取疾病监测执行实例
     */
    @GET("hrs/disease_surveillance_exec_instance/instance/{instanceId}")
    Observable<BaseResponse<DiseaseSurveillanceExecInstance>> getDiseaseSurveillanceInstance(
            @Path("instanceId") Long instanceId
    );

    /**
     * Collect count for a video, returned as a CollectResponseModel.
     */
    @GET("lvs/video/collect/num")
    Observable<BaseResponse<CollectResponseModel>> getVideoCollectNum(@Query("videoCode") String videoCode);

    /**
     * Same POST "issue" path as submitIssue, with a HelpReplyBody body and a HelpDetail.Reply
     * payload.
     */
    @POST("issue")
    Observable<BaseResponse<HelpDetail.Reply>> replyIssue(@Body HelpReplyBody send);

    /**
     * 获取要素列表
     */
    @GET("hrs/med_brain_element/match/types")
    Observable<BaseResponse<MedBrainElementBean>> getMedBrainElementTypes(
            @Query("diseaseName") String keyword,
            @Query("limit") int limit
    );

    /**
     * Posts an AppendBody and returns AppendInfo.
     */
    @POST("csc/cases/append")
    Observable<BaseResponse<AppendInfo>> appendCase(@Body AppendBody body);

    /** A page of a case's talk, newest first, before or after the given speak time. */
    @GET("csc/cases/{caseId}/talks")
    Observable<BaseResponse<List<Talk>>> getCaseTalkList(@Path("caseId") String caseId, @Query("pageSize") int pageSize, @Query("speakTime") String speakTime, @Query("timeDirection") String timeDirection);

    /**
     * Write side of getCaseTalkList, with the case id in the path.
     */
    @POST("csc/cases/{caseId}/talks")
    Observable<BaseResponse<Object>> addCaseTalk(@Path("caseId") String caseId, @Body TalkBody body);

    /**
     * Same paging keys as getCaseTalkList (pageSize, speakTime, timeDirection), on an inquiry
     * path.
     */
    @GET("csc/inquiries/{inquiryId}/talks")
    Observable<BaseResponse<List<Talk>>> getInquiryTalkList(@Path("inquiryId") String inquiryId, @Query("pageSize") int pageSize, @Query("speakTime") String speakTime, @Query("timeDirection") String timeDirection);

    /**
     * Inquiry-side twin of addCaseTalk with the same TalkBody.
     */
    @POST("csc/inquiries/{inquiryId}/talks")
    Observable<BaseResponse<Object>> addInquiryTalk(@Path("inquiryId") String inquiryId, @Body TalkBody body);

    /**
     * status, size and current are ints and are always sent; a null frontBillCode is left out.
     */
    @GET("person/cardBagPage")
    Observable<BaseResponse<VouchersModel>> listCardBagVouchers(
            @Query("billType") String billType,
            //父类账单编码
            @Query("frontBillCode") String frontBillCode,
            @Query("status") int status,
            //每页记录数
            @Query("size") int size,
            //第几页
            @Query("current") int current
    );

    /**
     * PATCH with no body; the photo reference travels in the query string.
     */
    @PATCH("pm_personal_information/updateImage")
    Observable<BaseResponse<Object>> updateProfileImage(@Query("profilePhoto") String profilePhoto);

    /**
     * Takes no arguments and returns a DoctorCertifiedList.
     */
    @GET("recertification/certification_attestation/my_certification")
    Observable<BaseResponse<DoctorCertifiedList>> getMyCertification();


    /**
     * The Java argument departmentTag is sent as tag; basicTime and before give cursor paging.
     */
    @GET("home_doctor/homepage/listByTag")
    Observable<BaseResponse<List<ConversationInfo>>> listHomeDoctorsByTag(
            //单次获取条数
            @Query("size") int size,
            @Query("basicTime") String basicTime,
            @Query("before") boolean before,
            @Query("tag") String departmentTag
    );

    /**
     * Returns AiModelSubjectsItemBean entries for one userCode.
     */
    @GET("model/subject/list")
    Observable<BaseResponse<List<AiModelSubjectsItemBean>>> listModelSubjects(@Query("userCode") String userCode);

    /**
     * The Java argument videoId is sent as resourceId.
     */
    @GET("shvs_shortVideo_common/video_info")
    Observable<BaseResponse<ShortVideoModel>> getShortVideoInfo(@Query("resourceId") String videoId);

    /**
     * 补充病例
     */
    @POST("csc/backlogs")
    Observable<BaseResponse<Boolean>> submitBacklog(@Body Backlog backlog);


    /**
     * Both codes are optional query values and are dropped when null.
     */
    @GET("model/result")
    Observable<BaseResponse<AiModelDigitalHealthCheckResultModel>> getModelResult(
            @Query("userCode") String userCode,
            @Query("instanceCode") String instanceCode
    );

    /**
     * The Java argument diseaseName is sent as symptomName, and url supplies the endpoint.
     */
    @GET
    Observable<BaseResponse<List<DiseaseSymptom>>> searchDiseaseSymptoms(
            @Url String url,
            @Query("symptomName") String diseaseName,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Takes no parameters and returns a CounselingMdmServiceInfo; switchCounselingMdmService
     * changes it.
     */
    @GET("ihsc/doctor_business/counseling/mdm/flag")
    Observable<BaseResponse<CounselingMdmServiceInfo>> getCounselingMdmFlag();

    /**
     * Takes no parameters and returns AMeetingInfoTab entries.
     */
    @GET("cfes_live/tab")
    Observable<BaseResponse<List<AMeetingInfoTab>>> getConferenceTabs();

    /**
     * Keyed by the same callCode as getAgoraClient.
     */
    @GET("im/chat_detail/call_participants")
    Observable<BaseResponse<List<VideoRoomUser>>> listCallParticipants(@Query("callCode") String callCode);


    /**
     * Same Diagnosis body as rejectCase; the path verb makes it a solve.
     */
    @POST("csc/cases/{Id}/solve")
    Observable<BaseResponse<Object>> solveCase(@Path("Id") String id, @Body Diagnosis reason);

    /**
     * 问诊转病例
     */
    @POST("csc/inquiries/{Id}/transform")
    Observable<BaseResponse<InquiriesShow>> transformInquiry(@Path("Id") String id, @Body WriteCaseV3 writeCase);

    /**
     * A GET on unread/clear, distinct from cleanUnread, which PUTs to clean_unread.
     */
    @GET("im/chat/unread/clear")
    Observable<BaseResponse<Object>> clearUnreadChat(@Query("chatCode") String chatCode);

    /**
     * Same request as collectContentVideo.
     */
    @POST("content/user/collect")
    Observable<BaseResponse<Object>> collectContentItem(@Body ContentVideoCollectionBody body);

    /**
     * Same path as sendSms, without accountCode.
     */
    @GET("sms")
    Observable<BaseResponse<String>> sendSmsCode(@Query("phones") String phone);


    /**
     * current and size are ints and are always sent.
     */
    @GET("user_feedback/my_feedback")
    Observable<BaseResponse<List<MyCenterFeedback>>> listMyFeedback(
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Map entries become query values; updateBasicHealthInformation posts the same bean type back.
     */
    @GET("health_record_basic_information/info")
    Observable<BaseResponse<DigitalPhysicalExaminationBasicInfoBean>> getBasicHealthInformation(@QueryMap Map<String, Object> params);

    /**
     * Takes no parameters and returns AiModelItemBean entries, like getExpertModelList.
     */
    @GET("gpt/model_list_V2")
    Observable<BaseResponse<List<AiModelItemBean>>> getModelListV2();

    /**
     * The id fills the path and must not be null.
     */
    @GET("csc/cases/{id}")
    Observable<BaseResponse<CaseDetail>> getCaseDetail(@Path("id") String id);

    /**
     * needCorrection, current and size are always sent; a null type or keyword is dropped.
     */
    @GET("search/result")
    Observable<BaseResponse<SearchBody>> searchResults(
            @Query("type") String type,
            @Query("keyword") String keyword,
            @Query("needCorrection") boolean needCorrection,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * Returns PayWay entries for one billType.
     */
    @GET("cashier_stand/query/pay_way")
    Observable<BaseResponse<List<PayWay>>> listPayWays(
            @Query("billType") String billType
    );

    // 上传文件
    @Multipart
    @POST("doabf/obj_info/upload_file_by_file")
    Observable<BaseResponse<List<UploadInfo>>> uploadFileByFile(
            @PartMap Map<String, RequestBody> parts
    );

    /**
     * Takes no parameters and returns an AiModelApplyStatus; applyGptAccount starts an
     * application.
     */
    @GET("gpt/get_apply_status")
    Observable<BaseResponse<AiModelApplyStatus>> getModelApplyStatus();

    /**
     * Returns InfluenceBean, the same type as getInfluence.
     */
    @GET("project_page/doctor/power")
    Observable<BaseResponse<InfluenceBean>> getDoctorPower();

    /**
     * Posts the same AiCommonQuestionPostBean as askWesternQuestion but receives only a String.
     */
    @POST("start_language/get_stream_id")
    Observable<BaseResponse<String>> getStreamId(@Body AiCommonQuestionPostBean aiCommonQuestionPostBean);


    /**
     * Deletes a top-level live comment; replies go through deleteLiveChildComment.
     */
    @DELETE("lvs/comment/delete")
    Observable<BaseResponse<Object>> deleteLiveComment(@Query("commentCode") String commentCode);

    /**
     * The doubles are written in Java's decimal form, for example 31.23 becomes "31.23", but a
     * value below 0.001 such as 0.0001 becomes "1.0E-4".
     */
    @GET("head_display/address")
    Observable<BaseResponse<AddressByCoordinate>> getAddressByCoordinate(
            @Query("latitude") double latitude,
            //经度
            @Query("longitude") double longitude
    );

    /**
     * Paired with cancelLiveCollection; getLiveCollectNum reads the count.
     */
    @POST("lvs/collect")
    Observable<BaseResponse<Object>> collectLive(@Body LiveVideoCollectionBody body);

    /**
     * Posts an AiPreConsultationQuestionPostBean and returns an AiPreConsultationAnswerBean.
     */
    @POST("start_language/pre_consultation")
    Observable<BaseResponse<AiPreConsultationAnswerBean>> requestPreConsultation(@Body AiPreConsultationQuestionPostBean body);

    /**
     * Like flag for content; likeContent and its siblings set it.
     */
    @GET("content/user_like_content/status")
    Observable<BaseResponse<Boolean>> isContentLiked(@Query("contentCode") String contentCode);

    /**
     * Shares the Diagnosis body with solveCase and rejectCase.
     */
    @POST("csc/cases/{Id}/diagnosis_and_distribute")
    Observable<BaseResponse<Object>> diagnoseAndDistributeCase(@Path("Id") String id, @Body Diagnosis reason);

    /**
     * Each name in the list becomes its own diseaseNames parameter.
     */
    @GET("hrs/case_element_recommendation")
    Observable<BaseResponse<MedBrainDiseaseRecommendAll>> recommendCaseElements(@Query("diseaseNames") List<String> chineseNames);

    /**
     * PUT on model/question, while askDigitalHealthQuestion POSTs to the same path.
     */
    @PUT("model/question")
    Observable<BaseResponse<Object>> updateDigitalHealthQuestion(@Body AiDmQuestionAnswersBean aiDmQuestionAnswersBean);

    /**
     * A null type is dropped from the query.
     */
    @GET("search/hot")
    Observable<BaseResponse<List<String>>> getHotSearches(
            @Query("type") String type
    );

    /**
     * Same type parameter as getHotSearches, on the want path.
     */
    @GET("search/want")
    Observable<BaseResponse<List<String>>> getWantSearches(@Query("type") String type);


    /**
     * Identical request to getCertificationStatus.
     */
    @GET("recertification/certification_attestation_record/status/{status}")
    Observable<BaseResponse<DoctorCertify>> getCertificationStatusByType(@Path("status") String status);

    /**
     * Same path as listConversationsByLastMsgTime, without chatScene and queryOwnChat.
     */
    @GET("im/chat/listByLastMsgTime")
    Observable<BaseResponse<List<ConversationInfo>>> listConversationsByTime(
            @Query("after") boolean after,
            @Query("lastMsgTime") String lastMsgTime,
            @Query("limit") int limit
    );


    /**
     * Same shape as submitCaseRace, on the ignore path.
     */
    @POST("csc/case_race/{caseId}/ignore")
    Observable<BaseResponse<Object>> ignoreCaseRace(@Path("caseId") String caseId, @Body String body);

    /**
     * Count companion of the type-matching lookups, taking diseaseName and caseId.
     */
    @GET("hrs/med_brain_element/match/types/count")
    Observable<BaseResponse<MedBrainElementCountBean>> countMedBrainElementTypes(
            @Query("diseaseName") String diseaseName,
            @Query("caseId") String caseId
    );

    /**
     * Posts an OutTimeBody and returns an Object payload.
     */
    @POST("ihsc/psychology/outTime")
    Observable<BaseResponse<Object>> reportPsychologyOutTime(@Body OutTimeBody body);

    /**
     * Returns a Boolean; getRealNameAuth reads the stored result.
     */
    @POST("real_name_auth/submit")
    Observable<BaseResponse<Boolean>> submitRealNameAuth(@Body UserApplyInfo userApplyInfo);

    /**
     * A POST used for viewing, with criteria in TaskAccountBody.
     */
    @POST("task/account/view")
    Observable<BaseResponse<TaskAccountModel>> getTaskAccountView(@Body TaskAccountBody body);

    /**
     * The Java argument conversationCode is sent as imTargetId, and keyword as name; null boxed
     * offset or limit are dropped.
     */
    @GET("im/conversation/members/list")
    Observable<BaseResponse<List<IMGroupMember>>> listImGroupMembers(
            @Query("imTargetId") String conversationCode,
            @Query("name") String keyword,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    /**
     * POST with no body; the new instance id comes back as a Long.
     */
    @POST("hrs/disease_surveillance_exec_instance/new/{caseId}")
    Observable<BaseResponse<Long>> createDiseaseSurveillanceInstance(@Path("caseId") String caseId);


    /**
     * Posts an AiReportInterpretationPostBean and returns an AiReportInterpretationAnswerBean.
     */
    @POST("start_language/report_interpretation")
    Observable<BaseResponse<AiReportInterpretationAnswerBean>> requestReportInterpretation(@Body AiReportInterpretationPostBean body);

    /**
     * Both names are optional query values.
     */
    @GET("bff/medicine/analytic")
    Observable<BaseResponse<MedicineDescription>> getMedicineAnalytic(
            @Query("diseaseName") String diseaseName,
            @Query("medicinalName") String medicinalName
    );


    /**
     * PUT with no body or parameters.
     */
    @PUT("user_setting/logout")
    Observable<BaseResponse<Object>> logout();


    /**
     * Same like path as likeContent, with a typed body.
     */
    @POST("content/user_content/like")
    Observable<BaseResponse<Object>> likeMedBrainContent(@Body MedBrainToLikeOrCollectBody contentBody);

    /**
     * Posts a CaseRepeatBody and reads back a CaseRepeatResult.
     */
    @POST("csc/cases/repeat/case")
    Observable<BaseResponse<CaseRepeatResult>> checkRepeatCase(@Body CaseRepeatBody caseRepeatBody);

    /**
     * Returns the shared AiChatMessageInfoBean reply type.
     */
    @POST("start_language/body_examination")
    Observable<BaseResponse<AiChatMessageInfoBean>> requestBodyExamination(@Body AiBodyExaminationQuestionPostBean body);

    /**
     * Takes no parameters and returns a list of strings.
     */
    @GET("inquiry/create/list_default_doubt")
    Observable<BaseResponse<List<String>>> listDefaultDoubts();

    /**
     * The Java argument keyword is sent as key.
     */
    @GET("search/associate")
    Observable<BaseResponse<List<String>>> getSearchAssociations(@Query("key") String keyword);


    /**
     * Same path as getMedBrainElementTypes; this one repeats type per list element and pages with
     * offset and limit.
     */
    @GET("hrs/med_brain_element/match/types")
    Observable<BaseResponse<MedBrainElementBean>> listMedBrainElementsByTypes(
            @Query("type") List<String> types,
            @Query("diseaseName") String diseaseName,
            @Query("offset") int offset,
            @Query("limit") int limit
    );

    /**
     * Same FaceVerifyInfo body as identifyFace, returning only a Boolean.
     */
    @POST("recertification/face_identify")
    Observable<BaseResponse<Boolean>> verifyRecertificationFace(@Body FaceVerifyInfo faceVerifyInfo);

    /**
     * POST with no body or parameters.
     */
    @POST("gpt/account_apply")
    Observable<BaseResponse<Boolean>> applyGptAccount();

    /**
     * Collect flag for content, keyed by contentCode.
     */
    @GET("content/user_collect_content/status")
    Observable<BaseResponse<Boolean>> isContentCollected(@Query("contentCode") String contentCode);

    /**
     * The Java argument diseaseName fills the plural key diseaseNames as one string.
     */
    @GET("hrs/disease_surveillance_context/symptom_deducer/diseases/topNPossibleSymptoms")
    Observable<BaseResponse<List<String>>> listTopSymptomsForDiseases(@Query("diseaseNames") String diseaseName);

    /**
     * Paired with cancelVideoCollection.
     */
    @POST("lvs/video/collect")
    Observable<BaseResponse<Object>> collectVideo(@Body VideoCollectionBody body);

    /**
     * The Java argument pageSize is sent as size; basicTime and before form the cursor.
     */
    @GET("im/chat/list")
    Observable<BaseResponse<List<ConversationInfo>>> listChats(
            //单次获取条数
            @Query("size") int pageSize,
            @Query("basicTime") String basicTime,
            @Query("before") boolean before
    );

    /**
     * Returns the stored ChatMessageInfoBean for the sent message.
     */
    @POST("im/message/send")
    Observable<BaseResponse<ChatMessageInfoBean>> sendChatMessage(@Body ChatMessageSendBody messageBody);

    /**
     * Posts an AgoraLiveEventCommand and returns an Object payload.
     */
    @POST("cfes_live/event")
    Observable<BaseResponse<Object>> sendConferenceEvent(@Body AgoraLiveEventCommand body);

    /**
     * inquiryId fills the path and must not be null.
     */
    @GET("csc/inquiries/append/{inquiryId}")
    Observable<BaseResponse<List<InquireAppendBean>>> listInquiryAppends(@Path("inquiryId") String inquiryId);

    /**
     * The Java argument code is sent as liveVideoInfoCode.
     */
    @GET("lvs/collect/num")
    Observable<BaseResponse<CollectResponseModel>> getLiveCollectNum(@Query("liveVideoInfoCode") String code);

    /**
     * The Java argument linkCode fills {id}; version is an int and is always sent.
     */
    @GET("csc/cases/{id}/userlist")
    Observable<BaseResponse<List<AccountInfo>>> listCaseUsers(
            @Path("id") String linkCode,
            @Query("version") int version
    );

    /**
     * Takes no parameters, unlike listFaqs.
     */
    @GET("faq/list")
    Observable<BaseResponse<List<Question>>> listFaqQuestions();

    /**
     * Several codes must already be joined into the one accountCodes string.
     */
    @GET("im/chat/account_info/get")
    Observable<BaseResponse<List<ImAccountInfo>>> getImAccountInfos(
            @Query("accountCodes") String accountCode
    );

    /**
     * POST on model/question, while updateDigitalHealthQuestion PUTs to the same path.
     */
    @POST("model/question")
    Observable<BaseResponse<AiChatMessageDigitalHealthCheckQuestionInfoBean>> askDigitalHealthQuestion(@Body AiDmQuestionPostBean request);

    /**
     * Posts a OneClickLoginBody and returns a String.
     */
    @POST("login_page/certification/ji_guang")
    Observable<BaseResponse<String>> certifyOneClickLogin(@Body OneClickLoginBody body);

    /**
     * Takes no parameters and returns a HUAWEIFileUploadBean.
     */
    @GET("obj_info/get_temporary_authorization")
    Observable<BaseResponse<HUAWEIFileUploadBean>> getTemporaryAuthorization();


    /**
     * The Java argument commentId is sent as childCommentCode.
     */
    @DELETE("lvs/video/childComment/delete")
    Observable<BaseResponse<Object>> deleteVideoChildComment(
            //评论id
            @Query("childCommentCode") String commentId
    );

    /**
     * A GET, unlike favorLive's POST; code is sent as liveVideoInfoCode.
     */
    @GET("lvs/favor/cancel")
    Observable<BaseResponse<FavorResponseModel>> cancelLiveFavor(@Query("liveVideoInfoCode") String code);

    /**
     * Posts an AssistantCaseCommand and returns a CaseAssistanceDTO.
     */
    @POST("bff/case/assistance")
    Observable<BaseResponse<CaseAssistanceDTO>> requestCaseAssistance(@Body AssistantCaseCommand requestSpm);

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("bff/user/p2p_distribute_case_enable")
    Observable<BaseResponse<Boolean>> isP2pDistributeCaseEnabled();

    /**
     * Returns a single String, unlike getGlobalSettingsByCode's list.
     */
    @GET("global_setting/query/{code}")
    Observable<BaseResponse<String>> getGlobalSettingValue(@Path("code") String code);

    /**
     * The Java argument uuid is sent as fingerprint.
     */
    @POST("idp/fingerprint/unbind")
    Observable<BaseResponse<Boolean>> unbindFingerprint(@Query("fingerprint") String uuid);

    /**
     * Posts the same body type as askWesternModelQuestion, on the V2 path.
     */
    @POST("gpt/question_V2")
    Observable<BaseResponse<AiChatMessageInfoBean>> askGptQuestionV2(@Body AiCommonModelQuestionPostBean request);

    /**
     * The codes come back as one String, not a list.
     */
    @GET("im/chat/getOwnGroupChatCodes")
    Observable<BaseResponse<String>> getOwnGroupChatCodes(@Query("chatScene") int chatScene);

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("patient/is_belong_to")
    Observable<BaseResponse<Boolean>> isBelongToPatient();

    /**
     * Posts a SymptomExtractBody and returns a list of strings.
     */
    @POST("hrs/symptom/extract")
    Observable<BaseResponse<List<String>>> extractSymptoms(@Body SymptomExtractBody symptomExtractBody);

    /**
     * Write side of getBasicHealthInformation, using the same bean type.
     */
    @POST("health_record_basic_information/update")
    Observable<BaseResponse<Boolean>> updateBasicHealthInformation(@Body DigitalPhysicalExaminationBasicInfoBean body);

    /**
     * Plain live comment list with the shared cursor parameters.
     */
    @GET("lvs/comment/list")
    Observable<BaseResponse<List<CommentV2>>> listLiveComments(
            @Query("code") String liveVideoInfoCode,
            @Query("size") int size,
            @Query("before") boolean before,
            @Query("startCommentId") String startCommentId
    );

    /**
     * Uses the same OrderPostBody as queryPaymentDetail and queryCashPaymentStatus.
     */
    @POST("cashier_stand/judge")
    Observable<BaseResponse<Boolean>> judgeCashierOrder(@Body OrderPostBody orderPostBody);

    /**
     * Posts an AiDeleteHistoriesOfDialogueBody and returns an Object payload.
     */
    @POST("large_model_interaction/delete_history")
    Observable<BaseResponse<Object>> deleteDialogueHistory(@Body AiDeleteHistoriesOfDialogueBody body);

    /**
     * The Java argument commentId is sent as childCommentCode.
     */
    @DELETE("lvs/childComment/delete")
    Observable<BaseResponse<Object>> deleteLiveChildComment(
            //评论id
            @Query("childCommentCode") String commentId
    );

    /**
     * Same body and payload types as queryDoctorAnsweredQuestionCount; only the report name in the
     * path differs.
     */
    @POST("analytic/report/execute/v2/com.galbetra:home_doctor_service_report_service_count")
    Observable<BaseResponse<DoctorAnalyticData>> queryHomeDoctorServiceReportCount(@Body DoctorAnalyticBody body);

    /**
     * Posts the shared FavorPostBody and returns a FavorResponseModel.
     */
    @POST("content/popular_science/click_like")
    Observable<BaseResponse<FavorResponseModel>> clickPopularScienceLike(@Body FavorPostBody body);


    /**
     * Path comes from bannerQueryPath; enable and location are always sent.
     */
    @GET(bannerQueryPath)
    Observable<BaseResponse<List<MedbrainBannerDataBean>>> listBanners(
            @Query("enable") boolean enable,
            @Query("location") int location
    );

    /**
     * Takes no parameters and returns a list of strings.
     */
    @GET("search/carousel")
    Observable<BaseResponse<List<String>>> getSearchCarousel();

    /**
     * The Java argument uuid is sent as fingerprint.
     */
    @POST("idp/fingerprint/bind")
    Observable<BaseResponse<Boolean>> bindFingerprint(@Query("fingerprint") String uuid);

    /**
     * The Java argument callCode is sent as chatCode.
     */
    @GET("im/chat_detail/call_detail")
    Observable<BaseResponse<VideoCallDetail>> getVideoCallDetail(@Query("chatCode") String callCode);

    /**
     * A GET, unlike cancelLiveVideoFavor's POST.
     */
    @GET("lvs/video/favor/cancel")
    Observable<BaseResponse<FavorResponseModel>> cancelVideoFavor(@Query("videoCode") String videoCode);

    /**
     * The Java argument faceFlag is sent as keyword; pageNum and pageSize go as offset and limit.
     */
    @GET
    Observable<BaseResponse<List<CaseInfectSickDisease>>> searchCaseInfectSickDiseases(
            @Url String url,
            @Query("keyword") String faceFlag,
            @Query("offset") int pageNum,
            @Query("limit") int pageSize
    );

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("recertification/check_first_certify")
    Observable<BaseResponse<Boolean>> isFirstCertify();

    /**
     * The Java argument name is sent as accountName on a bodyless PATCH.
     */
    @PATCH("pm_personal_information/updateNickname")
    Observable<BaseResponse<Object>> updateNickname(@Query("accountName") String name);

    /**
     * Takes no parameters and returns a TreatmentConfigurationBean.
     */
    @GET("patient/get_share_hospital")
    Observable<BaseResponse<TreatmentConfigurationBean>> getShareHospital();

    /**
     * A PUT on clean_unread, distinct from clearUnreadChat.
     */
    @PUT("im/chat/clean_unread")
    Observable<BaseResponse<Object>> cleanUnread(@Query("chatCode") String chatCode);

    /**
     * chatScene is an int and is always sent.
     */
    @GET("im/group/code")
    Observable<BaseResponse<String>> getGroupChatCode(@Query("chatScene") int chatScene);

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("patient/check_qualification")
    Observable<BaseResponse<Boolean>> checkQualification();

    /**
     * num is an int and is always sent.
     */
    @GET("patient/get_inquiry_result")
    Observable<BaseResponse<String>> getInquiryResult(@Query("patientAccountCode") String patientAccountCode, @Query("num") int num);

    /**
     * Takes no parameters and returns a list of strings.
     */
    @GET("home_doctor_service/get_label_group")
    Observable<BaseResponse<List<String>>> getHomeDoctorLabelGroups();

    /**
     * Takes no parameters and returns a PracticingCertificateModel.
     */
    @GET("doctor_info/get/medical_certificate_by_code")
    Observable<BaseResponse<PracticingCertificateModel>> getMedicalCertificate();

    /**
     * Each name becomes its own diseaseNames parameter.
     */
    @GET("hrs/case_element_recommendation/symptom")
    Observable<BaseResponse<List<String>>> recommendSymptomsByDiseases(@Query("diseaseNames") List<String> chineseNames);

    /**
     * Posts a PayOrderPostBody and returns a PayOrderInfoModel; queryCashPaymentStatus checks the
     * order afterwards.
     */
    @POST("cashier_stand/confirm/cash")
    Observable<BaseResponse<PayOrderInfoModel>> confirmCashPayment(@Body PayOrderPostBody payOrderPostBody);

    /**
     * DELETE with chatCode in the query.
     */
    @DELETE("im/chat/remove")
    Observable<BaseResponse<Object>> removeChat(@Query("chatCode") String chatCode);

    /**
     * Third method on the bare "case" path, with the same offset and limit.
     */
    @GET("case")
    Observable<BaseResponse<List<NotificationDetail>>> listNotificationCasesPage(
            @Query("offset") int pageNum,
            @Query("limit") int pageSize
    );

    /**
     * Top-level video comment save; it returns CommentV2.
     */
    @POST("lvs/video/comment/save")
    Observable<BaseResponse<CommentV2>> saveVideoComment(@Body CommentBodyV2 bodyContent);

    /**
     * Posts a CounselingMdmServiceBody; the payload type is Void.
     */
    @POST("ihsc/doctor_business/switch/ok")
    Observable<BaseResponse<Void>> switchCounselingMdmService(@Body CounselingMdmServiceBody body);

    /**
     * The setting key is fixed in the path, so the method takes no arguments.
     */
    @GET("global_setting/query/DOW_HOSPITAL_SUGGEST_CHARGE")
    Observable<BaseResponse<String>> getHospitalSuggestCharge();

    /**
     * Returns an AcademicDetailsBean for one medicineName.
     */
    @GET("apc/online_academic/medicine_name/academic_details")
    Observable<BaseResponse<AcademicDetailsBean>> getAcademicDetails(@Query("medicineName") String medicineName);

    /**
     * Takes only contentCode and size, with no page number.
     */
    @GET("content/popular_science/selected_review")
    Observable<BaseResponse<List<CommentV2>>> listSelectedReviews(
            @Query("contentCode") String contentCode,
            @Query("size") int size
    );

    /**
     * Takes no parameters and returns AboutReData.
     */
    @GET("project_page/get_re_comment")
    Observable<BaseResponse<AboutReData>> getReComment();

    /**
     * Posts a VideoCallEvent; the payload type is Void.
     */
    @POST("im/chat_detail/call_event")
    Observable<BaseResponse<Void>> reportVideoCallEvent(@Body VideoCallEvent video);


    /**
     * A null spm is dropped from the query, while the case body is required.
     */
    @POST("csc/cases/v3")
    Observable<BaseResponse<CaseDetail>> writeCaseV3(@Body WriteCaseV3 writeCase,
                                                     @Query("spm") String spm);


    /**
     * Posts a MyCenterFeedbackBody and returns the MyCenterFeedback entry.
     */
    @POST("user_feedback")
    Observable<BaseResponse<MyCenterFeedback>> submitFeedback(@Body MyCenterFeedbackBody body);

    /**
     * The Java argument channelCode is sent as liveVideoId; uid is always sent.
     */
    @GET("blobstore/multi_mix_stream/participant_status")
    Observable<BaseResponse<AMeetingParticipantStatus>> getParticipantStatus(
            @Query("liveVideoId") String channelCode,
            @Query("uid") int uid
    );

    // Case forms (write, draft, answer): declared from their callers' names and arguments.
    @GET("csc/cases/{caseId}/state")
    Observable<BaseResponse<Integer>> getCaseState(@Path("caseId") String caseId);

    /**
     * Returns an Integer for the case in the path.
     */
    @GET("csc/cases/{caseId}/count")
    Observable<BaseResponse<Integer>> getCount(@Path("caseId") String caseId);

    /**
     * Returns the case's tags as strings.
     */
    @GET("csc/cases/{caseId}/tags")
    Observable<BaseResponse<List<String>>> getCaseTags(@Path("caseId") String caseId);

    /**
     * Same AbnormalBody as submitSurveillancePath and recommendInspectionElements.
     */
    @POST("hrs/inspection_element/abnormal")
    Observable<BaseResponse<Object>> submitAbnormal(@Body AbnormalBody body);

    /**
     * fromCase is always sent; a null title or symptom is dropped.
     */
    @GET("csc/case_tags/search")
    Observable<BaseResponse<List<String>>> searchCaseTags(
            @Query("fromCase") boolean fromCase,
            @Query("title") String title,
            @Query("symptom") String symptom
    );

    /**
     * A list of strings as the JSON body.
     */
    @POST("csc/case_tags/suggestion")
    Observable<BaseResponse<List<String>>> getTagSuggestions(@Body List<String> content);

    /**
     * A null title is dropped.
     */
    @GET("csc/case_tags/title")
    Observable<BaseResponse<List<String>>> getTagsByTitle(@Query("title") String title);

    /**
     * Returns a String; checkDraft asks whether a draft exists.
     */
    @POST("csc/cases/draft")
    Observable<BaseResponse<String>> saveWriteCase(@Body WriteCaseV3 writeCase);

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("csc/cases/draft/exist")
    Observable<BaseResponse<Boolean>> checkDraft();

    /**
     * name goes in the query and the template content is the String body.
     */
    @POST("csc/case_templates")
    Observable<BaseResponse<String>> saveTemplate(@Query("name") String name, @Body String content);

    /**
     * The note is the String body and the case id fills the path.
     */
    @POST("csc/cases/{caseId}/note")
    Observable<BaseResponse<String>> saveNote(@Path("caseId") String caseId, @Body String note);

    /**
     * PUT with the shared Diagnosis body.
     */
    @PUT("csc/cases/{Id}/diagnosis")
    Observable<BaseResponse<Object>> updateDiagnosis(@Path("Id") String id, @Body Diagnosis diagnosis);

    // MedBrain home (banners, influence) and its Q&A / case-sharing list: declared from their callers' names and arguments.
    @GET("med_brain/banners")
    Observable<BaseResponse<List<MedbrainBannerDataBean>>> getMedBrainBanners(@Query("enable") boolean enable, @Query("size") int size);

    /**
     * Same payload type as getDoctorPower.
     */
    @GET("med_brain/influence")
    Observable<BaseResponse<InfluenceBean>> getInfluence();

    /**
     * current and size are always sent; a null keyword is dropped.
     */
    @GET("med_brain/content/list")
    Observable<BaseResponse<List<MedBrainListBean>>> getMedBrainList(
            @Query("keyword") String keyword,
            @Query("current") int current,
            @Query("size") int size
    );

    /**
     * PUT with messageCode in the query; markAllMessagesRead has no parameters.
     */
    @PUT("message_center/read_one")
    Observable<BaseResponse<Object>> markMessageRead(@Query("messageCode") String messageCode);

    /**
     * limit and onlyNew are always sent.
     */
    @GET("im/conversation/list")
    Observable<BaseResponse<List<ConversationInfo>>> queryConversations(@Query("onlyNew") boolean onlyNew,
            @Query("conversationGroupId") String conversationGroupId, @Query("limit") int limit);

    /**
     * Returns one ChatMessageInfoBean for messageGroupId.
     */
    @GET("im/message/detail")
    Observable<BaseResponse<ChatMessageInfoBean>> getChatMessageDetail(@Query("messageGroupId") String messageGroupId);

    /**
     * Both values are query strings; a null one is left out.
     */
    @PUT("im/conversation/status")
    Observable<BaseResponse<Boolean>> updateConversationStatus(@Query("conversationGroupId") String conversationGroupId,
            @Query("destination") String destination);

    /**
     * The Java argument guidanceId is sent as id.
     */
    @GET("ihsc/psychology/read_status")
    Observable<BaseResponse<Boolean>> queryReadStatus(@Query("id") String guidanceId);

    // Patient-services tab: the roles (private doctor, organisations) the doctor serves under.
    @GET("patient_service/roles")
    Observable<BaseResponse<List<RoleBean>>> getServiceRoles(@Query("userId") String userId);

    // Personal centre ("ok" tab): points balance, health-coin and green-channel switches,
    // open inquiry types and count of services.
    @GET("points/count")
    Observable<BaseResponse<Integer>> getIntegralCount();

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("global_setting/health_coin/switch")
    Observable<BaseResponse<Boolean>> getHealthCoinSwitch();

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("global_setting/greenway/switch")
    Observable<BaseResponse<Boolean>> getGreenwaySwitch();

    /**
     * key fills the path and must not be null.
     */
    @GET("global_setting/{key}/switch")
    Observable<BaseResponse<Boolean>> getConfigSwitch(@Path("key") String key);

    /**
     * Takes no parameters and returns a list of strings.
     */
    @GET("ihsc/doctor_business/inquiry_switches")
    Observable<BaseResponse<List<String>>> getInquirySwitches();

    /**
     * Takes no parameters and returns an Integer.
     */
    @GET("ihsc/doctor_business/service_count")
    Observable<BaseResponse<Integer>> getServiceCount();

    /**
     * Returns a Boolean for one liveVideoInfoCode.
     */
    @GET("lvs/check_permission")
    Observable<BaseResponse<Boolean>> checkLivePermission(@Query("liveVideoInfoCode") String liveVideoInfoCode);

    // Internet hospital: the doctor's consultation fee, as changed by changePatientAmount.
    @GET("patient/amount")
    Observable<BaseResponse<String>> getConsultationFee();

    /**
     * pageNum and pageSize are sent as offset and limit.
     */
    @GET("point/message")
    Observable<BaseResponse<List<NotificationDetail>>> getPointMessageList(@Query("offset") int pageNum,
                                                                           @Query("limit") int pageSize);

    /**
     * Same paging keys as getPointMessageList.
     */
    @GET("notice/message")
    Observable<BaseResponse<List<NotificationDetail>>> getNoticeMessageList(@Query("offset") int pageNum,
                                                                            @Query("limit") int pageSize);

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("hrs/medbrain/status")
    Observable<BaseResponse<Boolean>> getMedBrainStatus();

    /**
     * A null content is dropped from the query.
     */
    @GET("hrs/med_brain_element/chinese")
    Observable<BaseResponse<MedBrainElementChineseBean>> getMedBrainChineseElement(@Query("content") String content);

    /**
     * Posts a MedChineseBrainGuideBody and returns a MedChineseBrainGuideModel.
     */
    @POST("hrs/disease_screening/medbrain_chinese_guide")
    Observable<BaseResponse<MedChineseBrainGuideModel>> getMedChineseBrainGuide(@Body MedChineseBrainGuideBody body);

    /**
     * Returns the same MedBrainDiseaseRecommendAll type as recommendCaseElements.
     */
    @POST("hrs/case_element_recommendation/element")
    Observable<BaseResponse<MedBrainDiseaseRecommendAll>> getRecommendationElement(@Body MedBrainRecommendationElementBody body);

    /**
     * Same payload type as getRecommendationElement, with a RecommenDationWord body.
     */
    @POST("hrs/case_element_recommendation/word")
    Observable<BaseResponse<MedBrainDiseaseRecommendAll>> getWordRecommend(@Body RecommenDationWord word);

    /**
     * Returns OCRMedBrainImgResult entries for a key.
     */
    @GET("ocr/medbrain_image")
    Observable<BaseResponse<List<OCRMedBrainImgResult>>> recognizeMedBrainImage(@Query("key") String key);

    /**
     * Posts WriteCaseV3 and returns only a String.
     */
    @POST("csc/cases/medbrain")
    Observable<BaseResponse<String>> writeCase(@Body WriteCaseV3 writeCase);

    /**
     * Posts a WmUploadCaseModel and returns a WmUploadCaseParamModel.
     */
    @POST("csc/cases/wm_upload")
    Observable<BaseResponse<WmUploadCaseParamModel>> uploadWmCase(@Body WmUploadCaseModel model);

    /**
     * Takes no parameters and returns a Boolean.
     */
    @GET("csc/cases/artificial/flag")
    Observable<BaseResponse<Boolean>> getFlag();

    /**
     * Both ids are optional query values.
     */
    @GET("ocr/text")
    Observable<BaseResponse<String>> getText(@Query("fileId") String fileId, @Query("reportId") String reportId);

    /** doctorType is sent as a query parameter; the case itself goes in the body. */
    @POST("csc/cases/artificial")
    Observable<BaseResponse<CaseDetail>> submitCase(@Body WriteCaseV3 writeCase, @Query("doctorType") String doctorType);

    /**
     * Same DoctorFollowBody as cancelFollowDoctor.
     */
    @POST("user/follow")
    Observable<BaseResponse<Boolean>> followDoctor(@Body DoctorFollowBody body);

    /**
     * Undo of followDoctor, with the same body type.
     */
    @POST("user/follow/cancel")
    Observable<BaseResponse<Boolean>> cancelFollowDoctor(@Body DoctorFollowBody body);

    /** tag picks the banner group, platform the app it is shown in. */
    @GET("bff/banner_group")
    Observable<BaseResponse<HomeMedBrainTeamListBean>> getBannerGroup(@Query("tag") String tag, @Query("platform") String platform);

    /**
     * The Java argument liveCode is sent as liveVideoInfoCode; loadMore is always sent.
     */
    @GET("lvs/live/recommend_list")
    Observable<BaseResponse<List<LvsRecommendVideoBean>>> getLiveRecommendVideos(@Query("liveVideoInfoCode") String liveCode,
                                                                                @Query("loadMore") boolean loadMore);
}
