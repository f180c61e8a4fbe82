/*
 * Draws a radar: four rings, crosshairs, a rotating sweep wedge while searching, and one dot for
 * each terminal added. addPoint takes the next terminal from the caller's list by the running
 * mPointCount, makes sure that index has a position, and records the index with a color. onDraw
 * turns each record into polar coordinates. Positions (mPointArray) and drawn dots (mPoints) are
 * cleared separately by demPointArray and rmPoint. mPointCount changes only through setmPointCount
 * or addPoint.
 */
package com.syrator.scanning.view.sxt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.syrator.scanning.model.sxt.TerminalBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 雷达扫描视图
 */
public class RadarView extends View {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean isSearching = false;
    /**
     * Sweep angle in degrees. It advances by 3 each frame and stays in 0..359.
     */
    private int mDegree = 0;
    private int mPointCount = 0;
    // 点的位置(半径比例, 角度)
    private final List<float[]> mPointArray = new ArrayList<>();
    // 已画的点(位置序号, 颜色)
    private final List<int[]> mPoints = new ArrayList<>();

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(2);
        mCirclePaint.setColor(Color.parseColor("#8099CCFF"));
        mSweepPaint.setColor(Color.parseColor("#6000E5FF"));
    }

    public void setSearching(boolean searching) {
        this.isSearching = searching;
        invalidate();
    }

    public void setmPointCount(int count) {
        this.mPointCount = count;
    }

    public void addPoint(List<TerminalBean> list) {
        // Returns when every terminal in the list already has a dot: with 3 terminals and
        // mPointCount at 3 nothing is added.
        if (list == null || mPointCount >= list.size()) {
            return;
        }
        // Fills positions up to the current index. Each Random is seeded from the index alone, so
        // index 0 (seed 17) always lands on the same spot, and positions rebuilt after
        // demPointArray come out identical. The radius ratio falls in 0.25..0.9 and the angle in
        // 0..360 degrees.
        while (mPointArray.size() <= mPointCount) {
            Random random = new Random(mPointArray.size() * 7919L + 17);
            mPointArray.add(new float[]{0.25f + random.nextFloat() * 0.65f, random.nextFloat() * 360});
        }
        // Terminals whose isIscolor() is true are drawn red, the others green.
        int color = list.get(mPointCount).isIscolor() ? Color.RED : Color.GREEN;
        mPoints.add(new int[]{mPointCount, color});
        mPointCount++;
        invalidate();
    }

    public void rmPoint() {
        mPoints.clear();
        invalidate();
    }

    public void demPointArray() {
        mPointArray.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps a 4-pixel margin inside the smaller half-side; a 300x200 view gives r = 100 - 4 =
        // 96.
        float r = Math.min(cx, cy) - 4;
        if (r <= 0) {
            return;
        }
        for (int i = 1; i <= 4; i++) {
            canvas.drawCircle(cx, cy, r * i / 4, mCirclePaint);
        }
        canvas.drawLine(cx - r, cy, cx + r, cy, mCirclePaint);
        canvas.drawLine(cx, cy - r, cx, cy + r, mCirclePaint);
        for (int[] p : mPoints) {
            // A record whose index has no position, for example after demPointArray cleared the
            // positions, is skipped instead of failing.
            if (p[0] < mPointArray.size()) {
                float[] pos = mPointArray.get(p[0]);
                double a = Math.toRadians(pos[1]);
                mPointPaint.setColor(p[1]);
                canvas.drawCircle(cx + (float) Math.cos(a) * pos[0] * r, cy + (float) Math.sin(a) * pos[0] * r, 10, mPointPaint);
            }
        }
        if (isSearching) {
            mOval.set(cx - r, cy - r, cx + r, cy + r);
            // The wedge is 45 degrees wide and ends at mDegree. With mDegree 90 it spans 45..90,
            // measured clockwise from the positive x axis as Android arcs are.
            canvas.drawArc(mOval, mDegree - 45, 45, true, mSweepPaint);
            mDegree = (mDegree + 3) % 360;
            // Schedules the next frame in 20 ms only while searching, so setSearching(false) ends
            // the animation after the current frame.
            postInvalidateDelayed(20);
        }
    }
}
