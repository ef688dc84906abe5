/*
 * Settings page: it titles itself "设置", routes six clickable rows to activities or web pages, and
 * drives two switches that only show toasts. initViews looks up both switches, checks them and
 * only then registers this fragment as their listener. Because of that order, setting the default
 * does not raise a toast. The switch state isn't stored anywhere in this code, so each new page
 * starts checked again.
 */
package com.valmedex.identify.fragment;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.valmedex.identify.R;
import com.valmedex.identify.activity.AboutActivity;
import com.valmedex.identify.activity.FeedbackActivity;
import com.valmedex.identify.activity.LastIdentifyInfoActivity;
import com.valmedex.identify.activity.PanoramaActivity;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.pangle.PangleBannerAd;
import com.valmedex.identify.utils.ToastUtils;
import com.valmedex.identify.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 更多，关于
 */

@Page(anim = CoreAnim.none)
public class MoreFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Not bound by annotation; assigned in initViews, so it is null until then.
     */
    SwitchButton closeTs;

    SwitchButton closeGxh;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("设置");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    /**
     * Agreement and privacy open URLs from Constant through Utils.goWeb; every other id starts an
     * activity.
     */
    @OnClick({R.id.about, R.id.agreement, R.id.privacy, R.id.feedback,R.id.lastIdentifyInfo,R.id.vrView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vrView:
                ActivityUtils.startActivity(PanoramaActivity.class);
                break;
            case R.id.about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;

            case R.id.agreement:
                //用户协议
                Utils.goWeb(getContext(), Constant.user_agreement_url);
                break;
            case R.id.privacy:
                //隐私政策
                Utils.goWeb(getContext(), Constant.privacy_policy_url);
                break;

            case R.id.feedback:
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;

            case R.id.lastIdentifyInfo:
                ActivityUtils.startActivity(LastIdentifyInfoActivity.class);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shows the same toast pair for both switches, chosen by the switch's current checked
        // state after the change.
        switch (buttonView.getId()) {
            case R.id.closeTsfw:
                if (closeTs.isChecked()) {
                    ToastUtils.success("开启成功");
                } else {
                    ToastUtils.success("关闭成功");
                }
                break;

            case R.id.closeGxhfw:

                if (closeGxh.isChecked()) {
                    ToastUtils.success("开启成功");
                } else {
                    ToastUtils.success("关闭成功");
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        closeGxh = findViewById(R.id.closeGxhfw);
        //默认设置为开启
        closeGxh.setChecked(true);
        closeGxh.setOnCheckedChangeListener(this);

        closeTs = findViewById(R.id.closeTsfw);
        //默认设置为开启
        closeTs.setChecked(true);
        closeTs.setOnCheckedChangeListener(this);

        // Same ad condition as the other pages: the banner loads only when Constant.checkAdState()
        // is true.
        if (Constant.checkAdState()) {
            new PangleBannerAd().loadAd(findViewById(R.id.ad_container), getActivity());
        }
    }
}
