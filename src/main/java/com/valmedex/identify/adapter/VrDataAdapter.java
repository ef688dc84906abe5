/*
 * Lists VR entries, each row showing a rounded picture and a subtitle. The constructor only stores
 * the list and does not call refresh, so rows appear only once data reaches the base adapter
 * through its own methods. bindData sets the name and loads the title picture with the shared
 * image loader.
 */
package com.valmedex.identify.adapter;

import com.valmedex.identify.R;
import com.valmedex.identify.presenter.entity.VRData;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

/**
 * VR Adapter
 */
public class VrDataAdapter extends BaseRecyclerAdapter<VRData>  {
    private List<VRData> items;

    public VrDataAdapter(List<VRData> items) {
        this.items=items;
    }


    @Override
    protected void bindData(RecyclerViewHolder holder, int position, VRData item) {
        // A null item sets nothing, so the recycled row keeps its previous picture and text.
        if(item!=null){
            RadiusImageView riv_item = (RadiusImageView)holder.findViewById(R.id.riv_item);
            holder.text(R.id.tv_sub_title,item.getName());
            ImageLoader.get().loadImage(riv_item,item.getTitlePic());
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_vr_list_item;
    }
}
