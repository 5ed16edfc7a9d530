/*
 * Holds the LiveData state for an internet-hospital settings screen: the expert-interview and
 * counseling switches, the consultation fee and the patient-amount edit result. Each load or
 * change method sends an API call through the base class's builder with a BaseSubscriber, and that
 * subscriber's onNext writes the response into a LiveData for the screen to observe. The
 * constructor reads the cached account synchronously, so businessType and attestationStatus are
 * filled before any request runs. The toggle methods send the inverted switch value and flip their
 * LiveData only after a successful response. Nothing in this class sets serverConfig.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.internethospital.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.AccountInfo;
import com.common.base.model.peopleCenter.CounselingMdmServiceBody;
import com.common.base.model.peopleCenter.CounselingMdmServiceInfo;
import com.common.base.model.peopleCenter.ModifyPatientAmountBody;
import com.common.base.model.peopleCenter.ServerConfigBean;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.business.UserInfoUtils;
import com.common.base.util.userInfo.UserInfoManager;

/**
 * 互联网医院 ViewModel.
 */
public class InternetHospitalViewModel extends BaseViewModel {


    /**
     * Source for getServerConfigValue; it stays null until a caller sets it.
     */
    public MutableLiveData<ServerConfigBean> serverConfig = new MutableLiveData<>();

    /**
     * Set to the raw amount string only after a successful type-6 amount change.
     */
    public MutableLiveData<String> amountText = new MutableLiveData<>();

    /**
     * Receives the success flag of every amount-change response, so observers see failures as
     * false.
     */
    public MutableLiveData<Boolean> amountUpdated = new MutableLiveData<>();

    public MutableLiveData<String> consultText = new MutableLiveData<>();
    /** 专家访谈开关状态 */
    public MutableLiveData<Boolean> interviewOpen = new MutableLiveData<>();
    /** 专家访谈是否已排班 */
    public MutableLiveData<Boolean> interviewScheduled = new MutableLiveData<>();
    /** 心理咨询开关状态 */
    public MutableLiveData<Boolean> counselingOpen = new MutableLiveData<>();
    /** 心理咨询是否已排班 */
    public MutableLiveData<Boolean> counselingScheduled = new MutableLiveData<>();

    public MutableLiveData<String> consultationFee = new MutableLiveData<>();
    /**
     * Runs loadAccountInfo so the two status fields hold values before any view reads them.
     */
    public InternetHospitalViewModel() {
        loadAccountInfo();
    }

    public void reset() {

    }


    /**
     * Both fields keep their default 0 when no account is cached.
     */
    public int businessType;
    public int attestationStatus;


    /**
     * One response fills all four interview and counseling flags at once.
     */
    public void loadCounselingConfig() {
        builder(getApi().getCounselingMdmFlag(),
                new BaseSubscriber<CounselingMdmServiceInfo>(InternetHospitalViewModel.this, false) {
                    @Override
                    public void onNext(@NonNull CounselingMdmServiceInfo info) {
                        interviewOpen.setValue(info.isInterviewOpenFlag());
                        interviewScheduled.setValue(info.isInterviewScheduleFlag());
                        counselingOpen.setValue(info.isCounselingOpenFlag());
                        counselingScheduled.setValue(info.isCounselingScheduleFlag());
                    }
                });
    }

    public void loadConsultationFee() {
        builder(getApi().getConsultationFee(),
                new BaseSubscriber<String>(InternetHospitalViewModel.this, false) {
                    @Override
                    public void onNext(@NonNull String amount) {
                        consultationFee.setValue(amount);
                    }
                });
    }

    /**
     * Maps types 1–5 to one config string each; for example, 3 returns the online video value. Any
     * other type, or a config that has not been set, returns null.
     */
    public String getServerConfigValue(int serverType) {
        ServerConfigBean config = serverConfig.getValue();
        if (config != null) {
            switch (serverType) {
                case 1:
                    return config.getGraphicConsultation();
                case 2:
                    return config.getOnlineVoiceConsultation();
                case 3:
                    return config.getOnlineVideoConsultation();
                case 4:
                    return config.getPaidHealthInquiry();
                case 5:
                    return config.getSmo();
            }
        }
        return null;
    }

    /**
     * Can be called again to refresh the two status fields from the current cached account.
     */
    public void loadAccountInfo() {
        AccountInfo accountInfo = UserInfoManager.getInstance().getAccountInfo();
        if (accountInfo != null) {
            attestationStatus = accountInfo.realAttestation;
            businessType = UserInfoUtils.getCertifyStatus();
        }

    }

    /**
     * Needs both the doctor role and real-name attestation, while the next two methods each check
     * only one of these.
     */
    public boolean isOnlineConsultEnabled() {
        return UserInfoUtils.isDoctorRole() && UserInfoUtils.isRealAttested();
    }

    public boolean isConsultOpen() {
        return UserInfoUtils.isDoctorRole();
    }

    public boolean isScheduleOpen() {
        return UserInfoUtils.isRealAttested();
    }

    /**
     * Needs a cached account, because userCode is read without a null check. A non-numeric amount
     * throws NumberFormatException from Double.parseDouble before any request is sent.
     */
    public void modifyPatientAmount(int type, String amount) {
        ModifyPatientAmountBody body = new ModifyPatientAmountBody();
        body.userCode = UserInfoManager.getInstance().getAccountInfo().userCode;
        body.type = type;
        body.amount = Double.parseDouble(amount);
        builder(getApi().changePatientAmount(body),
                new BaseSubscriber<Boolean>(InternetHospitalViewModel.this, false) {
                    @Override
                    public void onNext(@NonNull Boolean success) {
                        // Only type 6 echoes the amount back to amountText; for example, type 6
                        // with "30" that succeeds gives amountText "30" and amountUpdated true.
                        if (success && type == 6) {
                            amountText.setValue(amount);
                        }
                        amountUpdated.setValue(success);
                    }
                });
    }

    /** 开启/关闭专家访谈 */
    public void toggleInterview() {
        CounselingMdmServiceBody body = new CounselingMdmServiceBody();
        // The request asks to open only when the current value is FALSE; a null or true value
        // sends open=false.
        body.setOpen(Boolean.FALSE.equals(interviewOpen.getValue()));
        body.setBusinessCode("EXPERT_INTERVIEW");
        builder(getApi().switchCounselingMdmService(body),
                new BaseSubscriber<Void>(InternetHospitalViewModel.this, false) {
                    @Override
                    public void onNext(@NonNull Void ignore) {
                        // Applies the same inversion as the request, so null becomes false and the
                        // LiveData matches the value the server accepted.
                        interviewOpen.setValue(Boolean.FALSE.equals(interviewOpen.getValue()));
                    }
                });
    }

    /** 开启/关闭心理咨询 */
    public void toggleCounseling() {
        CounselingMdmServiceBody body = new CounselingMdmServiceBody();
        // Same inversion rule as the interview switch, for the counseling business code.
        body.setOpen(Boolean.FALSE.equals(counselingOpen.getValue()));
        body.setBusinessCode("PSYCHOLOGICAL_COUNSELING");
        builder(getApi().switchCounselingMdmService(body),
                new BaseSubscriber<Void>(InternetHospitalViewModel.this, false) {
                    @Override
                    public void onNext(@NonNull Void ignore) {
                        counselingOpen.setValue(Boolean.FALSE.equals(counselingOpen.getValue()));
                    }
                });
    }
}
