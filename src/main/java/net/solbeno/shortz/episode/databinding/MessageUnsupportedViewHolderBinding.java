/*
 * Binds the message_unsupported_view_holder layout: a ConstraintLayout root with one required
 * TextView named message. inflate builds the view tree and passes it to bind. bind returns a
 * holder of the root and that TextView, or throws a NullPointerException naming the id when
 * message is missing.
 */
package net.solbeno.shortz.episode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.episode.R;

public final class MessageUnsupportedViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  private MessageUnsupportedViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageUnsupportedViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageUnsupportedViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches through addView only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.message_unsupported_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageUnsupportedViewHolderBinding bind(@NonNull View rootView) {
    int id = R.id.message;
    // Unlike the other message layouts, there is no messageContainer field; the root is reached
    // only through getRoot.
    TextView message = ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a missing message is reported before any
    // ClassCastException.
    return new MessageUnsupportedViewHolderBinding((ConstraintLayout) rootView, message);
  }
}
