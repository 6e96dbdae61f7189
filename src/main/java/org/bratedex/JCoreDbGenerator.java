/*
 * Generates JFinal model classes from the production database: getDataSource starts a Druid pool
 * from application-prod.properties, and run derives package names and output folders from one base
 * package and passes them to the Generator, which writes the files when generate is called.
 */
package org.bratedex;

import com.jfinal.kit.PathKit;
import com.jfinal.kit.Prop;
import com.jfinal.kit.PropKit;
import com.jfinal.plugin.activerecord.generator.Generator;
import com.jfinal.plugin.druid.DruidPlugin;

import javax.sql.DataSource;

public class JCoreDbGenerator 
{
	public static DataSource getDataSource() {
		
		Prop p=PropKit.use("application-prod.properties");
		DruidPlugin druidPlugin = new DruidPlugin(p.get("spring.datasource.url"),p.get("spring.datasource.username"), p.get("spring.datasource.password").trim());
		druidPlugin.start();
		return druidPlugin.getDataSource();
	}

	public static void run(String modelpath) {
		
		//设置 baseModel 的包名和输出文件夹
		String baseModelPackageName = modelpath + ".base";
		// For modelpath org.demo.model the base classes go to <web
		// root>/src/main/java/org/demo/model/base with package org.demo.model.base, and the models
		// go one folder up.
		String baseModelOutputDir = PathKit.getWebRootPath() + "/src/main/java/" + modelpath.replace(".", "/") +"/base";
		
		//桩类的输出文件夹
		String modelPackageName = modelpath;
		String modelOutputDir =baseModelOutputDir+"/..";
		
		// 创建生成器
		Generator generator = new Generator(JCoreDbGenerator.getDataSource(), baseModelPackageName, baseModelOutputDir, modelPackageName, modelOutputDir);
		
		//不生成链式的 setter 方法（下面会重新开启）
		generator.setGenerateChainSetter(false);
		
		//要排除的表
		generator.addExcludedTable("sys_sql_log");
		generator.addExcludedTable("sys_user");
		generator.addExcludedTable("sys_sql");

		//生成model中的数据库访问
		generator.setGenerateDaoInModel(true);
		// The later call wins, so chain setters are generated when generate runs.
		generator.setGenerateChainSetter(true);
		generator.setGenerateDataDictionary(false);
		
		generator.generate();
	}
	
	public static void main(String[] args) {
		
		// The base package must be given as the first argument.
		run(args[0]);
	}
}
