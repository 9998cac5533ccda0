/*
 * Binds the item_story_search layout, one story row in search results, to typed fields for its
 * thumbnail, title, authors, description, tag list and the aspect-ratio container named item.
 * inflate builds the row and calls bind, which resolves the six children in a fixed order. bind
 * returns a binding only when every lookup succeeds; otherwise it throws with the resource name of
 * the first missing ID.
 */
package net.solbeno.shortz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.solbeno.shortz.search.R;
import net.solbeno.ui.core.widget.AspectRatioConstraintLayout;

public final class ItemStorySearchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the layout's top element, which bind casts to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authors;

  @NonNull
  public final TextView description;

  /**
   * Found by ID below the root, so it is a separate view from rootView even though both are
   * constraint layouts.
   */
  @NonNull
  public final AspectRatioConstraintLayout item;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView title;

  private ItemStorySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authors,
      @NonNull TextView description, @NonNull AspectRatioConstraintLayout item,
      @NonNull RecyclerView tagsRecyclerView, @NonNull ImageView thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.authors = authors;
    this.description = description;
    this.item = item;
    this.tagsRecyclerView = tagsRecyclerView;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent-derived layout parameters and stays detached until a
    // caller such as a list adapter adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_story_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorySearchBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path after the labeled block knows
    // which view was absent, for instance R.id.thumb when only the thumbnail is missing.
    int id;
    missingId: {
      id = R.id.authors;
      TextView authors = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authors == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item;
      AspectRatioConstraintLayout item =
          (AspectRatioConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemStorySearchBinding((ConstraintLayout) rootView, authors, description, item,
          tagsRecyclerView, thumb, title);
    }
    // Converts the stored numeric ID into its resource name so the thrown message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind, so a binding with an unset field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
