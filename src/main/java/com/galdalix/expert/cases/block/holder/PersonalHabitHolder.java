/*
 * Fills the personal-habit block of a case from four optional CaseDetail strings: eating, living,
 * exercise and other habits. Each non-empty string makes its title view and its text view visible
 * and writes the string into the text view.
 */
package com.galdalix.expert.cases.block.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.base.model.cases.CaseDetail;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.block.common.BaseViewHolder;

public class PersonalHabitHolder extends BaseViewHolder<CaseDetail> {
    public PersonalHabitHolder(Context context, ViewGroup parent) {
        super(R.layout.case_item_personal_habit, parent, context);
    }

    @Override
    public void bindData(CaseDetail data) {
        // TextUtils.isEmpty is true for both null and "", so either value leaves this pair alone.
        // Nothing in this method hides a view, so an empty field leaves its title and text as they
        // already were.
        if (!TextUtils.isEmpty(data.eatingHabits)) {
            setViewVisibility(R.id.tv_title_eat, View.VISIBLE);
            setViewVisibility(R.id.tv_info_mental, View.VISIBLE);
            setText(R.id.tv_info_mental, data.eatingHabits);
        }
        if (!TextUtils.isEmpty(data.livingHabits)) {
            setViewVisibility(R.id.tv_title_live, View.VISIBLE);
            setViewVisibility(R.id.tv_info_physiological, View.VISIBLE);
            setText(R.id.tv_info_physiological, data.livingHabits);
        }
        if (!TextUtils.isEmpty(data.exerciseHabits)) {
            setViewVisibility(R.id.tv_title_nurse, View.VISIBLE);
            setViewVisibility(R.id.tv_info_nurse, View.VISIBLE);
            setText(R.id.tv_info_nurse, data.exerciseHabits);
        }
        if (!TextUtils.isEmpty(data.otherHabits)) {
            setViewVisibility(R.id.tv_other_nurse, View.VISIBLE);
            setViewVisibility(R.id.tv_other_habits, View.VISIBLE);
            setText(R.id.tv_other_habits, data.otherHabits);
        }
   }

}
