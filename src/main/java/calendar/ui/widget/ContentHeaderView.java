package calendar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.core.widget.view.titlebar.TitleBar;

/** The content page's header: its title bar. */
public class ContentHeaderView extends TitleBar {
    public ContentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
