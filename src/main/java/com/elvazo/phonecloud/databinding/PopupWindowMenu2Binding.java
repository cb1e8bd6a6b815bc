/*
 * Holds typed references to six child views of the popup_window_menu2 layout and to its
 * RelativeLayout root. inflate builds the view tree and hands it to bind, or a caller passes an
 * existing tree straight to bind. bind resolves every child before the private constructor runs,
 * so each public field is set once and is non-null once an instance exists.
 */
package com.elvazo.phonecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.phonecloud.R;

/**
 * A view binding class for the layout file {@code popup_window_menu2.xml}.
 */
@SuppressWarnings("unchecked")
public final class PopupWindowMenu2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final LinearLayout exit;

  @NonNull
  public final LinearLayout restart;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private PopupWindowMenu2Binding(@NonNull RelativeLayout rootView, @NonNull TextView deviceId,
      @NonNull LinearLayout exit, @NonNull LinearLayout restart, @NonNull TextView time,
      @NonNull TextView title, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.exit = exit;
    this.restart = restart;
    this.time = time;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that suit the parent type; attachToRoot
    // stays false and the view is added by hand below. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_window_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMenu2Binding bind(@NonNull View rootView) {
    // Look up each child in turn; on the first missing one, report its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view it was
    // looking for, and reaching the return means all were found. For example, if exit is missing,
    // deviceId passes, id holds R.id.exit, and the exception message names that resource.
    missingId: {
      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.exit;
      LinearLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.restart;
      LinearLayout restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, as this cast assumes; the lookups above search
      // only among its children.
      return new PopupWindowMenu2Binding((RelativeLayout) rootView, deviceId, exit, restart, time,
          title, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
