/*
 * Connects OCRIdentifyInfoFragment to its layout. It binds identifyImg and identifyInfo into the
 * fragment's fields and forwards debounced copy clicks to onViewClicked. Unlike the
 * LastIdentifyInfoFragment binding, the copy view is kept only in this object, not in a fragment
 * field, so unbind clears the two fields and then detaches the listener.
 */
package com.valmedex.identify.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmedex.identify.R;

public class OCRIdentifyInfoFragment_ViewBinding implements Unbinder {
  private OCRIdentifyInfoFragment target;

  private View view7f0900d3;

  public OCRIdentifyInfoFragment_ViewBinding(final OCRIdentifyInfoFragment target, View source) {
    this.target = target;

    View view;
    target.identifyImg = Utils.findRequiredViewAsType(source, R.id.identify_img, "field 'identifyImg'", ImageView.class);
    target.identifyInfo = Utils.findRequiredViewAsType(source, R.id.identify_info, "field 'identifyInfo'", LinearLayout.class);
    // Looked up only to attach the click handler; findRequiredView still fails if the id is
    // absent.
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
    OCRIdentifyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identifyImg = null;
    target.identifyInfo = null;

    // Detaching the listener drops its reference to the fragment, and nulling the field releases
    // the view.
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
  }
}
