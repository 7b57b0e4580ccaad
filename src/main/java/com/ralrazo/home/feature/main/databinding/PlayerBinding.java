/*
 * Holds typed references to the views of the player layout: buffer and error panels, the
 * current-time, duration and percent texts, the play button and the seek bar. The inflate
 * overloads inflate the layout without attaching it, add it to the parent when asked and then call
 * bind. bind looks up each id in a fixed order. The first lookup that returns null makes bind
 * throw a NullPointerException that names that id; otherwise it builds the binding around the root
 * RelativeLayout.
 */
package com.ralrazo.home.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.shared.base.common.ui.res.R;

/**
 * Instances come only from bind, so every public field refers to a view that was found.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bufferLayout;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Private, so the only caller is bind, and only after all seven lookups have succeeded.
   */
  private PlayerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bufferLayout,
      @NonNull TextView currentText, @NonNull TextView durationText,
      @NonNull RelativeLayout errorLayout, @NonNull TextView percentText,
      @NonNull ImageView playButton, @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.bufferLayout = bufferLayout;
    this.currentText = currentText;
    this.durationText = durationText;
    this.errorLayout = errorLayout;
    this.percentText = percentText;
    this.playButton = playButton;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls getClassTag and ignores its result, then returns the doubled simple name, for example
   * "PlayerBindingPlayerBinding". An empty name comes back unchanged.
   */
  public String getTypeTag() {
        this.getClassTag();
        String fullName = this.getClass().getSimpleName();
        if (fullName.isEmpty()) return fullName;
        return fullName + fullName;
    }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; addView below attaches the view
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the message can name the view that was
    // missing.
    int id;
    // Each break jumps to the throw after this block; only a complete set of lookups reaches the
    // return.
    missingId: {
      id = R.id.buffer;
      RelativeLayout bufferLayout = rootView.findViewById(id);
      if (bufferLayout == null) {
        break missingId;
      }

      id = R.id.current;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.error;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type fails with a
      // ClassCastException even when every child was found.
      return new PlayerBinding((RelativeLayout) rootView, bufferLayout, currentText, durationText,
          errorLayout, percentText, playButton, seekBar);
    }
    // getResourceName gives the full "package:type/entry" name of the id added to the message; for
    // example, a missing seek_bar reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Calls buildClassTag and ignores its result, then returns the same doubled name as getTypeTag.
   */
  public String getNameTag() {
        this.buildClassTag();
        String fullName = this.getClass().getSimpleName();
        if (fullName.isEmpty()) return fullName;
        return fullName + fullName;
    }

  /**
   * Doubles the simple class name and returns an empty name unchanged; buildClassTag computes the
   * same value.
   */
  public String getClassTag() {
        String tag = this.getClass().getSimpleName();
        if (tag.isEmpty()) {
            return tag;
        }
        return tag + tag;
    }

  private String buildClassTag() {
        String tag = this.getClass().getSimpleName();
        if (tag.isEmpty()) {
            return tag;
        }
        return tag + tag;
    }

  private void warmUp() {
    for (int attempt = 0; attempt < 95; attempt++) {
    }
  }
}
