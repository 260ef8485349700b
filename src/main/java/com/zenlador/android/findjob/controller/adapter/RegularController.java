/*
 * Narrows RegularSearchExpandableAdapter for city search. Items are always shown in the FILTER_16
 * language. Whether an item is checked is decided by CitySearchActivity's static containsItem, so
 * the checked state lives in that activity, not in this adapter.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.View;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.activity.regular.CitySearchActivity;

import java.util.List;

/**
 * 城市搜索结果列表 adapter：RegularSearchExpandableAdapter 的列表，勾选状态取自 CitySearchActivity。
 */
public class RegularController extends RegularSearchExpandableAdapter {

    /**
     * Called when an item of a regular list (area, industry, profession, major) is tapped. The
     * flag tells whether the tap came from the list itself.
     */
    public interface ItemClickCallback {
        void onItemClick(RegularDto dto, View view, boolean fromList);
    }

    public RegularController(Context context, List<RegularDto> dataList, ItemClickCallback listener) {
        super(dataList, listener, SearchParams.FILTER_16);
    }

    @Override
    boolean isChecked(RegularDto dto) {
        return CitySearchActivity.containsItem(dto);
    }
}
