/*
 * Boots the whole application on a random port and checks four things end to end. The sqlmap holds
 * both the XML statements and the sys_sql rows, and a row replaces an XML statement of the same
 * key. A SysUser round-trips through a mapped query. An unknown path gets a JSON error body with
 * JFinal's date format. The Swagger docs carry the configured info. The @BeforeAll hook writes its
 * rows over plain JDBC, and @AfterAll removes them through Db once the application is up.
 */
package org.bratedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jfinal.kit.Prop;
import com.jfinal.kit.PropKit;
import com.jfinal.plugin.activerecord.Db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bratedex.core.jfinal.plugins.sqlmap.sqlparse.MappingConstant;
import org.bratedex.model.SysUser;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Starts the whole application, as JCoreApplication does, against the database of application-prod.properties.
 */
@SpringBootTest(classes = JCoreApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
class JCoreApplicationTest {

	/**
	 * ROW_KEY exists only as a sys_sql row, while REPLACED_KEY's row text is what the load-order
	 * assertion expects to find in place of the XML statement of that key.
	 */
	static final String ROW_KEY = "test.fromRow";
	static final String REPLACED_KEY = "test.replacedByRow";
	static final String USER_NAME = "jcore-test-user";

	@Autowired
	TestRestTemplate rest;

	/** Puts the sys_sql rows in before the application starts and SqlDbPlugin loads them. */
	@BeforeAll
	static void putSqlRows() throws SQLException {
		// Reads the same connection settings the application uses, so the rows land in the
		// database that SqlDbPlugin queries.
		Prop p = PropKit.use("application-prod.properties");
		try (Connection c = DriverManager.getConnection(p.get("spring.datasource.url"),
				p.get("spring.datasource.username"), p.get("spring.datasource.password"));
				PreparedStatement del = c.prepareStatement("delete from sys_sql where sql_key in (?, ?)");
				PreparedStatement ins = c.prepareStatement("insert into sys_sql(sql_key, sql_content) values (?, ?), (?, ?)")) {
			// Deleting first lets the insert run again after an earlier run left these rows
			// behind.
			del.setString(1, ROW_KEY);
			del.setString(2, REPLACED_KEY);
			del.executeUpdate();
			// A single two-row insert: parameters 1 and 2 are the first row's key and SQL, and
			// parameters 3 and 4 are the second row's.
			ins.setString(1, ROW_KEY);
			ins.setString(2, "select count(*) from sys_user");
			ins.setString(3, REPLACED_KEY);
			ins.setString(4, "select 'from row'");
			ins.executeUpdate();
		}
	}

	@AfterAll
	static void removeRows() {
		// Runs after the application has started, so Db is configured; it also removes the user
		// that the save test creates.
		Db.delete("delete from sys_sql where sql_key in (?, ?)", ROW_KEY, REPLACED_KEY);
		Db.delete("delete from sys_user where login_name = ?", USER_NAME);
	}

	@Test
	void sqlmapHoldsXmlStatementsAndSysSqlRows() {
		assertEquals("select * from sys_user where login_name = ?",
				MappingConstant.sqlMapping.get("test.userByName").getSql());
		assertEquals("select count(*) from sys_user", MappingConstant.sqlMapping.get(ROW_KEY).getSql());
		// sys_sql loads after the XML files, so its row wins
		assertEquals("select 'from row'", MappingConstant.sqlMapping.get(REPLACED_KEY).getSql());
	}

	@Test
	void sysUserIsSavedAndFoundThroughTheMapping() {
		// Removing the user first keeps login_name unique across reruns, so findFirst can only see
		// this save.
		Db.delete("delete from sys_user where login_name = ?", USER_NAME);
		assertTrue(new SysUser().setLoginName(USER_NAME).setLoginPwd("secret").setUserSta(1).save());
		// The SQL text is taken from the map and bound with one parameter, the login_name.
		SysUser found = SysUser.dao.findFirst(MappingConstant.sqlMapping.get("test.userByName").getSql(), USER_NAME);
		assertNotNull(found.getId());
		assertEquals("secret", found.getLoginPwd());
		assertEquals(1, found.getUserSta());
	}

	@Test
	void errorsAreWrittenByTheJFinalConverter() {
		// No handler matches this path, so the response is a 404 whose body is JSON carrying the
		// requested path and a timestamp.
		ResponseEntity<String> res = rest.getForEntity("/no-such-path", String.class);
		assertEquals(HttpStatus.NOT_FOUND, res.getStatusCode());
		JSONObject body = JSON.parseObject(res.getBody());
		assertEquals("/no-such-path", body.getString("path"));
		// JFinal's JsonKit date pattern, not Jackson's ISO form
		assertTrue(body.getString("timestamp").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"), body.getString("timestamp"));
	}

	@Test
	void apiDocsCarryTheConfiguredInfo() {
		// The Swagger 2.0 document; the title, version and contact values checked below must match
		// the application's API configuration.
		JSONObject docs = JSON.parseObject(rest.getForObject("/v2/api-docs", String.class));
		assertEquals("2.0", docs.getString("swagger"));
		JSONObject info = docs.getJSONObject("info");
		assertEquals("JCore API", info.getString("title"));
		assertEquals("1.0", info.getString("version"));
		assertEquals("JCore", info.getJSONObject("contact").getString("name"));
		assertEquals("author@mail.example", info.getJSONObject("contact").getString("email"));
	}
}
