/*
 * Registers a second ActiveRecord source named second, which maps sys_user to SecondUser, and does
 * so before the application starts. It then boots the application and checks three things:
 * Db.use("second") answers, SecondUser is bound to that config, and SecondUser reads the same
 * sys_user count as Db.use("second").
 */
package org.bratedex.core.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jfinal.kit.Prop;
import com.jfinal.kit.PropKit;
import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.DbKit;
import com.jfinal.plugin.activerecord.Model;

import org.bratedex.JCoreApplication;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

class JFinalPluginConfigTest {

	/** A model that only the second source's mapping knows. */
	@SuppressWarnings("serial")
	public static class SecondUser extends Model<SecondUser> {
		public static final SecondUser dao = new SecondUser().dao();
	}

	@Test
	void sourceAddedBeforeStartAnswersUnderItsName() {
		Prop p = PropKit.use("application-prod.properties");
		JFinalPluginConfig.addArp(p.get("spring.datasource.url"), p.get("spring.datasource.username"),
				p.get("spring.datasource.password"), "second", arp -> arp.addMapping("sys_user", "id", SecondUser.class));
		// Port 0 lets the server pick a free port, and try-with-resources closes the context when
		// the checks end.
		try (ConfigurableApplicationContext app = SpringApplication.run(JCoreApplication.class, "--server.port=0")) {
			assertEquals(1, Db.use("second").queryInt("select 1"));
			assertEquals("second", DbKit.getConfig(SecondUser.class).getName());
			// Both sides count sys_user through the second source, so the two numbers match only
			// if SecondUser's mapping is attached to it.
			assertEquals(Db.use("second").queryLong("select count(*) from sys_user"),
					SecondUser.dao.findFirst("select count(*) c from sys_user").getLong("c"));
		}
	}
}
