/*
 * A WebView that switches on JavaScript and DOM storage when it is built; callers opt in to the
 * rest. showProgressBar and setLl_show_error each install a client, a scroll listener hears every
 * scroll change, and setIsSliding(false) stops drags. Calling either install method twice keeps
 * only the later client.
 */
package com.galdalix.frame.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galdalix.frame.widget.callback.XCallbackListener;

/**
 * The frame's web view: JavaScript on, its loading shown in a progress bar, a failed page
 * replaced by an error view whose tap retries, and its scrolling reported or turned off.
 */
public class XWebView extends WebView {
    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    private ScrollInterface scrollListener;
    /**
     * True by default, so the page scrolls until setIsSliding(false) is called.
     */
    private boolean sliding = true;

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface listener) {
        scrollListener = listener;
    }

    /** False keeps the page from scrolling. */
    public void setIsSliding(boolean sliding) {
        this.sliding = sliding;
    }

    public void showProgressBar(final ProgressBar progressBar) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // Shown while loading and hidden once progress reaches 100.
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Shows errorView instead of a page that failed; tapping it hides it and calls retry. */
    public void setLl_show_error(final LinearLayout errorView, final XCallbackListener retry) {
        // The tap swaps the views back before retry runs, so a reload that fails again shows the
        // error view once more.
        errorView.setOnClickListener(v -> {
            errorView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
            retry.call();
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself swaps in the error view; a failed image or
                // script inside the page leaves the page shown.
                if (request.isForMainFrame()) {
                    errorView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the view has scrolled, with the new and old offsets.
        if (scrollListener != null) scrollListener.onSChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the move events keeps the page still, while down and up events still reach the
        // WebView, so taps go through.
        if (!sliding && event.getAction() == MotionEvent.ACTION_MOVE) return true;
        return super.onTouchEvent(event);
    }
}
