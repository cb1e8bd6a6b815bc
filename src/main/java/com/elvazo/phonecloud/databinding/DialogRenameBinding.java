/*
 * Gives typed access to the cancel and submit TextViews and the edit EditText of dialog_rename
 * under a RelativeLayout root. inflate feeds the root to bind. bind requires all three ids and
 * otherwise throws a NullPointerException naming the first one it missed.
 */
package com.elvazo.phonecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.phonecloud.R;

public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView submit;

  private DialogRenameBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull EditText edit, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edit = edit;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with false lets the inflater derive layout params from it without
    // attaching, so attachment happens only through the addView below. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      // The result is cast to EditText on assignment, so a view of another class under this id
      // throws ClassCastException rather than reaching the missing-view message.
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // This is reached only when cancel, edit and submit were all found. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogRenameBinding((RelativeLayout) rootView, cancel, edit, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
