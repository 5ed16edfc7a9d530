/*
 * Builds a mini-program launch request and sends it through a WeChat API created without an app
 * id, so it relies on the registration done beforehand.
 */
package wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 打开微信小程序：path 为小程序内的页面，userName 为小程序的原始 id。应用的 id 由 AppRegister 注册到微信
 */
public class WeChatLauncher {

    public static void openMiniProgram(Context context, String path, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Targets the released build of the mini program, not a test or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
