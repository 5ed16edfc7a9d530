/*
 * Runs the doctor certification screen: the user takes up to ten certificate photos, picks
 * hospital, province, department and title on a second screen, types skilled fields and submits a
 * "modify" request. Each photo goes from the grid's add cell to XPhotoTakeAct (request 2). The
 * returned path goes into Bimp.drr and its uuid is appended to F.fileUUIDStr. GridAdapter.loading
 * then decodes new paths into Bimp.bmp on a worker thread and refreshes the grid. Bimp.drr,
 * Bimp.bmp, Bimp.max and F.fileUUIDStr are static shared state whose indexes must stay aligned. A
 * successful modify reloads login data and returns to ActFrame.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.R;
import com.galdalix.expert.json.LoginJson;
import com.galdalix.expert.json.SystemInfoJson;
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

public class ActDoctorAuth extends XActivity {
    @ViewInject(R.id.act_doctor_auth_item_head)
    private XItemHeadLayout mHeadView;
    @ViewInject(R.id.act_doctor_img_capture)
    private MImageView mPhotoImg;
    @ViewInject(R.id.capture_photo_ll)
    private LinearLayout mCaptureLayout;
    @ViewInject(R.id.authon_hospital_ll)
    private LinearLayout mHospitalLayout;
    @ViewInject(R.id.hospital_name)
    private TextView mNameHospital;
    @ViewInject(R.id.act_doctor_et_begoodat)
    private EditText mBeGoodAtEt;
    @ViewInject(R.id.gd_noScroll)
    private NestGridView gd_noScroll;
    /**
     * Reads only the static Bimp lists, so the grid shows whatever photos those lists hold,
     * including ones left from earlier use of them.
     */
    private GridAdapter adapter;
    @ViewInject(R.id.sl_view)
    private ScrollView mScrollView;

    /**
     * Index of the tapped add cell; it is used as the insertion index into Bimp.drr and in the
     * file name "doctor_<n>". The add cell sits at Bimp.bmp.size(), so this equals the photo count
     * at the time of the tap.
     */
    private int position_click = 0;

    /**
     * These profile fields are not assigned anywhere in this class, so requests that include them
     * send these initial values.
     */
    private String mHeadImgStr = "";
    private String mNameStr = "";
    private String mPhoneNumStr = "";
    private int mSex = 0;
    private String mBirthdayStr = "";
    private String mNativePlaceStr = "";
    private String mJobStr = "";
    private String mAddressStr = "";

    /**
     * Filled only from the hospital picker result (request 1000), and checked in doSubmit before
     * any request goes out.
     */
    private String province = "";
    private String hospital = "";
    private String department = "";
    private String title = "";
    private String academicTenure = "";
    private String certImgs = "";//执业医师证
    private String skilledFields = "";

    /**
     * Taken from the intent extra and null when the extra is absent, which is why every check uses
     * TextUtils.isEmpty first.
     */
    private String from = "myInfo";

    /**
     * Passed to the photo screen as the save folder and to Util.getPositionPicUUID when building
     * the preview path.
     */
    private String folderName = "/dzj/doctor/";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_doctor_authentication);
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        try {
            from = getIntent().getStringExtra("from");
            // The "log_reg" entry loads system lists and sets no back click; every other entry
            // gets a back click that just finishes.
            if (!TextUtils.isEmpty(from) && from.equals("log_reg")) {
                this.dataLoad(new int[]{2});//获取系统信息
            } else {
                // 点击返回
                mHeadView.setBackClick(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

            // Resets the shared uuid string on every open, so the required-photo check in doSubmit
            // starts from empty.
            F.clearData();
            F.fileUUIDStr = "";

        } catch (Exception e) {
            e.printStackTrace();
        }

        mHeadView.setTitle("医生认证");
        // 点击完成
        mHeadView.setRightClick("完成", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });

        mHospitalLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActDoctorAuth.this, ActDoctorAuthHospital.class);
                // Request code 1000 is matched in onActivityResult, which copies the five picked
                // values into the fields.
                startActivityForResult(intent, 1000);
            }
        });

        gd_noScroll.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去掉点击时的背景
        // 初始化添加照片的格子，列数通过Bimp.drr.size()计算
        adapter = new GridAdapter(this);

        ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams(); // 取GridView当前的布局参数
        // Width is 101dp per column with one extra column for the add cell. With no photos that is
        // 101dp; with 3 photos it is 4 columns, or 404dp converted to pixels. The same steps
        // repeat after each add and delete.
        params.width = DensityUtil.dip2px(this, 101) * (Bimp.drr.size() + 1); // 每列宽101dp
        gd_noScroll.setLayoutParams(params); // 使设置好的布局参数应用到GridView

        gd_noScroll.setNumColumns(Bimp.drr.size() + 1);
        // update() starts decoding, in the background, any paths in Bimp.drr not yet in Bimp.bmp;
        // setAdapter then rebinds the grid.
        adapter.update();
        gd_noScroll.setAdapter(adapter);

    }

    /**
     * The checks run in this order and the first failing one shows an alert and stops. Photos are
     * checked first because F.fileUUIDStr is non-empty only after at least one upload.
     */
    private void doSubmit() {
        skilledFields = mBeGoodAtEt.getText().toString().trim();
        if (TextUtils.isEmpty(F.fileUUIDStr)) {
            XMessage.alert(this, "执业医师证和身份证合拍不能为空，请上传");
        } else if (isEmptyData(skilledFields)) {
            XMessage.alert(this, "请填写擅长领域");
        } else if (TextUtils.isEmpty(hospital)) {
            XMessage.alert(this, "医院不能为空");
        } else if (TextUtils.isEmpty(province)) {
            XMessage.alert(this, "省份不能为空");
        } else if (TextUtils.isEmpty(department)) {
            XMessage.alert(this, "科室不能为空");
        } else if (TextUtils.isEmpty(title)) {
            XMessage.alert(this, "职称不能为空");
        } else {
            // Strips the trailing comma each upload adds: "u1,u2," becomes "u1,u2". certImgs keeps
            // its previous value when the string does not end with a comma.
            if (F.fileUUIDStr.endsWith(",")) {
                certImgs = F.fileUUIDStr.substring(0, F.fileUUIDStr.length() - 1);
                Log.d("F.fileUUIDStr", F.fileUUIDStr);
            }
            // Both branches send request code 1, which includes isCompleted "2".
            if (!TextUtils.isEmpty(from) && from.equals("log_reg")) {//登录注册完善提交
                this.dataLoad(new int[]{1});//医生认证
            } else {
                this.dataLoad(new int[]{1});//完善医生认证资料
            }
        }
    }


    @Override
    public void dataLoad(int[] save) {
        if (save == null) {//完善个人信息
            loadData(new Updateone[]{new Updateone2json("modify", new String[][]{
                    {"headImg", mHeadImgStr}, {"id", F.USERID}, {"name", mNameStr}, {"phoneNo", mPhoneNumStr},
                    {"sex", "" + mSex}, {"birthday", mBirthdayStr}, {"nativePlace", mNativePlaceStr},
                    {"job", mJobStr}, {"address", mAddressStr}, {"province", "" + province}, {"hospital", "" + hospital},
                    {"department", "" + department}, {"title", "" + title}, {"academicTenure", "" + academicTenure},
                    {"skilledFields", "" + skilledFields},
                    {"certImg", "" + certImgs}})});
        } else if (save[0] == 1) { //完善医生资料
            loadData(new Updateone[]{new Updateone2json("modify", new String[][]{
                    {"headImg", mHeadImgStr}, {"id", F.USERID},
                    {"province", "" + province}, {"hospital", "" + hospital},
                    {"department", "" + department}, {"title", "" + title}, {"academicTenure", "" + academicTenure},
                    {"skilledFields", "" + skilledFields},
                    {"certImg", "" + certImgs},{"isCompleted","2"}})});
        } else if (save[0] == 2) {//获取系统信息
            // systemInfo takes no parameters, so a single empty row is passed.
            loadData(new Updateone[]{new Updateone2json("systemInfo", new String[][]{{}})});
        } else if (save[0] == 3) {//完善医生资料
            loadData(new Updateone[]{new Updateone2json("modify", new String[][]{
                    {"headImg", mHeadImgStr}, {"id", F.USERID},
                    {"province", "" + province}, {"hospital", "" + hospital},
                    {"department", "" + department}, {"title", "" + title}, {"academicTenure", "" + academicTenure},
                    {"skilledFields", "" + skilledFields},{"certImg", "" + certImgs}
                    })});
        }
    }

    @Override
    public void disposeMessage(Son son) throws Exception {
        super.disposeMessage(son);
        // A null build means no parsed reply, and nothing is done.
        if (son.build != null) {

            // Every modify variant from dataLoad lands here, since they share the method name and
            // the reply is cast to LoginJson.
            if (son.mgetmethod.equals("modify")) {
                LoginJson loginJson = (LoginJson) son.build;
                if (loginJson.code.equals("200")) {
                    // Clears, saves and then reloads, so F's cached user fields match the profile
                    // the server returned.
                    F.clearLoginData(this);
                    F.saveLoginData(this, loginJson.data);
                    F.getLoginData(this);

                    F.setAutoPost();

                    F.fileUUIDStr = "";//完善资料成功后UUID清空
                    XMessage.alert(this, "信息完善成功");

                    // CLEAR_TOP with SINGLE_TOP returns to an ActFrame already in the task and
                    // removes screens above it. finish closes this screen even when no ActFrame
                    // was below it.
                    startActivity(new Intent(ActDoctorAuth.this, ActFrame.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                } else {
                    XMessage.alert(ActDoctorAuth.this, "信息完善失败:"
                            + loginJson.message);
                }
            }

            if (son.mgetmethod.equals("systemInfo")) {
                if (son.build != null) {
                    SystemInfoJson mSystemInfoJson = (SystemInfoJson) son.build;
                    // Old lists are emptied in place before being replaced, so any other holder of
                    // those same list objects also sees them empty.
                    F.areaItems.clear();
                    F.titleItems.clear();
                    F.academicTenureItems.clear();
                    F.inquiryModeItems.clear();
                    F.departmentItems.clear();

                    F.FDAuthorAreaItems.clear();
                    F.FDAuthorDepartmentItems.clear();

                    F.areaItems = mSystemInfoJson.areaItems;

                    // These assignments make FDAuthorAreaItems share the same list object as
                    // areaItems. Clearing one later empties the other. (F.departmentItems holds the
                    // department list of getAllDepartments, a different type, so it is not set here.)
                    F.FDAuthorAreaItems = mSystemInfoJson.areaItems;
                    F.FDAuthorDepartmentItems = mSystemInfoJson.departmentItems;

                    F.academicTenureItems = mSystemInfoJson.academicTenureItems;
                    F.titleItems = mSystemInfoJson.titleItems;
                    F.inquiryModeItems = mSystemInfoJson.inquiryModeItems;
                }
            }
        }
    }

    @Override
    protected String getPageName() {
        return getId();
    }

    /**
     * 添加到选择的图片
     *
     * @param picPath  图片路径
     * @param position
     */
    private void addToGridView(String picPath, int position) {
        try {
            // A null or empty path changes nothing.
            if (picPath != null && picPath.length() > 0) {
                // Caps the paths at ten; a path past the cap is dropped, but the grid is still
                // laid out again.
                if (Bimp.drr.size() < 10) {
                    Bimp.drr.add(position_click, picPath);
                }

                ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams(); // 取GridView当前的布局参数
                params.width = DensityUtil.dip2px(this, 101) * (Bimp.drr.size() + 1); // 每列宽101dp
                gd_noScroll.setLayoutParams(params); // 使设置好的布局参数应用到GridView

                gd_noScroll.setNumColumns(Bimp.drr.size() + 1);
                adapter.update();
                gd_noScroll.setAdapter(adapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {

            // Code 2 comes from the photo screen and code 1000 from the hospital picker.
            switch (requestCode) {
                case 2:
                    // The photo screen reports success with 100 rather than RESULT_OK and returns
                    // "dir" and "uuid". The new path is added at the end of Bimp.drr and its uuid
                    // at the end of the string. After two photos the string is "u1,u2,", so the
                    // uuid at index i matches path i.
                    if (resultCode == 100) {
                        String dir = intent.getStringExtra("dir");
                        addToGridView(dir, position_click);

                        F.fileUUIDStr = F.fileUUIDStr + intent.getStringExtra("uuid") + ",";
                        LogUtils.debug("uuid: " + F.fileUUIDStr);
                    }
                    break;
                case 1000:
                    // Missing extras leave these fields null, which doSubmit's isEmpty checks
                    // catch.
                    if (resultCode == RESULT_OK) {
                        // 医院,科室,职称,省份
                        hospital = intent.getStringExtra("hospital");
                        academicTenure = intent.getStringExtra("academicTenure");
                        province = intent.getStringExtra("province");
                        department = intent.getStringExtra("department");
                        title = intent.getStringExtra("title");

                        mNameHospital.setText("" + hospital);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the local handling, even when that handling threw.
        super.onActivityResult(requestCode, resultCode, intent);
    }


    private boolean isEmptyData(String data) {
        return TextUtils.isEmpty(data);
    }

    /**
     * Rebuilds F.fileUUIDStr without the entry at position. Java's split drops the trailing empty
     * piece, so "a,b,c," gives [a,b,c], and position 1 yields "a,c,". A position equal to the
     * length removes nothing but still rebuilds the string, and a larger one leaves it untouched.
     */
    private void clearPositionUUID(int position) {
        String[] uuid = F.fileUUIDStr.split(",");

        Log.d("uuid size is ", "" + uuid.length);
        if (position <= uuid.length) {

            F.fileUUIDStr = "";
            for (int i = 0; i < uuid.length; i++) {
                if (i != position) {
                    F.fileUUIDStr = F.fileUUIDStr + uuid[i] + ",";
                }
            }
        }

        Log.d("F.fileUUIDStr", F.fileUUIDStr);

    }


    /**
     * Read and written only through GridAdapter's getter and setter.
     */
    private int selectedPosition = -1;// 被选中的图片位置

    @Override
    public void destroy() {
        // Clears the shared F data and sends code 1 to the handlers registered as ActMyInfo and
        // ActLogin through Frame.HANDLES.
        super.destroy();


        Log.d("ondestroy", "ondestroy");
        try {
            F.clearData();
            Frame.HANDLES.sentAll("ActMyInfo", 1, null);
            Frame.HANDLES.sentAll("ActLogin", 1, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one cell per decoded bitmap plus a trailing add cell, until ten photos are reached.
     */
    class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private boolean shape;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // Counts decoded bitmaps, not paths, so cells appear only as loading finishes. With 3
            // bitmaps there are 4 cells; with 10 there are 10 and no add cell.
            return Bimp.bmp.size() < 10 ? Bimp.bmp.size() + 1 : Bimp.bmp.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            ViewHolder holder = null;
            // Inflates a row only when there is none to recycle, and keeps its two image views in
            // a tag to skip findViewById on reuse.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_add_photo_gridview,
                        parent, false);
                holder = new ViewHolder();

                holder.image = (MImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.del_img = (MImageView) convertView.findViewById(R.id.del_img);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The cell at index Bimp.bmp.size() is the add cell.
            if (position == Bimp.bmp.size()) {
                if (position == 10) {// 图片数量上限
                    holder.image.setVisibility(View.GONE);
                    holder.del_img.setVisibility(View.GONE);
                } else {
                    holder.del_img.setVisibility(View.GONE);

                    holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.doctor_auth_picture_selector));
                    holder.image.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Here position equals the bitmap count, so the third photo is saved
                            // as "doctor_2" and appended at the end in addToGridView.
                            position_click = position;
                            try {
                                Intent intent = new Intent(ActDoctorAuth.this, XPhotoTakeAct.class);

                                intent.putExtra("folderName", folderName);
                                intent.putExtra("fileName", "doctor_" + position_click);
                                startActivityForResult(intent, 2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                // Visibility is reset because a recycled view may have been hidden while it served
                // as the add cell at the limit.
                holder.image.setVisibility(View.VISIBLE);
                holder.image.setImageBitmap(Bimp.bmp.get(position));
                holder.image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 点击查看大图
                        ScreenUtils.closeSoftInputWindow(ActDoctorAuth.this);
                        Intent intent = new Intent(ActDoctorAuth.this, ActPictureShow.class);
                        // Passes the whole uuid string, this cell's index and the folder to
                        // Util.getPositionPicUUID to get the image for the full view.
                        intent.putExtra("dir", Util.getPositionPicUUID(
                                F.fileUUIDStr, position, folderName));
                        ActDoctorAuth.this.startActivity(intent);
                    }
                });
                holder.del_img.setVisibility(View.VISIBLE);
                holder.del_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Deleting the last photo resets all four shared values at once instead of
                        // removing single entries.
                        if (Bimp.drr.size() == 1) {
                            Bimp.bmp.clear();
                            Bimp.drr.clear();
                            Bimp.max = 0;
                            F.fileUUIDStr = "";
                        } else {
                            // Bitmap, path and Bimp.max are reduced together to keep
                            // Bimp.bmp.size() == Bimp.max and indexes aligned with Bimp.drr. The
                            // uuid at the same index is dropped too.
                            Bimp.bmp.remove(position);
                            Bimp.drr.remove(position);
                            Bimp.max--;
                            clearPositionUUID(position);
                        }

                        ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams(); // 取GridView当前的布局参数
                        // Same sizing as in initView: after deleting one of 3 photos, the grid
                        // becomes 3 columns of 101dp.
                        params.width = DensityUtil.dip2px(ActDoctorAuth.this, 101) * (Bimp.drr.size() + 1); // 每列宽101dp
                        gd_noScroll.setLayoutParams(params); // 使设置好的布局参数应用到GridView

                        gd_noScroll.setNumColumns(Bimp.drr.size() + 1);

                        //通知gridview重绘
                        adapter.update();
                        // Setting the adapter again rebinds every cell, so click listeners pick up
                        // the shifted positions.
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
         * Created while the adapter is built on the UI thread, so handleMessage runs there. This
         * lets the worker thread in loading trigger notifyDataSetChanged on the only thread that
         * may touch views.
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
         * Starts a worker thread that decodes each path from index Bimp.max up to Bimp.drr.size(),
         * compressed to at most 480x800. It appends each bitmap to Bimp.bmp, raises Bimp.max and
         * posts a refresh. It stops with a final refresh once Bimp.max equals the path count. With
         * 3 paths and Bimp.max at 1, it decodes indexes 1 and 2 and posts three refreshes.
         */
        public void loading() {
            new Thread(new Runnable() {
                public void run() {
                    // Locking on Bimp.class makes overlapping loading calls run one after another,
                    // so two threads never decode the same index.
                    synchronized (Bimp.class) {
                    while (true) {
                        if (Bimp.max == Bimp.drr.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            try {
                                // Bimp.max works as the next index to decode, since bitmaps are
                                // appended in path order.
                                String path = Bimp.drr.get(Bimp.max);
                                //获取压缩后的bitmap
                                Bitmap bmp = ImageUtils.getCompressBitmap(path, 480, 800);
                                Bimp.bmp.add(bmp);
                                Bimp.max += 1;
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    }
                }
            }).start();
        }
    }


}
