/*
 * Wraps the memory-usage fragment layout in a holder whose typed fields stand in for repeated ID
 * lookups. Both inflate overloads lead into bind, and a root inflated elsewhere can also be passed
 * straight to bind. bind resolves each ID under that root and stops at the first required view
 * that is absent. Otherwise it builds an immutable holder whose getRoot returns the root
 * ConstraintLayout. The ad template is the one view allowed to be absent, so its field may be
 * null.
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
import com.braralix.rcleaner.native_ad.TemplateView;

public final class FragmentMemoryUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind never checks this lookup, so callers must null-check it before use.
   */
  @Nullable
  public final TemplateView adTemplate;

  @NonNull
  public final TextView appName;

  @NonNull
  public final View happyRobot;

  @NonNull
  public final TextView memoryUsage;

  @NonNull
  public final View memoryUsageBackgroundView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RecyclerView optimizations;

  @NonNull
  public final TextView parameterName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View ring;

  @NonNull
  public final View robotConstraintBox;

  @NonNull
  public final View sadRobot;

  @NonNull
  public final TextView startButton;

  /**
   * Private, so instances come only from bind after every required view has been found; the
   * constructor itself stores references and checks nothing.
   */
  private FragmentMemoryUsageBinding(@NonNull ConstraintLayout rootView,
      @Nullable TemplateView adTemplate, @NonNull TextView appName, @NonNull View happyRobot,
      @NonNull TextView memoryUsage, @NonNull View memoryUsageBackgroundView,
      @NonNull TextView nextButton, @NonNull RecyclerView optimizations,
      @NonNull TextView parameterName, @NonNull ProgressBar progressBar, @NonNull View ring,
      @NonNull View robotConstraintBox, @NonNull View sadRobot, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
    this.appName = appName;
    this.happyRobot = happyRobot;
    this.memoryUsage = memoryUsage;
    this.memoryUsageBackgroundView = memoryUsageBackgroundView;
    this.nextButton = nextButton;
    this.optimizations = optimizations;
    this.parameterName = parameterName;
    this.progressBar = progressBar;
    this.ring = ring;
    this.robotConstraintBox = robotConstraintBox;
    this.sadRobot = sadRobot;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below, and bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_memory_usage, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoryUsageBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw, with id
    // still holding the ID that failed; reaching the return means every required lookup succeeded.
    missingId: {
      id = R.id.ad_template;
      // No null check follows, so a layout without this ID still binds and the field stays null.
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);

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

      id = R.id.memory_usage;
      TextView memoryUsage = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsage == null) {
        break missingId;
      }

      id = R.id.memory_usage_background_view;
      View memoryUsageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (memoryUsageBackgroundView == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.optimizations;
      RecyclerView optimizations = ViewBindings.findChildViewById(rootView, id);
      if (optimizations == null) {
        break missingId;
      }

      id = R.id.parameter_name;
      TextView parameterName = ViewBindings.findChildViewById(rootView, id);
      if (parameterName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentMemoryUsageBinding((ConstraintLayout) rootView, adTemplate, appName,
          happyRobot, memoryUsage, memoryUsageBackgroundView, nextButton, optimizations,
          parameterName, progressBar, ring, robotConstraintBox, sadRobot, startButton);
    }
    // Reached only by a break, so id is the first missing required ID: if app_name through
    // progress_bar are found but ring is not, the message names ring's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
