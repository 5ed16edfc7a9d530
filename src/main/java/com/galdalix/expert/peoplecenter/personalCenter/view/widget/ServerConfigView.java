/*
 * Shows a card for one consultation service, selected by the servertype XML attribute. initView
 * sets the description and icon for that type and hides the charging or schedule rows it does not
 * use. The host pushes state in through setValue, setWorkforce and setOpen/setSwitchState, and the
 * view reads that state back when a row is clicked. Clicks on the next and charging rows route to
 * new screens with request codes 101 and 100, and the schedule row opens a URL. The switch shows
 * an alert when turning on with a missing fee or schedule; otherwise it passes the click to the
 * listener from setOnServerOpenListener. The view never flips switchOn itself; the host must call
 * setSwitchState.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view.widget;

import app.common.constants.ShareUrls;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.router.RouterHelper;
import com.common.base.base.util.LoginNavigator;
import com.common.base.event.HealthInquiryEvent;
import com.common.base.model.PatientServiceBean;
import com.common.base.util.ImageLoader;
import com.common.base.view.widget.alert.AlertDialogUtil;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterServerConfigLayoutBinding;

import org.greenrobot.eventbus.EventBus;

public class ServerConfigView extends FrameLayout implements View.OnClickListener {

    /**
     * Stays null until setValue receives a non-negative amount.
     */
    private Double amount;

    private boolean workforceOn;
    private boolean switchOn;
    /**
     * Defaults to 0 when the attribute is absent; 0 matches no case, so the layout's defaults stay
     * in place.
     */
    private int serverType;

    private PeopleCenterServerConfigLayoutBinding binding;

    /**
     * Used only as an argument when opening the charging screen.
     */
    private String priceSuggest;

    /**
     * There is no context-only constructor, so the view is created with attributes, usually from
     * XML.
     */
    public ServerConfigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ServerConfigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.people_center_ServerPriceEditText);
        serverType = a.getInt(R.styleable.people_center_ServerPriceEditText_people_center_servertype, 0);
        a.recycle();
        binding = PeopleCenterServerConfigLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Types 1, 4 and 5 hide the schedule row, and types 7 and 8 hide the charging row. Types
        // 6, 9 and 10 hide both rows. Type 10 also makes the switch INVISIBLE, which keeps its
        // space, and shows the next button instead.
        switch (serverType) {
            case 1:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("图文咨询无预约时间，请您在患者咨询后尽快回复，患者可在24小时内随时与您沟通。默认19元/次，您可按需进行修改。");
                binding.serverIcon.setImageResource(R.drawable.text_inquiry);
                binding.workforceSet.setVisibility(GONE);
                break;
            case 2:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("语音咨询建议每次15分钟，您可自己把握时间。请您在预约时间准时与患者沟通。默认49.9元/次，您可按需进行修改。");
                binding.serverIcon.setImageResource(R.drawable.voice_inquiry);
                break;
            case 3:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("语音咨询建议每次15分钟，您可自己把握时间。请您在预约时间准时与患者沟通。默认69.9元/次，您可按需进行修改。");
                binding.serverIcon.setImageResource(R.drawable.video_inquiry);
                break;
            case 4:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("为已在线下获得明确诊断的患者，提供续方开药服务");
                binding.serverIcon.setImageResource(R.drawable.people_center_online_appointment);
                binding.workforceSet.setVisibility(GONE);
                break;
            case 5:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("为线下诊断不明或危重疾病的患者，提供权威专家的读片/确诊意见服务");
                binding.serverIcon.setImageResource(R.drawable.people_center_secondary_treatment);
                binding.workforceSet.setVisibility(GONE);
                break;
            case 6:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("为基层医生解答存在疑点的病例，帮助基层医生提升医技");
                binding.serverIcon.setImageResource(R.drawable.people_center_suspects_answer);
                binding.chargingSet.setVisibility(GONE);
                binding.workforceSet.setVisibility(GONE);
                break;
            case 7:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("专家访谈每次30分钟，请您在预约时间准时与患者沟通，可以提前15分钟进入视频咨询室。");
                binding.serverIcon.setImageResource(R.drawable.video_inquiry);
                binding.chargingSet.setVisibility(GONE);
                break;
            case 8:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("心理咨询每次50分钟，请您在预约时间准时与患者沟通，可以提前15分钟进入视频咨询室。");
                binding.serverIcon.setImageResource(R.drawable.video_inquiry);
                binding.chargingSet.setVisibility(GONE);
                break;
            case 9:
                binding.serverTitle.setText("在线复诊（处方审核）");
                binding.serverDescription.setText("审核医生开具的处方");
                binding.serverIcon.setImageResource(R.drawable.people_center_online_appointment);
                binding.chargingSet.setVisibility(GONE);
                binding.workforceSet.setVisibility(GONE);
                break;
            case 10:
                binding.serverTitle.setText("");
                binding.serverDescription.setText("为身体不适、体检异常的患者，提供图文、语音、视频咨询服务");
                binding.serverIcon.setImageResource(R.drawable.health_inquiry);
                binding.chargingSet.setVisibility(GONE);
                binding.workforceSet.setVisibility(GONE);
                binding.serverSwitchLayout.setVisibility(INVISIBLE);
                binding.nextConfig.setVisibility(VISIBLE);
                break;
        }
        // Listeners go on all four controls whatever the type; hidden rows simply receive no
        // clicks.
        binding.chargingSet.setOnClickListener(this);
        binding.workforceSet.setOnClickListener(this);
        binding.nextConfig.setOnClickListener(this);
        binding.serverSwitch.setOnClickListener(this);
    }


    /**
     * 是否未设置服务费
     *
     * @return 是否未设置服务费
     */
    private boolean isFeeUnset() {
        // A fee counts as unset only while the charging row is visible. For example, amount null
        // with the row visible gives true, amount 19.0 gives false, and a type that hides the row
        // gives false.
        if (amount == null) {
            return binding.chargingSet.getVisibility() == VISIBLE;
        } else {
            return amount < 0 && binding.chargingSet.getVisibility() == VISIBLE;
        }
    }

    /**
     * 是否未设置排班
     *
     * @return 是否未设置排班
     */
    private boolean isWorkforceUnset() {
        // As with the fee, a schedule that is off counts as unset only when its row is shown.
        return !workforceOn && binding.workforceSet.getVisibility() == VISIBLE;
    }

    /**
     * 获取排班服务类型
     *
     * @return 排班服务类型
     */
    private int getWorkforceType() {
        // Types 2, 3 and 8 map to themselves and 7 maps to 9; any other type throws
        // IllegalStateException.
        switch (serverType) {
            case 2:
                return 2;
            case 3:
                return 3;
            case 8:
                return 8;
            case 7:
                return 9;
            default:
                throw new IllegalStateException("Unexpected value: " + serverType);
        }
    }

    /**
     * 当前开关状态
     *
     * @return 当前开关状态
     */
    public boolean isSwitchOn() {
        return switchOn;
    }


    /**
     * With notify=false (as setOpen uses), only the UI and the field change. With notify=true, a
     * HealthInquiryEvent carrying the type and state is also posted to EventBus subscribers.
     */
    public void setSwitchState(boolean isOn, boolean notify) {
        switchOn = isOn;
        binding.serverSwitch.setSelected(isOn);
        // The status label is chosen from the on/off state and from whether the type is 6.
        binding.serverState.setText(isOn ? serverType == 6 ? "" : "" : serverType == 6 ? "" : "");
        binding.serverState.setTextColor(getResources().getColor(isOn ? R.color.common_main_color : R.color.common_font_third_class));
        if (notify) {
            EventBus.getDefault().post(new HealthInquiryEvent(serverType, isOn));
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        int i = v.getId();
        if (i == R.id.next_config) {
            // The cast requires the view to sit in an Activity context, so the result comes back
            // to that Activity under request code 101.
            RouterHelper.getRouter().openActivityForResult((Activity) getContext(), 101);
        } else if (i == R.id.charging_set) {
            // amount + "" gives text such as "19.0", or "null" when no amount has been set.
            RouterHelper.getRouter().openGallery((Activity) getContext(), serverType, binding.serverTitle.getText().toString(), amount + "", priceSuggest, 100);
        } else if (i == R.id.workforce_set) {
            // The schedule URL is a format string filled with getWorkforceType(); for example,
            // type 7 inserts 9.
            LoginNavigator.openUrl(getContext(), String.format(ShareUrls.WorkforceUrls.url, getWorkforceType()));
        } else if (i == R.id.server_switch) {
            // Only turning on is checked. If the switch is off and the fee is unset, an alert
            // shows and the listener is not called; if the switch is on, the click always goes to
            // the listener.
            if (!switchOn && (isFeeUnset() || isWorkforceUnset())) {
                StringBuilder message = new StringBuilder("开启接诊前，请您先设置");
                if (isFeeUnset() && isWorkforceUnset()) {
                    message.append("收费价格和排班");
                } else if (isFeeUnset()) {
                    message.append("");
                } else if (isWorkforceUnset()) {
                    message.append("");
                }
                AlertDialogUtil.showAlert(getContext(), "", message.toString(), "", null);
            } else if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }

    private OnClickListener onClickListener;

    public void setOpen(boolean isOpen) {
        setSwitchState(isOpen, false);
    }

    public void setNext(String next) {
        binding.nextConfig.setText(next);
    }

    public void setOnServerOpenListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * isOpen is unboxed, so it must not be null.
     */
    public void setWorkforce(Boolean isOpen) {
        this.workforceOn = isOpen;
        binding.workforceState.setText(isOpen ? "" : "");
    }

    /**
     * Negative amounts are ignored and the previous amount and text stay; amount must not be null
     * because it is unboxed for the comparison.
     */
    public void setValue(Double amount) {
        if (amount >= 0) {
            this.amount = amount;
            binding.serverAmount.setText(amount + "");
        }
    }

    /**
     * Overrides the XML-based setup with server data but leaves serverType unchanged. Bean type 2
     * turns the card into a navigation entry, as type 10 does; type 4 hides only the schedule row;
     * other bean types change nothing.
     */
    public void setServerInfo(PatientServiceBean bean) {
        switch (bean.getType()) {
            case 2:
                binding.serverTitle.setText(bean.getNameByType());
                binding.serverDescription.setText(bean.getDescription());
                ImageLoader.loadImageDefault(getContext(), bean.getImageUrl(), binding.serverIcon);
                binding.chargingSet.setVisibility(GONE);
                binding.workforceSet.setVisibility(GONE);
                binding.serverSwitchLayout.setVisibility(INVISIBLE);
                binding.nextConfig.setVisibility(VISIBLE);
                break;
            case 4:
                binding.serverTitle.setText(bean.getNameByType());
                binding.serverDescription.setText(bean.getDescription());
                ImageLoader.loadImageDefault(getContext(), bean.getImageUrl(), binding.serverIcon);
                binding.workforceSet.setVisibility(GONE);
                break;
        }
    }

    public void setPriceSuggest(String priceSuggest) {
        this.priceSuggest = priceSuggest;
    }
}
