/*
 * Wraps the single unRegUserId string, which is null until setUnRegUserId is called.
 */
package com.zenlador.android.findjob.controller.dto;

public class UnRegUserIdDto  extends BaseDto{
	private String unRegUserId;

	public String getUnRegUserId() {
		return unRegUserId;
	}

	public void setUnRegUserId(String unRegUserId) {
		this.unRegUserId = unRegUserId;
	}
	
}
