/*
 * Gathers one resume into a single object. String fields record its owner, name, type, language,
 * source and flags. Nested objects hold each section: personal information, education, work
 * experience, target job, self-assessment, language ability, pasted text, an uploaded file and
 * attachments. Every property is a plain getter and setter with no checks, so any section may be
 * null when it is missing or unfilled. Sections are stored by reference, so changing one obtained
 * from a getter changes this resume too.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 简历的管理实体对象
 */
public class ResumeDto extends BaseDto {
    /**
     * The language string is free text; nothing here links it to which sections are filled.
     */
    private String language;//语言
    private String source;
    private LanguageCapabilityDto languageCapability;//语言能力
    private EducationDto educationBackground;//教育背景
    private PersonalInfoDto personalInformation;//个人信息

    /**
     * userId and identity also exist inside PersonalInfoDto; the copies are not linked, so callers
     * must keep them in step if both are read.
     */
    private String userId;//用户ID
    private String name;//简历名称
    private String type;//简历类型
    private String identity;//用户身份ID
    /**
     * isDefault and isCheck are flags held as strings, and this class does not limit them to
     * particular values.
     */
    private String isDefault;//是否是默认简历
    private String isCheck;//是否验证
    private SelfAssDto selfAssessment;//自我评估
    private TargetJob targetJob;//目标工作
    private WorkExpDto workExperience;//工作经验
    /**
     * The pasted-text, uploaded-file and attachment sections are independent of each other and of
     * the structured sections above, so any of them may be null and should be checked before use.
     */
    private ResumePastDto pastResume;//粘贴简历
    private ResumeUploadFileDto uploadFile;//上传文件
    private ResumeAttchmentsDto attachment;//简历附加

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public LanguageCapabilityDto getLanguageCapability() {
        return languageCapability;
    }

    public void setLanguageCapability(LanguageCapabilityDto languageCapability) {
        this.languageCapability = languageCapability;
    }

    public EducationDto getEducationBackground() {
        return educationBackground;
    }

    public void setEducationBackground(EducationDto educationBackground) {
        this.educationBackground = educationBackground;
    }

    public PersonalInfoDto getPersonalInformation() {
        return personalInformation;
    }

    public void setPersonalInformation(PersonalInfoDto personalInformation) {
        this.personalInformation = personalInformation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public SelfAssDto getSelfAssessment() {
        return selfAssessment;
    }

    public void setSelfAssessment(SelfAssDto selfAssessment) {
        this.selfAssessment = selfAssessment;
    }

    public TargetJob getTargetJob() {
        return targetJob;
    }

    public void setTargetJob(TargetJob targetJob) {
        this.targetJob = targetJob;
    }

    public WorkExpDto getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(WorkExpDto workExperience) {
        this.workExperience = workExperience;
    }

    public ResumePastDto getPastResume() {
        return pastResume;
    }

    public void setPastResume(ResumePastDto pastResume) {
        this.pastResume = pastResume;
    }

    public ResumeUploadFileDto getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(ResumeUploadFileDto uploadFile) {
        this.uploadFile = uploadFile;
    }

    public ResumeAttchmentsDto getAttachment() {
        return attachment;
    }

    public void setAttachment(ResumeAttchmentsDto attachment) {
        this.attachment = attachment;
    }
}
