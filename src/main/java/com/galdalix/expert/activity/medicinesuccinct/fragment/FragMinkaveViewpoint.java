/*
 * Shows a pull-to-refresh list of type 1 articles, with a banner image as the list header. Each
 * resume resets paging and requests the banner. A 200 banner reply keeps the first item's image
 * path and resource id, then chains a request for the current page of articles. disposeMessage
 * then replaces or appends the items according to isPullDown. Pull-down reloads page 1; pull-up
 * fetches the next page only while the last reply reported one. Tapping the banner opens its
 * article in ActWebInfo2.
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

public class FragMinkaveViewpoint extends BaseFragment implements View.OnClickListener {

	private PullToRefreshListView frag_clinicalguide_list;
	/**
	 * Backing list for the adapter; cleared by replies to pull-down requests and appended to by
	 * replies to pull-up requests.
	 */
	List<LArticleInfoJson.ArticleInfo> mlist = new ArrayList<LArticleInfoJson.ArticleInfo>();
	private AdaMinkavView adapter;
	/**
	 * One-based page for list requests. A pull-up raises it, and a failure of that request lowers
	 * it back.
	 */
	private int page = 1;
	/**
	 * Copy of hasNextPage from the last successful list reply; only 1 lets a pull-up send a
	 * request.
	 */
	private int pageFlag = 0;
	private boolean isPullDown = true;
	/**
	 * Banner image path and resource id from the first banner item; kept unchanged when a reply
	 * has no items.
	 */
	private String imageUrl;
	private String imgId;
	private LinearLayout inquiryMainlistHeader;
	private LayoutInflater layoutInflater;
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frag_minkaveviewpoint);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container, savedInstanceState);
		frag_clinicalguide_list = (PullToRefreshListView) contextView
				.findViewById(R.id.frag_clinicalguide_list);
		init();
		return oncreateView;
	}

	/**
	 * Enables pull-down and pull-up loading, disables scroll-triggered loading, and routes both
	 * gestures to list requests.
	 */
	private void init() {
		frag_clinicalguide_list = (PullToRefreshListView) findViewById(R.id.frag_clinicalguide_list);
		frag_clinicalguide_list.setPullLoadEnabled(true);
		frag_clinicalguide_list.setScrollLoadEnabled(false);
		frag_clinicalguide_list.setPullRefreshEnabled(true);
		frag_clinicalguide_list.setLastUpdatedLabel((new Date()).toLocaleString());
		frag_clinicalguide_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				isPullDown = true;
				page = 1;
				// Re-enables the pull-up loading that a "no more pages" pull-up had switched off.
				frag_clinicalguide_list.setPullLoadEnabled(true);
				frag_clinicalguide_list.setHasMoreData(true);
				dataLoad(new int[] { 1 });
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Example: if page 1 replied with hasNextPage 1, this sends page 2 and appends.
				// With 0, pulling up is disabled and the gesture ends with no request.
				if (pageFlag == 1) {
					isPullDown = false;
					page++;
					dataLoad(new int[] { 1 });
				} else {
					frag_clinicalguide_list.setPullLoadEnabled(false);
					frag_clinicalguide_list.setHasMoreData(false);
					frag_clinicalguide_list.onPullUpRefreshComplete();
					frag_clinicalguide_list.setLastUpdatedLabel((new Date())
							.toLocaleString());
				}

			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Every resume requests the banner again. Its success then requests page 1 of the list,
		// which replaces the current items.
		isPullDown = true;
		page = 1;
		dataLoad(new int[]{ 0 });
		
	}

	@Override
	public void dataLoad(int... type) {
		// Only type[0] is read: 0 requests the banner, 1 requests the current page, and other
		// values send nothing.
		switch (type[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("listArticleBanner",
					new String[][] { { "type", "1" } }) });//根据文章类型获取对应文章列表轮换图片信息
			break;
		case 1:
			loadData(new Updateone[] {
					new Updateone2json("listDoctorArticleInfo", new String[][] { { "type", "1" },{ "page", page+"" } }) });
			break;
		default:
			break;
		}

	}
	
	/**
	 * Requests the banner without resetting page or isPullDown, unlike onResume, so the chained
	 * list request uses whatever paging state is current.
	 */
	public void DaateLoad(){
		dataLoad(new int[] { 0 });
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A null build means no parsed reply; both refresh indicators are stopped so the pull
		// ends.
		if (son.build != null) {
			if (son.mgetmethod.equals("listArticleBanner")) {
				ArticleBannerJson bannerJson = (ArticleBannerJson) son.build;
				if (bannerJson.code.equals("200")) {
					if (bannerJson.caseDiagnoseItems != null) {
						if (bannerJson.caseDiagnoseItems.size() > 0) {
							imageUrl = bannerJson.caseDiagnoseItems.get(0).imgUrl;
							imgId = bannerJson.caseDiagnoseItems.get(0).resourceId;
						}
					}
					// Articles are requested only after banner success; a banner failure shows its
					// message and leaves the list as it was.
					dataLoad(new int[]{1});
				} else {
					ToastShow.Toast(getActivity(), bannerJson.message);
				}
			}
			if (son.mgetmethod.equals("listDoctorArticleInfo")) {
				LArticleInfoJson MArticleInfoJson = (LArticleInfoJson) son.build;
				if (MArticleInfoJson.code.equals("200")) {
					pageFlag = MArticleInfoJson.data.hasNextPage;
					// A header layout is inflated and given the click listener on every successful
					// reply, but it is added only while the list has no header.
					layoutInflater = LayoutInflater.from(getActivity());
					View view = layoutInflater.inflate(R.layout.frag_succinct_img, null);
					inquiryMainlistHeader = (LinearLayout) view
							.findViewById(R.id.frag_succinct_ll);
					ImageView succinct_img_head = (ImageView) inquiryMainlistHeader.findViewById(R.id.succinct_img_head);
					succinct_img_head.setOnClickListener(this);
					if (frag_clinicalguide_list.getRefreshableView().getHeaderViewsCount() == 0) {
						frag_clinicalguide_list
								.getRefreshableView()
								.addHeaderView(inquiryMainlistHeader);
					}
					ImageLoader image = ImageLoader.getInstance();
					image.displayImage(F.imgUrl+"download/"+imageUrl, succinct_img_head);
					if (isPullDown) {
						mlist.clear();
					} 
					mlist.addAll(MArticleInfoJson.data.articleList);
					// A new adapter over the whole of mlist is set on every reply; setSelection
					// below then moves the list.
					adapter = new AdaMinkavView(getActivity(),mlist,imageUrl);
					frag_clinicalguide_list.getRefreshableView()
							.setAdapter(adapter);
					frag_clinicalguide_list.onPullUpRefreshComplete();
					frag_clinicalguide_list.onPullDownRefreshComplete();
					frag_clinicalguide_list.setLastUpdatedLabel((new Date())
							.toLocaleString());
					// keep the list scrolled near the newly loaded items
					int select =0;
					// Example: 25 items give select 14, and 10 or fewer give 0. ListView positions
					// include the header view.
					if(mlist.size()<=10){
						select = 0;
					}else {
						select = mlist.size()-11;
					}
					frag_clinicalguide_list.getRefreshableView().setSelection(select);
				} else {
					// Only a failed pull-up undoes its increment. If page 4 fails, page returns to
					// 3 and the next pull-up retries 4.
					if (!isPullDown) {
						page--;
					}
					frag_clinicalguide_list.onPullUpRefreshComplete();
					frag_clinicalguide_list.onPullDownRefreshComplete();
					ToastShow.Toast(getActivity(), MArticleInfoJson.message);
				}
			}
			
		} else {
			frag_clinicalguide_list.onPullUpRefreshComplete();
			frag_clinicalguide_list.onPullDownRefreshComplete();
		}
	}

	@Override
	public void onClick(final View v){
		// The listener is set only on the banner image. It passes F.htmlUrl plus imgId as the URL
		// and imgId as the article id, with every flag as a string.
		switch (v.getId()) {
		case R.id.succinct_img_head:
			Intent i = new Intent();
			i.setClass(getActivity(), ActWebInfo2.class);
			i.putExtra("url", F.htmlUrl+imgId);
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
