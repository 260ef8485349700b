/*
 * Lists ResumeFieldListDto entries, each shown as a field name and a completed or not-completed
 * label in one of two language variants picked by setLanguage. When language equals
 * Constants.FILTER_16, the getFieldNameCh and getCompleteCh values drive the row; otherwise the
 * getFieldNameEn and getCompleteEn values do. A field counts as completed only when its value
 * equals Constants.FILTER_13. setLanguage and setData both trigger a redraw.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ResumeFieldListDto;

import java.util.List;

public class ResumeFieldAdapter extends BaseAdapter {

    private List<ResumeFieldListDto> fields;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor does not set this, so setLanguage has to run before any row is bound,
     * because getView calls equals on it.
     */
    private String language;

    public ResumeFieldAdapter(Context context, List<ResumeFieldListDto> fields) {
        super();
        this.fields = fields;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fields.size();
    }

    @Override
    public Object getItem(int position) {
        return fields.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setLanguage(String language) {
        this.language = language;
        this.notifyDataSetChanged();
    }

    /**
     * 更新数据
     *
     * @param fields
     */
    public void setData(List<ResumeFieldListDto> fields) {
        this.fields = fields;
        this.notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FieldViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_resume_field_list_item, null);
            holder = new FieldViewHolder();

            holder.fieldName = (TextView) convertView.findViewById(R.id.field_text);
            holder.completeView = (TextView) convertView.findViewById(R.id.field_completed_text);

            convertView.setTag(holder);
        } else {
            holder = (FieldViewHolder) convertView.getTag();
        }
        // Set on every bind so each row, recycled or new, gets the same label colour.
        holder.completeView.setTextColor(context.getResources().getColor(R.color.background_search_edit));

        //设置名字
        ResumeFieldListDto dto = fields.get(position);
        if (language.equals(Constants.FILTER_16)) {
            holder.fieldName.setText(dto.getFieldNameCh());
            // isEmpty covers the null case, so a missing value shows the not-completed label
            // instead of failing; any value other than FILTER_13 also counts as not completed.
            if (!TextUtils.isEmpty(dto.getCompleteCh()) && dto.getCompleteCh().equals(Constants.FILTER_13)) {
                holder.completeView.setText(context.getString(R.string.completed));
            } else {
                holder.completeView.setText(context.getString(R.string.not_completed));
            }

        } else {
            // Any language other than FILTER_16, including an unknown one, takes this branch and
            // uses the _en strings.
            holder.fieldName.setText(dto.getFieldNameEn());
            if (!TextUtils.isEmpty(dto.getCompleteEn()) && dto.getCompleteEn().equals(Constants.FILTER_13)) {
                holder.completeView.setText(context.getString(R.string.completed_en));
            } else {
                holder.completeView.setText(context.getString(R.string.not_completed_en));
            }
        }

        return convertView;
    }

    private class FieldViewHolder {
        TextView fieldName;
        TextView completeView;
    }

}
