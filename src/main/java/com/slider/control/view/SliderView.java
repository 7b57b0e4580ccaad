package com.slider.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A slider that picks a value on a track. */
public class SliderView extends SeekBar {

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
