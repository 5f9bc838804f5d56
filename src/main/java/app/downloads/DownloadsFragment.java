/*
 * Hosts the downloads screen: a two-page ViewPager holding the downloaded-videos and
 * downloaded-images fragments, two text tabs kept in step with the pager, and an interstitial ad.
 * onCreateView builds all of this once. It also registers this package's listeners, which call
 * back through the static helpers below, and adds both child fragments into the pager's container.
 * When the ad finishes loading, its listener runs showInterstitialAd, which posts
 * DismissDialogTask. onDestroy removes the child fragments by their tags.
 */
package app.downloads;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.RalnoTia.All.Video.Downloader.R;
import com.RalnoTia.All.Video.Downloader.vdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DownloadsFragment extends ActivityFragment implements vdActivity.FragmentListener {
    public View rootView;
    public ViewPager pager;
    public TextView videosTab;
    public TextView imagesTab;
    /**
     * The tab whose background is highlighted. resetTab clears it to null before selectTab sets
     * the next one.
     */
    public TextView selectedTab;
    public InterstitialAd interstitialAd;
    public DownloadedVideosFragment videosFragment;
    public DownloadedImagesFragment imagesFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRetainInstance(true);
        // A recreated activity gets the retained fragment as its listener too.
        getVideoActivity().setFragmentListener(this);
        // The inflated view is kept on the retained instance. A later call returns it unchanged,
        // so the ad, pager and child fragments are not created twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.downloads, container, false);

            interstitialAd = new InterstitialAd(getVideoActivity());
            interstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener(this));

            pager = rootView.findViewById(R.id.downloadsPager);
            pager.setAdapter(new DownloadsPagerAdapter());
            LinearLayout downloadsTabs = rootView.findViewById(R.id.downloadsTabs);
            videosTab = downloadsTabs.findViewById(R.id.videos);
            imagesTab = downloadsTabs.findViewById(R.id.Images);

            pager.addOnPageChangeListener(new PageChangeListener(this));
            videosTab.setOnClickListener(new VideosTabClickListener(this));
            imagesTab.setOnClickListener(new ImagesTabClickListener(this));
            // A limit of 2 is more than the single neighbour a two-page pager has, so neither page
            // is released when the other is shown.
            pager.setOffscreenPageLimit(2);

            imagesFragment = new DownloadedImagesFragment();
            videosFragment = new DownloadedVideosFragment();

            // Both fragments are added into the pager's own view id, so their views become the
            // pager's children. The pager adapter returns these same instances, and
            // isViewFromObject matches them by view.
            getFragmentManager().beginTransaction().add(pager.getId(), imagesFragment, "downloadsImages").commit();
            getFragmentManager().beginTransaction().add(pager.getId(), videosFragment, "downloadedVideos").commit();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every onCreateView, including one that reuses rootView, and highlights the
        // videos tab to match page 0.
        pager.setCurrentItem(0);
        selectedTab = videosTab;
        selectedTab.setBackground(getResources().getDrawable(R.drawable.tab_text_bg));
    }

    /**
     * Callers reset the previous tab first; this only sets the new highlight.
     */
    public static void selectTab(DownloadsFragment downloadsFragment, TextView textView) {
        downloadsFragment.selectedTab = textView;
        downloadsFragment.selectedTab.setBackground(downloadsFragment.getResources().getDrawable(R.drawable.tab_text_bg));
    }

    /**
     * A null selectedTab is skipped, so this can run before any tab has been chosen.
     */
    public static void resetTab(DownloadsFragment downloadsFragment) {
        if (downloadsFragment.selectedTab != null) {
            downloadsFragment.selectedTab.setBackground(null);
            downloadsFragment.selectedTab = null;
        }
    }

    /**
     * These static accessors let the listener classes in this package reach the fragment's fields.
     */
    public static TextView getVideosTab(DownloadsFragment downloadsFragment) {
        return downloadsFragment.videosTab;
    }

    public static TextView getImagesTab(DownloadsFragment downloadsFragment) {
        return downloadsFragment.imagesTab;
    }

    public static ViewPager getPager(DownloadsFragment downloadsFragment) {
        return downloadsFragment.pager;
    }

    public static DownloadedVideosFragment getVideosFragment(DownloadsFragment downloadsFragment) {
        return downloadsFragment.videosFragment;
    }

    public static DownloadedImagesFragment getImagesFragment(DownloadsFragment downloadsFragment) {
        return downloadsFragment.imagesFragment;
    }

    public static InterstitialAd getInterstitialAd(DownloadsFragment downloadsFragment) {
        return downloadsFragment.interstitialAd;
    }

    // Shows a loading dialog for a few seconds before the loaded ad is displayed
    public static void showInterstitialAd(DownloadsFragment downloadsFragment) {

        // Without a loaded ad nothing happens, and nothing is scheduled for later.
        if (downloadsFragment.interstitialAd.isLoaded()) {
            AlertDialog dialog = new dmax.dialog.SpotsDialog(downloadsFragment.getVideoActivity(), R.style.Custom);
            dialog.show();
            // Handler() uses the calling thread's Looper, so the task runs on that thread after
            // 3000 ms.
            new Handler().postDelayed(new DismissDialogTask(downloadsFragment, dialog), 3000L);
        }
    }

    @Override
    public void onDestroy() {
        // The child fragments sit in the same FragmentManager under these tags, so each is removed
        // with its own commit before this fragment is destroyed.
        Fragment fragment = getFragmentManager().findFragmentByTag("downloadedVideos");
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commit();
        }
        fragment = getFragmentManager().findFragmentByTag("downloadsImages");
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commit();
        }
        super.onDestroy();
    }

    /**
     * Supplies the two child fragments as page objects instead of creating views. destroyItem does
     * nothing, so pages are never detached.
     */
    class DownloadsPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        public DownloadsPagerAdapter() {
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 0 is videos and 1 is images; any other position falls back to videos.
            switch(position){
                case 0:
                    return getVideosFragment(DownloadsFragment.this);
                case 1:
                    return getImagesFragment(DownloadsFragment.this);
                default:
                    return getVideosFragment(DownloadsFragment.this);
            }
        }
    }
}
