/*
 * Renders the timeline of a medical case's state changes, one row per CaseStateLog, showing a
 * state label, a short text, the time and up to two doctors with avatars. getView first fills
 * defaults from the state switch and the operator's avatar. Separate blocks for states 3, 2, 1 and
 * 4 then run in that order and overwrite those defaults, so their order decides what a row finally
 * shows. The last row gets an extra marker image and a gray line, unless its state is 4, whose
 * block runs later and hides both.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.LMedicalCaseInfoJson;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

public class DiseaseStateAdapter extends MAdapter<LMedicalCaseInfoJson.CaseStateLog> {
    /**
     * Same list given to the superclass; getView uses its size to recognise the last row.
     */
    private List<LMedicalCaseInfoJson.CaseStateLog> mList;
    private Context context;
    /**
     * Created from context on the first inflation and reused afterwards.
     */
    private LayoutInflater inflater;


    public DiseaseStateAdapter(Context context, List<LMedicalCaseInfoJson.CaseStateLog> list) {
        super(context, list);
        this.context = context;
        this.mList = list;
    }

    public class ViewHolder {
        public ImageView iv_item_pic_wen;
        public TextView tv_name_state;

        public TextView tv_disease_state_content;
        public RoundImageView iv_first_doctor_img;
        public TextView tv_frist_doctor_name;

        public RoundImageView iv_second_doctor_img;
        public TextView tv_second_doctor_name;
        public View view_line;
        public TextView tv_time;
        public View view_l2;

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder subViewHolder;
        if (view == null) {
            inflater = LayoutInflater.from(context);
            // Inflating with the parent and attachToRoot false keeps the row root's XML layout
            // params without adding the row to the list yet.
            view = inflater.inflate(R.layout.act_diseas_state_list_item, viewGroup, false);
            subViewHolder = new ViewHolder();
            subViewHolder.iv_first_doctor_img = (RoundImageView) view.findViewById(R.id.iv_first_doctor_img);
            subViewHolder.iv_item_pic_wen = (ImageView) view.findViewById(R.id.iv_item_pic_wen);
            subViewHolder.iv_second_doctor_img = (RoundImageView) view.findViewById(R.id.iv_second_doctor_img);

            subViewHolder.tv_name_state = (TextView) view.findViewById(R.id.tv_name_state);
            subViewHolder.tv_frist_doctor_name = (TextView) view.findViewById(R.id.tv_frist_doctor_name);
            subViewHolder.tv_disease_state_content = (TextView) view.findViewById(R.id.tv_disease_state_content);
            subViewHolder.tv_second_doctor_name = (TextView) view.findViewById(R.id.tv_second_doctor_name);
            subViewHolder.view_line = view.findViewById(R.id.view_line);
            subViewHolder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            subViewHolder.view_l2 = view.findViewById(R.id.view_l2);

            view.setTag(subViewHolder);

        } else {
            subViewHolder = (ViewHolder) view.getTag();
        }
        LMedicalCaseInfoJson.CaseStateLog item = getItem(i);
        String name = "";
        String state_content = "";
        // States outside 1 to 4 leave both the label and the content text empty.
        switch (item.state) {
            case 1:
                name = "已提交";
                state_content = "您的病历已提交";
                break;
            case 2:
                name = "已转诊";
                // This text is followed by the receiving doctor, who is shown in the second slot
                // by the state 2 block below.
                state_content = "转诊至";
                break;
            case 3:
                name = "交流中";
                state_content = "交流中";
                break;
            case 4:
                name = "已完结";
                state_content = "";
                break;

        }
        subViewHolder.tv_name_state.setText(name);
        subViewHolder.tv_disease_state_content.setText(state_content);
        subViewHolder.tv_time.setText(item.operateTime);

        // Every avatar in a row is requested at 30 by 30.
        ImageSize imageSize = new ImageSize(30, 30);
        // By default the first slot shows the operator; states 3 and 4 replace it with the
        // receiver and state 1 hides it.
        subViewHolder.iv_first_doctor_img.setUrlObj(F.imgUrl + "download/" + item.operatorHeadImg, imageSize);
        subViewHolder.iv_first_doctor_img.setVisibility(View.VISIBLE);
        subViewHolder.tv_frist_doctor_name.setVisibility(View.VISIBLE);

        // In conversation the first slot shows the receiving doctor's avatar and name, and the
        // second slot is hidden.
        if (item.state == 3) {
            subViewHolder.iv_first_doctor_img.setUrlObj(F.imgUrl + "download/" + item.recieveHeadImg, imageSize);
            subViewHolder.tv_second_doctor_name.setVisibility(View.GONE);
            subViewHolder.iv_second_doctor_img.setVisibility(View.GONE);
            subViewHolder.tv_disease_state_content.setText(state_content);
            subViewHolder.tv_frist_doctor_name.setText(StringUtil.getText(item.recieveName) + "医生");
        }
        if (item.state == 2) {
            subViewHolder.iv_second_doctor_img.setVisibility(View.VISIBLE);
            subViewHolder.tv_second_doctor_name.setVisibility(View.VISIBLE);
            // An empty receiver name means the case went to the case center, so that label is
            // shown without an avatar.
            if (StringUtil.isEmpty(item.recieveName)) {
                subViewHolder.iv_second_doctor_img.setVisibility(View.GONE);
                subViewHolder.tv_second_doctor_name.setText("病历中心");
            } else {
                subViewHolder.iv_second_doctor_img.setUrlObj(F.imgUrl + "download/" + item.recieveHeadImg, imageSize);
                subViewHolder.tv_second_doctor_name.setText(StringUtil.getText(item.recieveName) + "医生");
            }
            // The operator is set again here, so a state 2 row shows the operator first and the
            // receiver second.
            subViewHolder.iv_first_doctor_img.setUrlObj(F.imgUrl + "download/" + item.operatorHeadImg, imageSize);
            subViewHolder.tv_frist_doctor_name.setText(StringUtil.getText(item.operatorName) + "医生");
        }
        // Reset on every bind because a recycled row may still have these lines hidden by an
        // earlier state 4 row.
        subViewHolder.view_l2.setVisibility(View.VISIBLE);
        subViewHolder.view_line.setVisibility(View.VISIBLE);
        // Compares against mList's size, e.g. with 5 logs only index 4 shows the marker image and
        // the gray line.
        if (i == mList.size() - 1) {
            subViewHolder.iv_item_pic_wen.setVisibility(View.VISIBLE);
            subViewHolder.view_line.setBackgroundResource(R.color.gray_cc);
        } else {
            subViewHolder.iv_item_pic_wen.setVisibility(View.GONE);
        }
        // Submitted rows never show the first slot. The content reads as submitted to the second
        // slot, which shows the receiving doctor or, with no receiver name, the case center label.
        if (item.state == 1) {
            subViewHolder.tv_second_doctor_name.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(item.recieveName)) {
                subViewHolder.tv_frist_doctor_name.setVisibility(View.GONE);
                subViewHolder.iv_first_doctor_img.setVisibility(View.GONE);
                subViewHolder.tv_disease_state_content.setText("病历提交至");
                subViewHolder.iv_second_doctor_img.setVisibility(View.GONE);
                subViewHolder.tv_second_doctor_name.setText("病历中心");
            } else {
                subViewHolder.tv_frist_doctor_name.setVisibility(View.GONE);
                subViewHolder.iv_first_doctor_img.setVisibility(View.GONE);
                subViewHolder.tv_disease_state_content.setText("病历提交至");
                subViewHolder.iv_second_doctor_img.setVisibility(View.VISIBLE);
                subViewHolder.iv_second_doctor_img.setUrlObj(F.imgUrl + "download/" + item.recieveHeadImg, imageSize);
                subViewHolder.tv_second_doctor_name.setText(StringUtil.getText(item.recieveName) + "医生");
            }
        }
        // A finished row shows the receiver as the doctor who answered. It hides both lines and
        // the marker even on the last row, overriding the last-row check above because this block
        // runs later.
        if (item.state == 4) {
            subViewHolder.tv_second_doctor_name.setVisibility(View.GONE);
            subViewHolder.iv_second_doctor_img.setVisibility(View.GONE);
            subViewHolder.tv_disease_state_content.setText(state_content);
            subViewHolder.tv_frist_doctor_name.setText(StringUtil.getText(item.recieveName) + "医生已解答");
            subViewHolder.iv_first_doctor_img.setUrlObj(F.imgUrl + "download/" + item.recieveHeadImg, imageSize);
            subViewHolder.view_l2.setVisibility(View.GONE);
            subViewHolder.view_line.setVisibility(View.GONE);
            subViewHolder.iv_item_pic_wen.setVisibility(View.GONE);
        }
        return view;
    }

}
