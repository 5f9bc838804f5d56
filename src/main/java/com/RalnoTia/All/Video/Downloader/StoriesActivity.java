/*
 * Shows two tabs in a ViewPager that is linked both ways to a TabLayout, with a banner AdView and
 * an interstitial that starts loading in onCreate. A swipe moves the tab selection and a tapped
 * tab moves the pager. isStarted follows onStart and onStop, so the interstitial shows only while
 * the activity is visible.
 */
package com.RalnoTia.All.Video.Downloader;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.downloads.DismissAdDialogRunnable;
import app.downloads.StoriesAdListener;
import app.downloads.VideoImageFragment;
import app.downloads.VideoTabFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

public class StoriesActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public boolean isStarted;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);

        // Requires a theme with an action bar; without one, getSupportActionBar returns null and
        // this throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(tabPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        loadInterstitialAd();

        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * The Up arrow acts like Back. Returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Holds the two fragments and their titles in matching order: index 0 is VideoTabFragment
     * under tab_video, and index 1 is VideoImageFragment under tab_image.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        /**
         * Uses the enclosing activity's getString, so it must be created once the activity has
         * resources, as it is in onCreate.
         */
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments.clear();
            fragments.add(new VideoTabFragment());
            titles.add(getString(R.string.tab_video));

            fragments.add(new VideoImageFragment());
            titles.add(getString(R.string.tab_image));

        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the fragments added in the constructor; adding a tab means
            // changing both.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /**
     * Replaces interstitialAd with a new ad for the same ad unit resource as MainActivity, with
     * StoriesAdListener as its listener.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new StoriesAdListener(this));

    }

    /**
     * Shows the ad only while the activity is between onStart and onStop and the ad has loaded.
     */
    public void showInterstitialAd() {
        if (isStarted && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Does nothing if the interstitial has not loaded. Otherwise the progress dialog stays for
     * 3000 ms before DismissAdDialogRunnable runs.
     */
    public static void showAdDialog(StoriesActivity activity) {
        if (activity.interstitialAd.isLoaded()) {
            AlertDialog alertDialog = new SpotsDialog(activity, R.style.Custom);
            alertDialog.show();
            new Handler().postDelayed(new DismissAdDialogRunnable(activity, alertDialog), 3000L);
        }
    }
}
