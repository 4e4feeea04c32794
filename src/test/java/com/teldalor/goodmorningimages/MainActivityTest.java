/*
 * Checks the TRENDING tab as built from the app's resource arrays, through a MainActivity set up
 * fresh before each test. gridImages reads the grid adapter's items back as category/file pairs.
 * The expected lists therefore follow the order of latest_files and show what narrowing keeps.
 */
package com.teldalor.goodmorningimages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.teldalor.goodmorningimages.examp.item.ItemCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private GridView grid;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.grid_latest);
    }

    private List<String> gridImages() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ItemCategory item = (ItemCategory) grid.getAdapter().getItem(i);
            images.add(item.getItemCategoryName() + "/" + item.getItemImageurl());
        }
        return images;
    }

    @Test
    public void showsBothTabsAndTheLatestImages() {
        List<String> texts = new ArrayList<>();
        // Texts are collected in layout order: the two tab titles first, then the first category
        // row.
        AppRunner.texts(main.findViewById(R.id.pager), texts);

        assertEquals(List.of("TRENDING", "FAVORITES"), texts.subList(0, 2));
        assertEquals("Good Morning", texts.get(2));
        // The grid keeps the order of the resource arrays and does not group by category.
        assertEquals(List.of("Good Morning/sunrise 2.jpg", "Coffee/cup.jpg", "Flowers/roses.gif",
                "Good Morning/sunrise 1.jpg", "Coffee/latte.jpg", "Flowers/tulips.jpg"), gridImages());
    }

    @Test
    public void tappingACategoryNarrowsTheGrid() {
        ListView categories = main.findViewById(R.id.list_categories);
        // Position 1 is the second category, Coffee; performItemClick needs no row view to reach
        // the listener.
        categories.performItemClick(null, 1, 1);

        assertEquals(List.of("Coffee/cup.jpg", "Coffee/latte.jpg"), gridImages());
    }

    @Test
    public void tappingAnImageOpensTheViewerOnIt() {
        ListView categories = main.findViewById(R.id.list_categories);
        categories.performItemClick(null, 0, 0);
        // After narrowing to Good Morning the grid holds two images, so position 1 is sunrise
        // 1.jpg and the extras carry only those two.
        grid.performItemClick(null, 1, 1);

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("POSITION_ID", -1));
        assertArrayEquals(new String[]{"sunrise 2.jpg", "sunrise 1.jpg"}, intent.getStringArrayExtra("IMAGE_ARRAY"));
        assertArrayEquals(new String[]{"Good Morning", "Good Morning"}, intent.getStringArrayExtra("IMAGE_CATNAME"));
        // The url extra escapes spaces in both the category and the file name.
        assertEquals("http://media.example/gallery/categories/Good%20Morning/sunrise%201.jpg", intent.getStringExtra("url"));
    }
}
