package com.valmedex.identify.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * The parent of every page: the title bar of initTitle over the layout of getLayoutId, its views
 * bound through ButterKnife before initViews runs.
 */
public abstract class BaseFragment extends XPageFragment {
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * A title bar whose back action leaves the page; a page that wants none returns null.
     */
    protected TitleBar initTitle() {
        return new TitleBar(getContext()).setLeftClickListener(v -> popToBack());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = initTitle();
        if (titleBar != null) {
            root.addView(titleBar);
        }
        root.addView(inflater.inflate(getLayoutId(), root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }
}
