/*
 * Lists File objects from a device folder. Directories get a folder icon and a visible enter
 * arrow; other files get an icon chosen by FileTypeDetector from the file name. Rows keep their
 * views in a holder stored in the view's tag, and updateFiles swaps the list and redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.FileTypeDetector;

import java.io.File;
import java.util.List;

public class SdcardFileAdapter extends BaseAdapter {

	private List<File> files;

	private LayoutInflater inflater;

	public SdcardFileAdapter(List<File> files, Context context) {
		this.files = files;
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
		// Ids are positions, so they change whenever updateFiles replaces the list.
		return position;
	}

	/**
	 * Keeps the passed list reference; a null list would throw in getCount.
	 */
	public void updateFiles(List<File> files) {
		this.files = files;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_sdcard_file_list_item, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.file_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.file_image);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.enter_arrow);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		File file = files.get(position);
		// Icon and arrow visibility are set in each branch because a recycled row may previously
		// have shown the other kind of entry.
		if (file.isDirectory()) {
			holder.iconView.setBackgroundResource(R.drawable.file_folder);
			holder.arrowView.setVisibility(View.VISIBLE);
		} else {
			holder.iconView.setBackgroundResource(FileTypeDetector.getInstance().getFileIcon(file.getName()));
			holder.arrowView.setVisibility(View.GONE);
		}
		holder.nameView.setText(file.getName());
		return convertView;
	}

	private class ViewHolder {
		ImageView iconView;
		ImageView arrowView;
		TextView nameView;
	}
}
