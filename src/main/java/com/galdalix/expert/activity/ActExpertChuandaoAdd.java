/*
 * Lets the user write a post with a title, up to 1000 characters of body and up to three pictures,
 * then uploads it as "materialAdd". Picture paths live in Bimp.drr, their decoded bitmaps in
 * Bimp.bmp, and the number decoded so far in Bimp.max. The add tile launches XPhotoTakeAct;
 * onActivityResult inserts the returned path and appends the returned uuid to F.fileUUIDStr, and
 * GridAdapter.loading decodes new paths on a worker thread. After each change the grid's column
 * count and width are recomputed and the adapter is set again. doSubmit validates the input,
 * builds imgs from the uuid list and sends the request; disposeMessage closes the screen on code
 * "200".
 */
package com.galdalix.expert.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.MaterialAddJson;
import com.galdalix.expert.utils.DensityUtil;
import com.galdalix.expert.utils.ScreenUtils;
import com.galdalix.expert.utils.Util;
import com.galdalix.expert.widget.NestGridView;
import com.galdalix.expert.widget.picture.Bimp;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.ImageUtils;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.widget.message.XMessage;
import com.galdalix.frame.widget.view.XItemHeadLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.mdx.mobile.Frame;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.widget.MImageView;

public class ActExpertChuandaoAdd extends XActivity {
    @ViewInject(R.id.gd_noScroll)
    private NestGridView gd_noScroll;
    @ViewInject(R.id.headview)
    private XItemHeadLayout mHeadView;
    @ViewInject(R.id.et_add_chuandao)
    private EditText tvTitle;
    @ViewInject(R.id.et_add_chuandao_content)
    private EditText tvContent;//正文内容
    @ViewInject(R.id.et_add_chuandao_content_editable)
    private EditText tvLength;//剩余可编辑字数
    /**
     * Grid index of the add tile last tapped; used as the insert index in addToGridView and in the
     * photo's file name.
     */
    private int position_click = 0;
    /**
     * Column width in dp; each width calculation adds one more dp per column before converting to
     * pixels.
     */
    private static final int COLUM_WIDTH = 85;//每列的原先大小
    private static final int PIC_SIZE = 3;//最多可添加的图片数
    private GridAdapter adapter;
    /**
     * Folder passed to XPhotoTakeAct when taking a photo and to Util.getPositionPicUUID when
     * opening one.
     */
    private String folderName = "/dzj/expert/";
    private String title = "";//标题
    private String srcInfo = "";//描述
    private String imgs = "";//图片 多个上传图片已','分割

    @Override
    protected String getPageName() {
        return getId();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_expert_chuandao_add);
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        mHeadView.setTitle("添加传道");
        mHeadView.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHeadView.setRightClick("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });
        // Keeps the body within 1000 characters and updates the remaining count shown in tvLength.
        tvContent.addTextChangedListener(contentWatcher);
        gd_noScroll.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams();
        // One column per picture path plus one for the add tile; with no pictures that is a single
        // column of 86dp converted to pixels. This first sizing is not capped at the screen width,
        // unlike the later ones.
        params.width = DensityUtil.dip2px(this, COLUM_WIDTH + 1) * (Bimp.drr.size() + 1);
        gd_noScroll.setLayoutParams(params);
        gd_noScroll.setNumColumns(Bimp.drr.size() + 1);
        // Starts decoding any paths in Bimp.drr that do not have a bitmap yet.
        adapter.update();
        gd_noScroll.setAdapter(adapter);
        // fileUUIDStr starts empty, so doSubmit only sends uuids returned while this screen is
        // open.
        F.clearData();
        F.fileUUIDStr = "";
    }

    TextWatcher contentWatcher = new TextWatcher() {

        // Set in beforeTextChanged to the sequence passed in; afterTextChanged measures its
        // length.
        private CharSequence temp;//监听前的文本
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
            LogUtils.debug("content: " + temp);
        }

        @Override
        public void afterTextChanged(Editable s) {
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
            editStart = tvContent.getSelectionStart();
            editEnd = tvContent.getSelectionEnd();
            LogUtils.debug("editStart: " + editStart + "\neditEnd: " + editEnd);
            // Past 1000 characters, the text from just before the cursor through the selection end
            // is deleted, e.g. a cursor at 1001 removes index 1000, and the cursor returns to its
            // old start.
            if (temp.length() > 1000) {
                XMessage.alert(ActExpertChuandaoAdd.this, "您输入的字数已经超过了限制");
                //  输入的超过了限制：
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                tvContent.setSelection(tempSelection);
            }
            // Remaining count shown to the user, 1000 minus the measured length.
            tvLength.setText("您还可以输入" + (1000 - temp.length()) + "个字");
        }
    };

    private void doSubmit() {
        title = tvTitle.getText().toString().trim();
        srcInfo = tvContent.getText().toString().trim();

        // Both fields are trimmed first, so whitespace-only input is rejected with an alert and
        // nothing is sent.
        if (TextUtils.isEmpty(title) || title == null) {
            XMessage.alert(this, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(srcInfo) || srcInfo == null) {
            XMessage.alert(this, "请输入内容");
            return;
        }
        try {
            // Strips the trailing comma left by each appended UUID, so "a,b," becomes "a,b". An
            // empty string or a lone "," leaves imgs empty.
            imgs = "";
            if (!TextUtils.isEmpty(F.fileUUIDStr) && F.fileUUIDStr.endsWith(",") && F.fileUUIDStr.length() > 1) {
                imgs = F.fileUUIDStr.substring(0, F.fileUUIDStr.length() - 1);
            }
            LogUtils.debug("imgs:" + imgs);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        // title, srcInfo and imgs are fields read by dataLoad, so they must be set before it
        // builds the request.
        dataLoad(null);
    }

    @Override
    public void dataLoad(int[] inds) {
        // The category id and fileType are fixed; only the user id and the three text fields vary.
        loadData(new Updateone[]{new Updateone2json(
                "materialAdd",
                new String[][]{{"catagoryId", "040001"}, {"userId", F.USERID},
                        {"title", title}, {"srcInfo", srcInfo}, {"imgs", imgs}, {"fileType", "html"}})});
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        if (son.mgetmethod.equals("materialAdd")) {
            // A response with no parsed body is ignored and the screen stays open.
            if (son.build != null) {
                MaterialAddJson materialListJson = (MaterialAddJson) son.build;
                if (materialListJson.code.equals("200")) {
                    XMessage.alert(ActExpertChuandaoAdd.this, "上传成功");
                    // Sends message 1 to every handler registered as "ActWebInfo" before this
                    // screen finishes.
                    Frame.HANDLES.sentAll("ActWebInfo", 1, null);
                    this.finish();
                } else {
                    XMessage.alert(ActExpertChuandaoAdd.this, "上传失败" + materialListJson.text);
                }
            }
        }

    }


    /**
     * 添加一个元素
     */
    private void addToGridView(String picPath, int position) {
        try {
            // A null or empty path is ignored, and so is any path once PIC_SIZE pictures exist.
            if (picPath != null && picPath.length() > 0) {
                if (Bimp.drr.size() < PIC_SIZE) {
                    synchronized (Bimp.class) {
                        // Inserted at the tapped add tile's index, under the Bimp lock shared with
                        // the decoding thread.
                        Bimp.drr.add(position_click, picPath);
                    }
                    ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams();
                    int g_width = 0;
                    // A full grid drops the add tile, so columns equal pictures; otherwise there
                    // is one extra column. With 2 pictures that is 3 columns of 86dp each, capped
                    // at the screen width.
                    if (Bimp.drr.size() == PIC_SIZE) {
                        g_width = DensityUtil.dip2px(this, COLUM_WIDTH + 1) * Bimp.drr.size();
                    } else {
                        g_width = DensityUtil.dip2px(this, COLUM_WIDTH + 1) * (Bimp.drr.size() + 1);
                    }
                    int s_width = new ScreenUtils(this).getScreenWidth();
                    if (s_width > g_width) {
                        params.width = g_width;
                    } else {
                        params.width = s_width;
                    }
                    LogUtils.debug("add g_width    :" + g_width);
                    LogUtils.debug("add s_width    :" + s_width);
                    gd_noScroll.setLayoutParams(params);
                    gd_noScroll.setNumColumns(Bimp.drr.size() == PIC_SIZE ? Bimp.drr.size() : Bimp.drr.size() + 1);
                    // Setting the adapter again after update rebuilds the grid with the new column
                    // count while the new path decodes in the background.
                    adapter.update();
                    gd_noScroll.setAdapter(adapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2://上传UUID
                // Only result code 100 is handled; the path is inserted first, then its uuid is
                // appended with a trailing comma, the form that doSubmit and clearPositionUUID
                // expect.
                if (resultCode == 100) {
                    try {
                        String dir = data.getStringExtra("dir");
                        addToGridView(dir, position_click);
                        F.fileUUIDStr += data.getStringExtra("uuid") + ",";
                        LogUtils.debug("uuid: " + F.fileUUIDStr);
                        LogUtils.debug("dir: " + dir);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 清除选中位置的UUID
     */
    private void clearPositionUUID(int position) {
        // Splitting "a,b,c," gives three entries because Java drops the trailing empty string;
        // removing position 1 rebuilds it as "a,c,". When position is larger than the entry count
        // the string is left unchanged.
        String[] uuid = F.fileUUIDStr.split(",");
        Log.d("uuid size is ", "" + uuid.length);
        if (position <= uuid.length) {
            F.fileUUIDStr = "";
            for (int i = 0; i < uuid.length; i++) {
                if (i != position)
                    F.fileUUIDStr += uuid[i] + ",";
            }
        }
        Log.d("F.fileUUIDStr", F.fileUUIDStr);

    }

    @Override
    public void destroy() {
        super.destroy();
        Log.d("ondestroy", "ondestroy");
        try {
            // Exceptions from clearing the shared data are only printed, so destroy still returns
            // normally.
            F.clearData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows one tile per decoded bitmap plus a trailing add tile until PIC_SIZE bitmaps exist.
     * Tile counts come from Bimp.bmp, while widths and columns come from Bimp.drr, so the two can
     * differ while decoding is in progress.
     */
    class GridAdapter extends BaseAdapter {
        private boolean shape;
        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        private int selectedPosition = -1;
        private LayoutInflater inflater;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // E.g. 2 bitmaps give 3 tiles, the last being the add tile; 3 bitmaps give exactly 3.
            if (Bimp.bmp.size() < PIC_SIZE) {
                return Bimp.bmp.size() + 1;
            } else {
                return Bimp.bmp.size();
            }
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_add_photo_gridview, parent, false);
                holder = new ViewHolder();
                holder.image = (MImageView) convertView.findViewById(R.id.item_grida_image);
                holder.del_img = (MImageView) convertView.findViewById(R.id.del_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The tile right after the last bitmap is the add tile.
            if (position == Bimp.bmp.size()) {
                // If that tile would sit at index PIC_SIZE, it is hidden and the grid shrinks to
                // one column per path, capped at the screen width.
                if (position == PIC_SIZE) {
                    holder.image.setVisibility(View.GONE);
                    holder.del_img.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams();
                    int g_width = DensityUtil.dip2px(ActExpertChuandaoAdd.this, COLUM_WIDTH + 1) * Bimp.drr.size();
                    int s_width = new ScreenUtils(ActExpertChuandaoAdd.this).getScreenWidth();
                    if (s_width > g_width) {
                        params.width = g_width;
                    } else {
                        params.width = s_width;
                    }
                    LogUtils.debug("view g_width    :" + g_width);
                    LogUtils.debug("view s_width    :" + s_width);
                    gd_noScroll.setLayoutParams(params);
                    gd_noScroll.setNumColumns(Bimp.drr.size());
                    adapter.update();
                    gd_noScroll.setAdapter(adapter);
                } else {
                    holder.del_img.setVisibility(View.GONE);
                    holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.doctor_auth_picture_selector));
                    holder.image.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Remembers the tapped tile so onActivityResult inserts there; the
                            // file name becomes expert_0, expert_1 or expert_2.
                            position_click = position;
                            try {
                                Intent intent = new Intent(ActExpertChuandaoAdd.this, XPhotoTakeAct.class);
                                intent.putExtra("folderName", folderName);
                                intent.putExtra("fileName", "expert_" + position_click);
                                startActivityForResult(intent, 2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            } else {
                holder.image.setVisibility(View.VISIBLE);
                // Existing tiles show the decoded bitmap at the same index.
                holder.image.setImageBitmap(Bimp.bmp.get(position));
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenUtils.closeSoftInputWindow(ActExpertChuandaoAdd.this);//隐藏输入键盘

                        //通过UUID匹配下载弹出对应的图片
                        Intent intent = new Intent(ActExpertChuandaoAdd.this, ActPictureShow.class);
                        // The picture is looked up by its position in fileUUIDStr together with
                        // the folder, not by the local path in Bimp.drr.
                        intent.putExtra("dir", Util.getPositionPicUUID(F.fileUUIDStr, position, folderName));
                        startActivity(intent);

                        LogUtils.debug("postion :" + position + "   dir :" + Bimp.drr.get(position));
                    }
                });
                holder.del_img.setVisibility(View.VISIBLE);
                holder.del_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Deleting the only picture resets both lists, the decode counter and the
                        // uuid string. Otherwise the entry at this position is removed from both
                        // lists, max drops by one to match the removed bitmap, and the uuid at the
                        // same position is removed.
                        if (Bimp.drr.size() == 1) {
                            synchronized (Bimp.class) {
                                Bimp.bmp.clear();
                                Bimp.drr.clear();
                                Bimp.max = 0;
                            }
                            F.fileUUIDStr = "";
                        } else {
                            synchronized (Bimp.class) {
                                Bimp.bmp.remove(position);
                                Bimp.drr.remove(position);
                                Bimp.max--;
                            }

                            //清除选中位置的UUID
                            clearPositionUUID(position);
                        }

                        ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams();

                        int g_width = 0;
                        if (Bimp.drr.size() == PIC_SIZE) {
                            g_width = DensityUtil.dip2px(ActExpertChuandaoAdd.this, COLUM_WIDTH + 1) * Bimp.drr.size();
                        } else {
                            g_width = DensityUtil.dip2px(ActExpertChuandaoAdd.this, COLUM_WIDTH + 1) * (Bimp.drr.size() + 1);
                        }
                        int s_width = new ScreenUtils(ActExpertChuandaoAdd.this).getScreenWidth();
                        if (s_width > g_width) {
                            params.width = g_width;
                        } else {
                            params.width = s_width;
                        }
                        LogUtils.debug("del g_width    :" + g_width);
                        LogUtils.debug("del s_width    :" + s_width);
                        gd_noScroll.setLayoutParams(params);
                        // After a delete fewer than PIC_SIZE paths remain, so the add tile's
                        // column is added back.
                        gd_noScroll.setNumColumns(Bimp.drr.size() + 1);
                        adapter.update();
                        gd_noScroll.setAdapter(adapter);
                    }
                });
            }
            return convertView;
        }

        public class ViewHolder {
            public MImageView image;
            public MImageView del_img;
        }

        /**
         * Built together with the adapter in init, so it handles messages on the UI thread;
         * message 1 from the decoding thread refreshes the grid there.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };


        /**
         * Starts a worker thread that decodes paths one at a time, from index Bimp.max to the end
         * of Bimp.drr.
         */
        public void loading() {
            new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        String path;
                        int index;
                        synchronized (Bimp.class) {
                            // Stops once every path has a bitmap; index and path are read together
                            // under the lock so a concurrent delete cannot shift them between the
                            // two reads.
                            if (Bimp.max == Bimp.drr.size()) {
                                break;
                            }
                            index = Bimp.max;
                            path = Bimp.drr.get(index);
                        }
                        try {
                            // Decoding runs outside the lock, scaled by ImageUtils to 480 by 800,
                            // so adds and deletes on the UI thread are not blocked while it works.
                            Bitmap bm = ImageUtils.getCompressBitmap(path, 480,800);
                            synchronized (Bimp.class) {
                                // Kept only if the lists did not change at this index meanwhile.
                                if (Bimp.max == index && index < Bimp.drr.size() && path.equals(Bimp.drr.get(index))) {
                                    Bimp.bmp.add(bm);
                                    Bimp.max += 1;
                                }
                            }
                            // Each decode posts a refresh, and one more is posted after the loop
                            // ends.
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }).start();
        }

    }
}
