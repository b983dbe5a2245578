/*
 * Extends the platform recycler view with a header-aware adapter, a pull-to-refresh layout and
 * listener slots for loading more data. setAdapter reads and measures the adapter's header.
 * setHeaderRefresh routes the refresh layout's pull callback into the load-more listener. The
 * footer and load-more flags are stored here and not read in this class.
 */
package com.meizu.ptrpullrefreshlayout;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meizu.ptrpullrefreshlayout.adapter.BaseLoadAdapter;

import flyme.support.v7.widget.MzRecyclerView;

import refresh.OnPullGetDataListener;

public class DownLoadRecyclerView extends MzRecyclerView {

    public RecyclerView.LayoutManager layoutManager;
    public MzRecyclerView.Adapter adapter;

    public boolean footerShown;

    public OnScrollListener scrollListener;

    public OnScrollStateChangedListener scrollStateListener;

    public OnLoadMoreListener loadMoreListener;

    public boolean loadMoreEnable;

    public PtrPullRefreshLayout refreshLayout;

    public RelativeLayout headerView;
    public int headerHeight;

    protected DownLoadRecyclerView() {
        super(null);
    }

    public void setAdapter(BaseLoadAdapter adapter) {
        super.setAdapter((Adapter) adapter);
        this.adapter = adapter;
        // The adapter must supply a header view that is a RelativeLayout; its measured height is
        // captured here into headerHeight when the adapter is set.
        headerView = (RelativeLayout) adapter.getHeaderView();
        headerView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headerHeight = headerView.getMeasuredHeight();
    }

    public void setHeaderRefresh(PtrPullRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setPullGetDataListener(new OnPullGetDataListener() {
            @Override
            public void onPullGetData() {
                // The listener is read when the pull fires, so it may be registered after this
                // call but must be set by then.
                loadMoreListener.onLoadMore();
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns the manager recorded by setLayoutManager, so it stays null until that method
        // runs.
        return layoutManager;
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        this.layoutManager = layout;
    }

    public void setEnablePull(boolean enablePull) {
        // Requires setHeaderRefresh to have been called first.
        refreshLayout.setEnablePull(enablePull);
    }

    public void setIsShownFooterView(boolean isShownFooterView) {
        this.footerShown = isShownFooterView;
    }

    public void setLoadMoreEnable(boolean b) {
        this.loadMoreEnable = b;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        this.scrollStateListener = onScrollStateChangedListener;
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Declared without methods; its setter stores the instance and nothing else.
     */
    public interface OnScrollStateChangedListener {
    }

    public interface OnScrollListener {
    }
}
