/*
 * Describes the language-ability section with five ResumeFielChildDto properties: the language,
 * listening and speaking, reading and writing, test type and score. Each has a plain getter and
 * setter and reads null until set.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 语言能力
 */
public class ResumeLanguageChildField extends BaseDto{

    private ResumeFielChildDto language;//语言名称
    private ResumeFielChildDto listenSpeak;//听说程度
    private ResumeFielChildDto readWrite;//读写程度
    /**
     * languageTest and scores are separate objects, so a score is not tied to a test type here;
     * either may be null while the other is set.
     */
    private ResumeFielChildDto languageTest;//语言测试的类型
    private ResumeFielChildDto scores;//测试分数

    public ResumeFielChildDto getLanguage() {
        return language;
    }

    public void setLanguage(ResumeFielChildDto language) {
        this.language = language;
    }

    public ResumeFielChildDto getListenSpeak() {
        return listenSpeak;
    }

    public void setListenSpeak(ResumeFielChildDto listenSpeak) {
        this.listenSpeak = listenSpeak;
    }

    public ResumeFielChildDto getReadWrite() {
        return readWrite;
    }

    public void setReadWrite(ResumeFielChildDto readWrite) {
        this.readWrite = readWrite;
    }

    public ResumeFielChildDto getLanguageTest() {
        return languageTest;
    }

    public void setLanguageTest(ResumeFielChildDto languageTest) {
        this.languageTest = languageTest;
    }

    public ResumeFielChildDto getScores() {
        return scores;
    }

    public void setScores(ResumeFielChildDto scores) {
        this.scores = scores;
    }

}
