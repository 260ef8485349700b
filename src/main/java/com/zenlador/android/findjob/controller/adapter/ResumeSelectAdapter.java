/*
 * Drives an expandable list for picking one resume, tracking a single selected index that the
 * owner sets through setSelectedIndex. For the selected resume it caches the default flag, the
 * language and the apply-language strings. Its child row can toggle that resume as default through
 * an API call, or flip an English flag when the apply-language is FILTER_18. getSelectedLang and
 * isSelectedApplyOk report the result to the owner. Edit and preview icons forward Messages (what
 * 2012 with the DTO, 2013 with id and name in a Bundle) to the Handler. checkedStates runs
 * parallel to resumes and is rebuilt whenever the list is replaced.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ResumeSelectAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

	/** 简历数据 */
	private List<ResumeListDto> resumes;

	private LayoutInflater inflater;

	private Context context;

	private Handler handler;

	/** 已选择的简历索引 */
	private int selectedIndex = -1;

	/** 各简历“附带英文简历”选项的选中状态 */
	private List<Boolean> checkedStates;
	
	/** 当前选中简历的默认状态 */
	private String defaultState;
	/** 当前选中简历的语言类型 */
	private String language;
	/** 简历能否投递的标示 */
	private String canApplyLang;
	/** 进度dialog */
	private LoadingDialog loadingDialog;
	
	public ResumeSelectAdapter(List<ResumeListDto> resumes, Context context, Handler handler) {
		this.resumes = resumes;
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		loadingDialog = new LoadingDialog(this.context);
		// 初始化各简历的英文选项状态
		initCheckedStates();
	}

	/**
	 * Builds one flag per resume in list order: true when getCanApplyLang equals FILTER_17, else
	 * false. Example: apply-languages FILTER_17, FILTER_18 give [true, false]. getCanApplyLang is
	 * dereferenced, so a null value or a null element throws here.
	 */
	private void initCheckedStates() {
		checkedStates = new ArrayList<Boolean>();
		for (ResumeListDto dto : resumes) {
			if (dto.getCanApplyLang().equals(SearchParams.FILTER_17)) {
				checkedStates.add(true);
			} else {
				checkedStates.add(false);
			}
		}
	}

	@Override
	public int getGroupCount() {
		return resumes.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return resumes.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * checkedStates is rebuilt before the redraw so its length and order match the new list.
	 * selectedIndex is left unchanged and may now point at a different resume.
	 */
	public void updateResumes(List<ResumeListDto> resumes) {
		this.resumes = resumes;
		// 更新数据
		initCheckedStates();
		notifyDataSetChanged();
	}

	/**
	 * Cached fields are loaded before notifyDataSetChanged so the redraw and later clicks see the
	 * new selection. The index must be a valid position, because -1 throws in the list lookup.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		// 加载所选简历信息
		loadSelectedInfo();
		notifyDataSetChanged();
	}

	// 加载所选简历信息
	public void loadSelectedInfo() {
		// Reads the list with no bounds or null check, so selectedIndex must point at a non-null
		// resume.
		ResumeListDto dto = resumes.get(selectedIndex);

		// 加载默认状态
		defaultState = dto.getIsDefault();
		// 加载简历的language属性，更新时使用
		language = dto.getLanguage();
		// 加载简历可投递的语言
		canApplyLang = dto.getCanApplyLang();
		// A resume not flagged FILTER_34 is normalised to FILTER_33. Its cached language is then
		// replaced by FILTER_20, so the default-setting request sends FILTER_20 for it instead of
		// the resume's own language.
		if (!SearchParams.FILTER_34.equals(defaultState)) {
			defaultState = SearchParams.FILTER_33;
			language = SearchParams.FILTER_20;
		}
	}

	/**
	 * 获取当前选中简历的投递语言
	 */
	public String getSelectedLang() {
		// Example: apply-language FILTER_18 returns FILTER_17 when its English flag is checked and
		// FILTER_18 when not. FILTER_16 and FILTER_17 pass through unchanged. Any other value, a
		// null DTO or no selection gives an empty string.
		if (selectedIndex == -1) {
			return "";
		} else {
			// 返回当前选中的简历项目是中文还是英文
			ResumeListDto dto = resumes.get(selectedIndex);
			if (dto != null) {
				if (SearchParams.FILTER_16.equals(dto.getCanApplyLang())) {
					return SearchParams.FILTER_16;
				} else if (SearchParams.FILTER_17.equals(dto.getCanApplyLang())) {
					return SearchParams.FILTER_17;
				} else if (SearchParams.FILTER_18.equals(dto.getCanApplyLang())) {
					if (checkedStates.get(selectedIndex)) {
						return SearchParams.FILTER_17;
					} else {
						return SearchParams.FILTER_18;
					}
				}
			}
			return "";
		}
	}

	/**
	 * 判断当前选中简历的applyOk标记
	 */
	public boolean isSelectedApplyOk() {
		// True only with a selection whose getApplyOk equals FILTER_40.
		if (selectedIndex != -1) {
			ResumeListDto dto = resumes.get(selectedIndex);
			return SearchParams.FILTER_40.equals(dto.getApplyOk());
		} 
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_resume_select_list_item, null);
			holder = new GroupViewHolder();
			// 选择框
			holder.checkbox = (ImageView) convertView.findViewById(R.id.checkbox);
			// 名称
			holder.nameView = (TextView) convertView.findViewById(R.id.resume_name);
			// 编辑
			holder.editView = (ImageView) convertView.findViewById(R.id.resume_edit);
			// 预览
			holder.scanView = (ImageView) convertView.findViewById(R.id.resume_scan);
			 //手风琴按钮 ↑  ↓
			 holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			// 简历未完成提示
			holder.notCompleteView = (TextView) convertView.findViewById(R.id.not_complete);
			// 横线
			holder.lineView = (LinearLayout) convertView.findViewById(R.id.ll_line);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		ResumeListDto dto = resumes.get(groupPosition);
		if (dto == null) {
			dto = new ResumeListDto();
		}
		holder.nameView.setText(dto.getName());
		if (isExpanded) {
			holder.arrowView.setImageResource(R.drawable.up_arrow);
			holder.lineView.setVisibility(View.INVISIBLE);
		} else {
			holder.arrowView.setImageResource(R.drawable.down_arrow);
			holder.lineView.setVisibility(View.VISIBLE);
		}

		// The two outer branches differ only in the checkbox. The selected row shows it on when
		// its apply-language is FILTER_16, FILTER_17 or FILTER_18; every other row shows it off.
		// Any row outside those three values gets the grey name and the not-complete hint.
		if (groupPosition == selectedIndex) {
			if (dto.getCanApplyLang().equals(SearchParams.FILTER_16) 
					|| dto.getCanApplyLang().equals(SearchParams.FILTER_17)
					|| dto.getCanApplyLang().equals(SearchParams.FILTER_18)) {
				// 选中状态
				holder.checkbox.setImageResource(R.drawable.icon_check_on_round);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.font_black));
				holder.notCompleteView.setVisibility(View.GONE);
			} else {
				// 未选中状态
				holder.checkbox.setImageResource(R.drawable.icon_check_off_round);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.background_search_edit));
				holder.notCompleteView.setVisibility(View.VISIBLE);
			}
		} else {
			// 未选中状态
			holder.checkbox.setImageResource(R.drawable.icon_check_off_round);
			if (dto.getCanApplyLang().equals(SearchParams.FILTER_16) 
					|| dto.getCanApplyLang().equals(SearchParams.FILTER_17)
					|| dto.getCanApplyLang().equals(SearchParams.FILTER_18)) {
				holder.nameView.setTextColor(context.getResources().getColor(R.color.font_black));
				holder.notCompleteView.setVisibility(View.GONE);
			} else {
				holder.nameView.setTextColor(context.getResources().getColor(R.color.background_search_edit));
				holder.notCompleteView.setVisibility(View.VISIBLE);
			}
		}

		// Fresh listeners on every bind keep the captured position current for recycled rows.
		holder.editView.setOnClickListener(new ItemClickListener(groupPosition));
		holder.scanView.setOnClickListener(new ItemClickListener(groupPosition));

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_resume_select_list_child_item, null);
			holder = new ChildViewHolder();
			holder.defaultResumeLayout = (LinearLayout) convertView.findViewById(R.id.ll_default_resume);
			holder.defaultResumeIcon = (ImageView) convertView.findViewById(R.id.iv_default_resume);
			holder.defaultResumeText = (TextView) convertView.findViewById(R.id.tv_default_resume);

			holder.englishLayout = (LinearLayout) convertView.findViewById(R.id.ll_with_english);
			holder.englishIcon = (ImageView) convertView.findViewById(R.id.iv_with_english);
			holder.englishText = (TextView) convertView.findViewById(R.id.tv_with_english);
			holder.dividerLayout = (LinearLayout) convertView.findViewById(R.id.ll_line);

			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		ResumeListDto dto = resumes.get(groupPosition);
		if (dto == null) {
			dto = new ResumeListDto();
		}

		holder.defaultResumeLayout.setOnClickListener(new ItemClickListener(groupPosition));
		holder.englishLayout.setOnClickListener(new ItemClickListener(groupPosition));

		// Only the selected group's child row gets its options bound; other groups only hide the
		// divider.
		if (groupPosition == selectedIndex) {
			holder.dividerLayout.setVisibility(View.VISIBLE);
			// Enabled state and colour are reset first because the FILTER_17 branch disables and
			// greys the English option, and a recycled view would otherwise keep that state.
			holder.englishLayout.setEnabled(true);
			holder.englishText.setTextColor(context.getResources().getColor(R.color.font_black));
			// 根据可投递语言显示英文简历选项
			if (dto.getCanApplyLang().equals(SearchParams.FILTER_16)) {
				holder.englishLayout.setVisibility(View.INVISIBLE);
			} else if (dto.getCanApplyLang().equals(SearchParams.FILTER_17)) {
				holder.englishLayout.setEnabled(false);
				holder.englishLayout.setVisibility(View.VISIBLE);
				holder.englishText.setTextColor(context.getResources().getColor(R.color.background_search_edit));
			} else if (dto.getCanApplyLang().equals(SearchParams.FILTER_18)) {
				holder.englishLayout.setVisibility(View.VISIBLE);
			} else {
				holder.englishLayout.setVisibility(View.INVISIBLE);
			}

			// 设置是否选择了该简历
			if (checkedStates.get(groupPosition)) {
				holder.englishIcon.setImageResource(R.drawable.check_on_icon);
			} else {
				holder.englishIcon.setImageResource(R.drawable.check_off_icon);
			}
			// 简历是否为默认
			if (SearchParams.FILTER_34.equals(dto.getIsDefault())) {
				holder.defaultResumeIcon.setImageResource(R.drawable.check_on_icon);
			} else {
				holder.defaultResumeIcon.setImageResource(R.drawable.check_off_icon);
			}
		} else {
			holder.dividerLayout.setVisibility(View.INVISIBLE);
		}

		holder.defaultResumeLayout.setOnClickListener(new ItemClickListener(groupPosition));
		holder.englishLayout.setOnClickListener(new ItemClickListener(groupPosition));

		return convertView;
	}
	
	@Override
	public int getRealChildrenCount(int groupPosition) {
		return 1;
	}

	/**
	 * 获取当前选择的index
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/** 手风琴分组item */
	private static class GroupViewHolder {
		/** 是否被选中 */
		ImageView checkbox;
		/** 名称 */
		TextView nameView;
		/** 编辑简历图标 */
		ImageView editView;
		/** 简历预览图标 */
		ImageView scanView;
		/** 箭头符号 */
		ImageView arrowView;
		TextView notCompleteView;
		/** 分隔线 */
		LinearLayout lineView;
	}

	/** 手风琴子item */
	private static class ChildViewHolder {
		/** 将此简历设为默认 */
		LinearLayout defaultResumeLayout;
		ImageView defaultResumeIcon;
		TextView defaultResumeText;
		/** 是否附带英文简历 */
		LinearLayout englishLayout;
		ImageView englishIcon;
		TextView englishText;
		/** 分隔线 */
		LinearLayout dividerLayout;
	}

	/** 分组中包含的控件点击监听 */
	private class ItemClickListener implements View.OnClickListener {
		/** 所点击的position */
		private int position;
		
		public ItemClickListener(int position) {
			this.position = position;
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 设置或取消默认简历
			case R.id.ll_default_resume:
				// 设置简历中心界面强制刷新
				ResumeFieldHelper.setResumeCenterNeedOverload(true);
				// Toggles the default flag using the cached state: a non-default selection
				// requests FILTER_34 and a default one requests FILTER_33, both with the cached
				// language.
				if (SearchParams.FILTER_33.equals(defaultState)) {
					setDefaultResume(language, SearchParams.FILTER_34);
				} else {
					setDefaultResume(language, SearchParams.FILTER_33);
				}
				break;
			case R.id.ll_with_english:
				// Acts on the selected resume, not the clicked position. The flag flips only when
				// getApplyOk equals FILTER_40 and the apply-language is FILTER_18. Example:
				// FILTER_18 with the flag false becomes true; a FILTER_17 resume never changes.
				if (selectedIndex != -1) {
					ResumeListDto dto = resumes.get(selectedIndex);
					dto.getCanApplyLang();
					if (dto.getApplyOk().equals(SearchParams.FILTER_40)) {
						if (checkedStates.get(selectedIndex)) {
							if (dto.getCanApplyLang().equals(SearchParams.FILTER_18)) {
								checkedStates.set(selectedIndex, false);
							}
						} else if (dto.getCanApplyLang().equals(SearchParams.FILTER_18)) {
							checkedStates.set(selectedIndex, true);
						}
					}
					// Redraws even when the flag did not change.
					notifyDataSetChanged();
				}
				break;
			case R.id.resume_edit:
				// 编辑简历
				MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10040);
				// what 2012 carries the clicked resume's DTO in obj; the handler must switch on
				// the same code.
				Message msg1 = handler.obtainMessage();
				msg1.obj = resumes.get(position);
				msg1.what = 2012;
				handler.sendMessage(msg1);
				break;
			case R.id.resume_scan:
				// 预览简历
				MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10041);
				// what 2013 passes the resume's id and name under the keys resume_id and
				// resume_name.
				Message msg2 = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("resume_id", resumes.get(position).getId());
				data.putString("resume_name", resumes.get(position).getName());
				msg2.setData(data);
				msg2.what = 2013;
				handler.sendMessage(msg2);
				break;
			}
		}
	}

	/**
	 *  设置默认
	 *  @param language 简历修改时需要的简历语言类型
	 *  @param defaultState 设置简历是否成为默认简历
	 */
	private void setDefaultResume(String language, String defaultState) {
		// The dialog is shown before the request and dismissed by SetDefaultCallback on both
		// result and error. The id and source come from the selected resume, not the clicked row.
		loadingDialog.show();
		ApiRequests.setDefaultResume(new SetDefaultCallback(), resumes.get(selectedIndex).getId(), language, defaultState, resumes.get(selectedIndex).getSource());
	}

	/** 设置默认操作的回调 */
	class SetDefaultCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// On success every resume is first cleared to FILTER_33, so at most one stays default,
			// and then the cached defaultState decides. Example: selection not default, so
			// FILTER_34 was requested; all are cleared, the selection is set to FILTER_34 and
			// defaultState becomes FILTER_34. A failed or null result leaves the data as is.
			if (result != null && result.isSuccess()) {
				for (int i = 0; i < resumes.size(); i++) {
					// 将默认简历中选中状态取消
					resumes.get(i).setIsDefault(SearchParams.FILTER_33);
				}
				// 进行默认项目选择  
				if (SearchParams.FILTER_33.equals(defaultState)) {
					// 将当前选中的简历设为默认简历
					resumes.get(selectedIndex).setIsDefault(SearchParams.FILTER_34);
					// 修改当前默认简历的选中状态
					defaultState = SearchParams.FILTER_34;
				} else {
					// 修改当前默认简历的选中状态
					defaultState = SearchParams.FILTER_33;
				}
				notifyDataSetChanged();
				ToastUtil.showResource(R.string.resume_set_default_success);
			}
			// Runs after both success and failure results so the dialog never stays open.
			loadingDialog.dismiss();
		}
		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
		}
	}
}
