/*
 * Settings screen: shows the account name and cache size, links to the password, feedback and
 * about screens, clears the cache, logs out and checks for a newer app version. On creation it
 * sends "getVersionInfo" with the installed versionName and channel, and the reply only marks the
 * version row. Tapping that row after an update was found asks again with flag set, and that reply
 * opens PopVersionInfo. Its download button starts a background download that reports percentages
 * to completeHandler. The handler drives a progress notification and, at 100, installs the file
 * only if its signature matches this app's own.
 */
package com.galdalix.expert.activity.personalcenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.aa.view.activity.UnLoginActivity;
import com.galdalix.expert.http.response.Update;
import com.galdalix.expert.json.VersionInfoJson;
import com.galdalix.expert.pop.PopVersionInfo;
import com.galdalix.expert.utils.ClearCacheUtil;
import com.galdalix.expert.utils.FileUtil;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class ActMyInfoMore extends XActivity implements View.OnClickListener {

    @ViewInject(R.id.myinfo_more_viewhead)
    private XItemHeadLayout mHeadView;

    @ViewInject(R.id.myinfo_rl_more_pwd)
    private RelativeLayout myinfo_rl_more_pwd;

    @ViewInject(R.id.myinfo_rl_more_idea)
    private RelativeLayout myinfo_rl_more_idea;

    @ViewInject(R.id.myinfo_rl_more_update)
    private RelativeLayout mUpdateRl; // 清除缓存

    @ViewInject(R.id.myinfo_rl_more_about)
    private RelativeLayout mAboutRl; // 关于我们
    @ViewInject(R.id.myinfo_rl_more_exit)
    private RelativeLayout mExitRl; // 退出登录
    @ViewInject(R.id.myinfo_rl_more_ver)
    private RelativeLayout myinfo_rl_more_ver; // 版本更新


    @ViewInject(R.id.set_ver)
    private TextView set_ver;// 版本更新

    @ViewInject(R.id.set_account)
    private TextView set_account;// 账户

    @ViewInject(R.id.set_memory)
    private TextView set_memory; // 缓存大小

    @ViewInject(R.id.scrollv_show)
    private ScrollView scrollv_show;

    // 是否有新版本
    boolean newFlag, flag;

    /**
     * manager and notify are created in downLoadNewApk and read by completeHandler, so the handler
     * must only get messages after a download has started.
     */
    private NotificationManager manager;

    private Notification notify;

    private ProgressDialog pBar;


    // 更新
    private String versionCode;
    private String channel; // 渠道

    /**
     * The last getVersionInfo reply; the popup's download button reads the download URL from it.
     */
    private VersionInfoJson json;

    private PopVersionInfo popVersion;

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            popVersion.dismiss();
            switch (v.getId()) {
                case R.id.version_btn: // 下载

                    downLoadNewApk(json.data.url);

                    break;

                default:
                    break;
            }

        }
    };
    /**
     * Message codes: what 0 to 99 is progress, 100 or more is completion, and an IOException in
     * obj is failure; failure messages also carry what 0, which is why obj is checked first.
     */
    private Handler completeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof IOException) {
                manager.cancel(100);
                ToastShow.Toast(ActMyInfoMore.this, "下载失败");
                return;
            }
            // Progress below 100 updates the text and bar of notification 100; completion cancels
            // that notification and then runs the signature check and install.
            if (msg.what < 100) {
                notify.contentView.setTextViewText(R.id.notify_updata_values_tv, msg.what + "%");
                notify.contentView.setProgressBar(R.id.notify_updata_progress, 100, msg.what, false);
                manager.notify(100, notify);
            } else {
                notify.contentView.setTextViewText(R.id.notify_updata_values_tv, "下载完成");
                notify.contentView.setProgressBar(R.id.notify_updata_progress, 100, msg.what, false);
                manager.cancel(100);
                installApk();
            }
        }


    };


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_info_more);
        ViewUtils.inject(this);
        mHeadView.setTitle("设置");
        mHeadView.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        PackageManager manager;
        PackageInfo info = null;
        try {
            manager = this.getPackageManager();
            info = manager.getPackageInfo(this.getPackageName(), 0);
            // If the package lookup fails, versionCode and channel stay null and dataLoad still
            // sends them.
            versionCode = info.versionName;
            channel = StringUtil.getChannelName(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This startup check runs with flag false, so its reply only shows or hides set_ver.
        dataLoad(null);

        initOnClick();

    }


    private void initOnClick() {
        set_account.setText(F.account);
        myinfo_rl_more_idea.setOnClickListener(this);
        mUpdateRl.setOnClickListener(this);
        myinfo_rl_more_pwd.setOnClickListener(this);
        mAboutRl.setOnClickListener(this);
        mExitRl.setOnClickListener(this);

        myinfo_rl_more_ver.setOnClickListener(this);
        // 设置缓存大小
        try {
            // If measuring the cache throws, the label keeps its layout text.
            set_memory.setText(ClearCacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected String getPageName() {
        return getId();
    }

    @Override
    public void dataLoad(int[] ids) {
        // "type" is fixed at "1" and the channel name goes under the key "canal".
        loadData(new Updateone[]{
                new Updateone2json(
                        "getVersionInfo",
                        new String[][]{
                                {"version", versionCode},
                                {"type", "1"},
                                {"canal", channel}
                        })});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("getVersionInfo")) {
                json = (VersionInfoJson) son.build;
                if (json.code.equals("200")) {
                    // isUpdate values 1 and 2 both mean an update is available; any other value
                    // hides set_ver, and the version row then shows the up-to-date toast.
                    if (json.data.isUpdate == 1 || json.data.isUpdate == 2) {
                        newFlag = true;
                        set_ver.setVisibility(View.VISIBLE);
                        // Asked again from 版本更新: the version this answer offers is shown for download.
                        if (flag) {
                            Update update = new Update();
                            update.setVersion(json.data.version);
                            update.setNote(json.data.content);
                            popVersion = new PopVersionInfo(this, itemsOnClick, update, 0);
                            popVersion.showAtLocation(scrollv_show, Gravity.CENTER, 0, 0);
                        }
                    } else {
                        newFlag = false;
                        set_ver.setVisibility(View.GONE);
                    }
                } else {
                    ToastShow.Toast(this, json.message);
                }
            }
        }
    }


    /**
     * Shows the notification with the custom progress layout before the download thread starts,
     * because completeHandler updates this same object by reference under id 100.
     */
    private void downLoadNewApk(String apkUri) {
        manager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
        notify = new Notification();
        @SuppressWarnings("deprecation")
        int icon = R.drawable.ic_launcher;
        notify.icon = icon;
        notify.contentView = new RemoteViews(getPackageName(), R.layout.view_notify_item);
        manager.notify(100, notify);

        downLoadSchedule(apkUri, completeHandler);
    }


    /**
     * Downloads on a new thread and reports progress only through handler. Any IOException is
     * sent to handler as a message carrying the exception, so the installer never starts.
     */
    public static void downLoadSchedule(final String uri, final Handler handler) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                HttpURLConnection conn = null;
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    URL url = new URL(uri);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    in = conn.getInputStream();
                    // getContentLength returns -1 when the server sends no length; then no
                    // progress is reported and a single 100 is sent after the whole body is
                    // written.
                    long length = conn.getContentLength(); // 文件总长度
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    int temp = 0;
                    // Every download writes the same fixed file in the external storage root and
                    // overwrites an earlier one; installApk reads that same path.
                    File file = new File(Environment.getExternalStorageDirectory(), "lorvario");
                    out = new FileOutputStream(file);

                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        if (length <= 0) {
                            continue;
                        }
                        // Progress is bytes on disk times 100 over the total length, e.g. 56,000
                        // of 200,000 bytes gives 28.
                        int schedule = (int) ((file.length() * 100) / length);
                        if (temp != schedule) {
                            // Only percentages divisible by 10, 4 or 7 are sent, and a value is
                            // not sent twice in a row, so 28 is reported but 25 is not; 100 passes
                            // the divisible-by-10 test and triggers completion.
                            if ((schedule % 10 == 0) || (schedule % 4 == 0) || (schedule % 7 == 0)) {
                                temp = schedule;
                                handler.sendEmptyMessage(schedule);
                            }
                        }
                    }
                    out.flush();
                    out.close();
                    in.close();
                    if (length <= 0) {
                        handler.sendEmptyMessage(100);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The message carries what 0 and the exception as obj, which completeHandler
                    // turns into cancelling the notification and a failure toast.
                    handler.obtainMessage(0, e).sendToTarget();
                } finally {
                    // Runs after both success and failure, so the streams and the connection are
                    // released in either case.
                    FileUtil.closeIO(out);
                    FileUtil.closeIO(in);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }


            }
        }.start();
    }


    /*
     * 安装apk
     */
    private void installApk() {

        File apkFile = new File(Environment.getExternalStorageDirectory(), "lorvario");
        // A file that cannot be parsed, belongs to another package or has different signatures is
        // deleted and not installed.
        if (!isSignedLikeThisApp(this, apkFile)) {
            apkFile.delete();
            ToastShow.Toast(this, "安装包校验失败");
            return;
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        intent.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");

        startActivity(intent);

    }

    /**
     * Compares the archive's package name and full signature array with those of the installed
     * package; the arrays must match in length, order and content, and a failed parse, missing
     * signatures or a failed lookup returns false.
     */
    public static boolean isSignedLikeThisApp(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.myinfo_rl_more_pwd:
                startActivity(new Intent(this, ActCheckOldPwd.class));
                break;
            case R.id.myinfo_rl_more_idea:

                startActivity(new Intent(this, ActFeedBack.class));
                break;
            case R.id.myinfo_rl_more_about:
                startActivity(new Intent(this, ActAboutApp.class));
                break;
            case R.id.myinfo_rl_more_ver:
                // When the startup check found no update, a toast is shown and no request is sent;
                // otherwise the check repeats with flag set so its reply opens the download popup.
                if (newFlag == false) {
                    ToastShow.Toast(this, "已是最新版本");
                } else {
                    flag = true;
                    dataLoad(null);
                }
                break;
            case R.id.myinfo_rl_more_update:
                // After an 800 ms delay, clearing is skipped if the label already reads "0KB"; the
                // label resets only when clearAllCache reports success.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!set_memory.getText().toString().trim().equals("0KB")) {
                            Boolean flag = ClearCacheUtil.clearAllCache(ActMyInfoMore.this); // 清除缓存
                            if (flag) {
                                ToastShow.Toast(ActMyInfoMore.this, "清理完成");
                                set_memory.setText("0KB");
                            }
                        }
                    }
                }, 800);
                break;
            case R.id.myinfo_rl_more_exit:
                // The cancel callback does nothing, so only the confirm button logs out.
                XMessage.confirm(this, "确认退出？", "取消", new XCallbackListener() {

                    @Override
                    protected void callback(Object[] obj) {

                    }

                }, "确定", new XCallbackListener() {

                    @Override
                    protected void callback(Object[] obj) {
                        // 退出
                        exit();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Clears the stored login data, post data, token and shared preferences, then starts
     * UnLoginActivity with NEW_TASK and CLEAR_TASK so the old back stack is dropped. An exception
     * at any step is only printed, and every later step, including the navigation, is skipped.
     */
    public void exit() {
        try {
            F.clearLoginData(this);
            F.clearPost(this);

            F.getIsFirstAppIn(this);

            F.clearToken(this); // 清空token
            // 清空sharePreferences的内容
            GlobalUtil.sharedPreferencesClean(this);
            Intent intent = new Intent();
            intent.setClass(this, UnLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
