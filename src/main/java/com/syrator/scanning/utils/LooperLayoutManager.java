/*
 * Lays out RecyclerView items in one vertical column from the left edge. onLayoutChildren fills
 * the visible height starting at position 0. scrollVerticallyBy adds items at the edge being
 * revealed, shifts all children, then recycles those fully off screen. With looperEnable set,
 * positions wrap by modulo so the list repeats in both directions; without it, scrolling stops at
 * the first and last items.
 */
package com.syrator.scanning.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖直方向可无限循环的 LayoutManager
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    private boolean looperEnable = false;

    public void setLooperEnable(boolean looperEnable) {
        this.looperEnable = looperEnable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Nothing is placed in the pre-layout pass; only the real pass lays out views.
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int top = 0;
        // Stops when the column reaches the bottom edge, or after the last item when not looping.
        // i % count repeats positions when looping, e.g. with 3 items the positions run 0, 1, 2,
        // 0, 1 until the screen is full.
        for (int i = 0; getItemCount() > 0 && top < getHeight() && (looperEnable || i < getItemCount()); i++) {
            int h = addItem(recycler, i % getItemCount(), top, false);
            if (h <= 0) {
                break;
            }
            top += h;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0 || getItemCount() == 0) {
            return 0;
        }
        int count = getItemCount();
        if (dy > 0) {
            View last = getChildAt(getChildCount() - 1);
            int pos = getPosition(last);
            int bottom = getDecoratedBottom(last);
            while (bottom - dy < getHeight() && (looperEnable || pos < count - 1)) {
                pos = (pos + 1) % count;
                int h = addItem(recycler, pos, bottom, false);
                if (h <= 0) {
                    break;
                }
                bottom += h;
            }
            // Clamps the scroll to content still hidden below, e.g. height 1000, bottom 1100 and
            // dy 300 give 100, and content already ending on screen gives 0.
            dy = Math.min(dy, Math.max(0, bottom - getHeight()));
        } else {
            View first = getChildAt(0);
            int pos = getPosition(first);
            int top = getDecoratedTop(first);
            while (top - dy > 0 && (looperEnable || pos > 0)) {
                pos = (pos - 1 + count) % count;
                int h = addItem(recycler, pos, top, true);
                if (h <= 0) {
                    break;
                }
                top -= h;
            }
            // Mirrors the clamp upward, e.g. top -40 and dy -100 give -40, and a first item
            // already at 0 gives 0.
            dy = Math.max(dy, Math.min(0, top));
        }
        offsetChildrenVertical(-dy);
        // Walks backwards so that removing a child does not shift the indexes still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedBottom(child) < 0 || getDecoratedTop(child) > getHeight()) {
                removeAndRecycleView(child, recycler);
            }
        }
        return dy;
    }

    // 在 edge 处加入一项(above 为 true 时放在 edge 之上), 返回其高度
    private int addItem(RecyclerView.Recycler recycler, int position, int edge, boolean above) {
        View view = recycler.getViewForPosition(position);
        if (above) {
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        int h = getDecoratedMeasuredHeight(view);
        int top = above ? edge - h : edge;
        layoutDecorated(view, 0, top, getDecoratedMeasuredWidth(view), top + h);
        return h;
    }
}
