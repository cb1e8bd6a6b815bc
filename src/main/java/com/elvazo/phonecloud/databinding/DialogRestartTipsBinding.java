/*
 * Wraps the dialog_restart_tips layout in a holder with fixed, non-null references to its close
 * and action views. Both inflate overloads end in bind, which checks the three required ids in
 * order and builds the binding only when all are present. If one is missing it throws a
 * NullPointerException carrying that view's resource name.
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

/**
 * Holds cancel, closeBtn, submit of dialog_restart_tips; all are set once built.
 */
public final class DialogRestartTipsBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView submit;

  private DialogRestartTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel, @NonNull ImageView closeBtn, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeBtn = closeBtn;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestartTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestartTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_restart_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestartTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, closeBtn, submit. The first null leaves this block with id still set to
    // that view, so only the earliest gap is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new DialogRestartTipsBinding((RelativeLayout) rootView, cancel, closeBtn, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, e.g. a name ending in id/closeBtn when
    // the close button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
