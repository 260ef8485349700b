/*
 * Converts between JSON and DTOs with Gson, and pulls text out of a nested ws/cw/w response.
 * org.json objects are turned back into strings before Gson binds them to the requested class.
 */
package com.zenlador.android.findjob.util;

import com.google.gson.Gson;
import com.zenlador.android.findjob.controller.dto.BaseDto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 实现json 解析功能类
 */
@SuppressWarnings("unchecked")
public class JsonUtil {

	public static <T> T fromJson2(Class<T> clazz, JSONObject object) throws Exception{
		Gson gson = new Gson();
		T dto = gson.fromJson(object.toString(), clazz);
		return dto;
	}
	public static <T> List<T> fromJsonArray(Class<T> clazz, JSONArray arr) throws Exception{
		List<T> result = new ArrayList<T>();
		int length = arr.length();
 		for(int i=0;i<length;i++){
			// Every element must be a JSON object; one bad element throws, and no list is
			// returned.
			result.add(fromJson2(clazz, arr.getJSONObject(i)));
		}
		return result;
	}
	
	public static String toJson3(BaseDto dto){
		Gson gson = new Gson();
		// A new Gson is created on each call and serializes fields by its default reflection
		// rules.
		String result = gson.toJson(dto);
		return result;
	}
	
	public static String toJson2(List list){
		Gson gson = new Gson();
		String result = gson.toJson(list);
		return result;
	}
	
	public static String parseResultText(String body){
		StringBuffer sb = new StringBuffer();
		try {
			// Expects {"ws":[{"cw":[{"w":...}]},...]} and keeps only the first cw candidate of
			// each ws entry, so ws [{cw:[{w:"he"}]},{cw:[{w:"llo"}]}] gives "hello". An error
			// stops parsing, and the text collected so far is returned.
			JSONTokener jsonParser = new JSONTokener(body);  
            JSONObject root = new JSONObject(jsonParser);  
            JSONArray array = root.getJSONArray("ws");
            for(int i =0 ; i<array.length();i++){  
                JSONObject jsonObject = array.getJSONObject(i);  
                JSONArray cw = jsonObject.getJSONArray("cw");  
                JSONObject word = cw.getJSONObject(0);  
                String w = word.getString("w");       
                sb.append(w);   
            }  
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
