/*
 * Registers both entity classes with their tables, each keyed by its id column.
 */
package org.bratedex.model;

import com.jfinal.plugin.activerecord.ActiveRecordPlugin;

@SuppressWarnings("unchecked")
public class _MappingKit {

	public static void mapping(ActiveRecordPlugin arp) {
		arp.addMapping("sys_sql", "id", SysSql.class);
		arp.addMapping("sys_user", "id", SysUser.class);
	}
}
