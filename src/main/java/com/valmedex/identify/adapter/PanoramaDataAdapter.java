/*
 * Lists panorama entries, each row showing a thumbnail, a name, a view count and a selection
 * marker. The adapter starts empty: setInfos must be called to pass the list to the base adapter
 * with refresh. bindData fetches each thumbnail through Glide using the context given to the
 * constructor, so that context has to be valid whenever rows are bound.
 */
package com.valmedex.identify.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.valmedex.identify.R;
import com.valmedex.identify.presenter.entity.PanoramaData;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class PanoramaDataAdapter extends BaseRecyclerAdapter<PanoramaData> {

    public List<PanoramaData> infos;
    public Context context;

    public PanoramaDataAdapter(Context context){
        this.context=context;
    }

    /**
     * Replaces the shown data; each call refreshes the whole list with the new entries.
     */
    public void setInfos(List<PanoramaData> infos){
        this.infos=infos;
        refresh(infos);
    }

    /**
     * Builds a Glide request for the icon URL with fixed referer and Host headers and shows the
     * same placeholder image in every failure state. It then sets the name and the view count,
     * turned into text by string concatenation, and toggles the selection marker.
     */
    @Override
    protected void bindData(RecyclerViewHolder holder, int position, PanoramaData item) {
        if(item!=null){
            RadiusImageView riv_icon = holder.findViewById(R.id.iconUrl);
            //Glide请求配置
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.zhanwei);//加载成功之前占位图
            options.fallback(R.mipmap.zhanwei);//url为空的时候,显示的图片
            options.error(R.mipmap.zhanwei);//图片加载失败后，显示的图片
            GlideUrl glideUrl = new GlideUrl(item.getIconUrl(),
                    new LazyHeaders.Builder()
                            .addHeader("referer", "https://www.720yun.com/")
                            .addHeader("Host", "ssl-thumb2.720static.com")
                            .build());
            // Loads into the rounded image view, and the request is tied to the adapter's context.
            Glide.with(context).load(glideUrl).apply(options).into(riv_icon);
            holder.text(R.id.name,item.getName());
            holder.text(R.id.pvCount,item.getPvCount()+"");
            // Only the value 1 shows the selection marker; any other value, null too, hides it.
            if(item.getSelected()!=null){
                if(item.getSelected()==1){
                    holder.visible(R.id.selected,View.VISIBLE);
                }else{
                    holder.visible(R.id.selected,View.GONE);
                }
            }else{
                holder.visible(R.id.selected,View.GONE);
            }
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_panorama_data_item;
    }
}
