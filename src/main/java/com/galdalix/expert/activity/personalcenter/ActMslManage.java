/*
 * Shows the signed-in user's point total and a per-doctor point list, and opens the rule page and
 * per-doctor detail from it. On creation the views are injected, init picks the rule page from
 * F.ROLE and wires clicks, and getMslDoctor fetches the summary through AsyncTaskUtils. That fetch
 * runs in three steps: show the loader, do the GET and parse a RestResponse, then fill msl_num and
 * the list. The list held in infos backs both the DragAdapter rows and onItemClick, so a row
 * position maps straight to an entry. disposeMessage is empty, so only getMslDoctor fills the
 * screen.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.DragAdapter;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.http.response.UserPointInfos;
import com.galdalix.expert.json.MslManageJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心-积分管理
 */
public class ActMslManage extends BaseAvtivity implements View.OnClickListener,AdapterView.OnItemClickListener{
    @ViewInject(R.id.msl_back)
    private ImageView msl_back;
    @ViewInject(R.id.list_content)
    private ListView list_content;
    @ViewInject(R.id.msl_num)
    private TextView msl_num;//积分总数
    @ViewInject(R.id.msl_sy_num)
    private TextView msl_sy_num;
    @ViewInject(R.id.msl_cd_num)
    private TextView msl_cd_num;
    @ViewInject(R.id.msl_jh_num)
    private TextView msl_jh_num;
    @ViewInject(R.id.msl_gd_num)
    private TextView msl_gd_num;
    @ViewInject(R.id.msl_now_null)
    private TextView msl_now_null;
    @ViewInject(R.id.jifen_rule)
    private TextView jifen_rule;//积分规则
    /**
     * Created only when the point list has at least one entry; onKeyDown clears it on back.
     */
    DragAdapter mDragAdapter;

    /**
     * Stays null when F.ROLE matches none of the four values checked in init, and is then passed
     * as the url extra as it is.
     */
    private String h5Url;//H5规则页

    MslManageJson mslJson;
    /**
     * Entries parsed from userPointInfos; null until the fetch callback gets data, and the same
     * list instance is given to DragAdapter.
     */
    private List<UserPointInfos> infos;

    private List<HashMap<String,Object>> dataSourceList=new ArrayList<HashMap<String,Object>>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_msl_manage);
        ViewUtils.inject(this);
        init();
        getMslDoctor();
    }


    private void init(){
        msl_back.setOnClickListener(this);
        list_content.setOnItemClickListener(this);
        // Each checked role value maps to its own rule page under F.imgUrl, e.g. role 5 gives
        // F.imgUrl + "file/msl_point_rule.html".
        if(F.ROLE==5){//MSL
            h5Url = F.imgUrl+"file/msl_point_rule.html";
        }else if(F.ROLE==2){
            h5Url=F.imgUrl+"file/doc_point_rule.html";
        }else if(F.ROLE==3){
            h5Url=F.imgUrl+"file/him_point_rule.html";
        }else if(F.ROLE==9){
            h5Url=F.imgUrl+"file/dzj_point_rule.html";
        }
        jifen_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ActWebInfo gets the page address, a from tag and the title 积分规则; h5Url is read
                // at click time, so it holds whatever init set.
                Intent i=new Intent();
                i.setClass(ActMslManage.this,ActWebInfo.class);
                i.putExtra("url",h5Url);
                i.putExtra("from","health");
                i.putExtra("title","积分规则");
                startActivity(i);
            }
        });
    }

    @Override
    public void dataLoad(int[] types) {
        loadData(new Updateone[]{new Updateone2json("listProviderPoint", new String[0][])});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {

    }

    /**
     * An empty list only makes msl_now_null visible; no adapter is set, so a list shown before
     * stays in place.
     */
    private void initDrag(List<UserPointInfos> gpList) {
        if(gpList.size()>=1){
            msl_now_null.setVisibility(View.GONE);
            mDragAdapter = new DragAdapter(ActMslManage.this,gpList);
            list_content.setAdapter(mDragAdapter);
        }else{
            msl_now_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and drops the adapter reference, then still passes the key to
        // the superclass so its default handling runs too.
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            finish();
            mDragAdapter=null;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msl_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes infos directly because the adapter was built from the same list; the
        // doctor id goes out under the key RlationId as spelled.
        String id2= infos.get(position).getDoctorId();
        Intent i=new Intent();
        i.putExtra("RlationId",id2);
        i.setClass(ActMslManage.this,ActExpertJifenDetail.class);
        startActivity(i);
    }

    /**
     * MSL 积分
     */
    private void getMslDoctor(){
        // The first step shows the loader before the request, the second performs the GET and
        // parses it into a RestResponse, and the third receives that result and closes the loader.
        AsyncTaskUtils.doAsync(new CallEarliest<RestResponse>() {
            @Override
            public void onCallEarliest() throws Exception {
                showload();
            }
        }, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse pCallbackValue) throws Exception {
                HttpRequester request = new HttpRequester();
                String jsons = request.getRequest("http://rbac-new.service.example/bdc/msl/center", null);
                // A null body yields null, which the callback reports as a network error.
                if (jsons != null) {
                    return JSONObject.parseObject(jsons, RestResponse.class);
                }
                return null;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                // The loader is closed before any branch, so it is dismissed on the error paths
                // too.
                closeload();
                if (pCallbackValue == null) {
                    ToastShow.Toast(ActMslManage.this, getString(R.string.error_network));
                    return;
                }
                // An empty code counts as success here; any non-empty code shows the server
                // message instead. Success with null data changes nothing on screen.
                if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                    if (pCallbackValue.getData() != null) {
                        JSONObject json = (JSONObject)pCallbackValue.getData();
                        // getFloatValue yields 0 when the key is absent, and float concatenation
                        // keeps the decimal, so a total of 120 shows as 120.0.
                        float totalPoint = json.getFloatValue("totalPoint");
                        msl_num.setText(totalPoint+"");
                        JSONArray jsonArray = json.getJSONArray("userPointInfos");
                        // A missing userPointInfos array becomes an empty list, which initDrag
                        // turns into the empty-state text instead of failing on null.
                        infos = jsonArray == null ? new ArrayList<UserPointInfos>() : JSONObject.parseArray(jsonArray.toString(),UserPointInfos.class);
                        initDrag(infos);
                    }
                } else {
                    ToastShow.Toast(ActMslManage.this, pCallbackValue.getMessage());
                }
            }
        });
    }
}
