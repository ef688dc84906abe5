/*
 * Shows an about page with a colored title bar and a text view filled with the app's version name
 * from EquipmentUtil. When Constant.checkAdState() allows it, the page also loads a native ad into
 * a frame container. The two views are BindView fields that the companion binding class assigns
 * from the inflated layout.
 */
package com.valmedex.identify.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmedex.identify.R;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.pangle.PangleNativeAd;
import com.valmedex.identify.utils.EquipmentUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.none)
public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.ad_container)
    FrameLayout adView;

    /**
     * Assigned only when the ad check in initViews passes, so it stays null otherwise.
     */
    PangleNativeAd pangleNativeAd;
    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("关于我们");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initViews() {
        version.setText(EquipmentUtil.getVersionName(getContext()));
        // The ad loads into the bound container with the hosting activity, so both must be
        // available when initViews runs.
        if(Constant.checkAdState()){
            pangleNativeAd = new PangleNativeAd();
            pangleNativeAd.loadAd(adView,getActivity());
        }
    }

}
