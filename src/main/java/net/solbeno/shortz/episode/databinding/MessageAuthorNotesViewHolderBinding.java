/*
 * Wraps the author-notes message layout in an object that exposes its root ConstraintLayout and
 * one required TextView as final fields. Both inflate overloads end in bind. bind resolves the
 * child view once and, if the layout lacks it, fails at once with the resource name, so callers
 * can use the fields afterwards without null checks.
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

public final class MessageAuthorNotesViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView text;

  private MessageAuthorNotesViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout messageContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAuthorNotesViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAuthorNotesViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done by hand below.
    // Passing attachToParent true with a null parent therefore throws on addView.
    View root = inflater.inflate(R.layout.message_author_notes_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAuthorNotesViewHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its ID to report it.
    int id;
    missingId: {
      ConstraintLayout messageContainer = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MessageAuthorNotesViewHolderBinding((ConstraintLayout) rootView,
          messageContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
