package com.lorvario.homedzj.net;

import G3.a_2;
import G3.f;
import G3.o_2;
import G3.p_2;
import G3.t_2;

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

import io.reactivex.rxjava3.core.O_2;

import java.util.List;

/**
 * 描述: 首页相关
 *
 */
public interface HomeApi {

    /**
     * 获取全部专栏
     */
    @f("column/all")
    O_2<BaseResponse<HomeAllColumnData>> getAllColumns();

    /**
     * 医学教育顶部
     */
    @f("reabs/re_education_base")
    O_2<BaseResponse<HomeReEducationBean>> getReEducationBase();

    /**
     * 更新专栏
     */
    @p_2("column")
    O_2<BaseResponse<HomeAllColumnData>> updateAllColumns(@a_2 HomeAllColumnData homeAllColumnData);


    /**
     * 首页总主数据
     */
    @f("floor/getFloor")
    O_2<BaseResponse<List<MainFloorData>>> getMainFloors(@t_2("androidVersion") String version);

    /**
     * 查询首页左右搜索更换数据接口
     */
    @f("search/hot_per_type")
    O_2<BaseResponse<List<String>>> getHotSearchWords();


    /**
     * 根据科室、专业查询最新列表专栏
     */
    @f("column/latest_resource/list/v3")
    O_2<BaseResponse<List<HomeFeedModel>>> getLatestColumnResources(@t_2("columnCode") String columnCode, @t_2("current") int current, @t_2("size") int size, @t_2("tagCode") String tagCode, @t_2("cursor") String cursor);

    /**
     * 查询置顶的文章列表数据
     */
    @f("column/resource/top")
    O_2<BaseResponse<List<HomeFeedModel>>> getColumnTopResources(@t_2("code") String code);

    /**
     * 查询首页的基础数据（查询未读数量）
     */
    @f("home_page/doctor_interactive_num")
    O_2<BaseResponse<HomeDoctorDataBoardBean>> getDoctorInteractiveNum();

    /**
     * 回显医生与代表处的关系数据
     */
    @f("home_doctor_org_relation/list")
    O_2<BaseResponse<List<DoctorOrgRelationData>>> getDoctorOrgRelations();

    /**
     * 查询免费播放视频列表
     */
    @f("live_floor/video/page_query")
    O_2<BaseResponse<List<HomeLiveStreamingBean>>> getLiveStreamingVideos();

    /**
     * 条件查询项目
     *
     * @return ReResearchListBean
     */
    @f("project_page/get_by_condition")
    O_2<BaseResponse<List<ReResearchListBean>>> searchProjectPages(@t_2("searchType") String searchType, @t_2("current") int current,
                                                                   @t_2("size") int size, @t_2("pName") String pName,
                                                                   @t_2("keyword") String keyword, @t_2("participateRoleType") int participateRoleType,
                                                                   @t_2("cancel") boolean cancel);

    /**
     * 开放专栏分页查询属于专栏列表的全部推荐资源
     * @param current
     * @param size
     */
    @f("column/resource_list")
    O_2<BaseResponse<List<HomeFeedModel>>> getColumnResourceList(@t_2("app") String app,@t_2("current") int current, @t_2("size") int size,@t_2("type") String type);

    /**
     * 获取不感兴趣原因列表
     */
    @f("bff/homepage/dcloud/user_dislike_reason")
    O_2<BaseResponse<List<String>>> getDislikeReasons();

    /**
     * 提交不感兴趣内容
     */
    @o_2("doabf/curation/dislike")
    O_2<BaseResponse<Object>> dislikeContent(@a_2 DislikeContentBody dislikeContentModel);


    /**
     * 获取循证知识库/全民医教头部置顶数据
     */
    @f("column/top")
    O_2<BaseResponse<List<HomeFeedModel>>> getColumnTop(@t_2("code") String code);

    /**
     * 导医通知列表
     */
    @f("message_center/get_message_first")
    O_2<BaseResponse<List<MessageFirst>>> getFirstMessages();

    /**
     * 标记单条消息已读
     */
    @p_2("message_center/read_one")
    O_2<BaseResponse<Boolean>> markMessageRead(@t_2("messageCode") String messageCode);

    /**
     * 大图列表
     */
    @f("column/banner/config")
    O_2<BaseResponse<List<HomeInformationBannerModel>>> getColumnBanners(@t_2("columnCode") String columnCode);


    /**
     * 全民医教获取首页小标签
     */
    @f("floor/get_med_edu_icon")
    O_2<BaseResponse<List<HomeImgAndTextNavImgUrlList>>> getMedEduIcons();

    /**
     * 获取全民医教banner图
     */
    @f("appTopImage/info")
    O_2<BaseResponse<HomeTopImageInfo>> getTopImageInfo(@t_2("floorCode") String floorCode);

    /**
     * 专业浏览列表
     * @param  columnCode
     */
    @f("column/tag/config")
    O_2<BaseResponse<List<HomeInformationItemBean>>> getColumnTagConfig(@t_2("columnCode") String columnCode);

    /**
     * 专栏查询最热文章列表
     */
    @f("column/hot_resource/list")
    O_2<BaseResponse<List<HomeFeedModel>>> getColumnHotResources(@t_2("columnCode") String columnCode, @t_2("current") int current, @t_2("size") int size,@t_2("cursor") String cursor);

    /**
     * 顶部配置
     */
    @f("column/hot_rank/config")
    O_2<BaseResponse<ColumnHotRankBean>> getColumnHotRankConfig(@t_2("columnCode") String columnCode, @t_2("size") int size);

    /**
     * 查询全民医教实践时间轴
     */
    @f("practice_timeline/list/v2")
    O_2<BaseResponse<List<PracticeTimelineModel>>> getPracticeTimeline(@t_2("current") int current, @t_2("size") int size,@t_2("cursor") String cursor);


    /**
     * 查询专辑资源列表
     */
    @f("column/album_list")
    O_2<BaseResponse<List<HomeFeedModel>>> getAlbumList(@t_2("albumCode") String albumCode,@t_2("current") int current,@t_2("size") int size);
    /**
     * 全民医教顶部
     */
    @f("bdc/activities/check")
    O_2<BaseResponse<ActivityBean>> checkActivities();

    /**
     * 访问 已加入团队信息
     * @return MedBrainTeamInfoModel
     */
    @f("academication_team_info/join_result")
    O_2<BaseResponse<MedBrainTeamInfoModel>> getMedBrainTeamJoinResult();

    /**
     * 医学大脑楼层服务内容
     */
    @f("cd_feed_floor/query_med_brain_info")
    O_2<BaseResponse<List<HomeMedBrainServiceBean.ImgBean>>> getMedBrainServiceImages();

    /**
     * 营养专科
     */
    @f("doctor_info/get_nutrition_spec")
    O_2<BaseResponse<HomeNutritionSpec>> getNutritionSpec();

    /**
     * 获取公告
     */
    @f("floorNotice/info")
    O_2<BaseResponse<List<NoticesModel.Notification>>> getNotices();

    /**
     * 沉浸式视频列表
     */
    @f("shvs_recommendList_page/get_video_list")
    O_2<BaseResponse<List<HomeImmersiveShortVideo>>> getImmersiveShortVideos(@t_2("current") int current, @t_2("size") int size);


}
