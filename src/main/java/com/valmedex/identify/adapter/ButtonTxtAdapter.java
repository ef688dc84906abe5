/*
 * Shows function buttons as rows with an icon and a title, like ButtonAdapter, but inflates a
 * different row layout. The constructor gives the list to the base adapter with refresh. The base
 * adapter then inflates adapter_function_txt_btn for each row and calls bindData. bindData looks
 * up the icon for the button's type with getImgIdByType, which tests the OCR codes before the
 * image-recognition codes and returns -1 when none matches.
 */
package com.valmedex.identify.adapter;

import android.widget.ImageView;

import com.valmedex.identify.R;
import com.valmedex.identify.enums.ImgEnum;
import com.valmedex.identify.enums.OCREnum;
import com.valmedex.identify.view.FunctionBtn;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;

import java.util.List;

/**
 * 按钮Adapter
 */
public class ButtonTxtAdapter extends BaseRecyclerAdapter<FunctionBtn> {
    /**
     * Keeps the list passed to the constructor; the base adapter draws its rows from the data
     * given to refresh.
     */
    private List<FunctionBtn> items;
    //创建Adapter构造函数
    public ButtonTxtAdapter(List<FunctionBtn> items) {
        this.items = items;
        // Loads the items into the base adapter; without it the list stays empty.
        refresh(items);
    }
    //给itemView添赋值的地方
    @Override
    protected void bindData(RecyclerViewHolder holder, int position, FunctionBtn item) {
        // A null item is skipped, so a reused row keeps whatever it showed before.
        if(item!=null){
            ImageView imageView = holder.getImageView(R.id.img);
            ImageLoader.get().loadImage(imageView,getImgIdByType(item.getType()));
            holder.text(R.id.title,item.getName());
        }
    }
    //布局id
    @Override
    protected int getItemLayoutId(int viewType) {
        // Every view type gets the same layout, which must contain the img and title views that
        // bindData looks up.
        return R.layout.adapter_function_txt_btn;
    }

    /**
     * Walks the codes in order and returns at the first match. For example, REQUEST_CODE_QRCODE's
     * code gives R.mipmap.qrcode. The vehicle licence and driving licence types share one icon,
     * and the car sale invoice type reuses the plate icon.
     */
    private int getImgIdByType(int type){
        if(type==OCREnum.REQUEST_CODE_ACCURATE_BASIC.getType()){
            return R.mipmap.txt;
        }else if(type==OCREnum.REQUEST_CODE_IDCARD.getType()){
            return R.mipmap.id_card;
        }else if(type==OCREnum.REQUEST_CODE_BANKCARD.getType()){
            return R.mipmap.bank_card;
        }else if(type==OCREnum.REQUEST_CODE_VEHICLE_LICENSE.getType()){
            return R.mipmap.driving_license;
        }else if(type==OCREnum.REQUEST_CODE_DRIVING_LICENSE.getType()){
            return R.mipmap.driving_license;
        }else if(type==OCREnum.REQUEST_CODE_LICENSE_PLATE.getType()){
            return R.mipmap.plate;
        }else if(type==OCREnum.REQUEST_CODE_BUSINESS_LICENSE.getType()){
            return R.mipmap.business;
        }else if(type==OCREnum.REQUEST_CODE_RECEIPT.getType()){
            return R.mipmap.receipt;
        }else if(type==OCREnum.REQUEST_CODE_NUMBERS.getType()){
            return R.mipmap.numbers;
        }else if(type==OCREnum.REQUEST_CODE_QRCODE.getType()){
            return R.mipmap.qrcode;
        }else if(type==OCREnum.REQUEST_CODE_VATINVOICE.getType()){
            return R.mipmap.vatinvaice;
        }else if(type==OCREnum.REQUEST_CODE_TRAINTICKET.getType()){
            return R.mipmap.trainticket;
        }else if(type==OCREnum.REQUEST_CODE_TRIP_TICKET.getType()){
            return R.mipmap.trip_ticket;
        }else if(type==OCREnum.REQUEST_CODE_CAR_SELL_INVOICE.getType()){
            return R.mipmap.plate;
        }else if(type==OCREnum.REQUEST_CODE_WRITTEN_TEXT.getType()){
            return R.mipmap.written;
        }else if(type== ImgEnum.REQUEST_CODE_ADVANCED_GENERAL.getType()){
            return R.mipmap.advanced_general;
        }else if(type== ImgEnum.REQUEST_CODE_ANIMAL_DETECT.getType()){
            return R.mipmap.animal_detect;
        }else if(type== ImgEnum.REQUEST_CODE_PLANT_DETECT.getType()){
            return R.mipmap.plant_detect;
        }else if(type== ImgEnum.REQUEST_CODE_LANDMARK.getType()){
            return R.mipmap.landmark;
        }else if(type== ImgEnum.REQUEST_CODE_INGREDIENT.getType()){
            return R.mipmap.ingredient;
        }else if(type== ImgEnum.REQUEST_CODE_DISH_DETECT.getType()){
            return R.mipmap.dish_detect;
        }else if(type== ImgEnum.REQUEST_CODE_CARDETECT.getType()){
            return R.mipmap.cardetect;
        }else if(type== ImgEnum.REQUEST_CODE_LOGO_SEARCH.getType()){
            return R.mipmap.logo_search;
        }
        // Means no icon was found; it goes to the image loader unchanged.
        return -1;
    }
}
