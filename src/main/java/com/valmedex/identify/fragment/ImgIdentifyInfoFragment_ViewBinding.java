/*
 * Looks up ImgIdentifyInfoFragment's image view and result container in the inflated layout and
 * assigns them to its fields, failing if either is absent or of the wrong type. unbind nulls both
 * fields and may run only once. A second call throws IllegalStateException because target is
 * already null.
 */
package com.valmedex.identify.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmedex.identify.R;

public class ImgIdentifyInfoFragment_ViewBinding implements Unbinder {
    private ImgIdentifyInfoFragment target;

    public ImgIdentifyInfoFragment_ViewBinding(ImgIdentifyInfoFragment target, View source) {
        this.target = target;

        target.identifyImg = Utils.findRequiredViewAsType(source, R.id.identify_img, "field 'identifyImg'", ImageView.class);
        target.identifyInfo = Utils.findRequiredViewAsType(source, R.id.identify_info, "field 'identifyInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ImgIdentifyInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.identifyImg = null;
        target.identifyInfo = null;
    }
}
