/*
 * Wraps the splash fragment layout in a holder that exposes its app-name text and its robot view.
 * The inflate overloads inflate the layout and pass its root to bind. bind requires both views and
 * throws naming the first one that is missing.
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

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final View happyRobot;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull View happyRobot) {
    this.rootView = rootView;
    this.appName = appName;
    this.happyRobot = happyRobot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so bind gets the layout root itself; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its ID.
    int id;
    // A break from either check skips the return and leaves id set to the missing view's ID.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.happy_robot;
      View happyRobot = ViewBindings.findChildViewById(rootView, id);
      if (happyRobot == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, appName, happyRobot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
