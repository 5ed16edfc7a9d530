package com.galdalix.expert.activity.jpush;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaMessage;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.http.response.UnReadCount;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.Callback;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

/**
 * 消息中心
 */
public class ActMessageCenter extends BaseAvtivity {

    @ViewInject(R.id.message_center_back)
    private XItemHeadLayout message_center_back;
    @ViewInject(R.id.lv_message)
    private ListView lv_message;

    private int[] images = {
            R.drawable.casemessage,
            R.drawable.rankmessage,


    };
    private String[] titles = new String[]{
            "病历消息", "积分消息"
    };

    private AdaMessage adapter;

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.act_message_center);
        ViewUtils.inject(this);

        init();
    }

    private void init() {

        message_center_back.setTitle("消息中心");
        message_center_back.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void resume() {
        super.resume();
        getMessageCount();
    }

    @Override
    public void dataLoad(int[] requestCode) {
        Updateone sonup = new Updateone2json("listMessageRemind",
                new String[][]{});

        loadData(new Updateone[]{sonup});
    }


    @Override
    public void disposeMessage(Son buildson) throws Exception {

    }

    /**
     * 获取消息未读数量
     */
    private void getMessageCount() {
        AsyncTaskUtils.doAsync(null, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse arg) throws Exception {
                HttpRequester requester = new HttpRequester();
                String result = requester.getRequest("https://rbac-new.medplatform.example/bdc/user/messages/count_unread_message", null);
                return result != null ? JSONObject.parseObject(result, RestResponse.class) : null;

            }
        }, new Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                if (pCallbackValue != null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        UnReadCount json = RestResponse.toObject(pCallbackValue, UnReadCount.class);
                        if (adapter == null) {
                            adapter = new AdaMessage(ActMessageCenter.this, titles, images, json);

                            lv_message.setAdapter(adapter);
                        } else {
                            adapter.setList(json);
                        }
                    } else {
                        Toast.makeText(ActMessageCenter.this, "" + pCallbackValue.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
}
