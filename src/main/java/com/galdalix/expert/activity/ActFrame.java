/*
 * Hosts the app's bottom-tab shell: it attaches child activities for the work bench and personal
 * center tabs, switches between them through the radio group, and preloads the department list
 * into F.departmentItems. At start it also asks a server for update info and, when an update
 * record comes back, shows PopVersionInfo. Tapping the popup's version button downloads the
 * package on a worker thread that reports progress to completeHandler. The handler updates a
 * notification and finally hands the file to installApk. A static actFrame field and the ExitHelp
 * flag are shared outside the instance, and a second back press within two seconds ends the
 * process.
 */
package com.galdalix.expert.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.hospital.ActSkyHospital;
import com.galdalix.expert.activity.personalcenter.ActMyInfoMore;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.http.response.Update;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.json.VersionInfoJson;
import com.galdalix.expert.pop.PopVersionInfo;
import com.galdalix.expert.utils.FileUtil;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.utils.WebTask;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MActivityGroup;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.mdx.mobile.widget.AMLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActFrame extends MActivityGroup {
    @ViewInject(R.id.rg_menu)
    private RadioGroup mRgMenu;
    @ViewInject(R.id.amlayout_content)
    private AMLayout mLayout;
    @ViewInject(R.id.rb_index)
    private RadioButton rb_index;

    private PopVersionInfo popVersion;
    private NotificationManager manager;
    private Notification notify;
    /**
     * Holds the last department list received; disposeMessage replaces it and copies its items
     * into F.departmentItems.
     */
    List<DepatermentJson.Data> data = new ArrayList<DepatermentJson.Data>();
    private ProgressDialog pBar;
    /**
     * Holds the installed package's versionName, not its numeric code; it is sent with the update
     * check and with the tag 1 request, and stays null if the package lookup throws.
     */
    private String versionCode;
    private String channel;

    private VersionInfoJson json;
    /**
     * Public static handle to this instance, assigned during create after the update check has
     * been started.
     */
    public static ActFrame actFrame;

    /**
     * Update record from the last successful check; itemsOnClick reads its link when the download
     * button is tapped.
     */
    private Update update;

    @Override
    protected void create(Bundle arg0) {
        setId("ActFrame");
        setContentView(R.layout.act_frame);
        ViewUtils.inject(this);
        setContentLayout(mLayout);
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionName;
            channel = StringUtil.getChannelName(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Tag 0 requests getAllDepartments; the reply is handled in disposeMessage.
        dataLoad(new int[]{0});


        new WebTask(ActFrame.this, WebTask.TaskType.Get, false) {
            @Override
            protected void onSuccess(String result) {
                RestResponse rep = JSONObject.parseObject(result, RestResponse.class);
                // An empty code marks success here, as in getAllBranches; a response with any
                // other code is dropped without a message.
                if (StringUtil.isEmpty(rep.getCode())) {
                    update = RestResponse.toObject(rep, Update.class);
                    if (update != null) {
                        // The popup's last argument is 0 when isUpdate() is false and 1 when it is
                        // true; in both cases it is shown centred over rl_show_top.
                        if (!update.isUpdate()) {
                            popVersion = new PopVersionInfo(ActFrame.this, itemsOnClick, update, 0);
                            popVersion.showAtLocation((View) findViewById(R.id.rl_show_top), Gravity.CENTER, 0, 0);
                        } else {
                            popVersion = new PopVersionInfo(ActFrame.this, itemsOnClick, update, 1);
                            popVersion.showAtLocation((View) findViewById(R.id.rl_show_top), Gravity.CENTER, 0, 0);
                        }
                    }
                }


            }
        }.execute(String.format("https://rbac.example/bdc/sys_info/update?version=%s&terminal=ANDROID&channel=%s",
                versionCode, channel));

        actFrame = ActFrame.this;
        try {
            // Roles 0 and 5 take the else branch, which checks the index tab before the children
            // are added. This runs before the checked-change listener is attached at the end of
            // create, so that check does not call setCurrent.
            if (F.ROLE != 0 && F.ROLE != 5) {
                Intent index = new Intent(this, ActWorkBench.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                addChild(R.id.rb_index, getResources().getString(R.string.act_frame_index), index);//添加首页
            } else {
                changePage(1);
                Intent index = new Intent(this, ActWorkBench.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                addChild(R.id.rb_index, getResources().getString(R.string.act_frame_index), index);//添加首页
            }

            Intent more = new Intent(this, ActMycenter.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            addChild(R.id.rb_info, getResources().getString(R.string.act_frame_info), more);//更多

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every tab check, whether by touch, changePage or disposeMsg, switches the shown child
        // through setCurrent.
        mRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setCurrent(checkedId);
            }
        });
    }


    /**
     * Fetches the branch list on a background call. The callback replaces F.branches only when a
     * non-empty list parses, so an empty result keeps the previous entries. A non-empty code shows
     * the server message instead.
     */
    private void getAllBranches() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new com.galdalix.frame.utils.Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse value) throws Exception {
                String jsring = new HttpRequester().getRequest("http://rbac.example/bdc/branches", null);
                RestResponse rep = null;
                // A null body leaves rep null, and the callback then does nothing.
                if (jsring != null) {
                    rep = JSONObject.parseObject(jsring, RestResponse.class);
                }
                return rep;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        List<Branches> list = RestResponse.toList(pCallbackValue, Branches.class);
                        if (!list.isEmpty() && list.size() > 0) {
                            F.branches.clear();
                            F.branches.addAll(list);
                        }

                    } else {
                        ToastShow.Toast(ActFrame.this, pCallbackValue.getMessage());
                    }

                }
            }
        });
    }


    public void showLoad() {
        super.showLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void dataLoad(int[] tag) {
        // Tag 0 asks for departments and tag 1 for version info; other tags send nothing. tag must
        // be non-null with at least one element, or indexing it throws.
        switch (tag[0]) {
            case 0:
                loadData(new Updateone2json[]{new Updateone2json("getAllDepartments", new String[][]{
                        {"flagType", "1"}
                })});
                break;
            case 1:
                loadData(new Updateone2json[]{new Updateone2json("getVersionInfo", new String[][]{
                        {"version", versionCode},
                        {"type", "1"},
                        {"canal", channel}
                })});
                break;
            default:
                break;
        }


    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("getAllDepartments")) {
                DepatermentJson json = (DepatermentJson) son.build;
                // Only code "200" replaces the shared list: it is cleared and refilled item by
                // item from the reply's data.
                if (json.code.equals("200")) {
                    data = json.data;
                    F.departmentItems.clear();
                    for (int i = 0; i < data.size(); i++) {
                        F.departmentItems.add(data.get(i));
                    }

                } else {
                    ToastShow.Toast(ActFrame.this, json.message);
                }
            }


        }
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed for every button, and only version_btn starts downloading
            // update's link.
            popVersion.dismiss();

            switch (v.getId()) {
                case R.id.version_btn:
                    downLoadNewApk(update.getLink());
                    ToastShow.Toast(ActFrame.this, "后台正在下载应用程序");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Bound to the looper of the thread that creates the activity, it receives the worker's
     * percent in msg.what. Below 0 means failure and removes notification 100; 0 to 99 updates the
     * text and the bar; 100 or more marks completion, removes the notification and runs
     * installApk.
     */
    private Handler completeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what < 0) {
                manager.cancel(100);
                ToastShow.Toast(ActFrame.this, "下载失败");
                return;
            }
            if (msg.what < 100) {
                notify.contentView.setTextViewText(R.id.notify_updata_values_tv, msg.what + "%");
                notify.contentView.setProgressBar(R.id.notify_updata_progress, 100, msg.what, false);
                manager.notify(100, notify);
            } else {
                notify.contentView.setTextViewText(R.id.notify_updata_values_tv, "下载完成");
                notify.contentView.setProgressBar(R.id.notify_updata_progress, 100, msg.what, false);

                manager.cancel(100);
                //安装apk文件
                installApk();
            }
        }
    };

    /**
     * Sets up notification 100, which completeHandler later updates and cancels; manager and
     * notify are assigned here, before any progress message can arrive.
     */
    private void downLoadNewApk(String apkUri) {
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notify = new Notification();

        notify.icon = R.drawable.ic_launcher;

        notify.contentView = new RemoteViews(getPackageName(), R.layout.view_notify_item);

        manager.notify(100, notify);

        downLoadSchedule(apkUri, completeHandler);
    }

    /**
     * @param uri     下载地址
     * @param handler 接收下载进度
     */
    public static void downLoadSchedule(final String uri, final Handler handler) {
        // Streams the download on a new thread into the file expertapp at the root of external
        // storage, overwriting any earlier copy, and posts percents to handler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                HttpURLConnection conn = null;
                InputStream in = null;
                FileOutputStream out = null;
                File file = new File(Environment.getExternalStorageDirectory(), "expertapp");
                try {
                    URL url = new URL(uri);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();


                    in = conn.getInputStream();
                    // A length of 0 or less means the server reported no size. Progress is then
                    // skipped, and 100 is sent once the stream ends.
                    long length = conn.getContentLength();

                    byte[] buffer = new byte[4096];
                    out = new FileOutputStream(file);

                    int temp = 0;
                    int len = -1;

                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        if (length <= 0) {
                            continue;
                        }
                        // The percent comes from the bytes already written to the file; for
                        // example, 1,400 of 2,000 bytes gives 70. A value is posted only when it
                        // changed and is a multiple of 10, 4 or 7, which keeps messages sparse.
                        // When the file reaches the reported length, 100 qualifies as a multiple
                        // of 10 and triggers the install.
                        int schedule = (int) ((file.length() * 100) / length);
                        if (temp != schedule) {
                            if ((schedule % 10 == 0) || (schedule % 4 == 0) || (schedule % 7 == 0)) {
                                temp = schedule;
                                handler.sendEmptyMessage(temp);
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
                    // On a read or write error, the partial file is closed and deleted, and -1
                    // tells the handler to report failure; the finally block then closes the
                    // streams again.
                    FileUtil.closeIO(out);
                    file.delete();
                    handler.sendEmptyMessage(-1);
                } finally {
                    FileUtil.closeIO(out);
                    FileUtil.closeIO(in);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    private void installApk() {

        // Only a package of this app, signed as this app, is installed; another file is deleted.
        File apkFile = new File(Environment.getExternalStorageDirectory(), "expertapp");
        if (!ActMyInfoMore.isSignedLikeThisApp(this, apkFile)) {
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
     * Adds the hospital screen as the child for the rb_medical tab.
     */
    public void jumpIntent() {
        Intent intent = new Intent(this, ActSkyHospital.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        addChild(R.id.rb_medical, getResources().getString(R.string.act_frame_medical), intent);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Stores the new intent so that later getIntent calls return it rather than the intent the
        // activity started with.
        setIntent(intent);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // what 1 selects the info tab and what 2 the store tab; the base class still handles every
        // message afterwards.
        if (what == 1) {
            mRgMenu.check(R.id.rb_info);
        } else if (what == 2) {
            mRgMenu.check(R.id.rb_store);
        }
        super.disposeMsg(what, obj);

    }

    @Override
    public boolean onkeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // The back key is consumed and routed to close; other keys return false and are not
        // handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            ret = true;
        }
        return ret;
    }

    /**
     * Checking a button fires the radio group listener once it is attached, so 1 shows the index
     * child and 2 the info child; other tags do nothing.
     */
    public void changePage(int tag) {
        switch (tag) {
            case 1:
                RadioButton btnIndex = (RadioButton) mRgMenu.findViewById(R.id.rb_index);
                btnIndex.setChecked(true);
                break;
            case 2:
                RadioButton btnStore = (RadioButton) mRgMenu.findViewById(R.id.rb_info);
                btnStore.setChecked(true);
                break;
            default:
                break;
        }
    }

    private void close() {
        // The first back press sets the flag, and a timer clears it after 2000 ms. A second press
        // while the flag is still set finishes the activity and ends the process with
        // System.exit(0).
        if (ExitHelp.getExit()) {
            finish();
            System.exit(0);
        } else {
            ExitHelp.setExit(true);
            TimerTask task = new TimerTask() {
                public void run() {
                    ExitHelp.setExit(false);
                }
            };
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            new java.util.Timer().schedule(task, 2000);
        }
    }


    /**
     * Keeps the exit flag in a static field, so it outlives any single ActFrame instance; close
     * sets it and the timer task clears it.
     */
    public static class ExitHelp {
        public static boolean isExit = false;

        public static void setExit(boolean Exit) {
            isExit = Exit;
        }

        public static boolean getExit() {
            return isExit;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // Any exception from the base class's restore is caught and dropped rather than
        // propagated.
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
        }
    }
}
