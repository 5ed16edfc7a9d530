package com.galdalix.expert.activity.jpush;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaMessageDetail;
import com.galdalix.expert.http.response.Message;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.json.MessageListJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.Callback;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 系统消息详情页面
 */
public class ActSystemMessage extends BaseAvtivity {

    public MessageListJson json;
    @ViewInject(R.id.system_detail_msg)
    private XItemHeadLayout system_detail_msg;
    @ViewInject(R.id.system_msg_list)
    private PullToRefreshListView system_msg_list;
    private int page = 1;
    private int pageFlag = 0;
    private boolean isPullDown = true;
    private List<Message> list;
    private List<Message> mList = new ArrayList<Message>();
    private AdaMessageDetail adapter;
    private String title;
    private String type;
    private String messageId;
    private int priType;
    private boolean flag = true;

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.act_system_detail_msg);
        ViewUtils.inject(this);

        init();
        getMessageDetial();

    }

    private void init() {
        title = this.getIntent().getStringExtra("title");
        type = this.getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(title)) {
            system_detail_msg.setTitle(title);
        }
        system_detail_msg.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        system_msg_list.setPullLoadEnabled(true);
        system_msg_list.setScrollLoadEnabled(false);
        system_msg_list.setPullRefreshEnabled(true);
        system_msg_list.setLastUpdatedLabel(new Date().toLocaleString());

        system_msg_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDown = true;
                system_msg_list.setPullLoadEnabled(true);
                system_msg_list.setHasMoreData(true);
                mList.clear();
                getMessageDetial();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (list != null && list.size() >= 10) {
                    isPullDown = false;

                    getMessageDetial();
                } else {
                    ToastShow.Toast(ActSystemMessage.this, "没有更多");
                    system_msg_list.setPullLoadEnabled(false);
                    system_msg_list.setHasMoreData(false);
                    system_msg_list.onPullUpRefreshComplete();
                    system_msg_list.setLastUpdatedLabel(new Date().toLocaleString());
                }
            }
        });

    }

    public void updateMessageState(String messageId) {

        this.messageId = messageId;
        dataLoad(new int[]{1});
    }

    @Override
    public void dataLoad(int[] requestCode) {

    }

    /**
     * 获取消息详情列表数据
     */
    private void getMessageDetial() {
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
                showload();

            }
        }, new Callable<RestResponse>() {


            @Override
            public RestResponse call(RestResponse arg) throws Exception {
                HashMap<String, Object> params = new HashMap<>();

                params.put("type", type);

                params.put("limit", 10);
                if (mList.size() > 0) {

                    params.put("toffset", mList.get(mList.size() - 1).getCreatedTime());

                }

                HttpRequester requester = new HttpRequester();
                String result = requester.getRequest("https://rbac-new.medplatform.example/bdc/user/messages", params);
                return result == null ? null : JSONObject.parseObject(result, RestResponse.class);

            }
        }, new Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse result) {
                closeload();
                if (result != null) {
                    if (StringUtil.isEmpty(result.getCode())) {
                        list = RestResponse.toList(result, Message.class);
                        if (!list.isEmpty()) {

                            if (list.size() > 0) {
                                if (isPullDown) {
                                    mList.clear();
                                }


                                mList.addAll(list);
                                if (adapter == null) {
                                    adapter = new AdaMessageDetail(ActSystemMessage.this, mList, type);
                                    system_msg_list.getRefreshableView().setAdapter(adapter);
                                } else {
                                    adapter.setList(mList);
                                }
                            }
                        }
                        system_msg_list.onPullUpRefreshComplete();
                        system_msg_list.onPullDownRefreshComplete();
                        system_msg_list.setLastUpdatedLabel(new Date().toLocaleString());
                        if (flag) {
                            clean();
                        }

                    } else {
                        ToastShow.Toast(ActSystemMessage.this, result.getMessage());
                        system_msg_list.onPullUpRefreshComplete();
                        system_msg_list.onPullDownRefreshComplete();
                    }
                } else {
                    system_msg_list.onPullUpRefreshComplete();
                    system_msg_list.onPullDownRefreshComplete();
                }
            }
        });

    }

    /**
     * 清除当前类型的消息
     */
    private void clean() {
        AsyncTaskUtils.doAsync(null, new Callable<RestResponse>() {

            @Override
            public RestResponse call(RestResponse arg) throws Exception {
                HttpRequester requester = new HttpRequester();
                String result = requester.postRequest(String.format("https://rbac-new.medplatform.example/bdc/user/messages/clean?type=%s", type), "");
                return result == null ? null : JSONObject.parseObject(result, RestResponse.class);

            }
        }, new Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse result) {
                if (result != null) {
                    if (StringUtil.isEmpty(result.getCode())) {
                        flag = false;
                    }
                }
            }
        });
    }

    @Override
    public void disposeMessage(Son buildson) throws Exception {


    }


}
