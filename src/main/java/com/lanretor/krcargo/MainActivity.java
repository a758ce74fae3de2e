/*
 * Main screen with a navigation drawer whose rows map by position to screens shown in R.id.pager;
 * the last row logs out. Picking a row closes the drawer, clears the fragment back stack and
 * replaces the pager's fragment, and the title changes to the row's name. Logging out clears the
 * stored token, name, email and branch id, then returns to LoginActivity.
 */
package com.lanretor.krcargo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.adapter.SlideMenuAdapter;
import com.lanretor.krcargo.fragment.BookingDetailsFragment;
import com.lanretor.krcargo.fragment.BookingFragment;
import com.lanretor.krcargo.fragment.DRSFragment;
import com.lanretor.krcargo.fragment.HomeFragment;
import com.lanretor.krcargo.fragment.LHCListFragment;
import com.lanretor.krcargo.fragment.ManifestFragment;
import com.lanretor.krcargo.fragment.PRSFragment;
import com.lanretor.krcargo.fragment.SettingsFragment;

/**
 * Main screen: a drawer of the app's screens, each shown in R.id.pager.
 */
public class MainActivity extends AppCompatActivity implements BookingDetailsFragment.OnFragmentInteractionListener {

    /**
     * selectItem uses the clicked position both as its switch case and as the index into
     * menuTitles, so cases 0 to 6 must stay in the same order as these titles. Position 7, "Log
     * out", falls through to the default branch.
     */
    String[] menuTitles = {"Dashboard", "Bookings", "PRS", "DRS", "Manifests", "LHC", "Settings", "Log out"};
    int[] menuIcons = {R.drawable.ic_menu_dashboard, R.drawable.ic_menu_booking, R.drawable.ic_menu_prs,
            R.drawable.ic_menu_drs, R.drawable.ic_menu_manifest, R.drawable.ic_menu_lhc,
            R.drawable.ic_menu_settings, R.drawable.ic_menu_logout};

    DrawerLayout drawerLayout;
    ListView lv_menu;
    ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        lv_menu = findViewById(R.id.lv_menu);
        lv_menu.setAdapter(new SlideMenuAdapter(this, menuTitles, menuIcons));
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawers();
                selectItem(position);
            }
        });

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        drawerToggle.syncState();

        // When the activity is recreated, the fragment manager restores the shown fragment itself,
        // so the dashboard is loaded only on a fresh start.
        if (savedInstanceState == null) {
            selectItem(0);
        }
    }

    void selectItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new BookingFragment();
                break;
            case 2:
                fragment = new PRSFragment();
                break;
            case 3:
                fragment = new DRSFragment();
                break;
            case 4:
                fragment = new ManifestFragment();
                break;
            case 5:
                // LHC and Settings are built through newInstance with two empty strings; the other
                // screens use plain constructors.
                fragment = LHCListFragment.newInstance("", "");
                break;
            case 6:
                fragment = SettingsFragment.newInstance("", "");
                break;
            default:
                // Any position past 6, which here is "Log out", returns before the title or the
                // fragment is touched.
                logout();
                return;
        }
        setTitle(menuTitles[position]);
        // Clearing the whole back stack first keeps entries pushed under the previous section from
        // reappearing on Back after the switch.
        getSupportFragmentManager().popBackStack(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.pager, fragment).commit();
    }

    void logout() {
        LoginSharedData loginSharedData = new LoginSharedData(this);
        loginSharedData.resetToken();
        loginSharedData.resetName();
        loginSharedData.resetEmail();
        loginSharedData.resetBranchId();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the action bar's home tap to open or close the drawer; any other
        // item goes to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onBackPressed(String screen) {
        // Called through BookingDetailsFragment.OnFragmentInteractionListener, not the framework's
        // onBackPressed(). It swaps in a new BookingFragment, ignores the screen argument and
        // leaves the title unchanged.
        getSupportFragmentManager().beginTransaction().replace(R.id.pager, new BookingFragment()).commit();
    }
}
