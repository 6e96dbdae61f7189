package org.bratedex.core.jfinal.plugins.sqlmap;

import cn.hutool.core.io.IoUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.bratedex.core.common.xml.ParseXML;
import org.bratedex.core.jfinal.plugins.sqlmap.sqlparse.MappingConstant;
import org.bratedex.core.jfinal.plugins.sqlmap.sqlparse.SqlMapping;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * Loads every &lt;sql id="..."&gt;SQL text&lt;/sql&gt; of the classpath files sqlmap/*.xml into
 * MappingConstant.sqlMapping under its id, when it is created.
 */
public class SqlXmlPlugin {

	private static final Logger log = LoggerFactory.getLogger(SqlXmlPlugin.class);

	public SqlXmlPlugin() {
		int count = 0;
		try {
			// classpath*: finds the files in target/classes as well as inside a packaged war
			Resource[] resources = new PathMatchingResourcePatternResolver().getResources("classpath*:sqlmap/*.xml");
			for (Resource resource : resources) {
				try (InputStream in = resource.getInputStream()) {
					Element root = new ParseXML(IoUtil.read(in, StandardCharsets.UTF_8)).getRoot();
					if (root == null) {
						log.error("sqlmap: cannot parse " + resource);
						continue;
					}
					for (Element sql : root.elements("sql")) {
						String id = sql.attributeValue("id");
						MappingConstant.sqlMapping.put(id, new SqlMapping(id, sql.getText().trim()));
						count++;
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("sqlmap: cannot read sqlmap/*.xml", e);
		}
		log.info("sqlmap: " + count + " statements loaded from sqlmap/*.xml");
	}

}
