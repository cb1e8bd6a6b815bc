/*
 * Binds ten views of activity_phone to final fields under a RelativeLayout root. These are a
 * RoundImageView, four LinearLayouts, three TextViews, the returnBtn ImageView and the titleLayout
 * RelativeLayout. inflate inflates the layout and passes the root to bind. bind looks the ids up
 * one by one and constructs the binding only when all ten are present. Otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.elvazo.phonecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.phonecloud.R;

import ps.center.views.layout.RoundImageView;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView defaultImage;

  @NonNull
  public final LinearLayout inPhone;

  @NonNull
  public final LinearLayout nextUsPhone;

  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final TextView resetName;

  @NonNull
  public final LinearLayout restart;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final TextView timeTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView defaultImage, @NonNull LinearLayout inPhone,
      @NonNull LinearLayout nextUsPhone, @NonNull LinearLayout reset, @NonNull TextView resetName,
      @NonNull LinearLayout restart, @NonNull ImageView returnBtn, @NonNull TextView timeTips,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.inPhone = inPhone;
    this.nextUsPhone = nextUsPhone;
    this.reset = reset;
    this.resetName = resetName;
    this.restart = restart;
    this.returnBtn = returnBtn;
    this.timeTips = timeTips;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it while leaving
    // attachment to the addView below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Lookups stop at the first failure. For example, if reset is found but resetName is not, id
    // stays at R.id.resetName, and restart, returnBtn, timeTips, title and titleLayout are never
    // searched.
    missingId: {
      id = R.id.defaultImage;
      RoundImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.inPhone;
      LinearLayout inPhone = ViewBindings.findChildViewById(rootView, id);
      if (inPhone == null) {
        break missingId;
      }

      id = R.id.nextUsPhone;
      LinearLayout nextUsPhone = ViewBindings.findChildViewById(rootView, id);
      if (nextUsPhone == null) {
        break missingId;
      }

      id = R.id.reset;
      // reset, restart, inPhone and nextUsPhone are all typed LinearLayout, so only the id
      // separates them here; the type cast cannot catch two of them swapped in the layout.
      LinearLayout reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resetName;
      TextView resetName = ViewBindings.findChildViewById(rootView, id);
      if (resetName == null) {
        break missingId;
      }

      id = R.id.restart;
      LinearLayout restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.timeTips;
      TextView timeTips = ViewBindings.findChildViewById(rootView, id);
      if (timeTips == null) {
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

      // This is reached only when all ten lookups succeed. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityPhoneBinding((RelativeLayout) rootView, defaultImage, inPhone,
          nextUsPhone, reset, resetName, restart, returnBtn, timeTips, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
