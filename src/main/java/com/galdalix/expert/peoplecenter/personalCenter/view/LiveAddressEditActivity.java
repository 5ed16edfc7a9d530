/*
 * Edits the user's home address as a chain of levels: province, city and district from a city
 * picker, then street, then village committee, then free-text detail. Each level's list is loaded
 * by the view model for the code of the level above it. Picking a new upper level clears every
 * level below it. The save action in the header is enabled only while province, city and district
 * codes are all set. A location button can fill the address from the device location, and the view
 * model sends that result through the same liveAddress observer as the stored address. A
 * successful save posts a change event and closes the screen.
 */
package com.galdalix.expert.peoplecenter.personalCenter.view;

import router.Route;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.base.base.BaseBindingActivity;
import com.common.base.event.ChangeAddressDetailEvent;
import com.common.base.event.CityEvent;
import com.common.base.init.AppConfigStore;
import com.common.base.model.cases.LiveAddress;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.util.TextViewUtils;
import com.common.base.util.business.AreaLookup;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LocationUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.CityPicker;
import com.gavin.permission.PermissionCallback;
import com.gavin.permission.PermissionUtils;
import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.databinding.PeopleCenterActivityLiveAddressEditBinding;
import com.galdalix.expert.peoplecenter.personalCenter.util.StreetPickerDialog;
import com.galdalix.expert.peoplecenter.personalCenter.viewmodel.PersonalInfoViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Route("user/locationEdit")
public class LiveAddressEditActivity extends BaseBindingActivity<PeopleCenterActivityLiveAddressEditBinding, PersonalInfoViewModel> implements View.OnClickListener {
    /**
     * Built once in initCityPicker; its selection listener writes the chosen province, city and
     * district codes into address.
     */
    private CityPicker cityPicker;
    /**
     * The address being edited. It starts empty and is replaced by the object delivered in
     * onAddressChanged, and every picker and the save action write into it.
     */
    private LiveAddress address = new LiveAddress();
    /**
     * True while a location request is pending; the location button shows a locating label until
     * onAddressChanged clears the flag.
     */
    private boolean locating = false;


    @Override
    protected PeopleCenterActivityLiveAddressEditBinding createBinding() {
        return PeopleCenterActivityLiveAddressEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PersonalInfoViewModel createViewModel() {
        return new ViewModelProvider(this).get(PersonalInfoViewModel.class);
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.rlDetail.setVisibility(View.VISIBLE);
        setHeadTitle(AppConfigStore.getInstance().getResString(R.string.live_address_title_input_address));
        headLayout.setRightText(AppConfigStore.getInstance().getResString(R.string.common_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAddress();
            }
        });
        // Save starts disabled until updateConfirmButton sees province, city and district codes.
        headLayout.setWhiteRightClickEnable(false);
        // This call also attaches the click listener of the location button, which is set nowhere
        // else.
        refreshLocationViews();
        initCityPicker();
        viewModel.loadLiveAddress();
        binding.rlLocation.setOnClickListener(this);
        binding.rlStreet.setOnClickListener(this);
        binding.rlVillage.setOnClickListener(this);
    }

    /**
     * Runs when addressUpdateResult emits after saveLiveAddress. The event lets other screens
     * reload the address before this one finishes.
     */
    public void onSaveSucceeded(Object result) {
        EventBus.getDefault().post(new ChangeAddressDetailEvent());
        finish();
    }

    @Override
    public void onClick(View v) {
        if (R.id.rl_location == v.getId()) {
            showCityPicker();
        } else if (R.id.rl_street == v.getId()) {
            // Streets are listed per district, so the district code must be set first.
            if (address == null || address.areaCode == null) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.case_address_hint));
                return;
            }
            // The street list returns through liveStreets into onStreetsLoaded.
            viewModel.loadLiveStreets(address.areaCode);
        } else if (R.id.rl_village == v.getId()) {
            if (address == null || address.streetCode == null) {
                ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.select_street_live_hint));
                return;
            }
            // Villages are listed per street code, and the list returns through streets into
            // onVillagesLoaded.
            viewModel.loadStreets(address.streetCode);
        } else if (R.id.tv_to_location == v.getId()) {
            // Location is requested only after the permission is granted and location services are
            // on. The result comes back through liveAddress.
            PermissionUtils.requestPermission(LiveAddressEditActivity.this, new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (LocationUtils.isLocationEnabled()) {
                        locating = true;
                        refreshLocationViews();
                        viewModel.requestLocation();
                    } else {
                        ToastUtils.show("请开启定位服务");
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location updates are stopped only when the coarse location permission is held.
        if (PermissionUtils.hasPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"})) {
            viewModel.stopLocationUpdates();
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.liveAddress.observe(this, this::onAddressChanged);
        viewModel.liveStreets.observe(this, this::onStreetsLoaded);
        viewModel.streets.observe(this, this::onVillagesLoaded);
        viewModel.addressUpdateResult.observe(this, this::onSaveSucceeded);
    }

    /**
     * Receives both the stored address and a located address. It always clears locating first, so
     * a null result still restores the button label.
     */
    public void onAddressChanged(LiveAddress addressInfo) {
        locating = false;
        refreshLocationViews();
        if (addressInfo == null) {
            return;
        }
        // Normalizes the hierarchy so no level survives without its parent. For example, province
        // null, city 2 and district 3 end with all three null, and Save stays disabled.
        if (addressInfo.provinceCode == null) {
            addressInfo.cityCode = null;
            addressInfo.areaCode = null;
        }
        if (addressInfo.cityCode == null) {
            addressInfo.areaCode = null;
        }
        address = addressInfo;
        // The district label is filled only when all three codes exist; otherwise the location
        // text keeps its earlier content.
        if (address.provinceCode != null && address.cityCode != null && address.areaCode != null) {
            setLocationText(AreaLookup.getAreaNameWithSeparator(address.areaCode, " "));
        }
        refreshStreetView();
        refreshVillageView();
        binding.detailContent.setText(TextUtils.isEmpty(address.detailAddress) ? "" : address.detailAddress);
    }

    /**
     * Shows a picker for the streets of the current district. An empty or null list only shows a
     * toast, and no dialog opens.
     */
    public void onStreetsLoaded(List<AddressStreet> streetList) {
        if (ListUtils.isEmpty(streetList)) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.street_live_empty_hint));
            return;
        }
        StreetPickerDialog.StreetSelectListener listener = new StreetPickerDialog.StreetSelectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onStreetSelected(AddressStreet street) {
                if (null != street) {
                    // A new street clears the village committee, since committees belong to a
                    // street.
                    address.streetCode = street.getCode();
                    address.streetName = street.getName();
                    refreshStreetView();
                    address.committeeCode = null;
                    address.committeeName = null;
                    refreshVillageView();
                }
            }
        };
        // The cast needs the view model to deliver an ArrayList; any other List type fails here at
        // runtime.
        StreetPickerDialog dialog = new StreetPickerDialog(getContext(), (ArrayList<AddressStreet>) streetList, listener, AppConfigStore.getInstance().getResString(R.string.people_center_select_street));
        KeyboardUtils.hideKeyboard(binding.detailContent, getContext());
        dialog.show();
        int size = streetList.size();
        // After the dialog is shown, the current street, if any, is preselected. Null entries are
        // skipped, and the first matching code wins.
        if (address.streetCode == null) {
            return;
        }
        for (int i = 0; i < size; i++) {
            if (streetList.get(i) == null) {
                continue;
            }
            if (Objects.equals(streetList.get(i).getCode(), address.streetCode)) {
                dialog.setSelectedIndex(i);
                return;
            }
        }
    }

    /**
     * Same pattern as onStreetsLoaded for the committees of the chosen street. A selection here
     * changes only the committee fields.
     */
    public void onVillagesLoaded(List<AddressStreet> villageList) {
        if (ListUtils.isEmpty(villageList)) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.village_live_empty_hint));
            return;
        }
        StreetPickerDialog.StreetSelectListener listener = new StreetPickerDialog.StreetSelectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onStreetSelected(AddressStreet village) {
                if (null != village) {
                    address.committeeCode = village.getCode();
                    address.committeeName = village.getName();
                    refreshVillageView();
                }
            }
        };
        StreetPickerDialog dialog = new StreetPickerDialog(getContext(), (ArrayList<AddressStreet>) villageList, listener, AppConfigStore.getInstance().getResString(R.string.people_center_select_country));
        KeyboardUtils.hideKeyboard(binding.detailContent, getContext());
        dialog.show();
        int size = villageList.size();
        // Preselects the saved committee by comparing codes; null list entries are skipped.
        if (address.committeeCode == null) {
            return;
        }
        for (int i = 0; i < size; i++) {
            if (villageList.get(i) == null) {
                continue;
            }
            if (TextUtils.equals(villageList.get(i).getCode(), address.committeeCode)) {
                dialog.setSelectedIndex(i);
                return;
            }
        }
    }

    private void refreshLocationViews() {
        // The hint text and arrow follow the coarse location permission. The button label is
        // chosen in order: locating, then permission granted, then permission missing.
        boolean locationPermOpened = PermissionUtils.hasPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION"});
        binding.tvOpenLocationTips.setText(locationPermOpened ? R.string.people_center_opened_location_tips : R.string.people_center_close_location_tips);
        binding.tvToLocation.setText(locating ? R.string.people_center_localing : (locationPermOpened ? R.string.people_center_get_location : R.string.people_center_open_location));
        binding.tvToLocation.setOnClickListener(this);
        binding.ivLocationArrow.setVisibility(locationPermOpened ? View.VISIBLE : View.GONE);
    }

    private void initCityPicker() {
        cityPicker = new CityPicker(getContext(),
                new CityPicker.CitySelectListener() {
                    public void onCancel() {
                    }

                    public void onCitySelected(CityEvent cityInfo) {
                        if (cityInfo == null) {
                            return;
                        }
                        // Picker codes are ints and the address stores strings, so both sides are
                        // compared as decimal text. Picking the same province, city and district
                        // again returns early, which keeps street and committee.
                        if (TextUtils.equals(address.provinceCode, Integer.toString(cityInfo.princeCityCode)) && TextUtils.equals(address.cityCode, Integer.toString(cityInfo.cityCode)) && TextUtils.equals(address.areaCode, Integer.toString(cityInfo.districtCode))) {
                            return;
                        }
                        // For example, picker values 1, 2 and 3 become the strings "1", "2" and
                        // "3". The lower levels are then cleared because they belonged to the old
                        // district.
                        address.provinceCode = Integer.toString(cityInfo.princeCityCode);
                        address.cityCode = Integer.toString(cityInfo.cityCode);
                        address.areaCode = Integer.toString(cityInfo.districtCode);
                        address.streetCode = null;
                        address.streetName = null;
                        address.committeeCode = null;
                        address.committeeName = null;
                        String locationText = "";
                        // The label is built only when all three names are non-empty; otherwise
                        // the location text is blanked while the codes are still stored.
                        if (!TextUtils.isEmpty(cityInfo.princeCityName) && !TextUtils.isEmpty(cityInfo.cityName) && !TextUtils.isEmpty(cityInfo.districtName)) {
                            locationText = cityInfo.princeCityName + " " + cityInfo.cityName + " " + cityInfo.districtName;
                        }
                        setLocationText(locationText);
                        refreshStreetView();
                        refreshVillageView();
                    }
                });
    }

    private void saveAddress() {
        if (address == null) {
            ToastUtils.show(AppConfigStore.getInstance().getResString(R.string.case_address_hint));
            return;
        }
        // The detail text is read from the field only at save time and trimmed. Edits in the field
        // never change address before Save is pressed.
        address.detailAddress = binding.detailContent.getText().toString().trim();
        viewModel.saveLiveAddress(address);
    }

    private void refreshVillageView() {
        // A name is shown only when its code is set, so a leftover name without a code shows as
        // unset.
        String villageName = address.committeeCode == null ? null : address.committeeName;
        TextViewUtils.setText(binding.villageContent, villageName);
        updateConfirmButton();
    }

    private void refreshStreetView() {
        String streetName = address.streetCode == null ? null : address.streetName;
        TextViewUtils.setText(binding.streetContent, streetName);
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        // Street and committee are optional for saving; only the three upper levels are required.
        headLayout.setWhiteRightClickEnable(address != null && address.provinceCode != null && address.cityCode != null && address.areaCode != null);
    }

    private void setLocationText(String text) {
        binding.locationContent.setText(text);
        updateConfirmButton();
    }

    private void showCityPicker() {
        KeyboardUtils.hideKeyboard(binding.detailContent, getContext());
        // The picker is reset before each showing and then opened at the default or at the saved
        // selection.
        cityPicker.destroy();
        if (address == null || address.areaCode == null) {
            cityPicker.selectDefault();
            return;
        }
        // Each code that is null or not a number falls back to 0. For example, provinceCode null
        // makes parseInt throw, and 0 is passed for the province.
        int provinceCode = 0;
        try {
            provinceCode = Integer.parseInt(address.provinceCode);
        } catch (Exception e) {
        }
        int cityCode = 0;
        try {
            cityCode = Integer.parseInt(address.cityCode);
        } catch (Exception e) {
        }
        int areaCode = 0;
        try {
            areaCode = Integer.parseInt(address.areaCode);
        } catch (Exception e) {
        }
        cityPicker.setSelection(provinceCode, cityCode, areaCode);
    }
}
