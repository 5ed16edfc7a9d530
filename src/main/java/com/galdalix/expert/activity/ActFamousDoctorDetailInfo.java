/*
 * Shows one doctor's profile from the Intent extras and lets the viewer add the doctor to
 * favourites, apply to become the doctor's student, start a case consultation, or pay points for
 * the doctor's material. initView fills the views once from the extras. Every onResume calls
 * F.clearData() and asks the server "isMyStudent", so the apply button shows the current status.
 * All requests go out through dataLoad, which picks a server method by the first element of its
 * int array. disposeMessage branches on son.mgetmethod to handle the replies. Request state lives
 * in fields that must be set before the matching dataLoad case runs: attachInfo comes from the
 * popup callback, and the ref* and point fields come from pointCompute.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActWriterCase;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.json.AcademicApplyforJson;
import com.galdalix.expert.json.ApplyforJson;
import com.galdalix.expert.json.DeptJson;
import com.galdalix.expert.json.PointJson;
import com.galdalix.expert.json.GetConsultPointJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Receives its own clicks and also the text entered in a popup through
 * SalutationPopupWindowListener.
 */
public class ActFamousDoctorDetailInfo extends MFragmentActivity implements
        View.OnClickListener,SalutationPopupWindowListener {
    @ViewInject(R.id.doctor_img)
    private RoundImageView doctor_img;// 医生头像
    @ViewInject(R.id.doctor_hospital)
    private TextView doctor_hospital;//医生所在医院
    @ViewInject(R.id.doctor_subject)
    private TextView doctor_subject;//医生科室
    @ViewInject(R.id.doctor_name)
    private TextView doctor_name;//医生姓名
    @ViewInject(R.id.doctor_name_state)
    private TextView doctor_name_state;//医生身份状态
    @ViewInject(R.id.doctor_subject2)
    private TextView doctor_subject2;// 医生职称
    @ViewInject(R.id.doctor_consult)
    private LinearLayout doctor_consult;// 病例咨询
    @ViewInject(R.id.doctor_apply)
    private LinearLayout doctor_apply;//医生申请
    @ViewInject(R.id.student_apply2)
    private TextView student_apply2;//申请状态
    @ViewInject(R.id.doctor_stu_sc)
    private TextView doctor_stu_sc;//医学特长
    @ViewInject(R.id.doctor_stu_info)
    private TextView doctor_stu_info;//医生简介



    @ViewInject(R.id.doctor_detail_info_h)
    private XItemHeadLayout doctor_detail_info_h; // 标题栏


    /**
     * Intent.getStringExtra returns null for a missing key, so after initView these empty-string
     * defaults hold only until the extras are read.
     */
    private String doctorId="", headImg = "", name = "", hospital = "",departmentName = "", titleName = "", brief = "",skilledFields = "";
    /**
     * The doctor's role, taken from the "role" extra and defaulting to 2. It decides the badge
     * text, who may apply, and whether a consultation needs a point check.
     */
    private int role;
    /**
     * Filled by SalutationPopupWindowOnclick and sent by dataLoad case 1.
     */
    String attachInfo;
    /**
     * Whether the doctor is already a favourite. It flips in disposeMessage only after the server
     * returns code "200", so a failed toggle leaves the icon and the state unchanged.
     */
    private boolean isCol = false;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_famous_doctor_detail);
        ViewUtils.inject(this);
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        F.clearData();
        // Runs again on each return to this screen, so a status changed on another screen shows up
        // here.
        dataLoad(new int[]{0});
    }
    private void initView() {
        // 名医信息详细页面
        doctor_detail_info_h.setTitle("基本信息");
        doctor_detail_info_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doctorId = getIntent().getStringExtra("id");
        headImg = getIntent().getStringExtra("headImg");
        name = getIntent().getStringExtra("name");

        role = getIntent().getIntExtra("role", 2);
        hospital = getIntent().getStringExtra("hospital");
        departmentName = getIntent().getStringExtra("departmentName");
        titleName = getIntent().getStringExtra("titleName");
        brief = getIntent().getStringExtra("brief");
        skilledFields = getIntent().getStringExtra("skilledFields");
        isCol = getIntent().getBooleanExtra("isCol",false);

        // When the viewer is this doctor, the favourite icon is cleared with setRightClick(0,
        // null) and the apply button is hidden.
        if (getIntent().getStringExtra("id").equals(F.USERID)) {
            doctor_detail_info_h.setRightClick(0, null);
            doctor_apply.setVisibility(View.GONE);
        } else {
            // Shows the filled icon shoucang1 when the doctor is already a favourite and the empty
            // shoucang otherwise, matching the swap done in disposeMessage.
            doctor_detail_info_h.setRightClick(isCol ? R.drawable.shoucang1:R.drawable.shoucang, this);
        }

        doctor_apply.setOnClickListener(this);
        doctor_consult.setOnClickListener(this);
        // The avatar URL is F.imgUrl plus "download/" plus the head image name, loaded at 39x39.
        doctor_img.setUrlObj(F.imgUrl + "download/" + headImg,new ImageSize(39,39));

        // Roles 0, 1 and 5 hide the badge, roles 2, 3 and 9 get a label, and any other value
        // leaves the badge as the layout defines it.
        switch (role) {
            case 1:
            case 5:
            case 0:
                doctor_name_state.setVisibility(View.GONE);
                break;
            case 2:
                doctor_name_state.setText("认证医生");
                break;
            case 3:
                doctor_name_state.setText("HIM医生");
                break;
            case 9:
                doctor_name_state.setText("大专家");
                break;
        }
        if (!StringUtil.isEmpty(name)) {
            doctor_name.setText(name);
        }
        if (!StringUtil.isEmpty(hospital)) {
            doctor_hospital.setText(hospital);
        }
        if (!StringUtil.isEmpty(departmentName)) {
            doctor_subject.setText(departmentName);
        }
        if (!StringUtil.isEmpty(titleName)) {
            doctor_subject2.setText(titleName);
        }
        // Brief and specialty fall back to "暂无" when empty, while name, hospital, department and
        // title keep the layout's text.
        if (StringUtil.isEmpty(brief)) {
            doctor_stu_info.setText("暂无");
        } else {
            doctor_stu_info.setText(brief);
        }
        if (StringUtil.isEmpty(skilledFields)) {
            doctor_stu_sc.setText("暂无");
        } else {
            doctor_stu_sc.setText(skilledFields);
        }



        // F.ROLE is the viewer's own role. Viewers with role 0, 1 or 5 get the consult button and
        // lose the apply button; for example, a viewer with role 2 instead sees "学员申请" and no
        // consult button.
        if (!(F.ROLE == 0 || F.ROLE == 5 || F.ROLE == 1) ) {
            doctor_consult.setVisibility(View.GONE);
            student_apply2.setText("学员申请");
        } else {
            doctor_consult.setVisibility(View.VISIBLE);
            doctor_apply.setVisibility(View.GONE);
        }

    }

    /**
     * Type values other than 0, 1, 4 and 5 send nothing. Each request reads the doctor id again
     * from the Intent rather than from doctorId.
     */
    @Override
    public void dataLoad(int type[]) {
        switch (type[0]) {//0医生是否已为学员
            case 0:
                loadData(new Updateone[]{new Updateone2json("isMyStudent",new String[][]{{"doctorId", getIntent().getStringExtra("id")}})});
                break;
            case 1://申请学员
                loadData(new Updateone[]{new Updateone2json("apply2SpecialMember",new String[][]{{"attachInfo", attachInfo},{"doctorId", getIntent().getStringExtra("id")}})});
                break;
            case 4://判断积分够不够
                loadData(new Updateone[]{new Updateone2json("getConsultOrOperatePoint",new String[][]{{"doctorId", getIntent().getStringExtra("id")}})});
                break;
            case 5://购买资料
                // Reads the fields stored by pointCompute, where point is already negated:
                // pointCompute(t, id, 10, c, d) sends "-10".
                loadData(new Updateone[]{new Updateone2json("point", new String[][]{{"refType", refType + ""},
                        {"refId", refId}, {"point", point + ""}, {"credit", credit + ""}, {"doctorId", refDoctorId}})});
                break;
        }
    }

    private int refType;
    private String refId = "";
    private int point;
    private int credit;
    private String refDoctorId = "";

    /**
     * Pays for one of the doctor's materials with points, as ActDoctorMedicalEducation does: the
     * point value is sent negated, and the material opens once the server accepts it.
     */
    public void pointCompute(int refType, String refId, int point, int credit, String doctorId) {
        this.refType = refType;
        this.refId = refId;
        // The amount is stored negative so the request records it as points spent.
        this.point = -point;
        this.credit = credit;
        this.refDoctorId = doctorId;
        dataLoad(new int[]{5});
    }
    @Override
    public void disposeMessage(Son son) throws Exception {
        // Replies without a parsed body are dropped before any method name is checked.
        if (son.build == null)
            return;
        // Separate if blocks rather than else-if, but each mgetmethod value matches at most one of
        // them.
        if (son.mgetmethod.equals("point")) {//购买资料
            PointJson pointJson = (PointJson) son.build;
            if (pointJson.code.equals("200")) {
                // On success, opens the material page in ActWebInfo under category 050001, using
                // the refId saved by pointCompute.
                startActivity(new Intent(this, ActWebInfo.class).putExtra("title", getString(R.string.act_index_expert_shouye))
                        .putExtra("url", "wap.material.do?catagoryId=050001&materialId=" + refId)
                        .putExtra("from", "050001").putExtra("isNeedBackBtn", true));
            } else {
                ToastShow.Toast(this, pointJson.text);
            }
        }
        if (son.mgetmethod.equals("apply2SpecialMember")) {//申请学员
            ApplyforJson Json = (ApplyforJson) son.build;
            if (Json.code.equals("200")) {
                ToastShow.Toast(this, "申请消息发送成功");
                student_apply2.setText("申请中");
                // Disabling the button blocks a second application while the first is pending.
                doctor_apply.setEnabled(false);
            } else {
                ToastShow.Toast(this, Json.message);
            }
        }
        if (son.mgetmethod.equals("isMyStudent")) {//判断是否为学员
            DeptJson Json = (DeptJson) son.build;
            if (Json.code.equals("200")) {
                // Message "1" means the application is pending and "2" means it was approved. Any
                // other value leaves the label set in initView and the button enabled.
                if(Json.message.equals("1")){
                    student_apply2.setText("申请中");
                    doctor_apply.setEnabled(false);
                }else if(Json.message.equals("2")){
                    student_apply2.setText("已通过");
                    doctor_apply.setEnabled(false);
                }
            } else {
                ToastShow.Toast(this, Json.message);
            }
        }

        if (son.mgetmethod.equals("ColMyDoctor")) {
            AcademicApplyforJson cjson = (AcademicApplyforJson) son.build;
            if (cjson.code.equals("200")) {
                // isCol still holds the state from before the request. If it was true the request
                // was a removal, so the toast says "取消收藏" and the icon reverts to the empty
                // shoucang; only then is the flag flipped.
                ToastShow.Toast(this,  isCol ? "取消收藏" : "收藏成功");
                doctor_detail_info_h.setRightClick( isCol ? R.drawable.shoucang:R.drawable.shoucang1,this);
                isCol = !isCol;
            } else {
                ToastShow.Toast(this, cjson.message);
            }
        }

        if (son.mgetmethod.equals("getConsultOrOperatePoint")) {
            final GetConsultPointJson json = (GetConsultPointJson) son.build;
            if (json.code.equals("200")) {
                // json.data carries the consultation cost in points. The cancel callback is empty,
                // so declining does nothing.
                XMessage.confirm(this, "此次咨询需要消费"+json.data+"积分", "取消", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                    }
                }, "确定", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        // Saves the doctor's image, name, role and point cost to shared
                        // preferences before opening ActWriterCase.
                        GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo.this,"p1_img",headImg);
                        GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo.this,"p1_name",name);
                        GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo.this,"p1_type",role+"");
                        GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo.this,"p1_jifen",json.data);

                        Intent consultIntent = new Intent();
                        consultIntent.setClass(ActFamousDoctorDetailInfo.this, ActWriterCase.class);// 写病例信息
                        consultIntent.putExtra("consultPoint", json.data);// 进入写病例信息需要的积分
                        GlobalUtil.sharedPreferencesSaveOrUpdate(ActFamousDoctorDetailInfo.this,"doctorId_gp",doctorId);
                        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an ActWriterCase already in
                        // the task, closing the activities above it instead of stacking a second
                        // copy.
                        consultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(consultIntent);
                    }
                });
            } else {
                ToastShow.Toast(this, json.message);
            }
        }
    }
    @Override
    public void onClick(View v) {
        // 名医界面点击
        switch (v.getId()) {
            case R.id.doctor_apply://申请学员
                // Checked in order. A viewer with role 2 may apply only to role 3. A viewer with
                // role 3 may apply to anyone but role 2. A viewer with role 9 may apply only to
                // role 9. Every other viewer role passes; for example, viewer role 3 with doctor
                // role 9 reaches the else branch.
                if(F.ROLE == 2 && role != 3){
                    ToastShow.Toast(this, "您目前只能对HIM医生进行学员申请");
                }else if(F.ROLE == 3 && role == 2){
                    ToastShow.Toast(this, "您目前只能对HIM医生和大专家进行学员申请");
                }else if(F.ROLE == 9 && role != 9){
                    ToastShow.Toast(this, "您目前只能对大专家进行学员申请");
                }else{
                    Intent intent = new Intent();
                    // Passes the profile extras to ActFamousDoctorDetailInfo3 but not brief or
                    // skilledFields.
                    intent.setClass(this, ActFamousDoctorDetailInfo3.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("id", doctorId);
                    intent.putExtra("headImg", headImg);
                    intent.putExtra("name", name);
                    intent.putExtra("role", role);
                    intent.putExtra("hospital", hospital);
                    intent.putExtra("departmentName", departmentName);
                    intent.putExtra("titleName", titleName);
                    startActivity(intent);
                }
                break;
            case R.id.doctor_consult://病例咨询
                // Only roles 3 and 9 first ask the server for the point cost through dataLoad case
                // 4. Other roles open ActWriterCase directly, with no point confirmation and no
                // p1_* values saved.
                if (role == 3||role == 9) {
                    dataLoad(new int[]{4});
                } else {
                    Intent consultIntent = new Intent();
                    consultIntent.setClass(this, ActWriterCase.class);// 写病例信息
                    GlobalUtil.sharedPreferencesSaveOrUpdate(this,"doctorId_gp",doctorId);
                    consultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(consultIntent);
                }
                break;
            case R.id.item_head_img_records:
                // Sends "0" to remove the favourite when isCol is true and "1" to add it
                // otherwise. The reply handler then updates the icon and flag.
                loadData(new Updateone[]{new Updateone2json("ColMyDoctor",new String[][]{{"isCol",isCol? "0":"1"}, {"doctorId", getIntent().getStringExtra("id")}})});
                break;
        }
    }
    @Override
    public void SalutationPopupWindowOnclick(String name, int i) {
        // An empty entry only shows a prompt. Otherwise the trimmed text becomes attachInfo and
        // the application goes out through dataLoad case 1.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(ActFamousDoctorDetailInfo.this,"请输入内容",Toast.LENGTH_LONG).show();
        } else {
            attachInfo = name.trim();
            dataLoad(new int[]{1});
        }
    }
    @Override
    public void SalutationPopupWindowOnclick2(String name, int sex, String age, int i) {

    }
    @Override
    public void SalutationPopupWindowOnclick3(String name, int sex, String age, int i, String str) {

    }

}
