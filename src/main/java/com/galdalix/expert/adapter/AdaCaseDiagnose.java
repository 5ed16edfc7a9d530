/*
 * Binds chat records of type LMedicalCaseTalkJson.TalkList to one of two row layouts:
 * item_talk_right when a record's userId equals F.USERID, and item_talk_left otherwise.
 * getItemViewType and the side choice inside getView use the same comparison. Because of that, the
 * list only hands back recycled rows built from the matching layout, and the cast of the view tag
 * to a left or right holder holds. Each row then shows either text with an avatar, or a picture
 * that opens ActLargeImageView when tapped. Any exception raised while building a row is printed,
 * and the row view as it stands is returned.
 */
package com.galdalix.expert.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.ActLargeImageView;
import com.galdalix.expert.json.LMedicalCaseTalkJson;
import com.galdalix.expert.widget.RoundImageView;
import com.mdx.mobile.adapter.MAdapter;
import com.mdx.mobile.widget.UILImageView;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/**
 * Items reach the MAdapter superclass through its constructor, which gets the same context and
 * list that this adapter also keeps for itself.
 */
public class AdaCaseDiagnose extends MAdapter<LMedicalCaseTalkJson.TalkList> {

    /**
     * Kept alongside the superclass copy because getView and getItemViewType read userId from it
     * directly by position.
     */
    private List<LMedicalCaseTalkJson.TalkList> list;
    private Context context;
    private LayoutInflater mLayoutInflater;

    public AdaCaseDiagnose(Context context, List<LMedicalCaseTalkJson.TalkList> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, matching the values 0 (left) and 1 (right) that getItemViewType returns;
        // any other type value would fall outside this count.
        return 2;
    }

    // Messages from the current user are shown on the right, all others on the left
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder for the chosen side is filled in; the other one stays null and is not
        // touched during this bind.
        ViewHolderRight viewHolderRight = null;
        ViewHolderLeft viewHolderLeft = null;
        try {
            final LMedicalCaseTalkJson.TalkList caseDiagnose = getItem(position);


            // Side selector: 1 for right and 0 for left, found by comparing F.USERID with the
            // row's userId. For example, with F.USERID "u1", a record with userId "u1" gets 1 and
            // one with "u2" gets 0.
            int i = 0;
            if (F.USERID.equals(list.get(position).userId)) {
                i = 1;
            } else {
                i = 0;
            }

            // A fresh row inflates the layout for its side and looks up its views once. It stores
            // the holder as the view tag, so later reuse skips the lookups.
            if (convertView == null) {
                switch (i) {
                    case 0:
                        viewHolderLeft = new ViewHolderLeft();
                        convertView = mLayoutInflater.inflate(R.layout.item_talk_left, null);
                        viewHolderLeft.talk_left_img2 = ((RoundImageView) convertView.findViewById(R.id.talk_left_img2));
                        viewHolderLeft.talk_left_title = ((TextView) convertView.findViewById(R.id.talk_left_title));
                        viewHolderLeft.talk_left_time = ((TextView) convertView.findViewById(R.id.talk_left_time));
                        viewHolderLeft.talk_left_content = ((TextView) convertView.findViewById(R.id.talk_left_content));
                        viewHolderLeft.talk_left_name = ((TextView) convertView.findViewById(R.id.talk_left_name));
                        viewHolderLeft.talk_left_img = ((UILImageView) convertView.findViewById(R.id.talk_left_img));
                        viewHolderLeft.fl_left_show = ((FrameLayout) convertView.findViewById(R.id.fl_show));
                        convertView.setTag(viewHolderLeft);
                        break;
                    case 1:
                        viewHolderRight = new ViewHolderRight();
                        convertView = mLayoutInflater.inflate(R.layout.item_talk_right, null);
                        viewHolderRight.talk_right_img2 = ((RoundImageView) convertView.findViewById(R.id.talk_right_img2));
                        viewHolderRight.talk_right_time = ((TextView) convertView.findViewById(R.id.talk_right_time));
                        viewHolderRight.talk_right_content = ((TextView) convertView.findViewById(R.id.talk_right_content));
                        viewHolderRight.talk_right_img = ((UILImageView) convertView.findViewById(R.id.talk_right_img));
                        viewHolderRight.fl_right_show = ((FrameLayout) convertView.findViewById(R.id.fl_right_show));
                        convertView.setTag(viewHolderRight);
                        break;
                }
            } else {
                // A recycled view comes from the same view type, so its tag is already a holder
                // for the side chosen above.
                switch (i) {
                    case 0:
                        viewHolderLeft = (ViewHolderLeft) convertView.getTag();
                        break;
                    case 1:
                        viewHolderRight = (ViewHolderRight) convertView.getTag();
                        break;
                }
            }
            switch (i) {
                case 0:
                    // Background, time and visibility are set again on every bind because a
                    // recycled row may still show the previous record's state.
                    viewHolderLeft.fl_left_show.setBackgroundResource(R.drawable.talk_w);
                    viewHolderLeft.talk_left_time.setText(caseDiagnose.talkTime);
                    // isImg 0 marks a text message. isImg 1 marks a picture message, whose image
                    // name is taken from headImg.
                    if (caseDiagnose.isImg == 0) {
                        viewHolderLeft.talk_left_img.setVisibility(View.GONE);
                        viewHolderLeft.talk_left_content.setVisibility(View.VISIBLE);
                        viewHolderLeft.talk_left_content.setText(caseDiagnose.talkContent);
                        // The avatar address is a fixed download base followed by headImg.
                        viewHolderLeft.talk_left_img2.setUrlObj("http://10.0.22.62:8080/download/"+caseDiagnose.headImg);
                    } else if (caseDiagnose.isImg == 1) {
                        viewHolderLeft.talk_left_img.setVisibility(View.VISIBLE);
                        viewHolderLeft.talk_left_content.setVisibility(View.GONE);
                        // With an empty headImg, nothing is loaded, the image view is hidden and
                        // its click listener is cleared.
                        if (TextUtils.isEmpty(caseDiagnose.headImg)) {
                            viewHolderLeft.talk_left_img.setVisibility(View.GONE);
                            viewHolderLeft.talk_left_img.setOnClickListener(null);
                        } else {
                            // The picture is requested at 80 by 100 pixels. Tapping it passes the
                            // headImg name to ActLargeImageView under the "img" extra.
                            viewHolderLeft.talk_left_img.setUrlObj("http://10.0.22.62:8080/download/"+ caseDiagnose.headImg, new ImageSize(80, 100));
                            viewHolderLeft.talk_left_img.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // The listener captures the final record, so a tap uses the
                                    // headImg bound at this time even after the row is rebound
                                    // later.
                                    Intent intent = new Intent(AdaCaseDiagnose.this.context, ActLargeImageView.class);
                                    intent.putExtra("img", caseDiagnose.headImg);
                                    AdaCaseDiagnose.this.context.startActivity(intent);
                                }
                            });
                        }
                    }
                    break;
                case 1:
                    // The right side mirrors the left, using the talk_b background and having no
                    // name or title views.
                    viewHolderRight.fl_right_show.setBackgroundResource(R.drawable.talk_b);
                    viewHolderRight.talk_right_time.setText(caseDiagnose.talkTime);

                    if (caseDiagnose.isImg == 0) {
                        viewHolderRight.talk_right_img.setVisibility(View.GONE);
                        viewHolderRight.talk_right_content.setVisibility(View.VISIBLE);
                        viewHolderRight.talk_right_content.setText(caseDiagnose.talkContent);
                        viewHolderRight.talk_right_img2.setUrlObj("http://10.0.22.62:8080/download/"+caseDiagnose.headImg);
                    } else if (caseDiagnose.isImg == 1) {
                        viewHolderRight.talk_right_img.setVisibility(View.VISIBLE);
                        viewHolderRight.talk_right_content.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(caseDiagnose.headImg)) {
                            viewHolderRight.talk_right_img.setVisibility(View.GONE);
                            viewHolderRight.talk_right_img.setOnClickListener(null);
                        } else {
                            viewHolderRight.talk_right_img.setUrlObj("http://10.0.22.62:8080/download/"+ caseDiagnose.headImg, new ImageSize(80, 100));
                            viewHolderRight.talk_right_img.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AdaCaseDiagnose.this.context, ActLargeImageView.class);
                                    intent.putExtra("img", caseDiagnose.headImg);
                                    AdaCaseDiagnose.this.context.startActivity(intent);
                                }
                            });
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }


    /**
     * Views of the left-side layout, cached in the row's tag.
     */
    class ViewHolderLeft {
        private TextView talk_left_time, talk_left_content, talk_left_name, talk_left_title;
        private UILImageView talk_left_img;
        private RoundImageView talk_left_img2;
        private FrameLayout fl_left_show;
    }

    /**
     * Views of the right-side layout, which has no name or title fields.
     */
    class ViewHolderRight {
        private TextView talk_right_time, talk_right_content;
        private UILImageView talk_right_img;
        private RoundImageView talk_right_img2;
        private FrameLayout fl_right_show;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay in step with the side selector in getView, so that type 1 rows reuse only
        // right layouts and type 0 rows only left ones.
        return F.USERID.equals(list.get(position).userId) ? 1 : 0;
    }

}
