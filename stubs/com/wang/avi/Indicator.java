/*
 * Small working replacement for the loading-indicator library's base indicator, which no registry
 * serves: a Drawable that runs the animators of its subclass. draw goes through draw(Canvas, Paint)
 * with a white antialiased Paint; getWidth() and getHeight() are those of its bounds.
 */
package com.wang.avi;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class Indicator extends Drawable implements Animatable {
    private final Paint paint = new Paint();
    private ArrayList<ValueAnimator> animators;

    public Indicator() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /** Draws one frame. */
    public abstract void draw(Canvas canvas, Paint paint);

    /** Builds the animators. */
    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, paint);
    }

    /** The width of the bounds. */
    public int getWidth() {
        return getBounds().width();
    }

    /** The height of the bounds. */
    public int getHeight() {
        return getBounds().height();
    }

    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    /** Redraws. */
    public void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void start() {
        // The animators are built once and kept. Every start() call starts all of them again even
        // while they run, whereas the library returns early when they are already started. A null
        // from onCreateAnimators throws here; the library checks for it.
        if (animators == null) {
            animators = onCreateAnimators();
        }
        for (ValueAnimator animator : animators) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator.isStarted()) {
                    return true;
                }
            }
        }
        return false;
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
