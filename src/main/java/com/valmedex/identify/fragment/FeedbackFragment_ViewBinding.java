/*
 * Assigns FeedbackFragment's feedback field and ad container, and wires the submit button to
 * onViewClicked through a DebouncingOnClickListener. The button is kept in a field so that unbind
 * can detach the listener it set. unbind nulls the fragment's fields and that reference. A second
 * call throws IllegalStateException because the target is already cleared.
 */
package com.valmedex.identify.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmedex.identify.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    /**
     * Holds the submit button only so unbind can remove its click listener.
     */
    private View view7f090270;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        target.etFeedbackInfo = Utils.findRequiredViewAsType(source, R.id.feedbackInfo, "field 'etFeedbackInfo'", EditText.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adView'", FrameLayout.class);
        // A required lookup, so a layout without the submit id fails here.
        view = Utils.findRequiredView(source, R.id.subFeedback, "method 'onViewClicked'");
        view7f090270 = view;
        // The debouncing listener ignores repeat clicks that come in quick succession and passes
        // the rest to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFeedbackInfo = null;
        target.adView = null;

        // The listener is removed before the reference is dropped, so the button no longer holds a
        // path back to the fragment.
        view7f090270.setOnClickListener(null);
        view7f090270 = null;
    }
}
