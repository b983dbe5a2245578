/*
 * Holds caller-assigned header and footer views and wraps the footer in a holder for view type
 * 113. The adapter reports no items and binds nothing.
 */
package com.meizu.ptrpullrefreshlayout.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import flyme.support.v7.widget.MzRecyclerView;

public class BaseLoadAdapter extends MzRecyclerView.Adapter {
    public FrameLayout footerView;
    public RelativeLayout headerView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 113: // footer
                // Every footer holder wraps the same footerView instance.
                return new FooterViewHolder(footerView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View footerView) {
            super(footerView);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the footer's layout params so it spans the parent's width and wraps its
            // content height.
            footerView.setLayoutParams(params);
        }
    }

    public View getHeaderView() {
        return headerView;
    }
}
