/*
 * A five-star rating display. initView inflates the rating bar layout and collects the five star
 * images, in order, into stars. setDiscussCount then uses ImageLoader to load the selected
 * drawable for the leading stars and the unselected drawable for the rest. Because the constructor
 * calls initView, the list is filled before any rating can be set.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.util.ImageLoader;
import com.galbetra.android.lib.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonDiscussView extends FrameLayout {


    List<ImageView> stars = new ArrayList<>();

    private ImageView star1;

    private ImageView star2;

    private ImageView star3;

    private ImageView star4;

    private ImageView star5;


    public CommonDiscussView(@NonNull Context context) {
        this(context, null);

    }

    public CommonDiscussView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDiscussView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_discuss_rating_bar, this);
        star1 = view.findViewById(R.id.star_1);
        star2 = view.findViewById(R.id.star_2);
        star3 = view.findViewById(R.id.star_3);
        star4 = view.findViewById(R.id.star_4);
        star5 = view.findViewById(R.id.star_5);
        // Clearing the list before refilling it means that running initView again still leaves
        // exactly five entries, in star order.
        stars.clear();
        stars.add(star1);
        stars.add(star2);
        stars.add(star3);
        stars.add(star4);
        stars.add(star5);
    }

    /**
     * 处理星级评论
     *
     * @param discussCount 星级 0-5
     */
    public void setDiscussCount(int discussCount) {
        // Returns without loading anything when no star views are registered.
        if (ListUtil.isEmpty(stars)) {
            return;
        }

        // A count of 0 is treated as a full rating, so 0 shows five selected stars.
        if (discussCount == 0) {
            discussCount = 5;
        }

        // The first discussCount stars are loaded as selected and the rest as unselected.
        // Negative values or values above 5 set every star to unselected.
        if (discussCount > 0 && discussCount <= stars.size()) {
            for (int i = 0; i < stars.size(); i++) {
                // For example, a count of 3 selects indexes 0 to 2 and leaves indexes 3 and 4
                // unselected.
                ImageLoader.loadImage(getContext(), i < discussCount ? R.drawable.bg_star_select : R.drawable.bg_star_unselect, stars.get(i));
            }
        } else {
            for (int i = 0; i < stars.size(); i++) {
                ImageLoader.loadImage(getContext(), R.drawable.bg_star_unselect, stars.get(i));
            }
        }
    }

}
