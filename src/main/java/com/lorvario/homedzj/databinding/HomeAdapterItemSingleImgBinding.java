/*
 * Binds the eleven required views of the home_adapter_item_single_img layout: four titles, four
 * RecyclerViews, a hospital name, an image and a ConstraintLayout, all under a RelativeLayout
 * root. Inflate creates the tree, attaches it only on request, and delegates to bind. Bind
 * resolves each id in turn and stops at the first one it cannot find. A finished binding therefore
 * has every field filled, and no view is re-queried after construction.
 */
package com.lorvario.homedzj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.view.widget.RatioImageView;
import com.lorvario.homedzj.R;

public final class HomeAdapterItemSingleImgBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. Every other field is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView academicianTitle;

  /**
   * Declared as ConstraintLayout, so the view with this id in the layout must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView convenientService;

  @NonNull
  public final TextView hospitalName;

  /**
   * Typed as RatioImageView from the common widget package, not a plain ImageView. The same
   * ClassCastException rule applies if the XML uses another class.
   */
  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final RecyclerView recyclerViewAcademician;

  @NonNull
  public final RecyclerView recyclerViewConvenientService;

  @NonNull
  public final RecyclerView recyclerViewSpecialistSubject;

  @NonNull
  public final RecyclerView recyclerViewSpecialtySubject;

  @NonNull
  public final TextView specialistSubject;

  @NonNull
  public final TextView specialtySubject;

  /**
   * Private, so bind is the only way to create a binding. Its arguments must follow this exact
   * parameter order, because several of them share the types TextView and RecyclerView.
   */
  private HomeAdapterItemSingleImgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView academicianTitle,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView convenientService,
      @NonNull TextView hospitalName,
      @NonNull RatioImageView imageView,
      @NonNull RecyclerView recyclerViewAcademician,
      @NonNull RecyclerView recyclerViewConvenientService,
      @NonNull RecyclerView recyclerViewSpecialistSubject,
      @NonNull RecyclerView recyclerViewSpecialtySubject,
      @NonNull TextView specialistSubject,
      @NonNull TextView specialtySubject) {
    this.rootView = rootView;
    this.academicianTitle = academicianTitle;
    this.constraintLayout = constraintLayout;
    this.convenientService = convenientService;
    this.hospitalName = hospitalName;
    this.imageView = imageView;
    this.recyclerViewAcademician = recyclerViewAcademician;
    this.recyclerViewConvenientService = recyclerViewConvenientService;
    this.recyclerViewSpecialistSubject = recyclerViewSpecialistSubject;
    this.recyclerViewSpecialtySubject = recyclerViewSpecialtySubject;
    this.specialistSubject = specialistSubject;
    this.specialtySubject = specialtySubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdapterItemSingleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdapterItemSingleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView below. Calling with attachToParent true and a null
    // parent throws NullPointerException there.
    View view = inflater.inflate(R.layout.home_adapter_item_single_img, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeAdapterItemSingleImgBinding bind(@NonNull View rootView) {
    // Records the id being tried. With eleven lookups, a missing specialtySubject is only reported
    // after the other ten succeed, and only the first missing id is ever named.
    int id;
    missingId: {
      id = R.id.academicianTitle;
      TextView academicianTitle = ViewBindings.findChildViewById(rootView, id);
      if (academicianTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.convenientService;
      TextView convenientService = ViewBindings.findChildViewById(rootView, id);
      if (convenientService == null) {
        break missingId;
      }

      // The layout id hospital_name maps to the field hospitalName. Renaming the id in XML changes
      // this constant and the field name.
      id = R.id.hospital_name;
      TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.imageView;
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // The cast assumes the layout root is a RelativeLayout. Any other root class throws
      // ClassCastException.
      return new HomeAdapterItemSingleImgBinding((RelativeLayout) rootView, academicianTitle, constraintLayout, convenientService, hospitalName, imageView, recyclerViewAcademician, recyclerViewConvenientService, recyclerViewSpecialistSubject, recyclerViewSpecialtySubject, specialistSubject, specialtySubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break. getResourceName turns id into package:type/entry text and throws
    // Resources.NotFoundException for an unknown id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
