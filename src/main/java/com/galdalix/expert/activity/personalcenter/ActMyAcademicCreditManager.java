/*
 * Shows the academic credit total and the list of credit records, with an empty-state text when
 * there are none. create sets up the header and empty view, then calls dataLoad. Its
 * listArticleAcademic request comes back through disposeMessage, which matches on that same method
 * name.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaAcadmicCreditManger;
import com.galdalix.expert.json.AcadmicCreditMangerJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class ActMyAcademicCreditManager extends BaseAvtivity {

    private AcadmicCreditMangerJson json;
    @ViewInject(R.id.act_doctor_auth_item_head)
    private XItemHeadLayout act_doctor_auth_item_head;
    @ViewInject(R.id.lv_list)
    ListView lv_list;
    @ViewInject(R.id.empty)
    TextView tv_empty;
    @ViewInject(R.id.tv_totle)
    TextView tv_totle;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_academic_credit_manager);
        ViewUtils.inject(this);
        initview();
        dataLoad();
    }

    private void initview() {
        act_doctor_auth_item_head.setTitle("学分管理");
        act_doctor_auth_item_head.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ListView shows tv_empty while it has no adapter or an empty one, so a response without
        // records leaves the empty text visible.
        lv_list.setEmptyView(tv_empty);
    }

    @Override
    public void dataLoad() {
        loadData(new Updateone[]{new Updateone2json("listArticleAcademic", new String[][]{new String[0]})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if(son.mgetmethod.equals("listArticleAcademic")) {
                json = (AcadmicCreditMangerJson) son.build;
                // Only code 200 fills the screen; other codes toast the server message.
                if(json.code.equals("200")) {
                    if (json.data != null && json.data.Academic.size() > 0){
                        // The total comes from the first record's num, not from summing the list.
                        String num = json.data.Academic.get(0).num;
                        // Everything from the first dot on is cut: 12.5 becomes 12, and .5 becomes
                        // an empty string, which is then shown as 0.
                        if (num.contains(".")){
                            num = num.substring(0,num.indexOf("."));
                        }
                        tv_totle.setText(StringUtil.isEmpty(num)?"0":num);
                        AdaAcadmicCreditManger adaAcadmicCreditManger = new AdaAcadmicCreditManger(this, json.data.Academic);
                        lv_list.setAdapter(adaAcadmicCreditManger);
                    }
                }
                else {
                    ToastShow.Toast(this, json.message);
                }
            }
            else {
                ToastShow.Toast(this, json.message);
            }
        }
    }
}
