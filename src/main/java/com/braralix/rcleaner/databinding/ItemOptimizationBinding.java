/*
 * Holds the views of one item_optimization row, each found once by id. inflate always creates the
 * layout unattached, adds it to the parent only when asked, then hands its root to bind. bind
 * looks up each required child in turn and either builds the binding or throws with the first id
 * it could not find.
 */
package com.braralix.rcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braralix.rcleaner.R;

/**
 * Typed references to the views of item_optimization; the root is itemContainer.
 */
public final class ItemOptimizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View image;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final View miniIcon;

  @NonNull
  public final TextView parameter;

  private ItemOptimizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View image,
      @NonNull ConstraintLayout itemContainer, @NonNull View miniIcon,
      @NonNull TextView parameter) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.itemContainer = itemContainer;
    this.miniIcon = miniIcon;
    this.parameter = parameter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the row's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_optimization, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptimizationBinding bind(@NonNull View rootView) {
    // Holds the id last searched for, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is made: the root is the item container, and the cast requires the layout's root
      // to be a ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.mini_icon;
      View miniIcon = ViewBindings.findChildViewById(rootView, id);
      if (miniIcon == null) {
        break missingId;
      }

      id = R.id.parameter;
      TextView parameter = ViewBindings.findChildViewById(rootView, id);
      if (parameter == null) {
        break missingId;
      }

      return new ItemOptimizationBinding((ConstraintLayout) rootView, constraintLayout, image,
          itemContainer, miniIcon, parameter);
    }
    // The id is turned into its resource name, so the message names the view instead of giving a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
