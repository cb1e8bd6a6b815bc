/*
 * Wraps the root of layout a in a binding that has no child views. Both inflate overloads hand the
 * inflated root to bind, which rejects null and casts the view to RelativeLayout.
 */
package com.elvazo.phonecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvazo.phonecloud.R;

public final class ABinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ABinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the view, so the addView below attaches only on request. A true flag with a null
    // parent fails at that addView.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ABinding((RelativeLayout) rootView);
  }
}
