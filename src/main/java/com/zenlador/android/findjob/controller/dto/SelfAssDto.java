/*
 * Holds the same two items that ResumeSelfAssessmentChildField keeps as ResumeFielChildDto slots,
 * but here as plain strings, together with a completeStatus string. All three are null until set.
 */
package com.zenlador.android.findjob.controller.dto;

//自我评价
public class SelfAssDto extends BaseDto{
	private String assessment;
	private String careerObjective;
	private String completeStatus;
	public String getAssessment() {
		return assessment;
	}
	public void setAssessment(String assessment) {
		this.assessment = assessment;
	}
	public String getCareerObjective() {
		return careerObjective;
	}
	public void setCareerObjective(String careerObjective) {
		this.careerObjective = careerObjective;
	}
	public String getCompleteStatus() {
		return completeStatus;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	
}
