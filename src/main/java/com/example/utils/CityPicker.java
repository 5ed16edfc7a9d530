/*
 * Drives a three-level province, city and district wheel picker from AreaLookup data and turns the
 * chosen wheel positions into a CityEvent for a CitySelectListener. The constructor loads the
 * province list plus the first province's cities and first city's districts, then builds the
 * picker and registers this object through setOptionsProviders for the second and third levels.
 * getOptions2 and getOptions3 replace the cities and districts fields each time they run, and the
 * selection callback reads those same fields. selectDefault and setSelection reload both lower
 * levels and push all three wheels themselves.
 */
package com.example.utils;

import android.content.Context;
import android.widget.FrameLayout;

import com.bigkoo.pickerviews.view.WheelOptions;
import com.common.base.event.CityEvent;
import com.common.base.model.City;
import com.common.base.util.business.AreaLookup;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.addresspicker.R;

import java.util.ArrayList;
import java.util.List;

public class CityPicker implements WheelOptions.Options3Provider, WheelOptions.Options2Provider {
    private Context context;
    private CitySelectListener listener;

    /**
     * Full City records behind each wheel; a wheel position is used directly as an index into
     * these lists, so each must stay in the same order as its name list.
     */
    private List<City> provinces;
    private List<City> cities;
    private List<City> districts;
    /**
     * Display names kept index-aligned with the City lists, held as raw ArrayList to match the raw
     * return type of getOptions2 and getOptions3.
     */
    private ArrayList provinceNames = new ArrayList<>();
    private ArrayList cityNames = new ArrayList<>();
    private ArrayList districtNames = new ArrayList<>();
    private com.bigkoo.pickerviews.OptionsPickerView picker;

    public CityPicker(Context context, CitySelectListener listener) {
        this.context = context;
        this.listener = listener;

        loadCityData();
        initPicker();
    }

    /**
     * With an empty province list it shows a toast and returns, leaving cities and districts null
     * and provinceNames as its initial empty list. Otherwise it preloads data for the first
     * province and first city, matching the 0,0,0 starting selection.
     */
    private void loadCityData() {
        provinces = AreaLookup.getCities();
        if (ListUtils.isEmpty(provinces)) {
            ToastUtils.show(context, "province is null");
            return;
        }
        provinceNames = toNameList(provinces);
        cities = AreaLookup.getProvinceSubDivisions(provinces.get(0).code);
        if (!ListUtils.isEmpty(cities)) {
            districts = AreaLookup.getSubDivisions(provinces.get(0).code, cities.get(0).code);
        }
    }

    /**
     * Returns null rather than an empty list for null input, so cityNames and districtNames can
     * become null; getOptions2 and getOptions3 null-check before clearing for that reason.
     */
    private ArrayList toNameList(List<City> citys) {
        if (citys == null) {
            return null;
        }
        ArrayList names = new ArrayList<>();
        for (City c : citys) {
            names.add(c.name);
        }
        return names;
    }

    /**
     * Builds a non-cyclic picker that cancels on an outside touch, starts at positions 0,0,0 and
     * receives only the province names here, with no city or district lists passed.
     */
    private void initPicker() {
        picker = new com.bigkoo.pickerviews.OptionsPickerView.Builder(context, new com.bigkoo.pickerviews.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                CityEvent event = new CityEvent();
                boolean findProvinceSucc = false, findCitySucc = false;

                // Each position is checked against its list size: with 3 provinces, options1 = 3
                // fails because size() < 4, giving code 0 and an empty name. A lower level is
                // filled only if the level above resolved, so a failed province also zeroes city
                // and district.
                if (provinces == null || provinces.size() < options1 + 1) {
                    event.princeCityCode = 0;
                    event.princeCityName = "";
                } else {
                    event.princeCityCode = provinces.get(options1).code;
                    event.princeCityName = provinces.get(options1).name;
                    findProvinceSucc = true;
                }

                // Uses the cities list last loaded, not one recomputed from options1. The result
                // only matches the chosen province if getOptions2(int) ran for that province.
                if (findProvinceSucc && (cities != null && cities.size() >= options2 + 1)) {
                    event.cityCode = cities.get(options2).code;
                    event.cityName = cities.get(options2).name;
                    findCitySucc = true;
                } else {
                    event.cityCode = 0;
                    event.cityName = "";
                }

                // The district needs a resolved city; otherwise it falls back to code 0 and an
                // empty name.
                if (findCitySucc && (districts != null && districts.size() >= options3 + 1)) {
                    City district = districts.get(options3);
                    event.districtCode = district.code;
                    event.districtName = district.name;
                } else {
                    event.districtCode = 0;
                    event.districtName = "";
                }
                // The listener is called even when every level fell back to code 0.
                listener.onCitySelected(event);
            }
        }).setTitleText(context.getString(R.string.select_city)).setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0, 0, 0)
                .build();
        // The same object serves both the second- and third-level lists.
        picker.setOptionsProviders(this, this);
        picker.setPicker(provinceNames, null, null, true);
    }

    /**
     * Carries the same selection logic as initPicker, but builds the picker into the given
     * FrameLayout with buildInto and sets the province wheel only when there are province names.
     */
    private void initPickerWithLayout(FrameLayout layout) {
        picker = new com.bigkoo.pickerviews.OptionsPickerView.Builder(context, new com.bigkoo.pickerviews.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                CityEvent event = new CityEvent();
                boolean findProvinceSucc = false, findCitySucc = false;

                if (provinces == null || provinces.size() < options1 + 1) {
                    event.princeCityCode = 0;
                    event.princeCityName = "";
                } else {
                    event.princeCityCode = provinces.get(options1).code;
                    event.princeCityName = provinces.get(options1).name;
                    findProvinceSucc = true;
                }

                if (findProvinceSucc && (cities != null && cities.size() >= options2 + 1)) {
                    event.cityCode = cities.get(options2).code;
                    event.cityName = cities.get(options2).name;
                    findCitySucc = true;
                } else {
                    event.cityCode = 0;
                    event.cityName = "";
                }

                if (findCitySucc && (districts != null && districts.size() >= options3 + 1)) {
                    City district = districts.get(options3);
                    event.districtCode = district.code;
                    event.districtName = district.name;
                } else {
                    event.districtCode = 0;
                    event.districtName = "";
                }
                listener.onCitySelected(event);
            }
        }).setTitleText(context.getString(R.string.select_city)).setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0, 0, 0)
                .buildInto(layout);
        picker.setOptionsProviders(this, this);
        if (!ListUtils.isEmpty(provinceNames)) {
            picker.setPicker(provinceNames, null, null, true);
        }
    }

    @Override
    public ArrayList getOptions2(int op1Pos) {
        // An out-of-range position returns null and leaves cities unchanged: with 5 provinces,
        // op1Pos 5 gives 4 < 5, so null.
        if (provinces == null || provinces.size() - 1 < op1Pos) {
            return null;
        }
        // Empties the previously returned list in place before swapping in the new one, so any
        // holder of the old list sees it empty.
        if (cityNames != null) {
            cityNames.clear();
        }
        // Overwrites the cities field that the selection callback and getOptions3 both read.
        cities = AreaLookup.getProvinceSubDivisions(provinces.get(op1Pos).code);
        cityNames = toNameList(cities);
        return cityNames;
    }

    @Override
    public ArrayList getOptions3(int op2Pos) {
        if (cities == null || cities.size() - 1 < op2Pos) {
            return null;
        }
        if (districtNames != null) {
            districtNames.clear();
        }
        // Uses the city record's own parentCode as the province code, so the lookup follows
        // whichever city sits at op2Pos.
        districts = AreaLookup.getSubDivisions(cities.get(op2Pos).parentCode, cities.get(op2Pos).code);
        districtNames = toNameList(districts);
        return districtNames;
    }

    public void dismiss() {
        picker.dismiss();
    }

    public boolean isShowing() {
        return picker.isShowing();
    }

    /**
     * Resets all three wheels to index 0 using the first province, its cities and the first city's
     * districts. With no provinces, da stays 0 and cities keeps its earlier value; with no cities,
     * districts keeps its earlier value.
     */
    public void selectDefault() {
        int da = 0;
        if (!ListUtils.isEmpty(provinces)) {
            da = provinces.get(0).code;
            cities = AreaLookup.getProvinceSubDivisions(da);
        }
        cityNames = toNameList(cities);
        if (!ListUtils.isEmpty(cities)) {
            districts = AreaLookup.getSubDivisions(da, cities.get(0).code);
        }
        districtNames = toNameList(districts);
        picker.setOptions1(provinceNames, 0);
        picker.setOptions2(cityNames, 0);
        picker.setOptions3(districtNames, 0);
    }

    /**
     * Maps each code to a wheel index by linear search, using index 0 for any code not found.
     */
    public void setSelection(int provinceCode, int cityCode, int districtCode) {
        if (ListUtils.isEmpty(provinces)) {
            return;
        }
        int provinceSelection = 0;
        for (int i = 0; i < provinces.size(); i++) {
            if (provinceCode == provinces.get(i).code) {
                provinceSelection = i;
                break;
            }
        }
        picker.setOptions1(provinceNames, provinceSelection);
        // Cities are looked up by the passed provinceCode, not by
        // provinces.get(provinceSelection), so an unknown provinceCode shows the first province
        // while loading cities for the code as given.
        cities = AreaLookup.getProvinceSubDivisions(provinceCode);
        cityNames = toNameList(cities);

        int citySelection = 0;
        // The null check in the loop condition lets a null lookup result skip the search and keep
        // index 0.
        for (int i = 0; cities != null && i < cities.size(); i++) {
            if (cityCode == cities.get(i).code) {
                citySelection = i;
                break;
            }
        }
        picker.setOptions2(cityNames, citySelection);

        // The district level is replaced by the lookup result, and is cleared when the lookup
        // returns no entries.
        districts = AreaLookup.getSubDivisions(provinceCode, cityCode);
        districtNames = toNameList(districts);
        if (!ListUtils.isEmpty(districts)) {
            int districtSelection = 0;
            for (int i = 0; i < districts.size(); i++) {
                if (districtCode == districts.get(i).code) {
                    districtSelection = i;
                    break;
                }
            }
            picker.setOptions3(districtNames, districtSelection);
        } else {
            picker.setOptions3(districtNames, 0);
        }
    }

    public void destroy() {
        picker.show();
    }

    /**
     * onCitySelected receives the event built from the three positions, with code 0 and an empty
     * name for any level that could not be resolved.
     */
    public interface CitySelectListener {
        void onCitySelected(CityEvent event);

        void onCancel();
    }
}
