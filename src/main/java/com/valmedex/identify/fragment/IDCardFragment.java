/*
 * Lets the user photograph either side of an ID card, runs the OCR SDK on the photo and shows the
 * recognised fields. A scan button opens the SDK's CameraActivity with an output path and a card
 * side. onActivityResult reads the side back and calls recIDCard on the path from
 * FileUtil.getSaveFile. The async callback merges the fields into the shared idCardInfo, records
 * it in DataLink and redraws the text view. Because idCardInfo outlives each scan, scanning the
 * front and then the back fills all nine fields. The native quality model started in initViews is
 * released in onDestroy.
 */
package com.valmedex.identify.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.CameraView;
import com.valmedex.identify.R;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.OCREnum;
import com.valmedex.identify.utils.FileUtil;
import com.valmedex.identify.utils.ToastUtils;
import com.valmedex.identify.view.IDCardInfo;
import com.valmedex.identify.view.LastIdentifyInfo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.io.File;

@Page(anim = CoreAnim.none)
public class IDCardFragment extends BaseFragment {
    /**
     * Request code that ties camera results to this fragment. Both card sides use it, so the side
     * is told apart by the content type extra instead.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    @BindView(R.id.info_text_view)
    TextView infoTextView;
    /**
     * Created in initViews, shown before each recognition and dismissed in both OCR callbacks.
     */
    MiniLoadingDialog mLoadingDialog;
    /**
     * Record of the latest scan passed to DataLink. Name and type are set once in initViews, and
     * the info JSON is set on each successful result.
     */
    LastIdentifyInfo info = new LastIdentifyInfo();
    /**
     * Holds fields across scans. A front result sets six fields and a back result sets three, and
     * neither clears the other's.
     */
    IDCardInfo idCardInfo = new IDCardInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_id_card;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBarLightMode(getActivity());
        mLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "识别中...");
        info.setName("身份证识别");
        info.setType(OCREnum.REQUEST_CODE_IDCARD.getType());
        // 初始化本地质量控制模型,释放代码在onDestroy中
        CameraNativeHelper.init(getActivity(), OCR.getInstance(getActivity()).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    // Only reports the failure in the text view; the scan buttons stay usable. Any
                    // code not listed is shown as the raw number.
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case CameraView.NATIVE_SOLOAD_FAIL:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case CameraView.NATIVE_AUTH_FAIL:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case CameraView.NATIVE_INIT_FAIL:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        infoTextView.setText("本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled captures, a null intent and an empty content type are all
        // ignored. A content type that matches neither side also does nothing.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The image is read from the save location, not from the intent, because
                // onViewClicked told the camera to write to the path from this same call.
                String filePath = FileUtil.getSaveFile(getActivity()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }
        }
    }

    /**
     * Builds parameters for one card side and starts the recognition asynchronously; the result is
     * handled in the listener, not returned. idCardSide should be one of the two IDCardParams side
     * constants. With any other value, a successful result updates no fields but still re-records
     * and redisplays the current data.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(20);

        // 设置是否开启照片检测
        param.setDetectRisk(true);

        // Shown before the request. Every path through onResult, including a null result, and
        // onError dismisses it.
        mLoadingDialog.show();

        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // Fields are copied only when the image status equals the empty string. Any
                    // other status is turned into a message by DataLink and shown as an error
                    // toast, and idCardInfo is left unchanged.
                    if ("".equals(result.getImageStatus())) {
                        if (IDCardParams.ID_CARD_SIDE_FRONT.equals(idCardSide)) {
                            // Null fields become empty strings, so the stored JSON and the display
                            // text never hold null.
                            idCardInfo.setName(result.getName() == null ? "" : result.getName().toString());
                            idCardInfo.setGender(result.getGender() == null ? "" : result.getGender().toString());
                            idCardInfo.setEthnic(result.getEthnic() == null ? "" : result.getEthnic().toString());
                            idCardInfo.setBirthday(result.getBirthday() == null ? "" : result.getBirthday().toString());
                            idCardInfo.setAddress(result.getAddress() == null ? "" : result.getAddress().toString());
                            idCardInfo.setIdNumber(result.getIdNumber() == null ? "" : result.getIdNumber().toString());
                        } else if (IDCardParams.ID_CARD_SIDE_BACK.equals(idCardSide)) {
                            idCardInfo.setSignDate(result.getSignDate() == null ? "" : result.getSignDate().toString());
                            idCardInfo.setExpiryDate(result.getExpiryDate() == null ? "" : result.getExpiryDate().toString());
                            idCardInfo.setIssueAuthority(result.getIssueAuthority() == null ? "" : result.getIssueAuthority().toString());
                        }
                        // The whole accumulated card is serialised, so after a back scan the
                        // record still carries the earlier front fields.
                        info.setInfo(JsonUtil.toJson(idCardInfo));
                        DataLink.setLastIdentifyInfo(info);
                        DataLink.setLastIdentifyImage(null);
                        infoTextView.setText(analysisIDCard(idCardInfo));
                    } else {
                        ToastUtils.error(DataLink.getIDCardImageState(result.getImageStatus()));
                    }
                }

                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(OCRError error) {
                mLoadingDialog.dismiss();
                ToastUtils.error(error.getMessage());
            }
        });
    }

    /**
     * Formats all nine fields as label: value lines in a fixed order, with empty fields left blank
     * after the label. The last line has no trailing newline. The same text feeds the screen and
     * the clipboard.
     */
    private String analysisIDCard(IDCardInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append("姓名: ").append(StringUtils.isEmpty(info.getName()) ? "" : info.getName()).append("\n");
        sb.append("性别: ").append(StringUtils.isEmpty(info.getGender()) ? "" : info.getGender()).append("\n");
        sb.append("民族: ").append(StringUtils.isEmpty(info.getEthnic()) ? "" : info.getEthnic()).append("\n");
        sb.append("出生: ").append(StringUtils.isEmpty(info.getBirthday()) ? "" : info.getBirthday()).append("\n");
        sb.append("住址: ").append(StringUtils.isEmpty(info.getAddress()) ? "" : info.getAddress()).append("\n");
        sb.append("身份证号: ").append(StringUtils.isEmpty(info.getIdNumber()) ? "" : info.getIdNumber()).append("\n");
        sb.append("签发机关: ").append(StringUtils.isEmpty(info.getIssueAuthority()) ? "" : info.getIssueAuthority()).append("\n");
        sb.append("签发日期: ").append(StringUtils.isEmpty(info.getSignDate()) ? "" : info.getSignDate()).append("\n");
        sb.append("失效日期: ").append(StringUtils.isEmpty(info.getExpiryDate()) ? "" : info.getExpiryDate());
        return sb.toString();
    }

    @Override
    public void setFragmentResult(int resultCode, Intent data) {
        super.setFragmentResult(resultCode, data);
    }

    /**
     * Copy works even before any scan and then gives the labels with blank values. Both scan
     * buttons start the camera with the same output path and request code. Only the content type
     * differs, and onActivityResult uses it to pick the side.
     */
    @OnClick({R.id.id_card_front_button, R.id.id_card_back_button, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                DataLink.setData2Clipboard(getActivity(), analysisIDCard(idCardInfo));
                ToastUtils.success("复制成功!");
                break;
            case R.id.id_card_front_button:
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getActivity()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.id_card_back_button:
                Intent intent2 = new Intent(getActivity(), CameraActivity.class);
                intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getActivity()).getAbsolutePath());
                intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent2, REQUEST_CODE_CAMERA);
                break;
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
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not only in initViews, so the light mode is set again after
        // returning from another activity such as the camera.
        StatusBarUtils.setStatusBarLightMode(getActivity());
    }

    @Override
    public void onDestroy() {
        // Pairs with CameraNativeHelper.init in initViews and runs before the superclass teardown.
        CameraNativeHelper.release();
        super.onDestroy();
    }
}
