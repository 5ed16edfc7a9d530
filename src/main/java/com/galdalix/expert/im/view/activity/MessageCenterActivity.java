/*
 * Message center screen that hosts MessageCenterFragment inside a binding layout and ties the
 * swipe-refresh spinner to progress display. showProgress skips the base indicator while a
 * pull-to-refresh is running, and hideProgress stops that spinner before hiding the rest. On back,
 * it checks whether the app's main activity is the base activity of a running task. If it is not,
 * it starts the "main" route flagged OPEN_BY_NOTIFICATION instead of doing the normal back
 * behaviour.
 */
package com.galdalix.expert.im.view.activity;

import router.Route;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.router.RouterHelper;

import com.common.base.base.base.BaseBindingActivity;
import com.galdalix.expert.im.databinding.ImActivityMessageCenterBinding;
import com.galdalix.expert.im.view.fragment.MessageCenterFragment;
import com.galdalix.expert.im.viewmodel.OldMessageCenterModel;

import java.util.List;

@Route("message/center")
public class MessageCenterActivity extends BaseBindingActivity<ImActivityMessageCenterBinding, OldMessageCenterModel> {

    /**
     * Builds the class name as the package name plus ".view.activity.MainActivity" and loads it by
     * reflection. Returns null when no such class exists, and isActivityRunning then reports
     * false.
     */
    private Class getMainActivityClass() {

        String activityClassName = getPackageName() + ".view.activity.MainActivity";
        Class activityClass = null;
        try {
            activityClass = Class.forName(activityClassName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return activityClass;
    }

    @Override
    protected ImActivityMessageCenterBinding createBinding() {
        return ImActivityMessageCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OldMessageCenterModel createViewModel() {
        return new ViewModelProvider(this).get(OldMessageCenterModel.class);
    }

    /**
     * 初始化viewModel
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addFragment( new MessageCenterFragment());
    }

    /**
     * True only when activityClass resolves to an installed activity and that component is the
     * base activity of one of the tasks returned by ActivityManager.
     */
    public static boolean isActivityRunning(Context mContext, Class<?> activityClass) {
        if (activityClass == null) {
            return false;
        }
        final Intent intent = new Intent(mContext, activityClass);
        ComponentName cmpName = intent.resolveActivity(mContext.getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Scans at most 10 tasks.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); // 获取运行的task
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                // Matches on baseActivity, so the activity counts as running only when it is the
                // root of a task, not when it merely sits higher in a stack.
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;  //跳出循环
                }
            }
        }
        return flag;
    }

    @Override
    public void hideProgress() {
        // Ends the pull-to-refresh animation so it does not outlast the load it was shown for.
        if (binding.swipeLayout.isRefreshing()) {
            binding.swipeLayout.setRefreshing(false);
        }
        super.hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // While the pull-to-refresh spinner is visible, the base progress indicator is not stacked
        // on top of it.
        if (!binding.swipeLayout.isRefreshing()) {
            super.showProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void goBack() {
        // For example, when this screen was opened alone and no task is rooted at MainActivity,
        // back opens the main screen instead of leaving the app.
        if (!isActivityRunning(this, getMainActivityClass())) {
            Intent intent = RouterHelper.resolve(this, "main");
            intent.putExtra("OPEN_BY_NOTIFICATION", true);
            startActivity(intent);
        } else {
            super.goBack();
        }
    }
}
