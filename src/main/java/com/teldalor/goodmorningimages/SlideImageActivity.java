/*
 * Shows full-screen images, one per page, and toggles the current one in favourites. IMAGE_ARRAY
 * and IMAGE_CATNAME are parallel arrays from the intent; each page builds its URL from one pair
 * with imageUrl and loads it through Ion or Picasso. shown reads the pager's current page whenever
 * it is called, so the button acts on the visible image, and showButton relabels the button after
 * each page change and tap. One DatabaseHandler lives from onCreate to onDestroy.
 */
package com.teldalor.goodmorningimages;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;
import com.teldalor.goodmorningimages.examp.favorite.DatabaseHandler;
import com.teldalor.goodmorningimages.examp.favorite.Pojo;

/**
 * Image viewer: pages through IMAGE_ARRAY (with the category of each in IMAGE_CATNAME), starting
 * at POSITION_ID; its button adds the shown image to favourites or removes it.
 */
public class SlideImageActivity extends Activity {
    private String[] images;
    private String[] catNames;
    private ViewPager pager;
    private Button button;
    private DatabaseHandler db;

    /**
     * Same URL as the adapters build: .../gallery/categories/<category>/<file>, spaces as %20.
     */
    public static String imageUrl(String category, String file) {
        // Only spaces are escaped: Good Morning and sunrise 1.jpg become Good%20Morning and
        // sunrise%201.jpg, and other characters pass unchanged.
        return "http://media.example/gallery/categories/" + category.replace(" ", "%20") + "/" +
                file.replace(" ", "%20");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);
        images = getIntent().getStringArrayExtra("IMAGE_ARRAY");
        catNames = getIntent().getStringArrayExtra("IMAGE_CATNAME");
        db = new DatabaseHandler(this);
        button = findViewById(R.id.btn_favorite);
        pager = findViewById(R.id.slide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(SlideImageActivity.this);
                String url = imageUrl(catNames[position], images[position]);
                // The check is on the whole URL, so .gif anywhere in the category or file name
                // selects Ion.
                if (url.contains(".gif")) {
                    Ion.with(image).placeholder(R.drawable.ic_picture).load(url);
                } else {
                    Picasso.with(SlideImageActivity.this).load(url).placeholder(R.drawable.ic_picture).into(image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // This must follow setAdapter, because the pager ignores a current item while it has no
        // adapter and clamps it to the page range; a missing POSITION_ID opens page 0.
        pager.setCurrentItem(getIntent().getIntExtra("POSITION_ID", 0));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showButton();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking before toggling keeps this button from saving the same image twice;
                // removeFavorite drops every row for the pair.
                if (db.isFavorite(shown())) {
                    db.removeFavorite(shown());
                } else {
                    db.addFavorite(shown());
                }
                showButton();
            }
        });
        // This call is needed because the listener was added after the opening jump and so never
        // saw it.
        showButton();
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }

    private Pojo shown() {
        int i = pager.getCurrentItem();
        // A new Pojo is made on each call; the database matches by category and file name, so
        // equal pairs count as the same favourite.
        return new Pojo(catNames[i], images[i]);
    }

    private void showButton() {
        button.setText(db.isFavorite(shown()) ? R.string.remove_favorite : R.string.add_favorite);
    }
}
