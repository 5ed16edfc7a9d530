package com.common.base.util.webview;

import com.common.base.model.Share;
import com.common.base.model.web.WebShare;

/**
 * Turns what a web page asks to share into the app's Share: the page's link is what is shared,
 * with its title, summary, picture and the type of resource it shows.
 */
public class ShareConverter {

    public static Share toShare(WebShare webShare) {
        if (webShare == null) {
            return null;
        }
        return new Share(webShare.resourceId, webShare.title, webShare.summary, webShare.url, webShare.resourceType,
                webShare.iconUrl, webShare.extendsParams);
    }
}
