/*
 * Shows an edit form for one of the user's articles: its department, article type, open state and
 * whether it is free or costs points to read. Every setting lives in shared preferences under
 * "mjc…" and "mjScore" keys. onResume paints the form from those keys, and the click handlers
 * write changes back to them. Before opening the department or type chooser, the typed points
 * value is saved so that the next onResume can refill it. Save checks the points value, and
 * dataLoad sends a "processMyArticle" request. disposeMessage then shows the result and closes the
 * screen.
 */
package com.galdalix.expert.activity.medicinesuccinct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.activity.medicalcenter.ActDepartmentList;
import com.galdalix.expert.activity.personalcenter.ActChoseArticleType;
import com.galdalix.expert.json.HospitalJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

/**
 * 编辑资料
 */
public class ActMyEditSuccinc extends BaseAvtivity implements View.OnClickListener {
    /**
     * Points value read from "mjScore" in onResume. The points-reading click copies it into the
     * input field.
     */
    private String mjScore;
    private String mjcOpenState;
    /**
     * Article id read in onResume and sent as "articleId" when saving.
     */
    private String mjcArticleId;
    @ViewInject(R.id.act_doctor_auth_item_head)
    private XItemHeadLayout act_doctor_auth_item_head;

    @ViewInject(R.id.rl_article_type)
    private RelativeLayout rl_article_type;
    @ViewInject(R.id.tv_article_type)
    private TextView tv_article_type;

    @ViewInject(R.id.rl_department)
    private RelativeLayout rl_department;
    @ViewInject(R.id.tv_department)
    private TextView tv_department;

    @ViewInject(R.id.tv_save)
    private TextView tv_save;

    @ViewInject(R.id.iv_charge_read)
    private ImageView iv_charge_read;
    @ViewInject(R.id.iv_free_read)
    private ImageView iv_free_read;
    @ViewInject(R.id.iv_oppen)
    private ImageView iv_oppen;
    @ViewInject(R.id.ll_read_integral)
    private LinearLayout ll_read_integral;
    @ViewInject(R.id.et_read_integral)
    private EditText et_read_integral;
    @ViewInject(R.id.et_title)
    private EditText et_title;
    

    /**
     * Last "processMyArticle" response, read for its code and message.
     */
    private HospitalJson data;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_editsuccinc);
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        act_doctor_auth_item_head
                .setBackClick(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        act_doctor_auth_item_head.setTitle("编辑资料");
        rl_article_type.setOnClickListener(this);
        rl_department.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        iv_charge_read.setOnClickListener(this);
        iv_free_read.setOnClickListener(this);
        iv_oppen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 学科
            case R.id.rl_department:
                // Persists the current points value before leaving: "0" in free mode, otherwise
                // the field text, or "0" when the field is blank. The chooser then returns here,
                // and onResume refills the field from "mjScore".
                if (GlobalUtil.sharedPreferencesRead(this, "mjcXz").equals("0")) {
                    GlobalUtil.sharedPreferencesSaveOrUpdate(this, "mjScore", "0");
                } else {
                    GlobalUtil.sharedPreferencesSaveOrUpdate(this, "mjScore", StringUtil.isEmpty(et_read_integral.getText().toString()) ? "0" : et_read_integral.getText().toString());
                }
                Intent intens = new Intent(ActMyEditSuccinc.this, ActDepartmentList.class);
                intens.putExtra("isActMyEditSuccinc", true);
                ActMyEditSuccinc.this.startActivity(intens);
                break;
            // 类型
            case R.id.rl_article_type:
                // Same points persistence as the department branch, so the value survives the trip
                // to the type chooser.
                if (GlobalUtil.sharedPreferencesRead(this, "mjcXz").equals("0")) {
                    GlobalUtil.sharedPreferencesSaveOrUpdate(this, "mjScore", "0");
                } else {
                    GlobalUtil.sharedPreferencesSaveOrUpdate(this, "mjScore", StringUtil.isEmpty(et_read_integral.getText().toString()) ? "0" : et_read_integral.getText().toString());
                }
                startActivity(new Intent(ActMyEditSuccinc.this, ActChoseArticleType.class));
                break;
            case R.id.iv_oppen:
                // The toggle goes by the stored state, not the icon. "0" becomes "1", any other
                // value becomes "0", and the icon is set to match.
                mjcOpenState = GlobalUtil.sharedPreferencesRead(this, "mjcOpenState");
                if (mjcOpenState.equals("0")) {
                    iv_oppen.setImageResource(R.drawable.kai);
                    GlobalUtil.sharedPreferencesSaveOrUpdate(this, "mjcOpenState", "1");
                } else {
                    iv_oppen.setImageResource(R.drawable.guan);
                    GlobalUtil.sharedPreferencesSaveOrUpdate(this, "mjcOpenState", "0");
                }
                break;
            // 积分阅读
            case R.id.iv_charge_read:
                // Switches to points mode. The field shows the value read at the last onResume,
                // with the cursor placed at its end.
                ll_read_integral.setVisibility(View.VISIBLE);
                iv_free_read.setImageResource(R.drawable.tick);
                iv_charge_read.setImageResource(R.drawable.tick2);
                et_read_integral.setText(mjScore);
                // mjScore must be non-null here, because its length is taken.
                et_read_integral.setSelection(mjScore.length());
                GlobalUtil.sharedPreferencesSaveOrUpdate(this, "mjcXz", "1");
                break;
            // 免费阅读
            case R.id.iv_free_read:
                // Free mode only hides the field and leaves its text. dataLoad sends "0" whenever
                // "mjcXz" is "0".
                ll_read_integral.setVisibility(View.GONE);
                iv_free_read.setImageResource(R.drawable.tick2);
                iv_charge_read.setImageResource(R.drawable.tick);
                GlobalUtil.sharedPreferencesSaveOrUpdate(this, "mjcXz", "0");
                break;
            // 保存
            case R.id.tv_save:
                // In points mode the field must parse as a positive int. "5" goes on to dataLoad.
                // "0" and "-3" fail the check, and "" or "abc" throw NumberFormatException. Each
                // failure only shows the toast.
                if (GlobalUtil.sharedPreferencesRead(this, "mjcXz").equals("1")) {
                    try {
                        int i = Integer.parseInt(et_read_integral.getText().toString());
                        if (i <= 0)
                            ToastShow.Toast(this, "积分必须是要大于0的整数");
                        else
                            dataLoad();
                    } catch (Exception e) {
                        ToastShow.Toast(this, "积分必须是要大于0的整数");
                    }

                } else {
                    dataLoad();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalUtil.sharedPreferencesRead(this, "mjcTitle");
        String mjcDepartment = GlobalUtil.sharedPreferencesRead(this, "mjcDepartment");
        // Refreshed on every resume, including the return from a chooser, which is when it carries
        // the value saved before leaving.
        mjScore = GlobalUtil.sharedPreferencesRead(this, "mjScore");
        mjcOpenState = GlobalUtil.sharedPreferencesRead(this, "mjcOpenState");
        String mjcType = GlobalUtil.sharedPreferencesRead(this, "mjcType");
        final String mjcXz = GlobalUtil.sharedPreferencesRead(this, "mjcXz");
        mjcArticleId = GlobalUtil.sharedPreferencesRead(this, "mjcArticleId");
        // 开状态 0关 1开
        if (mjcOpenState.equals("0")) {
            iv_oppen.setImageResource(R.drawable.guan);
        } else {
            iv_oppen.setImageResource(R.drawable.kai);
        }
        // The type and department labels show the names a chooser stored. The request sends
        // "mjcTypeId" for the type instead.
        tv_article_type.setText(StringUtil.isNull(mjcType) ? "" : mjcType);
        tv_department.setText(StringUtil.isNull(mjcDepartment) ? "" : mjcDepartment);
        // When "mjcXz" is empty, neither tick image is changed and the field keeps its layout
        // state.
        if (!StringUtil.isEmpty(mjcXz)) {
            // (0 免费 1 积分)
            if (mjcXz.equals("0")) {
                ll_read_integral.setVisibility(View.GONE);
                iv_free_read.setImageResource(R.drawable.tick2);
                iv_charge_read.setImageResource(R.drawable.tick);
            } else {
                ll_read_integral.setVisibility(View.VISIBLE);
                iv_free_read.setImageResource(R.drawable.tick);
                iv_charge_read.setImageResource(R.drawable.tick2);
                et_read_integral.setText(mjScore);
                et_read_integral.setSelection(mjScore.length());
            }
        }

    }

    @Override
    public void dataLoad() {
        try {
            // Score sent: "0" in free mode, otherwise the raw field text, already checked by the
            // save branch.
            String mjScr = GlobalUtil.sharedPreferencesRead(this, "mjcXz").equals("0") ? "0" : et_read_integral.getText().toString();
            // Everything except the score and the article id is re-read from shared preferences at
            // send time, so it reflects the latest chooser or toggle writes.
            loadData(new Updateone[]{
                    new Updateone2json(
                            "processMyArticle",

                            new String[][]{{"articleId", mjcArticleId},
                                    {"department", GlobalUtil.sharedPreferencesRead(this, "mjcDepartment")},
                                    {"type", GlobalUtil.sharedPreferencesRead(this, "mjcTypeId")},
                                    {"score", mjScr},
                                    {"openState", GlobalUtil.sharedPreferencesRead(this, "mjcOpenState")}})

            });
        } catch (Exception e) {
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        // A response with no build is ignored, and the screen stays open.
        if (son.build != null) {
            if (son.mgetmethod.equals("processMyArticle")) {
                data = (HospitalJson) son.build;
                // Code "200" shows a success toast, and any other code shows the server message.
                // Both paths close the screen.
                if (data.code.equals("200")) {
                    ToastShow.Toast(this, "提交成功");
                    finish();
                } else {
                    ToastShow.Toast(this, data.message);
                    finish();
                }
            } else {
                ToastShow.Toast(this, data.message);
            }
        }
    }

}
