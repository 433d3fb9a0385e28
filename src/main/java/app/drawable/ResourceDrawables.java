/*
 * Resolves a drawable resource id by trying AppCompat's loader first and falling back to the
 * framework ResourcesCompat lookup. The volatile useAppCompat flag is shared by all callers and is
 * switched off for good the first time AppCompat classes are missing.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawables {

  public static volatile boolean useAppCompat = true;

  public static Drawable getDrawable(Context possibleAppContext,
      int resId, Resources.Theme theme) {
    return loadDrawable(possibleAppContext, possibleAppContext, resId, theme);
  }

  public static Drawable getDrawableNoTheme(Context appContext,
      Context packageContext, int resId) {
    return loadDrawable(appContext, packageContext, resId, null);
  }

  /**
   * An IllegalStateException is rethrown when both contexts have the same package name. Otherwise
   * it is loaded through ContextCompat on the target context. A NotFoundException, missing
   * AppCompat classes or a cleared flag all lead to the framework lookup below.
   */
  public static Drawable loadDrawable(Context appContext,
      Context targetContext, int resId, Resources.Theme theme) {
    try {

      if (useAppCompat) {
        return loadAppCompat(targetContext, resId, theme);
      }

    } catch (NoClassDefFoundError e) {

      // AppCompat is not available, stop trying it.
      useAppCompat = false;

    } catch (IllegalStateException e) {

      if (appContext.getPackageName().equals(targetContext.getPackageName())) {
        throw e;
      }

      return ContextCompat.getDrawable(targetContext, resId);

    } catch (Resources.NotFoundException ignored) {
      // Fall back to the framework lookup below.
    }

    // A null theme is replaced by the target context's own theme before the framework lookup.
    theme = theme == null ? targetContext.getTheme() : theme;
    return loadFromResources(targetContext, resId, theme);
  }

  public static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
  }

  /**
   * When a theme is given, the context is wrapped so AppCompat resolves theme attributes against
   * that theme.
   */
  public static Drawable loadAppCompat(Context context, int resId, Resources.Theme theme) {
    Context wrapped = theme != null ? new ContextThemeWrapper(context, theme) : context;
    return AppCompatResources.getDrawable(wrapped, resId);
  }
}
