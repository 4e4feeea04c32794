/*
 * Builds the TRENDING tab from four string arrays: category names with thumbnails for the list,
 * and latest file names with their categories for the grid. showGrid is the only place that sets
 * the grid's adapter, and it also records the items shown, so the grid click handler indexes the
 * same list that is on screen. A category tap rebuilds the grid with only that category's images.
 * An image tap sends the shown list to SlideImageActivity as parallel file and category arrays,
 * plus the tapped position and its full URL.
 */
package com.teldalor.goodmorningimages;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.teldalor.goodmorningimages.examp.adapter.AllPhotosListAdapter;
import com.teldalor.goodmorningimages.examp.adapter.CategoryItemGridAdapter;
import com.teldalor.goodmorningimages.examp.item.ItemAllPhotos;
import com.teldalor.goodmorningimages.examp.item.ItemCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * TRENDING tab: the category list above a grid of the latest images (res/values/arrays.xml).
 * Tapping a category narrows the grid to it; tapping an image opens it in SlideImageActivity.
 */
public class LatestFragment extends Fragment {
    private GridView grid;
    /**
     * The items currently in the grid; showGrid replaces them on every call.
     */
    private List<ItemCategory> shown;
    private int imgWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest, container, false);
        Resources res = getResources();
        String[] names = res.getStringArray(R.array.category_names);
        String[] thumbs = res.getStringArray(R.array.category_thumbs);
        String[] files = res.getStringArray(R.array.latest_files);
        String[] cats = res.getStringArray(R.array.latest_categories);
        // The arrays are read in pairs by index, so category_thumbs needs at least as many entries
        // as category_names, and latest_categories as many as latest_files, or these loops throw.
        final List<ItemAllPhotos> categories = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            categories.add(new ItemAllPhotos(names[i], thumbs[i]));
        }
        final List<ItemCategory> latest = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            latest.add(new ItemCategory(cats[i], files[i]));
        }
        // Each grid cell gets a third of the screen width, e.g. 1080 px gives 360.
        imgWidth = res.getDisplayMetrics().widthPixels / 3;
        grid = view.findViewById(R.id.grid_latest);
        showGrid(latest);
        ListView list = view.findViewById(R.id.list_categories);
        list.setAdapter(new AllPhotosListAdapter(getActivity(), R.layout.row_category, categories));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                List<ItemCategory> narrowed = new ArrayList<>();
                // Matching is exact and case-sensitive on the category name, so a category with no
                // latest images leaves the grid empty.
                for (ItemCategory item : latest) {
                    if (item.getItemCategoryName().equals(categories.get(position).getCategoryName())) {
                        narrowed.add(item);
                    }
                }
                showGrid(narrowed);
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // These are built from shown, not latest, so after narrowing the position still
                // points at the tapped image: with Good Morning chosen, position 1 is sunrise
                // 1.jpg.
                String[] images = new String[shown.size()];
                String[] catNames = new String[shown.size()];
                for (int i = 0; i < images.length; i++) {
                    images[i] = shown.get(i).getItemImageurl();
                    catNames[i] = shown.get(i).getItemCategoryName();
                }
                Intent intent = new Intent(getActivity(), SlideImageActivity.class);
                intent.putExtra("POSITION_ID", position);
                intent.putExtra("IMAGE_ARRAY", images);
                intent.putExtra("IMAGE_CATNAME", catNames);
                intent.putExtra("url", SlideImageActivity.imageUrl(catNames[position], images[position]));
                startActivity(intent);
            }
        });
        return view;
    }

    private void showGrid(List<ItemCategory> items) {
        shown = items;
        grid.setAdapter(new CategoryItemGridAdapter(getActivity(), R.layout.grid_item, items, imgWidth));
    }
}
