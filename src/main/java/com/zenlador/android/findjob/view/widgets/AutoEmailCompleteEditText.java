package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱输入框：输入时在下拉列表中补全常用邮箱后缀。
 * "abc" 给出 "abc@qq.com"、"abc@163.com" 等；"abc@1" 只给出以 "1" 开头的后缀。
 */
public class AutoEmailCompleteEditText extends AutoCompleteTextView {

	/** 常用邮箱后缀，按下拉列表中的顺序 */
	static final String[] EMAIL_SUFFIXES = { "qq.com", "163.com", "126.com", "sina.com", "sina.cn",
			"sohu.com", "139.com", "yeah.net", "foxmail.com", "gmail.com", "hotmail.com",
			"outlook.com", "yahoo.com", "aliyun.com" };

	/** 是否补全，为 false 时输入不弹出下拉列表 */
	boolean autoComplete = true;

	EmailAdapter emailAdapter;

	public AutoEmailCompleteEditText(Context context) {
		super(context);
		init(context);
	}

	public AutoEmailCompleteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AutoEmailCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		emailAdapter = new EmailAdapter(context);
		setAdapter(emailAdapter);
		setThreshold(1);
		setDropDownBackgroundResource(R.drawable.auto_complete_edit_drop_down_bg);
		addTextChangedListener(new AutoEmailTextWatcher(this));
	}

	/**
	 * 下拉列表只由 AutoEmailTextWatcher 打开，不走自带的过滤。
	 */
	@Override
	public boolean enoughToFilter() {
		return false;
	}

	/**
	 * 开关补全。关闭时收起已打开的下拉列表。
	 */
	public void setDropDownEnable(boolean enable) {
		autoComplete = enable;
		if (!enable) {
			dismissDropDown();
		}
	}

	/**
	 * 去掉输入框背景
	 */
	public void setBackgroundNone() {
		setBackgroundDrawable(null);
	}

	/**
	 * 按输入的文字填充补全列表。@ 在开头或出现多次时不补全；已是完整地址时也不再给出。
	 */
	void fillSuggestions(String text) {
		text = text.trim();
		int at = text.indexOf('@');
		if (at == 0 || at != text.lastIndexOf('@')) {
			return;
		}
		String name = at < 0 ? text : text.substring(0, at);
		String typedSuffix = at < 0 ? "" : text.substring(at + 1);
		for (String suffix : EMAIL_SUFFIXES) {
			if (suffix.startsWith(typedSuffix) && !suffix.equals(typedSuffix)) {
				emailAdapter.suggestions.add(name + "@" + suffix);
			}
		}
	}

	/**
	 * 补全列表的适配器，列表内容由 fillSuggestions 填充。
	 */
	class EmailAdapter extends BaseAdapter implements Filterable {

		final List<String> suggestions = new ArrayList<String>();
		private final LayoutInflater inflater;

		EmailAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return suggestions.size();
		}

		@Override
		public Object getItem(int position) {
			return suggestions.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
			}
			((TextView) convertView).setText(suggestions.get(position));
			return convertView;
		}

		@Override
		public Filter getFilter() {
			return new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					FilterResults results = new FilterResults();
					results.values = suggestions;
					results.count = suggestions.size();
					return results;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					notifyDataSetChanged();
				}
			};
		}
	}
}
