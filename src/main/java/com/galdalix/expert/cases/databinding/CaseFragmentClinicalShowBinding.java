/*
 * Binds the case_fragment_clinical_show layout: a ConstraintLayout root and 26 required
 * descendants, including three ConstraintLayout sections, three Group helpers, a ContentsView, a
 * HoverView, a HoverViewContainer, a RecyclerView, many TextViews and three plain Views. Every
 * path to an instance goes through bind. bind resolves the descendants one by one in declaration
 * order and stops at the first missing one, throwing a NullPointerException with its resource
 * name. Every field is final and filled once, so the binding reflects the tree as it was at bind
 * time, and views added later are not picked up.
 */
package com.galdalix.expert.cases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fashare.hover_view.HoverView;
import com.fashare.hover_view.HoverViewContainer;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.addview.ContentsView;

public final class CaseFragmentClinicalShowBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after all 26 lookups succeed; a root of another type
   * then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAcceptOrUn;

  @NonNull
  public final ConstraintLayout clAdditional;

  @NonNull
  public final ConstraintLayout clAnswerAnd;

  /**
   * ContentsView is the module's own view class. The view under this ID must be of that exact
   * class or a subclass, or bind fails.
   */
  @NonNull
  public final ContentsView cv;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to every view it references.
   * Setting the visibility of a referenced view directly can be overridden when the group's own
   * visibility is applied again.
   */
  @NonNull
  public final Group groupPleaseAppend;

  @NonNull
  public final Group groupReferral;

  @NonNull
  public final Group groupReject;

  @NonNull
  public final RelativeLayout headerRl;

  /**
   * HoverView and HoverViewContainer come from the hover_view library; the binding only holds them
   * and configures no behaviour.
   */
  @NonNull
  public final HoverView hv;

  @NonNull
  public final HoverViewContainer hvc;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Handed over with no adapter or layout manager set here; the caller has to supply both before
   * it shows any items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAcceptTitle;

  @NonNull
  public final TextView tvAdditionalTitle;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageDot;

  @NonNull
  public final TextView tvPleaseAppend;

  @NonNull
  public final TextView tvReferral;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvUnAccept;

  /**
   * Bound as a plain View, so a view of any class with the ID v_line1 satisfies the lookup; the
   * same holds for vLine2 and vLine3.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private, so only bind creates instances. The 27 arguments are stored as given and must stay in
   * the same order as the call in bind. Many of them share the type TextView, so a swap would
   * still compile but wire the wrong views.
   */
  private CaseFragmentClinicalShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAcceptOrUn, @NonNull ConstraintLayout clAdditional,
      @NonNull ConstraintLayout clAnswerAnd, @NonNull ContentsView cv,
      @NonNull Group groupPleaseAppend, @NonNull Group groupReferral, @NonNull Group groupReject,
      @NonNull RelativeLayout headerRl, @NonNull HoverView hv, @NonNull HoverViewContainer hvc,
      @NonNull ImageView ivMessage, @NonNull LinearLayout llContent, @NonNull RecyclerView rv,
      @NonNull TextView tvAccept, @NonNull TextView tvAcceptTitle,
      @NonNull TextView tvAdditionalTitle, @NonNull TextView tvAnswer, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageDot, @NonNull TextView tvPleaseAppend, @NonNull TextView tvReferral,
      @NonNull TextView tvReject, @NonNull TextView tvUnAccept, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.clAcceptOrUn = clAcceptOrUn;
    this.clAdditional = clAdditional;
    this.clAnswerAnd = clAnswerAnd;
    this.cv = cv;
    this.groupPleaseAppend = groupPleaseAppend;
    this.groupReferral = groupReferral;
    this.groupReject = groupReject;
    this.headerRl = headerRl;
    this.hv = hv;
    this.hvc = hvc;
    this.ivMessage = ivMessage;
    this.llContent = llContent;
    this.rv = rv;
    this.tvAccept = tvAccept;
    this.tvAcceptTitle = tvAcceptTitle;
    this.tvAdditionalTitle = tvAdditionalTitle;
    this.tvAnswer = tvAnswer;
    this.tvMessage = tvMessage;
    this.tvMessageDot = tvMessageDot;
    this.tvPleaseAppend = tvPleaseAppend;
    this.tvReferral = tvReferral;
    this.tvReject = tvReject;
    this.tvUnAccept = tvUnAccept;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's XML layout params are dropped, and a container the caller later
   * adds getRoot to gives it default params.
   */
  @NonNull
  public static CaseFragmentClinicalShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaseFragmentClinicalShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.case_fragment_clinical_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseFragmentClinicalShowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the break carries the failing ID out of the block. For
    // example, a layout missing both tv_accept and tv_reject reports only tv_accept, because
    // tv_accept is checked earlier.
    missingId: {
      id = R.id.cl_accept_or_un;
      ConstraintLayout clAcceptOrUn = ViewBindings.findChildViewById(rootView, id);
      if (clAcceptOrUn == null) {
        break missingId;
      }

      id = R.id.cl_additional;
      ConstraintLayout clAdditional = ViewBindings.findChildViewById(rootView, id);
      if (clAdditional == null) {
        break missingId;
      }

      id = R.id.cl_answer_and;
      ConstraintLayout clAnswerAnd = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerAnd == null) {
        break missingId;
      }

      id = R.id.cv;
      // findChildViewById returns its result as the requested type. A view with ID cv that is not
      // a ContentsView therefore throws ClassCastException here rather than reaching the
      // missing-ID path.
      ContentsView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.group_please_append;
      Group groupPleaseAppend = ViewBindings.findChildViewById(rootView, id);
      if (groupPleaseAppend == null) {
        break missingId;
      }

      id = R.id.group_referral;
      Group groupReferral = ViewBindings.findChildViewById(rootView, id);
      if (groupReferral == null) {
        break missingId;
      }

      id = R.id.group_reject;
      Group groupReject = ViewBindings.findChildViewById(rootView, id);
      if (groupReject == null) {
        break missingId;
      }

      id = R.id.header_rl;
      RelativeLayout headerRl = ViewBindings.findChildViewById(rootView, id);
      if (headerRl == null) {
        break missingId;
      }

      id = R.id.hv;
      HoverView hv = ViewBindings.findChildViewById(rootView, id);
      if (hv == null) {
        break missingId;
      }

      id = R.id.hvc;
      HoverViewContainer hvc = ViewBindings.findChildViewById(rootView, id);
      if (hvc == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_accept_title;
      TextView tvAcceptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTitle == null) {
        break missingId;
      }

      id = R.id.tv_additional_title;
      TextView tvAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_dot;
      TextView tvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDot == null) {
        break missingId;
      }

      id = R.id.tv_please_append;
      TextView tvPleaseAppend = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseAppend == null) {
        break missingId;
      }

      id = R.id.tv_referral;
      TextView tvReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvReferral == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_un_accept;
      TextView tvUnAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvUnAccept == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the root cast happens here, after them.
      return new CaseFragmentClinicalShowBinding((ConstraintLayout) rootView, clAcceptOrUn,
          clAdditional, clAnswerAnd, cv, groupPleaseAppend, groupReferral, groupReject, headerRl, hv,
          hvc, ivMessage, llContent, rv, tvAccept, tvAcceptTitle, tvAdditionalTitle, tvAnswer,
          tvMessage, tvMessageDot, tvPleaseAppend, tvReferral, tvReject, tvUnAccept, vLine1, vLine2,
          vLine3);
    }
    // The resources come from the root view itself. The message carries the full resource name,
    // for example the v_line3 entry when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
