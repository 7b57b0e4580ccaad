/*
 * Checks the view bindings of five layouts. inflate() must fill each public field with the view of
 * the expected id, and bind() on a tree missing a required view must throw a NullPointerException
 * naming it. assertFields takes a compact spec string, and assertMissing inflates a layout,
 * removes one view and binds what is left.
 */
package com.ralrazo.home.feature.main.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.androidcalendar.projects.cloud.R;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.cards.layout.binding.ConstraintLayoutBinding;
import ui.cards.layout.binding.FrameLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    /**
     * Text the first three bindings put before the full resource name of a missing view.
     */
    private static final String MISSING = "Missing required view with ID: ";
    /**
     * Themed with AppTheme so layouts that read theme attributes can inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** spec: "field=id_name ...", "root" for a field that is the root itself. */
    private static void assertFields(ViewBinding b, String spec) throws Exception {
        // Entries are split on single spaces, and each entry splits on = into field name and id
        // name.
        String[] pairs = spec.split(" ");
        // The public field count must match the spec, so a field added to or dropped from a
        // binding fails even when the listed ones are right.
        assertEquals(pairs.length, b.getClass().getFields().length);
        for (String pair : pairs) {
            String[] p = pair.split("=");
            // Fields are read by name through reflection, so a renamed field throws
            // NoSuchFieldException.
            View v = (View) b.getClass().getField(p[0]).get(b);
            // root marks the field that holds the root view itself, compared by identity.
            if (p[1].equals("root")) {
                assertSame(b.getRoot(), v);
            } else {
                // Otherwise the view's id must resolve to the given entry name, for example banner
                // to element_banner.
                assertEquals(p[0], p[1], v.getResources().getResourceEntryName(v.getId()));
            }
        }
    }

    @Test
    public void inflateBindsEachLayoutsViews() throws Exception {
        // The spec lists every field, and order does not matter because each is looked up by name.
        assertFields(DayDetailBinding.inflate(inflater), "banner=element_banner avoidIcon=iv_avoid"
                + " selectGoodDayIcon=iv_select_good_day suitableIcon=iv_suitable contentLayout=root"
                + " elementBannerLayout=ll_element_banner festivalLayout=ll_festival avoidText=tv_avoid"
                + " dateDescText=tv_date_desc festivalText=tv_festival goodDayQueryText=tv_good_day_query"
                + " lunarText=tv_lunar lunarDateText=tv_lunar_date solarTermsText=tv_solar_terms"
                + " suitableText=tv_suitable divider=view_divider horizontalDivider=view_horizontal_divider"
                + " lunarBottomDivider=view_lunar_bottom_divider");
        assertFields(ItemPositionBinding.inflate(inflater),
                "contentLayout=root nameText=tv_name positionText=tv_position");
        assertFields(PlayerBinding.inflate(inflater), "bufferLayout=buffer currentText=current"
                + " durationText=duration errorLayout=error percentText=percent playButton=play"
                + " seekBar=seek_bar");
        assertFields(FrameLayoutBinding.inflate(inflater), "badgeIcon=apcziesehb"
                + " contentFrame=apcziesdvd container=apcziesdhz detailText=apcziesdli footerFrame=root"
                + " icon=apcziesd_x subtitleText=apcziesdif titleText=apcziesdfl");
        assertFields(ConstraintLayoutBinding.inflate(inflater), "primaryAction=apcziesczy"
                + " iconImage=apcziesetx divider=apcziesexk tertiaryAction=apcziesdjj"
                + " ratingStars=apcziesesx navigateIcon=apcziesdtz recalibrateButton=apcziesdfy"
                + " sliderView=apczieseln titleText=apcziesdbf secondaryAction=apcziesdlg"
                + " toggleView=apcziesdjt extraAction=apcziesedk trailingAction=apczieseyx");
    }

    private void assertMissing(Function<View, ?> bind, int layout, int id, String prefix) {
        // Inflated with no parent, and the view is then removed from its own parent so bind()
        // cannot find it.
        View root = inflater.inflate(layout, null, false);
        View gone = root.findViewById(id);
        ((ViewGroup) gone.getParent()).removeView(gone);
        // The message is the prefix followed by the full resource name in package:type/entry form.
        NullPointerException e = assertThrows(NullPointerException.class, () -> bind.apply(root));
        assertEquals(prefix + root.getResources().getResourceName(id), e.getMessage());
    }

    @Test
    public void bindWithoutAViewThrowsNamingIt() {
        // Each case removes one view the binding needs, here ll_festival from day_detail.
        assertMissing(DayDetailBinding::bind, R.layout.day_detail, R.id.ll_festival, MISSING);
        assertMissing(ItemPositionBinding::bind, R.layout.item_position, R.id.tv_position, MISSING);
        assertMissing(PlayerBinding::bind, R.layout.player, R.id.seek_bar, MISSING);
        // the missing-view prefix is a hidden string there, handed back empty
        assertMissing(FrameLayoutBinding::bind, R.layout.apczlfmeqw, R.id.apcziesehb, "");
        // Removes the view behind trailingAction, the last field in this binding's spec above.
        assertMissing(ConstraintLayoutBinding::bind, R.layout.apczlfmeda, R.id.apczieseyx, "");
    }
}
