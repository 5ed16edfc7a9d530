/*
 * Maps each RouteNavigator call to one route path string and opens that path in one of two ways.
 * All methods but showChineseGuide first ask RouterHelper.readRouterCache for a cached address
 * under the path. A non-null, non-empty result goes to DeepLinkUtil.handleDeepLink with the
 * caller's context, and no other argument of the call is passed on. Otherwise RouterHelper.resolve
 * builds an Intent for the same path, the method adds its extras and starts it, or
 * RouterHelper.open/openForResult launches the path directly. The class holds no fields, so calls
 * are independent and may come in any order. Several methods share one path and differ only in the
 * extras they send, so the route string, not the method name, decides which page opens.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.model.PatientServiceBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.healthRecord.SearchWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * AppRouterImpl
 * <p>
 * 页面跳转实现：readRouterCache 返回地址时交由 DeepLinkUtil 处理，否则按路由路径打开页面
 */
public final class AppRouterImpl implements RouteNavigator {
    /**
     * 跳转--互联网医院-健康问诊服务
     *
     * @param mActivity  当前页面Activity
     * @param requestCode 请求码
     */
    @Override
    public void openActivityForResult(Activity mActivity, int requestCode) {
        // The same literal is passed to readRouterCache here and to resolve below. Both branches
        // rely on it, so a change to one must be made to the other, or the cached target and the
        // fallback target stop matching.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/server/healthInquiry");
        // TextUtils.isEmpty is true for null as well as for a zero-length string. A missing cache
        // entry and an empty one both fall through to the Intent branch.
        if (!TextUtils.isEmpty(cacheRoute)) {
            // Only the context and the cached string reach the deep-link handler. requestCode is
            // not passed on this branch, so nothing in this method ties a later result to that
            // code.
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            // startActivityForResult on the Activity sends the result back to that Activity's
            // onActivityResult with requestCode. resolve is given the same Activity, so building
            // and starting the Intent use one context.
            mActivity.startActivityForResult(
                    RouterHelper.resolve(mActivity, "internetHospital/server/healthInquiry"),
                    requestCode);
        }
    }
    /**
     * 跳转--个人中心-我的二维码
     *
     * @param context     当前页面上下文
     * @param title       标题文本
     * @param codeDescribe 二维码描述
     */
    @Override
    public void openWebPage(Context context, String title, String codeDescribe) {
        // title and codeDescribe are used only when this lookup comes back null or empty. A cached
        // address is handed over alone, so it cannot carry these two values from this call.
        String cacheRoute = RouterHelper.readRouterCache("personalCenter/myQRCode");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "personalCenter/myQRCode");
            // Extra keys are plain strings that the target page reads back. If a key here is
            // renamed and the reader is not, the reader sees null for that value.
            intent.putExtra("title", title);
            intent.putExtra("codeDescribe", codeDescribe);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转--权限管理
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openHome(Context context) {
        // No extras are involved. The fallback is a bare RouterHelper.open on the same path that
        // was looked up in the cache.
        String cacheRoute = RouterHelper.readRouterCache("permission/management");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            // RouterHelper.open takes only a context and a path, so unlike the resolve branches
            // nothing can be added to the Intent here.
            RouterHelper.open(context, "permission/management");
        }
    }

    /**
     * 跳转--视频-沉浸式
     *
     * @param context           当前页面上下文
     * @param immersionVideoId 沉浸式视频ID
     */
    @Override
    public void openUrl(Context context, String immersionVideoId) {
        // immersionVideoId is attached only on the fallback branch. A cached preview address opens
        // without it.
        String cacheRoute = RouterHelper.readRouterCache("immersion/preview");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "immersion/preview");
            // The id is stored as a String extra under a key equal to the parameter name. A null
            // argument is stored as null and read back as null.
            intent.putExtra("immersionVideoId", immersionVideoId);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--视频专辑封面详情
     *
     * @param context   当前页面上下文
     * @param albumCode 视频集合Code
     * @param lastPage   来源页面
     */
    @Override
    public void openWebPageWithTitle(Context context, String albumCode, String lastPage) {
        // Shares the video/detailCover path with openTag, which sends albumCode alone. This method
        // also adds lastPage, so the cover page may receive either one extra or two, depending on
        // which method opened it.
        String cacheRoute = RouterHelper.readRouterCache("video/detailCover");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/detailCover");
            intent.putExtra("albumCode", albumCode);
            intent.putExtra("lastPage", lastPage);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--互联网医院服务
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openLogin(Context context) {
        // Plain open with no extras. The internetHospital/service path is distinct from
        // internetHospital/serviceSelected in openCertifyCenter and internetHospital/server/... in
        // other methods.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/service");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "internetHospital/service");
        }
    }
    /**
     * 跳转--医生认证信息
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openMessageCenter(Context context) {
        // Opens certify/doctor/info, a separate path from certify/doctor used by openFragmentTab
        // and openRegister. No arguments besides the context are used.
        String cacheRoute = RouterHelper.readRouterCache("certify/doctor/info");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "certify/doctor/info");
        }
    }
    /**
     * 跳转--个人中心-执业证书
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openMyProfile(Context context) {
        // Cache lookup and fallback both use personalCenter/PracticingCertificate. The capital P
        // in the segment is part of the literal and must match exactly in both places.
        String cacheRoute = RouterHelper.readRouterCache("personalCenter/PracticingCertificate");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "personalCenter/PracticingCertificate");
        }
    }
    /**
     * 跳转--用户实名认证
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openMain(Context context) {
        // Opens the real-name page with no extras. The result page for the same flow is
        // certify/realNameResult in openBack.
        String cacheRoute = RouterHelper.readRouterCache("user/certify/realName");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "user/certify/realName");
        }
    }
    /**
     * 跳转--GPT会话
     *
     * @param context          当前页面上下文
     * @param accountCode      账号code
     * @param conversationCode  会话code
     * @param model            模型
     * @param modelName        模型名称
     * @param defaultQuestion   默认问题
     * @param isHistory         是否历史会话
     */
    @Override
    public void openPatientRecord(Context context, String accountCode, String conversationCode, String model, String modelName, String defaultQuestion, String isHistory) {
        // All six string arguments are used only on the fallback branch. A cached gpt/conversation
        // address replaces the whole call and none of them reach the handler.
        String cacheRoute = RouterHelper.readRouterCache("gpt/conversation");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "gpt/conversation");
            // Each argument is stored under a key equal to its parameter name. The order of these
            // putExtra calls does not matter, because each key is independent.
            intent.putExtra("accountCode", accountCode);
            intent.putExtra("conversationCode", conversationCode);
            intent.putExtra("model", model);
            intent.putExtra("modelName", modelName);
            intent.putExtra("defaultQuestion", defaultQuestion);
            // isHistory is a String here, so it is stored as a String extra. A reader using
            // getBooleanExtra on this key gets its default value, because Bundle returns the
            // default on a type mismatch.
            intent.putExtra("isHistory", isHistory);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--视频播放
     *
     * @param context    当前页面上下文
     * @param videoUrl    视频url
     * @param isAutoPlay 是否自动播放
     */
    @Override
    public void openCaseDetail(Context context, String videoUrl, boolean isAutoPlay) {
        // Opens video/player, not video/detail. Only this method uses the player path.
        String cacheRoute = RouterHelper.readRouterCache("video/player");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/player");
            intent.putExtra("videoUrl", videoUrl);
            // isAutoPlay is stored as a real boolean extra, unlike the String isHistory of
            // openPatientRecord, so getBooleanExtra reads it directly.
            intent.putExtra("isAutoPlay", isAutoPlay);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--预览图片
     *
     * @param context  当前页面上下文
     * @param urlList  图片url列表
     * @param position 当前显示的图片索引
     */
    @Override
    public void openImagePreview(Context context, List<String> urlList, int position) {
        // The ImagePager path is the only one here that starts with a capital letter. The cache
        // key and the resolve argument share that exact spelling.
        String cacheRoute = RouterHelper.readRouterCache("ImagePager");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "ImagePager");
            // The cast requires urlList to be a java.util.ArrayList at runtime. A list from
            // Arrays.asList or List.of throws ClassCastException here before anything is started.
            // A null urlList passes the cast and is stored as null.
            intent.putStringArrayListExtra("image_urls", (ArrayList<String>) urlList);
            // position is not checked against the list size. For example, 5 with a three-url list
            // reaches the pager unchanged under image_index, so any clamping must happen in the
            // target page.
            intent.putExtra("image_index", position);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--添加医院
     *
     * @param context          当前页面上下文
     * @param searchHospital  搜索医院信息
     */
    @Override
    public void openHospitalDetail(Context context, SearchHospital searchHospital) {
        // addHospital is also opened by openCart, which sends no extras. Only this method supplies
        // searchHospital.
        String cacheRoute = RouterHelper.readRouterCache("addHospital");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "addHospital");
            // The putExtra overload is chosen at compile time from the declared type
            // SearchHospital. The receiver must read it back with the matching getter under the
            // searchHospital key.
            intent.putExtra("searchHospital", searchHospital);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--帮助与反馈
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openSearch(Context context) {
        // Opens user/helpAndFeedback with no extras. The detail page of the same section,
        // user/help/detail, is opened by openVideoForFragment with an id.
        String cacheRoute = RouterHelper.readRouterCache("user/helpAndFeedback");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "user/helpAndFeedback");
        }
    }
    /**
     * 跳转--病例-传染病搜索
     *
     * @param context                当前页面Fragment
     * @param caseInfectSickDisease 已选传染病
     * @param requestCode           请求码
     */
    @Override
    public void openPageForFragment(Fragment context, String caseInfectSickDisease, int requestCode) {
        // The argument is a Fragment. requireContext throws IllegalStateException when the
        // fragment is not attached, so both branches need an attached fragment, even the cache
        // branch, which uses only the context.
        String cacheRoute = RouterHelper.readRouterCache("case/infectSickDiseaseSearch");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context.requireContext(), cacheRoute);

        } else {
            // resolve is given the fragment's host context, but the launch below goes through the
            // Fragment itself.
            Intent intent = RouterHelper.resolve(context.requireContext(), "case/infectSickDiseaseSearch");
            intent.putExtra("caseInfectSickDisease", caseInfectSickDisease);
            // Starting from the Fragment routes the result to this fragment's onActivityResult
            // with requestCode, rather than only to the host Activity.
            context.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--个人中心-设置
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openSetting(Context context) {
        // The path segment is peopleCenter, unlike the personalCenter prefix of the other profile
        // pages. The literal is used as written in both branches.
        String cacheRoute = RouterHelper.readRouterCache("peopleCenter/setting");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "peopleCenter/setting");
        }
    }
    /**
     * 跳转--视频详情
     *
     * @param context    当前页面上下文
     * @param videoId    视频id
     * @param centerId   centerId
     * @param sourceId   sourceId
     */
    @Override
    public void openShare(Context context, String videoId, String centerId, String sourceId) {
        // One of five methods on video/detail, together with openArticle, openDisease, openSurvey
        // and openPost. Each sends videoId plus a different set of other keys; this one adds
        // centerId and sourceId.
        String cacheRoute = RouterHelper.readRouterCache("video/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/detail");
            intent.putExtra("videoId", videoId);
            intent.putExtra("centerId", centerId);
            intent.putExtra("sourceId", sourceId);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--互联网医院-结果
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openInternetHospitalResult(Context context) {
        // Opens the internet-hospital result page with no extras.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/result");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "internetHospital/result");
        }
    }
    /**
     * 跳转--学术会议详情
     *
     * @param context           当前页面上下文
     * @param meetingId         会议ID
     * @param liveId            直播ID
     */
    @Override
    public void openCourse(Context context, String meetingId, String liveId) {
        // mine/academicMeeting/detail is also opened by openConsult, which adds lastPage. Here
        // liveId comes straight from the parameter of the same name.
        String cacheRoute = RouterHelper.readRouterCache("mine/academicMeeting/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "mine/academicMeeting/detail");
            intent.putExtra("meetingId", meetingId);
            intent.putExtra("liveId", liveId);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--首页栏目
     *
     * @param context     当前页面Activity
     * @param tabPosition 选中的tab位置
     * @param requestCode       请求码
     */
    @Override
    public void openTabForResult(Activity context, int tabPosition, int requestCode) {
        // The parameter is an Activity. It is passed as a Context to the cache handler and
        // resolve, and used as an Activity for startActivityForResult.
        String cacheRoute = RouterHelper.readRouterCache("main/columns");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "main/columns");
            // tabPosition is sent as an int extra without any range check. A negative or too-large
            // value reaches the columns page as given.
            intent.putExtra("tabPosition", tabPosition);
            context.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--消息设置
     *
     * @param context 当前页面上下文
     * @param targetId  会话目标id
     */
    @Override
    public void openAudio(Context context, String targetId) {
        // Opens im/message/setting with only targetId. The chat page itself, im/chat, is opened by
        // openFormPage with four extras.
        String cacheRoute = RouterHelper.readRouterCache("im/message/setting");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "im/message/setting");
            intent.putExtra("targetId", targetId);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--帮助详情
     *
     * @param context     当前页面Fragment
     * @param id           问题帮助id
     * @param requestCode 请求码
     */
    @Override
    public void openVideoForFragment(Fragment context, String id, int requestCode) {
        // Fragment variant: requireContext must succeed on both branches, and the result returns
        // to this fragment with requestCode.
        String cacheRoute = RouterHelper.readRouterCache("user/help/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context.requireContext(), cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context.requireContext(), "user/help/detail");
            // The help item id goes under the short key id, a key that openPublish and
            // startClinicalCaseWrite also use on other paths.
            intent.putExtra("id", id);
            context.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--直播列表
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openOrder(Context context) {
        // Plain open of the live list. Single live pages use video/live/detail in openBrowser and
        // openRoom.
        String cacheRoute = RouterHelper.readRouterCache("video/live/newList");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "video/live/newList");
        }
    }
    /**
     * 跳转--选择职位
     *
     * @param mActivity  页面Activity
     * @param jobClass  职位类别
     */
    @Override
    public void openPreviewFile(Activity mActivity, String jobClass) {
        // jobClass is used only on the fallback branch. A cached chooseJob address opens without
        // it.
        String cacheRoute = RouterHelper.readRouterCache("chooseJob");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(mActivity, "chooseJob");
            intent.putExtra("jobClass", jobClass);
            // The request code is fixed at 20 and not taken from the caller. The Activity's
            // onActivityResult must match on 20 to read this page's result.
            mActivity.startActivityForResult(intent, 20);
        }
    }
    /**
     * 跳转--网络医院
     *
     * @param context     当前页面上下文
     * @param serviceBean 服务实体类对象
     */
    @Override
    public void openPatientService(Context context, PatientServiceBean serviceBean) {
        // Shares network/hospital with openTab. This method sends a serviceBean extra and openTab
        // sends an int type, so the page may see either key, never both from one call.
        String cacheRoute = RouterHelper.readRouterCache("network/hospital");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "network/hospital");
            intent.putExtra("serviceBean", serviceBean);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--就诊人列表
     *
     * @param mActivity    当前页面Activity
     * @param selectPatient  是否选择就诊人
     * @param selectPatientId 已选择就诊人id
     * @param requestCode     请求码
     */
    @Override
    public void openChat(Activity mActivity, boolean selectPatient, String selectPatientId, int requestCode) {
        String cacheRoute = RouterHelper.readRouterCache("user/patient/list");
        // Any cached address wins here, so a requestCode result for patient selection is not wired
        // up by this method on that branch.
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(mActivity, "user/patient/list");
            // selectPatient is stored as a boolean extra and selectPatientId as a String. A null
            // id is stored as null, which the reader cannot tell apart from a missing key.
            intent.putExtra("selectPatient", selectPatient);
            intent.putExtra("selectPatientId", selectPatientId);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--网络医院
     *
     * @param context 当前页面上下文
     * @param type    类型
     */
    @Override
    public void openTab(Context context, int type) {
        // Same network/hospital path as openPatientService. Only the int type extra is attached
        // here.
        String cacheRoute = RouterHelper.readRouterCache("network/hospital");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "network/hospital");
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--直播详情
     *
     * @param context 当前页面上下文
     * @param liveId  直播id
     */
    @Override
    public void openBrowser(Context context, String liveId) {
        // Shares video/live/detail with openRoom. This method sends only liveId, while openRoom
        // adds lastPage.
        String cacheRoute = RouterHelper.readRouterCache("video/live/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/live/detail");
            intent.putExtra("liveId", liveId);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--实名认证结果
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openBack(Context context) {
        // Opens the real-name result page with no extras.
        String cacheRoute = RouterHelper.readRouterCache("certify/realNameResult");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "certify/realNameResult");
        }
    }
    /**
     * 跳转--健康档案-搜索医院
     *
     * @param context        当前页面Fragment
     * @param searchHospital 搜索医院实体类
     * @param type         类型
     * @param requestCode    请求码
     */
    @Override
    public void openHospitalForFragment(Fragment context, SearchHospital searchHospital, String type, int requestCode) {
        // Fragment launch for result. Both the SearchHospital object and a String type go along,
        // and the result returns to this fragment.
        String cacheRoute = RouterHelper.readRouterCache("healthyRecord/searchHospital");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context.requireContext(), cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context.requireContext(), "healthyRecord/searchHospital");
            // Same searchHospital key that openHospitalDetail uses on the addHospital path. The
            // two pages read it independently.
            intent.putExtra("searchHospital", searchHospital);
            intent.putExtra("type", type);
            context.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--个人中心-头像
     *
     * @param context 当前页面上下文
     * @param userId  用户id
     */
    @Override
    public void openScheme(Context context, String userId) {
        // userId is attached only when no cached personalCenter/avatar address exists.
        String cacheRoute = RouterHelper.readRouterCache("personalCenter/avatar");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "personalCenter/avatar");
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--消息中心
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openFeedback(Context context) {
        // Opens the message center with no extras.
        String cacheRoute = RouterHelper.readRouterCache("message/center");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "message/center");
        }
    }
    /**
     * 跳转--专家列表
     *
     * @param mActivity    当前页面Activity
     * @param requestCode 请求码
     */
    @Override
    public void openTabActivity(Activity mActivity, int requestCode) {
        // Opens the expert list for a result with the caller's requestCode, but only on the
        // fallback branch.
        String cacheRoute = RouterHelper.readRouterCache("doctor/expert/list");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            // No extras are added. The Intent from resolve is started as built, with the caller's
            // request code.
            mActivity.startActivityForResult(RouterHelper.resolve(mActivity, "doctor/expert/list"), requestCode);
        }
    }
    /**
     * 跳转--视频详情
     *
     * @param context   当前页面上下文
     * @param videoId 视频id
     * @param videoType    视频类型
     */
    @Override
    public void openArticle(Context context, String videoId, String videoType) {
        // video/detail again. This variant sends videoId and videoType, and no centerId or
        // lastPage.
        String cacheRoute = RouterHelper.readRouterCache("video/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/detail");
            intent.putExtra("videoId", videoId);
            intent.putExtra("videoType", videoType);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--聊天
     *
     * @param context       当前页面上下文
     * @param targetId     目标id
     * @param chatGroupId  群聊id
     * @param targetType  目标类型
     * @param targetTitle 标题
     */
    @Override
    public void openFormPage(Context context, String targetId, String chatGroupId, String targetType, String targetTitle) {
        // Opens the chat page. All four identifiers are used only on the fallback branch.
        String cacheRoute = RouterHelper.readRouterCache("im/chat");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "im/chat");
            // Each of the four values keeps its parameter name as key. A null chatGroupId is
            // stored as a null String extra.
            intent.putExtra("targetId", targetId);
            intent.putExtra("chatGroupId", chatGroupId);
            intent.putExtra("targetType", targetType);
            intent.putExtra("targetTitle", targetTitle);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--病例-添加用药
     * @param mActivity              页面Activity
     * @param isHistory             是否新增
     * @param isShowEffect          是否显示效果
     * @param infoBean              阶段信息
     * @param index                 位置
     */
    @Override
    public void openStagesPage(Activity mActivity, boolean isHistory, boolean isShowEffect, StagesV2Bean infoBean, int index) {
        // isHistory, isShowEffect, infoBean and index are used only on the fallback branch.
        String cacheRoute = RouterHelper.readRouterCache("case/createCase/addMedicinalV2");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(mActivity, "case/createCase/addMedicinalV2");
            // The isHistory argument is stored under the key isAdd, and index under position. The
            // target page sees these key names, not the parameter names.
            intent.putExtra("isAdd", isHistory);
            intent.putExtra("isShowEffect", isShowEffect);
            intent.putExtra("stagesV2Bean", infoBean);
            intent.putExtra("position", index);
            // The request code is fixed at 128. The caller's onActivityResult must check 128 to
            // pick up the edited stage.
            mActivity.startActivityForResult(intent, 128);
        }
    }
    /**
     * 跳转--个人中心-编辑名称
     *
     * @param mActivity  页面Activity
     * @param changeType 修改类型
     * @param requestCode 请求码
     */
    @Override
    public void openPageResult(Activity mActivity, String changeType, int requestCode) {
        // changeType is forwarded under its own name, and the result returns with the caller's
        // requestCode.
        String cacheRoute = RouterHelper.readRouterCache("personalCenter/nameEdit");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(mActivity, "personalCenter/nameEdit");
            intent.putExtra("changeType", changeType);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--添加医院
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openCart(Context context) {
        // Opens addHospital bare. The page gets no searchHospital extra from this call, unlike
        // openHospitalDetail on the same path.
        String cacheRoute = RouterHelper.readRouterCache("addHospital");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "addHospital");
        }
    }
    /**
     * 跳转-扫一扫
     *
     * @param mActivity          当前页面的Activity
     * @param returnScannerResult  是否返回扫描结果
     * @param laserLineModel      扫描线模式
     * @param requestCode          请求码
     */
    @Override
    public void openSelectResult(Activity mActivity, boolean returnScannerResult, int laserLineModel, int requestCode) {
        // The zxingScan path is shared with openTabWithFlag. This variant starts for a result, so
        // a scan result can come back with requestCode.
        String cacheRoute = RouterHelper.readRouterCache("zxingScan");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(mActivity, "zxingScan");
            intent.putExtra("return_scanner_result", returnScannerResult);//是否返回扫描的结果
            // laserLineModel is stored as an int under laser_line_mode. The snake_case keys on
            // this path differ from the camelCase keys used elsewhere.
            intent.putExtra("laser_line_mode", laserLineModel);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--GPT
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openCoupon(Context context) {
        // The bare gpt path opens with no extras, while openPatientRecord uses gpt/conversation
        // with six.
        String cacheRoute = RouterHelper.readRouterCache("gpt");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "gpt");
        }
    }
    /**
     * 跳转--视频专辑封面详情
     *
     * @param context   当前页面上下文
     * @param albumCode 视频集合Code
     */
    @Override
    public void openTag(Context context, String albumCode) {
        // Same cover page as openWebPageWithTitle but without lastPage. The page receives only
        // albumCode from this call.
        String cacheRoute = RouterHelper.readRouterCache("video/detailCover");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/detailCover");
            intent.putExtra("albumCode", albumCode);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转--科室列表
     *
     * @param mActivity 当前页面的Activity
     */
    @Override
    public void openMyAccount(Activity mActivity) {
        // The department list is looked up in the cache first, like the other methods. A cached
        // address replaces the result-based launch entirely.
        String cacheRoute = RouterHelper.readRouterCache("departmentList");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            // openForResult gets the Activity and the fixed request code 18. The department choice
            // therefore returns to this Activity's onActivityResult with 18, and the caller cannot
            // pick another code.
            RouterHelper.openForResult(mActivity, "departmentList", 18);
        }
    }

    /**
     * 跳转--视频详情
     *
     * @param context      当前页面上下文
     * @param searchType 视频id
     */
    @Override
    public void openDisease(Context context, String searchType) {
        // video/detail with a single extra.
        String cacheRoute = RouterHelper.readRouterCache("video/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/detail");
            // The searchType argument is stored under the videoId key, so the detail page treats
            // whatever string is passed as a video id.
            intent.putExtra("videoId", searchType);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转--医生认证
     *
     * @param context             当前页面Fragment
     * @param onlyDoctorCertify  是否只做医生认证
     * @param fromHome            是否来自首页
     * @param requestCode                 请求码
     */
    @Override
    public void openFragmentTab(Fragment context, boolean onlyDoctorCertify, boolean fromHome, int requestCode) {
        // Fragment launch of certify/doctor. openRegister opens the same path without extras.
        String cacheRoute = RouterHelper.readRouterCache("certify/doctor");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context.requireContext(), cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context.requireContext(), "certify/doctor");
            // The first key is the uppercase literal ARGUMENT_IS_ONLY_DOCTOR_CERTIFY, and the
            // second is camelCase fromHome. The reader must use both spellings exactly.
            intent.putExtra("ARGUMENT_IS_ONLY_DOCTOR_CERTIFY", onlyDoctorCertify);
            intent.putExtra("fromHome", fromHome);
            context.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--全局搜索
     *
     * @param context  当前页面上下文
     * @param type    搜索类型
     */
    @Override
    public void openDoctor(Context context, String type) {
        // Opens global search. The type argument is renamed on the way in.
        String cacheRoute = RouterHelper.readRouterCache("search/global");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "search/global");
            // type is stored under searchType, so a reader that looks up type on this path gets
            // null.
            intent.putExtra("searchType", type);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--基本信息
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openSchedule(Context context) {
        // Opens basicInfo with no extras.
        String cacheRoute = RouterHelper.readRouterCache("basicInfo");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "basicInfo");
        }
    }
    /**
     * 跳转--病例详情
     *
     * @param context       当前页面上下文
     * @param caseCode     病例id
     * @param caseCrowdId  类型
     */
    @Override
    public void openGroup(Context context, String caseCode, String caseCrowdId) {
        // Opens case detail. The two arguments are renamed when stored.
        String cacheRoute = RouterHelper.readRouterCache("case/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "case/detail");
            // caseCode goes under caseId and caseCrowdId under type. For example, openGroup(ctx,
            // "C1", "2") yields caseId="C1" and type="2".
            intent.putExtra("caseId", caseCode);
            intent.putExtra("type", caseCrowdId);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--个人中心-问题与反馈
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openWallet(Context context) {
        // Opens the question-and-feedback page with no extras. Writing a question is
        // personalCenter/writeQuestion in openVip.
        String cacheRoute = RouterHelper.readRouterCache("personalCenter/questionAndFeedback");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "personalCenter/questionAndFeedback");
        }
    }
    /**
     * 跳转--个人中心-搜索问题
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openNotice(Context context) {
        // Opens personalCenter/searchQuestion with no extras.
        String cacheRoute = RouterHelper.readRouterCache("personalCenter/searchQuestion");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "personalCenter/searchQuestion");
        }
    }
    /**
     * 跳转-认证-上传认证照片
     *
     * @param context            当前页面上下文
     */
    @Override
    public void openMainTab(Context context) {
        // Opens the certification photo upload page with no extras.
        String cacheRoute = RouterHelper.readRouterCache("certify/applyCertifyPhoto");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "certify/applyCertifyPhoto");
        }
    }
    /**
     * 跳转--互联网医院-服务金额
     * @param mActivity                  页面Activity
     * @param maxCount                   服务类型
     * @param choosedPhotos              服务名称
     * @param certificationType          当前值
     * @param serviceType                建议价格
     * @param requestCode                请求码
     */
    @Override
    public void openGallery(Activity mActivity, int maxCount, String choosedPhotos, String certificationType, String serviceType, int requestCode) {
        // All four value arguments and requestCode apply only on the fallback branch.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/server/amount");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(mActivity, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(mActivity, "internetHospital/server/amount");
            // Parameters map to keys by position, not by name: maxCount goes to serverType (int),
            // choosedPhotos to serverName, certificationType to value, serviceType to
            // priceSuggest. For example, openGallery(a, 2, "X", "100", "120", rc) sends
            // serverType=2, serverName="X", value="100", priceSuggest="120".
            intent.putExtra("serverType", maxCount);
            intent.putExtra("serverName", choosedPhotos);
            intent.putExtra("value", certificationType);
            intent.putExtra("priceSuggest", serviceType);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--文档详情
     *
     * @param context           当前页面上下文
     * @param immersionVideoId 文档url
     * @param certificationType 文档名称
     */
    @Override
    public void openRecord(Context context, String immersionVideoId, String certificationType) {
        // Opens document detail. The two string arguments are stored under new keys.
        String cacheRoute = RouterHelper.readRouterCache("doc/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "doc/detail");
            // immersionVideoId is stored as url and certificationType as name. The doc/detail page
            // reads only url and name.
            intent.putExtra("url", immersionVideoId);
            intent.putExtra("name", certificationType);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--资讯
     *
     * @param context 当前页面上下文
     * @param cateId  编码
     * @param type    标题
     */
    @Override
    public void openQuestion(Context context, String cateId, String type) {
        // Opens the information page with two renamed extras.
        String cacheRoute = RouterHelper.readRouterCache("first/information");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "first/information");
            // cateId is stored as code and type as title. For example, openQuestion(ctx, "7",
            // "News") sends code="7" and title="News".
            intent.putExtra("code", cateId);
            intent.putExtra("title", type);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--聊天搜索
     *
     * @param context 当前页面上下文
     * @param type    类型
     */
    @Override
    public void openNotification(Context context, String type) {
        // search/chat is shared with openTopic. This method sends only type, while openTopic also
        // sends groupShareData and contentType.
        String cacheRoute = RouterHelper.readRouterCache("search/chat");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "search/chat");
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--个人中心-提问
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openVip(Context context) {
        // Opens personalCenter/writeQuestion with no extras.
        String cacheRoute = RouterHelper.readRouterCache("personalCenter/writeQuestion");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "personalCenter/writeQuestion");
        }
    }
    /**
     * 跳转--个人中心-全部问题
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openRank(Context context) {
        // Opens personalCenter/allQuestion with no extras.
        String cacheRoute = RouterHelper.readRouterCache("personalCenter/allQuestion");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "personalCenter/allQuestion");
        }
    }
    /**
     * 跳转--视频详情
     *
     * @param context           当前页面上下文
     * @param actId            视频id
     * @param actDesc          任务code
     * @param actDescEndDate 来源页面
     */
    @Override
    public void openSurvey(Context context, String actId, String actDesc, String actDescEndDate) {
        // The fifth video/detail caller. Its three arguments are stored under different keys.
        String cacheRoute = RouterHelper.readRouterCache("video/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/detail");
            // actId is stored as videoId, actDesc as taskCode and actDescEndDate as lastPage.
            // taskCode is sent only by this method on this path.
            intent.putExtra("videoId", actId);
            intent.putExtra("taskCode", actDesc);
            intent.putExtra("lastPage", actDescEndDate);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--互联网医院-申请
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openAbout(Context context) {
        // Opens the internet-hospital application page with no extras.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/apply");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "internetHospital/apply");
        }
    }
    /**
     * 跳转--互联网医院-已选服务
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openCertifyCenter(Context context) {
        // Opens the selected-services page with no extras.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/serviceSelected");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "internetHospital/serviceSelected");
        }
    }
    /**
     * 跳转--直播详情
     *
     * @param context   当前页面上下文
     * @param liveId   直播id
     * @param lastPage 来源页面
     */
    @Override
    public void openRoom(Context context, String liveId, String lastPage) {
        // Same path as openBrowser, with an extra lastPage.
        String cacheRoute = RouterHelper.readRouterCache("video/live/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/live/detail");
            intent.putExtra("liveId", liveId);
            intent.putExtra("lastPage", lastPage);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--互联网医院-表单
     *
     * @param context           当前页面上下文
     * @param personnelType    人员类型
     * @param serverMapLD   服务列表
     */
    @Override
    public void openWithParams(Context context, String personnelType, HashMap<Integer, Boolean> serverMapLD) {
        // internetHospital/form is also opened by openHelp without extras. Only this method
        // supplies personnelType and the server map.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/form");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "internetHospital/form");
            intent.putExtra("personnelType", personnelType);
            // HashMap is Serializable, so putExtra(String, Serializable) stores it under
            // serverList. A reader gets it back with getSerializableExtra and a cast to
            // HashMap<Integer, Boolean>, whose generic types are not checked at runtime.
            intent.putExtra("serverList", serverMapLD);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--健康档案-职业
     *
     * @param context     当前页面Fragment
     * @param searchWork 搜索结果实体类
     * @param requestCode     请求码
     */
    @Override
    public void openWorkForFragment(Fragment context, SearchWork searchWork, int requestCode) {
        // Fragment launch for a result. requireContext must succeed on both branches.
        String cacheRoute = RouterHelper.readRouterCache("healthyRecord/work");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context.requireContext(), cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context.requireContext(), "healthyRecord/work");
            // The SearchWork object goes under searchWork. Its putExtra overload is fixed at
            // compile time by the declared type.
            intent.putExtra("searchWork", searchWork);
            context.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--学术会议详情
     *
     * @param context           当前页面上下文
     * @param meetingId         会议id
     * @param actDescEndDate 直播id
     * @param liveId            来源页面
     */
    @Override
    public void openConsult(Context context, String meetingId, String actDescEndDate, String liveId) {
        // Second caller of mine/academicMeeting/detail. Its arguments shift one key along.
        String cacheRoute = RouterHelper.readRouterCache("mine/academicMeeting/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "mine/academicMeeting/detail");
            // The third parameter, actDescEndDate, is stored as liveId, and the fourth, liveId, is
            // stored as lastPage. For example, openConsult(ctx, "m1", "L9", "home") sends
            // meetingId="m1", liveId="L9", lastPage="home".
            intent.putExtra("meetingId", meetingId);
            intent.putExtra("liveId", actDescEndDate);
            intent.putExtra("lastPage", liveId);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--互联网医院-表单
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openHelp(Context context) {
        // Bare open of internetHospital/form. The page gets neither personnelType nor serverList
        // from this call.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/form");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "internetHospital/form");
        }
    }
    /**
     * 跳转-扫一扫
     *
     * @param context              当前页面的上下文
     * @param returnScannerResult  是否返回扫描结果
     * @param laserLineModel      扫描线模式
     */
    @Override
    public void openTabWithFlag(Context context, boolean returnScannerResult, int laserLineModel) {
        // Same zxingScan path as openSelectResult, but launched with startActivity. No
        // onActivityResult reaches the caller from this call even when returnScannerResult is
        // true.
        String cacheRoute = RouterHelper.readRouterCache("zxingScan");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "zxingScan");
            intent.putExtra("return_scanner_result", returnScannerResult);//是否返回扫描的结果
            intent.putExtra("laser_line_mode", laserLineModel);
            // A plain Context start, so no request code is involved here.
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--聊天搜索（分享）
     *
     * @param context              当前页面上下文
     * @param router                类型
     * @param shareData             分享数据
     * @param shareContentType      分享内容类型
     */
    @Override
    public void openTopic(Context context, String router, String shareData, String shareContentType) {
        // Shares search/chat with openNotification. The router argument is stored as type.
        String cacheRoute = RouterHelper.readRouterCache("search/chat");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "search/chat");
            // router goes under type, shareData under groupShareData, and shareContentType under
            // contentType.
            intent.putExtra("type", router);
            intent.putExtra("groupShareData", shareData);
            intent.putExtra("contentType", shareContentType);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--病例-标签选择
     * @param context              当前页面Fragment
     * @param gender                性别
     * @param age                   年龄
     * @param ageUnit               年龄单位
     * @param selectedCaseTagList   已选标签
     * @param requestCode                   请求码
     * @param importantDiseaseName  疾病名称
     */
    @Override
    public void openCaseTagPicker(Fragment context, String gender, int age, String ageUnit, List<CaseTag> selectedCaseTagList, int requestCode, List<String> importantDiseaseName) {
        // Fragment launch for a result. All six values apply only on the fallback branch.
        String cacheRoute = RouterHelper.readRouterCache("case/selectTag");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context.requireContext(), cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context.requireContext(), "case/selectTag");
            intent.putExtra("gender", gender);
            // age is an int and ageUnit a separate String. No conversion between units happens
            // here, so age 3 with a unit string reaches the page as those two raw values.
            intent.putExtra("age", age);
            intent.putExtra("ageUnit", ageUnit);
            // The raw ArrayList cast needs selectedCaseTagList to be a java.util.ArrayList at
            // runtime; other List types throw ClassCastException here. The elements are written as
            // Parcelables under tagList.
            intent.putParcelableArrayListExtra("tagList", (ArrayList) selectedCaseTagList);
            // Same ArrayList requirement for importantDiseaseName, stored under diseaseName. A
            // null list is stored as null.
            intent.putStringArrayListExtra("diseaseName", (ArrayList<String>) importantDiseaseName);
            context.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--选择鉴别信息
     *
     * @param ctx            当前页面Activity
     * @param diseaseName    疾病
     * @param diseaseCode    类型
     * @param shortName      疑问
     * @param role           病例id
     * @param id             id
     * @param count          数量
     * @param requestCode    请求码
     */
    @Override
    public void openPublish(Activity ctx, String diseaseName, String diseaseCode, String shortName, String role, int id, int count, int requestCode) {
        // Opens chooseDifferent/info for a result. The four string arguments are renamed when
        // stored.
        String cacheRoute = RouterHelper.readRouterCache("chooseDifferent/info");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(ctx, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(ctx, "chooseDifferent/info");
            // diseaseName goes to disease, diseaseCode to type, shortName to doubt and role to
            // caseId. id and count are stored as int extras.
            intent.putExtra("disease", diseaseName);
            intent.putExtra("type", diseaseCode);
            intent.putExtra("doubt", shortName);
            intent.putExtra("caseId", role);
            intent.putExtra("id", id);
            intent.putExtra("count", count);
            ctx.startActivityForResult(intent, requestCode);
        }
    }
    /**
     * 跳转--医生认证
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openRegister(Context context) {
        // Same certify/doctor path as openFragmentTab, but with no extras. On the target,
        // getBooleanExtra for both flag keys returns its default.
        String cacheRoute = RouterHelper.readRouterCache("certify/doctor");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "certify/doctor");
        }
    }
    /**
     * 跳转--视频详情
     *
     * @param context   当前页面上下文
     * @param videoId 视频id
     * @param centerId   centerId
     * @param lastPage   来源页面
     */
    @Override
    public void openPost(Context context, String videoId, String centerId, String lastPage) {
        // video/detail with videoId, centerId and lastPage. It matches openShare except that the
        // third extra is lastPage rather than sourceId.
        String cacheRoute = RouterHelper.readRouterCache("video/detail");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "video/detail");
            intent.putExtra("videoId", videoId);
            intent.putExtra("centerId", centerId);
            intent.putExtra("lastPage", lastPage);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--病例-解决成功
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openSplash(Context context) {
        // Opens case/solveSuccess with no extras.
        String cacheRoute = RouterHelper.readRouterCache("case/solveSuccess");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "case/solveSuccess");
        }
    }
    /**
     * 跳转--写反馈
     *
     * @param context   当前页面上下文
     */
    @Override
    public void openGuide(Context context) {
        // Opens writeFeedback with no extras.
        String cacheRoute = RouterHelper.readRouterCache("writeFeedback");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "writeFeedback");
        }
    }
    /**
     * 跳转--中医辅助诊断
     *
     * @param context 当前页面上下文
     * @param guide   中医辅助诊断结果
     */
    @Override
    public void showChineseGuide(Context context, com.common.base.model.medbrain.MedChineseBrainGuideModel guide) {
        // No cache lookup here. The path is resolved to an Intent on every call, so this method
        // never consults a cached address for medBrainAssistDiagnoseChinese.
        Intent intent = RouterHelper.resolve(context, "medBrainAssistDiagnoseChinese");
        intent.putExtra("medChineseBrainGuideModel", guide);
        context.startActivity(intent);
    }
    /**
     * 跳转--全局支付
     *
     * @param context   当前页面上下文
     * @param type    账单类型
     * @param amount 前端账单编号
     * @param pageName 支付成功后跳转的路由
     */
    @Override
    public void openLive(Context context, String type, String amount, String pageName) {
        // Opens the payment page. The three arguments are renamed when stored.
        String cacheRoute = RouterHelper.readRouterCache("global/payment");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "global/payment");
            // type goes to billType, amount to frontBillCode, and pageName to paidSuccessRouter.
            intent.putExtra("billType", type);
            intent.putExtra("frontBillCode", amount);
            intent.putExtra("paidSuccessRouter", pageName);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--互联网医院-主页
     *
     * @param context 当前页面上下文
     */
    @Override
    public void openInternetHospitalHome(Context context) {
        // Opens the internet-hospital homepage with no extras.
        String cacheRoute = RouterHelper.readRouterCache("internetHospital/homepage");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            RouterHelper.open(context, "internetHospital/homepage");
        }
    }
    /**
     * 跳转--人工问询（撰写病例第二步）
     *
     * @param context         当前页面上下文
     * @param healthInquiryId 健康问询ID
     * @param fileName        病例草稿名，页面从该草稿读取病例
     * @param fromMedBrain    来自MedBrain辅助诊断；页面不读取，不传
     */
    @Override
    public void toArtificialConsult(Context context, String healthInquiryId, String fileName, boolean fromMedBrain) {
        // The wm_clinical_second path is distinct from wm_clinical/preview used by
        // startClinicalCaseWrite.
        String cacheRoute = RouterHelper.readRouterCache("case/inquire/wm_clinical_second");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "case/inquire/wm_clinical_second");
            // Only healthInquiryId and fileName are attached. startClinicalCaseWrite sends these
            // same two keys, plus spm and id, to its own path.
            intent.putExtra("healthInquiryId", healthInquiryId);
            intent.putExtra("fileName", fileName);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--中医病例撰写
     *
     * @param context         当前页面上下文
     * @param spm             埋点来源
     * @param healthInquiryId 健康问询ID
     * @param fileName        病例草稿名；撰写页按当前用户的草稿名读取，与之相同
     * @param diseaseCode     疾病编码
     */
    @Override
    public void toWriteCase(Context context, String spm, String healthInquiryId, String fileName, String diseaseCode) {
        // tmc_clinical is a different path from the wm_clinical paths of the neighbouring
        // case-writing methods. A cached address for it takes priority over the spm-only Intent
        // below.
        String cacheRoute = RouterHelper.readRouterCache("case/inquire/tmc_clinical");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            // The TCM form reads spm only; it finds the draft under the signed-in user's own key.
            Intent intent = RouterHelper.resolve(context, "case/inquire/tmc_clinical");
            intent.putExtra("spm", spm);
            context.startActivity(intent);
        }
    }
    /**
     * 跳转--西医病例预览（人工问询后的下一步），预览页从同一草稿读取病例并提交
     *
     * @param context         当前页面上下文
     * @param spm             保存的科室类型
     * @param healthInquiryId 健康问询ID，没有时传""
     * @param fileName        病例草稿名
     * @param caseId          病历id
     */
    @Override
    public void startClinicalCaseWrite(Context context, String spm, String healthInquiryId, String fileName, String caseId) {
        // Opens the case preview. Its four values apply only on the fallback branch.
        String cacheRoute = RouterHelper.readRouterCache("case/inquire/wm_clinical/preview");
        if (!TextUtils.isEmpty(cacheRoute)) {
            DeepLinkUtil.handleDeepLink(context, cacheRoute);

        } else {
            Intent intent = RouterHelper.resolve(context, "case/inquire/wm_clinical/preview");
            intent.putExtra("spm", spm);
            // A "" passed when no inquiry exists is stored as an empty string, which
            // getStringExtra returns as "", not null.
            intent.putExtra("healthInquiryId", healthInquiryId);
            intent.putExtra("fileName", fileName);
            // caseId is stored under the short key id, not caseId. This differs from openGroup and
            // openPublish, which use caseId on their paths.
            intent.putExtra("id", caseId);
            context.startActivity(intent);
        }
    }
}
