package com.galdalix.expert.activity.hospital;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.activity.ActFamousDoctorDetailInfo2;
import com.galdalix.expert.activity.ActSearchMain;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.medicalcenter.ActWriterCase;
import com.galdalix.expert.adapter.MyDoctorGridAdapter;
import com.galdalix.expert.json.RecommendeDoctorJson;
import com.galdalix.expert.widget.GlobalUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 智慧互联网门诊
 * 
 * */
public class ActSkyHospital extends BaseAvtivity implements View.OnClickListener {

	private int statusBarHeight = 0;
	@ViewInject(R.id.index_message)
	private ImageView index_message;
	@ViewInject(R.id.ll_gymz)
	private LinearLayout ll_gymz;
	@ViewInject(R.id.rl_zjmz)
	private RelativeLayout rl_zjmz;
	@ViewInject(R.id.rl_txmz)
	private RelativeLayout rl_txmz;
	@ViewInject(R.id.iv_kepu)
	private ImageView iv_kepu;
	@ViewInject(R.id.iv_top)
	private ImageView iv_top;
	@ViewInject(R.id.gridview)
	private GridView gridview;
	private RecommendeDoctorJson json;
	private Timer timer = new Timer();
	private TimerTask task;
	private int time = 3;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.act_sky_hospital);
		ViewUtils.inject(this);
		init();
	}

	private static int screenWidth;
	private static int screenHeight;
	private ImageButton ib;
	private RelativeLayout sky_hos_main;

	private void init() {
		sky_hos_main = (RelativeLayout) findViewById(R.id.sky_hos_main);
		index_message.setOnClickListener(this);
		ll_gymz.setOnClickListener(this);
		rl_zjmz.setOnClickListener(this);
		rl_txmz.setOnClickListener(this);
		iv_kepu.setOnClickListener(this);
		ib = new ImageButton(this);
		ib.setBackgroundResource(R.drawable.eyuanzixun);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		ib.setLayoutParams(lp);
		if (F.ROLE == 0 || F.ROLE == 5) {
			sky_hos_main.addView(ib);
		}
		// 电子病历e咨询
		ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 初始化保存症状、专家对象等数据
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActSkyHospital.this, "ks_value", "");// 专家对象
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActSkyHospital.this, "name", "");// 患者姓名
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActSkyHospital.this, "sex", "");// 患者性别
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActSkyHospital.this, "age", "");// 患者年龄
				GlobalUtil.sharedPreferencesSaveOrUpdate(ActSkyHospital.this, "info", "");// 症状描述
				Intent intent = new Intent();
				intent.setClass(ActSkyHospital.this, ActWriterCase.class);
				startActivity(intent);
			}
		});
		// 按钮拖拽功能
		ib.setOnTouchListener(touch);
	}

	@Override
	protected void onResume() {
		super.onResume();
		dataLoad(new int[] { 1 });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.index_message:
			startActivity(new Intent(this, ActSearchMain.class));
			break;
		case R.id.ll_gymz:
			Intent intent = new Intent(this, ActFamousDoctor.class);
			intent.putExtra("role", "公益门诊");
			startActivity(intent);
			break;
		case R.id.rl_zjmz:
			Intent intent1 = new Intent(this, ActFamousDoctor.class);
			intent1.putExtra("role", "专家门诊");
			startActivity(intent1);
			break;
		case R.id.rl_txmz:
			Intent intent2 = new Intent(this, ActFamousDoctor.class);
			intent2.putExtra("role", "特需门诊");
			startActivity(intent2);
			break;
		case R.id.iv_kepu:
			startActivity(new Intent(this, ActMedicalScience.class));
			break;
		}
	}

	@Override
	public void showLoad() {
	}

	@Override
	public void dataLoad(int[] requestCode) {
		switch (requestCode[0]) {
		case 1:
			Updateone map1 = new Updateone2json("getRecommendedDoctors", new String[][] { new String[0] });
			loadData(new Updateone[] { map1 });
			break;
		}
	}

	@Override
	public void disposeMessage(final Son son) throws Exception {
		if (son.build != null) {
			String mgetmethod = son.mgetmethod;
			if (mgetmethod.equals("getRecommendedDoctors")) {
				json = (RecommendeDoctorJson) son.build;
				if (json.code.equals("200")) {
					final List<RecommendeDoctorJson.DoctorInfos> doctorInfos = json.doctorInfos;
					int doctorCount = doctorInfos.size();
					DisplayMetrics dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dm);
					float density = dm.density;
					int columnWidth = (int) (doctorCount * 145 * density); // 总宽度
					int columnWidth2 = (int) (145 * density);
					LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(columnWidth,// 总宽度
							LinearLayout.LayoutParams.WRAP_CONTENT);
					gridview.setLayoutParams(layoutParam); // 设置GridView布局参数,横向布局的关键
					gridview.setColumnWidth(columnWidth2); // 子项宽度
					gridview.setHorizontalSpacing(5); // 子项间horizontal距离
					gridview.setStretchMode(GridView.NO_STRETCH);
					gridview.setNumColumns(doctorCount); // 子项个数，横向就是列数
					gridview.setAdapter(new MyDoctorGridAdapter(doctorInfos, this));
					gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent intent = new Intent();
							RecommendeDoctorJson.DoctorInfos info = doctorInfos.get(position);
							intent.setClass(ActSkyHospital.this, ActFamousDoctorDetailInfo2.class);
							intent.putExtra("id", info.id);
							intent.putExtra("from", "item");
							intent.putExtra("headImg", info.headImg);
							intent.putExtra("name", info.name);
							intent.putExtra("role", info.role);
							intent.putExtra("hospital", info.hospital);
							intent.putExtra("departmentName", info.department);
							intent.putExtra("titleName", info.jobTitle);
							intent.putExtra("brief", info.brief);
							intent.putExtra("skilledFields", info.skilledFields);
							startActivity(intent);
						}
					});
				} else {
					ToastShow.Toast(this, json.message);
				}
			}
		}
	}

	/* 悬浮按钮拖动功能 */
	View.OnTouchListener touch = new View.OnTouchListener() {

		float xd = 0;
		float yd = 0;
		private int xm = 0;
		private int ym = 0;
		private float movex = 0;
		private float movey = 0;

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			arg0.getParent().requestDisallowInterceptTouchEvent(true);
			switch (arg1.getAction()) {
			case MotionEvent.ACTION_DOWN:
				xd = arg1.getRawX();
				yd = arg1.getRawY();
				movex = xd;
				movey = yd;
				break;
			case MotionEvent.ACTION_MOVE:
				// 拿到移动的距离
				xm = (int) (arg1.getRawX() - xd);
				ym = (int) (arg1.getRawY() - yd);

				// 按钮的现在位置
				int left = arg0.getLeft() + xm;
				int right = arg0.getRight() + xm;
				int top = arg0.getTop() + ym;
				int bottom = arg0.getBottom() + ym;

				// 左边界处理
				if (left < 0) {
					left = 0;
					right = left + arg0.getWidth();
				}
				// 上边界处理
				if (top < 0) {
					top = 0;
					bottom = top + arg0.getHeight();
				}
				// 右边界处理
				if (right > screenWidth) {
					right = screenWidth;
					left = right - arg0.getWidth();
				}
				// 下边界处理
				if (bottom > screenHeight) {
					bottom = screenHeight;
					top = bottom - arg0.getHeight();
				}

				arg0.layout(left, top, right, bottom);

				// 记录初始点
				xd = arg1.getRawX();
				yd = arg1.getRawY();
				arg0.postInvalidate();
				break;
			case MotionEvent.ACTION_UP:

				int mx = (int) (arg1.getRawX() - movex);
				int my = (int) (arg1.getRawY() - movey);

				if (mx == 0 && my == 0) {
					break;
				}
				// 拖动过则消费事件，不触发点击
				return true;
			default:
				break;
			}
			return false;
		}
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Rect rect = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		statusBarHeight = rect.top;
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels - statusBarHeight;
		Log.e("userA___状态栏高度", statusBarHeight + ",宽     " + screenWidth + ",高     " + screenHeight + ",按钮宽     "
				+ ib.getWidth() + ",按钮高    " + ib.getHeight());
	}

	private void startTask() {
		if (task == null) {
			time = 3;
			task = new TimerTask() {

				@Override
				public void run() {
					ActSkyHospital.this.runOnUiThread(new Runnable() {
						public void run() {
							if (time <= 0) {
								ib.layout(0, 0, ib.getWidth(), ib.getHeight());
								ib.postInvalidate();
								task.cancel();
								task = null;
							}
							time--;
						}
					});

				}
			};
			timer.schedule(task, 0, 1000);
		} else {
			time = 3;
		}
	}
}
