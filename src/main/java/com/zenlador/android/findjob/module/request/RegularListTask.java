/*
 * RequestHandle whose background step picks one RegularDataLoader list by the integer type in
 * params[0] and returns it as the task result. Types map to loaders exactly as the switch shows:
 * for example, TYPE_ALL (0) loads the area list and TYPE_BY_CITY (1) loads the industry list.
 */
package com.zenlador.android.findjob.module.request;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.util.RegularDataLoader;

import java.util.ArrayList;
import java.util.List;

public class RegularListTask extends RequestHandle<Integer, Void, Object> {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_BY_CITY = 1;
    public static final int TYPE_BY_SALARY = 2;
    public static final int TYPE_BY_DATE = 3;
    public static final int TYPE_BY_DISTANCE = 4;
    public static final int TYPE_BY_TYPE = 5;
    public static final int TYPE_BY_KEYWORD = 6;
    public static final int TYPE_BY_STATUS = 7;
    public static final int TYPE_BY_SOURCE = 8;
    public static final int TYPE_BY_TAG = 9;
    public static final int TYPE_BY_LEVEL = 10;

    /**
     * Kept on the instance across calls, so a type that does not reassign it returns the list this
     * task last loaded, or an empty list on the first run.
     */
    List<RegularDto> regularList = new ArrayList<RegularDto>();

    @Override
    protected Object doInBackground(Integer... params) throws Exception {
        // params[0] is unboxed, so a null or missing argument throws; a value outside 0 to 10 goes
        // to default and returns the current list.
        switch (params[0]) {
            case RegularListTask.TYPE_ALL:
                regularList = RegularDataLoader.getAreaList();
                break;
            case RegularListTask.TYPE_BY_CITY:
                regularList = RegularDataLoader.getIndustryList();
                break;
            case RegularListTask.TYPE_BY_SALARY:
                regularList = RegularDataLoader.getProfessionList();
                break;
            case RegularListTask.TYPE_BY_DATE:
                regularList = RegularDataLoader.getMajorList();
                break;
            case RegularListTask.TYPE_BY_DISTANCE:
                // result is not kept; the previous list is returned
                RegularDataLoader.getResumeField();
                break;
            case RegularListTask.TYPE_BY_TYPE:
                regularList = RegularDataLoader.getBlueProfessionList();
                break;
            case RegularListTask.TYPE_BY_KEYWORD:
                regularList = RegularDataLoader.getSubwayList();
                break;
            case RegularListTask.TYPE_BY_STATUS:
                regularList = RegularDataLoader.getAreaPinyinList();
                break;
            case RegularListTask.TYPE_BY_SOURCE:
                regularList = RegularDataLoader.getProfessionPinyinList();
                break;
            case RegularListTask.TYPE_BY_TAG:
                regularList = RegularDataLoader.getIndustryPinyinList();
                break;
            case RegularListTask.TYPE_BY_LEVEL:
                // No break follows, so execution falls into default, which only breaks; the loaded
                // list is still returned.
                regularList = RegularDataLoader.getMajorPinyinList();
            default:
                break;
        }
        // Returned as Object, matching the task's declared result type rather than
        // List<RegularDto>.
        return regularList;
    }
}
