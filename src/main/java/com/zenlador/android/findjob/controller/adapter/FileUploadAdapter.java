/*
 * Backs a list of uploadable files, one row per FileDto. Each row shows a name, a type icon chosen
 * from that name, and rename and delete icons. Clicks on those icons become Messages on the
 * Handler passed in, with the row position in arg1. The type string given at construction decides
 * which FileDto field supplies the name, so it must not be null.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.FileDto;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.util.FileTypeDetector;

import java.util.List;

public class FileUploadAdapter extends BaseAdapter {

	private List<FileDto> files;

	private LayoutInflater inflater;

	private Handler handler;
	
	/**
	 * Compared with SearchParams.FILTER_53 in getView to choose between getFileName and getName;
	 * equals is called on this field, so a null value throws there.
	 */
	private String type;

	public FileUploadAdapter(Context context, List<FileDto> files, String type, Handler handler) {
		this.files = files;
		this.type = type;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the backing list reference and redraws; a null list would throw in getCount, which
	 * calls size on it.
	 */
	public void updateFiles(List<FileDto> files) {
		this.files = files;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent only when no recycled row is offered; the holder kept in
			// the tag lets later binds skip findViewById.
			convertView = inflater.inflate(R.layout.v_resume_upload_file_list_item, null);
			holder = new ViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.file_icon);
			holder.renameView = (ImageView) convertView.findViewById(R.id.sdcard_rename_file);
			holder.deleteView = (ImageView) convertView.findViewById(R.id.sdcard_delete_file);
			holder.nameView = (TextView) convertView.findViewById(R.id.file_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FileDto dto = files.get(position);
		// Both branches set the text and the icon the same way; only the DTO accessor for the
		// displayed name differs.
		if (type.equals(SearchParams.FILTER_53)) {
			String fileName = dto.getFileName();
			holder.nameView.setText(fileName);
			holder.iconView.setBackgroundResource(FileTypeDetector.getInstance().getFileIcon(fileName));
		} else {
			String fileName = dto.getName();
			holder.nameView.setText(fileName);
			holder.iconView.setBackgroundResource(FileTypeDetector.getInstance().getFileIcon(fileName));
		}
		// New listeners are attached on every bind so a recycled row reports its current position,
		// not the one it was first built for.
		holder.renameView.setOnClickListener(new ItemActionListener(position));
		holder.deleteView.setOnClickListener(new ItemActionListener(position));
		return convertView;
	}

	private class ViewHolder {
		ImageView iconView;
		ImageView renameView;
		ImageView deleteView;
		TextView nameView;
	}

	/**
	 * Sends what 100 for the rename icon and 110 for the delete icon; the receiving handler must
	 * switch on these same codes. For any other view id, what keeps the value Message.obtain gives
	 * it and the message is still sent.
	 */
	private class ItemActionListener implements View.OnClickListener {

		private int position;

		public ItemActionListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			Message msg = Message.obtain();
			switch (v.getId()) {
			case R.id.sdcard_rename_file:
				msg.what = 100;
				break;
			case R.id.sdcard_delete_file:
				msg.what = 110;
				break;
			}
			msg.arg1 = position;
			handler.sendMessage(msg);
		}
	}
}
