/*
 * Shows a full-screen popup offering an app update taken from an Update model, with release notes,
 * the installed and new version names, and one action button. Pressing the button checks the APK
 * cache for that version on a background callback; a cached file is installed, otherwise a
 * companion .md5 file is fetched and its completion starts the APK download. Download progress
 * widens a progress label and, when notification permission is granted, refreshes a notification;
 * completion re-runs the cache check, and failure restores the button and deletes the partial
 * file. When update.isUpdate() is true, the close button and the "no remind" row stay hidden and
 * the popup is not focusable.
 */
package com.common.base.view.widget.pop;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.common.base.R;
import com.common.base.init.AppConfigStore;
import com.common.base.model.Update;
import com.common.base.util.ApkFileCache;
import com.common.base.util.StringUtils;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.download.AppDownloader;
import com.common.base.util.download.FileDownloader;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionUtils;

import java.io.File;

public class VersionUpdatePopup extends PopupWindow {

    private ImageView closeButton;
    private TextView versionCodeText;
    private TextView contentText;
    private Button actionButton;
    private View allProgressView;
    private RelativeLayout forceUpdateLayout;
    private TextView oldVersionText;
    private TextView newVersionText;
    private TextView progressText;
    private Context context;
    private Update update;
    private CheckBox noRemindCheckBox;
    private LinearLayout noRemindLayout;
    /**
     * Counts .md5 download attempts; restartDownload resets it to 0 before each new round.
     */
    private int retryCount = 0;
    /**
     * Notification refreshes and failure UI resets from the download listeners run through this
     * main-looper handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    /**
     * Set only in showDownloadNotification when notification permission is granted; the null
     * checks in the download listener depend on that.
     */
    private NotificationManager notificationManager;
    private Notification notification;

    public VersionUpdatePopup(Context context, Update update, Activity activity) {
        this.context = context;
        this.update = update;
        this.activity = activity;
        // With a null update nothing is inflated, so every view field stays null and no content
        // view is set.
        if (update == null) return;
        View popView = LayoutInflater.from(context).inflate(R.layout.common_pop_version, null);

        closeButton       = popView.findViewById(R.id.version_delete);
        versionCodeText   = popView.findViewById(R.id.tv_version_code);
        contentText       = popView.findViewById(R.id.version_content);
        actionButton      = popView.findViewById(R.id.version_btn);
        allProgressView   = popView.findViewById(R.id.v_all_progress);
        forceUpdateLayout = popView.findViewById(R.id.rl_force_update);
        oldVersionText    = popView.findViewById(R.id.tv_old_version);
        newVersionText    = popView.findViewById(R.id.tv_new_version);
        progressText      = popView.findViewById(R.id.tv_progress);
        noRemindCheckBox  = popView.findViewById(R.id.checkBox);
        noRemindLayout    = popView.findViewById(R.id.lly_no_more_remind);
        // A forced update (isUpdate() true) hides both ways of dismissing or muting the prompt.
        closeButton.setVisibility(update.isUpdate() ? View.GONE : View.VISIBLE);
        noRemindLayout.setVisibility(update.isUpdate() ? View.GONE : View.VISIBLE);
        versionCodeText.setText("V" + StringUtils.formatVersion(update.getSystemVersion()));
        contentText.setText(update.getNote());
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        oldVersionText.setText(AppUtils.getVersionName(context));
        newVersionText.setText(update.getSystemVersion());
        // The button label is filled in asynchronously: true means an APK for this version is
        // already cached, so it reads as "click to install".
        ApkFileCache.checkCacheAsync(update.getSystemVersion(), i -> updateButtonText(i));

        closeButton.setOnClickListener(v -> handleCloseClick(activity, v));
        actionButton.setOnClickListener(v -> handleUpdateClick(activity, v));
        noRemindLayout.setOnClickListener(v -> handleNoRemindClick(context, activity, v));
        noRemindCheckBox.setOnClickListener(v -> handleCheckBoxClick(context, activity, v));

        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Only an optional update lets the popup take focus.
        setFocusable(!update.isUpdate());
        setBackgroundDrawable(new ColorDrawable(11534336));
        // consumeTouch returns true for every event, so touches on the full-screen content never
        // reach the screen behind it.
        popView.setOnTouchListener((v, event) -> consumeTouch(v, event));
        // The progress layout is visible only while a download runs, so dismissing mid-download
        // shows a "downloading in background" toast.
        setOnDismissListener(() -> showBackgroundDownloadTip(context));

    }

    private void updateButtonText(Boolean e) throws Throwable {
        if (e) {
            actionButton.setText(AppConfigStore.getInstance().getResString(R.string.app_already_download_click_install));
        } else {
            actionButton.setText(AppConfigStore.getInstance().getResString(R.string.common_immedinately_upgrade));
        }
    }


    private void handleCloseClick(Activity activity, View v) {
        AnalyseUtil.getInstance().trackResourceView("121006", "TREATY", "", activity != null ? activity.getClass().getSimpleName() : "");
        dismiss();
    }

    private void handleUpdateClick(Activity activity, View v) {
        AnalyseUtil.getInstance().trackResourceView("121005", "TREATY", "", activity != null ? activity.getClass().getSimpleName() : "");
        checkInstallState(false);
    }

    /**
     * Tapping the row toggles the box by hand, then stores the installed version name as the
     * "don't remind" marker, or an empty string to clear it.
     */
    private void handleNoRemindClick(Context context, Activity activity, View v) {
        noRemindCheckBox.setChecked(!noRemindCheckBox.isChecked());
        if (noRemindCheckBox.isChecked()) {
            AppConfigStore.getInstance().saveUpdateRemind(AppUtils.getVersionName(context));
            AnalyseUtil.getInstance().trackResourceView("121007", "TREATY", "", activity != null ? activity.getClass().getSimpleName() : "");
        } else {
            AppConfigStore.getInstance().saveUpdateRemind("");
        }
    }

    /**
     * A click on the box itself has already toggled it, so this only reads the new state and saves
     * it the same way as the row.
     */
    private void handleCheckBoxClick(Context context, Activity activity, View v) {
        if (noRemindCheckBox.isChecked()) {
            AppConfigStore.getInstance().saveUpdateRemind(AppUtils.getVersionName(context));
            AnalyseUtil.getInstance().trackResourceView("121007", "TREATY", "", activity != null ? activity.getClass().getSimpleName() : "");
        } else {
            AppConfigStore.getInstance().saveUpdateRemind("");
        }
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    private void showBackgroundDownloadTip(Context context) {
        if (forceUpdateLayout.getVisibility() == View.VISIBLE) {
            ToastUtils.showLong(context, AppConfigStore.getInstance().getResString(R.string.background_downloading_app));
        }
    }

    /**
     * Notification id 100 is reused by the progress updates and the cancel calls. The APK download
     * starts whether or not permission was granted.
     */
    private void showDownloadNotification() {
        if (PermissionUtils.hasPermissions(context, new String[]{"android.permission.POST_NOTIFICATIONS"})) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new NotificationCompat.Builder(context, AppConfigStore.getInstance().getResString(R.string.notification_channel_down_apk_id))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setCustomContentView(new RemoteViews(context.getPackageName(), R.layout.common_view_notify))
                    .build();
            notificationManager.notify(100, notification);
        }
        downloadApk();
    }

    private void restartDownload() {
        retryCount = 0;
        // The .md5 URL is made by replacing ".apk" in the link, e.g. ".../app.apk" becomes
        // ".../app.md5". The UI then switches from the button to the progress layout.
        downloadWithRetry(update.getLink().replace(".apk", ".md5"), update.getSystemVersion());
        setNoRemindVisible(false);
        forceUpdateLayout.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
    }

    private void checkInstallState(boolean showFailTip) {
        // The popup installs if the cached APK exists; showFailTip controls whether a miss also
        // shows a failure toast before downloading again.
        ApkFileCache.checkCacheAsync(update.getSystemVersion(), it -> onInstallCheckResult(showFailTip, it));
    }

    private void beginNotificationDownload() {
        showDownloadNotification();
    }

    private void downloadApk() {
        File apkFile = ApkFileCache.getApkFile(update.getSystemVersion());
        // Both widths are read once per download: the full bar's measured width at call time and a
        // 26dp minimum.
        final int maxWidth = allProgressView.getMeasuredWidth();
        final int minWidth = DensityUtil.dp2px(context, 26f);
        FileDownloader.download(update.getLink(), apkFile, new FileDownloader.DownloadListener() {
            // Last percentage pushed to the notification, so the same value is not posted twice.
            int msg = 0;

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(long size, long total, boolean completed) {
                if (!completed) {
                    // Example: 30 of 120 bytes gives 25%; with minWidth 78px and maxWidth 978px
                    // the label width is 78 + 900 * 25 / 100 = 303px.
                    int progress = (int) (size * 100 / total);
                    int width = minWidth + (maxWidth - minWidth) * progress / 100;
                    progressText.getLayoutParams().width = width;
                    progressText.setWidth(width);
                    progressText.setText(progress + "%");
                    if (notificationManager != null) {
                        // The notification updates only on multiples of 10, 4 or 7: at 20, 21 and
                        // 24 it refreshes, at 22 and 23 it does not.
                        boolean flag = progress % 10 == 0 || progress % 4 == 0 || progress % 7 == 0;
                        if (msg != progress && flag) {
                            msg = progress;
                            mainHandler.post(() -> {
                                RemoteViews contentView = notification.contentView;
                                contentView.setTextViewText(R.id.notify_update_values_tv, AppConfigStore.getInstance().getResString(R.string.downloading) + progress + "%");
                                notificationManager.notify(100, notification);
                            });
                        }
                    }
                } else {
                    // On completion the notification is cancelled and the button returns.
                    // checkInstallState(true) then installs the file, or shows a toast and
                    // restarts the download if the file is missing.
                    if (notificationManager != null) {
                        RemoteViews contentView = notification.contentView;
                        contentView.setTextViewText(R.id.notify_update_values_tv, AppConfigStore.getInstance().getResString(R.string.download_finish));
                        notificationManager.cancel(100);
                    }
                    forceUpdateLayout.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(R.string.app_already_download_click_install);
                    checkInstallState(true);
                }
            }

            @Override
            public void onFailure() {
                // The UI reset runs on the main looper. The partial APK is deleted so a later
                // cache check does not treat it as a finished download.
                if (notificationManager != null) {
                    notificationManager.cancel(100);
                }
                mainHandler.post(() -> {
                    ToastUtils.showShort(context, AppConfigStore.getInstance().getResString(R.string.download_app_fail_please_try_again));
                    progressText.setWidth(minWidth);
                    setNoRemindVisible(true);
                    forceUpdateLayout.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                });
                if (apkFile.exists()) {
                    apkFile.delete();
                }
            }
        });
    }

    private void startBackgroundDownload() {
        // A separate downloader receives the link, version and activity, and a toast tells the
        // user the download continues in the background.
        AppDownloader downloader = new AppDownloader(
                context,
                update.getLink(),
                update.getSystemVersion(),
                activity);
        ToastUtils.showLong(context, AppConfigStore.getInstance().getResString(R.string.background_downloading_app));
    }

    private void downloadWithRetry(String url, String versionName) {
        // Trace from a reset count: the first call sets it to 1, and a failure at 1 retries,
        // setting it to 2. A failure at 2 shows the toast, so each round makes at most two
        // attempts.
        if (retryCount > 2) {
            return;
        }
        retryCount++;
        FileDownloader.download(url, ApkFileCache.getMd5File(versionName),
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onProgress(long soFarBytes, long totalBytes, boolean done) {
                        // The APK download starts only after the .md5 file completes.
                        if (done) {
                            beginNotificationDownload();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (retryCount < 2) {
                            downloadWithRetry(url, versionName);
                        } else {
                            mainHandler.post(() -> {
                                ToastUtils.showShort(context, AppConfigStore.getInstance().getResString(R.string.download_app_fail_please_try_again));
                                setNoRemindVisible(true);
                                forceUpdateLayout.setVisibility(View.GONE);
                                actionButton.setVisibility(View.VISIBLE);
                            });
                        }
                    }
                });
    }

    /**
     * The cache lookup's result decides the branch: true installs the cached APK; false may toast,
     * then downloads again.
     */
    private void onInstallCheckResult(boolean showFailTip, Boolean e) throws Throwable {
        if (e) {
            AppUtils.installApk(context, ApkFileCache.getApkFile(update.getSystemVersion()));
        } else {
            if (showFailTip) {
                ToastUtils.showShort(context, AppConfigStore.getInstance().getResString(R.string.download_app_fail_please_try_again));
            }
            // Without the signed privacy agreement, a permission dialog broadcast is sent and no
            // download starts.
            if (!AppConfigStore.getInstance().isPrivacyAgreementV2Signed()) {
                AppConfigStore.getInstance().sendPermissionDialogBroadcast(activity);
                return;
            }
            restartDownload();
        }
    }

    public void setNoRemindVisible(boolean visible) {
        // A forced update always keeps the row hidden, whatever the argument.
        noRemindLayout.setVisibility((update.isUpdate() || !visible) ? View.GONE : View.VISIBLE);
    }

    public Button getActionButton() {
        return actionButton;
    }
}
