/*
 * Handles document attachments from the web bridge: nextOperation asks the user to confirm a
 * download, fetches the file with XApiUtils.get and passes the saved path to openFile, which
 * launches a viewer chosen by MIME type.
 */
package com.galdalix.frame.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galdalix.frame.utils.LogUtils;
import com.galdalix.frame.utils.StringUtils;
import com.galdalix.frame.utils.XFileUtils;
import com.galdalix.frame.utils.api.XApiUtils;
import com.galdalix.frame.widget.callback.XCallbackListener;
import com.galdalix.frame.widget.message.XMessage;

import java.io.File;

public class XMobileJSBridgeMethod {

    //下一步操作  应对于 pdf  doc  ppt类型操作
    public static void nextOperation(final Context context, final String fullUrl, final String srcUrl, final String title, final String fileType) {
        // The file name is the part after the last slash; "files/a/report.pdf" gives "report.pdf",
        // and a name with no slash is kept whole because lastIndexOf returns -1.
        String urlName = srcUrl.substring(srcUrl.lastIndexOf("/") + 1, srcUrl.length());
        String fullPath = XFileUtils.getFullPath(urlName);
        XMessage.confirm(context, "是否下载到:" + fullPath + "?", "取消", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
            }
        }, "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                // The save path is built from StringUtils.getUUID of the file name rather than the
                // name itself, so it may differ from the path shown in the prompt; the download
                // callback's first argument is taken as the saved file path.
                XApiUtils.get(context, fullUrl, title, XFileUtils.getFullPath(StringUtils.getUUID(srcUrl.substring(srcUrl.lastIndexOf("/") + 1, srcUrl.length()))), new XCallbackListener() {
                            @Override
                            protected void callback(Object... obj) {
                                try {
                                    LogUtils.debug("url:" + fullUrl);
                                    openFile(context, (String) obj[0], fileType);
                                } catch (Exception e) {
                                    LogUtils.error(e);
                                }
                            }
                        }
                );
            }
        });
    }


    private static void openFile(Context context, String path, String fileType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // FLAG_ACTIVITY_NEW_TASK lets the launch work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(path));
        if ("doc".equals(fileType.toLowerCase())) {
            intent.setDataAndType(uri, "application/msword");
        } else if ("pdf".equals(fileType.toLowerCase())) {
            intent.setDataAndType(uri, "application/pdf");
        } else if ("ppt".equals(fileType.toLowerCase())) {
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        }
        context.startActivity(intent);
    }

}
