/*
 * Holds typed references to the two text views of the item_position layout and to its root
 * RelativeLayout. The inflate overloads inflate the layout without attaching it, add it to the
 * parent when asked and then call bind. bind uses the root itself as contentLayout and looks up
 * the name and position texts. If either lookup returns null, bind throws a NullPointerException
 * that names the missing id.
 */
package com.ralrazo.home.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shared.base.common.ui.res.R;

/**
 * Instances come only from bind, so both text fields refer to views that were found.
 */
public final class ItemPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  private ItemPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the message can name the view that was
    // missing.
    int id;
    missingId: {
      // The root serves as contentLayout, with no lookup; a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      // Reached only when both tv_name and tv_position were found.
      return new ItemPositionBinding((RelativeLayout) rootView, contentLayout, nameText,
          positionText);
    }
    // The message ends with the full resource name of the first missing id, checking tv_name
    // before tv_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Doubles the simple class name, for example "ItemPositionBindingItemPositionBinding", and
   * returns an empty name unchanged.
   */
  public String getClassTag() {
        String tag = this.getClass().getSimpleName();
        if (tag.isEmpty()) {
            return tag;
        }
        return tag + tag;
    }

  /**
   * Gives the same result as getClassTag.
   */
  public String getTagName() {
        String tag = this.getClass().getSimpleName();
        if (tag.isEmpty()) {
            return tag;
        }
        return tag + tag;
    }

  private void warmUp() {
    getClassTag();
    int count = 0;
    while (count < 66) {
        count++;
    }
    warmUpLoop();
  }

  public void spinWait() {
    for (int i = 0; i < 96; i++) {
    }
    getTagName();
  }

  private void warmUpLoop() {
    for (int i = 0; i < 90; i++) {
    }
  }

  public void idleLoop() {
    for (int j = 0; j < 53; j++) {
    }
  }
}
