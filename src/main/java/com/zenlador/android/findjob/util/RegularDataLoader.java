/*
 * Supplies lists of RegularDto, such as those in the subway, industry, profession, area and degree
 * raw resources, and one ResumeField rule set, each parsed from a JSON raw resource. Every getter
 * first asks CacheKeys for its string key. On a miss it calls loadDtoList or loadDto and stores
 * the result under that same key, so later calls skip reading the resource. loadDto and
 * loadDtoList read the whole resource as UTF-8 and hand it to JsonUtil for Gson binding.
 */
package com.zenlador.android.findjob.util;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.BaseDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeField;
import com.zenlador.android.findjob.module.application.MApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegularDataLoader {

    public static List<RegularDto> getSubwayList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        // The cast is unchecked: whatever was stored under "sub_way" is assumed to be a List of
        // RegularDto.
        result = (List<RegularDto>)CacheKeys.getCached("sub_way");
        // A null or empty cached list counts as a miss, so a resource that parses to an empty
        // array is reloaded on every call.
        if(result==null||result.size()==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.subway);
            // If loading failed, loadDtoList returned null and null is stored; the next call then
            // sees a miss and retries.
            CacheKeys.putCached("sub_way", result);
        }

        return result;
    }

    public static List<RegularDto> getIndustryList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("industry_list");
        if(result == null || result.size() ==0) {
            // Each getter has its own cache key, so this list and the one from
            // getIndustryPinyinList, built from different resources, are cached independently.
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.industry);
            CacheKeys.putCached("industry_list", result);
        }
        return result;
    }

    public static List<RegularDto> getProfessionList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("profession_list");
        if(result == null || result.size() ==0) {
            // getBlueProfessionList keeps a separate list from its own resource under
            // "profession_blue_list"; the two never overwrite each other.
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.profession);
            CacheKeys.putCached("profession_list", result);
        }
        return result;
    }

    public static List<RegularDto> getBlueProfessionList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("profession_blue_list");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.blue_profession);
            CacheKeys.putCached("profession_blue_list", result);
        }
        return result;
    }

    public static List<RegularDto> getAreaList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("area_list");
        if(result == null || result.size() ==0) {
            // getAreaList and getAreaPinyinList read different resources, area and newarea, and
            // never share a cache entry.
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.area);
            CacheKeys.putCached("area_list", result);
        }
        return result;
    }

    public static List<RegularDto> getCompanySizeList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("company_size_list");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.company_size);
            CacheKeys.putCached("company_size_list", result);
        }
        return result;
    }

    public static List<RegularDto> getDegreeList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        // Every list getter repeats this check-load-store sequence; a new list needs a distinct
        // key and its own raw resource.
        result = (List<RegularDto>)CacheKeys.getCached("degree_list");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.degree);
            CacheKeys.putCached("degree_list", result);
        }
        return result;
    }

    public static List<RegularDto> getCareerStatusList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        // The key "career_Status" mixes cases; the put below must repeat it exactly, or every call
        // would miss and reload.
        result = (List<RegularDto>)CacheKeys.getCached("career_Status");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.careerstatus);
            CacheKeys.putCached("career_Status", result);
        }
        return result;
    }

    public static List<RegularDto> getCompanyNatureList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("company_nature_list");
        if(result == null || result.size() ==0) {
            // The resource name company_type differs from the cache key company_nature_list; only
            // the key ties the get and the put together.
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.company_type);
            CacheKeys.putCached("company_nature_list", result);
        }
        return result;
    }

    public static List<RegularDto> getJobTypeList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("job_type");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.jobtype);
            CacheKeys.putCached("job_type", result);
        }
        return result;
    }

    public static List<RegularDto> getClassRankList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("class_rank");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.classrank);
            CacheKeys.putCached("class_rank", result);
        }
        return result;
    }

    public static List<RegularDto> getLanguageList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("language");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.language);
            CacheKeys.putCached("language", result);
        }
        return result;
    }

    public static List<RegularDto> getLanguageLevelList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("language_level");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.languagelevel);
            CacheKeys.putCached("language_level", result);
        }
        return result;
    }

    public static List<RegularDto> getOnboardTimeList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("onboardtime");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.onboardtime);
            CacheKeys.putCached("onboardtime", result);
        }
        return result;
    }

    public static List<RegularDto> getSalaryTypeList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("salary_type");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.salary_type);
            CacheKeys.putCached("salary_type", result);
        }
        return result;
    }

    public static List<RegularDto> getMajorList() {
        long beginTime = System.currentTimeMillis();
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("major_list");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>)loadDtoList(RegularDto.class, R.raw.marjor);
            CacheKeys.putCached("major_list", result);
        }
        return result;
    }

    public static ResumeField getResumeField() {
        long beginTime = System.currentTimeMillis();
        ResumeField result = null;
        result = (ResumeField)CacheKeys.getCached("resume_field");
        // Unlike the list getters, only null counts as a miss here, since a ResumeField has no
        // size to check.
        if(result == null) {
            // loadDto parses a single JSON object rather than an array.
            result = (ResumeField)loadDto(ResumeField.class, R.raw.resume_field_rule);
            CacheKeys.putCached("resume_field", result);
        }
        return result;
    }

    public static List<RegularDto> getAreaPinyinList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("area_pinyi_list");
        if(result == null || result.size() ==0) {
            // The pinyin lists come from the new-prefixed resources (newarea, newprofession,
            // newindustry, newmajor), each stored under its own key.
            result = (List<RegularDto>) loadDtoList(RegularDto.class, R.raw.newarea);
            CacheKeys.putCached("area_pinyi_list", result);
        }
        return result;
    }

    public static List<RegularDto> getProfessionPinyinList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("profession_pinyin_list");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>) loadDtoList(RegularDto.class, R.raw.newprofession);
            CacheKeys.putCached("profession_pinyin_list", result);
        }
        return result;
    }

    public static List<RegularDto> getIndustryPinyinList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("industry_pinyin_list");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>) loadDtoList(RegularDto.class, R.raw.newindustry);
            CacheKeys.putCached("industry_pinyin_list", result);
        }
        return result;
    }

    public static List<RegularDto> getMajorPinyinList() {
        List<RegularDto> result = new ArrayList<RegularDto>();
        result = (List<RegularDto>)CacheKeys.getCached("major_pinyin_list");
        if(result == null || result.size() ==0) {
            result = (List<RegularDto>) loadDtoList(RegularDto.class, R.raw.newmajor);
            CacheKeys.putCached("major_pinyin_list", result);
        }
        return result;
    }

    public static BaseDto loadDto(Class<? extends BaseDto> T, int defId){
        BaseDto result = null;
        try {
            // The raw resource is opened through the application's Resources and decoded as UTF-8.
            InputStreamReader in =new InputStreamReader(
                    MApplication.getInstance().getResources().openRawResource(defId), "UTF-8");
            BufferedReader br = new BufferedReader(in);
            StringBuffer buffer = new StringBuffer();

            String line;
            // Lines are joined without separators; JSON treats line breaks between tokens as
            // whitespace, so the parsed structure is unchanged.
            while((line = br.readLine()) != null) {
                buffer.append(line);
            }
            // The text is parsed into a JSONObject and then bound to class T through
            // JsonUtil.fromJson2; malformed JSON or a missing resource is caught below and yields
            // null.
            result = (BaseDto)JsonUtil.fromJson2(T, new JSONObject(buffer.toString()));
            br.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<? extends BaseDto> loadDtoList(Class<? extends BaseDto> T, int defId){
        List<? extends BaseDto> dtos = null;
        try {
            InputStreamReader in =new InputStreamReader(
                    MApplication.getInstance().getResources().openRawResource(defId), "UTF-8");
            BufferedReader br = new BufferedReader(in);
            StringBuffer buffer = new StringBuffer();

            String line;
            while((line = br.readLine()) != null) {
                buffer.append(line);
            }

            // The resource must hold a top-level JSON array of objects; any parse failure is
            // caught below, and null is returned.
            dtos = JsonUtil.fromJsonArray(T, new JSONArray(buffer.toString()));
            br.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dtos;
    }
}
