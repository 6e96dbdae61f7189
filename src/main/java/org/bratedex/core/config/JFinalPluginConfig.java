/*
 * Builds and starts JFinal's database plugins inside a Spring context rather than a JFinal
 * application. initActiveRecordPlugin collects plugins into one Plugins list: a Druid pool and
 * ActiveRecordPlugin for the spring.datasource properties, then one pool and ActiveRecordPlugin
 * per entry registered through addArp, then a SqlDbPlugin. startPlugins then starts them in list
 * order. The static lists are shared by every instance, so add and addArp only take effect if they
 * run before initActiveRecordPlugin.
 */
package org.bratedex.core.config;

import cn.hutool.core.util.StrUtil;

import com.alibaba.druid.filter.stat.StatFilter;
import com.alibaba.druid.wall.WallConfig;
import com.alibaba.druid.wall.WallFilter;
import com.jfinal.config.Plugins;
import com.jfinal.plugin.IPlugin;
import com.jfinal.plugin.activerecord.ActiveRecordPlugin;
import com.jfinal.plugin.activerecord.DbKit;
import com.jfinal.plugin.druid.DruidPlugin;
import com.jfinal.template.source.ClassPathSourceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bratedex.core.base.AutoMapping;
import org.bratedex.core.jfinal.plugins.sqlmap.SqlDbPlugin;
import org.bratedex.core.jfinal.plugins.sqlmap.SqlXmlPlugin;
import org.bratedex.model._MappingKit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class JFinalPluginConfig {

	private static final Logger log = LoggerFactory
			.getLogger(JFinalPluginConfig.class);
	@Value("${spring.datasource.username}")
	private String username;
	@Value("${spring.datasource.password}")
	private String password;
	@Value("${spring.datasource.url}")
	private String url;
	/**
	 * Each entry is a map with the keys url, username, password, configname and mapping, which
	 * dealArp reads back. The four strings are read with toString, so a null in any of them throws
	 * NullPointerException there.
	 */
	private static List<Map<String, Object>> dbSourceConfig = new ArrayList<Map<String, Object>>();
	private ActiveRecordPlugin arp = null;
	/**
	 * Mapping callbacks applied only to the main datasource's ActiveRecordPlugin; each extra
	 * source uses the single mapping stored in its own entry.
	 */
	private static List<AutoMapping> autoMappings = new ArrayList<AutoMapping>();

	/**
	 * Duplicates are not filtered, so a mapping added twice runs twice against the same
	 * ActiveRecordPlugin.
	 */
	public static void add(AutoMapping automapping) {
		autoMappings.add(automapping);
	}

	/**
	 * Always true, so initActiveRecordPlugin always runs its body.
	 */
	public boolean init() {
		return true;
	}

	/**
	 * 多数据源单独添加
	 */
	public static void addArp(String url, String username, String password, String configName, AutoMapping mapping) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("url", url);
		params.put("username", username);
		params.put("password", password);
		params.put("configname", configName);
		params.put("mapping", mapping);
		dbSourceConfig.add(params);
	}

	private void dealArp(Plugins me, String url, String username,
			String password, String configName) {
		// The wall filter is set for MySQL syntax and loosened to accept AND conditions that are
		// always true and conditions made of two constants; StatFilter gathers SQL statistics.
		DruidPlugin druidPlugin = new DruidPlugin(url, username, password);
		WallFilter wallFilter = new WallFilter();
		WallConfig wallConfig = new WallConfig();
		wallConfig.setConditionAndAlwayTrueAllow(true);
		wallConfig.setConditionDoubleConstAllow(true);
		wallFilter.setConfig(wallConfig);
		wallFilter.setDbType("mysql");
		druidPlugin.addFilter(wallFilter);
		druidPlugin.addFilter(new StatFilter());
		// The pool goes into the list before its ActiveRecordPlugin, so it starts first and the
		// plugin has a live datasource.
		me.add(druidPlugin);
		// A null or empty name falls back to ActiveRecordPlugin's default config name.
		if (StrUtil.isNotEmpty(configName)) {
			arp = new ActiveRecordPlugin(configName, druidPlugin);
		} else {
			arp = new ActiveRecordPlugin(druidPlugin);
		}
		// 加载mapping数据库
		for (AutoMapping m : autoMappings) {
			m.mapping(arp);
		}
		// SQL on the main datasource is not logged, while each extra source logs its SQL.
		arp.setShowSql(false);
		arp.getEngine().setSourceFactory(new ClassPathSourceFactory());
		me.add(arp);
		if (dbSourceConfig.size() > 0) {
			for (Map<String, Object> source : dbSourceConfig) {
				String mutiurl = source.get("url").toString();
				String muticonfigName = source.get("configname").toString();
				String mutiusername = source.get("username").toString();
				String mutipassword = source.get("password").toString();
				AutoMapping mutimapping = (AutoMapping) source.get("mapping");
				DruidPlugin mutidruidPlugin = new DruidPlugin(mutiurl,
						mutiusername, mutipassword);
				WallFilter mutiwallFilter = new WallFilter();
				WallConfig mutiwallConfig = new WallConfig();
				mutiwallConfig.setConditionAndAlwayTrueAllow(true);
				mutiwallConfig.setConditionDoubleConstAllow(true);
				mutiwallFilter.setConfig(mutiwallConfig);
				mutiwallFilter.setDbType("mysql");
				mutidruidPlugin.addFilter(mutiwallFilter);
				mutidruidPlugin.addFilter(new StatFilter());
				me.add(mutidruidPlugin);
				ActiveRecordPlugin mutiarp = null;
				if (StrUtil.isNotEmpty(muticonfigName)) {
					mutiarp = new ActiveRecordPlugin(muticonfigName,
							mutidruidPlugin);
				} else {
					mutiarp = new ActiveRecordPlugin(mutidruidPlugin);
				}
				// Throws NullPointerException if the entry was registered with a null mapping.
				mutimapping.mapping(mutiarp);
				mutiarp.setShowSql(true);
				mutiarp.getEngine().setSourceFactory(
						new ClassPathSourceFactory());
				me.add(mutiarp);
			}
		}

	}

	@Bean
	public void initActiveRecordPlugin() {
		if (init()) {
			System.out.println("init2");
			Plugins me = new Plugins();
			// 加载mapping数据库
			add(_MappingKit::mapping);
			dealArp(me, url, username, password, null);

			new SqlXmlPlugin();

			SqlDbPlugin dbsql = new SqlDbPlugin();
			me.add(dbsql);
			startPlugins(me.getPluginList());
		}

	}

	private void startPlugins(List<IPlugin> pluginList) {
		if (pluginList == null) {
			return;
		}
		// Clear existing configs from DbKit.
		DbKit.getConfigSet().clear();
		for (IPlugin plugin : pluginList) {
			try {
				// This exception is thrown inside the try, so the catch below logs it again and
				// wraps it. Either way, startup stops at the first failing plugin, and plugins
				// already started are not stopped.
				if (plugin.start() == false) {
					String message = "Plugin start error: "
							+ plugin.getClass().getName();
					log.error(message);
					throw new RuntimeException(message);
				}
			} catch (Exception e) {
				String message = "Plugin start error: "
						+ plugin.getClass().getName() + ". \n" + e.getMessage();
				log.error(message, e);
				throw new RuntimeException(message, e);
			}
		}
	}

}
