/*
 * Shows a pull-to-refresh list of articles requested with type 4, headed by a banner image that
 * opens a web page when tapped. Loading starts with DaateLoad, which asks for the banner. A
 * successful banner reply stores its first item's image URL and resource id and then requests the
 * first list page, so the header image and its click target are set before the list appears. List
 * replies arrive in disposeMessage, which uses page, pageFlag and isPullDown, shared with the
 * refresh listener, to decide whether to replace or append items.
 */
package com.galdalix.expert.activity.medicinesuccinct.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActWebInfo2;
import com.galdalix.expert.adapter.AdaMinkavView;
import com.galdalix.expert.fragment.BaseFragment;
import com.galdalix.expert.json.ArticleBannerJson;
import com.galdalix.expert.json.LArticleInfoJson;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragCaseAnalysis extends BaseFragment implements View.OnClickListener {

	private PullToRefreshListView frag_clinicalguide_list;
	private AdaMinkavView adapter;
	private LayoutInflater layoutInflater;
	private LinearLayout inquiryMainlistHeader;
	/**
	 * Every page received since the last pull-down, in order; the adapter is rebuilt over this
	 * same list after each reply.
	 */
	List<LArticleInfoJson.ArticleInfo> mlist = new ArrayList<LArticleInfoJson.ArticleInfo>();
	/**
	 * 1-based page sent with each list request; it is raised before a pull-up request and lowered
	 * again if that request fails.
	 */
	private int page = 1;
	private int pageFlag = 0;
	/**
	 * True for the first load and for pull-downs, false for pull-ups; it decides whether a reply
	 * replaces or extends mlist and whether a failure rolls page back.
	 */
	private boolean isPullDown = true;
	/**
	 * imageUrl and imgId come from the first banner item; when the banner reply has no items they
	 * keep their earlier values, which are null before any banner arrives.
	 */
	private String imageUrl;
	private String imgId;

	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frag_caseanalysis);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View oncreateView = super.onCreateView(inflater, container, savedInstanceState);
		frag_clinicalguide_list = (PullToRefreshListView) contextView.findViewById(R.id.frag_clinicalguide_list);
		init();
		return oncreateView;
	}

	private void init() {

		frag_clinicalguide_list = (PullToRefreshListView) findViewById(R.id.frag_clinicalguide_list);
		frag_clinicalguide_list.setPullLoadEnabled(true);
		frag_clinicalguide_list.setScrollLoadEnabled(false);
		frag_clinicalguide_list.setPullRefreshEnabled(true);
		frag_clinicalguide_list.setLastUpdatedLabel(new Date().toLocaleString());
		frag_clinicalguide_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				isPullDown = true;
				// A pull-down always restarts from page 1 and undoes the switch-off made when the
				// last page was reached. It reloads only the list, not the banner.
				page = 1;
				frag_clinicalguide_list.setPullLoadEnabled(true);
				frag_clinicalguide_list.setHasMoreData(true);
				dataLoad(new int[]{1});
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// pageFlag holds hasNextPage from the last list reply, and only 1 allows another
				// request. Otherwise pull-up loading is switched off until the next pull-down
				// switches it back on.
				if (pageFlag == 1) {
					isPullDown = false;
					page++;
					dataLoad(new int[]{1});
				} else {
					frag_clinicalguide_list.setPullLoadEnabled(false);
					frag_clinicalguide_list.setHasMoreData(false);
					frag_clinicalguide_list.onPullUpRefreshComplete();
					frag_clinicalguide_list.setLastUpdatedLabel(new Date().toLocaleString());
				}

			}

		});

	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void dataLoad(int[] types) {
		// Only types[0] is read: 0 asks for the banner and 1 for the list page held in page; any
		// other value sends nothing.
		switch (types[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("listArticleBanner", new String[][] { { "type", "4" } }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json("listDoctorArticleInfo", new String[][] { { "type", "4" }, { "page", "" + page } }) });
			break;

		default:
			break;
		}

	}

	public void DaateLoad() {
		// Entry point for a full load: only a successful banner reply triggers the list request,
		// so a failed banner leaves the list unloaded.
		dataLoad(new int[]{0});
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply whose build is null only stops both refresh indicators, leaving page and mlist
		// untouched.
		if (son.build != null) {
			if (son.mgetmethod.equals("listArticleBanner")) {
				ArticleBannerJson json = (ArticleBannerJson) son.build;
				if (json.code.equals("200")) {
					if (json.caseDiagnoseItems != null && json.caseDiagnoseItems.size() > 0) {
						imageUrl = json.caseDiagnoseItems.get(0).imgUrl;
						imgId = json.caseDiagnoseItems.get(0).resourceId;
					}
					dataLoad(new int[]{1});
				} else {
					ToastShow.Toast(getActivity(), json.message);
				}
			}
			if (son.mgetmethod.equals("listDoctorArticleInfo")) {
				LArticleInfoJson json = (LArticleInfoJson) son.build;
				if (json.code.equals("200")) {
					pageFlag = json.data.hasNextPage;

					// The header is inflated and added only while the list has none, so later
					// replies reuse the same inquiryMainlistHeader.
					if (frag_clinicalguide_list.getRefreshableView().getHeaderViewsCount() == 0) {
						layoutInflater = LayoutInflater.from(getActivity());
						inquiryMainlistHeader = (LinearLayout) layoutInflater.inflate(R.layout.frag_succinct_img, null).findViewById(R.id.frag_succinct_ll);
						frag_clinicalguide_list.getRefreshableView().addHeaderView(inquiryMainlistHeader);
					}
					ImageView succinct_img_head = (ImageView) inquiryMainlistHeader.findViewById(R.id.succinct_img_head);
					succinct_img_head.setOnClickListener(this);

					ImageLoader image = ImageLoader.getInstance();
					image.displayImage(F.imgUrl + "download/" + imageUrl, succinct_img_head);
					if (isPullDown) {
						mlist.clear();
					}
					mlist.addAll(json.data.articleList);

					adapter = new AdaMinkavView(getActivity(), mlist, imageUrl);
					frag_clinicalguide_list.getRefreshableView().setAdapter(adapter);
					frag_clinicalguide_list.onPullUpRefreshComplete();
					frag_clinicalguide_list.onPullDownRefreshComplete();
					frag_clinicalguide_list.setLastUpdatedLabel(new Date().toLocaleString());

					// keep the list near the previous position after appending a page
					int select = 0;
					// For 20 items after a second page of 10, select is 20 - 11 = 9; with 10 or
					// fewer items it stays 0.
					if (mlist.size() <= 10) {
						select = 0;
					} else {
						select = mlist.size() - 11;
					}
					frag_clinicalguide_list.getRefreshableView().setSelection(select);
				} else {
					if (!isPullDown) {
						// Undoes the increment made for the failed pull-up so the next pull-up
						// asks for the same page again; for example, if page 3 fails, page returns
						// to 2 and the next pull-up requests 3.
						page--;
					}
					frag_clinicalguide_list.onPullUpRefreshComplete();
					frag_clinicalguide_list.onPullDownRefreshComplete();
					ToastShow.Toast(getActivity(), json.message);
				}
			}
		} else {
			frag_clinicalguide_list.onPullUpRefreshComplete();
			frag_clinicalguide_list.onPullDownRefreshComplete();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.succinct_img_head:
			Intent i = new Intent();
			i.setClass(getActivity(), ActWebInfo2.class);
			// The page address is F.htmlUrl followed by the banner's resource id, which is also
			// sent as articleId.
			i.putExtra("url", F.htmlUrl + imgId);
			i.putExtra("articleId", imgId);
			i.putExtra("from", "health");
			i.putExtra("isCol", "0");
			i.putExtra("isAgree", "0");
			i.putExtra("isRead", "1");
			startActivity(i);
			break;

		default:
			break;
		}

	}

}
