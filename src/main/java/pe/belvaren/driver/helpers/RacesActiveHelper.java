package pe.belvaren.driver.helpers;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pe.belvaren.conductor.R;

/**
 * View helpers shared by the race detail screens.
 */
public class RacesActiveHelper
{
    /**
     * Replaces the box's content with one star per point of the client's rating.
     */
    public static void loadEstrellasView(Context ctx, LinearLayout box, int stars)
    {
        box.removeAllViews();
        for (int i = 0; i < stars; i++) {
            ImageView star = new ImageView(ctx);
            star.setImageResource(R.drawable.ic_star_24);
            box.addView(star);
        }
    }
}
