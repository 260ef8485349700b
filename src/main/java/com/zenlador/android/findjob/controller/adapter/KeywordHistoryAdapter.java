/*
 * Backs a list view of search-history entries by rendering each KeywordDto as one text line that
 * joins its keyword, job name and company name. The list is held by reference and replaced through
 * setKeywords, which triggers a redraw. getView recycles row views through a holder stored in the
 * view tag, so each inflated row's TextView is looked up only once.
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
import com.zenlador.android.findjob.controller.dto.KeywordDto;

import java.util.List;

/**
 * 历史记录的Adapter
 *
 */
public class KeywordHistoryAdapter extends BaseAdapter {
    /**
     * Rows shown, in order; getCount and getItem read it directly, so a null list makes them
     * throw.
     */
    private List<KeywordDto> keywords;
    // 生成convertView用的
    private LayoutInflater inflater;

    /**
     * 构造方法
     *
     * @param keywords 历史关键词
     * @param context  context
     */
    public KeywordHistoryAdapter(List<KeywordDto> keywords, Context context) {
        this.keywords = keywords;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新列表内容
     *
     * @param keywords 新列表
     */
    public void setKeywords(List<KeywordDto> keywords) {
        this.keywords = keywords;
        // Swaps the reference instead of copying, then notifyDataSetChanged makes the attached
        // list view call getView again for visible rows.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeywordHistoryViewHolder viewHodler = null;

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; recycled rows reuse that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_keyword_history_list_item, null);

            viewHodler = new KeywordHistoryViewHolder();
            viewHodler.keywordText = (TextView) convertView.findViewById(R.id.key_word_text);

            convertView.setTag(viewHodler);
        } else {
            viewHodler = (KeywordHistoryViewHolder) convertView.getTag();
        }

        KeywordDto keyword = keywords.get(position);
        // The label is built piecewise and empty parts are skipped. For keyword "java", an empty
        // job name and company "abc", the result is "java+gs：abc". With only job name "dev", it is
        // "zw：dev" with no leading plus.
        String keywordsText = "";
        if (!TextUtils.isEmpty(keyword.getKeyword())) {
            keywordsText = keyword.getKeyword();
        }
        if (!TextUtils.isEmpty(keyword.getJobName())) {
            // The plus joiner is added only when something precedes it, so the text never starts
            // with "+".
            if (!TextUtils.isEmpty(keywordsText)) {// 保证keywordText 不为空的情况下 在进行连接符接连
                keywordsText += "+zw：" + keyword.getJobName();
            } else {
                keywordsText += "zw：" + keyword.getJobName();
            }
        }

        if (!TextUtils.isEmpty(keyword.getCompanyName())) {
            if (!TextUtils.isEmpty(keywordsText)) {// 保证keywordText 不为空的情况下 在进行连接符接连
                keywordsText += "+gs：" + keyword.getCompanyName();
            } else {
                keywordsText += "gs：" + keyword.getCompanyName();
            }
        }

        viewHodler.keywordText.setText(keywordsText);

        return convertView;
    }

    private class KeywordHistoryViewHolder {
        // 名字
        TextView keywordText;
    }
}
