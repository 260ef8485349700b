/*
 * Inflates one page_item view for each row of PAGES, fills in its title and message text, and
 * returns the views in row order; each call builds new views.
 */
package com.zenlador.android.findjob.view.widgets.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 生成引导页：关键词搜索、地图找工作、导入简历、投递，每页一个标题和一段说明。
 */
public class GuidePageFactory {

	/** 每页的标题和说明，按页面顺序 */
	private static final int[][] PAGES = {
			{ R.string.help_key_title, R.string.help_key_message },
			{ R.string.help_map_title, R.string.help_map_message },
			{ R.string.help_import_title, R.string.help_import_message },
			{ R.string.help_apply_title, R.string.help_apply_message } };

	public static List<View> createPages(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		List<View> pages = new ArrayList<View>();
		for (int[] page : PAGES) {
			// Inflated without a parent, so the layout parameters on the page's root element are
			// not applied here.
			View view = inflater.inflate(R.layout.page_item, null);
			((TextView) view.findViewById(R.id.title)).setText(page[0]);
			((TextView) view.findViewById(R.id.message)).setText(page[1]);
			pages.add(view);
		}
		return pages;
	}
}
