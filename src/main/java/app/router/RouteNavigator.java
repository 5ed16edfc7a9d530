/*
 * Declares the app's navigation operations as one method per destination, with no behaviour of its
 * own; callers get the shared instance from RouterHelper.getRouter() and call it directly. Methods
 * whose parameters include an Activity or Fragment and an int requestCode are tied to that caller
 * and code, while most others need only a Context. Identifiers are passed mostly as strings, so
 * callers format numbers themselves.
 */
package app.router;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.common.base.model.PatientServiceBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.model.cases.StagesV2Bean;
import com.common.base.model.healthRecord.SearchHospital;
import com.common.base.model.healthRecord.SearchWork;

import java.util.HashMap;
import java.util.List;

public interface RouteNavigator {
    /**
     * Takes an Activity but, unlike the other ForResult-style methods, no requestCode; its int is
     * a tab index.
     */
    void openActivityForResult(Activity activity, int tabIndex);

    /**
     * Same parameter list as openWebPageWithTitle, so the method name chosen at the call site
     * alone decides which variant runs.
     */
    void openWebPage(Context context, String url, String title);

    void openLogin(Context context);

    void openUrl(Context context, String url);

    void openWebPageWithTitle(Context context, String url, String title);

    void openRegister(Context context);

    void openSetting(Context context);

    void openAbout(Context context);

    void openMain(Context context);

    /**
     * Six string parameters in a row, bound only by position, so swapping two at a call site still
     * compiles.
     */
    void openPatientRecord(Context context, String recordId, String recordName, String recordPhone, String recordTitle, String recordGender, String recordAge);

    void openCaseDetail(Context context, String caseId, boolean isJoinGroupChat);

    void openImagePreview(Context context, List<String> images, int position);

    void openHospitalDetail(Context context, SearchHospital searchHospital);

    void openCertifyCenter(Context context);

    void openVideoForFragment(Fragment fragment, String videoData, int videoId);

    void openFeedback(Context context);

    void openSurvey(Context context, String surveyId, String surveyTitle, String surveyUrl);

    void openNotice(Context context);

    void openRecord(Context context, String recordId, String recordTitle);

    /**
     * currentItem and requestCode are both int, so the compiler cannot catch them swapped.
     */
    void openTabForResult(Activity activity, int currentItem, int requestCode);

    void openBrowser(Context context, String url);

    void openPageForFragment(Fragment fragment, String pageId, int requestCode);

    void openHelp(Context context);

    void openPreviewFile(Activity activity, String fileUrl);

    void openPatientService(Context context, PatientServiceBean patientServiceBean);

    void openChat(Activity activity, boolean flag, String targetId, int requestCode);

    void openTab(Context context, int tabIndex);

    void openAudio(Context context, String audioUrlPath);

    void openWallet(Context context);

    void openHospitalForFragment(Fragment fragment, SearchHospital searchHospital, String hospitalLevelTitle, int requestCode);

    void openDoctor(Context context, String doctorId);

    void openSchedule(Context context);

    void openTabActivity(Activity activity, int requestCode);

    void openArticle(Context context, String articleId, String articleName);

    void openFormPage(Context context, String groupId, String formType, String openFormPageUrl, String points);

    /**
     * Passes a StagesV2Bean with two adjacent boolean flags, which are easy to swap unnoticed.
     */
    void openStagesPage(Activity activity, boolean isEdit, boolean isShowSave, StagesV2Bean stage, int requestCode);

    void openPageResult(Activity activity, String scanArgs, int requestCode);

    void openBack(Context context);

    /**
     * requestCode and result are adjacent ints; the compiler cannot tell them apart if swapped.
     */
    void openSelectResult(Activity activity, boolean open, int requestCode, int result);

    void openOrder(Context context);

    void openDisease(Context context, String diseaseId);

    void openMyAccount(Activity activity);

    void openTag(Context context, String tagId);

    /**
     * open and close are adjacent booleans, followed by the tab index.
     */
    void openFragmentTab(Fragment fragment, boolean open, boolean close, int tabIndex);

    void openNotification(Context context, String notificationType);

    void openCart(Context context);

    void openQuestion(Context context, String questionId, String questionTitle);

    void openCoupon(Context context);

    void openSplash(Context context);

    void openMainTab(Context context);

    /**
     * Image paths, current index and the close-button flag are all passed as strings, while
     * windowHeight is an int.
     */
    void openGallery(Activity activity, int requestCode, String imagePaths, String currentIndex, String isShowCloseBtn, int windowHeight);

    void openGroup(Context context, String groupId, String groupName);

    void openCourse(Context context, String courseId, String courseTitle);

    void openScheme(Context context, String scheme);

    void openGuide(Context context);

    void showChineseGuide(Context context, com.common.base.model.medbrain.MedChineseBrainGuideModel guide);

    void openSearch(Context context);

    void openPost(Context context, String postId, String category, String postUrl);

    void openMessageCenter(Context context);

    void openRank(Context context);

    void openRoom(Context context, String refId, String refName);

    void openWithParams(Context context, String uri, HashMap<Integer, Boolean> states);

    void openWorkForFragment(Fragment fragment, SearchWork searchWork, int requestCode);

    void openTopic(Context context, String topicId, String topicTitle, String topicUrl);

    void openHome(Context context);

    void openTabWithFlag(Context context, boolean flag, int tabIndex);

    void openConsult(Context context, String doctorId, String diseaseId, String imTargetId);

    /**
     * Receives the already chosen caseTags and a pickCount, plus diseaseIds as a separate string
     * list; labelType and patientCode are strings.
     */
    void openCaseTagPicker(Fragment fragment, String labelType, int requestCode, String patientCode, List<CaseTag> caseTags, int pickCount, List<String> diseaseIds);

    /**
     * Mixes four strings with three ints; published, topic and publishId are positional ints the
     * compiler cannot distinguish.
     */
    void openPublish(Activity activity, String publishParams, String consultTime, String preCaseInfo, String postTreatTime, int published, int topic, int publishId);

    void openMyProfile(Context context);

    void openLive(Context context, String liveId, String liveUrl, String liveTitle);

    void openVip(Context context);

    void openInternetHospitalResult(Context context);

    void openShare(Context context, String shareId, String extra, String shareData);

    void openInternetHospitalHome(Context context);

    /**
     * These three share a context followed by string ids and a fileName, in differing orders:
     * toArtificialConsult ends with a boolean, toWriteCase with diseaseCode,
     * startClinicalCaseWrite with caseId.
     */
    void toArtificialConsult(Context context, String healthInquiryId, String fileName, boolean fromMedBrain);

    void toWriteCase(Context context, String spm, String healthInquiryId, String fileName, String diseaseCode);

    void startClinicalCaseWrite(Context context, String spm, String healthInquiryId, String fileName, String caseId);
}
