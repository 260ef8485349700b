/*
 * Holds the server endpoint strings as constants. Most are relative paths built on API_PREFIX; in
 * this code Action.getPath hands such a path to RequestSigner.buildSignedQuery for the signature
 * header, and MultipartUploadTask signs USER_UPLOAD_FILE directly. The host constants and the page
 * URLs built from them are absolute and are not combined with API_PREFIX. A few paths end in an
 * open query parameter and are only complete once a value is appended.
 */
package com.zenlador.android.findjob.module.network;

/**
 * 接口地址
 *
 */

public class ApiPaths {

    /**
     * Prepended to every relative endpoint below, so JOB_SEARCH, for example, is
     * /v1/job/search.json.
     */
    public static final String API_PREFIX = "/v1";
    /**
     * Absolute origins with no trailing slash, so a path that starts with a slash can be appended
     * directly.
     */
    public static final String API_HOST = "http://api.open.careersite.example";
    public static final String WEB_HOST = "http://www.careersite.example";
    public static final String MOBILE_HOST = "http://m.careersite.example";

    /**
     * A cookie attribute fragment, not a host; the leading dot on the domain value is the form
     * that also covers subdomains.
     */
    public static final String COOKIE_DOMAIN = "domain=.careersite.example";

    /**
     * Client-level endpoint; CLIENT_UPGRADE_INFO further down is in the same /client group.
     */
    public static final String CLIENT_REGISTER_PATH = API_PREFIX + "/client/register.json";

    /**
     * Job endpoints, each a relative path ending in .json; when one is used as an Action path,
     * this exact string is what buildSignedQuery receives.
     */
    public static final String JOB_SAVED_LIST = API_PREFIX + "/job/getsavedlist.json";
    public static final String JOB_SAVE_LIST = API_PREFIX + "/job/savejoblist.json";
    public static final String JOB_CANCEL_SAVE_LIST = API_PREFIX + "/job/cancelsavejoblist.json";
    public static final String JOB_APPLY_WITH_RESUME = API_PREFIX + "/job/applywithresume.json";
    public static final String JOB_SEND = API_PREFIX + "/job/send.json";
    public static final String JOB_DETAIL = API_PREFIX + "/job/jobdetail.json";
    public static final String JOB_SEARCH = API_PREFIX + "/job/search.json";
    public static final String JOB_VIEW_LIST = API_PREFIX + "/job/getviewjoblist.json";
    public static final String JOB_APPLY_LIST = API_PREFIX + "/job/getapplyjob.json";
    public static final String JOB_UNREG_APPLY = API_PREFIX + "/job/unregapply.json";
    public static final String JOB_COMPANY_JOBS = API_PREFIX + "/job/getcomjobs.json";
    public static final String JOB_SIMILAR = API_PREFIX + "/job/getsimilarjobs.json";
    public static final String JOB_COMPANY_DETAIL = API_PREFIX + "/job/comdetail.json";
    public static final String JOB_RECOMMEND_COUNT = API_PREFIX + "/job/getrecommendjobcount.json";
    public static final String JOB_RECOMMEND = API_PREFIX + "/job/getrecommendjob.json";
    public static final String JOB_ONE_FRAME_SEARCH = API_PREFIX + "/job/oneframesearch.json";
    public static final String JOB_HONOR = API_PREFIX + "/job/gethonor.json";
    public static final String JOB_ADD_HONOR = API_PREFIX + "/job/addhonor.json";
    public static final String JOB_TITLE_SEARCH = API_PREFIX + "/job/titlesearch.json";
    public static final String JOB_ADD_COUNT = API_PREFIX + "/job/getaddcount.json";
    public static final String JOB_SHANK = API_PREFIX + "/job/getshankjob.json";

    /**
     * User account, password and resume endpoints, each a relative path ending in .json.
     */
    public static final String USER_FORGET_PASSWORD = API_PREFIX + "/user/forgetpassword.json";
    public static final String USER_ANSWER_VERIFY = API_PREFIX + "/user/anwerverify.json";
    public static final String USER_USERNAME_SET_PASSWORD = API_PREFIX + "/user/usernamesetpassword.json";
    public static final String USER_MOBILE_SET_PASSWORD = API_PREFIX + "/user/mobilesetpassword.json";
    public static final String USER_RESUME_REFRESH = API_PREFIX + "/user/resumerefresh.json";
    public static final String USER_RESUME_PRIVACY = API_PREFIX + "/user/resumeprivacy.json";
    public static final String USER_RESUME_SEND_MAIL = API_PREFIX + "/user/resumesendmail.json";
    public static final String USER_SET_DEFAULT_RESUME = API_PREFIX + "/user/setresumedefault.json";
    public static final String USER_COPY_RESUME = API_PREFIX + "/user/resumecopy.json";
    public static final String USER_RESUME_DELETE = API_PREFIX + "/user/resumedelete.json";
    public static final String USER_RESUME_LIST = API_PREFIX + "/user/userresumelist.json";
    public static final String USER_RESUME_DETAIL = API_PREFIX + "/user/resumedetail.json";
    public static final String USER_ADD_RESUME = API_PREFIX + "/user/addresume.json";
    public static final String USER_RENAME_RESUME = API_PREFIX + "/user/renameresume.json";
    public static final String USER_MOVE_RESUME = API_PREFIX + "/user/moveresume.json";
    public static final String USER_API_REG = API_PREFIX + "/user/apiuserreg.json";
    public static final String USER_EDIT_PASSWORD = API_PREFIX + "/user/editpassword.json";
    public static final String USER_API_BIND = API_PREFIX + "/user/apiuserbind.json";
    public static final String USER_API_LOGIN = API_PREFIX + "/user/apilogin.json";
    public static final String USER_PERSONAL_LOGIN = API_PREFIX + "/user/personallogin.json";
    public static final String USER_BIND_TYPE = API_PREFIX + "/user/getbindtype.json";
    public static final String USER_NO_READ_DOWNLOAD_RESUME_COUNT = API_PREFIX + "/user/getnoreaddownresumecount.json";
    public static final String USER_ADD_ADVICE = API_PREFIX + "/user/addadvice.json";
    public static final String USER_UNREG_ID = API_PREFIX + "/user/getunreguserid.json";
    public static final String USER_IMPORT_RESUME = API_PREFIX + "/user/importresume.json";
    public static final String USER_IMPORT_RESUMES_LIST = API_PREFIX + "/user/getimportresumes.json";
    public static final String USER_DOWNLOAD_RESUME = API_PREFIX + "/user/downresume.json";
    public static final String USER_UPDATE_FILE_NAME = API_PREFIX + "/user/updatefilename.json";
    public static final String USER_DELETE_FILE = API_PREFIX + "/user/delfile.json";
    public static final String USER_GET_FILE = API_PREFIX + "/user/getfile.json";
    public static final String USER_UPLOAD_FILE = API_PREFIX + "/user/uploadfile.json";
    public static final String USER_SET_MASK_COMPANY = API_PREFIX + "/user/maskcompany.json";
    public static final String USER_MASK_COMPANY = API_PREFIX + "/user/getmaskcompany.json";
    public static final String USER_MASK_COMPANY_BY_KEYWORD = API_PREFIX + "/user/getmaskcompanybykeyword.json";
    public static final String USER_DOWNLOAD_RESUMES = API_PREFIX + "/user/getdownloadresumes.json";
    public static final String USER_SET_IDENTITY = API_PREFIX + "/user/setidentity.json";
    public static final String USER_APPLY_JOB_LIST = API_PREFIX + "/user/applyjoblist.json";
    public static final String USER_IMPORT_LINKEDIN_RESUME = API_PREFIX + "/user/importlinkedinresume.json";
    public static final String USER_LINKEDIN_URL = API_PREFIX + "/user/getlinkedinurl.json";

    /**
     * Ends with an open datatype parameter, so the caller appends the value: appending 3 gives
     * /v1/regulardata/getbytype/getall.json?datatype=3.
     */
    public static final String REGULAR_DATA_BY_TYPE = API_PREFIX + "/regulardata/getbytype/getall.json" + "?datatype=";

    /**
     * All seven target the same updateResume.json endpoint and differ only in the field query
     * value; because the query is part of the constant, a path signed from one of them includes
     * it.
     */
    public static final String USER_UPDATE_RESUME_FIELD_1 = API_PREFIX + "/user/updateResume.json?field=1";
    public static final String USER_UPDATE_RESUME_FIELD_2 = API_PREFIX + "/user/updateResume.json?field=2";
    public static final String USER_UPDATE_RESUME_FIELD_3 = API_PREFIX + "/user/updateResume.json?field=3";
    public static final String USER_UPDATE_RESUME_FIELD_4 = API_PREFIX + "/user/updateResume.json?field=4";
    public static final String USER_UPDATE_RESUME_FIELD_5 = API_PREFIX + "/user/updateResume.json?field=5";
    public static final String USER_UPDATE_RESUME_FIELD_6 = API_PREFIX + "/user/updateResume.json?field=6";
    public static final String USER_UPDATE_RESUME_FIELD_13 = API_PREFIX + "/user/updateResume.json?field=13";
    /**
     * Like REGULAR_DATA_BY_TYPE, ends with an open type parameter that the caller completes by
     * appending the part type.
     */
    public static final String USER_DELETE_RESUME_PART_TYPE = API_PREFIX + "/user/delresumepart.json" + "?type=";
    public static final String USER_FIND_PASSWORD = API_PREFIX + "/user/findpassword.json";
    public static final String USER_CHECK_MOBILE_VERIFY = API_PREFIX + "/user/checkmobileverify.json";
    public static final String USER_MOBILE_API_SET_PASSWORD = API_PREFIX + "/user/mobileApisetpassword.json";
    public static final String USER_MOBILE_LOGIN_SET_PASSWORD = API_PREFIX + "/user/mobileloginsetpassword.json";
    public static final String USER_MOBILE_VERIFY = API_PREFIX + "/user/mobileverify.json";
    public static final String USER_SEND_MOBILE_VERIFY = API_PREFIX + "/user/sendmobileverify.json";
    public static final String USER_NO_LOGIN_APPLY = API_PREFIX + "/user/nologinapply.json";

    /**
     * USER_PREVIEW is a relative API path, whereas RESUME_VIEW_URL is an absolute page URL on
     * MOBILE_HOST.
     */
    public static final String USER_PREVIEW = API_PREFIX + "/user/preview.json";
    public static final String RESUME_VIEW_URL = MOBILE_HOST + "/resume/view";
    /**
     * Unlike the neighbouring endpoints, this path has no .json suffix.
     */
    public static final String USER_PERSONAL_REG = API_PREFIX + "/user/personalreg";
    public static final String USER_LOGOUT = API_PREFIX + "/user/logout.json";

    /**
     * Absolute page URLs on the mobile and web hosts; APP_DOWNLOAD_URL keeps its trailing slash.
     */
    public static final String HELP_PAGE_URL = MOBILE_HOST + "/help";
    public static final String APP_DOWNLOAD_URL = WEB_HOST + "/download/app/android/";
    /**
     * Relative endpoints again, built on API_PREFIX even though they are grouped with the absolute
     * page URLs above.
     */
    public static final String JOB_ADV = API_PREFIX + "/job/adv.json";
    public static final String JOB_HOT_KEYWORD_COUNT = API_PREFIX + "/job/hotkeywordcount.json";
    public static final String CLIENT_UPGRADE_INFO = API_PREFIX + "/client/getupgradeinfo.json";

    /**
     * Endpoints for importing resumes without a login, parallel to USER_IMPORT_RESUME and
     * USER_IMPORT_RESUMES_LIST.
     */
    public static final String USER_NO_LOGIN_IMPORT_ONE_RESUME = API_PREFIX + "/user/nologinimportoneresume.json";
    public static final String USER_NO_LOGIN_IMPORT_RESUMES_LIST = API_PREFIX + "/user/nologingetimportresumes.json";
    public static final String USER_NO_LOGIN_IMPORT_RESUME = API_PREFIX + "/user/nologinimportresume.json";

}
