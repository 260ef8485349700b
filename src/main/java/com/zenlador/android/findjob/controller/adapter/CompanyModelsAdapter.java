/*
 * Backs a list view with CompanyModelsDto rows and shows each row's getComBrand, getResumeName and
 * getTime values in the v_resume_download_list_item layout. Rows are recycled through a view
 * holder kept in each row's tag. setData swaps the whole list and asks the list view to redraw.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.CompanyModelsDto;

import java.util.List;

public class CompanyModelsAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount and getView read whatever list was last handed in; changes
     * the owner makes to it show after notifyDataSetChanged.
     */
    private List<CompanyModelsDto> companyModels;

    private LayoutInflater inflater;

    public CompanyModelsAdapter(Context context, List<CompanyModelsDto> companyModels) {
        super();
        this.companyModels = companyModels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return companyModels.size();
    }

    @Override
    public Object getItem(int position) {
        return companyModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a different company once setData supplies a
        // reordered list.
        return position;
    }

    /**
     * 更新数据
     * @param companyModels
     */
    public void setData(List<CompanyModelsDto> companyModels) {
        this.companyModels = companyModels;
        this.notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its three text
        // views are looked up once and stored in the tag; later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_resume_download_list_item, null);
            holder = new DownloadViewHolder();

            holder.companyName = (TextView) convertView.findViewById(R.id.company_name);
            holder.resumeName = (TextView) convertView.findViewById(R.id.resume_name);
            holder.downloadDate = (TextView) convertView.findViewById(R.id.download_date);

            convertView.setTag(holder);
        } else {
            holder = (DownloadViewHolder) convertView.getTag();
        }

        CompanyModelsDto dto = companyModels.get(position);

        //设置名字
        holder.companyName.setText(dto.getComBrand());
        holder.resumeName.setText(dto.getResumeName());
        holder.downloadDate.setText(dto.getTime());

        return convertView;
    }

    private class DownloadViewHolder {
        TextView companyName;
        TextView resumeName;
        TextView downloadDate;
    }

}
