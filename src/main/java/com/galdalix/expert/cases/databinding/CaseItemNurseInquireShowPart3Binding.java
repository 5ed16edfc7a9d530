/*
 * Binds the views of the case_item_nurse_inquire_show_part_3 layout to typed final fields. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each required child by
 * id, stops at the first one that is absent and reports its name, and otherwise hands them all to
 * the private constructor. The llItemHabit field is the root itself rather than a child, so it and
 * getRoot return the same LinearLayout.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.cases.R;

/**
 * Every field is final and non-null once bind returns, because bind is the only caller of the
 * constructor and checks each child first.
 */
public final class CaseItemNurseInquireShowPart3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEatingHabits;

  @NonNull
  public final LinearLayout llExerciseHabits;

  /**
   * Holds the root, the same object getRoot returns, rather than a child found by id.
   */
  @NonNull
  public final LinearLayout llItemHabit;

  @NonNull
  public final LinearLayout llLivingHabits;

  @NonNull
  public final TextView tvEatingHabits;

  @NonNull
  public final TextView tvExerciseHabits;

  @NonNull
  public final TextView tvLivingHabits;

  /**
   * Private, so instances come only from bind. Arguments follow the field declaration order.
   */
  private CaseItemNurseInquireShowPart3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEatingHabits, @NonNull LinearLayout llExerciseHabits,
      @NonNull LinearLayout llItemHabit, @NonNull LinearLayout llLivingHabits,
      @NonNull TextView tvEatingHabits, @NonNull TextView tvExerciseHabits,
      @NonNull TextView tvLivingHabits) {
    this.rootView = rootView;
    this.llEatingHabits = llEatingHabits;
    this.llExerciseHabits = llExerciseHabits;
    this.llItemHabit = llItemHabit;
    this.llLivingHabits = llLivingHabits;
    this.tvEatingHabits = tvEatingHabits;
    this.tvExerciseHabits = tvExerciseHabits;
    this.tvLivingHabits = tvLivingHabits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseItemNurseInquireShowPart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static CaseItemNurseInquireShowPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root, while the parent still
    // supplies layout params; bind needs the root, not the parent.
    View root = inflater.inflate(R.layout.case_item_nurse_inquire_show_part_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseItemNurseInquireShowPart3Binding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id holding the failing id. For example, if ll_eating_habits
    // is found but ll_exercise_habits is not, the exception names ll_exercise_habits.
    missingId: {
      id = R.id.ll_eating_habits;
      LinearLayout llEatingHabits = ViewBindings.findChildViewById(rootView, id);
      if (llEatingHabits == null) {
        break missingId;
      }

      id = R.id.ll_exercise_habits;
      LinearLayout llExerciseHabits = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseHabits == null) {
        break missingId;
      }

      // This cast runs after the first two lookups. A root that is not a LinearLayout therefore
      // throws a ClassCastException here, unless ll_eating_habits or ll_exercise_habits was
      // already reported missing.
      LinearLayout llItemHabit = (LinearLayout) rootView;

      id = R.id.ll_living_habits;
      LinearLayout llLivingHabits = ViewBindings.findChildViewById(rootView, id);
      if (llLivingHabits == null) {
        break missingId;
      }

      id = R.id.tv_eating_habits;
      TextView tvEatingHabits = ViewBindings.findChildViewById(rootView, id);
      if (tvEatingHabits == null) {
        break missingId;
      }

      id = R.id.tv_exercise_habits;
      TextView tvExerciseHabits = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseHabits == null) {
        break missingId;
      }

      id = R.id.tv_living_habits;
      TextView tvLivingHabits = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingHabits == null) {
        break missingId;
      }

      return new CaseItemNurseInquireShowPart3Binding((LinearLayout) rootView, llEatingHabits,
          llExerciseHabits, llItemHabit, llLivingHabits, tvEatingHabits, tvExerciseHabits,
          tvLivingHabits);
    }
    // Turns the numeric id into its full package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
