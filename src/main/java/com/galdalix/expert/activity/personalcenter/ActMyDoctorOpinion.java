/*
 * Shows the signed-in user's own opinions as a paged pull-to-refresh list, fetched with the
 * "selectMyOpinionInfo" request and drawn by AdaMyDoctorOpinion from the growing mList. Pull-down
 * resets to page 1 and replaces the list. Pull-up asks for the next page only while the last
 * response reported one, and appends it. Tapping a row opens an animated popup whose two actions
 * either open the article comments for that row's topic or send "processTopicInfo" to delete the
 * opinion. Every response arrives in disposeMessage, which updates this state, rebuilds the
 * adapter and closes both refresh indicators; a successful delete reloads page 1 from scratch.
 */
package com.galdalix.expert.activity.personalcenter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaMyDoctorOpinion;
import com.galdalix.expert.json.DepatermentJson;
import com.galdalix.expert.json.MyDoctorOpinionJson;
import com.galdalix.expert.widget.PullToRefreshBase;
import com.galdalix.expert.widget.PullToRefreshListView;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActMyDoctorOpinion extends BaseAvtivity {

    @ViewInject(R.id.doctor_opinion)
    private XItemHeadLayout doctor_opinion;

    @ViewInject(R.id.doctor_opinion_item_list)
    private PullToRefreshListView doctor_opinion_item_list;


    @ViewInject(R.id.empty)
    private LinearLayout empty;
    private PopupWindow pw;
    @ViewInject(R.id.rl_all)
    private RelativeLayout rl_all;
    /**
     * Holds only the rows from the most recent successful page; mList holds everything shown.
     */
    private List<MyDoctorOpinionJson.Opinion> data;
    /**
     * 页数
     */
    private int page = 1;
    /**
     * page是否有下一页[0没有 1有]
     */
    private int pageFlag = 0;
    /**
     * True when the next response should replace mList (first load, pull-down, reload after a
     * delete), false when it should be appended after a pull-up.
     */
    private boolean isPullDown = true;
    int w;
    int l;
    int x;
    /**
     * Backing list for the adapter and the list that the popup actions index into by row position;
     * it is cleared only when a response arrives with isPullDown set.
     */
    private List<MyDoctorOpinionJson.Opinion> mList = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_doctor_opinion);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        doctor_opinion.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doctor_opinion.setTitle("我的评论");
        // The first page is requested before the refresh listener is attached; its response still
        // goes through disposeMessage with isPullDown already true, so it replaces the list.
        dataLoad();

        doctor_opinion_item_list.setPullLoadEnabled(true);
        doctor_opinion_item_list.setScrollLoadEnabled(false);
        doctor_opinion_item_list.setPullRefreshEnabled(true);
        doctor_opinion_item_list.setLastUpdatedLabel(new Date()
                .toLocaleString());
        doctor_opinion_item_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                isPullDown = true;
                // Resetting page before dataLoad makes the request ask for page 1, and re-enabling
                // pull-load undoes any earlier no-more-data state set by a pull-up.
                page = 1;
                doctor_opinion_item_list.setPullLoadEnabled(true);
                doctor_opinion_item_list.setHasMoreData(true);
                dataLoad();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // pageFlag comes from the last response's hasNextPage; when it is not 1, no
                // request is sent and the footer switches to its no-more-data state instead.
                if (pageFlag == 1) {
                    isPullDown = false;
                    // Incremented before the request; if the server answers with a non-200 code,
                    // disposeMessage steps it back so the same page is asked for next time.
                    page++;
                    dataLoad();
                } else {
                    doctor_opinion_item_list.setPullLoadEnabled(false);
                    doctor_opinion_item_list.setHasMoreData(false);
                    doctor_opinion_item_list.onPullUpRefreshComplete();
                    doctor_opinion_item_list.setLastUpdatedLabel(new Date()
                            .toLocaleString());
                }

            }
        });
    }

    @Override
    public void dataLoad() {
        // Sends the current page number as a string, e.g. page 3 gives {"page", "3"}; the reply
        // comes back to disposeMessage under the method name "selectMyOpinionInfo".
        loadData(new Updateone[]{
                new Updateone2json("selectMyOpinionInfo",
                        new String[][]{
                                {"page", "" + page},
                        })});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.build != null) {
            if (son.mgetmethod.equals("selectMyOpinionInfo")) {
                MyDoctorOpinionJson json = (MyDoctorOpinionJson) son.build;
                if (json.code.equals("200")) {
                    // Visibility also counts rows already loaded when this response is a further
                    // page.
                    if ((!isPullDown && !mList.isEmpty())
                            || (json.data != null && json.data.opinion.size() != 0)) {
                        doctor_opinion_item_list.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    } else {
                        doctor_opinion_item_list.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                    // A missing data block counts as no next page and an empty page, so pageFlag
                    // becomes 0 and nothing is appended.
                    pageFlag = json.data != null ? json.data.hasNextPage : 0;
                    data = json.data != null ? json.data.opinion
                            : new ArrayList<MyDoctorOpinionJson.Opinion>();
                    if (isPullDown) {
                        mList.clear();
                    }
                    mList.addAll(data);
                    // A new adapter and item listener are installed on every successful response,
                    // so the list is redrawn from the full mList rather than updated in place.
                    final AdaMyDoctorOpinion adaDoctorOpinion = new AdaMyDoctorOpinion(this, mList);
                    doctor_opinion_item_list.getRefreshableView().setAdapter(adaDoctorOpinion);
                    doctor_opinion_item_list.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            View contentView = View
                                    .inflate(ActMyDoctorOpinion.this, R.layout.pop_chose_type,
                                            null);
                            // The popup is rebuilt on every tap and kept in pw so that the button
                            // listener can dismiss it later.
                            pw = new PopupWindow(contentView,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            pw.setBackgroundDrawable(new BitmapDrawable());
                            pw.setFocusable(true);
                            int[] location = new int[2];
                            view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                            int x = location[0];
                            int y = location[1];
                            // Turns the row's window y into a popup offset: a row scrolled above
                            // -200 gets 100, otherwise the absolute value plus 100, so a row at y
                            // = 340 gives 440 and one at y = -50 gives 150.
                            if (y < -200) {
                                y = 100;
                            } else {
                                y = Math.abs(y) + 100;
                            }
                            // 条目顶部位置落在特定范围内时使用固定的弹出高度
                            View item = doctor_opinion_item_list.getChildAt(position);
                            // A null child skips the override; for example y = 150 with a child
                            // top of 180 and height 200 passes both comparisons, so the popup is
                            // placed at 225.
                            if (item != null && Math.abs(y) < Math.abs(item.getTop())
                                    && Math.abs(item.getTop()) < Math.abs(item.getHeight())) {
                                Log.e("eeeeeeeeee",
                                        y + "w" + id + x + w + item.getTop() + "hi" + item.getHeight());
                                y = 225;
                            }
                            // x is the row's left edge in the window; because of CENTER_HORIZONTAL
                            // it is applied as an offset from the horizontal centre.
                            pw.showAtLocation(view,
                                    Gravity.TOP | Gravity.CENTER_HORIZONTAL, x, y);
                            AnimationSet flip = new AnimationSet(false);
                            // Scales only horizontally, from zero to full width, pivoting on the
                            // popup's horizontal centre and bottom edge, while it fades in over
                            // the same 500 ms; fill-after keeps the final frame.
                            ScaleAnimation scale = new ScaleAnimation(0, 1, 1, 1,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 1.0f);
                            scale.setFillAfter(true);
                            scale.setDuration(500);
                            flip.addAnimation(scale);
                            AlphaAnimation aa = new AlphaAnimation(0, 1);
                            aa.setFillAfter(true);
                            aa.setDuration(500);
                            flip.addAnimation(aa);
                            contentView.startAnimation(flip);
                            TextView tv_look = (TextView) contentView
                                    .findViewById(R.id.tv_look);
                            TextView tv_delete = (TextView) contentView
                                    .findViewById(R.id.tv_delete);
                            // One listener serves both buttons and keeps the tapped position,
                            // which is used to index mList when a button is pressed.
                            MyOnClickListener myOnClickListener = new MyOnClickListener(position);
                            tv_look.setOnClickListener(myOnClickListener);
                            tv_delete.setOnClickListener(myOnClickListener);
                        }
                    });
                } else {
                    // Undoes the page++ of a failed pull-up; a failed pull-down leaves page at 1.
                    if (!isPullDown) {
                        page--;
                    }
                    ToastShow.Toast(this, json.message);
                }
                doctor_opinion_item_list.onPullUpRefreshComplete();
                doctor_opinion_item_list.onPullDownRefreshComplete();
                doctor_opinion_item_list.setLastUpdatedLabel(new Date().toLocaleString());
                // Keeps the view near the end of the list: with 10 or fewer rows it starts at the
                // top, otherwise 12 rows before the end, e.g. 25 rows select position 13.
                int select;
                if (mList.size() <= 10) {
                    select = 0;
                } else {
                    select = mList.size() - 12;
                }
                doctor_opinion_item_list.getRefreshableView().setSelection(select);

            }
            // After a successful delete, page 1 is requested again and the response replaces the
            // whole list.
            if (son.mgetmethod.equals("processTopicInfo")) {
                DepatermentJson json = (DepatermentJson) son.build;
                if (json.code.equals("200")) {
                    // Setting both isPullDown and page sends the reload through the replace path
                    // in the branch above.
                    isPullDown = true;
                    page = 1;
                    loadData(new Updateone[]{
                            new Updateone2json("selectMyOpinionInfo",
                                    new String[][]{
                                            {"page", "" + page},
                                    })});
                } else {
                    ToastShow.Toast(this, json.message);
                }

            }
        } else {
            doctor_opinion_item_list.onPullUpRefreshComplete();
            doctor_opinion_item_list.onPullDownRefreshComplete();
        }
    }

    /**
     * Click handler for the popup's two buttons, bound to one row position.
     */
    private class MyOnClickListener implements View.OnClickListener {
        private int position;

        public MyOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_look:
                    Intent intent = new Intent(ActMyDoctorOpinion.this, ActArticleComment.class);
                    // The row's topicId is passed under the extra key "subjectId".
                    intent.putExtra("subjectId", mList.get(position).topicId);
                    startActivity(intent);
                    pw.dismiss();
                    break;
                case R.id.tv_delete:
                    // Dismisses first, then sends the delete with the row's opinionId; the list
                    // refreshes only once the "processTopicInfo" reply reports code "200".
                    pw.dismiss();
                    loadData(new Updateone[]{
                            new Updateone2json("processTopicInfo",
                                    new String[][]{
                                            {"opinionId", mList.get(position).opinionId},
                                    })});
                    break;
                default:
                    break;
            }
        }
    }

}
