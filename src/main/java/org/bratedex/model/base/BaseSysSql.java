/*
 * Typed accessors for one sys_sql record: each setter writes one column (id, sql_key or
 * sql_content) and returns the model cast to M so calls can chain, and each getter reads that
 * column back.
 */
package org.bratedex.model.base;

import com.jfinal.plugin.activerecord.IBean;

import org.bratedex.core.base.BaseModel;

@SuppressWarnings({"serial", "unchecked"})
public abstract class BaseSysSql<M extends BaseSysSql<M>> extends BaseModel<M> implements IBean {

	public M setId(java.lang.Long id) {
		set("id", id);
		return (M)this;
	}

	public java.lang.Long getId() {
		return getLong("id");
	}

	public M setSqlKey(java.lang.String sqlKey) {
		set("sql_key", sqlKey);
		return (M)this;
	}

	public java.lang.String getSqlKey() {
		return getStr("sql_key");
	}

	public M setSqlContent(java.lang.String sqlContent) {
		set("sql_content", sqlContent);
		return (M)this;
	}

	public java.lang.String getSqlContent() {
		return getStr("sql_content");
	}

}
