/*
 * Shows the uploaded files of one file type, given by the "type" extra, and lets the user add,
 * rename, delete and download them. The list arrives as a serializable extra under KEY_FILE_LIST,
 * is shown through FileUploadAdapter, and is handed back with RESULT_OK when the user leaves by
 * the back button or the back key. New files come from SdcardBrowserActivity through
 * onActivityResult. Renames and deletes go to the server, and their callbacks change fileList at
 * selectedIndex only after a successful reply. The add button is hidden while the list holds five
 * or more files. When fileType equals Constants.FILTER_53 a file's fileName is the name that is
 * shown and edited; otherwise its name is.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.FileUploadAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.FileDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.FileTypeDetector;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.sdcardBrowser.SdcardBrowserActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditResumeUploadFileActivity extends BaseActivity {
    /**
     * Request code for the file picker; pickRequestCode and the case in onActivityResult both use
     * this value.
     */
    public static final int REQUEST_PICK_FILE = 100;
    public static final int REQUEST_RENAME_FILE = 110;

    /**
     * Used both to read the incoming list in onCreate and to return the edited list to the caller.
     */
    public static final String KEY_FILE_LIST = "file_list";

    InputMethodManager inputMethodManager;
    /**
     * Position in fileList that the rename, delete and download paths act on; the methods of this
     * class only read it.
     */
    int selectedIndex;
    /**
     * The same list instance is handed to the adapter and changed in place by the callbacks and
     * onActivityResult, then pushed again with updateFiles.
     */
    List<FileDto> fileList;

    private final int pickRequestCode = REQUEST_PICK_FILE;
    private final int fileLimit = 3;
    /**
     * Comes from the "type" extra and is forwarded to the file browser, the adapter and every
     * request; equals is called on it, so it must not be null.
     */
    private String fileType;
    /**
     * Holds the current name when a dialog opens and the new full name once a rename is confirmed;
     * RenameFileCallback writes this value into the list.
     */
    private String selectedName;
    private FileUploadAdapter fileAdapter;
    private TextView titleText;
    private ListView listView;
    ImageButton backButton;
    private Button addButton;
    private SlideDialog deleteDialog;
    private SlideDialog renameDialog;
    private SlideDialog confirmDeleteDialog;
    private LoadingDialog loadingDialog;
    private SlideDialog downloadDialog;

    private View renameView;
    private ImageView renameCancelButton;
    private ImageView renameConfirmButton;
    private DelEditText renameEdit;

    /**
     * Applies a confirmed rename locally only after the server reports success; a null or failed
     * result just closes the loading dialog.
     */
    class RenameFileCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);

            loadingDialog.dismiss();

            if (result != null && result.isSuccess()) {
                // The type decides which FileDto field holds the name, matching the field the
                // rename dialog was filled from.
                if (fileType.equals(Constants.FILTER_53)) {
                    // Relies on selectedIndex and selectedName not having changed while the
                    // request was running.
                    fileList.get(selectedIndex).setFileName(selectedName);
                } else {
                    fileList.get(selectedIndex).setName(selectedName);
                }

                fileAdapter.updateFiles(fileList);
                ToastUtil.showResource(R.string.success);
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
     * Removes the entry locally only after the server confirms the delete, then recomputes whether
     * the add button is shown.
     */
    class DeleteFileCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);

            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                ResumeFieldHelper.setResumeCenterNeedOverload(true);

                // Removes by position, using the same selectedIndex that deleteFile sent to the
                // server.
                fileList.remove(selectedIndex);

                // Uses the same five-file threshold as onCreate and onActivityResult: with five or
                // more entries the add button is hidden.
                if (fileList.size() >= 5) {
                    addButton.setVisibility(View.INVISIBLE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                }

                fileAdapter.updateFiles(fileList);
                ToastUtil.showResource(R.string.success);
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
     * Handed to FileUploadAdapter as its way of talking back to this activity.
     */
    private Handler handler;

    public EditResumeUploadFileActivity() {
        super();
        // Created in the constructor, so it already exists when initAdapter passes it to the
        // adapter during onCreate.
        handler = new UploadFileHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_resume_upload_file_activity);

        Intent intent = getIntent();
        fileType = intent.getStringExtra("type");

        // The extra is cast without a check; a missing extra becomes an empty list so later add,
        // size and adapter calls have a list to work on.
        fileList = (List<FileDto>) intent.getSerializableExtra(KEY_FILE_LIST);

        if (fileList == null) {
            fileList = new ArrayList<FileDto>();
        }

        initViews();
        initListeners();
        initContent();

        AppUtils.setGreenStatusBar(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a reply without data leaves the list unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK_FILE: {
                ResumeFieldHelper.setResumeCenterNeedOverload(true);
                // The picker returns the chosen file as a FileDto under the "FILE" key; it is
                // appended to the end of the list.
                FileDto fileDto = (FileDto) data.getSerializableExtra("FILE");
                fileList.add(fileDto);
                if (fileList.size() >= 5) {
                    addButton.setVisibility(View.INVISIBLE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                }
                fileAdapter.updateFiles(fileList);
            }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                Intent future = new Intent();
                // The list is cast to Serializable so it can travel as an extra; the caller reads
                // it back under KEY_FILE_LIST.
                future.putExtra(KEY_FILE_LIST, (Serializable) fileList);
                setResult(RESULT_OK, future);
                finish();
                break;
            case R.id.add_btn:// 添加
                // Records an analytics event with Umeng before opening the file browser.
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10112);
                Intent intent = new Intent(this, SdcardBrowserActivity.class);
                intent.putExtra("type", fileType);
                startActivityForResult(intent, pickRequestCode);
                break;
            case R.id.btn_cancel: // 取消
                // The back button's window token is used to hide the keyboard opened for the
                // rename field.
                inputMethodManager.hideSoftInputFromWindow(backButton.getWindowToken(), 0);
                renameDialog.dismiss();
                break;
            case R.id.btn_confirm: // 确定
                // An empty or whitespace-only name keeps the dialog open and shows a message in
                // the current language.
                if (TextUtils.isEmpty(renameEdit.getText().toString().trim())) {
                    if (ResumeFieldHelper.getLanguage().equals(Constants.FILTER_16)) {
                        ToastUtil.showResource(R.string.rename_resume_empty);
                    } else {
                        ToastUtil.showResource(R.string.rename_resume_empty_en);
                    }
                    break;
                }
                inputMethodManager.hideSoftInputFromWindow(backButton.getWindowToken(), 0);
                renameDialog.dismiss();

                if (TextUtils.isEmpty(renameEdit.getText().toString().trim())) {
                    ToastUtil.showResource(R.string.file_name_empty);
                    break;
                }

                // The new name is the trimmed input plus "." plus the extension of the current
                // name; for example, if getExtension gives "pdf" for "cv.pdf" and the user typed
                // "resume", selectedName becomes "resume.pdf".
                if (fileType.equals(Constants.FILTER_53)) {
                    selectedName = renameEdit.getText().toString().trim() + "."
                            + FileTypeDetector.getInstance().getExtension(fileList.get(selectedIndex).getFileName());
                } else {
                    selectedName = renameEdit.getText().toString().trim() + "."
                            + FileTypeDetector.getInstance().getExtension(fileList.get(selectedIndex).getName());
                }

                renameFile(selectedName);

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same as the back button: the possibly changed list is always returned with RESULT_OK.
        Intent future = new Intent();
        future.putExtra(KEY_FILE_LIST, (Serializable) fileList);
        setResult(RESULT_OK, future);
        finish();
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        addButton = (Button) findViewById(R.id.add_btn);
        listView = (ListView) findViewById(R.id.listView);

        // The rename layout is inflated once here; its buttons and edit field are wired up now and
        // reused every time the dialog opens.
        renameView = View.inflate(this, R.layout.v_rename_dialog_content, null);
        renameCancelButton = (ImageView) renameView.findViewById(R.id.btn_cancel);
        renameConfirmButton = (ImageView) renameView.findViewById(R.id.btn_confirm);
        renameEdit = (DelEditText) renameView.findViewById(R.id.edit_name);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        renameCancelButton.setOnClickListener(this);
        renameConfirmButton.setOnClickListener(this);
    }

    private void initContent() {
        // Set here so the cancel and confirm handlers in onClick can hide the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (Constants.FILTER_16.equals(ResumeFieldHelper.getLanguage())) {
            addButton.setText(getString(R.string.add));
            if (fileType.equals(Constants.FILTER_53)) {
                titleText.setText(getString(R.string.resume_upload));
            } else {
                titleText.setText(getString(R.string.other_file));
            }
        } else {
            addButton.setText(getString(R.string.add_en));
            if (fileType.equals(Constants.FILTER_53)) {
                titleText.setText(getString(R.string.resume_upload_en));
            } else {
                titleText.setText(getString(R.string.other_file_en));
            }
        }

        // Applies the five-file limit to the list as it was passed in.
        if (fileList.size() >= 5) {
            addButton.setVisibility(View.INVISIBLE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }

        initAdapter();

    }

    private void initAdapter() {
        fileAdapter = new FileUploadAdapter(getApplicationContext(), fileList, fileType, handler);
        listView.setAdapter(fileAdapter);
        listView.setOnItemClickListener(new UploadFileItemClickListener(this));

    }

    /**
     * The confirmation dialog is built on first use and reused; its positive button starts the
     * delete through UploadFileConfirmListener.
     */
    final void showDeleteDialog() {
        if (confirmDeleteDialog == null) {
            confirmDeleteDialog = new SlideDialog.CustomDialogBuilder(EditResumeUploadFileActivity.this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.delete)
                    .setPositiveButton(R.string.ok, new UploadFileConfirmListener(this))
                    .setNegativeButton(R.string.cancel, null).create();
        }
        confirmDeleteDialog.show();
    }

    /**
     * Fills the rename field with the current name without its extension and puts the cursor at
     * the end; the extension is added back on confirm.
     */
    final void showRenameDialog() {
        if (fileType.equals(Constants.FILTER_53)) {
            selectedName = FileTypeDetector.getInstance().removeExtension(fileList.get(selectedIndex).getFileName());
        } else {
            selectedName = FileTypeDetector.getInstance().removeExtension(fileList.get(selectedIndex).getName());
        }
        renameEdit.setText(selectedName);
        renameEdit.setSelection(selectedName.length());
        // Built once around renameView and reused, so the inflated view is attached to a single
        // dialog.
        if (renameDialog == null) {
            renameDialog = new SlideDialog.CustomDialogBuilder(EditResumeUploadFileActivity.this)
                    .setView(renameView).setOnDismissListener(new UploadFileDismissListener(this)).create();
        }
        showKeyboard();
        renameEdit.requestFocus();
        renameDialog.showSlideUp();
    }

    private void showKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is only forced open when the input method manager reports it is active.
        if (inputManager.isActive()) {
            inputManager.showSoftInput(renameEdit, InputMethodManager.SHOW_FORCED);
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    final void showDownloadDialog() {
        if (fileType.equals(Constants.FILTER_53)) {
            selectedName = fileList.get(selectedIndex).getFileName();
        } else {
            selectedName = fileList.get(selectedIndex).getName();
        }
        // Rebuilt on every call because its message includes the selected file's name.
        downloadDialog = new SlideDialog.CustomDialogBuilder(EditResumeUploadFileActivity.this)
                .setTitle(R.string.notice).setMessage(getString(R.string.download_notice_message, selectedName))
                .setPositiveButton(R.string.ok, new FileDownloadClickListener(this)).setNegativeButton(R.string.cancel, null)
                .create();
        downloadDialog.show();

    }

    private void showLoading() {
        // Created on first use and shared by the delete and rename requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(EditResumeUploadFileActivity.this);
        }
        loadingDialog.show();
    }

    final void deleteFile() {
        showLoading();
        // Sends the file id at selectedIndex, the type, the user id and an empty string as the
        // last argument.
        ApiRequests.deleteFile(new DeleteFileCallback(),
                fileList.get(selectedIndex).getFileId(), fileType,
                ResumeFieldHelper.getUserId(), "");
    }

    private void renameFile(String filename) {
        showLoading();
        // Sends the new full name, extension included; the list changes only when
        // RenameFileCallback sees success.
        ApiRequests.updateFileName(new RenameFileCallback(),
                fileList.get(selectedIndex).getFileId(), filename, fileType,
                ResumeFieldHelper.getUserId(), ResumeFieldHelper.getResumeSource());
    }

}
