/*
 * Holds the touchView ImageView and the webView WebView of activity_default_phone_web under a
 * RelativeLayout root. inflate passes the inflated root to bind. bind requires both children and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.elvazo.phonecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.phonecloud.R;

public final class ActivityDefaultPhoneWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView touchView;

  @NonNull
  public final WebView webView;

  private ActivityDefaultPhoneWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView touchView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.touchView = touchView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultPhoneWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultPhoneWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false lets the inflater derive layout params from it without
    // attaching, so attachment happens only through the addView below. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_default_phone_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultPhoneWebBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // touchView is looked up first, so if both views are missing the message names touchView and
    // webView is never searched.
    missingId: {
      id = R.id.touchView;
      ImageView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityDefaultPhoneWebBinding((RelativeLayout) rootView, touchView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
