package com.bralemex.live.score;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.cricket.model.MenuAdapter;
import app.cricket.model.MenuItem2;
import app.score.ui.VernacularLoader;
import app.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigationDrawerFragment extends Fragment {

    public static List<String> menuTitles;
    public TypedArray icons;

    public NavigationDrawerCallbacks callbacks;
    public ArrayList<MenuItem2> items;
    public MenuAdapter drawerAdapter;
    public int currentPosition = 0;
    public ListView drawerList;
    public View fragmentContainerView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Rebuilds the title list from the current settings and appends one entry per title to the
     * adapter. The adapter must already exist; onCreateView creates it first.
     */
    public final void loadMenuItems() {

        try {

            // Home, Rate Us and Settings are always listed. The four middle entries appear only
            // when their URL is non-null and non-empty.
            menuTitles = new ArrayList<>();
            menuTitles.clear();
            menuTitles.add(VernacularLoader.translate("Home"));
            if(SettingsManager.scheduleUrl != null && !SettingsManager.scheduleUrl.equals(""))
                menuTitles.add(VernacularLoader.translate("Schedule"));
            if(SettingsManager.recentUrl != null && !SettingsManager.recentUrl.equals(""))
                menuTitles.add(VernacularLoader.translate("Recent Results"));

            if(SettingsManager.rankingsUrl != null && !SettingsManager.rankingsUrl.equals(""))
                menuTitles.add(VernacularLoader.translate("Rankings"));
            if(SettingsManager.pointsTableUrl != null && !SettingsManager.pointsTableUrl.equals(""))
                menuTitles.add(VernacularLoader.translate("Points Table"));

            menuTitles.add(VernacularLoader.translate("Rate Us"));

            menuTitles.add(VernacularLoader.translate("Settings"));

        } catch (Exception e) {
            e.printStackTrace();

        }

        // The icons follow the full list of seven entries, so the icons of skipped entries are
        // passed over and each entry keeps its own.
        String[] iconTitles = {"Home", "Schedule", "Recent Results", "Rankings", "Points Table", "Rate Us", "Settings"};
        icons = getResources().obtainTypedArray(R.array.nd_home_icons);
        items = new ArrayList<>();
        items.clear();
        int i = 0;
        int icon = 0;
        for(String s : menuTitles){
            while (icon < iconTitles.length - 1 && !s.equals(VernacularLoader.translate(iconTitles[icon])))
                icon++;

            // The third value is the entry's position as text, e.g. "2" for the third item.
            items.add(new MenuItem2(icons.getResourceId(icon++, -1), s, String.valueOf(i)));
            i++;
        }
        icons.recycle();
        // Items are appended, not replaced, so a second call on the same adapter lists every entry
        // twice.
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ((ArrayList) drawerAdapter.items).add(iterator.next());
        }
        drawerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host activity that lacks the callback interface fails here, with a message naming
            // it.
            this.callbacks = (NavigationDrawerCallbacks)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated drawer checks again the entry that onSaveInstanceState saved, not Home.
        if (savedInstanceState != null) {
            this.currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(this.drawerLayout!= null && this.isDrawerOpen()) {
            ActionBar actionBar = ((ALGNMainActivity) getActivity()).getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            String title = this.getResources().getString(R.string.app_name);
            actionBar.setTitle(title);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.drawerList = (ListView)inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        this.drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NavigationDrawerFragment.this.drawerLayout.closeDrawer(NavigationDrawerFragment.this.fragmentContainerView, true);
                // The selection runs 300 ms after the click, using the clicked position rather
                // than the state at that moment.
                NavigationDrawerFragment.this.drawerLayout.postDelayed(new Runnable() {
                    public void run() {
                        NavigationDrawerFragment.this.selectItem(position);
                    }
                }, 300L);
            }
        });

        this.drawerAdapter = new MenuAdapter(this.getActivity(), "MainMenu");
        this.loadMenuItems();
        // This runs before the list has its adapter and before drawerLayout is set, so the null
        // checks in selectItem are needed here. Callbacks are still told about position 0. A
        // recreated drawer selects nothing: the framework has restored the section shown.
        if (savedInstanceState == null)
            this.selectItem(this.currentPosition);
        this.drawerList.setAdapter(drawerAdapter);
        this.drawerList.setItemChecked(this.currentPosition, true);
        return this.drawerList;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a later selection does not reach a detached activity.
        this.callbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles the drawer when the home button is tapped and the indicator is enabled
        if(drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under this key; onCreate reads it back.
        outState.putInt("selected_navigation_drawer_position", this.currentPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);

    }

    public boolean isDrawerOpen() {
        // False while drawerLayout is unset.
        return this.drawerLayout != null && this.drawerLayout.isDrawerOpen(this.fragmentContainerView);
    }

    public void selectItem(int position) {
        this.currentPosition = position;
        if(this.drawerList != null) {
            this.drawerList.setItemChecked(position, true);
        }

        if(this.drawerLayout != null) {
            this.drawerLayout.closeDrawer(this.fragmentContainerView, true);
        }

        if(this.callbacks != null) {
            this.callbacks.onNavigationDrawerItemSelected(position);
        }

    }

    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }
}
