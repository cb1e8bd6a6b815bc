/*
 * Holds the two choices of the preview-mode dialog, dialog_set_preview, under a LinearLayout root.
 * In HomeTest, single switches the home screen to its banner view and grad switches it back to the
 * grid. inflate and bind resolve both ids or throw with the name of the first missing one.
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
 * Holds single, grad of dialog_set_preview; all are set once built.
 */
public final class DialogSetPreviewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView single;

  @NonNull
  public final TextView grad;

  private DialogSetPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView single, @NonNull TextView grad) {
    this.rootView = rootView;
    this.single = single;
    this.grad = grad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; when asked to attach, it adds the root to a parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_set_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPreviewBinding bind(@NonNull View rootView) {
    int id;
    // single is looked up before grad, so if both are missing only single is reported.
    missingId: {
      id = R.id.single;
      TextView single = ViewBindings.findChildViewById(rootView, id);
      if (single == null) {
        break missingId;
      }

      id = R.id.grad;
      TextView grad = ViewBindings.findChildViewById(rootView, id);
      if (grad == null) {
        break missingId;
      }

      return new DialogSetPreviewBinding((LinearLayout) rootView, single, grad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix plus the resource name, e.g. one ending in id/grad.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
