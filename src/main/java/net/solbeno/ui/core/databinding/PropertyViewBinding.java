/*
 * Binds the property row layout, giving typed access to its arrow icon and to its explanation,
 * name and value texts. inflate adds the layout's content directly to a required parent and binds
 * against that parent, so getRoot returns the parent that was passed in. bind checks the four IDs
 * in order and throws a NullPointerException naming the first one absent.
 */
package net.solbeno.ui.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.solbeno.ui.core.R;

/**
 * A view binding for net.solbeno.ui.core.R.layout.property_view, providing direct access to its views.
 */
public final class PropertyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private PropertyViewBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull TextView explanation, @NonNull TextView name, @NonNull TextView value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.explanation = explanation;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent"; this layout can only be inflated
    // into a parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.property_view, parent);
    // The lookups search the whole parent, so the first matching view anywhere under it is the one
    // bound.
    return bind(parent);
  }

  @NonNull
  public static PropertyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new PropertyViewBinding(rootView, arrow, explanation, name, value);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
