/*
 * Binds the story screen layout, whose root is a CoordinatorLayout, to typed fields. These cover
 * its app bar, collapsing toolbar, title and description texts, feature images, share button,
 * progress bar, empty view, and three RecyclerViews for episodes, tags and more-by-author items.
 * inflate creates the tree and passes it to bind, which resolves each child in a fixed order and
 * returns a binding only when every one is found; otherwise it throws, naming the first missing
 * id. The floating menu is not kept as a plain view: bind wraps it in its own
 * StoryFloatingMenuBinding.
 */
package net.solbeno.story.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.solbeno.story.R;

public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView audioBadge;

  @NonNull
  public final TextView author;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up a child, so it
   * is never reported missing and needs no id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView episodesRecycler;

  @NonNull
  public final TextView episodesTitle;

  /**
   * Holds a nested binding rather than a view; it is built from the child found under
   * R.id.floatingMenu, and its own fields reach the menu's inner views.
   */
  @NonNull
  public final StoryFloatingMenuBinding floatingMenu;

  @NonNull
  public final RecyclerView moreByThisAuthorRecycler;

  @NonNull
  public final TextView moreByThisAuthorTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView storyDescription;

  @NonNull
  public final ImageView storyFeatureImage;

  @NonNull
  public final ImageView storyFeatureImageGradient;

  @NonNull
  public final TextView storyTitle;

  @NonNull
  public final RecyclerView tagsRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout topCategoryBar;

  /**
   * Private, so instances come only from bind, which checks every argument before calling it;
   * callers go through inflate or bind.
   */
  private FragmentStoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView audioBadge, @NonNull TextView author,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View emptyView,
      @NonNull RecyclerView episodesRecycler, @NonNull TextView episodesTitle,
      @NonNull StoryFloatingMenuBinding floatingMenu,
      @NonNull RecyclerView moreByThisAuthorRecycler, @NonNull TextView moreByThisAuthorTitle,
      @NonNull ProgressBar progressBar, @NonNull ImageView shareButton,
      @NonNull TextView storyDescription, @NonNull ImageView storyFeatureImage,
      @NonNull ImageView storyFeatureImageGradient, @NonNull TextView storyTitle,
      @NonNull RecyclerView tagsRecycler, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ConstraintLayout topCategoryBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.audioBadge = audioBadge;
    this.author = author;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.episodesRecycler = episodesRecycler;
    this.episodesTitle = episodesTitle;
    this.floatingMenu = floatingMenu;
    this.moreByThisAuthorRecycler = moreByThisAuthorRecycler;
    this.moreByThisAuthorTitle = moreByThisAuthorTitle;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.storyDescription = storyDescription;
    this.storyFeatureImage = storyFeatureImage;
    this.storyFeatureImageGradient = storyFeatureImageGradient;
    this.storyTitle = storyTitle;
    this.tagsRecycler = tagsRecycler;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topCategoryBar = topCategoryBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so layout params can come from parent while the root
    // stays detached. The addView below attaches it once, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.audioBadge;
      TextView audioBadge = ViewBindings.findChildViewById(rootView, id);
      if (audioBadge == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // Taken from the root itself, with no lookup and no change to id, so a root of another type
      // throws ClassCastException here before the remaining views are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.episodesRecycler;
      RecyclerView episodesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (episodesRecycler == null) {
        break missingId;
      }

      id = R.id.episodesTitle;
      TextView episodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodesTitle == null) {
        break missingId;
      }

      id = R.id.floatingMenu;
      // Looked up as a plain View because the nested binding, not this class, handles the menu's
      // inner structure.
      View floatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenu == null) {
        break missingId;
      }
      // Binds the menu's own children immediately. Any exception the nested bind throws propagates
      // from here, so the lookups after it, starting with moreByThisAuthorRecycler, are not
      // attempted.
      StoryFloatingMenuBinding binding_floatingMenu = StoryFloatingMenuBinding.bind(floatingMenu);

      id = R.id.moreByThisAuthorRecycler;
      RecyclerView moreByThisAuthorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moreByThisAuthorRecycler == null) {
        break missingId;
      }

      id = R.id.moreByThisAuthorTitle;
      TextView moreByThisAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreByThisAuthorTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.storyDescription;
      TextView storyDescription = ViewBindings.findChildViewById(rootView, id);
      if (storyDescription == null) {
        break missingId;
      }

      id = R.id.storyFeatureImage;
      ImageView storyFeatureImage = ViewBindings.findChildViewById(rootView, id);
      if (storyFeatureImage == null) {
        break missingId;
      }

      id = R.id.storyFeatureImageGradient;
      ImageView storyFeatureImageGradient = ViewBindings.findChildViewById(rootView, id);
      if (storyFeatureImageGradient == null) {
        break missingId;
      }

      id = R.id.storyTitle;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      id = R.id.tagsRecycler;
      RecyclerView tagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.topCategoryBar;
      // This is the last lookup. A layout missing several views reports only the earliest in this
      // order; for example, with both progressBar and toolbar absent, the message names
      // progressBar.
      ConstraintLayout topCategoryBar = ViewBindings.findChildViewById(rootView, id);
      if (topCategoryBar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout, so getRoot() and
      // the coordinatorLayout field return the same instance.
      return new FragmentStoryBinding((CoordinatorLayout) rootView, appBarLayout, audioBadge,
          author, coordinatorLayout, emptyView, episodesRecycler, episodesTitle,
          binding_floatingMenu, moreByThisAuthorRecycler, moreByThisAuthorTitle, progressBar,
          shareButton, storyDescription, storyFeatureImage, storyFeatureImageGradient, storyTitle,
          tagsRecycler, toolbar, toolbarLayout, topCategoryBar);
    }
    // id still holds the value set before the failed lookup, because the cast and the nested bind
    // in between leave it unchanged. For a missing floatingMenu, the message therefore names the
    // floatingMenu id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
