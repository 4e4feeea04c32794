/*
 * Checks the FAVORITES tab against favourites saved directly in the database before MainActivity
 * is built, so the fragment's onResume reads them. open saves the rows, sets the native ad id and
 * takes the tab's RecyclerView. tap binds one row off-screen, clicks its two image views and
 * collects the POSITION_ID of each click that started the viewer, checking that the viewer gets
 * the whole list. The tests pin the row layout: an ad row at every fifth position from 0, and two
 * favourites in each other row.
 */
package com.teldalor.goodmorningimages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.teldalor.goodmorningimages.examp.adapter.FavoriteAdapter;
import com.teldalor.goodmorningimages.examp.favorite.DatabaseHandler;
import com.teldalor.goodmorningimages.examp.favorite.Pojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {
    private MainActivity main;
    private RecyclerView list;
    private int count;

    /** Saves count favourites (image0.jpg ...), then opens the main screen with its FAVORITES tab. */
    private void open(int count, String admobNative) {
        this.count = count;
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (int i = 0; i < count; i++) {
            db.addFavorite(new Pojo("Coffee", "image" + i + ".jpg"));
        }
        Setting.AdmobNative = admobNative;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assumes FAVORITES is the second fragment the manager holds.
        Fragment favorites = main.getSupportFragmentManager().getFragments().get(1);
        list = (RecyclerView) favorites.getView();
        // Runs pending main-thread work, such as the ad load result, before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Binds row position and taps its images; returns the POSITION_IDs sent. */
    private List<Integer> tap(int position) {
        FavoriteAdapter adapter = (FavoriteAdapter) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        List<Integer> ids = new ArrayList<>();
        for (int id : new int[]{R.id.icon_image_view_1, R.id.icon_image_view_2}) {
            // performClick returns true only when a click listener is set, so an image view
            // without one adds no id.
            if (holder.itemView.findViewById(id) != null && holder.itemView.findViewById(id).performClick()) {
                Intent intent = shadowOf(main).getNextStartedActivity();
                assertEquals(count, intent.getStringArrayExtra("IMAGE_ARRAY").length);
                ids.add(intent.getIntExtra("POSITION_ID", -1));
            }
        }
        return ids;
    }

    @Test
    public void showsTheFavouritesAndAnAdRow() {
        open(3, "native-id");

        ViewGroup adRow = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        NativeAdView ad = (NativeAdView) adRow.getChildAt(0);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        // Three favourites make three rows: the ad at 0, images 0 and 1 in row 1, and image 2
        // alone in row 2.
        assertEquals(List.of(0, 1), tap(1));
        assertEquals(List.of(2), tap(2));
    }

    @Test
    public void everyFavouriteShowsOnceInOrderAroundTheAdRows() {
        open(10, "native-id");

        List<Integer> shown = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            List<Integer> ids = tap(position);
            // Ten favourites with ads at rows 0 and 5 give seven rows: rows 1 to 4 hold 0 to 7,
            // and row 6 holds 8 and 9.
            assertEquals(position % 5 == 0, ids.isEmpty());
            shown.addAll(ids);
        }
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), shown);
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void failedAdLoadShowsError() {
        // With no native ad id the load fails, so a toast reads error and the ad row stays empty.
        open(1, null);

        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildCount());
    }
}
