package com.toggle.dye.switcher.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** A switch that turns a setting on or off. */
public class ToggleView extends Switch {

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
