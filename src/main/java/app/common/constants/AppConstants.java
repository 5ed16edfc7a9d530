/*
 * Collects the app's fixed values into nested interfaces: several HTML fragments for consent and
 * legal-link text, and many string and int codes for statuses, categories, modes, keys and
 * results. Fields of an interface are implicitly public, static and final, and nested interfaces
 * are implicitly public and static, so callers read values as AppConstants.Group.field with no
 * instance. Every field except those in DiagnoseTags is set from a literal, which makes it a
 * compile-time constant that javac copies into each calling class, so changing such a value needs
 * those callers rebuilt. DiagnoseTags instead fills its fields by a lookup the first time that
 * interface is initialized. Several groups reuse the same literal under different names, so an
 * equal value alone does not show which group a string was meant to match.
 */
package app.common.constants;

import com.common.base.R;
import com.common.base.init.AppConfigStore;

/**
 * Declares no methods and acts only as a namespace for the nested groups below. Because most
 * fields are compile-time constants, they can serve as switch case labels, while values from
 * elsewhere must be compared with equals, which is case-sensitive.
 */
public interface AppConstants {

  /**
   * All colors, underlines and spacing in these fragments are set inline rather than through
   * classes, so nothing outside the strings styles them. The user-service and privacy addresses
   * appear in all five strings here. Changing either address means editing every copy, because no
   * shared constant builds them.
   */
  interface PrivacyHtml {
    /**
     * The visible text is the concatenation of many spans that all carry the same inline style.
     * One sentence is often split across several spans, so a wording change may touch more than
     * one literal. The block holds a welcome line, a paragraph linking the user service agreement
     * and the privacy policy, a heading line, and a numbered list of six items. Inside the href,
     * &amp; is the HTML escape for &, so once parsed the privacy link's query reads
     * showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY. Double quotes are written as \" for the
     * Java literal. In standard HTML rendering, the "\n" between paragraphs is whitespace between
     * block elements and adds no blank line.
     */
    String privacyPolicyFullHtml = "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; "
            + "font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\">"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">亲爱的用户，感谢您信任并使用示例医生版！</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; "
            + "font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\">"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">我们将通过</span><a href=\"https://docs.example/m/user_services?showHeader=false\" "
            + "target=\"_blank\" rel=\"noopener\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #00C2CC;\"><u style=\"box-sizing: border-box; "
            + "margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\">《示例用户服务协议》</u></span></a>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">和</span><a href=\"https://docs.example/m/privacy?showHeader=false&amp;type=DOCTOR_ANDROID_PRIVACY_POLICY\" "
            + "target=\"_blank\" rel=\"noopener\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #00C2CC;\"><u style=\"box-sizing: border-box; "
            + "margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\">《示例医生版隐私政策》</u></span></a>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">帮助您了解我们提供的</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">商品及</span><span style=\"box-sizing: border-box; "
            + "margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">处理个人信息的</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">规则</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。请您仔细阅读</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">确认</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">充分理解</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">并同意</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">前述</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用户</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">服务</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">协议和隐私政策的内容</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; "
            + "font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\">"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">【划重点】我们将通过《</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">示例医生版</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">隐私政策》向您说明：</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); "
            + "margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; "
            + "text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; "
            + "margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">1、</span><span style=\"box-sizing: border-box; margin: 0px; "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">"
            + "我们</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">通过</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">具体</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">的商品及</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务需要</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">处理</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">的个人信息</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">种类、处理目的和处理方式</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，以便于</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您了解我们的个人信息处理情况</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); "
            + "margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; "
            + "text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; "
            + "margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">2、</span><span style=\"box-sizing: border-box; margin: 0px; "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">"
            + "为了您可以更好</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">地</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">享受我们提供的商品</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">及服务，我们可能会申请系统设备权限、软件安装列表信息、操作日志等信息的收集和使用对应的设备信息（包括IMEI/设备MAC地址/Android ID/OAID/IDFA/OpenUDID/GUID/SIM卡IMSI/ICCID/BSSID/SSID）</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用于识别设备</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">进行信息推送和安全风控，并申请存储权限，用于下载及缓存</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">文件。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; "
            + "font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\">"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">3、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们会通过ip地址、地理位置确定"
            + "区域信息，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用于提供示例页面区域内容。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); "
            + "margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; "
            + "text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; "
            + "margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">4、上</span><span style=\"box-sizing: border-box; margin: 0px; "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">"
            + "述权限以及录音、相机/相册（存储）、通知权限、拨打电话、加速度传感器等权限均不会"
            + "默认或强制开启</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您有权拒绝开启，</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">这</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">不会影响</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">示例医生版</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">App提供基本功能服务。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); "
            + "margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; "
            + "text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; "
            + "margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">5、</span><span style=\"box-sizing: border-box; margin: 0px; "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">"
            + "您可以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">行使</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">个人信息</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">访问、更正、删除</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">、</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">注销账户</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">等权利</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，我们</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">将提供</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">个人信息保护联系方式。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); "
            + "margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; "
            + "text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; "
            + "margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); "
            + "color: #000000;\">6、</span><span style=\"box-sizing: border-box; margin: 0px; "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">"
            + "未经您的授权同意，我们不会将</span><span style=\"box-sizing: border-box; margin: 0px; "
            + "padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您的个人</span>"
            + "<span style=\"box-sizing: border-box; margin: 0px; padding: 0px; "
            + "-webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">信息共享给第三方或用于您未授权的其他用途。</span></p>";

  /**
   * Despite its shallower indent, this field belongs to PrivacyHtml, because that interface's
   * closing brace comes after legalLinksHtml. It holds the same welcome line, the two links, the
   * heading and the six numbered items as privacyPolicyFullHtml, with &amp; in the privacy link.
   * Each paragraph sits on one source line instead of being split across concatenations. The two
   * literals are independent, so a wording edit in one does not reach the other.
   */
  String privacyPolicyFullHtml_backup = "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">亲爱的用户，感谢您信任并使用示例医生版！</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们将通过</span><a href=\"https://docs.example/m/user_services?showHeader=false\" target=\"_blank\" rel=\"noopener\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #00C2CC;\"><u style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\">《示例用户服务协议》</u></span></a><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">和</span><a href=\"https://docs.example/m/privacy?showHeader=false&amp;type=DOCTOR_ANDROID_PRIVACY_POLICY\" target=\"_blank\" rel=\"noopener\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #00C2CC;\"><u style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0);\">《示例医生版隐私政策》</u></span></a><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">帮助您了解我们提供的</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">商品及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">处理个人信息的</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">规则</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。请您仔细阅读</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">确认</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">充分理解</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">并同意</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">前述</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用户</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">协议和隐私政策的内容</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">【划重点】我们将通过《</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">示例医生版</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">隐私政策》向您说明：</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">1、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">通过</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">具体</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">的商品及</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">服务需要</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">处理</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">的个人信息</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">种类、处理目的和处理方式</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，以便于</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您了解我们的个人信息处理情况</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">2、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">为了您可以更好</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">地</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">享受我们提供的商品</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">及服务，我们可能会申请系统设备权限、软件安装列表信息、操作日志等信息的收集和使用对应的设备信息（包括IMEI/设备MAC地址/Android ID/OAID/IDFA/OpenUDID/GUID/SIM卡IMSI/ICCID/BSSID/SSID）</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用于识别设备</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">进行信息推送和安全风控，并申请存储权限，用于下载及缓存</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">文件。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">3、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">我们会通过ip地址、地理位置确定区域信息，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">用于提供示例页面区域内容。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">4、上</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">述权限以及录音、相机/相册（存储）、通知权限、拨打电话、加速度传感器等权限均不会默认或强制开启</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您有权拒绝开启，</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">这</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">不会影响</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">示例医生版</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">App提供基本功能服务。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">5、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您可以</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">行使</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">个人信息</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">访问、更正、删除</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">注销账户</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">等权利</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">，我们</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">将提供</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">个人信息保护联系方式。</span></p>\n"
            + "<p style=\"box-sizing: border-box; margin-bottom: 15px; color: rgba(0, 0, 0, 0.65); margin-left: 0pt; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); overflow-wrap: break-word; font-family: arial, sans-serif; font-size: 16px; text-align: start; background-color: #ffffff;\"><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">6、</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">未经您的授权同意，我们不会将</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">您的个人</span><span style=\"box-sizing: border-box; margin: 0px; padding: 0px; -webkit-tap-highlight-color: rgba(0, 0, 0, 0); color: #000000;\">信息共享给第三方或用于您未授权的其他用途。</span></p>";

  /**
   * This notice says both documents must be agreed to before service is provided. It writes a raw
   * & in the privacy link's href where privacyPolicyFullHtml writes &amp;. Its links use #2dc26b,
   * while the other blocks use #00C2CC.
   */
  String agreementNoticeHtml =
      "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">"
          + "根据政策要求，您需要同意<a href=\"https://docs.example/m/user_services?showHeader=false\">"
          + "<span style=\"text-decoration: underline;\"><span style=\"color: #2dc26b; text-decoration: underline;\">"
          + "《示例用户服务协议》</span></span></a>和"
          + "<a href=\"https://docs.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY\">"
          + "<span style=\"text-decoration: underline; color: #2dc26b;\">《示例医生版隐私政策》</span></a>，"
          + "我们才能为您提供相关服务。</p>\n";

  /**
   * Character for character, this literal is the same as agreementNoticeHtml's: raw & in the
   * privacy href, #2dc26b link color, line-height 1.2, 5px top and bottom margins, and a trailing
   * newline. The two are separate constants, so an edit to one leaves the other unchanged.
   */
  String agreementNoticeHtmlCompact =
      "<p style=\"line-height: 1.2; margin-top: 5px; margin-bottom: 5px;\">"
          + "根据政策要求，您需要同意<a href=\"https://docs.example/m/user_services?showHeader=false\">"
          + "<span style=\"text-decoration: underline;\"><span style=\"color: #2dc26b; text-decoration: underline;\">"
          + "《示例用户服务协议》</span></span></a>和"
          + "<a href=\"https://docs.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY\">"
          + "<span style=\"text-decoration: underline; color: #2dc26b;\">《示例医生版隐私政策》</span></a>，"
          + "我们才能为您提供相关服务。</p>\n";

  /**
   * Joins three links with the 、 separator in one paragraph. Each link title is colored #00C2CC,
   * and no underline is set. The third link, to the children policy, carries the same
   * type=DOCTOR_ANDROID_PRIVACY_POLICY query as the privacy link, and all three hrefs write a raw
   * &. Unlike the two notices, it ends without a newline, so text appended after it follows the
   * closing </p> directly.
   */
  String legalLinksHtml =
      "<p style=\"line-height: 1.0;\"><a href=\"https://docs.example/m/user_services?showHeader=false\">"
          + "<span style=\"color: #00C2CC;\">《示例用户服务协议》</span></a>、"
          + "<a href=\"https://docs.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY\">"
          + "<span style=\"color: #00C2CC;\">《隐私政策》</span></a>、"
          + "<a href=\"https://docs.example/m/children_deal?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY\">"
          + "<span style=\"color: #00C2CC;\">《示例儿童个人信息保护政策》</span></a></p>";
  }

  /**
   * Both values reappear elsewhere: video equals ContentTypes.video and ResourceTypes.video, and
   * liveVideo equals ResourceTypes.liveVideo. A string that matches one of these matches the other
   * groups' fields as well.
   */
  interface VideoTypes {
    String video = "VIDEO";
    /**
     * Shares "LIVE_VIDEO" with ResourceTypes.liveVideo. Because the value contains VIDEO, a
     * contains("VIDEO") test matches both members of this group, whereas equals(video) matches
     * only the first.
     */
    String liveVideo = "LIVE_VIDEO";
  }

  /**
   * date unit
   */
  interface DateUnits {
    /**
     * The unit words are uppercase, and equals is case-sensitive, so input such as "year" or
     * "Year" equals none of the three.
     */
    String year = "YEAR";
    String month = "MONTH";
    String day = "DAY";
  }

  /**
   * This group holds four ticket states. open has the same "OPEN" value as OpenClosedStatus.open,
   * so a status string alone cannot show which group produced it.
   */
  interface TicketStatus {
    // 突发情况待处理
    String open = "OPEN";
    /**
     * Both the name and the value use a single L. An incoming "CANCELLED" does not equal it.
     */
    String canceled = "CANCELED";
    // 突发情况处理中
    String processing = "PROCESSING";
    /**
     * resolved and canceled have no Chinese note, unlike open and processing. All four values are
     * still plain uppercase words compared by exact match.
     */
    String resolved = "RESOLVED";
  }

  /**
   * contentVideo has the same value as ResourceTypes.contentVideo, and video has the same value as
   * VideoTypes.video and ResourceTypes.video.
   */
  interface ContentTypes {
    String contentVideo = "CONTENT_VIDEO";
    String video = "VIDEO";
  }

  /**
   * Four stream kinds are listed. Two share the DZJ_ prefix, and the other two do not.
   */
  interface StreamTypes {
    // 单路直播
    String singleStream = "DZJ_SINGLE_STREAM";
    // 多路直播
    String multiMixStream = "DZJ_MULTI_MIX_STREAM";
    /**
     * This value has no DZJ_ prefix, unlike singleStream and multiMixStream. A startsWith("DZJ_")
     * check therefore leaves out gensee and externalLink.
     */
    String gensee = "GENSEE";
    // 获取外部直播链接
    String externalLink = "EXTERNAL_LINK";
  }

  /**
   * Holds seven live states as plain strings. Nothing in these values encodes an order between
   * states, so any required sequence, such as created before started, has to be enforced by the
   * code that changes a status.
   */
  interface LiveStatus {
    /**
     * 创建初始状态
     */
    String created = "CREATED";
    /**
     * 直播频道连接状态
     */
    String online = "ONLINE";
    /**
     * 正在推流
     */
    String started = "STARTED";
    /**
     * 直播结束
     */
    String ended = "ENDED";
    /**
     * 回放状态
     */
    String archived = "ARCHIVED";
    /**
     * 暂停状态
     */
    String paused = "PAUSED";
    /**
     * 直播频道连接状态
     */
    String offline = "OFFLINE";
  }

  /**
   * A two-value pair. open overlaps TicketStatus.open, so the same literal "OPEN" satisfies both.
   */
  interface OpenClosedStatus {
    String open = "OPEN";
    String closed = "CLOSED";
  }

  /**
   * consult action
   */
  interface ConsultActions {
    /**
     * 定期会诊
     */
    String solve = "solve";
    /**
     * 分院会诊
     */
    String branchCenter = "branch_center";
    /**
     * Unlike most groups, ConsultActions uses lowercase snake-case values. Comparing against an
     * uppercase "SHOW" fails under equals.
     */
    String show = "show";
    /**
     * The underscore is part of the value. "waitSnatch" or "wait-snatch" would not equal it.
     */
    String waitSnatch = "wait_snatch";
  }

  /**
   * tcm here and CaseCategories.tcm are both "TCM", so that one string matches a field in each
   * group.
   */
  interface DoctorCategories {
    /**
     * 西医
     */
    String western = "WESTERN";
    /**
     * 中医
     */
    String tcm = "TCM";
    /**
     * 护士
     */
    String nurse = "NURSE";
    /**
     * 健康管理师
     */
    String medical = "MEDICAL";
    /**
     * 科技顾问
     */
    String tech = "TECH";
  }

  /**
   * The values rise with the tier number, so less-than and greater-than comparisons keep tier
   * order. The steps are uneven, though, because 40 is skipped. For example, tier5 is 60, and 60 /
   * 10 gives 6, not 5, so a tier number cannot be recovered by dividing by ten. ResultCodes
   * code10, code20 and code30 hold the same ints as tier1 to tier3.
   */
  interface LevelCodes {
    int tier1 = 10;
    int tier2 = 20;
    int tier3 = 30;
    int tier4 = 50;
    int tier5 = 60;
  }

  /**
   * Holds the case categories. Two members share one value, so the group has fewer distinct
   * strings than fields.
   */
  interface CaseCategories {
    /**
     * 基础病例
     */
    String standard = "STANDARD";
    /**
     * Equal to DoctorCategories.tcm. Both fields compare equal to the same "TCM" input.
     */
    String tcm = "TCM";
    String nursing = "NURSING";
    String pharmacy = "PHARMACY";
    String nonClinical = "NON_CLINICAL";
    /**
     * This is the only value here ending in _CASE. A check that strips or expects that suffix
     * applies to it alone.
     */
    String costConfirm = "COST_CONFIRM_CASE";
    /**
     * Holds the same "NON_CLINICAL" as nonClinical. Using both as case labels in one switch is a
     * compile error for a duplicate label, and an equals test against either field accepts the
     * same input.
     */
    String nonClinicalAlt = "NON_CLINICAL";
    /**
     * Matched by exact, case-sensitive comparison like the other values in this group.
     */
    String smo = "SMO";
  }

  /**
   * These eight fields are not compile-time constants, so they cannot be switch case labels and
   * are not copied into callers. Reading any one of them initializes the whole interface, which
   * runs all eight AppConfigStore lookups in textual order. The results are kept for the life of
   * the class. If a lookup throws, the first access fails with ExceptionInInitializerError and
   * every later access with NoClassDefFoundError.
   */
  interface DiagnoseTags {
    /**
     * Each line calls AppConfigStore.getInstance() again rather than keeping one reference. Every
     * field is still evaluated only once, during interface initialization.
     */
    String inspection = AppConfigStore.getInstance().getResString(R.string.inspection);
    String smellingDiagnose = AppConfigStore.getInstance()
        .getResString(R.string.smelling_diagnose);
    String askDiagnose = AppConfigStore.getInstance()
        .getResString(R.string.ask_diagnose);
    String pulseFeeling = AppConfigStore.getInstance()
        .getResString(R.string.pulse_feeling);
    /**
     * Fields are assigned in source order, so if this lookup throws, the fields after it stay
     * unset and the interface is left unusable.
     */
    String symptomTagSingle = AppConfigStore.getInstance()
        .getResString(R.string.common_symptom_tag_single);

    /**
     * The three fields after the blank line resolve the same way as those above it. They belong to
     * the same single initialization pass.
     */
    String tongue = AppConfigStore.getInstance().getResString(R.string.common_tongue);
    String vein = AppConfigStore.getInstance().getResString(R.string.common_vein);
    /**
     * others is the last field assigned. Once it is set, every DiagnoseTags value is fixed and no
     * later change in AppConfigStore updates them.
     */
    String others = AppConfigStore.getInstance().getResString(R.string.common_others);
  }

  /**
   * The first three values begin with FINISHED_, and the last two do not. startsWith("FINISHED_")
   * therefore accepts exactly the three finished results. A contains("FINISHED") test would also
   * accept "UNFINISHED".
   */
  interface ConsultationResults {
    /**
     * 有效
     */
    String finishedEffective = "FINISHED_EFFECTIVE";
    /**
     * 无效
     */
    String finishedIneffective = "FINISHED_INEFFECTIVE";
    /**
     * finishedUnknown has no Chinese note, but it shares the FINISHED_ prefix, so prefix checks
     * treat it like the effective and ineffective results.
     */
    String finishedUnknown = "FINISHED_UNKNOWN";
    /**
     * 问诊未完成
     */
    String unfinished = "UNFINISHED";
    /**
     * UN_PROVIDED has an underscore after UN, while UNFINISHED does not. A startsWith("UN_") check
     * picks up only this value.
     */
    String unProvided = "UN_PROVIDED";
  }

  /**
   * Both values are lowercase snake case, in contrast to the uppercase case codes in
   * CaseCategories. Comparing a kind against a category value never matches.
   */
  interface CaseKinds {
    String clinicalCase = "clinical_case";
    String technologyCase = "technology_case";
  }

  /**
   * Shares every video value with other groups: video, liveVideo and contentVideo equal the
   * same-named fields in VideoTypes and ContentTypes. caseType's value is "CASE".
   */
  interface ResourceTypes {
    String video = "VIDEO";
    String caseType = "CASE";
    String liveVideo = "LIVE_VIDEO";
    /**
     * Equal to ContentTypes.contentVideo. Changing one literal without the other would make the
     * two groups stop matching the same input.
     */
    String contentVideo = "CONTENT_VIDEO";
  }

  /**
   * Holds three string keys and one int. The key strings differ in style: one is uppercase with an
   * underscore, one is camel case and one is lowercase snake case. Each value must be copied
   * exactly as written.
   */
  interface PickerParams {
    /**
     * The value is written as SETION_LIST. Lookups succeed only when the other side uses this same
     * constant or the identical literal.
     */
    String sectionListKey = "SETION_LIST";
    String isMultiselect = "isMultiselect";
    String choosePatient = "choose_patient";
    /**
     * A compile-time int constant, so it can be used as a switch case label on the int it is
     * compared with.
     */
    int requestCode = 993;
  }

  // ASK_MODE
  interface AskModes {
    /**
     * Every value in this group starts with ONLINE_ASK, and onlineAsk itself is exactly that text.
     * startsWith(onlineAsk) therefore accepts all six modes, while equals(onlineAsk) accepts only
     * the general one. For example, "ONLINE_ASK_TCM".startsWith("ONLINE_ASK") is true.
     */
    String onlineAsk = "ONLINE_ASK";
    /**
     * This is the only ask mode without a Chinese note. Its _NON_CLINICAL tail matches the value
     * of CaseCategories.nonClinical, but the full strings differ.
     */
    String onlineAskNonClinical = "ONLINE_ASK_NON_CLINICAL";
    /**
     * 西医问诊
     */
    String onlineAskWm = "ONLINE_ASK_WM";
    /**
     * 中医问诊
     */
    String onlineAskTcm = "ONLINE_ASK_TCM";
    /**
     * 药学问诊
     */
    String onlineAskPharmacy = "ONLINE_ASK_PHARMACY";
    /**
     * 护理问诊
     */
    String onlineAskNursing = "ONLINE_ASK_NURSING";
  }

  /**
   * Five record-section codes, each matched exactly. physicalExamination's value is
   * PHISICAL_EXAMINATION, so a search or comparison must use that spelling.
   */
  interface MedicalRecordSections {
    /**
     * 现病史
     */
    String symptom = "SYMPTOM";
    /**
     * 既往史
     */
    String pastMedicalHistory = "PAST_MEDICAL_HISTORY";
    /**
     * 体格检查
     */
    String physicalExamination = "PHISICAL_EXAMINATION";
    /**
     * 个人史
     */
    String personalHistory = "PERSONAL_HISTORY";
    /**
     * 辅助检查
     */
    String assistantExamination = "ASSISTANT_EXAMINATION";
  }

  /**
   * The values are lowercase and equal their field names. They stay separate from the uppercase
   * status codes elsewhere in the file.
   */
  interface UserFieldNames {
    String name = "name";
    String nickname = "nickname";
  }

  /**
   * A one-member group whose value is the lowercase word "diseases".
   */
  interface DiseaseFieldName {
    String diseases = "diseases";
  }

  /**
   * Every prefix ends in an underscore, so text appended to one starts right after it. For
   * example, standardNameV2Prefix + "X" gives CASE_CLINICAL_STANDARD_NAME_V2_X. Only
   * technologyNameV2Prefix places V2 before NAME, and the medicine and nurse prefixes carry no V2
   * at all. A shared pattern cannot rebuild all five.
   */
  interface CaseNamePrefixes {
    String standardNameV2Prefix = "CASE_CLINICAL_STANDARD_NAME_V2_";
    String tcmNameV2Prefix = "CASE_CLINICAL_TCM_NAME_V2_";
    String medicineNamePrefix = "CASE_CLINICAL_MEDICINE_NAME_";
    String nurseNamePrefix = "CASE_CLINICAL_NURSE_NAME_";
    /**
     * Because of the V2_NAME_ order here, a startsWith("CASE_CLINICAL_") test does not cover this
     * prefix, since it begins with CASE_TECHNOLOGY_.
     */
    String technologyNameV2Prefix = "CASE_TECHNOLOGY_V2_NAME_";
  }

  /**
   * Holds ten review states, each an exact uppercase string. rejected here has the same "REJECTED"
   * value as ResultCodes.rejected.
   */
  interface ReviewStatus {
    /**
     * 待批准
     */
    String waitToApprove = "WAIT_TO_APPROVE";
    /**
     * 批准
     */
    String approved = "APPROVED";
    /**
     * 拒绝
     */
    String rejected = "REJECTED";
    /**
     * 派发中
     */
    String inDistribution = "IN_DISTRIBUTION";
    /**
     * 待评估
     */
    String answerWaitToAssessment = "ANSWER_WAIT_TO_ASSESSMENT";
    /**
     * 评估完成
     */
    String answerAccepted = "ANSWER_ACCEPTED";
    /**
     * 仲裁
     */
    String arbitration = "ARBITRATION";
    /**
     * 草稿
     */
    String draft = "DRAFT";
    /**
     * follow up
     */
    String followUp = "FOLLOW_UP";
    /**
     * 下线
     */
    String unpublish = "UNPUBLISH";
  }

  /**
   * These are strings, not numbers, and they are declared out of numeric order. Comparing them as
   * strings orders them lexically, so "100".compareTo("20") is negative although 100 > 20. They
   * must be parsed, for example with Integer.parseInt, before any numeric comparison.
   */
  interface PercentValues {
    String value50 = "50";
    String value100 = "100";
    String value80 = "80";
    String value30 = "30";
    String value20 = "20";
    String value70 = "70";
    String value40 = "40";
    String value10 = "10";
    /**
     * 110 is above 100, as is value120. The group does not stop at a full hundred, so a check that
     * requires values of 100 or less would reject both.
     */
    String value110 = "110";
    /**
     * The string "0" is not empty and not null. A test for a blank or absent value does not treat
     * it as zero.
     */
    String value0 = "0";
    String value90 = "90";
    String value60 = "60";
    /**
     * Holds the same "60" as value60, so either field matches the same input, and the two cannot
     * both label cases in one switch.
     */
    String value60Alt = "60";
    /**
     * This is the largest value in the group. Parsed as an int it gives 120.
     */
    String value120 = "120";
  }

  /**
   * Holds two strings and thirteen ints. Most int names just restate their value, and the group
   * shares some values with other groups: code10, code20 and code30 equal LevelCodes tier1 to
   * tier3.
   */
  interface ResultCodes {
    /**
     * Same literal as ReviewStatus.rejected. The two are interchangeable in any equals test.
     */
    String rejected = "REJECTED";
    /**
     * Zero is also the default value of an int field that was never assigned. Such an unset field
     * already equals codeNone, so the two cases cannot be told apart by value.
     */
    int codeNone = 0;
    int codeThree = 3;
    int codeOne = 1;
    int codeTwo = 2;
    /**
     * code9993 and code9994 are consecutive ints. A range check such as code >= 9993 && code <=
     * 9994 covers exactly these two.
     */
    int code9993 = 9993;
    int code9994 = 9994;
    int code1000 = 1000;
    int code1005 = 1005;
    /**
     * The int 11215 is well within int range, as is every int in this group.
     */
    int code11215 = 11215;
    /**
     * distribute is a lowercase string among uppercase and int codes. equals("DISTRIBUTE") is
     * false against it.
     */
    String distribute = "distribute";
    int code30 = 30;
    int code10 = 10;
    int code20 = 20;
    /**
     * 100001 is the largest code here, far below Integer.MAX_VALUE, so none of these values
     * overflows when stored in or compared as an int.
     */
    int code100001 = 100001;
  }
}
