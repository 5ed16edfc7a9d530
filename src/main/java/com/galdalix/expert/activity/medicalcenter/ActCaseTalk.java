/*
 * Shows and drives the chat for one medical case, identified by the caseId extra. GetCasesTask
 * loads discussion messages 20 at a time from a REST endpoint into mLists, which the
 * AdaCaseDiagnose2 adapter shows in the list. GetCasesTask also posts typed messages and then
 * reloads the chat. A Handler runnable repeats that load every 10 seconds between onResume and
 * onPause. Images, the diagnosis and the case note are sent through dataLoad instead, and their
 * replies arrive in disposeMessage by method name. The fields isRefresh and isadd choose the
 * paging direction, and each task copies them when it is created.
 */
package com.galdalix.expert.activity.medicalcenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.galdalix.expert.R;
import com.galdalix.expert.activity.BaseAvtivity;
import com.galdalix.expert.adapter.AdaCaseDiagnose2;
import com.galdalix.expert.adapter.SalutationPopupWindowListener;
import com.galdalix.expert.http.response.RestResponse;
import com.galdalix.expert.http.response.Talk;
import com.galdalix.expert.javabean.DoctorInfo;
import com.galdalix.expert.json.CaseDiagnoseListJson;
import com.galdalix.expert.json.CasesList;
import com.galdalix.expert.json.LMedicalCaseTalkJson;
import com.galdalix.expert.json.MyCaseDiaryJson;
import com.galdalix.expert.pop.PopShowAdvice;
import com.galdalix.expert.utils.StringUtil;
import com.mdx.mobile.widget.AbPullToRefreshView;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.utils.HttpRequester;
import com.galdalix.frame.utils.WebTask;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click handler and as the listener that receives text submitted from the
 * PopShowAdvice popup.
 */
public class ActCaseTalk extends BaseAvtivity implements View.OnClickListener, SalutationPopupWindowListener {
    /**
     * Sent as the isImg value of request 1; sendPicture sets it to 1.
     */
    private int type = 0;
    /**
     * Content for request 1: sendCaseDiag writes the typed text here and sendPicture writes the
     * image uuid.
     */
    private String info = "";
    private String caseId = "";
    /**
     * Diagnosis text for request 2, stored by SalutationPopupWindowOnclick before its length
     * check.
     */
    private String info2 = "";
    /**
     * Note id sent with request 4; it is filled or cleared by the getMyCaseDiary reply.
     */
    private String diaryId = "";
    private String diaryInfo = "";
    private String detailFlag = "";
    private EditText talk_input;// 输入
    @ViewInject(R.id.case_talk_num)
    private LinearLayout case_talk_num;

    boolean flagShow;
    boolean flagCome = true;

    @ViewInject(R.id.case_talk_h_back)
    private ImageView case_talk_h_back;
    @ViewInject(R.id.loadingdata_refresh)
    private AbPullToRefreshView mPullFreshDataView;
    @ViewInject(R.id.show)
    private LinearLayout ll_show;
    @ViewInject(R.id.rl_show_top)
    private RelativeLayout rl_show;
    @ViewInject(R.id.list_content)
    private ListView mListViewContent;
    @ViewInject(R.id.case_talk_change)
    private LinearLayout case_talk_change;// 转诊
    @ViewInject(R.id.case_talk_over)
    private LinearLayout case_talk_over;// 结束
    @ViewInject(R.id.talk_end_txt)
    private TextView talk_end_txt;
    @ViewInject(R.id.my_answer_right_img)
    private ImageView my_answer_right_img;
    @ViewInject(R.id.case_talk_detail)
    private RelativeLayout case_talk_detail;
    @ViewInject(R.id.talk_send)
    private TextView talk_send;// 发送
    @ViewInject(R.id.image_send)
    private ImageView image_send;// 发送
    @ViewInject(R.id.case_talk_img_rl)
    private LinearLayout case_talk_img_rl;//相机和转诊布局
    @ViewInject(R.id.case_talk_photos)
    private LinearLayout case_talk_photos;


    /**
     * Only ever cleared, on a successful getCaseTalkInfos reply while isRefresh is true.
     */
    List<LMedicalCaseTalkJson.TalkList> mListFormal = new ArrayList<LMedicalCaseTalkJson.TalkList>();
    private CasesList.CaseDetail data;
    private AdaCaseDiagnose2 adaCaseDiagnose;

    private int sendMessage = 0;

    /**
     * Paging direction for the next GetCasesTask: true fetches messages after the newest one held,
     * false fetches messages before the oldest.
     */
    private boolean isRefresh = true;
    /**
     * Last page that was fetched, in display order; the header pull uses its size to decide
     * whether older pages may remain.
     */
    private List<Talk> list;
    private List<Talk> mList = new ArrayList<Talk>();
    /**
     * Whole chat history in display order; its first and last speakTime values anchor the paging
     * requests.
     */
    private List<Talk> mLists = new ArrayList<Talk>();    //用于存聊天记录
    /**
     * Polling interval in milliseconds, used by the runnable and by the scroll listener when it
     * restarts polling.
     */
    private int time = 10 * 1000;   //10秒

    @Override
    protected void create(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_case_talk);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        // caseId is put into every URL and request parameter, so each call here depends on this
        // extra.
        caseId = getIntent().getStringExtra("caseId");
        detailFlag = getIntent().getStringExtra("detailFlag");
        talk_input = (EditText) findViewById(R.id.talk_input);
        talk_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Any focus change on the input hides the camera and referral panel that
                // image_send toggles.
                case_talk_img_rl.setVisibility(View.GONE);
            }
        });
        case_talk_photos.setOnClickListener(this);
        talk_send.setOnClickListener(this);
        image_send.setOnClickListener(this);
        case_talk_change.setOnClickListener(this);
        case_talk_h_back.setOnClickListener(this);
        my_answer_right_img.setOnClickListener(this);
        case_talk_detail.setOnClickListener(this);
        mPullFreshDataView.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                /**
                 * 下拉加载更多
                 */
                if (list != null && list.size() >= 20) {
                    loadMoreData();
                } else {
                    ToastShow.Toast(ActCaseTalk.this, "没有更多");
                    mPullFreshDataView.onHeaderRefreshFinish();
                }
            }
        });
        mPullFreshDataView.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                /**
                 * 上拉刷新
                 */
                refreshData();
            }
        });

        mListViewContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Polling stops while a finger drags the list and is scheduled again, one interval
                // later, once scrolling stops.
                switch (i) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:   //手指拖动滚动
                        handler.removeCallbacks(runnable);                //停止定时刷新
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:   //静止
                        handler.postDelayed(runnable, time);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i2, int i3) {

            }
        });

        mListViewContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the list moves focus to the input and hides the keyboard; returning
                // false lets the list still handle the touch.
                talk_input.setFocusable(true);
                talk_input.setFocusableInTouchMode(true);
                talk_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) ActCaseTalk.this.getSystemService(ActCaseTalk.this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(talk_input.getWindowToken(), 0);
                return false;
            }
        });
        case_talk_over.setOnClickListener(this);
        mListViewContent.setEmptyView(case_talk_num);
        /**
         * 获取聊天记录
         */
        new GetCasesTask(null).execute();
        /**
         * 获取病例医生列表
         */
        WebTask dataTask = new WebTask(ActCaseTalk.this, WebTask.TaskType.Get, false) {
            @Override
            protected void onSuccess(String result) {
                // An empty code in the response means success. The doctor list is passed on only
                // if the chat adapter already exists, so it is not applied when this reply arrives
                // before the first page of messages.
                if (result != null) {
                    RestResponse restResponse = JSONObject.parseObject(result,
                            RestResponse.class);
                    if (StringUtil.isEmpty(restResponse.getCode())) {
                        List<DoctorInfo> list = RestResponse.toList(restResponse, DoctorInfo.class);
                        if (adaCaseDiagnose != null) {
                            adaCaseDiagnose.setDoctorInfos(list);
                        }
                    } else {
                        ToastShow.Toast(ActCaseTalk.this, restResponse
                                .getMessage());
                    }
                }
            }
        };
        dataTask.execute(String.format("http://rbac-new.example/csc/cases/%s/userlist", caseId), "");
    }

    @Override
    public void onResume() {
        super.onResume();

        /**
         * 使Handler每隔10秒执行一次runnable，用来更新信息
         */
        runnable = new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                isadd = false;
                new GetCasesTask(null).execute();
                handler.postDelayed(this, time);
            }
        };
        handler.postDelayed(runnable, 0);
    }


    private Runnable runnable;

    @Override
    public void dataLoad(int[] integers) {
        // integers[0] picks the request: 0 talk info, 1 send message or image, 2 diagnosis, 3 read
        // note, 4 save note. Each reply comes back to disposeMessage under the same method name.
        switch (integers[0]) {
            case 0:
                loadData(new Updateone[]{new Updateone2json("getCaseTalkInfos", new String[][]{{"caseId", caseId}})});
                break;
            case 1:
                loadData(new Updateone[]{new Updateone2json("caseCommunion", new String[][]{{"caseId", caseId},
                        {"content", info}, {"isImg", type + ""}})});
                break;
            case 2:
                loadData(new Updateone[]{new Updateone2json("caseDiagnose", new String[][]{{"caseId", caseId},
                        {"content", info2}})});
                break;
            case 3:
                loadData(new Updateone[]{new Updateone2json("getMyCaseDiary", new String[][]{{"caseId", caseId}})});
                break;
            case 4:
                loadData(new Updateone[]{new Updateone2json("addOrModifyCaseDiary", new String[][]{{"caseId", caseId},
                        {"diaryId", diaryId}, {"content", diaryInfo}})});
                break;
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.mgetmethod.equals("getCaseTalkInfos")) {
            // Every reply type here treats code "200" as success and otherwise shows the server
            // message in a long toast.
            LMedicalCaseTalkJson caseInfoJson = (LMedicalCaseTalkJson) son.build;
            if (caseInfoJson.code.equals("200")) {
                //数据请求成功
                if (isRefresh) {
                    mListFormal.clear();
                }
            } else {
                Toast.makeText(ActCaseTalk.this, caseInfoJson.message + "", Toast.LENGTH_LONG).show();
            }
        }
        if (son.mgetmethod.equals("caseCommunion")) {
            CaseDiagnoseListJson caseInfoJson = (CaseDiagnoseListJson) son.build;
            if (caseInfoJson.code.equals("200")) {
                talk_input.setText("");
                // The reload uses whatever isRefresh and isadd hold at this moment.
                new GetCasesTask(null).execute();
            } else {
                Toast.makeText(ActCaseTalk.this, caseInfoJson.message + "", Toast.LENGTH_LONG).show();
            }
        }
        if (son.mgetmethod.equals("getMyCaseDiary")) {
            MyCaseDiaryJson caseInfoJson = (MyCaseDiaryJson) son.build;
            if (caseInfoJson.code.equals("200")) {
                // With no note stored, diaryId is cleared so a later save of request 4 sends an
                // empty id.
                if (caseInfoJson.data == null) {
                    diaryId = "";
                    info = "";
                } else {
                    diaryId = caseInfoJson.data.id;
                    diaryInfo = caseInfoJson.data.content;
                }
                String roleValue;
                // The hint text in the popup depends on whether the user is a personal user or a
                // doctor.
                if (StringUtil.isPersonUser()) {
                    roleValue = "您可以将医生病情建议，用药医嘱等记录在这里";
                } else {
                    roleValue = "您可以将诊疗心得以及对本次病历解答感兴趣的地方记录在这里";
                }
                // The popup opens with the current diaryInfo, and its submit comes back through
                // SalutationPopupWindowOnclick because this activity is passed as the listener.
                advice = new PopShowAdvice(
                        this, this, diaryInfo,
                        "病历笔记", roleValue, "");
                advice.showAtLocation((View) findViewById(R.id.rl_show_top),
                        Gravity.CENTER, 0, 0);
            } else {
                Toast.makeText(ActCaseTalk.this, caseInfoJson.message + "", Toast.LENGTH_LONG).show();
            }
        }
        if (son.mgetmethod.equals("addOrModifyCaseDiary")) {
            MyCaseDiaryJson caseInfoJson = (MyCaseDiaryJson) son.build;
            if (caseInfoJson.code.equals("200")) {
                ToastShow.Toast(this, "笔记提交成功");
            } else {
                Toast.makeText(ActCaseTalk.this, caseInfoJson.message + "", Toast.LENGTH_LONG).show();
            }
        }
    }

    PopShowAdvice advice;

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.case_talk_h_back:
                finish();
                break;
            case R.id.my_answer_right_img:
                dataLoad(new int[]{3});
                break;
            case R.id.case_talk_detail:
                // 跳转到详情
                intent = new Intent();
                intent.setClass(this, ActCaseDetail.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
                break;
            case R.id.image_send:
                // When flagShow is set, image_send shows or hides the camera and referral panel on
                // alternate taps; otherwise it opens the camera directly.
                if (flagShow) {
                    if (flagCome) {
                        case_talk_img_rl.setVisibility(View.VISIBLE);
                        flagCome = false;
                    } else {
                        case_talk_img_rl.setVisibility(View.GONE);
                        flagCome = true;
                    }
                } else {
                    getPicPhoto();
                }
                break;
            case R.id.talk_send:
                //发送
                sendCaseDiag();
                break;
            case R.id.case_talk_photos:
                getPicPhoto();
                break;
            case R.id.case_talk_change:
                intent = new Intent();
                intent.setClass(this, ActNewCaseTranslate.class);
                intent.putExtra("caseId", caseId);
                // CLEAR_TOP makes Android reuse an existing instance of the target if one is
                // already in the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.case_talk_over:
                // 结束
                intent = new Intent();
                intent.setClass(this, ActSolveCase.class);
                intent.putExtra("caseId", caseId);
                // The end screen gets the end button's current label as its title.
                intent.putExtra("title", talk_end_txt.getText().toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    public void getPicPhoto() {
        try {
            Intent intent = new Intent(ActCaseTalk.this,
                    XPhotoTakeAct.class);
            intent.putExtra("folderName", "/dzj/inquery/");
            intent.putExtra("fileName", "inquery");
            // Request code 3 is the one onActivityResult matches to send the chosen picture.
            startActivityForResult(intent, 3);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 发送聊天内容
     */
    private void sendCaseDiag() {
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected.
        info = talk_input.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            Toast.makeText(ActCaseTalk.this, "请输入内容", Toast.LENGTH_LONG).show();
            return;
        } else {
            /**
             * 发表聊天内容
             */
            JSONObject json = new JSONObject();
            // isImg goes as the string "false". Text messages are POSTed through GetCasesTask, not
            // through the caseCommunion request that images use.
            json.put("isImg", "false");
            json.put("content", info);
            new GetCasesTask(json.toString()).execute();
        }

    }

    /**
     * 发送图片
     */
    private void sendPicture(String url) {
        // The image uuid is sent as the message content, with type 1 marking it as an image.
        info = url;
        type = 1;
        dataLoad(new int[]{1});
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        switch (requestCode) {
            case 3:
                // Only result code 100 sends the picture; any exception while reading the extras
                // is printed and ignored.
                if (resultCode == 100) {
                    try {
                        data.getStringExtra("dir");
                        sendPicture(data.getStringExtra("uuid"));
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void SalutationPopupWindowOnclick(String str, int i) {
        // Code 1 is a diagnosis and needs at least 30 characters, so 29 are rejected with a toast;
        // any other code saves the case note.
        if (i == 1) {//问题诊断
            info2 = str;
            if (TextUtils.isEmpty(str)) {
                Toast.makeText(ActCaseTalk.this, "请输入内容", Toast.LENGTH_LONG)
                        .show();
                // These early returns leave the popup open so the user can edit; it is dismissed
                // only after a request is sent.
                return;
            }
            if (str.length() < 30) {
                ToastShow.Toast(this, "至少30字");
                return;
            }
            dataLoad(new int[]{2});
        } else {//病历笔记，（诊疗心得）
            diaryInfo = str;
            if (TextUtils.isEmpty(str)) {
                Toast.makeText(ActCaseTalk.this, "请输入内容", Toast.LENGTH_LONG)
                        .show();
                return;
            }
            dataLoad(new int[]{4});
        }
        if (advice != null) {
            advice.dismiss();
        }
    }

    @Override
    public void SalutationPopupWindowOnclick2(String content, int sex, String age, int numberChangge) {

    }

    @Override
    public void SalutationPopupWindowOnclick3(String str, int i,
                                              String numberPicke, int numberChangge, String countriesPicke) {
    }

    /**
     * One network call per instance: with a null body it GETs a page of messages and merges it
     * into mLists, and with a body it POSTs a message and then starts a new GET.
     */
    class GetCasesTask extends AsyncTask<Void, Void, String> {

        private String json;
        /**
         * The flags are copied when the task is made, so later changes by polling or pulls don't
         * alter a task that is already running.
         */
        private final boolean isRefresh = ActCaseTalk.this.isRefresh;
        private final boolean isadd = ActCaseTalk.this.isadd;

        public GetCasesTask(String json) {
            this.json = json;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // With history present, a refresh asks for messages after the newest speakTime and a
            // load-more asks for messages before the oldest one.
            if (mLists.size() > 0) {
                if (isRefresh) {
                    map.put("tOffset", mLists.get(mLists.size() - 1).getSpeakTime());
                    map.put("direction", "after");
                } else {
                    map.put("tOffset", mLists.get(0).getSpeakTime());
                    map.put("direction", "before");
                }
            } else {
                map.put("direction", "before");
            }
            map.put("limit", 20);
            String result = null;
            if (StringUtil.isEmpty(json)) {
                result = new HttpRequester().getRequest(String.format("http://rbac-new.example/csc/case/%s/discussions", caseId), map);
            } else {
                result = new HttpRequester().postRequest(String.format("http://rbac-new.example/csc/case/%s/discussion", caseId), json);
            }

            return result == null ? null : result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!StringUtil.isEmpty(s)) {
                RestResponse restResponse = JSONObject.parseObject(s,
                        RestResponse.class);
                if (StringUtil.isEmpty(json)) {
                    if (StringUtil.isEmpty(restResponse.getCode())) {
                        // As elsewhere, an empty response code means success.
                        List<Talk> talks = RestResponse.toList(restResponse, Talk.class);
                        list = new ArrayList<Talk>();
                        if (talks != null && talks.size() > 0) {
                            // The page is reversed before merging: a server page [c, b, a] becomes
                            // list [a, b, c].
                            for (int i = talks.size() - 1; i >= 0; i--) {
                                list.add(talks.get(i));
                            }
                            // A refresh appends newer messages at the end, while a load-more
                            // inserts older ones at index 0, which keeps mLists in one continuous
                            // order.
                            if (isRefresh && !isadd) {
                                mLists.addAll(list);
                            } else {
                                mLists.addAll(0, list);
                            }
                            if (adaCaseDiagnose == null) {
                                adaCaseDiagnose = new AdaCaseDiagnose2(ActCaseTalk.this, mLists);
                                mListViewContent.setAdapter(adaCaseDiagnose);
                            } else {
                                adaCaseDiagnose.setList(mLists);
                            }
                            // The view jumps to the last message only after a refresh; loading
                            // older messages does not move the selection.
                            if (isRefresh && !isadd) {
                                mListViewContent.setSelection(mLists.size());
                            }
                        }
                        // The pull indicator that matches the direction is finished even when the
                        // page was empty.
                        if (isRefresh) {
                            mPullFreshDataView.onFooterLoadFinish();
                        } else {
                            mPullFreshDataView.onHeaderRefreshFinish();
                        }
                    }
                } else {
                    if (StringUtil.isEmpty(restResponse.getCode())) {
                        // After a successful post the input is cleared, and the following GET uses
                        // the flags current at that moment.
                        talk_input.setText("");
                        // 发表成功后重新拉取聊天记录
                        new GetCasesTask(null).execute();
                    } else {
                        ToastShow.Toast(ActCaseTalk.this, restResponse
                                .getMessage());
                    }
                }
            }
        }
    }

    /**
     * True only during a header load-more; together with isRefresh it decides at which end of
     * mLists a page is added.
     */
    private boolean isadd;

    private void loadMoreData() {
        // Makes the next task fetch messages older than the first held and insert them at the
        // front.
        isRefresh = false;
        isadd = true;
        new GetCasesTask(null).execute();
    }

    private void refreshData() {
        // Makes the next task fetch messages newer than the last held and append them.
        isRefresh = true;
        isadd = false;
        new GetCasesTask(null).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the activity is not visible; onResume creates and posts a new
        // runnable.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
