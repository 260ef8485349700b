/*
 * Serializable holder for a list of ImportResumeListDto entries alongside five strings: key, type,
 * resumeId, errorMsg and img. The accessors store and return values directly with no checks, so
 * resumes stays null until set and callers should test it before iterating.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class GetImportResumeListResultDto extends BaseDto {
    private String key;
	private String type;
	private String resumeId;
	private String errorMsg;
	private String img;
	private List<ImportResumeListDto> resumes;

	public List<ImportResumeListDto> getResumes() {
		return resumes;
	}

	public void setResumes(List<ImportResumeListDto> resumes) {
		this.resumes = resumes;
	}

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
