/*
 * Lists the user's own articles in a pull-to-refresh list, one server page at a time. A reload,
 * triggered by onResume or a pull down, resets to page 1 and replaces the rows. A pull up asks for
 * the next page only when the last response reported one, and appends its rows. Each
 * "listArticleInfo" response sets the empty view, the next-page flag and the adapter, and stops
 * the pull indicators. The list is then scrolled near its end.
 */
package com.galdalix.expert.activity.medicinesuccinct;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaMedicineSuccinc;
import com.galdalix.expert.json.LArticleInfoJson;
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

/**
 * 我的资料
 */
public class ActMyMedicineSuccinc extends BaseAvtivity {

    private XItemHeadLayout itemHeadLayout;
    @ViewInject(R.id.list_content1)
    PullToRefreshListView list_content1;
    @ViewInject(R.id.empty)
    LinearLayout empty;
    @ViewInject(R.id.medical_null)
    TextView medical_null;
    private TextView medical_null1;
    /**
     * Rows gathered across pages. It is cleared only when isPullDown is set, so later pages add to
     * it.
     */
    List<LArticleInfoJson.ArticleInfo> mList = new ArrayList<LArticleInfoJson.ArticleInfo>();
    private LArticleInfoJson json;
    /**
     * Page number sent to the server. It is reset to 1 on reload and incremented on pull up.
     */
    private int page = 1;
    /**
     * Copied from the response's hasNextPage. Only 1 lets a pull up request another page.
     */
    private int pageFlag = 0;
    /**
     * True when the pending load should replace the rows rather than append to them.
     */
    private boolean isPullDown = true;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_medicine_succinc);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        itemHeadLayout = (XItemHeadLayout) findViewById(R.id.act_doctor_auth_item_head);
        medical_null1 = (TextView) findViewById(R.id.medical_null);
        itemHeadLayout.setBackClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemHeadLayout.setTitle("我的资料");

        list_content1 = (PullToRefreshListView) findViewById(R.id.list_content1);

        // Pull up loads later pages. Scroll-triggered loading is off, so more pages come only from
        // an explicit pull.
        list_content1.setPullLoadEnabled(true);
        list_content1.setScrollLoadEnabled(false);
        list_content1.setPullRefreshEnabled(true);// 设置上拉，下拉功能是否可用
        list_content1.setLastUpdatedLabel(new Date().toLocaleString());
        list_content1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isPullDown = true;
                // 下拉加载
                page = 1;
                // A pull up with no next page turns pull loading off, so a refresh must turn it
                // back on.
                list_content1.setPullLoadEnabled(true);
                list_content1.setHasMoreData(true);
                dataLoad();

            }


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                if (pageFlag == 1) {
                    isPullDown = false;
                    page++;
                    dataLoad();
                } else {
                    // With no further page, nothing is loaded. Pull loading is turned off and the
                    // indicator stops.
                    list_content1.setPullLoadEnabled(false);// 上拉，下拉功能是否可用
                    list_content1.setHasMoreData(false);
                    list_content1.onPullUpRefreshComplete();
                    list_content1.setLastUpdatedLabel(new Date().toLocaleString());

                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, replacing the list.
        isPullDown = true;
        page = 1;
        list_content1.setPullLoadEnabled(true);
        list_content1.setHasMoreData(true);
        dataLoad();
    }

    @Override
    public void dataLoad() {
        // The page goes as a string, for example "1" for page 1.
        loadData(new Updateone[]{new Updateone2json("listArticleInfo", new String[][]{{"page", String.valueOf(page + "")}})
        });
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("listArticleInfo")) {
                json = (LArticleInfoJson) son.build;
                if (json.code.equals("200")) {
                    // The empty view depends only on this response's list, not on rows already
                    // held.
                    if (json.data == null || json.data.articleList.size() == 0) {
                        list_content1.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    } else {
                        list_content1.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    }
                    // pageFlag is updated even for an empty page, before the return below. That
                    // return first completes the pull indicators.
                    if (json.data != null) {
                        pageFlag = json.data.hasNextPage;
                    }
                    if (json.data == null || json.data.articleList.size() <= 0) {
                        list_content1.onPullUpRefreshComplete();
                        list_content1.onPullDownRefreshComplete();
                        return;
                    }
                    List<LArticleInfoJson.ArticleInfo> list = json.data.articleList;
                    // Only a reload clears the old rows, so a later page is appended after them.
                    if (isPullDown) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    // A new adapter is built over the whole mList each time, instead of updating
                    // an existing one.
                    AdaMedicineSuccinc adapter = new AdaMedicineSuccinc(this, mList, true);
                    list_content1.getRefreshableView().setAdapter(adapter);
                } else {
                    ToastShow.Toast(this, json.message);
                }

                list_content1.onPullUpRefreshComplete();
                list_content1.onPullDownRefreshComplete();
                list_content1.setLastUpdatedLabel(new Date().toLocaleString());
                // Sets the top row to 11 rows from the end once more than 10 rows are held. With
                // 25 rows, row 14 is placed at the top, and with 8 rows, row 0.
                int select = 0;
                if (mList.size() <= 10) {
                    select = 0;
                } else {
                    select = mList.size() - 11;
                }
                // 滚动到某一行
                list_content1.getRefreshableView().setSelection(select);

            }
        } else {
            // With no build, only the pull indicators are stopped, and the rows and flags are left
            // as they were.
            list_content1.onPullUpRefreshComplete();
            list_content1.onPullDownRefreshComplete();
        }

    }

}
