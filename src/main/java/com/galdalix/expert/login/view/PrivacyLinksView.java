/*
 * Shows the three policy links as one HTML-formatted, clickable TextView inflated from
 * login_privacy_links. Both constructors run the same initView setup.
 */
package com.galdalix.expert.login.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.util.HtmlUtils;
import com.galdalix.expert.login.R;

/**
 * 隐私条款链接自定义视图
 * <p>
 * 使用 HTML 文本显示各条款链接。
 * </p>
 *
 */
public class PrivacyLinksView extends RelativeLayout {
    public PrivacyLinksView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // 使用 LayoutInflater 创建视图
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with this view as the root, so the layout is attached directly as a child.
        View view = inflater.inflate(R.layout.login_privacy_links, this);

        TextView textView = view.findViewById(R.id.tv_privacy_links);
        // LinkMovementMethod makes the anchors in the HTML text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // 使用 HTML 设置带链接的文本
        String html = "<p style=\"line-height: 1.0;\">" +
                "<a href=\"" + "https://login.app.example/m/user_services?showHeader=false" + "\">" +
                "<span style=\"color: " + "#00C2CC" + ";\">" + "《示例用户服务协议》" + "</span>" +
                "</a>" +
                "、" +
                "<a href=\"" + "https://login.app.example/m/privacy?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY" + "\">" +
                "<span style=\"color: " + "#00C2CC" + ";\">" + "《隐私政策》" + "</span>" +
                "</a>" +
                "、" +
                "<a href=\"" + "https://login.app.example/m/children_deal?showHeader=false&type=DOCTOR_ANDROID_PRIVACY_POLICY" + "\">" +
                "<span style=\"color: " + "#00C2CC" + ";\">" + "《示例儿童个人信息保护政策》" + "</span>" +
                "</a>" +
                "</p>";
        // Each link is coloured #00C2CC, and parseHtmlNoUnderline removes the underline.
        textView.setText(HtmlUtils.parseHtmlNoUnderline(html));
        // A highlight colour of 0 is transparent, so tapping a link leaves no highlight behind it.
        textView.setHighlightColor(0);
    }

    /**
     * The XML-inflation constructor performs the same inflation and link setup.
     */
    public PrivacyLinksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
