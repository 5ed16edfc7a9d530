/*
 * Each page base class owns one MPage. It registers the page in Frame's list of open pages, runs
 * the page's requests on a shared pool thread, and posts each reply and message back to the main
 * thread, dropping any that arrive after close.
 */
package com.mdx.mobile.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mdx.mobile.Frame;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.log.MLog;
import com.mdx.mobile.log.ToastShow;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The request flow and messages that every page base class shares: loadData runs the requests
 * off the main thread and hands each reply to the page's disposeMessage on it; a request that
 * failed comes with a null build.
 */
public class MPage {
    public interface Host {
        void disposeMessage(Son son) throws Exception;

        void disposeMsg(int what, Object obj);

        void showLoad();

        void closeLoad();
    }

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    /**
     * Posts to this handler run in order, so replies are handled in the order the requests ran.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Host host;
    private String id;
    private boolean closed;

    public MPage(Host host) {
        this.host = host;
        // The default id is the host class's simple name, so two open pages of the same class
        // share it and both get a message sent to it.
        this.id = host.getClass().getSimpleName();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    void open() {
        closed = false;
        Frame.HANDLES.add(this);
    }

    void close() {
        closed = true;
        Frame.HANDLES.remove(this);
    }

    public void sent(final int what, final Object obj) {
        main.post(() -> {
            if (!closed) host.disposeMsg(what, obj);
        });
    }

    /**
     * Example with updates a and b: showLoad runs at once. One pool thread then runs a and b in
     * turn, posting each reply as it comes, and finally posts closeLoad, so the dialog closes
     * after both replies are handled. A request that throws becomes a reply with a null build, and
     * the rest still run.
     */
    void loadData(final Context context, final Updateone... updates) {
        host.showLoad();
        POOL.execute(() -> {
            for (Updateone update : updates) {
                Son son;
                try {
                    son = update.run(context, id);
                } catch (Exception e) {
                    MLog.D(e);
                    son = new Son(update.method, null);
                }
                final Son reply = son;
                main.post(() -> deliver(context, reply));
            }
            main.post(() -> {
                // Skipped after close, since onDestroy has already closed the dialog.
                if (!closed) host.closeLoad();
            });
        });
    }

    private void deliver(Context context, Son son) {
        if (closed) return;
        // Even after the toast, disposeMessage is still called so the page can react to the
        // failure itself.
        if (son.build == null) ToastShow.Toast(context, "网络请求失败");
        try {
            host.disposeMessage(son);
        } catch (Exception e) {
            // Swallowed so that one failing handler does not stop later replies.
            MLog.D(e);
        }
    }
}
