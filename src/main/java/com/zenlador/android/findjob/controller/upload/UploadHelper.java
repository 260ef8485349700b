/*
 * Holds resume-upload state. The job list lives in a static field for this process only, while the
 * uploaded file's id and name and an unregistered-user id are read from and written to
 * PreferenceStore under fixed keys. It also builds the text used when sharing a job.
 */
package com.zenlador.android.findjob.controller.upload;

import android.text.Html;

import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.controller.dto.FileDto;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.module.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传简历的信息辅助类，存储上传上来的简历的文件ID，文件名等
 */
public class UploadHelper {

	// 招聘岗位列表
	private static List<JobModelsDto> jobModels = new ArrayList<JobModelsDto>();
	
	public static List<JobModelsDto> getJobModels() {
		return jobModels;
	}
	/**
	 * The caller's list reference is kept as-is, so later changes to that list show up here, and a
	 * null makes getJobModels return null.
	 */
	public static void setJobModels(List<JobModelsDto> dto) {
		jobModels = dto;
	}
	
	public static String getUploadFileId() {
		return PreferenceStore.getInstance().getString2("upload_file_id");
	}

	public static String getUploadFileName() {
		return PreferenceStore.getInstance().getString2("upload_file_name");
	}
	
	public static String getUnRegUserId() {
		return PreferenceStore.getInstance().getString2("un_reg_user_id");
	}
	
	/**
	 * This only removes the key; nothing in this class writes it.
	 */
	public static void clearUnRegUserId() {
		PreferenceStore.getInstance().remove2("un_reg_user_id");
	}

	/**
	 * The id and name are written together so they describe the same file, and clearUploadFile
	 * removes the same pair.
	 */
	public static void saveUploadFile(FileDto fileDto) {
		PreferenceStore.getInstance().putString2("upload_file_id", fileDto.getFileId());
		PreferenceStore.getInstance().putString2("upload_file_name", fileDto.getFileName());
	}
	
	public static void clearUploadFile() {
		PreferenceStore.getInstance().remove2("upload_file_id");
		PreferenceStore.getInstance().remove2("upload_file_name");
	}
	
	public static String buildShareText(String shortName, String job, String url) {
		// HTML entities in shortName are unescaped and the result is parsed as HTML, so tags drop
		// out when the Spanned is concatenated. The text is the name, 招聘, the job, a dash, a fixed
		// site label, a newline and the url.
		String shareContent = Html.fromHtml(Validator.unescapeHtml(shortName)) + "招聘" + job + "-"
				+ "示例人才站" + '\n' + url;
		return shareContent;
	}
	
}
