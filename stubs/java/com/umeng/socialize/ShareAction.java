// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): with no share SDK here, a share goes through Android's own share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    public interface ShareBoardlistener {
        void onclick(SnsPlatform platform, SHARE_MEDIA media);
    }

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;
    private final List<SnsPlatform> board = new ArrayList<>();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA media : platforms) {
            board.add(new SnsPlatform(media.getShowWord(), media.name(), media));
        }
        return this;
    }

    /** A button of the app's own on the board; its click reports no platform. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        board.add(new SnsPlatform(showWord, keyword, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /** Shows the board's buttons as a list; a choice goes to the board listener. */
    public void open() {
        String[] names = new String[board.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = board.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            if (boardListener != null) {
                boardListener.onclick(board.get(which), board.get(which).mPlatform);
            }
        }).show();
    }

    /** Hands the text, page or picture to the share sheet and reports the share as started and done. */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        Bitmap bitmap = image == null ? null : image.asBitmap();
        try {
            if (web == null && bitmap != null) {
                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "share", null);
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            } else {
                StringBuilder body = new StringBuilder();
                for (String part : new String[]{text, web == null ? null : web.getDescription(), web == null ? null : web.getUrl(),
                        image == null ? null : image.getUrl()}) {
                    if (!TextUtils.isEmpty(part)) {
                        body.append(body.length() > 0 ? "\n" : "").append(part);
                    }
                }
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, body.toString());
                if (web != null) {
                    send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                }
            }
            // Every share goes through Android's chooser. setPlatform only names the platform
            // passed to the listener and does not choose where the content goes.
            activity.startActivity(Intent.createChooser(send, null));
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        // onResult fires as soon as the chooser starts, whether or not anything was shared, and no
        // cancel is ever reported. Umeng instead reports the outcome from the chosen platform.
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
