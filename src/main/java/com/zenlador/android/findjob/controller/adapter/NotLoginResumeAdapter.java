/*
 * Lists resumes to import by title, with a check icon on the selected position and a preview
 * button per row. Each button gets a ResumePreviewClickListener2 bound to its row position, which
 * passes that position to the listener given to the constructor.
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
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeDto;

import java.util.List;

/**
 * 未登录用户导入简历列表数据 adapter
 */
public class NotLoginResumeAdapter extends BaseAdapter {
    private List<NotLoginImportResumeDto> items;
    private LayoutInflater inflater;
    /**
     * Package-private so ResumePreviewClickListener2 can reach it when a preview button is
     * clicked.
     */
    OnPreviewClickListener listener;

    private int selectedPosition = -1;

    public NotLoginResumeAdapter(Context context, List<NotLoginImportResumeDto> items,
        OnPreviewClickListener listener) {
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public interface OnPreviewClickListener {
        void onPreview(int position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the index and redraws; -1 or any index outside the list leaves every row unchecked.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ResumeHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_not_login_import_resume_list_item, null);

            holder = new ResumeHolder();
            holder.check = (ImageView) convertView.findViewById(R.id.check);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.previewBtn = (TextView) convertView.findViewById(R.id.preview_btn);

            convertView.setTag(holder);
        } else {
            holder = (ResumeHolder) convertView.getTag();
        }

        NotLoginImportResumeDto resume = items.get(position);
        holder.title.setText(resume.getResumename());

        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so a recycled row reports its current position.
        holder.previewBtn.setOnClickListener(new ResumePreviewClickListener2(this, position));

        // Both branches set an image, so a recycled row's icon always matches the current
        // selection.
        if (position == selectedPosition) {
            holder.check.setImageResource(R.drawable.check);
        } else {
            holder.check.setImageResource(R.drawable.un_check);
        }

        return convertView;
    }

    private class ResumeHolder {
        ImageView check;
        TextView title;
        TextView previewBtn;
    }
}
