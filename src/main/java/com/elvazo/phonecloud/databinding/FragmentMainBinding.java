/*
 * Binds the home screen layout fragment_main, whose RelativeLayout root holds the device grid, a
 * Banner pager, a filter row and a preview-mode toggle. inflate builds the tree and bind resolves
 * all ten required ids in field order. bind returns a binding with fixed references, or throws a
 * NullPointerException naming the first id it could not find. HomeTest reads these views to check
 * which ones are shown in grid and banner modes.
 */
package com.elvazo.phonecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.phonecloud.R;
import com.youth.banner.Banner;

/**
 * Holds adLayout, appName, appName2, banner, list, payBtn, setPreMode, topBanner, type, typeDevice of fragment_main; all are set once built.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * bind casts the supplied view to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appName2;

  /**
   * Banner type from the com.youth.banner library. HomeTest reaches its pages through
   * getViewPager2 and expects it visible only in single preview mode.
   */
  @NonNull
  public final Banner banner;

  /**
   * The device grid. HomeTest expects its adapter to hold an add entry, the server's devices and a
   * default entry, and expects it hidden in banner mode.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView payBtn;

  /**
   * Clicking it opens the preview-mode dialog whose choices are single and grad.
   */
  @NonNull
  public final ImageView setPreMode;

  /**
   * HomeTest expects this shown in grid mode and hidden in banner mode, and expects a click to
   * lead to the pay page only for a non-VIP user.
   */
  @NonNull
  public final ImageView topBanner;

  /**
   * Label that HomeTest expects to change to the filter picked in the select-type dialog.
   */
  @NonNull
  public final TextView type;

  /**
   * The filter row; clicking it opens the dialog bound by DialogSelectTypeBinding.
   */
  @NonNull
  public final LinearLayout typeDevice;

  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adLayout, @NonNull TextView appName, @NonNull TextView appName2, @NonNull Banner banner, @NonNull RecyclerView list, @NonNull TextView payBtn, @NonNull ImageView setPreMode, @NonNull ImageView topBanner, @NonNull TextView type, @NonNull LinearLayout typeDevice) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appName = appName;
    this.appName2 = appName2;
    this.banner = banner;
    this.list = list;
    this.payBtn = payBtn;
    this.setPreMode = setPreMode;
    this.topBanner = topBanner;
    this.type = type;
    this.typeDevice = typeDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if asked for, is done with addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups from adLayout to typeDevice. Each first sets id, so a null breaks out with that
    // view's id, and later views are not searched.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appName2;
      TextView appName2 = ViewBindings.findChildViewById(rootView, id);
      if (appName2 == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.setPreMode;
      ImageView setPreMode = ViewBindings.findChildViewById(rootView, id);
      if (setPreMode == null) {
        break missingId;
      }

      id = R.id.topBanner;
      ImageView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeDevice;
      LinearLayout typeDevice = ViewBindings.findChildViewById(rootView, id);
      if (typeDevice == null) {
        break missingId;
      }

      return new FragmentMainBinding((RelativeLayout) rootView, adLayout, appName, appName2, banner, list, payBtn, setPreMode, topBanner, type, typeDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only the Banner absent, four lookups succeed and the fifth breaks out, so the
    // message names id/banner.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
