/*
 * Both constructors pass their arguments unchanged to BaseSubscriber's matching constructors, so
 * all behaviour, including whether a dialog shows, comes from BaseSubscriber.
 */
package com.common.base.rest;

/**
 * Another name for BaseSubscriber.
 */
public abstract class BaseObserver<T> extends BaseSubscriber<T> {

    public BaseObserver(SubscriberListener subscriberListener) {
        super(subscriberListener);
    }

    public BaseObserver(SubscriberListener subscriberListener, boolean isShowDialog) {
        super(subscriberListener, isShowDialog);
    }
}
