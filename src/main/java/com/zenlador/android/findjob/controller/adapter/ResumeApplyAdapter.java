/*
 * Shows the user's resumes when applying for a job, one selectable row per resume with separate
 * Chinese and English check marks. The selection is selectedPosition plus two Boolean lists
 * holding one entry per resume. initSelection builds them from the default resume,
 * ResumeItemClickListener changes them on taps, and getView draws them. Callers read the result
 * through getSelectedPosition and getSelectedApplyLang. Edit and preview taps go to the supplied
 * Handler as messages.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.view.widgets.ListViewItemLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @文件名称：ResumeApplyAdapter.java
 * @说 名：简历选择Adapter
 */
public class ResumeApplyAdapter extends BaseAdapter {
	// 构造函数传入的简历列表
	private List<ResumeListDto> resumes;
	// 中文简历选中状态
	private List<Boolean> chSelected;
	// 英文简历选中状态
	private List<Boolean> enSelected;
	// 当前选中的简历
	private int selectedPosition = -1;

	// 是否存在可用于投递的简历
	private boolean hasApplyOk = false;
	private LayoutInflater inflater;
	private Context context;
	private Handler handler;

	/**
	 * Click types passed to setSelection; they only matter for a resume whose language value is
	 * FILTER_18.
	 */
	private static final int SELECT_CH = 0;
	private static final int SELECT_EN = 1;
	private static final int SELECT_BOTH = 2;

	public ResumeApplyAdapter(Context context, List<ResumeListDto> resumes, Handler handler) {
		this.resumes = resumes;
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.handler = handler;
		// The flag lists must exist before the first getView or getter call.
		initSelection();
	}

	public void setResumes(List<ResumeListDto> resumes) {
		this.resumes = resumes;
		// Selection is rebuilt before notifying so that getView never indexes flag lists sized for
		// the old list.
		initSelection();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return resumes.size();
	}

	@Override
	public Object getItem(int position) {
		return resumes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * @方法名称：initSelection
	 * @功 能：初始化选中状态
	 * @参 数：无
	 * @返回值：void
	 */
	public void initSelection() {
		// Each list gets one false per resume, so its size matches resumes.size() for the
		// index-based reads elsewhere.
		chSelected = new ArrayList<Boolean>();
		enSelected = new ArrayList<Boolean>();
		selectedPosition = -1;
		int size = resumes.size();
		// Only a resume whose applyOk equals FILTER_40 and whose isDefault equals FILTER_34 is
		// preselected; if several qualify, the last one takes selectedPosition, and earlier
		// matches keep their flags but are not drawn.
		for (int i = 0; i < size; i++) {
			chSelected.add(false);
			enSelected.add(false);
			ResumeListDto resume = resumes.get(i);
			if (resume.getApplyOk().equals(Constants.FILTER_40)) {
				hasApplyOk = true;
				if (resume.getIsDefault().equals(Constants.FILTER_34)) {
					selectedPosition = i;
					// FILTER_16 ticks Chinese only, FILTER_17 English only and FILTER_18 both; any
					// other value selects the row with neither flag set, so getSelectedApplyLang
					// returns an empty string.
					if (resume.getCanApplyLang().equals(Constants.FILTER_16)) {
						chSelected.set(i, true);
					} else if (resume.getCanApplyLang().equals(Constants.FILTER_17)) {
						enSelected.set(i, true);
					} else if (resume.getCanApplyLang().equals(Constants.FILTER_18)) {
						chSelected.set(i, true);
						enSelected.set(i, true);
					}
				}
			}
		}
	}

	public boolean hasApplyOk() {
		// Reports the flag initSelection sets when it meets a resume whose applyOk equals
		// FILTER_40.
		return hasApplyOk;
	}

	public int getSelectedPosition() {
		// -1 means no resume is selected.
		return selectedPosition;
	}

	/**
	 * @方法名称：getSelectedApplyLang
	 * @功 能：获取当前选中简历的语言选择结果
	 * @参 数：无
	 * @返回值：String
	 */
	public String getSelectedApplyLang() {
		// Maps the selected row's two flags back to one language value: both set gives FILTER_18,
		// Chinese only gives FILTER_16, English only gives FILTER_17; no selection or no flag
		// gives an empty string.
		if (selectedPosition == -1)
			return "";
		else if (chSelected.get(selectedPosition) && enSelected.get(selectedPosition))
			return Constants.FILTER_18;
		else if (chSelected.get(selectedPosition))
			return Constants.FILTER_16;
		else if (enSelected.get(selectedPosition))
			return Constants.FILTER_17;
		else
			return "";
	}

	/**
	 * Moves the selection and overwrites only that row's flags; the old row keeps its flags, but
	 * getView and getSelectedApplyLang look only at selectedPosition, so they are neither drawn
	 * nor read.
	 */
	private void setSelection(int position, int clickType) {
		selectedPosition = position;
		if (resumes.get(position).getCanApplyLang().equals(Constants.FILTER_16)) {
			chSelected.set(position, true);
			enSelected.set(position, false);

		} else if (resumes.get(position).getCanApplyLang().equals(Constants.FILTER_17)) {
			chSelected.set(position, false);
			enSelected.set(position, true);
		} else if (resumes.get(position).getCanApplyLang().equals(Constants.FILTER_18)) {
			// Only a resume offering both languages lets the click type choose; a single-language
			// resume gets its one language ticked whatever was tapped.
			switch (clickType) {
			case SELECT_CH:
				chSelected.set(position, true);
				enSelected.set(position, false);
				break;
			case SELECT_EN:
				chSelected.set(position, false);
				enSelected.set(position, true);
				break;
			case SELECT_BOTH:
				chSelected.set(position, true);
				enSelected.set(position, true);
				break;
			}
		} else {
			chSelected.set(position, false);
			enSelected.set(position, false);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The holder is filled once per inflated row; recycled rows reuse it from the tag.
			convertView = inflater.inflate(R.layout.v_apply_job_resume_list_item, null);
			holder = new ViewHolder();
			holder.itemLayout = (ListViewItemLinearLayout) convertView.findViewById(R.id.title);
			holder.checkImage = (ImageView) convertView.findViewById(R.id.check);
			holder.chCheckImage = (ImageView) convertView.findViewById(R.id.ch_check);
			holder.enCheckImage = (ImageView) convertView.findViewById(R.id.en_check);
			holder.resumeNameText = (TextView) convertView.findViewById(R.id.resume_name);
			holder.refreshDateText = (TextView) convertView.findViewById(R.id.refresh_date);
			holder.chButton = (ListViewItemLinearLayout) convertView.findViewById(R.id.ch_btn);
			holder.enButton = (ListViewItemLinearLayout) convertView.findViewById(R.id.en_btn);
			holder.chEnableText = (TextView) convertView.findViewById(R.id.ch_enable);
			holder.enEnableText = (TextView) convertView.findViewById(R.id.en_enable);

			holder.chEditButton = (ListViewItemLinearLayout) convertView.findViewById(R.id.ch_edit_btn);
			holder.enEditButton = (ListViewItemLinearLayout) convertView.findViewById(R.id.en_edit_btn);
			holder.chReviewButton = (ListViewItemLinearLayout) convertView.findViewById(R.id.ch_review_btn);
			holder.enReviewButton = (ListViewItemLinearLayout) convertView.findViewById(R.id.en_review_btn);

			holder.chEditImage = (ImageView) convertView.findViewById(R.id.ch_edit_image);
			holder.enEditImage = (ImageView) convertView.findViewById(R.id.en_edit_image);
			holder.chPreviewImage = (ImageView) convertView.findViewById(R.id.ch_preview_image);
			holder.enPreviewImage = (ImageView) convertView.findViewById(R.id.en_preview_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ResumeListDto resume = resumes.get(position);

		// Only the selected row can show ticks, and its main check is cleared again when neither
		// language is ticked, so a row can be selected yet look unchecked.
		if (position == selectedPosition) {
			holder.checkImage.setImageResource(R.drawable.check);
			if (chSelected.get(position)) {
				holder.chCheckImage.setImageResource(R.drawable.check);
			} else {
				holder.chCheckImage.setImageResource(R.drawable.un_check);
			}
			if (enSelected.get(position)) {
				holder.enCheckImage.setImageResource(R.drawable.check);
			} else {
				holder.enCheckImage.setImageResource(R.drawable.un_check);
			}
			if (!chSelected.get(position) && !enSelected.get(position)) {
				holder.checkImage.setImageResource(R.drawable.un_check);
			}
		} else {
			// Every other row is fully reset because a recycled view may still show another row's
			// ticks.
			holder.checkImage.setImageResource(R.drawable.un_check);
			holder.chCheckImage.setImageResource(R.drawable.un_check);
			holder.enCheckImage.setImageResource(R.drawable.un_check);
		}

		holder.resumeNameText.setText(resume.getName());
		holder.refreshDateText.setText(DateUtil.formatShortDate(resume.getCreateTime()));

		holder.itemLayout.setEnabled(true);
		// The language value decides which language buttons are enabled and whether each formatted
		// completion string reads as can apply or cannot apply; an unknown value also disables the
		// whole row.
		if (resume.getCanApplyLang().equals(Constants.FILTER_16)) {
			holder.chEnableText.setText(context.getString(R.string.resume_CH_completed, context.getString(R.string.can_apply)));
			holder.enEnableText.setText(context.getString(R.string.resume_EN_completed, context.getString(R.string.can_not_apply)));
			holder.chButton.setEnabled(true);
			holder.enButton.setEnabled(false);
		} else if (resume.getCanApplyLang().equals(Constants.FILTER_17)) {
			holder.chEnableText.setText(context.getString(R.string.resume_CH_completed, context.getString(R.string.can_not_apply)));
			holder.enEnableText.setText(context.getString(R.string.resume_EN_completed, context.getString(R.string.can_apply)));
			holder.chButton.setEnabled(false);
			holder.enButton.setEnabled(true);
		} else if (resume.getCanApplyLang().equals(Constants.FILTER_18)) {
			holder.chEnableText.setText(context.getString(R.string.resume_CH_completed, context.getString(R.string.can_apply)));
			holder.enEnableText.setText(context.getString(R.string.resume_EN_completed, context.getString(R.string.can_apply)));
			holder.chButton.setEnabled(true);
			holder.enButton.setEnabled(true);
		} else {
			holder.chEnableText.setText(context.getString(R.string.resume_CH_completed, context.getString(R.string.can_not_apply)));
			holder.enEnableText.setText(context.getString(R.string.resume_EN_completed, context.getString(R.string.can_not_apply)));
			holder.chButton.setEnabled(false);
			holder.enButton.setEnabled(false);
			holder.itemLayout.setEnabled(false);
		}

		// New listeners are set on each bind so a recycled view never acts on the position it was
		// first bound to; all seven views share one class that branches on the clicked view's id.
		holder.itemLayout.setOnClickListener(new ResumeItemClickListener(position));
		holder.chButton.setOnClickListener(new ResumeItemClickListener(position));
		holder.enButton.setOnClickListener(new ResumeItemClickListener(position));
		holder.chEditButton.setOnClickListener(new ResumeItemClickListener(position));
		holder.enEditButton.setOnClickListener(new ResumeItemClickListener(position));
		holder.chReviewButton.setOnClickListener(new ResumeItemClickListener(position));
		holder.enReviewButton.setOnClickListener(new ResumeItemClickListener(position));

		return convertView;
	}

	private class ViewHolder {
		ImageView checkImage;
		ImageView chCheckImage;
		ImageView enCheckImage;
		TextView resumeNameText;
		TextView refreshDateText;
		ListViewItemLinearLayout itemLayout;
		ListViewItemLinearLayout chButton;
		ListViewItemLinearLayout enButton;

		ListViewItemLinearLayout chEditButton;
		ListViewItemLinearLayout enEditButton;
		ListViewItemLinearLayout chReviewButton;
		ListViewItemLinearLayout enReviewButton;
		ImageView chEditImage;
		ImageView enEditImage;
		ImageView chPreviewImage;
		ImageView enPreviewImage;

		TextView chEnableText;
		TextView enEnableText;
	}

	/**
	 * Bound to one row position; clickType records the kind of tap and is passed on to
	 * setSelection.
	 */
	private class ResumeItemClickListener implements View.OnClickListener {

		private int position;
		private int clickType;

		public ResumeItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// A row tap selects the resume, with both languages when it offers both, but only when
			// its applyOk equals FILTER_40; otherwise the tap is ignored.
			case R.id.title:
				clickType = SELECT_BOTH;
				if (resumes.get(position).getApplyOk().equals(Constants.FILTER_40)) {
					setSelection(position, clickType);
					notifyDataSetChanged();
				}
				break;
			case R.id.en_btn:
				clickType = SELECT_EN;
				// On another row the tap selects that resume, with English when it offers both
				// languages. On the selected row it toggles only the English flag, and only for an
				// English-capable resume. E.g. a selected both-language resume with both ticked:
				// tapping English leaves Chinese only; tapping Chinese next leaves neither, and
				// the row looks unchecked while still selected.
				if (selectedPosition != position) {
					setSelection(position, clickType);
					notifyDataSetChanged();
				} else if (resumes.get(position).getCanApplyLang().equals(Constants.FILTER_17) || resumes.get(position).getCanApplyLang().equals(Constants.FILTER_18)) {
					if (enSelected.get(position)) {
						enSelected.set(position, false);
					} else {
						enSelected.set(position, true);
					}
					notifyDataSetChanged();
				}
				break;
			case R.id.ch_btn:
				clickType = SELECT_CH;
				// Mirrors the English case, allowing the toggle only for FILTER_16 or FILTER_18
				// resumes.
				if (selectedPosition != position) {
					setSelection(position, clickType);
					notifyDataSetChanged();
				} else if (resumes.get(position).getCanApplyLang().equals(Constants.FILTER_16) || resumes.get(position).getCanApplyLang().equals(Constants.FILTER_18)) {
					if (chSelected.get(position)) {
						chSelected.set(position, false);
					} else {
						chSelected.set(position, true);
					}
					notifyDataSetChanged();
				}
				break;

			// Handler Message
			case R.id.ch_edit_btn: {
				// Both edit taps log the same analytics event, then pass the whole ResumeListDto
				// to the handler, with code 11 for Chinese and 22 for English.
				MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10040);
				Message msg = handler.obtainMessage();
				msg.obj = resumes.get(position);
				msg.what = 11;
				handler.sendMessage(msg);
				break;
			}
			case R.id.en_edit_btn: {
				MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10040);
				Message msg = handler.obtainMessage();
				msg.obj = resumes.get(position);
				msg.what = 22;
				handler.sendMessage(msg);
				break;
			}
			case R.id.ch_review_btn: {
				// Preview taps log a separate event and send only the resume id and name, in a
				// Bundle under resume_id and resume_name, with code 33 for Chinese and 44 for
				// English.
				MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10041);
				Message msg = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("resume_id", resumes.get(position).getId());
				data.putString("resume_name", resumes.get(position).getName());
				msg.setData(data);
				msg.what = 33;
				handler.sendMessage(msg);
				break;
			}
			case R.id.en_review_btn: {
				MobclickAgent.onEvent(context, EventCodes.EVENT_CODE_10041);
				Message msg = handler.obtainMessage();
				Bundle data = new Bundle();
				data.putString("resume_id", resumes.get(position).getId());
				data.putString("resume_name", resumes.get(position).getName());
				msg.setData(data);
				msg.what = 44;
				handler.sendMessage(msg);
				break;
			}
			default:
				break;
			}
		}
	}
}
