package com.jfinal.plugin.activerecord.generator;

import java.util.HashMap;
import java.util.Map;

public class TypeMapping {

	protected Map<String, String> map = new HashMap<String, String>() {
	};

	public String getType(String typeString) {
		return map.get(typeString);
	}

}
