/*
 * Holds string constants and a process-wide in-memory map that stores any object under a String
 * key. The three static methods read, write and remove entries in that one shared map, so a value
 * put under a key is seen by every later getCached with that key until it is replaced or removed.
 * Nothing is written to disk and no entry expires.
 */
package com.zenlador.android.findjob.util;

import java.util.HashMap;

// 缓存相关的常量
public class CacheKeys {
	/**
	 * The constants are only strings; the map never checks that a key is one of them.
	 */
	public static final String isRecommandListNeedOverload = "is_recommand_list_need_overload";
	// 地铁列表
	public static final String subWay = "sub_way";
	// 简历栏目配置参数
	public static final String resumeField = "resume_field";
	// 工作地点列表
	public static final String areaList = "area_list";
	// 工作地点拼音列表
	public static final String areaPinyinList = "area_pinyi_list";
	// 行业列表
	public static final String industryList = "industry_list";
	// 行业拼音列表
	public static final String industryPinyinList = "industry_pinyin_list";
	// 职位类型列表
	public static final String professionList = "profession_list";
	// 职位类型拼音列表
	public static final String professionPinyinList = "profession_pinyin_list";
	// 专业技能列表
	public static final String professionBlueList = "profession_blue_list";
	// 专业列表
	public static final String majorList = "major_list";
	// 专业拼音列表
	public static final String majorPinyinList = "major_pinyin_list";
	// 学历要求列表
	public static final String degreeList = "degree_list";
	// 公司规模
	public static final String companySizeList = "company_size_list";
	// 公司性质
	public static final String companyNatureList = "company_nature_list";
	// 就业状态列表
	public static final String careerStatus = "career_Status";
	// 求职类型列表
	public static final String jobType = "job_type";
	// 入职时间列表
	public static final String onboardTime = "onboardtime";
	// 期望薪资列表
	public static final String salaryType = "salary_type";
	// 在校GPA列表
	public static final String classRank = "class_rank";
	// 语言要求列表
	public static final String language = "language";
	// 语言等级列表
	public static final String languageLevel = "language_level";
	public static final String isResumeCenterNeedOverload = "is_resume_center_need_overload";
	public static final String isUserHeadNeedOverload = "is_user_head_need_overload";
	// app是否需要升级
	public static final String isUpgradeEnable = "is_upgrade_enable";
	// 用户所在城市
	public static final String locationCity = "location_city";
	// 用户当前地点坐标信息
	public static final String locationLatitude = "location_latitude";
	public static final String locationLongitude = "location_longitude";

	/**
	 * Static, so its entries last as long as the class stays loaded, which is normally the life of
	 * the process.
	 */
	private static HashMap<String, Object> cache = new HashMap<String, Object>();

	/**
	 * Returns null both for a key never stored and for one stored with a null value.
	 */
	public static Object getCached(String key) {
		return cache.get(key);
	}

	/**
	 * Putting an existing key replaces its old value.
	 */
	public static void putCached(String key, Object value) {
		cache.put(key, value);
	}

	/**
	 * Returns the value that was removed, or null if the key held none.
	 */
	public static Object removeCached(String key) {
		return cache.remove(key);
	}
}
