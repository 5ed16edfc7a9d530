/*
 * Shows a paged, pull-to-refresh list of doctors fetched by one of two server methods and filtered
 * by department, role code, consult-count order and area. onResume works out the area from a
 * stored choice or from F.myArea, resets paging and calls dataLoad. Each popup callback
 * (popCishuLoadData, popDepartMentLoadData, popMenZenLoadData and the others) also resets page,
 * pageFlag and isPullDown before reloading. disposeMessage takes each reply and either replaces or
 * extends mList according to isPullDown. It rebuilds the adapter and stores hasNextPage in
 * pageFlag, which decides whether a later pull-up asks for another page. onPause blanks the stored
 * area keys, so a stored choice is read by at most one later onResume.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActWriterCase;
import com.galdalix.expert.activity.personalcenter.ActChooseDoctorArea;
import com.galdalix.expert.adapter.AdaPerson;
import com.galdalix.expert.json.SystemInfoJson;
import com.galdalix.expert.json.UserListJson2;
import com.galdalix.expert.pop.PopFamousDoctorArea;
import com.galdalix.expert.pop.PopFamousDoctorCishu;
import com.galdalix.expert.pop.PopFamousDoctorFangshi;
import com.galdalix.expert.pop.PopFamousDoctorKeshi;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * @Describe: 名医列表
 */

public class ActFamousDoctor extends XActivity implements View.OnClickListener {
    private static final String TAG="ActFamousDoctor";
    private String keyword = "";
    private String area = "";
    private String department = "";
    private String role = "";// 医生级别
    private String index_v = "";//非空时显示快速写病例按钮
    /**
     * Sort order for consult counts, sent as text with both request methods and set only by
     * popCishuLoadData.
     */
    private int diagnoseCntOrder = 0;
    private int isMine = 0;
    /**
     * This, not area, is the value sent as the "area" parameter; an empty string is what the
     * nationwide ("全国") choice produces.
     */
    private String jumpArea = "";//跳转页面选中的区域

    @ViewInject(R.id.medical_center_h)
    private XItemHeadLayout medical_center_h;
    /**
     * 1-based page number sent with each request; set back to 1 for every fresh load and raised
     * only by a pull-up when pageFlag is 1.
     */
    private int page = 1;

    private PullToRefreshListView frag_clinicalguide_list;
    private AdaPerson personAda;
    @ViewInject(R.id.iv_state)
    private ImageView iv_state;
    /**
     * hasNextPage from the last successful reply; only the value 1 lets a pull-up request the next
     * page. Fresh loads set it to 0 until their reply arrives.
     */
    private int pageFlag = 0;

    @ViewInject(R.id.famous_doc_keshi)
    private FrameLayout mKeshiLayout;
    @ViewInject(R.id.tv_keshi)
    private TextView mKeshiTv;
    @ViewInject(R.id.img_keshi)
    private ImageView mKeshiImg;

    @ViewInject(R.id.famous_doc_cishu)
    private FrameLayout mCishuLayout;
    @ViewInject(R.id.tv_cishu)
    private TextView mCishuTv;
    @ViewInject(R.id.img_cishu)
    private ImageView mCishuImg;

    @ViewInject(R.id.famous_doc_area)
    private FrameLayout mAreaLayout;
    @ViewInject(R.id.tv_area)
    private TextView mAreaTv;
    @ViewInject(R.id.img_area)
    private ImageView mAreaImg;

    @ViewInject(R.id.famous_doc_fangshi)
    private FrameLayout mFangshiLayout;
    @ViewInject(R.id.tv_fangshi)
    private TextView mFangshiTv;
    @ViewInject(R.id.img_fangshi)
    private ImageView mFangshiImg;
    /**
     * Static, so the last choice outlives this activity and is shared by every instance of it.
     */
    public static String inqueryMode="0";//问诊方式

    private PopFamousDoctorArea mFamDocArePop;
    private PopFamousDoctorKeshi mFamDocKeshiPop;
    private PopFamousDoctorCishu mFamDocCishuPop;
    private PopFamousDoctorFangshi mFamDocFangshiPop;
    private String valueOld = ""; // 问诊方式记录状态
    private List<String> list1;
    public List<SystemInfoJson.AreaItem> FDareaItems = new ArrayList<SystemInfoJson.AreaItem>();
    public List<SystemInfoJson.DepartmentItem> FDdepartmentItems = new ArrayList<SystemInfoJson.DepartmentItem>();
    /**
     * Rows shown by the adapter; each reply either refills it or appends to it.
     */
    private List<UserListJson2.Docs> mList = new ArrayList<>();
    /**
     * True makes the next successful reply replace mList; false makes it append, as a pull-up
     * needs.
     */
    private boolean isPullDown = true;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_famous_doctor);
        // Injection must come before initView, which attaches listeners to the injected filter
        // layouts.
        ViewUtils.inject(this);
        initView();
        role = getIntent().getStringExtra("role");
        medical_center_h.setTitle(role);
        medical_center_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        medical_center_h.setRightClick(R.drawable.sousuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActFamousDoctor.this, ActSearchMain.class));
            }
        });
        // The title keeps the clinic name from the intent, while role is overwritten with the
        // matching code that requests send.
        getRoler(role);
        iv_state.setOnClickListener(this);
        TextView view = (TextView)findViewById(R.id.empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume; empty selects getAllDoctors and the hidden quick-write
        // button, anything else selects getRequestDoctors.
        index_v = getIntent().getStringExtra("index_jump");
        // The list is emptied on every resume and refilled from page 1 by the load below, with
        // pull-up loading on again as after a pull-down.
        mList.clear();
        page = 1;
        pageFlag = 0;
        isPullDown = true;
        frag_clinicalguide_list.setPullLoadEnabled(true);
        frag_clinicalguide_list.setHasMoreData(true);
        // Area is chosen in this order: "全国" gives an empty area; another non-empty stored value
        // is used as it is; otherwise the first two characters of F.myArea are used if it is at
        // least three long; otherwise nationwide.
        String p_value = GlobalUtil.sharedPreferencesRead(this, "p_chooseArea");
        GlobalUtil.sharedPreferencesRead(this,"p_chooseArea2");
        if (p_value.equals("全国")) {
            jumpArea="";
            mAreaTv.setText("全国");
        } else if (!StringUtil.isEmpty(p_value)) {
            jumpArea=p_value;
            mAreaTv.setText(p_value);
        }else if(!StringUtil.isEmpty(F.myArea)&&F.myArea.length()>=3){
            // For example, an F.myArea of "广东省" gives "广东" for both the request and the label.
            jumpArea=F.myArea.substring(0,2);
            mAreaTv.setText(F.myArea.substring(0,2));
            String[] arr = {"广西","宁夏","西藏","新疆"};
            for (int i = 0; i <= arr.length-1; i++) {
                if(jumpArea.contains(arr[i]))
                mAreaTv.setText(arr[i]);
            }
        }else{
            jumpArea="";
            mAreaTv.setText("全国");
        }

        // Type 0 asks for all doctors filtered by role; type 1 asks for requestable doctors and
        // shows the quick-write button.
        if(StringUtil.isEmpty(index_v)){
            iv_state.setVisibility(View.GONE);
            dataLoad(0);
        }else{
            iv_state.setVisibility(View.VISIBLE);
            dataLoad(1);
        }
    }

    private void initView() {
        frag_clinicalguide_list = (PullToRefreshListView) findViewById(R.id.frag_clinicalguide_list);
        frag_clinicalguide_list.setPullLoadEnabled(true);
        // Loading happens only on an explicit pull, not when the list is scrolled to its end.
        frag_clinicalguide_list.setScrollLoadEnabled(false);
        frag_clinicalguide_list.setPullRefreshEnabled(true);

        frag_clinicalguide_list.setLastUpdatedLabel(new Date().toLocaleString());
        frag_clinicalguide_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down sets only page and isPullDown; pageFlag keeps the last reply's value
                // until the new reply overwrites it.
                isPullDown = true;
                // 下拉刷新
                ActFamousDoctor.this.page = 1;
                frag_clinicalguide_list.setPullLoadEnabled(true);
                frag_clinicalguide_list.setHasMoreData(true);
                if(StringUtil.isEmpty(index_v)){
                    dataLoad(0);
                }else {
                    dataLoad(1);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                if (pageFlag == 1) {
                    isPullDown = false;
                    page++;
                    if(StringUtil.isEmpty(index_v)){
                        dataLoad(0);
                    }else {
                        dataLoad(1);
                    }
                } else {
                    frag_clinicalguide_list.setPullLoadEnabled(false);
                    frag_clinicalguide_list.setHasMoreData(false);
                    frag_clinicalguide_list.onPullUpRefreshComplete();
                    frag_clinicalguide_list.setLastUpdatedLabel(new Date().toLocaleString());
                }
            }
        });
        mFangshiLayout.setOnClickListener(this);
        mCishuLayout.setOnClickListener(this);
        mAreaLayout.setOnClickListener(this);
        mKeshiLayout.setOnClickListener(this);
    }


    @Override
    public void dataLoad(int... types) {
        // A load of page 1 (a pull-down, a filter change or a search) starts the list anew, so
        // pull-up loading, which the last page turned off, is on again.
        if (page == 1) {
            frag_clinicalguide_list.setPullLoadEnabled(true);
            frag_clinicalguide_list.setHasMoreData(true);
        }
        // Only the first argument is read; a value other than 0 or 1 sends nothing.
        switch (types[0]) {
            case 0:
                // Example: page 2, department "", role "9", order 0 and area "广东" are sent as five
                // name/value pairs. The getRequestDoctors call below sends the same pairs except
                // role.
                loadData(new Updateone[]{new Updateone2json("getAllDoctors", new String[][]{{"department", department}, {"role", role}, {"diagnoseCntOrder", diagnoseCntOrder + ""}, {"page", "" + page},{"area",jumpArea}})});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json("getRequestDoctors", new String[][]{{"department", department}, {"diagnoseCntOrder", diagnoseCntOrder + ""}, {"page", "" + page},{"area",jumpArea}})});
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // The two reply branches below handle their methods the same way.
        if (son.mgetmethod.equals("getAllDoctors")) {
            // On a null build the adapter is cleared and the refresh indicators end. mList and
            // pageFlag stay as they were.
            if (son.build == null) {
                if (personAda != null) {
                    personAda.clear();
                }
                frag_clinicalguide_list.onPullUpRefreshComplete();
                frag_clinicalguide_list.onPullDownRefreshComplete();
                return;
            } else {
                UserListJson2 userListJson = (UserListJson2) son.build;
                // Any code other than "200" shows the server message and leaves mList and pageFlag
                // unchanged, though the refresh indicators still close.
                if (userListJson.code.equals("200")) {
                    if (userListJson.data != null) {
                        pageFlag = userListJson.data.hasNextPage;
                        List<UserListJson2.Docs> jsonList = userListJson.data.docs;
                        if(isPullDown)
                            mList.clear();
                        mList.addAll(jsonList);
                        // A new adapter is set over the whole of mList on every reply, which moves
                        // the list back to its top; the selection below then places it again.
                        personAda = new AdaPerson(this, mList, true);
                        frag_clinicalguide_list.getRefreshableView().setAdapter(personAda);
                    }

                } else {
                    Toast.makeText(this, "" + userListJson.message, Toast.LENGTH_LONG).show();
                }
                frag_clinicalguide_list.onPullUpRefreshComplete();
                frag_clinicalguide_list.onPullDownRefreshComplete();
                frag_clinicalguide_list.setLastUpdatedLabel(new Date().toLocaleString());
                int select = 0;
                // With ten rows or fewer the list stays at the top; otherwise it is moved back 15
                // rows from the end, so 30 rows select row 15.
                if (mList.size() <= 10) {
                    select = 0;
                } else {
                    select = mList.size() - 15;
                }
                frag_clinicalguide_list.getRefreshableView().setSelection(select);

            }
        }

        if (son.mgetmethod.equals("getRequestDoctors")) {
            // Same as the null case above; no early return is needed because nothing follows in
            // this branch.
            if (son.build == null) {
                if (personAda != null) {
                    personAda.clear();
                }
                frag_clinicalguide_list.onPullUpRefreshComplete();
                frag_clinicalguide_list.onPullDownRefreshComplete();
            } else {
                UserListJson2 userListJson = (UserListJson2) son.build;
                if (userListJson.code.equals("200")) {
                    if (userListJson.data != null) {
                        pageFlag = userListJson.data.hasNextPage;
                        List<UserListJson2.Docs> jsonList = userListJson.data.docs;
                        if(isPullDown)
                            mList.clear();
                        mList.addAll(jsonList);
                        personAda = new AdaPerson(this, mList, true);
                        frag_clinicalguide_list.getRefreshableView().setAdapter(personAda);
                    }
                } else {
                    Toast.makeText(this, "" + userListJson.message, Toast.LENGTH_LONG).show();
                }
                frag_clinicalguide_list.onPullUpRefreshComplete();
                frag_clinicalguide_list.onPullDownRefreshComplete();
                frag_clinicalguide_list.setLastUpdatedLabel(new Date().toLocaleString());
                int select = 0;
                if (mList.size() <= 10) {
                    select = 0;
                } else {
                    select = mList.size() - 15;
                }
                frag_clinicalguide_list.getRefreshableView().setSelection(select);

            }
        }

    }

    @Override
    protected String getPageName() {
        return getId();
    }


    /**
     * TextUtils.isEmpty covers null as well as "", and in that case only the toast is shown:
     * paging and the list stay as they were.
     */
    private void doSearch(String keyword) {
        this.keyword = keyword;
        if (TextUtils.isEmpty(this.keyword)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        page = 1;
        pageFlag = 0;
        isPullDown = true;
        if(StringUtil.isEmpty(index_v)){
            dataLoad(0);
        }else {
            dataLoad(1);
        }
    }

    public void popCishuLoadData(int diagnoseCntOrder) {
        // Resetting page, pageFlag and isPullDown makes the reply replace the list from page 1.
        // Each filter callback below follows the same pattern.
        this.diagnoseCntOrder = diagnoseCntOrder;
        page = 1;
        pageFlag = 0;
        isPullDown = true;
        if(StringUtil.isEmpty(index_v)){
            dataLoad(0);
        }else {
            dataLoad(1);
        }
    }

    public void popAreaLoadData(String area) {
        this.area = area;
        page = 1;
        pageFlag = 0;
        isPullDown = true;
        if(StringUtil.isEmpty(index_v)){
        dataLoad(0);
    }else {
        dataLoad(1);
    }
    }

    public void popDepartMentLoadData(String department) {
        this.department = department;
        page = 1;
        pageFlag = 0;
        isPullDown = true;
        // The "all departments" label is sent as an empty department rather than as its text.
        if(department.equals("全部科室")){
            this.department="";
        }else {
            this.department=department;
        }
        if(StringUtil.isEmpty(index_v)){
            dataLoad(0);
        }else {
            dataLoad(1);
        }
    }

    /**
     * 问诊方式
     * @param inqueryMode
     */
    public void popFangshiLoadData(String inqueryMode) {
        // Sets the shared static field and then reloads from page 1 like the other filters.
        ActFamousDoctor.inqueryMode = inqueryMode;
        page = 1;
        pageFlag = 0;
        isPullDown=true;
        valueOld="1";
        if(StringUtil.isEmpty(index_v)){
            dataLoad(0);
        }else {
            dataLoad(1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_message:
                startActivity(new Intent(this, ActSearchMain.class));
                break;

            // The stored case fields are blanked first, so nothing left under those keys from an
            // earlier case is there when ActWriterCase opens.
            case R.id.iv_state://快速写病例
                GlobalUtil.sharedPreferencesSaveOrUpdate(this, "ks_value", "");
                GlobalUtil.sharedPreferencesSaveOrUpdate(this, "name", "");
                GlobalUtil.sharedPreferencesSaveOrUpdate(this, "sex", "");
                GlobalUtil.sharedPreferencesSaveOrUpdate(this, "age", "");
                GlobalUtil.sharedPreferencesSaveOrUpdate(this, "info", "");
                Intent intent = new Intent();
                intent.setClass(this, ActWriterCase.class);
                startActivity(intent);
                break;
            case R.id.famous_doc_area:
                 // The area is picked in another activity; when it closes, onResume reads
                 // p_chooseArea and reloads with it.
                 startActivity(new Intent(this, ActChooseDoctorArea.class));
                break;
            case R.id.famous_doc_keshi:
                try{
                    // A new popup is built on each click from the current label and
                    // F.departmentItems; any exception is printed and the click does nothing more.
                    mFamDocKeshiPop=new PopFamousDoctorKeshi(mKeshiLayout,this,mKeshiTv,mKeshiImg);
                    mFamDocKeshiPop.setTextName(mKeshiTv.getText().toString());
                    mFamDocKeshiPop.setPopData(F.departmentItems);
                    if(!mFamDocKeshiPop.isShow()){
                        mFamDocKeshiPop.show();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.famous_doc_cishu:
                try{
                    mFamDocCishuPop = new PopFamousDoctorCishu(mCishuLayout, this,mCishuTv, mCishuImg);
                    if(!mFamDocCishuPop.isShow())mFamDocCishuPop.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // The order popup class is reused here with two parallel lists: role labels in list1
            // and clinic names at the same index in list2.
            case R.id.famous_doc_fangshi:
                try{
                    // The arrow is turned up before the popup is shown.
                    mFangshiImg.setBackgroundResource(R.drawable.ic_sort_arrow_up);
                    list1=new ArrayList<>();
                    list1.add(new String("全部角色"));
                    list1.add(new String("大专家"));
                    list1.add(new String("HIM医生"));
                    list1.add(new String("认证医生"));
                    // Each index pairs a role with a clinic name, and both map to the same code:
                    // index 1 gives "9", index 2 gives "3", index 3 gives "2" in popMenZenLoadData
                    // and getRoler.
                    List<String> list2=new ArrayList<>();
                    list2.add(new String(""));
                    list2.add("(特需门诊)");
                    list2.add("(专家门诊)");
                    list2.add("(公益门诊)");
                    PopFamousDoctorCishu mFamDocTimePop=
                            new PopFamousDoctorCishu(mFangshiLayout,this,mFangshiTv,mFangshiImg);
                    try {
                        mFamDocTimePop.setTextName(mFangshiTv.getText().toString());
                        mFamDocTimePop.setPopData(list1,list2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(mFamDocTimePop.isShow()==false){
                        mFamDocTimePop.show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    public void popMenZenLoadData(String value) {
        // For example "HIM医生" gives role "3"; "全部角色" and any other label give "", which is then
        // sent as an empty role.
        if (value.equals("大专家")) {

            role = "9";
        } else if (value.equals("HIM医生")) {
            role = "3";
        } else if (value.equals("认证医生")) {
            role = "2";
        } else {
            role = "";
        }
        page = 1;
        pageFlag = 0;
        isPullDown=true;
        valueOld="1";
        if(StringUtil.isEmpty(index_v)){
            dataLoad(0);
        }else {
            dataLoad(1);
        }
    }

    /**
     * 获取医生级别
     *
     * @param value
     */
    public void getRoler(String value) {
        // Uses the same codes as popMenZenLoadData for the matching clinic names; any other name,
        // including a title that is not a clinic name, gives an empty role.
        if (value.equals("特需门诊")) {
            role = "9";
        } else if (value.equals("专家门诊")) {
            role = "3";
        } else if (value.equals("公益门诊")) {
            role = "2";
        } else {
            role = "";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blanking both keys means the next onResume falls back to F.myArea unless an area was
        // chosen in between.
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "p_chooseArea", "");
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "p_chooseArea2", "");
    }
}
