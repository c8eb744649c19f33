/*
 * Copies each animation frame's float value into one slot of the indicator's shared scales array,
 * then requests a redraw so draw() picks up the new scale.
 */
package app.indicator;

import android.animation.ValueAnimator;

class IndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BallPulseIndicator indicator;
    final int index;

    IndicatorUpdateListener(BallPulseIndicator indicator, int index) {
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        indicator.scales[index] = (Float) animator.getAnimatedValue();
        indicator.postInvalidate();
    }
}
