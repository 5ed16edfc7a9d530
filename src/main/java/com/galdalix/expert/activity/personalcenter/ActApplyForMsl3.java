/*
 * Final MSL screen telling the user the application is under review. Its own button and the header
 * back button both just close the activity. dataLoad sends a request with an empty method name and
 * an empty email. disposeMessage handles only responses whose method name is empty.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.json.ApplyforJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * @Desc 申请MSL
 */
public class ActApplyForMsl3 extends BaseAvtivity implements View.OnClickListener {
    @ViewInject(R.id.for_msl3_h)
    private XItemHeadLayout for_msl3_h;
    @ViewInject(R.id.for_msl3_btn)
    private Button for_msl3_btn;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_applyfor_msl3);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        for_msl3_h.setTitle("MSL联络员审核");
        for_msl3_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActApplyForMsl3.this.finish();
            }
        });
        for_msl3_btn.setOnClickListener(this);
    }

    @Override
    public void dataLoad(int[] ids) {
        loadData(new Updateone[]{new Updateone2json("", new String[][]{{"email", ""}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Responses with no parsed body are ignored.
        if (son.build != null && son.mgetmethod.equals("")) {
            ApplyforJson Json = (ApplyforJson) son.build;
            // A 200 code needs no action here; only a failure is shown, as a toast with the server
            // message.
            if (Json.code.equals("200")) {

            } else {
                ToastShow.Toast(ActApplyForMsl3.this, Json.message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.for_msl3_btn:
                // Closing this screen returns to whatever lies below it, because the earlier MSL
                // screens finish themselves when they move on.
                finish();
                break;
        }
    }
}
