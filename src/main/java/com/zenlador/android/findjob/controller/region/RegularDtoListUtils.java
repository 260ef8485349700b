/*
 * Transforms lists of RegularDto regions: dropping one repeated name in place, keeping only nodes
 * that have children, and flattening one level of children into a new list.
 */
package com.zenlador.android.findjob.controller.region;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

public class RegularDtoListUtils {

	/**
	 *移除集合中与其他元素重名的一个元素<br>
	 *找到第一对同名元素后，删除靠后的那个并立即返回<br>
	 */
	  public static List<RegularDto> removeDuplicateNames(List<RegularDto> dtos) {
		  // Removes at most one element per call and mutates the given list. Example: [A,B,A,C]:
		  // i=0 checks j=3 (C), then j=2 (A) and removes it, giving [A,B,C]. Index 0 is never
		  // removed because j stops above 0. A null or empty list is returned as is.
		  if (dtos!=null&&dtos.size()!=0) {
			for (int i = 0; i < dtos.size(); i++) {
				for (int j = dtos.size()-1; j >0; j--) {
					String id1 =  dtos.get(i).getDataName();
					if ((i!=j)&&(id1!=null)&&(id1.equals(dtos.get(j).getDataName()))) {
						dtos.remove(j);
						return dtos;
					}
				}
			}
		}
	          return dtos;
	    }
	  /**
	   * 只保留父节点<br>
	   */
	  public static List<RegularDto> keepParentsOnly(List<RegularDto> dtos){
		  // Removing from a copy while iterating the original avoids
		  // ConcurrentModificationException; remove(Object) drops the first element equal to dto.
		  List<RegularDto> list = new ArrayList<RegularDto>();
		  list.addAll(dtos);
		  for(RegularDto dto:dtos) {
			if((dto.getChildren()!=null) && (dto.getChildren().size()>0)){
				// 有子节点则保留
			}else {
				list.remove(dto);
			}
		 }
		  return list;
	  }
	  /**
	   * 集合中如果存在数据子节点则将子节点取出单独独立存在
	   */
	  public static List<RegularDto> flattenChildren(List<RegularDto> dtos){
		  // Flattens one level only: a parent is replaced by its children, whose own children stay
		  // nested, and childless nodes are kept as they are.
		  List<RegularDto> list = new ArrayList<RegularDto>();
		  for(RegularDto dto:dtos) {
			if((dto.getChildren()!=null) && (dto.getChildren().size()!=0)){
				list.addAll(dto.getChildren());
			}else {
				list.add(dto);
			}
		 }
		  return list;
	  }

}
