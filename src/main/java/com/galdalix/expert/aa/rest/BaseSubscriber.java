/*
 * Connects one RxJava request to the IView callbacks for a single request code. onStart checks the
 * view and the network and then shows progress. onNext passes each result on with the code, and
 * errors become ResponseThrowable notices. onCompleted hides progress and drops the view, so later
 * results and notices are ignored.
 */
package com.galdalix.expert.aa.rest;

import com.galdalix.expert.aa.util.L;
import com.galdalix.expert.aa.util.NetWorkUtils;
import com.galdalix.expert.aa.view.base.IView;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T>
{
    private IView mView;
    private int method;

    public BaseSubscriber(IView iView, int method)
    {
        this.mView = iView;
        this.method = method;

    }

    @Override public void onStart()
    {
        super.onStart();

        if (mView == null)
        {
            L.E("mView == null");
            onCompleted();
            return;
        }

        // When offline, notice 2111 is shown and onCompleted clears mView, so the request still
        // runs but its result is dropped.
        if (!NetWorkUtils.isConnectedByState(mView.getContext()))
        {
            // 2111: 客户端网络错误
            mView.showNotice(2111, null);
            onCompleted();
            return;
        }

        mView.showProgress();
    }

    @Override public void onCompleted()
    {
        if (mView != null)
            mView.hideProgress();
        mView = null;
    }

    @Override public void onError(Throwable e)
    {

        L.E(e.getMessage());

        if (e instanceof ExceptionHandle.ResponseThrowable)
        {
            onError((ExceptionHandle.ResponseThrowable) e);
        } else
        {
            // Any other error is wrapped with code 1000 so one notice path handles every failure.
            onError(new ExceptionHandle.ResponseThrowable(e, 1000));
        }
    }

    @Override public void onNext(T t)
    {
        if (mView == null)
            return;
        mView.onResultSuccess(method, t);
    }

    public void onError(ExceptionHandle.ResponseThrowable e)
    {
        if (mView == null)
            return;
        mView.showNotice(method, e.message);
    }
}
