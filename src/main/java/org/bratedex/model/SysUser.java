/*
 * Entity for sys_user rows; column accessors come from BaseSysUser, queries go through dao.
 */
package org.bratedex.model;

import org.bratedex.model.base.BaseSysUser;

/**
 * <pre>
 * 系统用户实体
 * &#064;Table(name = "sys_user")
 * </pre>
 */
@SuppressWarnings({"serial", "unused"})
public class SysUser extends BaseSysUser<SysUser> {

	// Shared instance for running queries, not for holding a row.
	public static final SysUser dao = new SysUser().dao();
}
