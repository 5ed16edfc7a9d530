package com.common.base.util.business;

import com.common.base.event.CaseDetailEvent;
import com.common.base.event.RealNameCertifyEvent;
import com.common.base.event.RefreshPersionBasicInfoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the open screens that a case or the account's certification changed, so that they load
 * it again: a case change posts a CaseDetailEvent, an account change a
 * RefreshPersionBasicInfoEvent, and a passed real-name check also a RealNameCertifyEvent.
 */
public class CertifyBusiness {

    public static void notifyCaseChanged(String caseId) {
        EventBus.getDefault().post(new CaseDetailEvent());
    }

    public static void update(String caseId) {
        notifyCaseChanged(caseId);
    }

    public static void updateCaseStatus(String caseId) {
        notifyCaseChanged(caseId);
    }

    public static void onCaseHandled(String caseId) {
        notifyCaseChanged(caseId);
    }

    public static void onCaseSolved(String caseId) {
        notifyCaseChanged(caseId);
    }

    public static void markCaseUpdated(String caseId) {
        notifyCaseChanged(caseId);
    }

    /**
     * The case was taken (acquired) by this doctor, or released.
     */
    public static void setCaseAcquired(String caseId, boolean acquired) {
        notifyCaseChanged(caseId);
    }

    public static void notifyAccountChanged() {
        EventBus.getDefault().post(new RefreshPersionBasicInfoEvent());
    }

    public static void refresh() {
        notifyAccountChanged();
    }

    public static void refreshState() {
        notifyAccountChanged();
    }

    public static void refreshCertifyStatus() {
        notifyAccountChanged();
    }

    public static void onRealNameCertified() {
        EventBus.getDefault().post(new RealNameCertifyEvent());
        notifyAccountChanged();
    }
}
