/*
 * Shows a paged list of teaching materials for one fixed category, fetched with the "materialList"
 * request and shown through AdaFragMedicalEducationCaseTeaching. refreshData and loadMoreData set
 * the shared page and isRefresh state and then call dataLoad. The reply arrives later in
 * disposeMessage, which reads that same state to decide whether to replace or append rows and
 * which pull-to-refresh indicator to finish. A refresh runs on every onResume and on each header
 * pull. A footer pull asks for the next page.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaFragMedicalEducationCaseTeaching;
import com.galdalix.expert.json.MaterialListJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

public class FragMedicalEducationCaseTeachingMaterial extends BaseFragment {

    @ViewInject(R.id.mydoctor_headview)
    private XItemHeadLayout mHeadView;

    @ViewInject(R.id.list_content)
    private ListView mListViewContent;

    @ViewInject(R.id.data_refresh)
    private AbPullToRefreshView mPullFreshDataView;

    @ViewInject(R.id.rl_show)
    private RelativeLayout rl_show;

    private AdaFragMedicalEducationCaseTeaching shouyeAda;
    /**
     * Set before each request and read when the reply arrives, so only one load should be in
     * flight at a time; it is reset to false once a refresh reply is handled.
     */
    private boolean isRefresh = true;
    /**
     * page is 1-based and totalcount is sent as -1 and never reassigned here. The request sends
     * the literal "10", so the end-of-list test in disposeMessage only holds while pagecount
     * matches it.
     */
    private int page = 1, pagecount = 10, totalcount = -1;
    private String catagoryId = "050001";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_expert_shouye);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because this runs on every resume, returning to the fragment reloads page 1 and replaces
        // whatever pages were shown.
        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View oncreateView = super.onCreateView(inflater, container, savedInstanceState);
        // The @ViewInject fields are null until this runs on the inflated view, so it must come
        // before any of them is used below.
        ViewUtils.inject(this, oncreateView);

        mHeadView.setVisibility(View.GONE);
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
        TextView tv = (TextView) findViewById(R.id.empty);
        // The empty view appears while the adapter has no rows or is null, which is the state
        // after a reply with no body.
        mListViewContent.setEmptyView(tv);

        return oncreateView;
    }

    /**
     * Description:刷新数据
     */
    private void refreshData() {
        isRefresh = true;
        page = 1;
        dataLoad(null);
        // Re-enabled here because a short last page may have turned footer loading off.
        mPullFreshDataView.setLoadMoreEnable(true);
    }

    /**
     * Description:装载更多数据
     */
    private void loadMoreData() {
        isRefresh = false;
        // The page is raised before the request. The failure paths in disposeMessage lower it
        // again, so a failed load of page 3 leaves page at 2 and the next footer pull retries page
        // 3.
        page++;
        dataLoad(null);
    }

    @Override
    public void dataLoad(int[] types) {
        // A refresh sends catagoryId "050001", page "1", pagecount "10" and totalcount "-1".
        loadData(new Updateone[]{new Updateone2json("materialList",
                new String[][]{{"catagoryId", catagoryId}, {"page", page + ""}, {"pagecount", "10"}, {"totalcount", totalcount + ""}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies for any other method name are ignored.
        if (son.mgetmethod.equals("materialList")) {
            // With no parsed body the list is emptied and the adapter detached. Whichever loading
            // indicator started the request is finished on this path.
            if (son.build == null) {
                if (shouyeAda != null) {
                    shouyeAda.clear();
                    mListViewContent.setAdapter(null);
                    shouyeAda = null;
                }
                if (isRefresh) {
                    mPullFreshDataView.onHeaderRefreshFinish();
                    isRefresh = false;
                } else {
                    mPullFreshDataView.onFooterLoadFinish();
                    page--;
                }
            } else {
                MaterialListJson materialListJson = (MaterialListJson) son.build;
                if (materialListJson.code.equals("200")) {
                    List<MaterialListJson.Catagory> mList = materialListJson.catagoryItems;
                    // A new adapter is built on the first success, or after a reply with no body
                    // cleared it. In that case even a load-more starts the list from that single
                    // page.
                    if (isRefresh || shouyeAda == null) {
                        if (shouyeAda == null) {
                            shouyeAda = new AdaFragMedicalEducationCaseTeaching(getActivity(), mList, rl_show);
                            mListViewContent.setAdapter(shouyeAda);
                        } else {
                            shouyeAda.clear();
                            shouyeAda.AddAll(mList);
                        }
                    } else {
                        shouyeAda.AddAll(mList);
                    }

                    // A page shorter than pagecount is taken as the last one. For example, 7 items
                    // turn footer loading off until the next refresh.
                    if (mList.size() < pagecount)
                        mPullFreshDataView.setLoadMoreEnable(false);
                } else {
                    // The server's text is shown and the list is left as it was; only a load-more
                    // rolls the page back.
                    Toast.makeText(getActivity(), "" + materialListJson.text, Toast.LENGTH_LONG).show();
                    if (!isRefresh)
                        page--;
                }
                if (isRefresh) {
                    mPullFreshDataView.onHeaderRefreshFinish();
                    isRefresh = false;
                } else {
                    mPullFreshDataView.onFooterLoadFinish();
                }
            }
        }
    }

}
