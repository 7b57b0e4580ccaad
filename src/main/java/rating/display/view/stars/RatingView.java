/*
 * Adds nothing to RatingBar; only the constructor used for XML inflation exists.
 */
package rating.display.view.stars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Shows a rating as stars. */
public class RatingView extends RatingBar {

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
