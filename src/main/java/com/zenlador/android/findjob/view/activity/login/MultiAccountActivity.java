/*
 * Shows the accounts that share one mobile number and acts on the one the user picks. The intent's
 * method extra sets the title, decides whether the password fields are shown and chooses what the
 * OK button does. The two set-password methods check the new password and send it through
 * ApiRequests, then log in through ApiLoginCallback or MobileLoginCallback. The find-password
 * method hands the selected account, mobile and code to MultiAccountSetPasswordActivity. The list
 * is sorted by update time before it is shown, and its height is set to fit every row.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.MultiAccountAdapter;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.dto.MobileVerifyResultDto;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiAccountActivity extends BaseActivity {

    /**
     * The values below are compared against this extra in setupViews, submitPassword and
     * MultiAccountSetPasswordActivity, so callers must pass one of them.
     */
    public static final String EXTRA_METHOD = "METHOD";
    public static final String METHOD_API_SET_PASSWORD = "API_LOGIN_SET_PASSWORD";
    public static final String METHOD_MOBILE_SET_PASSWORD = "MOBILE_LOGIN_SET_PASSWORD";
    public static final String METHOD_FIND_PASSWORD = "FIND_PASSWORD";

    public static final String EXTRA_LIST = "list";
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_NICK_NAME = "nick_name";

    /**
     * equals is called on this field in setupViews and submitPassword, so the METHOD extra must be
     * present.
     */
    private String method;// 调用本页的方法
    private TextView titleText;
    private LinearLayout setPasswordLayout;
    private ListView accountListView;
    private ImageButton okButton, backButton;
    private LoadingDialog loadingDialog;
    private DelEditText passwordEdit, confirmEdit;
    private String password;
    private String confirmPassword;

    private String mobile;
    private String code;
    private String nickName;

    /**
     * Cast from the serializable "list" extra and sorted in place by setupAccountList.
     */
    List<MobileVerifyResultDto> accounts;

    MultiAccountAdapter accountAdapter;

    /**
     * Package-visible; submitPassword refuses to continue while it is empty, and its value is sent
     * as the account id in every request.
     */
    String selectedAccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.multi_account_activity);

        Intent intent = getIntent();
        method = intent.getStringExtra(EXTRA_METHOD);
        accounts = (List<MobileVerifyResultDto>) intent
                .getSerializableExtra(EXTRA_LIST);

        mobile = intent.getStringExtra(EXTRA_MOBILE);
        code = intent.getStringExtra(EXTRA_CODE);
        nickName = intent.getStringExtra(EXTRA_NICK_NAME);

        initViews();
        initListeners();
        // Runs after initViews because it writes to the title, layout and list views found there.
        setupViews();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.ok_btn:
                submitPassword();

                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        accountListView = (ListView) findViewById(R.id.listView);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (ImageButton) findViewById(R.id.ok_btn);
        passwordEdit = (DelEditText) findViewById(R.id.password_et);
        confirmEdit = (DelEditText) findViewById(R.id.password_confirm_et);
        setPasswordLayout = (LinearLayout) findViewById(R.id.set_password_layout);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void setupViews() {
        createLoadingDialog();
        setupAccountList();
        // Both set-password methods show the password layout under the login title; any other
        // value, including METHOD_FIND_PASSWORD, hides it and shows the forget-password title.
        if (method.equals(METHOD_API_SET_PASSWORD) || method.equals(METHOD_MOBILE_SET_PASSWORD)) {
            titleText.setText(getString(R.string.login));
            setPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            titleText.setText(getString(R.string.forget_password));
            setPasswordLayout.setVisibility(View.GONE);
        }
    }

    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    private void setupAccountList() {
        // Sorting comes before the adapter is built, so rows appear in comparator order.
        Collections.sort(accounts, new AccountUpdateTimeComparator());
        accountAdapter = new MultiAccountAdapter(accounts,
                getApplicationContext());
        accountListView.setAdapter(accountAdapter);
        // Must follow setAdapter, because fitListViewHeight measures the rows through the list's
        // adapter.
        fitListViewHeight(accountListView);
        accountListView.setOnItemClickListener(new MultiAccountItemClickListener(this));
    }

    private void submitPassword() {
        password = passwordEdit.getText().toString();
        confirmPassword = confirmEdit.getText().toString();

        // Only the account check runs on METHOD_FIND_PASSWORD. There the password fields are
        // hidden and the password is entered on the next screen.
        if (TextUtils.isEmpty(selectedAccount)) {
            ToastUtil.showResource(R.string.multi_account_select_msg);
            return;
        }
        // Checks run in order: AccountValidator's rule first, then a non-empty confirmation, then
        // an exact match; the first failure stops the submit.
        if (!method.equals(MultiAccountActivity.METHOD_FIND_PASSWORD)) {
            if (!AccountValidator.validatePassword(password)) {
                return;
            } else if (TextUtils.isEmpty(confirmPassword)) {
                ToastUtil
                        .showResource(R.string.login_password_confirm_none_error);
                return;
            } else if (!password.equals(confirmPassword)) {
                ToastUtil.showResource(R.string.login_password_same_error);
                return;
            }
        }
        // A method value that matches none of the three branches passes validation and then does
        // nothing.
        if (method.equals(METHOD_API_SET_PASSWORD)) {
            submitApiSetPassword();
        } else if (method.equals(METHOD_MOBILE_SET_PASSWORD)) {
            submitMobileSetPassword();
        } else if (method.equals(MultiAccountActivity.METHOD_FIND_PASSWORD)) {
            // 找回密码
            Intent intent = new Intent(this, MultiAccountSetPasswordActivity.class);
            // The new password is not sent on; it is entered on the next screen, and this screen
            // finishes.
            intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_CODE, code);
            intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_MOBILE, mobile);
            intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_USER_ID,
                    selectedAccount);
            intent.putExtra(EXTRA_METHOD, method);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Handles the setApiMobilePassword reply: the dialog is dismissed first, then on success the
     * session is saved, tabs are switched and the screen finishes.
     */
    class ApiLoginCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult modelResult) {
            super.onResult(modelResult);
            loadingDialog.dismiss();
            if (modelResult != null && modelResult.isSuccess()) {
                LoginDto bean = (LoginDto) modelResult.getBean();
                UserSession.saveLoginInfo(bean);
                MainTabController.selectTab(2);
                MainActivity.switchTab(1);
                MultiAccountActivity.this.finish();
            } else if (modelResult != null) {
                ToastUtil.show(modelResult.getMessage());
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(ApiError apiError) {
            super.onError(apiError);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }

    }

    /**
     * Handles the setMobileLoginPassword reply the same way as ApiLoginCallback: toasts the server
     * message on failure, and a generic error on a null result or an API error.
     */
    class MobileLoginCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult modelResult) {
            super.onResult(modelResult);
            loadingDialog.dismiss();
            if (modelResult != null) {
                if (modelResult.isSuccess()) {
                    LoginDto bean = (LoginDto) modelResult.getBean();
                    UserSession.saveLoginInfo(bean);
                    MainTabController.selectTab(2);
                    MainActivity.switchTab(1);
                    finish();

                } else {
                    ToastUtil.show(modelResult.getMessage());
                }
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(ApiError apiError) {
            super.onError(apiError);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }

    }

    private void submitApiSetPassword() {
        loadingDialog.show();
        // Sends the selected account, mobile, code and new password, plus the Weibo uid, token and
        // nickname read from PreferenceStore, and the literal "3".
        ApiRequests.setApiMobilePassword(new ApiLoginCallback(), selectedAccount, mobile, code,
                password, PreferenceStore.getInstance().getString2(
                        "sina_weibo_uid"), "YOUR_WEIBO_APP_SECRET",
                PreferenceStore.getInstance().getString2("sina_weibo_token"),
                "3", PreferenceStore.getInstance().getString2(
                        "sina_weibo_nickname"));

    }

    private void submitMobileSetPassword() {
        loadingDialog.show();
        // Same as the API variant but with only the account, mobile, code and password.
        ApiRequests.setMobileLoginPassword(new MobileLoginCallback(), selectedAccount, mobile, code,
                password);
    }

    /*
     * 获取高度自适应的listview
     */
    public void fitListViewHeight(ListView listView) {
        // With no adapter the height is left unchanged.
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each row is built and measured with a zero spec, which is unspecified size, so
                // it takes its natural height.
                View listItem = adapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Row heights plus one divider between each pair; for example, 3 rows of 100 px with 2
            // px dividers give 300 + 2 × 2 = 304 px.
            params.height = totalHeight
                    + (listView.getDividerHeight() * (adapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }

    /**
     * Declared for Object, so each element is cast to MobileVerifyResultDto.
     */
    private class AccountUpdateTimeComparator implements Comparator<Object> {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareUpdateTime((MobileVerifyResultDto) lhs,
                    (MobileVerifyResultDto) rhs);
        }

        public int compareUpdateTime(MobileVerifyResultDto first,
                                     MobileVerifyResultDto second) {
            // An empty update time sorts before a non-empty one, and two empty ones are equal; for
            // example, "" comes before "5".
            if (TextUtils.isEmpty(first.getUpdateTime())
                    && TextUtils.isEmpty(second.getUpdateTime())) {
                return 0;
            } else if (!TextUtils.isEmpty(first.getUpdateTime())
                    && TextUtils.isEmpty(second.getUpdateTime())) {
                return 1;
            } else if (TextUtils.isEmpty(first.getUpdateTime())
                    && !TextUtils.isEmpty(second.getUpdateTime())) {
                return -1;
            } else {
                // Otherwise the times are parsed as integers and subtracted, which gives ascending
                // order; "5" against "12" gives -7, so "5" comes first. A time that is not a
                // number throws NumberFormatException.
                return Integer.valueOf(first.getUpdateTime())
                        - Integer.valueOf(second.getUpdateTime());
            }
        }
    }
}
