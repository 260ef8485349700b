/*
 * Shows centered messages through one shared Toast that is created on first use with the
 * application instance and reused by every show method. Each call inflates a fresh
 * v_toast_content_view, puts the text into its textView and sets it on that Toast before showing
 * it, so a new message replaces the view of the shared Toast.
 */
package com.zenlador.android.findjob.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.module.application.MApplication;

public class ToastUtil {
	/**
	 * The build methods dereference this field, so each public method creates it before calling
	 * them.
	 */
	private static Toast toast = null;

	private static void buildTextView(String text) {
		LayoutInflater inflater = LayoutInflater.from(MApplication.getInstance());
		View view = inflater.inflate(R.layout.v_toast_content_view, null);
		TextView textView = (TextView) view.findViewById(R.id.textView);
		textView.setText(text);
		toast.setView(view);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
	}
	
	private static void buildResourceView(int resid) {
		LayoutInflater inflater = LayoutInflater.from(MApplication.getInstance());
		View view = inflater.inflate(R.layout.v_toast_content_view, null);
		TextView textView = (TextView) view.findViewById(R.id.textView);
		textView.setText(MApplication.getInstance().getResources().getString(resid));
		toast.setView(view);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
	}

	private static void buildTextViewWithDuration(String text, int duration) {
		LayoutInflater inflater = LayoutInflater.from(MApplication.getInstance());
		View view = inflater.inflate(R.layout.v_toast_content_view, null);
		TextView textView = (TextView) view.findViewById(R.id.textView);
		textView.setText(text);
		toast.setView(view);
		// Only this path sets a duration, and because the Toast is shared the value stays in
		// effect for later show, showResource and showFormatted calls.
		toast.setDuration(duration);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
	}

	public static void show(String text) {
		if(toast==null)
			toast = new Toast(MApplication.getInstance());
		buildTextView(text);
		toast.show();
	}

	public static void showWithDuration(String text, int duration) {
		if(toast==null)
			toast = new Toast(MApplication.getInstance());
		buildTextViewWithDuration(text, duration);
		toast.show();
	}
	
	public static void showResource(int resid) {
		if(toast==null)
			toast = new Toast(MApplication.getInstance());
		buildResourceView(resid);
		toast.show();
	}
	
	public static void showFormatted(int resid, int param) {
		if(toast==null)
			toast = new Toast(MApplication.getInstance());
		// getString(resid, param) fills the resource's format argument with param; the text then
		// takes the same path as show.
		buildTextView(MApplication.getInstance().getResources().getString(resid, param));
		toast.show();
	}
}
