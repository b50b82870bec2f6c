// Small replacement for the TwinklingRefreshLayout library, written from this app's callers: not the library itself.
// Wraps one list: a downward drag past the touch slop while the list is at its top calls onRefresh, an upward drag
// while the list is at its end calls onLoadMore (on release). The header view shows while refreshing.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private View headerView;
    private RefreshListenerAdapter listener;
    private boolean refreshing, loadingMore;
    private float downY;
    /** 1: pulling down, -1: pulling up, 0: no pull yet. */
    private int pull;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) headerView.setVisibility(GONE);
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    /** The wrapped list: the first child that is not the header. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) return getChildAt(i);
        }
        return null;
    }

    /** Follows the gesture; true once it has become a pull this layout handles. */
    private boolean track(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (action == MotionEvent.ACTION_MOVE && pull == 0) {
            float dy = ev.getY() - downY;
            View list = content();
            if (dy > touchSlop && (list == null || !list.canScrollVertically(-1))) pull = 1;
            else if (dy < -touchSlop && (list == null || !list.canScrollVertically(1))) pull = -1;
        }
        return pull != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && listener != null) {
            if (pull == 1 && !refreshing && !loadingMore) {
                refreshing = true;
                // The header only appears on release and does not follow the finger; the library
                // stretches its header as the drag goes on.
                if (headerView != null) headerView.setVisibility(VISIBLE);
                listener.onRefresh(this);
            } else if (pull == -1 && !loadingMore && !refreshing) {
                loadingMore = true;
                // No footer shows while loading more here, unlike the library, which shows a
                // bottom view.
                listener.onLoadMore(this);
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pull = 0;
        return true;
    }
}
