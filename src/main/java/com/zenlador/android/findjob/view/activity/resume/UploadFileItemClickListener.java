/*
 * Records the tapped row in EditResumeUploadFileActivity's selectedIndex, then calls
 * showDownloadDialog. The index is set first so it holds this row when the dialog opens.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;
import android.widget.AdapterView;

class UploadFileItemClickListener implements AdapterView.OnItemClickListener {
	
	final EditResumeUploadFileActivity activity;
	
	UploadFileItemClickListener(EditResumeUploadFileActivity act) {
		
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		activity.selectedIndex = position;

		activity.showDownloadDialog();

	}

}
