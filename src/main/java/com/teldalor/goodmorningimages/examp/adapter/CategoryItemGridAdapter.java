/*
 * ArrayAdapter for a grid of images from a single category. Each cell is forced to a square
 * imgWidth pixels wide and center-cropped. The image URL is built from the item's category name
 * and image name. Recycled cells reuse the ViewHolder kept as their tag.
 */
package com.teldalor.goodmorningimages.examp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.teldalor.goodmorningimages.R;
import com.teldalor.goodmorningimages.examp.item.ItemCategory;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryItemGridAdapter extends ArrayAdapter<ItemCategory> {
    private int row;
    private Activity activity;
    /**
     * Side length in pixels of each square cell, applied to the image view as grid layout params
     * on every bind.
     */
    private int imgWidth;
    private ItemCategory objCategoryBean;
    private List<ItemCategory> itemsCategory;

    public CategoryItemGridAdapter(Activity act, int resource, List<ItemCategory> arrayList, int imgwidth) {
        super(act, resource, arrayList);
        this.activity = act;
        this.row = resource;
        this.itemsCategory = arrayList;
        this.imgWidth = imgwidth;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(row, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Equivalent to position < size; otherwise the cell is returned as it was inflated or
        // recycled.
        if (itemsCategory != null && (position + 1) <= itemsCategory.size()) {
            objCategoryBean = itemsCategory.get(position);
            viewHolder.imgv_latetst = convertView.findViewById(R.id.item);
            viewHolder.imgv_latetst.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width and height are both imgWidth, so every cell is square whatever size the layout
            // gives it.
            viewHolder.imgv_latetst.setLayoutParams(new AbsListView.LayoutParams(imgWidth, imgWidth));
            // Spaces in both parts become %20; for example, category "Good Day" and image "a
            // b.jpg" give categories/Good%20Day/a%20b.jpg.
            String url="http://media.example/gallery/categories/"+objCategoryBean.getItemCategoryName().replace(" ","%20") + "/"+
                    objCategoryBean.getItemImageurl().replace(" ","%20");
            // GIFs are loaded with Ion so they animate; other images go through Picasso at
            // 100x100. A load that Picasso still has pending for a reused cell is cancelled first;
            // Ion drops its own once the cell shows another drawable.
            if (url.contains(".gif")){
                Picasso.with(activity).cancelRequest(viewHolder.imgv_latetst);
                Ion.with(viewHolder.imgv_latetst)
                        .placeholder(R.drawable.ic_picture)
                        .load(url);
            }else{
                // Decoded at 100x100 and then scaled by the view's CENTER_CROP to fill the
                // imgWidth square.
                Picasso.with(activity)
                        .load(url)
                        .placeholder( R.drawable.ic_picture)
                        .resize(100,100)
                        .centerCrop()
                        .into(viewHolder.imgv_latetst);
            }



        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView imgv_latetst;



    }
}
