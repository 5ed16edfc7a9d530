/*
 * Holds three LiveData streams that screens observe: the role list, the created group's code and
 * the unread count. Each load method sends one request through the inherited builder and posts the
 * observer's value into its stream. Only onNext is handled here, so a failed request posts
 * nothing.
 */
package com.lorvario.patientservices.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.im.CreateGroupChat;
import com.common.base.model.patientServices.RoleBean;
import com.common.base.rest.BaseObserver;

import java.util.List;

/**
 * The patient-services tab: the roles the doctor serves under, the unread message count, and new
 * resident (chat scene 20) or patient (110) groups, whose code opens the group's page.
 */
public class PatientServicesMainModel extends BaseViewModel {
    /**
     * Callers receive these mutable streams directly, so they can also set values.
     */
    private final MutableLiveData<List<RoleBean>> roles = new MutableLiveData<>();
    private final MutableLiveData<String> createdGroup = new MutableLiveData<>();
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public MutableLiveData<List<RoleBean>> getRoles() {
        return roles;
    }

    public MutableLiveData<String> getCreatedGroup() {
        return createdGroup;
    }

    public MutableLiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    public void loadRoles(String userId) {
        builder(getApi().getServiceRoles(userId), new BaseObserver<List<RoleBean>>(this, false) {
            @Override
            public void onNext(List<RoleBean> value) {
                // postValue works from any thread; if several posts arrive before the main thread
                // runs, only the last is kept.
                roles.postValue(value);
            }
        });
    }

    public void loadUnreadCount() {
        builder(getApi().getTotalUnreadCount(), new BaseObserver<Integer>(this, false) {
            @Override
            public void onNext(Integer value) {
                unreadCount.postValue(value);
            }
        });
    }

    public void createGroup(int chatScene) {
        CreateGroupChat body = new CreateGroupChat();
        // Only the chat scene is filled in the request body.
        body.chatScene = chatScene;
        builder(getApi().createGroupChat(body), new BaseObserver<String>(this, true) {
            @Override
            public void onNext(String orgCode) {
                createdGroup.postValue(orgCode);
            }
        });
    }
}
