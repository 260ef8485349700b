/*
 * Returns the first resume, in list order, whose default and apply flags both equal the
 * SearchParams values, or null when none does.
 */
package com.zenlador.android.findjob.controller.resume;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;

import java.util.List;

public class ResumeFinder {

    public static final ResumeListDto findDefaultResume(List<ResumeListDto> resumeList) {
        // The list must be non-null, and each entry checked needs non-null flags, since equals is
        // called on them.
        for (ResumeListDto dto : resumeList) {
            if (dto.getIsDefault().equals(SearchParams.RESUME_IS_DEFAULT) &&
                    dto.getApplyOk().equals(SearchParams.RESUME_APPLY_OK)) {
                return dto;
            }
        }
        return null;
    }


}
