/*
 * Settings screen fragment that shows a logged-in panel (account, person type, logout) or a
 * logged-out panel, opens a sub-screen for each row, and changes person type or logs out through
 * API calls. An UpgradeReceiver registered in onCreate feeds the handler, and newIcon appears when
 * a cached upgrade flag is true. refreshLoginState runs on every resume and rereads email, phone
 * and user type from PreferenceStore. The person-type dialog's item listener is given this
 * fragment; UserTypeCallback copies pendingUserType into userType only after the server reports
 * success.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.tencent.TencentLoginManager;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.upgrade.UpgradeReceiver;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.login.EditPasswordActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.setting.AboutUsActivity;
import com.zenlador.android.findjob.view.activity.setting.AccountBindingActivity;
import com.zenlador.android.findjob.view.activity.setting.FeedBackActivity;
import com.zenlador.android.findjob.view.activity.setting.MessageSettingActivity;
import com.zenlador.android.findjob.view.activity.setting.ShieldCompanyActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置页面
 */
public class SettingFragment extends Fragment implements View.OnClickListener {

    /**
     * Loaded in refreshLoginState; the phone number is shown in preference to the email.
     */
    private String email ;
    private String phone ;

    private RelativeLayout personTypeButton ;
    private RelativeLayout loginButton ;
    private RelativeLayout resetPasswordButton ;
    private RelativeLayout feedBackButton ;
    private RelativeLayout aboutUsButton ;
    private RelativeLayout upgradeButton ;
    private Button logoutButton ;
    private TextView personTypeText ;
    private TextView loginAccountText ;
    /**
     * Package-visible badge that marks a new version; shown in onCreateView and hidden when About
     * is opened.
     */
    TextView newIcon ;
    /**
     * Package-visible so the item listener can reach it; rebuilt on each onCreateView.
     */
    Dialog personTypeDialog ;
    /**
     * Built on first use in showLogoutDialog and reused afterwards.
     */
    private Dialog logoutDialog ;


    private LinearLayout loginLayout ;
    private LinearLayout notLoginLayout ;

    private LoadingDialog loadingDialog ;
    private RelativeLayout messageSettingButton;

    /**
     * Created in onCreate and unregistered in onDestroy on the same activity.
     */
    private UpgradeReceiver upgradeReceiver ;
    /**
     * SettingUpgradeHandler receives this fragment; the upgrade receiver is built around this
     * handler.
     */
    private Handler handler = new SettingUpgradeHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered on the hosting activity, so onDestroy must unregister it
        // there while the activity is still attached.
        upgradeReceiver = new UpgradeReceiver(handler);
        IntentFilter mFilter = new IntentFilter(UpgradeReceiver.ACTION_UPGRADE);
        getActivity().registerReceiver(upgradeReceiver,mFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before listeners because bindListeners dereferences every bound field.
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        bindViews(view);
        bindListeners();
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.account_binding_btn).setOnClickListener(this);
        view.findViewById(R.id.shield_company_btn).setOnClickListener(this);
        initPersonTypeDialog();
        loadingDialog = new LoadingDialog(getActivity());
        boolean hasNewVersion = false ;
        // Checked for null first because casting a missing entry to Boolean and unboxing it would
        // throw NullPointerException.
        if(CacheKeys.getCached("is_upgrade_enable") != null){
            hasNewVersion = (Boolean) CacheKeys.getCached("is_upgrade_enable");
        }
        if(hasNewVersion){
            newIcon.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void onResume(){
        super.onResume();
        // Page name "设置" is paired with onPageEnd in onPause so analytics times each visit.
        MobclickAgent.onPageStart("设置");
        // Runs on every resume, so returning from the login or password screens redraws the
        // account panel.
        refreshLoginState();
    }
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("设置");
    }

    public void onDestroy(){
        // Unregisters before super.onDestroy while getActivity still returns the host.
        getActivity().unregisterReceiver(upgradeReceiver);
        super.onDestroy();
    }

    /**
     * Every field here is used later without a null check, so each id must exist in
     * setting_fragment.
     */
    private void bindViews(View v){
        loginLayout = (LinearLayout) v.findViewById(R.id.is_login_layout) ;
        notLoginLayout = (LinearLayout) v.findViewById(R.id.not_login_layout) ;

        personTypeButton = (RelativeLayout) v.findViewById(R.id.person_type_btn);
        personTypeText = (TextView) v.findViewById(R.id.person_type_text) ;
        loginButton = (RelativeLayout) v.findViewById(R.id.login_btn);
        logoutButton = (Button) v.findViewById(R.id.logout_btn);
        loginAccountText = (TextView) v.findViewById(R.id.login_account_text) ;
        resetPasswordButton = (RelativeLayout) v.findViewById(R.id.reset_password_btn) ;
        feedBackButton = (RelativeLayout) v.findViewById(R.id.feed_back_btn) ;
        aboutUsButton = (RelativeLayout) v.findViewById(R.id.about_us_btn) ;
        newIcon = (TextView) v.findViewById(R.id.new_icon) ;
        messageSettingButton = (RelativeLayout) v.findViewById(R.id.relativelayout_message_setting);
    }

    private void bindListeners(){
        personTypeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        resetPasswordButton.setOnClickListener(this);
        feedBackButton.setOnClickListener(this);
        aboutUsButton.setOnClickListener(this);
        // upgradeButton is never bound in bindViews
        if(upgradeButton != null){
            upgradeButton.setOnClickListener(this);
        }
        messageSettingButton.setOnClickListener(this);
    }

    /**
     * Dispatches on view id; ids without a case are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                getActivity().finish();
                break;
            case R.id.account_binding_btn:
                startActivity(new Intent(getActivity(), AccountBindingActivity.class));
                break;
            case R.id.shield_company_btn:
                startActivity(new Intent(getActivity(), ShieldCompanyActivity.class));
                break;
            case R.id.person_type_btn:
                // 友盟统计,人员类型点击次数
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10136);
                personTypeDialog.show();
                break;
            case R.id.login_btn:
                // 友盟统计,登陆/注册点击次数
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10149);
                Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                // Passes 200 under "regist_source" to LoginActivity.
                loginIntent.putExtra("regist_source", 200) ;
                startActivity(loginIntent);
                // Applied right after startActivity so the login screen slides up from the bottom
                // while this one stays still.
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                break;
            case R.id.reset_password_btn:
                // 友盟统计,修改密码点击次数
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10137);
                Intent resetPasswordIntent = new Intent(getActivity(), EditPasswordActivity.class);
                startActivity(resetPasswordIntent);
                break;
            case R.id.relativelayout_message_setting:
            Intent messageIntent = new Intent(getActivity(), MessageSettingActivity.class);
            startActivity(messageIntent);
            break;
            case R.id.feed_back_btn:
                // 友盟统计,意见反馈点击次数
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10139);
                Intent feedBackIntent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(feedBackIntent);
                break;
            case R.id.about_us_btn:
                // INVISIBLE rather than GONE keeps the row layout unchanged when the badge
                // disappears.
                newIcon.setVisibility(View.INVISIBLE);
                // 友盟统计,关于点击次数
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10140);
                Intent aboutUsIntent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(aboutUsIntent);
                break;
            case R.id.logout_btn:
                // 友盟统计,退出登录点击次数
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10148);
                showLogoutDialog() ;
                break;
        }
    }

    /**
     * Positive button logic lives in SettingConfirmClickListener; cancel has no listener attached.
     */
    private void showLogoutDialog(){
        if(logoutDialog == null){
            logoutDialog = new SlideDialog.CustomDialogBuilder(getActivity())
            .setTitle(R.string.notice)
            .setMessage(R.string.logout_notice_message)
            .setPositiveButton(R.string.ok, new SettingConfirmClickListener(this))
            .setNegativeButton(R.string.cancel, null).create();
        }
        logoutDialog.show();
    }


    /**
     * Item order in R.array.person_type decides which index the item listener receives.
     */
    private void initPersonTypeDialog(){
        String[] personTypes = getResources().getStringArray(R.array.person_type) ;
        personTypeDialog = new SlideDialog.CustomDialogBuilder(getActivity())
                .setItems(personTypes, new SettingChoiceClickListener(this)).create() ;
    }

    /**
     * Shows the loading dialog, which both UserTypeCallback paths dismiss. pendingUserType should
     * be set before this call, because on success the callback stores whatever it holds, empty by
     * default.
     */
    void updateUserType(String type){
        loadingDialog.show();
        ApiRequests.setIdentity(new UserTypeCallback(), UserSession.getUserId(), type);
    }
    
    /**
     * Holds the chosen type while the request is in flight, so the displayed type changes only on
     * success.
     */
    String pendingUserType = "";

    /**
     * Toasts success when the result reports success; errors go only to the base listener.
     */
    class SuccessToastCallback extends SimpleTaskListener<Void,ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if(result != null && result.isSuccess()){
                ToastUtil.showResource(R.string.success);
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
        }
    }
    
    /**
     * Dismisses the loading dialog on every outcome. On success it commits pendingUserType, saves
     * it under "user_type", redraws the label, and flags the resume center for reload. A
     * non-success result gives no toast, while onError shows the failure toast.
     */
    class UserTypeCallback extends SimpleTaskListener<Void,ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if(result != null && result.isSuccess()){
                userType = pendingUserType ;
                PreferenceStore.getInstance().putString2("user_type", userType);
                updatePersonTypeText();
                ToastUtil.showResource(R.string.success);
                ResumeFieldHelper.setResumeCenterNeedOverload(true);
            }
        }
        
        @Override
        public void onError(ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    
    void refreshLoginState(){
        if(UserSession.isLoggedIn(getActivity())){
            loginLayout.setVisibility(View.VISIBLE);
            notLoginLayout.setVisibility(View.GONE);

            email = PreferenceStore.getInstance().getString2("email");
            phone = PreferenceStore.getInstance().getString2("phone");
            userType = PreferenceStore.getInstance().getString2("user_type");

            updatePersonTypeText();
            if(!TextUtils.isEmpty(phone)){
                loginAccountText.setText(phone);
            } else {
                loginAccountText.setText(email);
            }
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            loginLayout.setVisibility(View.GONE);
            notLoginLayout.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.GONE);
        }
    }
    
    /**
     * Maps the three filter codes to labels; any other value leaves the previous text unchanged.
     */
    private void updatePersonTypeText(){
        if(userType.equals(SearchParams.FILTER_25)){// 应届毕业生
            personTypeText.setText(getString(R.string.student));
        } else if(userType.equals(SearchParams.FILTER_26)){// 蓝领
            personTypeText.setText(getString(R.string.blue_collar));
        } else if(userType.equals(SearchParams.FILTER_24)){// 白领
            personTypeText.setText(getString(R.string.white_collar));
        }
    }
    
    /**
     * On success it clears the session, re-aliases push to the unregistered id, switches to the
     * logged-out panel, logs out of Tencent and refreshes web cookies. The loading dialog is
     * dismissed on success, failure and error.
     */
    class LogoutCallback extends SimpleTaskListener<Void,ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if(result != null && result.isSuccess()){
                UserSession.clearUserInfo();
                // 重置极光推送别名
                String jPushAlias = UserSession.getUnRegUserIdValue();
                // The alias is updated only when it is nonempty and passes Validator.isValidName.
                if(!TextUtils.isEmpty(jPushAlias) && Validator.isValidName(jPushAlias)){
                    JPushNotifier.getInstance(getActivity()).updateAliasAndTags(jPushAlias, null);
                }
                loginLayout.setVisibility(View.GONE);
                notLoginLayout.setVisibility(View.VISIBLE);
                logoutButton.setVisibility(View.GONE);
                TencentLoginManager.getInstance().logout();
                WebSessionManager.getInstance().refreshCookies();
            }
            loadingDialog.dismiss();
        }
        
        @Override
        public void onError(ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts empty; set from preferences in refreshLoginState and from pendingUserType after a
     * successful update.
     */
    private String userType = "";
}
