/*
 * Runs image recognition on the saved photo for the type in DataLink.currentIdentifyType and lists
 * the results. initViews starts the presenter, whose success and failed callbacks wrap their data
 * in a Message for the handler. The handler dismisses the loading dialog, saves the result list
 * and image bytes to DataLink, then calls renderBase to add one row per item. A null payload or a
 * failure shows a toast and leaves the page. A banner ad loads first when Constant.checkAdState
 * allows it.
 */
package com.valmedex.identify.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valmedex.identify.R;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.ImgEnum;
import com.valmedex.identify.pangle.PangleBannerAd;
import com.valmedex.identify.presenter.ImgIdentifyPresenter;
import com.valmedex.identify.presenter.entity.BaikeDetail;
import com.valmedex.identify.presenter.entity.IdentifyData;
import com.valmedex.identify.presenter.view.IImgIdentifyView;
import com.valmedex.identify.utils.FileUtil;
import com.valmedex.identify.utils.ToastUtils;
import com.valmedex.identify.utils.Utils;
import com.valmedex.identify.view.LastIdentifyInfo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.List;

@Page(anim = CoreAnim.none)
public class ImgIdentifyInfoFragment extends BaseFragment implements IImgIdentifyView {

    @BindView(R.id.identify_img)
    ImageView identifyImg;
    @BindView(R.id.identify_info)
    LinearLayout identifyInfo;
    MiniLoadingDialog mLoadingDialog;
    /**
     * Built with this fragment as its view and reports back only through success and failed.
     */
    ImgIdentifyPresenter presenter = new ImgIdentifyPresenter(this);
    /**
     * Record of this recognition for DataLink. Type and name come from the current type, and info
     * comes from the result list.
     */
    LastIdentifyInfo info = new LastIdentifyInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_img_identify_info;
    }

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("识别结果");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void initViews() {
        if (Constant.checkAdState()) {
            PangleBannerAd ad = new PangleBannerAd();
            ad.loadAd(findViewById(R.id.ad_container), getActivity());
        }
        mLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(), "识别中...");
        // A type of 0 means none was chosen. The page shows an error and closes; the dialog is
        // never shown.
        if (DataLink.currentIdentifyType == 0) {
            ToastUtils.error("识别异常请重试!");
            popToBack();
            return;
        }
        info.setType(DataLink.currentIdentifyType);
        info.setName(ImgEnum.getNameByType(DataLink.currentIdentifyType));
        mLoadingDialog.show();
        // The presenter gets the file path. Later the handler reads the bytes from the same path
        // for display.
        presenter.identify(DataLink.currentIdentifyType, FileUtil.getSaveFile(getActivity()).getAbsolutePath());
    }

    /**
     * Loads DataLink.currentIdentifyFile into the header image and appends one row per item to
     * identifyInfo without clearing earlier rows. An empty list shows only the image. When the
     * score is empty, the score view keeps whatever the layout gives it.
     */
    public void renderBase(List<IdentifyData> list) {
        ImageLoader.get().loadImage(identifyImg, DataLink.currentIdentifyFile);
        for (IdentifyData item : list) {
            // Inflated with a null parent, so layout params declared on the row's root are not
            // applied.
            View child = LayoutInflater.from(getContext()).inflate(R.layout.img_identify_info_word, null, false);
            ((TextView) child.findViewById(R.id.words)).setText(item.getName());
            if (!StringUtils.isEmpty(item.getScore())) {
                ((TextView) child.findViewById(R.id.score)).setText(item.getScore());
            }
            LinearLayout baike = child.findViewById(R.id.baike);
            BaikeDetail baikeInfo = item.getBaikeInfo();
            // The encyclopedia block appears only when both the description and the URL are
            // non-empty. Its picture is shown only when imageUrl is also non-empty, and a tap
            // opens the URL through Utils.goWeb.
            if (baikeInfo != null && !StringUtils.isEmpty(baikeInfo.getDescription()) && !StringUtils.isEmpty(baikeInfo.getBaikeUrl())) {
                baike.setVisibility(View.VISIBLE);
                ImageView imageView = child.findViewById(R.id.imageUrl);
                if (!StringUtils.isEmpty(baikeInfo.getImageUrl())) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.get().loadImage(imageView, baikeInfo.getImageUrl());
                } else {
                    imageView.setVisibility(View.GONE);
                }
                ((TextView) child.findViewById(R.id.description)).setText(baikeInfo.getDescription());
                child.findViewById(R.id.baikeDetail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.goWeb(getContext(), baikeInfo.getBaikeUrl());
                    }
                });
            } else {
                baike.setVisibility(View.GONE);
            }
            identifyInfo.addView(child);
        }
    }

    /**
     * The single place where presenter results reach the UI; success and failed both feed it.
     */
    private Handler handler = new Handler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A result that comes after the page has gone is dropped.
            if (!isAdded()) {
                return;
            }
            mLoadingDialog.dismiss();
            // The null check comes first, so a null payload is always treated as failure, whatever
            // its code. Code 100 is the one failed uses, and its payload is the error text.
            if (msg.obj == null) {
                ToastUtils.error("识别失败,请重试!");
                popToBack();
                return;
            } else if (msg.what == 100) {
                ToastUtils.error((String) msg.obj);
                popToBack();
                return;
            }
            // Any other message is taken as a success carrying a List of IdentifyData; the cast is
            // unchecked.
            List<IdentifyData> list = (List<IdentifyData>) msg.obj;
            info.setInfo(JsonUtil.toJson(list));
            DataLink.setLastIdentifyInfo(info);
            // The bytes are reread from the saved file and stored as both the last image and the
            // current file, which renderBase then loads into identifyImg.
            byte[] file = FileUtil.getBytesByFile(FileUtil.getSaveFile(getActivity()).getAbsolutePath());
            DataLink.setLastIdentifyImage(file);
            DataLink.currentIdentifyFile = file;
            DataLink.currentImgIdentify = list;
            renderBase(list);
        }
    };

    @Override
    public void success(int what, Object data) {
        // Passes the presenter's code through unchanged as what, so the handler can tell it apart
        // from the failure code 100.
        Message msg = new Message();
        msg.what = what;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    @Override
    public void failed(String data) {
        Message msg = new Message();
        msg.what = 100;
        msg.obj = data;
        handler.sendMessage(msg);
    }

}
