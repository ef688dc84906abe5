/*
 * Shows OCR function buttons as text-only rows. The constructor feeds the list to the base adapter
 * with refresh, and bindData writes only each button's name into the title view.
 */
package com.valmedex.identify.adapter;

import com.valmedex.identify.R;
import com.valmedex.identify.view.FunctionBtn;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 按钮Adapter
 */
public class OcrFuncAdapter extends BaseRecyclerAdapter<FunctionBtn> {
    private List<FunctionBtn> items;
    //创建Adapter构造函数
    public OcrFuncAdapter(List<FunctionBtn> items) {
        this.items = items;
        refresh(items);
    }
    //给itemView添赋值的地方
    @Override
    protected void bindData(RecyclerViewHolder holder, int position, FunctionBtn item) {
        // Null items are skipped and leave the reused row's old title in place.
        if(item!=null){
            holder.text(R.id.title,item.getName());
        }
    }
    //布局id
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_ocr_btn;
    }

}
