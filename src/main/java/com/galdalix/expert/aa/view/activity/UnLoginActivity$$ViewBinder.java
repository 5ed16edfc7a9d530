/*
 * Connects UnLoginActivity to its layout. bind looks up each required view by id, stores eleven of
 * them in the activity's fields and gives six of them click listeners, all forwarding to the
 * single target.onClick, which then switches on the view id. unbind clears those eleven fields but
 * leaves the listeners on the views. A missing id makes the lookup throw, with the quoted text
 * naming the field or method that needed it.
 */
package com.galdalix.expert.aa.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galdalix.expert.R;

public class UnLoginActivity$$ViewBinder<T extends com.galdalix.expert.aa.view.activity.UnLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both the ivLogin field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onClick'");
    target.ivLogin = finder.castView(view, R.id.iv_login, "field 'ivLogin'");
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in order, so the first missing id stops binding and every later field stays
    // unset.
    view = finder.findRequiredView(source, R.id.convenientBanner_top, "field 'convenientBannerTop'");
    // castView fails right here if the layout view is not of the field's declared type.
    target.convenientBannerTop = finder.castView(view, R.id.convenientBanner_top, "field 'convenientBannerTop'");
    view = finder.findRequiredView(source, R.id.act_index_rl_viewpager, "field 'actIndexRlViewpager'");
    target.actIndexRlViewpager = finder.castView(view, R.id.act_index_rl_viewpager, "field 'actIndexRlViewpager'");
    view = finder.findRequiredView(source, R.id.tv_academician_count, "field 'tvAcademicianCount'");
    target.tvAcademicianCount = finder.castView(view, R.id.tv_academician_count, "field 'tvAcademicianCount'");
    view = finder.findRequiredView(source, R.id.tv_expert_count, "field 'tvExpertCount'");
    target.tvExpertCount = finder.castView(view, R.id.tv_expert_count, "field 'tvExpertCount'");
    view = finder.findRequiredView(source, R.id.tv_doctor_count, "field 'tvDoctorCount'");
    target.tvDoctorCount = finder.castView(view, R.id.tv_doctor_count, "field 'tvDoctorCount'");
    view = finder.findRequiredView(source, R.id.tv_section_count, "field 'tvSectionCount'");
    target.tvSectionCount = finder.castView(view, R.id.tv_section_count, "field 'tvSectionCount'");
    view = finder.findRequiredView(source, R.id.iv_subject_research, "field 'ivSubjectResearch'");
    target.ivSubjectResearch = finder.castView(view, R.id.iv_subject_research, "field 'ivSubjectResearch'");
    view = finder.findRequiredView(source, R.id.tv_subject_research, "field 'tvSubjectResearch'");
    target.tvSubjectResearch = finder.castView(view, R.id.tv_subject_research, "field 'tvSubjectResearch'");
    view = finder.findRequiredView(source, R.id.iv_health, "field 'ivHealth'");
    target.ivHealth = finder.castView(view, R.id.iv_health, "field 'ivHealth'");
    view = finder.findRequiredView(source, R.id.tv_health, "field 'tvHealth'");
    target.tvHealth = finder.castView(view, R.id.tv_health, "field 'tvHealth'");
    // These five views only get a listener; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.ll_academic_market, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_case_market, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_medical, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_health_archive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_subject_research, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled; the listeners stay on the views and still reference the target.
   */
  @Override
  public void unbind(T target) {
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
