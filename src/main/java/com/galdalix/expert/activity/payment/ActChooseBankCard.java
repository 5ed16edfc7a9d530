/*
 * Shows a fixed list of six bank names and returns the one the user taps. The choice is saved
 * under the cardType preference and the screen finishes, so ActAddBankCard picks it up in its
 * onResume. The server request in dataLoad and its handling in disposeMessage do not change the
 * list.
 */
package com.galdalix.expert.activity.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.ChooseBankAdapter;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ActChooseBankCard
 * @Description: 选择银行卡类型
 */
public class ActChooseBankCard extends BaseAvtivity implements View.OnClickListener {

    ChooseBankAdapter mDragAdapter;
    @ViewInject(R.id.case_detail_h)
    private XItemHeadLayout case_detail_h;
    @ViewInject(R.id.case_detail_list)
    private ListView case_detail_list;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_choose_bank);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        case_detail_h.setTitle("选择卡类型");
        case_detail_h.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // The list is built in code, so adding a bank means adding an entry here. The adapter and
        // the click handler use this same list, so row positions match entries.
        List<String> list = new ArrayList<String>();
        list.add(new String("工商银行"));
        list.add(new String("农业银行"));
        list.add(new String("建设银行"));
        list.add(new String("招商银行"));
        list.add(new String("交通银行"));
        list.add(new String("中国银行"));

        mDragAdapter = new ChooseBankAdapter(this, list);
        case_detail_list.setAdapter(mDragAdapter);

        case_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Saves the name at the tapped position, replacing any earlier choice, before
                // finish returns to the previous screen.
                GlobalUtil.sharedPreferencesSaveOrUpdate(ActChooseBankCard.this, "cardType", list.get(position));
                finish();
            }
        });
    }

    @Override
    public void dataLoad(int[] taskid) {
        // Sends the user id. disposeMessage matches the reply by the same method name and, when
        // the code is not 200, shows its message.
        loadData(new Updateone[]{new Updateone2json("", new String[][]{{"userId", F.USERID}})});
    }

    @Override
    public void disposeMessage(Son build) throws Exception {
        if (build.build != null) {
            if (build.mgetmethod.equals("")) {
                DeptJson jifenJson = (DeptJson) build.build;
                if (jifenJson.code.equals("200")) {

                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }

    }

}
