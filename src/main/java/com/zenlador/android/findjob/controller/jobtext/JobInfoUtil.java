/*
 * Turns job search data into display text. buildSearchSummary joins a SearchConditionDto's
 * keyword, places, industries, categories and filters into one "+"-separated line of RegularLookup
 * names. fillJobDisplayInfo fills each JobModelsDto's name fields, companyInfo and jobInfo line,
 * calling formatWorkExperience and JobListFormatter.formatSalary. All callers share two pieces of
 * static state: a cachedJobs list that is replaced wholesale, and a seenKeys map used as a set.
 * Localized strings come from MApplication.getInstance(), so these methods rely on that instance
 * being available.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.module.application.MApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobInfoUtil {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * A single shared list instance. getCachedJobs returns this same object, so callers see later
	 * replaceCachedJobs changes and can also mutate it directly.
	 */
	private static List<JobModelsDto> cachedJobs = new ArrayList<>();
	/**
	 * Used as a set: only the keys matter, each mapped to an empty string, so adding a key twice
	 * has no further effect.
	 */
	private static Map<String,String> seenKeys = new HashMap<>();
	public static List<JobModelsDto> getCachedJobs() {
		return cachedJobs;
	}
	/**
	 * Clears and then copies, keeping the same list object that getCachedJobs handed out. Passing
	 * getCachedJobs() itself leaves the list empty, and a null argument throws after the list is
	 * already cleared.
	 */
	public static void replaceCachedJobs(List<JobModelsDto> jobs) {
		cachedJobs.clear();
		cachedJobs.addAll(jobs);
	}
	public static void addSeenKey(String key) {
		seenKeys.put(key, "");
	}
	public static boolean isSeenKey(String key) {
		return seenKeys != null ? seenKeys.containsKey(key) : false;
	}
	// Builds a "+"-separated summary of the search conditions
	public static String buildSearchSummary(SearchConditionDto searchConditionDto, List<RegularDto> internationalCityList) {
		// Every part is appended with a leading "+" (or "," inside a place list), and the first
		// "+" is stripped at the end.
		StringBuffer summaryBuffer = new StringBuffer();
		if (!TextUtils.isEmpty(searchConditionDto.getKeyword()))
			summaryBuffer.append(searchConditionDto.getKeyword());
		List<String> workPlaceList = searchConditionDto.getWorkPlace();
		// International city names are used only when workPlace is null or empty; otherwise the
		// workPlace codes, mapped through getAreaName, take precedence.
		if (workPlaceList == null || workPlaceList.size() == 0) {
			if (internationalCityList != null && internationalCityList.size() != 0) {
				for (int i=0; i<internationalCityList.size(); i++) {
					if (i == 0)
						summaryBuffer.append("+" + internationalCityList.get(i).getDataName());
					else
						summaryBuffer.append("," + internationalCityList.get(i).getDataName());
				}
			}
		} else {
			for (int i=0; i<workPlaceList.size(); i++) {
				String name = workPlaceList.get(i);
				if (i == 0)
					summaryBuffer.append("+" + RegularLookup.getAreaName(name, SearchParams.FILTER_16));
				else
					summaryBuffer.append("," + RegularLookup.getAreaName(name, SearchParams.FILTER_16));
			}
		}
		List<String> companyIndustryList = searchConditionDto.getCompanyIndustry();
		if (companyIndustryList != null && companyIndustryList.size() != 0) {
			// Only the first industry is named, and "..." marks that more were chosen: codes [a,
			// b, c] give "+" plus a's name plus "...". Job categories below follow the same rule.
			summaryBuffer.append("+" + RegularLookup.getIndustryName(companyIndustryList.get(0), SearchParams.FILTER_16));
			if (companyIndustryList.size() != 1)
				summaryBuffer.append("...");
		}
		List<String> jobCategoryList = searchConditionDto.getJobCategory();
		if (jobCategoryList != null && jobCategoryList.size() != 0) {
			summaryBuffer.append("+" + RegularLookup.getProfessionName(jobCategoryList.get(0), SearchParams.FILTER_16));
			if (jobCategoryList.size() != 1)
				summaryBuffer.append("...");
		}
		// Unlike industries, natures and degrees list every entry, each with its own "+".
		List<String> natureList = searchConditionDto.getCompanyNature();
		if (natureList != null && natureList.size() != 0) {
			for (String name : natureList)
				summaryBuffer.append("+" + RegularLookup.findCompanyNatureName(name, SearchParams.FILTER_16));
		}
		if (!TextUtils.isEmpty(searchConditionDto.getCompanySize()))
			summaryBuffer.append("+" + RegularLookup.findCompanySizeName(searchConditionDto.getCompanySize(), SearchParams.FILTER_16));
		if (!TextUtils.isEmpty(searchConditionDto.getWorkExperenceFlag()))
			summaryBuffer.append("+" + RegularLookup.findNameInGroup0(searchConditionDto.getWorkExperenceFlag(), SearchParams.FILTER_16));
		if (searchConditionDto.getDegree() != null && searchConditionDto.getDegree().size() != 0) {
			for (String name : searchConditionDto.getDegree())
				summaryBuffer.append("+" + RegularLookup.findDegreeName(name, SearchParams.FILTER_16));
		}
		if (!TextUtils.isEmpty(searchConditionDto.getSalaryFlag()))
			summaryBuffer.append("+" + RegularLookup.findNameInGroup2(searchConditionDto.getSalaryFlag(), SearchParams.FILTER_16));
		if (!TextUtils.isEmpty(searchConditionDto.getFreshTimeCode()))
			summaryBuffer.append("+" + RegularLookup.findNameInGroup5(searchConditionDto.getFreshTimeCode(), SearchParams.FILTER_16));
		// Strips the leading "+" left when there is no keyword. For example, no keyword, one place
		// named X and a size named S give "X+S" rather than "+X+S".
		if (!TextUtils.isEmpty(summaryBuffer.toString()) && String.valueOf(summaryBuffer.charAt(0)).equals("+"))
			return summaryBuffer.substring(1);
		return summaryBuffer.toString();
	}
	
	public static List<JobModelsDto> fillJobDisplayInfo(List<JobModelsDto> jobList) {
		// Mutates each element in place and returns the same list; a null list throws.
		for (JobModelsDto jobModelsDto : jobList) {
			if (jobModelsDto.getWorkPlace() != null) {
				String cn = "";
				// Each place code becomes the names of its getAreaChain joined with no separator,
				// and places are joined with commas. Chains [A, B] and [C] give "AB,C," before
				// Validator.trimTrailingComma is applied.
				for (String i : jobModelsDto.getWorkPlace()) {
					String citeStr = "";
					for(RegularDto dto:RegularLookup.getAreaChain(i)){
						citeStr+=dto.getDataName();
					}
					cn += citeStr+",";
				}
				jobModelsDto.setWorkPlaceName(Validator.trimTrailingComma(cn));
			}
			
			if (jobModelsDto.getCompanyIndustry() != null) {
				String cn = "";
				for (String i : jobModelsDto.getCompanyIndustry()) 
					cn += RegularLookup.getIndustryDto(i).getDataName() + ",";
				jobModelsDto.setCompanyIndustryName(Validator.trimTrailingComma(cn));
			}
			
			String natureName = RegularLookup.findCompanyNatureName(jobModelsDto.getCompanyNature(), SearchParams.FILTER_16);
			jobModelsDto.setCompanyNatureName(natureName);
			String companySizeName = RegularLookup.findCompanySizeName(jobModelsDto.getCompanySize(), SearchParams.FILTER_16);
			jobModelsDto.setCompanySizeName(companySizeName);
			// Joins nature and size with " | " when both are non-empty, otherwise uses whichever
			// one exists; if both are empty, companyInfo is left unchanged.
			if (!TextUtils.isEmpty(natureName) && !TextUtils.isEmpty(companySizeName))
				jobModelsDto.setCompanyInfo(natureName + " | " + companySizeName);
			else if (!TextUtils.isEmpty(natureName))
				jobModelsDto.setCompanyInfo(natureName);
			else if (!TextUtils.isEmpty(companySizeName))
				jobModelsDto.setCompanyInfo(companySizeName);
			
			String jobInfoStr = "";
			// formatWorkExperience calls equals on its argument, so a job with a null experience
			// throws and stops the whole loop.
			String workExperience = formatWorkExperience(jobModelsDto.getWorkExperence());
			if (!TextUtils.isEmpty(workExperience)) {
				jobInfoStr += workExperience;
				jobModelsDto.setWorkExperenceName(workExperience);
			}
			
			// An empty degree list yields an empty string, which adds nothing to jobInfo and
			// leaves degreeName unset.
			if (jobModelsDto.getDegree() != null) {
				String degree = "";
				for (String i : jobModelsDto.getDegree())
					degree += RegularLookup.findDegreeName(i, SearchParams.FILTER_16) + ",";
				
				if (!TextUtils.isEmpty(degree) && degree.endsWith(","))
					degree = degree.substring(0, degree.length() - 1);
				
				if (!TextUtils.isEmpty(degree)){
					jobInfoStr += " | " + degree;
					jobModelsDto.setDegreeName(degree);
				}
			}
			// The salary field is overwritten with its formatted form, so running this method
			// twice on the same list passes already formatted text back into formatSalary.
			String salary = JobListFormatter.formatSalary(jobModelsDto.getSalary());
			jobModelsDto.setSalary(salary);
			if (!TextUtils.isEmpty(salary)) {
				// When salaryDisplay equals SearchParams.FILTER_03, the line shows the negotiable
				// string in place of the amount, but the formatted salary is still stored.
				if (!TextUtils.isEmpty(jobModelsDto.getSalaryDisplay()) && jobModelsDto.getSalaryDisplay().equals(SearchParams.FILTER_03))
					jobInfoStr += " | " + MApplication.getInstance().getString(R.string.job_detail_negotiable);
				else
					jobInfoStr += " | " + salary;
			}
			// Removes the leading " | " left when experience was empty; no experience, degree D
			// and salary S give "D | S".
			if (!TextUtils.isEmpty(jobInfoStr) && jobInfoStr.startsWith(" | "))
				jobInfoStr = jobInfoStr.substring(3);
			jobModelsDto.setJobInfo(jobInfoStr);
		}
		return jobList;
	}
	
	/**
	 * "0" and "0-0" give empty text. For "a-b": equal parts use work_experience_text with a ("3-3"
	 * gives it 3); b of "0" uses the up string with a ("3-0"); a of "0" uses the down string with
	 * b ("0-5"); any other pair passes the whole "a-b" to work_experience_text. A value without
	 * "-" goes to work_experience_text unchanged.
	 */
	public static String formatWorkExperience(String workExperience) {
		String result = "";
		if (workExperience.equals("0") || workExperience.equals("0-0"))
			result = "";
		else if (workExperience.contains("-")) {
			// Splits at the first "-" only, so "1-2-3" gives from "1" and to "2-3".
			String expFrom = workExperience.substring(0, workExperience.indexOf("-"));
			String expTo = workExperience.substring(workExperience.indexOf("-") + 1);
			if (expFrom.equals(expTo))
				result = MApplication.getInstance().getString(R.string.work_experience_text, expFrom);
			else if (expTo.equals("0"))
				result = MApplication.getInstance().getString(R.string.work_experience_up_text, expFrom);
			else if (expFrom.equals("0"))
				result = MApplication.getInstance().getString(R.string.work_experience_down_text, expTo);
			else
				result = MApplication.getInstance().getString(R.string.work_experience_text, workExperience);
		} else
			result = MApplication.getInstance().getString(R.string.work_experience_text, workExperience);
		return result;
	}
	
	/**
	 * Only rewrites each salary through formatSalary. A null list is returned as null, whereas
	 * fillJobDisplayInfo throws on one.
	 */
	public static List<JobModelsDto> formatSalaryList(List<JobModelsDto> jobList) {
		if (jobList != null) {
			for (JobModelsDto jobModelsDto : jobList) {
				String salary = JobListFormatter.formatSalary(jobModelsDto.getSalary());
				jobModelsDto.setSalary(salary);
			}
		}
		return jobList;
	}
	
}
