/*
 * Handles a pick in the identity choice dialog of the apply registration page. The picked index
 * sets the activity's loginType, the matching label is shown in personTypeText, and the dialog is
 * closed.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.config.Constants;

/**
 * 选择身份对话框条目点击事件处理器
 * 
 */
class ChoiceDialogClickListener implements DialogInterface.OnClickListener
{
    private final ApplySuccessRegActivity activity;
    private final String[] choices;
    
    ChoiceDialogClickListener(ApplySuccessRegActivity activity, String[] choices)
    {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            case 0:
                activity.loginType = Constants.FILTER_24;
                break;
            case 1:
                activity.loginType = Constants.FILTER_25;
                break;
            case 2:
                activity.loginType = Constants.FILTER_26;
                break;
        }
        // choices must have an entry for every index the dialog offers. An index above 2 leaves
        // loginType unchanged but still shows its label.
        activity.personTypeText.setText(choices[which]);
        activity.personTypeDialog.dismiss();
    }
}
