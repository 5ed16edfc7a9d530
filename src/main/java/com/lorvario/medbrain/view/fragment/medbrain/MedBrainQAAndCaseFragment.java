/*
 * Hosts one of two case-writing child fragments, chosen by tabType ("WM" or "TMC"), in
 * containerView through the parent fragment manager. Activity results, back presses, visibility
 * changes and draft saving are routed to the child matching tabType. Showing a tab always builds a
 * fresh instance, and any earlier one is removed first in the reload paths. switchFragment then
 * hides the previously current child and adds the new one. EventBus is registered in initView and
 * unregistered in onDestroy. Login events and finished-write events reload the current tab after
 * short delays.
 */
package com.lorvario.medbrain.view.fragment.medbrain;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.common.base.base.base.BaseBindingFragment;
import com.common.base.base.base.BaseViewModel;
import com.common.base.event.LoginEvent;
import com.common.base.event.cases.FinishClinicalWriteEvent;
import com.common.base.init.AppConfig;
import com.common.base.util.DelayUtils;
import com.common.base.util.userInfo.UserInfoManager;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.HomeMedbrainFragmentAnswerAndCaseBinding;
import com.lorvario.medbrain.view.fragment.medbrainwrite.MedBrainWriteClinicalWmCaseFragmentV2;
import com.lorvario.medbrain.view.fragment.medbrainwrite.MedBrainWriteTCMCaseFragment;
import com.galbetra.android.lib.util.LogUtil;
import com.galdalix.expert.cases.view.widget.CaseTemplateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专业问答 和 案例分享
 */
public class MedBrainQAAndCaseFragment extends BaseBindingFragment<HomeMedbrainFragmentAnswerAndCaseBinding, BaseViewModel> implements CaseTemplateView.ModelSelectListener {

    private MedBrainWriteClinicalWmCaseFragmentV2 wmCaseFragment;
    private MedBrainWriteTCMCaseFragment tcmCaseFragment;

    /**
     * Holds "WM" or "TMC". Every check compares against these exact strings, including the type
     * passed to onModelSelected.
     */
    private String tabType = "WM";
    private Fragment currentFragment;

    /**
     * Null when built with the no-argument constructor, so stopRefreshing checks it.
     */
    private VpSwipeRefreshLayout swipeRefreshLayout;
    /**
     * The last visibility hint. It is passed to every newly created child.
     */
    private boolean userVisible;

    public MedBrainQAAndCaseFragment() {
    }

    public MedBrainQAAndCaseFragment(VpSwipeRefreshLayout swipeRefreshLayout, boolean userVisible) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.userVisible = userVisible;
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        reloadQaTab();
        LogUtil.d("MedBrainFragment", "MedBrainQAAndCaseFragment---initView------>");
    }

    private void switchFragment(Fragment fragment) {
        // Runs on the parent's fragment manager, so the children are added to containerView in the
        // parent's hierarchy.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // Hiding the previous child keeps only one child visible in the container.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        currentFragment = fragment;
        // A fresh instance is never added yet, so it is added with its class name as tag. The show
        // branch covers an already added fragment.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.containerView, fragment, fragment.getClass().getName());
        } else {
            fragmentTransaction.show(fragment);
        }
        // Allows committing after state is saved. The transaction can then be lost if state is
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void reloadQaTab() {
        // The first call from initView, with both fields null, falls through to the last branch
        // and shows WM.
        if (wmCaseFragment != null && "WM".equals(tabType)) {
            getParentFragmentManager().beginTransaction().remove(wmCaseFragment).commitAllowingStateLoss();
            showWmCase();
        } else if (tcmCaseFragment != null && "TMC".equals(tabType)) {
            getParentFragmentManager().beginTransaction().remove(tcmCaseFragment).commitAllowingStateLoss();
            showTcmCase();
        } else {
            showWmCase();
        }
        LogUtil.d("MedBrainFragment", "MedBrainQAAndCaseFragment---initQATab------>");
    }

    // 登陆/注销成功后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent loginEvent) {
        // Reloads only when AppConfig reports ready, then waits 200 ms.
        if (AppConfig.getInstance().isReady()) {
            DelayUtils.delay(200L, aLong -> {
                reloadAfterLogin(aLong);
            });
        }
    }

    // 登陆/注销 成功后重新加载当前标签页
    private void reloadAfterLogin(Long aLong) {
        reloadQaTab();
    }

    // 监听写病历完成的事件,重新加载当前标签页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChangeAdapter(FinishClinicalWriteEvent finishClinicalWriteEvent) {
        // Waits 500 ms before reloading the current tab.
        DelayUtils.delay(500L, this::reloadAfterWrite);
    }

    // 写完病历之后 重新加载当前标签页
    private void reloadAfterWrite(Long aLong) {
        reloadQaTab();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the child that matches tabType receives the result.
        if (tcmCaseFragment != null && "TMC".equals(tabType)) {
            tcmCaseFragment.onActivityResult(requestCode, resultCode, data);
        } else if (wmCaseFragment != null && "WM".equals(tabType)) {
            wmCaseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onModelSelected(String type) {
        // The outgoing tab's draft is saved before switching. Example: tabType "WM", type "TMC".
        // The WM draft is saved, tabType becomes "TMC", any old TMC child is removed, and a new
        // one is shown while WM is hidden. Any other type updates tabType but shows nothing.
        if (tcmCaseFragment != null && "TMC".equals(tabType)) {
            tcmCaseFragment.saveDraft(true);
        } else if (wmCaseFragment != null && "WM".equals(tabType)) {
            wmCaseFragment.saveDraft();
        }
        tabType = type;
        if ("WM".equals(type)) {
            if (wmCaseFragment != null) {
                getParentFragmentManager().beginTransaction().remove(wmCaseFragment).commitAllowingStateLoss();
            }
            showWmCase();
        } else if ("TMC".equals(type)) {
            if (tcmCaseFragment != null) {
                getParentFragmentManager().beginTransaction().remove(tcmCaseFragment).commitAllowingStateLoss();
            }
            showTcmCase();
        }
    }

    @Override
    public void back() {
        // The back action goes only to the child matching tabType.
        if (wmCaseFragment != null && "WM".equals(tabType)) {
            wmCaseFragment.back();
        } else if (tcmCaseFragment != null && "TMC".equals(tabType)) {
            tcmCaseFragment.back();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void refreshFragment() {
        // A new instance is built for the current tab. The previous one is removed first.
        if ("TMC".equals(tabType)) {
            if (tcmCaseFragment != null) {
                getParentFragmentManager().beginTransaction().remove(tcmCaseFragment).commitAllowingStateLoss();
            }
            showTcmCase();
        } else if ("WM".equals(tabType)) {
            if (wmCaseFragment != null) {
                getParentFragmentManager().beginTransaction().remove(wmCaseFragment).commitAllowingStateLoss();
            }
            showWmCase();
        }
        // The refresh spinner stops 500 ms later, whatever the reload does.
        DelayUtils.delay(500L, this::stopRefreshing);
    }

    private void stopRefreshing(Long aLong) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showTcmCase() {
        // The callback and stored visibility are set before switchFragment adds the new fragment.
        tcmCaseFragment = MedBrainWriteTCMCaseFragment.newInstance(null, true);
        tcmCaseFragment.setTemplateCallback(this);
        tcmCaseFragment.setUserVisibleHint(userVisible);
        switchFragment(tcmCaseFragment);
    }

    private void showWmCase() {
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            UserInfoManager.getInstance().getSpecialty();
        }
        // Each call creates a new instance, replacing the field that onActivityResult, back and
        // onModelSelected use.
        wmCaseFragment = new MedBrainWriteClinicalWmCaseFragmentV2(true);
        wmCaseFragment.setToTmcOrWm(this);
        wmCaseFragment.setUserVisibleHint(userVisible);
        switchFragment(wmCaseFragment);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (wmCaseFragment != null && "WM".equals(tabType)) {
            wmCaseFragment.setUserVisibleHint(isVisibleToUser);
        } else if (tcmCaseFragment != null && "TMC".equals(tabType)) {
            tcmCaseFragment.setUserVisible(isVisibleToUser);
        }
    }
}
