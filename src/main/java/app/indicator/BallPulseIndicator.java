package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

	/**
	 * Three balls in a row, each scaled on its own by the animators from onCreateAnimators().
	 */
	public class BallPulseIndicator extends Indicator {

	/**
	 * One scale per ball, starting at full size. IndicatorUpdateListener writes into it by index.
	 */
	float[] scales = {1.0F, 1.0F, 1.0F};
	
    @Override
    public void draw(Canvas canvas, Paint paint)
    {
      // Radius chosen so three balls plus two 4-unit gaps fill the smaller of width and height.
      // For example, min 68 gives (68 - 8) / 6 = 10, and 6*10 + 8 = 68.
      float radius = (Math.min(getWidth(), getHeight()) - 8.0F) / 6.0F;
      // Start one spacing (4 + 2*radius) left of the centre, so the middle ball sits at width/2.
      // With radius 10 the centres are at width/2 - 24, width/2 and width/2 + 24.
      float x = getWidth() / 2 - (4.0F + 2.0F * radius);
      float y = getHeight() / 2;
      for (int i = 0; i < 3; i++)
      {
        // save/restore keeps each ball's translate and scale from carrying into the next one.
        // Scaling after the translate shrinks the ball around its own centre.
        canvas.save();
        canvas.translate(x + i * (4.0F + 2.0F * radius), y);
        canvas.scale(this.scales[i], this.scales[i]);
        canvas.drawCircle(0.0F, 0.0F, radius, paint);
        canvas.restore();
      }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators()
    {
      // One animator per ball. Animator i drives scales[i] through listener i.
      ArrayList<ValueAnimator> animators = new ArrayList<>();
      int[] delays = { 120, 240, 360 };
      for (int i = 0; i < 3; i++)
      {
        // Shrinks to 30% and back over 750 ms, repeating without end.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.3F, 1.0F);
        animator.setDuration(750L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Delays of 120, 240 and 360 ms stagger the balls so they pulse one after another.
        animator.setStartDelay(delays[i]);
        addUpdateListener(animator, new IndicatorUpdateListener(this, i));
        animators.add(animator);
      }
      return animators;
    }

}
