/*
 * Scrolls the list down by 2 pixels every 20 ms once start() is called, because the posted
 * Runnable posts itself again after each step. The loop stops only when the view is detached from
 * its window.
 */
package com.syrator.scanning.view.sxt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表
 */
public class AutoScrollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 20;

    private final Runnable mAutoTask = new Runnable() {
        @Override
        public void run() {
            scrollBy(0, 2);
            postDelayed(this, TIME_AUTO_POLL);
        }
    };

    public AutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removes any pending run before posting, so calling start() several times never runs two
        // loops at once, which would double the speed.
        removeCallbacks(mAutoTask);
        postDelayed(mAutoTask, TIME_AUTO_POLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoTask);
        super.onDetachedFromWindow();
    }
}
