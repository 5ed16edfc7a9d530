/*
 * Hosts a web page in a WebView and acts as the native side of a JavaScript bridge registered
 * under the name appJs. Most bridge methods parse a JSON WebJson envelope that carries params and
 * a callback, and they answer through callbackToWeb. Bridge calls can change title-bar buttons,
 * popup menus and share sheets. They can also save or check images and downloads, report
 * permission, location, device and version data, or route to native screens and the login flow.
 * Requests that finish later (scans, image picks, shares) are kept in fields and matched through
 * mCallbackType when onActivityResult or a ShareResultEvent arrives. EventBus subscribers
 * registered between onActivityCreate and onDestroy reload the page, forward data to the page's
 * stored callbacks, or close this page by tag.
 */
package com.galbetra.webview.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.common.base.base.util.NavigationUtil
import com.common.base.base.util.RouterUtil
import com.common.base.event.CloseWebPageByTagEvent
import com.common.base.event.CreateInviteChatTeamEvent
import com.common.base.event.DismissChatTeamEvent
import com.common.base.event.ExitEvent
import com.common.base.event.JsonToWebStringEvent
import com.common.base.event.LoginEvent
import com.common.base.event.RefreshHealthPortrailEvent
import com.common.base.event.RefreshHospitalIdEvent
import com.common.base.event.RefreshResearchlEvent
import com.common.base.event.ShareResultEvent
import com.common.base.event.SignedHealthyCounselorEvent
import com.common.base.event.WebRefreshEvent
import com.common.base.event.WebReloadEvent
import com.common.base.event.cases.FinishClinicalWriteEvent
import com.common.base.event.medicalScience.RecommendSciencePushPopularEvent
import com.common.base.init.AppConfig
import com.common.base.model.Share
import com.common.base.model.web.AndroidDeviceInfo
import com.common.base.model.web.DownloadImgRes
import com.common.base.model.web.DownloadRes
import com.common.base.model.web.H5Link
import com.common.base.model.web.InvokeHardwareFeatures
import com.common.base.model.web.NativeCallWeb
import com.common.base.model.web.NeedReload
import com.common.base.model.web.RedirectApp
import com.common.base.model.web.WebBackByStep
import com.common.base.model.web.WebCallBackDeviceId
import com.common.base.model.web.WebCallBackImageResult
import com.common.base.model.web.WebCallBackLocationResult
import com.common.base.model.web.WebCallBackResult
import com.common.base.model.web.WebCallBackStringResult
import com.common.base.model.web.WebCallBackVersion
import com.common.base.model.web.WebCallbackDownloadRes
import com.common.base.model.web.WebCallbackInvokeHardwareFeatures
import com.common.base.model.web.WebCallbackSyn
import com.common.base.model.web.WebInstallModel
import com.common.base.model.web.WebInvokeNativeFunction
import com.common.base.model.web.WebJson
import com.common.base.model.web.WebJumpToWx
import com.common.base.model.web.WebLink
import com.common.base.model.web.WebMenuBtnWithNotice
import com.common.base.model.web.WebMenuBtns
import com.common.base.model.web.WebSaveImgToLocal
import com.common.base.model.web.WebSearch
import com.common.base.model.web.WebShare
import com.common.base.model.web.WebUploadImage
import com.common.base.model.web.WebYsyDownLoad
import com.common.base.rest.RestConfig
import com.common.base.util.ImageLoader
import com.common.base.util.RxTimerUtil
import com.common.base.util.ShareHelper
import com.common.base.util.StringUtils
import com.common.base.util.WxUtils
import com.common.base.util.business.AccountUtils
import com.common.base.util.download.AppDownloader
import com.common.base.util.userInfo.UserInfoManager
import com.common.base.view.widget.alert.AlertDialogUtils
import com.lorvario.fingerprint.FingerprintAuth
import com.galbetra.android.lib.util.AppUtils
import com.galbetra.android.lib.util.BitmapUtils
import com.galbetra.android.lib.util.CollectionUtils
import com.galbetra.android.lib.util.DensityUtils
import com.galbetra.android.lib.util.FileNameUtils
import com.galbetra.android.lib.util.GsonUtils
import com.galbetra.android.lib.util.LocationHelper
import com.galbetra.android.lib.util.LogUtils
import com.galbetra.android.lib.util.NetworkUtils
import com.galbetra.android.lib.util.ScreenUtils
import com.galbetra.android.lib.util.SpUtils
import com.galbetra.android.lib.util.ThreadPool
import com.galbetra.android.lib.util.ToastUtils
import com.galbetra.android.lib.util.file.FileUtils
import com.galbetra.android.lib.util.file.UriUtils
import com.galbetra.webview.R
import com.galbetra.webview.js.JsBridgeCallback
import com.galbetra.webview.js.JsInterfaceWrapper
import com.galbetra.webview.utils.WebUtils
import com.galbetra.webview.webview.WebViewCookieUtils
import com.gavin.com.smartpopupwindow.SmartPopupWindow
import com.gavin.permission.PermissionCallback
import com.gavin.permission.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.socialize.UMShareAPI
import app.router.RouterHelper
import router.ModuleName
import router.Route
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ModuleName("webview")
@Route("webView")
class WebActivity : BaseWebViewActivity() {
    /**
     * Tag set by the page through setPageTag. A CloseWebPageByTagEvent whose pageTag equals it
     * finishes this activity. It stays null until the page sets it, so tag-based close events have
     * no match before then.
     */
    private var mPageTag: String? = null
    /**
     * URL that was current when header links or menu buttons were last installed. onReceivedTitle
     * compares each titled URL with it to decide whether to show the refresh button.
     */
    private var hasRightButtonsUrl: String? = null
    /**
     * This flag and the two below record which kind of right-side title content has been
     * installed. refreshRightButtons only clears the title bar when at least one of them is true.
     */
    private var hasRightButtons = false
    private var hasRightMoreMenus = false
    private var hasLinkWithBagerMenu = false
    /**
     * Holds the callback of the share in progress. The success lambdas of both share paths read
     * mWebJson!!.callback, so this field must be filled before a share can complete. The share
     * buttons create a fresh WebJson that holds only their own callback, and the share bridge
     * method stores the whole parsed request.
     */
    private var mWebJson: WebJson<WebShare>? = null

    //h5调用，原生需要执行的方法
    private var nativeExcuteWebJson: WebJson<WebInvokeNativeFunction>? = null
    /**
     * Last request received by invokeHardwareFeatures. onActivityResult sends the scan result to
     * its callback.
     */
    private var mHardwareWebJson: WebJson<InvokeHardwareFeatures>? = null
    /**
     * Kind of asynchronous request awaiting a result: -1 none, 0 share, 1 hardware scan, 2 image
     * pick. onActivityResult and shareEvent act only when the kind matches the result they
     * receive, and they set it back to -1 once handled.
     */
    private var mCallbackType = -1
    /**
     * URL that was current when a share button was built. showShareDialog uses it as the link of
     * its fallback Share when the page's share data cannot be converted.
     */
    private var shareUrl: String? = null
    /**
     * Search parameters of the last parsed "search" button. The click handler reads this field at
     * click time, so every search button on the page uses the value parsed most recently.
     */
    private var webSearch: WebSearch? = null
    /**
     * Last parsed "linkTo" button. Each click handler captures its own local copy, so parsing
     * later buttons does not change where earlier buttons lead.
     */
    private var webLink: WebLink? = null

    /**
     * 标记页面调用原生数据，有时候页面返回的时候需要根据该数据进行刷新页面操作
     */
    private var nativeCallWeb: NativeCallWeb? = null

    /**
     * 页面加载完成后，通知h5数据
     */
    private var nativeCallWebLoaded: NativeCallWeb? = null

    /**
     * 记录需要返回以后reload的页面
     */
    private val mListReloadOnResume = hashSetOf<String>()

    /**
     * 标题按钮
     */
    private var webMenuBtnWithNotice: WebMenuBtnWithNotice? = null

    /**
     * 标题按钮链接
     */
    private var linkWithBagerUrl: String? = null
    /**
     * Save progress of saveImageToLocal, compared against the CALLBACK_ constants in the companion
     * object. A new save starts only while it equals CALLBACK_NONE.
     */
    private var SAVE_BITMAP_STATUS_1 = CALLBACK_NONE
    /**
     * Save progress of saveImageBySrc, held separately so the two save paths do not share one
     * state.
     */
    private var SAVE_BITMAP_STATUS_2 = CALLBACK_NONE
    /**
     * File names of images saved during this activity's life. checkDownloadedRes looks here before
     * it checks the file system. Entries are only ever added and never removed.
     */
    private val downloadedResList = arrayListOf<String>()
    /**
     * Menu popup currently shown. It is kept so that building a new popup, or clicking a linkTo
     * entry, can dismiss it first.
     */
    private var mMenuPopup: SmartPopupWindow? = null

    /**
     * native执行返回时，是否该拦截的数据
     */
    private var nativeBackShowModal: NativeCallWeb? = null

    /**
     * Asks for location permission. Once the permission is granted, updates start only if the
     * location service is enabled. Otherwise a toast asks the user to turn the service on, and the
     * page gets no callback for this request.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation(webJson: WebJson<WebInvokeNativeFunction>) {
        PermissionUtils.requestLocation(this, object : PermissionCallback() {
            override fun onGranted() {
                if (LocationHelper.isLocationServiceEnabled()) {
                    requestLocationUpdates(webJson)
                } else {
                    ToastUtils.show("请开启定位服务")
                }
            }
        })
    }

    /**
     * Fetches an image synchronously over HTTP, with connect and read timeouts of 10000 ms each.
     * The network I/O blocks, so this must run off the main thread, as saveImageBySrc does. It
     * returns null when any exception occurs, because the catch is empty, and also when
     * decodeStream cannot decode the bytes.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.doInput = true
            conn.connect()
            // use closes the input stream even when decoding throws.
            conn.inputStream.use { input -> bitmap = BitmapFactory.decodeStream(input) }
        } catch (e: Exception) {
        }
        return bitmap
    }

    /**
     * Builds a centered icon row for the popup menu, with 10dp above and below, when the button
     * has a menuIcon. Otherwise it returns null, and showMenuPopup then falls back to a text row.
     */
    private fun createMenuIcon(bean: WebMenuBtns.ButtonsBean): ImageView? {
        if (!TextUtils.isEmpty(bean.menuIcon)) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = ScreenUtils.dp2px(this, 10f)
            params.bottomMargin = ScreenUtils.dp2px(this, 10f)
            params.gravity = Gravity.CENTER
            val imageView = ImageView(context)
            ImageLoader.load(context, bean.menuIcon, imageView)
            imageView.layoutParams = params
            return imageView
        }
        return null
    }

    /**
     * Square 22dp image button for the title bar, vertically centered, with a 12dp gap on its
     * left. Callers set the image and the click handler.
     */
    private fun createRightImageButton(): ImageView {
        val imageSize = DensityUtils.dip2px(context, 22f)
        val button = ImageView(context)
        val params = LinearLayout.LayoutParams(imageSize, imageSize)
        params.gravity = Gravity.CENTER_VERTICAL
        params.leftMargin = DensityUtils.dip2px(context, 12f)
        button.layoutParams = params
        button.scaleType = ImageView.ScaleType.CENTER
        return button
    }

    /**
     * Text button for the title bar at 17sp, filling the bar's height, with a 5dp gap on its left.
     * Callers set the text, and a color chosen from titleBarStyle.
     */
    private fun createRightTextButton(): TextView {
        val button = TextView(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.leftMargin = DensityUtils.dip2px(context, 5f)
        button.layoutParams = params
        button.textSize = 17f
        return button
    }

    /**
     * Text row for the popup menu. menuTitle takes precedence over defaultText, and the result is
     * null only when both are empty. For example, an empty menuTitle with defaultText "Share"
     * gives a row reading "Share".
     */
    private fun createMenuText(bean: WebMenuBtns.ButtonsBean, defaultText: String?): TextView? {
        if (TextUtils.isEmpty(bean.menuTitle) && TextUtils.isEmpty(defaultText)) return null
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.topMargin = ScreenUtils.dp2px(this, 10f)
        params.bottomMargin = ScreenUtils.dp2px(this, 10f)
        params.gravity = Gravity.CENTER
        val textView = TextView(context)
        textView.layoutParams = params
        textView.text = if (!TextUtils.isEmpty(bean.menuTitle)) bean.menuTitle else defaultText
        textView.textSize = 16f
        textView.setTextColor(ContextCompat.getColor(context, R.color.font_first_class))
        return textView
    }

    /**
     * Reads a whole image file and returns it as Base64 with NO_WRAP, so no line breaks end up in
     * the JSON sent to the page. It returns null, after logging, when the file cannot be resolved
     * or read.
     */
    private fun imageToBase64(filePath: String): String? {
        var base64Str: String? = null
        try {
            var f: File?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                f = UriUtils.uriToFile(this, Uri.parse(filePath))
            } else {
                f = File(filePath)
            }
            if (f != null) {
                val stream = f.inputStream()
                val l = f.length()
                // The buffer is sized from the file length converted to Int, and the file is
                // filled with a single read call.
                val bytes = ByteArray(l.toInt())
                stream.read(bytes)
                stream.close()
                base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
        } catch (e: Exception) {
            LogUtils.d("图片获取失败：$e")
        }
        return base64Str
    }

    /**
     * Parses a jumpToWx request on the UI thread and passes its url and appid to WxUtils.launch.
     * Parse or launch failures are only logged, and the page gets no reply.
     */
    private fun jumpToWx(json: String?) {
        runOnUiThread {
            try {
                val webJson =
                    Gson().fromJson<WebJson<WebJumpToWx>>(json, object : TypeToken<WebJson<WebJumpToWx>>() {}.type)
                val params = webJson.params
                WxUtils.launch(
                    this@WebActivity,
                    params.url,
                    params.appid
                )
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    /**
     * Shared click action for link buttons. When load is true, linkTo opens in this WebView;
     * otherwise it goes through RouterUtil as a native route. A null or empty link does nothing.
     */
    private fun handleLinkTo(load: Boolean, linkTo: String?) {
        if (!TextUtils.isEmpty(linkTo)) {
            if (load) {
                loadWebUrl(linkTo)
            } else {
                RouterUtil.route(this, linkTo)
            }
        }
    }

    /**
     * Clears the right side of the title bar (the image button and any custom views). It does so
     * only after some right-side content was installed, so a page that never set buttons keeps the
     * defaults.
     */
    private fun refreshRightButtons() {
        if (hasRightButtons || hasRightMoreMenus || hasLinkWithBagerMenu) {
            setRightImageButton(0, null)
            removeRightViews()
        }
    }

    /**
     * Coordinates are sent as strings built by string templates from the Double values; for
     * example, a latitude of 31.5 becomes "31.5". They are wrapped in WebCallBackLocationResult
     * and delivered to the request's callback on the UI thread.
     */
    private fun sendLocationResult(location: Location, json: WebJson<WebInvokeNativeFunction>) {
        val latitudeStr = "${location.latitude}"
        val longitudeStr = "${location.longitude}"
        val result = WebCallBackLocationResult(latitudeStr, longitudeStr)
        val gson = Gson()
        runOnMainThread {
            callbackToWeb(json.callback, gson.toJson(result))
        }
    }

    /**
     * Posts to the UI thread through the context cast to Activity. sendLocationResult relies on it
     * so that callbackToWeb runs on that thread.
     */
    private fun runOnMainThread(runnable: Runnable) {
        (context as Activity).runOnUiThread(runnable)
    }

    /**
     * 保存图片到本地
     */
    fun saveImageToLocal(json: String?) {
        // Decodes a Base64 PNG sent by the page and saves it through BitmapUtils on ThreadPool,
        // then replies "true" or "false" on the UI thread. An undecodable image gets "false" at
        // once from the calling thread. Parse and Base64 errors are caught and logged without any
        // reply.
        try {
            if (SAVE_BITMAP_STATUS_1 == CALLBACK_NONE) {
                ToastUtils.show("图片正在保存中，请稍后")
                val gson = Gson()
                val webJson = gson.fromJson<WebJson<WebSaveImgToLocal>>(
                    json,
                    object : TypeToken<WebJson<WebSaveImgToLocal>>() {}.type
                )
                val params = webJson.params
                // Only the exact PNG data-URL prefix is removed; any other prefix is passed to
                // Base64.decode as it stands. params is the same object as webJson.params, so this
                // assignment also changes webJson.params.image.
                params.image = params.image.replace("data:image/png;base64,", "")
                val bitmapBytes = Base64.decode(params.image, Base64.DEFAULT)
                val bitmap =
                    BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)

                // decodeByteArray returns null when the bytes are not a decodable image, which
                // leads to the "false" branch below.
                if (bitmap != null) {
                    ThreadPool.execute {
                        // Saving happens off the UI thread. The file name comes from
                        // FileNameUtils.getName of the image string, and the same name is recorded
                        // in downloadedResList on success.
                        val imagePath =
                            BitmapUtils.saveBitmap(bitmap, context, FileNameUtils.getName(webJson.params.image))
                        // The toast and the reply run back on the UI thread. The status returns to
                        // CALLBACK_NONE only after the reply, so another save can start.
                        runOnUiThread {
                            if (!TextUtils.isEmpty(imagePath)) {
                                ToastUtils.show("图片已经保存至$imagePath")
                                downloadedResList.add(FileNameUtils.getName(params.image))
                                val result = WebCallBackStringResult("true")
                                callbackToWeb(webJson.callback, gson.toJson(result))
                            } else {
                                val result = WebCallBackStringResult("false")
                                callbackToWeb(webJson.callback, gson.toJson(result))
                            }
                            SAVE_BITMAP_STATUS_1 = CALLBACK_NONE
                        }
                    }
                } else {
                    val result = WebCallBackStringResult("false")
                    callbackToWeb(webJson.callback, gson.toJson(result))
                    SAVE_BITMAP_STATUS_1 = CALLBACK_NONE
                }
            } else if (SAVE_BITMAP_STATUS_1 == CALLBACK_SAVING) {
                ToastUtils.show("图片正在保存中，请稍后")
            } else if (SAVE_BITMAP_STATUS_1 == CALLBACK_SAVED) {
                ToastUtils.show("图片已保存")
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }


    /**
     * Parses the request on the UI thread, then downloads the image at params.image on a new
     * Thread and saves it. It replies "true" only when saveBitmap returns a non-empty path; a
     * failed download or a failed save replies "false". The status is reset after the reply.
     */
    fun saveImageBySrc(json: String?) {
        runOnUiThread {
            try {
                if (SAVE_BITMAP_STATUS_2 == CALLBACK_NONE) {
                    ToastUtils.show("图片正在保存中，请稍后")
                    val gson = Gson()
                    val webJson = gson.fromJson<WebJson<DownloadImgRes>>(
                        json,
                        object : TypeToken<WebJson<DownloadImgRes>>() {}.type
                    )
                    val params = webJson.params
                    Thread {
                        val downloadedBitmap = downloadBitmap(params.image)
                        // Starts as "false", so a download that yields no bitmap still gets a
                        // "false" reply.
                        var result: String? = "false"
                        if (downloadedBitmap != null) {
                            val dest = BitmapUtils.saveBitmap(
                                downloadedBitmap,
                                context,
                                FileNameUtils.getName(params.image)
                            )
                            if (!StringUtils.isEmpty(dest)) {
                                ToastUtils.show("图片已经保存")
                                // Recording the name lets checkDownloadedRes report this resource
                                // as present without touching the file system.
                                downloadedResList.add(FileNameUtils.getName(params.image))
                                result = "true"
                            } else {
                                // On save failure the toast shows the message supplied by the page
                                // in params.message.
                                ToastUtils.show(params.message)
                                result = "false"
                            }
                        }
                        val callbackResult = WebCallBackStringResult(result)
                        callbackToWeb(webJson.callback, gson.toJson(callbackResult))
                        SAVE_BITMAP_STATUS_2 = CALLBACK_NONE
                    }.start()
                } else if (SAVE_BITMAP_STATUS_1 == CALLBACK_SAVING) {
                    ToastUtils.show("图片正在保存中，请稍后")
                } else if (SAVE_BITMAP_STATUS_1 == CALLBACK_SAVED) {
                    ToastUtils.show("图片已保存")
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    /**
     * 更新标题按钮
     */
    private fun updateTitleButton() {
        // Runs only after menuButtonsWithBadge has recorded linkWithBagerUrl. Because && binds
        // tighter than ||, the button is cleared when the data is null, or when title and iconUrl
        // are both empty. Otherwise the icon is used if it is present, else the title, each shown
        // with number and type as its badge data.
        if (linkWithBagerUrl != null) {
            val menuBtn = webMenuBtnWithNotice
            if (menuBtn == null || StringUtils.isEmpty(menuBtn.title) && StringUtils.isEmpty(menuBtn.iconUrl)) {
                setRightImageButton(0, null)
                return
            }
            hasLinkWithBagerMenu = true
            if (!StringUtils.isEmpty(menuBtn.iconUrl)) {
                setRightIconWithBadge(
                    true,
                    menuBtn.iconUrl,
                    View.OnClickListener {
                        // The listener reads webMenuBtnWithNotice at click time, so a later
                        // menuButtonsWithBadge call changes where a button already on screen
                        // leads. nativeUrl is preferred over url, and when both are empty the
                        // click does nothing.
                        if (!StringUtils.isEmpty(webMenuBtnWithNotice!!.nativeUrl)) {
                            RouterUtil.route(context, webMenuBtnWithNotice!!.nativeUrl)
                        } else if (!StringUtils.isEmpty(webMenuBtnWithNotice!!.url)) {
                            loadWebUrl(webMenuBtnWithNotice!!.url)
                        }
                    },
                    menuBtn.number,
                    menuBtn.type
                )
            } else {
                setRightTextWithBadge(
                    menuBtn.title,
                    View.OnClickListener {
                        if (!StringUtils.isEmpty(webMenuBtnWithNotice!!.nativeUrl)) {
                            RouterUtil.route(context, webMenuBtnWithNotice!!.nativeUrl)
                        } else if (!StringUtils.isEmpty(webMenuBtnWithNotice!!.url)) {
                            loadWebUrl(webMenuBtnWithNotice!!.url)
                        }
                    },
                    menuBtn.number, menuBtn.type
                )
            }
        }
    }

    /**
     * 显示更多按钮
     */
    private fun showMoreMenus(list: List<WebMenuBtns.ButtonsBean>) {
        // The three-dot icon is green only when the green theme is on and titleBarStyle is -1.
        // Clicking it opens the popup built from this list, anchored at the icon.
        runOnUiThread {
            setRightImageButton(
                if (isGreenTheme() && titleBarStyle == -1) R.mipmap.icon_three_point_green else R.mipmap.icon_three_point
            ) { view -> showMenuPopup(list, view!!) }
        }
    }

    /**
     * Builds a row of white 17sp text links, each of which loads its linkTo in this WebView, and
     * installs the row as the right custom view. A null or empty list leaves the title bar
     * unchanged. The current URL is recorded for onReceivedTitle.
     */
    private fun showHeaderLinks(list: List<H5Link>?) {
        runOnUiThread {
            if (list != null && !list.isEmpty()) {
                hasRightButtonsUrl = getCurrentUrl()
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.HORIZONTAL
                for (link in list) {
                    val button = TextView(context)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    params.leftMargin = DensityUtils.dip2px(context, 5f)
                    button.layoutParams = params
                    button.text = link.name
                    button.textSize = 17f
                    button.setTextColor(Color.WHITE)
                    button.setOnClickListener { loadWebUrl(link.linkTo) }
                    layout.addView(button)
                }
                setRightCustomView(layout)
            }
        }
    }

    /**
     * 构件标题菜单
     */
    private fun buildHeaderMenu(buttons: List<WebMenuBtns.ButtonsBean>) {
        // Builds every button into one horizontal row that replaces the right custom view.
        // menuType selects the kind of button; types other than share, search, linkTo, edit and
        // close add nothing. A menuIcon, when present, is loaded as the image. Otherwise
        // titleBarStyle picks the default: -1 selects the black icons and the main-color text, and
        // any other value selects the white variants.
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        for (bean in buttons) {
            if (TextUtils.equals(bean.menuType, "share")) {
                // The share button remembers the URL it was built on, for showShareDialog's
                // fallback share.
                shareUrl = getCurrentUrl()
                val button = createRightImageButton()
                if (!TextUtils.isEmpty(bean.menuIcon)) {
                    ImageLoader.load(context, bean.menuIcon, button)
                } else {
                    button.setImageResource(if (titleBarStyle == -1) R.mipmap.icon_share_black else R.mipmap.icon_share)
                }
                // Each click starts a fresh share holder that carries only this button's callback,
                // so the success reply goes to this button rather than to an earlier share
                // request.
                button.setOnClickListener { view ->
                    mWebJson = WebJson()
                    mWebJson?.callback = bean.callback
                    showShareDialog(bean)
                }
                layout.addView(button)
            } else if (TextUtils.equals(bean.menuType, "search")) {
                // The parsed value goes into the field, which the click handler reads again when
                // it runs.
                webSearch = bean.parseWebSearch()
                val button = createRightImageButton()
                if (!TextUtils.isEmpty(bean.menuIcon)) {
                    ImageLoader.load(context, bean.menuIcon, button)
                } else {
                    if (titleBarStyle != -1) {
                        button.setImageResource(R.mipmap.icon_search_title_right)
                    } else {
                        button.setImageResource(R.mipmap.icon_iv_search_green)
                    }
                }
                button.setOnClickListener { view ->
                    RouterHelper.getRouter().openDoctor(context, WebUtils.toSearchParam(webSearch))
                }
                layout.addView(button)
            } else if (TextUtils.equals(bean.menuType, "linkTo")) {
                webLink = bean.parseWebLink()
                // parseWebLink can yield null. The button is then skipped, and the other buttons
                // in the list are still built.
                val link = webLink ?: continue
                // A text button is used when neither menuIcon nor the link's iconUrl exists, with
                // its title taken from menuTitle and falling back to the link's title. Otherwise
                // an image button loads menuIcon first, else iconUrl. Both kinds call handleLinkTo
                // with the captured link's load flag and url.
                if (TextUtils.isEmpty(bean.menuIcon) && TextUtils.isEmpty(webLink!!.iconUrl)) {
                    val button = createRightTextButton()
                    val title =
                        if (TextUtils.isEmpty(bean.menuTitle)) webLink!!.title else bean.menuTitle
                    button.text = title
                    button.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (titleBarStyle != -1) R.color.common_white else R.color.common_main_color
                        )
                    )
                    button.setOnClickListener { view -> handleLinkTo(link.load, link.url) }
                    layout.addView(button)
                } else {
                    val button = createRightImageButton()
                    val imageUrl =
                        if (!TextUtils.isEmpty(bean.menuIcon)) bean.menuIcon else webLink!!.iconUrl
                    ImageLoader.load(context, imageUrl, button)
                    button.setOnClickListener { view -> handleLinkTo(link.load, link.url) }
                    layout.addView(button)
                }
            } else if (TextUtils.equals(bean.menuType, "edit")) {
                // Edit buttons only call back to the page with the button's callback and no data.
                // An icon is used first; otherwise text from menuTitle or from the parsed
                // completion title. When neither exists, no button is added.
                val complete = bean.parseWebEditToComplete()
                if (!TextUtils.isEmpty(bean.menuIcon)) {
                    val button = createRightImageButton()
                    ImageLoader.load(context, bean.menuIcon, button)
                    button.setOnClickListener { view -> callbackToWeb(bean.callback) }
                    layout.addView(button)
                } else {
                    if (!TextUtils.isEmpty(bean.menuTitle) || complete != null && !TextUtils.isEmpty(
                            complete.title
                        )
                    ) {
                        val button = createRightTextButton()
                        val title =
                            if (!TextUtils.isEmpty(bean.menuTitle)) bean.menuTitle else complete!!.title
                        button.text = title
                        button.setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (titleBarStyle != -1) R.color.common_white else R.color.common_main_color
                            )
                        )
                        button.setOnClickListener { view ->
                            callbackToWeb(bean.callback)
                        }
                        layout.addView(button)
                    }
                }
            } else if (TextUtils.equals(bean.menuType, "close")) {
                // Close uses the icon, then the text, then a default close icon, and each choice
                // finishes the activity. The base close button is hidden below, so the page shows
                // only this one.
                if (!TextUtils.isEmpty(bean.menuIcon)) {
                    val button = createRightImageButton()
                    ImageLoader.load(context, bean.menuIcon, button)
                    button.setOnClickListener { finish() }
                    layout.addView(button)
                } else if (!TextUtils.isEmpty(bean.menuTitle)) {
                    val button = createRightTextButton()
                    button.text = bean.menuTitle
                    button.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (titleBarStyle != -1) R.color.common_white else R.color.common_main_color
                        )
                    )
                    button.setOnClickListener { finish() }
                    layout.addView(button)
                } else {
                    val button = createRightImageButton()
                    button.setImageResource(if (titleBarStyle == -1) R.mipmap.icon_close_black else R.mipmap.icon_close_circle_white)
                    button.setOnClickListener { finish() }
                    layout.addView(button)
                }
                showCloseButton(false)
            }
        }
        setRightCustomView(layout)
    }

    /**
     * 生成分享对话框
     */
    private fun showShareDialog(bean: WebMenuBtns.ButtonsBean) {
        // For IMAGE shares, imgUrl becomes the share icon. Without an imgUrl, the PNG data-URL
        // prefix is stripped from summary and the icon is cleared. The share bridge method applies
        // the same rules.
        val webShare = bean.parseWebShare()
        if ("IMAGE" == webShare.resourceType) {
            if (!StringUtils.isEmpty(webShare.imgUrl)) {
                webShare.iconUrl = webShare.imgUrl
            } else {
                if (webShare.summary != null) {
                    webShare.summary =
                        webShare.summary.replace("data:image/png;base64,", "")
                    webShare.iconUrl = null
                }
            }
        }
        var share = WebUtils.toShareModel(webShare)
        // When WebUtils.toShareModel returns null, a default "NEWS" share is used instead, made
        // from app strings and shareUrl.
        if (share == null) {
            share = Share(
                getString(R.string.case_lorvario),
                getString(R.string.common_lorvario_slogan),
                shareUrl,
                "NEWS"
            )
        }
        // Marks a share as pending so that shareEvent handles the ShareResultEvent that follows.
        mCallbackType = 0
        ShareHelper(this, getContentRoot()).share(
            share,
            { if (!StringUtils.isEmpty(bean.parseWebShare().groupShareData)){
                if (AppConfig.get().isLogin()){
                    RouterHelper.getRouter().openTopic(context,"SHARE_CHAT", bean.parseWebShare().groupShareData,bean.parseWebShare().contentType)
                }else{
                    NavigationUtil.toLogin(this,0)
                }
            }else{
                ToastUtils.show("该资源暂时不可分享到交流群")
            } },
            {
                // Success action: it replies with result true, but only when the pending share
                // holder has a callback.
                val result = WebCallBackResult()
                result.result = true
                if (mWebJson!!.callback != null) {
                    callbackToWeb(mWebJson!!.callback, Gson().toJson(result))
                }
            }
        )

    }

    /**
     * Fills the popup with a row for each share, linkTo or edit entry; other types add no row. A
     * divider follows every entry except the last, including entries that added no row; for
     * example, three buttons give two dividers. Any popup already showing is dismissed before the
     * new one appears at the anchor view.
     */
    private fun showMenuPopup(list: List<WebMenuBtns.ButtonsBean>, view: View) {
        if (!CollectionUtils.isEmpty(list)) {
            val contentView = LayoutInflater.from(this)
                .inflate(R.layout.webview_layout_popup_menu, null) as RelativeLayout
            val menuContainerView =
                contentView.findViewById<View>(R.id.ll_content_menu) as LinearLayout
            menuContainerView.removeAllViews()
            val size = list.size
            for (i in 0 until size) {
                val buttonBean = list[i]
                val iconView = createMenuIcon(buttonBean)
                if (TextUtils.equals(buttonBean.menuType, "share")) {
                    // mWebJson is reset while the rows are built, not when they are clicked. With
                    // several share entries, the callback of the last one built receives the
                    // success replies.
                    mWebJson = WebJson()
                    mWebJson?.callback = buttonBean.callback
                    if (iconView != null) {
                        iconView.setOnClickListener { view -> showShareDialog(buttonBean) }
                        menuContainerView.addView(iconView)
                    } else {
                        val textView = createMenuText(
                            buttonBean,
                            AppConfig.get().getString(R.string.to_share)
                        )
                        if (textView != null) {
                            textView.setOnClickListener { view -> showShareDialog(buttonBean) }
                            menuContainerView.addView(textView)
                        }
                    }
                } else if (TextUtils.equals(buttonBean.menuType, "linkTo")) {
                    val webLink = buttonBean.parseWebLink()
                    if (webLink != null) {
                        if (iconView != null) {
                            // The link URL is kept in the view tag and read back on click. Popup
                            // links always route natively (load is false), and the popup is
                            // dismissed afterwards.
                            iconView.setTag(webLink.url)
                            iconView.setOnClickListener { view ->
                                if (view.getTag() != null && !TextUtils.isEmpty(view.getTag().toString())) {
                                    handleLinkTo(false, view.getTag().toString())
                                }
                                if (mMenuPopup != null && mMenuPopup!!.isShowing) {
                                    mMenuPopup!!.dismiss()
                                }
                            }
                            menuContainerView.addView(iconView)
                        } else {
                            val textView = createMenuText(buttonBean, webLink.title)
                            if (textView != null) {
                                textView.tag = webLink.url
                                textView.setOnClickListener { view ->
                                    if (view.getTag() != null && !TextUtils.isEmpty(view.getTag().toString())) {
                                        handleLinkTo(false, view.getTag().toString())
                                    }
                                    if (mMenuPopup != null && mMenuPopup!!.isShowing) {
                                        mMenuPopup!!.dismiss()
                                    }
                                }
                                menuContainerView.addView(textView)
                            }
                        }
                    }
                } else if (TextUtils.equals(buttonBean.menuType, "edit")) {
                    if (iconView != null) {
                        iconView.setOnClickListener { view -> callbackToWeb(buttonBean.callback) }
                        menuContainerView.addView(iconView)
                    } else {
                        // Without an icon, the text falls back to the completion title, or to an
                        // empty string when there is no completion, so createMenuText can return
                        // null and the entry is dropped.
                        val complete = buttonBean.parseWebEditToComplete()
                        val textView =
                            createMenuText(buttonBean, if (complete != null) complete.title else "")
                        if (textView != null) {
                            textView.setOnClickListener { view -> callbackToWeb(buttonBean.callback) }
                            menuContainerView.addView(textView)
                        }
                    }
                }
                if (i != size - 1) {
                    val divideLineView = View(context)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                    )
                    params.leftMargin = ScreenUtils.dp2px(this, 12f)
                    params.rightMargin = ScreenUtils.dp2px(this, 12f)
                    divideLineView.layoutParams = params
                    divideLineView.setBackgroundResource(R.color.gray_e7)
                    menuContainerView.addView(divideLineView)
                }
            }
            // Dismisses a previous popup so that two menus are never shown at once.
            if (mMenuPopup != null && mMenuPopup!!.isShowing) {
                mMenuPopup!!.dismiss()
            }
            mMenuPopup = SmartPopupWindow.Builder.build(this, contentView)
                .setAlpha(0.4f)
                .createPopupWindow()
            mMenuPopup!!.showAtAnchorView(
                view,
                2,
                4,
                0,
                -DensityUtils.dip2px(context, 10f)
            )
        }
    }

    /**
     * Sends one callback for each image, indexed in list order from 0. For example, three paths
     * give three replies with indexes 0, 1 and 2. An unreadable image still gets a reply, with
     * null Base64 and its index. The replies go to the request stored by uploadImage, and the
     * pending kind is cleared.
     */
    private fun sendImagesToH5(list: List<String>) {
        var fileIndex = 0
        for (path in list) {
            val imageBase64 = imageToBase64(path)
            val result = WebCallBackImageResult(imageBase64, fileIndex)
            callbackToWeb(nativeExcuteWebJson!!.callback, Gson().toJson(result))
            LogUtils.d("图片转换上传完成：$fileIndex")
            mCallbackType = -1
            fileIndex++
        }
    }

    /**
     * Requests the camera permission on the UI thread. ScanPermissionCallback receives this
     * activity to continue once the permission is granted.
     */
    private fun requestScanPermission() {
        runOnUiThread {
            PermissionUtils.requestCamera(
                this@WebActivity,
                ScanPermissionCallback(this@WebActivity)
            )
        }
    }


    /**
     * After the base setup, exposes WebJsBridge, wrapped by JsInterfaceWrapper, under the name
     * appJs.
     */
    override fun onInitWebView(savedInstanceState: Bundle?) {
        super.onInitWebView(savedInstanceState)
        addJsInterface(JsInterfaceWrapper.wrap(WebJsBridge()), "appJs")
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(webJson: WebJson<WebInvokeNativeFunction>) {
        // Whichever callback first delivers a non-null location, last known or changed, sends it
        // to the page and stops the updates. Null locations are ignored, and updates keep running
        // until a real fix arrives. Status changes are ignored.
        LocationHelper.startLocation(
            2000L,
            10L,
            object : LocationHelper.LocationCallback {
                override fun onLastLocation(location: Location?) {
                    if (location != null) {
                        sendLocationResult(location, webJson)
                        LocationHelper.stopLocation()
                    }
                }

                override fun onLocationChanged(location: Location?) {
                    if (location != null) {
                        sendLocationResult(location, webJson)
                        LocationHelper.stopLocation()
                    }
                }

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                }
            }
        )

    }

    /**
     * After each page load, if the page registered through loadNativeData, nativeData is sent to
     * that callback again, so a reloaded page receives the data without asking a second time.
     */
    override fun onWebPageLoaded() {
        super.onWebPageLoaded()
        val nativeCallWebLoaded = nativeCallWebLoaded
        nativeCallWebLoaded ?: return
        callbackToWeb(nativeCallWebLoaded.callback, nativeData)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {

        // parseIntentData runs first because bottomSlide is read right after it. The theme is set
        // before super so that the bottom-slide style is applied when the base class builds the
        // activity.
        parseIntentData()
        if ("true".equals(bottomSlide, ignoreCase = true)) {
            setTheme(R.style.BottomSlideAnimationTheme)
        }
        super.onActivityCreate(savedInstanceState)
        // Registration happens after super. onDestroy unregisters, so this instance receives
        // events only while it exists.
        EventBus.getDefault().register(this)
    }

    override fun onWebClose() {
        // Leaving a page drops its right-side buttons and any back interception, so the next page
        // starts without them.
        refreshRightButtons()
        nativeBackShowModal = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exitEventBus(event: LoginEvent?) {
        reloadWeb()
    }

    override fun onWebExit() {
        // When the page asked to intercept back, the back action is handed to its callback once
        // and the request is cleared, so the next back exits normally. Otherwise the current URL
        // leaves the reload-on-return set before the base exit runs.
        if (nativeBackShowModal != null && !StringUtils.isEmpty(nativeBackShowModal!!.callback)) {
            callbackToWeb(nativeBackShowModal!!.callback)
            nativeBackShowModal = null
            return
        }
        val currentUrl = getCurrentUrl()
        mListReloadOnResume.remove(currentUrl)
        super.onWebExit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are matched by request code and by pending kind. A scan replies with the
        // "scanResult" extra, which may be null. An image pick sends each path in "select_result"
        // through sendImagesToH5.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN && mCallbackType == 1) {
                val codeUrl = data?.getStringExtra("scanResult")
                val callbackResult = WebCallbackInvokeHardwareFeatures(codeUrl)
                val gson = Gson()
                callbackToWeb(mHardwareWebJson!!.callback, gson.toJson(callbackResult))
                mCallbackType = -1
            } else if (requestCode == REQUEST_CODE_IMAGE_PICK && mCallbackType == 2) {
                val sendImages = data?.getStringArrayListExtra("select_result")
                if (sendImages != null) {
                    sendImagesToH5(sendImages)
                }
            }

        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Unregisters EventBus first. The share SDK is released only when privacy has been agreed.
        if (AppConfig.get().isPrivacyAgreed()) UMShareAPI.get(this).release()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("dududu: onResume")
        // Reloads only when the current URL was marked through needReload and reloadOnResume is
        // set, then clears the flag. The WebView cookie is synced with the current token on every
        // resume.
        if (mListReloadOnResume.contains(getCurrentUrl()) && reloadOnResume) {
            reloadWeb()
            reloadOnResume = false
        }

        WebViewCookieUtils.syncCookie(
            getApplicationContext(),
            RestConfig.get().getToken()
        )
    }

    override fun onReceivedTitle(url: String?, title: String?) {
        super.onReceivedTitle(url, title)
        // A title arriving for the URL on which header buttons were installed brings back the
        // refresh button.
        if (TextUtils.equals(url, hasRightButtonsUrl)) {
            // 展示刷新按钮
            showRefreshButton(true)
        }
    }

    /**
     * 主动发消息到 h5
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendMessageToH5(event: JsonToWebStringEvent) {
        // Forwards the event content to the callback registered through reloadData. The event is
        // ignored until the page has registered one.
        if (nativeCallWeb == null) return
        callbackToWeb(nativeCallWeb!!.callback, event.content)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shareEvent(event: ShareResultEvent) {
        // Only an instance that started a share handles the result, since every registered
        // WebActivity receives the event. The pending kind is cleared whether or not it was a
        // share.
        if (mCallbackType == 0) {
            val gson = Gson()
            val result = WebCallBackResult()
            ShareHelper.handleShareResult(
                event,
                ShareResultCallback(result, this, gson)
            )

        }
        mCallbackType = -1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webRefreshBus(event: WebRefreshEvent?) {
        reloadWeb()
    }

    /**
     * h5刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webReloadEventBus(event: WebReloadEvent?) {
        // Does not reload the WebView; it calls the callback registered through reloadData with no
        // data, leaving the refresh to the page.
        if (nativeCallWeb == null) return
        callbackToWeb(nativeCallWeb!!.callback)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exitEventBus(event: ExitEvent?) {
        // The exit logic runs first so that back interception and the reload-set cleanup happen,
        // and then the activity finishes in either case.
        onWebExit()
        finish()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun webReloadEventBus(event: CloseWebPageByTagEvent?) {
        // Events with an empty tag are ignored. A match finishes only this activity; other
        // instances check their own tags.
        if (event != null && !TextUtils.isEmpty(event.pageTag)) {
            if (event.pageTag == mPageTag) {
                finish()
            }
        }
    }

    /**
     * h5回调对象
     */
    inner class WebJsBridge : JsBridgeCallback {
        /**
         * 返回时由h5拦截处理
         */
        override fun listenGoBack(json: String?) {
            // Stores the page's back-interception request. The next onWebExit calls its callback
            // instead of leaving the page.
            val webJson = Gson().fromJson<WebJson<NativeCallWeb>>(json, object : TypeToken<WebJson<NativeCallWeb>>() {}.type)
            nativeBackShowModal = webJson.params
        }

        /**
         * 页面加载完成后，通知h5数据
         */
        override fun loadNativeData(json: String?) {
            // Stores the request for onWebPageLoaded and replies with nativeData at once. The
            // callback in params is preferred over the envelope's callback; with neither there is
            // no reply.
            try {
                val webJson = Gson().fromJson<WebJson<NativeCallWeb>>(json, object : TypeToken<WebJson<NativeCallWeb>>() {}.type)
                nativeCallWebLoaded = webJson.params
                if (nativeCallWebLoaded != null && nativeCallWebLoaded!!.callback != null) {
                    callbackToWeb(nativeCallWebLoaded!!.callback, nativeData)
                } else if (webJson.callback != null) {
                    callbackToWeb(webJson.callback, nativeData)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * 记录刷新页面时需要回调h5的数据
         */
        override fun reloadData(json: String?) {
            // Stores the callback used later by sendMessageToH5 and by the WebReloadEvent handler.
            try {
                val webJson = Gson().fromJson<WebJson<NativeCallWeb>>(json, object : TypeToken<WebJson<NativeCallWeb>>() {}.type)
                nativeCallWeb = webJson.params
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * 在标题右侧添加链接按钮
         */
        override fun setHeaderButtons(json: String?) {
            // The JSON is an array of H5Link; each entry becomes a text link in the title bar.
            try {
                val menuButtons = GsonUtils.fromJsonArray(json, Array<H5Link>::class.java)
                showHeaderLinks(menuButtons)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * 微信登录
         */
        override fun wxLogin() {
            RouterHelper.open(this@WebActivity, "wxLogin")
        }

        /**
         * 退出登录
         */
        override fun logout(json: String?) {
            // Acts only when the user is logged in. The LoginEvent also reaches this activity's
            // own subscriber, which reloads the page, and reloadWeb is run again later through
            // RxTimerUtil after the login state is cleared.
            if (AppConfig.get().isLogin()) {
                AppConfig.get().logout()
                EventBus.getDefault().post(LoginEvent())
                clearLoginState()
                RxTimerUtil.timer(200.toLong()) { reloadWeb() }
            }
        }

        override fun finishPage() {
            finish()
        }

        override fun closeWebPageByTag(pageTag: String) {
            // The JSON params holds the target tag; an empty tag does nothing.
            val webJsonForPageId: WebJson<String> =
                Gson().fromJson(pageTag, object : TypeToken<WebJson<String>>() {}.type)
            if (!TextUtils.isEmpty(webJsonForPageId.params)) {
                if (pageTag.equals(mPageTag, true)) {
                    finishWeb()
                    return
                } else {
                    // Every registered WebActivity, this one included, receives the event, and
                    // each finishes when its own mPageTag equals the tag.
                    EventBus.getDefault()
                        .post(CloseWebPageByTagEvent(webJsonForPageId.params))
                }
            }
        }

        /**
         * 退出当前Web页面
         */
        override fun finishWeb() {
            // Posted to the UI thread, whatever thread the bridge call arrives on.
            runOnUiThread { finish() }
        }

        override fun downLoadYsyApp(json: String?) {

            // Creates an AppDownloader with the page's url and version on the UI thread, and tells
            // the user the download runs in the background. Failures are only logged.
            runOnUiThread {
                try {
                    val webJson =
                        Gson().fromJson<WebJson<WebYsyDownLoad>>(json, object : TypeToken<WebJson<WebYsyDownLoad>>() {}.type)
                    val params = webJson.params
                    AppDownloader(
                        context, params.url, params.version, true,
                        this@WebActivity
                    )
                    ToastUtils.showWithContext(
                        this@WebActivity,
                        getString(R.string.background_downloading_app)
                    )
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
        }

        override fun informNativeExecuteFunction(json: String?) {
            // Dispatches on params.type. Unknown types do nothing, and any exception is logged
            // without a reply, so the page then gets no callback.
            try {
                val gson = Gson()
                val webJson = gson.fromJson<WebJson<WebInvokeNativeFunction>>(
                    json,
                    object : TypeToken<WebJson<WebInvokeNativeFunction>>() {}.type
                )
                val params = webJson.params
                val type = params.type
                if ("checkCameraAuthority" == type) {
                    // Status mapping: "authorized" when PermissionUtils reports the permission;
                    // otherwise "not_determined" unless checkSelfPermission returns
                    // PERMISSION_DENIED, which gives "denied". The audio and notification checks
                    // below use the same mapping.
                    val status =
                        if (PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.CAMERA))) {
                            "authorized"
                        } else {
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.CAMERA
                                ) != PackageManager.PERMISSION_DENIED
                            ) "not_determined" else "denied"
                        }
                    val result = WebCallBackStringResult(status)
                    callbackToWeb(webJson.callback, gson.toJson(result))
                } else if ("checkAudioAuthority" == type) {
                    val status =
                        if (PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.RECORD_AUDIO))) {
                            "authorized"
                        } else {
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.RECORD_AUDIO
                                ) != PackageManager.PERMISSION_DENIED
                            ) "not_determined" else "denied"
                        }
                    val result = WebCallBackStringResult(status)
                    callbackToWeb(webJson.callback, gson.toJson(result))
                } else if ("requestAudioAuthority" == type) {
                    val status =
                        if (PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.RECORD_AUDIO))) {
                            "authorized"
                        } else {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED) "not_determined" else "denied"
                        }
                    // The audio permission is requested only when it is not yet authorized; the
                    // original request and Gson instance go to LocationPermissionCallback. An
                    // authorized status is answered at once.
                    if (status != "authorized") {
                        PermissionUtils.requestAudio(
                            this@WebActivity,
                            LocationPermissionCallback(
                                this@WebActivity,
                                webJson,
                                gson
                            )
                        )
                    } else {
                        val result = WebCallBackStringResult(status)
                        callbackToWeb(webJson.callback, gson.toJson(result))
                    }
                } else if ("uploadImage" == type || "check_authority" == type) {
                    // Both types store the request for sendImagesToH5, mark an image pick as
                    // pending and read count from the WebUploadImage form of the same JSON. A
                    // count above 1 enables multiple selection: 3 gives multi, while 1 or 0 gives
                    // single.
                    nativeExcuteWebJson = webJson
                    val uploadImage = gson.fromJson<WebJson<WebUploadImage>>(
                        json,
                        object : TypeToken<WebJson<WebUploadImage>>() {}.type
                    )
                    mCallbackType = 2
                    val params1 = uploadImage.params!!
                    val count = params1.count
                    val isMulti = count > 1
                    PermissionUtils.requestStorage(
                        this@WebActivity,
                        ImagePickerPermissionCallback(count, isMulti, this@WebActivity)
                    )
                } else if ("saveImgToLocal" == type) {
                    saveImageToLocal(json)
                } else if ("saveImgToLocalBySrc" == type) {
                    saveImageBySrc(json)
                } else if ("jumpToWx" == type) {
                    jumpToWx(json)
                } else if ("checkFingerprintAuthority" == type) {
                    // Without a stored KEY_BIO_IV value, a dialog offers to open the setting and
                    // the callbacks receive the request. Otherwise FingerprintAuth is configured
                    // with the key name, encryption set to false and the stored KEY_BIO_IV value.
                    if (!SpUtils.contains("KEY_BIO_IV")) {
                        //  用户未开启指纹认证
                        AlertDialogUtils.show(
                            context, "指纹验证", true,
                            "您尚未开启指纹验证，请前往设置中开启", "暂时不了",
                            UserNotOpenAlertCallback(this@WebActivity, webJson, gson),
                            "去开启",
                            OpenPermissionAlertCallback(this@WebActivity)
                        )
                    } else {
                        val fingerprintHelper = FingerprintAuth(
                            this@WebActivity
                        )
                        fingerprintHelper.attach(this@WebActivity)
                        fingerprintHelper.setKeyName("fingerprintForLogin")
                        fingerprintHelper.setEncrypt(false)
                        fingerprintHelper.setIv(
                            SpUtils.getString(
                                "KEY_BIO_IV",
                                ""
                            )
                        )
                        // Below Android M, no authentication starts and no reply is sent. An
                        // unsupported device gets "not_support".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!fingerprintHelper.isSupported()) {
                                callbackToWeb(webJson.callback, gson.toJson(WebCallBackStringResult("not_support")))
                                return
                            }
                            fingerprintHelper.authenticate(
                                FingerprintAuthCallback(this@WebActivity, webJson, gson)
                            )
                        }
                    }
                } else if ("openAppSetting" == type) {
                    // Opens the system details screen for this app's own package.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getContext().packageName)
                    )
                    startActivity(intent)
                } else if ("checkNotifyAuthority" == type) {
                    val status =
                        if (PermissionUtils.hasPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS))) {
                            "authorized"
                        } else {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_DENIED) "not_determined" else "denied"
                        }

                    val result = WebCallBackStringResult(status)
                    callbackToWeb(webJson.callback, gson.toJson(result))
                } else if ("postDevicesData" == type) {
                    // The params are parsed as Any, so Gson yields generic maps, lists or
                    // primitives, and that value is posted on EventBus for whatever subscriber
                    // accepts its runtime type.
                    val webJsonData =
                        gson.fromJson<WebJson<Any>>(json, object : TypeToken<WebJson<Any>>() {}.type)
                    EventBus.getDefault().post(webJsonData.params)
                } else if ("openSystemBrowser" == type) {
                    // If no app can handle the URL, startActivity throws, and the outer catch logs
                    // the exception.
                    val url = params.url
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else if ("X-DZJ-IDC-ZONE" == type) {
                    // The zone sent by the page is stored through AppConfig; there is no reply.
                    val zone = params.value
                    // 同步切换数据中心
                    AppConfig.get().setIdcZone(zone)
                } else if ("getGeographicLocation" == type) {
                    requestLocation(webJson)
                } else if ("back" == type) {
                    val webJson1 = gson.fromJson<WebJson<WebBackByStep>>(
                        json,
                        object : TypeToken<WebJson<WebBackByStep>>() {}.type
                    )
                    // Goes back by the page-supplied index through the base goBackByStep.
                    goBackByStep(webJson1.params!!.index)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun invokeHardwareFeatures(json: String?) {
            try {
                val gson = Gson()
                // The request is stored and a scan is pending from here on, but only the
                // "scanCode" type asks for the camera. The scan result comes back through
                // onActivityResult.
                mHardwareWebJson = gson.fromJson<WebJson<InvokeHardwareFeatures>>(
                    json,
                    object : TypeToken<WebJson<InvokeHardwareFeatures>>() {}.type
                )
                val params = mHardwareWebJson!!.params
                if (params != null && params.type != null) {
                    if ("scanCode" == params.type) {
                        requestScanPermission()
                    }
                }
                mCallbackType = 1
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun getDZJDeviceId(json: String?) {
            try {
                val gson = Gson()
                // The params are ignored; only the callback is used to return the device id from
                // AppConfig.
                val webJson = gson.fromJson<WebJson<Any>>(json, object : TypeToken<WebJson<Any>>() {}.type)
                val deviceId = AppConfig.get().getDeviceId()
                callbackToWeb(
                    webJson.callback,
                    gson.toJson(WebCallBackDeviceId(deviceId))
                )
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun getDZJVersion(json: String?) {
            try {
                val gson = Gson()
                val webJson = gson.fromJson<WebJson<Any>>(json, object : TypeToken<WebJson<Any>>() {}.type)
                // Replies with this app's versionName.
                val version = AppUtils.versionName(context)
                callbackToWeb(
                    webJson.callback,
                    gson.toJson(WebCallBackVersion(version))
                )
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun getDeviceInfo(json: String?) {
            val webDeviceInfo = AndroidDeviceInfo()
            // Without privacy consent there is no reply at all. deviceRes is height then width,
            // for example "2340*1080". sdkVersion is this app's targetSdkVersion, and screenWidth
            // and screenHeight are also sent separately as strings.
            if (AppConfig.get().isPrivacyAgreed()) {
                webDeviceInfo.deviceId = AppConfig.get().getDeviceId()
                webDeviceInfo.deviceType = Build.MODEL
                webDeviceInfo.osVersion = Build.VERSION.RELEASE
                webDeviceInfo.deviceRes = ScreenUtils.getScreenHeight(context).toString() + "*" + ScreenUtils.getScreenWidth(context)
                webDeviceInfo.network = NetworkUtils.getNetworkType(application).toString()

                webDeviceInfo.sessionCode = AppConfig.get().getSessionCode()
                webDeviceInfo.appVersion = AppUtils.versionName(context)
                webDeviceInfo.sdkVersion = applicationInfo.targetSdkVersion.toString() + ""
                webDeviceInfo.unionId = AppConfig.get().getUnionId()
                webDeviceInfo.screenWidth = ScreenUtils.getScreenWidth(context).toString() + ""
                webDeviceInfo.screenHeight = ScreenUtils.getScreenHeight(context).toString() + ""
                val gson = Gson()
                val webJson = gson.fromJson<WebJson<Any>>(json, object : TypeToken<WebJson<Any>>() {}.type)
                callbackToWeb(
                    webJson.callback,
                    gson.toJson(webDeviceInfo)
                )
            }
        }


        override fun checkInstalledApp(json: String?) {
            try {
                val gson = Gson()
                val webJson = gson.fromJson<WebJson<WebInstallModel>>(
                    json,
                    object : TypeToken<WebJson<WebInstallModel>>() {}.type
                )
                val installModel = webJson.params
                // The key from the params is passed to AppUtils.isInstalled, and the boolean is
                // wrapped in WebCallBackResult.
                val installed = AppUtils.isInstalled(getContext(), installModel.key)
                val result = gson.toJson(WebCallBackResult(installed))
                callbackToWeb(webJson.callback, result)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun checkDownloadedRes(json: String?) {
            try {
                val gson = Gson()
                val webJson = gson.fromJson<WebJson<DownloadRes>>(
                    json,
                    object : TypeToken<WebJson<DownloadRes>>() {}.type
                )
                val params = webJson.params
                // The in-memory list is checked first; the file system is checked only on a miss.
                // For example, a url ending in "a.png" is reported as downloaded if "a.png" was
                // saved here or exists under "/dzj". The reply echoes the url back.
                var isDownloaded = downloadedResList.contains(FileNameUtils.getName(params.url))
                if (!isDownloaded) {
                    isDownloaded = FileUtils.isFileExists(
                        "/dzj", FileNameUtils.getName(
                            params.url
                        ), getContext()
                    )
                }
                val result = WebCallbackDownloadRes(isDownloaded, params.url)
                callbackToWeb(webJson.callback, gson.toJson(result))
            } catch (e: java.lang.Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * 返回后需要刷新页面时调用
         */
        override fun needReload(json: String?) {
            LogUtils.d("dududu: needReload")
            try {
                val webJson = Gson().fromJson<WebJson<NeedReload>>(json, object : TypeToken<WebJson<NeedReload>>() {}.type)
                val reload = webJson.params.reload
                if (reload) {
                    // getCurrentUrl runs on the UI thread, and the URL is added for onResume;
                    // onWebExit removes it. A false flag adds nothing.
                    runOnUiThread { mListReloadOnResume.add(getCurrentUrl()) }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun openDoctorCloudApp(json: String?) {
            // Launches the package named in the code when it is installed; otherwise nothing
            // happens and the page gets no reply.
            val launchIntentForPackage = packageManager
                .getLaunchIntentForPackage("com.lorvario.dcloud")
            if (launchIntentForPackage != null) {
                startActivity(launchIntentForPackage)
            }
        }

        override fun shareAiHistoryRecord(params: String?) {
        }

        /**
         * 展示分享
         */
        override fun share(params: String?) {
            try {
                val gson = Gson()
                // Stores the whole request so the success action can reply to its callback, and
                // marks a share as pending for shareEvent. The IMAGE rules match showShareDialog,
                // but here a null model from toShareModel is passed to ShareHelper as is.
                mWebJson = gson.fromJson(params, object : TypeToken<WebJson<WebShare>>() {}.type)
                mCallbackType = 0
                val webShare = mWebJson!!.params
                if ("IMAGE" == webShare.resourceType) {
                    if (!StringUtils.isEmpty(webShare.imgUrl)) {
                        webShare.iconUrl = webShare.imgUrl
                    } else {
                        if (webShare.summary != null) {
                            webShare.summary =
                                webShare.summary.replace("data:image/png;base64,", "")
                            webShare.iconUrl = null
                        }
                    }
                }
                ShareHelper(this@WebActivity, getContentRoot())
                    .share(WebUtils.toShareModel(webShare), {
                        if (AppConfig.get().isLogin()) {
                            RouterHelper.getRouter().openTopic(context, "SHARE_CHAT", webShare.groupShareData, webShare.contentType)
                        } else {
                            NavigationUtil.toLogin(this@WebActivity, 0)
                        }
                    }, {
                        val result = WebCallBackResult()
                        result.result = true
                        if (mWebJson!!.callback != null) {
                            callbackToWeb(mWebJson!!.callback, Gson().toJson(result))
                        }
                    })
            } catch (e: java.lang.Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * 显示菜单按钮
         */
        override fun menuButtonsWithBadge(json: String?) {
            try {
                val webJson =
                    Gson().fromJson<WebJson<WebMenuBtnWithNotice>>(
                        json,
                        object : TypeToken<WebJson<WebMenuBtnWithNotice>>() {}.type
                    )
                // The field is set from the bridge call; the URL capture and the button update run
                // on the UI thread.
                webMenuBtnWithNotice = webJson.params
                runOnUiThread {
                    linkWithBagerUrl = getCurrentUrl()
                    updateTitleButton()
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * 更多菜单
         */
        override fun moreMenu(json: String?) {
            try {
                val webJson =
                    Gson().fromJson<WebJson<WebMenuBtns>>(json, object : TypeToken<WebJson<WebMenuBtns>>() {}.type)
                // An empty list clears the right side instead of showing the three-dot icon.
                // Missing params throw and are logged.
                val buttons = webJson.params!!.buttons
                runOnUiThread {
                    if (buttons != null && !buttons.isEmpty()) {
                        hasRightMoreMenus = true
                        showMoreMenus(buttons)
                    } else {
                        refreshRightButtons()
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun setPageTag(json: String?) {
            val gson = Gson()
            // Overwrites any earlier tag. A malformed JSON string makes fromJson throw, since
            // there is no catch here.
            val webJson = gson.fromJson<WebJson<String>>(json, object : TypeToken<WebJson<String>>() {}.type)

            mPageTag = webJson.params
        }

        /**
         * 其他action事件
         */
        override fun pushAppUrl(json: String?) {
            try {
                val gson = Gson()
                val webJson = gson.fromJson<WebJson<RedirectApp>>(json, object : TypeToken<WebJson<RedirectApp>>() {}.type)
                val redirectFlag = webJson.params
                if (redirectFlag != null && !TextUtils.isEmpty(redirectFlag.url)) {
                    runOnUiThread {
                        // Login URLs are turned into a login-for-result call. redirect_uri is
                        // passed on, and isMustLogin defaults to false when it is absent. Any
                        // other URL is routed natively, and this page stays open.
                        if (redirectFlag.url.contains("login/loginWeb")) {
                            val uri = Uri.parse(redirectFlag.url)
                            val url = uri.getQueryParameter("redirect_uri")
                            val isMustLogin =
                                uri.getBooleanQueryParameter("isMustLogin", false)
                            NavigationUtil.toLoginForResult(this@WebActivity, 0x3e9, isMustLogin, url)
                        } else {
                            RouterUtil.route(context, redirectFlag.url)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        /**
         * 其他action事件
         */
        override fun redirectApp(json: String?) {
            try {
                val gson = Gson()
                val webJson = gson.fromJson<WebJson<RedirectApp>>(json, object : TypeToken<WebJson<RedirectApp>>() {}.type)
                val redirectFlag = webJson.params
                if (redirectFlag != null && !TextUtils.isEmpty(redirectFlag.url)) {
                    runOnUiThread {
                        // Routes to the target, then runs the exit logic and closes this page.
                        RouterUtil.route(context, redirectFlag.url)
                        onWebExit()
                        finish()
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun showMenuButtons(json: String?) {
            // Ignored while the activity is finishing. An empty list clears the right side;
            // otherwise the URL is recorded for onReceivedTitle and the header row is built.
            if (isFinishing) return
            try {
                val webJson =
                    Gson().fromJson<WebJson<WebMenuBtns>>(json, object : TypeToken<WebJson<WebMenuBtns>>() {}.type)
                val buttons = webJson.params!!.buttons
                runOnUiThread {
                    if (buttons != null && !buttons.isEmpty()) {
                        hasRightButtonsUrl = getCurrentUrl()
                        hasRightButtons = true
                        buildHeaderMenu(buttons)
                    } else {
                        refreshRightButtons()
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun showMenuAiHistoryRecord(json: String?) {
            TODO("Not yet implemented")
        }

        override fun syncState(json: String?) {
            try {
                val bjType = Gson().fromJson<WebJson<WebCallbackSyn>>(json, object : TypeToken<WebJson<WebCallbackSyn>>() {}.type)
                // A request without params does nothing.
                val bjCallBackSyn = bjType.params ?: return
                // Each recognised type becomes an EventBus post, or a user-info refresh followed
                // by an account sync. Types with no branch are ignored. Create and join post the
                // same event and differ only in their two boolean flags.
                when {
                    WebCallbackSyn.RECOMMEND_SCIENCE_PUSH_POPULAR == bjCallBackSyn.type -> EventBus.getDefault().post(
                        RecommendSciencePushPopularEvent(
                            bjCallBackSyn.sourceId
                        )
                    )
                    WebCallbackSyn.USER_INFO_CHANGE == bjCallBackSyn.type -> {
                        UserInfoManager.get().refreshUserInfo { AccountUtils.syncAccount() }
                    }
                    WebCallbackSyn.HEALTH_CONSULTANT == bjCallBackSyn.type -> EventBus.getDefault().post(SignedHealthyCounselorEvent())
                    WebCallbackSyn.EXIT_CHAT_GROUP == bjCallBackSyn.type -> {
                        EventBus.getDefault().post(DismissChatTeamEvent(bjCallBackSyn.dzjUserId))
                    }
                    WebCallbackSyn.CREATE_CHAT_GROUP == bjCallBackSyn.type -> {
                        EventBus.getDefault().post(
                            CreateInviteChatTeamEvent(
                                bjCallBackSyn.dzjUserId,
                                bjCallBackSyn.groupId,true,false
                            )
                        )
                    }
                    WebCallbackSyn.JOIN_CHAT_GROUP == bjCallBackSyn.type -> {
                        EventBus.getDefault().post(
                            CreateInviteChatTeamEvent(
                                bjCallBackSyn.dzjUserId,
                                bjCallBackSyn.groupId,false, true
                            )
                        )
                    }
                    WebCallbackSyn.REFRESH_HEALTH_PORTRAIL == bjCallBackSyn.type -> {
                        EventBus.getDefault().post(
                            RefreshHealthPortrailEvent()
                        )
                    }
                    WebCallbackSyn.RESEARCH_REFRESH == bjCallBackSyn.type -> {
                        val researchId = bjCallBackSyn.researchId
                        EventBus.getDefault().post( RefreshResearchlEvent(researchId.toString() + ""))
                    }
                    WebCallbackSyn.REFRESH_WEST_CASE_INQUIRY == bjCallBackSyn.type ||
                            WebCallbackSyn.REFRESH_TCM_CASE_INQUIRY == bjCallBackSyn.type -> {
                        EventBus.getDefault().post( FinishClinicalWriteEvent())
                    }
                    WebCallbackSyn.REFRESH_HOSPITAL_ID == bjCallBackSyn.type -> {
                        EventBus.getDefault().post( RefreshHospitalIdEvent(bjCallBackSyn.hospitalId))
                    }
                }
            } catch (e: java.lang.Exception) {
                LogUtils.e(e)
            }
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult compares against.
         */
        private const val REQUEST_CODE_SCAN = 0x11
        private const val REQUEST_CODE_IMAGE_PICK = 0x212

        /**
         * Values stored in SAVE_BITMAP_STATUS_1 and SAVE_BITMAP_STATUS_2.
         */
        private const val CALLBACK_NONE = 0
        private const val CALLBACK_SAVING = 1
        private const val CALLBACK_SAVED = 2
    }
}
