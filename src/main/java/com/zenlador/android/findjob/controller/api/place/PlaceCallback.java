package com.zenlador.android.findjob.controller.api.place;

import com.zenlador.android.findjob.controller.adapter.RegularController;

/**
 * 城市选择回调：the place picker's name for RegularController.ItemClickCallback.
 */
public interface PlaceCallback extends RegularController.ItemClickCallback {
}
