/*
 * A ContentProvider that maps four table URIs onto tables of the database from DbHelper. Each call
 * runs the URI through the static UriMatcher, picks the table for the matched code and runs the
 * SQL operation. Insert, update and delete then notify observers so cursors returned by query can
 * refresh. A URI that does not match throws IllegalArgumentException. The table name constants
 * double as URI paths and SQL table names, and DbContracts and DbHelper build on them too.
 */
package com.zenlador.android.findjob.module.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.zenlador.android.findjob.module.database.DbContracts.ImageCacheContract;
import com.zenlador.android.findjob.module.database.DbContracts.KeywordHistoryContract;
import com.zenlador.android.findjob.module.database.DbContracts.RegularHistoryContract;
import com.zenlador.android.findjob.module.database.DbContracts.SearchHistoryContract;

public class MyDbProvider extends ContentProvider {
    /**
     * Must equal the authority this provider is declared with in the manifest, since every
     * contract URI is built from it.
     */
    public static final String AUTHORITY = "zenlador_provider";

    public static final String IMAGE_CACHE_TABLE = "image_cache";
    public static final String SEARCH_HISTORY_TABLE = "search_history";
    public static final String KEYWORD_HISTORY_TABLE = "keyword_history";
    public static final String REGULAR_HISTORY_TABLE = "regular_history";

    private static final int CODE_IMAGE_CACHE = 1000;
    private static final int CODE_SEARCH_HISTORY = 2000;
    private static final int CODE_KEYWORD_HISTORY = 3000;
    private static final int CODE_REGULAR_HISTORY = 4000;

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // 添加需要进行匹配的uri , path格式不合法就返回NO_MATCH
        uriMatcher.addURI(AUTHORITY, IMAGE_CACHE_TABLE, CODE_IMAGE_CACHE);
        uriMatcher.addURI(AUTHORITY, SEARCH_HISTORY_TABLE, CODE_SEARCH_HISTORY);
        uriMatcher.addURI(AUTHORITY, KEYWORD_HISTORY_TABLE, CODE_KEYWORD_HISTORY);
        uriMatcher.addURI(AUTHORITY, REGULAR_HISTORY_TABLE, CODE_REGULAR_HISTORY);
    }

    private SQLiteOpenHelper dbHelper;

    @Override
    public final boolean onCreate() {
        // Only the shared helper is fetched here. The database file is opened later by the first
        // getReadableDatabase or getWritableDatabase call. getInstance never returns null, so this
        // returns true.
        dbHelper = DbHelper.getInstance(getContext());
        return dbHelper != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Cursor cursor = null;

        int code = uriMatcher.match(uri);
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        // The database is opened before the URI is checked, so an unknown URI still opens it
        // before the exception is thrown.
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        switch (code) {
            case CODE_IMAGE_CACHE:
                sqLiteQueryBuilder.setTables(IMAGE_CACHE_TABLE);
                break;
            case CODE_SEARCH_HISTORY:
                sqLiteQueryBuilder.setTables(SEARCH_HISTORY_TABLE);
                break;
            case CODE_KEYWORD_HISTORY:
                sqLiteQueryBuilder.setTables(KEYWORD_HISTORY_TABLE);
                break;
            case CODE_REGULAR_HISTORY:
                sqLiteQueryBuilder.setTables(REGULAR_HISTORY_TABLE);
                break;
            default:
                throw new IllegalArgumentException(
                        "Query faild by Unknown URI:" + uri);
        }
        // groupBy and having are always null, while projection, selection, arguments and sort
        // order pass straight to SQLite.
        cursor = sqLiteQueryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        // The cursor watches the request URI and its descendants, so the notifyChange calls in
        // insertRow, update and delete reach it when the same table URI is used.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri insertUri;
        // All four tables share insertRow, and only the table name differs per case.
        switch (uriMatcher.match(uri)) {
            case CODE_IMAGE_CACHE:
                insertUri = insertRow(IMAGE_CACHE_TABLE, uri, values);
                break;
            case CODE_SEARCH_HISTORY:
                insertUri = insertRow(SEARCH_HISTORY_TABLE, uri, values);
                break;
            case CODE_KEYWORD_HISTORY:
                insertUri = insertRow(KEYWORD_HISTORY_TABLE, uri, values);
                break;
            case CODE_REGULAR_HISTORY:
                insertUri = insertRow(REGULAR_HISTORY_TABLE, uri, values);
                break;
            default:
                throw new IllegalArgumentException(
                        "Insert faild by Unknown URI:" + uri);
        }
        return insertUri;
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        int code = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (code) {
            case CODE_IMAGE_CACHE:
                // A null selection deletes every row of the table, and the returned count reflects
                // that.
                count = db.delete(IMAGE_CACHE_TABLE, selection,
                        selectionArgs);
                break;
            case CODE_SEARCH_HISTORY:
                count = db.delete(SEARCH_HISTORY_TABLE, selection,
                        selectionArgs);
                break;
            case CODE_KEYWORD_HISTORY:
                count = db.delete(KEYWORD_HISTORY_TABLE, selection,
                        selectionArgs);
                break;
            case CODE_REGULAR_HISTORY:
                count = db.delete(REGULAR_HISTORY_TABLE, selection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException(
                        "Delete faild by Unknown URI:" + uri);
        }

        // Observers are notified even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        int count = 0;
        int code = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (code) {
            case CODE_IMAGE_CACHE:
                count = db.update(IMAGE_CACHE_TABLE, values, selection,
                        selectionArgs);
                break;
            case CODE_SEARCH_HISTORY:
                // As with delete, a null selection updates every row of the table.
                count = db.update(SEARCH_HISTORY_TABLE, values, selection,
                        selectionArgs);
                break;
            case CODE_KEYWORD_HISTORY:
                count = db.update(KEYWORD_HISTORY_TABLE, values, selection,
                        selectionArgs);
                break;
            case CODE_REGULAR_HISTORY:
                count = db.update(REGULAR_HISTORY_TABLE, values, selection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException(
                        "Update faild by Unknown URI:" + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        // Each table reports a ".dir" MIME type from its contract, e.g.
        // "vnd.zenlador_provider.dir/search_history". No single-row type exists because no item
        // URIs are matched.
        switch (uriMatcher.match(uri)) {
            case CODE_IMAGE_CACHE:
                type = ImageCacheContract.IMAGE_CACHE_MIME_TYPE;
                break;
            case CODE_SEARCH_HISTORY:
                type = SearchHistoryContract.SEARCH_HISTORY_MIME_TYPE;
                break;
            case CODE_KEYWORD_HISTORY:
                type = KeywordHistoryContract.KEYWORD_HISTORY_MIME_TYPE;
                break;
            case CODE_REGULAR_HISTORY:
                type = RegularHistoryContract.REGULAR_HISTORY_MIME_TYPE;
                break;
            default:
                throw new IllegalArgumentException(
                        "getType faild by Unknown URI:" + uri);
        }
        return type;
    }

    private Uri insertRow(String table, Uri uri,
                          ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // SQLiteDatabase.insert returns -1 on failure, and the method then returns null without
        // notifying anyone.
        long row = db.insert(table, null, values);
        if (row > 0) {
            Uri insertedRowUri = ContentUris.withAppendedId(uri, row);
            getContext().getContentResolver().notifyChange(insertedRowUri, null);
            return insertedRowUri;
        }
        return null;
    }

}
