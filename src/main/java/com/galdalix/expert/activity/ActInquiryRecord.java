/*
 * Shows the conversation of one case as a paged list and lets the user post text or a photo to it.
 * Intent extras fix caseId, patientId, doctorId, inqueryMode and whether the input bar is shown.
 * F.ROLE then picks, for every load and send, between a patient form keyed by F.USERID and a
 * doctor form keyed by doctorId. All requests go through dataLoad, which maps an int code to a
 * server method. All replies return to disposeMessage, which rebuilds the list, or after a good
 * send clears the input and reloads the first page. The fields page, isRefresh, type, status and
 * info are shared state that callers set before calling dataLoad.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.BaseAdaCaseDiagnose;
import com.galdalix.expert.json.CaseClassicJson;
import com.galdalix.expert.json.CaseDiagnoseJson;
import com.galdalix.expert.json.CaseDiagnoseListJson;
import com.galdalix.expert.pop.PopDoctorInquiryRecord;
import com.galdalix.expert.pop.PopExpertsInquiryRecord;
import com.galdalix.expert.pop.PopInquiryRecord;
import com.mdx.mobile.widget.AbPullToRefreshView;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.base.XActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.List;

public class ActInquiryRecord extends XActivity {

	protected static final String TAG = "ActInquiryRecord";

	@ViewInject(R.id.item_head_img_records)
	private ImageView mHeadPop;
	@ViewInject(R.id.item_head_img_back)
	private ImageView mHeadBack;
	@ViewInject(R.id.item_head_tv_title)
	private TextView mHeadTitle;
	@ViewInject(R.id.loadingdata_refresh)
	private AbPullToRefreshView mPullFreshDataView;

	@ViewInject(R.id.list_content)
	private ListView mListViewContent;
	@ViewInject(R.id.talk_input)
	private EditText talk_input;
	@ViewInject(R.id.image_send)
	private ImageView image_send;
	@ViewInject(R.id.talk_send)
	private TextView talk_send;
	@ViewInject(R.id.show)
	private LinearLayout ll_show;
	@ViewInject(R.id.rl_show_top)
	private RelativeLayout rl_show;
	int scrolledX = 0;
	int scrolledY = 0;
	/**
	 * page counts from 1, while pagecount and totalcount are sent unchanged with each list
	 * request; totalcount stays -1 throughout this class.
	 */
	private int page = 1;
	private int pagecount = 10;
	private int totalcount = -1;
	private BaseAdaCaseDiagnose adaCaseDiagnose;

	private PopInquiryRecord inquiryPop;// 我的问诊

	private PopDoctorInquiryRecord doctorInquiryRecord;// 医生问诊POP

	private PopExpertsInquiryRecord expertInquiryRecord;// 专家问诊pop

	/**
	 * True while the last list request was a first-page reload and false while it fetched an older
	 * page; disposeMessage uses it to decide whether to clear the list and which pull indicator to
	 * close.
	 */
	private boolean isRefresh = true;

	private String patientId = "";// 患者ID
	private String doctorId = "";// 医生ID
	private String caseId = "";// 病例id
	private String inqueryMode = "";// 视频问诊还是电话问诊

	/**
	 * Updated on every scroll callback, then read after a page arrives to work out where to place
	 * the selection.
	 */
	private int visibleItem = 0;// 当前ListView中可见的条目数

	/** 发送消息的类型 */
	private int type = 0;// 0文字 1图片
	/**
	 * Both send paths reset this to 0 before each send.
	 */
	private int status = 0;
	private String info = "";// 发送内容

	List<CaseDiagnoseListJson.CaseDiagnose> mListFormal = new ArrayList<CaseDiagnoseListJson.CaseDiagnose>();

	/**
	 * Read from the extra can_sendMessage, which defaults to 0. It decides whether the input bar
	 * shows and is also handed to the expert and doctor popups.
	 */
	private int sendMessage = 0;// 0 可发送 1不可发送

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_inquiry_record);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		caseId = getIntent().getStringExtra("caseId");
		patientId = getIntent().getStringExtra("patientId");
		doctorId = getIntent().getStringExtra("doctorId");
		inqueryMode = getIntent().getStringExtra("inqueryMode");
		sendMessage = getIntent().getIntExtra("can_sendMessage", 0);
		if (sendMessage == 0) {
			ll_show.setVisibility(View.VISIBLE);
		} else
			ll_show.setVisibility(View.GONE);
		mHeadTitle.setText("问诊记录");
		mHeadBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		mHeadPop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new popup is built on every tap, so isShow is checked on a fresh instance.
				// Role 9 gets the expert popup, roles 0 and 1 the patient popup, and every other
				// role the doctor popup.
				if (F.ROLE == 9) {
					expertInquiryRecord = new PopExpertsInquiryRecord(mHeadPop, ActInquiryRecord.this, sendMessage);
					if (!expertInquiryRecord.isShow()) {
						expertInquiryRecord.show();
						expertInquiryRecord.setType(sendMessage);
					}
				} else if (F.ROLE == 0 || F.ROLE == 1) {
					inquiryPop = new PopInquiryRecord(mHeadPop, ActInquiryRecord.this);
					if (!inquiryPop.isShow()) {
						inquiryPop.show();
					}
				} else {
					doctorInquiryRecord = new PopDoctorInquiryRecord(mHeadPop, ActInquiryRecord.this, sendMessage);
					if (!doctorInquiryRecord.isShow()) {
						doctorInquiryRecord.show();
						doctorInquiryRecord.setType(sendMessage);
					}
				}
			}
		});

		talk_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sendCaseDiag();

			}
		});
		image_send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(ActInquiryRecord.this, XPhotoTakeAct.class);
					intent.putExtra("folderName", "/dzj/inquery/");
					intent.putExtra("fileName", "inquery");
					// Request code 3 is matched in onActivityResult, where a result code of 100
					// carries the uuid of the taken photo.
					startActivityForResult(intent, 3);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Pulling the header fetches the next older page, while the footer reloads page 1;
		// disposeMessage places older pages at the top of the list.
		mPullFreshDataView.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(AbPullToRefreshView view) {
				// 下拉刷新监听事件
				loadHistroyRecord();
			}
		});
		mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
			@Override
			public void onFooterLoad(AbPullToRefreshView view) {
				// 上拉加载更多监听事件
				refreshRecord();
			}
		});

		// Roles 2 and 9 list by doctorId through code 4; other roles list by F.USERID as patientId
		// through the null code.
		if (F.ROLE == 2 || F.ROLE == 9) {
			dataLoad(new int[] { 4 });
		} else {
			dataLoad(null);
		}

		mListViewContent.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				Log.d(TAG, "firstVisibleItem " + firstVisibleItem);
				Log.d(TAG, "visibleItemCount " + visibleItemCount);

				visibleItem = visibleItemCount;

			}
		});

	}

	@Override
	public void dataLoad(int[] islist) {
		if (islist == null) {
			loadData(new Updateone[] { new Updateone2json("caseDiagnoseList", new String[][] { { "patientId", F.USERID }, { "page", "" + page }, { "pagecount", "" + pagecount }, { "totalcount", "" + totalcount }, { "caseId", caseId } }) });
		} else if (islist[0] == 1) {
			loadData(new Updateone[] { new Updateone2json("caseDiagnose", new String[][] { { "patientId", F.USERID }, { "type", "" + type }, { "status", "" + status }, { "info", "" + info }, { "caseId", caseId } }) });
		} else if (islist[0] == 2) {
			loadData(new Updateone[] { new Updateone2json("caseClassic", new String[][] { { "caseId", caseId } }) });
		} else if (islist[0] == 3) {
			loadData(new Updateone[] { new Updateone2json("caseDiagnose", new String[][] { { "doctorId", doctorId }, { "type", "" + type }, { "status", "" + status }, { "info", "" + info }, { "caseId", caseId } }) });
		} else if (islist[0] == 4) {
			loadData(new Updateone[] { new Updateone2json("caseDiagnoseList", new String[][] { { "doctorId", doctorId }, { "page", "" + page }, { "pagecount", "" + pagecount }, { "totalcount", "" + totalcount }, { "caseId", caseId } }) });
		}
	}

	@Override
	public void disposeMessage(Son fatherSon) throws Exception {
		if (fatherSon.mgetmethod.equals("caseDiagnoseList")) {
			// A null build means no parsed reply, so any list already shown is dropped and the
			// pull indicator that matches isRefresh is closed.
			if (fatherSon.build == null) {
				if (adaCaseDiagnose != null) {
					mListFormal.clear();
					mListViewContent.setAdapter(null);
					adaCaseDiagnose = null;
				}
				if (isRefresh) {
					mPullFreshDataView.onFooterLoadFinish();
				} else {
					mPullFreshDataView.onHeaderRefreshFinish();
				}
			} else {
				CaseDiagnoseListJson caseInfoJson = (CaseDiagnoseListJson) fatherSon.build;
				if (caseInfoJson.code.equals("200")) {

					List<CaseDiagnoseListJson.CaseDiagnose> mList = caseInfoJson.caseDiagnoseItems;

					// Only a first-page reload starts from an empty list; an older page is added
					// to the rows already shown.
					if (isRefresh) {
						mListFormal.clear();
					}
					try {
						// Inserting each item at index 0 puts the page ahead of the current rows
						// in reverse order. For example, page [a, b, c] over rows [x] gives [c, b,
						// a, x]. A null page list throws here, is logged, and adds nothing.
						for (int i = 0; i < mList.size(); i++) {
							mListFormal.add(0, mList.get(i));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (isRefresh || adaCaseDiagnose == null) {
						if (adaCaseDiagnose == null) {
							adaCaseDiagnose = new BaseAdaCaseDiagnose(this, mListFormal);
							mListViewContent.setAdapter(adaCaseDiagnose);
						} else {
							adaCaseDiagnose.notifyDataSetChanged();
						}
					} else {
						// This branch expects the adapter to exist already. Otherwise the branch
						// above creates it.
						adaCaseDiagnose.notifyDataSetChanged();
					}
					mListViewContent.clearFocus();
					// Posted so the selection runs after the list has laid out the new rows. With
					// 10 items received and 6 visible, it selects 10 - 6 + 1 = 5.
					mListViewContent.post(new Runnable() {
						@Override
						public void run() {
							mListViewContent.setSelection(mList.size() - visibleItem + 1);
						}
					});
					// Turns footer loading back on after refreshRecord switched it off; this only
					// happens on a code 200 reply.
					mPullFreshDataView.setLoadMoreEnable(true);
				} else {
					Toast.makeText(this, "" + caseInfoJson.message, Toast.LENGTH_LONG).show();
				}

				if (isRefresh) {
					mPullFreshDataView.onFooterLoadFinish();
				} else {
					mPullFreshDataView.onHeaderRefreshFinish();
					isRefresh = false;
				}
			}
		} else if (fatherSon.mgetmethod.equals("caseDiagnose")) {
			CaseDiagnoseJson caseJson = (CaseDiagnoseJson) fatherSon.build;
			if (caseJson == null) {
				return;
			}
			// After a good send the input is cleared and page 1 is reloaded so the new message
			// appears.
			if (caseJson.code.equals("200")) {
				talk_input.setText("");
				refreshRecord();
			} else {
				Toast.makeText(this, "" + caseJson.text, Toast.LENGTH_LONG).show();
			}
		} else if (fatherSon.mgetmethod.equals("caseClassic")) {
			CaseClassicJson caseJson = (CaseClassicJson) fatherSon.build;
			if (caseJson.code.equals("200")) {
				Toast.makeText(this, "设置成功", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "设置失败" + caseJson.text, Toast.LENGTH_LONG).show();
			}
		}

	}

	private void refreshRecord() {

		// Goes back to page 1 and disables footer loading until a successful list reply enables it
		// again.
		isRefresh = true;
		page = 1;
		if (F.ROLE == 2 || F.ROLE == 9) {
			dataLoad(new int[] { 4 });
		} else {
			dataLoad(null);
		}

		mPullFreshDataView.setLoadMoreEnable(false);
	}

	private void loadHistroyRecord() {
		// page is raised before the request, so the first history pull asks for page 2.
		isRefresh = false;
		page++;
		if (F.ROLE == 2 || F.ROLE == 9) {
			dataLoad(new int[] { 4 });
		} else {
			dataLoad(null);
		}
	}

	private void sendCaseDiag() {
		// The text is trimmed, so whitespace-only input is refused with a prompt and nothing is
		// sent.
		info = talk_input.getText().toString().trim();
		if(TextUtils.isEmpty(info)){
			Toast.makeText(this, "请输入问诊内容", Toast.LENGTH_LONG).show();

		} else {
		    type =0;
			status = 0;
			if (F.ROLE == 2 || F.ROLE == 9) {
				dataLoad(new int[] { 3 });
			} else {
				dataLoad(new int[] { 1 });
			}
		}
	}

	/**
	 * The uuid from the camera screen becomes the message body with type 1; roles 2 and 9 send it
	 * in the doctor form.
	 */
	private void sendPicture(String uuid){
		info = uuid;
		type =1;
		status = 0;
		if (F.ROLE == 2 || F.ROLE == 9) {
			dataLoad(new int[] { 3 });
		} else {
			dataLoad(new int[] { 1 });
		}
	}

	@Override
	protected String getPageName() {
		return getId();
	}

	public void goDetail() {
		finish();
	}

	/**
	 * Opens the doctor detail screen for doctorId, marks the origin as inquery and passes on
	 * inqueryMode.
	 */
	public void goDoctorHomePage() {
		Intent intent = new Intent();
		intent.setClass(this, ActFamousDoctorDetailInfo.class);
		intent.putExtra("id", doctorId);
		intent.putExtra("from", "inquery");
		intent.putExtra("inqueryMode", inqueryMode);
		startActivity(intent);
	}

	/**
	 * Passes this case and patient to the invite screen.
	 */
	public void inviteCute() {
		Intent intent = new Intent();
		intent.setClass(this, ActDoctorInviteExpert.class);
		intent.putExtra("caseId", caseId);
		intent.putExtra("patientId", patientId);
		startActivity(intent);
	}

	/**
	 * Sends caseClassic for this case; disposeMessage then toasts either success or the failure
	 * text.
	 */
	public void setClassicCharts() {
		dataLoad(new int[] { 2 });
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 3: // 照照相
				// Only result code 100 is handled, so other results send nothing. A null data
				// intent throws inside the try and is only logged.
				if (resultCode == 100) {
					try {
						data.getStringExtra("dir");
						String uuid = data.getStringExtra("uuid");
						sendPicture(uuid);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
