/*
 * Filters a two-level list of RegularDto items, parents with children, by a keyword and returns a
 * new tree of matches. filterRegulars picks one of three matchers from the keyword and type. Each
 * matcher walks every parent and deep-copies a parent the first time it or one of its children
 * matches. The copy gets an empty child list, and the matching children are added to it. The input
 * parents are left unchanged, but the children in the result are the original objects.
 */
package com.zenlador.android.findjob.controller.config;

import android.text.TextUtils;

import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RegularFilter {

	public static List<RegularDto> filterRegulars(String keyword,
			List<RegularDto> original, String type) {
		List<RegularDto> resultList = null;

		// An empty or null keyword gives an empty list, not the whole input.
		if (TextUtils.isEmpty(keyword)) {
			resultList = new ArrayList<RegularDto>();
		} else {
			// Only a type equal to FILTER_16 uses Chinese matching. A letters-only keyword goes to
			// pinyin; anything else, such as letters mixed with digits, goes to the Chinese name.
			// Every other type matches English names.
			if (type.equals(SearchParams.FILTER_16)) {// 按拼音或 dataName 过滤
				if (Validator.isLetters(keyword)) {// 如果输入字符串为字母
					resultList = filterByPinyin(keyword, original);
				} else {// 输入字符串为中文
					resultList = filterByDataName(keyword, original);
				}
			} else {// 按 dataNameEn 过滤
				resultList = filterByEnglishName(keyword, original);
			}
		}
		return resultList;
	}

	private static List<RegularDto> filterByPinyin(String keyword,
			List<RegularDto> original) {
		// Lowercased, so "BJ" finds an item whose pinyin or short pinyin contains "bj". The match
		// can fall anywhere in the string, not only at the start.
		String pinyinChars = keyword.toLowerCase();
		List<RegularDto> resultList = new ArrayList<RegularDto>();
		for (RegularDto parent : original) {
			RegularDto matchedParent = null;
			if (parent.getPinyin().contains(pinyinChars)
					|| parent.getShortPinyin().contains(pinyinChars)) {
				try {
					matchedParent = (RegularDto) FileUtils.deepCopy(parent);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				// Children are reset so a matching parent lists only its matching children, or
				// none.
				matchedParent.setChildren(new ArrayList<RegularDto>());
			}
			List<RegularDto> children = parent.getChildren();
			if (children != null) {
				for (RegularDto child : children) {
					if (child.getPinyin().contains(pinyinChars)
							|| child.getShortPinyin().contains(pinyinChars)) {
						// Copied lazily, so a parent with several matching children is copied and
						// added once.
						if (matchedParent == null) {
							try {
								matchedParent = (RegularDto) FileUtils
										.deepCopy(parent);
								matchedParent.setChildren(new ArrayList<RegularDto>());
							} catch (IOException e) {
								e.printStackTrace();
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
						}
						matchedParent.getChildren().add(child);
					}
				}
			}
			// A parent that has no match of its own and no matching child is dropped.
			if (matchedParent != null) {
				resultList.add(matchedParent);
			}
		}
		return resultList;
	}

	private static List<RegularDto> filterByDataName(String keyword,
			List<RegularDto> original) {
		List<RegularDto> resultList = new ArrayList<RegularDto>();
		for (RegularDto parent : original) {
			RegularDto matchedParent = null;
			// Plain contains on the keyword as typed, so case matters here.
			if (parent.getDataName().contains(keyword)) {
				try {
					matchedParent = (RegularDto) FileUtils.deepCopy(parent);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				matchedParent.setChildren(new ArrayList<RegularDto>());
			}
			List<RegularDto> children = parent.getChildren();
			if (children != null) {
				for (RegularDto child : children) {
					if (child.getDataName().contains(keyword)) {
						if (matchedParent == null) {
							try {
								matchedParent = (RegularDto) FileUtils
										.deepCopy(parent);
								matchedParent.setChildren(new ArrayList<RegularDto>());
							} catch (IOException e) {
								e.printStackTrace();
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
						}
						matchedParent.getChildren().add(child);
					}
				}
			}
			if (matchedParent != null) {
				resultList.add(matchedParent);
			}
		}
		return resultList;
	}

	private static List<RegularDto> filterByEnglishName(String keyword,
			List<RegularDto> original) {
		String EnglishNamechars = keyword.toLowerCase();
		List<RegularDto> resultList = new ArrayList<RegularDto>();
		for (RegularDto parent : original) {
			RegularDto matchedParent = null;
			// Slashes become spaces before the test, so the keyword "sales marketing" matches the
			// name "Sales/Marketing". The keyword itself is only lowercased, so a keyword
			// containing a slash never matches.
			if (parent.getDataNameEn().toLowerCase().replaceAll("/", " ")
					.contains(EnglishNamechars)) {
				try {
					matchedParent = (RegularDto) FileUtils.deepCopy(parent);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				matchedParent.setChildren(new ArrayList<RegularDto>());
			}
			List<RegularDto> children = parent.getChildren();
			if (children != null) {
				for (RegularDto child : children) {
					if (child.getDataNameEn().toLowerCase().replaceAll("/", " ")
							.contains(EnglishNamechars)) {
						if (matchedParent == null) {
							try {
								matchedParent = (RegularDto) FileUtils
										.deepCopy(parent);
								matchedParent.setChildren(new ArrayList<RegularDto>());
							} catch (IOException e) {
								e.printStackTrace();
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
						}
						matchedParent.getChildren().add(child);
					}
				}
			}
			if (matchedParent != null) {
				resultList.add(matchedParent);
			}
		}
		return resultList;
	}
}
