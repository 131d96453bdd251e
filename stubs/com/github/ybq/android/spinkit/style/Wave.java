// Stand-in for spinkit's com.github.ybq.android.spinkit.style.Wave (not served): a drawable of five
// bars whose heights rise and fall in a wave while it runs.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class Wave extends Drawable implements Animatable {
    private static final int BARS = 5;
    private static final long PERIOD_MS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public Wave() {
        paint.setColor(Color.GRAY);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float barWidth = bounds.width() / (BARS * 2f - 1);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < BARS; i++) {
            // Each bar lags the one before it by a tenth of the period; it stretches to full height and back.
            double phase = ((now + PERIOD_MS - i * PERIOD_MS / 10) % PERIOD_MS) / (double) PERIOD_MS;
            float scale = running ? 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * phase)) : 0.4f;
            float half = bounds.height() * scale / 2;
            float left = bounds.left + i * 2 * barWidth;
            canvas.drawRect(left, bounds.exactCenterY() - half, left + barWidth, bounds.exactCenterY() + half, paint);
        }
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
