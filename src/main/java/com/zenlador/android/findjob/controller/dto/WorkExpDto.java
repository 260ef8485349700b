/*
 * Groups a list of WorkDto entries with a completeStatus string. The list is stored and returned
 * by reference and is null until set.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class WorkExpDto extends BaseDto {
	private String completeStatus;
	private List<WorkDto> work;

	public String getCompleteStatus() {
		return completeStatus;
	}

	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}

	public List<WorkDto> getWork() {
		return work;
	}

	public void setWork(List<WorkDto> work) {
		this.work = work;
	}

}
