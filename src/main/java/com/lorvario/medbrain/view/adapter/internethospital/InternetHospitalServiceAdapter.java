/*
 * Binds each internet-hospital service record into a linear vlayout list with load-more, showing
 * the record's title, a patient summary line, a time label and an unread message count. The icon
 * and default title come from one PatientServiceBean shared by every row through
 * setPatientService, while the rest comes from the row's entry in dataList. When that shared
 * service has type 2, the row's consultation type overrides the title and decides whether the time
 * shown is the creation time or a consultation start-to-end range.
 */
package com.lorvario.medbrain.view.adapter.internethospital;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.InternetHospitalServiceBean;
import com.common.base.model.PatientServiceBean;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.common.base.util.ImageLoader;
import com.common.base.view.base.vlayout.BaseDelegateAdapter;
import com.common.base.view.base.vlayout.BaseLoadMoreDelegateAdapter;
import com.lorvario.medbrain.R;
import com.lorvario.medbrain.databinding.ItemInternetHospitalServiceBinding;
import com.galbetra.android.lib.util.DateUtils;

import java.util.Calendar;
import java.util.List;

public class InternetHospitalServiceAdapter extends BaseLoadMoreDelegateAdapter<InternetHospitalServiceBean> {
    /**
     * Shared by all rows; it supplies the icon URL, the default title and the type compared with 2
     * in onBindView. It must be set before the first bind because onBindView reads it without a
     * null check.
     */
    private PatientServiceBean patientService;

    @Override
    //布局类型
    public int getItemViewType(int position) {
        // Constant type 0 for every row; the tab and doctor adapters in this package return 1 and
        // 2.
        return 0;
    }

    public InternetHospitalServiceAdapter(Context context, List<InternetHospitalServiceBean> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void setOnItemClickListener(BaseDelegateAdapter.OnItemClickListener l) {
        super.setOnItemClickListener(l);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_internet_hospital_service;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        // The view argument is not used; a fresh binding is inflated and its root becomes the
        // holder's item view.
        ItemInternetHospitalServiceBinding binding = ItemInternetHospitalServiceBinding.inflate(LayoutInflater.from(context));
        return new ItemViewHolder(binding);
    }

    public void setPatientService(PatientServiceBean patientService) {
        this.patientService = patientService;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ItemInternetHospitalServiceBinding binding = viewHolder.binding;
        setOnItemClick(position, binding.fragment);
        InternetHospitalServiceBean serviceBean = dataList.get(position);
        ImageLoader.loadImageSafely(context, patientService.getImageUrl(), binding.tvInternetHospitalServiceItemType);
        TextViewUtils.setText(binding.tvInternetHospitalServiceName, patientService.getNameByType());
        // Minutes added to the consultation time to get the end of the range; 0 means the row
        // shows its creation time instead. It stays 0 unless the service type is 2 and the
        // consultation type is 2 or 3; consultation type 1 only changes the title.
        int timeForTime = 0;
        if (patientService.getType() == 2) {
            switch (serviceBean.getConsultationType()) {
                case 1:
                    TextViewUtils.setText(binding.tvInternetHospitalServiceName, "健康咨询 | 图文");
                    break;
                case 2:
                    timeForTime = 15;
                    TextViewUtils.setText(binding.tvInternetHospitalServiceName, "健康咨询 | 语音");
                    break;
                case 3:
                    timeForTime = 15;
                    TextViewUtils.setText(binding.tvInternetHospitalServiceName, "健康咨询 | 视频");
                    break;
            }
        }
        // The summary is name, gender label, age and unit, and any null or empty part is skipped.
        // Gender 1 gives the male label and any other non-null value gives the female one, so a
        // row with only an age of 30 and an empty unit shows just 30.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(serviceBean.getPatientName()))
            builder.append(serviceBean.getPatientName());
        if (serviceBean.getGender() != null)
            builder.append(1 == (serviceBean.getGender()) ? "， 男，"
                    : "， 女，");
        if (serviceBean.getAge() != null)
            builder.append(serviceBean.getAge());
        if (!StringUtils.isEmpty((serviceBean.getAgeUnit())))
            builder.append((serviceBean.getAgeUnit()));
        TextViewUtils.showText(binding.tvInternetHospitalServiceItemBody, builder.toString());
        // Only the time that the chosen branch reads must be present. If it is empty,
        // the time view is not updated here.
        if (!StringUtils.isEmpty(timeForTime == 0 ? serviceBean.getCreateTime()
                : serviceBean.getConsultationTime())) {
            // Compared with the device's current calendar: other days show the full date, while
            // today shows the today prefix plus the time.
            if (timeForTime == 0) {
                TextViewUtils.showText(binding.tvItemAppointmentTime,
                        !DateUtils.isSameDay(Calendar.getInstance(), DateUtils.parseCalendar(serviceBean.getCreateTime()))
                                ? DateUtils.formatDate(serviceBean.getCreateTime())
                                : "今天" + DateUtils.formatTime(serviceBean.getCreateTime()));
            } else {
                // The range end is the consultation time plus timeForTime minutes in
                // DateUtils.TIME_FORMAT, so a voice consultation starting at 14:00 ends at 14:15.
                TextViewUtils.showText(binding.tvItemAppointmentTime,
                        (!DateUtils.isSameDay(Calendar.getInstance(),
                                DateUtils.parseCalendar(serviceBean.getConsultationTime()))
                                ? DateUtils.formatDate(serviceBean.getConsultationTime())
                                : "今天" + DateUtils.formatTime(serviceBean.getConsultationTime())) +
                                " - " +
                                DateUtils.addMinutes(serviceBean.getConsultationTime(),
                                        timeForTime,
                                        DateUtils.TIME_FORMAT)
                );    //咨询时间 - 结束时间
            }
        }
        // A count of 0 or less passes an empty string, which blanks the count text.
        TextViewUtils.showText(binding.tvInternetHospitalServiceMessageNum, String.valueOf(serviceBean.getMessageNumber() > 0 ? serviceBean.getMessageNumber() : ""));
        // Only the last row gets the bottom-rounded shape; every other row uses the plain white
        // color.
        binding.internetServerItemBg.setBackgroundResource(dataList.size() - 1 == position ? R.drawable.shape_radius_white_bottom : R.color.common_bg_white);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemInternetHospitalServiceBinding binding;

        public ItemViewHolder(ItemInternetHospitalServiceBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

    }
}
