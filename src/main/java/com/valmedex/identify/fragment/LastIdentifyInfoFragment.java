/*
 * Shows the most recent recognition result kept in DataLink. initTitle and initViews both read
 * DataLink.getLastIdentifyInfo(): a null value gives an empty-state title and layout, otherwise
 * the stored type picks an image path or a text path. The image path parses a JSON list of
 * IdentifyData and adds one inflated row per entry, with an optional score and encyclopedia block.
 * The text path fills identifyRes with lines and adds one row per non-empty line. identifyRes is
 * the state shared with the copy button, which joins it into the clipboard; the image path hides
 * that button.
 */
package com.valmedex.identify.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmedex.identify.R;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.ImgEnum;
import com.valmedex.identify.enums.OCREnum;
import com.valmedex.identify.pangle.PangleBannerAd;
import com.valmedex.identify.presenter.entity.BaikeDetail;
import com.valmedex.identify.presenter.entity.IdentifyData;
import com.valmedex.identify.utils.ToastUtils;
import com.valmedex.identify.utils.Utils;
import com.valmedex.identify.view.IDCardInfo;
import com.valmedex.identify.view.LastIdentifyInfo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史识别详情
 */
@Page(anim = CoreAnim.none)
public class LastIdentifyInfoFragment extends BaseFragment {

    @BindView(R.id.identify_img)
    ImageView identifyImg;

    @BindView(R.id.noIdentifyLayout)
    LinearLayout noIdentifyLayout;

    @BindView(R.id.identifyInfoLayout)
    LinearLayout identifyInfoLayout;

    /**
     * Container for the inflated result rows; the render paths only append to it here.
     */
    @BindView(R.id.identify_info)
    LinearLayout identifyInfo;

    @BindView(R.id.copy)
    Button copy;

    //存储识别结果，在复制的时候需要用到
    List<String> identifyRes = new ArrayList<>();

    /**
     * The title falls back to "无识别信息" on the same null check that initViews uses to choose the
     * empty layout.
     */
    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        LastIdentifyInfo lastIdentifyInfo = DataLink.getLastIdentifyInfo();
        titleBar.getCenterText().setText(lastIdentifyInfo == null ? "无识别信息" : DataLink.getLastIdentifyInfo().getName());
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void initViews() {

        // The banner ad goes into ad_container only when Constant.checkAdState() is true; it loads
        // whether or not there is a result.
        if (Constant.checkAdState()) {
            new PangleBannerAd().loadAd(findViewById(R.id.ad_container), getActivity());
        }


        //根据类型加载识别信息
        LastIdentifyInfo lastIdentifyInfo = DataLink.getLastIdentifyInfo();
        // With no stored result only the empty layout shows, and the early return skips both
        // render paths, so identifyRes stays empty.
        if (lastIdentifyInfo == null) {
            noIdentifyLayout.setVisibility(View.VISIBLE);
            identifyInfoLayout.setVisibility(View.GONE);
            return;
        } else {
            noIdentifyLayout.setVisibility(View.GONE);
            identifyInfoLayout.setVisibility(View.VISIBLE);
        }

        // The type is checked against ImgEnum first, then OCREnum; a type matching neither leaves
        // the result layout visible but with no rows.
        if (ImgEnum.has(lastIdentifyInfo.getType())) {
            //图像识别
            loadImgView(lastIdentifyInfo);
        } else if (OCREnum.has(lastIdentifyInfo.getType())) {
            //文本识别
            loadOcrView(lastIdentifyInfo);
        }
    }

    private void loadImgView(LastIdentifyInfo lastIdentifyInfo) {
        copy.setVisibility(View.GONE);
        //因为返回可能是集合，所以根据对应的info内容获取
        String infoJson = lastIdentifyInfo.getInfo();
        // The TypeToken keeps the generic element type, so Gson builds IdentifyData objects. A
        // null or empty result returns before any image or row is loaded.
        List<IdentifyData> res = new Gson().fromJson(infoJson, new TypeToken<List<IdentifyData>>() {
        }.getType());
        if (res == null || res.size() == 0) {
            return;
        }

        //先加载识别的图片
        byte[] image = DataLink.getLastIdentifyImage();
        ImageLoader.get().loadImage(identifyImg, image);

        for (IdentifyData re : res) {

            // Inflated with a null parent so the row is not attached yet; addView at the end of
            // the loop attaches it to identifyInfo.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.img_identify_info_word, null, false);

            TextView textView = view.findViewById(R.id.words);
            textView.setText(re.getName());

            // An empty score leaves the score view with whatever its layout defines.
            if (!StringUtils.isEmpty(re.getScore())) {
                TextView score = view.findViewById(R.id.score);
                score.setText(re.getScore());
            }

            //设置百科相关内容

            LinearLayout root = view.findViewById(R.id.baike);

            BaikeDetail detail = re.getBaikeInfo();



            // The encyclopedia block is shown only when the detail exists and both its description
            // and link are non-empty. A missing picture alone hides just the picture, not the
            // block.
            if (detail == null || StringUtils.isEmpty(detail.getDescription()) || StringUtils.isEmpty(detail.getBaikeUrl())) {
                //没有百科内容时隐藏
                root.setVisibility(View.GONE);
            } else {
                root.setVisibility(View.VISIBLE);

                ImageView imageUrl = view.findViewById(R.id.imageUrl);

                //如果没有图片的时候也隐藏
                if (!StringUtils.isEmpty(detail.getImageUrl())) {
                    imageUrl.setVisibility(View.VISIBLE);
                    ImageLoader.get().loadImage(imageUrl, detail.getImageUrl());
                } else {
                    imageUrl.setVisibility(View.GONE);
                }

                TextView descriptionView = view.findViewById(R.id.description);
                descriptionView.setText(detail.getDescription());

                View baikeDetail = view.findViewById(R.id.baikeDetail);
                // The listener captures this iteration's detail, so each row opens its own link.
                baikeDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转详情查看内容
                        Utils.goWeb(getContext(),detail.getBaikeUrl());
                    }
                });
            }
            identifyInfo.addView(view);
        }
    }

    /**
     * Loads the stored photo, or the no_image placeholder when there are no bytes, then builds the
     * text lines that are shown and copied.
     */
    private void loadOcrView(LastIdentifyInfo lastIdentifyInfo) {
        //展示数据
        byte[] image = DataLink.getLastIdentifyImage();
        if (image != null) {
            ImageLoader.get().loadImage(identifyImg, image);
        } else {
            ImageLoader.get().loadImage(identifyImg, R.mipmap.no_image);
        }
        // ID cards hide the photo and add labelled lines to the existing identifyRes list. Every
        // other OCR type replaces identifyRes with the parsed JSON array.
        if (lastIdentifyInfo.getType() == OCREnum.REQUEST_CODE_IDCARD.getType()) {
            identifyImg.setVisibility(View.GONE);
            // When fromJson yields null, nothing is added, so the loop below draws no rows and
            // copy produces an empty string.
            IDCardInfo idCardInfo = JsonUtil.fromJson(lastIdentifyInfo.getInfo(), IDCardInfo.class);
            if (idCardInfo != null) {
                analysisIDCard(idCardInfo);
            }
        } else if (lastIdentifyInfo.getType() == OCREnum.REQUEST_CODE_BANKCARD.getType()) {
            // Bank cards and general text are parsed the same way; a null result is caught by the
            // check below.
            identifyRes = JsonUtil.fromJson(lastIdentifyInfo.getInfo(), List.class);
        } else {
            //文字识别
            identifyRes = JsonUtil.fromJson(lastIdentifyInfo.getInfo(), List.class);
        }
        if (identifyRes != null) {

            for (String s : identifyRes) {

                View view = LayoutInflater.from(getContext()).inflate(R.layout.identify_info_word, null, false);

                // Empty strings get a view inflated but not added, so they don't show. They still
                // reach the copy output as a bare newline.
                if (!StringUtils.isEmpty(s)) {
                    TextView textView = view.findViewById(R.id.words);
                    textView.setText(s);
                    identifyInfo.addView(view);
                }
            }
        }
    }

    /**
     * 设置身份证详情
     *
     * @param idCardInfo
     */
    private void analysisIDCard(IDCardInfo idCardInfo) {
        // Adds nine "label: value" lines in a fixed order, such as "姓名: " followed by the name. A
        // null getter value is concatenated as the text "null".
        identifyRes.add("姓名: " + idCardInfo.getName());
        identifyRes.add("性别: " + idCardInfo.getGender());
        identifyRes.add("民族: " + idCardInfo.getEthnic());
        identifyRes.add("出生: " + idCardInfo.getBirthday());
        identifyRes.add("住址: " + idCardInfo.getAddress());
        identifyRes.add("身份证号: " + idCardInfo.getIdNumber());
        identifyRes.add("签发机关: " + idCardInfo.getIssueAuthority());
        identifyRes.add("签发日期: " + idCardInfo.getSignDate());
        identifyRes.add("失效日期: " + idCardInfo.getExpiryDate());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_last_identify_info;
    }

    /**
     * Copy joins every entry with a trailing newline, so ["a", "b"] becomes "a\nb\n".
     */
    @OnClick({R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:

                StringBuilder stringBuilder = new StringBuilder();
                if (identifyRes != null) {
                    for (String s : identifyRes) {
                        stringBuilder.append(s);
                        stringBuilder.append("\n");
                    }
                }

                // This runs even when identifyRes is empty or was not parsed, and the success toast
                // still shows.
                DataLink.setData2Clipboard(getActivity(), stringBuilder.toString());

                ToastUtils.success("复制成功!");
                break;
        }
    }
}
