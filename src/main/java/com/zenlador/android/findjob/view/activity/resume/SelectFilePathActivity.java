/*
 * Browses the folders of external storage and passes the folder being shown to one of two file
 * requests. onCreate reads the file id, language, source, type and mode from the intent, then
 * starts a SelectFilePathLoader on a new thread, and handler holds a SelectFilePathHandler for
 * this activity. setupList attaches the adapter with its click and scroll listeners and swaps the
 * progress bar for the list. listFilesIn refills the shared files list in place, and goBack moves
 * to the parent folder and restores the scroll position saved in positionStack. ok_btn starts
 * either downloadResume or getFile with currentPath.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.SdcardFileAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.SdcardListPositionDto;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectFilePathActivity extends BaseActivity {

	public static final String DOWN_LOAD_WHAT_KEY = "down_load_what";
	public static final String TYPE_KEY = "type";
	public static final String ID_KEY = "id";
	public static final String SOURCE_KEY = "source";
	public static final String LANGUAGE_KEY = "language";
	private ProgressBar progressBar;
	private ImageButton backButton;
	ListView listView;
	private LoadingDialog loadingDialog;
	private String language;
	private String source;
	private String type;
	/**
	 * WHAT_DOWNLOAD_FILE when the intent has no value; any value other than the two constants
	 * makes ok_btn do nothing.
	 */
	private int downloadWhat;
	/**
	 * Null until listFilesIn first runs; goBack reads it without a check.
	 */
	private File currentDir;
	private final int maxFileCount = 100;
	TextView titleText;
	public static final int WHAT_UPLOAD_FILE = 1000;
	public static final int WHAT_DOWNLOAD_FILE = 2000;
	private String fileId;
	private Button okButton;
	String currentPath;
	int selectedIndex;
	int selectedOffset;
	/**
	 * The adapter receives this same list object, and listFilesIn clears and refills it, so each
	 * listing replaces the adapter's data in place.
	 */
	List<File> files = new ArrayList<File>();
	private List<File> directories = new ArrayList<File>();
	private List<File> regularFiles = new ArrayList<File>();
	SdcardFileAdapter fileAdapter;
	/**
	 * goBack removes the last entry and uses its position and top offset to restore the parent
	 * folder's scroll.
	 */
	List<SdcardListPositionDto> positionStack = new ArrayList<SdcardListPositionDto>();
	Handler handler = new SelectFilePathHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_file_path_activity);
		initViews();
		initListeners();
		readIntent(getIntent());
		AppUtils.setGreenStatusBar(this);
		// Starts after readIntent so the loader sees the intent fields, and runs off the main
		// thread.
		new Thread(new SelectFilePathLoader(this)).start();
	}

	private void readIntent(Intent intent) {
		loadingDialog = new LoadingDialog(this);
		fileId = intent.getStringExtra(ID_KEY);
		language = intent.getStringExtra(LANGUAGE_KEY);
		source = intent.getStringExtra(SOURCE_KEY);
		type = intent.getStringExtra(TYPE_KEY);
		downloadWhat = intent.getIntExtra(DOWN_LOAD_WHAT_KEY, WHAT_DOWNLOAD_FILE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			goBack();
			break;
		case R.id.ok_btn:
			switch (downloadWhat) {
			case WHAT_DOWNLOAD_FILE:
				downloadSelected();
				break;
			case WHAT_UPLOAD_FILE:
				uploadSelected();
				break;
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		okButton = (Button) findViewById(R.id.ok_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		listView = (ListView) findViewById(R.id.listView);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	final void setupList() {
		// Builds the adapter from the application context and the shared files list. It touches
		// views, so it must run on the main thread.
		fileAdapter = new SdcardFileAdapter(files, getApplicationContext());
		listView.setAdapter(fileAdapter);
		listView.setOnItemClickListener(new SelectFilePathItemClickListener(this));
		listView.setOnScrollListener(new SelectFilePathScrollListener(this));
		progressBar.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	public List<File> listFilesIn(String name) {
		this.currentPath = name;
		files.clear();
		directories.clear();
		regularFiles.clear();
		currentDir = new File(name);
		// listFiles returns null when the path is not a readable directory, and the now empty
		// files list is returned then.
		File[] listFiles = currentDir.listFiles();
		if (listFiles == null) {
			return files;
		}
		// hidden entries are skipped; directories are listed before files
		for (File file : listFiles) {
			// Entries that are neither a directory nor a plain file are dropped as well.
			if (file.isDirectory() && !file.getName().startsWith(".")) {
				directories.add(file);
			} else if (file.isFile() && !file.getName().startsWith(".")) {
				regularFiles.add(file);
			}
		}
		// Each group sorts by name, ignoring case. For example, docs, Apps, b.pdf and A.doc become
		// Apps, docs, A.doc, b.pdf.
		Collections.sort(directories, new FileNameComparator());
		Collections.sort(regularFiles, new FileNameComparator());
		files.addAll(directories);
		files.addAll(regularFiles);
		return files;
	}

	@SuppressWarnings("rawtypes")
	class FileNameComparator implements Comparator {
		@Override
		public int compare(Object o1, Object o2) {
			return compareByName((File) o1, (File) o2);
		}

		public int compareByName(File file, File file2) {
			return file.getName().compareToIgnoreCase(file2.getName());
		}
	}

	private void goBack() {
		// At the storage root, back leaves the screen; otherwise the parent folder is listed and
		// its saved scroll restored.
		if (currentDir.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getPath())) {
			finish();
		} else {
			// Needs one saved position for each level below the root, because removing from an
			// empty list throws.
			SdcardListPositionDto positionDto = positionStack.remove(positionStack.size() - 1);
			fileAdapter.updateFiles(listFilesIn(currentDir.getParentFile().getAbsolutePath()));
			// currentPath now holds the parent path, set by listFilesIn.
			titleText.setText(currentPath);
			listView.setSelectionFromTop(positionDto.getScrollPostion(), positionDto.getScrollTop());
		}
	}

	private void downloadSelected() {
		loadingDialog.show();
		// currentPath is the folder being shown when ok_btn is tapped.
		ApiRequests.downloadResume(new FilePathDownloadCallback(), fileId, source, language, type,
				currentPath);
	}

	private void uploadSelected() {
		loadingDialog.show();
		// Upload mode calls getFile with the fixed SearchParams.FILE_TYPE and shares the same
		// callback.
		ApiRequests.getFile(new FilePathDownloadCallback(), fileId,
				SearchParams.FILE_TYPE, currentPath);
	}

	class FilePathDownloadCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			// A null result, a failed result and an error each end with a toast; only success
			// lists currentPath again to refresh the rows.
			if (result != null) {
				if (result.isSuccess()) {
					// The server message is inserted into the success string.
					ToastUtil.showWithDuration(getString(R.string.download_success_message, result.getMessage()),
							Toast.LENGTH_LONG);
					fileAdapter.updateFiles(listFilesIn(currentPath));
				} else {
					ToastUtil.show(result.getMessage());
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}
}
