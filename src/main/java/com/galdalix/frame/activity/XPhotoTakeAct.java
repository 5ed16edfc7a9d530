/*
 * Shows a picker panel that lets the user take a photo with the camera or pick one from the
 * gallery. The chosen image is compressed, saved under the folder and name passed in the intent,
 * and uploaded. Gallery results arrive under request code 0 and camera results under code 1 in
 * onActivityResult, and both branches feed doFileUpLoad. On success the saved file is renamed
 * after the ID string the server returns, and the activity finishes with result code 100, carrying
 * the new path and that ID. Cancel, a tap above the panel or a failed upload simply finish it.
 */
package com.galdalix.frame.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galdalix.expert.R;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.ImageUtils;
import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.utils.SDCardUtils;
import com.galdalix.frame.utils.api.XApiUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;

/**
 * 使用相册拍照上传头像Act
 */
public class XPhotoTakeAct extends XActivity {
    @ViewInject(R.id.ll_take_photo)
    private LinearLayout ll_take_photo;
    @ViewInject(R.id.rl_take_photo)
    private RelativeLayout rl_take_photo;
    @ViewInject(R.id.btn_paizhao)
    private RelativeLayout rl_Pai;
    @ViewInject(R.id.btn_bendi)
    private RelativeLayout rl_Bendi;
    @ViewInject(R.id.btn_cancel)
    private RelativeLayout rl_Cancle;
    /**
     * folderName and fileName come from the intent and are joined straight onto the SD card root
     * with no separator added, so any separators must already be in the values.
     */
    private String folderName = "";
    private String fileName = "";
    private String picPath = "";

    @Override
    protected String getPageName() {
        return this.getId();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.pop_headimg_pick);
        this.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // Injection fills the annotated fields, so it must run before the listeners below are
        // attached, or those fields are still null.
        ViewUtils.inject(this);
        // 初始化数据
        try {
            folderName = this.getIntent().getStringExtra("folderName"); // 相对SDCard目录
            fileName = this.getIntent().getStringExtra("fileName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        rl_Cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPhotoTakeAct.this.finish();
            }
        });
        rl_Bendi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhotoFromGallery();
            }
        });
        rl_Pai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhotoFromCameraCapture();
            }
        });
        // Closes the picker when a touch ends above the panel. y is relative to rl_take_photo and
        // is compared with the panel's top: with a top of 800, lifting at y=300 finishes, while
        // lifting at y=900 does not. Returning true consumes every event, so the UP event is still
        // delivered here.
        rl_take_photo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                View phototaketarget = view.findViewById(R.id.ll_take_photo);
                int height = phototaketarget.getTop();
                int y = (int) motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        XPhotoTakeAct.this.finish();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 上传图片
     */
    private void doFileUpLoad(final String dirPath) {
        // obj[0] is cast to String in both callbacks. Success renames the local file after that
        // string and hands both values back to the caller. Failure shows the message and closes
        // the picker without setting a result.
        XApiUtils.post(XPhotoTakeAct.this, dirPath, new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                String result = (String) obj[0];
                String uuidPath = getUUIDPicPath(dirPath, result);
                Intent intent = new Intent();
                intent.putExtra("dir", uuidPath);
                intent.putExtra("uuid", result);
                // The caller sees the custom code 100, not RESULT_OK.
                XPhotoTakeAct.this.setResult(100, intent);
                XPhotoTakeAct.this.finish();
                LogUtils.debug(result);
            }
        }, new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                String result = (String) obj[0];
                XMessage.alert(XPhotoTakeAct.this, "上传失败:" + result);
                XPhotoTakeAct.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // 从相册窗口获取图片
        Bitmap photo=null;
        // Request codes match startActivityForResult: 0 is the gallery and 1 is the camera.
        switch (requestCode) {
            case 0:
                try {
                    if (resultCode == RESULT_OK) {
                        if (!SDCardUtils.hasSdCard()) {
                            XMessage.alert(this, "请插入SD卡");
                            // This return skips super.onActivityResult for this request.
                            return;
                        }
                        Uri pictureUri = data.getData();//获取本地图片路径
                        // The gallery image is resolved to a file path, then compressed and saved
                        // as a copy named fileName.jpg in folderName. The copy is what gets
                        // uploaded, not the original.
                        picPath = getPathFromUri(pictureUri, data);
                        photo = ImageUtils.getCompressBitmap(picPath);
                        String dirPath = ImageUtils.saveBitmapToSDCard(photo, folderName, fileName + ".jpg");
                        doFileUpLoad(dirPath);
                    }
                } catch (Exception e) {
                    // Any failure in this branch is only printed, so the picker stays open with no
                    // message to the user.
                    e.printStackTrace();
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                try {
                    if (resultCode == RESULT_OK) {
                        if (!SDCardUtils.hasSdCard()) {
                            XMessage.alert(this, "请插入SD卡");
                            return;
                        }
                        // The camera wrote its picture to the EXTRA_OUTPUT file that
                        // choosePhotoFromCameraCapture built from the same folder and name. The
                        // picture is read back from that path, compressed and saved again under
                        // the same name.
                        String temppath = SDCardUtils.getSDCardRootDir() + folderName + fileName + ".jpg";
                         photo = ImageUtils.getCompressBitmap(temppath);
                        String dirPath=ImageUtils.saveBitmapToSDCard(photo, folderName, fileName + ".jpg");
                        doFileUpLoad(dirPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Looks up the file path in the MediaStore DATA column. If the result has no URI, the "data"
     * extra bitmap is first inserted into MediaStore to obtain one. The method returns "" when the
     * cursor is null or the column is missing. Other exceptions reach the caller's catch.
     */
    private String getPathFromUri(Uri uri, Intent data) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String path = "";
        try {
            if (null == uri) {
                Bitmap mbmp = (Bitmap) data.getExtras().get("data");
                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), mbmp, null, null));
            }
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            int clumn_index;
            if (cursor != null) {
                cursor.moveToFirst();
                clumn_index = cursor.getColumnIndexOrThrow(proj[0]);
                path = cursor.getString(clumn_index);
                cursor.close();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 从相册获取图片
     */
    private void choosePhotoFromGallery() {
        Toast.makeText(XPhotoTakeAct.this, "正在打开相册...", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }


    /**
     * 从相机获取图片
     */
    private void choosePhotoFromCameraCapture() {
        XMessage.alert(XPhotoTakeAct.this, "正在打开相机...");
        // 使用intent调用系统提供的相机功能，使用MediaStore.ACTION_IMAGE_CAPTURE
        Intent cameraintent = new Intent();
        cameraintent.setAction("android.media.action.IMAGE_CAPTURE");

        // 将拍照结果保存至file对应的uri中,SD卡存在进行文件保存，否则进行提示
        if (SDCardUtils.hasSdCard()) {
            // This output file is the one the request code 1 branch reads back.
            cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(SDCardUtils.getPathFile(folderName, fileName + ".jpg")));
            // 此处用startActivityForResult来获取拍照后的图片文件
            startActivityForResult(cameraintent, 1);
        } else {
            // 没有SD卡，进行提示
            XMessage.alert(this, "请插入SD卡");
        }
    }

    //处理从服务端返回的uuid名称
    private String getUUIDPicPath(String posPicPath, String uuid) {
        // Builds the new path as root, then folderName, then the ID, then ".jpg". For example,
        // folder "img/" and ID "ab12" give root + "img/ab12.jpg". The old file is renamed to it
        // unless the target already exists. A missing source is only logged, and the renameTo
        // result is ignored, so the returned path may not exist on disk.
        String uuidPicPath = "";
        try {
            uuidPicPath = SDCardUtils.getSDCardRootDir() + folderName + uuid + ".jpg";
            File posFile = new File(posPicPath);
            File uuidFile = new File(uuidPicPath);
            if (!posFile.exists()) {
                LogUtils.debug("旧文件不存在");
            }
            if (uuidFile.exists()) {
                LogUtils.debug("新文件已经存在");
            } else {
                posFile.renameTo(uuidFile); //主要是这行代码，将旧文件名改成为uuid
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return uuidPicPath;
    }
}
