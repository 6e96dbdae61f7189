/*
 * Helpers shared with templates under the name EnjoyArray: isArray tests an object's runtime
 * class, and toList turns a value into a List.
 */
package org.bratedex.core.common.xml;

import java.util.ArrayList;
import java.util.List;

public class EnjoyArray {
    
	public static boolean isArray(Object obj) {
		return obj.getClass().isArray();
	}
	public static List toList(Object obj) {
		System.out.println(obj instanceof List);
		  // null gives an empty list; any non-List value, arrays included, is wrapped as a single
		  // element.
		  if(obj==null) {return new ArrayList();}
		  if(   obj instanceof  List){
			  return (List)obj;
		  }else {
			  List list=new ArrayList();
			  list.add(obj);
			  return list;
		  }
	}

	
 
}
