/*
 * Builds a two-level place picker. Showing the picker fills the province spinner, and each
 * province choice refills the city spinner and replaces its listener. A city choice, or a province
 * without cities, sets the text view and one of two static fields of F, chosen by type.
 */
package com.galdalix.expert.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdalix.expert.F;
import com.galdalix.expert.json.Citys;
import com.galdalix.expert.json.ProvinceCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place with two spinners, province then city, from the region tree in
 * F.provinceCities. The place shows in the text view and is kept as the native place (type 1)
 * or the address (type 2).
 */
public class BirthPlaceUtils {
    private final Context context;
    private final Spinner citySpinner;
    private final Spinner provinceSpinner;
    private final TextView placeView;
    private final LinearLayout pickerLayout;
    /**
     * A value of 1 writes the native place; any other value writes the address.
     */
    private final int type;

    public BirthPlaceUtils(Context context, Spinner citySpinner, Spinner provinceSpinner, TextView placeView,
                           LinearLayout pickerLayout, int type) {
        this.context = context;
        this.citySpinner = citySpinner;
        this.provinceSpinner = provinceSpinner;
        this.placeView = placeView;
        this.pickerLayout = pickerLayout;
        this.type = type;
    }

    public void selectBirthPlace() {
        pickerLayout.setVisibility(View.VISIBLE);
        // F.provinceCities must be loaded before this call; the spinner positions index this same
        // list.
        final List<ProvinceCity> provinces = F.provinceCities;
        List<String> names = new ArrayList<>();
        for (ProvinceCity province : provinces) names.add(province.getPlace_name());
        provinceSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names));
        provinceSpinner.setOnItemSelectedListener(new Listener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The province is final so that the city listener built below can read its cities.
                final ProvinceCity province = provinces.get(position);
                List<String> cities = new ArrayList<>();
                for (Citys city : province.getCitys()) cities.add(city.getPlace_name());
                citySpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, cities));
                citySpinner.setOnItemSelectedListener(new Listener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The place is the province name and the city name joined with no
                        // separator.
                        choose(province.getPlace_name() + province.getCitys().get(position).getPlace_name());
                    }
                });
                // A province with no cities is chosen on its own, because the city spinner then
                // has nothing to report.
                if (cities.isEmpty()) choose(province.getPlace_name());
            }
        });
    }

    private void choose(String place) {
        placeView.setText(place);
        if (type == 1) {
            F.selectNativePlace = place;
        } else {
            F.selectAddressPlace = place;
        }
    }

    /**
     * Leaves onNothingSelected empty, so each listener above only overrides onItemSelected.
     */
    private abstract static class Listener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
