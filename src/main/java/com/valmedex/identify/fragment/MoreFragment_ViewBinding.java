/*
 * Connects MoreFragment's six clickable rows by id. Each view is kept in its own field and given a
 * DebouncingOnClickListener that forwards to onViewClicked. No fragment fields are assigned, so
 * unbind only detaches listeners and clears its own references.
 */
package com.valmedex.identify.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmedex.identify.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  private View view7f090032;

  private View view7f09006f;

  private View view7f090207;

  private View view7f090117;

  private View view7f090170;

  private View view7f0902f5;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so fragment_more must contain all six ids.
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    view7f090032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastIdentifyInfo, "method 'onViewClicked'");
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vrView, "method 'onViewClicked'");
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // Each stored view loses its listener and is nulled, so this object keeps no reference to the
    // layout.
    view7f090032.setOnClickListener(null);
    view7f090032 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
  }
}
