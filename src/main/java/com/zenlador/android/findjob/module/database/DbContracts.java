/*
 * Column names, content URIs and MIME types for the four tables that DbHelper creates and
 * MyDbProvider serves. Every table contract inherits the shared id, user and time column names,
 * and the system SMS URIs are kept here as plain strings.
 */
package com.zenlador.android.findjob.module.database;

import android.net.Uri;

public class DbContracts {

    /**
     * Although private, its constants are inherited by the public sub-interfaces, so callers read
     * them as, e.g., SearchHistoryContract.COLUMN_ID. COLUMN_ID equals BaseColumns._ID ("_id"),
     * which DbHelper uses for the image cache key.
     */
    private interface BaseHistoryContract {
        String COLUMN_ID = "_id";
        String COLUMN_USER_ID = "user_id";
        String COLUMN_OPT_TIME = "opt_time";
    }

    public interface ImageCacheContract extends BaseHistoryContract {
        String COLUMN_IMAGE_ID = "imageId";
        String COLUMN_IMAGE_PATH = "image_path";
        String COLUMN_TYPE = "type";
        String COLUMN_PATH = "path";

        /**
         * Built from the provider authority and the table name, e.g.
         * "vnd.zenlador_provider.dir/image_cache". The URIs in these contracts must use the same
         * table names that MyDbProvider registers, or the matcher rejects them.
         */
        String IMAGE_CACHE_MIME_TYPE =
                "vnd." + MyDbProvider.AUTHORITY + ".dir/" + MyDbProvider.IMAGE_CACHE_TABLE;
        Uri IMAGE_CACHE_URI = Uri.parse("content://" + MyDbProvider.AUTHORITY + "/" + MyDbProvider.IMAGE_CACHE_TABLE);
    }

    public interface SearchHistoryContract extends BaseHistoryContract {
        String COLUMN_CONDITION = "condition";
        String COLUMN_CONDITION_TEXT = "condition_text";
        String COLUMN_NEW_JOB_COUNT = "new_job_count";
        /**
         * read_state exists only from schema version 3, and rows migrated from version 2 get '0'.
         */
        String COLUMN_READ_STATE = "read_state";

        String SEARCH_HISTORY_MIME_TYPE =
                "vnd." + MyDbProvider.AUTHORITY + ".dir/" + MyDbProvider.SEARCH_HISTORY_TABLE;
        Uri SEARCH_HISTORY_URI = Uri.parse("content://" + MyDbProvider.AUTHORITY + "/" + MyDbProvider.SEARCH_HISTORY_TABLE);
    }

    public interface KeywordHistoryContract extends BaseHistoryContract {
        String COLUMN_KEYWORD = "keyword";
        String COLUMN_JOB_NAME = "job_name";
        String COLUMN_COMPANY_NAME = "company_name";

        String KEYWORD_HISTORY_MIME_TYPE =
                "vnd." + MyDbProvider.AUTHORITY + ".dir/" + MyDbProvider.KEYWORD_HISTORY_TABLE;
        Uri KEYWORD_HISTORY_URI = Uri.parse("content://" + MyDbProvider.AUTHORITY + "/" + MyDbProvider.KEYWORD_HISTORY_TABLE);
    }

    public interface RegularHistoryContract extends BaseHistoryContract {
        /**
         * Stored as INTEGER, unlike the TEXT type column of the image cache table.
         */
        String COLUMN_TYPE = "type";
        String COLUMN_DTO = "dto";

        String REGULAR_HISTORY_MIME_TYPE =
                "vnd." + MyDbProvider.AUTHORITY + ".dir/" + MyDbProvider.REGULAR_HISTORY_TABLE;
        Uri REGULAR_HISTORY_URI = Uri.parse("content://" + MyDbProvider.AUTHORITY + "/" + MyDbProvider.REGULAR_HISTORY_TABLE);
    }

    public interface SmsContract {
        /**
         * These are plain strings, not Uri objects, so callers must parse them before querying.
         */
        String SMS_URI = "content://sms";
        String SMS_INBOX_URI = "content://sms/inbox";
    }
}
