/*
 * Shows a doctor's articles in a pull-to-refresh list that loads one numbered page per request.
 * `create` asks for page 1, and `init` wires pull-down to restart at page 1 and pull-up to fetch
 * the next page. The `listArticleInfo` reply arrives in `disposeMessage`, which replaces or
 * appends rows, rebuilds the adapter and passes the article count to the host activity. The fields
 * `page`, `pageFlag` and `isPullDown` carry state between the listeners and the reply handler.
 */
package com.galdalix.expert.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctorDetailInfo2;
import com.galdalix.expert.adapter.AdaMinkavView2;
import com.galdalix.expert.json.LArticleInfoJson;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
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
 * 医生主页文章 fragment
 *
 */
public class FragDoctorAnswerStudy extends BaseFragment {
    private static final String Tag = "FragDoctorAnswerStudy";
    @ViewInject(R.id.doctor_study_list)
    private PullToRefreshListView doctor_study_list;
    /**
     * Every article shown so far, across all loaded pages; replies from a pull-down clear it
     * before adding their rows.
     */
    List<LArticleInfoJson.ArticleInfo> mList = new ArrayList<LArticleInfoJson.ArticleInfo>();
    private AdaMinkavView2 adapter;
    /**
     * 1-based page sent with each request; a pull-up raises it before the request, and a failed
     * pull-up reply lowers it again.
     */
    private int page = 1;
    /**
     * The `hasNextPage` value from the last reply. Only 1 lets a pull-up request another page, so
     * a pull-up before any reply just ends loading.
     */
    private int pageFlag = 0;
    /**
     * Tells `disposeMessage` whether the reply replaces the list (true) or is appended to it
     * (false).
     */
    private boolean isPullDown = true;
    /**
     * Empty-state view shown in place of the list when a refresh returns no articles.
     */
    private LinearLayout tv;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frag_doctor_study);
        dataLoad(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.inject(this, view);
        tv = (LinearLayout) findViewById(R.id.empty);
        init();
        return view;
    }

    private void init() {
        doctor_study_list.setPullLoadEnabled(true);
        doctor_study_list.setScrollLoadEnabled(false);
        doctor_study_list.setPullRefreshEnabled(true);
        doctor_study_list.setLastUpdatedLabel(new Date().toLocaleString());
        doctor_study_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                isPullDown = true;
                // Resets paging and turns load-more back on, since a pull-up past the last page
                // switches it off.
                page = 1;
                doctor_study_list.setPullLoadEnabled(true);
                doctor_study_list.setHasMoreData(true);
                dataLoad(null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (pageFlag == 1) {
                    isPullDown = false;
                    page = page + 1;
                    dataLoad(null);
                } else {
                    // No further page exists, so no request is sent; load-more is disabled and the
                    // pull-up animation is closed here instead of in the reply handler.
                    doctor_study_list.setPullLoadEnabled(false);
                    doctor_study_list.setHasMoreData(false);
                    doctor_study_list.onPullUpRefreshComplete();
                    doctor_study_list.setLastUpdatedLabel(new Date().toLocaleString());
                }
            }
        });
    }

    @Override
    public void dataLoad(int[] pamras) {
        // Sends the doctor id from the host activity's intent extra `id` and the current page; the
        // `pamras` argument is not read.
        loadData(new Updateone[]{new Updateone2json("listArticleInfo", new String[][]{
                {"doctorId", getActivity().getIntent().getStringExtra("id")},
                {"page", page + ""}
        })});
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        // A `listArticleInfo` reply without a parsed body. On a pull-up it undoes the page
        // increment (for example 2 back to 1), so the next pull-up asks for the same page again.
        // Both animations are then closed.
        if (data.build == null && "listArticleInfo".equals(data.mgetmethod)) {
            if (!isPullDown) page = page - 1;
            doctor_study_list.onPullUpRefreshComplete();
            doctor_study_list.onPullDownRefreshComplete();
            return;
        }
        if (data.build != null) {
            if (data.mgetmethod.equals("listArticleInfo")) {
                LArticleInfoJson json = (LArticleInfoJson) data.build;
                if (json.code.equals("200")) {
                    // A missing data block or an empty article list on a pull-down, or when nothing
                    // is shown yet, hides the list and shows the empty view.
                    if ((json.data == null || json.data.articleList.size() == 0) && (isPullDown || mList.isEmpty())) {
                        tv.setVisibility(View.VISIBLE);
                        doctor_study_list.setVisibility(View.GONE);
                    } else {
                        tv.setVisibility(View.GONE);
                        doctor_study_list.setVisibility(View.VISIBLE);
                    }
                    if (json.data != null) {
                        // Stored so the next pull-up knows whether to request another page.
                        pageFlag = json.data.hasNextPage;

                        List<LArticleInfoJson.ArticleInfo> items = json.data.articleList;
                        // A pull-down reply replaces the held rows and a pull-up reply appends to
                        // them.
                        if (isPullDown == true)
                            mList.clear();
                        mList.addAll(items);
                        // A new adapter is built over the whole accumulated list on each
                        // successful reply.
                        adapter = new AdaMinkavView2(getActivity(), mList);
                        doctor_study_list.getRefreshableView().setAdapter(adapter);
                        ((ActFamousDoctorDetailInfo2) getActivity()).setDoctorData(json.data.articleNum);
                    }
                } else {
                    // On a non-200 code only the server message is shown; the list and page stay
                    // as they were.
                    ToastShow.Toast(getActivity(), json.message);
                }
                doctor_study_list.onPullUpRefreshComplete();
                doctor_study_list.onPullDownRefreshComplete();
                doctor_study_list.setLastUpdatedLabel(new Date().toLocaleString());
                // Keeps the view near the end of the list after loading. With 25 rows the
                // selection is 25 - 11 = 14; with 10 or fewer rows it stays at the top.
                int selectIndex = 0;
                if (mList.size() <= 10) {
                    selectIndex = 0;
                } else {
                    selectIndex = mList.size() - 11;
                }
                doctor_study_list.getRefreshableView().setSelection(selectIndex);
            }
        }
    }

}
