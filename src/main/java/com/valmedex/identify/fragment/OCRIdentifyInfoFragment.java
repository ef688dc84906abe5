/*
 * Shows the result page for one image recognition: it reads the recognition type chosen elsewhere
 * from DataLink, sends the saved image file to the matching RecognizeService call, and waits for
 * the listener. When the JSON reply arrives, recognizeBase picks a parser for that type, and the
 * parser flattens the reply into a list of display strings. That list is then shown one row per
 * entry, stored in DataLink with the image as the last recognition, and joined for the copy
 * button. The loading dialog is opened before the request and closed on every way out of
 * recognizeBase.
 */
package com.valmedex.identify.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmedex.identify.R;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.core.DataLink;
import com.valmedex.identify.enums.OCREnum;
import com.valmedex.identify.pangle.PangleBannerAd;
import com.valmedex.identify.service.RecognizeService;
import com.valmedex.identify.utils.FileUtil;
import com.valmedex.identify.utils.ToastUtils;
import com.valmedex.identify.view.LastIdentifyInfo;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The page has no transition animation. The list in identifyRes is the state shared by the parse
 * step, renderWord and the copy handler.
 */
@Page(anim = CoreAnim.none)
public class OCRIdentifyInfoFragment extends BaseFragment {


    /**
     * 加载条
     */
    MiniLoadingDialog mLoadingDialog;

    /**
     * 识别目标
     */
    List<String> identifyRes = new ArrayList<>();

    /**
     * Record stored in DataLink after a successful parse. initViews sets its type and name, and
     * recognizeBase adds the JSON form of the result list before storing it.
     */
    LastIdentifyInfo info = new LastIdentifyInfo();

    /**
     * Shows DataLink.currentIdentifyFile, but only once a parse has produced at least one entry.
     */
    @BindView(R.id.identify_img)
    ImageView identifyImg;
    /**
     * Container that renderWord appends result rows to. Inside recognizeBase this name is hidden
     * by the LastIdentifyInfo parameter of the same name, so there it means the record, not this
     * layout.
     */
    @BindView(R.id.identify_info)
    LinearLayout identifyInfo;

    /**
     * Reuses the base title bar, sets the centre text and paints it in the primary colour.
     */
    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("识别结果");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }


    @Override
    protected void initViews() {
        // The banner is loaded into ad_container only when Constant.checkAdState() is true, and it
        // does not affect the recognition flow.
        if(Constant.checkAdState()) {
            PangleBannerAd pangleBannerAd = new PangleBannerAd();
            pangleBannerAd.loadAd(findViewById(R.id.ad_container), getActivity());
        }

        //初始化页面
        mLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext(),"识别中...");
        //没有数据返回
        if(DataLink.currentIdentifyType == 0){
            // Type 0 means no recognition was chosen, so the page shows an error and leaves. The
            // return stops the info setup and any request from being sent.
            ToastUtils.error("识别异常请重试!");
            popToBack();
            return;
        }
        // Type and display name are fixed here, before the request, and the result text is added
        // in recognizeBase.
        info.setType(DataLink.currentIdentifyType);
        info.setName(OCREnum.getNameByType(DataLink.currentIdentifyType));

        // Shown before dispatch. recognizeBase closes it on both the success and the exception
        // path, and the final else closes it at once when no request is sent.
        mLoadingDialog.show();
        // Every branch sends the same saved file path and the same listener and differs only in
        // the service method. A type matching none of them sends nothing, so the dialog is closed
        // and the page stays empty with no toast.
        if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_ACCURATE_BASIC.getType()) {
            RecognizeService.recGeneral(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_BANKCARD.getType()) {
            RecognizeService.recBankCard(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_VEHICLE_LICENSE.getType()) {
            RecognizeService.recVehicleLicense(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_DRIVING_LICENSE.getType()) {
            RecognizeService.recDrivingLicense(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_LICENSE_PLATE.getType()) {
            RecognizeService.recLicensePlate(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_BUSINESS_LICENSE.getType()) {
            RecognizeService.recBusinessLicense(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_RECEIPT.getType()) {
            RecognizeService.recReceipt(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_NUMBERS.getType()) {
            RecognizeService.recNumbers(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_QRCODE.getType()) {
            RecognizeService.recQrcode(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_VATINVOICE.getType()) {
            RecognizeService.recVatInvoice(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_TRAINTICKET.getType()) {
            RecognizeService.recTrainticket(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_TRIP_TICKET.getType()) {
            RecognizeService.recTripTicket(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_CAR_SELL_INVOICE.getType()) {
            RecognizeService.recCarSellInvoice(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        } else if (DataLink.currentIdentifyType == OCREnum.REQUEST_CODE_WRITTEN_TEXT.getType()) {
            RecognizeService.recWrittenText(getActivity(), FileUtil.getSaveFile(getActivity()).getAbsolutePath(), listener);
        }else {
            //加载条
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 识别基类
     * @param res
     * @param identifyInfo
     */
    void recognizeBase(int type, String res, LastIdentifyInfo identifyInfo) {
        // Any exception thrown while parsing (a missing key, or a value of the wrong JSON type)
        // lands in the catch below. It closes the dialog, shows an error and leaves the page, so
        // one bad field discards the whole result.
        try {
            // The parsers fill this local list, and it replaces the field only after parsing
            // finishes. If parsing throws, identifyRes keeps its previous contents.
            List<String> list = new ArrayList<>();
            // 解析josn
            JSONObject result = new JSONObject(res);
            // Bank card, QR code, VAT invoice, train ticket, trip ticket and car sale invoice each
            // have their own parser. Plate, numbers, receipt and written text share recognizeList,
            // and everything else, including general text and the three license types, goes to
            // recognizeAccurateBasic.
            if (type == OCREnum.REQUEST_CODE_BANKCARD.getType()) {
                recognizeBankCard(result, list);
            } else if (type == OCREnum.REQUEST_CODE_LICENSE_PLATE.getType()
                    || type == OCREnum.REQUEST_CODE_NUMBERS.getType()
                    || type == OCREnum.REQUEST_CODE_RECEIPT.getType()
                    || type == OCREnum.REQUEST_CODE_WRITTEN_TEXT.getType()) {
                recognizeList(type, result, list);
            } else if (type == OCREnum.REQUEST_CODE_QRCODE.getType()) {
                recognizeCodeQRCode(result, list);
            } else if (type == OCREnum.REQUEST_CODE_VATINVOICE.getType()) {
                recognizeVatInvoice(result, list);
            } else if (type == OCREnum.REQUEST_CODE_TRAINTICKET.getType()) {
                recognizeTrainTicket(result, list);
            } else if (type == OCREnum.REQUEST_CODE_TRIP_TICKET.getType()) {
                recognizeTripTicket(result, list);
            } else if (type == OCREnum.REQUEST_CODE_CAR_SELL_INVOICE.getType()) {
                recognizeCarSellInvoice(result, list);
            } else {
                recognizeAccurateBasic(type, result, list);
            }
            this.identifyRes = list;
            // A reply that parsed but yielded no entries, such as a words_result_num of 0, is
            // treated as a failure. renderWord below then adds no rows, because the list is empty.
            if(identifyRes.size() == 0) {
                ToastUtils.error("识别结果为空, 请重试!");
                popToBack();
            }else {
                // Only on success are the image shown and the record given the result list as a
                // JSON array string, then saved to DataLink together with the image file as the
                // latest recognition.
                ImageLoader.get().loadImage(this.identifyImg, DataLink.currentIdentifyFile);
                identifyInfo.setInfo(JsonUtil.toJson(identifyRes));
                DataLink.setLastIdentifyInfo(identifyInfo);
                DataLink.setLastIdentifyImage(DataLink.currentIdentifyFile);
            }
            // Runs on both branches and then closes the dialog. The dialog therefore stays open
            // until the rows are built.
            renderWord();
            mLoadingDialog.dismiss();
        } catch (Exception e) {
            mLoadingDialog.dismiss();
            ToastUtils.error("图片目标识别错误!");
            popToBack();
        }
    }

    /**
     * 车辆销售统一发票
     * @param result
     */
    private void recognizeCarSellInvoice(JSONObject result, List<String> list) throws Exception  {
        // Both keys must be present and the count positive. Otherwise nothing is added and
        // recognizeBase reports an empty result.
        if (result.has("words_result") && result.has("words_result_num")) {
            int count = result.getInt("words_result_num");
            if (count > 0) {
                // getWords turns a missing or empty field into "", so each row keeps its label.
                // For example, an absent Origin gives "产地: ". Code, number and machine number are
                // joined with newlines into one entry, so they render as a single row.
                JSONObject json = result.getJSONObject("words_result");
                //开票日期
                list.add("开票日期: " + getWords(json, "InvoiceDate"));
                //开票代码
                list.add(new StringBuilder()
                        .append("机打代码: " + getWords(json, "InvoiceCode")).append("\n")
                        .append("机打号码: " + getWords(json, "InvoiceNum")).append("\n")
                        .append("机器编号: " + getWords(json, "MachineCode")).toString());

                //购买方名称
                list.add("购买方名称: " + getWords(json, "Purchaser"));
                //购买方身份证号码/组织机构代码
                list.add("购买方身份证号码/组织机构代码: " + getWords(json, "PurchaserCode"));
                //车辆类型
                list.add("车辆类型: " + getWords(json, "VehicleType"));
                //厂牌型号
                list.add("厂牌型号: " + getWords(json, "ManuModel"));
                //产地
                list.add("产地: " + getWords(json, "Origin"));
                //合格证号
                list.add("合格证号: " + getWords(json, "CertificateNum"));
                //发动机号码
                list.add("发动机号码: " + getWords(json, "EngineNum"));
                //车架号码
                list.add("车架号码: " + getWords(json, "VinNum"));
                //价税合计
                list.add("价税合计: " + getWords(json, "PriceTax"));
                //价税合计小写
                list.add("价税合计小写: " + getWords(json, "PriceTaxLow"));
                //销货单位名称
                list.add("销货单位名称: " + getWords(json, "Saler"));
                //销货单位电话
                list.add("销货单位电话: " + getWords(json, "SalerPhone"));
                //销货单位纳税人识别号
                list.add("销货单位纳税人识别号: " + getWords(json, "SalerCode"));
                //销货单位账号
                list.add("销货单位账号: " + getWords(json, "SalerAccountNum"));
                //销货单位地址
                list.add("销货单位地址: " + getWords(json, "SalerAddress"));
                //销货单位开户银行
                list.add("销货单位开户银行: " + getWords(json, "SalerBank"));
                //税率
                list.add("税率: " + getWords(json, "TaxRate"));
                //税额
                list.add("税额: " + getWords(json, "Tax"));
                //主管税务机关
                list.add("主管税务机关: " + getWords(json, "TaxAuthor"));
                //主管税务机关代码
                list.add("主管税务机关代码: " + getWords(json, "TaxAuthorCode"));
                //不含税价格
                list.add("不含税价格: " + getWords(json, "Price"));
                //限乘人数
                list.add("限乘人数: " + getWords(json, "LimitPassenger"));
            }
        }
    }

    /**
     * 行程单识别
     * @param result
     * @param list
     * @throws Exception
     */
    private void recognizeTripTicket(JSONObject result, List<String> list) throws Exception {
        // Same guard as the other invoice parsers: without both keys or with a zero count the list
        // stays empty.
        if (result.has("words_result") && result.has("words_result_num")) {
            int count = result.getInt("words_result_num");
            if (count > 0) {
                // words_result must be an object here, or getJSONObject throws and recognizeBase
                // shows the error toast.
                JSONObject json = result.getJSONObject("words_result");
                list.add("印刷序号: " + getWords(json, "serial_number"));
                list.add("电子客票号码: " + getWords(json, "ticket_number"));
                list.add("姓名: " + getWords(json, "name"));
                list.add("身份证号: " + getWords(json, "id_num"));
                list.add("始发站: " + getWords(json, "starting_station"));
                list.add("目的地: " + getWords(json, "destination_station"));
                // The flight details, from carrier to other taxes, are joined with newlines into
                // one list entry, so they display and copy as one block.
                list.add(new StringBuilder()
                        .append("承运人: " + getWords(json, "carrier"))
                        .append("\n")
                        .append("航班号: " + getWords(json, "flight"))
                        .append("\n")
                        .append("客票级别: " + getWords(json, "fare_basis"))
                        .append("\n")
                        .append("座位等级: " + getWords(json, "class"))
                        .append("\n")
                        .append("日期: " + getWords(json, "date"))
                        .append("\n")
                        .append("时间: " + getWords(json, "time"))
                        .append("\n")
                        .append("票价: " + getWords(json, "fare"))
                        .append("\n")
                        .append("免费行李: " + getWords(json, "allow"))
                        .append("\n")
                        .append("民航发展基金/基建费: " + getWords(json, "dev_fund"))
                        .append("\n")
                        .append("燃油附加费: " + getWords(json, "fuel_surcharge"))
                        .append("\n")
                        .append("其他税费: " + getWords(json, "other_tax"))
                        .toString());
                list.add("合计金额: " + getWords(json, "ticket_rates"));
                list.add("填开日期: " + getWords(json, "issued_date"));
                list.add("订票渠道: " + getWords(json, "issued_by"));
                list.add("座位号: " + getWords(json, "seat_num"));

                list.add("出发日期: " + getWords(json, "date"));
                list.add("时间: " + getWords(json, "time"));
                list.add("车票金额: " + getWords(json, "ticket_rates"));
                list.add("售站: " + getWords(json, "sales_station"));
            }
        }
    }

    /**
     * 火车票识别
     * @param result
     * @param list
     * @throws Exception
     */
    private void recognizeTrainTicket(JSONObject result, List<String> list) throws Exception {
        // Fixed set of twelve labelled rows, one per field. A field the reply lacks still yields
        // its label with an empty value.
        if (result.has("words_result") && result.has("words_result_num")) {
            int count = result.getInt("words_result_num");
            if (count > 0) {
                JSONObject json = result.getJSONObject("words_result");

                list.add("车票号: " + getWords(json, "ticket_num"));
                list.add("车次号: " + getWords(json, "train_num"));
                list.add("始发站: " + getWords(json, "starting_station"));
                list.add("到达站: " + getWords(json, "destination_station"));
                list.add("乘客姓名: " + getWords(json, "name"));
                list.add("身份证号: " + getWords(json, "id_num"));
                list.add("席别: " + getWords(json, "seat_category"));
                list.add("座位号: " + getWords(json, "seat_num"));
                list.add("出发日期: " + getWords(json, "date"));
                list.add("时间: " + getWords(json, "time"));
                list.add("车票金额: " + getWords(json, "ticket_rates"));
                list.add("售站: " + getWords(json, "sales_station"));
            }
        }
    }

    /**
     * 增值税发票
     * @param result
     * @param list
     * @throws Exception
     */
    private void recognizeVatInvoice(JSONObject result, List<String> list) throws Exception {
        // Header rows come first, then one row per commodity line, then the totals and signer
        // rows.
        if (result.has("words_result") && result.has("words_result_num")) {
            int count = result.getInt("words_result_num");
            if (count > 0) {
                JSONObject json = result.getJSONObject("words_result");
                list.add("发票消费类型: " + getWords(json, "ServiceType"));
                list.add("发票号码: " + getWords(json, "InvoiceNum"));
                list.add("开票日期: " + getWords(json, "InvoiceDate"));
                list.add("购方名称: " + getWords(json, "PurchaserName"));
                list.add("购方纳税人识别号: " + getWords(json, "PurchaserRegisterNum"));
                list.add("购方地址及电话: " + getWords(json, "PurchaserAddress"));
                list.add("购方开户行及账号: " + getWords(json, "PurchaserBank"));
                list.add("销售方名称: " + getWords(json, "SellerName"));
                list.add("销售方纳税人识别号: " + getWords(json, "SellerRegisterNum"));
                list.add("销售方地址及电话: " + getWords(json, "SellerAddress"));
                list.add("销售方开户行及账号: " + getWords(json, "SellerBank"));

                // All eight commodity arrays must exist as arrays, because getJSONArray throws on
                // a missing key and that fails the whole parse.
                JSONArray commodityNames = json.getJSONArray("CommodityName");
                JSONArray commodityTypes = json.getJSONArray("CommodityType");
                JSONArray commodityUnits = json.getJSONArray("CommodityUnit");
                JSONArray commodityNums = json.getJSONArray("CommodityNum");
                JSONArray commodityPrices = json.getJSONArray("CommodityPrice");
                JSONArray commodityAmounts = json.getJSONArray("CommodityAmount");
                JSONArray commodityTaxRates = json.getJSONArray("CommodityTaxRate");
                JSONArray commodityTaxes = json.getJSONArray("CommodityTax");
                // CommodityName sets the number of rows, and the other arrays are read only while
                // they have an element at index i. For example, with 2 names and 1 type, row 0
                // gets a 规格 line and row 1 does not.
                for (int i = 0; i < commodityNames.length(); i ++) {
                    StringBuilder info = new StringBuilder();
                    //商品名称
                    JSONObject temp = commodityNames.getJSONObject(i);
                    info.append("名称: ");
                    info.append(temp.getString("word"));
                    //商品规格
                    if (commodityTypes.length() > i) {
                        temp = commodityTypes.getJSONObject(i);
                        info.append("\n");
                        info.append("规格: ");
                        info.append(temp.getString("word"));
                    }
                    //商品单位
                    if (commodityUnits.length() > i) {
                        temp = commodityUnits.getJSONObject(i);
                        info.append("\n");
                        info.append("单位: ");
                        info.append(temp.getString("word"));
                    }
                    //商品数量
                    if (commodityNums.length() > i) {
                        temp = commodityNums.getJSONObject(i);
                        info.append("\n");
                        info.append("数量: ");
                        info.append(temp.getString("word"));
                    }
                    //商品单价
                    if (commodityPrices.length() > i) {
                        temp = commodityPrices.getJSONObject(i);
                        info.append("\n");
                        info.append("单价: ");
                        info.append(temp.getString("word"));
                    }
                    //商品金额
                    if (commodityAmounts.length() > i) {
                        temp = commodityAmounts.getJSONObject(i);
                        info.append("\n");
                        info.append("金额: ");
                        info.append(temp.getString("word"));
                    }
                    //商品税率
                    if (commodityTaxRates.length() > i) {
                        temp = commodityTaxRates.getJSONObject(i);
                        info.append("\n");
                        info.append("税率: ");
                        info.append(temp.getString("word"));
                    }
                    //商品税额
                    if (commodityTaxes.length() > i) {
                        temp = commodityTaxes.getJSONObject(i);
                        info.append("\n");
                        info.append("税额: ");
                        info.append(temp.getString("word"));
                    }
                    // Name, spec, unit, quantity, price, amount, rate and tax for one commodity
                    // make one newline-separated entry.
                    list.add(info.toString());
                }
                //合计金额
                list.add("合计金额: " + getWords(json, "TotalAmount"));
                //合计税额
                list.add("合计税额: " + getWords(json, "TotalTax"));
                //价税合计(大写)
                list.add("价税合计(大写): " + getWords(json, "AmountInWords"));
                //价税合计(小写)
                list.add("价税合计(小写): " + getWords(json, "AmountInFiguers"));
                //收款人
                list.add("收款人: " + getWords(json, "Payee"));
                //复核
                list.add("复核: " + getWords(json, "Checker"));
                //开票人
                list.add("开票人: " + getWords(json, "NoteDrawer"));
                //备注
                list.add("备注: " + getWords(json, "Remarks"));
            }
        }
    }

    /**
     * Turns each entry of codes_result into one list entry, with the strings of its "text" array
     * joined by newlines. A count of 0 or a missing key adds nothing.
     */
    private void recognizeCodeQRCode(JSONObject result, List<String> list) throws Exception {
        if (result.has("codes_result") && result.has("codes_result_num")) {
            int count = result.getInt("codes_result_num");
            if (count > 0) {
                JSONArray array = result.getJSONArray("codes_result");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject temp = array.getJSONObject(i);
                    JSONArray texts = temp.getJSONArray("text");
                    StringBuilder info = new StringBuilder();
                    // The newline is appended only between strings, so ["a","b"] gives "a\nb" with
                    // no trailing newline.
                    for (int j = 0; j < texts.length(); j++) {
                        info.append(texts.getString(j));
                        if(j != texts.length() - 1) {
                            info.append("\n");
                        }
                    }
                    list.add(info.toString());
                }
            }
        }
    }

    /**
     * Unlike the other parsers, this one does not check words_result_num. Only the presence of
     * words_result decides whether anything is added.
     */
    private void recognizeList(int type, JSONObject result, List<String> list) throws Exception {
        if (result.has("words_result")) {
            // For plates, words_result is an object. The plate number becomes one entry, and its
            // colour, passed through DataLink.getRecognizeLicensePlateColor, becomes a second.
            if (type == OCREnum.REQUEST_CODE_LICENSE_PLATE.getType()) {
                JSONObject json = result.getJSONObject("words_result");
                list.add(getWords(json, "number"));
                list.add(DataLink.getRecognizeLicensePlateColor(getWords(json, "color")));
            } else {
                // Numbers, receipt and written text replies carry words_result as an array of
                // objects, each read for its "words" string.
                recognizeSimpleListWords(result.getJSONArray("words_result"), list);
            }
        }
    }

    /**
     * Handles every type not routed elsewhere. General text is read as an array, and the three
     * license types are read as an object of named fields.
     */
    private void recognizeAccurateBasic(int type, JSONObject result,
                                        List<String> list) throws Exception {
        if (result.has("words_result") && result.has("words_result_num")) {
            int count = result.getInt("words_result_num");
            if (count > 0) {
                if (type == OCREnum.REQUEST_CODE_ACCURATE_BASIC.getType()) {
                    recognizeSimpleListWords(result.getJSONArray("words_result"), list);
                } else if (getCardCertificateCodeList().contains(type)){
                    JSONObject json = result.getJSONObject("words_result");
                    // Each key of words_result becomes the label of its row, in the order
                    // JSONObject.keys() yields them. For example, key "K" holding {"words":"V"}
                    // gives "K : V".
                    Iterator<String> iterator = json.keys();
                    while(iterator.hasNext()){
                        String info = iterator.next();
                        // Every value must be a JSON object, or getJSONObject throws. Entries
                        // without "words" are skipped silently.
                        JSONObject obj = json.getJSONObject(info);
                        if (obj.has("words")) {
                            list.add(info + " : " + obj.getString("words"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows are added in a fixed order: valid date, card number, bank name, card type text, holder
     * name. Any missing key throws and fails the parse.
     */
    private void recognizeBankCard(JSONObject result, List<String> list) throws Exception {
        if (result.has("result")) {
            JSONObject json = result.getJSONObject("result");
            // 卡的有效期
            list.add(json.getString("valid_date"));
            // 卡号
            list.add(json.getString("bank_card_number"));
            // 银行名
            list.add(json.getString("bank_name"));
            // Codes 0 to 4 map to a type name, so 2 gives "贷记卡". Any other code leaves the empty
            // string, which is still added but then skipped by renderWord.
            int cardType = json.getInt("bank_card_type");
            // 卡类型
            String type = "";
            if (cardType == 0) {
                type = "不能识别";
            } else if (cardType == 1) {
                type = "借记卡";
            } else if (cardType == 2) {
                type = "贷记卡";
            } else if (cardType == 3) {
                type = "准贷记卡";
            } else if (cardType == 4) {
                type = "预付费卡";
            }
            list.add(type);
            // 持卡人姓名
            list.add(json.getString("holder_name"));
        }
    }

    /**
     * Appends one inflated row per entry to the identifyInfo layout and does not clear rows
     * already there. It runs once, at the end of recognizeBase.
     */
    public void renderWord() {
        for(String identifyRes: this.identifyRes) {
            // The row is inflated with no parent, then added to the container below, so it takes
            // the container's layout params.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.identify_info_word, null, false);
            // Empty entries, such as an unmapped card type, get no row. They still appear as blank
            // lines in the copied text.
            if(StringUtils.isEmpty(identifyRes)) {
                continue;
            }
            ((TextView)v.findViewById(R.id.words)).setText(identifyRes);
            identifyInfo.addView(v);
        }
    }

    /**
     * Builds a new list on each call with the vehicle license, driving license and business
     * license types, which recognizeAccurateBasic reads as keyed objects.
     */
    private List<Integer> getCardCertificateCodeList() {
        List<Integer> codeList = new ArrayList<>();
        codeList.add(OCREnum.REQUEST_CODE_VEHICLE_LICENSE.getType());
        codeList.add(OCREnum.REQUEST_CODE_DRIVING_LICENSE.getType());
        codeList.add(OCREnum.REQUEST_CODE_BUSINESS_LICENSE.getType());
        return codeList;
    }

    /**
     * 获取简单单词
     *
     * @param array 识别结果数组
     * @param list  词面的集合
     * @throws Exception
     */
    private void recognizeSimpleListWords(JSONArray array, List<String> list)
            throws Exception {
        // Each array element must be an object with a "words" string, or getString throws. An
        // empty array adds nothing.
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i).getString("words"));
        }
    }

    //可以点击的View
    @OnClick({R.id.copy})
    public void onViewClicked(View view) {
        // Only the copy button is bound to this handler.
        switch (view.getId()) {
            //复制数据
            case R.id.copy :
                // Each entry, including empty ones, is followed by a newline, so ["x","y"] copies
                // as "x\ny\n". Before any result has parsed, the list is empty and an empty string
                // is copied.
                StringBuilder res = new StringBuilder();
                for(String s: identifyRes) {
                    res.append(s);
                    res.append("\n");
                }
                DataLink.setData2Clipboard(getActivity(), res.toString());
                ToastUtils.success("复制成功!");
            default:
                //do nothing
        }
    }

    /**
     * Lenient field read used by the labelled parsers: it returns "" when the key is absent or its
     * value is empty, and otherwise the value as a string.
     */
    private String getWords(JSONObject result, String key) throws Exception {
        if(result.has(key)) {
            String word = result.getString(key);
            if(StringUtils.isEmpty(word)) {
                return "";
            }
            return word;
        }
        return "";
    }

    /**
     * The type is read from DataLink when the result arrives, not when the request was sent. The
     * parser chosen therefore follows the current value of DataLink.currentIdentifyType. A result
     * that comes after the page has gone is dropped.
     */
    RecognizeService.ServiceListener listener = new RecognizeService.ServiceListener() {
        @Override
        public void onResult(String result) {
            if (!isAdded()) {
                return;
            }
            // Passes the info record that initViews already set up with type and name, so
            // recognizeBase only needs to add the result text before storing it.
            recognizeBase(DataLink.currentIdentifyType, result, info);
        }
    };

    /**
     * The layout provides identify_img, identify_info, the copy button and ad_container used
     * above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ocr_identify_info;
    }
}
