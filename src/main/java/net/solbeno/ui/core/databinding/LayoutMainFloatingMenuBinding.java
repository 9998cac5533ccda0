/*
 * Binds the main floating menu layout, exposing its home, search and settings icons and their
 * container. The layout inflates straight into a required parent, so the parent itself becomes the
 * binding's root, and bind searches the parent for the four child IDs. bind throws a
 * NullPointerException naming the first ID it cannot find.
 */
package net.solbeno.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.solbeno.ui.core.R;

/**
 * A view binding for net.solbeno.ui.core.R.layout.layout_main_floating_menu, providing direct access to its views.
 */
public final class LayoutMainFloatingMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView home;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final ImageView search;

  @NonNull
  public final ImageView settings;

  private LayoutMainFloatingMenuBinding(@NonNull View rootView, @NonNull ImageView home,
      @NonNull LinearLayout menuContainer, @NonNull ImageView search,
      @NonNull ImageView settings) {
    this.rootView = rootView;
    this.home = home;
    this.menuContainer = menuContainer;
    this.search = search;
    this.settings = settings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainFloatingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, and the children are then looked up
    // under parent rather than under a separate layout root.
    inflater.inflate(R.layout.layout_main_floating_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMainFloatingMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order home, menuContainer, search, settings. id always holds the ID being
    // searched, so the error path can name it.
    missingId: {
      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new LayoutMainFloatingMenuBinding(rootView, home, menuContainer, search, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
