/*
 * Shows one topic, identified by the subjectId extra, above a paged, pull-to-refresh list of
 * opinions on it. The topic header has an image, title, type name, time and text. Each list load
 * posts selectTopicInfo with the current page. disposeMessage fills the header, clears the list on
 * a pull-down or first load, appends the page's opinions and rebuilds the adapter. The fields
 * page, pageFlag and isPullDown carry paging state between the refresh listener, onResume and
 * disposeMessage. jumpAgree stores an opinion id and posts processOpinionDetail, and a success
 * marks that opinion in the adapter.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaArticleComment;
import com.galdalix.expert.json.LArticleCommentJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.ObservableScrollView;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.mdx.mobile.widget.UILImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActArticleComment extends BaseAvtivity implements ObservableScrollView.ScrollViewListener {
    @ViewInject(R.id.iv_write_pic)
    ImageView iv_write_pic;
    @ViewInject(R.id.tv_writer_artcle)
    TextView tv_writer_artcle;
    @ViewInject(R.id.tv_back)
    private LinearLayout tv_back;
    @ViewInject(R.id.doctor_opinion_item_list)
    private PullToRefreshListView doctor_opinion_item_list;
    @ViewInject(R.id.empty)
    private TextView empty;
    @ViewInject(R.id.rl_write)
    RelativeLayout rl_write;
    @ViewInject(R.id.ll_buttom)
    private LinearLayout ll_buttom;
    private View viewTop;
    private UILImageView iv_1;
    private TextView tv_title;
    private TextView tv_type;
    private TextView tv_time;
    private TextView tv_content;
    private LinearLayout tv_content_btn;

    /**
     * Page number sent with the next selectTopicInfo request; it starts at 1 and is reset to 1 on
     * each pull-down or resume.
     */
    private int page = 1;
    /**
     * Copied from hasNextPage in each successful reply; only the value 1 lets a pull-up fetch the
     * next page.
     */
    private int pageFlag = 0;
    /**
     * True when the next reply should replace the list, false when it should be appended to it.
     */
    private boolean isPullDown = true;
    List<LArticleCommentJson.Opinion> mList = new ArrayList<LArticleCommentJson.Opinion>();
    private String subjectId;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_article_comment);
        ViewUtils.inject(this);
        // Sent with every list request and passed on to the writing screen.
        subjectId = getIntent().getStringExtra("subjectId");
        initView();
    }

    private void initView() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActArticleComment.this, ActWriteDoctorOpinion.class);
                intent.putExtra("subjectId", subjectId);
                startActivity(intent);
            }
        });
        rl_write.setVisibility(View.VISIBLE);
        // The topic header is inflated once and added as a list header view, so it scrolls with
        // the opinions and takes list position 0.
        viewTop = View.inflate(this, R.layout.act_article_comment_top, null);
        iv_1 = (UILImageView) viewTop.findViewById(R.id.iv_1);
        tv_title = (TextView) viewTop.findViewById(R.id.tv_title);
        tv_type = (TextView) viewTop.findViewById(R.id.tv_type);
        tv_time = (TextView) viewTop.findViewById(R.id.tv_time);
        tv_content = (TextView) viewTop.findViewById(R.id.tv_content);
        tv_content_btn = (LinearLayout) viewTop.findViewById(R.id.tv_content_btn);
        tv_content_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing ellipsize and single-line mode lets the whole topic text show; the
                // button is hidden because there is nothing more to expand.
                tv_content.setEllipsize(null);
                tv_content.setSingleLine(false);
                tv_content_btn.setVisibility(View.GONE);
            }
        });
        doctor_opinion_item_list.getRefreshableView().addHeaderView(viewTop);
        doctor_opinion_item_list.setPullLoadEnabled(true);
        doctor_opinion_item_list.setScrollLoadEnabled(false);
        doctor_opinion_item_list.setPullRefreshEnabled(true);
        doctor_opinion_item_list.setLastUpdatedLabel(new Date().toLocaleString());
        doctor_opinion_item_list
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // A pull-down starts over with page 1 and a replaced list, and re-enables
                        // pulling up in case an earlier reply ended paging.
                        isPullDown = true;
                        page = 1;
                        doctor_opinion_item_list.setPullLoadEnabled(true);
                        doctor_opinion_item_list.setHasMoreData(true);
                        dataLoad(new int[]{0});
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // When the last reply said there is no next page, no request is made;
                        // pull-up is switched off and its indicator is closed at once.
                        if (pageFlag == 1) {
                            isPullDown = false;
                            page++;
                            dataLoad(new int[]{0});
                        } else {
                            doctor_opinion_item_list.setPullLoadEnabled(false);
                            doctor_opinion_item_list.setHasMoreData(false);
                            doctor_opinion_item_list.onPullUpRefreshComplete();
                            doctor_opinion_item_list.setLastUpdatedLabel(new Date()
                                    .toLocaleString());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on first show and again each time the screen returns to the foreground, e.g. from
        // the writing screen. It always starts again from the first page.
        isPullDown = true;
        page = 1;
        dataLoad(new int[]{0});
    }

    @Override
    public void dataLoad(int[] groups) {
        // Group 0 loads a list page and group 1 sends an agree for the opinion stored by
        // jumpAgree; other values do nothing.
        switch (groups[0]) {
            case 0:// 获取观点列表
                loadData(new Updateone[]{new Updateone2json("selectTopicInfo", new String[][]{
                        {"subjectId", subjectId}, {"flagType", "1"}, {"page", "" + page}
                })});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json("processOpinionDetail", new String[][]{
                        {"opinionId", opinionId}, {"isAgree", "1"}
                })});
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeMessage(Son e) throws Exception {
        if (e.build != null) {
            if (e.mgetmethod.equals("selectTopicInfo")) {// 获取观点列表
                LArticleCommentJson articleInfo = (LArticleCommentJson) e.build;
                if (articleInfo.code.equals("200")) {
                    // 没有观点时展开全文
                    if (articleInfo.data == null || articleInfo.data.opinion.size() == 0) {
                        tv_content.setEllipsize(null);
                        tv_content.setSingleLine(false);
                        tv_content_btn.setVisibility(View.GONE);
                    }
                    if (articleInfo.data != null) {
                        pageFlag = articleInfo.data.hasNextPage;
                        LArticleCommentJson.TopicInfo topicInfo = articleInfo.data.topicInfo;
                        // Missing text fields fall back to an empty string; an empty image path
                        // leaves only the download prefix as the URL.
                        iv_1.setUrlObj(F.imgUrl + "download/" + (StringUtil.isEmpty(topicInfo.detailImgUrl) ? "" : topicInfo.detailImgUrl));
                        tv_title.setText(StringUtil.isEmpty(topicInfo.title) ? "" : topicInfo.title);
                        tv_type.setText(StringUtil.isEmpty(topicInfo.name) ? "" : topicInfo.name);
                        tv_time.setText(StringUtil.isEmpty(topicInfo.createTime) ? "" : topicInfo.createTime);
                        tv_content.setText(StringUtil.isEmpty(topicInfo.info) ? "" : topicInfo.info);
                        List<LArticleCommentJson.Opinion> opinion = articleInfo.data.opinion;
                        // Page 1 replaces the list and later pages append; for example, page 2
                        // adds its opinions after those of page 1.
                        if (isPullDown) { // 第一次
                            mList.clear();
                        }
                        mList.addAll(opinion);
                        // A new adapter is built on every reply from the whole accumulated list,
                        // with the opinion count from the reply, or "0" if that count is empty.
                        adapter = new AdaArticleComment(this, mList, StringUtil.isEmpty(articleInfo.data.opinionNum) ? "0" : articleInfo.data.opinionNum);
                        doctor_opinion_item_list.getRefreshableView().setAdapter(adapter);
                    }
                } else {
                    // A failed pull-up rolls the page back, so the next pull-up asks for the same
                    // page again.
                    if (!isPullDown) {
                        page--;
                    }
                    ToastShow.Toast(this, articleInfo.message);
                }
                // Both indicators are closed whichever way the load began, after success or
                // failure alike.
                doctor_opinion_item_list.onPullUpRefreshComplete();
                doctor_opinion_item_list.onPullDownRefreshComplete();
                doctor_opinion_item_list.setLastUpdatedLabel(new Date().toLocaleString());
                // With up to 10 opinions the list goes to the top; otherwise it goes to size minus
                // 4. For example, 25 opinions select position 21, with the header counted as
                // position 0.
                int select = (mList.size() <= 10) ? 0 : (mList.size() - 4);
                doctor_opinion_item_list.getRefreshableView().setSelection(select);
            }

            if (e.mgetmethod.equals("processOpinionDetail")) {
                LArticleCommentJson json = (LArticleCommentJson) e.build;
                if (json.code.equals("200")) {
                    // The agreed opinion id is passed to the adapter, then the list is redrawn.
                    adapter.setSelectedPosition(opinionId);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastShow.Toast(this, json.message);
                }
            }

        } else {
            // With no parsed body, both refresh indicators are still closed so the list is not
            // left spinning.
            doctor_opinion_item_list.onPullUpRefreshComplete();
            doctor_opinion_item_list.onPullDownRefreshComplete();
        }
    }

    private AdaArticleComment adapter;


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {

    }

    /**
     * Holds the id from the latest jumpAgree call; dataLoad group 1 sends it, and a successful
     * reply passes it to the adapter.
     */
    private String opinionId = "";

    /**
     * Stores the id before calling dataLoad, because the request reads it from the field.
     */
    public void jumpAgree(String id) {
        this.opinionId = id;
        dataLoad(new int[]{1});
    }
}
