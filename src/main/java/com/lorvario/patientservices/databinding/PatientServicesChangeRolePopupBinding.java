/*
 * Binds the change-role popup layout: its root is a LinearLayout holding a single required
 * RecyclerView. The inflate overloads create the layout and delegate to bind, which looks up the
 * RecyclerView and builds the binding. If the RecyclerView is missing, bind throws a
 * NullPointerException that names the absent view's resource.
 */
package com.lorvario.patientservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvario.patientservices.R;

public final class PatientServicesChangeRolePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestions;

  private PatientServicesChangeRolePopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuestions) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientServicesChangeRolePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientServicesChangeRolePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true, it is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.patient_services_change_role_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientServicesChangeRolePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_questions;
      // The lookup searches below the root, so the RecyclerView must be a descendant of the root
      // and not the root itself.
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new PatientServicesChangeRolePopupBinding((LinearLayout) rootView, rvQuestions);
    }
    // id still holds the identifier whose lookup failed, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
