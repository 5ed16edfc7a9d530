/*
 * Keeps one refresher per owner key in a static map, created by the first get and removed by
 * release. setup registers it with EventBus. From then on, each NotificationIntentServiceEvent
 * fetches the first page of conversations for today's date and hands the list, with an empty
 * category, to every listener, or the error on failure. The tabs add and remove listeners; release
 * unregisters and forgets the owner only once none is left.
 */
package com.galdalix.expert.view.fragment.familyphysician;

import com.common.base.event.NotificationIntentServiceEvent;
import com.common.base.model.im.ConversationInfo;
import com.common.base.rest.ApiClient;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.RxTransformers;
import com.galbetra.android.lib.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One a family-doctor page, shared by its tabs: while set up, each arriving push reloads the
 * newest conversations of all groups and hands them to the tabs (a tab keeps only its own
 * category, so the "全部" tab takes them).
 */
public class FamilyPhysicianRefreshManager {

    public interface RefreshListener {
        void onConversationsLoaded(List<ConversationInfo> conversations, String category);

        void onLoadError(Throwable e);
    }

    /**
     * Keyed by the owner object, so tabs passing the same owner share one refresher; get and
     * release both guard it with the class lock.
     */
    private static final Map<Object, FamilyPhysicianRefreshManager> MANAGERS = new HashMap<>();
    private static final int PAGE_SIZE = 20;

    private final Object owner;
    private final List<RefreshListener> listeners = new ArrayList<>();

    private FamilyPhysicianRefreshManager(Object owner) {
        this.owner = owner;
    }

    /**
     * The same owner gets the same instance until release removes it; a later get then makes a new
     * one.
     */
    public static synchronized FamilyPhysicianRefreshManager get(Object owner) {
        FamilyPhysicianRefreshManager manager = MANAGERS.get(owner);
        if (manager == null) {
            manager = new FamilyPhysicianRefreshManager(owner);
            MANAGERS.put(owner, manager);
        }
        return manager;
    }

    public void setup() {
        // Checked first, since EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void addListener(RefreshListener listener) {
        // A listener added twice is kept once, so it is told once per load.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RefreshListener listener) {
        listeners.remove(listener);
    }

    /**
     * Once the last tab has gone, stops listening and forgets this page.
     */
    public void release() {
        // Any listener left keeps it registered, so every tab's removeListener has to come before
        // release takes effect.
        if (!listeners.isEmpty()) {
            return;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        synchronized (FamilyPhysicianRefreshManager.class) {
            MANAGERS.remove(owner);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotification(NotificationIntentServiceEvent event) {
        // Each push sends the same request, PAGE_SIZE rows with today's date from DateUtil, so
        // repeated pushes reload the first page rather than page on.
        ApiClient.getInstance().getApiService()
                .listHomeDoctorsByTag(PAGE_SIZE, DateUtil.formatDate(new Date()), true, "")
                .compose(RxTransformers.observeOnMainThread())
                .compose(RxTransformers.transformResponse())
                .subscribe(new BaseSubscriber<List<ConversationInfo>>(new BaseSubscriber.EmptySubscriberListener(), false) {
                    @Override
                    public void onNext(List<ConversationInfo> conversations) {
                        // A copy is walked, so a listener can add or remove listeners during its
                        // callback without breaking the loop.
                        for (RefreshListener listener : new ArrayList<>(listeners)) {
                            listener.onConversationsLoaded(conversations, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The same copy is walked for errors.
                        for (RefreshListener listener : new ArrayList<>(listeners)) {
                            listener.onLoadError(e);
                        }
                    }
                });
    }
}
