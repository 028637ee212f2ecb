/*
 * Database name, version, table names and column names, which BLHelper and DLHelper import
 * statically. Raising DB_VERSION makes SQLiteOpenHelper call DLHelper.onUpgrade on devices that
 * already have the file.
 */
package net.soldavik.knots.paperplanes.utils;

public class ZHConstants {
    public static final int DB_VERSION = 1; // версия БД
    public static final String DBNAME = "catalogs_fishing_knots.sqlite"; // имя БД.

    public static final String TABLE_NAME_SIGNS_THEME = "sections";
    public final static String COLOMN_NAME_ID = "id";
    public final static String COLOMN_NAME_NAME = "name";

    /**
     * The table that DLHelper creates and BLHelper queries. The column constants used with it must
     * match the literal names in DLHelper's CREATE TABLE statement.
     */
    public static final String TABLE_NAME_SIGNS = "elements";
    public final static String COLOMN_NAME_THEME_ID_N = "theme_id";
    public final static String COLOMN_NAME_PICTURE = "picture";
    public final static String COLOMN_NAME_PICTURE_TEXT = "picturetext";
    public final static String COLOMN_NAME_PICTURE_PROPS = "props"; // свойства
    public final static String COLOMN_NAME_DESCRIPTION = "description"; // Описание
    public static final String TABLE_NAME_FAVORITES = "favorites";


}
