/*
 * Two global string-keyed registries that keep insertion order: one of plain objects and one of
 * SqlMapping entries.
 */
package org.bratedex.core.jfinal.plugins.sqlmap.sqlparse;

import java.util.LinkedHashMap;
import java.util.Map;

public class MappingConstant {

	public static Map<String, Object> objMapping = new LinkedHashMap<String, Object>();
	public static Map<String, SqlMapping> sqlMapping = new LinkedHashMap<String, SqlMapping>();
}
