/*
 * Turns each request into an Action built by ApiActions and sends it on a request task, holding it
 * back until a device token and secret are stored. Almost every public method builds the Action
 * and hands it, with the caller's listener, to dispatch. dispatch puts a new SyncRequestTask and
 * the Action into two static fields and then reads the stored pair. With both present,
 * retryPending runs the Action at once; otherwise sendDeviceInfo registers the device, and a
 * TokenCallback that copies both fields when built stores the returned pair and then runs the
 * Action. uploadFile and getRegularDataSync make their own tasks and skip that check.
 */
package com.zenlador.android.findjob.module.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.zenlador.android.findjob.controller.dto.ConditionsDto;
import com.zenlador.android.findjob.controller.dto.DeviceDto;
import com.zenlador.android.findjob.controller.dto.EducationDto;
import com.zenlador.android.findjob.controller.dto.LanguageCapabilityDto;
import com.zenlador.android.findjob.controller.dto.PersonalInfoDto;
import com.zenlador.android.findjob.controller.dto.ResumePastDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchOrderDto;
import com.zenlador.android.findjob.controller.dto.SelfAssDto;
import com.zenlador.android.findjob.controller.dto.TargetJob;
import com.zenlador.android.findjob.controller.dto.TokenDto;
import com.zenlador.android.findjob.controller.dto.WorkExpDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.network.Action;
import com.zenlador.android.findjob.module.network.ApiActions;
import com.zenlador.android.findjob.module.network.FilePart;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.util.ScreenUtils;

import java.util.List;

/**
 * Has only static members, so it is used without an instance. Every call through dispatch shares
 * pendingAction and executor, but a dispatch that overwrites them does not disturb a registration
 * already started, since each TokenCallback keeps its own copies.
 */
public  class ApiRequests {

    /**
     * The Action of the most recent dispatch. Each dispatch overwrites it; a dispatch that has to
     * wait for the token hands its own action and executor to the TokenCallback it starts.
     */
    private static Action pendingAction;

    /**
     * Like each method below that ends in dispatch, the handle returned may not have started yet.
     * When no token or secret is stored, the request runs only after device registration stores
     * the pair.
     */
    public static RequestHandle loadImage(TaskListener<Void,ModelResult> callback, String accessType, int id){
        Action action = ApiActions.loadImage(accessType,id);
        return dispatch(callback,action);
    }

    /**
     * Takes nothing besides the listener, yet still waits for device registration like any
     * dispatched request.
     */
    public static RequestHandle getAdvertisements(TaskListener<Void,ModelResult> callback){
        Action action = ApiActions.getAdvertisements();
        return dispatch(callback,action);
    }

    public static RequestHandle getHotKeywords(TaskListener<Void,ModelResult>callback, int searchType){
        Action action = ApiActions.getHotKeywords(searchType);
        return dispatch(callback,action);
    }

    public static RequestHandle getUpgradeInfo(TaskListener<Void,ModelResult>callback){
        Action action = ApiActions.getUpgradeInfo();
        return dispatch(callback,action);
    }

    public static RequestHandle searchJobTitles(TaskListener<Void,ModelResult>callback,String accessType,String keywords){
        Action action = ApiActions.searchJobTitles(accessType,keywords);
        return dispatch(callback,action);
    }

    /**
     * No check is made here on either password; both go unchanged into the Action.
     */
    public  static RequestHandle editPassword(TaskListener<Void,ModelResult>callback,
                                             String accessType, String oldPassword, String newPassword){
        Action action = ApiActions.editPassword(accessType,oldPassword,newPassword);
        return dispatch(callback,action);
    }

    public static RequestHandle renameResume(TaskListener<Void,ModelResult>callback,
                                            String accessType, String rid, String newName){
        Action action = ApiActions.renameResume(accessType,rid,newName);
        return dispatch(callback,action);
    }

    public static RequestHandle submitAdvice(TaskListener<Void,ModelResult>callback,String
        accessType, String contact, String message, String title){

        Action action = ApiActions.submitAdvice(accessType, contact, message, title);
        return dispatch(callback,action);
    }

    /**
     * The list of job ids is passed as given; nothing here inspects it, so an empty or null list
     * reaches ApiActions unchanged.
     */
    public static RequestHandle getSimilarJobs(TaskListener<Void,ModelResult>callback,List<String>jobIds){
        Action action = ApiActions.getSimilarJobs(jobIds);
        return dispatch(callback,action);
    }

    /**
     * Builds its Action with ApiActions.importResume, passing the six strings in the same order
     * they arrive here.
     */
    public static RequestHandle improtResume(TaskListener<Void,ModelResult>callback,
                                            String accessType, String month, String name,
                                            String periodArvice, String text, String title){
        Action action = ApiActions.importResume(accessType,month,name,periodArvice,text,title);
        return dispatch(callback,action);
    }

    public static RequestHandle getImportResumes(TaskListener<Void,ModelResult>callback,
            String accessType, String month, String password, String username, String status, String channel){

        Action action = ApiActions.getImportResumes(accessType,month,password,username,status,channel);
        return dispatch(callback,action);
    }

    public static RequestHandle downloadResume(TaskListener<Void,ModelResult>callback, String accessType, String jid, String rid, String userType, String ridVer){
         Action action = ApiActions.downloadResume(accessType,jid,rid,userType,ridVer);
         return dispatch(callback,action);
    }

    public static RequestHandle updateFileName(TaskListener<Void,ModelResult>callback, String accessType, String filePath, String folderId, String resumeType, String password){
        Action action = ApiActions.updateFileName(accessType,filePath,folderId,resumeType,password);
        return dispatch(callback,action);
    }

    public static RequestHandle deleteFile(TaskListener<Void,ModelResult>callback, String accessType, String fileId,
                                           String folderId,String password){
        Action action = ApiActions.deleteFile(accessType,fileId,folderId,password);
        return dispatch(callback,action);
    }

    /**
     * Unlike the methods around it, this skips dispatch. It runs an AsyncRequestTask at once, with
     * no token or secret check and no device registration. It leaves pendingAction and executor as
     * they were, so a dispatch still waiting on registration keeps its task.
     */
    public static RequestHandle uploadFile(TaskListener<Void,ModelResult>callback,
                                                            FilePart[] files, String accessType, String userType,
                                                            String festBaseDir, String folderId) {
        Action action = ApiActions.uploadFile(files,accessType,userType,festBaseDir,folderId);
        AsyncRequestTask executor = new AsyncRequestTask();
        executor.setTaskListener(callback);
        return executor.executeTask(action);
    }

    public static RequestHandle getFile(TaskListener<Void,ModelResult>callback, String fileName,
                                        String baseDir, String accessType){
        Action action = ApiActions.getFile(fileName,baseDir,accessType);
        return dispatch(callback,action);
    }

    /**
     * pageNum and pageSize go unchanged to ApiActions; getAppliedJobs, getCompanyJobs and
     * getDownloadResumes take the same pair in the same way.
     */
    public static RequestHandle getViewedJobs(TaskListener<Void,ModelResult>callback, String accessType, int pageNum, int pageSize){
        Action action = ApiActions.getViewedJobs(accessType,pageNum,pageSize);
        return dispatch(callback,action);
    }

    public static RequestHandle getAppliedJobs(TaskListener<Void,ModelResult>callback, String accessType, int pageNum,int pageSize){
        Action action = ApiActions.getAppliedJobs(accessType,pageNum,pageSize);
        return dispatch(callback,action);
    }

    /**
     * Goes through dispatch like the rest, so even this call for an unregistered user needs the
     * device token first. The imei is whatever the caller passes, not read from ScreenUtils as in
     * sendDeviceInfo.
     */
    public static RequestHandle applyUnregistered(TaskListener<Void,ModelResult>callback, String  accessType, String  email, String  imei, List<String> jobIds,
            String  mobile, String  rid, String  verCode){
        Action action = ApiActions.applyUnregistered(accessType,email,imei,jobIds,mobile,rid,verCode);
        return dispatch(callback,action);
    }

    public static RequestHandle applyWithResume(TaskListener<Void,ModelResult>callback,String  accessType, String  jid, List<String> jobIds,
            String  rid, String  title){
        Action action = ApiActions.applyWithResume(accessType,jid,jobIds,rid,title);
        return dispatch(callback,action);

    }

    /**
     * The only argument besides the listener is the list of conditions; no access type is passed,
     * unlike most calls here.
     */
    public static RequestHandle getAddCount(TaskListener<Void,ModelResult>callback, List<ConditionsDto>conditionsList){

        Action action = ApiActions.getAddCount(conditionsList);
        return dispatch(callback,action);
    }

    public static RequestHandle sendJob(TaskListener<Void,ModelResult> callback, String accessType, String email, String
        rid, List<String> jobIds){
        Action action = ApiActions.sendJob(accessType,email,rid,jobIds);
        return dispatch(callback,action);
    }

    /**
     * lastUpdateTime is passed as the caller's string, with no parsing or check here.
     */
    public static RequestHandle getSavedJobs(TaskListener<Void,ModelResult>callback,String accessType,int pageNum,int pageSize,String lastUpdateTime){
        Action action = ApiActions.getSavedJobs(accessType,pageNum,pageSize,lastUpdateTime);
        return dispatch(callback,action);
    }

    public static RequestHandle saveJobs(TaskListener<Void,ModelResult> callback, String accessType, List<String> jobIds){
        Action action = ApiActions.saveJobs(accessType,jobIds);
        return dispatch(callback,action);

    }

    public static RequestHandle cancelSavedJobs(TaskListener<Void,ModelResult>callback, String accessType, List<String> jobIds){
        Action action = ApiActions.cancelSavedJobs(accessType,jobIds);
        return dispatch(callback,action);

    }

    public static RequestHandle getCompanyJobs(TaskListener<Void,ModelResult>callback,String accessType,int pageNum,int pageSize){
        Action action = ApiActions.getCompanyJobs(accessType,pageNum,pageSize);
        return dispatch(callback,action);
    }

    public static RequestHandle getCompanyDetail(TaskListener<Void,ModelResult> callback, String accessType,String id){
        Action action = ApiActions.getCompanyDetail(accessType,id);
        return dispatch(callback,action);

    }

    public static RequestHandle getJobDetail(TaskListener<Void,ModelResult> callback, String accessType,String jid,String username){
        Action action = ApiActions.getJobDetail(accessType,jid,username);
        return dispatch(callback,action);
    }

    /**
     * clientType is an int here, while sendDeviceInfo sends its client type as a fixed string; the
     * two are set independently.
     */
    public static RequestHandle searchJobs(TaskListener<Void,ModelResult>callback,int clientType,int pageNum,SearchOrderDto order,SearchConditionDto condition,
                                                            String jobTitleName,String userName){
        Action action = ApiActions.searchJobs(clientType,pageNum,order,condition,jobTitleName,userName);
        return dispatch(callback,action);
    }

    /**
     * Login also waits for device registration: with no stored token or secret, the login Action
     * is held until TokenCallback runs it.
     */
    public static RequestHandle loginPersonal(TaskListener<Void,ModelResult> callback,String  password,String  username){
        Action action = ApiActions.loginPersonal(password,username);
        return dispatch(callback,action);
    }

    public static RequestHandle loginWithApi(TaskListener<Void,ModelResult>callback ,String password, String authExpires , String
                                             authToken, String onAuthId, String username){
        Action action = ApiActions.loginWithApi(password,authExpires,authToken,onAuthId,username);
        return dispatch(callback,action);
    }

    public static RequestHandle bindApiUser(TaskListener<Void,ModelResult>callback, String authExpires, String authToken,String email,String mobile,
                                            String  nickname, String  oauthExpires, String  oauthToken, String  refId, String  verCode){
        Action action = ApiActions.bindApiUser(authExpires,authToken,email,mobile,nickname,oauthExpires,oauthToken,refId,verCode);
        return dispatch(callback,action);

    }

    public static RequestHandle getUnregUserId(TaskListener<Void,ModelResult>callback){
        Action action = ApiActions.getUnregUserId();
        return dispatch(callback,action);
    }

    /**
     * Takes two password strings and passes both on; nothing here compares them.
     */
    public static RequestHandle registerPersonal(TaskListener<Void,ModelResult>callback, String accessType, String  email, String  mobile, String
                                                             unregUserId, String  username,
                                                 String  password1, String  password2){

        Action action = ApiActions.registerPersonal(accessType,email,mobile,unregUserId,username,password1,password2);
        return dispatch(callback,action);
    }

    public static RequestHandle moveResume(TaskListener<Void,ModelResult>callback, String accessType, String  fid, String  rid, String  username){
        Action action = ApiActions.moveResume(accessType,fid,rid,username);
        return dispatch(callback,action);
    }

    public static RequestHandle registerApiUser(TaskListener<Void,ModelResult>callback, String accessType, String  authExpires, String  authToken, String
                                                            email, String  mobile,
                                                String  nickname, String  oauthExpires, String  oauthToken, String  refId, String  verCode){

        Action action = ApiActions.registerApiUser(accessType,authExpires,authToken,email,mobile,nickname,oauthExpires,oauthToken,refId,verCode);
        return dispatch(callback,action);
    }

    /**
     * sendMobileVerify and verifyMobile each take useType, and this class adds no link between the
     * two calls, so matching values are up to the caller.
     */
    public static RequestHandle sendMobileVerify(TaskListener<Void,ModelResult>callback, String accessType, int useType){
        Action action = ApiActions.sendMobileVerify(accessType,useType);
        return dispatch(callback,action);
    }

    public static RequestHandle verifyMobile(TaskListener<Void,ModelResult>callback, String accessType, String mobileVerifyCode, int useType){
        Action action = ApiActions.verifyMobile(accessType,mobileVerifyCode,useType);
        return dispatch(callback,action);
    }

    public static RequestHandle setApiMobilePassword(TaskListener<Void,ModelResult>callback, String accessType, String  authExpires, String  authToken, String
                                                                 bindPassword, String  email, String  mobile, String  oauthExpires, String  oauthToken,
                                                     String  oauthTokenSecret){
        Action action = ApiActions.setApiMobilePassword(accessType,authExpires,authToken,bindPassword,email,mobile,oauthExpires,oauthToken,oauthTokenSecret);
        return dispatch(callback,action);
    }

    public static RequestHandle setMobileLoginPassword(TaskListener<Void,ModelResult>callback,String accessType, String email, String questionAnswer, String securityQuestion){
        Action action = ApiActions.setMobileLoginPassword(accessType,email,questionAnswer,securityQuestion);
        return dispatch(callback,action);
    }

    public static RequestHandle setIdentity(TaskListener<Void,ModelResult>callback, String accessType, String type){
        Action action = ApiActions.setIdentity(accessType,type);
        return dispatch(callback,action);
    }

    public static RequestHandle forgetPassword(TaskListener<Void,ModelResult>callback, String accessType, String email){
        Action action = ApiActions.forgetPassword(accessType,email);
        return dispatch(callback,action);
    }

    public static RequestHandle verifySecurityAnswer(TaskListener<Void,ModelResult>callback, String accessType, String questionAnswer){
        Action action = ApiActions.verifySecurityAnswer(accessType,questionAnswer);
        return dispatch(callback,action);
    }

    public static RequestHandle setUsernamePassword(TaskListener<Void,ModelResult>callback, String accessType, String  password, String  email, String
                                                                verificationCode){
        Action action = ApiActions.setUsernamePassword(accessType,password,email,verificationCode);
        return dispatch(callback,action);
    }

    public static RequestHandle setMobilePassword(TaskListener<Void,ModelResult>callback, String accessType, String  enterpriseRegType,
                                                  String  mobile, String  password, String  verificationCode){
        Action action = ApiActions.setMobilePassword(accessType,enterpriseRegType,mobile,password,verificationCode);
        return dispatch(callback,action);
    }

    /**
     * findPassword and forgetPassword take the same arguments but build their Actions through
     * different ApiActions methods.
     */
    public static RequestHandle findPassword(TaskListener<Void,ModelResult>callback, String accessType, String  email){
        Action action = ApiActions.findPassword(accessType,email);
        return dispatch(callback, action);
    }

    public static RequestHandle getResumeList(TaskListener<Void,ModelResult>callback, String accessType){
        Action action = ApiActions.getResumeList(accessType);
        return dispatch(callback, action);
    }

    public static RequestHandle refreshResume(TaskListener<Void,ModelResult>callback, String accessType, String  rid){
        Action action = ApiActions.refreshResume(accessType,rid);
        return dispatch(callback,action);
    }

    public static RequestHandle setResumePrivacy(TaskListener<Void,ModelResult>callback, String accessType, String  hidden, String  password,
                                                 String  rid){
        Action action = ApiActions.setResumePrivacy(accessType,hidden,password,rid);
        return dispatch(callback,action);
    }

    public static RequestHandle sendResumeMail(TaskListener<Void,ModelResult>callback, String accessType, String email,String imei,List<String> jobIds,String password,String rid) {
        Action action = ApiActions.sendResumeMail(accessType, email, imei, jobIds, password, rid);
        return dispatch(callback, action);

    }

    public static RequestHandle setDefaultResume(TaskListener<Void,ModelResult>callback,String accessType,String defaultResume,String  password,String  rid){
        Action action = ApiActions.setDefaultResume(accessType,defaultResume,password,rid);
        return dispatch(callback,action);
    }

    public static RequestHandle copyResume(TaskListener<Void,ModelResult>callback,String accessType,String rid){
        Action action = ApiActions.copyResume(accessType,rid);
        return dispatch(callback,action);
    }

    public static RequestHandle deleteResume(TaskListener<Void,ModelResult>callback,String accessType,String rid){
        Action action = ApiActions.deleteResume(accessType,rid);
        return dispatch(callback,action);
    }

    /**
     * refreshTime is passed along with the resume id here and in each update method below, each of
     * which builds its Action from one dto.
     */
    public static RequestHandle getResumeDetail(TaskListener<Void,ModelResult>callback,String accessType,String rid,String refreshTime){
        Action action = ApiActions.getResumeDetail(accessType,rid,refreshTime);
        return dispatch(callback,action);
    }

    public static RequestHandle updatePersonalInfo(TaskListener<Void,ModelResult>callback,String accessType, String rid, String refreshTime,PersonalInfoDto dto){
        Action action = ApiActions.updatePersonalInfo(accessType,rid,refreshTime,dto);
        return dispatch(callback,action);
    }

    public static RequestHandle updateTargetJob(TaskListener<Void,ModelResult>callback,String accessType, String rid, String refreshTime,TargetJob dto){
        Action action = ApiActions.updateTargetJob(accessType,rid,refreshTime,dto);
        return dispatch(callback,action);
    }

    public static RequestHandle updateSelfAssessment(TaskListener<Void,ModelResult>callback,String accessType, String rid, String refreshTime,SelfAssDto dto){
        Action action = ApiActions.updateSelfAssessment(accessType, rid, refreshTime, dto);
        return dispatch(callback,action);
    }

    public static RequestHandle updateLanguageCapability(TaskListener<Void,ModelResult>callback,String accessType, String rid, String refreshTime,LanguageCapabilityDto dto){
        Action action = ApiActions.updateLanguageCapability(accessType, rid, refreshTime, dto);
        return dispatch(callback,action);
    }

    public static RequestHandle updateEducation(TaskListener<Void,ModelResult>callback,String accessType, String rid, String refreshTime,EducationDto dto){
        Action action = ApiActions.updateEducation(accessType, rid, refreshTime, dto);
        return dispatch(callback,action);
    }

    public static RequestHandle updateWorkExperience(TaskListener<Void,ModelResult>callback,String accessType, String rid, String refreshTime,WorkExpDto dto){
        Action action = ApiActions.updateWorkExperience(accessType, rid, refreshTime, dto);
        return dispatch(callback,action);
    }

    /**
     * section names the part to delete and goes unchanged to ApiActions with the resume id and
     * refreshTime.
     */
    public static RequestHandle deleteResumePart(TaskListener<Void,ModelResult>callback,String accessType,String section, String rid, String refreshTime){
        Action action = ApiActions.deleteResumePart(accessType, section, rid, refreshTime);
        return dispatch(callback,action);
    }

    public static RequestHandle updatePastResume(TaskListener<Void,ModelResult>callback,String accessType,String rid,String refreshTime,ResumePastDto dto) {
        Action action = ApiActions.updatePastResume(accessType, rid, refreshTime, dto);
        return dispatch(callback,action);
    }

    public static RequestHandle addResume(TaskListener<Void,ModelResult>callback,String accessType,String file, String rid){
        Action action = ApiActions.addResume(accessType, file, rid);
        return dispatch(callback,action);
    }

    /**
     * getNoLoginImportResumes and noLoginImportOneResume take the same arguments in the same
     * order.
     */
    public static RequestHandle getNoLoginImportResumes(TaskListener<Void,ModelResult>callback,String accessType, String channel, String authExpires, String authToken , String onAuthId, List<String>keys){
        Action action = ApiActions.getNoLoginImportResumes(accessType, channel, authExpires, authToken, onAuthId,keys);
        return dispatch(callback,action);
    }

    /**
     * onAuthId, authToken and authExpires come here in the reverse order from the two neighbouring
     * methods, so callers must match this signature, not theirs.
     */
    public static RequestHandle noLoginImportResume(TaskListener<Void,ModelResult>callback,String accessType,String channel, String onAuthId, String authToken, String authExpires){
        Action action = ApiActions.noLoginImportResume(accessType, channel, onAuthId, authToken, authExpires);
        return dispatch(callback,action);
    }

    public static RequestHandle noLoginImportOneResume(TaskListener<Void,ModelResult>callback,String accessType, String channel, String authExpires, String authToken, String onAuthId, List<String>keys){
        Action action = ApiActions.noLoginImportOneResume(accessType, channel, authExpires, authToken, onAuthId, keys);
        return dispatch(callback,action);
    }

    public static RequestHandle noLoginApply(TaskListener<Void,ModelResult>callback,String accessType, String authExpires, String authToken, String channel, List<String> jids, String mobile, String onAuthId, String validateKey){
        Action action = ApiActions.noLoginApply(accessType, authExpires, authToken, channel, jids, mobile, onAuthId, validateKey);
        return dispatch(callback,action);
    }

    public static RequestHandle previewResume(TaskListener<Void,ModelResult>callback, String accessType, String rid, String type, String  templateID,
                                              String authExpires, String authToken){
        Action action = ApiActions.previewResume(accessType, rid, type, templateID, authExpires, authToken);
        return dispatch(callback,action);
    }

    /**
     * Logout still goes through dispatch, and nothing here clears the stored token or secret, so
     * they remain for later requests.
     */
    public static RequestHandle logout(TaskListener<Void,ModelResult>callback,String accessType){
        Action action = ApiActions.logout(accessType);
        return dispatch(callback,action);
    }

    public static RequestHandle getBindingType(TaskListener<Void,ModelResult>callback,String accessType){
        Action action = ApiActions.getBindingType(accessType);
        return dispatch(callback,action);
    }


    /**
     * Uses only the imei supplied by the caller; no access type is sent.
     */
    public static RequestHandle getRecommendJobCount(TaskListener<Void,ModelResult>callback,String imei){

        Action action = ApiActions.getRecommendJobCount(imei);
        return dispatch(callback,action);
    }

    public static RequestHandle getNoReadDownloadCount(TaskListener<Void,ModelResult>callback,String accessType, String authExpires , String
                                                                    authToken){
        Action action = ApiActions.getNoReadDownloadCount(accessType,authExpires,authToken);

        return dispatch(callback,action);
    }

    /**
     * page and pageSize arrive as strings here, unlike the int paging of getViewedJobs; all seven
     * strings go unchanged to ApiActions.
     */
    public static RequestHandle getShankJobs(TaskListener<Void,ModelResult> callback, String excuteSql,String page,String pageSize,String tags,String lastIds,String filterSql,String userId){
        Action action = ApiActions.getShankJobs(excuteSql,page,pageSize,tags,lastIds,filterSql,userId);

        return dispatch(callback,action);
    }

    /**
     * Registers the device with the server. TokenCallback receives the reply, stores the returned
     * token and secret, and then sends the action of the dispatch that called this. dispatch calls
     * this whenever either value is missing. Its executor and listener are separate from the
     * shared executor field.
     */
    public static void sendDeviceInfo(Context context) {

        // Each value set on this DeviceDto is read from ScreenUtils or AnalyticsUtil at the time
        // of the call, so it reflects the device as it is when registration runs.
        DeviceDto dto = new DeviceDto();
        // clientType and platform are both sent as the same fixed string on every registration.
        dto.setClientType("1");
        dto.setImei(ScreenUtils.getImei(context));

        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(context);
        // Formats the screen size as width, "*", then height; a 1080 by 1920 display gives
        // "1080*1920".
        StringBuffer displayM = new StringBuffer();

        displayM.append(dm.widthPixels).append("*").append(dm.heightPixels);
        dto.setDisplayMetrics(displayM.toString());

        // The network type is read now, so a registration sent later on another connection would
        // report that connection instead.
        dto.setNetType(ScreenUtils.getNetType(context));

        dto.setPlatform("1");
        dto.setSysVersion(ScreenUtils.getSysVersion());

        dto.setChannel(AnalyticsUtil.getChannel(context));
        dto.setProduct(ScreenUtils.getProduct());
        dto.setModel(ScreenUtils.getModel());
        dto.setManuFacturer(ScreenUtils.getManufacturer());
        dto.setVersion(ScreenUtils.getVersionName());

        // Wraps the filled DeviceDto in the registration Action that the task below sends.
        Action action = ApiActions.registerDevice(dto);

        // A fresh task is created here, not the shared executor. If it reused the field, the
        // registration would replace the caller's executor, and TokenCallback would have nothing
        // to run the pending action on.
        SyncRequestTask executor = new SyncRequestTask();
        // The TokenCallback built here reads executor and pendingAction in its field initializers,
        // so it has to be made after dispatch has set them, as it is here, and before any other
        // dispatch replaces them.
        executor.setTaskListener(new TokenCallback());
        // The reply goes only to that TokenCallback; sendDeviceInfo returns nothing, so a caller
        // learns the outcome only when the held request runs or fails.
        executor.executeTask(action);

    }

    /**
     * The token argument is given to ApiActions only; dispatch still checks the stored token and
     * secret, not this value.
     */
    public static RequestHandle getRegularData(TaskListener<Void,ModelResult> callback, String token){
        Action action = ApiActions.getRegularData(token);

        return dispatch(callback,action);
    }

    /**
     * Skips dispatch and ApiActions: a RegularListTask runs with the network type as its only
     * argument and is returned as the handle, with no token check. Its listener may take any
     * result type, unlike the ModelResult listeners elsewhere.
     */
    public static RequestHandle getRegularDataSync(TaskListener<Void,?> callback, int networkType) {
       RegularListTask task = new RegularListTask();
       task.setTaskListener(callback);
        task.executeTask(networkType);
        return task;
    }

    /**
     * The task for the most recent dispatch call. Each dispatch replaces it, and so does the
     * listener it carries. retryPending runs pendingAction on it.
     */
    private static SyncRequestTask executor;

    /**
     * 同一个界面不能同时并发执行多个网络请求。
     * 同时存在多个监听会有BUG
     *
     * Dispatch the Action. If it has no token and secret, then it will pend action and trigger a new request
     * to get token and secret. Once token and secret got, the action is dispatched again.
     *
     * @param action The Action.
     * @return The request handle.
     */
        private static final RequestHandle dispatch(TaskListener<Void,ModelResult> callback, Action action) {

            // Both shared fields are set before the token is read. The TokenCallback that
            // sendDeviceInfo creates takes this executor and action from them.
            executor = new SyncRequestTask();
            // The listener is attached before the token check so both branches report to the same
            // callback, whether the action runs now or later through TokenCallback.
            executor.setTaskListener(callback);
            pendingAction = action;

            // These keys are the same ones TokenCallback reads and writes, so a pair stored by a
            // registration is found here on the next call.
            String token = PreferenceStore.getInstance().getString2("token");
            String secret = PreferenceStore.getInstance().getString2("secret");

            // Missing either value counts as unregistered. The caller gets back the executor that
            // has not run yet; the action is sent only when its TokenCallback later gets the
            // token.
            if(TextUtils.isEmpty(token)||TextUtils.isEmpty(secret)){
                // dispatch has no Context parameter, so the application instance supplies the
                // context for the device lookups.
                sendDeviceInfo(MApplication.getInstance());
                return executor;

            } else {
                // With both values present, retryPending runs the action during this call, on the
                // executor just set above.
                return retryPending();
            }
    }

    /**
     * Sends pendingAction on the current executor and returns that executor. It is called from
     * dispatch when a token exists, which always assigns the executor first.
     */
    private static RequestHandle retryPending(){
        if(executor != null){
            executor.executeTask(pendingAction);
        }
        return executor;
    }


    /**
     * Each instance serves one registration. Its two fields copy the static fields when it is
     * built, so later dispatches that replace executor and pendingAction do not change which task
     * it finishes.
     */
    static class TokenCallback extends SimpleTaskListener<Void, ModelResult> {

            // The executor and action of the dispatch that started this registration; null for
            // the one sent when the app starts.
            private final SyncRequestTask task = executor;
            private final Action action = pendingAction;

            @Override
            public void onResult(ModelResult result) {
                // The parent listener runs first, for every result, before anything is stored.
                super.onResult(result);

                // A null or unsuccessful result leaves the stored token and secret unchanged and
                // ends the waiting request in an error. The next dispatch finds the values still
                // empty and registers the device again.
                if(result!=null && result.isSuccess()) {
                    // The cast relies on a successful registration reply carrying a TokenDto as
                    // its bean.
                    TokenDto dto = (TokenDto) result.getBean();
                    // A registration that answers after another one stored its pair keeps that
                    // pair, so a request being signed never reads the token of one and the
                    // secret of the other.
                    if (TextUtils.isEmpty(PreferenceStore.getInstance().getString2("token"))
                            || TextUtils.isEmpty(PreferenceStore.getInstance().getString2("secret"))) {
                        // Token and secret are written together in this branch, so one
                        // registration supplies both values of the stored pair.
                        PreferenceStore.getInstance().putString2("token", dto.getToken());
                        PreferenceStore.getInstance().putString2("secret", dto.getSecret());
                    }

                    // With no captured task, the pair is still stored and nothing else runs.
                    if (task != null) {
                        // The captured task is the same object the caller got back from dispatch,
                        // and it carries the caller's listener, so the result reaches the original
                        // callback.
                        task.executeTask(action);
                    }
                } else {
                    failTask();
                }
            }

            /**
             * No retry happens here; the waiting request ends in an error.
             */
            @Override
            public void onError(RequestHandle.ApiError error) {
                // The parent listener sees the error first; failTask then reports it to the held
                // request.
                super.onError(error);
                failTask();
            }

            /** Tells the waiting request's listener of the failure, as a failed request would. */
            private void failTask() {
                // Only a task still PENDING is failed; a null task, or one that has already
                // started or finished, is left alone, so this path does not report a request
                // twice.
                if (task != null && task.status == RequestHandle.TaskStatus.PENDING) {
                    // The (Object[]) null cast passes null as the whole argument array rather than
                    // as one element of it.
                    RequestHandle.handler.obtainMessage(5, new RequestHandle.TaskMessage(task, (Object[]) null))
                            .sendToTarget();
                }
            }
    }

    /**
     * None of the six values is checked here; number, fromPosition and jobIds go unchanged to
     * ApiActions.getRecommendJobs.
     */
    public static RequestHandle getRecommendJobs(TaskListener<Void, ModelResult> callback, int number, int fromPosition, String keyValues, String salaryRange, String userId,List<String>jobIds){

        Action action = ApiActions.getRecommendJobs(number,fromPosition,keyValues,salaryRange,userId,jobIds);
        return dispatch(callback,action);
    }

    /**
     * Takes clientType as an int, like searchJobs, along with the prompt text and user name.
     */
    public static RequestHandle oneFrameSearch(TaskListener<Void, ModelResult> callback,int clientType,String promptInfo,String userName){

        Action action = ApiActions.oneFrameSearch(clientType,promptInfo,userName);
        return dispatch(callback,action);
    }


    /**
     * These company calls take authExpires and authToken directly instead of an access type;
     * dispatch still checks the stored token and secret on its own.
     */
    public static RequestHandle getCompanyHonor(TaskListener<Void, ModelResult> callback,String authExpires ,String authToken){

        Action action = ApiActions.getCompanyHonor(authExpires,authToken);
        return dispatch(callback,action);
    }

    public static RequestHandle addCompanyHonor(TaskListener<Void, ModelResult> callback, String authExpires ,String authToken,String updateTime, String content){
        Action action = ApiActions.addCompanyHonor(authExpires,authToken,updateTime,content);
        return dispatch(callback,action);
    }

    public static RequestHandle getDownloadResumes(TaskListener<Void, ModelResult> callback, String jid, int pageNum,int pageSize) {
        Action action = ApiActions.getDownloadResumes(jid,pageNum,pageSize);
        return dispatch(callback,action);
    }

    /**
     * authToken is the only request value; the stored token that dispatch checks is a separate
     * value.
     */
    public static RequestHandle getMaskCompanies(TaskListener<Void, ModelResult> callback, String authToken) {
        Action action = ApiActions.getMaskCompanies(authToken);
        return dispatch(callback,action);
    }

    public static RequestHandle getMaskCompanyByKeyword(TaskListener<Void, ModelResult> callback,
            String authToken, String name, int fromPosition, int pageSize) {
        Action action =  ApiActions.getMaskCompanyByKeyword(authToken,name,fromPosition,pageSize);
        return dispatch(callback,action);
    }

    /**
     * The String parameter is named action, so the built Action is held in actionValue, and the
     * String goes to ApiActions as one of the request values.
     */
    public static RequestHandle maskCompany(TaskListener<Void, ModelResult> callback, String authToken, List<String>ids, String action) {
        Action actionValue = ApiActions.maskCompany(authToken,ids,action);
        return dispatch(callback,actionValue);
    }

    /**
     * getWeixinResource and getLinkedinUrl each take only an access type and differ only in which
     * ApiActions method builds the Action.
     */
    public static RequestHandle getWeixinResource(TaskListener<Void, ModelResult> callback, String accessType) {

        Action action = ApiActions.getWeixinResource(accessType);

        return dispatch(callback,action);
    }

    public static RequestHandle getLinkedinUrl(TaskListener<Void, ModelResult> callback, String accessType) {

        Action action = ApiActions.getLinkedinUrl(accessType);

        return dispatch(callback,action);
    }

    /**
     * Takes no access type; mobile, code and checkType are all the Action is built from.
     */
    public static RequestHandle checkMobileVerify(TaskListener<Void, ModelResult> callback, String mobile, String code, String checkType) {

        Action action = ApiActions.checkMobileVerify(mobile, code, checkType);

        return dispatch(callback,action);
    }

    /**
     * All six strings go unchanged to ApiActions.importLinkedinResume; this class builds no part
     * of url or redirectUrl.
     */
    public static RequestHandle importLinkedinResume(TaskListener<Void, ModelResult> callback, String accessType,
            String code, String isMobile, String redirectUrl, String state,String url) {

        Action action = ApiActions.importLinkedinResume(accessType,code,isMobile,redirectUrl,state,url);

        return dispatch(callback,action);
    }
}
