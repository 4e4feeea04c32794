/*
 * Drives SlideImageActivity over three images opened at page 1 and checks the button label. It
 * also checks the favourites the activity writes, read back through a fresh DatabaseHandler as
 * category/file strings.
 */
package com.teldalor.goodmorningimages;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.teldalor.goodmorningimages.examp.favorite.DatabaseHandler;
import com.teldalor.goodmorningimages.examp.favorite.Pojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlideImageActivityTest {
    private SlideImageActivity viewer;
    private Button button;

    @Before
    public void open() {
        // The arrays are parallel: index i of IMAGE_ARRAY belongs to the category at index i of
        // IMAGE_CATNAME.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideImageActivity.class)
                .putExtra("POSITION_ID", 1)
                .putExtra("IMAGE_ARRAY", new String[]{"cup.jpg", "roses.gif", "sunrise 1.jpg"})
                .putExtra("IMAGE_CATNAME", new String[]{"Coffee", "Flowers", "Good Morning"});
        viewer = Robolectric.buildActivity(SlideImageActivity.class, intent).setup().get();
        button = viewer.findViewById(R.id.btn_favorite);
    }

    private List<String> favourites() {
        List<String> all = new ArrayList<>();
        for (Pojo pojo : new DatabaseHandler(viewer).getAllData()) {
            all.add(pojo.getCategoryName() + "/" + pojo.getImageurl());
        }
        return all;
    }

    @Test
    public void opensAtPositionAndSavesTheShownImage() {
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.slide_pager)).getCurrentItem());
        // Page 1 is Flowers/roses.gif, so that pair is saved and the label turns to remove.
        button.performClick();

        assertEquals(List.of("Flowers/roses.gif"), favourites());
        assertEquals("Remove from favourites", button.getText().toString());
    }

    @Test
    public void removesAFavouriteAndFollowsThePage() {
        button.performClick();
        ((ViewPager) viewer.findViewById(R.id.slide_pager)).setCurrentItem(2);
        assertEquals("Add to favourites", button.getText().toString());
        button.performClick();
        ((ViewPager) viewer.findViewById(R.id.slide_pager)).setCurrentItem(1);
        // Trace: roses.gif is added, then sunrise 1.jpg is added, then back on page 1 roses.gif is
        // removed. That leaves only sunrise 1.jpg, and page 1 shows the add label.
        button.performClick();

        assertEquals(List.of("Good Morning/sunrise 1.jpg"), favourites());
        assertEquals("Add to favourites", button.getText().toString());
    }
}
