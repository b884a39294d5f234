/*
 * Cancel screen: the race arrives as JSON in the RacesActiveDetail extra and is parsed in
 * onCreate. Its id is shown, the reasons come from the motivos_cancelacion array, and the button
 * sends the race with the chosen reason. The static lifeCycle records whether an instance was last
 * resumed or stopped.
 */
package pe.belvaren.driver.activities;

import acs.Toast;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import pe.belvaren.conductor.R;
import pe.belvaren.conductor.databinding.ActivityVmotivoCancelRaceBinding;
import pe.belvaren.driver.listeners.L;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.Rsp;
import pe.belvaren.driver.utils.Alert;
import pe.belvaren.driver.utils.GsonUtil;

/**
 * Cancels the race received as JSON under "RacesActiveDetail" with the reason the driver picks;
 * on success the app restarts from the splash screen.
 */
public class VMotivoCancelRace extends Base {

    /**
     * 1 after onResume, 2 after onStop; 3 before any instance has resumed.
     */
    public static int lifeCycle = 3;
    private ActivityVmotivoCancelRaceBinding binding;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVmotivoCancelRaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setBackArrow();

        race = GsonUtil.fromJson(getIntent().getStringExtra("RacesActiveDetail"), Race.class);
        binding.tvIdRace.setText(getString(R.string.race_id, race.getId()));
        binding.dropdownMotivoCancel.setAdapter(ArrayAdapter.createFromResource(this,
                R.array.motivos_cancelacion, android.R.layout.simple_spinner_dropdown_item));
        binding.btnCancelRace.setOnClickListener(v -> cancelRace());
    }

    @Override protected void onResume() {
        super.onResume();
        lifeCycle = 1;
    }

    @Override protected void onStop() {
        super.onStop();
        lifeCycle = 2;
    }

    private void cancelRace() {
        // The reason travels inside the race object, as the text of the selected dropdown item.
        race.motivo_cancelado = String.valueOf(binding.dropdownMotivoCancel.getSelectedItem());
        // The button shows its spinner until either callback hides it.
        binding.btnCancelRace.setLoading();
        api.cancelRace(race, new L<Rsp>() {
            @Override public void onSuccess(Rsp rsp) {
                binding.btnCancelRace.hideLoading();
                if (rsp.success()) {
                    Toast.success(ctx, rsp.msg);
                    // Success restarts the flow from the splash with a short toast of the server's
                    // message; a refusal keeps the screen open and shows the message in a dialog.
                    VSplash.open(ctx);
                } else {
                    Alert.info(ctx, rsp.msg);
                }
            }

            @Override public void onError() {
                binding.btnCancelRace.hideLoading();
                Alert.info(ctx, "Ocurrió un error");
            }
        });
    }
}
