/*
 * Lists a resume's education entries and lets the user add, open or delete them. The list comes
 * from the EducationDto in the KEY_EDUCATION extra. Adding opens EditEducationActivity with the
 * whole EducationDto; its returned EducationUpdateResultDto then replaces the list with its cn or
 * en education, depending on the current language. Deleting goes through a confirmation dialog,
 * requestDeleteEducation and ApiRequests.deleteResumePart; on success the entry at selectedIndex
 * is removed and the list is sorted again. The last EducationUpdateResultDto from either path is
 * returned with RESULT_OK on back; if none was received, no result is set.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.EducationListAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.EducationDetailDto;
import com.zenlador.android.findjob.controller.dto.EducationDto;
import com.zenlador.android.findjob.controller.dto.EducationUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeEducationChildField;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EducationListActivity extends BaseActivity {
    /**
     * Request code for EditEducationActivity, handled in onActivityResult.
     */
    public static final int REQUEST_EDIT_EDUCATION = 1;

    /**
     * Passed as the last argument of every deleteResumePart call made here.
     */
    public static final String TYPE_CHINESE = "2";
    public static final String KEY_EDUCATION = "education";

    /**
     * Handed to the adapter; it is changed in place on delete and replaced when an edit result
     * comes back.
     */
    List<EducationDetailDto> educationList;
    /**
     * Position of the entry to delete; the methods of this class only read it.
     */
    int selectedIndex;

    EducationDto educationDto;
    ResumeEducationChildField educationField;

    private LoadingDialog loadingDialog;
    private TextView titleText;
    private ListView listView;
    private ImageButton backButton;
    private LinearLayout addButton;
    private TextView addText;
    private SlideDialog deleteDialog;
    private EducationListAdapter adapter;

    /**
     * Stays null until a delete succeeds or an edit result arrives; back navigation sets a result
     * only when it is non-null.
     */
    private EducationUpdateResultDto updateResult;

    // Lets the delete confirmation listener start the private delete request.
    static void requestDeleteEducation(EducationListActivity activity, String eduId) {
        activity.deleteEducation(eduId);
    }

    /**
     * Shows the server's message on a failed reply and a generic failure text when there is no
     * reply at all.
     */
    class DeleteEducationCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                // Removes by position first, then sorts with EducationComparator, the same order
                // onActivityResult uses, so the adapter always gets a sorted list.
                educationList.remove(selectedIndex);
                Collections.sort(educationList, new ResumeFieldHelper.EducationComparator());
                adapter.setEducations(educationList);
                // The delete reply carries updated resume data, which becomes the value returned
                // to the caller.
                updateResult = (EducationUpdateResultDto) result.getBean();
                ToastUtil.showResource(R.string.success);
            } else if (result != null) {
                ToastUtil.show(result.getMessage());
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.education_list_activity);

        Intent intent = getIntent();
        educationDto = (EducationDto) intent.getSerializableExtra(KEY_EDUCATION);
        // The KEY_EDUCATION extra must be present because it is dereferenced here; a null
        // education list is replaced with an empty one.
        educationList = educationDto.getEducation();
        educationField = (ResumeEducationChildField) intent
                .getSerializableExtra("education_field");
        if (educationList == null) {
            educationList = new ArrayList<EducationDetailDto>();
        }

        initViews();
        initListeners();
        initAll();

        AppUtils.setGreenStatusBar(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                if (updateResult != null) {
                    Intent backIntent = new Intent();
                    backIntent.putExtra(KEY_EDUCATION, updateResult);
                    setResult(RESULT_OK, backIntent);
                }
                finish();
                break;
            case R.id.add_education_btn:
                MobclickAgent.onEvent(
                        getApplicationContext(), EventCodes.EVENT_CODE_10100);
                Intent addIntent = new Intent(this, EditEducationActivity.class);
                // The whole EducationDto and the field settings are forwarded so the editor can
                // build a new entry.
                addIntent.putExtra(KEY_EDUCATION, educationDto);
                addIntent.putExtra("education_field",
                        educationField);
                startActivityForResult(addIntent, REQUEST_EDIT_EDUCATION);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        if (updateResult != null) {
            Intent backIntent = new Intent();
            backIntent.putExtra(KEY_EDUCATION, updateResult);
            setResult(RESULT_OK, backIntent);
        }
        finish();
    }

    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        listView = (ListView) findViewById(R.id.listView);
        titleText = (TextView) findViewById(R.id.title_text);
        addButton = (LinearLayout) findViewById(R.id.add_education_btn);
        addText = (TextView) addButton.findViewById(R.id.add_education_text);
    }

    @Override
    protected void initListeners() {
        // Only the back button is wired here; the add button's listener is set in initAdapter.
        backButton.setOnClickListener(this);
    }

    private void initLoading() {
        loadingDialog = new LoadingDialog(this);
    }

    private void initAll() {
        // The loading dialog must exist before any delete can call show on it.
        initLoading();
        updateTexts();
        initAdapter();
    }

    private void updateTexts() {
        if (ResumeFieldHelper.getLanguage().equals(Constants.FILTER_16)) {
            titleText.setText(getString(R.string.education));
            addText.setText(getString(R.string.add_education));
        } else {
            titleText.setText(getString(R.string.education_en));
            addText.setText(getString(R.string.add_education_en));
        }
    }

    private void initAdapter() {
        adapter = new EducationListAdapter(getApplicationContext(), educationList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EducationItemClickListener(this));
        listView.setOnItemLongClickListener(new EducationItemLongClickListener(this));

        addButton.setOnClickListener(this);
    }

    final void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new SlideDialog.CustomDialogBuilder(EducationListActivity.this)
                    .setTitle(R.string.notice).setMessage(R.string.education_delete_dialog_title)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new EducationDeleteDialogListener(this)).create();
        }
        deleteDialog.show();
    }

    private void deleteEducation(String eduId) {
        loadingDialog.show();
        // Sends the user id, resume source, the entry id and TYPE_CHINESE.
        ApiRequests.deleteResumePart(new DeleteEducationCallback(),
                ResumeFieldHelper.getUserId(), ResumeFieldHelper.getResumeSource(), eduId, TYPE_CHINESE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits change nothing; on RESULT_OK the reply is expected to carry
        // KEY_EDUCATION.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_EDIT_EDUCATION:
                updateResult = (EducationUpdateResultDto) data.getSerializableExtra(KEY_EDUCATION);
                // The language decides whether the list comes from the cn or the en part of the
                // reply.
                if (ResumeFieldHelper.getLanguage().equals(Constants.FILTER_16)) {
                    educationList = updateResult.getCn().getEducation();
                } else {
                    educationList = updateResult.getEn().getEducation();
                }
                // Sorted before it reaches the adapter, the same as after a delete.
                Collections.sort(educationList, new ResumeFieldHelper.EducationComparator());
                adapter.setEducations(educationList);
                break;

            default:
                break;
        }
    }

}
