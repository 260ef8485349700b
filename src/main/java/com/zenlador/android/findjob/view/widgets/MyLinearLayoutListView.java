/*
 * LinearLayout that builds one child per BaseAdapter item, without view recycling. It records each
 * child's position in viewPositions for ListItemClickForwarder, which receives this layout.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.HashMap;

public class MyLinearLayoutListView extends LinearLayout{

	HashMap<View,Integer> viewPositions = new HashMap<View,Integer>();
	AdapterView.OnItemClickListener itemClickListener=null;
	private BaseAdapter adapter;
	
	public MyLinearLayoutListView(Context context) {
		super(context);
	}
	
	public MyLinearLayoutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void refreshViews() {
		// Needs an adapter set first. Each call rebuilds all children, and adapter changes are not
		// observed, so new data needs another refreshViews call.
		int count = adapter.getCount();
		
		this.removeAllViews();
		viewPositions.clear();
		
		for(int i=0;i<count;i++) {
			View child = adapter.getView(i, null, null);
			// The forwarder is attached only if a listener is already set, so
			// setOnItemClickListener must come before setAdapter or the next refreshViews.
			if (itemClickListener!=null) {
				child.setOnClickListener(new ListItemClickForwarder(this));
			}
			viewPositions.put(child, i);
			addView(child,i);
		}
	}
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		refreshViews();
	}
	
	public BaseAdapter getAdapter() {
		return adapter;
	}

	public AdapterView.OnItemClickListener getOnItemClickListener() {
		return itemClickListener;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
