/*
 * Pairs a downloaded Bitmap with the index it belongs to, so an image that arrives later can be
 * placed back in its slot.
 */
package com.zenlador.android.findjob.controller.dto;

import android.graphics.Bitmap;

/**
 * 下载的图片
 */
public class ImageDto extends BaseDto {
	private Bitmap bitmap;//图片
	private int position;//图片的位置

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
