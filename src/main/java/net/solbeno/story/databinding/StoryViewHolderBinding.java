/*
 * Turns the story_view_holder layout into an object with typed fields for its root and six
 * children, so a list cell can set its text, badges and thumbnail without repeated lookups. The
 * inflate overloads create the view tree and hand it to bind. bind checks the children in a fixed
 * order: audioBadge, badges, comingSoonBadge, newBadge, textView, then thumbView.
 */
package net.solbeno.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.story.R;
import net.solbeno.ui.core.widget.AspectRatioFrameLayout;

/**
 * Binding for a story list cell; the root must be an AspectRatioFrameLayout, and all six
 * child views are required.
 */
public final class StoryViewHolderBinding implements ViewBinding {
  @NonNull
  private final AspectRatioFrameLayout rootView;

  @NonNull
  public final TextView audioBadge;

  @NonNull
  public final LinearLayout badges;

  @NonNull
  public final TextView comingSoonBadge;

  @NonNull
  public final TextView newBadge;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView thumbView;

  private StoryViewHolderBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull TextView audioBadge, @NonNull LinearLayout badges,
      @NonNull TextView comingSoonBadge, @NonNull TextView newBadge, @NonNull TextView textView,
      @NonNull ImageView thumbView) {
    this.rootView = rootView;
    this.audioBadge = audioBadge;
    this.badges = badges;
    this.comingSoonBadge = comingSoonBadge;
    this.newBadge = newBadge;
    this.textView = textView;
    this.thumbView = thumbView;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, and the addView below attaches the view only when asked. A null parent with
    // attachToParent true fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.story_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when the block is left early id names the first
    // missing child in lookup order, and later children are not searched. For example, a layout
    // lacking both newBadge and thumbView reports only newBadge.
    missingId: {
      id = R.id.audioBadge;
      TextView audioBadge = ViewBindings.findChildViewById(rootView, id);
      if (audioBadge == null) {
        break missingId;
      }

      id = R.id.badges;
      LinearLayout badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.comingSoonBadge;
      TextView comingSoonBadge = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonBadge == null) {
        break missingId;
      }

      id = R.id.newBadge;
      TextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thumbView;
      ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws a ClassCastException if the
      // root is any other view type.
      return new StoryViewHolderBinding((AspectRatioFrameLayout) rootView, audioBadge,
          badges, comingSoonBadge, newBadge, textView, thumbView);
    }
    // The numeric ID is turned into its resource name so the exception message points at the
    // layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
