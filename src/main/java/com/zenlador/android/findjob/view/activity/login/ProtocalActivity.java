/*
 * Shows a fixed agreement page whose only control is a back button that closes the screen, and
 * applies the green status bar.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

public class ProtocalActivity extends BaseActivity {

    private ImageButton backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocal_activity);
        // initViews has to run before initListeners, because initListeners attaches the click
        // listener to backButton, which initViews looks up.
        initViews();
        initListeners();

        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        	case R.id.back_btn:
        	    finish();
        		break;
        }
    }


    @Override
    protected void initViews() {
        backButton = (ImageButton)findViewById(R.id.back_btn);
    }


    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

}
