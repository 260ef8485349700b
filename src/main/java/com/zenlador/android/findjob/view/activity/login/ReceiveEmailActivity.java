/*
 * Tells the user that a mail was sent to the address passed in the "email" extra. When
 * AccountValidator maps that address to a webmail login URL, it also offers a button that opens
 * that URL in a browser. onCreate binds the views, then handleIntent fills the title and decides
 * whether the button is shown. handleIntent therefore relies on initViews having run first.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ReceiveEmailActivity extends BaseActivity {

    public static final String EXTRA_EMAIL = "email";

    private TextView sendEmailTitle;

    private TextView receiveEmailBtn;
    private ImageButton backBtn;

    private String email;
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receive_email_activity);

        initViews();
        initListeners();
        handleIntent(getIntent());

        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.back_btn:
            finish();
            break;
        case R.id.receive_email_btn:
            MobclickAgent.onEvent(getApplicationContext(),
                    EventCodes.EVENT_CODE_10147);
            startActivity(new Intent("android.intent.action.VIEW", Uri
                    .parse("http://" + webUrl)));
            break;
        }
    }

    @Override
    protected void initViews() {
        sendEmailTitle = (TextView) findViewById(R.id.send_email_title);
        receiveEmailBtn = (TextView) findViewById(R.id.receive_email_btn);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
    }

    @Override
    protected void initListeners() {
        receiveEmailBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    /**
     * Reads the address, formats it into the title string, then derives webUrl from it. An empty
     * or missing URL hides the button, and any other value makes it visible.
     */
    private void handleIntent(Intent intent) {
        String email = intent.getStringExtra(EXTRA_EMAIL);
        this.email = email;
        sendEmailTitle.setText(getString(
                R.string.find_password_send_email_title, email));
        webUrl = AccountValidator.getMailLoginUrl(email);
        if (TextUtils.isEmpty(webUrl)) {
            receiveEmailBtn.setVisibility(View.GONE);
        } else {
            receiveEmailBtn.setVisibility(View.VISIBLE);
        }
      
    }

}
