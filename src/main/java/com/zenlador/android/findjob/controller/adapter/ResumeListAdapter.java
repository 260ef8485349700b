/*
 * Drives an animated expandable list of resumes. Each group row shows a resume's name, its
 * formatted creation date, a completeness label, a privacy icon and a default label. Each group
 * has one child row of eight action buttons. A click on any button becomes an empty Message on the
 * shared Handler, using one of ResumeCenterFragment's action codes, and the message carries no
 * resume position. setResumes swaps the backing list and redraws.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.view.activity.home.ResumeCenterFragment;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.List;

/**
 * Groups come from the resume list; the child is a fixed action row supplied through the animated
 * list's getRealChildView and getRealChildrenCount.
 */
public class ResumeListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

	private List<ResumeListDto> resumes;

	private LayoutInflater inflater;

	private Context context;
	
	private Handler handler;

	public ResumeListAdapter(List<ResumeListDto> resumes, Context context, Handler handler) {
		this.resumes = resumes;
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return resumes.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return resumes.get(groupPosition);
	}

	/**
	 * No data object backs a child; the child row is built in getRealChildView from the group
	 * position alone.
	 */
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
		// Ids are positions, which shift whenever setResumes replaces the list.
		return false;
	}

	/**
	 * Null elements are tolerated by getGroupView, but a null list throws in getGroupCount.
	 */
	public void setResumes(List<ResumeListDto> resumes) {
		this.resumes = resumes;
		notifyDataSetChanged();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.v_resume_list_item, null);
			holder = new GroupViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.completeView = (TextView) convertView.findViewById(R.id.ch_completed);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
			holder.clockView = (ImageView) convertView.findViewById(R.id.clock);
			holder.defaultView = (TextView) convertView.findViewById(R.id.default_textview);
			holder.dividerView = (LinearLayout) convertView.findViewById(R.id.divider_line);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		
		ResumeListDto dto = resumes.get(groupPosition);
		// A null entry is swapped for an empty DTO so the getter calls below do not throw on it.
		if (dto == null) {
			dto = new ResumeListDto();
		}
		holder.nameView.setText(dto.getName());
		holder.dateView.setText(DateUtil.formatDate(dto.getCreateTime()));
		// 简历已完整则不显示完整度
		if (TextUtils.isEmpty(dto.getIsComplete_CN()) || !"1".equals(dto.getIsComplete_CN())) {
			// The label is hidden only when getIsComplete_CN is exactly "1"; null, empty or any
			// other value shows it.
			holder.completeView.setVisibility(View.VISIBLE);
		} else {
			holder.completeView.setVisibility(View.GONE);
		}
		// Arrow, divider and background are set in both branches because recycled rows keep
		// whatever the previous bind left. INVISIBLE keeps the divider's space, so the row height
		// does not change on expand.
		if (isExpanded) {
			holder.arrowView.setImageResource(R.drawable.up_arrow);
			holder.dividerView.setVisibility(View.INVISIBLE);
			convertView.setBackgroundColor(context.getResources().getColor(R.color.background_light_gray));
		} else {
			holder.arrowView.setImageResource(R.drawable.down_arrow);
			holder.dividerView.setVisibility(View.VISIBLE);
			convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		// The private icon appears only when getPrivateSet equals FILTER_30. Because equals is
		// called on the constant, a null value falls to the open icon instead of throwing.
		if (SearchParams.FILTER_30.equals(dto.getPrivateSet())) {
			holder.clockView.setImageResource(R.drawable.private_resume);
		} else {
			holder.clockView.setImageResource(R.drawable.open_resume);
		}
		// 简历是否为默认
		if (SearchParams.FILTER_34.equals(dto.getIsDefault())) {
			// Shown only when getIsDefault equals FILTER_34; a null value hides it.
			holder.defaultView.setVisibility(View.VISIBLE);
		} else {
			holder.defaultView.setVisibility(View.GONE);
		}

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
			convertView = inflater.inflate(R.layout.v_resume_list_child_item, null);
			holder = new ChildViewHolder();
			holder.refreshBtn = (Button) convertView.findViewById(R.id.refresh_btn);
			holder.editBtn = (Button) convertView.findViewById(R.id.edit_btn);
			holder.reviewBtn = (Button) convertView.findViewById(R.id.review_btn);
			holder.privacyBtn = (Button) convertView.findViewById(R.id.privacy_btn);
			holder.sendBtn = (Button) convertView.findViewById(R.id.send_btn);
			holder.defaultBtn = (Button) convertView.findViewById(R.id.default_btn);
			holder.copyBtn = (Button) convertView.findViewById(R.id.copy_btn);
			holder.deleteBtn = (Button) convertView.findViewById(R.id.delete_btn);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Each button gets a fresh listener on every bind, so recycled child rows never keep
		// listeners from an earlier bind.
		holder.refreshBtn.setOnClickListener(new ChildClickListener(groupPosition));
		holder.editBtn.setOnClickListener(new ChildClickListener(groupPosition));
		holder.reviewBtn.setOnClickListener(new ChildClickListener(groupPosition));
		holder.privacyBtn.setOnClickListener(new ChildClickListener(groupPosition));
		holder.sendBtn.setOnClickListener(new ChildClickListener(groupPosition));
		holder.defaultBtn.setOnClickListener(new ChildClickListener(groupPosition));
		holder.copyBtn.setOnClickListener(new ChildClickListener(groupPosition));
		holder.deleteBtn.setOnClickListener(new ChildClickListener(groupPosition));
		return convertView;
	}
	
	 @Override
	 public int getRealChildrenCount(int groupPosition) {
	 // Every group has exactly one child, the action-button row.
	 return 1;
	 }

	/**
	 * Holds the group row's views in the row's tag so that findViewById runs only when a row is
	 * first inflated.
	 */
	private static class GroupViewHolder {
		/** 名称 */
		TextView nameView;
		/** 时间 */
		TextView dateView;
		/** 完成度 */
		TextView completeView;
		/** 箭头符号 */
		ImageView arrowView;
		/** 公开、隐私简历标示 */
		ImageView clockView;
		/** 默认简历标示 */
		TextView defaultView;
		/** 分隔线 */
		LinearLayout dividerView;
	}

	/**
	 * Holds the child row's eight buttons in the row's tag in the same way.
	 */
	private static class ChildViewHolder {
		/** 刷新 */
		Button refreshBtn;
		/** 编辑 */
		Button editBtn;
		/**
		 * Sends MSG_PREVIEW_RESUME.
		 */
		Button reviewBtn;
		/** 公开隐私 */
		Button privacyBtn;
		/**
		 * Sends MSG_SEND_RESUME_EMAIL.
		 */
		Button sendBtn;
		/** 设置默认 */
		Button defaultBtn;
		/** 复制 */
		Button copyBtn;
		/** 删除 */
		Button deleteBtn;
	}
	/**
	 * Maps each action button to an empty message with one of ResumeCenterFragment's resume action
	 * codes. The receiving handler must switch on the same codes. A click on any other view id sends
	 * nothing.
	 */
	private class ChildClickListener implements View.OnClickListener {

		/**
		 * The position argument is not stored, so the message sent is the same whichever group's
		 * button is clicked.
		 */
		public ChildClickListener(int position) {
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.refresh_btn:
				handler.sendEmptyMessage(ResumeCenterFragment.MSG_REFRESH_RESUME);
				break;
			case R.id.edit_btn:
				handler.sendEmptyMessage(ResumeCenterFragment.MSG_EDIT_RESUME);
				break;
			case R.id.review_btn:
				handler.sendEmptyMessage(ResumeCenterFragment.MSG_PREVIEW_RESUME);
				break;
			case R.id.privacy_btn:
				handler.sendEmptyMessage(ResumeCenterFragment.MSG_SET_RESUME_PRIVACY);
				break;
			case R.id.send_btn:
				handler.sendEmptyMessage(ResumeCenterFragment.MSG_SEND_RESUME_EMAIL);
				break;
			case R.id.default_btn:
				handler.sendEmptyMessage(ResumeCenterFragment.MSG_SET_DEFAULT_RESUME);
				break;
			case R.id.copy_btn:
				handler.sendEmptyMessage(ResumeCenterFragment.MSG_COPY_RESUME);
				break;
			case R.id.delete_btn:
				handler.sendEmptyMessage(ResumeCenterFragment.MSG_DELETE_RESUME);
				break;
			}
		}
	}
}
