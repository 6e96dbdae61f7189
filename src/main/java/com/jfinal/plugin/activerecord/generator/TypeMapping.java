/*
 * Maps a JDBC column class name to a Java type name through a fixed table; getType is a plain map
 * lookup and returns null for any name not listed, such as java.lang.Character.
 */
package com.jfinal.plugin.activerecord.generator;

import java.util.HashMap;
import java.util.Map;

public class TypeMapping {

	protected Map<String, String> map = new HashMap<String, String>() {
		// JDBC column class name -> Java type of the value the driver hands back, which the generated getter casts to
		{
			put("java.lang.String", "java.lang.String");
			put("java.lang.Integer", "java.lang.Integer");
			put("java.lang.Long", "java.lang.Long");
			put("java.lang.Short", "java.lang.Short");
			put("java.lang.Byte", "java.lang.Byte");
			put("java.lang.Float", "java.lang.Float");
			put("java.lang.Double", "java.lang.Double");
			put("java.math.BigDecimal", "java.math.BigDecimal");
			put("java.math.BigInteger", "java.math.BigInteger");
			put("java.lang.Boolean", "java.lang.Boolean");
			// "[B" is the JVM class name of byte[], mapped here to the source spelling byte[].
			put("[B", "byte[]");
			put("java.sql.Date", "java.util.Date");
			put("java.sql.Time", "java.util.Date");
			put("java.sql.Timestamp", "java.util.Date");
			put("java.time.LocalDateTime", "java.time.LocalDateTime");
		}
	};

	public String getType(String typeString) {
		return map.get(typeString);
	}

}
