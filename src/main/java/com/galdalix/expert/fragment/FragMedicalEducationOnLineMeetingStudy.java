/*
 * Lists the materials of one fixed category in a header/footer pull-to-refresh list, and sends a
 * point-deduction request that opens a material's web page. Resuming the fragment, a header pull
 * and any handler message call `refreshData` (page 1); a footer pull calls `loadMoreData` (next
 * page). `dataLoad` sends either a `materialList` request or a `point` request, depending on its
 * argument. `disposeMessage` then fills or extends the adapter, or, after a successful deduction,
 * starts the web page and notifies the `ActDoctorMedicalEducation` handlers. `pointCompute` stores
 * the point fields that the point request reads.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.adapter.AdaMedicalEducation;
import com.galdalix.expert.json.MaterialListJson;
import com.galdalix.expert.json.PointJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.Frame;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

/**
 * 网络会议界面
 *
 */
public class FragMedicalEducationOnLineMeetingStudy extends BaseFragment {
    ///下拉刷新控件
    @ViewInject(R.id.data_refresh)
    private AbPullToRefreshView mPullFreshDataView;
    @ViewInject(R.id.mydoctor_headview)
    private XItemHeadLayout mHeadView;
    @ViewInject(R.id.list_content)
    private ListView mListViewContent;

    @ViewInject(R.id.rl_show)
    private RelativeLayout rl_show;
    private AdaMedicalEducation medicalEducationAda;

    private boolean isRefresh = true;//是否刷新
    private int page = 1;
    /**
     * Page size sent to the server; the short-page check in `disposeMessage` compares against the
     * literal 10.
     */
    private int pagecount = 10;
    /**
     * Sent unchanged as -1 on every list request.
     */
    private int totalcount = -1;
    private String catagoryId = "060001";//网络会议学习ID

    private int refType = 0;//积分请求refType
    private int credit = 0;//积分请求credit
    private String refId = "";//积分请求refId
    private int point = 0;//积分请求point
    private String doctorId = "";//积分请求doctorId


    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.frag_medical_education_online_meeting_study);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is fresh after returning from a started
        // screen.
        refreshData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.inject(this, view);
        mPullFreshDataView.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                refreshData();
            }
        });
        mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                loadMoreData();
            }
        });
        // The ListView shows this view whenever its adapter is null or has no rows.
        TextView tv = (TextView) findViewById(R.id.empty);
        mListViewContent.setEmptyView(tv);
        return view;
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Restarts at page 1 and turns load-more back on, since a short page switches it off.
        isRefresh = true;
        page = 1;
        dataLoad(null);
        mPullFreshDataView.setLoadMoreEnable(true);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        isRefresh = false;
        // The page is advanced before the request and rolled back if the request fails.
        page++;
        dataLoad(null);
    }

    /**
     * Stores the fields for the point request and sends it at once.
     */
    public void pointCompute(int refType, String refId, int point, int credit, String doctorId) {
        this.refType = refType;
        this.refId = refId;
        // The point value is stored negated, so a call with 5 sends -5.
        this.point = -point;
        this.credit = credit;
        this.doctorId = doctorId;
        dataLoad(new int[]{1});
    }

    @Override
    public void dataLoad(int[] pamras) {
        // A null argument requests the material list; `{1}` requests the point deduction; any
        // other first value sends nothing.
        if (pamras == null) {
            loadData(new Updateone[]{new Updateone2json("materialList", new String[][]{
                    {"catagoryId", catagoryId},
                    {"page", "" + page},
                    {"pagecount", "" + pagecount},
                    {"totalcount", "" + totalcount},
            })});
        } else if (pamras[0] == 1) {
            loadData(new Updateone[]{new Updateone2json("point", new String[][]{
                    {"refType", "" + refType},
                    {"refId", "" + refId},
                    {"point", "" + point},
                    {"credit", "" + credit},
                    {"doctorId", "" + doctorId}
            })});
        }
    }


    @Override
    public void disposeMessage(Son data) throws Exception {
        if (data.mgetmethod.equals("materialList")) {
            // A list reply without a body drops the adapter and its rows, so the empty view
            // appears whether this was a refresh or a load-more.
            if (data.build == null) {
                if (medicalEducationAda != null) {
                    medicalEducationAda.clear();
                    mListViewContent.setAdapter(null);
                    medicalEducationAda = null;
                }
                // Closes whichever animation is running. A failed load-more moves the page back,
                // for example 3 to 2, so the next footer pull retries that page.
                if (isRefresh) {
                    mPullFreshDataView.onHeaderRefreshFinish();
                    isRefresh = false;
                } else {
                    if (page > 1) page--;
                    mPullFreshDataView.onFooterLoadFinish();
                }
            } else {
                MaterialListJson materialListJson = (MaterialListJson) data.build;
                if (materialListJson.code.equals("200")) {
                    List<MaterialListJson.Catagory> mList = materialListJson.catagoryItems;
                    // Having no adapter also covers a load-more that follows a failed reply which
                    // dropped the adapter.
                    if (isRefresh || medicalEducationAda == null) {
                        // The adapter is created when none exists and refilled in place on
                        // later refreshes.
                        if (medicalEducationAda == null) {
                            medicalEducationAda = new AdaMedicalEducation(getActivity(), mList, rl_show);
                            mListViewContent.setAdapter(medicalEducationAda);
                        } else {
                            medicalEducationAda.clear();
                            medicalEducationAda.AddAll(mList);
                        }
                    } else {
                        // Load-more reply: rows are appended to the existing adapter.
                        medicalEducationAda.AddAll(mList);
                    }
                    if (mList.size() < 10) { //小于一页
                        // Stays off until the next `refreshData` enables it again.
                        mPullFreshDataView.setLoadMoreEnable(false);
                    }
                } else {
                    Toast.makeText(getActivity(), "" + materialListJson.text , Toast.LENGTH_LONG).show();
                    // A load-more rejected by the server moves the page back; a refresh keeps page
                    // 1.
                    if (!isRefresh && page > 1) page--;
                }
                // `isRefresh` is cleared after a refresh, so later replies are treated as
                // load-more until `refreshData` runs again.
                if (isRefresh) {
                    mPullFreshDataView.onHeaderRefreshFinish();
                    isRefresh = false;
                } else {
                    mPullFreshDataView.onFooterLoadFinish();
                }
            }
        } else if (data.mgetmethod.equals("point")) {
            if (data.build != null) {
                PointJson pointJsonJson = (PointJson) data.build;
                // On success the material's web page is opened, using the `refId` saved by
                // `pointCompute`. Handlers registered as `ActDoctorMedicalEducation` are sent
                // message 2, and a toast confirms the deduction.
                if (pointJsonJson.code.equals("200")) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getActivity(), ActWebInfo.class);
                    mIntent.putExtra("title", getActivity().getResources().getString(R.string.act_index_doctor_education));
                    mIntent.putExtra("url", "wap.material.do?catagoryId=060001&materialId=" + refId);//网络会议= 060001
                    mIntent.putExtra("from", "060001");//网络会议
                    mIntent.putExtra("isNeedBackBtn", true);
                    startActivity(mIntent);
                    Frame.HANDLES.sentAll("ActDoctorMedicalEducation", 2, null);
                    Toast.makeText(getActivity(), "积分扣除成功", Toast.LENGTH_LONG).show();

                } else {
                    // On failure only the server text is shown; no page is opened.
                    Toast.makeText(getActivity(), ""+pointJsonJson.text, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Any message delivered to this fragment reloads the list from page 1, whatever its tag.
     */
    @Override
    public void disposeMsg(int tag, Object data) {
        super.disposeMsg(tag, data);
        refreshData();
        Log.d("// 重新刷新授业积分数据", "// 重新刷新授业积分数据");
    }
}
