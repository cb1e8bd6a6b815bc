/*
 * Binds six child views of activity_default_phone to final fields under a RelativeLayout root; one
 * of them is a RoundImageView from ps.center.views.layout. inflate inflates the layout and hands
 * the root to bind. bind resolves each id in order and constructs the binding only when none is
 * missing. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first id it failed to find.
 */
package com.elvazo.phonecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.phonecloud.R;

import ps.center.views.layout.RoundImageView;

public final class ActivityDefaultPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultDeviceStatusImg;

  @NonNull
  public final RoundImageView defaultImage;

  @NonNull
  public final TextView openDevices;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityDefaultPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultDeviceStatusImg, @NonNull RoundImageView defaultImage,
      @NonNull TextView openDevices, @NonNull ImageView returnBtn, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.defaultDeviceStatusImg = defaultDeviceStatusImg;
    this.defaultImage = defaultImage;
    this.openDevices = openDevices;
    this.returnBtn = returnBtn;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive layout params from it without
    // attaching, so the addView below attaches only when asked. A true flag with a null parent
    // fails at that addView.
    View root = inflater.inflate(R.layout.activity_default_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // If defaultDeviceStatusImg is found but defaultImage is not, the break leaves id at
    // R.id.defaultImage. openDevices, returnBtn, title and titleLayout are then not looked up at
    // all.
    missingId: {
      id = R.id.defaultDeviceStatusImg;
      ImageView defaultDeviceStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultDeviceStatusImg == null) {
        break missingId;
      }

      id = R.id.defaultImage;
      // The result is cast to RoundImageView on assignment, so a view of another class under this
      // id throws ClassCastException here rather than taking the missing-view path.
      RoundImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.openDevices;
      TextView openDevices = ViewBindings.findChildViewById(rootView, id);
      if (openDevices == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityDefaultPhoneBinding((RelativeLayout) rootView, defaultDeviceStatusImg,
          defaultImage, openDevices, returnBtn, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
