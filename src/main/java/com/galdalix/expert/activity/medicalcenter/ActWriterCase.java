/*
 * Collects a medical case for a doctor: patient basics, department, hospital, receiving doctor,
 * disease type, description, diagnostic reasoning, doubts and photos. Pressing the header's right
 * button checks the fields in a fixed order. If they pass, it either posts the case as JSON and
 * opens the new case's detail page, or, when a consultPoint extra was given, saves the case
 * through F.caseSaveInfo and opens the payment page. Photos flow from the picker result into the
 * static Bimp.drr list and the comma-terminated F.fileUUIDStr. GridAdapter.loading then copies drr
 * into Bimp.mPath for display, and deletions remove entries from both lists and the string
 * together. create resets these shared statics after init, so each visit starts with no photos.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActLargeImageView;
import com.galdalix.expert.activity.ActSearchMain;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.payment.ActCasePayFor;
import com.galdalix.expert.activity.personalcenter.LocationCityActivity;
import com.galdalix.expert.adapter.PeopleManagerAdapter;
import com.galdalix.expert.adapter.PopChooseMember;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.Branches;
import com.galdalix.expert.javabean.CaseDetail;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.javabean.WriteCase;
import com.galdalix.expert.json.CommonPeopleJaon;
import com.galdalix.expert.pop.PopFamousDoctorKeshi;
import com.galdalix.expert.utils.DensityUtil;
import com.galdalix.expert.utils.ScreenUtils;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.NestGridView;
import com.galdalix.expert.widget.picture.Bimp;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.utils.JSONUtils;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.utils.WebTask;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description: 填写病历页面, 向医生</p>
 */

public class ActWriterCase extends BaseAvtivity implements OnClickListener, SalutationPopupWindowListener {

    /**
     * Header bar; init sets its title, a back action that finishes the screen, and the submit
     * button.
     */
    @ViewInject(R.id.writer_case_h)
    private XItemHeadLayout writer_case_h;

    /**
     * 疾病类型
     */
    @ViewInject(R.id.bl_ganmao)
    private TextView bl_ganmao;

    /**
     * 诊断思路
     */
    @ViewInject(R.id.et_zd_context)
    private EditText et_zd_context;
    /**
     * 疑点
     */
    @ViewInject(R.id.et_yd_context)
    private EditText et_yd_context;
    /**
     * 疾病描述
     */
    @ViewInject(R.id.bl_context)
    private EditText bl_context;

    /**
     * 科室
     */
    @ViewInject(R.id.bl_erke)
    private TextView bl_erke;
    /**
     * 姓名
     */
    @ViewInject(R.id.bl_info)
    private TextView bl_info;
    /**
     * 男女
     */
    @ViewInject(R.id.bl_info2)
    private TextView bl_info2;

    @ViewInject(R.id.rl_hospital)
    private RelativeLayout rl_hospital;
    
    @ViewInject(R.id.rl_doctor)
    private RelativeLayout rl_doctor;

    /**
     * 年龄
     */
    @ViewInject(R.id.bl_info3)
    private TextView bl_info3;

    /**
     * 照片说明
     */
    @ViewInject(R.id.writer_img_txt)
    private TextView writer_img_txt;

    /**
     * 医院
     */
    @ViewInject(R.id.tv_hospital)
    private TextView tv_hospital;
    
    @ViewInject(R.id.tv_doctor)
    private TextView tv_doctor;

    @ViewInject(R.id.info_to_w)
    private RelativeLayout info_to_w;

    /**
     * 科室
     */
    @ViewInject(R.id.ks_lin)
    private RelativeLayout ks_lin;

    /**
     * Request codes used with startActivityForResult and matched in onActivityResult; the photo
     * picker uses the literal code 3 instead.
     */
    public static final int CHOOSE_SECTION = 97;
    public static final int PATIENT_INFORMATION = 99;
    public static final int CHOOSE_DOCTOR = 98;

    /**
     * Declared but not read in the shown code.
     */
    PeopleManagerAdapter pmAdapter;
    /**
     * The contact popup; created in disposeMessage and dismissed before any of its item actions
     * run.
     */
    PopChooseMember menuWindow;
    /**
     * Declared but not read in the shown code.
     */
    boolean flag;

    private NestGridView bl_noScroll;

    private GridAdapter adapter;

    /**
     * Declared but not read in the shown code.
     */
    private PopFamousDoctorKeshi mFamDocKeshiPop;

    /**
     * Index of the add tile last tapped; it becomes the picker file-name suffix and the insert
     * index into Bimp.drr when the picture returns.
     */
    private int position_click = 0;

    /**
     * Set at submit from F.fileUUIDStr minus its trailing comma; an empty value stops submission
     * with the upload-photo toast.
     */
    private String caseImgsAdd = "";

    /**
     * Declared but not read in the shown code.
     */
    private String Nname = "";
    /**
     * Filled only by the PATIENT_INFORMATION result and sent as the patient age on the direct-post
     * path; it stays 0 until then.
     */
    private int Nage ;

    // 医院
    private String hospitalId = "";

    // 科室
    private String keshi = "";

    // 初诊疾病
    private String jibing = "";

    // 病情描述
    private String detailInfo = "";
    /**
     * Current year as four digits, set in init.
     */
    private String nowDate;

    // 诊断思路
    private String zhenduan = "";

    // 疑点
    private String yidian = "";

    /**
     * Passed to XPhotoTakeAct together with a file name of the form charts_<index>.
     */
    private String folderName = "/dzj/charts/";

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Passed as the receiver argument to F.caseSaveInfo on the consult path.
     */
    private String recieveUserId = "";

    /**
     * Intent extra that picks the submit path: when StringUtil reports it empty the case is posted
     * directly, otherwise it is saved and the payment screen opens.
     */
    private String consultPoint = "";

    /**
     * Request body built up across init, onResume, onActivityResult and submit, then serialized by
     * JSONUtils.
     */
    private WriteCase writeCase = new WriteCase();

    @Override
    protected void create(Bundle bundle) {
        // init runs first and already builds and fills the adapter. The statics are reset after
        // that so a photo list left over from an earlier screen is dropped, and update plus
        // setAdapter redraw the now-empty grid.
        setContentView(R.layout.act_writer_case);
        ViewUtils.inject(this);
        init();
        Bimp.mPath.clear();
        Bimp.drr.clear();
        Bimp.max = 0;
        F.fileUUIDStr = "";
        adapter.update();
        bl_noScroll.setAdapter(adapter);
    }

    private void init() {
        consultPoint = getIntent().getStringExtra("consultPoint");
        // Prefills department and hospital from the logged-in doctor's profile. The department
        // code is found by matching the branch name against F.branches; when no name matches, no
        // code is set, and when several match, the last one wins.
        if (F.doctorInfo != null) {
			if(StringUtil.isEmpty(F.doctorInfo.getMedicalBranchName())){
				bl_erke.setText("");
			}else{
				bl_erke.setText(F.doctorInfo.getMedicalBranchName());
				if(F.branches.size()>0){
					
					for (Branches i:F.branches) {
						
						if(i.getName().equals(F.doctorInfo.getMedicalBranchName())){
							
							writeCase.setMedicalBranchCode(i.getCode());
						}
					}
				}
			}
            if (StringUtil.isEmpty(F.doctorInfo.getHospitalName())) {
                tv_hospital.setText("");
            } else {
                tv_hospital.setText(F.doctorInfo.getHospitalName());
                // Only the label and id are set here; a hospital picked later overrides both in
                // onResume.
                writeCase.setHospitalId(F.doctorInfo.getHospitalId());
            }
        }

        writer_case_h.setTitle("填写病历");
        writer_case_h.setBackClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActWriterCase.this.finish();
            }
        });

        writer_case_h.setRightClick("提交", new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fields are read fresh on every press, so edits made after a failed attempt are
                // picked up.
                hospitalId = tv_hospital.getText().toString();
                keshi = bl_erke.getText().toString();
                jibing = bl_ganmao.getText().toString().trim();
                detailInfo = bl_context.getText().toString().trim();
                zhenduan = et_zd_context.getText().toString().trim();
                yidian = et_yd_context.getText().toString().trim();
                // F.fileUUIDStr is a comma-terminated uuid list. For example, "u1,u2," gives
                // caseImgsAdd "u1,u2" and attachments {"u1","u2"}. When it does not end with a
                // comma, both are emptied.
                caseImgsAdd = "";
                attachments = null;
                if (F.fileUUIDStr.endsWith(",")) {
                    caseImgsAdd = F.fileUUIDStr.substring(0, F.fileUUIDStr.length() - 1);
                    attachments  = caseImgsAdd.split(",");
                    Log.d("F.fileUUIDStr", F.fileUUIDStr);
                }
                // Checks stop at the first failure and show one toast. For example, a 25-character
                // description with an empty diagnosis reports only the 30-character minimum,
                // because that check comes before the diagnosis check.
                if (StringUtil.isEmpty(bl_info.getText().toString()) ||
                        StringUtil.isEmpty(bl_info2.getText().toString()) ||
                        StringUtil.isEmpty(bl_info3.getText().toString())) {
                    ToastShow.Toast(ActWriterCase.this, "基本信息不全");
                } else {
                    if (StringUtil.isEmpty(hospitalId)) {
                        ToastShow.Toast(ActWriterCase.this, "医院不能为空");
                    } else if (StringUtil.isEmpty(keshi)) {
                        ToastShow.Toast(ActWriterCase.this, "科室不能为空");
                    } else if (StringUtil.isEmpty(jibing)) {
                        ToastShow.Toast(ActWriterCase.this, "初诊疾病类型不能为空");
                    } else if (StringUtil.isEmpty(detailInfo)) {
                        ToastShow.Toast(ActWriterCase.this, "病情不能为空");
                    } else if (detailInfo.length() < 30) {
                        ToastShow.Toast(ActWriterCase.this, "病情描述在30以上");
                    } else if (StringUtil.isEmpty(zhenduan)) {
                        ToastShow.Toast(ActWriterCase.this, "诊断思路不能为空");
                    } else if (zhenduan.length() < 10) {
                        ToastShow.Toast(ActWriterCase.this, "诊断思路在10字以上");
                    } else if (StringUtil.isEmpty(yidian)) {
                        ToastShow.Toast(ActWriterCase.this, "疑点问题不能为空");
                    } else if (StringUtil.isEmpty(caseImgsAdd)) {
                        ToastShow.Toast(ActWriterCase.this, "请上传照片");
                    } else if (StringUtil.isEmpty(consultPoint)) {
                    	writeCase.setPatientName(bl_info.getText().toString());
                        // The label is set with surrounding spaces (for example "男  "), so
                        // trimming is needed before comparing. Any text other than 男 is sent as
                        // FEMALE.
                        writeCase.setPatientGender(bl_info2.getText().toString().trim().equals("男") ? "MALE" : "FEMALE");
                        writeCase.setPatientAge(Nage);
                    	writeCase.setAttachments(attachments);
                    	writeCase.setDisease(jibing);
                    	writeCase.setFirstDiagnosis(zhenduan);
                    	writeCase.setSymptoms(detailInfo);
                    	writeCase.setDoubt(yidian);
                    	
                    	// Failures while serializing or starting the task show the exception
                    	// message as a toast instead of escaping the click handler.
                    	try {
							String jsonstring = JSONUtils.ObjectToJsonStr(writeCase); 
							new WebTask(ActWriterCase.this,WebTask.TaskType.Post){

								@Override
								protected void onSuccess(String result) {
									// An empty code in the parsed response means success.
									// Otherwise the server message is shown and the screen stays
									// open. A null parse result does nothing.
									RestResponse restResponse = JSONObject.parseObject(result, RestResponse.class);
			                        if (restResponse != null){
			                            if(StringUtil.isEmpty(restResponse.getCode())){
			                            	// Clears the shared uuid list so the next case starts
			                            	// with no attachments; the new case id comes from the
			                            	// response body.
			                            	F.fileUUIDStr = "";
			                            	CaseDetail caseDetail = RestResponse.toObject(restResponse, CaseDetail.class);
			                            	ToastShow.Toast(ActWriterCase.this, "提交成功");
	                                        Intent i = new Intent();
	                                        i.setClass(ActWriterCase.this, ActNewCaseDetail.class);
	                                        i.putExtra("caseId", caseDetail.getId());
	                                        startActivity(i);
			                                finish();
			                            }else{
			                            	ToastShow.Toast(ActWriterCase.this, restResponse.getMessage());
			                            }
			                        }
								}
								
							}.execute("https://api.example/csc/cases",jsonstring);
						} catch (Exception e) {
							ToastShow.Toast(ActWriterCase.this, e.getMessage());
							e.printStackTrace();
						}
                        
                    } else {
                        // Consult path. Gender goes as "1" or "2", age as the displayed label text
                        // (for example "42岁"), and photos as the comma-joined uuid string rather
                        // than an array.
                        F.caseSaveInfo(ActWriterCase.this, recieveUserId,
                                bl_info.getText().toString(),
                                bl_info2.getText().toString().trim().equals("男") ? "1" : "2",
                                bl_info3.getText().toString(), keshi, jibing,
                                detailInfo, caseImgsAdd);
                        // Clears the stored doctor choice before leaving for payment, the same key
                        // onPause clears.
                        GlobalUtil.sharedPreferencesSaveOrUpdate(ActWriterCase.this, "doctorId_gp", "");
                        Intent payIntent = new Intent();
                        payIntent.setClass(ActWriterCase.this, ActCasePayFor.class);
                        startActivity(payIntent);
                        finish();
                    }
                }
            }
        });

        SimpleDateFormat df = new SimpleDateFormat("yyyy");//设置日期格式
        nowDate = df.format(new Date());// new Date()为获取当前系统时间

        bl_noScroll = (NestGridView) findViewById(R.id.bl_noScroll);
        bl_noScroll.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        ViewGroup.LayoutParams params = bl_noScroll.getLayoutParams();
        // Each tile is 101dp wide, plus one slot for the add tile. For example, 2 photos give 3 ×
        // 101dp = 303dp and 3 columns, so the grid lays out as one row. The same sizing is
        // repeated after every add and delete.
        params.width = DensityUtil.dip2px(ActWriterCase.this, 101.0F) * (Bimp.drr.size() + 1);
        bl_noScroll.setLayoutParams(params);
        bl_noScroll.setNumColumns(Bimp.drr.size() + 1);
        adapter.update();
        bl_noScroll.setAdapter(adapter);

        // Patient info, department and doctor rows expect results; the hospital row is resolved in
        // onResume instead.
        info_to_w.setOnClickListener(this);
        ks_lin.setOnClickListener(this);
        rl_hospital.setOnClickListener(this);
        rl_doctor.setOnClickListener(this);
    }

    /**
     * LocationCityActivity is started without a result, so the chosen hospital comes back through
     * shared preferences. The name key is removed after reading so it is applied once; the id key
     * is left in place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!StringUtil.isEmpty(GlobalUtil.sharedPreferencesRead(this, "mChoseHospital"))) {
            tv_hospital.setText(GlobalUtil.sharedPreferencesRead(this, "mChoseHospital"));
            writeCase.setHospitalId(GlobalUtil.sharedPreferencesRead(this, "mHospitalId"));
            GlobalUtil.sharedPreferencesRemove(this, "mChoseHospital");
        }
    }

    /**
     * Only type 0 is handled: it requests the general contact list, whose reply arrives in
     * disposeMessage.
     */
    @Override
    public void dataLoad(int[] types) {
        switch (types[0]) {
            case 0:
                loadData(new Updateone[]{
                        new Updateone2json("generalContactList", new String[][]{})
                });
                break;
        }
    }

    /**
     * Only the generalContactList reply is handled. A "200" code shows the member popup at the
     * bottom of R.id.main; any other code shows the server message.
     */
    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("generalContactList")) {
                CommonPeopleJaon jifenJson = (CommonPeopleJaon) son.build;
                List<CommonPeopleJaon.Data> list = jifenJson.data;
                if (jifenJson.code.equals("200")) {
                    menuWindow = new PopChooseMember(this, list, ActWriterCase.this, itemsOnClick);
                    // 显示窗口
                    menuWindow.showAtLocation((View) this.findViewById(R.id.main),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                } else {
                    ToastShow.Toast(this, jifenJson.message);
                }
            }
        }
    }

    // 为弹出窗口实现监听类
    private OnClickListener itemsOnClick = new OnClickListener() {

        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.info_uppic:
                    Intent it = new Intent();
                    it.putExtra("jumpType", "2");
                    it.setClass(ActWriterCase.this, ActCaseInfo.class);
                    startActivity(it);
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens patient entry with jumpType "2"; the name, gender and age come back as a
            // result.
            case R.id.info_to_w:
                Intent it = new Intent();
                it.putExtra("jumpType", "2");
                it.setClass(ActWriterCase.this, ActCaseInfo.class);
                startActivityForResult(it, PATIENT_INFORMATION);
                break;

            case R.id.ks_lin:
                Intent intent = new Intent(this, ActDepartmentList.class);
                startActivityForResult(intent, CHOOSE_SECTION);
                break;
            case R.id.rl_hospital:
                Intent intents = new Intent(this, LocationCityActivity.class);
                intents.putExtra("isActDoctorAuthentication", true);
                startActivity(intents);
                break;
                
            case R.id.rl_doctor:
            	// ActSearchMain must finish with result code 98 for the chosen doctor to be
            	// applied.
            	Intent i = new Intent(this,ActSearchMain.class);
            	startActivityForResult(i, CHOOSE_DOCTOR);
            	
            	break;
            default:
                break;
        }
    }

    /**
     * Backs the photo grid with one tile per Bimp.mPath entry, plus a trailing add tile while
     * there are fewer than 10 photos. The tiles read the static Bimp lists directly instead of
     * holding their own copy.
     */
    class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        /**
         * Stored through its accessors only; the tiles do not read it.
         */
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        /**
         * For example, 3 photos give 4 items with the add tile last, and 10 photos give exactly 10
         * items with no add tile.
         */
        public int getCount() {
            Log.d("getcount size ", Bimp.bmp.size() + "");
            if (Bimp.mPath.size() < 10) {
                return Bimp.mPath.size() + 1;
            }
            return Bimp.mPath.size();
        }

        public Object getItem(int arg0) {

            return null;
        }

        public long getItemId(int arg0) {

            return 0;
        }

        /**
         * Stored through its accessors only; getView does not read it.
         */
        private int selectedPosition = -1;

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled through the ViewHolder tag, so every branch below resets the
            // visibility and listeners it relies on.
            if (convertView == null) {

                convertView = inflater.inflate(
                        R.layout.item_add_photo_gridview, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.del_img = (ImageView) convertView
                        .findViewById(R.id.del_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Log.d("getview size ", "Bimp.bmp.size() is " + Bimp.bmp.size() + " position is " + position);
            // The item at index mPath.size() is the add tile; items before it are photos.
            if (position == Bimp.mPath.size()) {
                if (position == 10) {
                    holder.image.setVisibility(View.GONE);
                    holder.del_img.setVisibility(View.GONE);
                } else {
                    holder.del_img.setVisibility(View.GONE);
                    holder.image.setImageBitmap(BitmapFactory.decodeResource(
                            getResources(), R.drawable.doctor_auth_picture_selector));
                    // Records the tapped index and opens the picker with request code 3. Tapping
                    // the add tile at index 2, for example, asks for the file charts_2.
                    holder.image.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            position_click = position;
                            try {
                                Intent intent = new Intent(ActWriterCase.this, XPhotoTakeAct.class);
                                intent.putExtra("folderName", folderName);
                                intent.putExtra("fileName", "charts_" + position_click);
                                startActivityForResult(intent, 3);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                holder.image.setVisibility(View.VISIBLE);
                // Photos are stored as uuids and loaded from F.imgUrl + "download/" + uuid.
                imageLoader.displayImage(F.imgUrl + "download/" + Bimp.mPath.get(position), holder.image);
                holder.image.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Closes the soft keyboard before opening the full-size view.
                        ScreenUtils.closeSoftInputWindow(ActWriterCase.this);
                        Intent intent = new Intent(ActWriterCase.this, ActLargeImageView.class);
                        intent.putExtra("img", Bimp.mPath.get(position));
                        startActivity(intent);
                    }
                });

                holder.del_img.setVisibility(View.VISIBLE);
                holder.del_img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting the last remaining photo resets everything, including the uuid
                        // string. Any other delete removes the same index from mPath and drr and
                        // decrements max, so loading keeps the lists in step. It then resizes the
                        // grid and drops that index from F.fileUUIDStr. For example, deleting one
                        // of 3 photos leaves a 303dp grid with 3 columns.
                        if (Bimp.mPath.size() == 1) {
                            Bimp.mPath.clear();
                            Bimp.drr.clear();
                            Bimp.max = 0;
                            adapter.update();
                            bl_noScroll.setAdapter(adapter);
                            F.fileUUIDStr = "";
                        } else {
                            Bimp.mPath.remove(position);
                            Bimp.drr.remove(position);
                            Bimp.max--;
                            ViewGroup.LayoutParams params = bl_noScroll.getLayoutParams();
                            params.width = DensityUtil.dip2px(ActWriterCase.this, 101.0F) * (Bimp.drr.size() + 1);
                            bl_noScroll.setLayoutParams(params);
                            bl_noScroll.setNumColumns(Bimp.drr.size() + 1);
                            adapter.update();
                            bl_noScroll.setAdapter(adapter);
                            clearPositionUUID(position);
                        }
                    }
                });
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            public ImageView del_img;
        }

        /**
         * The handler is created with the adapter in init() on the UI thread, so
         * notifyDataSetChanged runs there.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * Copies entries of Bimp.drr into Bimp.mPath on the calling thread, starting at index
         * Bimp.max, until max equals drr.size(). Each copy posts message 1 so the grid redraws.
         * Callers must keep mPath, drr and max in step: max counts how many drr entries are
         * already in mPath.
         */
        public void loading() {
            while (true) {
                // Each pass either copies one entry or, once caught up, posts a final redraw and
                // stops. With drr holding 3 entries and max at 1, two entries are copied and three
                // messages are posted.
                if (Bimp.max == Bimp.drr.size()) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    break;
                } else {
                    try {
                        String path = Bimp.drr.get(Bimp.max);
                        System.out.println(path);
                        Bimp.mPath.add(path);
                        Bimp.max += 1;
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void SalutationPopupWindowOnclick(String name, int sex) {

    }

    /**
     * Applies a member picked in the popup. sex 1 shows 男, any other value shows 女, and name, sex
     * and age are also saved to preferences. Nage is not changed here.
     */
    @Override
    public void SalutationPopupWindowOnclick2(final String name, final int sex, final String age, int index) {
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
        bl_info.setText(name);
        bl_info2.setText(" " + (sex == 1 ? "男" : "女") + " ");
        bl_info3.setText(age);
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "name", name);
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "sex", sex + "");
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "age", age);
    }

    @Override
    public void SalutationPopupWindowOnclick3(String name, int sex, String age, int index, String memberId) {

    }

    /**
     * Inserts the returned uuid at position_click, which is the add-tile index and so equals the
     * current count. This happens only while drr holds fewer than 10 entries. Then the grid is
     * resized and loading copies the new entry into mPath. For example, with 2 photos the insert
     * lands at index 2 and the grid grows to 404dp with 4 columns.
     */
    private void addToGridView(String picPath, int position) {
        try {
            if (picPath != null && picPath.length() > 0) {
                if (Bimp.drr.size() < 10) {
                    Bimp.drr.add(position_click, picPath);
                }
                ViewGroup.LayoutParams params = bl_noScroll.getLayoutParams();
                params.width = DensityUtil.dip2px(ActWriterCase.this, 101.0F) * (Bimp.drr.size() + 1);
                bl_noScroll.setLayoutParams(params);
                bl_noScroll.setNumColumns(Bimp.drr.size() + 1);
                adapter.update();
                bl_noScroll.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case also checks the result code. Exceptions, such as null data or a non-numeric age,
     * are printed and skipped, and the superclass is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case 3:
                    // The picker reports success with code 100. The uuid is appended with a
                    // trailing comma, which submit relies on when building attachments, and the
                    // photo hint is hidden.
                    if (resultCode == 100) {
                        data.getStringExtra("dir");
                        addToGridView(data.getStringExtra("uuid"), position_click);
                        F.fileUUIDStr = F.fileUUIDStr + data.getStringExtra("uuid") + ",";
                        LogUtils.debug("uuid: " + F.fileUUIDStr);

                        writer_img_txt.setVisibility(View.GONE);
                    }
                    break;
                case CHOOSE_SECTION:
                    if (resultCode == RESULT_OK) {
                        Branches branches = (Branches) data.getSerializableExtra("branch");
                        if (branches != null) {
                            bl_erke.setText(StringUtil.getText(branches.getName()));
                            writeCase.setMedicalBranchCode(branches.getCode());
                        }
                    }
                    break;
                case PATIENT_INFORMATION:
                    if (resultCode == RESULT_OK) {
                        // The age extra must parse as an integer. The label then shows it with a
                        // unit, for example "42岁".
                        Nage = Integer.parseInt(data.getStringExtra("age"));
                        bl_info.setText(data.getStringExtra("name") + " ");
                        // Only "MALE" shows 男; any other gender value shows 女.
                        bl_info2.setText(data.getStringExtra("gender").equals("MALE") ? "男  " : "女  ");
                        bl_info3.setText(Nage + "岁");
                    }
                    break;

                case CHOOSE_DOCTOR:
                    if (resultCode == 98) {
                    	// The chosen doctor's user id becomes the case receiver and their name is
                    	// shown.
                    	DoctorInfo info = (DoctorInfo) data.getSerializableExtra("doctor");
                    	writeCase.setReceiverId(info.getUserId());
                        tv_doctor.setText(info.getName());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds F.fileUUIDStr without the entry at position. For example, "a,b,c," with position 1
     * splits into [a, b, c] (split drops the trailing empty piece) and becomes "a,c,". The
     * trailing comma is kept, which submit relies on.
     */
    private void clearPositionUUID(int position) {
        String uuid[] = F.fileUUIDStr.split(",");
        Log.d("uuid size is ", uuid.length + "");
        if (position <= uuid.length) {
            F.fileUUIDStr = "";
            for (int i = 0; i < uuid.length; i++) {
                if (i != position) {
                    F.fileUUIDStr += uuid[i] + ",";
                }
            }
        }
        Log.d("F.fileUUIDStr", F.fileUUIDStr);
    }

    /**
     * Clears the stored doctor choice every time the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GlobalUtil.sharedPreferencesSaveOrUpdate(this, "doctorId_gp", "");
    }
    /**
     * Set at submit from caseImgsAdd split on commas, and null when no uuids are pending; sent on
     * the direct-post path.
     */
    private String[] attachments;
}
