/*
 * Runs the conversation screen of one case. It loads the messages with getCaseTalkInfos, sends
 * text or photo messages with caseCommunion, and ends the consultation with caseDiagnose, all
 * through dataLoad with a type code of 0, 1 or 2 whose replies are handled in disposeMessage.
 * Every resume discards the list and adapter and reloads, and a successful send reuses that by
 * calling onResume. The load reply also decides which controls show and how the image button
 * behaves. A successful end opens ActEndConsulting and closes this activity.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActCaseTranslate;
import com.galdalix.expert.activity.medicalcenter.ActEndConsulting;
import com.galdalix.expert.adapter.AdaCaseDiagnose;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.json.CaseDiagnoseListJson;
import com.galdalix.expert.json.EndConsultJson;
import com.galdalix.expert.json.LMedicalCaseTalkJson;
import com.galdalix.expert.pop.PopShowAdvice;
import com.mdx.mobile.widget.AbPullToRefreshView;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

public class FragCaseTalk extends BaseFragment implements View.OnClickListener,
		SalutationPopupWindowListener {
	protected static final String TAG = "FragCaseTalk";
	@ViewInject(R.id.show)
	private LinearLayout ll_show;

	private EditText talk_input;
	@ViewInject(R.id.talk_send)
	private TextView talk_send;
	@ViewInject(R.id.image_send)
	private ImageView image_send;
	@ViewInject(R.id.loadingdata_refresh)
	private AbPullToRefreshView mPullFreshDataView;
	@ViewInject(R.id.list_content)
	private ListView mListViewContent;
	@ViewInject(R.id.talk_end_txt)
	private TextView talk_end_txt;
	@ViewInject(R.id.case_talk_change)
	private LinearLayout case_talk_change;// 补充问题
	@ViewInject(R.id.case_talk_over)
	private LinearLayout case_talk_over;// 结束问题
	@ViewInject(R.id.case_talk_photos)
	private LinearLayout case_talk_photos;// 发送照片

	@ViewInject(R.id.case_talk_img_rl)
	private LinearLayout case_talk_img_rl;// 是否显示图片容器

	@ViewInject(R.id.case_talk_num)
	private TextView case_talk_num;
	private int visibleItem = 0;
	/**
	 * page and pagecount are not sent by dataLoad, so each load fetches the whole talk list for
	 * the case.
	 */
	private int page = 1;
	private int pagecount = 10;
	private int totalcount = -1;
	/**
	 * Sent as isImg: 0 when info is typed text, 1 when info is a photo uuid.
	 */
	private int type = 0;
	private int status = 0;

	/**
	 * info is the content of the next caseCommunion request; info2 is the closing comment sent
	 * with caseDiagnose.
	 */
	private String info = "";
	private String caseId = "";
	private String info2 = "";

	/**
	 * Image-panel toggle state: true means the next image-button tap shows the panel.
	 */
	boolean flagCome = true;
	@ViewInject(R.id.rl_show_top)
	private RelativeLayout rl_show;

	/**
	 * While true, the next talk-list reply replaces mListFormal instead of appending; it starts
	 * true so the first load fills an empty list.
	 */
	private boolean isRefresh = true;
	/**
	 * Backing list of adaCaseDiagnose; clearDatas swaps in a new instance, so the adapter must be
	 * rebuilt after that.
	 */
	List<LMedicalCaseTalkJson.TalkList> mListFormal = new ArrayList<LMedicalCaseTalkJson.TalkList>();
	private AdaCaseDiagnose adaCaseDiagnose;
	@ViewInject(R.id.rl_show_top)
	private RelativeLayout rl_show_top;
	private int sendMessage = 0;// 0为发消息状态，1为不发消息状态

	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.frag_case_talk);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		ViewUtils.inject(this, oncreateView);
		initView();
		return oncreateView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mPullFreshDataView
				.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
					@Override
					public void onHeaderRefresh(AbPullToRefreshView view) {
						refreshData();
					}
				});
		mPullFreshDataView
				.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
					@Override
					public void onFooterLoad(AbPullToRefreshView view) {
						loadMoreData();
					}
				});
	}

	private void initView() {
		// caseId comes from the launching intent and is sent with every request.
		caseId = getActivity().getIntent().getStringExtra("caseId");
		talk_input=(EditText) findViewById(R.id.talk_input);
		// Any focus change on the input, gained or lost, hides the photo panel.
		talk_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				case_talk_img_rl.setVisibility(View.GONE);
			}
		});
		
		case_talk_photos.setOnClickListener(this);
		talk_send.setOnClickListener(this);
		image_send.setOnClickListener(this);
		case_talk_change.setOnClickListener(this);
		case_talk_over.setOnClickListener(this);
		// case_talk_num is shown in place of the list while it has no rows.
		mListViewContent.setEmptyView(case_talk_num);

		// sendMessage is never changed from 0 here, so the input bar starts visible.
		if (sendMessage == 0) {
			ll_show.setVisibility(View.VISIBLE);
		} else {
			ll_show.setVisibility(View.GONE);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Dropping the list and adapter first makes the next reply build a fresh adapter over only
		// the reloaded rows.
		clearDatas();
		dataLoad(new int[] { 0 });
	}

	@Override
	public void dataLoad(int[] types) {
		// types[0] picks the request: 0 loads messages, 1 sends info as a message, 2 ends the
		// consultation; other values send nothing.
		switch (types[0]) {
		case 0:
			loadData(new Updateone[] { new Updateone2json("getCaseTalkInfos",
					new String[][] { { "caseId", caseId } }) });
			break;
		case 1:
			loadData(new Updateone[] {
					new Updateone2json("caseCommunion", new String[][] {
							{ "caseId", caseId }, { "content", info },
							{ "isImg", type + "" },

					}),

			});
			break;
		case 2:
			loadData(new Updateone[] { new Updateone2json("caseDiagnose",
					new String[][] { { "caseId", caseId },
							{ "content", info2 }, }) });
			break;
		default:
			break;
		}

	}

	@Override
	public void disposeMessage(Son son) throws Exception {

		// Without a parsed reply the list is emptied if an adapter exists, and nothing else
		// changes.
		if (son.build == null) {
			if (adaCaseDiagnose != null) {
				mListViewContent.setAdapter(null);
			}
			return;
		}
		if (son.mgetmethod.equals("getCaseTalkInfos")) {
			final LMedicalCaseTalkJson caseInfoJson = (LMedicalCaseTalkJson) son.build;
			if (caseInfoJson.code.equals("200")) {
				LMedicalCaseTalkJson.Data mList = caseInfoJson.data;

				// With no messages or flagType "1" the button shows tu and a tap opens the photo
				// picker; flagType "2" shows add and a tap toggles the panel. "2" is checked
				// later, so it wins over an empty list.
				if (mList.talkList.size() == 0) {
					image_send
							.setBackgroundResource(R.drawable.tu);
					flagShow = false;
					
				}
				
				if(mList.flagType.equals("1")){
					image_send
					.setBackgroundResource(R.drawable.tu);
			flagShow = false;
				}
				
				if(mList.flagType.equals("2")){
					image_send
					.setBackgroundResource(R.drawable.add);
			flagShow = true;
				}
				
				if (mList.flagType.equals("4")) {
					ll_show.setVisibility(View.GONE);
				}

				// status "1" hides the supplement button and "2" the end button; an empty status
				// with a user whose state is not 1 relabels the end text, which later travels as
				// jump_type.
				if (mList.status.equals("1")) {
					case_talk_change.setVisibility(View.GONE);
				} else if (mList.status.equals("2")) {
					case_talk_over.setVisibility(View.GONE);
				} else if (mList.status.equals("")) {
					if (mList.user != null) {
						if (mList.user.state != 1) {
							talk_end_txt.setText("病历解惑");
						}
					}
				}
				if (isRefresh) {
					mListFormal.clear();
				}
				mListFormal.addAll(mList.talkList);
				if (adaCaseDiagnose == null) {
					adaCaseDiagnose = new AdaCaseDiagnose(getActivity(), mListFormal);
					mListViewContent.setAdapter(adaCaseDiagnose);
				} else {
					adaCaseDiagnose.notifyDataSetChanged();
				}

				// Selects the position equal to the number of rows fetched, e.g. 12 messages
				// select position 12.
				mListViewContent.setSelection(mList.talkList.size());
				mListViewContent.clearFocus();
				mListViewContent.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			} else {
				Toast.makeText(getActivity(),
						caseInfoJson.message + "", Toast.LENGTH_LONG).show();
			}
			// Runs even for a failed reply: the indicator for this request is closed and isRefresh
			// is cleared, so a later reply appends unless a refresh or load-more sets it again.
			if (isRefresh) {
				mPullFreshDataView.onHeaderRefreshFinish();
				isRefresh = false;
			} else {
				mPullFreshDataView.onFooterLoadFinish();
			}
		}
		if (son.mgetmethod.equals("caseCommunion")) {
			final CaseDiagnoseListJson caseInfoJson = (CaseDiagnoseListJson) son.build;

			if (caseInfoJson.code.equals("200")) {
				// After a successful send the input is cleared and onResume reloads the whole
				// conversation, new message included.
				talk_input.setText("");
				onResume();
			} else {
				Toast.makeText(getActivity(),
						caseInfoJson.message + "", Toast.LENGTH_LONG).show();
			}
		}

		if (son.mgetmethod.equals("caseDiagnose")) {
			// 结束咨询
			final EndConsultJson caseInfoJson = (EndConsultJson) son.build;
			// On success the end screen receives caseId, the reply data and the current end label
			// as jump_type, then this activity is finished.
			if (caseInfoJson.code.equals("200")) {
				isRefresh = true;
				Intent i = new Intent();
				i.putExtra("caseId", caseId);
				i.putExtra("endValue", caseInfoJson.data);
				i.putExtra("jump_type", talk_end_txt.getText().toString());
				i.setClass(getActivity(), ActEndConsulting.class);
				startActivity(i);
				getActivity().finish();

			} else {
				Toast.makeText(getActivity(),
						caseInfoJson.message + "", Toast.LENGTH_LONG).show();
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_send:
			// With flagShow each tap alternates the panel via flagCome; without it the tap goes
			// straight to the photo picker.
			if (flagShow) {
				if (flagCome) {
					case_talk_img_rl.setVisibility(View.VISIBLE);
					flagCome = false;
				} else {
					case_talk_img_rl.setVisibility(View.GONE);
					flagCome = true;
				}
			} else {
				getPicPhoto();
			}

			break;
		case R.id.talk_send:
			sendCaseDiag();
			break;
		case R.id.case_talk_photos:
			getPicPhoto();
			break;
		case R.id.case_talk_change:// 补充问题
			Intent i = new Intent();
			i.setClass(getActivity(), ActCaseTranslate.class);
			i.putExtra("caseId", caseId);
			// FLAG_ACTIVITY_CLEAR_TOP brings an existing ActCaseTranslate forward in the task and
			// closes the activities above it.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		case R.id.case_talk_over:// 结束问题
			// This fragment is passed to the popup as its listener; SalutationPopupWindowOnclick
			// checks the entered text before ending.
			advice = new PopShowAdvice(getActivity(), this, "", "完结咨询",
					"请给出专业性的建议或评论结束本次咨询（至少10字）", "");
			advice.showAtLocation(findViewById(R.id.rl_show_top), Gravity.CENTER, 0, 0);
			break;
		default:
			break;
		}

	}

	// 拍照或打开相册
	public void getPicPhoto() {
		try {
			Intent intent = new Intent(getActivity(), XPhotoTakeAct.class);
			intent.putExtra("folderName", "/dzj/inquery/");
			intent.putExtra("fileName", "inquery");
			// Request code 3 routes the result to the case 3 branch of onActivityResult.
			startActivityForResult(intent, 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendCaseDiag() {
		// The text is trimmed, so input of only spaces counts as empty and is not sent.
		info = talk_input.getText().toString().trim();
		if (TextUtils.isEmpty(info)) {
			Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_LONG).show();
		} else {
			type = 0;
			status = 0;
			dataLoad(new int[] { 1 });
		}
	}

	private void sendPicture(String uuid) {
		info = uuid;
		type = 1;
		status = 0;
		dataLoad(new int[] { 1 });
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 3:// 拍照上传图片
			// Only resultCode 100 is accepted; the returned uuid is sent as the content of an
			// image message.
			if (resultCode == 100) {
				try {
					data.getStringExtra("dir");

					String fileName = data.getStringExtra("uuid");
					sendPicture(fileName);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	PopShowAdvice advice;
	SalutationPopupWindowListener onClickListener;

	@Override
	public void SalutationPopupWindowOnclick(String name, int i) {
		info2 = name;
		// A comment needs at least 10 characters: 9 gives a toast, 10 stores info2 and sends
		// caseDiagnose.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_LONG).show();
		} else if (name.length() < 10) {
			ToastShow.Toast(getActivity(), "至少10字");
		} else {
			dataLoad(new int[] { 2 });
		}
	}

	@Override
	public void SalutationPopupWindowOnclick2(String name, int sex, String age,
			int i) {

	}

	@Override
	public void SalutationPopupWindowOnclick3(String name, int sex, String age,
			int i, String text) {

	}

	public void clearDatas() {
		// A new list is created rather than cleared, so the discarded adapter keeps its old rows
		// until the next reply builds a new one.
		mListFormal = new ArrayList<LMedicalCaseTalkJson.TalkList>();
		adaCaseDiagnose = null;
	}

	boolean flagShow;

	private void loadMoreData() {
		// isRefresh is set here too, so load-more re-fetches and replaces the list instead of
		// adding a page; the footer indicator is closed at once.
		isRefresh = true;
		dataLoad(new int[] { 0 });
		mPullFreshDataView.onFooterLoadFinish();
	}

	private void refreshData() {
		LoadShow = false;
		isRefresh = true;
		// page is reset but not sent; the header indicator is closed immediately and again when
		// the reply arrives.
		page = 1;
		dataLoad(new int[] { 0 });
		mPullFreshDataView.onHeaderRefreshFinish();
	}
}
