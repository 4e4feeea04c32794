/*
 * Shows the saved favourites in a vertical RecyclerView built in code. Each time the tab resumes,
 * it reads every favourite again from DatabaseHandler in the order they were saved. It splits them
 * into parallel file-name and category arrays and hands those, with the rows, to FavoriteAdapter,
 * so an image added or removed in SlideImageActivity shows on return.
 */
package com.teldalor.goodmorningimages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalor.goodmorningimages.examp.adapter.FavoriteAdapter;
import com.teldalor.goodmorningimages.examp.favorite.DatabaseHandler;
import com.teldalor.goodmorningimages.examp.favorite.Pojo;

import java.util.List;

/**
 * FAVORITES tab: the saved favourites through FavoriteAdapter, reloaded each time the tab resumes so
 * that favourites added in the viewer show.
 */
public class FavoriteFragment extends Fragment {
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is the whole view, and it exists before onResume sets its adapter.
        recyclerView = new RecyclerView(requireActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        DatabaseHandler db = new DatabaseHandler(getActivity());
        List<Pojo> data = db.getAllData();
        db.close();
        String[] images = new String[data.size()];
        String[] catNames = new String[data.size()];
        for (int i = 0; i < images.length; i++) {
            images[i] = data.get(i).getImageurl();
            catNames[i] = data.get(i).getCategoryName();
        }
        // Each image gets half the screen width, e.g. 1080 px gives 540.
        int imageWidth = getResources().getDisplayMetrics().widthPixels / 2;
        recyclerView.setAdapter(new FavoriteAdapter(data, getActivity(), imageWidth, images, catNames));
    }
}
