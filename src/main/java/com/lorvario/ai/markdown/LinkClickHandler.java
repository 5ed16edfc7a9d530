/*
 * Sends each link tapped in rendered Markdown, together with the tapped view's context, to
 * DeepLinkUtil.handleDeepLink; any exception it throws stops here instead of propagating.
 */
package com.lorvario.ai.markdown;

import android.view.View;

import androidx.annotation.NonNull;

import com.common.base.base.util.DeepLinkUtil;

import io.noties.markwon.LinkResolverDef;

public class LinkClickHandler extends LinkResolverDef {

    @Override
    public void resolve(@NonNull View view, @NonNull String link) {
        try {
            // 交给工具类处理链接
            DeepLinkUtil.handleDeepLink(view.getContext(), link);
        } catch (Exception e) {
            // 无法处理的链接直接忽略
        }


    }
}
