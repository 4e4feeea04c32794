/*
 * ArrayAdapter for a list of categories. Each row shows the item's category name and a thumbnail
 * loaded from the gallery's thumbs path. GIF thumbnails go through Ion so that they animate, and
 * the rest go through Picasso, center-cropped at 160x160. A ViewHolder kept as the row's tag lets
 * recycled rows be reused.
 */
package com.teldalor.goodmorningimages.examp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldalor.goodmorningimages.R;
import com.teldalor.goodmorningimages.examp.item.ItemAllPhotos;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllPhotosListAdapter extends ArrayAdapter<ItemAllPhotos> {
    /**
     * Layout resource inflated for each new row; it must contain txt_allphotos_categty and
     * image_category.
     */
    private int row;
    private List<ItemAllPhotos> itemsAllphotos;
    /**
     * Overwritten on each getView call with the item being bound; it holds no state between rows.
     */
    private ItemAllPhotos objAllBean;
    private Activity activity;

    public AllPhotosListAdapter(Activity act, int resource, List<ItemAllPhotos> arrayList) {
        super(act, resource, arrayList);
        this.activity = act;
        this.row = resource;
        this.itemsAllphotos = arrayList;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder = null;

        if (convertView == null) {
            // Inflated without a parent, and the holder is attached as the tag so that a recycled
            // convertView skips inflation.
            convertView = inflater.inflate(row, null);
            viewHolder = new ViewHolder();

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Same as position < size; an out-of-range position returns the row without filling it.
        if (itemsAllphotos != null && (position + 1) <= itemsAllphotos.size()) {

            objAllBean = itemsAllphotos.get(position);

            // The views are looked up again on each bind and stored into the holder.
            viewHolder.txt = convertView.findViewById(R.id.txt_allphotos_categty);

            viewHolder.img_cat = convertView.findViewById(R.id.image_category);

            // Only spaces are escaped as %20; other characters in the image name go into the URL
            // as they are.
            final String url = "http://media.example/gallery/images/thumbs/" +
                    objAllBean.getCategoryImage().replace(" ","%20");
            viewHolder.img_cat.setTag(url);

            viewHolder.txt.setText(objAllBean.getCategoryName());
            // The check matches ".gif" anywhere in the URL, not only at its end.
            if (url.contains(".gif")){
                Ion.with(viewHolder.img_cat)
                        .placeholder(R.drawable.ic_picture)
                        .load(url);
            }else{
                Picasso.with(activity)
                        .load(url)
                        .placeholder( R.drawable.ic_picture)
                        .resize(160,160)
                        .centerCrop()
                        .into(viewHolder.img_cat);
            }



        }

        return convertView;


    }

    public class ViewHolder {
        public TextView txt;
        public ImageView img_cat;
    }

}
