/*
 * Holds direct references to the views of the activity_medbrain_assist_diagnose_layout layout, so
 * callers can reach them without repeated lookups. A caller gets an instance from inflate, which
 * builds the view tree from the layout resource and hands its root to bind, or calls bind directly
 * on a tree that already exists. bind looks up each required child by ID and stops with an
 * exception at the first one that is absent. When every lookup succeeds, it passes all the views
 * to the private constructor. Every public view field is final and assigned once there, so a
 * binding that bind returns has all of its fields set to non-null views.
 */
package com.galdalix.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdalix.expert.R;
import com.galdalix.expert.cases.view.widget.CaseMedBrainRecommendView;

public final class ActivityMedbrainAssistDiagnoseLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind fills it by
   * casting its argument to RelativeLayout, so a root of any other type throws ClassCastException
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView diseaseTyping;

  @NonNull
  public final TextView diseaseTypingMatch;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView emptyHintInner;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout emptyViewInner;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView itemHeadTvTitle;

  @NonNull
  public final LinearLayout llyButtons;

  @NonNull
  public final LinearLayout llyReplenishInfo;

  @NonNull
  public final CaseMedBrainRecommendView medRecommendView;

  @NonNull
  public final LinearLayout recyclerViewTip;

  @NonNull
  public final LinearLayout recyclerViewTip1;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final RelativeLayout rlyDiseaseTyping;

  @NonNull
  public final RecyclerView rvDisease;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoDoubt;

  @NonNull
  public final TextView tvReplenishInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToArtificial;

  /**
   * Typed as plain View, so any kind of view that carries the ID view satisfies its lookup in
   * bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get a binding is through bind, which checks every argument for
   * null before calling this.
   */
  private ActivityMedbrainAssistDiagnoseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView diseaseTyping,
      @NonNull TextView diseaseTypingMatch, @NonNull TextView emptyHint,
      @NonNull TextView emptyHintInner, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout emptyViewInner, @NonNull TextView hint, @NonNull ImageView img,
      @NonNull ImageView imgBack, @NonNull TextView itemHeadTvTitle,
      @NonNull LinearLayout llyButtons, @NonNull LinearLayout llyReplenishInfo,
      @NonNull CaseMedBrainRecommendView medRecommendView, @NonNull LinearLayout recyclerViewTip,
      @NonNull LinearLayout recyclerViewTip1, @NonNull LinearLayout resultView,
      @NonNull RelativeLayout rlyDiseaseTyping, @NonNull RecyclerView rvDisease,
      @NonNull RelativeLayout title, @NonNull TextView tvContent, @NonNull TextView tvContent1,
      @NonNull TextView tvName, @NonNull TextView tvNoDoubt, @NonNull TextView tvReplenishInfo,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvToArtificial,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.diseaseTyping = diseaseTyping;
    this.diseaseTypingMatch = diseaseTypingMatch;
    this.emptyHint = emptyHint;
    this.emptyHintInner = emptyHintInner;
    this.emptyView = emptyView;
    this.emptyViewInner = emptyViewInner;
    this.hint = hint;
    this.img = img;
    this.imgBack = imgBack;
    this.itemHeadTvTitle = itemHeadTvTitle;
    this.llyButtons = llyButtons;
    this.llyReplenishInfo = llyReplenishInfo;
    this.medRecommendView = medRecommendView;
    this.recyclerViewTip = recyclerViewTip;
    this.recyclerViewTip1 = recyclerViewTip1;
    this.resultView = resultView;
    this.rlyDiseaseTyping = rlyDiseaseTyping;
    this.rvDisease = rvDisease;
    this.title = title;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvName = tvName;
    this.tvNoDoubt = tvNoDoubt;
    this.tvReplenishInfo = tvReplenishInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToArtificial = tvToArtificial;
    this.view = view;
  }

  /**
   * Returns the same object that was passed to bind, narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not applied and
   * the tree is not attached anywhere.
   */
  @NonNull
  public static ActivityMedbrainAssistDiagnoseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedbrainAssistDiagnoseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns this
    // layout's own root instead of parent. In that call parent only supplies matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_medbrain_assist_diagnose_layout, parent, false);
    // Attaching is done by hand instead. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a tree that lacks a required ID has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMedbrainAssistDiagnoseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path. id is assigned before each lookup, so after a break it still holds the ID that
    // was not found.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Assigning the result to LinearLayout is an unchecked cast, so a
      // view of another class with this ID throws ClassCastException instead of breaking out.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.diseaseTyping;
      TextView diseaseTyping = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTyping == null) {
        break missingId;
      }

      id = R.id.diseaseTypingMatch;
      TextView diseaseTypingMatch = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypingMatch == null) {
        break missingId;
      }

      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.emptyHintInner;
      TextView emptyHintInner = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintInner == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyViewInner;
      LinearLayout emptyViewInner = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewInner == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.item_head_tv_title;
      TextView itemHeadTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadTvTitle == null) {
        break missingId;
      }

      id = R.id.lly_buttons;
      LinearLayout llyButtons = ViewBindings.findChildViewById(rootView, id);
      if (llyButtons == null) {
        break missingId;
      }

      id = R.id.lly_replenish_info;
      LinearLayout llyReplenishInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyReplenishInfo == null) {
        break missingId;
      }

      id = R.id.med_recommend_view;
      // The same cast applies to this project view type: the ID must belong to a
      // CaseMedBrainRecommendView or one of its subclasses.
      CaseMedBrainRecommendView medRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (medRecommendView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTip;
      LinearLayout recyclerViewTip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTip == null) {
        break missingId;
      }

      id = R.id.recyclerViewTip1;
      LinearLayout recyclerViewTip1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTip1 == null) {
        break missingId;
      }

      id = R.id.resultView;
      LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.rlyDiseaseTyping;
      RelativeLayout rlyDiseaseTyping = ViewBindings.findChildViewById(rootView, id);
      if (rlyDiseaseTyping == null) {
        break missingId;
      }

      id = R.id.rv_disease;
      RecyclerView rvDisease = ViewBindings.findChildViewById(rootView, id);
      if (rvDisease == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_doubt;
      TextView tvNoDoubt = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDoubt == null) {
        break missingId;
      }

      id = R.id.tv_replenish_info;
      TextView tvReplenishInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenishInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_artificial;
      TextView tvToArtificial = ViewBindings.findChildViewById(rootView, id);
      if (tvToArtificial == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. rootView is cast
      // here because bind accepts any View.
      return new ActivityMedbrainAssistDiagnoseLayoutBinding((RelativeLayout) rootView, bottomView,
          diseaseTyping, diseaseTypingMatch, emptyHint, emptyHintInner, emptyView, emptyViewInner,
          hint, img, imgBack, itemHeadTvTitle, llyButtons, llyReplenishInfo, medRecommendView,
          recyclerViewTip, recyclerViewTip1, resultView, rlyDiseaseTyping, rvDisease, title,
          tvContent, tvContent1, tvName, tvNoDoubt, tvReplenishInfo, tvTime, tvTitle, tvToArtificial,
          view);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/tv_time when
    // the tv_time lookup was the one that failed. An ID unknown to these resources would make this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which keeps the
    // non-null declarations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
