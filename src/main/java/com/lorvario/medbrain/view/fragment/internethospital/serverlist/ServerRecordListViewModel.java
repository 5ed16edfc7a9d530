/*
 * Supplies the record-list screen with three LiveData fields: the first service bean for a type, a
 * page of service records, and whether the type's consultation is enabled. Each method wraps one
 * getApi() call in builder with a BaseSubscriber that writes its result to one field.
 */
package com.lorvario.medbrain.view.fragment.internethospital.serverlist;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.model.InternetHospitalServiceBean;
import com.common.base.model.PatientServiceBean;
import com.common.base.model.peopleCenter.TreatmentConfigurationBean;
import com.common.base.rest.BaseSubscriber;

import java.util.List;

public class ServerRecordListViewModel extends BaseViewModel {

    public MutableLiveData<List<InternetHospitalServiceBean>> serviceList = new MutableLiveData<>();
    public MutableLiveData<Boolean> consultationEnabled = new MutableLiveData<>(false);
    public MutableLiveData<PatientServiceBean> firstService = new MutableLiveData<>();


    public void loadServiceBean(int type) {
        builder(getApi().getPatientServiceListByType(type), new BaseSubscriber<List<PatientServiceBean>>(this, false) {
            @Override
            public void onNext(List<PatientServiceBean> data) {
                // A null or empty list posts nothing, leaving firstService unset; otherwise only
                // the first element is posted.
                if (data == null || data.isEmpty()) return;
                PatientServiceBean firstService = data.get(0);
                ServerRecordListViewModel.this.firstService.postValue(firstService);
            }
        });
    }


    public void loadServiceList(int serviceType, int status, int pageNum, int pageSize) {
        // The API call receives pageSize before pageNum.
        builder(getApi().listDoctorServiceOrders(serviceType, status, pageSize, pageNum), new BaseSubscriber<List<InternetHospitalServiceBean>>(this, false) {
            @Override
            public void onNext(List<InternetHospitalServiceBean> data) {
                serviceList.postValue(data);
            }
        });
    }

    public void loadConsultationStatus(int type) {
        builder(getApi().getShareHospital(), new BaseSubscriber<TreatmentConfigurationBean>(this, false) {

            @Override
            public void onNext(@NonNull TreatmentConfigurationBean o) {
                // Type 4 follows smoStatus, and type 2 is enabled when healthConsultationStatus is
                // above 0, so 0 or a negative value gives false; any other type leaves the value
                // unchanged.
                if (type == 4)
                    consultationEnabled.setValue(o.smoStatus);
                else if (type == 2) {
                    consultationEnabled.setValue(o.healthConsultationStatus > 0);
                }
            }
        });
    }
}
