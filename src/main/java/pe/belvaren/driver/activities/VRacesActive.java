/*
 * Lists the driver's active races, fetching them from the API each time the screen resumes, and
 * opens a detail screen for a tapped race. Its lifecycle callbacks also write the app state (1, 2
 * or 3) to the realtime database, skipping the paused and closed reports while certain other
 * screens are active.
 */
package pe.belvaren.driver.activities;

import acs.utils.AcsBox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.adapters.AActiveRace;
import pe.belvaren.driver.helpers.RealtimeHelper;
import pe.belvaren.driver.listeners.LL;
import pe.belvaren.driver.models.Race;
import pe.belvaren.driver.models.RspArr;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.Util;

public class VRacesActive extends Base {

  // VARIABLE CICLO DE VIDA
  public static int lifeCycleVRaces = 3; // CERRADO

  @BindView(R.id.list) RecyclerView _list;
  @BindView(R.id.box)  AcsBox _box;

  private AActiveRace adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.v_races);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);



    // A tapped race is serialized to a JSON string and passed under the "Race" extra, so the
    // detail screen gets text rather than the adapter's object.
    adapter = new AActiveRace(this, new AActiveRace.ListItemClick() {
      @Override
      public void onListItemClick(Race item) {
        String race = Util.converterObjJSON(item);
        Intent i = new Intent(ctx, VRacesActiveDetail.class);
        i.putExtra("Race", race);
        VRacesActive.this.startActivity(i);
      }
    });

    // The box's retry action repeats the same fetch that onResume runs.
    _box.onRetryng(new AcsBox.OnRetryng() {
      @Override public void onRetryng() { loadData(); }
    });

    _list.setLayoutManager(new LinearLayoutManager(ctx));
    _list.setAdapter(adapter);
  }

  @Override
  protected void onResume() {
    super.onResume();
    lifeCycleVRaces = 1; // ACTIVO
    // Reports state 1 and reloads on every resume, so the list is fetched again after returning
    // from the detail screen.
    RealtimeHelper.insertOrUpdateStateApp(user.getId(),firebaseDB,1);
    loadData();
  }

  @Override
  protected void onStop() {
    super.onStop();
    lifeCycleVRaces = 2; // PAUSADO
    // Paused (2) is written only when neither VMain nor the detail screen is active. For example,
    // opening a race's detail resumes that screen (its lifeCycle becomes 1) before this one stops,
    // so no paused state is sent.
    if (VMain.lifeCycleVMain != 1 && VRacesActiveDetail.lifeCycle != 1)
    {
      RealtimeHelper.insertOrUpdateStateApp(user.getId(),firebaseDB,2);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    lifeCycleVRaces = 3; // CERRADO
    //condición para que cambie el estado del conductor a cerrado
    if (VMain.lifeCycleVMain != 1 && VProcess.lifeCycleVProcess != 1)
    {
      // Closed (3) is skipped while VMain or VProcess is active, so closing this list on the way
      // to either screen does not mark the app as closed.
      RealtimeHelper.insertOrUpdateStateApp(user.getId(),firebaseDB,3);
    }
  }

  private void loadData() {
    // Shows the loading state until the request answers. The answer then leaves one of three
    // states: empty, the filled list, or error.
    _box.setLoading();
    api.carrerasActivas(new LL<RspArr<Race>>() {
      @Override
      public void onSuccess(RspArr<Race> o) {
        if (o.success()) {
          if (o.items.isEmpty()) {
            _box.setEmpty();
          } else {
            adapter.setItems(o.items);
            _box.hide();
          }
        } else {
          // A response that reports failure (an ended session) shows the error state, then sends
          // the user to the login screen.
          onError();
          Nav.openLogin(ctx);
        }
      }

      @Override
      public void onError() {
        // A failed request leaves the error state, whose retry loads the list again.
        _box.setError();
      }
    });
  }

  /**
   * Opens this screen with no extras. None are needed because the screen loads its own data.
   */
  public static void open(Context ctx) {
    ctx.startActivity(new Intent(ctx, VRacesActive.class));
  }
}
