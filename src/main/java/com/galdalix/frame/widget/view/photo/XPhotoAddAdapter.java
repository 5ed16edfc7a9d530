/*
 * Feeds a grid of photos from the static lists in XPhotoAddUtils: drr holds file paths, bmp holds
 * decoded bitmaps and max counts how many paths have been decoded. loading() starts a background
 * thread that, under the XPhotoAddUtils class lock, decodes drr[max] one at a time into bmp and
 * posts what=1 to handler, which refreshes the grid on the thread that built the adapter. getView
 * shows one cell per bitmap plus a trailing add cell, and delete taps edit both lists and max
 * under the same lock.
 */
package com.galdalix.frame.widget.view.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galdalix.expert.R;
import com.galdalix.expert.widget.photoview.ImagePagerActivity;
import com.galdalix.frame.activity.XPhotoTakeAct;
import com.galdalix.frame.utils.ImageUtils;
import com.galdalix.frame.utils.LogUtils;
import com.mdx.mobile.widget.MImageView;

import java.util.ArrayList;
import java.util.List;

public class XPhotoAddAdapter extends BaseAdapter {

    private LayoutInflater Inflater;

    private Context context;

    private int maxPictureSize;
    private String folderName;
    private XPhotoAddGridView gd_noScroll;

    /**
     * Must be constructed on a thread with a Looper, because the handler field is created during
     * construction and binds to that thread.
     */
    public XPhotoAddAdapter(Context context, int maxPictureSize, String folderName, XPhotoAddGridView gd_noScroll) {
        this.maxPictureSize = maxPictureSize;
        this.context = context;
        this.folderName = folderName;
        this.gd_noScroll = gd_noScroll;
        Inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // 多出的一个是加号图片的Item
        return XPhotoAddUtils.bmp.size() + 1;

    }

    public Object getItem(int position) {
        return XPhotoAddUtils.bmp.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        LogUtils.debug("position " + position);

        ViewHolder holder = null;
        // Holder pattern: a recycled cell keeps its two image views in its tag, so findViewById
        // runs once per inflated cell.
        if (convertView == null) {
            convertView = Inflater.inflate(R.layout.item_add_photo_gridview, parent, false);

            holder = new ViewHolder();
            holder.image = (MImageView) convertView
                    .findViewById(R.id.item_grida_image);
            holder.del_img = (MImageView) convertView.findViewById(R.id.del_img);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The add cell sits after the last decoded bitmap, so while paths are still loading its
        // position follows bmp, not drr.
        if (position == XPhotoAddUtils.bmp.size()) {

            // With a limit of 10, once 10 bitmaps exist the add cell at position 10 is hidden
            // entirely.
            if (position == maxPictureSize) {// 达到图片数量限制
                holder.image.setVisibility(View.GONE);
                holder.del_img.setVisibility(View.GONE);
            } else {// 没达到
                holder.image.setVisibility(View.VISIBLE);
                holder.del_img.setVisibility(View.GONE);
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        context.getResources(), R.drawable.doctor_auth_picture_selector));

                holder.image.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        try {
                            // 传递文件夹名
                            Intent intent = new Intent(context, XPhotoTakeAct.class);
                            intent.putExtra("folderName", folderName);
                            // Request code 2 is what the host activity's onActivityResult checks;
                            // the cast requires context to be an Activity.
                            intent.putExtra("fileName", "expert_1");
                            ((Activity) context).startActivityForResult(intent, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageBitmap(XPhotoAddUtils.bmp.get(position));

            holder.image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openForGridView(XPhotoAddUtils.drr.get(position), position);
                }
            });
            holder.del_img.setVisibility(View.VISIBLE);
            holder.del_img.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // 与加载线程共用一把锁，删除时两个列表和下标一起改；还有未加载的图片时只删这一张
                    synchronized (XPhotoAddUtils.class) {
                        // Removing the only photo resets both lists and max outright instead of
                        // removing by index.
                        if (XPhotoAddUtils.drr.size() == 1) {
                            XPhotoAddUtils.bmp.clear();
                            XPhotoAddUtils.drr.clear();
                            XPhotoAddUtils.max = 0;
                            loading();
                            XPhotoAddUtils.clearPositionUUID(position);
                        } else {
                            XPhotoAddUtils.bmp.remove(position);
                            XPhotoAddUtils.drr.remove(position);
                            XPhotoAddUtils.max--;

                            // When nothing is pending, loading() finds max equal to drr.size() and
                            // only posts a refresh; clearPositionUUID then drops the UUID at the
                            // same index to keep uuidStr aligned with drr.
                            loading();
                            XPhotoAddUtils.clearPositionUUID(position);
                        }
                    }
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
     * Runs on the thread that built the adapter, since notifyDataSetChanged must not be called
     * from the loading thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * 原点点击图片  查看大图
     * @param string 图片地址
     * @param position 位置
     */
    private void openForGridView(String string, final int position) {
        List<String> list = new ArrayList<>();
        list.add("file://" + string);
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("image_urls", (ArrayList<String>) list);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
        LogUtils.debug("url:" + "file://" + string);
    }

    /**
     * Each call starts a new thread. All threads take the same lock and read max, so concurrent
     * calls take turns, and a thread that finds nothing pending just posts a refresh and exits.
     * Example: with 3 paths in drr and max at 1, the thread decodes drr[1] and drr[2], posting
     * after each, then posts once more and stops at max 3.
     */
    public void loading() {
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    // 每次只有一个线程加载一张，界面线程增删图片时等它这一张加载完
                    synchronized (XPhotoAddUtils.class) {
                        try { // 所有图片都已加载时通知刷新并结束，否则压缩加载下一张

                            if (XPhotoAddUtils.max == XPhotoAddUtils.drr.size()) {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                                LogUtils.debug("while if " + XPhotoAddUtils.max);
                                break;
                            } else {
                                String path = XPhotoAddUtils.drr.get(XPhotoAddUtils.max);
                                LogUtils.debug("while else " + XPhotoAddUtils.max);
                                // Each path is decoded once, because max advances only after its
                                // bitmap is added; ImageUtils.getCompressBitmap receives 480 and
                                // 800 as its sizes.
                                Bitmap bm = ImageUtils.getCompressBitmap(path,
                                        480, 800);
                                XPhotoAddUtils.bmp.add(bm);
                                XPhotoAddUtils.max += 1;

                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            }
        }).start();
    }


}
