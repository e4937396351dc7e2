/*
 * Shows the sounds from ButtonResources as a grid and plays one when a tile is selected. The grid
 * adapter is wrapped in a native-ad adapter when the ad manager supplies one, and a
 * RewardController handles locked tiles. Unlocked selections trigger an overlay ad at a fixed
 * interval until a resource-set limit is reached, while the lifecycle methods pause, resume and
 * release the reward controller.
 */
package org.tornetix.shue.kina;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.FixedGridLayoutManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

/**
 * An Activity that displays sounds as a grid of items.
 * Sounds and icons are provided by attributes of ResourceIds.
 * <p/>
 * Number of columns is given by resource value.
 */
public class SoundGridActivity extends DelegateActivity implements SoundItemListener {

    private SoundAdapter itemAdapter;
    private List<SoundItem> items;
    private RewardController rewardController;
    private MediaPlayer player;
    private GridHelper<SoundItem> gridHelper;
    /**
     * Overlays shown so far; compared against the promoLoopCount resource.
     */
    private int promoCount = 0;
    /**
     * Unlocked selections, counted only while promoCount is below that limit; drives the every-N
     * check.
     */
    private int clickCount = 0;
    private boolean paused = false;

    @Override
    public void onCreateWithDelegate(Bundle savedInstanceState, ActivityCallbacks delegate) {
        // The layout must be set before setupGrid and the banner call, since both find their views
        // by id in it.
        setContentView(R.layout.row_container);
        setupGrid();
        delegate.showBannerInLayout(this, R.id.adContainer);
        // Preloads an overlay without showing it; showOverlay later builds and shows a fresh one.
        delegate.loadOverlay();
    }

    private void setupGrid() {
        items = ButtonResources.buildItems(this);
        int imageXdim = getResources().getInteger(R.integer.loopTile);
        gridHelper = new GridHelper<SoundItem>(this);
        gridHelper.setItems(items).setTileSize(imageXdim).apply();
        int imageWidth = GridHelper.getImageWidth(this);
        RecyclerView lv = (RecyclerView) findViewById(R.id.row_container);
        boolean animate = getResources().getBoolean(R.bool.enableAnimateSelect);
        itemAdapter = new SoundAdapter(this, this.items, this, imageWidth, animate);
        assert lv != null;
        // The plain adapter and layout manager are installed first so the grid still works if the
        // ad wrapping below throws.
        lv.setAdapter(itemAdapter);
        AudioSetup.configure(this);
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        lv.setLayoutManager(layoutManager);
        try {
            // Asks the ad manager for type 8; if the result is not an AdapterHost or anything here
            // throws, the catch keeps the plain adapter and the earlier layout manager.
            final AdComponents.AdapterHost builder = (AdComponents.AdapterHost) delegate.getAdManager().create(this, 8);
            builder.setAdapter(itemAdapter);
            final NativeAdAdapter adapter = builder.createRecycler();
            int numColumns = getResources().getInteger(R.integer.numColumns);
            // With 3 columns the frequency passed is 13.
            adapter.setFrequency(numColumns + 10);
            adapter.setMinQueueSize(5);
            adapter.setNoVideo(true);
            lv.setAdapter(adapter);//this populates view holder
            final GridLayoutManager gridLayoutManager = new FixedGridLayoutManager(this, numColumns);
            // View type 0 takes one cell and type 1 takes the whole row, e.g. 3 of 3 columns;
            // other types get -1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (adapter.getItemViewType(position)) {
                        case 0:
                            return 1;
                        case 1:
                            return gridLayoutManager.getSpanCount();
                        default:
                            return -1;
                    }
                }
            });
            lv.setLayoutManager(gridLayoutManager);
        } catch (Exception e) {
            lv.setAdapter(itemAdapter);
        }
        // Built after the adapter exists, since it is given both itemAdapter and gridHelper.
        rewardController = new RewardController(this, delegate, itemAdapter, gridHelper);
        rewardController.loadAd();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sound_grid, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {
            RateHelper.shareApp(this, 1);
            return true;
        } else if (id == R.id.action_legal) {
            startActivity(new Intent(this, LegalActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        int numColumns = getResources().getInteger(R.integer.numColumns);
        // A single column is laid out as a vertical list instead of a one-column grid.
        if (numColumns == 1) {
            return new LinearLayoutManager(this);
        }
        return new GridLayoutManager(this, numColumns);
    }

    @Override
    public void onBackPressed() {
        // Until the app is rated, back shows the dialog instead of leaving.
        if (RatePrefs.isRated(this)) {
            super.onBackPressed();
            return;
        }
        DialogHelper.show(this);
    }

    @Override
    public void onItemSelected(int selectIndex, SoundItem item, boolean isLocked) {
        //release the previous media player
        boolean audiofocus = getResources().getBoolean(R.bool.audioFocus);
        // Without the audioFocus setting the previous player is stopped here before a new one
        // starts.
        if (!audiofocus) {
            SoundPlayer.stop(player); //only stop other players if no audio focus manager
        }
        if (!isLocked) {
            try {
                // A failure to play is only logged; the selection still counts toward the overlay
                // interval.
                player = SoundPlayer.play(this, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int numClicks = getResources().getInteger(R.integer.promoLoopCount);
            // With promoLoopCount 3 and promoEveryN 4, overlays appear on the 1st, 5th and 9th
            // unlocked selection, then counting stops.
            if (promoCount < numClicks) {
                int interval = getResources().getInteger(R.integer.promoEveryN);
                int rem = clickCount % interval;
                if (rem == 0) {
                    delegate.showOverlay(); //every nth selection shows an overlay ad.
                    promoCount++;
                }
                clickCount++;
            }
        } else {
            // Locked items start no playback and go to the reward controller instead.
            rewardController.onItemClick(selectIndex, item, isLocked);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        rewardController.resume();
        // The tile width is recomputed on each resume and the adapter redrawn so tiles use the
        // current value.
        int imageWidth = GridHelper.getImageWidth(this);
        itemAdapter.setImageWidth(imageWidth);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        rewardController.pause();
        SoundPlayer.stop(player);
        paused = true;
    }

    @Override
    protected void onDestroy() {
        rewardController.release();
        super.onDestroy();
    }
}
