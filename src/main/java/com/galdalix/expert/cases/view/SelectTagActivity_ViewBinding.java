/*
 * Connects a SelectTagActivity to its layout's views and routes taps on the AI assistant view to
 * onAIAssistantClick. The constructor finds each required view by id under the given root and
 * stores it in the matching activity field. Only the assistant view gets a listener, and that view
 * is also kept in aiAssistantView. This lets unbind detach the listener after nulling the fields.
 * unbind may run only once per binding.
 */
package com.galdalix.expert.cases.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fashare.hover_view.HoverView;
import com.fashare.hover_view.HoverViewContainer;
import com.galdalix.expert.cases.R;
import com.galdalix.expert.cases.view.widget.CircleAndShortStrokeView;
import com.galdalix.expert.cases.view.widget.HelpDiagnoseAiView;
import com.galdalix.expert.widget.casetag.CaseTagDescribeViewV3;
import com.galdalix.expert.widget.casetag.CaseTagViewV3;

public class SelectTagActivity_ViewBinding implements Unbinder {
  private SelectTagActivity target;

  /**
   * Stored only so unbind can remove the click listener; the activity field mIAAssistant is nulled
   * separately.
   */
  private View aiAssistantView;

  @UiThread
  public SelectTagActivity_ViewBinding(SelectTagActivity target) {
    // Uses the window's decor view as root, so the content view must be set before this runs or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTagActivity_ViewBinding(final SelectTagActivity target, View source) {
    this.target = target;

    // Views bound with findRequiredView keep the plain View type; the others are checked against
    // the named class and throw IllegalStateException on a mismatch or a missing id.
    target.vTitleCover = Utils.findRequiredView(source, R.id.v_title_cover, "field 'vTitleCover'");
    target.vHoverBackground = Utils.findRequiredView(source, R.id.v_hover_background, "field 'vHoverBackground'");
    target.llSymptomTitle = Utils.findRequiredViewAsType(source, R.id.ll_symptom_title, "field 'llSymptomTitle'", LinearLayout.class);
    target.mDescribeView = Utils.findRequiredViewAsType(source, R.id.ctdv, "field 'mDescribeView'", CaseTagDescribeViewV3.class);
    target.mHoverViewContainer = Utils.findRequiredViewAsType(source, R.id.hvc, "field 'mHoverViewContainer'", HoverViewContainer.class);
    target.mHoverView = Utils.findRequiredViewAsType(source, R.id.hv, "field 'mHoverView'", HoverView.class);
    // The description names both the field and the method because this one lookup serves both; it
    // appears only in the error thrown when the id is missing.
    View view = Utils.findRequiredView(source, R.id.circle_and_short_stroke_view, "field 'mIAAssistant' and method 'onAIAssistantClick'");
    target.mIAAssistant = Utils.castView(view, R.id.circle_and_short_stroke_view, "field 'mIAAssistant'", CircleAndShortStrokeView.class);
    aiAssistantView = view;
    // Debounced so quick repeat taps do not each start onAIAssistantClick; the tapped View is
    // ignored, and the listener captures target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAIAssistantClick();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_tag, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSealecTagList = Utils.findRequiredViewAsType(source, R.id.ll_select_tag_list, "field 'mSealecTagList'", LinearLayout.class);
    target.mCaseTagView = Utils.findRequiredViewAsType(source, R.id.ctv, "field 'mCaseTagView'", CaseTagViewV3.class);
    target.mRvSymptomSearch = Utils.findRequiredViewAsType(source, R.id.rv_symptom_search, "field 'mRvSymptomSearch'", RecyclerView.class);
    target.mHelpDiagnoseAiView = Utils.findRequiredViewAsType(source, R.id.help_ai_view, "field 'mHelpDiagnoseAiView'", HelpDiagnoseAiView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing makes a second unbind throw instead of repeating the
    // work.
    SelectTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleCover = null;
    target.vHoverBackground = null;
    target.llSymptomTitle = null;
    target.mDescribeView = null;
    target.mHoverViewContainer = null;
    target.mHoverView = null;
    target.mIAAssistant = null;
    target.mNestedScrollView = null;
    target.mSealecTagList = null;
    target.mCaseTagView = null;
    target.mRvSymptomSearch = null;
    target.mHelpDiagnoseAiView = null;

    // Detaching the listener releases the activity reference that the assistant view held through
    // it.
    aiAssistantView.setOnClickListener(null);
    aiAssistantView = null;
  }
}
