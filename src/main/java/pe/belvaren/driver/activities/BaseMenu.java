/*
 * Main-screen frame: after Base's setup it inflates the activity_main binding and hands its root
 * to Base.setContentView, which also runs the ButterKnife binding. The drawer button opens the
 * drawer from the start edge, and each navigation tap closes it before opening the screen that
 * matches the item id.
 */
package pe.belvaren.driver.activities;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import pe.belvaren.conductor.R;
import pe.belvaren.conductor.databinding.ActivityMainBinding;
import pe.belvaren.driver.utils.Nav;

/**
 * Main screen frame: sets the activity_main layout and its drawer, whose items open the other
 * screens.
 */
public class BaseMenu extends Base {

    protected DrawerLayout mDrawer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mDrawer = binding.drawerLayout;
        binding.btnDrawer.setOnClickListener(v -> mDrawer.openDrawer(GravityCompat.START));
        // Ids outside the list only close the drawer.
        binding.navView.setNavigationItemSelectedListener(item -> {
            mDrawer.closeDrawer(GravityCompat.START);
            int id = item.getItemId();
            if (id == R.id.nav_scheduled_trips) VRacesActive.open(ctx);
            else if (id == R.id.nav_service_immediate) VRacesImmediate.open(ctx);
            else if (id == R.id.nav_new_services) Nav.openVNewServices(ctx);
            else if (id == R.id.nav_historial) VEarnings.show(ctx);
            else if (id == R.id.nav_taxi_points) VTaxiPoints.show(ctx);
            else if (id == R.id.nav_notifications) Nav.openNotifications(ctx);
            else if (id == R.id.nav_settings) Nav.openSettings(ctx);
            else if (id == R.id.nav_availability) VAvailability.open(ctx);
            // Returning false leaves the tapped item unmarked as selected in the navigation view.
            return false;
        });
    }
}
