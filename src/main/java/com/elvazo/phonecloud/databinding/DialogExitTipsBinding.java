/*
 * Binds the cancel, closeBtn, desc, submit and title views of dialog_exit_tips under a
 * RelativeLayout root. inflate passes the new root to bind. bind resolves the five ids in that
 * order and throws a NullPointerException carrying the resource name of the first one absent.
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

public final class DialogExitTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private DialogExitTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView closeBtn, @NonNull TextView desc, @NonNull TextView submit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeBtn = closeBtn;
    this.desc = desc;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false lets the inflater derive layout params from it without
    // attaching, so the addView below attaches only on request. A true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_exit_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // The order decides the report. For example, with cancel and closeBtn present but desc and
    // title missing, the break at desc leaves id at R.id.desc, and title is never searched.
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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The cast fails with
      // ClassCastException for a root that is not a RelativeLayout.
      return new DialogExitTipsBinding((RelativeLayout) rootView, cancel, closeBtn, desc, submit,
          title);
    }
    // This runs only on the break path and converts the leftover numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
