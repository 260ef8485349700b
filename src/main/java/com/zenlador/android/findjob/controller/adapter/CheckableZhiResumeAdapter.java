/*
 * Same single-choice resume list as CheckableResumeAdapter, but passes a different row layout,
 * preview view id, update-time string and check/uncheck icons to its protected constructor.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.ImportResumeListDto;

import java.util.List;

/**
 * 登录用户从其他网站导入简历的列表 adapter（智联、猎聘、领英），同一时间最多选中一行
 */
public class CheckableZhiResumeAdapter extends CheckableResumeAdapter {

	public CheckableZhiResumeAdapter(Context context, List<ImportResumeListDto> resumes, OnPreviewClickListener listener) {
		super(context, resumes, listener, R.layout.v_not_login_zhi_resume_list_item, R.id.ll_preview,
				R.string.update_at_time, R.drawable.icon_check_zhi, R.drawable.icon_uncheck_zhi);
	}
}
