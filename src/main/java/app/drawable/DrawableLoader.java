/*
 * Loads a drawable through the AppCompat vector-aware path first and falls back to plain
 * resources. Both public overloads funnel into loadDrawable: the first uses one context for both
 * roles, and the second passes no theme. A NoClassDefFoundError clears the shared vectorEnabled
 * flag, so later calls skip AppCompat. An IllegalStateException between different packages goes to
 * ContextCompat, and a NotFoundException or a cleared flag ends in ResourcesCompat.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.view.ContextThemeWrapper;

public final
class DrawableLoader
{
  /**
   * Process-wide switch, volatile so a reset made on one thread is seen by the others; once false
   * it is never set back to true.
   */
  private static volatile boolean vectorEnabled = true;

  public static
  Drawable getDrawable( Context context, int resId, Resources.Theme theme )
  {
    return loadDrawable( context, context, resId, theme );
  }

  public static
  Drawable getDrawable( Context context, Context resourceContext, int resId )
  {
    return loadDrawable( context, resourceContext, resId, null );
  }

  private static
  Drawable loadDrawable( Context context, Context resourceContext, int resId, Resources.Theme theme )
  {
    try
    {
      if ( vectorEnabled )
        return loadVector( resourceContext, resId, theme );
    }
    catch ( NoClassDefFoundError e )
    {
      vectorEnabled = false;
    }
    catch ( IllegalStateException e )
    {
      // Rethrown only when both contexts share a package name. Otherwise the drawable is taken
      // from ContextCompat.getDrawable with the second context.
      if ( context.getPackageName().equals( resourceContext.getPackageName() ) )
        throw e;
      return ContextCompat.getDrawable( resourceContext, resId );
    }
    catch ( Resources.NotFoundException e )
    {
      // fall back to loading through the plain resources below
    }
    // A null theme falls back to the resource context's own theme.
    return loadFromResources( resourceContext, resId, theme == null ? resourceContext.getTheme() : theme );
  }

  private static
  Drawable loadFromResources( Context context, int resId, Resources.Theme theme )
  {
    return ResourcesCompat.getDrawable( context.getResources(), resId, theme );
  }

  private static
  Drawable loadVector( Context context, int resId, Resources.Theme theme )
  {
    if ( theme != null)
      context = new ContextThemeWrapper( context, theme );
    return AppCompatResources.getDrawable( context, resId );
}

}
