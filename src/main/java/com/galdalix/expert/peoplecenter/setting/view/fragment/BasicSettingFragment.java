/*
 * Drives a settings screen covering account rows, version check, cache clearing, fingerprint
 * login, screenshot and individuation switches, plus doctor-only receive-case, auto-audit and
 * do-not-disturb settings. initView registers on EventBus, binds click listeners and calls
 * refreshViews, which starts an update check and picks the logged-in or logged-out layout; the
 * logged-in path loads account info and, for doctors, requests server settings. Results come back
 * from the view model through the LiveData observers set in initObserver, which update switches,
 * labels and stored preferences. Switch listeners send changes to the view model, and some of them
 * are detached or guarded by noticeSettingSyncing while server values are applied, so that syncing
 * does not send a save back.
 */
package com.galdalix.expert.peoplecenter.setting.view.fragment;

import com.galdalix.expert.BuildConfig;
import app.common.constants.ShareUrls;
import com.bigkoo.pickerviews.listener.CustomListener;
import app.router.RouterHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bigkoo.pickerviews.OptionsPickerView;
import com.bigkoo.pickerviews.view.WheelOptions;
import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.util.DeepLinkUtil;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.ChangeEvent;
import com.common.base.event.ExitEvent;
import com.common.base.event.IndividuationEvent;
import com.common.base.event.LoginEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.AppSettings;
import com.common.base.model.Update;
import com.common.base.util.CacheUtils;
import com.common.base.util.RxTransformers;
import com.common.base.util.StringUtils;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.business.UserSession;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.alert.AlertCallback;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.common.base.view.widget.dialog.LoadingDialog;
import com.common.base.view.widget.pop.VersionUpdatePopup;
import com.lorvario.fingerprint.FingerprintAuth;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.CookieUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.file.CacheCleaner;
import com.galbetra.android.lib.util.file.DirUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterFragmentBasicSettingV3Binding;
import com.galdalix.expert.peoplecenter.setting.viewmodel.BasicSettingViewModel;
import com.galdalix.expert.statistics.AppContextHolder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("UseSwitchCompatOrMaterialCode")
public class BasicSettingFragment extends BaseBindingFragment<PeopleCenterFragmentBasicSettingV3Binding, BasicSettingViewModel>
        implements View.OnClickListener {
    /**
     * Request code passed to LoginNavigator.startLogin; onActivityResult refreshes the screen only
     * for this code with RESULT_OK.
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * Last value delivered by updateData; null means no newer version. It is handed to the update
     * popup only when that popup is first created.
     */
    private Update latestUpdate;
    /**
     * Created lazily on the first check-version tap that finds an update, then reused, so it keeps
     * the Update it was built with.
     */
    private VersionUpdatePopup updateDialog;

    private FingerprintAuth fingerprintHelper;
    /**
     * Set from the KEY_BIO_IV preference just before the fingerprint helper is put in decrypt
     * mode.
     */
    private String bioIv;

    private OptionsPickerView timePicker;
    /**
     * Indexes into hourOptions and minuteOptions. Because those lists run from 0 upward, an index
     * equals the hour or minute it shows. They stay 0 until server values or a picker selection
     * set them, so the picker preselects the first entries by default.
     */
    private int startHour, startMinute, endHour, endMinute;
    private ArrayList<String> hourOptions, minuteOptions;
    private LoadingDialog loadingDialog;
    /**
     * Passed to applyServiceStatus when the receive-case result says true; pauseStatus is passed
     * when it says anything else.
     */
    private final String workingStatus = "WORKING";
    private final String pauseStatus = "PAUSE_SERVICE";
    /**
     * Set by showNewVersionHint; decides whether a check-version tap shows the "newest version"
     * toast or the update popup.
     */
    private boolean hasNewVersion = false;
    /**
     * Mirrors the last auto-audit state applied from the server or requested by the user;
     * onAutoAuditUpdated resets swJoin from it once a save result arrives.
     */
    private boolean autoAuditPassEnabled = false;
    private int pickingTimeType = 0; // 0: start, 1: end
    /**
     * Starts true so onNoticeSwitched only changes the time-row visibility and skips saving until
     * applySettings has applied the server's do-not-disturb value. Only applySettings clears it,
     * and nothing in this class sets it back to true.
     */
    private boolean noticeSettingSyncing = true;

    @Override
    protected int getLayout() {
        return R.layout.people_center_fragment_basic_setting;
    }

    @Override
    protected void initObserver() {
        // Every observer is bound to the view lifecycle owner, so it detaches when the view is
        // destroyed and is re-added when the view is rebuilt.
        viewModel.updateData.observe(getViewLifecycleOwner(), this::showNewVersionHint);
        viewModel.accountInfo.observe(getViewLifecycleOwner(), this::showPhoneNumber);
        viewModel.selectedSetting.observe(getViewLifecycleOwner(), this::onReceiveCaseSwitchChanged);
        viewModel.settingSaved.observe(getViewLifecycleOwner(), this::onAutoAuditUpdated);
        viewModel.saveResult.observe(getViewLifecycleOwner(), this::onEmptyEvent);
        viewModel.bioIvSaved.observe(getViewLifecycleOwner(), this::onBioLoginEnabled);
        viewModel.unbindResult.observe(getViewLifecycleOwner(), this::onBioLoginDisabled);
        // resultData is handled as logout completion; the logout confirm callback calls
        // viewModel.loadSettingsDetail after UserSession logout.
        viewModel.resultData.observe(getViewLifecycleOwner(), this::onLogoutSuccess);
        viewModel.settingsList.observe(getViewLifecycleOwner(), this::applySettings);
    }

    /**
     * Clears app cache and cookies, marks the config store logged out, posts LoginEvent and
     * ExitEvent to subscribers, and then calls refreshViews, which reads the login state again to
     * choose the layout.
     */
    public void onLogoutSuccess(Object o) {
        CacheUtils.clearAppCache(getContext());
        CookieUtils.clearCookies(getContext());
        AppConfigStore.getInstance().logout();
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new ExitEvent());
        refreshViews();
    }

    /**
     * Reached only from the last branch of onClick, after the login check there. An id that
     * matches no branch does nothing.
     */
    private void handleSettingClick(int i) {
        if (i == R.id.rl_change_pwd) {
            DeepLinkUtil.handleDeepLink(getContext(), "lorvario://com.galbetra/flutter?url=/setting/change/password");
            return;
        }
        if (i == R.id.rl_bind_phone) {
            AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
            // With no cached account info, the tap is ignored rather than opening either phone
            // flow.
            if (accountInfo == null) {
                return;
            }
            // A stored cellphone opens the change-phone flow; an empty or null one opens the
            // bind-phone flow.
            if (!StringUtils.isEmpty(accountInfo.cellphone)) {
                DeepLinkUtil.handleDeepLink(getContext(), "lorvario://com.galbetra/flutter?url=/setting/change/phone");
            } else {
                DeepLinkUtil.handleDeepLink(getContext(), "lorvario://com.galbetra/flutter?url=/setting/bind/phone");
            }
        } else if (i == R.id.rl_exit) {
            // The cancel callback is empty, so cancelling only closes the dialog.
            AlertDialogUtil.showConfirm(getContext(), getString(R.string.people_center_logout_hint), getString(R.string.common_cancel), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {

                }
            }, getString(R.string.common_ok), new AlertCallback() {
                @Override
                protected void callback(Object... objects) {
                    UserSession.getInstance().logout();
                    viewModel.loadSettingsDetail();
                }
            });
        } else if (i == R.id.rl_case_notice_start_time) {
            // pickingTimeType must be set before showTimePicker, because the picker reads it for
            // its title, its preselected values and the setting key it saves.
            pickingTimeType = 0;
            showTimePicker();
        } else if (i == R.id.rl_case_notice_end_time) {
            pickingTimeType = 1;
            showTimePicker();
        }
    }

    /**
     * 应用服务端返回的设置项
     */
    private void applySettings(List<AppSettings> appSettings) {
        // A null or empty list leaves every switch and label as it is.
        if (ListUtils.isEmpty(appSettings)) {
            return;
        }
        for (AppSettings appSetting : appSettings) {
            // Each server entry is matched by code; unknown codes are skipped. Values count as on
            // only when they equal "true" ignoring case, so null or any other text means off.
            if ("DOCTOR_RECEIVE_CASE_SWITCH".equals(appSetting.code)) { // 接单开关
                // The listener is detached while the server value is applied, so setChecked does
                // not run onStopCaseSwitched, which would show the stop confirm dialog or send a
                // selection. It is attached again afterwards.
                binding.swStop.setOnCheckedChangeListener(null);
                binding.swStop.setChecked("true".equalsIgnoreCase(appSetting.value));
                binding.swStop.setOnCheckedChangeListener(this::onStopCaseSwitched);
            } else if ("DOCTOR_AUTO_AUDIT_PASS_RESIDENG_RE_REQUEST_SWITCH".equals(appSetting.code)) { // 自动通过进修/重请开关
                binding.swJoin.setChecked("true".equalsIgnoreCase(appSetting.value));
                // Recording the server value here lets onAutoAuditUpdated restore the switch to
                // it.
                autoAuditPassEnabled = "true".equalsIgnoreCase(appSetting.value);
            } else if ("DOCTOR_MESSAGE_DONT_DISTURB_SWITCH".equals(appSetting.code)) { // 免打扰开关
                boolean on = "true".equalsIgnoreCase(appSetting.value);
                binding.swCaseNotice.setChecked(on);
                binding.llCaseNoticeTime.setVisibility(on ? View.VISIBLE : View.GONE);
                // Cleared only after setChecked above, so that call changed only visibility. From
                // now on, user toggles reach saveSettingResult.
                noticeSettingSyncing = false;
            } else if ("DOCTOR_MESSAGE_DONT_DISTURB_START_TIME".equals(appSetting.code)) { // 免打扰开始时间
                if (!TextUtils.isEmpty(appSetting.value)) {
                    // Values are expected as "HH:mm". For example "22:30" splits into ["22","30"],
                    // which gives startHour 22 and startMinute 30. Text that does not split into
                    // exactly two parts is still shown, but the stored indexes keep their earlier
                    // values.
                    String[] arr = appSetting.value.split(":");
                    if (arr.length == 2) {
                        startHour = Integer.parseInt(arr[0]);
                        startMinute = Integer.parseInt(arr[1]);
                    }
                    binding.tvCaseNoticeStartTime.setText(appSetting.value);
                }
            } else if ("DOCTOR_MESSAGE_DONT_DISTURB_END_TIME".equals(appSetting.code)) {  // 免打扰结束时间
                if (!TextUtils.isEmpty(appSetting.value)) {
                    // Parsed the same way as the start time; these indexes preselect the picker
                    // when it is opened for the end time.
                    String[] arr = appSetting.value.split(":");
                    if (arr.length == 2) {
                        endHour = Integer.parseInt(arr[0]);
                        endMinute = Integer.parseInt(arr[1]);
                    }
                    binding.tvCaseNoticeEndTime.setText(appSetting.value);
                }
            }
        }
    }

    private void applyServiceStatus(String serviceStatus) {
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_setting));
        // onCreate has already registered on the first pass, and EventBus rejects a second
        // registration of the same subscriber, so this check registers only when onDestroyView
        // unregistered an earlier view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindClickListeners();
        refreshViews();
        // The change-version row appears only in debug builds.
        binding.rlChangeVersion.setVisibility(BuildConfig.DEBUG ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_LOGIN refreshes the screen; cancelled logins and
        // other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOGIN) {
                refreshViews();
            }
        }
    }

    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        // Every row here goes to onClick. The fingerprint frame and the switches get their own
        // listeners in showLoggedInViews and setupDoctorOptions.
        binding.menuItemAccountManager.setOnClickListener(this);
        binding.rlChangePwd.setOnClickListener(this);
        binding.rlBindPhone.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        binding.rlCheckVersion.setOnClickListener(this);
        binding.rlClearCache.setOnClickListener(this);
        binding.rlExit.setOnClickListener(this);
        binding.rlCaseNoticeStartTime.setOnClickListener(this);
        binding.rlCaseNoticeEndTime.setOnClickListener(this);
        binding.menuItemHelp.setOnClickListener(this);
        binding.tvRegisterLogin.setOnClickListener(this);
        binding.rlChangeVersion.setOnClickListener(this);
        binding.rlCollectPersonal.setOnClickListener(this);
        binding.rlThirdPartyInfo.setOnClickListener(this);
        binding.rlPermissionManagement.setOnClickListener(this);
    }


    /**
     * 根据权限设置配置项的可见性
     */
    private void setupDoctorOptions() {
        // Non-doctors lose the doctor sections. Doctors request the server settings and get
        // default switch states (receiving on, auto-audit off); these stand until settingsList
        // delivers the real values to applySettings.
        if (!UserInfoUtils.checkDoctorPermission()) {
            binding.idPart2.setVisibility(View.GONE);
            binding.llCaseNoticeTime.setVisibility(View.GONE);
            binding.rlAcceptResearchAuto.setVisibility(View.GONE);
        } else {
            viewModel.loadSettings();
            // Each default is set before its listener is attached, so setting it does not itself
            // trigger a save or the stop-confirm dialog.
            binding.swStop.setChecked(true);
            binding.swStop.setOnCheckedChangeListener(this::onStopCaseSwitched);

            binding.swJoin.setChecked(false);
            autoAuditPassEnabled = false;
            binding.swJoin.setOnCheckedChangeListener(this::onAutoAuditSwitched);

            // The do-not-disturb switch gets no default here. Its first state change is absorbed
            // by the noticeSettingSyncing guard.
            binding.swCaseNotice.setOnCheckedChangeListener(this::onNoticeSwitched);
        }
    }

    /**
     * 初始化个性化开关
     */
    private void initIndividuationSwitch() {
        // The preference is stored as the text "true" or "false" with default "true", so
        // individuation shows as on until the user turns it off. The view is looked up from the
        // fragment's root view instead of the binding.
        Switch swIndividuation = view.findViewById(R.id.sw_individuation);
        swIndividuation.setChecked(Boolean.parseBoolean(SpUtil.getString("KEY_IS_INDIVIDUATION_ENABLED", "true")));
        swIndividuation.setOnCheckedChangeListener(this::onIndividuationChanged);
    }

    private void onIndividuationChanged(CompoundButton buttonView, boolean isChecked) {
        ToastUtils.showToast(getContext(), isChecked ? "开启成功" : "关闭成功");

        // Stored as a string to match how initIndividuationSwitch reads it; IndividuationEvent is
        // posted for other subscribers.
        SpUtil.putString("KEY_IS_INDIVIDUATION_ENABLED", isChecked + "");
        EventBus.getDefault().post(new IndividuationEvent());
    }

    /**
     * 暂停接单开关
     */
    private void onStopCaseSwitched(CompoundButton buttonView, boolean isChecked) {
        // Turning receiving off asks for confirmation first. Cancel checks the switch again, which
        // runs this listener with true and so sends a "true" selection. Confirm sends "false", and
        // onReceiveCaseSwitchChanged then sets the final switch state.
        if (!isChecked) {
            AlertDialogUtil.showConfirm(getContext(),
                    getString(R.string.people_center_close_case_distribution_hint),
                    getString(R.string.common_cancel), new AlertCallback() {
                        @Override
                        protected void callback(Object... objects) {
                            binding.swStop.setChecked(true);
                        }
                    }, getString(R.string.people_center_stop_case_distribution), new AlertCallback() {
                        @Override
                        protected void callback(Object... objects) {
                            viewModel.selectSetting(new AppSettings("DOCTOR_RECEIVE_CASE_SWITCH", "false"));
                        }
                    });
        } else {
            viewModel.selectSetting(new AppSettings("DOCTOR_RECEIVE_CASE_SWITCH", "true"));
        }
    }

    /**
     * 接收端自动通过进修/重请开关
     */
    private void onAutoAuditSwitched(CompoundButton buttonView, boolean isChecked) {
        // The request goes out first and the local mirror is updated at once, so
        // onAutoAuditUpdated can put the switch into the requested state when the save result
        // arrives.
        viewModel.saveSetting(new AppSettings("DOCTOR_AUTO_AUDIT_PASS_RESIDENG_RE_REQUEST_SWITCH", isChecked ? "true" : "false"));
        autoAuditPassEnabled = isChecked;
    }

    public void onAutoAuditUpdated(Boolean resultMap) {
        // The delivered value is not read; the switch is simply set to autoAuditPassEnabled.
        binding.swJoin.setChecked(autoAuditPassEnabled);
    }

    /**
     * 免打扰开关
     */
    private void onNoticeSwitched(CompoundButton buttonView, boolean isChecked) {
        // Visibility follows the switch even while syncing, so the time rows match the server
        // value once it is applied.
        binding.llCaseNoticeTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (noticeSettingSyncing) {
            return;
        }
        AppSettings appSettings = new AppSettings("DOCTOR_MESSAGE_DONT_DISTURB_SWITCH", isChecked ? "true" : "false");
        viewModel.saveSettingResult(appSettings);
    }

    /**
     * Emits the single boolean returned by CacheUtils.clearCacheDirs and calls no onComplete.
     */
    private void emitClearResult(ObservableEmitter<Boolean> emitter) throws Throwable {
        emitter.onNext(CacheUtils.clearCacheDirs(getContext()));
    }

    /**
     * 缓存清除完成
     */
    private void onCacheCleared(Boolean isCleared) throws Throwable {
        // A false result leaves the size label unchanged and shows no toast.
        if (isCleared) {
            ToastUtils.showSuccess(getContext(), getString(R.string.people_center_clear_complete));
            binding.tvCacheSize.setText(R.string.people_center_zero_kb);
        }
    }

    private void onScreenshotSwitched(CompoundButton buttonView, boolean isChecked) {
        // Uses the same pattern as the receive-case switch. Cancel checks the switch again, whose
        // listener then stores true. Only the confirm button stores false.
        if (!isChecked) {
            AlertDialogUtil.showConfirm(getContext(), "关闭开关后，系统将在敏感界面开放截屏功能（请勿轻易将截屏内容分享给他人）",
                    "先不关闭", new AlertCallback() {
                        @Override
                        protected void callback(Object... objects) {
                            binding.swScreenshot.setChecked(true);
                        }
                    }, "确定关闭", new AlertCallback() {
                        @Override
                        protected void callback(Object... objects) {
                            SpUtil.putBoolean(SpUtil.SpKey.KEY_IS_SCREENSHOT_ENABLED.name(), false);
                        }
                    });
        } else {
            SpUtil.putBoolean(SpUtil.SpKey.KEY_IS_SCREENSHOT_ENABLED.name(), true);
        }
    }

    /**
     * 开启或关闭指纹登录
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void startFingerprintLogin() {
        // A new helper is built on every tap and given a fixed key name. If the switch is off, it
        // enrolls in encrypt mode, and the IV from success goes to viewModel.saveBioIv;
        // onBioLoginEnabled then checks the switch. If the switch is on, it decrypts with the
        // stored IV, and success goes to viewModel.unbindAccount; onBioLoginDisabled then clears
        // the stored keys. The switch is never toggled here directly.
        fingerprintHelper = new FingerprintAuth(getHostActivity());
        fingerprintHelper.attach(getHostActivity());
        fingerprintHelper.setKeyName("fingerprintForLogin");
        if (fingerprintHelper.isSupported()) {
            if (!binding.swBioLogin.isChecked()) {
                fingerprintHelper.setEncrypt(true);
                fingerprintHelper.setCallback(new FingerprintAuth.FingerprintCallback() {
                    @Override
                    public void onSuccess(boolean isSavePassword, String iv) {
                        viewModel.saveBioIv(iv);
                    }

                    @Override
                    public void onError(boolean isSavePassword, String password, int errorCode) {
                        // Only this error code gives a message; any other code fails without
                        // feedback.
                        if (errorCode == 7) { // 指纹验证失败次数过多，请稍后重试
                            ToastUtils.showToast("指纹验证失败次数过多，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showToast("指纹验证失败");
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            } else {
                // With no stored IV there is nothing to decrypt, so turning fingerprint login off
                // returns without a message.
                if (StringUtils.isEmpty(SpUtil.getString("KEY_BIO_IV", ""))) {
                    return;
                }
                fingerprintHelper.setEncrypt(false);
                bioIv = SpUtil.getString("KEY_BIO_IV", "");
                fingerprintHelper.setIv(bioIv);
                fingerprintHelper.setCallback(new FingerprintAuth.FingerprintCallback() {
                    @Override
                    public void onSuccess(boolean isSavePassword, String password) {
                        // The stored IV, not the callback's value, identifies what to unbind.
                        viewModel.unbindAccount(SpUtil.getString("KEY_BIO_IV"));
                    }

                    @Override
                    public void onError(boolean isSavePassword, String password, int errorCode) {
                        if (errorCode == 7) { // 指纹验证失败次数过多，请稍后重试
                            ToastUtils.showToast("指纹验证失败次数过多，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtils.showToast(getContext(), "指纹验证失败");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

        } else {
            // When fingerprint is not supported, only a toast is shown and the switch state is
            // left as it is.
            ToastUtils.showToast(getContext(), "请先录入指纹");
        }
    }

    /**
     * The click listener sits on the frame around the switch, so taps go through the fingerprint
     * flow instead of toggling the switch.
     */
    private void onBioLoginClicked(View view) {
        startFingerprintLogin();
    }


    /**
     * Called from initView, after a successful login result and after logout. It rechecks updates,
     * recomputes the cache size, re-inits the individuation switch and rebuilds the
     * login-dependent sections.
     */
    private void refreshViews() {
        String versionName = AppUtils.getVersionName(getContext());
        String channel = AppConfigStore.getInstance().getChannel();
        viewModel.checkUpdate(versionName, channel);
        // If the cache size cannot be formatted, the trace is printed and the previous label
        // stays.
        try {
            binding.tvCacheSize.setText(CacheUtils.formatCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initIndividuationSwitch();

        if (AppConfigStore.getInstance().isLoggedIn()) {
            showLoggedInViews();
        } else {
            showLoggedOutViews();
        }
        binding.rlAbout.setText(
                "版本号：" + AppUtils.getVersionName(AppContextHolder.getInstance().getContext()));
    }

    /**
     * 清除指定应用的数据
     */
    public Process clearAppData(String packageName) {
        // Builds the command text "pm clear " plus the package name; the result is
        // execShellCommand's Process, or null if exec failed.
        return execShellCommand("pm clear " + packageName);
    }

    private void showLoggedInViews() {
        binding.idPart1.setVisibility(View.VISIBLE);
        binding.idPart2.setVisibility(View.VISIBLE);
        binding.rlExit.setVisibility(View.VISIBLE);
        binding.llIndividuationAndScreenshot.setVisibility(View.VISIBLE);

        // The cached phone number shows at once; loadAccountInfo later delivers fresh info to
        // showPhoneNumber through the accountInfo observer.
        showPhoneNumber(UserInfoManager.getInstance().getAccountInfo());
        viewModel.loadAccountInfo();
        setupDoctorOptions();

        binding.tvRegisterLogin.setVisibility(View.GONE);
        binding.llBioLogin.setVisibility(View.VISIBLE);
        // The screenshot flag defaults to false. The stored value is applied before the listener
        // is attached, so restoring it does not open the confirm dialog.
        binding.swScreenshot.setChecked(SpUtil.getBoolean(SpUtil.SpKey.KEY_IS_SCREENSHOT_ENABLED.name(), false));
        binding.swScreenshot.setOnCheckedChangeListener(this::onScreenshotSwitched);

        // The switch is checked only when the stored fingerprint user id equals the current user's
        // id, so another account's enrollment shows as off.
        binding.swBioLogin.setChecked(SpUtil.getString("KEY_BIO_USER_ID", "").equals(UserInfoManager.getInstance().getUserId()));
        binding.flBioLogin.setOnClickListener(this::onBioLoginClicked);
    }

    private void showLoggedOutViews() {
        binding.idPart1.setVisibility(View.GONE);
        binding.idPart2.setVisibility(View.GONE);
        binding.rlExit.setVisibility(View.GONE);
        binding.llIndividuationAndScreenshot.setVisibility(View.GONE);
        binding.llBioLogin.setVisibility(View.GONE);
        binding.tvRegisterLogin.setVisibility(View.VISIBLE);
    }

    private void showTimePicker() {
        // The option lists are built once and reused: 24 hour labels and 60 minute labels, each
        // from StringUtils.padTwoDigits for its index.
        if (hourOptions == null || minuteOptions == null) {
            hourOptions = new ArrayList<>();
            minuteOptions = new ArrayList<>();
            String str;
            for (int i = 0; i < 24; i++) {
                str = StringUtils.padTwoDigits(i);
                hourOptions.add(str);
            }
            for (int i = 0; i < 60; i++) {
                str = StringUtils.padTwoDigits(i);
                minuteOptions.add(str);
            }
        }

        // The picker is rebuilt on every open because its title and preselected values depend on
        // pickingTimeType. The callback receives wheel indexes; the third is not read.
        // Re-selecting the current time returns without saving. Otherwise, for example, indexes 7
        // and 5 join the labels at those positions with a colon, update the label and save that
        // string under the start or end key.
        timePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int hour, int minute, int second) {
                if (pickingTimeType == 0) {
                    if (startHour == hour && startMinute == minute) {
                        return;
                    }
                    startHour = hour;
                    startMinute = minute;
                    String date = hourOptions.get(startHour) + ":" + minuteOptions.get(startMinute);
                    binding.tvCaseNoticeStartTime.setText(date);
                    viewModel.saveSettingResult(new AppSettings("DOCTOR_MESSAGE_DONT_DISTURB_START_TIME", date));

                } else {
                    if (endHour == hour && endMinute == minute) {
                        return;
                    }
                    endHour = hour;
                    endMinute = minute;
                    String date = hourOptions.get(endHour) + ":" + minuteOptions.get(endMinute);
                    binding.tvCaseNoticeEndTime.setText(date);
                    viewModel.saveSettingResult(new AppSettings("DOCTOR_MESSAGE_DONT_DISTURB_END_TIME", date));
                }
            }
        }).setLayoutRes(R.layout.people_center_picker_view_choose_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_submit);
                TextView tvPickViewTitle = (TextView) v.findViewById(R.id.tv_pick_view_title);

                if (pickingTimeType == 0) {
                    tvPickViewTitle.setText(R.string.people_center_please_set_begin_time);
                } else {
                    tvPickViewTitle.setText(R.string.people_center_please_set_end_time);
                }
                // Cancel only dismisses. Submit calls returnData, which hands the current wheel
                // selection to onOptionsSelect above.
                tvCancel.setOnClickListener(this::cancelPicker);
                tvSubmit.setOnClickListener(this::submitPicker);
            }

            private void cancelPicker(View v) {
                timePicker.dismiss();
            }

            private void submitPicker(View v) {
                timePicker.returnData();
            }

        }).setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#383C50"))
                .setOutSideCancelable(false).build();
        // The minute wheel gets the same 60 entries for every hour.
        timePicker.setOptionsProviders(new WheelOptions.Options2Provider() {
            @Override
            public ArrayList getOptions2(int i) {

                return minuteOptions;
            }
        }, null);
        timePicker.setPicker(hourOptions, null, false);

        // Preselects the stored time for whichever end is being edited.
        if (pickingTimeType == 0) {
            timePicker.setSelectOptions(startHour, startMinute);
        } else {
            timePicker.setSelectOptions(endHour, endMinute);
        }
        timePicker.show();
    }

    private void showUpdateDialog() {
        // The popup is built once with the Update known at that moment; later update results do
        // not reach an existing popup.
        if (updateDialog == null) {
            updateDialog = new VersionUpdatePopup(getContext(), latestUpdate, getHostActivity());
            updateDialog.setOutsideTouchable(false);
        }
        // The isShowing check stops repeated taps from showing the popup again over itself.
        if (!updateDialog.isShowing()) {
            updateDialog.showAtLocation(binding.rlCheckVersion, Gravity.CENTER, 0, 0);
        }
    }

    public void showPhoneNumber(AccountInfo info) {
        // Null info or an empty phone leaves the label as it was instead of clearing it.
        if (info != null) {
            String phone = info.cellphone;
            if (!StringUtils.isEmpty(phone)) {
                binding.phoneNumber.setText(phone);
            }
        }
    }

    public void showNewVersionHint(Update update) {
        latestUpdate = update;
        // A non-null update means a newer version exists; null hides the hint and makes the
        // version row show the up-to-date toast.
        if (update != null) {
            hasNewVersion = true;
            binding.tvNewVersion.setVisibility(View.VISIBLE);
        } else {
            hasNewVersion = false;
            binding.tvNewVersion.setVisibility(View.GONE);
        }
    }

    public Process execShellCommand(String cmd) {
        Process p = null;
        // If exec throws an IOException, the trace is printed and null is returned.
        try {
            p = Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return p;
    }

    public void onBioLoginEnabled(boolean isBioLoginEnabled) {
        // Only a true result changes anything; it checks the switch and records the current user
        // id, which showLoggedInViews later compares.
        if (isBioLoginEnabled) { // 启用指纹登录
            binding.swBioLogin.setChecked(true);
            SpUtil.putString("KEY_BIO_USER_ID", UserInfoManager.getInstance().getUserId());
        }
    }

    public void onBioLoginDisabled(boolean isBioLoginDisabled) {
        // Clears both the user id and the IV, so showLoggedInViews shows the switch off and a
        // later tap starts a new enrollment.
        if (isBioLoginDisabled) {
            binding.swBioLogin.setChecked(false);
            SpUtil.remove("KEY_BIO_USER_ID");
            SpUtil.remove("KEY_BIO_IV");
        }
    }

    /**
     * 手机号变更后以掩码形式显示并保存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changBus(ChangeEvent event) {
        // Runs only when logged in and the phone is longer than six characters, so positions 3 to
        // 6 all exist. For example, "13812345678" becomes "138****5678". The masked text also
        // replaces the cellphone in the cached account info.
        if (AppConfigStore.getInstance().isLoggedIn() && !StringUtils.isEmpty(event.phone) && event.phone.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < event.phone.length(); i++) {
                char ch = event.phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(ch);
                }
            }
            binding.phoneNumber.setText(builder.toString());
            AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
            if (accountInfo != null) {
                accountInfo.cellphone = builder.toString();
                UserInfoManager.getInstance().saveAccountInfo(accountInfo);
            }
        }
    }

    public void onReceiveCaseSwitchChanged(AppSettings appSetting) {
        // A null result is ignored; otherwise the switch, service status and success toast follow
        // whether the value equals "true", ignoring case.
        if (appSetting == null) {
            return;
        }
        if ("true".equalsIgnoreCase(appSetting.value)) {// 开始接单
            binding.swStop.setChecked(true);
            applyServiceStatus(workingStatus);
            ToastUtils.showSuccess(getContext(), getString(R.string.people_center_begin_case_distribution));
        } else {  // 停止接单
            binding.swStop.setChecked(false);
            applyServiceStatus(pauseStatus);
            ToastUtils.showSuccess(getContext(), getString(R.string.people_center_stop_case_distribution));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate so ChangeEvent is received; unregistered when the view is
        // destroyed and registered again in initView when the view is recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the re-registration in initView; onCreate registers only for
        // the first view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Receives saveResult so that the LiveData has an observer; the payload is not used.
     */
    public void onEmptyEvent(Object o) {

    }

    @Override
    public void onClick(View v) {
        // Rows that need no login, or that handle the logged-out case themselves, are matched
        // here. Every other id falls through to the last branch, which sends a logged-out user to
        // login and otherwise calls handleSettingClick.
        int id = v.getId();
        if (id == R.id.menu_item_account_manager) { // 账号管理
            DeepLinkUtil.handleDeepLink(getContext(), "lorvario://com.galbetra/flutter?url=/setting/account/management");
        } else if (id == R.id.menu_item_help) { // 帮助中心
            if (AppConfigStore.getInstance().isLoggedIn()) {
                RouterHelper.getRouter().openSearch(getContext());
            } else {
                LoginNavigator.startLogin(getHostActivity(), REQUEST_LOGIN);
            }
        } else if (id == R.id.rl_about) { // 关于我们
            LoginNavigator.openUrl(getContext(), ShareUrls.Urls.ABOUT_US_URL);
        } else if (id == R.id.rl_check_version) { // 检查更新
            if (!hasNewVersion) {
                ToastUtils.showToast(getHostActivity(), getString(R.string.people_center_is_newest_version));
            } else {
                showUpdateDialog();
            }
        } else if (id == R.id.rl_clear_cache) { // 清除缓存
            // The cache cleaner, the WebDataCache directory delete and the gray-flag reset run on
            // every tap. The async clear and its toast are skipped only when the label already
            // reads "0KB".
            CacheCleaner.getInstance(getContext()).clear();
            FileUtils.delete(DirUtils.getDir("WebDataCache", getContext()));
            AppConfigStore.getInstance().saveGrayFlag("0");
            if (binding.tvCacheSize.getText().toString().trim().equals("0KB")) {
                return;
            }
            addSubscribe(Observable.create(this::emitClearResult)
                    .compose(RxTransformers.observeOnMainThread())
                    .subscribe(this::onCacheCleared, Throwable::printStackTrace));
        } else if (id == R.id.tv_register_login) { // 点击登录立即注册
            LoginNavigator.startLogin(getHostActivity(), REQUEST_LOGIN);
        } else if (id == R.id.rl_permission_management) { // 权限管理
            RouterHelper.getRouter().openHome(getContext());
        } else if (id == R.id.rl_collect_personal) { // 个人信息收集清单
            LoginNavigator.openUrl(getContext(), ShareUrls.Urls.COLLECT_PERSONAL_URL);
        } else if (id == R.id.rl_third_party_info) { // 第三方信息共享清单
            LoginNavigator.openUrl(getContext(), ShareUrls.Urls.THIRD_PARTY_URL);
        } else if (id == R.id.rl_change_version) { // 切换版本
            showChangeVersionDialog();
        } else {
            if (!AppConfigStore.getInstance().isLoggedIn()) {
                LoginNavigator.startLogin(getHostActivity(), REQUEST_LOGIN);
                return;
            }
            handleSettingClick(id);
        }
    }


    public void showChangeVersionDialog() {
        // An already showing loading dialog makes repeat taps do nothing; otherwise a new dialog
        // is created and shown on the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(requireActivity());
        loadingDialog.show();
    }
}
