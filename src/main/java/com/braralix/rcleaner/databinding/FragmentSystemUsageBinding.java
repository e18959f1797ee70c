/*
 * Wraps the system-usage fragment layout in a holder with typed fields for each of its views. Both
 * inflate overloads lead into bind, and bind also takes a root inflated elsewhere. bind looks the
 * IDs up in declaration order, and every view is required. The first ID that is absent aborts with
 * a NullPointerException naming it. On success it returns an immutable holder whose getRoot gives
 * the root ConstraintLayout.
 */
package com.braralix.rcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braralix.rcleaner.R;

public final class FragmentSystemUsageBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final View happyRobot;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RecyclerView optimizations;

  @NonNull
  public final TextView parameterName;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ramUsage;

  @NonNull
  public final View ring;

  @NonNull
  public final View robotConstraintBox;

  @NonNull
  public final View sadRobot;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final View systemUsageBackgroundView;

  /**
   * Private, so a binding exists only after bind has found every view; the constructor stores
   * references without checking them.
   */
  private FragmentSystemUsageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull View happyRobot, @NonNull TextView nextButton,
      @NonNull RecyclerView optimizations, @NonNull TextView parameterName,
      @NonNull TextView percentage, @NonNull ProgressBar progressBar, @NonNull TextView ramUsage,
      @NonNull View ring, @NonNull View robotConstraintBox, @NonNull View sadRobot,
      @NonNull TextView startButton, @NonNull View systemUsageBackgroundView) {
    this.rootView = rootView;
    this.appName = appName;
    this.happyRobot = happyRobot;
    this.nextButton = nextButton;
    this.optimizations = optimizations;
    this.parameterName = parameterName;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.ramUsage = ramUsage;
    this.ring = ring;
    this.robotConstraintBox = robotConstraintBox;
    this.sadRobot = sadRobot;
    this.startButton = startButton;
    this.systemUsageBackgroundView = systemUsageBackgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because attaching during inflation would make inflate return the
    // parent, not the layout root that bind expects; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_system_usage, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemUsageBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its ID.
    int id;
    // Any failed lookup breaks out with id still holding its ID; only a full pass reaches the
    // return.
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

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.optimizations;
      // The generic lookup is cast on assignment, so a view of another class under this ID throws
      // ClassCastException rather than returning null.
      RecyclerView optimizations = ViewBindings.findChildViewById(rootView, id);
      if (optimizations == null) {
        break missingId;
      }

      id = R.id.parameter_name;
      TextView parameterName = ViewBindings.findChildViewById(rootView, id);
      if (parameterName == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ram_usage;
      TextView ramUsage = ViewBindings.findChildViewById(rootView, id);
      if (ramUsage == null) {
        break missingId;
      }

      id = R.id.ring;
      View ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.robot_constraint_box;
      View robotConstraintBox = ViewBindings.findChildViewById(rootView, id);
      if (robotConstraintBox == null) {
        break missingId;
      }

      id = R.id.sad_robot;
      View sadRobot = ViewBindings.findChildViewById(rootView, id);
      if (sadRobot == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // This is the last required check; every earlier ID must already have been found to reach
      // it.
      id = R.id.system_usage_background_view;
      View systemUsageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (systemUsageBackgroundView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentSystemUsageBinding((ConstraintLayout) rootView, appName, happyRobot,
          nextButton, optimizations, parameterName, percentage, progressBar, ramUsage, ring,
          robotConstraintBox, sadRobot, startButton, systemUsageBackgroundView);
    }
    // id is the first missing ID in lookup order: if only percentage and sad_robot are missing,
    // the message names percentage because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
