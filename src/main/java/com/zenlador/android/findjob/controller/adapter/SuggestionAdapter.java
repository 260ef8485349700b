/*
 * Lists map search suggestions, each row showing the suggestion key and an address line built from
 * city and district. The list can start empty through the context-only constructor and be filled
 * or replaced with setSuggestions, which redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.zenlador.android.findjob.R;

import java.util.List;

/**
 * 地图搜索返回结果建议列表数据 adapter
 */
public class SuggestionAdapter extends BaseAdapter {
    private List<SuggestionResult.SuggestionInfo> suggestions;
    private LayoutInflater inflater;

    public SuggestionAdapter(List<SuggestionResult.SuggestionInfo> suggestions, Context context) {
        this.suggestions = suggestions;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Leaves suggestions null; getCount then reports zero until setSuggestions is called.
     */
    public SuggestionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return suggestions == null ? 0 : suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes directly; this is only reached when getCount is above zero, which implies a
        // non-null list.
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Accepts null, which empties the list, then redraws the visible rows.
     */
    public void setSuggestions(List<SuggestionResult.SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SuggestionHolder holder;
        if (convertView == null) {
            holder = new SuggestionHolder();
            convertView = inflater.inflate(R.layout.v_map_search_suggestion_list_item, null);

            holder.keyText = (TextView) convertView.findViewById(R.id.key_text);
            holder.addressText = (TextView) convertView.findViewById(R.id.address_text);
            convertView.setTag(holder);
        } else {
            holder = (SuggestionHolder) convertView.getTag();
        }

        SuggestionResult.SuggestionInfo info = suggestions.get(position);
        holder.keyText.setText(info.key);
        // 复用的 view 可能已被隐藏
        holder.addressText.setVisibility(View.VISIBLE);
        // With both present, city "A" and district "B" give "A-B"; with only one present, just
        // that one shows; with neither, the address line is hidden.
        if (!TextUtils.isEmpty(info.city) && !TextUtils.isEmpty(info.district)) {
            holder.addressText.setText(info.city + "-" + info.district);
        } else if (!TextUtils.isEmpty(info.city) && TextUtils.isEmpty(info.district)) {
            holder.addressText.setText(info.city);
        } else if (TextUtils.isEmpty(info.city) && !TextUtils.isEmpty(info.district)) {
            holder.addressText.setText(info.district);
        } else {
            holder.addressText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the key and address text views of a row in its tag.
     */
    private class SuggestionHolder {
        TextView keyText;
        TextView addressText;
    }
}
