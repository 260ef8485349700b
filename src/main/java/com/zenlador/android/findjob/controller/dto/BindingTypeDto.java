/*
 * Serializable holder for a single list of strings, thridtype, read and written through plain
 * accessors.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class BindingTypeDto extends BaseDto{
	private List<String> thridtype;// 已绑定类型

	public List<String> getThridtype() {
		return thridtype;
	}

	public void setThridtype(List<String> thridtype) {
		this.thridtype = thridtype;
	}

}
