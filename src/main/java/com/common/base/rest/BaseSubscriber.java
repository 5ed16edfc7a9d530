/*
 * Base RxJava observer that passes a request's lifecycle to a SubscriberListener: onSubscribe
 * shows progress, and the first onComplete or onError reports completion, hides progress and then
 * drops the listener, so later events do nothing. Errors are mapped to notice codes before
 * progress is hidden; subclasses still implement onNext.
 */
package com.common.base.rest;

import com.galbetra.android.lib.util.LogUtils;

import callback.ResultCallback;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseSubscriber<T> implements Observer<T> {

    /**
     * Cleared after the first terminal event; the null checks in onComplete and onError rely on
     * this so each runs only once.
     */
    private SubscriberListener subscriberListener;
    private ResultCallback<Disposable> mstartCallback;

    private boolean isShowDialog = true;

    public BaseSubscriber(SubscriberListener subscriberListener) {
        this.subscriberListener = subscriberListener;
    }

    public BaseSubscriber(final SubscriberListener subscriberListener, boolean isShowDialog) {
        this.subscriberListener = subscriberListener;
        this.isShowDialog = isShowDialog;
    }

    /**
     * Only 2114 and the three sign-key codes keep their own code; any other code, e.g. 1002 for a
     * network failure, is shown as 2115 with its message.
     */
    private void handleError(ExceptionHandle.ResponseThrowable ex) {

        LogUtils.error("onErrored---" + ex.code);
        switch (ex.code) {
            case 2114:
                subscriberListener.showNotice(2114, null);
                break;
            case 125000418://signkey不正确
            case 125000403://该设备未注册
            case 125000401://设备未授权
                subscriberListener.showNotice(ex.code, ex.message);
                break;
            default:
                subscriberListener.showNotice(2115, ex.message);
                break;
        }
    }

    @Override
    public void onComplete() {
        if (subscriberListener == null) {
            return;
        }
        subscriberListener.onComplete();
        if (isShowDialog) {
            subscriberListener.hideProgress();
        }
        subscriberListener = null;
    }

    @Override
    public void onError(Throwable e) {
        if (subscriberListener == null) {
            return;
        }
        // The listener's onComplete runs on errors too, before the notice.
        subscriberListener.onComplete();
        if (e == null) {
            subscriberListener.showNotice(2111, null);
        } else {
            if (e instanceof ExceptionHandle.ResponseThrowable) {
                handleError((ExceptionHandle.ResponseThrowable) e);
            } else {
                // A foreign throwable is wrapped with code 1000, so it ends up as notice 2115 with
                // a null message, since the wrapper's message field is not set here.
                handleError(new ExceptionHandle.ResponseThrowable(e, ExceptionHandle.ErrorCode.UNKNOWN));
            }
            LogUtils.error(e.getMessage());
        }
        if (isShowDialog) {
            subscriberListener.hideProgress();
        }
        subscriberListener = null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The start callback gets the Disposable before progress is shown, so its owner can cancel
        // the request.
        if (mstartCallback != null) {
            mstartCallback.call(d);
        }
        if (subscriberListener == null) {
            LogUtils.error("BaseSubscriber mView == null ");
            onError(null);
        } else {
            if (isShowDialog) {
                subscriberListener.showProgress();
            }
        }
    }

    /**
     * 回调Rxjava异步
     *
     * @param startCallback
     */
    public void setStartCallback(ResultCallback<Disposable> startCallback) {
        mstartCallback = startCallback;
    }

    public interface SubscriberListener {

        void showProgress();

        void hideProgress();

        void showNotice(int code, String mess);

        void onComplete();

    }

    public static class EmptySubscriberListener implements SubscriberListener {

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showNotice(int code, String mess) {
        }

        @Override
        public void onComplete() {
        }
    }

}
