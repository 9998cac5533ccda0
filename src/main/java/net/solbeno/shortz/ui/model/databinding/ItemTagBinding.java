/*
 * Binds a layout whose root is itself the only view, a TextView. inflate builds R.layout.item_tag,
 * optionally adds it to a parent, and passes the root to bind. bind needs no child lookups: it
 * casts the root and stores it under both fields.
 */
package net.solbeno.shortz.ui.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.solbeno.shortz.ui.model.R;

/**
 * Binds a tag chip. The root is the TextView itself and doubles as itemTagTextView.
 */
public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root view, exposed under its layout id.
   */
  @NonNull
  public final TextView itemTagTextView;

  private ItemTagBinding(@NonNull TextView rootView, @NonNull TextView itemTagTextView) {
    this.rootView = rootView;
    this.itemTagTextView = itemTagTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to place the tag in its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    // Attaching after inflation keeps bind receiving the TextView itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is what reports a null root by name
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root itself is the TextView, so no child lookup can fail here.
    TextView itemTagTextView = (TextView) rootView;
    // Both fields hold the same view. A root of another class throws ClassCastException at the
    // cast just above.
    return new ItemTagBinding((TextView) rootView, itemTagTextView);
  }
}
