/*
 * Binds the gender screen layout: a CoordinatorLayout root with a ComposeView for buttons, an
 * included gender-chip layout, a title and a toolbar. inflate builds the tree and hands its root
 * to bind. bind checks each child in declared order and throws a NullPointerException carrying the
 * resource name of the first one not found.
 */
package net.solbeno.shortz.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.profile.R;

public final class FragmentGenderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView buttons;

  /**
   * Typed through ViewProfileGenderBinding, so chips is a layout include whose inner views sit on
   * that binding rather than here.
   */
  @NonNull
  public final ViewProfileGenderBinding chips;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarView;

  private FragmentGenderBinding(@NonNull CoordinatorLayout rootView, @NonNull ComposeView buttons,
      @NonNull ViewProfileGenderBinding chips, @NonNull TextView title,
      @NonNull Toolbar toolbarView) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.chips = chips;
    this.title = title;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps root pointing at the layout's own root for
    // bind. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.buttons;
      ComposeView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.chips;
      // Looked up as a plain View, since only the nested binding knows the include's inner view
      // types.
      View chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }
      // The nested bind runs at once and may throw for a missing inner view before title and
      // toolbarView here are checked.
      ViewProfileGenderBinding binding_chips = ViewProfileGenderBinding.bind(chips);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout makes this cast throw ClassCastException.
      return new FragmentGenderBinding((CoordinatorLayout) rootView, buttons, binding_chips, title,
          toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only toolbarView is absent, the first three lookups pass, id stays
    // R.id.toolbarView, and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
