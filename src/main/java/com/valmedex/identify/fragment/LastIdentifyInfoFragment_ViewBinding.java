/*
 * Wires LastIdentifyInfoFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's fields, and sends copy clicks through a
 * DebouncingOnClickListener to onViewClicked. unbind reverses both steps, and only one unbind call
 * is allowed.
 */
package com.valmedex.identify.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmedex.identify.R;

public class LastIdentifyInfoFragment_ViewBinding implements Unbinder {
  private LastIdentifyInfoFragment target;

  private View view7f0900d3;

  public LastIdentifyInfoFragment_ViewBinding(final LastIdentifyInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the id or the view has another type, so the
    // layout must contain all five views.
    target.identifyImg = Utils.findRequiredViewAsType(source, R.id.identify_img, "field 'identifyImg'", ImageView.class);
    target.noIdentifyLayout = Utils.findRequiredViewAsType(source, R.id.noIdentifyLayout, "field 'noIdentifyLayout'", LinearLayout.class);
    target.identifyInfoLayout = Utils.findRequiredViewAsType(source, R.id.identifyInfoLayout, "field 'identifyInfoLayout'", LinearLayout.class);
    target.identifyInfo = Utils.findRequiredViewAsType(source, R.id.identify_info, "field 'identifyInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", Button.class);
    // Kept in this object so unbind can still detach the listener after the fragment's copy field
    // is nulled.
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
    LastIdentifyInfoFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identifyImg = null;
    target.noIdentifyLayout = null;
    target.identifyInfoLayout = null;
    target.identifyInfo = null;
    target.copy = null;

    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
