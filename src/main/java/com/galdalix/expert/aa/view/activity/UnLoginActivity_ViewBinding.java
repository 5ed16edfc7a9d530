/*
 * Ties the signed-out home page's views to UnLoginActivity. The constructor finds each view by id,
 * stores eleven of them in the activity's fields and sends clicks on six of them to the activity's
 * onClick. unbind then drops those field references and this binding's hold on the activity, so
 * any later use of those fields finds null.
 */
package com.galdalix.expert.aa.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.R;
import com.galdalix.expert.widget.banner.CusConvenientBanner;

/**
 * The constructor looks up each view by id and routes its clicks to onClick; unbind clears the
 * field references.
 */
public class UnLoginActivity_ViewBinding implements Unbinder {
  private UnLoginActivity target;

  public UnLoginActivity_ViewBinding(UnLoginActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnLoginActivity_ViewBinding(final UnLoginActivity target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;
    // One local is reused for each lookup in turn; the assignments to the activity's fields, not
    // this variable, keep the views.
    View view;
    // findRequiredView fails if the id is missing, so every bound id must exist in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
    // castView fails if the found view is not an ImageView, so the view's type in the layout must
    // match the field's.
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    // Debounced, so rapid repeat taps trigger onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick receives every bound click, so it has to tell the sources apart by the
        // view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    // The banner must be a CusConvenientBanner or a subtype of it, or the cast check fails.
    view = Utils.findRequiredView(source, R.id.convenientBanner_top, "field 'convenientBannerTop'");
    target.convenientBannerTop = Utils.castView(view, R.id.convenientBanner_top, "field 'convenientBannerTop'", CusConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.act_index_rl_viewpager, "field 'actIndexRlViewpager'");
    target.actIndexRlViewpager = Utils.castView(view, R.id.act_index_rl_viewpager, "field 'actIndexRlViewpager'", RelativeLayout.class);
    // The four count TextViews are bound the same way; each only needs to exist and be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_academician_count, "field 'tvAcademicianCount'");
    target.tvAcademicianCount = Utils.castView(view, R.id.tv_academician_count, "field 'tvAcademicianCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expert_count, "field 'tvExpertCount'");
    target.tvExpertCount = Utils.castView(view, R.id.tv_expert_count, "field 'tvExpertCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_doctor_count, "field 'tvDoctorCount'");
    target.tvDoctorCount = Utils.castView(view, R.id.tv_doctor_count, "field 'tvDoctorCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_section_count, "field 'tvSectionCount'");
    target.tvSectionCount = Utils.castView(view, R.id.tv_section_count, "field 'tvSectionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_subject_research, "field 'ivSubjectResearch'");
    target.ivSubjectResearch = Utils.castView(view, R.id.iv_subject_research, "field 'ivSubjectResearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_subject_research, "field 'tvSubjectResearch'");
    target.tvSubjectResearch = Utils.castView(view, R.id.tv_subject_research, "field 'tvSubjectResearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_health, "field 'ivHealth'");
    target.ivHealth = Utils.castView(view, R.id.iv_health, "field 'ivHealth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_health, "field 'tvHealth'");
    target.tvHealth = Utils.castView(view, R.id.tv_health, "field 'tvHealth'", TextView.class);
    // The remaining ids get only a click handler; no field keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.ll_academic_market, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_case_market, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_health_archive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subject_research, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled; a second unbind would find it
    // null and fail on the first field.
    UnLoginActivity target = this.target;
    this.target = null;
    // Only the fields are cleared here; the click listeners stay attached to their views.
    target.ivLogin = null;
    target.convenientBannerTop = null;
    target.actIndexRlViewpager = null;
    target.tvAcademicianCount = null;
    target.tvExpertCount = null;
    target.tvDoctorCount = null;
    target.tvSectionCount = null;
    target.ivSubjectResearch = null;
    target.tvSubjectResearch = null;
    target.ivHealth = null;
    target.tvHealth = null;
  }
}
