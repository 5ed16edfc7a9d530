package com.common.base.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.common.base.event.ShareResultEvent;
import com.common.base.model.Share;
import com.common.base.view.share.SharePopupBoard;

import java.util.Collections;

/**
 * The share board of a page (ShareHelper under the names its callers use), with "share to work
 * chat" offered beside the platforms; choosing it runs the page's shareToChat.
 */
public class ShareDialog extends ShareHelper {
    private Runnable shareToChat;

    public ShareDialog(Activity activity, String page) {
        super(activity, page, null, Collections.singletonList(SharePopupBoard.ShareFlags.WORKCHAT_APP_FLAG));
    }

    public static ShareDialog create(Activity activity, String page) {
        return new ShareDialog(activity, page);
    }

    /**
     * Opens the board for share; returns false (and opens nothing) without a share or a page.
     */
    public boolean show(Share share, Runnable shareToChat) {
        this.shareToChat = shareToChat;
        boolean ready = setCallback(share, this::onCustomItem);
        if (ready) {
            shareDefault(share);
        }
        return ready;
    }

    public boolean showShare(Share share, Runnable shareToChat) {
        return show(share, shareToChat);
    }

    private void onCustomItem(String flag) {
        if (SharePopupBoard.ShareFlags.WORKCHAT_APP_FLAG.equals(flag) && shareToChat != null) {
            shareToChat.run();
        }
    }

    /**
     * Opens the board for a picture.
     */
    public void setBitmap(Bitmap bitmap) {
        shareBitmap(bitmap);
    }

    public static void handleShareResult(ShareResultEvent event, ShareResultCallback callback) {
        dispatchResult(event, callback);
    }
}
