/*
 * Lets the user browse external storage, pick one file of the requested type, upload it, and
 * return the server's file id to the caller. onCreate starts a DirectoryLoader thread that fills
 * files. ListRefreshHandler then calls showFileList, which creates the adapter and attaches the
 * click and scroll listeners. Entering a directory pushes a saved scroll position onto
 * positionStack and going back pops one, so pushes and pops must stay paired. loadDirectory
 * refills and returns the same files list each time, and the listeners and callbacks share it with
 * selectedPosition and uploadType.
 */
package com.zenlador.android.findjob.view.activity.sdcardBrowser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.SdcardFileAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.FileDto;
import com.zenlador.android.findjob.controller.dto.SdcardListPositionDto;
import com.zenlador.android.findjob.controller.dto.UploadFileResultDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.network.FilePart;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.FileTypeDetector;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 手机文件浏览
 * 
 */
public class SdcardBrowserActivity extends BaseActivity {

	/**
	 * Intent key for the upload type. That type filters the listed files through FileTypeDetector
	 * and is sent with the upload.
	 */
	public static final String EXTRA_TYPE = "type";
	/**
	 * Result intent key for the FileDto built after a successful upload.
	 */
	public static final String EXTRA_FILE = "FILE";
	/*** 上传文件的类型 **/
	String uploadType;
	private RequestHandle uploadRequest;
	/*** 列表条目位置 **/
	int selectedPosition;
	/*** 滚动到item的索引 **/
	int scrollPosition;
	/*** 滚动到item的索引的顶部的距离 **/
	int scrollTop;
	/*** 当前显示文件 **/
	private File currentDir;
	/** 列表刷新 **/
	private final int refreshMessage = 1;
	/** 子文件列表 */
	List<File> files = new ArrayList<File>();
	/**
	 * Directories and matching files are collected apart and sorted by name, so every directory
	 * comes before every file in files.
	 */
	private List<File> directories = new ArrayList<File>();
	private List<File> matchedFiles = new ArrayList<File>();
	ListView listView;
	SdcardFileAdapter adapter;
	/** 导航位置记录集合 **/
	List<SdcardListPositionDto> positionStack = new ArrayList<SdcardListPositionDto>();
	/** 加载提示 **/
	private LoadingDialog loadingDialog;
	/** 返回键 **/
	private ImageButton backButton;
	private ProgressBar progressBar;
	/**
	 * Created while the activity is constructed on the main thread, so messages sent from the
	 * loader thread are handled on the UI thread.
	 */
	Handler handler = new ListRefreshHandler(this);
	/** 上传确认对话框 **/
	private SlideDialog noticeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.sdcard_browser_activity);
		// Read before the loader thread starts, because loadDirectory filters files by this type.
		uploadType = getIntent().getStringExtra(EXTRA_TYPE);
		initViews();
		initListeners();
		AppUtils.setGreenStatusBar(this);
		loadingDialog = new LoadingDialog(this);
		// The first read runs off the UI thread. The list is shown only when showFileList hides
		// the progress bar.
		new Thread(new DirectoryLoader(this)).start();

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back_btn:
			// 点击了第一级目录时
			if (currentDir == null || currentDir.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getPath())) {
				// At the storage root, or before the first load has set currentDir, back closes
				// the activity instead of popping positionStack.
				finish();
			} else {
				// Pops the position saved when this directory was entered, reloads the parent into
				// the same adapter and scrolls back. Example: entering from row 12 with top -40
				// restores setSelectionFromTop(12, -40).
				SdcardListPositionDto popDto = positionStack.remove(positionStack.size() - 1);
				adapter.updateFiles(loadDirectory(currentDir.getParentFile().getAbsolutePath()));
				listView.setSelectionFromTop(popDto.getScrollPostion(), popDto.getScrollTop());
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void initViews() {

		progressBar = (ProgressBar) findViewById(R.id.progress);
		listView = (ListView) findViewById(R.id.listView);
		backButton = (ImageButton) findViewById(R.id.back_btn);
	}

	@Override
	protected void initListeners() {

		backButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {

		// 点击了第一级目录时
		if (currentDir == null || currentDir.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getPath())) {
			finish();
		} else {
			// Same steps as the back button in onClick; the two paths must change together to keep
			// positionStack in step with the directory depth.
			SdcardListPositionDto popDto = positionStack.remove(positionStack.size() - 1);
			adapter.updateFiles(loadDirectory(currentDir.getParentFile().getAbsolutePath()));
			listView.setSelectionFromTop(popDto.getScrollPostion(), popDto.getScrollTop());
		}
	}

	/**
	 * 上传文件确认提示
	 */
	final void showUploadConfirm() {

		// The message names files.get(selectedPosition), so selectedPosition must already be set
		// by FileItemClickListener. Only the positive button starts the upload, through
		// UploadConfirmListener.
		noticeDialog = new SlideDialog.CustomDialogBuilder(this)
				.setTitle(R.string.notice)
				.setMessage(getString(R.string.upload_notice_message, files.get(selectedPosition).getName()))
				.setPositiveButton(R.string.ok, new UploadConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).create();
		noticeDialog.show();
	}

	/**
	 * 显示文件列表
	 */
	final void showFileList() {

		// The adapter wraps the shared files list; later directory changes call updateFiles on
		// this adapter instead of building a new one.
		adapter = new SdcardFileAdapter(files, getApplicationContext());
		listView.setAdapter(adapter);
		// Listeners are attached only here, after the first load, so taps and scroll tracking
		// start once files is filled.
		listView.setOnItemClickListener(new FileItemClickListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));
		progressBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);

	}

	/**
	 * 
	 * @param dir_path
	 * @return 文件列表
	 */
	public List<File> loadDirectory(String dir_path) {

		// Clearing first means every early return gives an empty list, and the adapter sharing
		// files sees that too.
		files.clear();
		directories.clear();
		matchedFiles.clear();
		if (dir_path == null) {
			return files;
		}
		// currentDir is set before the listing is checked, so an empty or unreadable directory
		// still becomes the current one for back navigation.
		currentDir = new File(dir_path);
		// 不合法
		if (currentDir == null) {
			return files;
		}
		// listFiles returns null when the path is not a directory or cannot be read; both cases
		// give an empty list.
		File[] contents = currentDir.listFiles();
		if (contents == null || contents.length == 0) {
			return files;
		}
		for (File item : contents) {
			// Skips names starting with '.' and directories that are empty or unreadable, so each
			// listed directory had entries when it was loaded.
			if (item.isDirectory() && item.getName() != null && !item.getName().startsWith(".")
					&& item.listFiles() != null && item.listFiles().length != 0) {
				directories.add(item);
			} else if (item.isFile() && item.getName() != null && !item.getName().startsWith(".")
					&& FileTypeDetector.getInstance().isKnownExtension(item, uploadType)) {
				// A file is kept only when its name does not start with '.' and FileTypeDetector
				// accepts it for uploadType; everything else is dropped.
				matchedFiles.add(item);
			}
		}
		// Example: entries b/, a.pdf (accepted) and A/ give [A/, b/, a.pdf]. Directories come
		// first, and each group is in case-sensitive name order.
		Collections.sort(directories, new FileNameComparator());
		Collections.sort(matchedFiles, new FileNameComparator());
		files.addAll(directories);
		files.addAll(matchedFiles);
		return files;
	}

	/**
	 * 上传文件
	 */
	final void uploadFiles(FilePart[] files, String type) {

		// The dialog stays up until UploadResultCallback dismisses it on a result or an error.
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		// A null user name or account is stored back into ResumeFieldHelper as an empty string
		// before both are sent.
		if (ResumeFieldHelper.getUserName() == null) {
			ResumeFieldHelper.setUserName("");
		}

		if (ResumeFieldHelper.getUserAccount() == null) {
			ResumeFieldHelper.setUserAccount("");
		}

		// UploadResultCallback receives the outcome of this request.
		uploadRequest = ApiRequests.uploadFile(new UploadResultCallback(), files, type, "", ResumeFieldHelper.getUserName(),
				ResumeFieldHelper.getUserAccount());
	}

	// -----------------------------内部类--------------------------------------
	/**
	 * 文件名自然排序比较
	 * 
	 */
	class FileNameComparator implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {

			return compareNames((File) o1, (File) o2);
		}

		/**
		 * Uses String.compareTo on the bare names, so order follows UTF-16 code units and
		 * uppercase names sort before lowercase ones.
		 */
		public int compareNames(File f1, File f2) {
			return f1.getName().compareTo(f2.getName());
		}
	}

	// -------------------------------------------------------------------------------------------
	// 回调接口区
	// -------------------------------------------------------------------------------------------

	/**
	 * 文件上传回调
	 * 
	 */
	class UploadResultCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// Dismissed before the result is checked, so the dialog closes on success and on
			// failure alike.
			loadingDialog.dismiss();
			if (result != null && result.isSuccess()) {
				// The bean is cast to UploadFileResultDto, and its id becomes the file id returned
				// to the caller.
				UploadFileResultDto fileDto = (UploadFileResultDto) result.getBean();
				FileDto dto = new FileDto();
				dto.setFileId(fileDto.getId());
				// For SearchParams.FILTER_53 the chosen file's name is stored in fileName; for any
				// other type it goes in name.
				if (uploadType.equals(SearchParams.FILTER_53)) {
					// The name comes from the list entry at selectedPosition, the row tapped
					// before confirming.
					dto.setFileName(files.get(selectedPosition).getName());
				} else {
					dto.setName(files.get(selectedPosition).getName());
				}

				Intent intent = new Intent();
				intent.putExtra(EXTRA_FILE, dto);
				// RESULT_OK with EXTRA_FILE is set only on success; a failure toast leaves the
				// activity open so another file can be picked.
				setResult(RESULT_OK, intent);
				finish();
				ToastUtil.showResource(R.string.success);
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);

		}

	}

	/**
	 * <pre>
	 * 提交简历回调
	 * </pre>
	 */
	class SubmitCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// Dismisses the dialog, then finishes on success or shows the failure toast; onError
			// shows the same toast.
			loadingDialog.dismiss();
			if (result != null && result.isSuccess()) {
				ToastUtil.showResource(R.string.success);
				finish();
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}

	};

}
