/*
 * Shows a single-wheel picker of nations and reports the chosen Nation to a NationSelectListener.
 * The constructor asks I18nManager for the data through callbacks and then builds the picker from
 * whatever nationNames holds at that moment. The success callback fills nations and nationNames
 * side by side, so a wheel index maps to the Nation at the same index. Both provider methods
 * return null, and selectHan and selectNation move the wheel to an exact name match or to index 0.
 */
package com.example.utils;

import android.content.Context;

import com.bigkoo.pickerviews.view.WheelOptions;
import com.common.base.model.I18nData;
import com.common.base.model.Nation;
import com.common.base.util.i18n.I18nManager;
import com.galbetra.android.lib.util.LogUtils;
import com.example.addresspicker.R;

import java.util.ArrayList;
import java.util.List;

public class NationPicker implements WheelOptions.Options3Provider, WheelOptions.Options2Provider {
    private Context context;
    private NationSelectListener listener;

    private ArrayList<Nation> nations = new ArrayList<>();
    private ArrayList<String> nationNames = new ArrayList<>();

    private com.bigkoo.pickerviews.OptionsPickerView picker;

    public NationPicker(Context context, NationSelectListener listener) {
        this.context = context;
        this.listener = listener;

        loadI18nNations();
        initPicker();
    }

    /**
     * Appends to both lists in the same order, keeping nationNames.get(i) equal to
     * nations.get(i).name.
     */
    private void loadNations(List<I18nData> i18nData) {
        for (I18nData data : i18nData) {
            Nation nation = new Nation();
            nation.name = data.getName();
            nation.code = data.getCode();
            nations.add(nation);
            nationNames.add(nation.name);
        }
    }

    private void initPicker() {
        picker = new com.bigkoo.pickerviews.OptionsPickerView.Builder(context, (options1, options2, options3) -> {
                onNationSelected(options1, options2, options3);
        }).setTitleText(context.getString(R.string.select_nation)).setCyclic(false, false, false)
                .setOutSideCancelable(true)
                .setSelectOptions(0, 0, 0)
                .setLayoutRes(R.layout.pickerview_options_single, null).build();
        // Registered as the provider for both lower levels, whose methods here always return null.
        picker.setOptionsProviders(this, this);
        picker.setPicker(nationNames, null, null, true);
    }

    private void loadI18nNations() {
        // The success lambda passes a raw List that onI18nLoaded casts to List<I18nData>; the
        // failure lambda only logs.
        I18nManager.getInstance().loadI18nData("10", i18n -> {
            onI18nLoaded(i18n);
        }, () -> logError());
    }

    private void onNationSelected(int options1, int options2, int options3) {
        // options1 is used directly as an index into nations, which depends on nationNames and
        // nations sharing indices.
        Nation nation = nations.get(options1);
        listener.onNationChosen(nation);
    }

    private void onI18nLoaded(List i18n) {
        loadNations((List<I18nData>) i18n);
    }

    private static void logError() {
        LogUtils.error("i18nData----ERROR");
    }

    @Override
    public ArrayList getOptions2(int op1Pos) {
        return null;
    }

    @Override
    public ArrayList getOptions3(int op2Pos) {
        return null;
    }

    public void dismiss() {
        picker.dismiss();
    }

    public boolean isShowing() {
        return picker.isShowing();
    }

    /**
     * Looks for the entry named by the fixed literal; if it is absent, including before any nation
     * data has been added, the wheel goes to index 0.
     */
    public void selectHan() {
        int selectPos = 0;
        for (int i = 0; i < nationNames.size(); i++) {
            String s = nationNames.get(i);
            if ("汉族".equals(s)) {
                selectPos = i;
                break;
            }
        }
        picker.setOptions1(nationNames, selectPos);
    }

    /**
     * nation and nation.name must be non-null because equals is called on nation.name; an
     * unmatched name selects index 0.
     */
    public void selectNation(Nation nation) {
        int selectPos = 0;
        for (int i = 0; i < nationNames.size(); i++) {
            String s = nationNames.get(i);
            if (nation.name.equals(s)) {
                selectPos = i;
                break;
            }
        }
        picker.setOptions1(nationNames, selectPos);
    }

    public void destroy() {
        picker.show();
    }

    public interface NationSelectListener {
        void onNationChosen(Nation nation);

        void onCancel();
    }
}
