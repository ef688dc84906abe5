/*
 * Connects IDCardFragment to its inflated layout. The constructor looks up the info text view and
 * three buttons, failing if any is absent, and routes every button click through a debouncing
 * listener to onViewClicked, which tells the buttons apart by id. unbind undoes this and may run
 * once.
 */
package com.valmedex.identify.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmedex.identify.R;

public class IDCardFragment_ViewBinding implements Unbinder {
    private IDCardFragment target;

    /**
     * Button views kept only so that unbind can detach their listeners.
     */
    private View view7f09014f;
    private View view7f09014e;
    private View view7f0900d3;

    public IDCardFragment_ViewBinding(final IDCardFragment target, View source) {
        this.target = target;

        View view;
        target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text_view, "field 'infoTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_card_front_button, "method 'onViewClicked'");
        view7f09014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_card_back_button, "method 'onViewClicked'");
        view7f09014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
        view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IDCardFragment target = this.target;
        // target serves as the bound flag: null means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoTextView = null;

        // Removing the listeners means the views no longer reference the fragment through the
        // anonymous classes.
        view7f09014f.setOnClickListener(null);
        view7f09014f = null;
        view7f09014e.setOnClickListener(null);
        view7f09014e = null;
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
    }
}
