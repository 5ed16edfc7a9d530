/*
 * Home screen that shows one of three role-specific button panels, a list of topics and a
 * horizontal strip of recommended videos. `create` inflates the layout, lets xUtils fill the
 * `@ViewInject` fields, picks the panel from `F.ROLE` and sends two requests through `dataLoad`.
 * Each reply comes back in `disposeMessage`, which tells the replies apart by `son.mgetmethod` and
 * builds an adapter for the matching view. Every button click goes to `onClick`, which opens the
 * matching activity. The top banner turns only between `onResume` and `onPause`.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.hospital.ActDoctorVideo;
import com.galdalix.expert.activity.hospital.ActImDoctor;
import com.galdalix.expert.activity.jpush.ActMessageCenter;
import com.galdalix.expert.activity.medicalcenter.ActMedicalCenter;
import com.galdalix.expert.activity.medicalcenter.ActMyMedical;
import com.galdalix.expert.activity.medicalcenter.ActMyMedical2;
import com.galdalix.expert.activity.medicinesuccinct.ActMedicineSuccinctMain;
import com.galdalix.expert.activity.personalcenter.ActDoctorOpinion;
import com.galdalix.expert.adapter.AdaDoctorOpinion;
import com.galdalix.expert.adapter.AdaDoctorVideoGrid;
import com.galdalix.expert.adapter.AdaMinkavView2;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.json.IndexDocVideoJson;
import com.galdalix.expert.json.LDoctorOpinion;
import com.galdalix.expert.widget.AutoGallery;
import com.galdalix.expert.widget.ChildListview;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.banner.CusConvenientBanner;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 * 
 */
public class ActIndex extends  BaseAvtivity implements View.OnClickListener {



	@ViewInject(R.id.ll_all)
	private LinearLayout ll_all;

	/**
	 * Gets a new `AdaDoctorOpinion` each time a successful `listHomeAllTopicInfo` reply arrives.
	 */
	@ViewInject(R.id.index_list)
	private ChildListview index_list;

	@ViewInject(R.id.hz_jkzc)
	private TextView hz_jkzc;

	/**
	 * Resized in `disposeMessage` to be as wide as all its columns, so the videos sit in one row.
	 */
	@ViewInject(R.id.gridview)
    private GridView gridview;
	
	@ViewInject(R.id.autoGallery)
    private AutoGallery autoGallery;

	/**
	 * Auto-turns only while the activity is resumed; see `onResume` and `onPause`.
	 */
	@ViewInject(R.id.convenientBanner_top)
	private CusConvenientBanner convenientBanner_top;
	
	@ViewInject(R.id.index_more)
	private TextView index_more;

	@ViewInject(R.id.index_more2)
	private TextView index_more2;

	/** 顶部消息按钮 **/
	@ViewInject(R.id.index_message)
	private ImageView index_message;

	/**
	 * 顶部消息推送
	 */
	@ViewInject(R.id.index_msg)
	private ImageView index_msg;

	/**
	 * Only one of `user_lin`, `doctor_lin` and `doctor_stu_lin` is left visible by `initView`.
	 */
	@ViewInject(R.id.user_lin)
	LinearLayout user_lin;
	@ViewInject(R.id.doctor_lin)
	LinearLayout doctor_lin;


	/** 网络请求参数 **/
	private String department;
	private int page = 1;
	private int pagecount = 10;
	private int totalcount = -1;
	

	@Override
	protected void create(Bundle savedInstanceState) {
		// The layout must be set before `inject`, because injection looks up the view IDs in this
		// hierarchy.
		setContentView(R.layout.act_index_patient);
		ViewUtils.inject(this);
		initView();
		// Each call sends one request, chosen by `types[0]`, and the two replies may reach
		// `disposeMessage` in either order.
		dataLoad(new int[]{0});  //listHomeAllTopicInfo
		dataLoad(new int[]{2});  //getIndexRecommandVideo
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts turning with a 5000 ms interval each time the screen comes back.
		convenientBanner_top.startTurning(5000L);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with `startTurning` in `onResume`, so the banner does not advance while the
		// screen is hidden.
		convenientBanner_top.stopTurning();
	}

	private void initView() {
		hz_jkzc.setOnClickListener(this);
		index_message.setOnClickListener(this);
		index_more.setOnClickListener(this);
		index_more2.setOnClickListener(this);
		index_msg.setOnClickListener(this);
		// Roles 0 and 5 see `doctor_stu_lin`, role 1 sees `user_lin`, and any other value sees
		// `doctor_lin`; exactly one panel stays visible.
		if(F.ROLE==0 || F.ROLE==5){
			user_lin.setVisibility(View.GONE);
			doctor_stu_lin.setVisibility(View.VISIBLE);
			doctor_lin.setVisibility(View.GONE);
		}else if(F.ROLE==1){
			user_lin.setVisibility(View.VISIBLE);
			doctor_stu_lin.setVisibility(View.GONE);
			doctor_lin.setVisibility(View.GONE);
		}else{
			user_lin.setVisibility(View.GONE);
			doctor_stu_lin.setVisibility(View.GONE);
			doctor_lin.setVisibility(View.VISIBLE);
		}

		// Listeners go on the buttons of all three panels, hidden ones included, and all of them
		// lead to `onClick`.
		ll_user_kszx.setOnClickListener(this);
		rl_user_cdsy.setOnClickListener(this);
		rl_user_wdbl.setOnClickListener(this);

		rl_doctor_bljh.setOnClickListener(this);
		rl_doctor_cdsy.setOnClickListener(this);
		rl_doctor_kszx.setOnClickListener(this);
		rl_doctor_wdbl.setOnClickListener(this);

		rl_doctor_stu_cdsy.setOnClickListener(this);
		rl_doctor_stu_wdbl.setOnClickListener(this);
		// Only an empty string is replaced by the default; any other value, including null, is
		// kept as it is.
		department = GlobalUtil.sharedPreferencesRead(this, "department");
		if ("".equals(department))  department = "全科";
	}

	@Override
	public void dataLoad(int[] types) {
		// 0 asks for topics, 1 for departments and 2 for videos; any other value sends nothing.
		// This file only calls it with 0 and 2.
		switch (types[0]) {
			case 0:
				loadData(new Updateone2json("listHomeAllTopicInfo",
						new String[][]{{"flagType", "1"}}));
				break;
			case 1:
				loadData(new Updateone2json("getAllDepartments",
						new String[][] {{ "flagType", "1"}}));
				break;
			case 2:
				// Sends a single empty parameter pair, so the request carries no named parameters.
				loadData(new Updateone2json("getIndexRecommandVideo",
						new String[][] { new String[0] }));
		}
	}
    /**
     * Kept as a field so the item click listener reads the list from the latest reply.
     */
    private IndexDocVideoJson vJson;
	@Override
	public void disposeMessage(Son son) throws Exception {

		// A reply with a null `build` is ignored entirely.
		if (son.build != null) {

			if (son.mgetmethod.equals("getAllDepartments")) {
			}
			
			if (son.mgetmethod.equals("listHomeAllTopicInfo")) {
				LDoctorOpinion json = (LDoctorOpinion) son.build;
				// Only code "200" fills the list; any other code shows the server's message as a
				// toast.
				if (json.code.equals("200")) {
					// Replaced on every reply, and a fresh adapter is set each time.
					data1 = json.data.topicInfoList;
					AdaDoctorOpinion adaDoctorOpinion = new AdaDoctorOpinion(this, data1);
					index_list.setAdapter(adaDoctorOpinion);
				} else {
					ToastShow.Toast(this, json.message);
				}
			}
			if (son.mgetmethod.equals("getIndexRecommandVideo")) {
				 vJson = (IndexDocVideoJson) son.build;
				if (vJson.code.equals("200")) {
					// 按视频数量动态设置横向宽度
					int num = vJson.data.size();

					DisplayMetrics dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dm);
					float density = dm.density;
					// Widths are in pixels: 225 dp per video times the screen density. For
					// example, 4 videos at density 2.0 give allWidth 1800 and itemWidth 450.
					int allWidth = (int) (225 * num*density);
					int itemWidth = (int) (225*density);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							allWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
					gridview.setLayoutParams(params);
					gridview.setColumnWidth(itemWidth);
					// The 5 px spacing is not scaled by density.
					gridview.setHorizontalSpacing(5);
					// `NO_STRETCH` keeps each column at `itemWidth`, and `setNumColumns(num)` puts
					// every video in a single row.
					gridview.setStretchMode(GridView.NO_STRETCH);
					gridview.setNumColumns(num); // 设置列数量=列表集合数

					gridview.setAdapter(new AdaDoctorVideoGrid(
							vJson.data, this));
					gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							Intent intent = new Intent();
							// `position` indexes `vJson.data`, the same list the adapter was built
							// from.
							IndexDocVideoJson.Data item = vJson.data.get(position);
							intent.setClass(ActIndex.this, ActDoctorVideo.class);
							// Passes the clicked item's id, name, time, address and synopsis to
							// `ActDoctorVideo` under these extra keys.
							intent.putExtra("id", item.id);
							intent.putExtra("title", item.videoName);
							intent.putExtra("time", item.createTime);
							intent.putExtra("url", item.videoAddr);
							intent.putExtra("intro", item.videoSynopsis);
							startActivity(intent);
						}
					});
				} else {
					ToastShow.Toast(this, vJson.message);
				}
			}
		}
	}


	@Override
	public void showLoad() {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void onClick(View v) {
		// Several IDs from different role panels share one destination by falling through to the
		// same case.
		switch (v.getId()) {
			case R.id.index_message:
				// 搜索
				startActivity(new Intent(ActIndex.this, ActSearchMain.class));
				break;
			case R.id.index_msg:
				// 消息中心
				startActivity(new Intent(ActIndex.this, ActMessageCenter.class));
				break;
			// This button exists on all three panels, and each copy opens the same activity.
			case R.id.rl_doctor_cdsy:
			case R.id.rl_doctor_stu_cdsy:
			case R.id.rl_user_cdsy:
				// 药物简明
				startActivity(new Intent(ActIndex.this, ActMedicineSuccinctMain.class));
				break;

			case R.id.rl_doctor_wdbl:
			case R.id.rl_user_wdbl:
				// 我的病例
				startActivity(new Intent(ActIndex.this, ActMyMedical.class));
				break;

			case R.id.rl_doctor_kszx:
			case R.id.ll_user_kszx:
				// 专家问诊
                Intent intent = new Intent();
                intent.setClass(ActIndex.this, ActFamousDoctor.class);
                intent.putExtra("role", "求师解惑");
                intent.putExtra("index_jump", "1");
                startActivity(intent);

				break;

			case R.id.rl_doctor_bljh:
				// 病例交换
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActIndex.this,"p_caseCenterOrmyCase","1");
				startActivity(new Intent(ActIndex.this, ActMedicalCenter.class));
				break;

			// The student panel's button opens `ActMyMedical2`, not `ActMyMedical` as the other
			// panels do.
			case R.id.rl_doctor_stu_wdbl:
				// 我的病例
				startActivity(new Intent(ActIndex.this, ActMyMedical2.class));
				break;

			case R.id.index_more:
				// 更多
				startActivity(new Intent(ActIndex.this, ActDoctorOpinion.class));
				break;
			case R.id.index_more2:
				// 更多
				startActivity(new Intent(ActIndex.this, ActImDoctor.class));
				break;
		}
	}

	/**
	 * These are declared after the methods but are injected in the same `ViewUtils.inject` pass as
	 * the fields above.
	 */
	@ViewInject(R.id.doctor_stu_lin)
	private LinearLayout doctor_stu_lin;

	@ViewInject(R.id.rl_doctor_wdbl)
	private RelativeLayout rl_doctor_wdbl;
	@ViewInject(R.id.rl_doctor_kszx)
	private RelativeLayout rl_doctor_kszx;
	@ViewInject(R.id.rl_doctor_bljh)
	private RelativeLayout rl_doctor_bljh;
	@ViewInject(R.id.rl_doctor_cdsy)
	private RelativeLayout rl_doctor_cdsy;

	@ViewInject(R.id.rl_doctor_stu_wdbl)
	private RelativeLayout rl_doctor_stu_wdbl;
	@ViewInject(R.id.rl_doctor_stu_cdsy)
	private RelativeLayout rl_doctor_stu_cdsy;

	@ViewInject(R.id.ll_user_kszx)
	private LinearLayout ll_user_kszx;
	@ViewInject(R.id.rl_user_wdbl)
	private RelativeLayout rl_user_wdbl;
	@ViewInject(R.id.rl_user_cdsy)
	private RelativeLayout rl_user_cdsy;

	List<DepatermentJson.Data> data = new ArrayList<DepatermentJson.Data>();
	private AdaMinkavView2 adapter;
	/**
	 * Holds the topic list from the latest successful `listHomeAllTopicInfo` reply.
	 */
	private List<LDoctorOpinion.TopicInfoList> data1;


	private ArrayList<String> focusImgURLItems = new ArrayList<String>();
}
