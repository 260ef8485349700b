/*
 * Pairs a completion status string with a list of FileDto entries. The list is stored and returned
 * as the same reference, so callers share it, and it is null until set.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 附加信息
 */
public class ResumeAttchmentsDto extends BaseDto{

    private String completeStatus;//完成状态
    private List<FileDto> attachGridfs;//附加信息列表

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public List<FileDto> getAttachGridfs() {
        return attachGridfs;
    }

    public void setAttachGridfs(List<FileDto> attachGridfs) {
        this.attachGridfs = attachGridfs;
    }
}
