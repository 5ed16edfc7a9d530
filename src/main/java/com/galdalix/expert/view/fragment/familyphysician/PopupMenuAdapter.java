package com.galdalix.expert.view.fragment.familyphysician;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The labels of a popup menu list, one text row each.
 */
public class PopupMenuAdapter extends ArrayAdapter<String> {

    public PopupMenuAdapter(Context context, List<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
