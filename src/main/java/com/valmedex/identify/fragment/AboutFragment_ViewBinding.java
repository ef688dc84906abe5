/*
 * Assigns AboutFragment's version text view and ad container from an inflated view and clears them
 * on unbind. The binding keeps the fragment as its target so that unbind can null the fields. A
 * second unbind throws IllegalStateException because the target is already gone.
 */
package com.valmedex.identify.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmedex.identify.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has a different type.
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.version = null;
        target.adView = null;
    }
}
