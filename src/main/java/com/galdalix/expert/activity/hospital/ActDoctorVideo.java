/*
 * Plays a doctor's video and shows its paged comment list, with a box for posting new comments.
 * Details of the video arrive through the Intent. dataLoad sends either the comment-list request
 * (type 0) or the post-comment request (type 1). disposeMessage tells the two replies apart by
 * their method name. Shared fields page, pageFlag and isPullDown decide which page is fetched and
 * whether rows are replaced or appended. The introduction panel and the list with its comment bar
 * are shown one at a time. Rotating the screen switches the player between full screen and normal
 * size.
 */
package com.galdalix.expert.activity.hospital;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaVideoComment;
import com.galdalix.expert.json.DeptStringJson;
import com.galdalix.expert.json.VideoCommentJson;
import com.galdalix.expert.utils.StringUtil;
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
 * 类说明:名医视频界面
 */
public class ActDoctorVideo extends BaseAvtivity implements View.OnClickListener {
	@ViewInject(R.id.lv_docList)
	private PullToRefreshListView lv_docList;
	@ViewInject(R.id.tv_title)
	private TextView tv_title;
	@ViewInject(R.id.tv_intro)
	private TextView tv_intro;
	@ViewInject(R.id.ll_introduction)
	private LinearLayout ll_introduction;// 视频简介
	@ViewInject(R.id.iv_img)
	private ImageView iv_img;
	@ViewInject(R.id.iv_xx)
	private RelativeLayout iv_xx;
	@ViewInject(R.id.et_content)
	private EditText et_content;// 编辑评论
	@ViewInject(R.id.tv_send)
	private TextView tv_send;
	@ViewInject(R.id.tv_value)
	private TextView tv_value;
	@ViewInject(R.id.rl_talk)
	private RelativeLayout rl_talk;// 写评论
	/**
	 * These start as empty strings but are overwritten by getStringExtra, so missing extras become
	 * null.
	 */
	private String title = "", time = "", url = "", intro = "", content = "";
	private AdaVideoComment adapter;
	/**
	 * page starts at 1. pageFlag holds the server's next-page flag, where 1 means another page
	 * exists. videoId comes from the "id" extra.
	 */
	private int page = 1, pageFlag = 0, videoId;
	/**
	 * true means the next comment reply replaces mList. false means it is appended.
	 */
	private boolean isPullDown = true;
	private CommonVideoView videoView;// 视频播放
	private List<VideoCommentJson.OpinionList> mList = new ArrayList<VideoCommentJson.OpinionList>();

	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.act_doctor_video);
		ViewUtils.inject(this);
		videoView = (CommonVideoView) findViewById(R.id.common_videoView);
		init();
		ll_introduction.setVisibility(View.GONE);
		// Page 1 of the comments is requested before playback starts. The title and introduction
		// text are filled in only when that reply succeeds.
		dataLoad(new int[] { 0 });
		videoView.start(url);
	}

	private void init() {
		videoId = getIntent().getIntExtra("id", 0);
		title = getIntent().getStringExtra("title");
		time = getIntent().getStringExtra("time");
		url = getIntent().getStringExtra("url");
		intro = getIntent().getStringExtra("intro");
		// 评论列表
		lv_docList.setPullLoadEnabled(true);
		lv_docList.setScrollLoadEnabled(false);
		// Only pull-up paging is enabled, so new pages are loaded by pulling up rather than by
		// scrolling.
		lv_docList.setPullRefreshEnabled(false);
		lv_docList.setLastUpdatedLabel(new Date().toLocaleString());
		lv_docList
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						isPullDown = true;
						page = 1;
						dataLoad(new int[] { 0 });
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull-up fetches the next page only when the last reply reported one.
						// Otherwise pull-loading is switched off and the footer is marked as
						// having no more data.
						if (pageFlag == 1) {
							isPullDown = false;
							page++;
							dataLoad(new int[] { 0 });
						} else {
							lv_docList.setPullLoadEnabled(false);
							lv_docList.setHasMoreData(false);
							lv_docList.onPullUpRefreshComplete();
							lv_docList
									.setLastUpdatedLabel(new Date().toLocaleString());
						}
					}
				});
		tv_send.setOnClickListener(this);
		iv_xx.setOnClickListener(this);
		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0) {
					iv_img.setVisibility(View.GONE);
					tv_value.setVisibility(View.GONE);
				} else {
					iv_img.setVisibility(View.VISIBLE);
					tv_value.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	@Override
	public void dataLoad(int[] types) {
		// Type 0 fetches the current page of comments. Type 1 posts the text held in the content
		// field against this video as opinionType "1" with an empty opinionId.
		switch (types[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json(
					"getVideoComment", new String[][] {
							{ "videoId", videoId + "" },
							{ "page", page + "" } }) });
			break;
		case 1:
			loadData(new Updateone[] { new Updateone2json(
					"processTopicInfo", new String[][] { { "content", content },
							{ "subjectId", videoId + "" },
							{ "opinionType", "1" }, { "opinionId", "" } }) });
			break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.build != null) {
			if (son.mgetmethod.equals("getVideoComment")) {
				VideoCommentJson userListJson = (VideoCommentJson) son.build;
				if (userListJson.code.equals("200")) {
					tv_title.setText("名称: " + title);
					tv_intro.setText("简介:  " + intro);
					if (userListJson.data != null) {
						// 有没有下一页（1：有；0：没有）
						pageFlag = userListJson.data.hasNextPage;
						List<VideoCommentJson.OpinionList> jsonList = userListJson.data.opinionList;
						// 判断上下拉
						if (isPullDown) {
							mList.clear();
						}
						mList.addAll(jsonList);
						// A new adapter is built over the whole accumulated list on every reply,
						// together with the total opinion count, the title and the time.
						adapter = new AdaVideoComment(this, mList,
								userListJson.data.opinionNum, title, time);
						lv_docList.getRefreshableView().setAdapter(adapter);
					}
				} else {
					Toast.makeText(this, userListJson.message + "",
							Toast.LENGTH_LONG).show();
				}
				lv_docList.onPullUpRefreshComplete();
				lv_docList.onPullDownRefreshComplete();
				lv_docList.setLastUpdatedLabel(new Date().toLocaleString());
				// Scrolls near the end of what is loaded. For example, 25 rows gives 25 − 15, so
				// position 10. Ten or fewer rows stay at the top.
				int select = mList.size() <= 10 ? 0 : mList.size() - 15;
				lv_docList.getRefreshableView().setSelection(select);
			}
			if (son.mgetmethod.equals("processTopicInfo")) {
				DeptStringJson json = (DeptStringJson) son.build;
				if (json.code.equals("200")) {
					ToastShow.Toast(this, "评论成功");
					et_content.setText("");
					// After a successful post, the comment list is requested again from
					// the first page.
					isPullDown = true;
					page = 1;
					dataLoad(new int[] { 0 });
				} else {
					Toast.makeText(this, json.message + "", Toast.LENGTH_LONG)
							.show();
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_xx:// 关闭简介
			lv_docList.setVisibility(View.VISIBLE);
			rl_talk.setVisibility(View.VISIBLE);
			ll_introduction.setVisibility(View.GONE);
			break;
		case R.id.tv_send:// 评论
			// The text is trimmed first, so input made only of spaces counts as empty and is
			// rejected before any request is sent.
			content = et_content.getText().toString().trim();
			if (!StringUtil.isEmpty(content)) {
				dataLoad(new int[] { 1 });
			} else {
				ToastShow.Toast(this, "内容不能为空");
			}
			break;
		}
	}

	/**
	 * 查看简介
	 */
	public void jumpToIntru() {
		lv_docList.setVisibility(View.GONE);
		rl_talk.setVisibility(View.GONE);
		ll_introduction.setVisibility(View.VISIBLE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			videoView.setFullScreen(rl_talk);
		} else {
			// Going back to portrait also restores the list and comment bar and closes the
			// introduction. This undoes both full screen and an open introduction.
			videoView.setNormalScreen();
			lv_docList.setVisibility(View.VISIBLE);
			rl_talk.setVisibility(View.VISIBLE);
			ll_introduction.setVisibility(View.GONE);
		}

	}
}
