/*
 * Binds people_center_activity_expert_interviews_server: a LinearLayout root with two
 * ServerConfigView children and a NestedScrollView. inflate builds the tree and calls bind, which
 * finds the three views by id in a fixed order and throws on the first one missing. If all are
 * present, the private constructor stores them as public final fields, and callers use those
 * fields directly.
 */
package com.galdalix.expert.peoplecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.peoplecenter.R;
import com.galdalix.expert.peoplecenter.personalCenter.view.widget.ServerConfigView;

public final class PeopleCenterActivityExpertInterviewsServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ServerConfigView, so the view with id expert_interviews must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ServerConfigView expertInterviews;

  @NonNull
  public final ServerConfigView psychologicalCounseling;

  /**
   * Found by id like the other views. A missing server_config_doctor is reported like any other
   * absent view.
   */
  @NonNull
  public final NestedScrollView serverConfigDoctor;

  private PeopleCenterActivityExpertInterviewsServerBinding(@NonNull LinearLayout rootView,
      @NonNull ServerConfigView expertInterviews,
      @NonNull ServerConfigView psychologicalCounseling,
      @NonNull NestedScrollView serverConfigDoctor) {
    this.rootView = rootView;
    this.expertInterviews = expertInterviews;
    this.psychologicalCounseling = psychologicalCounseling;
    this.serverConfigDoctor = serverConfigDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleCenterActivityExpertInterviewsServerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleCenterActivityExpertInterviewsServerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the step below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.people_center_activity_expert_interviews_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeopleCenterActivityExpertInterviewsServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Checked in order, and the first null jumps to the throw. If expert_interviews and
      // server_config_doctor were both missing, only expert_interviews would be named.
      id = R.id.expert_interviews;
      ServerConfigView expertInterviews = ViewBindings.findChildViewById(rootView, id);
      if (expertInterviews == null) {
        break missingId;
      }

      id = R.id.psychological_counseling;
      ServerConfigView psychologicalCounseling = ViewBindings.findChildViewById(rootView, id);
      if (psychologicalCounseling == null) {
        break missingId;
      }

      id = R.id.server_config_doctor;
      NestedScrollView serverConfigDoctor = ViewBindings.findChildViewById(rootView, id);
      if (serverConfigDoctor == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field is non-null. A root that is not a LinearLayout
      // fails on this cast.
      return new PeopleCenterActivityExpertInterviewsServerBinding((LinearLayout) rootView,
          expertInterviews, psychologicalCounseling, serverConfigDoctor);
    }
    // id holds the id of the view that was not found, and getResourceName gives its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
