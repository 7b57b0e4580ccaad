package widget.button.action;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button for a card's actions. */
public class ActionButton extends Button {

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
