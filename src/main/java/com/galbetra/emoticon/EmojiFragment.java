/*
 * Builds one emoticon page from the set its type argument names: grid labels and inserted codes
 * come from the same map, with one extra delete cell at the end. Taps go to the shared
 * EmoticonHelper, which writes into whichever edit text is bound to it.
 */
package com.galbetra.emoticon;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbetra.emoticon.emoji.EmojiConfig;
import com.galbetra.emoticon.util.DensityUtil;
import com.galbetra.emoticon.util.EmoticonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoticon panel: a grid of the set's emoji and a delete key. A tap puts the emoticon's code into the
 * edit text bound to {@link EmoticonHelper}.
 */
public class EmojiFragment extends Fragment {
    private static final String TYPE = "type";
    private static final String DELETE = "\u232B";

    /**
     * The type goes into the arguments so it is still there when the fragment is recreated.
     */
    public static EmojiFragment newInstance(int type) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the classic set is shown.
        int type = getArguments() != null ? getArguments().getInt(TYPE) : EmojiConfig.classicType;
        // Keys and values of one map iterate in matching order, so codes.get(i) is the code behind
        // label i.
        List<String> codes = new ArrayList<>(EmojiConfig.getEmojis(type).keySet());
        List<String> labels = new ArrayList<>(EmojiConfig.getEmojis(type).values());
        // The delete label comes after the last emoji: with the 24 classic emoticons it is
        // position 24, the 25th cell.
        labels.add(DELETE);
        GridView grid = new GridView(requireContext());
        grid.setNumColumns(7);
        int cell = DensityUtil.dp2px(requireContext(), 44);
        grid.setAdapter(new ArrayAdapter<String>(requireContext(), 0, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled TextView is reused; the resource 0 passed above is never inflated
                // because getView is overridden.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                tv.setMinHeight(cell);
                tv.setText(getItem(position));
                return tv;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            EmoticonHelper helper = EmoticonHelper.getInstance(requireContext());
            // Positions below the code count insert that code; the one extra last position
            // deletes.
            if (position < codes.size()) {
                helper.insert(codes.get(position));
            } else {
                helper.delete();
            }
        });
        return grid;
    }
}
