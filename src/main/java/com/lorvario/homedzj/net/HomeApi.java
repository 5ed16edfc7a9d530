package com.lorvario.homedzj.net;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import com.common.base.model.BaseResponse;
import com.common.base.model.DislikeContentBody;
import com.common.base.model.HomeImmersiveShortVideo;
import com.common.base.model.MainFloorData;
import com.common.base.model.ReResearchListBean;
import com.lorvario.homedzj.model.ActivityBean;
import com.lorvario.homedzj.model.ColumnHotRankBean;
import com.lorvario.homedzj.model.DoctorOrgRelationData;
import com.lorvario.homedzj.model.HomeAllColumnData;
import com.lorvario.homedzj.model.HomeDoctorDataBoardBean;
import com.lorvario.homedzj.model.HomeFeedModel;
import com.lorvario.homedzj.model.HomeImgAndTextNavImgUrlList;
import com.lorvario.homedzj.model.HomeInformationBannerModel;
import com.lorvario.homedzj.model.HomeInformationItemBean;
import com.lorvario.homedzj.model.HomeLiveStreamingBean;
import com.lorvario.homedzj.model.HomeMedBrainServiceBean;
import com.lorvario.homedzj.model.HomeNutritionSpec;
import com.lorvario.homedzj.model.HomeReEducationBean;
import com.lorvario.homedzj.model.HomeTopImageInfo;
import com.lorvario.homedzj.model.MedBrainTeamInfoModel;
import com.lorvario.homedzj.model.MessageFirst;
import com.lorvario.homedzj.model.NoticesModel;
import com.lorvario.homedzj.model.PracticeTimelineModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 描述: 首页相关
 *
 */
public interface HomeApi {

    /**
     * 获取全部专栏
     */
    @GET("column/all")
    Observable<BaseResponse<HomeAllColumnData>> getAllColumns();

    /**
     * 医学教育顶部
     */
    @GET("reabs/re_education_base")
    Observable<BaseResponse<HomeReEducationBean>> getReEducationBase();

    /**
     * 更新专栏
     */
    @PUT("column")
    Observable<BaseResponse<HomeAllColumnData>> updateAllColumns(@Body HomeAllColumnData homeAllColumnData);


    /**
     * 首页总主数据
     */
    @GET("floor/getFloor")
    Observable<BaseResponse<List<MainFloorData>>> getMainFloors(@Query("androidVersion") String version);

    /**
     * 查询首页左右搜索更换数据接口
     */
    @GET("search/hot_per_type")
    Observable<BaseResponse<List<String>>> getHotSearchWords();


    /**
     * 根据科室、专业查询最新列表专栏
     */
    @GET("column/latest_resource/list/v3")
    Observable<BaseResponse<List<HomeFeedModel>>> getLatestColumnResources(@Query("columnCode") String columnCode, @Query("current") int current, @Query("size") int size, @Query("tagCode") String tagCode, @Query("cursor") String cursor);

    /**
     * 查询置顶的文章列表数据
     */
    @GET("column/resource/top")
    Observable<BaseResponse<List<HomeFeedModel>>> getColumnTopResources(@Query("code") String code);

    /**
     * 查询首页的基础数据（查询未读数量）
     */
    @GET("home_page/doctor_interactive_num")
    Observable<BaseResponse<HomeDoctorDataBoardBean>> getDoctorInteractiveNum();

    /**
     * 回显医生与代表处的关系数据
     */
    @GET("home_doctor_org_relation/list")
    Observable<BaseResponse<List<DoctorOrgRelationData>>> getDoctorOrgRelations();

    /**
     * 查询免费播放视频列表
     */
    @GET("live_floor/video/page_query")
    Observable<BaseResponse<List<HomeLiveStreamingBean>>> getLiveStreamingVideos();

    /**
     * 条件查询项目
     *
     * @return ReResearchListBean
     */
    @GET("project_page/get_by_condition")
    Observable<BaseResponse<List<ReResearchListBean>>> searchProjectPages(@Query("searchType") String searchType, @Query("current") int current,
                                                                   @Query("size") int size, @Query("pName") String pName,
                                                                   @Query("keyword") String keyword, @Query("participateRoleType") int participateRoleType,
                                                                   @Query("cancel") boolean cancel);

    /**
     * 开放专栏分页查询属于专栏列表的全部推荐资源
     * @param current
     * @param size
     */
    @GET("column/resource_list")
    Observable<BaseResponse<List<HomeFeedModel>>> getColumnResourceList(@Query("app") String app,@Query("current") int current, @Query("size") int size,@Query("type") String type);

    /**
     * 获取不感兴趣原因列表
     */
    @GET("bff/homepage/dcloud/user_dislike_reason")
    Observable<BaseResponse<List<String>>> getDislikeReasons();

    /**
     * 提交不感兴趣内容
     */
    @POST("doabf/curation/dislike")
    Observable<BaseResponse<Object>> dislikeContent(@Body DislikeContentBody dislikeContentModel);


    /**
     * 获取循证知识库/全民医教头部置顶数据
     */
    @GET("column/top")
    Observable<BaseResponse<List<HomeFeedModel>>> getColumnTop(@Query("code") String code);

    /**
     * 导医通知列表
     */
    @GET("message_center/get_message_first")
    Observable<BaseResponse<List<MessageFirst>>> getFirstMessages();

    /**
     * 标记单条消息已读
     */
    @PUT("message_center/read_one")
    Observable<BaseResponse<Boolean>> markMessageRead(@Query("messageCode") String messageCode);

    /**
     * 大图列表
     */
    @GET("column/banner/config")
    Observable<BaseResponse<List<HomeInformationBannerModel>>> getColumnBanners(@Query("columnCode") String columnCode);


    /**
     * 全民医教获取首页小标签
     */
    @GET("floor/get_med_edu_icon")
    Observable<BaseResponse<List<HomeImgAndTextNavImgUrlList>>> getMedEduIcons();

    /**
     * 获取全民医教banner图
     */
    @GET("appTopImage/info")
    Observable<BaseResponse<HomeTopImageInfo>> getTopImageInfo(@Query("floorCode") String floorCode);

    /**
     * 专业浏览列表
     * @param  columnCode
     */
    @GET("column/tag/config")
    Observable<BaseResponse<List<HomeInformationItemBean>>> getColumnTagConfig(@Query("columnCode") String columnCode);

    /**
     * 专栏查询最热文章列表
     */
    @GET("column/hot_resource/list")
    Observable<BaseResponse<List<HomeFeedModel>>> getColumnHotResources(@Query("columnCode") String columnCode, @Query("current") int current, @Query("size") int size,@Query("cursor") String cursor);

    /**
     * 顶部配置
     */
    @GET("column/hot_rank/config")
    Observable<BaseResponse<ColumnHotRankBean>> getColumnHotRankConfig(@Query("columnCode") String columnCode, @Query("size") int size);

    /**
     * 查询全民医教实践时间轴
     */
    @GET("practice_timeline/list/v2")
    Observable<BaseResponse<List<PracticeTimelineModel>>> getPracticeTimeline(@Query("current") int current, @Query("size") int size,@Query("cursor") String cursor);


    /**
     * 查询专辑资源列表
     */
    @GET("column/album_list")
    Observable<BaseResponse<List<HomeFeedModel>>> getAlbumList(@Query("albumCode") String albumCode,@Query("current") int current,@Query("size") int size);
    /**
     * 全民医教顶部
     */
    @GET("bdc/activities/check")
    Observable<BaseResponse<ActivityBean>> checkActivities();

    /**
     * 访问 已加入团队信息
     * @return MedBrainTeamInfoModel
     */
    @GET("academication_team_info/join_result")
    Observable<BaseResponse<MedBrainTeamInfoModel>> getMedBrainTeamJoinResult();

    /**
     * 医学大脑楼层服务内容
     */
    @GET("cd_feed_floor/query_med_brain_info")
    Observable<BaseResponse<List<HomeMedBrainServiceBean.ImgBean>>> getMedBrainServiceImages();

    /**
     * 营养专科
     */
    @GET("doctor_info/get_nutrition_spec")
    Observable<BaseResponse<HomeNutritionSpec>> getNutritionSpec();

    /**
     * 获取公告
     */
    @GET("floorNotice/info")
    Observable<BaseResponse<List<NoticesModel.Notification>>> getNotices();

    /**
     * 沉浸式视频列表
     */
    @GET("shvs_recommendList_page/get_video_list")
    Observable<BaseResponse<List<HomeImmersiveShortVideo>>> getImmersiveShortVideos(@Query("current") int current, @Query("size") int size);



    /**
     * 问医智脑团队列表
     */
    @GET("med_brain_team/list")
    Observable<BaseResponse<List<com.common.base.model.MedBrainTeamListBean>>> getMedBrainTeamList(@Query("current") int current, @Query("size") int size, @Query("name") String name);
}
