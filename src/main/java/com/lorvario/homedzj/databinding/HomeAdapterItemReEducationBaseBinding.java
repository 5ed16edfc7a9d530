/*
 * Binds the views of the layout home_adapter_item_re_education_base into one object, with a public
 * final field for each child view that has an id. Callers get an instance from inflate, which
 * inflates the layout and passes the new root to bind, or they call bind directly on a view
 * already inflated from that layout. bind looks up each child by id in a fixed order. It stops at
 * the first id it cannot find and throws an exception that names that id, so a returned instance
 * has every field set. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RoundAngleRatioImageView;
import com.lorvario.homedzj.R;

/**
 * The constructor is private and every field is final, so an instance can only come from bind or
 * inflate, and its views cannot be replaced afterwards.
 */
public final class HomeAdapterItemReEducationBaseBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns. The public constraintLayout field holds this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView academicianTitle;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as RoundAngleRatioImageView. If the layout puts a view of another class under this
   * id, bind fails here with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundAngleRatioImageView backgroundView;

  /**
   * bind does not find this view by id. It casts the root to fill this field, so it is the same
   * object getRoot returns, not a child of it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutHospital;

  @NonNull
  public final ConstraintLayout constraintLayoutOther;

  @NonNull
  public final TextView convenientService;

  @NonNull
  public final ImageView hospitalArrow;

  @NonNull
  public final ImageView hospitalChange;

  @NonNull
  public final ImageView hospitalIcon;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final TextView medBrainTeam;

  @NonNull
  public final RecyclerView recyclerViewAcademician;

  @NonNull
  public final RecyclerView recyclerViewConvenientService;

  @NonNull
  public final RecyclerView recyclerViewSpecialistSubject;

  @NonNull
  public final RecyclerView recyclerViewSpecialtySubject;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final Space spaceView1;

  @NonNull
  public final Space spaceView3;

  @NonNull
  public final Space spaceView4;

  @NonNull
  public final Space spaceView5;

  @NonNull
  public final Space spaceView6;

  @NonNull
  public final Space spaceView7;

  @NonNull
  public final TextView specialistSubject;

  @NonNull
  public final TextView specialtySubject;

  /**
   * Declared as a plain View, so any widget class the layout uses under this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Many
   * parameters share a type, such as the eight Space views. Swapping two of them would still
   * compile but bind the wrong views, so the argument order must match the parameter list exactly.
   */
  private HomeAdapterItemReEducationBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView academicianTitle, @NonNull ImageView arrow,
      @NonNull RoundAngleRatioImageView backgroundView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutHospital,
      @NonNull ConstraintLayout constraintLayoutOther, @NonNull TextView convenientService,
      @NonNull ImageView hospitalArrow, @NonNull ImageView hospitalChange,
      @NonNull ImageView hospitalIcon, @NonNull TextView hospitalName, @NonNull TextView medBrainTeam,
      @NonNull RecyclerView recyclerViewAcademician,
      @NonNull RecyclerView recyclerViewConvenientService,
      @NonNull RecyclerView recyclerViewSpecialistSubject,
      @NonNull RecyclerView recyclerViewSpecialtySubject, @NonNull Space space,
      @NonNull Space spaceView, @NonNull Space spaceView1, @NonNull Space spaceView3,
      @NonNull Space spaceView4, @NonNull Space spaceView5, @NonNull Space spaceView6,
      @NonNull Space spaceView7, @NonNull TextView specialistSubject,
      @NonNull TextView specialtySubject, @NonNull View view) {
    this.rootView = rootView;
    this.academicianTitle = academicianTitle;
    this.arrow = arrow;
    this.backgroundView = backgroundView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutHospital = constraintLayoutHospital;
    this.constraintLayoutOther = constraintLayoutOther;
    this.convenientService = convenientService;
    this.hospitalArrow = hospitalArrow;
    this.hospitalChange = hospitalChange;
    this.hospitalIcon = hospitalIcon;
    this.hospitalName = hospitalName;
    this.medBrainTeam = medBrainTeam;
    this.recyclerViewAcademician = recyclerViewAcademician;
    this.recyclerViewConvenientService = recyclerViewConvenientService;
    this.recyclerViewSpecialistSubject = recyclerViewSpecialistSubject;
    this.recyclerViewSpecialtySubject = recyclerViewSpecialtySubject;
    this.space = space;
    this.spaceView = spaceView;
    this.spaceView1 = spaceView1;
    this.spaceView3 = spaceView3;
    this.spaceView4 = spaceView4;
    this.spaceView5 = spaceView5;
    this.spaceView6 = spaceView6;
    this.spaceView7 = spaceView7;
    this.specialistSubject = specialistSubject;
    this.specialtySubject = specialtySubject;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterItemReEducationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterItemReEducationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is only used
    // to build the root's layout params, and bind always receives the layout's own root instead of
    // the parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.home_adapter_item_re_education_base, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views below rootView by id and inflates nothing itself. The lookup order decides
   * which id is reported when several are missing, since only the first failure is named.
   */
  @NonNull
  public static HomeAdapterItemReEducationBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failure a single exit. A null lookup breaks out with id still
    // holding the id that failed, and only the success path returns from inside the block.
    missingId: {
      id = R.id.academicianTitle;
      TextView academicianTitle = ViewBindings.findChildViewById(rootView, id);
      if (academicianTitle == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      RoundAngleRatioImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id, because ViewBindings.findChildViewById skips
      // the view it is given and searches only its children. A root of another type throws
      // ClassCastException here. That happens after the first three lookups have passed and before
      // any later id is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.constraintLayoutHospital;
      ConstraintLayout constraintLayoutHospital = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHospital == null) {
        break missingId;
      }

      id = R.id.constraintLayoutOther;
      ConstraintLayout constraintLayoutOther = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOther == null) {
        break missingId;
      }

      id = R.id.convenientService;
      TextView convenientService = ViewBindings.findChildViewById(rootView, id);
      if (convenientService == null) {
        break missingId;
      }

      id = R.id.hospitalArrow;
      ImageView hospitalArrow = ViewBindings.findChildViewById(rootView, id);
      if (hospitalArrow == null) {
        break missingId;
      }

      id = R.id.hospitalChange;
      ImageView hospitalChange = ViewBindings.findChildViewById(rootView, id);
      if (hospitalChange == null) {
        break missingId;
      }

      id = R.id.hospitalIcon;
      ImageView hospitalIcon = ViewBindings.findChildViewById(rootView, id);
      if (hospitalIcon == null) {
        break missingId;
      }

      id = R.id.hospitalName;
      TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.medBrainTeam;
      TextView medBrainTeam = ViewBindings.findChildViewById(rootView, id);
      if (medBrainTeam == null) {
        break missingId;
      }

      id = R.id.recyclerViewAcademician;
      RecyclerView recyclerViewAcademician = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAcademician == null) {
        break missingId;
      }

      id = R.id.recyclerViewConvenientService;
      RecyclerView recyclerViewConvenientService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConvenientService == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpecialistSubject;
      RecyclerView recyclerViewSpecialistSubject = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpecialistSubject == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpecialtySubject;
      RecyclerView recyclerViewSpecialtySubject = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpecialtySubject == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.spaceView1;
      Space spaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView1 == null) {
        break missingId;
      }

      id = R.id.spaceView3;
      Space spaceView3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView3 == null) {
        break missingId;
      }

      id = R.id.spaceView4;
      Space spaceView4 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView4 == null) {
        break missingId;
      }

      id = R.id.spaceView5;
      Space spaceView5 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView5 == null) {
        break missingId;
      }

      id = R.id.spaceView6;
      Space spaceView6 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView6 == null) {
        break missingId;
      }

      id = R.id.spaceView7;
      Space spaceView7 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView7 == null) {
        break missingId;
      }

      id = R.id.specialistSubject;
      TextView specialistSubject = ViewBindings.findChildViewById(rootView, id);
      if (specialistSubject == null) {
        break missingId;
      }

      id = R.id.specialtySubject;
      TextView specialtySubject = ViewBindings.findChildViewById(rootView, id);
      if (specialtySubject == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time here. This cast cannot fail, because the same cast already
      // succeeded at the constraintLayout step.
      return new HomeAdapterItemReEducationBaseBinding((ConstraintLayout) rootView,
          academicianTitle, arrow, backgroundView, constraintLayout, constraintLayoutHospital,
          constraintLayoutOther, convenientService, hospitalArrow, hospitalChange, hospitalIcon,
          hospitalName, medBrainTeam, recyclerViewAcademician, recyclerViewConvenientService,
          recyclerViewSpecialistSubject, recyclerViewSpecialtySubject, space, spaceView,
          spaceView1, spaceView3, spaceView4, spaceView5, spaceView6, spaceView7, specialistSubject,
          specialtySubject, view);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if spaceView3
    // is absent, every earlier lookup has passed, id equals R.id.spaceView3, and getResourceName
    // returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding. Either every view was found or this exception
    // ends the call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
