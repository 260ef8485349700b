/*
 * Handles a tap on a list row. A directory with entries is opened after the current scroll state
 * is pushed onto positionStack, so the back action can restore it. A file within the 2 MB limit
 * opens the upload confirmation.
 */
package com.zenlador.android.findjob.view.activity.sdcardBrowser;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.SdcardListPositionDto;
import com.zenlador.android.findjob.util.ToastUtil;

import java.io.File;

// 文件列表项目点击监听
class FileItemClickListener implements AdapterView.OnItemClickListener {

	final SdcardBrowserActivity activity;

	FileItemClickListener(SdcardBrowserActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Set for both directories and files, because showUploadConfirm and the upload callbacks
		// find the chosen file through selectedPosition.
		activity.selectedPosition = position;
		File file = activity.files.get(position);
		if (file.isDirectory()) {
			// loadDirectory lists only directories that had entries, so a tapped directory
			// normally passes; an empty one leaves the list unchanged.
			if (file.listFiles().length != 0) {
				// 记录进入目录时的列表位置，供返回时还原
				SdcardListPositionDto pushDto = new SdcardListPositionDto();
				pushDto.setScrollPostion(activity.scrollPosition);
				pushDto.setScrollTop(activity.scrollTop);
				activity.positionStack.add(pushDto);
				// 进入文件列表
				activity.adapter.updateFiles(activity.loadDirectory(file.getAbsolutePath()));
				// The entered directory always starts at its first row.
				activity.listView.setSelection(0);
			}
		} else {
			// 上传文件
			// 文件大小不能超过2M
			if (activity.files.get(activity.selectedPosition).length() > (2 * 1024 * 1024)) {
				// Reached when the length is over 2 * 1024 * 1024 = 2,097,152 bytes; a file of
				// exactly that size still goes on to the confirmation.
				ToastUtil.showResource(R.string.upload_file_too_larget_message);
			} else {
				// 显示上传提示
				activity.showUploadConfirm();
			}
		}
	}
}
