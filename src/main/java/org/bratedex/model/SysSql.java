/*
 * Entity for rows of the sys_sql table, with a shared query instance.
 */
package org.bratedex.model;

import org.bratedex.model.base.BaseSysSql;

/**
 * <pre>
 * 系统外部SQL实体
 * &#064;Table(name = "sys_sql")
 * </pre>
 */
@SuppressWarnings({"serial", "unused"})
public class SysSql extends BaseSysSql<SysSql> {

	// Shared instance for running queries, not for holding a row.
	public static final SysSql dao = new SysSql().dao();
}
