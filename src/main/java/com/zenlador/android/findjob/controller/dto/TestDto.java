/*
 * One language test entry of a resume: the test type and its score, the score kept as a String,
 * not a number.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 语言测试
 */
public class TestDto extends BaseDto {
	private String languageTest;//测试类型
	private String scores;//测试分数

	public String getLanguageTest() {
		return languageTest;
	}

	public void setLanguageTest(String languageTest) {
		this.languageTest = languageTest;
	}

	public String getScores() {
		return scores;
	}

	public void setScores(String scores) {
		this.scores = scores;
	}

}
