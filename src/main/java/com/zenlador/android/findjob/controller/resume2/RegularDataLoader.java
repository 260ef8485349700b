/*
 * Turns a numeric option type into a list of RegularDto choices for resume pickers. Most types
 * come ready-made from RegularDataUtil, while the student leader and gender types are built here
 * from a local-language and an English string array. Each load replaces the shared static list and
 * rebuilds dataNames to match it, so the static state reflects the latest call of either loader.
 * loadRegularData names items in FILTER_16, and loadRegularDataInLanguage names them in the
 * caller's language and covers fewer types.
 */
package com.zenlador.android.findjob.controller.resume2;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.util.RegularDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 雇员属性的数据加载
 */
public class RegularDataLoader {

    /**
     * Type codes accepted by the loaders. They are matched only by the switch cases, so an unknown
     * code yields an empty list rather than an error.
     */
    public static final int REGULAR_TYPE_7 = 7;
    public static final int REGULAR_TYPE_8 = 8;
    public static final int REGULAR_TYPE_9 = 9;
    public static final int REGULAR_TYPE_13 = 13;
    public static final int REGULAR_TYPE_14 = 14;
    public static final int REGULAR_TYPE_15 = 15;
    public static final int REGULAR_TYPE_16 = 16;
    public static final int REGULAR_TYPE_19 = 19;
    public static final int REGULAR_TYPE_20 = 20;
    public static final int REGULAR_TYPE_21 = 21;
    public static final int REGULAR_TYPE_22 = 22;

    /**
     * Parallel to regularDataCache: dataNames[i] holds the display name of item i in the language
     * of the last load, and its length equals the list size after each load.
     */
    private static String[] dataNames;
    /**
     * Holds the list from the latest load. Each load replaces it, so a list returned
     * earlier is not changed by the next call.
     */
    private static List<RegularDto> regularDataCache = new ArrayList<RegularDto>();

    /**
     * 加载默认的数据
     *
     * @param dataType 数据类型
     */
    public static List<RegularDto> loadRegularData(int dataType) {
        // Start from a new list so the list the previous call returned is left as it was.
        regularDataCache = new ArrayList<RegularDto>();
        // Each RegularDataUtil case replaces the fresh list with the one the util returns, so only
        // types 20, 21 and unknown codes keep the list created just above.
        switch (dataType) {
            case REGULAR_TYPE_7://学历要求
                regularDataCache = RegularDataUtil.getDegreeList();
                break;
            case REGULAR_TYPE_8://工作类别
            // Type 22 falls through to type 8 and gets the same job type list. In
            // loadRegularDataInLanguage it has no case.
            case REGULAR_TYPE_22:
                regularDataCache = RegularDataUtil.getJobTypeList();
                break;
            case REGULAR_TYPE_9://当前状态
                regularDataCache = RegularDataUtil.getCareerStatusList();
                break;
            case REGULAR_TYPE_13://薪资类型
                regularDataCache = RegularDataUtil.getSalaryTypeList();
                break;
            case REGULAR_TYPE_14://班级排名
                regularDataCache = RegularDataUtil.getClassRankList();
                break;
            case REGULAR_TYPE_15://语言能力
                regularDataCache = RegularDataUtil.getLanguageList();
                break;
            case REGULAR_TYPE_16://语言等级
                regularDataCache = RegularDataUtil.getLanguageLevelList();
                break;
            case REGULAR_TYPE_19://到岗时间
                regularDataCache = RegularDataUtil.getOnboardTimeList();
                break;
            case REGULAR_TYPE_20: {//学生干部
                // The English array is read at the same position, so it must have at least as many
                // entries as the local array or arrayEn[i] throws ArrayIndexOutOfBoundsException.
                String[] array = MApplication.getInstance().getResources().getStringArray(R.array.studentLeader);
                String[] arrayEn = MApplication.getInstance().getResources().getStringArray(R.array.studentLeader_en);
                for (int i = 0; i < array.length; i++) {
                    RegularDto regularDto = new RegularDto();
                    regularDto.setDataName(array[i]);
                    regularDto.setDataNameEn(arrayEn[i]);
                    // Values are 1-based positions as strings: the first entry gets "1" and the
                    // third gets "3". i + 1 is summed before the string concatenation because the
                    // expression is evaluated left to right.
                    regularDto.setDataValue(i + 1 + "");
                    regularDataCache.add(regularDto);
                }
            }
            break;
            case REGULAR_TYPE_21: //性别
            {
                // Built the same way as the student leader list, from the gender and gender_en
                // arrays.
                String[] array = MApplication.getInstance().getResources().getStringArray(R.array.gender);
                String[] arrayEn = MApplication.getInstance().getResources().getStringArray(R.array.gender_en);
                for (int i = 0; i < array.length; i++) {
                    RegularDto regularDto = new RegularDto();
                    regularDto.setDataName(array[i]);
                    regularDto.setDataNameEn(arrayEn[i]);
                    regularDto.setDataValue(i + 1 + "");
                    regularDataCache.add(regularDto);
                }
            }
            break;
        }
        // Names are built in the FILTER_16 language. A type with no case returns an empty list.
        dataNames = new String[regularDataCache.size()];
        for (int i = 0; i < regularDataCache.size(); i++) {
            dataNames[i] = regularDataCache.get(i).getDataNameByLanguage(SearchParams.FILTER_16);
        }
        return regularDataCache;
    }

    /**
     * 根据语言，加载默认的数据
     *
     * @param dataType 数据类型
     * @param language 语言
     */
    public static List<RegularDto> loadRegularDataInLanguage(int dataType, String language) {
        regularDataCache = new ArrayList<RegularDto>();
        // Only types 7, 8, 9, 13, 14, 15, 16 and 19 load here. Types 20, 21, 22 and any others
        // return an empty list.
        switch (dataType) {
            case REGULAR_TYPE_7://学历要求
                regularDataCache = RegularDataUtil.getDegreeList();
                break;
            case REGULAR_TYPE_8://工作类别
                regularDataCache = RegularDataUtil.getJobTypeList();
                break;
            case REGULAR_TYPE_9://当前状态
                regularDataCache = RegularDataUtil.getCareerStatusList();
                break;
            case REGULAR_TYPE_13://薪资类型
                regularDataCache = RegularDataUtil.getSalaryTypeList();
                break;
            case REGULAR_TYPE_14://班级排名
                regularDataCache = RegularDataUtil.getClassRankList();
                break;
            case REGULAR_TYPE_15://语言能力
                regularDataCache = RegularDataUtil.getLanguageList();
                break;
            case REGULAR_TYPE_16://语言等级
                regularDataCache = RegularDataUtil.getLanguageLevelList();
                break;
            case REGULAR_TYPE_19://到岗时间
                regularDataCache = RegularDataUtil.getOnboardTimeList();
                break;
        }
        // Names here use the caller's language. Because the field is shared, a later call of
        // loadRegularData rewrites them in FILTER_16.
        dataNames = new String[regularDataCache.size()];
        for (int i = 0; i < regularDataCache.size(); i++) {
            dataNames[i] = regularDataCache.get(i).getDataNameByLanguage(language);
        }
        return regularDataCache;
    }
}
