/*
 * Creates and upgrades the local SQLite database behind MyDbProvider. A fresh install runs
 * onCreate, which builds all four tables directly at the current layout. An existing install at an
 * older version runs onUpgrade, which applies each version step in order from the stored version.
 * Access goes through the synchronized getInstance, so the provider shares one helper and its one
 * open database.
 */
package com.zenlador.android.findjob.module.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.zenlador.android.findjob.module.database.DbContracts.ImageCacheContract;
import com.zenlador.android.findjob.module.database.DbContracts.KeywordHistoryContract;
import com.zenlador.android.findjob.module.database.DbContracts.RegularHistoryContract;
import com.zenlador.android.findjob.module.database.DbContracts.SearchHistoryContract;

/**
 * 本地数据库 zenlador.db 的建表与升级
 *
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zenlador.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, so each
     * increase needs a matching step in upgradeTables.
     */
    private static final int DB_VERSION = 3;

    private static DbHelper instance = null;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Only the first caller's Context is kept, and later calls get the same instance whatever they
     * pass. The constructor is also public, and a helper built with it bypasses this shared
     * instance.
     */
    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbHelper(context);
        }

        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds the version-3 layout straight away, including read_state, so a fresh install
        // never goes through the migration.
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTables(db, oldVersion, newVersion);
    }

    /**
     * Overriding with an empty body replaces SQLiteOpenHelper's default, which throws on a
     * downgrade. A database from a newer version is opened with its schema left as it is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing
    }

    private void createTables(SQLiteDatabase db) {
        createImageCacheTable(db);
        createSearchHistoryTableV2(db);
        createKeywordHistoryTable(db);
        createRegularHistoryTable(db);
    }

    private void createImageCacheTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE " + MyDbProvider.IMAGE_CACHE_TABLE + " (");
        sb.append(BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(ImageCacheContract.COLUMN_IMAGE_ID + " TEXT ,");
        sb.append(ImageCacheContract.COLUMN_IMAGE_PATH + " TEXT ,");
        sb.append(ImageCacheContract.COLUMN_TYPE + " TEXT ,");
        sb.append(ImageCacheContract.COLUMN_PATH + " TEXT );");
        db.execSQL(sb.toString());
    }

    /**
     * Version 1–2 layout of the search history table, without read_state; migrateSearchHistoryV3
     * copies from a table of this shape.
     */
    private void createSearchHistoryTableV1(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE " + MyDbProvider.SEARCH_HISTORY_TABLE + " (");
        sb.append(SearchHistoryContract.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(SearchHistoryContract.COLUMN_CONDITION + " TEXT ,");
        sb.append(SearchHistoryContract.COLUMN_CONDITION_TEXT + " TEXT ,");
        sb.append(SearchHistoryContract.COLUMN_NEW_JOB_COUNT + " TEXT ,");
        sb.append(SearchHistoryContract.COLUMN_OPT_TIME + " LONG NOT NULL);");
        db.execSQL(sb.toString());
    }

    private void createSearchHistoryTableV2(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE " + MyDbProvider.SEARCH_HISTORY_TABLE + " (");
        sb.append(SearchHistoryContract.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(SearchHistoryContract.COLUMN_CONDITION + " TEXT ,");
        sb.append(SearchHistoryContract.COLUMN_CONDITION_TEXT + " TEXT ,");
        sb.append(SearchHistoryContract.COLUMN_NEW_JOB_COUNT + " TEXT ,");
        sb.append(SearchHistoryContract.COLUMN_READ_STATE + " TEXT ,");
        sb.append(SearchHistoryContract.COLUMN_OPT_TIME + " LONG NOT NULL);");
        db.execSQL(sb.toString());
    }

    private void createKeywordHistoryTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE " + MyDbProvider.KEYWORD_HISTORY_TABLE + " (");
        sb.append(KeywordHistoryContract.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(KeywordHistoryContract.COLUMN_KEYWORD + " TEXT ,");
        sb.append(KeywordHistoryContract.COLUMN_JOB_NAME + " TEXT ,");
        sb.append(KeywordHistoryContract.COLUMN_COMPANY_NAME + " TEXT ,");
        sb.append(KeywordHistoryContract.COLUMN_OPT_TIME + " LONG NOT NULL);");
        db.execSQL(sb.toString());
    }

    private void createRegularHistoryTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE " + MyDbProvider.REGULAR_HISTORY_TABLE + " (");
        sb.append(RegularHistoryContract.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(RegularHistoryContract.COLUMN_DTO + " TEXT ,");
        sb.append(RegularHistoryContract.COLUMN_TYPE + " INTEGER ,");
        sb.append(RegularHistoryContract.COLUMN_OPT_TIME + " LONG NOT NULL);");
        db.execSQL(sb.toString());
    }

    private void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Steps run in ascending order and fall through. From version 1, the regular history table
        // is created and oldVersion is set to 2, so the next check also migrates search history.
        // From version 2, only the migration runs, and at 3 nothing happens.
        if (oldVersion < 2) {
            oldVersion = 2;
            createRegularHistoryTable(db);
        }

        if (oldVersion == 2) {
            migrateSearchHistoryV3(db);
        }
    }

    private void migrateSearchHistoryV3(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            // 先将原表命名为一个暂时的名字
            String tmpTableName = MyDbProvider.SEARCH_HISTORY_TABLE + "_" + "temp";
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE ");
            sb.append(MyDbProvider.SEARCH_HISTORY_TABLE);
            sb.append(" RENAME TO ");
            sb.append(tmpTableName);
            db.execSQL(sb.toString());
            // 创建一个新表
            createSearchHistoryTableV2(db);
            // 将旧表的数据插入到新表，除了readState字段
            sb = new StringBuilder();
            // Columns are listed on both sides because the new table has an extra read_state
            // column. _id values are copied, so row ids stay the same after migration.
            sb.append("INSERT INTO ");
            sb.append(MyDbProvider.SEARCH_HISTORY_TABLE);
            sb.append(" (");
            sb.append(SearchHistoryContract.COLUMN_ID + ", ");
            sb.append(SearchHistoryContract.COLUMN_CONDITION + ", ");
            sb.append(SearchHistoryContract.COLUMN_CONDITION_TEXT + ", ");
            sb.append(SearchHistoryContract.COLUMN_NEW_JOB_COUNT + ", ");
            sb.append(SearchHistoryContract.COLUMN_OPT_TIME);
            sb.append(") ");
            sb.append(" SELECT ");
            sb.append(SearchHistoryContract.COLUMN_ID + ", ");
            sb.append(SearchHistoryContract.COLUMN_CONDITION + ", ");
            sb.append(SearchHistoryContract.COLUMN_CONDITION_TEXT + ", ");
            sb.append(SearchHistoryContract.COLUMN_NEW_JOB_COUNT + ", ");
            sb.append(SearchHistoryContract.COLUMN_OPT_TIME);
            sb.append(" FROM ");
            sb.append(tmpTableName);
            // The copy leaves read_state NULL, and the UPDATE that follows sets it to '0' for
            // every row.
            db.execSQL(sb.toString());
            // 将所有记录的read_state置为'0'
            db.execSQL("UPDATE " + MyDbProvider.SEARCH_HISTORY_TABLE + " SET " + SearchHistoryContract.COLUMN_READ_STATE + " = '0'");
            // 删除旧表
            db.execSQL("DROP TABLE IF EXISTS " + tmpTableName);
            // Only reached when every step succeeded. Otherwise endTransaction ends without
            // committing, and the caught exception is printed rather than rethrown, so onUpgrade
            // still returns normally.
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


}
