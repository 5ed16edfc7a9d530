/*
 * Shows one medical case read-only. On every resume it requests getCaseInfo for the caseId taken
 * from the launching intent. disposeMessage then fills the state-log list, an image grid, the
 * patient summary line, department, disease, description and the doctor's answer. Tapping a grid
 * image opens ImagePagerActivity at that index over the full URL list.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.adapter.DiseaseStateAdapter;
import com.galdalix.expert.json.LMedicalCaseInfoJson;
import com.galdalix.expert.pop.PopShowAdvice;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.photoview.ImagePagerActivity;
import com.galdalix.expert.widget.photoview.MyGridAdapter;
import com.galdalix.expert.widget.photoview.NoScrollGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;

import java.util.ArrayList;
import java.util.List;

public class FragCaseDetail extends BaseFragment {
	@ViewInject(R.id.list_disease_state)
	private ListView list_disease_state;
	private DiseaseStateAdapter adaCase;
	private PopShowAdvice advice;

	@ViewInject(R.id.bl_info)
	private TextView bl_info;
	@ViewInject(R.id.bl_erke)
	private TextView bl_erke;
	@ViewInject(R.id.bl_ganmao)
	private TextView bl_ganmao;
	@ViewInject(R.id.detail_script_et)
	private TextView detail_script_et;
	@ViewInject(R.id.gd_noScroll)
	private NoScrollGridView gd_noScroll;
	@ViewInject(R.id.rl_show_no_picture)
	private RelativeLayout rl_show_no_picture;

	private LMedicalCaseInfoJson caseInfoJson;
	private LMedicalCaseInfoJson.CaseInfo caseInfo;
	@ViewInject(R.id.detail_doctor_answer_ll)
	private LinearLayout detail_doctor_answer_ll;
	@ViewInject(R.id.detail_doctor_answer_txt)
	private TextView detail_doctor_answer_txt;

	private String id = "";
	private String createId = "";
	private String doctorId = "";
	private String patientId = "";
	private String caseId = "";
	private String inqueryMode = "";
	private String from = "send";// 是从发送的诊断进入的还是收取的
	private int type = 0;
	private int status = 9;
	private String info = "";

	@Override
	protected void create(Bundle bundle) {
		setContentView(R.layout.frag_case_detail);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on each resume, so returning from another screen refreshes the case; dataLoad
		// does not read the types argument.
		dataLoad(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View oncreateView = super.onCreateView(inflater, container,
				savedInstanceState);
		ViewUtils.inject(this, oncreateView);
		// caseId must be set here, before the first onResume, because dataLoad sends it as the
		// only request parameter.
		caseId = getActivity().getIntent().getStringExtra("caseId");
		initView();
		return oncreateView;
	}

	private void initView() {
		id = getActivity().getIntent().getStringExtra("id");
		doctorId = getActivity().getIntent().getStringExtra("doctorId");
		from = getActivity().getIntent().getStringExtra("from");
		createId = getActivity().getIntent().getStringExtra("createId");
		if (TextUtils.isEmpty("")) {
		}

	}

	@Override
	public void dataLoad(int[] types) {
		// Sends a single getCaseInfo request; disposeMessage matches the reply by that method
		// name.
		loadData(
				new Updateone[] { new Updateone2json("getCaseInfo",
						new String[][] { { "caseId", caseId }

						}) }

		);
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply with no parsed build is ignored, so whatever is already on screen stays.
		if (son.build != null) {
			if (son.mgetmethod.equals("getCaseInfo")) {
				caseInfoJson = (LMedicalCaseInfoJson) son.build;
				// Only code "200" counts as success; any other code clears the state list and
				// shows the server message.
				if (caseInfoJson.code.equals("200")) {
					List<LMedicalCaseInfoJson.CaseStateLog> mList = caseInfoJson.data.caseStateLog;
					caseInfo = caseInfoJson.data.caseInfo;
					// An empty or missing state log leaves the list as it was, so earlier entries
					// stay visible.
					if (mList != null && mList.size() > 0) {
						// The adapter is created once and later reloads refill it; the ListView
						// height is set from its children only on this first creation.
						if (adaCase == null) {
							adaCase = new DiseaseStateAdapter(getActivity()
									.getBaseContext(), mList);
							list_disease_state.setAdapter(adaCase);
							StringUtil.setListViewHeightBasedOnChildren(
									list_disease_state, 60);
						} else {
							adaCase.clear();
							adaCase.AddAll(mList);
							list_disease_state.setAdapter(adaCase);
						}
					}

					// caseImgs holds comma-separated names and empty pieces are skipped, so
					// "a.jpg,,b.jpg" gives two URLs, F.imgUrl + "download/a.jpg" and F.imgUrl +
					// "download/b.jpg".
					final String[] split = caseInfo.caseImgs.split(",");
					final List<String> list = new ArrayList<String>();
					for (int i = 0; i < split.length; i++) {
						if (split[i].length() > 0) {
							list.add(F.imgUrl + "download/" + new String(split[i]));
						}
					}
					MyGridAdapter imgAdapter = new MyGridAdapter(list,
							getActivity().getBaseContext());
					gd_noScroll.setAdapter(imgAdapter);
					gd_noScroll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
							Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
							// The cast holds because list was created as an ArrayList; the
							// listener captures this load's list, so the pager gets the URLs shown
							// in the grid.
							intent.putStringArrayListExtra("image_urls", (ArrayList<String>) list);
							intent.putExtra("image_index", position);
							startActivity(intent);
						}
					});
					// With sex 1 and age 30 this gives name、男、30岁; any other sex value prints 女.
					bl_info.setText(caseInfo.name + "、"
							+ (caseInfo.sex == 1 ? "男" : "女") + "、"
							+ caseInfo.age + "岁");
					bl_erke.setText(caseInfo.department);
					bl_ganmao.setText(caseInfo.diseaseName);
					detail_script_et.setText(caseInfo.detail);
					// The doctor-answer block is shown only when solveContent is non-empty and is
					// hidden again if a later reload returns none.
					if (StringUtil.isEmpty(caseInfo.solveContent)) {
						detail_doctor_answer_ll.setVisibility(View.GONE);
					} else {
						detail_doctor_answer_ll.setVisibility(View.VISIBLE);
						detail_doctor_answer_txt.setText(caseInfo.solveContent);
					}
				} else {
					if (adaCase != null) {
						adaCase.clear();
					}
					list_disease_state.setAdapter(null);
					Toast.makeText(getActivity().getBaseContext(),
							caseInfoJson.message + "", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				// Replies for any other method show the message of the most recently stored case
				// reply.
				Toast.makeText(getActivity().getBaseContext(),
						caseInfoJson.message + "", Toast.LENGTH_LONG).show();
			}
		}
	}
}
