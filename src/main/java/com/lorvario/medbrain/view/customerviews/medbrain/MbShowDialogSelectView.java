/*
 * Shows a tappable label that opens a nation, birth-address or address picker and writes the
 * chosen value back into the label. setRequired builds the picker for one type. A click on the
 * label reopens that picker, preselected with the last stored Nation or Address or else a default.
 * Each selection callback stores the result, rewrites the label and reports the change through
 * DataChangeListener. The pickers and stored values are fields shared between setRequired's
 * callbacks and the click handler, so setRequired and setDataChange have to run before the user
 * picks anything.
 */
package com.lorvario.medbrain.view.customerviews.medbrain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.event.CityEvent;
import com.common.base.model.Nation;
import com.common.base.model.cases.Address;
import com.common.base.util.TextViewUtils;
import com.lorvario.medbrain.R;
import com.example.utils.CityPicker;
import com.example.utils.NationPicker;

import model.AnswerData;

public class MbShowDialogSelectView extends FrameLayout {

    protected Context context;
    /**
     * Picks the branch in the click handler by exact string match, so any value other than the
     * three handled names makes a click do nothing.
     */
    protected String selectType;
    TextView labelView;

    private CityPicker addressPicker;
    private CityPicker birthAddressPicker;

    /**
     * Last selected codes, created lazily on the first confirmed selection; a zero district code
     * is treated as no selection when the picker is reopened.
     */
    private Address address;
    private Address birthAddress;
    private NationPicker nationPicker;
    private Nation nation;

    private DataChangeListener dataChangeListener;

    public MbShowDialogSelectView(@NonNull Context context) {
        this(context, null);
    }

    public MbShowDialogSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors land here with null attributes and style 0, so every construction
     * path inflates the layout and binds the click listener.
     */
    public MbShowDialogSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates with this view as root, so the returned view is this FrameLayout; an overriding
     * layout must still contain R.id.textView because initView looks it up.
     */
    protected View getLayout() {
        return LayoutInflater.from(context).inflate(R.layout.home_dzj_view_medbrain_dialog_select, this);
    }

    protected void initView() {
        labelView = getLayout().findViewById(R.id.textView);
        bindClickListener();
    }

    protected void bindClickListener() {
        labelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch destroys the picker before reselecting and uses the picker field
                // built by setRequired; the "Address" branch uses the picker built under the
                // "AddressPickerUtil" type.
                switch (selectType) {
                    case "Nation": {
                        nationPicker.destroy();
                        if (nation != null) {
                            nationPicker.selectNation(nation);
                        } else {
                            nationPicker.selectHan();
                        }
                    }
                    break;
                    case "BirthAddress": {
                        birthAddressPicker.destroy();
                        // Restores the previous pick only when a district code was stored; for
                        // example, province 11, city 1101 and district 0 fall back to
                        // selectDefault.
                        if (birthAddress != null && birthAddress.getDistrictCode() != 0) {
                            birthAddressPicker.setSelection(birthAddress.getProvinceCode(), birthAddress.getCityCode(), birthAddress.getDistrictCode());
                        } else {
                            birthAddressPicker.selectDefault();
                        }
                    }
                    break;
                    case "Address": {
                        addressPicker.destroy();
                        if (address != null && address.getDistrictCode() != 0) {
                            addressPicker.setSelection(address.getProvinceCode(), address.getCityCode(), address.getDistrictCode());
                        } else {
                            addressPicker.selectDefault();
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    public void setDataChange(DataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    /**
     * Builds one picker per call, keyed by type; calling again with the same type replaces that
     * picker, and unknown types do nothing.
     */
    public void setRequired(String type) {
        switch (type) {
            case "BirthAddress": {
                birthAddressPicker = new CityPicker(getContext(), new CityPicker.CitySelectListener() {
                    @Override
                    public void onCitySelected(CityEvent result) {
                        if (result == null) {
                            return;
                        }
                        // The label is the three names joined with no separator, so names A, B and
                        // C show as ABC.
                        String item = result.princeCityName + result.cityName + result.districtName;
                        TextViewUtils.setText(labelView, item);
                        if (birthAddress == null) {
                            birthAddress = new Address();
                        }
                        birthAddress.setCityCode(result.cityCode);
                        birthAddress.setDistrictCode(result.districtCode);
                        birthAddress.setProvinceCode(result.princeCityCode);
                        // Called without a null check, so setDataChange must have registered a
                        // listener before the user confirms a selection.
                        dataChangeListener.onDataChanged(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case "AddressPickerUtil": {
                addressPicker = new CityPicker(getContext(), new CityPicker.CitySelectListener() {
                    @Override
                    public void onCitySelected(CityEvent result) {
                        if (result == null) {
                            return;
                        }
                        String item = result.princeCityName + result.cityName + result.districtName;
                        TextViewUtils.setText(labelView, item);
                        if (address == null) {
                            address = new Address();
                        }
                        address.setCityCode(result.cityCode);
                        address.setDistrictCode(result.districtCode);
                        address.setProvinceCode(result.princeCityCode);
                        dataChangeListener.onDataChanged(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case "Nation": {
                nationPicker = new NationPicker(getContext(), new NationPicker.NationSelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onNationChosen(Nation rNation) {
                        // Kept so that the next click preselects this nation instead of the
                        // default.
                        nation = rNation;
                        TextViewUtils.setText(labelView, nation.name);
                        dataChangeListener.onDataChanged(true);
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    public AnswerData getAnswerData() {
        return new AnswerData();
    }

    /**
     * Receives true after each confirmed selection; cancelling a picker does not notify.
     */
    public interface DataChangeListener {
        void onDataChanged(boolean dataIsChange);
    }
}
