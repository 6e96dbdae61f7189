/*
 * Typed accessors for the sys_user columns, each wrapping BaseModel's generic column get and set.
 * Setters return the concrete subclass type M, so calls chain, such as
 * setLoginName(n).setUserSta(1).
 */
package org.bratedex.model.base;

import com.jfinal.plugin.activerecord.IBean;

import org.bratedex.core.base.BaseModel;

@SuppressWarnings({"serial", "unchecked"})
public abstract class BaseSysUser<M extends BaseSysUser<M>> extends BaseModel<M> implements IBean {

	public M setId(java.lang.Long id) {
		set("id", id);
		// The cast holds because M is bound to the subclass itself.
		return (M)this;
	}

	public java.lang.Long getId() {
		return getLong("id");
	}

	public M setLoginName(java.lang.String loginName) {
		set("login_name", loginName);
		return (M)this;
	}

	public java.lang.String getLoginName() {
		return getStr("login_name");
	}

	public M setLoginPwd(java.lang.String loginPwd) {
		set("login_pwd", loginPwd);
		return (M)this;
	}

	public java.lang.String getLoginPwd() {
		return getStr("login_pwd");
	}

	public M setUserSta(java.lang.Integer userSta) {
		set("user_sta", userSta);
		return (M)this;
	}

	public java.lang.Integer getUserSta() {
		return getInt("user_sta");
	}

}
