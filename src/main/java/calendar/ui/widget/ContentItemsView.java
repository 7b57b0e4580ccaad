/*
 * A Switch with only the inflation constructor, so it is declared from XML layouts.
 */
package calendar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** The content page's switch. */
public class ContentItemsView extends Switch {
    public ContentItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
