/*
 * Shows a two-column grid of VR items with pull-to-refresh and load-more paging, requesting each
 * page from VRPresenter with a second argument of 1. The page field links the listeners and the
 * result handler. Load-more increments it before asking, and it is rolled back when a later page
 * returns empty or a request fails. Results from success go through a Handler, which replaces the
 * list on page 1 and appends otherwise. Tapping an item sets Constant.isVR and Constant.isConsume,
 * then passes the item's link to Utils.goWeb.
 */
package com.valmedex.identify.fragment;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valmedex.identify.R;
import com.valmedex.identify.adapter.VrDataAdapter;
import com.valmedex.identify.base.BaseFragment;
import com.valmedex.identify.core.Constant;
import com.valmedex.identify.core.VipConstant;
import com.valmedex.identify.pangle.PangleInteractionAd;
import com.valmedex.identify.presenter.VRPresenter;
import com.valmedex.identify.presenter.entity.VRData;
import com.valmedex.identify.presenter.view.IVrView;
import com.valmedex.identify.utils.ToastUtils;
import com.valmedex.identify.utils.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class DomesticFragment extends BaseFragment implements IVrView {
    @BindView(R.id.vrList)
    RecyclerView vrList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private VrDataAdapter vrDataAdapter;
    VRPresenter vrPresenter;

    /**
     * Holds the last page requested. Its starting value of 1 makes the first result a replacement
     * rather than an append.
     */
    private int page = 1;

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_domestic;
    }

    @Override
    protected void initViews() {
        vrPresenter = new VRPresenter(this);
        WidgetUtils.initGridRecyclerView(vrList, 2, 0);
        // The adapter is built over an empty list. The local name hides the vrList field, so the
        // RecyclerView is reached through this.vrList.
        List<VRData> vrList = new ArrayList<>();
        vrDataAdapter = new VrDataAdapter(vrList);
        this.vrList.setAdapter(vrDataAdapter);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh asks for page 1, resets page and load-more, and re-enables load-more if the
            // layout had disabled it. The request is sent before page becomes 1. Because the
            // result is handled later through the handler, it still sees page 1 and replaces the
            // list.
            refreshLayout.getLayout().postDelayed(() -> {
                loadData(1);
                page = 1;
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.setEnableLoadMore(true);
                refreshLayout.finishRefresh();
            }, 100);
        });

        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 2 this requests page 3. An empty page 3 sets page back
                // to 2 in the handler. finishLoadMore is called immediately, not when the data
                // arrives.
                page ++;
                loadData(page);
                refreshLayout.finishLoadMore(true);
            }
        });

        // The interstitial ad loads only if ads are enabled and VipConstant.freeTime is not above
        // zero.
        if(Constant.checkAdState() && VipConstant.freeTime <= 0) {
            PangleInteractionAd pangleInteractionAd = new PangleInteractionAd();
            pangleInteractionAd.loadAd(getActivity());
        }

        vrDataAdapter.setOnItemClickListener((itemView, item, position) -> {
            Constant.isVR = true;
            Constant.isConsume = true;
            Utils.goWeb(getActivity(),item.getLink());
        });
        loadData(page);
    }

    private void loadData(int page) {
        vrPresenter.vrData(page,1);
    }

    @Override
    public void success(Object data) {
        Message message = new Message();
        message.obj = data;
        handler.sendMessage(message);
    }

    @Override
    public void failed(String msg) {
        // The presenter reports on its request thread; the page and the toast are handled on the
        // main thread, as results are.
        handler.post(() -> {
            // The page is kept at 1 or more, so a failure on the first page does not move it.
            if(page > 1){
                page --;
            }
            ToastUtils.error(msg);
        });
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null result changes neither the list nor page.
            if(msg.obj != null){
                // This is an unchecked cast that relies on the presenter delivering a
                // List<VRData>; any other object throws ClassCastException here.
                List<VRData> list = (List<VRData>) msg.obj;
                if(page == 1){
                    // On page 1 the adapter contents are replaced even with an empty list,
                    // clearing previous items.
                    vrDataAdapter.refresh(list);
                }else{
                    //判定是否有数据加载
                    if(list.size() == 0){
                        //恢复page数量
                        page--;
                    }else{
                        vrDataAdapter.loadMore(list);
                    }
                }
            }
        }
    };
}
