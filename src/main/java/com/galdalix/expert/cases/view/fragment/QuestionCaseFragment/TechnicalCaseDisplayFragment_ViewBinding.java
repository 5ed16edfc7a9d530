/*
 * Connects seven clickable views in the fragment's layout to the fragment's single onClick(View)
 * handler, on top of the bindings that the BaseQuestionFragment binding sets up. The constructor
 * runs the base binding first. It then looks up each view by id and routes its clicks through a
 * debouncing listener. unbind reverses this by detaching the listeners and dropping the
 * references, then hands over to the base unbind.
 */
package com.galdalix.expert.cases.view.fragment.QuestionCaseFragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalix.expert.cases.R;

public class TechnicalCaseDisplayFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
    /**
     * Kept so unbind can tell whether the bindings are still live; null means they were already
     * cleared.
     */
    private TechnicalCaseDisplayFragment target;

    /**
     * Each view field exists only so unbind can remove its listener, since the fragment receives
     * the clicked View as onClick's argument.
     */
    private View acceptView;
    private View unAcceptView;
    private View additionalView;
    private View answerView;
    private View referralView;
    private View rejectView;
    private View pleaseAppendView;

    @UiThread
    public TechnicalCaseDisplayFragment_ViewBinding(final TechnicalCaseDisplayFragment target, View source) {
        // The base bindings come first, so everything the base class binds is in place before any
        // of these listeners can fire.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming "method 'onClick'" when the id
        // is absent from the layout, so a layout without tv_accept cannot be bound at all.
        view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
        acceptView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_un_accept, "method 'onClick'");
        unAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_additional, "method 'onClick'");
        additionalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_answer, "method 'onClick'");
        answerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_referral, "method 'onClick'");
        referralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
        rejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_please_append, "method 'onClick'");
        pleaseAppendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Checking target first makes a second unbind fail with a clear message instead of a
        // NullPointerException on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        acceptView.setOnClickListener(null);
        acceptView = null;
        unAcceptView.setOnClickListener(null);
        unAcceptView = null;
        additionalView.setOnClickListener(null);
        additionalView = null;
        answerView.setOnClickListener(null);
        answerView = null;
        referralView.setOnClickListener(null);
        referralView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;
        pleaseAppendView.setOnClickListener(null);
        pleaseAppendView = null;

        // The base unbind runs last, after this class has released its own views and listeners.
        super.unbind();
    }
}
