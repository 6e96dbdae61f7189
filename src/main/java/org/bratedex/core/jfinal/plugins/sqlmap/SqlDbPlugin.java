package org.bratedex.core.jfinal.plugins.sqlmap;

import com.jfinal.plugin.IPlugin;

import java.util.List;

import org.bratedex.core.jfinal.plugins.sqlmap.sqlparse.MappingConstant;
import org.bratedex.core.jfinal.plugins.sqlmap.sqlparse.SqlMapping;
import org.bratedex.model.SysSql;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads every sys_sql row into MappingConstant.sqlMapping under its sql_key; it starts after the
 * ActiveRecordPlugin, so a row replaces an XML statement of the same key.
 */
public class SqlDbPlugin implements IPlugin {

	private static final Logger log = LoggerFactory.getLogger(SqlDbPlugin.class);

	@Override
	public boolean start() {
		List<SysSql> rows = SysSql.dao.findAll();
		for (SysSql row : rows) {
			MappingConstant.sqlMapping.put(row.getSqlKey(), new SqlMapping(row.getSqlKey(), row.getSqlContent()));
		}
		log.info("sqlmap: " + rows.size() + " statements loaded from sys_sql");
		return true;
	}

	@Override
	public boolean stop() {
		return true;
	}

}
