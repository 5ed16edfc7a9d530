/*
 * Holds fixed image, page, media and analytics addresses, plus two whitelist endpoints built from
 * the runtime base URL. Every field except the last two is a compile-time string constant, which
 * Java copies into each class that reads it, so changing one means recompiling its users. Most
 * host constants end with a slash so a relative path can be appended directly; mainHostNoSlash and
 * the bottom-domain fields do not.
 */
package app.common.constants;

import com.common.base.rest.BaseUrlManager;

public interface UrlConstants {
    /**
     * Nine sample images numbered 1 to 9 in both field name and file name; keep the two in step
     * when adding one.
     */
    String certifyDemo1 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_1.png";
    String certifyDemo2 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_2.png";
    String certifyDemo3 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_3.png";
    String certifyDemo4 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_4.png";
    String certifyDemo5 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_5.png";
    String certifyDemo6 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_6.png";
    String certifyDemo7 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_7.png";
    String certifyDemo8 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_8.png";
    String certifyDemo9 = "https://static-web.medplatform.example/app/doctor_qualification/people_center_certify_demo_9.png";
    /**
     * File names in these paths are already percent-encoded, so the strings can be requested as
     * they stand without encoding them again.
     */
    String file_name = "https://static-web.medplatform.example/app/doctor_qualification/%E6%8A%80%E5%B8%88%E8%AF%81.jpg";
    String medicalEquipmentUseProOpinion = "https://static-web.medplatform.example/app/doctor_qualification/%E5%8C%BB%E7%94%A8%E8%AE%BE%E5%A4%87%E4%BD%BF%E7%94%A8%E4%BA%BA%E5%91%98%E4%B8%9A%E5%8A%A1%E8%83%BD%E5%8A%9B%E8%80%83%E8%AF%84%E5%90%88%E6%A0%BC%E8%AF%81.jpg";
    String midJobSheetTech = "https://static-web.medplatform.example/app/doctor_qualification/%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%80%EF%BC%89.jpg";
    String midJobSheetTreat = "https://static-web.medplatform.example/app/doctor_qualification/%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%A4%EF%BC%89.jpg";
    String midJobSheetdDrug = "https://static-web.medplatform.example/app/doctor_qualification/%E4%B8%AD%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E8%8D%AF%EF%BC%89.png";
    String jobSheetCertify = "https://static-web.medplatform.example/app/doctor_qualification/%E5%89%AF%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%80%EF%BC%89.jpg";
    String jobSheetTreat = "https://static-web.medplatform.example/app/doctor_qualification/%E5%89%AF%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%A4%EF%BC%89.jpg";
    String yellowSheetTech = "https://static-web.medplatform.example/app/doctor_qualification/%E6%AD%A3%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%80%EF%BC%89.png";
    String yellowSheetDrug = "https://static-web.medplatform.example/app/doctor_qualification/%E6%AD%A3%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E8%8D%AF%EF%BC%89.jpg";
    String yellowSheetTreat = "https://static-web.medplatform.example/app/doctor_qualification/%E6%AD%A3%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E6%8A%A4%EF%BC%89.png";
    String greenCardDrug = "https://static-web.medplatform.example/app/doctor_qualification/%E5%89%AF%E9%AB%98%E7%BA%A7%E8%81%8C%E7%A7%B0%E8%AF%81%EF%BC%88%E8%8D%AF%EF%BC%89.png";
    String img_test_url = "http://static-vod.medplatform.example/2022/10/10/63437fe7e4b04e44e45abfa8.png";
    String skin2 = "https://static-web.medplatform.example/app/2024/07/11/56BFAC700CCD49C2C8E61ED6.png";

    String skin1 = "http://static-web.medplatform.example/app/2024/07/11/096B2F7B568E2F8EAFEC0C79.png";
    String skin4 = "https://static-web.medplatform.example/app/2024/07/11/42D437AC96C422D1AB77A2F1.png";
    String skin3 = "http://static-web.medplatform.example/app/2024/07/11/6D2DFC0EFDAB1AD4224EEC01.png";
    /**
     * A path fragment with leading and trailing slashes, so it fits between a root directory and a
     * file name without extra separators.
     */
    String IMG_EDIT_CACHE_DIR = "/dzj/image_edit_cache/";
    String MAIN_URL = "https://m.medplatform.example/";
    /**
     * Same string as test_vod_url; they are separate constants, so changing one leaves the other
     * as it was.
     */
    String TEST_URL = "https://static-test.medplatform.example/";
    String PARTNER_URL = "https://partner-m.medplatform.example/";
    /**
     * Begins with a question mark, so it forms a whole query string and only suits an image
     * address that has no query yet; otherwise a second question mark would be appended.
     */
    String WATERMARK = "?x-oss-process=image/auto-orient,1/watermark,text_5LuF5L6b6ZO25bed5piO5ZOB5LqS6IGU572R5Yy76Zmi6K6k6K-B5L2_55So,type_ZmFuZ3poZW5naGVpdGk,color_92949F,size_50,rotate_315,fill_1,x_50,y_50";

    String uat_m_url = "https://uat-m.medplatform.example/";
    /**
     * Same string as PARTNER_URL.
     */
    String server_client_url_partner = "https://partner-m.medplatform.example/";
    String query_token = "http://app-test.devplatform.example/";
    String query_info = "http://m-dev.devplatform.example/";
    String uat_ana_url = "https://analytics.medplatform.example/";
    String partner_ana_url = "https://partner-analytics.medplatform.example/";
    String dev_ana_url = "https://uat-analytics.medplatform.example/";
    /**
     * MAIN_URL followed by mall/, so these pages share the main host.
     */
    String goods_detail = "https://m.medplatform.example/mall/";
    String refereeList = "http://backend.medplatform.example/";
    String prod_favorites_url = "https://ok.medplatform.example/";
    /**
     * MAIN_URL without its trailing slash, for joining with paths that begin with one.
     */
    String mainHostNoSlash = "https://m.medplatform.example";
    String loginUrl = "https://login.medplatform.example/m/auth/login";

    /**
     * A domain suffix starting with a dot rather than a full host.
     */
    String bottomWWW = ".medplatform.example";
    String vod_url = "https://static-vod.medplatform.example/";
    String test_vod_url = "https://static-test.medplatform.example/";
    /**
     * The bare first host label of vod_url and test_vod_url, with no scheme or dot.
     */
    String vod_bottom_url = "static-vod";
    String test_vod_bottom_url = "static-test";
    String public_bottom_domain_obs = "https://obs.cn-north-4.myhuaweicloud.com";

    String defaultMaleAvatar = "https://static-web.medplatform.example/app/default_avatar/default_male.png";

    String practisingSample="https://static-vod.medplatform.example/doctor_qualification/practising.png";
    String qualificationSample="https://static-vod.medplatform.example/doctor_qualification/qualification.png";
    String caseReportExample = "https://static-vod.medplatform.example/case/case_report_example.jpeg";

    /**
     * Not a compile-time constant: evaluated once, when UrlConstants is first initialized, from
     * whatever base URL the strategy returns at that moment; a later change of strategy is not
     * reflected. The base URL must end with a slash, because the path is appended without one; for
     * example, a base ending in api/ gives api/file/host_whitelist.
     */
    String host_white_path = BaseUrlManager.getUrlStrategy().getBaseUrl() + "file/host_whitelist";
    String scheme_white_path = BaseUrlManager.getUrlStrategy().getBaseUrl() + "file/schema_whitelist";
}
