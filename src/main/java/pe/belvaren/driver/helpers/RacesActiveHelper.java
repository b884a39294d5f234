package pe.belvaren.driver.helpers;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.models.Point;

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

    /**
     * The destination's address, or, with several destinations, each stop of paradas_txt (joined
     * with "_") on its own numbered line.
     */
    public static void loadDestinosView(TextView tv, int cantDestinos, String paradasTxt, Point destino)
    {
        if (cantDestinos > 1) {
            tv.setText("");
            String[] destinos = paradasTxt.split("_");
            for (int i = 0; i < destinos.length; i++) {
                tv.append(Html.fromHtml("<b>P" + (i + 1) + "</b>: " + destinos[i] + "<br>"));
            }
        } else {
            tv.setText(destino.getAddress());
        }
    }
}
