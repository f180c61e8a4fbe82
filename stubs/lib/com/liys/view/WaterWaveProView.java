// Stands in for liys's WaterWaveProView: a round water-wave progress with its percentage.
package com.liys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaterWaveProView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int maxProgress = 100;
    private int progress;

    public WaterWaveProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        float cx = w / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        float ratio = maxProgress > 0 ? Math.max(0, Math.min(1f, progress / (float) maxProgress)) : 0;
        paint.setColor(0x332196F3);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.save();
        path.reset();
        path.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.clipPath(path);
        // Water level with a sine wave on top; the wave flattens when empty or full.
        float level = cy + r - 2 * r * ratio;
        float amp = r * Math.min(0.1f, Math.min(ratio, 1 - ratio));
        path.reset();
        path.moveTo(0, level);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + amp * (float) Math.sin(x * 2 * Math.PI / w));
        }
        path.lineTo(w, cy + r);
        path.lineTo(0, cy + r);
        path.close();
        paint.setColor(0xFF2196F3);
        canvas.drawPath(path, paint);
        canvas.restore();
        paint.setColor(0xFF333333);
        paint.setTextSize(r / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(Math.round(ratio * 100) + "%", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
