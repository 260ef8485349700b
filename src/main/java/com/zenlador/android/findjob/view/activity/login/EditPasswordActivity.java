/*
 * Screen for changing the signed-in user's password, given the old and the new value. Two eye
 * icons switch each field between masked and visible text independently, each tracked by its own
 * boolean. The OK button requires both fields to be non-empty and AccountValidator to accept the
 * new password. It then shows the loading dialog and sends both passwords with UserSession's user
 * id through ApiRequests. PasswordChangeCallback dismisses the dialog, shows a toast with the
 * outcome and finishes only on success.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

public class EditPasswordActivity extends BaseActivity {
    private Button okButton;
    private ImageButton backButton;
    private DelEditText oldPasswordEdit;
    private DelEditText newPasswordEdit;
    private String oldPassword;
    private String newPassword;
    private LoadingDialog loadingDialog;
    private ImageView hideOldPasswordIcon;
    private ImageView hideNewPasswordIcon;
    /**
     * Each click on an eye icon flips one flag, and the field's input type and icon image follow
     * the new value: true means the text is shown.
     */
    private boolean isOldPasswordVisible = false;
    private boolean isNewPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_password_activity);
        // Views must be found before listeners are attached; the loading dialog exists before any
        // OK click can submit.
        initViews();
        initListeners();
        initLoadingDialog();
        AppUtils.setGreenStatusBar(this);
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        Editable editable;
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.iv_hide_passwd:
                // Flip first, then apply the state. A field starting masked becomes visible on the
                // first click and masked again on the second.
                isOldPasswordVisible = !isOldPasswordVisible;
                if(isOldPasswordVisible){
                    hideOldPasswordIcon.setImageResource(R.drawable.icon_show_passwd);
                    oldPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    hideOldPasswordIcon.setImageResource(R.drawable.icon_hide_passwd);
                    oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // existing text.
                editable = oldPasswordEdit.getText();
                Selection.setSelection(editable, editable.length());
                break;
            case R.id.iv_hide_newpasswd:
                isNewPasswordVisible = !isNewPasswordVisible;
                if(isNewPasswordVisible){
                    hideNewPasswordIcon.setImageResource(R.drawable.icon_show_passwd);
                    newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    hideNewPasswordIcon.setImageResource(R.drawable.icon_hide_passwd);
                    newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Same cursor reset as for the old-password field.
                editable = newPasswordEdit.getText();
                Selection.setSelection(editable, editable.length());

                break;
            case R.id.ok_btn:
                oldPassword = oldPasswordEdit.getText().toString();
                newPassword = newPasswordEdit.getText().toString();
                // Old password is checked first, so when both fields are empty only the
                // old-password message appears.
                if(TextUtils.isEmpty(oldPassword)) {
                    ToastUtil.showResource(R.string.old_password_empty_error);
                } else if(TextUtils.isEmpty(newPassword)) {
                    ToastUtil.showResource(R.string.new_password_empty_error);
                } else {
                    // Only the new password goes through AccountValidator. When it returns false,
                    // no request is sent and this method shows nothing itself.
                    if(AccountValidator.validatePassword(newPassword)) {
                        submitPasswordChange();
                    }
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        okButton = (Button) findViewById(R.id.ok_btn);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        oldPasswordEdit = (DelEditText) findViewById(R.id.old_password_et);
        newPasswordEdit = (DelEditText) findViewById(R.id.new_password_et);
        hideOldPasswordIcon = (ImageView) findViewById(R.id.iv_hide_passwd);
        hideNewPasswordIcon = (ImageView) findViewById(R.id.iv_hide_newpasswd);
    }

    @Override
    protected void initListeners() {
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        hideOldPasswordIcon.setOnClickListener(this);
        hideNewPasswordIcon.setOnClickListener(this);
    }

    private void submitPasswordChange() {
        loadingDialog.show();
        // Snapshots taken in onClick are sent, together with the session's user id at the moment
        // of the click.
        ApiRequests.editPassword(new PasswordChangeCallback(), UserSession.getUserId(), oldPassword, newPassword);
    }

    /**
     * Every path dismisses the loading dialog. The screen closes only on a successful result;
     * otherwise it stays open so the user can retry.
     */
    class PasswordChangeCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            // A null result is treated like a network error and gets the generic failure toast,
            // while a non-null failure shows the server's own message.
            if(result != null) {
                if(result.isSuccess()) {
                    ToastUtil.showResource(R.string.success);
                    finish();
                } else {
                    ToastUtil.show(result.getMessage());
                }
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            // Dismisses before the toast, so a failed request never leaves the dialog blocking the
            // form.
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }
}
