/*
 * Shows the contact person's avatar, name and phone number. Two paths fill the same three views:
 * getMslInfo, called from create, fetches a RestResponse through AsyncTaskUtils and maps it to
 * DoctorInfo. disposeMessage handles a getMslInfo message whose body is a MslManage2Json. Both
 * treat missing data as no signed contact and toast 未签约医学联络人, while a null fetch result shows
 * nothing at all.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.json.MslManage2Json;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * 个人中心-联络人
 */
public class ActMslManager2 extends BaseAvtivity {

    @ViewInject(R.id.msl2_back)
    private ImageView msl2_back;
    @ViewInject(R.id.msl2_img)
    private RoundImageView msl2_img;
    @ViewInject(R.id.msl2_name)
    private TextView msl2_name;
    @ViewInject(R.id.msl2_mobile)
    private TextView msl2_mobile;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_msl_manage2);
        ViewUtils.inject(this);
        init();
        getMslInfo();
    }

    private void init(){
        msl2_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void dataLoad(int[] types) {
        // The method name getMslInfo is the value disposeMessage matches against son.mgetmethod.
        loadData(new Updateone[]{new Updateone2json("getMslInfo",new String[][]{new String[0]})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // A message without a parsed body is dropped silently.
        if(son.build==null)
            return;

        if(son.mgetmethod.equals("getMslInfo")){
            MslManage2Json json=(MslManage2Json)son.build;
            // This path uses the string code 200 for success, unlike getMslInfo, where an empty
            // code means success.
            if(json.code.equals("200")){
                if(json.data==null){
                    ToastShow.Toast(this, "未签约医学联络人");
                }else{
                    // The avatar URL is F.imgUrl + "download/" + the image id, loaded at 72 by 72.
                    msl2_img.setUrlObj(F.imgUrl + "download/" + json.data.headImg,
                            new ImageSize(72, 72));
                    msl2_name.setText("医学联络官："+json.data.name);
                    msl2_mobile.setText("联系电话："+json.data.phoneNo);
                }
            }else{
                ToastShow.Toast(this, json.message);
            }
        }
    }

    private void getMslInfo() {
        // No pre-step is passed, so unlike the points screen no loader is shown or closed.
        AsyncTaskUtils.doAsync(null, new Callable<RestResponse>() {
            @Override
            public RestResponse call(RestResponse pCallbackValue) throws Exception {
                HttpRequester request = new HttpRequester();
                String jsons = request.getRequest("http://rbac-new.service.example/bdc/users/msl_info",null);
                if (jsons != null) {
                    return JSONObject.parseObject(jsons, RestResponse.class);
                }
                return null;
            }
        }, new com.galdalix.frame.utils.Callback<RestResponse>() {
            @Override
            public void onCallback(RestResponse pCallbackValue) {
                // A null result, from an empty response body, leaves the views blank with no
                // toast.
                if(pCallbackValue!=null) {
                    if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                        // The response data is converted to DoctorInfo, and a null result is
                        // treated as no signed contact.
                        DoctorInfo mslInfo = RestResponse.toObject(pCallbackValue, DoctorInfo.class);

                        if (mslInfo == null) {
                            ToastShow.Toast(ActMslManager2.this, "未签约医学联络人");
                        } else {
                            msl2_img.setUrlObj(F.imgUrl + "download/" + mslInfo.getProfileImage(),
                                    new ImageSize(72, 72));
                            msl2_name.setText("医学联络官：" + mslInfo.getName());
                            msl2_mobile.setText("联系电话：" + mslInfo.getPhone());
                        }
                    } else {
                        ToastShow.Toast(ActMslManager2.this, pCallbackValue.getMessage());
                    }
                }
            }
        });
    }
}
