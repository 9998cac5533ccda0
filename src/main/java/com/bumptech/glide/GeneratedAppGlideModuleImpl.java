/*
 * Glide's app-level module for this app: Glide builds it with a Context, and it forwards options
 * and the manifest-parsing switch to one GlideConfiguration. Component registration runs the
 * AirBrush library module first and then GlideConfiguration, both on the same registry.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.rennevel.airbrush.loaders.AirBrushGlideModule;

import java.util.Collections;
import java.util.Set;

import net.solbeno.media.impl.glide.GlideConfiguration;

/**
 * The module Glide's annotation processor generates from the app's @GlideModule classes: Glide
 * loads it by name and through it applies GlideConfiguration and the AirBrush library module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideConfiguration appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // The Context argument is not used, and the single GlideConfiguration made here serves every
    // later call.
    appGlideModule = new GlideConfiguration();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // A new AirBrush module is made for this call, and its components are appended before any that
    // GlideConfiguration appends for the same types.
    new AirBrushGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
