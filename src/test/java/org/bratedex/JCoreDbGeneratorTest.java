/*
 * Creates a probe table with one column per common SQL type and runs JCoreDbGenerator into a
 * temporary web root. It then checks that each getter in the generated base model returns the
 * expected Java type, for example decimal(10,2) as BigDecimal and tinyint(1) as Boolean. The
 * finally block restores the web root and drops the table, so a failed assertion leaves neither
 * behind.
 */
package org.bratedex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jfinal.kit.PathKit;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JCoreDbGeneratorTest {

	@Test
	void baseModelGettersHaveTheDriversTypes(@TempDir Path root) throws Exception {
		String webRoot = PathKit.getWebRootPath();
		DataSource ds = JCoreDbGenerator.getDataSource();
		try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
			st.execute("drop table if exists gen_probe");
			st.execute("create table gen_probe (id bigint primary key, qty int, price decimal(10,2), "
					+ "active tinyint(1), name varchar(32), created datetime)");
			// The generator writes under the web root, so pointing it at the temporary directory
			// keeps its output out of the project tree.
			PathKit.setWebRootPath(root.toString());
			JCoreDbGenerator.run("gen.probe");
			String base = new String(Files.readAllBytes(root.resolve("src/main/java/gen/probe/base/BaseGenProbe.java")), "UTF-8");
			for (String getter : new String[] { "java.lang.Long getId()", "java.lang.Integer getQty()",
					"java.math.BigDecimal getPrice()", "java.lang.Boolean getActive()", "java.lang.String getName()",
					"java.time.LocalDateTime getCreated()" }) {
				assertTrue(base.contains("public " + getter), getter);
			}
			assertTrue(Files.exists(root.resolve("src/main/java/gen/probe/_MappingKit.java")));
		} finally {
			PathKit.setWebRootPath(webRoot);
			try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
				st.execute("drop table if exists gen_probe");
			}
		}
	}
}
