/*
 * Shows one opinion in full from values passed as intent extras: the author image, name, doctor
 * type, time and text. Nothing is loaded from the network, and the header back button closes the
 * screen.
 */
package com.galdalix.expert.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * @Desc 观点详情
 */
public class ActArticleComment2 extends BaseAvtivity {
    @ViewInject(R.id.comment2_h)
    private XItemHeadLayout comment2_h;
    @ViewInject(R.id.iv_1)
    private RoundImageView iv_1;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_content)
    private TextView tv_content;

    /**
     * Held only while init fills the views from the extras.
     */
    String img, name, time, content;
    int type;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_article_comment2);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        comment2_h.setTitle("观点");
        comment2_h.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActArticleComment2.this.finish();
            }
        });
        img = getIntent().getStringExtra("img");
        name = getIntent().getStringExtra("name");
        // A missing type extra defaults to 2 before StringUtil.getDoctorType turns it into the
        // label shown.
        type = getIntent().getIntExtra("type", 2);
        time = getIntent().getStringExtra("time");
        content = getIntent().getStringExtra("content");
        // The image path is appended to F.imgUrl plus "download/", and the ImageSize gives the
        // loader a 34 by 34 target size for the avatar.
        iv_1.setUrlObj(F.imgUrl + "download/" + img, new ImageSize(34, 34));
        tv_name.setText(name);
        tv_type.setText(StringUtil.getDoctorType(type));
        tv_time.setText(time);
        tv_content.setText(content);
    }
}
