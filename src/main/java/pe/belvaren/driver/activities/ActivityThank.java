/*
 * A thank-you screen with one menu action. log_out clears the stored login, reloads the api,
 * closes this screen and opens login. Any other menu item falls through to the default handling.
 */
package pe.belvaren.driver.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import pe.belvaren.conductor.R;
import pe.belvaren.driver.controllers.Api;
import pe.belvaren.driver.utils.Nav;
import pe.belvaren.driver.utils.Pref;

public class ActivityThank extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_thank, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.log_out) {
            // Pref is cleared before the api reload and before login opens, so the login screen
            // starts without the stored session.
            Pref.ins(this).logOut();
            Api.ins(this).reload();
            finish();
            Nav.openLogin(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
