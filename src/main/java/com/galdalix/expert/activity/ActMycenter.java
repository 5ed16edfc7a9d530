/*
 * Personal center screen. Each time the screen resumes it requests the current user and, when the
 * reply's code is empty, fills the header views from it and writes the user, user id and role into
 * static fields of F. A five-cell grid is built from the parallel arrays images and strs. Taps on
 * the grid open other screens, and the task-board and liaison cells choose their target from
 * F.ROLE, so their routing follows whatever role the latest successful fetch stored.
 */
package com.galdalix.expert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.medicalcenter.ActMyMedical;
import com.galdalix.expert.activity.payment.ActPointCenter;
import com.galdalix.expert.activity.personalcenter.ActApplyForMsl;
import com.galdalix.expert.activity.personalcenter.ActExpertJifenDetail;
import com.galdalix.expert.activity.personalcenter.ActMslManage;
import com.galdalix.expert.activity.personalcenter.ActMslManager2;
import com.galdalix.expert.activity.personalcenter.ActMyInfoMore;
import com.galdalix.expert.activity.personalcenter.ActPersonalDoctorInfo2;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.utils.AsyncTaskUtils;
import com.galdalix.frame.utils.CallEarliest;
import com.galdalix.frame.utils.Callable;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.log.ToastShow;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 *（个人中心）
 */
public class ActMycenter extends BaseAvtivity {

    @ViewInject(R.id.xhl_my_center_head)
    private XItemHeadLayout xhl_my_center_head;
    @ViewInject(R.id.gv_my_center)
    private GridView gv_my_center;
    @ViewInject(R.id.tv_doctor_name)
    private TextView tv_doctor_name;
    @ViewInject(R.id.tv_doctor_section)
    private TextView tv_doctor_section;
    @ViewInject(R.id.tv_doctor_type)
    private TextView tv_doctor_type;
    @ViewInject(R.id.tv_doctor_hospital)
    private TextView tv_doctor_hospital;
    @ViewInject(R.id.tv_doctor_jobtitle)
    private TextView tv_doctor_jobtitle;
    @ViewInject(R.id.iv_doctor_avatar)
    private RoundImageView iv_doctor_avatar;
    @ViewInject(R.id.ll_mycenter_info)
    private LinearLayout ll_mycenter_info;

    /**
     * images and strs are parallel arrays indexed by grid position: getCount uses images.length,
     * getView reads both, and the click switch maps the same indices, so all three must stay in
     * step.
     */
    private int[] images = new int[] {R.drawable.mycase,
            R.drawable.mylearning,R.drawable.task, R.drawable.liaison,R.drawable.integration};
    private String[] strs = new String[] {"我的病历", "我的学术","任务看板", "医学联络中心", "积分中心"};

    /**
     * Dereferences injected views, so it must run only after ViewUtils.inject.
     */
    private void init() {
        xhl_my_center_head.setTitle("个人中心");
        xhl_my_center_head.setRightClick(R.drawable.setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActMycenter.this,ActMyInfoMore.class));
            }
        });
        // The adapter reads the outer arrays directly and keeps no copy of its own.
        GridviewAdapter adapter = new GridviewAdapter();
        gv_my_center.setAdapter(adapter);
        //个人信息
        ll_mycenter_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActMycenter.this,ActPersonalDoctorInfo2.class));

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first start, so the header and the F fields are
        // refreshed whenever the screen comes back to the front.
        getUserInfo();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The order is fixed: the layout must exist before inject can find views, and init needs
        // the injected views.
        setContentView(R.layout.act_my_cencer);
        ViewUtils.inject(this);
        init();
    }

    /**
     * 网络请求获取个人信息
     */
    private void getUserInfo() {
        // Three stages are passed: an empty onCallEarliest, call which performs the request and
        // returns its parsed result, and onCallback which receives that result and updates the
        // views.
        AsyncTaskUtils.doAsync(
                new CallEarliest<RestResponse>() {
                    @Override
                    public void onCallEarliest() throws Exception {

                    }
                },
                new Callable<RestResponse>() {
                    @Override
                    public RestResponse call(RestResponse pCallEarliestResult)
                            throws Exception {
                        String jsring = new HttpRequester().getRequest("http://rbac-new.example/bdc/users/current", null);
                        // A null body becomes a null response, which the callback ignores without
                        // any toast.
                        return jsring != null ? JSONObject.parseObject(jsring, RestResponse.class) : null;
                    }
                },
                new com.galdalix.frame.utils.Callback<RestResponse>() {
                    @Override
                    public void onCallback(RestResponse pCallbackValue) {
                        if (pCallbackValue != null) {
                            ImageSize size = new ImageSize(110, 110);
                            // An empty code is treated as success; any other code only shows the
                            // server message as a toast.
                            if (StringUtil.isEmpty(pCallbackValue.getCode())) {
                                DoctorInfo doctorInfo = RestResponse.toObject(pCallbackValue, DoctorInfo.class);
                                F.doctorInfo = doctorInfo;
                                tv_doctor_name.setText(StringUtil.isEmptyToString(doctorInfo.getName()));
                                tv_doctor_section.setText(StringUtil.isEmptyToString(doctorInfo.getMedicalBranchName()));
                                // userType is passed through isEmptyToString before getDoctorType
                                // maps it to display text.
                                tv_doctor_type.setText(StringUtil.getDoctorType(StringUtil.isEmptyToString(doctorInfo.getUserType())));
                                // The prefix is concatenated before isEmptyToString is applied, so
                                // that call never receives an empty string.
                                iv_doctor_avatar.setUrlObj(StringUtil.isEmptyToString(F.imgUrl + "/download/" + doctorInfo.getProfileImage()), size);
                                tv_doctor_hospital.setText(StringUtil.isEmptyToString(doctorInfo.getHospitalName()));
                                tv_doctor_jobtitle.setText(StringUtil.isEmptyToString(doctorInfo.getJobTitle()));
                               F.USERID =  doctorInfo.getUserId();
                                //设置角色标志
                                F.ROLE = StringUtil.getDoctorRole(doctorInfo.getUserType());
                                // Called after USERID and ROLE have been assigned from this
                                // response.
                                F.setAutoPost();
                            } else {
                                ToastShow.Toast(ActMycenter.this,pCallbackValue.getMessage());
                            }
                        }
                    }
                });
    }

    class GridviewAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return images.length;
        }

        @Override
        public Object getItem(int position)
        {
            return strs[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {

            // View holder pattern: a new cell is inflated only when there is no recycled view, and
            // the holder is kept in the view's tag so findViewById runs once per inflated cell.
            viewHolder holder = null;
            if (convertView == null)
            {
                convertView = View.inflate(ActMycenter.this,R.layout.item_gridview_mycenter, null);
                holder = new viewHolder();
                holder.ico = (ImageView) convertView.findViewById(R.id.iv_ico);
                holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            }
            else
            {
                holder = (viewHolder) convertView.getTag();
            }

            // The icon and text are set on every call because a recycled view may still show
            // another position's content.
            holder.ico.setImageResource(images[position]);
            holder.tv_text.setText(strs[position]);
            // A new listener is attached on every bind; it captures the final position, so a
            // recycled view always routes by its current cell.
            convertView.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View arg0)
                {
                    switch(position)
                    {
                        case 0://我的病历
                            startActivity(new Intent(ActMycenter.this, ActMyMedical.class));
                            break;
                        case 1://我的学术
                            show();
                            break;
                        case 2://任务看板
                            // Roles 0, 1 and 5 get show(); any other role opens the detail screen
                            // with the user id. For example, ROLE 3 starts ActExpertJifenDetail
                            // with RlationId set to F.USERID and task_jump set to "1".
                            if (F.ROLE == 0 || F.ROLE == 1 || F.ROLE == 5) {
                                show();
                                break;
                            } else {
                                Intent intent=new Intent();
                                intent.setClass(ActMycenter.this, ActExpertJifenDetail.class);
                                intent.putExtra("RlationId", F.USERID);
                                intent.putExtra("task_jump", "1");
                                startActivity(intent);
                            }
                            break;
                        case 3://医学联络中心
                            // Role 5 opens the management screen, role 0 the application screen,
                            // and every other value, including roles not listed, ActMslManager2.
                            if(F.ROLE == 5){//经理角色
                                startActivity(new Intent(ActMycenter.this,ActMslManage.class));
                            }else if(F.ROLE == 0) { //普通用户
                                Intent applyForMslIntent = new Intent(ActMycenter.this,ActApplyForMsl.class);
                                startActivity(applyForMslIntent);
                            }else {//专家角色
                                startActivity(new Intent(ActMycenter.this,ActMslManager2.class));
                            }
                            break;
                        case 4://积分中心
                            startActivity(new Intent(ActMycenter.this,ActPointCenter.class));
                            break;
                    }
                }
            });

            return convertView;
        }

        class viewHolder
        {
            ImageView ico;
            TextView tv_text;
        }
    }
}
