/*
 * RecyclerView adapter for the favorites grid. Each content row shows two saved images, and every
 * position divisible by 5 is an ad row. getItemViewType, getItemCount and onBindViewHolder share
 * one mapping from adapter position to data index, so a change to the ad spacing must be made in
 * all three. Tapping an image opens SlideImageActivity with that data index and the two name
 * arrays. Ad rows get AdMob native ads through loadnativead, which remembers per holder which
 * position it already loaded.
 */
package com.teldalor.goodmorningimages.examp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalor.goodmorningimages.R;
import com.teldalor.goodmorningimages.Setting;
import com.teldalor.goodmorningimages.SlideImageActivity;
import com.teldalor.goodmorningimages.examp.favorite.Pojo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.koushikdutta.ion.Ion;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    final int CONTENT_TYPE = 1;
    final int AD_TYPE = 2;
    Activity activity;
    LayoutInflater inflater;
    /**
     * Passed unchanged to SlideImageActivity as IMAGE_ARRAY; the index sent with it is a data
     * index, so it points at the right entry only when this array follows data's order.
     */
    String[] allArrayImage;
    String[] allArrayImageCatName;
    private List<Pojo> data;
    /**
     * Overwritten on each content bind; the click listeners capture their own locals instead.
     */
    private Pojo objFromDb;
    private int imageWidth;
    /**
     * Maps each AdHolder to the position whose ad it last requested; entries are replaced on
     * rebinding but never removed.
     */
    HashMap<AdHolder, Integer> loadednatives;

    public FavoriteAdapter(List<Pojo> data, Activity activity, int imageWidth, String[] array, String[] arrCatName) {
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageWidth = imageWidth;
        this.allArrayImage = array;
        this.allArrayImageCatName = arrCatName;

        loadednatives = new HashMap<AdHolder, Integer>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 1 or 2, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case CONTENT_TYPE:
                Log.d("theH", "onCreateViewHolder: viewType: 1");
                View view1 = LayoutInflater.from(activity).inflate(R.layout.image_model, parent, false);
                viewHolder = new Holder(view1);
                break;
            case AD_TYPE:
                Log.d("theH", "onCreateViewHolder: viewType: 2");
                View view2 = LayoutInflater.from(activity).inflate(R.layout.item_ad, parent, false);
                viewHolder = new AdHolder(view2);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d("marwane pos ", "" + position);
        switch (holder.getItemViewType()) {
            case CONTENT_TYPE:
                Log.d("theH", "onBindViewHolder: 1");
                Holder holder1 = (Holder) holder;
                Log.d("current bind position", "" + position);
                // Content row r, counted without the ad rows at 0, 5, 10..., shows data[2r-2] and
                // data[2r-1]. For example, position 1 shows items 0 and 1, and position 6 items 8 and 9.
                final int row = position - position / 5;
                // For position 1, row is 1 and the index is 0; an ad position never reaches this
                // branch.
                objFromDb = data.get((row * 2) - 2);
                final String url = "http://media.example/gallery/categories/" +
                        objFromDb.getCategoryName().replace(" ", "%20") + "/" +
                        objFromDb.getImageurl().replace(" ", "%20");

                if (url.contains(".gif")) {
                    Glide.with(activity).clear(holder1.imgv_latetst);
                    Ion.with(holder1.imgv_latetst)
                            .placeholder(R.drawable.ic_picture)
                            .load(url);
                } else {
                    Glide.with(activity)
                            .load(url)
                            .apply(new RequestOptions().override(355, 500).placeholder(R.drawable.ic_picture).centerCrop())
                            .into(holder1.imgv_latetst);
                }
                // The listener is replaced on each bind, so it always opens the index and URL of
                // the current row.
                holder1.imgv_latetst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SlideImageActivity.class);

                        intent.putExtra("POSITION_ID", (row * 2) - 2);
                        intent.putExtra("IMAGE_ARRAY", allArrayImage);
                        intent.putExtra("IMAGE_CATNAME", allArrayImageCatName);
                        intent.putExtra("url", url);

                        activity.startActivity(intent);

                    }
                });
                // If the data count is odd, the last row has no second item, so the second slot
                // gets the "bgd" drawable, no click listener, and binding stops before data is read
                // past its end.
                holder1.imgv_latetst2.setOnClickListener(null);
                if (row == 1) {
                    if (data.size() == 1) {
                        Glide.with(activity)
                                .load(getImage("bgd"))
                                .apply(new RequestOptions().override(355, 500).placeholder(R.drawable.ic_picture).centerCrop())
                                .into(holder1.imgv_latetst2);

                        return;
                    }
                } else {
                    // With row 1 this formula gives 1, the same as the branch above. For example,
                    // with 5 items, row 3 has 2*3-1 = 5, which matches the size, so the second
                    // slot is blank.
                    if (data.size() == (((row - 1) * 2) + 1)) {
                        Glide.with(activity)
                                .load(getImage("bgd"))
                                .apply(new RequestOptions().override(355, 500).placeholder(R.drawable.ic_picture).centerCrop())
                                .into(holder1.imgv_latetst2);

                        return;
                    }
                }
                // Reached only when the data holds an item at 2*row-1, which the size checks above
                // ensure.
                Pojo pojo = data.get(row * 2 - 1);
                final String url2 = "http://media.example/gallery/categories/" +
                        pojo.getCategoryName().replace(" ", "%20") + "/" +
                        pojo.getImageurl().replace(" ", "%20");
                if (url2.contains(".gif")) {
                    Glide.with(activity).clear(holder1.imgv_latetst2);
                    Ion.with(holder1.imgv_latetst2)
                            .placeholder(R.drawable.ic_picture)
                            .load(url2);
                } else {
                    Glide.with(activity)
                            .load(url2)
                            .apply(new RequestOptions().override(355, 500).placeholder(R.drawable.ic_picture).centerCrop())
                            .into(holder1.imgv_latetst2);

                }
                // Set only when a second item exists; otherwise the listener stays null from the
                // reset above.
                holder1.imgv_latetst2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, SlideImageActivity.class);

                        intent.putExtra("POSITION_ID", (row * 2) - 1);
                        intent.putExtra("IMAGE_ARRAY", allArrayImage);
                        intent.putExtra("IMAGE_CATNAME", allArrayImageCatName);
                        intent.putExtra("url", url2);

                        activity.startActivity(intent);
                    }
                });
                // This log value, position*3-1, does not match the data index actually used,
                // row*2-1.
                Log.d("current images position", "" + (position * 3 - 1));

                break;
            case AD_TYPE:
                Log.d("marwane ad here : ", "" + position);
                AdHolder adHolder = (AdHolder) holder;
                // The first holder argument is used to find the container view, and the second to
                // place the loaded ad.
                loadnativead(holder, adHolder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 0, 5, 10 and so on are ads, and the four positions after each ad are content
        // rows.
        if ((position % 5) == 0) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }

    }

    @Override
    public int getItemCount() {
        // Half of the data size, rounded up, plus one ad before each four content rows. For
        // example, 5 items give 3 rows + 1 ad = 4, and 10 items 5 rows + 2 ads = 7.
        int rows = (int) Math.ceil(data.size() / 2.0f);
        // With no data, rows is 0 and (0 - 1) / 4 truncates to 0, so the count is 1: only the ad
        // row at position 0.
        return rows + 1 + (rows - 1) / 4;
    }

    public int getImage(String imageName) {

        // Looks the drawable up by name in this app's package; getIdentifier returns 0 when there
        // is no such drawable.
        return activity.getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
    }

    @Override
    public long getItemId(int position) {

        // Uses the adapter position as the id, so the id belongs to a position rather than to a
        // favorite.
        return position;
    }

    /**
     * Loads a native ad into the holder unless it already holds this position's ad. Rebinding the
     * same holder to the same position after scrolling does not request another ad.
     */
    public void loadnativead(RecyclerView.ViewHolder holder, AdHolder holder2, int position) {
        // Comparing through Integer.equals also covers a holder that is not yet in the map, where
        // get returns null.
        if (Integer.valueOf(position).equals(loadednatives.get(holder2))) {
            return;
        }
        // Recorded before the request finishes, so a failed load is not retried until this holder
        // is bound to another position.
        loadednatives.put(holder2, position);
        // Found only for the log line; the ad itself goes into holder2.adContainer, which is
        // looked up by the same id.
        LinearLayout containerLayout = holder.itemView.findViewById(R.id.native_ad_container_top);
        Log.e("REYSEY", "########### :: VIEW- " + containerLayout);
        // Loading Ad Mob Native Ads
        AdLoader.Builder builder = new AdLoader.Builder(activity, Setting.AdmobNative);
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // Setting.ExitNativeAd keeps only the most recently loaded ad, and the one
                        // it replaces is destroyed.
                        if (Setting.ExitNativeAd != null) {
                            Setting.ExitNativeAd.destroy();
                        }
                        Setting.ExitNativeAd = unifiedNativeAd;
                        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.native_template, null);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        // Clears the container first, so a reused holder shows only the newly
                        // loaded ad.
                        holder2.adContainer.removeAllViews();
                        holder2.adContainer.addView(adView);
                    }
                });
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failure shows a short "error" toast, and the row keeps whatever its container
                // already held.
                Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
            }


        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers the template's asset views with the ad view and then fills them. The headline and
     * media are required. The body and call to action become INVISIBLE when missing, so they keep
     * their space, while a missing icon is GONE and gives its space up.
     */
    private static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // The headline and mediaContent are guaranteed to be in every NativeAd.
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called after all assets are bound, so that the ad view is registered against the filled
        // views.
        adView.setNativeAd(nativeAd);
    }

    class GroupItem {
        public ImageView img_fav;
    }

    /**
     * Content row holder with the two image slots from image_model; the first slot takes data
     * index 2*row-2 and the second 2*row-1.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView imgv_latetst;
        ImageView imgv_latetst2;
        ImageView imgv_latetst3;

        public Holder(View view) {
            super(view);
            imgv_latetst = view.findViewById(R.id.icon_image_view_1);
            imgv_latetst2 = view.findViewById(R.id.icon_image_view_2);
        }
    }

    /**
     * Ad row holder; adContainer is the view that loadnativead empties and fills with the inflated
     * native ad.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;
        private NativeAdLayout nativeAdLayout;
        private com.facebook.ads.NativeAd nativeAd;
        private LinearLayout adView;
        public View mView;

        public AdHolder(View view) {
            super(view);
            mView = view;
            adContainer = view.findViewById(R.id.native_ad_container_top);
        }

    }
}
