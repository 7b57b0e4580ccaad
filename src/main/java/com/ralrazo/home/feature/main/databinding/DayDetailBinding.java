/*
 * Holds typed references to the views of the day_detail layout. The inflate overloads inflate that
 * layout without attaching it, add it to the parent when asked and then call bind. bind looks up
 * every required child id under the root. If any lookup returns null, bind throws a
 * NullPointerException that names the missing id; otherwise it builds the binding. The root
 * LinearLayout is also exposed as contentLayout.
 */
package com.ralrazo.home.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shared.base.common.ui.res.R;

import calendar.widget.banner.core.view.element.ElementBanner;

/**
 * Instances come only from bind, so every public field refers to a view that was found.
 */
public final class DayDetailBinding implements ViewBinding {
  /**
   * bind passes this same object as contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElementBanner banner;

  @NonNull
  public final TextView avoidIcon;

  @NonNull
  public final ImageView selectGoodDayIcon;

  @NonNull
  public final TextView suitableIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout elementBannerLayout;

  @NonNull
  public final LinearLayout festivalLayout;

  @NonNull
  public final TextView avoidText;

  @NonNull
  public final TextView dateDescText;

  @NonNull
  public final TextView festivalText;

  @NonNull
  public final TextView goodDayQueryText;

  @NonNull
  public final TextView lunarText;

  @NonNull
  public final TextView lunarDateText;

  @NonNull
  public final TextView solarTermsText;

  @NonNull
  public final TextView suitableText;

  @NonNull
  public final View divider;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final View lunarBottomDivider;

  /**
   * Private, so the only caller is bind, and only after all lookups have succeeded.
   */
  private DayDetailBinding(@NonNull LinearLayout rootView, @NonNull ElementBanner banner,
      @NonNull TextView avoidIcon, @NonNull ImageView selectGoodDayIcon,
      @NonNull TextView suitableIcon, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout elementBannerLayout, @NonNull LinearLayout festivalLayout,
      @NonNull TextView avoidText, @NonNull TextView dateDescText, @NonNull TextView festivalText,
      @NonNull TextView goodDayQueryText, @NonNull TextView lunarText,
      @NonNull TextView lunarDateText, @NonNull TextView solarTermsText,
      @NonNull TextView suitableText, @NonNull View divider, @NonNull View horizontalDivider,
      @NonNull View lunarBottomDivider) {
    this.rootView = rootView;
    this.banner = banner;
    this.avoidIcon = avoidIcon;
    this.selectGoodDayIcon = selectGoodDayIcon;
    this.suitableIcon = suitableIcon;
    this.contentLayout = contentLayout;
    this.elementBannerLayout = elementBannerLayout;
    this.festivalLayout = festivalLayout;
    this.avoidText = avoidText;
    this.dateDescText = dateDescText;
    this.festivalText = festivalText;
    this.goodDayQueryText = goodDayQueryText;
    this.lunarText = lunarText;
    this.lunarDateText = lunarDateText;
    this.solarTermsText = solarTermsText;
    this.suitableText = suitableText;
    this.divider = divider;
    this.horizontalDivider = horizontalDivider;
    this.lunarBottomDivider = lunarBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Doubles the simple class name, for example "DayDetailBindingDayDetailBinding", and returns an
   * empty name unchanged.
   */
  public String getClassTag() {
        String tag = this.getClass().getSimpleName();
        if (tag.isEmpty()) {
            return tag;
        }
        return tag + tag;
    }

  private String buildClassTag() {
    getClassTag();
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
    for (int i = 0; i < 24; i++) {}
    warmUpLoop();
  }

  private void idleLoop() {
    for (int i = 0; i < 12; i++) {}
  }

  public void spinWait() {
    for (int i = 0; i < 91; i++) {}
  }

  public void warmUpLoop() {
    for (int i = 0; i < 94; i++) {}
  }

  @NonNull
  public static DayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false; passing parent still lets the
    // inflater create matching layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the message can name the view that was
    // missing.
    int id;
    // Each break leaves this block and falls through to the throw; only a complete set of lookups
    // reaches the return inside it.
    missingId: {
      // findViewById searches the root and its descendants. The lookups run in this fixed order,
      // so the first missing id in the order is the one reported.
      id = R.id.element_banner;
      ElementBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_avoid;
      TextView avoidIcon = rootView.findViewById(id);
      if (avoidIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_good_day;
      ImageView selectGoodDayIcon = rootView.findViewById(id);
      if (selectGoodDayIcon == null) {
        break missingId;
      }

      id = R.id.iv_suitable;
      TextView suitableIcon = rootView.findViewById(id);
      if (suitableIcon == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, with no lookup and no null check. A root that is
      // not a LinearLayout fails here with a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.ll_element_banner;
      LinearLayout elementBannerLayout = rootView.findViewById(id);
      if (elementBannerLayout == null) {
        break missingId;
      }

      id = R.id.ll_festival;
      LinearLayout festivalLayout = rootView.findViewById(id);
      if (festivalLayout == null) {
        break missingId;
      }

      id = R.id.tv_avoid;
      TextView avoidText = rootView.findViewById(id);
      if (avoidText == null) {
        break missingId;
      }

      id = R.id.tv_date_desc;
      TextView dateDescText = rootView.findViewById(id);
      if (dateDescText == null) {
        break missingId;
      }

      id = R.id.tv_festival;
      TextView festivalText = rootView.findViewById(id);
      if (festivalText == null) {
        break missingId;
      }

      id = R.id.tv_good_day_query;
      TextView goodDayQueryText = rootView.findViewById(id);
      if (goodDayQueryText == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView lunarText = rootView.findViewById(id);
      if (lunarText == null) {
        break missingId;
      }

      id = R.id.tv_lunar_date;
      TextView lunarDateText = rootView.findViewById(id);
      if (lunarDateText == null) {
        break missingId;
      }

      id = R.id.tv_solar_terms;
      TextView solarTermsText = rootView.findViewById(id);
      if (solarTermsText == null) {
        break missingId;
      }

      id = R.id.tv_suitable;
      TextView suitableText = rootView.findViewById(id);
      if (suitableText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.view_lunar_bottom_divider;
      View lunarBottomDivider = rootView.findViewById(id);
      if (lunarBottomDivider == null) {
        break missingId;
      }

      // Reached only after all 17 lookups have returned non-null views.
      return new DayDetailBinding((LinearLayout) rootView, banner, avoidIcon, selectGoodDayIcon,
          suitableIcon, contentLayout, elementBannerLayout, festivalLayout, avoidText, dateDescText,
          festivalText, goodDayQueryText, lunarText, lunarDateText, solarTermsText, suitableText,
          divider, horizontalDivider, lunarBottomDivider);
    }
    // getResourceName returns the full "package:type/entry" name of the id, which is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
