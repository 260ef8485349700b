/*
 * Describes the education section as nine properties. Each is a ResumeFielChildDto rather than a
 * raw value, covering school, major category and name, degree, period, description, class size,
 * class rank and student-cadre status. All accessors are plain, so each property is null until
 * set, and the getters return the stored object itself.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 教育信息
 */
public class ResumeEducationChildField extends BaseDto {


 /**
  * Fields are declared in alphabetical order while the accessors below follow another order;
  * getters and setters pair with fields by name, not by position.
  */
 private ResumeFielChildDto classMember;//班级人数
 /**
  * Nothing relates classRank to classMember here; each is set on its own and neither is checked
  * against the other.
  */
 private ResumeFielChildDto classRank;//排名
 private ResumeFielChildDto degree;//学历
 private ResumeFielChildDto description;//教育描述
 private ResumeFielChildDto isStudentCadre;//学生干部
 private ResumeFielChildDto majorCategory;//专业大类
 private ResumeFielChildDto majorName;//专业名称
 private ResumeFielChildDto period;//在校时间
 private ResumeFielChildDto schoolName;//学校名称

    public ResumeFielChildDto getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(ResumeFielChildDto schoolName) {
        this.schoolName = schoolName;
    }

    public ResumeFielChildDto getMajorCategory() {
        return majorCategory;
    }

    public void setMajorCategory(ResumeFielChildDto majorCategory) {
        this.majorCategory = majorCategory;
    }

    public ResumeFielChildDto getMajorName() {
        return majorName;
    }

    public void setMajorName(ResumeFielChildDto majorName) {
        this.majorName = majorName;
    }

    public ResumeFielChildDto getDegree() {
        return degree;
    }

    public void setDegree(ResumeFielChildDto degree) {
        this.degree = degree;
    }

    public ResumeFielChildDto getPeriod() {
        return period;
    }

    public void setPeriod(ResumeFielChildDto period) {
        this.period = period;
    }

    public ResumeFielChildDto getDescription() {
        return description;
    }

    public void setDescription(ResumeFielChildDto description) {
        this.description = description;
    }

    public ResumeFielChildDto getClassMember() {
        return classMember;
    }

    public void setClassMember(ResumeFielChildDto classMember) {
        this.classMember = classMember;
    }

    public ResumeFielChildDto getClassRank() {
        return classRank;
    }

    public void setClassRank(ResumeFielChildDto classRank) {
        this.classRank = classRank;
    }

    public ResumeFielChildDto getIsStudentCadre() {
        return isStudentCadre;
    }

    public void setIsStudentCadre(ResumeFielChildDto isStudentCadre) {
        this.isStudentCadre = isStudentCadre;
    }
}
