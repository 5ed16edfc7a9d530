/*
 * Shows a one-column option picker of street names and reports the chosen AddressStreet to a
 * listener. The constructor copies each street's name into streetNames and then builds pickerView.
 * A selected position is mapped back into streets by index, so both lists must stay in the same
 * order. The show, dismiss and setSelectedIndex methods all act on that pickerView, which exists
 * once the constructor returns.
 */
package com.galdalix.expert.peoplecenter.personalCenter.util;

import android.content.Context;

import com.common.base.init.AppConfigStore;
import com.common.base.model.peopleCenter.AddressStreet;
import com.galdalix.expert.peoplecenter.R;

import java.util.ArrayList;

/**
 * 地址街道选择器，基于 PickerView 的单列选项选择器。
 */
public class StreetPickerDialog {

    private ArrayList<AddressStreet> streets = new ArrayList<>();
    /**
     * Default title, read from the app-wide context when the object is created. It is replaced
     * only when the four-argument constructor receives a non-null title.
     */
    private String title = AppConfigStore.getInstance().getContext().getString(R.string.people_center_select_street);
    private com.bigkoo.pickerviews.OptionsPickerView pickerView;
    private final Context context;
    private final StreetSelectListener listener;
    /**
     * Raw list of names, in the same order as streets, so picker position n corresponds to
     * streets.get(n).
     */
    private final ArrayList streetNames = new ArrayList();

    public interface StreetSelectListener {
        void onStreetSelected(AddressStreet street);

        void onCancel();
    }

    public StreetPickerDialog(Context context, ArrayList<AddressStreet> streets, StreetSelectListener listener) {
        this(context, streets, listener, null);
    }

    public StreetPickerDialog(Context context, ArrayList<AddressStreet> streets, StreetSelectListener listener, String title) {
        this.context = context;
        this.listener = listener;
        // Keeps the caller's list by reference. Names are copied only once, so later changes to
        // the list are not shown in the picker.
        this.streets = streets;
        fillStreetNames(streets, streetNames);
        if (title != null) {
            this.title = title;
        }
        buildPicker();
    }

    private void fillStreetNames(ArrayList<AddressStreet> streets, ArrayList optionItems) {
        // A null streets list leaves streetNames empty, giving a picker with no options.
        if (optionItems == null || streets == null) {
            return;
        }
        optionItems.clear();
        for (AddressStreet street : streets) {
            optionItems.add(street.getName());
        }
    }

    private void buildPicker() {
        pickerView = new com.bigkoo.pickerviews.OptionsPickerView.Builder(context, new com.bigkoo.pickerviews.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                AddressStreet street = new AddressStreet();
                // If the index is out of range, or streets is null, null is passed to the
                // listener, so onStreetSelected must accept null. For example, with 3 streets and
                // option1 equal to 3, the listener receives null.
                if (getStreets() != null && getStreets().size() > option1) {
                    street = getStreets().get(option1);
                } else {
                    street = null;
                }
                if (getListener() != null) {
                    getListener().onStreetSelected(street);
                }
            }
        }).build();
        pickerView.setPicker(streetNames, null, null, true);
        pickerView.setTitle(title);
        pickerView.setCyclic(false,false,false);
        // Starts with the first street highlighted.
        pickerView.setSelectOptions(0, 0, 0);
    }

    public void setSelectedIndex(int index) {
        // index is a position in streetNames, and therefore also in streets.
        pickerView.setOptions1(streetNames, index);
    }

    public void show() {
        pickerView.show();
    }

    public void dismiss() {
        pickerView.dismiss();
    }

    private ArrayList<AddressStreet> getStreets() {
        return streets;
    }
    private StreetSelectListener getListener() {
        return listener;
    }

}
