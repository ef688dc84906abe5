/*
 * Lists the OCR function buttons from DataLink in a vertical RecyclerView. Tapping one opens the
 * camera activity, which writes the photo to FileUtil's save file, with the button's type as the
 * request code. onActivityResult accepts only an OK result whose code is an OCREnum type. It puts
 * that type and the photo bytes into DataLink statics, then starts OCRIdentifyInfoActivity.
 */
package com.valmedex.identify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.valmedex.identify.R;
import com.valmedex.identify.activity.OCRIdentifyInfoActivity;
import com.valmedex.identify.adapter.ButtonAdapter;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.OCREnum;
import com.valmedex.identify.utils.FileUtil;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

/**
 * 取景识别
 */
@Page(anim = CoreAnim.none)
public class OCRFuncFragment extends BaseFragment {


    @BindView(R.id.funcList)
    RecyclerView funcList;

    ButtonAdapter buttonAdapter;

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarDarkMode(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //禁用嵌套滑动
        funcList.setNestedScrollingEnabled(false);

        funcList.setLayoutManager(linearLayoutManager);
        buttonAdapter = new ButtonAdapter(DataLink.getAllOcrFunctionBtn());
        funcList.setAdapter(buttonAdapter);
        buttonAdapter.setOnItemClickListener((itemView, functionBtn, position) -> {
            //打开相机拍照，以功能类型作为请求码
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            // The camera writes to this path, and onActivityResult reads the same path back; both
            // rely on getSaveFile returning the same file.
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtil.getSaveFile(getActivity()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL);
            // The type is the request code, so onActivityResult learns which function was chosen
            // from requestCode alone.
            startActivityForResult(intent, functionBtn.getType());
        });
    }

    /**
     * 拍照返回后跳转到识别结果页
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //当是ocr相关的功能时跳转识别
        if (resultCode == Activity.RESULT_OK && OCREnum.has(requestCode)) {
            // Both values go into DataLink statics before the activity starts, because nothing is
            // passed to it in an Intent.
            DataLink.currentIdentifyType = requestCode;
            DataLink.currentIdentifyFile = FileUtil.getBytesByFile(FileUtil.getSaveFile(getActivity()).getAbsolutePath());
            ActivityUtils.startActivity(OCRIdentifyInfoActivity.class);
        }
        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setFragmentResult(int resultCode, Intent data) {
        super.setFragmentResult(resultCode, data);
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("文字识别");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ocr_func;
    }

    /**
     * onResume runs after initViews, so on each resume the light status bar replaces the dark mode
     * set during init.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusBarLightMode(getActivity());
    }
}
