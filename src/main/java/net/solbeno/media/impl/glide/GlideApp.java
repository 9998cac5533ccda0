/*
 * Static shortcuts to Glide's request managers: both overloads forward to Glide.with, tying
 * requests to the Context's or the Fragment's lifecycle.
 */
package net.solbeno.media.impl.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry point to Glide, in place of the class Glide's annotation processor generates
 * for {@link GlideConfiguration}; Glide applies that module through
 * com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public final class GlideApp {
  /**
   * Private constructor, since the class has only static methods.
   */
  private GlideApp() {
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }

  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    return Glide.with(fragment);
  }
}
