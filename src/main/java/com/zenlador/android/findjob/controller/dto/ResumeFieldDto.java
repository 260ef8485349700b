/*
 * Bundles the field descriptions of one resume kind into nine sections, each held as its own
 * *Field type. The sections are personal information, target job, work experience, education,
 * self-assessment, language, pasted text, uploaded file and attachments. This class is the type of
 * every slot in ResumeField. Accessors store and return references unchanged, so a section is null
 * until set, and edits through a returned object are seen here.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 字段包含的对象
 */
public class ResumeFieldDto extends BaseDto {
    private ResumePersonalInfoField personalInfo;//个人信息
    private ResumeTargetJobField targetJob;//目标工作
    private ResumeWorkExperienceField workExperience;//工作经验
    private ResumeEducationField education;//教育
    private ResumeSelfAssessmentField selfAssessment;//自我信息
    private ResumeLanguageField language;//语言
    /**
     * For pasteTextResume and uploadFileResume the property name differs from its type,
     * ResumeCopyField and ResumeUploadField; look up those types when following these sections.
     */
    private ResumeCopyField pasteTextResume;//文本粘贴
    private ResumeUploadField uploadFileResume;//上传文件
    /**
     * Attachments are typed ResumeAttachmentsField, separate from the upload section, so setting
     * one does not fill the other.
     */
    private ResumeAttachmentsField attachments;//上传附件

    public ResumePersonalInfoField getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(ResumePersonalInfoField personalInfo) {
        this.personalInfo = personalInfo;
    }

    public ResumeTargetJobField getTargetJob() {
        return targetJob;
    }

    public void setTargetJob(ResumeTargetJobField targetJob) {
        this.targetJob = targetJob;
    }

    public ResumeWorkExperienceField getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(ResumeWorkExperienceField workExperience) {
        this.workExperience = workExperience;
    }

    public ResumeEducationField getEducation() {
        return education;
    }

    public void setEducation(ResumeEducationField education) {
        this.education = education;
    }

    public ResumeSelfAssessmentField getSelfAssessment() {
        return selfAssessment;
    }

    public void setSelfAssessment(ResumeSelfAssessmentField selfAssessment) {
        this.selfAssessment = selfAssessment;
    }

    public ResumeLanguageField getLanguage() {
        return language;
    }

    public void setLanguage(ResumeLanguageField language) {
        this.language = language;
    }

    public ResumeCopyField getPasteTextResume() {
        return pasteTextResume;
    }

    public void setPasteTextResume(ResumeCopyField pasteTextResume) {
        this.pasteTextResume = pasteTextResume;
    }

    public ResumeUploadField getUploadFileResume() {
        return uploadFileResume;
    }

    public void setUploadFileResume(ResumeUploadField uploadFileResume) {
        this.uploadFileResume = uploadFileResume;
    }

    public ResumeAttachmentsField getAttachments() {
        return attachments;
    }

    public void setAttachments(ResumeAttachmentsField attachments) {
        this.attachments = attachments;
    }
}
