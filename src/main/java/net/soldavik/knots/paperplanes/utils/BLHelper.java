package net.soldavik.knots.paperplanes.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import net.soldavik.knots.paperplanes.models.Plane;

import static net.soldavik.knots.paperplanes.utils.ZHConstants.*;

public class BLHelper {
    private Context context;

    public BLHelper(Context context) {
        this.context = context;
    }

    /**
     * Fetches the shared DLHelper on every call. On the first open, getWritableDatabase creates
     * the database file, which runs DLHelper.onCreate.
     */
    private SQLiteDatabase GetDatabase() {
        DLHelper dlHelper = DLHelper.getInstance(context);
        return dlHelper.getWritableDatabase();
    }

    /**
     * Returns null when no row has this id. The filter is formatted into the selection string, so
     * an id of 7 gives "id = 7".
     */
    public Plane GetPlaneById(Long id) {

        Cursor cursor = GetDatabase().query(TABLE_NAME_SIGNS,
                new String[] { COLOMN_NAME_ID, COLOMN_NAME_NAME,
                        COLOMN_NAME_PICTURE, COLOMN_NAME_DESCRIPTION, COLOMN_NAME_PICTURE_TEXT, COLOMN_NAME_PICTURE_PROPS }, String.format("%1$s = %2$d",
                        COLOMN_NAME_ID, id),
                null, null, null, String.format("%s", COLOMN_NAME_ID));
        cursor.moveToFirst();
        Plane newPlane = null;
        if (!cursor.isAfterLast()) {
            String name = cursor.getString(1);
            String picture = cursor.getString(2);
            String description = cursor.getString(3);
            String picturetext = cursor.getString(4);
            String props = cursor.getString(5);
            // split drops trailing empty strings, so "a.png;b.png;" gives [a.png, b.png]. These
            // three columns must be non-null, because split is called on them directly.
            newPlane = new Plane(id.intValue(), name, description, new ArrayList<>(Arrays.asList(picture.split(";"))), new ArrayList<>(Arrays.asList(picturetext.split(";"))), new ArrayList<>(Arrays.asList(props.split(";"))));
        }
        cursor.close();
        return newPlane;
    }

    /**
     * Returns every row ordered by id, and an empty table gives an empty list.
     */
    public ArrayList<Plane> GetPlanesList() {
        ArrayList<Plane> result = new ArrayList<>();
        Cursor cursor = GetDatabase().query(TABLE_NAME_SIGNS,
                new String[] { COLOMN_NAME_ID, COLOMN_NAME_NAME,
                        COLOMN_NAME_PICTURE, COLOMN_NAME_DESCRIPTION, COLOMN_NAME_PICTURE_TEXT, COLOMN_NAME_PICTURE_PROPS }, null,
                null, null, null, String.format("%s", COLOMN_NAME_ID));
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // The id is read as a long and narrowed with intValue when the Plane is built.
            Long id = cursor.getLong(0);
            String name = cursor.getString(1);
            String picture = cursor.getString(2);
            String description = cursor.getString(3);
            String picturetext = cursor.getString(4);
            String props = cursor.getString(5);

            Plane newPlane = new Plane(id.intValue(), name, description, new ArrayList<>(Arrays.asList(picture.split(";"))), new ArrayList<>(Arrays.asList(picturetext.split(";"))), new ArrayList<>(Arrays.asList(props.split(";"))));
            result.add(newPlane);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }
}
