/*
 * Binds the filter-choice layout dialog_select_type, a LinearLayout with four text views. inflate
 * creates the tree and bind resolves all four ids in field order, yielding a binding or an
 * exception that names the first missing id. HomeTest opens this dialog from the home screen's
 * typeDevice row and clicks vipBtn or all in it.
 */
package com.elvazo.phonecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.phonecloud.R;

/**
 * Holds all, vipBtn, defaultBtn, cancel of dialog_select_type; all are set once built.
 */
public final class DialogSelectTypeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a layout with another top element fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView vipBtn;

  @NonNull
  public final TextView defaultBtn;

  @NonNull
  public final TextView cancel;

  private DialogSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView all, @NonNull TextView vipBtn, @NonNull TextView defaultBtn, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.all = all;
    this.vipBtn = vipBtn;
    this.defaultBtn = defaultBtn;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order all, vipBtn, defaultBtn, cancel. id tracks the current lookup, so a
    // null breaks out with the offending id in hand.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.vipBtn;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.defaultBtn;
      TextView defaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new DialogSelectTypeBinding((LinearLayout) rootView, all, vipBtn, defaultBtn, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with defaultBtn absent, all and vipBtn are found, the third lookup breaks out, and
    // the message names defaultBtn. cancel is never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
