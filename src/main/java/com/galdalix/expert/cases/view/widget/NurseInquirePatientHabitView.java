/*
 * Shows a patient's eating, living and exercise habits from a CaseDetail, one block per habit. A
 * block is shown only when its text is non-empty, and the whole section is hidden when all three
 * are empty.
 */
package com.galdalix.expert.cases.view.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.common.base.model.cases.CaseDetail;
import com.common.base.util.TextViewUtils;
import com.common.base.util.StringUtils;
import com.galdalix.expert.cases.R;

/**
 * 病人习惯
 */
public class NurseInquirePatientHabitView extends FrameLayout {
    private HabitViewHolder habitHolder;

    public NurseInquirePatientHabitView(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates with this view as the parent, so the layout's views become children of this
     * FrameLayout.
     */
    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_nurse_inquire_show_part_3, this);
        habitHolder = new HabitViewHolder(rootView);
    }

    /**
     * caseDetail must not be null. flag records whether any habit block was made visible: e.g.
     * with only livingHabits set, that one block and the section show, while three empty habits
     * hide the section too.
     */
    public void setView(CaseDetail caseDetail) {
        boolean flag = false;
        // Emptiness is as StringUtils.isEmpty decides; an empty habit hides its whole container,
        // not just the text.
        if (StringUtils.isEmpty(caseDetail.eatingHabits)) {

            habitHolder.eatingHabitsLayout.setVisibility(View.GONE);
        } else {
            TextViewUtils.setText(habitHolder.eatingHabitsText, caseDetail.eatingHabits);
            habitHolder.eatingHabitsLayout.setVisibility(View.VISIBLE);
            flag = true;
        }
        if (StringUtils.isEmpty(caseDetail.livingHabits)) {
            habitHolder.livingHabitsLayout.setVisibility(View.GONE);

        } else {
            TextViewUtils.setText(habitHolder.livingHabitsText, caseDetail.livingHabits);
            habitHolder.livingHabitsLayout.setVisibility(View.VISIBLE);
            flag = true;
        }
        if (StringUtils.isEmpty(caseDetail.exerciseHabits)) {
            habitHolder.exerciseHabitsLayout.setVisibility(View.GONE);
        } else {
            TextViewUtils.setText(habitHolder.exerciseHabitsText, caseDetail.exerciseHabits);
            habitHolder.exerciseHabitsLayout.setVisibility(View.VISIBLE);
            flag = true;
        }

        if (flag) {
            habitHolder.itemHabitLayout.setVisibility(View.VISIBLE);
        } else {
            habitHolder.itemHabitLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every constructor inflates the layout and builds the holder, so setView can be called right
     * after construction.
     */
    public NurseInquirePatientHabitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NurseInquirePatientHabitView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NurseInquirePatientHabitView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Holds the views found once in the inflated layout: a text view and its container for each
     * habit, plus the container of the whole section.
     */
    static class HabitViewHolder {
        TextView eatingHabitsText;
        LinearLayout eatingHabitsLayout;
        TextView livingHabitsText;
        LinearLayout livingHabitsLayout;
        TextView exerciseHabitsText;
        LinearLayout exerciseHabitsLayout;
        LinearLayout itemHabitLayout;

        HabitViewHolder(View rootView) {
            this.eatingHabitsText = rootView.findViewById(R.id.tv_eating_habits);
            this.eatingHabitsLayout = rootView.findViewById(R.id.ll_eating_habits);

            this.livingHabitsText = rootView.findViewById(R.id.tv_living_habits);
            this.livingHabitsLayout = rootView.findViewById(R.id.ll_living_habits);

            this.exerciseHabitsText = rootView.findViewById(R.id.tv_exercise_habits);
            this.exerciseHabitsLayout = rootView.findViewById(R.id.ll_exercise_habits);

            this.itemHabitLayout = rootView.findViewById(R.id.ll_item_habit);
        }
    }
}
