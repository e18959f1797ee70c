/*
 * Wraps the temperature fragment layout in a holder with typed fields for its views, among them a
 * custom progress bar and two shapeable images. Both inflate overloads lead into bind, and bind
 * also accepts a root inflated elsewhere. bind requires every view, including the ad template. It
 * throws a NullPointerException naming the first ID that is absent. Otherwise it returns an
 * immutable holder rooted at the layout's ConstraintLayout.
 */
package com.braralix.rcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braralix.rcleaner.R;
import com.braralix.rcleaner.native_ad.TemplateView;
import com.braralix.rcleaner.ui.temperature.thermometer.TemperatureProgressBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentTemperatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null here because bind checks the ad template lookup and fails if the layout lacks it.
   */
  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final TextView appName;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ShapeableImageView innerImage;

  @NonNull
  public final ShapeableImageView outerImage;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TemperatureProgressBar temperatureProgress;

  @NonNull
  public final View thermometerBackgroundView;

  /**
   * Private and reached only from bind, after every lookup has returned non-null; this constructor
   * performs no checks.
   */
  private FragmentTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TemplateView adTemplate, @NonNull TextView appName,
      @NonNull CardView imageContainer, @NonNull ShapeableImageView innerImage,
      @NonNull ShapeableImageView outerImage, @NonNull TextView startButton,
      @NonNull TemperatureProgressBar temperatureProgress,
      @NonNull View thermometerBackgroundView) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
    this.appName = appName;
    this.imageContainer = imageContainer;
    this.innerImage = innerImage;
    this.outerImage = outerImage;
    this.startButton = startButton;
    this.temperatureProgress = temperatureProgress;
    this.thermometerBackgroundView = thermometerBackgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_temperature, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its ID.
    int id;
    // Any break skips the return and leaves id set to the failed lookup, which the throw below
    // uses.
    missingId: {
      id = R.id.ad_template;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      // Unlike the other views in this method, the ad template is checked first, so a missing ad
      // template is reported before anything else.
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.image_container;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.inner_image;
      ShapeableImageView innerImage = ViewBindings.findChildViewById(rootView, id);
      if (innerImage == null) {
        break missingId;
      }

      id = R.id.outer_image;
      ShapeableImageView outerImage = ViewBindings.findChildViewById(rootView, id);
      if (outerImage == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.temperature_progress;
      // The generic result is cast to the custom progress bar class on assignment, so a different
      // view type under this ID throws ClassCastException.
      TemperatureProgressBar temperatureProgress = ViewBindings.findChildViewById(rootView, id);
      if (temperatureProgress == null) {
        break missingId;
      }

      id = R.id.thermometer_background_view;
      View thermometerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (thermometerBackgroundView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise it throws ClassCastException.
      return new FragmentTemperatureBinding((ConstraintLayout) rootView, adTemplate, appName,
          imageContainer, innerImage, outerImage, startButton, temperatureProgress,
          thermometerBackgroundView);
    }
    // Only a break reaches this line; for example, if only outer_image is missing, id still holds
    // it and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
