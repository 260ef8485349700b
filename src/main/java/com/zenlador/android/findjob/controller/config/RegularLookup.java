/*
 * Resolves stored data codes into display names and ancestor chains for the app's reference data.
 * Flat option lists, from RegularDataLoader or from SearchConditionFilter option groups, are
 * scanned in order on every call; the first entry whose data value matches gives its name in the
 * requested language, and no match gives an empty string. Four tree-shaped sets (area, industry,
 * profession, major) are flattened on first use into static HashMaps keyed by data value, and
 * every later lookup reuses them. A chain call walks parent values upward through that map into a
 * static list. All state is static and filled lazily, so no setup call is needed first.
 */
package com.zenlador.android.findjob.controller.config;

import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.jobtext.SearchConditionFilter;
import com.zenlador.android.findjob.module.application.MApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 配置工具类
 *
 */
public class RegularLookup {

    /////// 工作地 ///////
    public static final int TYPE_AREA = 100;
    /////// 行业////
    public static final int TYPE_INDUSTRY = 300;
    /////// 职能（职位） ///////
    public static final int TYPE_PROFESSION = 200;

    /**
     * Working lists for the chain walks. Each get*Chain call assigns a new list before the
     * recursive collector appends to it, so a list returned earlier is not changed by a later
     * call.
     */
    private static List<RegularDto> areaChain;
    private static List<RegularDto> industryChain;
    private static List<RegularDto> professionChain;

    /////// 专业（树形） ///////
    public static final int TYPE_MAJOR = 400;

    private static List<RegularDto> majorChain;

    /**
     * Each map indexes every node at any depth of its tree by data value and is filled only when
     * empty. If two nodes share a value, the one visited later in the depth-first walk replaces
     * the earlier one.
     */
    private static HashMap<String, RegularDto> areaMap = new HashMap<String, RegularDto>();
    private static HashMap<String, RegularDto> industryMap = new HashMap<String, RegularDto>();
    private static HashMap<String, RegularDto> professionMap = new HashMap<String, RegularDto>();
    private static HashMap<String, RegularDto> majorMap = new HashMap<String, RegularDto>();

    /**
     * Top-level lists as returned by the loader; they serve only as the roots that indexing walks
     * from.
     */
    private static List<RegularDto> areaList = new ArrayList<RegularDto>();
    private static List<RegularDto> industryList = new ArrayList<RegularDto>();
    private static List<RegularDto> professionList = new ArrayList<RegularDto>();
    private static List<RegularDto> majorList = new ArrayList<RegularDto>();

    /**
     * Dispatches on the TYPE_ constants; for example, 200 routes to getProfessionChain, and any
     * unlisted type gives a fresh empty list. Only the area chain comes back root-first; the other
     * three start at the looked-up node and end at its top-level ancestor.
     */
    public static List<RegularDto> loadByType(String value, int type) {
        List<RegularDto> results;
        switch (type) {
            case TYPE_AREA:
                results = getAreaChain(value);
                break;
            case TYPE_INDUSTRY:
                results = getIndustryChain(value);
                break;
            case TYPE_PROFESSION:
                results = getProfessionChain(value);
                break;
            case TYPE_MAJOR:
                results = getMajorChain(value);
                break;
            default:
                results = new ArrayList<RegularDto>();
                break;
        }
        return results;
    }

    /**
     * Fetches option group 5 from SearchConditionFilter on each call and returns the localized
     * name of the first entry whose data value equals dataValue. Null, empty or unmatched input
     * gives an empty string.
     */
    public static String findNameInGroup5(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = SearchConditionFilter.getOptionsByType(5);
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    /**
     * Same first-match scan as findNameInGroup5, over option group 2.
     */
    public static String findNameInGroup2(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = SearchConditionFilter.getOptionsByType(2);
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    // 不同薪资单位名称
    public static String findSalaryUnitName(String dataValue, String currentLanguage) {
        // Unlike the other finders, a non-empty value with no match still yields a name, namely
        // the month salary unit string. Only null or empty input gives an empty string.
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = RegularDataLoader.getSalaryTypeList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
            // Any language other than SearchParams.LANGUAGE_CHINESE gets the English resource.
            // currentLanguage must be non-null once this point is reached.
            if (currentLanguage.equals(SearchParams.LANGUAGE_CHINESE)) {
                return MApplication.getInstance().getString(R.string.salary_month);
            } else {
                return MApplication.getInstance().getString(R.string.salary_month_en);
            }
        }

        return "";
    }

    /**
     * Same first-match scan as findNameInGroup5, over option group 0.
     */
    public static String findNameInGroup0(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = SearchConditionFilter.getOptionsByType(0);
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    public static String findCompanyNatureName(String dataValue, String currentLanguage) {
        // Only null is rejected here, so an empty string is still compared against every entry and
        // matches only an entry whose data value is also empty.
        if (dataValue != null) {
            List<RegularDto> list = RegularDataLoader.getCompanyNatureList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    public static String findCompanySizeName(String dataValue, String currentLanguage) {
        // Same null-only guard as findCompanyNatureName, over the company size list.
        if (dataValue != null) {
            List<RegularDto> list = RegularDataLoader.getCompanySizeList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    /**
     * Maps the two SearchParams gender codes to string resources, choosing the _en variant for any
     * language other than Chinese. Any other code, or empty input, gives an empty string. language
     * must be non-null once gender matches a code.
     */
    public static String getGenderName(String gender, String language) {
        if (TextUtils.isEmpty(gender)) {
            return "";
        }
        if (gender.equals(SearchParams.GENDER_MALE)) {
            if (language.equals(SearchParams.LANGUAGE_CHINESE)) {
                // 男
                return MApplication.getInstance().getString(R.string.male);
            } else {
                return MApplication.getInstance().getString(R.string.male_en);
            }
        }
        if (gender.equals(SearchParams.GENDER_FEMALE)) {
            // 女
            if (language.equals(SearchParams.LANGUAGE_CHINESE)) {
                // 女
                return MApplication.getInstance().getString(R.string.female);
            } else {
                return MApplication.getInstance().getString(R.string.female_en);
            }
        }
        return "";
    }


    /**
     * The test is exact string equality, so "0", "" and null become "", while "00" or "10" pass
     * through unchanged.
     */
    public static String blankIfZero(String value) {
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            return "";
        }
        return value;
    }

    /**
     * Same first-match scan, over RegularDataLoader's language list. The lists for language level,
     * class rank, onboard time, job type, career status and degree below are scanned the same way.
     */
    public static String findLanguageName(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = RegularDataLoader.getLanguageList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    public static String findLanguageLevelName(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = RegularDataLoader.getLanguageLevelList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    public static String findClassRankName(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = RegularDataLoader.getClassRankList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    public static String findOnboardTimeName(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = RegularDataLoader.getOnboardTimeList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    public static String findJobTypeName(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = RegularDataLoader.getJobTypeList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    // 返回最后一个匹配的值，找不到时返回空对象
    public static RegularDto findJobTypeDto(String dataValue) {
        // dataValue must be non-null, because equals is called on it. The whole list is always
        // walked, and when nothing matches the caller gets a new blank RegularDto instead of null.
        List<RegularDto> list = RegularDataLoader.getJobTypeList();
        RegularDto result = new RegularDto();

        for (RegularDto item : list) {
            if (dataValue.equals(item.getDataValue())) {
                result = item;
            }
        }

        return result;
    }

    public static String findCareerStatusName(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = RegularDataLoader.getCareerStatusList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    public static String findDegreeName(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = RegularDataLoader.getDegreeList();
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    // 从根节点开始拼接名称
    public static String joinPathNames(String areaValue) {
        // Relies on getAreaChain returning the root first. Names come from getDataName without
        // choosing a language and are joined with no separator: a parent named A with a child
        // named B gives "AB", and an unknown value gives "".
        List<RegularDto> chain = getAreaChain(areaValue);

        String result = "";
        for (RegularDto dto : chain) {
            result += dto.getDataName();
        }

        return result;
    }

    /**
     * Collects the node and then its parents, and reverses the list so the root comes first. For a
     * node whose parent is the top-level node P, collection gives [node, P] and the result is [P,
     * node]. An unknown or null value gives an empty list.
     */
    public static List<RegularDto> getAreaChain(String dataValue) {
        areaChain = new ArrayList<RegularDto>();
        // Lazy index: the first call loads and flattens the tree. If the loader returns nothing,
        // the map stays empty and the load repeats on the next call; every area accessor below
        // uses the same check.
        if (areaMap.size() == 0) {
            areaList = RegularDataLoader.getAreaList();
            indexAreaTree(areaList);
        }

        collectAreaAncestors(areaMap.get(dataValue));

        Collections.reverse(areaChain);

        return areaChain;
    }

    private static void collectAreaAncestors(RegularDto dto) {
        if (dto != null) {
            areaChain.add(dto);
            // An empty or "0" parent value marks a top-level node and stops the recursion. A
            // parent value that is missing from the index also stops it, because getAreaDto then
            // returns null.
            if (!TextUtils.isEmpty(dto.getParentValue()) && !dto.getParentValue().equals("0")) {
                collectAreaAncestors(getAreaDto(dto.getParentValue()));
            }
        }
    }

    /**
     * Returns one name per input, in input order. Each value must exist in the index, because the
     * map result is dereferenced without a null check.
     */
    public static List<String> getAreaNames(List<String> dataValues, String currentLanguage) {
        if (areaMap.size() == 0) {
            areaList = RegularDataLoader.getAreaList();
            indexAreaTree(areaList);
        }

        List<String> results = new ArrayList<String>();
        for (String dv : dataValues) {
            results.add(areaMap.get(dv).getDataNameByLanguage(currentLanguage));
        }
        return results;
    }

    public static String getAreaName(String dataValue, String currentLanguage) {
        if (areaMap.size() == 0) {
            areaList = RegularDataLoader.getAreaList();
            indexAreaTree(areaList);
        }

        // Unknown values give an empty string rather than null.
        return areaMap.get(dataValue) != null ? areaMap.get(dataValue).getDataNameByLanguage(currentLanguage) : "";
    }

    public static RegularDto getAreaDto(String dataValue) {
        if (areaMap.size() == 0) {
            areaList = RegularDataLoader.getAreaList();
            indexAreaTree(areaList);
        }

        return areaMap.get(dataValue);
    }

    /**
     * Depth-first pre-order walk that puts every node, not only leaves, into areaMap. It descends
     * only where the children list is non-null.
     */
    private static void indexAreaTree(List<RegularDto> list) {
        for (RegularDto dto : list) {
            areaMap.put(dto.getDataValue(), dto);

            if (dto.getChildren() != null) {
                indexAreaTree(dto.getChildren());
            }
        }
    }

    ////////////////////// 工作地结束 ///////////////////////

    public static List<RegularDto> getIndustryChain(String dataValue) {
        // Unlike getAreaChain, this list is not reversed; it runs from the looked-up node up to
        // its top-level ancestor.
        industryChain = new ArrayList<RegularDto>();
        if (industryMap.size() == 0) {
            industryList = RegularDataLoader.getIndustryList();
            indexIndustryTree(industryList);
        }

        collectIndustryAncestors(industryMap.get(dataValue));

        return industryChain;
    }


    private static void collectIndustryAncestors(RegularDto dto) {
        if (dto != null) {
            industryChain.add(dto);
            // Here only null and "0" end the walk. An empty parent value is looked up as a key and
            // ends the walk only if no node has an empty data value.
            if (dto.getParentValue() != null && !dto.getParentValue().equals("0")) {
                collectIndustryAncestors(getIndustryDto(dto.getParentValue()));
            }
        }
    }

    // 输入行业编号，根据当前语言返回名字，可能为空
    public static List<String> getIndustryNames(List<String> dataValues, String currentLanguage) {
        if (industryMap.size() == 0) {
            industryList = RegularDataLoader.getIndustryList();
            indexIndustryTree(industryList);
        }

        List<String> results = new ArrayList<String>();
        // Missing values become empty strings, so the result always holds one entry per input, in
        // input order.
        for (String dataValue : dataValues) {
            RegularDto dto = industryMap.get(dataValue);
            if (dto != null) {
                results.add(dto.getDataNameByLanguage(currentLanguage));
            } else {
                results.add("");
            }
        }
        return results;
    }

    // 输入一条id，根据当前语言返回名字，可能为空
    public static String getIndustryName(String dataValue, String currentLanguage) {
        if (industryMap.size() == 0) {
            industryList = RegularDataLoader.getIndustryList();
            indexIndustryTree(industryList);
        }

        RegularDto dto = industryMap.get(dataValue);
        return dto != null ? dto.getDataNameByLanguage(currentLanguage) : "";
    }

    //通过某value值获取某行的dto类
    public static RegularDto getIndustryDto(String dataValue) {
        if (industryMap.size() == 0) {
            industryList = RegularDataLoader.getIndustryList();
            indexIndustryTree(industryList);
        }

        return industryMap.get(dataValue);
    }

    /**
     * Same pre-order flattening as indexAreaTree, into industryMap.
     */
    private static void indexIndustryTree(List<RegularDto> list) {
        for (RegularDto dto : list) {
            industryMap.put(dto.getDataValue(), dto);
            if (dto.getChildren() != null) {
                indexIndustryTree(dto.getChildren());
            }
        }
    }

    ////////////////////// 行业结束 ///////////////////////

    public static List<RegularDto> getProfessionChain(String dataValue) {
        // Not reversed: the looked-up node comes first. The walk ends on an empty or "0" parent,
        // as in the area walk.
        professionChain = new ArrayList<RegularDto>();
        if (professionMap.size() == 0) {
            professionList = RegularDataLoader.getProfessionList();
            indexProfessionTree(professionList);
        }

        collectProfessionAncestors(professionMap.get(dataValue));

        return professionChain;
    }


    private static void collectProfessionAncestors(RegularDto dto) {
        if (dto != null) {
            professionChain.add(dto);
            if (!TextUtils.isEmpty(dto.getParentValue()) && !dto.getParentValue().equals("0")) {
                collectProfessionAncestors(getProfessionDto(dto.getParentValue()));
            }
        }
    }

    public static List<String> getProfessionNames(List<String> dataValues, String currentLanguage) {
        if (professionMap.size() == 0) {
            professionList = RegularDataLoader.getProfessionList();
            indexProfessionTree(professionList);
        }

        List<String> results = new ArrayList<String>();
        for (String dv : dataValues) {
            // Each value must exist in the index, since the map result is dereferenced directly.
            results.add(professionMap.get(dv).getDataNameByLanguage(currentLanguage));
        }
        return results;
    }

    /**
     * Unlike getProfessionNames, unknown values are skipped, so the result can be shorter than the
     * input; for example, [known, unknown, known] gives two DTOs in input order.
     */
    public static List<RegularDto> getProfessionDtos(List<String> dataValues) {
        if (professionMap.size() == 0) {
            professionList = RegularDataLoader.getProfessionList();
            indexProfessionTree(professionList);
        }

        List<RegularDto> results = new ArrayList<RegularDto>();
        for (String dv : dataValues) {
            RegularDto dto = getProfessionDto(dv);
            if (dto != null) {
                results.add(dto);
            }
        }
        return results;
    }

    public static String getProfessionName(String dataValue, String currentLanguage) {
        if (professionMap.size() == 0) {
            professionList = RegularDataLoader.getProfessionList();
            indexProfessionTree(professionList);
        }

        // There is no fallback here; dataValue must be present in the index.
        return professionMap.get(dataValue).getDataNameByLanguage(currentLanguage);
    }

    public static RegularDto getProfessionDto(String dataValue) {
        if (professionMap.size() == 0) {
            professionList = RegularDataLoader.getProfessionList();
            indexProfessionTree(professionList);
        }

        return professionMap.get(dataValue);
    }

    /**
     * Same pre-order flattening as indexAreaTree, into professionMap.
     */
    private static void indexProfessionTree(List<RegularDto> list) {
        for (RegularDto dto : list) {
            professionMap.put(dto.getDataValue(), dto);

            if (dto.getChildren() != null) {
                indexProfessionTree(dto.getChildren());
            }
        }
    }

    ////////////////////// 职能结束 ////////////////////

    public static String getMajorName(String dataValue, String currentLanguage) {
        String result;
        // Empty input returns before the index is touched, so it never triggers a load.
        if (TextUtils.isEmpty(dataValue)) {
            result = "";
        } else {
            if (majorMap.size() == 0) {
                // Every major lookup in this class builds its index from the pinyin variant of the
                // major list.
                majorList = RegularDataLoader.getMajorPinyinList();
                indexMajorTree(majorList);
            }
            // A missing value makes the map return null. The resulting exception is caught and
            // logged, and an empty string is returned instead.
            try {
                result = majorMap.get(dataValue).getDataNameByLanguage(currentLanguage);
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }
        }
        return result;
    }

    /**
     * Same pre-order flattening as indexAreaTree, into majorMap.
     */
    private static void indexMajorTree(List<RegularDto> list) {
        for (RegularDto dto : list) {
            majorMap.put(dto.getDataValue(), dto);

            if (dto.getChildren() != null) {
                indexMajorTree(dto.getChildren());
            }
        }
    }

    /**
     * Starts at the looked-up node and ends at its top-level ancestor, without reversal. An
     * unknown or null value gives an empty list.
     */
    public static List<RegularDto> getMajorChain(String dataValue) {
        majorChain = new ArrayList<RegularDto>();
        if (majorMap.size() == 0) {
            majorList = RegularDataLoader.getMajorPinyinList();
            indexMajorTree(majorList);
        }

        collectMajorAncestors(majorMap.get(dataValue));

        return majorChain;
    }

    private static void collectMajorAncestors(RegularDto dto) {
        if (dto != null) {
            majorChain.add(dto);
            // As in the industry walk, only null and "0" stop the recursion; an empty parent value
            // is looked up as a key.
            if (dto.getParentValue() != null && !dto.getParentValue().equals("0")) {
                collectMajorAncestors(getMajorDto(dto.getParentValue()));
            }
        }
    }

    /**
     * Returns null for values not in the index.
     */
    public static RegularDto getMajorDto(String dataValue) {
        if (majorMap.size() == 0) {
            majorList = RegularDataLoader.getMajorPinyinList();
            indexMajorTree(majorList);
        }

        return majorMap.get(dataValue);
    }

    ////////////////////// 其他名称 ///////////////////////

    /**
     * Same lookup as for group 5, but in option group 1.
     */
    public static String findNameInGroup1(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            // The options are fetched again on each call; nothing from the option groups is cached
            // in this class.
            List<RegularDto> list = SearchConditionFilter.getOptionsByType(1);
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    /**
     * Same lookup as for group 5, but in option group 4.
     */
    public static String findNameInGroup4(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = SearchConditionFilter.getOptionsByType(4);
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }

    /**
     * Same lookup as for group 5, but in option group 3.
     */
    public static String findNameInGroup3(String dataValue, String currentLanguage) {
        if (!TextUtils.isEmpty(dataValue)) {
            List<RegularDto> list = SearchConditionFilter.getOptionsByType(3);
            for (RegularDto dto : list) {
                if (dataValue.equals(dto.getDataValue())) {
                    return dto.getDataNameByLanguage(currentLanguage);
                }
            }
        }

        return "";
    }
}
