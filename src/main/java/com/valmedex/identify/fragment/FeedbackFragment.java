/*
 * Shows a feedback form with a text field and a submit button. Clicks reach onViewClicked through
 * the binding's debouncing listener and carry the SingleClick annotation. Empty text only shows an
 * error toast. Any other text shows a loading dialog for one second, then a success toast, then
 * the page pops back. The entered text is not used beyond the emptiness check.
 */
package com.valmedex.identify.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmedex.identify.R;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.pangle.PangleNativeAd;
import com.valmedex.identify.utils.ToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.StringUtils;

@Page(anim = CoreAnim.none)
public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.feedbackInfo)
    EditText etFeedbackInfo;
    @BindView(R.id.ad_container)
    FrameLayout adView;

    MiniLoadingDialog mLoadingDialog;

    PangleNativeAd pangleNativeAd;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("意见反馈");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarLightMode(getActivity());
        // The dialog is created once here so that the click handler shows and dismisses the same
        // instance.
        mLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
    }

    @SingleClick
    @OnClick(R.id.subFeedback)
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.subFeedback:
                // Empty input returns early with an error toast, before any dialog or delayed task
                // is started.
                if(StringUtils.isEmpty(etFeedbackInfo.getText().toString())){
                    ToastUtils.error("请填写问题或意见后再进行提交!");
                }else{
                    //正在提交
                    mLoadingDialog.show();
                    //模拟服务器提交用户反馈数据
                    view.postDelayed(() -> {
                        mLoadingDialog.dismiss();
                        ToastUtils.success("提交成功，感谢您的反馈！");
                        popToBack();
                    }, 1000);
                }
                break;
            default:
                break;
        }
    }
}
