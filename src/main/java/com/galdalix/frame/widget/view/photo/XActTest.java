/*
 * Hosts a test screen for the photo-add grid: on create it resets the shared static state in
 * XPhotoAddUtils with a limit of 10 and binds an XPhotoAddAdapter to the grid. Tapping the
 * adapter's plus cell launches the photo-taking screen with request code 2. The returned path is
 * appended to XPhotoAddUtils.drr, the grid is resized and the adapter's loading thread decodes the
 * new bitmap. Destroying the screen clears the static lists so they do not carry into the next
 * use.
 */
package com.galdalix.frame.widget.view.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.galdalix.expert.R;
import com.galdalix.expert.utils.DensityUtil;
import com.galdalix.frame.base.XActivity;
import com.galdalix.frame.utils.LogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class XActTest extends XActivity {
    @ViewInject(R.id.gd_noScroll)
    XPhotoAddGridView gd_noScroll;
    XPhotoAddAdapter adapter;
    @ViewInject(R.id.scroll)
    private HorizontalScrollView scroll;
    private int PIC_SIZE = 10;
    private static final String FOLDER_NAME = "/test/";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_test);
        ViewUtils.inject(this);
        // Must run before the adapter is built, since it empties bmp, drr and uuidStr, zeroes max
        // and sets MAX_PIC_SIZE to 10.
        XPhotoAddUtils.init(PIC_SIZE);
        adapter = new XPhotoAddAdapter(this, PIC_SIZE, FOLDER_NAME, gd_noScroll);
        gd_noScroll.setAdapter(adapter);

    }

    private void addToGridView(String picPath) {
        try {
            if (picPath != null && picPath.length() > 0) {
                if (XPhotoAddUtils.drr.size() < XPhotoAddUtils.MAX_PIC_SIZE) {
                    XPhotoAddUtils.drr.add(picPath);
                }
                // Each cell is 70dp wide, and one extra cell is reserved for the plus item until
                // the limit is reached; for example, 3 paths with limit 10 gives 4 × 70dp, while
                // 10 paths gives 10 × 70dp.
                int g_width;
                ViewGroup.LayoutParams params = gd_noScroll.getLayoutParams();
                if (XPhotoAddUtils.drr.size() == XPhotoAddUtils.MAX_PIC_SIZE) {
                    g_width = DensityUtil.dip2px(XActTest.this, 70.0F) * XPhotoAddUtils.drr.size();
                } else {
                    g_width = DensityUtil.dip2px(XActTest.this, 70.0F) * (XPhotoAddUtils.drr.size() + 1);
                }
                params.width = g_width;
                gd_noScroll.setLayoutParams(params);

                gd_noScroll.setNumColumns(XPhotoAddUtils.drr.size() + 1);
                adapter.loading();
                gd_noScroll.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 2 matches the adapter's plus-cell launch; a null data throws inside the
            // try and is only printed.
            case 2:
                if (resultCode == 100) {
                    try {
                        String dir = data.getStringExtra("dir");
                        String uuid = data.getStringExtra("uuid");
                        XPhotoAddUtils.uuidStr += uuid + ",";
                        LogUtils.debug("test dir: "+dir);
                        addToGridView(dir);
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

    @Override
    protected String getPageName() {
        return getId();
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.debug("destroy");
        XPhotoAddUtils.init();
    }

}
