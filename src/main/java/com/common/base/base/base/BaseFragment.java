/*
 * Base fragment that ties a presenter to itself, inflates its layout once, themes and titles a
 * shared header, and shows a no-network banner driven by a connectivity broadcast. onCreate
 * attaches the presenter and registers the receiver. onCreateView inflates the layout, styles the
 * header, and runs initView only while isFirst is true. onResume, onPause and setUserVisibleHint
 * call onFragmentResume/onFragmentPause, which record page enter and leave analytics when a
 * subclass opts in through isTrackPage. onDestroy detaches the presenter, closes the dialog,
 * disposes subscriptions and unregisters the receiver, while the header is looked up lazily from
 * view by several methods.
 */
package com.common.base.base.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.common.base.R;
import com.common.base.util.AppConfig;
import com.common.base.util.RxTransformers;
import com.common.base.util.analyse.AnalyseUtil;
import com.common.base.util.statusbar.StatusBarUtils;
import com.common.base.init.AppConfigStore;
import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.common.base.view.widget.XItemHeadLayout;
import com.galbetra.android.lib.util.AppUtils;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.NetworkUtils;
import com.galdalix.expert.statistics.AppContextHolder;
import com.galdalix.expert.statistics.TraceRecorder;

import fragmentutil.FragmentUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import statusbar.StatusBarHelper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * fragment的基类
 *
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Created on the first addSubscribe call and disposed in onDestroy through unSubscribe; with
     * RxJava, anything added after dispose is disposed at once.
     */
    protected CompositeDisposable mCompositeSubscription;

    protected T                  presenter;
    /**
     * Kept after onDestroyView, so setLayout reuses this view instead of inflating again when the
     * view is recreated.
     */
    protected View               view;
    /**
     * Found lazily in view by R.id.xi_head; stays null when the layout has no such child, and
     * every header method then does nothing.
     */
    protected XItemHeadLayout    headLayout;//头部控件
    private   ProgressDialog     mDialog;//加载弹窗
    /**
     * Starts as the simple class name and is replaced by the title in the setTitle methods, which
     * changes what getPage returns.
     */
    private   String             tag;
    private   String             resourceCode;
    private   String             reosurceType;
    private   String             page;
    private   long               startTime;
    /**
     * Only setUserVisibleHint sets this; it defaults to false, so onResume and onPause fire the
     * page hooks only after a visible hint of true.
     */
    private   boolean mIsVisibleToUser;
    /**
     * True until the first onCreateView has run initView, and reset in onDestroyView so the next
     * view creation runs initView again.
     */
    private   boolean            isFirst     = true;
    /**
     * Next key for mAnimatorMap; it goes up by one for each animator added and wraps to 0 after
     * Integer.MAX_VALUE.
     */
    private   int                animatorTime;
    private   BroadcastReceiver  networkChangeReceiver;
    /**
     * Uptime in ms when the dialog was last shown, used by hideProgress to keep it visible for at
     * least one second.
     */
    long                   showTime;
    Timer              timer;
    private final String                             PAGE_OPEN      = "enterPage";
    private final String                             PAGE_CLOSE     = "leavePage";
    /**
     * A concurrent map lets onPause iterate while ending an animator, whose end listener removes
     * its own entry during that loop.
     */
    private final ConcurrentHashMap<Integer,Animator> mAnimatorMap   = new ConcurrentHashMap<Integer,Animator>();
    protected boolean     registerLifecycleObserver = true;
    /**
     * The first broadcast after registration is skipped; onCreateView already applies the current
     * state through updateNetworkState.
     */
    private   boolean            isFirstReceive = true; // 标志是否是第一次接收广播
    public BaseFragment() {
        networkChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 处理网络状态变化
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    if (isFirstReceive) {
                        // 第一次接收时忽略
                        isFirstReceive = false;
                        return;
                    }
                    // The new connectivity is stored first so that updateNetworkState, which reads
                    // canUseApp from the same store, sees it.
                    boolean isConnected = NetworkUtils.isConnected(context);
                    AppConfigStore.getInstance().setSettingsReady(isConnected);
                    updateNetworkState();
                }
            }
        };
        tag = getClass().getSimpleName();

    }

    /**
     * 注册  网络状态变化的广播接收器
     * 创建一个IntentFilter对象，并添加对ConnectivityManager的CONNECTIVITY_ACTION事件的监听。
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");// 监控网络变化的状态
        // From API 33 the receiver is registered with the not-exported flag; older levels use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(networkChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(networkChangeReceiver, filter);
        }
    }

    /**
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 不恢复已保存的子fragment状态
        if (savedInstanceState != null) {
            // Removed before super.onCreate because the superclass reads this key there to restore
            // child fragments.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        // The presenter is attached before any view exists, so presenter calls that reach view
        // methods before onCreateView find view and headLayout null.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        registerNetworkReceiver();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initFirst needs the inflated view to find the header, and
        // updateNetworkState after initView sees any header the subclass set up.
        setLayout(inflater, container);
        initFirst();
        if (isFirst) {
            initView();
            updateNetworkState();
            isFirst = false;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a first pass isFirst is still true, so only a resume after the view was built and
        // while visible reports a page resume.
        if (!getIsFirst() && mIsVisibleToUser) {//展示的viewpager页应该跟随viewpager的fragment走
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ending an animator fires its end listener, which removes the entry, so no animation
        // keeps running while paused.
        for(ConcurrentHashMap.Entry<Integer,Animator> anim : mAnimatorMap.entrySet()) {
            Animator animator = anim.getValue();
            if (animator != null) {
                if (animator.isRunning()) {
                    animator.end();
                }
            }
        }
        if (!getIsFirst() && mIsVisibleToUser) {
            onFragmentPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Hints that arrive before the first view is built are stored but fire no page hooks.
        if (!getIsFirst()) {
            if (isVisibleToUser) {
                onFragmentResume();
            } else {
                onFragmentPause();
            }
        }
    }

    protected void onFragmentPause() {
        if (isTrackPage()) {
            String lastTrackPage = AppUtils.getLastTrackPage();
            LogUtils.debug("9999999--onPause-" + lastTrackPage + "--page=" + page);
            // Reports a leave with the time since onFragmentResume set startTime, using the last
            // tracked page as the source.
            AnalyseUtil.getInstance().trackResourceStay(reosurceType, resourceCode, "101006", System.currentTimeMillis() - startTime, lastTrackPage, page, null);
            // Runs before setLastTrackPage, so the leave trace still carries the earlier last
            // page.
            trackPageEvent(PAGE_CLOSE);
            // Shifts the page history: this page becomes the last page and the former last page
            // becomes the previous one.
            AppUtils.setLastTrackPage(page);
            AppUtils.setPreviousTrackPage(lastTrackPage);
        }
    }

    protected void onFragmentResume() {
        if (isTrackPage()) {
            page = getPage();
            startTime = System.currentTimeMillis();
            String lastPage = AppUtils.getLastTrackPage();
            long time = 0;
            // When the last tracked page equals this page, for example both
            // "MainActivity/HomeFragment", reporting waits 1500 ms; otherwise it runs with no
            // delay.
            if (!TextUtils.isEmpty(lastPage) && lastPage.equals(page)) {
                time = 1500;
            }
            // The callback reads page and the shared history when it runs, so changes made during
            // the delay are seen.
            RxTransformers.delayedCall(time, aLong -> {
                String currentPathname = AppUtils.getLastTrackPage();
                LogUtils.debug("9999999--onRes-" + currentPathname + "--page=" + page);
                // 重新进入同一页面时，使用再上一个页面作为来源
                if (!TextUtils.isEmpty(page) && page.equals(currentPathname)) {
                    currentPathname = AppUtils.getPreviousTrackPage();
                    AppUtils.setLastTrackPage(currentPathname);
                }
                LogUtils.debug("9999999--onRes-" + currentPathname + "--page=" + page);
                // Reports an enter with a duration of 0; startTime was already set before the
                // delay.
                AnalyseUtil.getInstance().trackResourceStay(reosurceType, resourceCode, "101002", 0L, currentPathname, page, null);
                trackPageEvent(PAGE_OPEN);
            });
        }
    }

    /**
     * 子类初始化
     */
    protected abstract void initView();

    /**
     * 获取presenter
     *
     * @return T extends BasePresenter
     */
    protected abstract T getPresenter();

    /**
     * 获取布局的id
     *
     * @return int
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * 加载布局
     *
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     */
    protected void setLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflates only when no view is kept, so a recreated view after onDestroyView is the same
        // object.
        if (view == null) {
            view = inflater.inflate(getLayout(), container, false);
        }
    }

    /**
     * 创建视图时初始化标题栏主题
     */
    protected void initFirst() {
        // White styling comes first; setNavBarThemeColor skips its colour when the host reports a
        // white theme.
        if (isWhiteTheme()) {
            setWhiteTitle();
        }
        setNavBarThemeColor();
    }

    /**
     * 当前是否是白色主题。这里是从宿主中获取的
     *
     * @return boolean
     */
    protected boolean isWhiteTheme() {
        try {
            // Returns false when the host is not a BaseActivity or is null, since the cast or call
            // then throws.
            return ((BaseActivity) getActivity()).isLightStatusBar();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 是否需要统计页面。默认是false
     *
     * @return boolean
     */
    protected boolean isTrackPage() {
        return false;
    }

    /**
     * 获取当前页面的路由地址
     *
     * @return String
     */
    public String getPage() {
        // Gives, for example, "MainActivity/HomeFragment", or "MainActivity/Orders" after
        // setTitle("Orders"); it throws when the fragment is not attached.
        return requireActivity().getClass().getSimpleName() + '/' + tag;
    }

    public String generateTag() {
        return getClass().getName();
    }

    /**
     * 设置当前页面的资源类型和资源code
     *
     * @param resourceType 资源类型
     * @param resourceCode 资源code
     */
    protected void setetResourceTypeAndCode(String resourceType, String resourceCode) {
        this.reosurceType = resourceType;
        this.resourceCode = resourceCode;
    }

    protected <V extends View> V $(View v, int id) {
        return v.findViewById(id);
    }

    protected final void setNoNetworkClick(View headNoNetwork) {
        headNoNetwork.setOnClickListener(this::onNetworkSettingsClick);
    }

    private void onNetworkSettingsClick(View view) {
        openSettings();
    }

    private void openSettings() {
        startActivity(new Intent("android.settings.SETTINGS"));
    }

    @Override
    public Context getContext() {
        // Overridden to return the host activity, so it is null whenever the fragment is detached.
        return getActivity();
    }

    /**
     * The activity hosting this fragment; null while it is not attached.
     */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * 改变每个页面头的颜色白色
     */
    public void setWhiteTitle() {
        LogUtils.debug("view----" + view);
        if (headLayout == null && view != null) {
            headLayout = $(view, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.setWhiteStyle();
        }
    }

    /**
     * 设置标题栏主题色
     */
    public void setNavBarThemeColor() {
        String navBarThemeColor = AppConfig.getInstance().navBarThemeColor;
        // Applies the configured colour only when it is set and the theme is not white; a string
        // that Color.parseColor rejects is ignored by the catch.
        if (!TextUtils.isEmpty(navBarThemeColor) && !isWhiteTheme()) {
            try {
                if (headLayout == null && view != null) {
                    headLayout = $(view, R.id.xi_head);
                }
                if (headLayout != null) {
                    headLayout.setRlBackgroundColor(Color.parseColor(navBarThemeColor));
                }
            } catch (Exception e) {
            }
        }
    }

    protected void setTitleRemoveStatusBar(String title, boolean isShowBack) {
        if (headLayout == null && view != null) {
            headLayout = $(view, R.id.xi_head);
        }
        if (headLayout != null) {
            // Pads the header's bar for the status bar and switches the status bar to light mode
            // before setting the title.
            StatusBarUtils.fitTitleBar(requireActivity(),headLayout.findViewById(R.id.bar),null,0);
            StatusBarHelper.setLightMode(requireActivity(), true);
            headLayout.setTitle(title);
            if (isShowBack) {
                headLayout.setBackClick(0, this::onTitleBackClick);
            }
        }
        // The title becomes tag, and with it the page name that getPage reports for tracking.
        tag = title;
    }

    protected void setTitleWithStatusBar(final String title, boolean isShowBack) {
        if (headLayout == null && view != null) {
            headLayout = $(view, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.setTitle(title);
            if (isShowBack) {
                headLayout.setBackClick(0, this::onTitleBackClickStatus);
            }
        }
        tag = title;
    }

    protected void setTitleNoBack(String title,boolean isauto) {
        if (headLayout == null && view != null) {
            headLayout = $(view, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.setTitle(title);
            if(isauto){
                // With isauto the back button gets a click that does nothing; without it no back
                // click is set.
                headLayout.setBackClick(0, BaseFragment::onEmptyClick);
            }
        }
        tag = title;
    }

    private static void onEmptyClick(View view) {
    }

    protected void setTitle(String title) {
        setTitleRemoveStatusBar(title, true);
    }

    protected void setTitleColor(int colorResId) {
        view.findViewById(R.id.action_bar).setBackgroundColor(colorResId);
    }

    /**
     * 设置头部不可见
     */
    protected void setTitleGone() {
        if (headLayout == null && view != null) {
            headLayout = $(view, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.setVisibility(View.GONE);
        }
    }

    private void onTitleBackClick(View v) {
        back();
    }

    private void onTitleBackClickStatus(View v) {
        back();
    }

    public void setRightView(View view) {
        if (headLayout == null) {
            headLayout = $(this.view, R.id.xi_head);
        }
        if (headLayout != null) {
            headLayout.setRightLayout(view);
        }
    }

    @Override
    public void showNotice(int code, String msg) {
        // Marks an adapter load-more as failed before the host activity shows the notice.
        onLoadMoreError();
        Activity act = getActivity();
        if (act instanceof BaseActivity) {
            ((BaseActivity) act).showNotice(code, msg);
        }
    }

    /**
     * 启动加载进度条
     */
    @Override
    public void showProgress() {
        // No dialog is shown while the adapter reports a refresh or load-more.
        if(isAdapterBusy()){
            return;
        }
        // Exceptions are swallowed, for example when no activity is attached to build the dialog.
        try {
            if (mDialog == null) {
                mDialog = new ProgressDialog(getActivity());
                mDialog.setMessage(AppConfigStore.getInstance().getResString(R.string.please_waiting));
                mDialog.getWindow().setGravity(Gravity.CENTER);//在屏幕中央显示
                mDialog.setCanceledOnTouchOutside(false);//点击外部不可取消
            }
            // showTime is taken only when the dialog is actually shown, so repeated calls don't
            // restart the one-second minimum.
            if (!mDialog.isShowing()) {
                showTime = SystemClock.uptimeMillis();
                mDialog.show();
            }
        } catch (Exception e) {
        }
    }

    private boolean isAdapterBusy() {
        return getAdapter() != null && getAdapter().isRefreshOrLoadMoring();
    }

    @Override
    public void hideProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            long dismissTime = SystemClock.uptimeMillis();
            // 弹窗至少显示1秒
            if (dismissTime - showTime > 1000) {
                mDialog.dismiss();
            } else {
                timer = new Timer();
                final Timer dismissTimer = timer;
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        // Cancels the timer after its only run so its thread ends; the dismiss
                        // runs on that timer thread.
                        dismissTimer.cancel();
                        mDialog.dismiss();
                    }
                }, 1000 - dismissTime + showTime);
            }
        }
        // The adapter refresh is completed even when no dialog was showing.
        completeAdapterRefresh();
    }

    /**
     * 完成加载刷新
     */
    private void completeAdapterRefresh() {
        if (getAdapter() != null) {
            getAdapter().refreshComplete();
        }
    }

    /**
     * Subclasses with a list return its adapter here; the default null turns off every adapter
     * step in this class.
     */
    protected BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    /**
     * Called from onCreateView and from the receiver; networkChange always runs, even when there
     * is no header.
     */
    private void updateNetworkState() {
        if (headLayout != null) {
            boolean isCanUse = AppConfigStore.getInstance().canUseApp();
            headLayout.setNoNetworkVisible(!isCanUse);
            headLayout.setNoNetworkClick(this::onNetworkSettingsClick);
        }
        networkChange(AppConfigStore.getInstance().canUseApp());
    }

    /**
     * 网络状态改变的时候
     *
     * @param hasNetwork boolean
     */
    public void networkChange(boolean hasNetwork) {
    }

    /**
     * Closes the whole host activity, not only this fragment, after detaching the presenter.
     */
    protected void finish() {
        hideProgress();
        if (presenter != null) {
            presenter.detachView();
        }
        Activity act = getActivity();
        if (act != null) {
            act.finish();
        }
    }

    public void end() {
        // back hides the keyboard and calls finish, which detaches the presenter and finishes the
        // host activity.
        back();
        finish();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        unSubscribe();
        try {
            // Unregistering throws when the receiver is not registered or the fragment has no
            // context, and the catch ignores it.
            requireContext().unregisterReceiver(networkChangeReceiver);
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Reset so that the next onCreateView runs initView and the network update again.
        isFirst = true;
        super.onDestroyView();
    }

    protected void back() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    private void onLoadMoreError() {
        // Load-more failure is reported only when the list already holds items.
        if (getAdapter() != null && getAdapter().getItemSize() != 0) {
            getAdapter().loadMoreFail();
        }
    }

  protected void addFragment( FragmentManager fragmentManager ,final BaseFragment fragment) {
        FragmentUtils.addFragment(fragmentManager, fragment, this, true);
    }
  protected void addFragment( final BaseFragment fragment) {
        FragmentUtils.addFragment(getChildFragmentManager(), fragment, this, true);
    }
    protected void addSubFragment(int containerId, final BaseFragment baseFragment, BaseFragment addTargetId) {
        FragmentUtils.addSubFragment(containerId, getChildFragmentManager(), baseFragment, addTargetId, true, false);
    }
   protected void replaceFragment( BaseFragment fragment) {
        FragmentUtils.replaceFragment(getChildFragmentManager(),fragment,this);
    }
    protected void replaceFragment(int containerId, BaseFragment fragment,BaseFragment addTargetId) {
        FragmentUtils.replaceSubFragment(containerId, getChildFragmentManager(), fragment, addTargetId);
    }

    public void dismissSelf() {
        FragmentUtils.removeFragment(getFragmentManager(), this);
    }

    public void refreshFragment() {
    }
    /**
     * @return 该页面是否能响应 返回键，如果不允许返回，返回false，默认允许，
     * 重写该方法返回为false后，effectBackPress 方法也需一起重写
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void addSubscribe(Disposable d) {
        // Created lazily so fragments that never subscribe allocate nothing.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(d);
    }
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
    }

    protected void addAnimator(Animator anim){
        if(anim == null){
            return;
        }

        // The key is read before the counter moves, so the listener removes exactly this animator:
        // the first one gets key 0 and the counter becomes 1.
        final int key = animatorTime;
        anim.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator animation){
                super.onAnimationEnd(animation);
                mAnimatorMap.remove(key);
            }
        });
        mAnimatorMap.put(key,anim);
        if(animatorTime == Integer.MAX_VALUE){
            animatorTime = 0;
        }else{
            animatorTime ++;
        }
    }

    private void trackPageEvent(String eventType) {
        // Uses the class simple name, not tag, so a title set through setTitle doesn't change this
        // pathname.
        String recentVisitFragment = requireActivity().getClass().getSimpleName() + '/' + this.getClass().getSimpleName();
        // Only a leave event carries a duration, the ms since startTime; an enter sends an empty
        // string.
        String duration = PAGE_CLOSE.equals(eventType)?(""+(System.currentTimeMillis() - startTime)):"";
        // The last pathname is read when the event is built, so on enter it reflects any change
        // made in the delayed callback.
        new TraceRecorder.TraceBuilder().setPathname(recentVisitFragment).setDurationTime(duration).setEventType(eventType).setWidth("").setHeight("").setXpath("").setNetworkType(NetworkUtils.getNetworkType(AppContextHolder.getInstance().getContext()).toString()).setEventCode("").setLastPathname(AppUtils.getLastTrackPage()).build();
    }
}
