package app.core.widget.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/** A page's title bar: an action icon (the back button) followed by the title. */
public class TitleBar extends LinearLayout {
    public enum Style { LIGHT }

    private final ImageView actionIcon;
    private final TextView titleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        actionIcon = new ImageView(context);
        titleView = new TextView(context);
        addView(actionIcon);
        addView(titleView);
    }

    /** The light style: dark text on a white bar. */
    public void setStyle(Style style) {
        if (style == Style.LIGHT) {
            setBackgroundColor(Color.WHITE);
            titleView.setTextColor(Color.BLACK);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setActionIcon(@DrawableRes int icon, OnClickListener listener) {
        actionIcon.setImageResource(icon);
        actionIcon.setOnClickListener(listener);
    }

    /** The left button: the same thing as the action icon. */
    public void setLeftButton(@DrawableRes int icon, OnClickListener listener) {
        setActionIcon(icon, listener);
    }

    /** Drawables around the title text (left, top, right, bottom; null for none). */
    public void setTitleDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
