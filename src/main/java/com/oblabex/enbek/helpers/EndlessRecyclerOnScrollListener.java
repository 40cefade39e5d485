package com.oblabex.enbek.helpers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    // The total number of items in the dataset after the last load
    private int mPreviousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean mLoading = true;

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount;
        int totalItemCount;

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // Needs a LinearLayoutManager, or this cast throws.
        int pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findFirstVisibleItemPosition();
        // Loading ends only when the item count grows. If a load adds nothing, onLoadMore is not
        // called again.
        if (mLoading && totalItemCount > mPreviousTotal) {
            mLoading = false;
            mPreviousTotal = totalItemCount;
        }
        // Triggers within 5 items of the end, e.g. 50 total, 10 visible and first visible at 35
        // gives 40 <= 40.
        if (!mLoading && (totalItemCount - visibleItemCount)
                <= (pastVisibleItems + 5)) {
            onLoadMore();
            mLoading = true;
        }
    }
}
