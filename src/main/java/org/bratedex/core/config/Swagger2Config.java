package org.bratedex.core.config;

import org.springframework.beans.factory.annotation.Value;

/**
 * The field initializers only hold until Spring injects the swagger properties over them.
 */
public class Swagger2Config {

	// 是否启用
	@Value("${swagger.enable}")
	private boolean enableSwagger;

	// API的基本信息
	@Value("${swagger.info.version}")
	private String version = "1.0";
	@Value("${swagger.info.title}")
	private String title = "API接口说明";
	@Value("${swagger.info.description}")
	private String description = "API接口说明";
	@Value("${swagger.info.user_name}")
	private String userName = "Example Author";
	@Value("${swagger.info.url}")
	private String url = "";
	@Value("${swagger.info.email}")
	private String email = "author@mail.example";
}
