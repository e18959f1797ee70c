/*
 * Declares typed fields for the views of the dialog_alarm_permission layout, plus static entry
 * points that inflate or bind it through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The returned instance is whatever subclass the data
 * binding library creates for that layout.
 */
package com.braralix.rcleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.rcleaner.R;

public abstract class DialogAlarmPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, handed straight to
   * ViewDataBinding.
   */
  protected DialogAlarmPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton negativeButton, AppCompatButton positiveButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static DialogAlarmPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component, which is set app-wide through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlarmPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogAlarmPermissionBinding>inflateInternal(inflater, R.layout.dialog_alarm_permission, parent, attachToParent, component);
  }

  @NonNull
  public static DialogAlarmPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlarmPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the dialog's root is never attached and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<DialogAlarmPermissionBinding>inflateInternal(inflater, R.layout.dialog_alarm_permission, null, false, component);
  }

  @NonNull
  public static DialogAlarmPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAlarmPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_alarm_permission layout, since that layout id
    // is passed along with it.
    return (DialogAlarmPermissionBinding)bind(component, view, R.layout.dialog_alarm_permission);
  }
}
