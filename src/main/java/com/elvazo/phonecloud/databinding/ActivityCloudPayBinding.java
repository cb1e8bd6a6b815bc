/*
 * Gives typed access to thirteen child views of the activity_cloud_pay layout under a
 * RelativeLayout root. Both inflate overloads funnel into bind, which looks up each child by id in
 * a fixed order. It builds the binding only when all thirteen are found. A missing view aborts
 * with a NullPointerException naming its resource, so a layout edit that drops or renames one of
 * these ids breaks binding at run time. The fields are final and set once in the private
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvazo.phonecloud.R;

public final class ActivityCloudPayBinding implements ViewBinding {
  /**
   * Holds the root view as cast to RelativeLayout in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerClick;

  @NonNull
  public final LinearLayout checkboxLayout1;

  @NonNull
  public final TextView dingyueshuoming;

  @NonNull
  public final TextView lastClick;

  @NonNull
  public final TextView leftClick;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView payCheckBox;

  @NonNull
  public final TextView permissionTipsText;

  @NonNull
  public final ImageView returnBtn;

  @NonNull
  public final TextView rightClick;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityCloudPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView centerClick,
      @NonNull LinearLayout checkboxLayout1, @NonNull TextView dingyueshuoming,
      @NonNull TextView lastClick, @NonNull TextView leftClick, @NonNull RecyclerView list,
      @NonNull ImageView payCheckBox, @NonNull TextView permissionTipsText,
      @NonNull ImageView returnBtn, @NonNull TextView rightClick, @NonNull TextView submit,
      @NonNull TextView title, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.centerClick = centerClick;
    this.checkboxLayout1 = checkboxLayout1;
    this.dingyueshuoming = dingyueshuoming;
    this.lastClick = lastClick;
    this.leftClick = leftClick;
    this.list = list;
    this.payCheckBox = payCheckBox;
    this.permissionTipsText = permissionTipsText;
    this.returnBtn = returnBtn;
    this.rightClick = rightClick;
    this.submit = submit;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not generated
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view, so attachment happens only through the addView below. A true flag with a
    // null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_cloud_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudPayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // The lookup order below decides which id is reported when several are missing. For example,
    // if center_click exists but checkboxLayout1 and list do not, the break at checkboxLayout1
    // leaves id set to it. The message then names only checkboxLayout1, and list is never
    // searched.
    missingId: {
      id = R.id.center_click;
      // The lookup searches below rootView for the id and yields null when it is absent. The
      // assignment casts the result to the declared type, so a view of another class under this id
      // throws ClassCastException here instead of taking the missing-view path.
      TextView centerClick = ViewBindings.findChildViewById(rootView, id);
      if (centerClick == null) {
        break missingId;
      }

      id = R.id.checkboxLayout1;
      LinearLayout checkboxLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout1 == null) {
        break missingId;
      }

      id = R.id.dingyueshuoming;
      TextView dingyueshuoming = ViewBindings.findChildViewById(rootView, id);
      if (dingyueshuoming == null) {
        break missingId;
      }

      id = R.id.last_click;
      TextView lastClick = ViewBindings.findChildViewById(rootView, id);
      if (lastClick == null) {
        break missingId;
      }

      id = R.id.left_click;
      TextView leftClick = ViewBindings.findChildViewById(rootView, id);
      if (leftClick == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.payCheckBox;
      ImageView payCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (payCheckBox == null) {
        break missingId;
      }

      id = R.id.permissionTipsText;
      TextView permissionTipsText = ViewBindings.findChildViewById(rootView, id);
      if (permissionTipsText == null) {
        break missingId;
      }

      id = R.id.returnBtn;
      ImageView returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.right_click;
      TextView rightClick = ViewBindings.findChildViewById(rootView, id);
      if (rightClick == null) {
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

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. The cast of rootView throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityCloudPayBinding((RelativeLayout) rootView, centerClick, checkboxLayout1,
          dingyueshuoming, lastClick, leftClick, list, payCheckBox, permissionTipsText, returnBtn,
          rightClick, submit, title, titleLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable. It runs only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
