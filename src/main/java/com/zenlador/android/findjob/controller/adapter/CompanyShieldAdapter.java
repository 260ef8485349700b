/*
 * Feeds a list with one row per CompanyShieldDto, showing only the company name from getComname.
 * The list is held by reference, and setCompanyShields swaps it and triggers a redraw. getView
 * reuses recycled rows through a holder stored in the view's tag, so the id lookups run once per
 * inflated row.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.CompanyShieldDto;

import java.util.List;

public class CompanyShieldAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. getCount, getItem and getView all read it directly, so it
     * must be non-null before the list asks for rows.
     */
    private List<CompanyShieldDto> companyShields;
    private LayoutInflater inflater;
    private Context context;

    public CompanyShieldAdapter(List<CompanyShieldDto> companyShields, Context context) {
        this.companyShields = companyShields;
        this.context = context;
        // Built once from the given context and reused for every inflated row.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return companyShields.size();
    }

    @Override
    public Object getItem(int position) {
        return companyShields.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list is replaced.
        return position;
    }

    public void setCompanyShields(List<CompanyShieldDto> companyShields) {
        this.companyShields = companyShields;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyShieldViewHolder holder;
        if (convertView == null) {
            holder = new CompanyShieldViewHolder();
            convertView = inflater.inflate(R.layout.v_search_company_adapter_content, null);
            holder.keywordText = (TextView) convertView.findViewById(R.id.key_word_text);
            holder.keywordCount = (TextView) convertView.findViewById(R.id.key_word_count);
            holder.line = (LinearLayout) convertView.findViewById(R.id.line);
            // The holder is stored on the view so that a recycled convertView skips the
            // findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (CompanyShieldViewHolder) convertView.getTag();
        }

        // The count view is hidden on every bind; only the name text is shown in this list.
        holder.keywordCount.setVisibility(View.GONE);
        holder.keywordText.setText(companyShields.get(position).getComname());
        return convertView;
    }

    private class CompanyShieldViewHolder {
        TextView keywordText;
        TextView keywordCount;
        LinearLayout line;
    }
}
