/*
 * Lists the materials of one category ten at a time from the materialList call, inside an
 * AbPullToRefreshView: a header pull reloads page 1 and a footer pull fetches the next page.
 * getCatagoryId picks the category and createAdapter picks the row adapter; overriding those two
 * changes what is shown while the paging stays the same. disposeMessage builds the adapter from
 * the first good reply, then clears or appends on later ones, and turns off footer loading when a
 * page comes back short.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaFragColumVideo;
import com.galdalix.expert.json.MaterialListJson;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.AbPullToRefreshView;

import java.util.List;

/**
 * The video column of the medical popularization page: the materials of its category, ten a
 * page, pulled down to refresh and up for more. The knowledge and hospital columns show their
 * own categories the same way.
 */
public class FragColumVideo extends BaseFragment {
    @ViewInject(R.id.mydoctor_headview)
    private XItemHeadLayout mHeadView;
    @ViewInject(R.id.list_content)
    private ListView mListViewContent;
    @ViewInject(R.id.data_refresh)
    private AbPullToRefreshView mPullFreshDataView;

    private MAdapter<MaterialListJson.Catagory> adapter;
    /**
     * True when the next reply should replace the rows, false when it should be appended.
     */
    private boolean isRefresh = true;
    /**
     * Page number for the next request, starting at 1.
     */
    private int page = 1;
    /**
     * Sent as the page size, and also the threshold below which a page counts as the last.
     */
    private final int pagecount = 10;

    /** The category whose materials this column lists. */
    protected String getCatagoryId() {
        return F.FIRST_CATAGORY_ID;
    }

    /**
     * Called once, with the first reply's list, which then becomes the adapter's data.
     */
    protected MAdapter<MaterialListJson.Catagory> createAdapter(List<MaterialListJson.Catagory> list) {
        return new AdaFragColumVideo(getActivity(), list);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_expert_shouye);
        dataLoad(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.inject(this, view);
        // The layout's header bar is hidden in this column.
        mHeadView.setVisibility(View.GONE);
        mPullFreshDataView.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                isRefresh = true;
                page = 1;
                // Re-enables footer loading, which an earlier short page may have switched off.
                mPullFreshDataView.setLoadMoreEnable(true);
                dataLoad(null);
            }
        });
        mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                isRefresh = false;
                page++;
                dataLoad(null);
            }
        });
        // The list shows this text whenever the adapter holds no rows.
        mListViewContent.setEmptyView((TextView) findViewById(R.id.empty));
        return view;
    }

    @Override
    public void dataLoad(int[] types) {
        loadData(new Updateone[]{new Updateone2json("materialList", new String[][]{{"catagoryId", getCatagoryId()},
                {"page", page + ""}, {"pagecount", pagecount + ""}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies to other calls are ignored; for materialList the indicators below are finished
        // even if parsing failed.
        if (!son.mgetmethod.equals("materialList")) return;
        if (son.build != null) {
            MaterialListJson json = (MaterialListJson) son.build;
            if (json.code.equals("200")) {
                List<MaterialListJson.Catagory> list = json.catagoryItems;
                // On the first good reply the adapter is made from the list itself, so isRefresh
                // is not consulted then.
                if (adapter == null) {
                    adapter = createAdapter(list);
                    mListViewContent.setAdapter(adapter);
                } else {
                    if (isRefresh) adapter.clear();
                    adapter.AddAll(list);
                }
                // A short page is taken as the last: page 3 bringing 7 items (fewer than 10)
                // disables footer loading until the next header refresh, while exactly 10 leaves
                // it on, so the next pull may fetch an empty page.
                if (list.size() < pagecount) mPullFreshDataView.setLoadMoreEnable(false);
            } else {
                Toast.makeText(getActivity(), json.text, Toast.LENGTH_LONG).show();
            }
        }
        // Header and footer indicators are both finished after every materialList reply,
        // successful or not.
        mPullFreshDataView.onHeaderRefreshFinish();
        mPullFreshDataView.onFooterLoadFinish();
    }
}
