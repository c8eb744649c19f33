/*
 * Hosts a single ad view and centres it. Ad size, unit id and listener calls are forwarded to a
 * delegate created in the constructor. When measuring, the container takes the size of its first
 * child if that child is visible. If there is no visible child, it falls back to the delegate's ad
 * size converted to pixels. Layout then centres that child inside the container's own bounds.
 */
package ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.C_2;
import com.google.android.gms.internal.ads.ih;

// 广告容器控件，子View居中显示
@ih
public final class AdContainerView extends ViewGroup {

  /**
   * Delegate
   */
  private C_2 delegate;


  //<editor-fold desc="获得属性">
  /**
   * 获得广告的尺寸
   *
   * @return AdSize object
   */
  public final AdSize getAdSize() {
    // Reads straight from the delegate, which the constructor creates before any accessor can run.
    return delegate.getAdSize();
  }


  /**
   * 获得广告单个的标识符
   *
   * @return AdUnitId
   */
  public final String getAdUnitId() {
    return delegate.getAdUnitId();
  }

  /**
   * 获得广告监听器
   */
  public final AdListener getAdListener() {
    return delegate.getAdListener();
  }

  //</editor-fold>

  //<editor-fold desc="设置属性">


  /**
   * 设置广告的尺寸
   */
  public final void setAdSize(AdSize adSize) {
    // Wraps the single size in a one-element array, because the delegate's setter takes an array
    // of sizes.
    delegate.setAdSizes(new AdSize[]{adSize});
  }

  /**
   * 设置广告单个的标识符
   */
  public final void setAdUnitId(String adUnitId) {
    delegate.setAdUnitId(adUnitId);
  }


  /**
   * 设置广告监听器
   */
  public final void setAdListener(AdListener adListener) {
    delegate.setAdListener(adListener);
  }
  //</editor-fold>

  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Only the first child is measured and laid out; any further children are never positioned.
    View child = getChildAt(0/*index*/);
    if (child != null && child.getVisibility() != GONE) {//! 当前控件可见
      final int width = child.getMeasuredWidth();
      final int height = child.getMeasuredHeight();

      // Offsets are relative to this view. For example, right - left = 400 with a 320 px child
      // gives childLeft = (400 - 320) / 2 = 40. A child larger than the container gets a negative
      // offset and overflows both sides equally.
      final int childLeft = (right - left - width) / 2;
      final int childTop = (bottom - top - height) / 2;

      child.layout(childLeft, childTop, childLeft + width, childTop + height);

    }
  }

	/*
	 * 先测量子View，父View在子View测量的基础上再确定自己的尺寸。
	 * ad只会是一个child，布局时上下左右居中。
	 */

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    View child = getChildAt(0/*index*/);
    // With no visible child, the ad size decides the container size. A NullPointerException from
    // the lookup is caught, and width and height stay at 0.
    if (child == null || child.getVisibility() == GONE) {// child不存在或者不可见

      AdSize adSize = null;
      try {// 先拿到adSize
        adSize = getAdSize();
      } catch (NullPointerException e) {
        Bl.b("Unable to retrieve ad size.", e);
      }
      // 有adSize
      if (adSize != null) {
        Context context = getContext();
        width = adSize.getWidthInPixels(context);
        height = adSize.getHeightInPixels(context);
      }
    } else {// child 存在且可见
      // measureChild takes this view's padding into account when building the child's specs.
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      width = child.getMeasuredWidth();
      height = child.getMeasuredHeight();
    }

    // The size is raised to the suggested minimum, then resolveSize fits it to the spec. For
    // example, a 320 px width under an AT_MOST 300 spec resolves to 300, while an EXACTLY spec
    // always uses the spec size.
    width = Math.max(width, getSuggestedMinimumWidth());
    height = Math.max(height, getSuggestedMinimumHeight());

    // 设置自身的测量尺寸
    setMeasuredDimension(resolveSize(width, widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));

  }


  /**
   * Protected on a final class, so only code in this package can construct it; the delegate exists
   * from here on.
   */
  protected AdContainerView(Context context) {
    super(context);
    delegate = new C_2();
  }
}
