/*
 * Draws 40 white dots at random fractional positions; after startAnim, every frame lifts each dot
 * by 0.002 to 0.006 of the height, wrapping at the top.
 */
package me.wangyuwei.particleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Stand-in for the particle library's view (not served): white dots that drift upwards and wrap
 * round once startAnim() runs.
 */
public class ParticleView extends View {
    public final float[] x = new float[40];
    public final float[] y = new float[40];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        Random random = new Random();
        for (int i = 0; i < x.length; i++) {
            x[i] = random.nextFloat();
            y[i] = random.nextFloat();
        }
    }

    public void startAnim() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(4000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < y.length; i++) {
                    y[i] = (y[i] + 0.002f * (1 + i % 3) + 1f) % 1f;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < x.length; i++) {
            canvas.drawCircle(x[i] * getWidth(), (1f - y[i]) * getHeight(), 4, paint);
        }
    }
}
