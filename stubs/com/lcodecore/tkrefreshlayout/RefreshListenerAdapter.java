// Small replacement for the TwinklingRefreshLayout library's RefreshListenerAdapter, written from this app's callers:
// not the library itself. Override the callbacks you need.
package com.lcodecore.tkrefreshlayout;

/**
 * Only these two callbacks exist here; the library's adapter also has pull and finish callbacks
 * such as onPullingDown and onFinishRefresh.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
