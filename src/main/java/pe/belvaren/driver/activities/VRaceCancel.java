/*
 * Shows the cancelled-race screen, whose one button ends race tracking and opens the splash
 * screen. A static field records whether the screen is active (1), paused (2) or closed (3).
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsButton;

import android.os.Bundle;
import android.view.View;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.functions.FTracker;
import pe.belvaren.driver.utils.Util;

public class VRaceCancel extends Base {

    //variable de ciclo de vida
    public static int lifeCycle = 3; //CERRADO

    private AcsButton btnBackMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vrace_cancel);

        btnBackMain = findViewById(R.id.btnBackMain);
        // Tracking is ended before the splash screen is opened, and this activity does not finish
        // itself here.
        btnBackMain.setOnClickListener(view -> {
            FTracker.endRace(ctx);
            VSplash.open(ctx);
        });

        Util.log("onCreate VRaceCancel");
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeCycle = 1; //ACTIVO
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifeCycle = 2; //PAUSADO
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifeCycle = 3; //CERRADO
    }
}
