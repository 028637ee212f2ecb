/*
 * SQLiteOpenHelper for the database file named by DBNAME at version DB_VERSION. getInstance
 * creates one shared instance on its first call, bound to the application context, and returns
 * that same instance afterwards. On the first open, onCreate creates the elements table and passes
 * the new database to DLInsertRu0.AddInsert.
 */
package net.soldavik.knots.paperplanes.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import static net.soldavik.knots.paperplanes.utils.ZHConstants.*;

public class DLHelper extends SQLiteOpenHelper {
    /**
     * Static, so once it is set it lasts for the life of the process.
     */
    private static DLHelper mInstance = null;

    public static DLHelper getInstance(Context ctx)
    {
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (mInstance == null) {
            mInstance = new DLHelper(ctx.getApplicationContext());
        }
        return mInstance;
    }

    public DLHelper(Context context) {
        super(context, DBNAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here differs from the order BLHelper selects. The queries name their
        // columns explicitly, so BLHelper's cursor indexes follow its own list, not this one.
        db.execSQL("CREATE TABLE " + TABLE_NAME_SIGNS + " (id INTEGER PRIMARY KEY,   name TEXT, description TEXT, picture TEXT, picturetext TEXT, props TEXT);");
        new DLInsertRu0().AddInsert(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}
