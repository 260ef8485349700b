/*
 * Stores four kinds of local history through the app's ContentResolver: cached image paths keyed
 * by an MD5 hex digest of the image URI, saved search conditions, keyword searches, and RegularDto
 * objects grouped by a type string. Every method is static and uses the shared appContext, except
 * updateNewJobCounts, which uses the Context passed in. The three history lists are capped. A save
 * first queries the rows sorted by opt_time descending and takes the last row as the oldest. When
 * the count has reached the limit, that row is deleted before the insert. Search history stamps
 * opt_time in seconds, while keyword and regular rows use milliseconds.
 */
package com.zenlador.android.findjob.module.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.HashUtils;
import com.zenlador.android.findjob.util.JsonUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.controller.dto.KeywordDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.module.application.MApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地图片、关键词、检索条件历史、正则对象存储类
 */
public class LocalHistoryStore {
    /**
     * Read once when the class is loaded, so every later call uses whatever
     * MApplication.getInstance() returned at that moment.
     */
    private static Context appContext = MApplication.getInstance();
    /**
     * With 10 keyword rows already stored, the next new keyword deletes the oldest row and
     * inserts, so the table stays at 10.
     */
    private static final int KEYWORD_HISTORY_LIMIT = 10;
    private static final int SEARCH_HISTORY_LIMIT = 4;
    /**
     * Applied per type: saveRegular counts only rows whose type column matches, so each type keeps
     * its own five rows.
     */
    private static final int REGULAR_LIMIT = 5;

    /**
     * 图片缓存
     */
    public static int ID_INDEX = 0;
    /**
     * ID_INDEX and this index are positions 0 and 1 in the search, keyword and regular
     * projections, which all begin with _id and opt_time.
     */
    public static int OPT_TIME_INDEX = 1;
    /**
     * Position within IMAGE_PROJECTION, which holds only image_path, so it is 0 and is unrelated
     * to the history indexes.
     */
    public static int IMAGE_PATH_INDEX = 0;
    private static String[] IMAGE_PROJECTION = {
            "image_path"
    };

    /**
     * 缓存图片路径
     */
    public static void saveImagePath(String uri, String path) {
        ContentValues cv = new ContentValues();
        // The row key is the MD5 hex digest of the URI, so one URI always maps to one imageId;
        // getImagePath and deleteImage hash the same way to find the row.
        cv.put("imageId", HashUtils.hexDigest(uri, "MD5"));
        cv.put("image_path", path);
        appContext.getContentResolver().insert(DbContracts.ImageCacheContract.IMAGE_CACHE_URI, cv);
    }

    /**
     * 获取缓存的图片地址
     */
    public static String getImagePath(String uri) {
        Cursor cursor = appContext.getContentResolver().query(DbContracts.ImageCacheContract.IMAGE_CACHE_URI,
                IMAGE_PROJECTION,
                "imageId=?",
                new String[]{HashUtils.hexDigest(uri, "MD5")}, null);
        // Only the first matching row is read, and a null cursor or no match returns an empty
        // string rather than null.
        if (cursor != null) {
            if (cursor.moveToNext()) {
                String ret = cursor.getString(IMAGE_PATH_INDEX);
                // The cursor is closed on both the found and not-found paths before returning.
                cursor.close();
                return ret;
            }
            cursor.close();
        }
        return "";
    }


    /**
     * 删除图片
     */
    public static void deleteImage(String uri) {
        appContext.getContentResolver().delete(DbContracts.ImageCacheContract.IMAGE_CACHE_URI,
                "imageId=?", new String[]{HashUtils.hexDigest(uri, "MD5")});
    }


    /**
     * 检索条件历史
     */
    public static int CONDITION_INDEX = 2;
    /**
     * Positions in SEARCH_PROJECTION, so the order of that array must stay in step with these
     * values.
     */
    public static int CONDITION_TEXT_INDEX = 3;
    public static int NEW_JOB_COUNT_INDEX = 4;
    public static int READ_STATE_INDEX = 5;
    /**
     * Read state is stored as a string, "1" for read and "0" for unread, not as an integer.
     */
    public static String READ_STATE_READ = "1";
    public static String READ_STATE_UNREAD = "0";
    private static String[] SEARCH_PROJECTION = {
            "_id",
            "opt_time",
            "condition",
            "condition_text",
            "new_job_count",
            "read_state"
    };

    /**
     * 存储搜索条件
     */
    public static void saveSearchCondition(SearchConditionDto condition) {
        // Defaults are written into the caller's dto before serialization, so the stored JSON
        // carries a non-null freshTime list and a non-null freshTimeCode.
        if (condition.getFreshTime() == null)
            condition.setFreshTime(new ArrayList<String>());
        if (TextUtils.isEmpty(condition.getFreshTimeCode()))
            condition.setFreshTimeCode("");
        // Defaulting salarydisplay to FILTER_03 also makes buildConditionText append the
        // include-negotiable suffix whenever a salary flag is set.
        if (TextUtils.isEmpty(condition.getSalarydisplay()))
            condition.setSalarydisplay(SearchParams.FILTER_03);
        ContentValues cv = new ContentValues();
        // The whole condition is kept as JSON; getSearchHistory parses it back into a
        // SearchConditionDto.
        cv.put("condition", JsonUtil.toJson3(condition));
        cv.put("condition_text", buildConditionText(condition));
        // Every newly saved condition starts unread, and updateReadState changes this later.
        cv.put("read_state", READ_STATE_UNREAD);
        // Seconds, unlike the millisecond stamps used for keywords and regulars; getSearchHistory
        // exposes this value as the freshTime entry.
        cv.put("opt_time", System.currentTimeMillis() / 1000);
        // Sorted newest first, so the loop below ends on the oldest row: with times 40, 30, 20, 10
        // oldestId becomes the id of the row at 10.
        Cursor cursor = appContext.getContentResolver().query(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI, SEARCH_PROJECTION, null, null, "opt_time desc");
        int count = 0;
        String oldestId = "";
        if (cursor != null) {
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                oldestId = cursor.getString(ID_INDEX);
            }
            cursor.close();
        }
        // Identical conditions are not merged, so each save adds a row. At 4 rows the oldest is
        // deleted first, keeping the count at SEARCH_HISTORY_LIMIT.
        if (count < SEARCH_HISTORY_LIMIT) {
            appContext.getContentResolver().insert(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI, cv);
        } else {
            appContext.getContentResolver().delete(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI, "_id=?", new String[]{oldestId});
            appContext.getContentResolver().insert(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI, cv);
        }
    }

    /**
     * 获取检索条件历史记录
     */
    public static List<SearchHistoryDto> getSearchHistory() {
        List<SearchHistoryDto> result = new ArrayList<SearchHistoryDto>();
        // Newest first, so a row refreshed by touchSearchHistory moves to the front of the
        // returned list.
        Cursor cursor = appContext.getContentResolver().query(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI, SEARCH_PROJECTION, null, null, "opt_time desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // If the stored JSON fails to parse, the exception is printed and this empty dto
                // is still added, so a bad row yields an entry with a blank condition.
                SearchConditionDto condition = new SearchConditionDto();
                try {
                    JSONObject bean = new JSONObject(cursor.getString(CONDITION_INDEX));
                    condition = JsonUtil.<SearchConditionDto>fromJson2(SearchConditionDto.class, bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SearchHistoryDto searchHistory = new SearchHistoryDto();
                // Any stored freshTime is replaced with a one-element list holding the row's
                // opt_time in seconds, as a string.
                List<String> freshTime = new ArrayList<String>();
                freshTime.add(cursor.getString(OPT_TIME_INDEX));
                condition.setFreshTime(freshTime);
                searchHistory.setCondition(condition);
                searchHistory.setConditionText(cursor.getString(CONDITION_TEXT_INDEX));
                // The row's _id becomes the key that updateNewJobCounts, touchSearchHistory,
                // updateReadState and deleteSearchHistory use to select it.
                searchHistory.setKey(cursor.getString(ID_INDEX));
                searchHistory.setCount(cursor.getString(NEW_JOB_COUNT_INDEX));
                searchHistory.setReadState(cursor.getString(READ_STATE_INDEX));
                result.add(searchHistory);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 更新新职位数
     */
    public static void updateNewJobCounts(List<SearchHistoryDto> countList, Context context) {
        // Each dto's key selects one row and its count overwrites new_job_count; a key matching no
        // row updates nothing.
        for (SearchHistoryDto dto : countList) {
            ContentValues cv = new ContentValues();
            cv.put("new_job_count", dto.getCount());
            context.getContentResolver().update(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI,
                    cv, "_id=?", new String[]{dto.getKey()});
        }
    }

    /**
     * 更新最近检索时间
     */
    public static void touchSearchHistory(String id) {
        ContentValues cv = new ContentValues();
        // Setting opt_time to now moves the row to the top of the history and makes it the last
        // candidate for eviction.
        cv.put("opt_time", System.currentTimeMillis() / 1000);
        appContext.getContentResolver().update(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI,
                cv, "_id=?", new String[]{id});
    }

    /**
     * 更新检索条件已读状态
     */
    public static void updateReadState(String id, String state) {
        ContentValues cv = new ContentValues();
        // The state is written exactly as given, so callers are expected to pass READ_STATE_READ
        // or READ_STATE_UNREAD.
        cv.put("read_state", state);
        appContext.getContentResolver().update(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI, cv, "_id=?", new String[]{id});
    }


    /**
     * 根据搜索条件生成对应的自然语言
     */
    private static String buildConditionText(SearchConditionDto condition) {
        // Each present field is appended as a segment with a leading "+", and the first "+" is
        // removed at the end. A keyword plus a job title therefore gives the keyword, "+", then
        // the prefixed title; with no keyword the title segment comes first.
        StringBuffer sbTitle = new StringBuffer();
        if (!TextUtils.isEmpty(condition.getKeyword())) {
            sbTitle.append(condition.getKeyword());
        }
        if (!TextUtils.isEmpty(condition.getJobTitle())) {
            sbTitle.append("+" + "zw\uff1a" + condition.getJobTitle());
        }
        if (!TextUtils.isEmpty(condition.getComName())) {
            sbTitle.append("+" + "gs\uff1a" + condition.getComName());
        }
        String workPlaces = "";
        // Each code's name is added after a comma, so two codes A and B build ",A,B" before
        // Validator.trimTrailingComma runs. The segment is skipped if the result is empty.
        if (condition.getWorkPlace() != null && condition.getWorkPlace().size() != 0) {
            List<String> workplaceCodes = condition.getWorkPlace();
            for (String code : workplaceCodes) {
                String place = RegularLookup.getAreaName(code, SearchParams.FILTER_16);
                workPlaces = workPlaces + "," + place;
            }
        }
        workPlaces = Validator.trimTrailingComma(workPlaces);
        if (!TextUtils.isEmpty(workPlaces))
            sbTitle.append("+" + workPlaces);
        String cates = "";
        if (condition.getJobCategory() != null && condition.getJobCategory().size() != 0) {
            List<String> cateCodes = condition.getJobCategory();
            for (String code : cateCodes) {
                String cate = RegularLookup.getProfessionName(code, SearchParams.FILTER_16);
                cates = cates + "," + cate;
            }
        }
        cates = Validator.trimTrailingComma(cates);
        if (!TextUtils.isEmpty(cates))
            sbTitle.append("+" + cates);
        String industries = "";
        if (condition.getCompanyIndustry() != null && condition.getCompanyIndustry().size() != 0) {
            List<String> industryCodes = condition.getCompanyIndustry();
            for (String code : industryCodes) {
                String industry = RegularLookup.getIndustryName(code, SearchParams.FILTER_16);
                industries = industries + "," + industry;
            }

        }
        industries = Validator.trimTrailingComma(industries);
        if (!TextUtils.isEmpty(industries))
            sbTitle.append("+" + industries);
        // Single-value fields are looked up by their code through RegularLookup and appended as
        // one segment each.
        if (!TextUtils.isEmpty(condition.getWorkExperenceFlag()))
            sbTitle.append("+" + RegularLookup.findNameInGroup0(condition.getWorkExperenceFlag(), SearchParams.FILTER_16));
        // Only the first degree code in the list is shown.
        if (condition.getDegree() != null && condition.getDegree().size() != 0)
            sbTitle.append("+" + RegularLookup.findDegreeName(condition.getDegree().get(0), SearchParams.FILTER_16));
        if (!TextUtils.isEmpty(condition.getSalaryFlag())) {
            sbTitle.append("+" + RegularLookup.findNameInGroup2(condition.getSalaryFlag(), SearchParams.FILTER_16));
            // The negotiable suffix is added only inside the salary branch, so it never appears
            // without a salary segment.
            if (!TextUtils.isEmpty(condition.getSalarydisplay()) && condition.getSalarydisplay().equals(SearchParams.FILTER_03)) {
                sbTitle.append("(" + appContext.getResources().getString(R.string.include_negotiable) + ")");
            }
        }
        if (condition.getCompanyNature() != null && condition.getCompanyNature().size() != 0) {
            List<String> nature = condition.getCompanyNature();
            StringBuilder sb = new StringBuilder();
            // The index check puts a comma only between names, so natures A and B give "A,B" with
            // no stray comma.
            for (int i = 0; i < nature.size(); i++) {
                sb.append(RegularLookup.findCompanyNatureName(nature.get(i), SearchParams.FILTER_16));
                if (i != nature.size() - 1) {
                    sb.append(",");
                }
            }
            sbTitle.append("+" + sb.toString());
        }
        if (!TextUtils.isEmpty(condition.getCompanySize()))
            sbTitle.append("+" + RegularLookup.findCompanySizeName(condition.getCompanySize(), SearchParams.FILTER_16));
        String allCondition = sbTitle.toString();
        // Strips the leading "+" of the first segment; an empty condition skips this and returns
        // "".
        if (allCondition.length() > 0) {
            String first = String.valueOf(allCondition.charAt(0));
            if (first.equals("+"))
                allCondition = allCondition.substring(1);
        }
        return allCondition;
    }

    /**
     * 清空所有搜索条件记录
     */
    public static void clearAllSearchCondition() {
        // A null selection removes every search history row.
        appContext.getContentResolver().delete(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI, null, null);
    }

    /**
     * 删除一条检索条件记录
     */
    public static void deleteSearchHistory(String id) {
        appContext.getContentResolver().delete(DbContracts.SearchHistoryContract.SEARCH_HISTORY_URI,
                "_id=?", new String[]{id});
    }


    /**
     * 关键词搜索
     */
    public static int KEYWORD_INDEX = 2;
    /**
     * Positions in KEYWORD_PROJECTION, following _id and opt_time at 0 and 1.
     */
    public static int JOB_NAME_INDEX = 3;
    public static int COMPANY_NAME_INDEX = 4;
    private static String[] KEYWORD_PROJECTION = {
            "_id",
            "opt_time",
            "keyword",
            "job_name",
            "company_name"
    };

    /**
     * 保存关键字
     */
    private static void saveKeyword(String keyword, String jobName, String companyName) {
        // Called only from addKeywordHistory, after it has checked that no row holds the same
        // three values.
        ContentValues cv = new ContentValues();
        cv.put("keyword", keyword);
        cv.put("job_name", jobName);
        cv.put("company_name", companyName);
        cv.put("opt_time", System.currentTimeMillis());
        // Same eviction as for search conditions: the last row of the descending sort is the
        // oldest and is deleted once the count reaches 10.
        Cursor cursor = appContext.getContentResolver().query(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI,
                KEYWORD_PROJECTION, null, null, "opt_time desc");
        int count = 0;
        String oldestId = "";
        if (cursor != null) {
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                oldestId = cursor.getString(ID_INDEX);
            }
            cursor.close();
        }
        if (count < KEYWORD_HISTORY_LIMIT) {
            appContext.getContentResolver().insert(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI, cv);
        } else {
            appContext.getContentResolver().delete(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI, "_id=?", new String[]{oldestId});
            appContext.getContentResolver().insert(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI, cv);
        }
    }

    /**
     * 获取关键字历史记录列表
     */
    public static List<KeywordDto> getKeywordHistory() {
        // Returned newest first; each entry's key is the row's _id.
        List<KeywordDto> result = new ArrayList<KeywordDto>();
        Cursor cursor = appContext.getContentResolver().query(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI,
                KEYWORD_PROJECTION, null, null, "opt_time desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                KeywordDto keyword = new KeywordDto();
                keyword.setKeyword(cursor.getString(KEYWORD_INDEX));
                keyword.setJobName(cursor.getString(JOB_NAME_INDEX));
                keyword.setCompanyName(cursor.getString(COMPANY_NAME_INDEX));
                keyword.setKey(cursor.getString(ID_INDEX));
                result.add(keyword);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 添加关键字历史记录
     */
    public static void addKeywordHistory(String keyword, String jobName, String companyName) {
        // Nulls become "" so equals can be called on the arguments and the stored values match
        // later lookups.
        keyword = keyword == null ? "" : keyword;
        jobName = jobName == null ? "" : jobName;
        companyName = companyName == null ? "" : companyName;
        Cursor cursor = appContext.getContentResolver().query(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI,
                KEYWORD_PROJECTION, null, null, "opt_time desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A row matches only when keyword, job name and company name are all equal; a
                // stored null column never matches.
                if (keyword.equals(cursor.getString(KEYWORD_INDEX)) && jobName.equals(cursor.getString(JOB_NAME_INDEX))
                        && companyName.equals(cursor.getString(COMPANY_NAME_INDEX))) {
                    // A repeat search only refreshes the time of the existing row, so it moves to
                    // the top without a new insert or eviction.
                    updateKeywordTime(cursor.getString(ID_INDEX));
                    cursor.close();
                    return;
                }
            }
            cursor.close();
            // No match was found, so a new row is saved, which may evict the oldest one.
            saveKeyword(keyword, jobName, companyName);
        } else {
            saveKeyword(keyword, jobName, companyName);
        }
    }

    /**
     * 更新关键字最近时间
     */
    private static void updateKeywordTime(String id) {
        ContentValues cv = new ContentValues();
        cv.put("opt_time", System.currentTimeMillis());
        appContext.getContentResolver().update(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI, cv, "_id=?", new String[]{id});
    }

    /**
     * 清空关键字历史
     */
    public static void clearKeywordHistory() {
        appContext.getContentResolver().delete(DbContracts.KeywordHistoryContract.KEYWORD_HISTORY_URI, null, null);
    }


    /**
     * 正则对象
     */
    public static String PROFESSION_TYPE = "profession";
    /**
     * Values passed as the type argument to the regular methods, stored in the type column to keep
     * the groups apart.
     */
    public static String INDUSTRY_TYPE = "industry";
    public static String MAJOR_TYPE = "major";
    /**
     * Position of the dto column in REGULAR_PROJECTION.
     */
    public static int DTO_INDEX = 2;
    public static String[] REGULAR_PROJECTION = {
            "_id",
            "opt_time",
            "dto"
    };

    /**
     * 批量保存正则对象，已存在的只更新时间
     */
    public static void saveRegulars(List<RegularDto> regulars, String type) {
        // A null or empty list returns without touching the database.
        if (regulars == null || regulars.size() == 0)
            return;
        // The label lets a match found in the inner cursor loop skip straight to the next item in
        // the list.
        regularLoop:
        for (RegularDto regular : regulars) {
            // The query is repeated for each item, so rows inserted earlier in the same batch are
            // seen. If two items share a dataValue, the second only refreshes the first one's
            // time.
            Cursor cursor = appContext.getContentResolver().query(DbContracts.RegularHistoryContract.REGULAR_HISTORY_URI,
                    REGULAR_PROJECTION,
                    "type=?", new String[]{type},
                    "opt_time desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // A row that fails to parse stays an empty dto and is compared as such;
                    // regular.getDataValue() must not be null, since equals is called on it.
                    RegularDto tmpRegular = new RegularDto();
                    try {
                        JSONObject bean = new JSONObject(cursor.getString(DTO_INDEX));
                        tmpRegular = JsonUtil.<RegularDto>fromJson2(RegularDto.class, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Items are matched by dataValue alone; a match only gets its opt_time
                    // refreshed.
                    if (regular.getDataValue().equals(tmpRegular.getDataValue())) {
                        touchRegular(cursor.getString(ID_INDEX));
                        cursor.close();
                        continue regularLoop;
                    }
                }
                cursor.close();
            }
            saveRegular(regular, type);
        }
    }

    /**
     * 更新正则对象的最近时间
     */
    public static void touchRegular(String regularId) {
        ContentValues cv = new ContentValues();
        // Milliseconds, the same unit saveRegular writes, so ordering within a type stays
        // consistent.
        cv.put("opt_time", System.currentTimeMillis());
        appContext.getContentResolver().update(DbContracts.RegularHistoryContract.REGULAR_HISTORY_URI,
                cv, "_id=?", new String[]{regularId});
    }

    /**
     * 保存正则对象到本地
     */
    private static void saveRegular(RegularDto regular, String type) {
        ContentValues cv = new ContentValues();
        cv.put("dto", JsonUtil.toJson3(regular));
        cv.put("opt_time", System.currentTimeMillis());
        cv.put("type", type);
        // Counting only rows of this type means that with 5 industry rows and 2 major rows, saving
        // an industry item deletes the oldest industry row and leaves the major rows alone.
        Cursor cursor = appContext.getContentResolver().query(DbContracts.RegularHistoryContract.REGULAR_HISTORY_URI,
                REGULAR_PROJECTION,
                "type=?", new String[]{type},
                "opt_time desc");
        int count = 0;
        String oldestId = "";
        if (cursor != null) {
            count = cursor.getCount();
            while (cursor.moveToNext()) {
                oldestId = cursor.getString(ID_INDEX);
            }
            cursor.close();
        }
        if (count < REGULAR_LIMIT) {
            appContext.getContentResolver().insert(DbContracts.RegularHistoryContract.REGULAR_HISTORY_URI, cv);
        } else {
            appContext.getContentResolver().delete(DbContracts.RegularHistoryContract.REGULAR_HISTORY_URI, "_id=?", new String[]{oldestId});
            appContext.getContentResolver().insert(DbContracts.RegularHistoryContract.REGULAR_HISTORY_URI, cv);
        }
    }

    /**
     * 根据类型删除本地的所有正则对象
     */
    public static void deleteRegularsByType(String type) {
        // Removes every row of the given type and leaves other types in place.
        appContext.getContentResolver().delete(DbContracts.RegularHistoryContract.REGULAR_HISTORY_URI, "type=?", new String[]{type});
    }

    /**
     * 根据类型获取本地的正则对象列表
     */
    public static List<RegularDto> getRegulars(String type) {
        List<RegularDto> result = new ArrayList<RegularDto>();
        Cursor cursor = appContext.getContentResolver().query(DbContracts.RegularHistoryContract.REGULAR_HISTORY_URI,
                REGULAR_PROJECTION,
                "type=?", new String[]{type},
                "opt_time desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A row whose JSON fails to parse is still added, as an empty RegularDto, so the
                // list length equals the row count.
                RegularDto regular = new RegularDto();
                try {
                    JSONObject bean = new JSONObject(cursor.getString(DTO_INDEX));
                    regular = JsonUtil.<RegularDto>fromJson2(RegularDto.class, bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.add(regular);
            }
            cursor.close();
        }
        return result;
    }

}
