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
   * Volatile, so a switch to false on one thread is seen by all threads. Once false it stays
   * false, and later loads skip loadVector.
   */
  private static volatile boolean vectorEnabled = true;

  public static
  Drawable getDrawable( Context paramContext, int paramInt, Resources.Theme paramTheme )
  {
    // The same context is passed twice, so both package names match. An IllegalStateException from
    // loadVector is therefore always rethrown on this path.
    return loadDrawable( paramContext, paramContext, paramInt, paramTheme );
  }

  public static
  Drawable getDrawable( Context paramContext1, Context paramContext2, int paramInt )
  {
    return loadDrawable( paramContext1, paramContext2, paramInt, (Resources.Theme) null );
  }

  private static
  Drawable loadDrawable( Context paramContext1, Context paramContext2, int paramInt, Resources.Theme paramTheme )
  {
    try
    {
      if ( vectorEnabled )
        return loadVector( paramContext2, paramInt, paramTheme );
    }
    catch ( NoClassDefFoundError localNoClassDefFoundError )
    {
      vectorEnabled = false;
    }
    catch ( IllegalStateException localIllegalStateException )
    {
      // Rethrown only when both contexts share a package name. Otherwise the drawable is taken
      // from ContextCompat.getDrawable with the second context.
      if ( paramContext1.getPackageName().equals( paramContext2.getPackageName() ) )
        throw localIllegalStateException;
      return ContextCompat.getDrawable( paramContext2, paramInt );
    }
    catch ( Resources.NotFoundException localNotFoundException )
    {
      // fall back to loading through the plain resources below
    }
    // Reached when vectors are off or the resource was not found. With no theme given, the second
    // context's own theme is used.
    return loadFromResources( paramContext2, paramInt, paramTheme == null ? paramContext2.getTheme() : paramTheme );
  }

  private static
  Drawable loadFromResources( Context paramContext, int paramInt, Resources.Theme paramTheme )
  {
    return ResourcesCompat.getDrawable( paramContext.getResources(), paramInt, paramTheme );
  }

  private static
  Drawable loadVector( Context paramContext, int paramInt, Resources.Theme paramTheme )
  {
    if ( paramTheme != null)
      paramContext = new ContextThemeWrapper( paramContext, paramTheme );
    return AppCompatResources.getDrawable( paramContext, paramInt );
}

}
