/*
 * Keeps favourites in one SQLite table in favorites.db, version 1, where each row holds a category
 * name and a file name under an autoincrement id. Adding inserts without checking for an existing
 * row. Lookup and removal match rows on both names through bound arguments. The full list comes
 * back sorted by id, which is the order of insertion.
 */
package com.teldalor.goodmorningimages.examp.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites saved on the device, one row per image, kept in the order they were added.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String TABLE = "favorites";
    /**
     * The arguments bind in this order: category name, then file name.
     */
    private static final String WHERE = "catname = ? AND imageurl = ?";

    public DatabaseHandler(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, catname TEXT, imageurl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavorite(Pojo pojo) {
        ContentValues values = new ContentValues();
        values.put("catname", pojo.getCategoryName());
        values.put("imageurl", pojo.getImageurl());
        // There is no duplicate check, so adding the same pair twice stores two rows and
        // getAllData returns both.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void removeFavorite(Pojo pojo) {
        getWritableDatabase().delete(TABLE, WHERE, new String[]{pojo.getCategoryName(), pojo.getImageurl()});
    }

    public boolean isFavorite(Pojo pojo) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, WHERE,
                new String[]{pojo.getCategoryName(), pojo.getImageurl()}, null, null, null)) {
            // Returns true when one or more rows match; try-with-resources closes the cursor on
            // return.
            return c.getCount() > 0;
        }
    }

    public List<Pojo> getAllData() {
        List<Pojo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"catname", "imageurl"},
                null, null, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(new Pojo(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }
}
