/*
 * Holds the signed-in user, the session's shared lists and the case being written as static fields
 * read and written from anywhere, and mirrors some of them in a private preferences file. Save
 * methods write the file with apply; the matching read methods copy stored values back into the
 * fields, so a field shows a saved value only after its read call (getLoginData, readToken,
 * getPost, getSaveCaseInfo). Clearing methods reset file entries, fields or both, as noted at each
 * method.
 */
package com.galdalix.expert;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdalix.expert.aa.model.UnLoginData;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.json.CatagoryJson;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.json.GetUserInfoJson;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.expert.json.PatientListJson;
import com.galdalix.expert.json.ProvinceCity;
import com.galdalix.expert.json.SystemInfoJson;
import com.mdx.mobile.Frame;

import java.util.ArrayList;
import java.util.List;

/**
 * The old screens' shared state: the signed-in user, lists loaded once and shared, the case
 * being written, and the preferences that keep them between starts.
 */
public class F {
    /**
     * Name of the preferences file behind every save and read here.
     */
    private static final String PREFS = "F";

    /**
     * Files are fetched from imgUrl + "download/" + id, article pages from htmlUrl + id; both move
     * to the server that Frame's setting names.
     */
    public static String imgUrl = Frame.url("http://files.example/");
    public static String htmlUrl = Frame.url("http://www.example/article/");

    /**
     * Kept by saveToken, read back by readToken, and part of the query setAutoPost builds.
     */
    public static String token = "";
    /**
     * The profile fields stay empty until getLoginData or savePersonalData fills them.
     */
    public static String USERID = "";
    public static String NAME = "";
    public static String account = "";
    public static String PHONE = "";
    public static String EMAIL = "";
    public static String SEX = "";
    public static String BIRTHDAY = "";
    public static String NATIVEPLACE = "";
    public static String ADDRESS = "";
    public static String JOB = "";
    public static String HEADIMG = "";
    public static String HEADIMGURL = "";
    public static String POINT = "";
    public static String CREDIT = "";
    public static String hospital = "";
    public static String section = "";
    public static String jobTitle = "";
    public static String myArea = "";
    public static String preference = "";
    public static String idCardNo = "";
    public static String idcardImg = "";
    /**
     * 0 when no user is stored or the server sent no role.
     */
    public static int ROLE = 0;
    public static int isIdentify = 0;
    /**
     * Set by the LoginJson.Data form of savePersonalData and nulled by clearLoginData.
     */
    public static LoginJson.Data data;
    public static DoctorInfo doctorInfo;
    public static UnLoginData unLoginData;
    /**
     * Empty until setAutoPost or getPost runs; while empty, AutoPostUrl leaves URLs as they are.
     */
    private static String autoPost = "";

    /**
     * clearData empties branches, departmentItems, catagoryItems and patientCaseList; the other
     * lists keep their items.
     */
    public static List<Branches> branches = new ArrayList<>();
    public static List<DepatermentJson.Data> departmentItems = new ArrayList<>();
    public static List<CatagoryJson.Catagory> catagoryItems = new ArrayList<>();
    public static List<ProvinceCity> provinceCities = new ArrayList<>();
    public static List<PatientListJson.Patient> patientCaseList = new ArrayList<>();
    public static List<SystemInfoJson.AreaItem> areaItems = new ArrayList<>();
    public static List<SystemInfoJson.TitleItem> titleItems = new ArrayList<>();
    public static List<SystemInfoJson.InquiryModeItem> inquiryModeItems = new ArrayList<>();
    public static List<SystemInfoJson.AcademicTenureItem> academicTenureItems = new ArrayList<>();
    public static List<SystemInfoJson.AreaItem> FDAuthorAreaItems = new ArrayList<>();
    public static List<SystemInfoJson.DepartmentItem> FDAuthorDepartmentItems = new ArrayList<>();

    /**
     * The picked category levels; nothing here sets or clears them.
     */
    public static String FIRST_CATAGORY_ID = "", FIRST_CATAGORY_NAME = "";
    public static String SECOND_CATAGORY_ID = "", SECOND_CATAGORY_NAME = "";
    public static String THIRD_CATAGORY_ID = "", THIRD_CATAGORY_NAME = "";

    /** Picked on the profile screens before they are submitted. */
    public static String selectNativePlace = "", selectBirthDay = "", selectAddressPlace = "";
    /** Uploaded pictures: one uuid and a comma each. */
    public static String fileUUIDStr = "", fileUUID = "", filePath = "";
    public static String patientCaseName = "";
    /** The screen that opened the store, and the order paid there. */
    public static String FROM = "", ORDERID = "";
    /** The case kept while its payment is asked for. */
    public static String recieveUserId = "", Nname = "", Nsex = "", Nage = "", keshi = "", jibing = "",
            detailInfo = "", caseImgsAdd = "";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null becomes "", anything else its string form, so an Integer 5 becomes "5".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean getIsFirstAppIn(Context context) {
        // True until setIsFirstAppIn has stored false.
        return prefs(context).getBoolean("firstIn", true);
    }

    public static void setIsFirstAppIn(Context context) {
        prefs(context).edit().putBoolean("firstIn", false).apply();
    }

    public static void saveToken(Context context, String value) {
        // The field changes at once, while apply writes the file in the background.
        token = text(value);
        prefs(context).edit().putString("token", token).apply();
    }

    public static void readToken(Context context) {
        // Empty when no token is stored.
        token = prefs(context).getString("token", "");
    }

    public static void clearToken(Context context) {
        token = "";
        prefs(context).edit().remove("token").apply();
    }

    /** Keeps the signed-in user; getLoginData reads it back into the fields above. */
    public static void saveLoginData(Context context, LoginJson.Data user) {
        // A null user is ignored, leaving the stored profile as it was.
        if (user == null) return;
        // A null string such as a missing email is stored as a removal, since putString with null
        // acts as remove, so getLoginData reads it back as ""; a null role or isIdentify is kept
        // as 0.
        prefs(context).edit().putString("USERID", user.id).putString("NAME", user.name)
                .putString("account", user.account).putString("PHONE", user.phoneNo).putString("EMAIL", user.email)
                .putString("SEX", text(user.sex)).putString("BIRTHDAY", user.birthday)
                .putString("NATIVEPLACE", user.nativePlace).putString("ADDRESS", user.address).putString("JOB", user.job)
                .putString("HEADIMG", user.headImg).putString("HEADIMGURL", user.headImgUrl).putString("POINT", text(user.point))
                .putString("CREDIT", text(user.credit)).putString("hospital", user.hospital).putString("section", user.section)
                .putString("myArea", user.myArea).putString("preference", user.preference).putString("idCardNo", user.idCardNo)
                .putString("idcardImg", user.idcardImg).putInt("ROLE", user.role == null ? 0 : user.role)
                .putInt("isIdentify", user.isIdentify == null ? 0 : user.isIdentify).apply();
    }

    public static void getLoginData(Context context) {
        SharedPreferences p = prefs(context);
        // Every key has a default, so with nothing stored each field comes back as "" or 0.
        USERID = p.getString("USERID", "");
        NAME = p.getString("NAME", "");
        account = p.getString("account", "");
        PHONE = p.getString("PHONE", "");
        EMAIL = p.getString("EMAIL", "");
        SEX = p.getString("SEX", "");
        BIRTHDAY = p.getString("BIRTHDAY", "");
        NATIVEPLACE = p.getString("NATIVEPLACE", "");
        ADDRESS = p.getString("ADDRESS", "");
        JOB = p.getString("JOB", "");
        HEADIMG = p.getString("HEADIMG", "");
        HEADIMGURL = p.getString("HEADIMGURL", "");
        POINT = p.getString("POINT", "");
        CREDIT = p.getString("CREDIT", "");
        hospital = p.getString("hospital", "");
        section = p.getString("section", "");
        myArea = p.getString("myArea", "");
        preference = p.getString("preference", "");
        idCardNo = p.getString("idCardNo", "");
        idcardImg = p.getString("idcardImg", "");
        ROLE = p.getInt("ROLE", 0);
        isIdentify = p.getInt("isIdentify", 0);
    }

    public static void clearLoginData(Context context) {
        SharedPreferences.Editor e = prefs(context).edit();
        for (String key : new String[]{"USERID", "NAME", "account", "PHONE", "EMAIL", "SEX", "BIRTHDAY", "NATIVEPLACE",
                "ADDRESS", "JOB", "HEADIMG", "HEADIMGURL", "POINT", "CREDIT", "hospital", "section", "myArea",
                "preference", "idCardNo", "idcardImg", "ROLE", "isIdentify"}) {
            // The token and the postUser and postAccount keys are not in this list; clearToken and
            // clearPost remove them.
            e.remove(key);
        }
        e.apply();
        // apply updates the in-memory preferences at once, so this reread sets every profile field
        // back to its default.
        getLoginData(context);
        data = null;
        doctorInfo = null;
    }

    /** The profile as the user-info request gives it, into the fields above. */
    public static void savePersonalData(Context context, LoginJson.Data user) {
        // The object is kept, stored, then read back, so the fields match exactly what was stored.
        data = user;
        saveLoginData(context, user);
        getLoginData(context);
    }

    public static void savePersonalData(Context context, GetUserInfoJson.Person person) {
        // A null person leaves every field as it was.
        if (person == null) return;
        // Only these five fields change, and nothing is written to the preferences file.
        USERID = text(person.id);
        NAME = text(person.name);
        PHONE = text(person.phoneNo);
        EMAIL = text(person.email);
        HEADIMG = text(person.headImg);
    }

    /** The account that web pages are signed in with: kept with setPost, read back by getPost. */
    public static void setPost(Context context, LoginJson.Data user) {
        if (user == null) return;
        // Only the id and account are kept; the role and token come from the current fields when
        // setAutoPost runs.
        prefs(context).edit().putString("postUser", user.id).putString("postAccount", user.account).apply();
    }

    public static void getPost(Context context) {
        // The current field is the default, so without a stored post user USERID and account keep
        // their values.
        USERID = prefs(context).getString("postUser", USERID);
        account = prefs(context).getString("postAccount", account);
        setAutoPost();
    }

    public static void clearPost(Context context) {
        prefs(context).edit().remove("postUser").remove("postAccount").apply();
        // Emptying autoPost makes AutoPostUrl return URLs unchanged until it is built again.
        autoPost = "";
    }

    /** Builds the query that signs a web page in as the current user and role. */
    public static void setAutoPost() {
        // With USERID u1, ROLE 2 and token t this gives "userId=u1&role=2&token=t"; the values are
        // joined as they are.
        autoPost = "userId=" + USERID + "&role=" + ROLE + "&token=" + token;
    }

    public static String AutoPostUrl(String url) {
        // The query joins with & when the URL already has a ?: "p?x=1" becomes "p?x=1&userId=…",
        // while "p" becomes "p?userId=…".
        if (autoPost.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + autoPost;
    }

    /** A server path made whole on the file server; a full URL stays as it is. */
    public static String getFullUrl(String url) {
        // Null and absolute http or https URLs come back unchanged.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return url;
        // One leading slash is dropped, so "/a.png" and "a.png" both give imgUrl + "a.png".
        return imgUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static void caseSaveInfo(Context context, String recieveUserId, String name, String sex, String age,
                                    String keshi, String jibing, String detail, String imgs) {
        // Each value goes under a "case." key; the fields stay as they are until getSaveCaseInfo
        // reads them back.
        prefs(context).edit().putString("case.recieveUserId", recieveUserId).putString("case.name", name)
                .putString("case.sex", sex).putString("case.age", age).putString("case.keshi", keshi)
                .putString("case.jibing", jibing).putString("case.detail", detail).putString("case.imgs", imgs).apply();
    }

    public static void getSaveCaseInfo(Context context) {
        SharedPreferences p = prefs(context);
        // Missing entries come back empty.
        recieveUserId = p.getString("case.recieveUserId", "");
        Nname = p.getString("case.name", "");
        Nsex = p.getString("case.sex", "");
        Nage = p.getString("case.age", "");
        keshi = p.getString("case.keshi", "");
        jibing = p.getString("case.jibing", "");
        detailInfo = p.getString("case.detail", "");
        caseImgsAdd = p.getString("case.imgs", "");
    }

    /** Forgets the lists and picks of the signed-in session. */
    public static void clearData() {
        // Only memory is cleared; the preferences file and the login fields stay as they are.
        branches.clear();
        departmentItems.clear();
        catagoryItems.clear();
        patientCaseList.clear();
        fileUUIDStr = "";
        fileUUID = "";
        filePath = "";
        selectNativePlace = "";
        selectBirthDay = "";
        selectAddressPlace = "";
    }
}
