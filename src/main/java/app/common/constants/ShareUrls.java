/*
 * Holds the app's web page addresses as strings grouped into nested interfaces by feature. Most
 * are a path appended to BASE_URL; those with %s are templates for String.format, filled in
 * placeholder order. Many groups only alias another group's constant, so editing the source string
 * changes every alias with it. BASE_URL comes from a method call, not a literal, so the host-based
 * strings are not compile-time constants. Each nested interface computes its values when it is
 * first read, and that read loads ShareUrls and its host first.
 */
package app.common.constants;

import com.common.base.base.util.DeepLinkUtil;
import com.common.base.rest.BaseUrlManager;

/**
 * Addresses of the app's web pages, opened in the web page or shared. Formats take their values in
 * the order callers pass them. As in UrlConstants, the host is read once, when this interface is
 * first used.
 */
public interface ShareUrls {
    /**
     * Paths below are appended straight after this host with no separator added, so the host has
     * to end with its own slash for the addresses to be well formed.
     */
    String BASE_URL = BaseUrlManager.getUrlStrategy().getHost();

    /**
     * Web alone does not use BASE_URL: URL_FORMAT puts a page address into the app's own scheme so
     * it opens in the in-app web view, e.g. String.format(URL_FORMAT, pageUrl).
     */
    interface Web {
        // 在 App 的网页中打开 url
        String URL_FORMAT = DeepLinkUtil.APP_SCHEME + "/webview?url=%s";
    }

    interface WebPages {
        String MED_BRAIN = BASE_URL + "med-brain";
    }

    interface Urls {
        String ABOUT_US_URL = BASE_URL + "about";
        String COLLECT_PERSONAL_URL = BASE_URL + "privacy/personal-info";
        String THIRD_PARTY_URL = BASE_URL + "privacy/third-party";
    }

    interface WebUrls {
        String CANCEL_ACCOUNT_URL = BASE_URL + "user/cancel-account";
        String QUESTION_DETAIL_URL = BASE_URL + "help/question/%s";
    }

    interface PeopleCenter {
        /**
         * Same string as WebUrls.QUESTION_DETAIL_URL, so it takes the same single value.
         */
        String QUESTION_DETAIL = WebUrls.QUESTION_DETAIL_URL;
        String UPDATE_PERSONAL_INFO = BASE_URL + "user/info/edit/%s";
    }

    interface MineUrls {
        // 医生主页
        String MY_PAGE_FORMAT = BASE_URL + "doctor/home/%s";
    }

    interface qrCode {
        /**
         * Formatting qrCodeUrlFormat with a value gives exactly the address MY_PAGE_FORMAT gives
         * with that value.
         */
        String qrCodeUrlFormat = MineUrls.MY_PAGE_FORMAT;
    }

    interface InfoUrls {
        String ARTICLE_URL = BASE_URL + "mine/article";
        String CONTACT_URL = BASE_URL + "mine/liaison";
        String MY_CARD_URL = BASE_URL + "mine/cards";
        String PATIENT_URL = BASE_URL + "mine/patient";
        String PUBLISH_URL = BASE_URL + "mine/publish";
        String SAMPLE_URL = BASE_URL + "mine/sample";
        String SCIDOC_URL = BASE_URL + "mine/popular-science";
        String VIDEO_URL = BASE_URL + "mine/video";
    }

    interface Page {
        String CONSUME_POINT = BASE_URL + "mine/points/consume";
        String INTEGRAL = BASE_URL + "mine/points";
        /**
         * MessageUrls is declared further down; the read is allowed because it is another
         * interface, initialised on this read.
         */
        String MESSAGE_CENTER = MessageUrls.MESSAGE_CENTER;
        String MED_BRAIN_TEAM_PAGE = BASE_URL + "med-brain/team/%s";
    }

    interface MessageUrls {
        String MESSAGE_CENTER = BASE_URL + "message/center";
        String ANNOUNCEMENT = BASE_URL + "message/announcement";
    }

    interface CaseUrls {
        String CASE_DETAIL = BASE_URL + "case/detail/%s";
        /**
         * The type query value is fixed here, so only the case value is formatted in.
         */
        String CASE_DETAIL_WITH_TYPE = BASE_URL + "case/detail/%s?type=CASE";
        String CASE_URL = BASE_URL + "mine/case";
        // 按病例类型填写问诊
        String ENQUIRY_CASE = BASE_URL + "case/enquiry?type=%s";
    }

    interface ArticleCase {
        String CASE_DETAIL = CaseUrls.CASE_DETAIL;
        String MY_INQUIRY = BASE_URL + "case/my/inquiry";
    }

    /**
     * Case, caseShare, CaseFormats and CaseShare only repeat CaseUrls.CASE_DETAIL and
     * ArticleCase.MY_INQUIRY under other names.
     */
    interface Case {
        String CASE_SHARE = CaseUrls.CASE_DETAIL;
        String CASE_MY_QUESTION = ArticleCase.MY_INQUIRY;
        String url = CaseUrls.CASE_DETAIL;
    }

    interface caseShare {
        String caseDetailUrl = CaseUrls.CASE_DETAIL;
        String myInquiryUrl = ArticleCase.MY_INQUIRY;
    }

    interface CaseFormats {
        String CASE_DETAIL = CaseUrls.CASE_DETAIL;
    }

    interface CaseShare {
        String caseUrl = CaseUrls.CASE_DETAIL;
    }

    interface SmoUrls {
        String SMO_DETAIL = BASE_URL + "smo/detail/%s";
    }

    interface Article {
        String url = BASE_URL + "article/detail/%s";
    }

    /**
     * ArticleFormats, ArticleShare and ArticleUrls all hold Article.url.
     */
    interface ArticleFormats {
        String ARTICLE_DETAIL = Article.url;
    }

    interface ArticleShare {
        String articleUrl = Article.url;
    }

    interface ArticleUrls {
        String ARTICLE_DETAIL = Article.url;
    }

    interface Academic {
        String ACADEMIC_DETAIL = BASE_URL + "academic/detail/%s";
        String DETAIL = ACADEMIC_DETAIL;
        // 按药品名查学术资料
        String URL_FORMAT = BASE_URL + "academic/search?keyword=%s";
    }

    interface ShareLinks {
        /**
         * Same template as Academic.URL_FORMAT: one value, for the keyword query parameter.
         */
        String shareTemplate = Academic.URL_FORMAT;
    }

    interface Detail {
        String NEWS = BASE_URL + "news/detail/%s";
        String NEWS_DETAIL = NEWS;
        String POPULAR_SCIENCE = BASE_URL + "popular-science/detail/%s";
        String POPULAR_DETAIL = POPULAR_SCIENCE;
    }

    /**
     * NewsFormats, NewsShare and NewsUrls mirror the two templates in Detail.
     */
    interface NewsFormats {
        String NEWS_DETAIL = Detail.NEWS;
        String POPULAR_SCIENCE_DETAIL = Detail.POPULAR_SCIENCE;
    }

    interface NewsShare {
        String newsUrl = Detail.NEWS;
        String popularScienceUrl = Detail.POPULAR_SCIENCE;
    }

    interface NewsUrls {
        String NEWS_DETAIL = Detail.NEWS;
        String POPULAR_SCIENCE_DETAIL = Detail.POPULAR_SCIENCE;
    }

    interface PopularScienceItemHelper {
        // 科普专栏
        String URL_FORMAT = BASE_URL + "popular-science/column/%s";
    }

    interface DiseaseUrls {
        String DISEASE_DETAIL = BASE_URL + "disease/detail/%s";
        String MEDICINAL_DETAIL = BASE_URL + "drug/detail/%s";
    }

    interface MedicalScience {
        String DISEASE_DETAIL = DiseaseUrls.DISEASE_DETAIL;
        String DRUG_DETAIL = DiseaseUrls.MEDICINAL_DETAIL;
    }

    interface DrugUrls {
        /**
         * Despite its name, DOCTOR holds the drug detail template, the same string as
         * MEDICINAL_DETAIL.
         */
        String DOCTOR = DiseaseUrls.MEDICINAL_DETAIL;
    }

    interface Study {
        String NEW_USER_INFO = BASE_URL + "study/user-info/%s";
    }

    interface StudyUrls {
        String DOCTOR = BASE_URL + "study/detail/%s";
    }

    interface HospitalUrls {
        String HOSPITAL_DETAIL = BASE_URL + "hospital/detail/%s";
        String EDUCATION_CENTER_DETAIL = BASE_URL + "education-center/detail/%s";
        String MB_RESEARCH_DETAIL = BASE_URL + "research/detail/%s";
    }

    interface Company {
        String DETAIL = BASE_URL + "company/detail/%s";
    }

    interface MedBrain {
        String CONTENT_DETAIL = BASE_URL + "med-brain/content/%s";
    }

    /**
     * Video and VideoShare read Links, declared later; their values come through Links' own
     * initialisation.
     */
    interface Video {
        String URL = Links.videoLink;
        String VIDEO_CONTENT_DETAIL = Links.contentVideoLink;
        String ALBUM_DETAIL = BASE_URL + "video/album/%s";
    }

    interface VideoShare {
        String videoUrl = Links.videoLink;
    }

    interface Links {
        String videoLink = BASE_URL + "video/detail/%s";
        String contentVideoLink = BASE_URL + "video/content/detail/%s";
        String LIVE_SHARE_FORMAT = BASE_URL + "live/detail/%s";
        // 举报：资源编码、资源类型
        String TIP_OFFS_FORMAT = BASE_URL + "report?resourceId=%s&type=%s";
        /**
         * Two values in order: String.format(TIP_OFFS_FORMAT, a, b) puts a into resourceId and b
         * into type.
         */
        String tipOffsLink = TIP_OFFS_FORMAT;
    }

    interface NewsItemHelper {
        String AMEETING_DETAIL = BASE_URL + "academic-meeting/detail/%s";
        String AMEETING_SHARE = AMEETING_DETAIL;
        String AMEETING_JOIN = BASE_URL + "academic-meeting/join/%s";
        String AMEETING_LIST = BASE_URL + "academic-meeting/list";
        String GENSEE_LIVE = BASE_URL + "academic-meeting/live/%s";
        /**
         * Same report template as Links.TIP_OFFS_FORMAT, taking the same two values.
         */
        String TIP_OFFS = Links.TIP_OFFS_FORMAT;
        String HEALTH_COIN = BASE_URL + "mine/health-coin";
        String HEALTH_HOUSE_ALL = BASE_URL + "mall/";
        String HEALTH_HOUSE_GOODS = BASE_URL + "mall/goods/%s";
        String MESSAGE_CENTER = MessageUrls.MESSAGE_CENTER;
        String ACTIVITY_CENTER = BASE_URL + "activity/center?type=%s";
    }

    interface Paths {
        /**
         * ACCESS_GENSEE and CONVERSATION_DETAIL_WE_CHAT repeat NewsItemHelper's GENSEE_LIVE and
         * AMEETING_DETAIL.
         */
        String ACCESS_GENSEE = NewsItemHelper.GENSEE_LIVE;
        String LIVE_ENDED_URL = BASE_URL + "academic-meeting/ended/%s";
        String CONVERSATION_DETAIL_WE_CHAT = NewsItemHelper.AMEETING_DETAIL;
        String ARTICLE_DETAIL_REPORT = Links.TIP_OFFS_FORMAT;
    }

    interface Chat {
        String CHAT_PAGE = BASE_URL + "im/chat/%s";
        String USER_SETTING = BASE_URL + "im/user/setting/%s";
        // 群编码、群类型
        String GROUP_DETAIL = BASE_URL + "im/group/detail/%s?type=%s";
        /**
         * Same string as GROUP_DETAIL: the first value goes in the path, the second into type.
         */
        String WORKING_GROUP_DETAIL = GROUP_DETAIL;
        String GROUP_LINK = BASE_URL + "im/group/link/%s";
        String GROUP_MEMBERS = BASE_URL + "im/group/members/%s";
        String GROUP_SETTING = BASE_URL + "im/group/setting/%s";
        /**
         * First value goes in the path, the second into targetId.
         */
        String PUBLICITY_LOG = BASE_URL + "im/group/publicity/%s?targetId=%s";
        String ADD = BASE_URL + "im/add";
    }

    interface ImUrls {
        String IM_USER = BASE_URL + "im/user/%s";
    }

    interface Health {
        String HEALTH_EVALUATE = BASE_URL + "health/evaluate/%s";
    }

    interface FamilyDoctor {
        String AUTHORIZE = BASE_URL + "family-doctor/authorize?userId=%s";
        String ASSET = BASE_URL + "family-doctor/asset";
        String ADD_RESIDENT = BASE_URL + "family-doctor/resident/add";
    }

    interface Consult {
        String ONLINE_PRESCRIPTION = BASE_URL + "consultation/prescription/%s";
        /**
         * Four values in this order: chatCode, guidanceId, psychologyId, consultType; passing
         * fewer makes String.format throw MissingFormatArgumentException.
         */
        String TRIAGE_CHAT = BASE_URL + "consultation/triage?chatCode=%s&guidanceId=%s&psychologyId=%s&consultType=%s";
    }

    interface Consultation {
        String RECORD_DETAIL = BASE_URL + "consultation/record/%s";
    }

    interface Inquiry {
        /**
         * Three values in order: r, maxYear, size.
         */
        String RESULT = BASE_URL + "inquiry/result?r=%s&maxYear=%s&size=%s";
    }

    interface InternetHospital {
        String SERVICE_RECORD_DETAIL = BASE_URL + "internet-hospital/service/record/%s";
        String SECOND_OPINION_RECORD_DETAIL = BASE_URL + "internet-hospital/second-opinion/record/%s";
        String SMO_RECORD_DETAIL = BASE_URL + "internet-hospital/smo/record/%s";
        String HEALTH_CONSULT_SHARE = BASE_URL + "internet-hospital/share/health-consultation";
        String HEALTH_CONSULTATION_SHARE = HEALTH_CONSULT_SHARE;
        String SUBSEQUENT_VISIT_SHARE = BASE_URL + "internet-hospital/share/subsequent-visit";
        String SECOND_OPINION_SHARE = BASE_URL + "internet-hospital/share/second-opinion";
        String SMO_SERVICE_SHARE = BASE_URL + "internet-hospital/share/smo";
        // 服务类型、服务级别
        String SERVICE_SHARE = BASE_URL + "internet-hospital/share/service?serviceType=%s&level=%s";
        /**
         * Same two query values as SERVICE_SHARE, service type first, then level.
         */
        String SPECIAL_SERVICE_SHARE = BASE_URL + "internet-hospital/share/special-service?serviceType=%s&level=%s";
        /**
         * Has no placeholder: the orgCode value goes on the end by concatenation, not
         * String.format.
         */
        String GROUP_DETAIL = BASE_URL + "internet-hospital/group/detail?orgCode=";
    }

    interface ServiceRecord {
        String DETAIL = InternetHospital.SERVICE_RECORD_DETAIL;
    }

    interface WorkforceUrls {
        String url = BASE_URL + "internet-hospital/workforce?type=%s";
    }

    interface Product {
        /**
         * Two values in order: projectCode, then generalNameCode.
         */
        String PRODUCT_PORTRAIT = BASE_URL + "research/product-portrait?projectCode=%s&generalNameCode=%s";
    }

    interface Research {
        /**
         * Two values in order: projectCode, then templateCode.
         */
        String RESEARCH_SAMPLE_REAL_EDIT = BASE_URL + "research/sample/edit?projectCode=%s&templateCode=%s";
    }

    interface ReProject {
        /**
         * Two values in order: projectCode, then number.
         */
        String projectUrl = BASE_URL + "research/project?projectCode=%s&number=%s";
    }

    interface Ai {
        /**
         * Three values in order: size, modelName, modelType.
         */
        String url = BASE_URL + "ai/conversation?size=%s&modelName=%s&modelType=%s";
    }
}
