/*
 * Gives typed access to the item_paywall_button layout: the root ConstraintLayout plus eight
 * children, namely a LinearLayout, three ImageViews, a nested ConstraintLayout and three
 * TextViews. inflate creates the tree and passes it to bind, which finds each child by ID in a
 * fixed order and stops at the first one that is absent. The binding holds no other state and does
 * not change the views it references.
 */
package net.solbeno.authorisation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.authorisation.R;

/**
 * All nine references are final and non-null, since bind calls the private constructor only after
 * every lookup succeeds.
 */
public final class ItemPaywallButtonBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView dividerLeft;

  @NonNull
  public final ImageView dividerRight;

  @NonNull
  public final ImageView icon;

  /**
   * The other children are searched under the root rather than inside this view, so they are found
   * wherever they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout separator;

  @NonNull
  public final TextView separatorText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textBelow;

  private ItemPaywallButtonBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout button,
      @NonNull ImageView dividerLeft, @NonNull ImageView dividerRight, @NonNull ImageView icon,
      @NonNull ConstraintLayout separator, @NonNull TextView separatorText,
      @NonNull TextView text, @NonNull TextView textBelow) {
    this.rootView = rootView;
    this.button = button;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.icon = icon;
    this.separator = separator;
    this.separatorText = separatorText;
    this.text = text;
    this.textBelow = textBelow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaywallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaywallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated root as the return value, and addView
    // does the attaching; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_paywall_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaywallButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from button through textBelow; if both icon and text are
    // missing, only icon is reported, because the block breaks at the first null.
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      ImageView dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      ImageView dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.separator;
      ConstraintLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorText;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textBelow;
      TextView textBelow = ViewBindings.findChildViewById(rootView, id);
      if (textBelow == null) {
        break missingId;
      }

      return new ItemPaywallButtonBinding((ConstraintLayout) rootView, button, dividerLeft,
          dividerRight, icon, separator, separatorText, text, textBelow);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
