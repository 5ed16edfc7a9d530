/*
 * Paged list of notifications whose data source is chosen by the screen title. newInstance stores
 * the title and the type in the fragment arguments. initHeader reads them back into fields and
 * sets the title bar. createRequest relies on that title: it matches it against three fixed labels
 * and picks the points, case or notice list request, passing page and pageSize through unchanged.
 * Rows are drawn by NotificationAdapter over the inherited dataList. Tapping a row opens its
 * native or H5 link through RouteUtil.
 */
package com.galdalix.expert.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.base.base.base.simple.SimpleListFragment;
import com.common.base.base.base.simple.SimpleListPresenter;
import com.common.base.base.util.RouteUtil;
import com.common.base.model.BaseResponse;
import com.common.base.model.message.NotificationDetail;
import com.common.base.util.UrlUtil;
import com.common.base.view.base.recyclerview.BaseRecyclerViewAdapter;
import com.galbetra.android.lib.util.ToastUtil;
import com.galdalix.expert.R;
import com.galdalix.expert.view.adapter.message.NotificationAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class NotificationListFragment extends SimpleListFragment<NotificationDetail> {

    /**
     * These bundle keys are shared by newInstance and initHeader, so the two must stay identical.
     */
    private static final String keyTitle = "KEY_TITLE";
    private static final String keyMessageType = "KEY_MESSAGE_TYPE";

    private String title;
    private int messageType;


    /**
     * Title and type go into the arguments bundle, so they are read back by initHeader when
     * the fragment is recreated.
     */
    public static NotificationListFragment newInstance(String title, int messageType) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(keyTitle, title);
        bundle.putInt(keyMessageType, messageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    protected BaseRecyclerViewAdapter<NotificationDetail> createAdapter() {
        // The adapter receives dataList itself, so it renders whatever the base fragment stores in
        // that list.
        return new NotificationAdapter(getContext(), dataList);
    }


    @NonNull
    @Override
    protected String getEmptyText() {
        return getString(R.string.no_data);
    }

    @Override
    protected Observable<BaseResponse<List<NotificationDetail>>> createRequest(int page, int pageSize) {
        ((SimpleListPresenter) presenter).setAutoLoad(false);
        // The endpoint depends only on the title. A null title, or any title other than the three
        // labels, gets a null request.
        if("积分消息".equals(title)){
            return presenter.getApi().getPointMessageList(page,pageSize);
        }else if("病例消息".equals(title)){
            return presenter.getApi().listCaseNotificationsPage(page,pageSize);
        }else if("通知消息".equals(title)){
            return presenter.getApi().getNoticeMessageList(page,pageSize);
        }else {
            return null;
        }
    }


    @Override
    protected void initHeader() {
        // Without arguments, title stays null and messageType stays 0, and only a toast is shown.
        if (getArguments() != null) {
            title = getArguments().getString(keyTitle);
            messageType = getArguments().getInt(keyMessageType);
            // The title bar is changed only for a non-empty title.
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }

        } else {
            ToastUtil.show(getContext(), "");
        }
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    protected boolean enableLoadMore() {
        return true;
    }

    @Override
    public void onPageLoaded(List<NotificationDetail> messages, int total, int count) {
        // Only delegates to the base class.
        super.onPageLoaded(messages, total, count);
    }

    @Override
    protected void onItemClick(int position, View view) {
        // Ignores click positions at or beyond dataList.size().
        if (dataList.size() > position) {
            NotificationDetail message = dataList.get(position);
            if (message != null) {
                // The route opens only when at least one link is non-empty. Both links are passed
                // to RouteUtil, with the H5 URL normalized first.
                if (!TextUtils.isEmpty(message.nativeUrl) || !TextUtils.isEmpty(message.h5Url)){
                    RouteUtil.open(getContext(), message.nativeUrl, UrlUtil.normalize(message.h5Url));
                }

            }
        }

    }
}
