package org.bratedex.core.jfinal.plugins.sqlmap.sqlparse;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One named SQL statement: the key it is looked up by and its SQL text.
 */
@Getter
@AllArgsConstructor
public class SqlMapping {

	private String key;

	private String sql;
}
