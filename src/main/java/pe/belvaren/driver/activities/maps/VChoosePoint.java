/*
 * Lets the user pick a location by panning a map and returns it to the caller. open passes the
 * starting point as the "point" extra; it centers the map, and each center change writes lat and
 * lng into that same object. Pressing ready geocodes the point and finishes with a Parada holding
 * the address, the geocoder's coordinates and the is_rsp_choose_point flag that VAutocomplete
 * checks first. A stored setting chooses between the MepOSM and MepGM map backends.
 */
package pe.belvaren.driver.activities.maps;

import acs.Toast;
import acs.utils.AcsButton;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.activities.Base;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.Parada;
import pe.belvaren.driver.models.Point;
import pe.belvaren.driver.utils.mep.interfaces.MepInterface;
import pe.belvaren.driver.utils.mep.listeners.MepListener;
import pe.belvaren.driver.utils.mep.providers.MepGM;
import pe.belvaren.driver.utils.mep.providers.MepOSM;

public class VChoosePoint extends Base {
    //--- INS ---
    private MepInterface map;

    //--- BIND ---
    @BindView(R.id.map_cont) RelativeLayout _map_cont;
    @BindView(R.id.ready) AcsButton _ready;

    //--- VARS ---
    private Point point;

    //--- METHODS ---


    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.v_choose_point);

        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        point = (Point) getIntent().getSerializableExtra("point");
        map = stg.isOSM() ? new MepOSM(this) : new MepGM(this);
        map.initialize(b, _map_cont, point, new MepListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onCenterChanged(double lat, double lng) {
                // The point is updated in place, so __ready geocodes wherever the map center last
                // stopped.
                point.setLat(lat);
                point.setLng(lng);
            }
        });
    }

    @OnClick(R.id.ready) void __ready() {
        // Only the error path hides the loading state; on success the activity finishes instead.
        _ready.setLoading();
        api.geocode(point, new L<Point>() {
            @Override
            public void onSuccess(Point rsp) {
                point.setAddress(rsp.getAddress());

                Intent i = new Intent();
                Parada pp = new Parada();
                pp.setAddress(point.getAddress());
                // The coordinates come from the geocoder response, while the address is copied
                // through point after being set from that same response.
                pp.setLat(rsp.getLat());
                pp.setLng(rsp.getLng());
                i.putExtra("point", pp);
                i.putExtra("is_rsp_choose_point", true);

                setResult(Activity.RESULT_OK, i);
                finish();
            }

            @Override
            public void onError() {
                _ready.hideLoading();
                Toast.danger(ctx, "Ocurrió un error");
            }
        });
    }

    //--- STATIC ---
    public static void open(Activity activity, Point point, int REQ_POINT) {
        Intent i = new Intent(activity, VChoosePoint.class);
        i.putExtra("point", point);
        activity.startActivityForResult(i, REQ_POINT);
    }
}
