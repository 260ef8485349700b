/*
 * Shows saved search conditions, each with an optional count badge and a divider under every row
 * except the last. The badge appears only when all of these hold: the history has a non-empty
 * count other than "0", its key has not been hidden through hideKeyword, its read state is not
 * READ_STATE_READ, and the search_history_notice_switch preference (default true) is on. Each
 * getView call inflates a new row and reads the preference again.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.SearchHistoryDto;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.database.LocalHistoryStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchHistoryAdapter extends BaseAdapter {

    private List<SearchHistoryDto> histories = new ArrayList<SearchHistoryDto>();
    /**
     * Used as a set of keys hidden by hideKeyword, with an empty string as every value. Nothing
     * clears it, so a hidden key stays hidden for the adapter's lifetime, even after setHistories.
     */
    private Map<String, String> hiddenKeywords = new HashMap<String, String>();
    private LayoutInflater inflater;

    public SearchHistoryAdapter(List<SearchHistoryDto> histories, Context context) {
        this.histories = histories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setHistories(List<SearchHistoryDto> histories) {
        // Replaces the list by reference and redraws; the hidden keys are left as they are.
        this.histories = histories;
        notifyDataSetChanged();
    }

    public void hideKeyword(String key) {
        hiddenKeywords.put(key, "");
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        convertView = inflater.inflate(R.layout.v_job_find_item, null);
        TextView contentText = (TextView) convertView.findViewById(R.id.content);
        TextView countText = (TextView) convertView.findViewById(R.id.count);
        LinearLayout dividerLine = (LinearLayout) convertView.findViewById(R.id.dividing);

        SearchHistoryDto dto = histories.get(position);
        contentText.setText(dto.getConditionText());
        // Read on every bind, so a change to the preference takes effect on the next redraw.
        boolean showUnreadNumberWhenPush = PreferenceStore.getInstance().getBoolean2(
                "search_history_notice_switch", true);

        // An empty count or a hidden key overrides every other rule, and the count text is not set
        // at all.
        if (TextUtils.isEmpty(dto.getCount()) || hiddenKeywords.containsKey(dto.getKey())) {
            countText.setVisibility(View.INVISIBLE);
        } else {
            countText.setText(dto.getCount());
            if (showUnreadNumberWhenPush) {
                countText.setVisibility(View.VISIBLE);
                // A count of "3" with an unread state is shown; a count of "0" or a read state
                // hides the badge even though its text was set.
                if ("0".equals(dto.getCount())
                        || LocalHistoryStore.READ_STATE_READ.equals(dto.getReadState())) {
                    countText.setVisibility(View.INVISIBLE);
                } else {
                    countText.setVisibility(View.VISIBLE);
                }
            } else {
                countText.setVisibility(View.INVISIBLE);
            }
        }

        // The last row hides its divider; INVISIBLE keeps the divider's space in the layout.
        if (position == histories.size() - 1) {
            dividerLine.setVisibility(View.INVISIBLE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private static class SearchHistoryViewHolder {

        TextView contentText;

        TextView countText;

        LinearLayout dividerLine;

    }
}
