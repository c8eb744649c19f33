package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.c_2;

import java.util.ArrayList;

	/**
	 * Three balls in a row, each scaled on its own by the animators from c().
	 */
	public class BallPulseIndicator extends c_2 {

	/**
	 * One scale per ball, starting at full size. IndicatorUpdateListener writes into it by index.
	 */
	float[] scales = {1.0F, 1.0F, 1.0F};
	
    @Override
    public void a(Canvas paramCanvas, Paint paramPaint)
    {
      float f1 = 2.0F;
      // Radius chosen so three balls plus two 4-unit gaps fill the smaller of b() and a(). For
      // example, min 68 gives (68 - 8) / 6 = 10, and 6*10 + 8 = 68.
      float f2 = (Math.min(b(), a()) - 8.0F) / 6.0F;
      // Start one spacing (4 + 2*radius) left of the centre, so the middle ball sits at b()/2.
      // With radius 10 the centres are at b()/2 - 24, b()/2 and b()/2 + 24.
      float f3 = b() / 2 - (4.0F + f1 * f2);
      float f4 = a() / 2;
      for (int i = 0; i < 3; i++)
      {
        // save/restore keeps each ball's translate and scale from carrying into the next one.
        // Scaling after the translate shrinks the ball around its own centre.
        paramCanvas.save();
        paramCanvas.translate(f3 + i * (4.0F + f1 * f2), f4);
        paramCanvas.scale(this.scales[i], this.scales[i]);
        paramCanvas.drawCircle(0.0F, 0.0F, f2, paramPaint);
        paramCanvas.restore();
      }
    }

    @Override
    public ArrayList<ValueAnimator> c()
    {
      // One animator per ball. Animator i drives scales[i] through listener i.
      ArrayList localArrayList = new ArrayList();
      int[] arrayOfInt = { 120, 240, 360 };
      for (int i = 0; i < 3; i++)
      {
        // Shrinks to 30% and back over 750 ms. A repeat count of -1 repeats without end.
        ValueAnimator localValueAnimator = ValueAnimator.ofFloat(new float[] { 1.0F, 0.3F, 1.0F });
        localValueAnimator.setDuration(750L);
        localValueAnimator.setRepeatCount(-1);
        // Delays of 120, 240 and 360 ms stagger the balls so they pulse one after another.
        localValueAnimator.setStartDelay(arrayOfInt[i]);
        a(localValueAnimator, new IndicatorUpdateListener(this, i));
        localArrayList.add(localValueAnimator);
      }
      return localArrayList;
    }

}
