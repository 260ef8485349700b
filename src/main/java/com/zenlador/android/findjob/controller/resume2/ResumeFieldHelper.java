/*
 * Shared helpers for the resume editing screens. Static getters and setters keep the current
 * resume's identity, language, title and file name for the life of the process, and a cached flag
 * tells the resume center whether to reload. Field configuration from ResumeFieldDto drives view
 * visibility, required checks and a completeness status per language, which scans nine modules in
 * a fixed order and reports complete as soon as one required module is done. startEditActivity
 * maps a section code to its edit activity, passing module data and field config as extras. Two
 * comparators and sortResumeList order education entries and resumes.
 */
package com.zenlador.android.findjob.controller.resume2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.util.JsonUtil;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.BaseDto;
import com.zenlador.android.findjob.controller.dto.EducationDetailDto;
import com.zenlador.android.findjob.controller.dto.ResumeDto;
import com.zenlador.android.findjob.controller.dto.ResumeFielChildDto;
import com.zenlador.android.findjob.controller.dto.ResumeFieldDto;
import com.zenlador.android.findjob.controller.dto.ResumeFieldListDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.view.activity.resume.EditJobInfoActivity;
import com.zenlador.android.findjob.view.activity.resume.EditPersionalInfoActivity;
import com.zenlador.android.findjob.view.activity.resume.EditResumeCopyActivity;
import com.zenlador.android.findjob.view.activity.resume.EditResumeUploadFileActivity;
import com.zenlador.android.findjob.view.activity.resume.EducationListActivity;
import com.zenlador.android.findjob.view.activity.resume.LanguageLevelListActivity;
import com.zenlador.android.findjob.view.activity.resume.SelfEvaluationActivity;
import com.zenlador.android.findjob.view.activity.resume.WorkExperienceListActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 简历字段辅助类
 */
public class ResumeFieldHelper {

    /**
     * Section codes. Each is both the case matched against field.getField() in startEditActivity
     * and the request code given to startActivityForResult, so onActivityResult receives the same
     * number for the section that was opened.
     */
    public static final int PERSONAL_INFO = 0;
    public static final int TARGET_JOB = 1;
    public static final int WORK_EXPERIENCE = 2;
    public static final int EDUCATION = 3;
    public static final int SELF_ASSESSMENT = 4;
    public static final int LANGUAGE = 5;
    public static final int PASTE_TEXT_RESUME = 6;
    public static final int UPLOAD_FILE = 7;
    public static final int ATTACHMENT = 8;

    /**
     * Static state shared by every caller for the life of the process. selectedResumeId,
     * resumeTitle and resumeFileName start null, userName and userAccount start empty, and
     * languageCode starts at FILTER_16.
     */
    private static String selectedResumeId;
    private static String userName = "";
    private static String userAccount = "";
    private static String languageCode = SearchParams.FILTER_16;
    private static String resumeTitle;
    private static String resumeFileName;


    public static String getSelectedResumeId() {
        return selectedResumeId;
    }

    public static void setSelectedResumeId(String resumeId) {
        ResumeFieldHelper.selectedResumeId = resumeId;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String length) {
        ResumeFieldHelper.userName = length;
    }

    public static String getUserAccount() {
        return userAccount;
    }

    public static void setUserAccount(String length) {
        ResumeFieldHelper.userAccount = length;
    }

    public static String getLanguageCode() {
        return languageCode;
    }

    public static void setLanguageCode(String length) {
        ResumeFieldHelper.languageCode = length;
    }

    // The editing screens read the current resume under these names: the id is held in
    // userName, the source in userAccount and the name in selectedResumeId, as
    // CreateResumeActivity stores them.

    public static String getResumeId() {
        return userName;
    }

    /**
     * getUserId and getResumeId both read the field written by setUserName, so they return the
     * same string.
     */
    public static String getUserId() {
        return userName;
    }

    public static String getResumeSource() {
        return userAccount;
    }

    public static String getResumeName() {
        return selectedResumeId;
    }

    /**
     * setResumeName and setSelectedResumeId write the same field, so setting one changes what both
     * getSelectedResumeId and getResumeName return.
     */
    public static void setResumeName(String resumeName) {
        ResumeFieldHelper.selectedResumeId = resumeName;
    }

    /**
     * Reads the same field as getLanguageCode.
     */
    public static String getLanguage() {
        return languageCode;
    }

    public static void setResumeTitle(String resumeTitle) {
        ResumeFieldHelper.resumeTitle = resumeTitle;
    }

    public static String getResumeTitle() {
        return resumeTitle;
    }

    public static void setResumeFileName(String filename) {
        ResumeFieldHelper.resumeFileName = filename;
    }

    public static String getResumeFileName() {
        return ResumeFieldHelper.resumeFileName;
    }

    public static void setResumeCenterNeedOverload(boolean overload) {
        // Stored in CacheKeys under a single key, which isResumeCenterNeedOverload reads back.
        CacheKeys.putCached("is_resume_center_need_overload", overload);
    }

    public static boolean isResumeCenterNeedOverload() {
        // Returns true when nothing has been cached under the key yet, so a fresh start reloads.
        // Otherwise the stored value decides, and the cast expects it to be a Boolean.
        return CacheKeys.getCached("is_resume_center_need_overload") == null
                || (Boolean) CacheKeys.getCached("is_resume_center_need_overload");
    }

    public static String[] getCreateResumeMethods() {
        String[] methods;
        // userType is dereferenced with equals, so it must be non-null. FILTER_24 picks the white
        // array, FILTER_26 picks the blue array, and any other type falls to the student array.
        String userType = UserSession.getUserType();
        if (userType.equals(SearchParams.FILTER_24)) {
            methods = MApplication.getInstance().getResources().getStringArray(R.array.create_resume_method_white);
        } else if (userType.equals(SearchParams.FILTER_26)) {
            methods = MApplication.getInstance().getResources().getStringArray(R.array.create_resume_method_blue);
        } else {
            methods = MApplication.getInstance().getResources().getStringArray(R.array.create_resume_method_student);
        }
        return methods;

    }

    /**
     * 设置是否显示
     *
     * @param display 显示状态
     */
    public static boolean setVisibilityByType(String display, View view) {
        // Any value other than FILTER_01, including an empty string, hides the view with GONE so
        // it takes no layout space. display must be non-null. The return value reports whether the
        // view ended up visible.
        if (display.equals(SearchParams.FILTER_01)) {//显示
            view.setVisibility(View.VISIBLE);
            return true;
        } else {//不显示
            view.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * 是否必填
     */
    public static boolean isRequiredType(String require) {
        // Only an exact match with FILTER_05 counts as required, and require must be non-null.
        return require.equals(SearchParams.FILTER_05);
    }

    /**
     * 判断是否完善
     *
     * @param resumeList 简历
     * @param resumeField 简历字段集合
     * @param cnResume 中文简历
     * @param enResume 英文简历
     */
    public static void updateCompleteStatus(ResumeListDto resumeList, ResumeFieldDto resumeField, ResumeDto cnResume, ResumeDto enResume) {
        //是否完善
        resumeList.setIsComplete_CN(computeCompleteStatus(resumeField, cnResume));
        // Both languages are judged against the same field configuration, so a module's required
        // flag applies to the Chinese and English resumes alike.
        resumeList.setIsComplete_EN(computeCompleteStatus(resumeField, enResume));
    }

    /**
     * One conditional chain checks modules in this order: personal info, target job, work
     * experience, education, self assessment, language, pasted text, uploaded file, attachments.
     * The first module that is required (FILTER_05), present in the resume and has status
     * FILTER_14 or FILTER_15 makes the result FILTER_14; if none qualifies, the result is
     * FILTER_13. For example, if personal info is not required and target job is required with
     * status FILTER_15, the result is FILTER_14 without checking later modules. The config
     * modules, their require values and resume are dereferenced directly, so they must be
     * non-null.
     */
    private static String computeCompleteStatus(ResumeFieldDto resumeField, ResumeDto resume) {
        //是否完善
        return resumeField.getPersonalInfo().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getPersonalInformation() != null //模块对象非空
                && !TextUtils.isEmpty(resume.getPersonalInformation().getCompleteStatus())
                && (resume.getPersonalInformation().getCompleteStatus().equals(SearchParams.FILTER_14) //已完善
                || resume.getPersonalInformation().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : resumeField.getTargetJob().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getTargetJob() != null //模块对象非空
                && !TextUtils.isEmpty(resume.getTargetJob().getCompleteStatus())
                && (resume.getTargetJob().getCompleteStatus().equals(SearchParams.FILTER_14) //已完善
                || resume.getTargetJob().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : resumeField.getWorkExperience().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getWorkExperience() != null //模块对象非空
                && !TextUtils.isEmpty(resume.getWorkExperience().getCompleteStatus())
                && (resume.getWorkExperience().getCompleteStatus().equals(SearchParams.FILTER_14)//已完善
                || resume.getWorkExperience().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : resumeField.getEducation().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getEducationBackground() != null
                && !TextUtils.isEmpty(resume.getEducationBackground().getCompleteStatus())
                && (resume.getEducationBackground().getCompleteStatus().equals(SearchParams.FILTER_14) //已完善
                || resume.getEducationBackground().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : resumeField.getSelfAssessment().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getSelfAssessment() != null
                && !TextUtils.isEmpty(resume.getSelfAssessment().getCompleteStatus())
                && (resume.getSelfAssessment().getCompleteStatus().equals(SearchParams.FILTER_14) //已完善
                || resume.getSelfAssessment().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : resumeField.getLanguage().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getLanguageCapability() != null
                && !TextUtils.isEmpty(resume.getLanguageCapability().getCompleteStatus())
                && (resume.getLanguageCapability().getCompleteStatus().equals(SearchParams.FILTER_14) //已完善
                || resume.getLanguageCapability().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : resumeField.getPasteTextResume().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getPastResume() != null
                && !TextUtils.isEmpty(resume.getPastResume().getCompleteStatus())
                && (resume.getPastResume().getCompleteStatus().equals(SearchParams.FILTER_14) //已完善
                || resume.getPastResume().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : resumeField.getUploadFileResume().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getUploadFile() != null
                && !TextUtils.isEmpty(resume.getUploadFile().getCompleteStatus())
                && (resume.getUploadFile().getCompleteStatus().equals(SearchParams.FILTER_14) //已完善
                || resume.getUploadFile().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : resumeField.getAttachments().getRequire().equals(SearchParams.FILTER_05) //必填
                && resume.getAttachment() != null
                && !TextUtils.isEmpty(resume.getAttachment().getCompleteStatus())
                && (resume.getAttachment().getCompleteStatus().equals(SearchParams.FILTER_14) //已完善
                || resume.getAttachment().getCompleteStatus().equals(SearchParams.FILTER_15))
                ? SearchParams.FILTER_14
                : SearchParams.FILTER_13;
    }

    /**
     * 打开详细信息编辑页面
     */
    public static void startEditActivity(Activity context, ResumeFieldListDto field, ResumeDto resume, ResumeFieldDto resumeField) {
        // One Intent is filled per case. A field code outside the nine constants starts nothing.
        Intent intent = new Intent();
        switch (field.getField()) {
            case PERSONAL_INFO://基本信息
                // Each case logs an analytics event through MobclickAgent before opening its
                // screen.
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10069);
                intent.putExtra("personal_info", resume.getPersonalInformation());
                // The last-company field is offered only when the resume has no work entries and
                // the resume file name is not FILTER_25; a resume with two jobs gives false.
                // getWorkExperience() and getResumeFileName() must be non-null here.
                boolean isLastCompanyShow = !(resume.getWorkExperience().getWork() != null
                        && resume.getWorkExperience().getWork().size() != 0) && !getResumeFileName().equals(SearchParams.FILTER_25);
                intent.putExtra("is_last_company_show", isLastCompanyShow);//是否显示最后一家公司
                // Personal info, target job, work experience, education, language and pasted text
                // also receive their child field configuration. Self assessment, upload and
                // attachment get none.
                intent.putExtra("personal_field", resumeField.getPersonalInfo().getChild());
                intent.setClass(context, EditPersionalInfoActivity.class);
                context.startActivityForResult(intent, PERSONAL_INFO);
                break;
            case TARGET_JOB://求职意向
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10070);
                intent.putExtra("target_job", resume.getTargetJob());
                intent.putExtra("target_job_field", resumeField.getTargetJob().getChild());
                intent.setClass(context, EditJobInfoActivity.class);
                context.startActivityForResult(intent, TARGET_JOB);
                break;
            case WORK_EXPERIENCE://工作经验
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10071);
                intent.putExtra("work_experience", resume.getWorkExperience());
                intent.putExtra("work_field", resumeField.getWorkExperience().getChild());
                intent.setClass(context, WorkExperienceListActivity.class);
                context.startActivityForResult(intent, WORK_EXPERIENCE);
                break;
            case EDUCATION://教育经历
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10072);
                intent.putExtra("education", resume.getEducationBackground());
                intent.putExtra("education_field", resumeField.getEducation().getChild());
                intent.setClass(context, EducationListActivity.class);
                context.startActivityForResult(intent, EDUCATION);
                break;
            case SELF_ASSESSMENT://自我评价
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10069);
                intent.putExtra("self_assment", resume.getSelfAssessment());
                intent.setClass(context, SelfEvaluationActivity.class);
                context.startActivityForResult(intent, SELF_ASSESSMENT);
                break;
            case LANGUAGE://语言能力
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10074);
                intent.putExtra("language", resume.getLanguageCapability());
                intent.putExtra("language_field", resumeField.getLanguage().getChild());
                intent.setClass(context, LanguageLevelListActivity.class);
                context.startActivityForResult(intent, LANGUAGE);
                break;
            case PASTE_TEXT_RESUME://文本简历
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10076);
                intent.putExtra("resume_past", resume.getPastResume());
                intent.putExtra("copy_field", resumeField.getPasteTextResume().getChild());
                intent.setClass(context, EditResumeCopyActivity.class);
                context.startActivityForResult(intent, PASTE_TEXT_RESUME);
                break;
            case UPLOAD_FILE://上传附件
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10077);
                // The file list is cast to Serializable so it can go into the Intent, and
                // getUploadFile() must be non-null.
                intent.putExtra("file_list", (Serializable) resume.getUploadFile().getUploadGridfs());
                intent.putExtra("type", SearchParams.FILTER_53);
                // Upload and attachment share one activity. The "type" extra (FILTER_53 or
                // FILTER_54) tells them apart.
                intent.setClass(context, EditResumeUploadFileActivity.class);
                context.startActivityForResult(intent, UPLOAD_FILE);
                break;
            case ATTACHMENT://附件
                MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10075);
                // getAttachment() must be non-null. The result returns under ATTACHMENT even
                // though the activity is the same as for uploads.
                intent.putExtra("file_list", (Serializable) resume.getAttachment().getAttachGridfs());
                intent.putExtra("type", SearchParams.FILTER_54);
                intent.setClass(context, EditResumeUploadFileActivity.class);
                context.startActivityForResult(intent, ATTACHMENT);
                break;
        }
    }

    /**
     * 字段是否显示且必填
     *
     * @param child 子字段实体
     */
    public static boolean isFieldVisibleAndRequired(ResumeFielChildDto child) {
        //字段显示 字段必填
        return child.getDisplay().equals(SearchParams.FILTER_01) && child.getRequire().equals(SearchParams.FILTER_05);
    }

    /**
     * 比较两个对象转成的Json是否相同
     *
     * @param oldDto 原始简历
     */
    public static boolean isChanged(BaseDto oldDto, BaseDto resume) {
        //判断是否发生改变
        return !JsonUtil.toJson3(oldDto).equals(JsonUtil.toJson3(resume));
    }

    /**
     * 简历列表排序
     */
    public static List<ResumeListDto> sortResumeList(List<ResumeListDto> enResumeList) {
        // Default resumes go first, then the rest ordered by createTime, newest first. Defaults
        // are removed from the caller's list, that list is also reordered in place, and a new
        // combined list is returned.
        List<ResumeListDto> list = new ArrayList<>();
        for (int i = 0; i < enResumeList.size(); i++) {
            // Each default found is inserted at index 0, so when two are found, the later one ends
            // up first.
            if (SearchParams.FILTER_34.equals(enResumeList.get(i).getIsDefault())) {
                list.add(0, enResumeList.remove(i));
            }
        }
        int a = 0;
        int b = 0;
        // Exchange sort: for each i, any later entry with a larger parsed createTime is swapped
        // into position i. For example, times "5","9","7" become "9","5","7" after i=0 (swap at
        // 5<9, none at 9 vs 7), then "9","7","5" after i=1.
        for (int i = 0; i < enResumeList.size(); i++) {
            for (int j = i + 1; j < enResumeList.size(); j++) {
                // 前一项无法解析时两者都按0处理
                try {
                    a = Integer.parseInt(enResumeList.get(i).getCreateTime());
                    try {
                        b = Integer.parseInt(enResumeList.get(j).getCreateTime());
                    } catch (Exception e) {
                        // Only the later entry failed to parse here, so it counts as 0 against the
                        // parsed a, and an entry with a positive time at i stays in place.
                        b = 0;
                    }
                } catch (Exception e) {
                    a = 0;
                    b = 0;
                }
                if (a < b) {
                    ResumeListDto temp = enResumeList.get(i);
                    enResumeList.set(i, enResumeList.get(j));
                    enResumeList.set(j, temp);
                }
            }
        }
        list.addAll(enResumeList);
        return list;
    }

    /**
     * 教育经历排序
     */
    public static class EducationComparator implements Comparator {
        /**
         * A raw Comparator, so both arguments are cast to EducationDetailDto; any other type
         * throws ClassCastException.
         */
        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            EducationDetailDto p1 = (EducationDetailDto) object1; // 强制转换
            EducationDetailDto p2 = (EducationDetailDto) object2;
            return compareEducation(p1, p2);
        }

        public int compareEducation(EducationDetailDto h1, EducationDetailDto h2) {
            // Entries with a period come first. Two without a period are ordered by addTime
            // ascending. Two with periods are ordered by end date, then by start date, through
            // DateUtil.compareDates. For example, "2010/2014" and "2012/2014" have equal ends, so
            // "2010" and "2012" decide.
            if (!TextUtils.isEmpty(h1.getPeriod()) && TextUtils.isEmpty(h2.getPeriod())) {
                return -1;
            } else if (TextUtils.isEmpty(h1.getPeriod()) && !TextUtils.isEmpty(h2.getPeriod())) {
                return 1;
            } else if (TextUtils.isEmpty(h1.getPeriod()) && TextUtils.isEmpty(h2.getPeriod())) {
                // addTime must parse as an integer. Values "3" and "8" give -5, so the entry added
                // earlier sorts first.
                return Integer.valueOf(h1.getAddTime()) - Integer.valueOf(h2.getAddTime());
            } else {
                String date1 = h1.getPeriod();
                // A period is "start/end". One without "/" is taken whole, and one with nothing
                // after "/" gives an empty end, which compares as equal.
                String end1 = date1.substring(date1.indexOf('/') + 1);
                String date2 = h2.getPeriod();
                String end2 = date2.substring(date2.indexOf('/') + 1);
                int isStartAfterEnd = DateUtil.compareDates(end1, end2);
                // The end-date comparison decides unless it reports the two as equal.
                if (isStartAfterEnd != 0) {
                    return DateUtil.compareDates(end1, end2);
                } else
                {
                    // split("/")[0] gives the whole string when the period has no "/".
                    String start1 = date1.split("/")[0];
                    String start2 = date2.split("/")[0];
                    return DateUtil.compareDates(start1, start2);
                }
            }

        }
    }

    /**
     * 简历排序
     */
    public static class CreateTimeComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            // Raw Comparator as well, so both arguments must be ResumeListDto.
            ResumeListDto p1 = (ResumeListDto) object1; // 强制转换
            ResumeListDto p2 = (ResumeListDto) object2;
            return compareCreateTime(p1, p2);
        }

        public int compareCreateTime(ResumeListDto r1, ResumeListDto r2) {
            // Subtracting r1 from r2 puts the larger createTime first: r1 "100" and r2 "300" give
            // 200, which places r1 after r2. Both values must parse as long, and intValue keeps
            // only the low 32 bits of the difference.
            return Long.valueOf(Long.valueOf(r2.getCreateTime()) - Long.valueOf(r1.getCreateTime())).intValue();
        }
    }
}
