/*
 * Wraps the policy fragment layout in a holder with typed fields for its views. Both inflate
 * overloads lead into bind, and bind also accepts a root inflated elsewhere. bind looks the IDs up
 * in a fixed order and throws on the first required view that is absent. Otherwise it returns a
 * holder rooted at the layout's ConstraintLayout. The view field is the only optional one and may
 * be null.
 */
package com.braralix.rcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braralix.rcleaner.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final View fileIcon;

  @NonNull
  public final MaterialCardView policyContainer;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final TextView readRulesText;

  /**
   * Nullable because its lookup below is never checked, so layouts without this ID still bind.
   */
  @Nullable
  public final View view;

  @NonNull
  public final TextView welcomeText;

  /**
   * Reached only from bind once every required view is non-null; nothing is validated here.
   */
  private FragmentPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull TextView appName, @NonNull TextView continueButton,
      @NonNull View fileIcon, @NonNull MaterialCardView policyContainer,
      @NonNull TextView policyTextView, @NonNull TextView readRulesText, @Nullable View view,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.appName = appName;
    this.continueButton = continueButton;
    this.fileIcon = fileIcon;
    this.policyContainer = policyContainer;
    this.policyTextView = policyTextView;
    this.readRulesText = readRulesText;
    this.view = view;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, never the parent;
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_policy, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyBinding bind(@NonNull View rootView) {
    // Looks up each view; the first missing required one is reported by its ID.
    int id;
    // Any break leaves this block with id set to the lookup that failed; falling through to the
    // return means all required views exist.
    missingId: {
      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.file_icon;
      View fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.policy_container;
      MaterialCardView policyContainer = ViewBindings.findChildViewById(rootView, id);
      if (policyContainer == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.read_rules_text;
      TextView readRulesText = ViewBindings.findChildViewById(rootView, id);
      if (readRulesText == null) {
        break missingId;
      }

      // id is not updated here because this lookup can never break; if welcome_text is then
      // missing, id is reassigned first, so the error still names the right view.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentPolicyBinding((ConstraintLayout) rootView, agreeCheckBox, appName,
          continueButton, fileIcon, policyContainer, policyTextView, readRulesText, view,
          welcomeText);
    }
    // If agree_check_box is missing, id still holds the first ID tried and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
