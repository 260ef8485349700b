/*
 * Describes one language entry as a plain bean: the language, its listenSpeak and readWrite
 * levels, a repeatId, a completeStatus and a list of TestDto items, all set and read through
 * accessors.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

//语言能力Dto
public class LanguageDto extends BaseDto{
	
	private String language;
	 private String listenSpeak;
	 private String readWrite;
	 private String repeatId;
	 private String completeStatus;
	 private List<TestDto> testList;
	    
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getListenSpeak() {
		return listenSpeak;
	}
	public void setListenSpeak(String listenSpeak) {
		this.listenSpeak = listenSpeak;
	}
	public String getReadWrite() {
		return readWrite;
	}
	public void setReadWrite(String readWrite) {
		this.readWrite = readWrite;
	}
	public String getRepeatId() {
		return repeatId;
	}
	public void setRepeatId(String repeatId) {
		this.repeatId = repeatId;
	}
	public String getCompleteStatus() {
		return completeStatus;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	public List<TestDto> getTestList() {
		return testList;
	}
	public void setTestList(List<TestDto> testList) {
		this.testList = testList;
	}
	
	 /**
	  * Lists every field in declaration order. Null fields print as "null", and testList prints
	  * through List.toString, which calls each TestDto's own toString.
	  */
	 @Override
	public String toString() {
		return "LanguageDto [language=" + language + ", listenSpeak="
				+ listenSpeak + ", readWrite=" + readWrite + ", repeatId="
				+ repeatId + ", completeStatus=" + completeStatus
				+ ", testList=" + testList + "]";
	}

}
