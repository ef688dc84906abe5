/*
 * Binds OCRFuncFragment's funcList RecyclerView by id and nulls it on unbind, which throws if
 * called a second time.
 */
package com.valmedex.identify.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmedex.identify.R;

public class OCRFuncFragment_ViewBinding implements Unbinder {
  private OCRFuncFragment target;

  public OCRFuncFragment_ViewBinding(OCRFuncFragment target, View source) {
    this.target = target;

    // Fails if fragment_ocr_func has no funcList or it isn't a RecyclerView.
    target.funcList = Utils.findRequiredViewAsType(source, R.id.funcList, "field 'funcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OCRFuncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funcList = null;
  }
}
