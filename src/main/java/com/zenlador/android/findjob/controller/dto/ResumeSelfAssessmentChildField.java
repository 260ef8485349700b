/*
 * Holds the self-assessment section as two ResumeFielChildDto slots, assessment and
 * careerObjective, each null until set. The setters store the given reference without copying, so
 * the caller and this object share it.
 */
package com.zenlador.android.findjob.controller.dto;

public class ResumeSelfAssessmentChildField extends BaseDto {
	private ResumeFielChildDto assessment;
	private ResumeFielChildDto careerObjective;

	public ResumeFielChildDto getAssessment() {
		return assessment;
	}

	public void setAssessment(ResumeFielChildDto assessment) {
		this.assessment = assessment;
	}

	public ResumeFielChildDto getCareerObjective() {
		return careerObjective;
	}

	public void setCareerObjective(ResumeFielChildDto careerObjective) {
		this.careerObjective = careerObjective;
	}

}
