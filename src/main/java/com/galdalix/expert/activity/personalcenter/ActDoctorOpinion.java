/*
 * Paged news list with pull-to-refresh. Pull-down reloads page 1 and replaces the list; pull-up
 * asks for the next page only when the last response said more pages exist, and appends it.
 * dataLoad sends "listHomeAllTopicInfo" for the current page, and disposeMessage merges the result
 * into mList, which backs the adapter. page, pageFlag and isPullDown are the state shared between
 * the refresh listener and the response handler.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaDoctorOpinion;
import com.galdalix.expert.json.LDoctorOpinion;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActDoctorOpinion extends BaseAvtivity {
    @ViewInject(R.id.doctor_opinion)
    private XItemHeadLayout doctor_opinion;
    @ViewInject(R.id.doctor_opinion_item_list)
    private PullToRefreshListView doctor_opinion_item_list;
    @ViewInject(R.id.empty)
    private LinearLayout empty;

    /**
     * Items from the latest response only; mList accumulates across pages and is the list the
     * adapter displays.
     */
    private List<LDoctorOpinion.TopicInfoList> data;
    private List<LDoctorOpinion.TopicInfoList> mList = new ArrayList<LDoctorOpinion.TopicInfoList>();
    private AdaDoctorOpinion adaDoctorOpinion;
    /**
     * Page requested by the next dataLoad, starting at 1.
     */
    private int page = 1;
    /**
     * hasNextPage from the last successful response; only the value 1 lets pull-up request another
     * page.
     */
    private int pageFlag = 0;
    /**
     * True when the pending request should replace mList, false when it should append.
     */
    private boolean isPullDown = true;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_doctor_opinion);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        empty.setVisibility(View.GONE);
        doctor_opinion.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doctor_opinion.setTitle("资讯");
        // The first load starts before the pull settings below are applied; it uses page 1 and
        // replace mode from the field defaults.
        dataLoad();

        doctor_opinion_item_list.setPullLoadEnabled(true);
        doctor_opinion_item_list.setScrollLoadEnabled(false);
        doctor_opinion_item_list.setPullRefreshEnabled(true);
        doctor_opinion_item_list.setLastUpdatedLabel(new Date().toLocaleString());

        doctor_opinion_item_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDown = true;
                page = 1;
                // Pull-down re-enables loading more, since a pull-up at the last page turns it
                // off.
                doctor_opinion_item_list.setPullLoadEnabled(true);
                doctor_opinion_item_list.setHasMoreData(true);
                dataLoad();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: after page 2 arrives with hasNextPage 1, a pull-up requests page 3;
                // with 0, it stops the spinner and disables further pull-up instead.
                if (pageFlag == 1) {
                    isPullDown = false;
                    page = page + 1;
                    dataLoad();
                } else {
                    doctor_opinion_item_list.setPullLoadEnabled(false);
                    doctor_opinion_item_list.setHasMoreData(false);
                    doctor_opinion_item_list.onPullUpRefreshComplete();
                    doctor_opinion_item_list.setLastUpdatedLabel(new Date().toLocaleString());
                }
            }
        });
    }

    @Override
    public void dataLoad() {
        // The page number is sent as a string, along with fixed "content" and "flagType" filters.
        loadData(new Updateone[]{
                new Updateone2json("listHomeAllTopicInfo", new String[][]{
                        {"content", "全部"},
                        {"flagType", "1"},
                        {"page", "" + page}
                })
        });
    }

    @Override
    public void disposeMessage(Son osn) throws Exception {
        if (osn.build != null) {
            if (osn.mgetmethod.equals("listHomeAllTopicInfo")) {
                LDoctorOpinion json = (LDoctorOpinion) osn.build;
                if (json.code.equals("200")) {
                    pageFlag = json.data.hasNextPage;
                    data = json.data.topicInfoList;
                    // mList is cleared only in replace mode, so a pull-down after paging shows
                    // page 1 alone.
                    if (isPullDown) {
                        mList.clear();
                    }
                    mList.addAll(data);
                    // The adapter is created once with mList; later responses pass the same list
                    // through setList.
                    if (adaDoctorOpinion == null) {
                        adaDoctorOpinion = new AdaDoctorOpinion(this, mList);
                        doctor_opinion_item_list.getRefreshableView().setAdapter(adaDoctorOpinion);
                    } else {
                        adaDoctorOpinion.setList(mList);
                    }
                } else {
                    // A failed append rolls page back, so the next pull-up asks for the same page
                    // again.
                    if (!isPullDown) {
                        page--;
                    }
                    ToastShow.Toast(this, json.message);
                }
                // Both spinners are stopped, whichever direction started the request.
                doctor_opinion_item_list.onPullUpRefreshComplete();
                doctor_opinion_item_list.onPullDownRefreshComplete();
                doctor_opinion_item_list.setLastUpdatedLabel(new Date().toLocaleString());
            }
        } else {
            // A null build still stops the spinners but leaves page untouched.
            doctor_opinion_item_list.onPullUpRefreshComplete();
            doctor_opinion_item_list.onPullDownRefreshComplete();
        }
    }


}
