/*
 * Assigns AbroadFragment's grid RecyclerView and refresh layout from an inflated view and nulls
 * them on unbind. The fragment is held as the target so unbind can reach its fields. Once unbind
 * has run, the target is null and any further call throws IllegalStateException.
 */
package com.valmedex.identify.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmedex.identify.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AbroadFragment_ViewBinding implements Unbinder {
    private AbroadFragment target;

    public AbroadFragment_ViewBinding(AbroadFragment target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is absent or the view is of
        // another class.
        target.vrList = Utils.findRequiredViewAsType(source, R.id.vrList, "field 'vrList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AbroadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vrList = null;
        target.mRefreshLayout = null;
    }
}
