/*
 * Static builders that each return a new, unsent Action describing one HTTP call, almost all to
 * the job portal's API and one to the api.weixin.qq.com sns endpoint. Each builder sets the full
 * URL, the same route again as the path, the HTTP method, string request parameters, and how the
 * reply is read: a ResponseType and, for typed replies, a DTO class. List arguments are flattened
 * into one string first, by JsonUtil.toJson2, a pipe join or a comma join, depending on the
 * endpoint. The login, third-party, logout and unregistered-id builders read shared state when
 * they are called: the unregistered user id from UserSession and a device key that AnalyticsUtil
 * derives from the MApplication instance. Password arguments are hashed with
 * HashUtils.hexDigest(..., "MD5") before being added in the login, bind, registration,
 * edit-password and set-password builders.
 */
package com.zenlador.android.findjob.module.network;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ActivityDto;
import com.zenlador.android.findjob.controller.dto.AddCountDto;
import com.zenlador.android.findjob.controller.dto.AnswerQuestionResultDto;
import com.zenlador.android.findjob.controller.dto.BindingTypeDto;
import com.zenlador.android.findjob.controller.dto.CompanyDetailDto;
import com.zenlador.android.findjob.controller.dto.CompanyHonorDto;
import com.zenlador.android.findjob.controller.dto.CompanyJobResultDto;
import com.zenlador.android.findjob.controller.dto.CompanyResultDto;
import com.zenlador.android.findjob.controller.dto.CompanyShieldDto;
import com.zenlador.android.findjob.controller.dto.CompanyShieldResultDto;
import com.zenlador.android.findjob.controller.dto.ConditionsDto;
import com.zenlador.android.findjob.controller.dto.CountDto;
import com.zenlador.android.findjob.controller.dto.CreateResumeResultDto;
import com.zenlador.android.findjob.controller.dto.DeviceDto;
import com.zenlador.android.findjob.controller.dto.EducationDto;
import com.zenlador.android.findjob.controller.dto.EducationUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.ForgetPasswordResultDto;
import com.zenlador.android.findjob.controller.dto.GetImportResumeListResultDto;
import com.zenlador.android.findjob.controller.dto.HotKeyWordDto;
import com.zenlador.android.findjob.controller.dto.ImageDto;
import com.zenlador.android.findjob.controller.dto.ImportResumeResultDto;
import com.zenlador.android.findjob.controller.dto.JobDetailDto;
import com.zenlador.android.findjob.controller.dto.JobRecommendResultDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.dto.KeywordSuggestionDto;
import com.zenlador.android.findjob.controller.dto.LanguageCapabilityDto;
import com.zenlador.android.findjob.controller.dto.LanguageUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.dto.MobileVerifyResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginApplyResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginImportResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeListResultDto;
import com.zenlador.android.findjob.controller.dto.OneSearchKeywordResultDto;
import com.zenlador.android.findjob.controller.dto.PersonalInfoDto;
import com.zenlador.android.findjob.controller.dto.PersonalUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.RefreshResumeDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeCopyResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeDetailDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.dto.ResumePastDto;
import com.zenlador.android.findjob.controller.dto.ResumePrivacyDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchOrderDto;
import com.zenlador.android.findjob.controller.dto.SelfAssDto;
import com.zenlador.android.findjob.controller.dto.SelfAssessmentUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.SendMobileVerifyResultDto;
import com.zenlador.android.findjob.controller.dto.TargetJob;
import com.zenlador.android.findjob.controller.dto.TargetJobUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.TokenDto;
import com.zenlador.android.findjob.controller.dto.UnRegUserIdDto;
import com.zenlador.android.findjob.controller.dto.UpgradeInfoDto;
import com.zenlador.android.findjob.controller.dto.UploadFileResultDto;
import com.zenlador.android.findjob.controller.dto.UrlDto;
import com.zenlador.android.findjob.controller.dto.UserIdDto;
import com.zenlador.android.findjob.controller.dto.VerificationCodeDto;
import com.zenlador.android.findjob.controller.dto.WorkExpDto;
import com.zenlador.android.findjob.controller.dto.WorkExperienceUpdateResultDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.network.Action.ResponseType;
import com.zenlador.android.findjob.util.HashUtils;
import com.zenlador.android.findjob.util.JsonUtil;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.util.Validator;

import java.util.Iterator;
import java.util.List;

/**
 * Holds no state of its own. Every builder creates a fresh Action, so a returned action is never
 * shared between calls. When adding a builder, keep the URL and the path pointing at the same
 * route, as every API builder here does.
 */
public class ApiActions {
	/**
	 * The two method strings passed to setMethod. Only loadImage, getRegularData and
	 * getWeixinResource use GET; every other builder uses POST with its inputs as parameters.
	 */
	public static final String HTTP_GET = "GET";
	public static final String HTTP_POST = "POST";

	/**
	 * Fetches an image from any full URL the caller supplies, not from the API host, so no path is
	 * set. destID is attached with setData instead of addParam, so it stays out of the request
	 * parameters. The IMAGE response type is set together with ImageDto as the response class.
	 */
	public static Action loadImage(String downloadURL, int destID) {
		Action<ImageDto> action = new Action<ImageDto>();
		action.setUrl(downloadURL);
		action.setMethod(HTTP_GET);
		action.setData(destID);
		action.setResponseClass(ImageDto.class);
		action.setResponseType(Action.ResponseType.IMAGE);
		return action;
	}

	/**
	 * The only input is the fixed parameter position "1". The reply is declared as a LIST of
	 * ActivityDto, not as a single bean.
	 */
	public static Action getAdvertisements() {
		Action<ActivityDto> action = new Action<ActivityDto>();
		action.setUrl("http://api.jobportal.example/v1/job/adv.json");
		action.addParam("position", "1");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/adv.json");
		action.setResponseClass(ActivityDto.class);
		action.setResponseType(ResponseType.LIST);
		return action;
	}

	/**
	 * showCount becomes decimal text through string concatenation, so 8 is sent as "8". Zero or
	 * negative values are sent as they are, because nothing here checks the range.
	 */
	public static Action getHotKeywords(int showCount) {
		Action<HotKeyWordDto> action = new Action<HotKeyWordDto>();
		action.setUrl("http://api.jobportal.example/v1/job/hotkeywordcount.json");
		action.addParam("limit", showCount + "");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/hotkeywordcount.json");
		action.setResponseClass(HotKeyWordDto.class);
		action.setResponseType(ResponseType.LIST);
		return action;
	}

	/**
	 * platform is always "android" in this builder. The reply is a single UpgradeInfoDto bean.
	 */
	public static final Action getUpgradeInfo() {
		Action<UpgradeInfoDto> action = new Action<UpgradeInfoDto>();
		action.setUrl("http://api.jobportal.example/v1/client/getupgradeinfo.json");
		action.addParam("platform", "android");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/client/getupgradeinfo.json");
		action.setResponseClass(UpgradeInfoDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Unlike most paging builders, pageSize arrives here as a String and is forwarded unchanged,
	 * as is keyword. The reply is a LIST of KeywordSuggestionDto.
	 */
	public static final Action searchJobTitles(String pageSize, String key) {
		Action<KeywordSuggestionDto> action = new Action<KeywordSuggestionDto>();
		action.setUrl("http://api.jobportal.example/v1/job/titlesearch.json");
		action.addParam("pageSize", pageSize);
		action.addParam("keyword", key);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/titlesearch.json");
		action.setResponseClass(KeywordSuggestionDto.class);
		action.setResponseType(ResponseType.LIST);
		return action;
	}

	/**
	 * Both the old and the new password are replaced by their MD5 hex digest before being added,
	 * so the plain text never enters the parameter map. The reply is read as a BEAN, but no
	 * response class is set here.
	 */
	public static final Action editPassword(String userId, String oldPassword, String newPassword) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/editpassword.json");
		action.addParam("userId", userId);
		action.addParam("oldPassword", HashUtils.hexDigest(oldPassword, "MD5"));
		action.addParam("newPassword", HashUtils.hexDigest(newPassword, "MD5"));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/editpassword.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * resumeId and source are sent as a pair. The other resume builders send the same pair, even
	 * where they name the argument resumeType or resumeSource, and updateFileName alone sends it
	 * under the key "resumeSource".
	 */
	public static final Action renameResume(String resumeId, String source, String name) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/renameresume.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("name", name);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/renameresume.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * All four fields are forwarded as given, under the same names. Nothing here checks whether
	 * they are empty or null.
	 */
	public static final Action submitAdvice(String email, String qq, String content, String userId) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/addadvice.json");
		action.addParam("email", email);
		action.addParam("qq", qq);
		action.addParam("content", content);
		action.addParam("userId", userId);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/addadvice.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * The whole id list is serialized into a single "jobIds" value with JsonUtil.toJson2. The
	 * request therefore carries one parameter however many ids there are.
	 */
	public static final Action getSimilarJobs(List<String> jobs) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getsimilarjobs.json");
		action.addParam("jobIds", JsonUtil.toJson2(jobs));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getsimilarjobs.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(JobResultDto.class);
		return action;
	}

	/**
	 * Uses camel-case keys such as "siteCode", "isAttachment" and "resumeUrl", and adds userId.
	 * The no-login import builders send the same data under lower-case keys ("sitecode",
	 * "isattachment", "resumeurl"), so copy the key spelling from the matching endpoint.
	 */
	public static final Action importResume(String resumeUrl, String title, String key, String siteCode,
			String isAttachment, String userId) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/importresume.json");
		action.addParam("resumeUrl", resumeUrl);
		action.addParam("title", title);
		action.addParam("key", key);
		action.addParam("siteCode", siteCode);
		action.addParam("isAttachment", isAttachment);
		action.addParam("userId", userId);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/importresume.json");
		action.setResponseClass(ImportResumeResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Bound to a logged-in user through "userId". getNoLoginImportResumes reaches a similar
	 * endpoint without a user id; it sends "username" instead of "account" and adds a pipe-joined
	 * "jobid".
	 */
	public static final Action getImportResumes(String siteCode, String account, String pass, String userId, String key,
			String vcode) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getimportresumes.json");
		action.addParam("siteCode", siteCode);
		action.addParam("account", account);
		action.addParam("password", pass);
		action.addParam("userId", userId);
		action.addParam("key", key);
		action.addParam("vcode", vcode);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/getimportresumes.json");
		action.setResponseClass(GetImportResumeListResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * The reply is declared as FILE. description is stored with setDescription instead of as a
	 * request parameter, the same pattern getFile uses.
	 */
	public static final Action downloadResume(String resumeId, String source, String language, String type,
			String description) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/downresume.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("type", type);
		action.setDescription(description);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/downresume.json");
		action.setResponseType(ResponseType.FILE);
		return action;
	}

	/**
	 * fileType goes out under the key "type", and resumeSource under "resumeSource". deleteFile
	 * and uploadFile send that same argument under the key "source".
	 */
	public static final Action updateFileName(String fileId, String fileName, String fileType, String resumeId,
											  String resumeSource) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/updatefilename.json");
		action.addParam("fileId", fileId);
		action.addParam("fileName", fileName);
		action.addParam("type", fileType);
		action.addParam("resumeId", resumeId);
		action.addParam("resumeSource", resumeSource);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/updatefilename.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Besides the file id, this builder sends the owning resume's id and source, which uploadFile
	 * also sends.
	 */
	public static final Action deleteFile(String id, String fileType, String resumeId, String resumeSource) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/delfile.json");
		action.addParam("id", id);
		action.addParam("type", fileType);
		action.addParam("resumeId", resumeId);
		action.addParam("source", resumeSource);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/delfile.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * The FilePart array is attached with setFiles, separately from the string fields added after
	 * it. One action therefore carries both the file content and its form fields.
	 */
	public static final Action uploadFile(FilePart[] files, String fileType, String userId, String resumeId,
			String resumeSource) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/uploadfile.json");
		action.setFiles(files);
		action.addParam("type", fileType);
		action.addParam("userId", userId);
		action.addParam("resumeId", resumeId);
		action.addParam("source", resumeSource);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/uploadfile.json");
		action.setResponseClass(UploadFileResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * isPhoto is sent as a parameter and also chooses how the reply is read. It must not be null:
	 * equals is called on it, which would throw a NullPointerException after the URL and
	 * parameters are already set.
	 */
	public static final Action getFile(String id, String isPhoto, String description) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getfile.json");
		action.addParam("id", id);
		action.addParam("isPhoto", isPhoto);
		action.setDescription(description);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/getfile.json");
		// If isPhoto equals Constants.FILTER_58, the reply is read as IMAGE_HEAD. Any other value
		// falls through to FILE.
		if (isPhoto.equals(Constants.FILTER_58)) {
			action.setResponseType(ResponseType.IMAGE_HEAD);
		} else {
			action.setResponseType(ResponseType.FILE);
		}
		return action;
	}

	/**
	 * The argument order is (pageSize, currentPage), the reverse of getSavedJobs and
	 * getCompanyJobs. Both ints are sent as decimal text: page 2 of 20 per page gives currentPage
	 * "2" and pageSize "20".
	 */
	public static final Action getViewedJobs(String userId, int pageSize, int currentPage) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getviewjoblist.json");
		action.addParam("userId", userId);
		action.addParam("currentPage", currentPage + "");
		action.addParam("pageSize", pageSize + "");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getviewjoblist.json");
		action.setResponseClass(JobResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Takes (pageSize, currentPage) in the same order as getViewedJobs and reads the same
	 * JobResultDto reply. Only the endpoint differs.
	 */
	public static final Action getAppliedJobs(String userId, int pageSize, int currentPage) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getapplyjob.json");
		action.addParam("userId", userId);
		action.addParam("currentPage", currentPage + "");
		action.addParam("pageSize", pageSize + "");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getapplyjob.json");
		action.setResponseClass(JobResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Applies without an account, identified by unRegUserId. jobIds becomes a single JSON string
	 * through toJson2, and the parameter "appvsersion" is always "2". The reply class is the same
	 * one noLoginImportOneResume declares.
	 */
	public static final Action applyUnregistered(String type, String fileId, String unRegUserId, List<String> jobIds,
			String email, String mobile, String pastContent) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/unregapply.json");
		action.addParam("type", type);
		action.addParam("fileId", fileId);
		action.addParam("unRegUserId", unRegUserId);
		action.addParam("jobIds", JsonUtil.toJson2(jobIds));
		action.addParam("email", email);
		action.addParam("mobile", mobile);
		action.addParam("pastContent", pastContent);
		action.addParam("appvsersion", "2");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/unregapply.json");
		action.setResponseClass(NotLoginAttachmentApplyResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * jobIds is JSON-encoded with toJson2, so one resume, in the given language and source, goes
	 * to several jobs in a single request. No response class is set.
	 */
	public static final Action applyWithResume(String userId, String resumeId, List<String> jobIds, String language,
			String source) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/applywithresume.json");
		action.addParam("userId", userId);
		action.addParam("resumeId", resumeId);
		action.addParam("jobIds", JsonUtil.toJson2(jobIds));
		action.addParam("language", language);
		action.addParam("source", source);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/applywithresume.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * The whole list of ConditionsDto is serialized with toJson2 into a single "conditions" value.
	 * The reply is a LIST of AddCountDto, one entry per item returned.
	 */
	public static final Action getAddCount(List<ConditionsDto> conditions) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getaddcount.json");
		action.addParam("conditions", JsonUtil.toJson2(conditions));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getaddcount.json");
		action.setResponseClass(AddCountDto.class);
		action.setResponseType(ResponseType.LIST);
		return action;
	}

	/**
	 * toEmails is JSON-encoded as a whole, so one request carries every recipient. fromEmail stays
	 * a plain string.
	 */
	public static final Action sendJob(String jobId, String userId, String fromEmail, List<String> toEmails) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/send.json");
		action.addParam("jobId", jobId);
		action.addParam("userId", userId);
		action.addParam("fromEmail", fromEmail);
		action.addParam("toEmails", JsonUtil.toJson2(toEmails));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/send.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Takes currentPage before pageSize, the opposite of getViewedJobs. saveId is sent unchanged
	 * next to the paging values.
	 */
	public static final Action getSavedJobs(String userId, int currentPage, int pageSize, String saveId) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getsavedlist.json");
		action.addParam("userId", userId);
		action.addParam("currentPage", currentPage + "");
		action.addParam("pageSize", pageSize + "");
		action.addParam("saveId", saveId);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getsavedlist.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(JobResultDto.class);
		return action;
	}

	/**
	 * The counterpart of saveJobs. Both send userId and a toJson2-encoded jobIds value; only the
	 * endpoint differs, and neither sets a response class.
	 */
	public static final Action cancelSavedJobs(String userId, List<String> jobIds) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/cancelsavejoblist.json");
		action.addParam("userId", userId);
		action.addParam("jobIds", JsonUtil.toJson2(jobIds));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/cancelsavejoblist.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	public static final Action saveJobs(String userId, List<String> jobIds) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/savejoblist.json");
		action.addParam("userId", userId);
		action.addParam("jobIds", JsonUtil.toJson2(jobIds));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/savejoblist.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * companyId goes out under the short key "comId", the same key getCompanyDetail uses. The
	 * paging ints are sent as decimal text.
	 */
	public static final Action getCompanyJobs(String companyId, int currentPage, int pageSize) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getcomjobs.json");
		action.addParam("comId", companyId);
		action.addParam("currentPage", currentPage + "");
		action.addParam("pageSize", pageSize + "");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getcomjobs.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(CompanyJobResultDto.class);
		return action;
	}

	/**
	 * otherInfo is sent as "getotherinfo", the same flag name that getJobDetail sends.
	 */
	public static final Action getCompanyDetail(String companyId, String otherInfo) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/comdetail.json");
		action.addParam("comId", companyId);
		action.addParam("getotherinfo", otherInfo);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/comdetail.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(CompanyDetailDto.class);
		return action;
	}

	public static final Action getJobDetail(String id, String userId, String other) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/jobdetail.json");
		action.addParam("jobId", id);
		action.addParam("userId", userId);
		action.addParam("getotherinfo", other);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/jobdetail.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(JobDetailDto.class);
		return action;
	}

	/**
	 * The ints are sent as decimal text. order and condition are serialized with JsonUtil.toJson3,
	 * which is also used for the resume-section DTOs, while the plain string lists elsewhere use
	 * toJson2. Keep each parameter paired with its serializer when editing.
	 */
	public static final Action searchJobs(int currentPage, int pageSize, SearchOrderDto order,
			SearchConditionDto condition, String searchUid, String userType) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/search.json");
		action.addParam("currentPage", currentPage + "");
		action.addParam("pageSize", pageSize + "");
		action.addParam("order", JsonUtil.toJson3(order));
		action.addParam("condition", JsonUtil.toJson3(condition));
		action.addParam("searchuid", searchUid);
		action.addParam("usertype", userType);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/search.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(JobResultDto.class);
		return action;
	}

	/**
	 * The unregistered user id and the device key are read when the action is built, so the action
	 * keeps the values current at that moment. The password is sent as its MD5 hex digest, with
	 * "isMd5" set to "1" next to it.
	 */
	public static final Action loginPersonal(String account, String password) {
		String unRegUserId = UserSession.getUnRegUserIdValue();
		String deviceKey = AnalyticsUtil.getDeviceKey(MApplication.getInstance());
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/personallogin.json");
		action.addParam("account", account);
		action.addParam("password", HashUtils.hexDigest(password, "MD5"));
		action.addParam("isMd5", "1");
		// Sent on every login, bind, registration and logout call, together with "idcode" holding
		// the device key.
		action.addParam("unreguserid", unRegUserId);
		action.addParam("idcode", deviceKey);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/personallogin.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * Third-party login. openId, secret, token, source and unionId are forwarded unchanged,
	 * together with the same unregistered id and device key that loginPersonal sends. The reply is
	 * a LoginDto, as for every login, bind and set-password builder here.
	 */
	public static final Action loginWithApi(String openId, String secret, String token, String source,
			String unionId) {
		String unRegUserId = UserSession.getUnRegUserIdValue();
		String deviceKey = AnalyticsUtil.getDeviceKey(MApplication.getInstance());
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/apilogin.json");
		action.addParam("openId", openId);
		action.addParam("secret", secret);
		action.addParam("token", token);
		action.addParam("source", source);
		action.addParam("unionid", unionId);
		action.addParam("unreguserid", unRegUserId);
		action.addParam("idcode", deviceKey);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/apilogin.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * Links third-party credentials to an existing account. Only the account password is hashed;
	 * the third-party fields are forwarded as received. The user id goes under the lower-case key
	 * "userid" and the nickname under "apiNickName".
	 */
	public static final Action bindApiUser(String openId, String secret, String token, String source, String account,
			String password, String apiNick, String userId, String unionId) {
		String unRegUserId = UserSession.getUnRegUserIdValue();
		String deviceKey = AnalyticsUtil.getDeviceKey(MApplication.getInstance());
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/apiuserbind.json");
		action.addParam("openId", openId);
		action.addParam("secret", secret);
		action.addParam("token", token);
		action.addParam("source", source);
		action.addParam("account", account);
		action.addParam("password", HashUtils.hexDigest(password, "MD5"));
		action.addParam("apiNickName", apiNick);
		action.addParam("userid", userId);
		action.addParam("unionid", unionId);
		action.addParam("unreguserid", unRegUserId);
		action.addParam("idcode", deviceKey);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/apiuserbind.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * regSource is always "7", the same value registerPersonal sends. area is sent as "mobileArea"
	 * and usertype as "userType".
	 */
	public static final Action registerApiUser(String openId, String secret, String token, String source,
			String usertype, String mobile, String area, String email, String apiNick, String unionId) {
		String unRegUserId = UserSession.getUnRegUserIdValue();
		String deviceKey = AnalyticsUtil.getDeviceKey(MApplication.getInstance());
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/apiuserreg.json");
		action.addParam("openId", openId);
		action.addParam("secret", secret);
		action.addParam("token", token);
		action.addParam("source", source);
		action.addParam("userType", usertype);
		action.addParam("mobile", mobile);
		action.addParam("mobileArea", area);
		action.addParam("email", email);
		action.addParam("apiNickName", apiNick);
		action.addParam("regSource", "7");
		action.addParam("unionid", unionId);
		action.addParam("unreguserid", unRegUserId);
		action.addParam("idcode", deviceKey);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/apiuserreg.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * type is an int sent as decimal text. verifyMobile sends the same "mobile" and "type" keys,
	 * plus the code that was received.
	 */
	public static final Action sendMobileVerify(String mobile, int type) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/sendmobileverify.json");
		action.addParam("mobile", mobile);
		action.addParam("type", type + "");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/sendmobileverify.json");
		action.setResponseClass(SendMobileVerifyResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Unlike sendMobileVerify, the reply is declared as a LIST of MobileVerifyResultDto rather
	 * than a single bean.
	 */
	public static final Action verifyMobile(String mobile, String code, int type) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/mobileverify.json");
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("type", type + "");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/mobileverify.json");
		action.setResponseType(ResponseType.LIST);
		action.setResponseClass(MobileVerifyResultDto.class);
		return action;
	}

	/**
	 * The same as setMobileLoginPassword except that it also forwards the third-party credentials
	 * and nickname. Only the password is hashed; the verification code is sent as entered.
	 */
	public static final Action setApiMobilePassword(String userId, String mobile, String code, String password,
			String openId, String secret, String token, String source, String apiNick) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/mobileApisetpassword.json");
		action.addParam("userId", userId);
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("password", HashUtils.hexDigest(password, "MD5"));
		action.addParam("openId", openId);
		action.addParam("secret", secret);
		action.addParam("token", token);
		action.addParam("source", source);
		action.addParam("apiNickName", apiNick);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/mobileApisetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	public static final Action setMobileLoginPassword(String userId, String mobile, String code, String password) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/mobileloginsetpassword.json");
		action.addParam("userId", userId);
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("password", HashUtils.hexDigest(password, "MD5"));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/mobileloginsetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * type and content are forwarded unchanged and the reply is a ForgetPasswordResultDto.
	 * findPassword, near the end of the class, calls a separate endpoint and declares a
	 * VerificationCodeDto reply.
	 */
	public static final Action forgetPassword(String type, String content) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/forgetpassword.json");
		action.addParam("type", type);
		action.addParam("content", content);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/forgetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(ForgetPasswordResultDto.class);
		return action;
	}

	/**
	 * username and answer are sent as given. setUsernamePassword sends the answer again, under the
	 * same key, together with the new hashed password.
	 */
	public static final Action verifySecurityAnswer(String username, String answer) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/anwerverify.json");
		action.addParam("username", username);
		action.addParam("answer", answer);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/anwerverify.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(AnswerQuestionResultDto.class);
		return action;
	}

	public static final Action setUsernamePassword(String userId, String answer, String code, String password) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/usernamesetpassword.json");
		action.addParam("userId", userId);
		action.addParam("answer", answer);
		action.addParam("code", code);
		action.addParam("password", HashUtils.hexDigest(password, "MD5"));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/usernamesetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * type goes out under the key "settype". The password is hashed as in the other set-password
	 * builders, and the reply is a LoginDto.
	 */
	public static final Action setMobilePassword(String userId, String mobile, String code, String password,
			String type) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/mobilesetpassword.json");
		action.addParam("userId", userId);
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("settype", type);
		action.addParam("password", HashUtils.hexDigest(password, "MD5"));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/mobilesetpassword.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * Sends only the app version from ScreenUtils.getVersionName and the device key. Unlike the
	 * login builders, it does not read an unregistered id from UserSession.
	 */
	public static final Action getUnregUserId() {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getunreguserid.json");
		action.setPath("/v1/user/getunreguserid.json");
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(UnRegUserIdDto.class);
		String deviceKey = AnalyticsUtil.getDeviceKey(MApplication.getInstance());
		action.addParam("version", ScreenUtils.getVersionName());
		action.addParam("idcode", deviceKey);
		return action;
	}

	/**
	 * Here unRegUserId comes from the caller rather than from UserSession, and showPassword is
	 * forwarded as given. Unlike the other user routes, the URL and path have no ".json" suffix,
	 * so keep the two in step if either changes.
	 */
	public static final Action registerPersonal(String userType, String mobile, String area, String eMail,
			String password, String unRegUserId, String showPassword) {
		String deviceKey = AnalyticsUtil.getDeviceKey(MApplication.getInstance());
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/personalreg");
		action.addParam("userType", userType);
		action.addParam("mobile", mobile);
		action.addParam("mobileArea", area);
		action.addParam("email", eMail);
		action.addParam("unRegUserId", unRegUserId);
		action.addParam("password", HashUtils.hexDigest(password, "MD5"));
		action.addParam("showpassword", showPassword);
		action.addParam("isMd5", "1");
		action.addParam("regSource", "7");
		action.addParam("idcode", deviceKey);
		action.setPath("/v1/user/personalreg");
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(LoginDto.class);
		return action;
	}

	/**
	 * The reply is declared as ResumeListDto, a bean. getResumeList reads the same class as a
	 * LIST, and copyResume also reads it as a BEAN.
	 */
	public static final Action moveResume(String identity, String userId, String email, String mobile) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/moveresume.json");
		action.addParam("identity", identity);
		action.addParam("userId", userId);
		action.addParam("email", email);
		action.addParam("mobile", mobile);
		action.setPath("/v1/user/moveresume.json");
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(ResumeListDto.class);
		return action;
	}

	public static final Action setIdentity(String userId, String identity) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/setidentity.json");
		action.addParam("userId", userId);
		action.addParam("identity", identity);
		action.setPath("/v1/user/setidentity.json");
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * type and identity are forwarded unchanged. The reply is a CreateResumeResultDto.
	 */
	public static final Action addResume(String userId, String type, String identity) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/addresume.json");
		action.addParam("userId", userId);
		action.addParam("type", type);
		action.addParam("identity", identity);
		action.setPath("/v1/user/addresume.json");
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(CreateResumeResultDto.class);
		return action;
	}

	public static final Action getResumeList(String userId) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/userresumelist.json");
		action.addParam("userId", userId);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/userresumelist.json");
		action.setResponseType(ResponseType.LIST);
		action.setResponseClass(ResumeListDto.class);
		return action;
	}

	public static final Action refreshResume(String resumeId, String source) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/resumerefresh.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/resumerefresh.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(RefreshResumeDto.class);
		return action;
	}

	/**
	 * privateSet and privateSetLang are forwarded as given, next to the resume's id and source.
	 * The reply is a ResumePrivacyDto.
	 */
	public static final Action setResumePrivacy(String resumeId, String privateSet, String privateSetLang, String source) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/resumeprivacy.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("privateSet", privateSet);
		action.addParam("privateSetLang", privateSetLang);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/resumeprivacy.json");
		action.setResponseType(ResponseType.BEAN);
		action.setResponseClass(ResumePrivacyDto.class);
		return action;
	}

	/**
	 * resumeType is sent as "source" and subject as "title". The toEmail list is JSON-encoded with
	 * toJson2 into one "toemail" value, and no response class is set.
	 */
	public static final Action sendResumeMail(String resumeId, String language, String fromEmail, List<String> toEmail,
			String subject, String resumeType) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/resumesendmail.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", resumeType);
		action.addParam("language", language);
		action.addParam("fromemail", fromEmail);
		action.addParam("toemail", JsonUtil.toJson2(toEmail));
		action.addParam("title", subject);
		action.setPath("/v1/user/resumesendmail.json");
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * isDefault is forwarded unchanged, with resumeType sent as "source". No response class is
	 * set.
	 */
	public static final Action setDefaultResume(String resumeId, String language, String isDefault,
			String resumeType) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/setresumedefault.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", resumeType);
		action.addParam("language", language);
		action.addParam("isDefault", isDefault);
		action.setPath("/v1/user/setresumedefault.json");
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	public static final Action copyResume(String resumeId, String resumeType) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/resumecopy.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", resumeType);
		action.setPath("/v1/user/resumecopy.json");
		action.setMethod(HTTP_POST);
		action.setResponseClass(ResumeListDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	public static final Action deleteResume(String resumeId, String resumeType) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/resumedelete.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", resumeType);
		action.setPath("/v1/user/resumedelete.json");
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	public static final Action getResumeDetail(String resumeId, String language, String resumeType) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/resumedetail.json");
		action.addParam("resumeId", resumeId);
		action.addParam("source", resumeType);
		action.addParam("language", language);
		action.setPath("/v1/user/resumedetail.json");
		action.setMethod(HTTP_POST);
		action.setResponseClass(ResumeDetailDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * All section updates post to updateResume.json and pick the section through the field query
	 * value, repeated in both the URL and the path. The mapping is 1 personal information, 2
	 * self-assessment, 3 target job, 4 work experience, 5 education, 6 language capability and 13
	 * past resume. Each section DTO is serialized with toJson3 under its own key, here
	 * "personalInformation".
	 */
	public static final Action updatePersonalInfo(String resumeId, String source, String language,
			PersonalInfoDto personalInfo) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/updateResume.json?field=1");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("personalInformation", JsonUtil.toJson3(personalInfo));
		action.setPath("/v1/user/updateResume.json?field=1");
		action.setMethod(HTTP_POST);
		action.setResponseClass(PersonalUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Keep field=3 together with the "targetJob" key and TargetJobUpdateResultDto. Each section
	 * builder pairs one field number with one key and one reply class.
	 */
	public static final Action updateTargetJob(String resumeId, String source, String language, TargetJob targetJob) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/updateResume.json?field=3");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("targetJob", JsonUtil.toJson3(targetJob));
		action.setPath("/v1/user/updateResume.json?field=3");
		action.setMethod(HTTP_POST);
		action.setResponseClass(TargetJobUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * field=2 goes with the "selfAssessment" key and SelfAssessmentUpdateResultDto.
	 */
	public static final Action updateSelfAssessment(String resumeId, String source, String language, SelfAssDto selfAss) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/updateResume.json?field=2");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("selfAssessment", JsonUtil.toJson3(selfAss));
		action.setPath("/v1/user/updateResume.json?field=2");
		action.setMethod(HTTP_POST);
		action.setResponseClass(SelfAssessmentUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * field=6 goes with the "languageCapability" key and LanguageUpdateResultDto, the same reply
	 * class deleteResumePart uses for type 3.
	 */
	public static final Action updateLanguageCapability(String resumeId, String source, String language,
			LanguageCapabilityDto languageCapability) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/updateResume.json?field=6");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("languageCapability", JsonUtil.toJson3(languageCapability));
		action.setPath("/v1/user/updateResume.json?field=6");
		action.setMethod(HTTP_POST);
		action.setResponseClass(LanguageUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * field=5 goes with the "educationBackground" key and EducationUpdateResultDto, the class
	 * deleteResumePart uses for type 2.
	 */
	public static final Action updateEducation(String resumeId, String source, String language, EducationDto education) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/updateResume.json?field=5");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("educationBackground", JsonUtil.toJson3(education));
		action.setPath("/v1/user/updateResume.json?field=5");
		action.setMethod(HTTP_POST);
		action.setResponseClass(EducationUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * field=4 goes with the "workExperience" key and WorkExperienceUpdateResultDto, the class
	 * deleteResumePart uses for type 1.
	 */
	public static final Action updateWorkExperience(String resumeId, String source, String language, WorkExpDto workExp) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/updateResume.json?field=4");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("workExperience", JsonUtil.toJson3(workExp));
		action.setPath("/v1/user/updateResume.json?field=4");
		action.setMethod(HTTP_POST);
		action.setResponseClass(WorkExperienceUpdateResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * type is appended to both the URL and the path, and also chooses the reply class below. Its
	 * numbers differ from the updateResume field numbers: work experience is field 4 there but
	 * type 1 here. repeatId is forwarded unchanged.
	 */
	public static final Action deleteResumePart(String resumeId, String source, String repeatId, String type) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/delresumepart.json?type=" + type);
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("repeatId", repeatId);
		action.setPath("/v1/user/delresumepart.json?type=" + type);
		action.setMethod(HTTP_POST);
		// Integer.valueOf runs after the URL and parameters are set. A non-numeric or null type
		// throws NumberFormatException, so no Action is returned. Any number other than 1, 2 or 3
		// leaves the response class unset. For example, type "2" builds delresumepart.json?type=2
		// and reads an EducationUpdateResultDto.
		switch (Integer.valueOf(type)) {
		case 1:
			action.setResponseClass(WorkExperienceUpdateResultDto.class);
			break;
		case 2:
			action.setResponseClass(EducationUpdateResultDto.class);
			break;
		case 3:
			action.setResponseClass(LanguageUpdateResultDto.class);
			break;
		default:
			break;
		}
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * field=13 goes with the "pastResume" key, but the reply class here is ResumeCopyResultDto
	 * rather than a section-specific update result.
	 */
	public static final Action updatePastResume(String resumeId, String source, String language,
			ResumePastDto resumePast) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/updateResume.json?field=13");
		action.addParam("resumeId", resumeId);
		action.addParam("source", source);
		action.addParam("language", language);
		action.addParam("pastResume", JsonUtil.toJson3(resumePast));
		action.setPath("/v1/user/updateResume.json?field=13");
		action.setMethod(HTTP_POST);
		action.setResponseClass(ResumeCopyResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * The job ids are pipe-joined before the action is built and sent as a single "jobid" value. A
	 * null list throws a NullPointerException at size().
	 */
	public static final Action getNoLoginImportResumes(String account, String password, String siteCode, String key,
			String vcode, List<String> jobId) {
		StringBuilder stringBuilder = new StringBuilder();
		// A separator is appended after every id except the last. ["101","202","303"] gives
		// "101|202|303", a single id gives just that id, and an empty list gives "".
		for (int i = 0; i < jobId.size(); i++) {
			stringBuilder.append(jobId.get(i));

			if (i != jobId.size() - 1) {
				stringBuilder.append("|");
			}
		}
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/nologingetimportresumes.json");
		action.addParam("username", account);
		action.addParam("password", password);
		action.addParam("sitecode", siteCode);
		action.addParam("key", key);
		action.addParam("vcode", vcode);
		action.addParam("jobid", stringBuilder.toString());
		action.setPath("/v1/user/nologingetimportresumes.json");
		action.setMethod(HTTP_POST);
		action.setResponseClass(NotLoginImportResumeListResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * The same lower-case keys as noLoginImportOneResume, but without a "jobid" parameter. The
	 * reply is declared as NotLoginImportResultDto.
	 */
	public static final Action noLoginImportResume(String resumeUrl, String title, String key, String siteCode,
			String isAttachment) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/nologinimportresume.json");
		action.addParam("resumeurl", resumeUrl);
		action.addParam("title", title);
		action.addParam("key", key);
		action.addParam("sitecode", siteCode);
		action.addParam("isattachment", isAttachment);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/nologinimportresume.json");
		action.setResponseClass(NotLoginImportResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	public static Action noLoginImportOneResume(String resumeUrl, String title, String key, String siteCode,
			String isAttachment, List<String> jobId) {
		// Same pipe join as getNoLoginImportResumes: ["5","6"] becomes "5|6" and an empty list
		// becomes "". The joined text is sent as "jobid" below.
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < jobId.size(); i++) {
			stringBuilder.append(jobId.get(i));

			if (i != jobId.size() - 1) {
				stringBuilder.append("|");
			}
		}
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/nologinimportoneresume.json");
		action.addParam("resumeurl", resumeUrl);
		action.addParam("title", title);
		action.addParam("key", key);
		action.addParam("sitecode", siteCode);
		action.addParam("isattachment", isAttachment);
		action.addParam("jobid", stringBuilder.toString());
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/nologinimportoneresume.json");
		action.setResponseClass(NotLoginAttachmentApplyResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Here the job ids are comma-separated rather than pipe-joined or JSON-encoded as in the other
	 * apply builders. account, password and showPassword are forwarded as given.
	 */
	public static final Action noLoginApply(String account, String password, String accountType, String resumeId,
			List<String> jobIds, String isUpdate, String userId, String showPassword) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/nologinapply.json");
		action.addParam("account", account);
		action.addParam("password", password);
		action.addParam("accounttype", accountType);
		action.addParam("resumeid", resumeId);
		// The raw Iterator needs a cast to String on each element. A null list throws a
		// NullPointerException here.
		Iterator iterator = jobIds.iterator();
		String jobids = "";
		// A comma follows every id, the last one included: ["7","8"] builds "7,8,", and an empty
		// list leaves "".
		while (iterator.hasNext()) {
			jobids += ((String) iterator.next()) + ",";
		}
		// The joined text goes through Validator.trimTrailingComma before being added as "jobids".
		action.addParam("jobids", Validator.trimTrailingComma(jobids));
		action.addParam("isupdate", isUpdate);
		action.addParam("userid", userId);
		action.addParam("showpassword", showPassword);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/nologinapply.json");
		action.setResponseClass(NotLoginApplyResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Uses the same lower-case import keys plus language. The reply class is ResumeDetailDto, the
	 * same one getResumeDetail uses for stored resumes.
	 */
	public static final Action previewResume(String resumeUrl, String title, String key, String siteCode,
			String isAttachment, String language) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/preview.json");
		action.addParam("resumeurl", resumeUrl);
		action.addParam("title", title);
		action.addParam("key", key);
		action.addParam("sitecode", siteCode);
		action.addParam("isattachment", isAttachment);
		action.addParam("language", language);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/preview.json");
		action.setResponseClass(ResumeDetailDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Reads the unregistered id and device key when the action is built, just as the login
	 * builders do, and sends them with the lower-case "userid". No response class is set.
	 */
	public static final Action logout(String userId) {
		String unRegUserId = UserSession.getUnRegUserIdValue();
		String deviceKey = AnalyticsUtil.getDeviceKey(MApplication.getInstance());
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/logout.json");
		action.addParam("userid", userId);
		action.addParam("unreguserid", unRegUserId);
		action.addParam("idcode", deviceKey);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/logout.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * The user id is sent as "searchuid", the key the search and recommendation builders use. The
	 * reply is a CountDto.
	 */
	public static final Action getRecommendJobCount(String userId) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getrecommendjobcount.json");
		action.addParam("searchuid", userId);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getrecommendjobcount.json");
		action.setResponseClass(CountDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * sTime and eTime are sent as "starttime" and "endtime" exactly as given; nothing here checks
	 * their format or order.
	 */
	public static final Action getNoReadDownloadCount(String userId, String sTime, String eTime) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getnoreaddownresumecount.json");
		action.addParam("userid", userId);
		action.addParam("starttime", sTime);
		action.addParam("endtime", eTime);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/getnoreaddownresumecount.json");
		action.setResponseClass(CountDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	public static final Action getBindingType(String userId) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getbindtype.json");
		action.addParam("userid", userId);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/getbindtype.json");
		action.setResponseClass(BindingTypeDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * Every argument is already a String and is forwarded under a lower-case key. The location
	 * values longitude, latitude and offset are passed through untouched.
	 */
	public static final Action getShankJobs(String page, String pageSize, String searchUid, String userType,
			String longitude, String latitude, String offset) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getshankjob.json");
		action.addParam("currentpage", page);
		action.addParam("pagesize", pageSize);
		action.addParam("searchuid", searchUid);
		action.addParam("usertype", userType);
		action.addParam("longitude", longitude);
		action.addParam("latitude", latitude);
		action.addParam("offset", offset);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getshankjob.json");
		action.setResponseClass(JobResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * GET with type concatenated into both the URL and the path. No addParam call is made, so the
	 * query string carries the only input. The reply is a LIST of RegularDto.
	 */
	public static final Action getRegularData(String type) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/regulardata/getbytype/getall.json?datatype=" + type);
		action.setMethod(HTTP_GET);
		action.setPath("/v1/regulardata/getbytype/getall.json?datatype=" + type);
		action.setResponseClass(RegularDto.class);
		action.setResponseType(ResponseType.LIST);
		return action;
	}

	/**
	 * Each DeviceDto getter becomes one parameter of the same name. No path is set, unlike the API
	 * builders. setTokenTask(true) is called only here, and the reply is a TokenDto.
	 */
	public static final Action registerDevice(DeviceDto deviceDto) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/client/register.json");
		action.addParam("clientType", deviceDto.getClientType());
		action.addParam("imei", deviceDto.getImei());
		action.addParam("displayMetrics", deviceDto.getDisplayMetrics());
		action.addParam("netType", deviceDto.getNetType());
		action.addParam("platform", deviceDto.getPlatform());
		action.addParam("sysVersion", deviceDto.getSysVersion());
		action.addParam("channel", deviceDto.getChannel());
		action.addParam("product", deviceDto.getProduct());
		action.addParam("model", deviceDto.getModel());
		action.addParam("manuFacturer", deviceDto.getManuFacturer());
		action.addParam("version", deviceDto.getVersion());
		action.setResponseClass(TokenDto.class);
		action.setMethod(HTTP_POST);
		action.setResponseType(ResponseType.BEAN);
		action.setTokenTask(true);
		return action;
	}
	/**
	 * 找回密码
	 * @param type
	 * @param account
	 * @return
	 */
	public static Action findPassword(String type,String account) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/findpassword.json");
		action.addParam("type", type);
		action.addParam("account", account);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/findpassword.json");
		action.setResponseClass(VerificationCodeDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}
	/**
	 * 验证手机验证码
	 * @param mobile
	 * @param code
	 * @param checkType
	 * @return
	 */
	public static Action checkMobileVerify(String mobile,String code,String checkType){
		// checkType goes under the lower-case key "checktype". The reply is a single UserIdDto.
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/checkmobileverify.json");
		action.addParam("mobile", mobile);
		action.addParam("code", code);
		action.addParam("checktype", checkType);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/checkmobileverify.json");
		action.setResponseClass(UserIdDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}
	/**
	 * 首页获取推荐职位
	 * @param currentPage
	 * @param pageSize
	 * @param searchuid
	 * @param userType
	 * @param isgetrecommendwords
	 * @param cityCodes
	 * @return
	 */
	public static Action getRecommendJobs(int currentPage,int pageSize,String searchuid,String userType,String isgetrecommendwords,List<String> cityCodes) {
		// The paging ints are sent as decimal text under lower-case keys. The city list is
		// JSON-encoded with toJson2 into one "searchcity" value, and isgetrecommendwords is
		// forwarded as given.
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/getrecommendjob.json");
		action.addParam("currentpage", currentPage+"");
		action.addParam("pagesize", pageSize+"");
		action.addParam("searchuid", searchuid);
		action.addParam("usertype", userType);
		action.addParam("isgetrecommendwords", isgetrecommendwords);
		action.addParam("searchcity", JsonUtil.toJson2(cityCodes));
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/getrecommendjob.json");
		action.setResponseClass(JobRecommendResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}
	/**
	 * 再加一框搜好职位
	 * @param num
	 * @param cityCode
	 * @param keyword
	 * @return
	 */
	public static Action oneFrameSearch(int num,String cityCode,String keyword) {
		// num is an int sent as decimal text. keyword and cityCode are forwarded under "keyword"
		// and "citycode".
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/oneframesearch.json");
		action.addParam("keyword", keyword);
		action.addParam("citycode", cityCode);
		action.addParam("num", num+"");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/oneframesearch.json");
		action.setResponseClass(OneSearchKeywordResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}
	
	public static Action getCompanyHonor(String userId,String comId) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/gethonor.json");
		action.addParam("userid", userId);
		action.addParam("comid", comId);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/gethonor.json");
		action.setResponseClass(CompanyHonorDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}
	/**
	 * itemtype is always "1". comUrl is sent as "comurl", and the reply is a CompanyHonorDto, the
	 * same class getCompanyHonor reads.
	 */
	public static Action addCompanyHonor(String userId,String userType,String itemId,String comUrl) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/job/addhonor.json");
		action.addParam("userid", userId);
		action.addParam("usertype", userType);
		action.addParam("itemid", itemId);
		action.addParam("itemtype", "1");
		action.addParam("comurl", comUrl);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/job/addhonor.json");
		action.setResponseClass(CompanyHonorDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}
	/**
	 * Takes (pageSize, currentPage) like getViewedJobs but sends them under lower-case keys. The
	 * reply is declared as CompanyResultDto.
	 */
	public static Action getDownloadResumes(String userId,int pageSize,int currentPage) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getdownloadresumes.json");
		action.addParam("userid", userId);
		action.addParam("currentpage", currentPage+"");
		action.addParam("pagesize", pageSize+"");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/getdownloadresumes.json");
		action.setResponseClass(CompanyResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * The reply is a LIST of CompanyShieldDto, while getMaskCompanyByKeyword and maskCompany read
	 * one CompanyShieldResultDto bean.
	 */
	public static Action getMaskCompanies(String userId) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getmaskcompany.json");
		action.addParam("userid", userId);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/getmaskcompany.json");
		action.setResponseClass(CompanyShieldDto.class);
		action.setResponseType(ResponseType.LIST);
		return action;
	}

	/**
	 * Its paging uses the key "page" rather than "currentpage", with both ints sent as decimal
	 * text.
	 */
	public static Action getMaskCompanyByKeyword(String userId,String comName, int page, int pageSize) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getmaskcompanybykeyword.json");
		action.addParam("userid", userId);
		action.addParam("comname", comName);
		action.addParam("page", page+"");
		action.addParam("pagesize", pageSize+"");
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/getmaskcompanybykeyword.json");
		action.setResponseClass(CompanyShieldResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * comIds is JSON-encoded into a single value under the singular key "comid". isMask is
	 * forwarded unchanged, so the same endpoint handles every company in the list at once.
	 */
	public static Action maskCompany(String userId,List<String> comIds,String isMask) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/maskcompany.json");
		action.addParam("userid", userId);
		action.addParam("comid", JsonUtil.toJson2(comIds));
		action.addParam("ismask", isMask);
		action.setMethod(HTTP_POST);
		action.setPath("/v1/user/maskcompany.json");
		action.setResponseClass(CompanyShieldResultDto.class);
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	public static Action getWeixinResource(String path) {
		Action action = new Action();
		action.setUrl("https://api.weixin.qq.com/sns"+path);
		action.setMethod(HTTP_GET);
		action.setPath(path);
		action.setResponseType(ResponseType.JSON);
		return action;
	}

	/**
	 * The caller's url is sent as a parameter, and the reply is a UrlDto bean.
	 */
	public static Action getLinkedinUrl(String url) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/getlinkedinurl.json");
		action.addParam("url", url);
		action.setMethod(HTTP_POST);
		action.setResponseClass(UrlDto.class);
		action.setPath("/v1/user/getlinkedinurl.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}

	/**
	 * url, code and state are forwarded unchanged with the user fields and isImport. The reply is
	 * read into ImportResumeResultDto, the same class importResume uses.
	 */
	public static Action importLinkedinResume(String url, String code, String state, String userId, String userType,String isImport) {
		Action action = new Action();
		action.setUrl("http://api.jobportal.example/v1/user/importlinkedinresume.json");
		action.addParam("url", url);
		action.addParam("code", code);
		action.addParam("state", state);
		action.addParam("userId", userId);
		action.addParam("userType", userType);
		action.addParam("isImport", isImport);
		action.setMethod(HTTP_POST);
		action.setResponseClass(ImportResumeResultDto.class);
		action.setPath("/v1/user/importlinkedinresume.json");
		action.setResponseType(ResponseType.BEAN);
		return action;
	}
}
