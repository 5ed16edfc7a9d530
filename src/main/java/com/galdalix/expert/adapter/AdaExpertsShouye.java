/*
 * Binds each material entry to a list row and decides what a tap on it does. getView inflates the
 * row layout only when no recycled view is offered, caches the six text views in a ViewHolder
 * stored as the view's tag, fills them from the item, then attaches a fresh click listener. A
 * purchased entry opens ActWebInfo on a material page keyed by the item id. An unpurchased one
 * shows a confirm dialog whose buy button calls pointCompute on the hosting activity. getDate
 * shortens the creation time for the date label.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActFamousDoctorDetailInfo;
import com.galdalix.expert.activity.ActWebInfo;
import com.galdalix.expert.json.MaterialListJson.Catagory;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

public class AdaExpertsShouye extends MAdapter<Catagory> {
    private Context context;
    private List<Catagory> personsItems;
    private LayoutInflater mLayoutInflater;
    private View view;

    public AdaExpertsShouye(Context context, List<Catagory> personsItems, View view) {
        super(context, personsItems);
        this.context = context;
        this.personsItems = personsItems;
        mLayoutInflater = LayoutInflater.from(context);
        this.view = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflation and the findViewById lookups run only for a new row; a recycled row skips
            // them and reads the cached holder from its tag.
            convertView = mLayoutInflater.inflate(R.layout.item_experts_shouye, null);
            viewHolder = new ViewHolder();
            viewHolder.item_shouye_name = (TextView) convertView.findViewById(R.id.item_shouye_name);
            viewHolder.item_shouye_content = (TextView) convertView.findViewById(R.id.item_shouye_content);
            viewHolder.item_shouye_comment = (TextView) convertView.findViewById(R.id.item_shouye_comment);
            viewHolder.item_shouye_date = (TextView) convertView.findViewById(R.id.item_shouye_date);
            viewHolder.item_shouye_jifen = (TextView) convertView.findViewById(R.id.item_shouye_jifen);
            viewHolder.item_shouye_comment_show = (TextView) convertView.findViewById(R.id.item_shouye_comment_show);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every bind so that it captures this position's item;
        // otherwise a recycled row would act on the entry it showed before.
        final Catagory catagory = getItem(position);
        // Concatenating with "" turns a null title or info into the text "null" instead of
        // throwing.
        viewHolder.item_shouye_name.setText("" + catagory.title);
        viewHolder.item_shouye_content.setText("" + catagory.info);
        // Labels read as credits earned, points required and comment count, each built around the
        // item's raw value.
        viewHolder.item_shouye_comment.setText("获得：" + catagory.credit + "学分");
        viewHolder.item_shouye_jifen.setText("需要：" + catagory.point + "积分");
        viewHolder.item_shouye_comment_show.setText("评论：" + catagory.discussCnt);
        viewHolder.item_shouye_date.setText(getDate(catagory.createTimeStr));

        convertView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the exact string "1" counts as purchased; any other value takes the buy
                // path, and isPurchased must be non-null because equals is called on it.
                if (catagory.isPurchased.equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(context, ActWebInfo.class);
                    intent.putExtra("title", context.getResources().getString(R.string.act_index_expert_shouye));
                    // The item id is appended to a fixed query, while the page title comes from a
                    // string resource.
                    intent.putExtra("url", "wap.material.do?catagoryId=050001&materialId=" + catagory.id);
                    intent.putExtra("from", "050001");
                    intent.putExtra("isNeedBackBtn", true);
                    context.startActivity(intent);
                } else {
                    // The dialog asks whether to spend points on this material and offers cancel
                    // and buy buttons.
                    XMessage.confirm(context,
                            "确认要花积分购买此篇资料吗？",
                            "取消", new XCallbackListener() {

                                // Cancel does nothing further here.
                                @Override
                                protected void callback(Object... obj) {

                                }
                            }, "购买", new XCallbackListener() {

                                // Buying requires the adapter's context to be an
                                // ActFamousDoctorDetailInfo, since any other context makes this
                                // cast throw ClassCastException when the button is pressed. The
                                // item's id, point cost, credit and creator account follow a
                                // leading 0.
                                @Override
                                protected void callback(Object... obj) {
                                    ((ActFamousDoctorDetailInfo) context).pointCompute(0, catagory.id, catagory.point, catagory.credit, catagory.createAccount);
                                }
                            });
                }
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
     * Splits on "-" and joins the second and third parts, so "a-b-c" gives "b-c" and "a-b-c-d"
     * also gives "b-c". A null string, or one with fewer than two dashes, throws inside the try
     * and leaves the result "".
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
