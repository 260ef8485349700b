/*
 * Adapts a list of LanguageDto entries for a list view, showing each row's language name and a
 * line that describes its listening/speaking and reading/writing levels. RegularLookup turns the
 * codes in each entry into display names, using the languageType passed to the constructor. The
 * same type also chooses which pair of string resources labels the two skills. Rows are recycled
 * through a holder kept in the view tag, and setLanguages swaps the backing list and triggers a
 * redraw.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.LanguageDto;

import java.util.List;

/**
 * 语言 Adapter
 *
 */
public class LanguageAdapter extends BaseAdapter {

    /**
     * Backing list, read by index in getView; positions must stay within its size.
     */
    private List<LanguageDto> languages;
    // 生成convertView用的
    private LayoutInflater inflater;
    /**
     * Used only to resolve the skill label strings in getView.
     */
    private Context context;

    // 语言类型.
    private String languageType;

    /**
     * 构造方法
     *
     * @param context   context
     * @param languages 数据
     */
    public LanguageAdapter(Context context, List<LanguageDto> languages, String languageType) {
        this.languages = languages;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // Fixed for the adapter's lifetime; it serves as the lookup type for RegularLookup and as
        // the switch between the two label sets. It must not be null, because getView calls equals
        // on it.
        this.languageType = languageType;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return languages.size();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新列表内容
     *
     * @param languages 新列表
     */
    public void setLanguages(List<LanguageDto> languages) {
        this.languages = languages;
        // Redraws the list from the new reference; the caller's list is shown directly, not
        // copied.
        notifyDataSetChanged();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LanguageViewHolder viewHodler = null;

        // Without a recycled row, a new row is inflated and both TextViews are cached in a holder
        // set as the tag; otherwise the tag from the earlier inflation is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_language_lv_list_item, null);

            viewHodler = new LanguageViewHolder();
            viewHodler.languageName = (TextView) convertView.findViewById(R.id.language_name);
            viewHodler.description = (TextView) convertView.findViewById(R.id.description);

            convertView.setTag(viewHodler);
        } else {
            viewHodler = (LanguageViewHolder) convertView.getTag();
        }

        LanguageDto language = languages.get(position);
        // 语言名称

        if (languageType.equals(SearchParams.FILTER_16)) {
            // When languageType equals SearchParams.FILTER_16, the labels come from
            // listen_speek_text and read_write_text. Any other value uses the _en variants. The
            // language name is looked up the same way in both branches.
            viewHodler.languageName.setText(RegularLookup.findLanguageName(language.getLanguage(), languageType));
            // 描述:听说的能力什么 读写的能力什么
            viewHodler.description.setText(context.getString(R.string.listen_speek_text)
                    + RegularLookup.findLanguageLevelName(language.getListenSpeak(), languageType) + "，" + context.getString(R.string.read_write_text)
                    + RegularLookup.findLanguageLevelName(language.getReadWrite(), languageType));
        } else {
            // The description is the first skill label plus its level name, a full-width comma
            // "，", then the second label plus its level name. For example, label A + level X + "，"
            // + label B + level Y.
            viewHodler.languageName.setText(RegularLookup.findLanguageName(language.getLanguage(), languageType));
            // 描述:听说的能力什么 读写的能力什么
            viewHodler.description.setText(context.getString(R.string.listen_speek_text_en)
                    + RegularLookup.findLanguageLevelName(language.getListenSpeak(), languageType) + "，" + context.getString(R.string.read_write_text_en)
                    + RegularLookup.findLanguageLevelName(language.getReadWrite(), languageType));
        }


        return convertView;
    }

    // ViewHolder
    private static class LanguageViewHolder {
        // 语言名字
        TextView languageName;
        // 语言描述
        TextView description;
    }
}
