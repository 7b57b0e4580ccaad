package calendar.widget.banner.core.view.element;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner of the day's elements on the day detail page. */
public class ElementBanner extends FrameLayout {

    public ElementBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
