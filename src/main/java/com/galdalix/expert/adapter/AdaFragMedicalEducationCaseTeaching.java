/*
 * Fills list rows with material entries for the medical education screen and routes taps by
 * purchase state. Each row view is inflated once, its text views are cached in a ViewHolder kept
 * in the view's tag, and later binds reuse that holder. A tap on a purchased entry starts
 * ActWebInfo with a material URL built from the item id. On an unpurchased entry it opens a buy
 * confirmation whose buy button hands the item's cost and credit to
 * ActDoctorMedicalEducation.pointCompute. Each tap also logs the purchase flag.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActDoctorMedicalEducation;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.json.MaterialListJson.Catagory;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaFragMedicalEducationCaseTeaching extends MAdapter<Catagory> {
    private Context context;
    private List<Catagory> personsItems;
    private LayoutInflater mLayoutInflater;
    private View view;

    public AdaFragMedicalEducationCaseTeaching(Context context, List<Catagory> personsItems, View view) {
        super(context, personsItems);
        this.context = context;
        this.personsItems = personsItems;
        mLayoutInflater = LayoutInflater.from(context);
        this.view = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row pays for inflation and view lookups; a recycled one returns its holder
        // from the tag set below.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_experts_shouye, null);
            viewHolder = new ViewHolder();

            viewHolder.item_shouye_name = (TextView) convertView.findViewById(R.id.item_shouye_name);
            viewHolder.item_shouye_content = (TextView) convertView.findViewById(R.id.item_shouye_content);
            viewHolder.item_shouye_comment = (TextView) convertView.findViewById(R.id.item_shouye_comment);
            viewHolder.item_shouye_date = (TextView) convertView.findViewById(R.id.item_shouye_date);
            viewHolder.item_shouye_comment_show = (TextView) convertView.findViewById(R.id.item_shouye_comment_show);
            viewHolder.item_shouye_jifen = (TextView) convertView.findViewById(R.id.item_shouye_jifen);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The item is final so the listener created further down can read it after getView
        // returns.
        final Catagory catagory = getItem(position);
        // A null title or info is shown as "null" because of the string concatenation.
        viewHolder.item_shouye_name.setText("" + catagory.title);
        viewHolder.item_shouye_content.setText("" + catagory.info);
        viewHolder.item_shouye_comment.setText("获得:" + catagory.credit + "学分");
        viewHolder.item_shouye_jifen.setText("需要：" + catagory.point + "积分");
        viewHolder.item_shouye_comment_show.setText("评论：" + catagory.discussCnt);
        // getDate never returns null, so the empty-string prefix does not change the label.
        viewHolder.item_shouye_date.setText("" + getDate(catagory.createTimeStr));

        // Setting a new listener on every bind keeps the tap tied to the current position rather
        // than the item a recycled view held earlier.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A purchased item has isPurchased equal to "1"; anything else, such as "0" or "",
                // counts as not bought, and a null value would throw here.
                if (catagory.isPurchased.equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(context, ActWebInfo.class);
                    intent.putExtra("title", context.getResources().getString(R.string.act_index_expert_shouye));
                    // The material id from the item goes at the end of the page query; "from" gets
                    // the same fixed category value as the URL.
                    intent.putExtra("url", "wap.material.do?catagoryId=050001&materialId=" + catagory.id);
                    intent.putExtra("from", "050001");
                    intent.putExtra("isNeedBackBtn", true);
                    context.startActivity(intent);
                } else {
                    // The dialog text asks the user to confirm spending points on this material.
                    XMessage.confirm(context,
                            "确认要花积分购买此篇资料吗？",
                            "取消", new XCallbackListener() {

                                // The cancel button has no effect beyond the dialog's own
                                // behaviour.
                                @Override
                                protected void callback(Object... obj) {

                                }
                            }, "购买", new XCallbackListener() {

                                // The cast requires this adapter to be created with an
                                // ActDoctorMedicalEducation as its context; with any other
                                // context, pressing buy throws ClassCastException.
                                @Override
                                protected void callback(Object... obj) {
                                    ((ActDoctorMedicalEducation) context).pointCompute(0, catagory.id, catagory.point, catagory.credit, catagory.createAccount);
                                }

                            });
                }
                // Logs the raw flag under the tag "purchased" on every tap, whichever branch ran.
                Log.d("purchased", "" + catagory.isPurchased);
            }
        });
        return convertView;
    }


    class ViewHolder {
        private TextView item_shouye_name;
        private TextView item_shouye_content;
        private TextView item_shouye_comment;
        private TextView item_shouye_date;
        private TextView item_shouye_jifen;
        private TextView item_shouye_comment_show;

    }

    /**
     * Keeps the second and third dash-separated parts of the time, for example "a-b-c" becomes
     * "b-c". Fewer than three parts or a null input throw inside the try, so the label is then
     * empty.
     */
    private String getDate(String time) {
        String date = "";
        try {
            String[] array = time.split("-");
            date = array[1] + "-" + array[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
