/*
 * Patient home activity with a banner gallery and four tappable entries that start other screens.
 * Each resume sends a focus-list request, and its reply collects image URLs and configures and
 * starts the `autoGallery`. `dataLoad` can also request the material list of a fixed category, and
 * its reply opens the first material's web page in `ActWebInfo`. Taps are routed through `onClick`
 * by view id.
 */
package com.galdalix.expert.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctor;
import com.galdalix.expert.activity.ActPatientHeadthRecordsSomebodyDetail;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.activity.medicalcenter.ActWriterCase;
import com.galdalix.expert.json.FocusListJson;
import com.galdalix.expert.json.MaterialListJson;
import com.galdalix.expert.widget.AutoGallery;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.activity.MFragmentActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;

public class FragPatientIndex extends MFragmentActivity implements
        View.OnClickListener {

    @ViewInject(R.id.patient_ask_lin)
    private LinearLayout patient_ask_lin;

    @ViewInject(R.id.patient_quick_lin)
    private LinearLayout patient_quick_lin;

    @ViewInject(R.id.hz_jkzc)
    private TextView hz_jkzc;

    @ViewInject(R.id.autoGallery)
    private AutoGallery autoGallery;

    @ViewInject(R.id.index_message)
    private ImageView index_message;

    /**
     * Paging values sent with the material-list request; nothing here changes them.
     */
    private int page = 1;
    private int pagecount = 10;
    private int totalcount = -1;


    /**
     * Image URLs appended from each successful focus-list reply.
     */
    private ArrayList<String> focusImgURLItems = new ArrayList<String>();

    /**
     * Chooses which of two web pages the `hz_jkzc` entry opens: false, its default, opens the
     * first and true opens the second.
     */
    boolean isClick;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_index_patient);
        initView();
    }

    @Override
    protected void onResume() {
        // Requests the focus list on every resume, before the superclass resume runs.
        dataLoad(new int[]{0});
        super.onResume();
    }

    private void initView() {

        hz_jkzc.setOnClickListener(this);
        patient_ask_lin.setOnClickListener(this);
        patient_quick_lin.setOnClickListener(this);
        index_message.setOnClickListener(this);
    }

    @Override
    public void dataLoad(int[] pamras) {
        // 0 requests the focus list and 1 the material list; other values send nothing. The array
        // must be non-null with at least one element.
        switch (pamras[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json("focusList", new String[][]{{"catagoryId", "100001"}})});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json("materialList", new String[][]{
                        {"catagoryId", "040001"},
                        {"page", "" + page},
                        {"pagecount", "" + pagecount},
                        {"totalcount", "" + totalcount},
                })});
                break;
        }
    }

    @Override
    public void disposeMessage(Son data) throws Exception {
        if (data.build != null) {

            if (data.mgetmethod.equals("focusList")) {
                FocusListJson mFocusListJson = (FocusListJson) data.build;
                if (mFocusListJson.code.equals("200")) {
                    try {
                        for (int i = 0; i < mFocusListJson.dataItems.size(); i++) {
                            focusImgURLItems.add(mFocusListJson.dataItems.get(i).imgUrl);
                        }
                        ArrayList<View> mArrayLists = new ArrayList<View>();
                        // The gallery is configured with a time interval, centered indicators,
                        // spacing and indicator size, then initialised with this activity and
                        // shown at index 0.
                        autoGallery.SetTimeInterval(4000);
                        autoGallery.SetRadioGravity(Gravity.CENTER);
                        autoGallery.SetGallerySpacing(15);
                        autoGallery.SetRadioGroupImageSize(AutoGallery.RADIOGROUP_IMAGE_MIDDLE);
                        autoGallery.InitView(this);
                        autoGallery.IndicateImage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (data.mgetmethod.equals("materialList")) {
                MaterialListJson json = (MaterialListJson) data.build;
                if (json.code.equals("200")) {
                    Intent i = new Intent();
                    i.setClass(this, ActWebInfo.class);
                    i.putExtra("title", getResources().getString(R.string.expert_chuandao));
                    // Opens the first material of the reply, so the reply must hold at least one
                    // item.
                    i.putExtra("url", "wap.material.do?catagoryId=040001&materialId=" + json.catagoryItems.get(0).id);
                    i.putExtra("from", "expert_chuandao");
                    i.putExtra("isNeedBackBtn", true);
                    startActivity(i);
                } else {
                    // On a non-200 code the server text is shown and no page opens.
                    ToastShow.Toast(this, json.text);
                }
            }
        }

    }

    @Override
    public void onClick(View contentView) {
        switch (contentView.getId()) {
            case R.id.patient_ask_lin:
                startActivity(new Intent(this, ActFamousDoctor.class));
                break;
            case R.id.patient_quick_lin:
                Intent note = new Intent();
                note.setClass(this, ActWriterCase.class);
                // Passes `diffType` "1" to the case-writing screen.
                note.putExtra("diffType", "1");
                startActivity(note);

                break;
            case R.id.index_message:
                startActivity(new Intent(this,ActPatientHeadthRecordsSomebodyDetail.class));
                break;
            case R.id.hz_jkzc:
                // Both branches open `ActWebInfo` with a back button; only the title and page
                // differ.
                if (!isClick) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(this, ActWebInfo.class);
                    mIntent.putExtra("title", "健康自查");
                    mIntent.putExtra("url", "http://www.expertsite-cn.example/sessions/search_interrogation");
                    mIntent.putExtra("from", "health");
                    mIntent.putExtra("isNeedBackBtn", true);
                    startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent();
                    mIntent.setClass(this, ActWebInfo.class);
                    mIntent.putExtra("title", "课题研究");
                    mIntent.putExtra("url", "http://www.expertsite-cn.example/sessions/alllist");
                    mIntent.putExtra("from", "health");
                    mIntent.putExtra("isNeedBackBtn", true);
                    startActivity(mIntent);
                }
                break;
        }
    }
}
