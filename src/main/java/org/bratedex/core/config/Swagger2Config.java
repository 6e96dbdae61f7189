/*
 * Publishes a springfox Docket for Swagger 2 API documentation. The swagger.enable property
 * switches generation on or off, and swagger.info.* supplies the title, description, version and
 * contact.
 */
package org.bratedex.core.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableSwagger2
public class Swagger2Config {

	// 是否启用
	@Value("${swagger.enable}")
	private boolean enableSwagger;

	// API的基本信息
	@Value("${swagger.info.version}")
	private String version = "1.0";
	/**
	 * The placeholders have no defaults, so injection overwrites these initial values. A missing
	 * property makes startup fail instead of falling back to them.
	 */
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

	@Bean
	public Docket createRestApi() {
		// With enable(false) the Docket bean still exists, but no documentation is generated.
		return new Docket(DocumentationType.SWAGGER_2).enable(enableSwagger)
				.apiInfo(new ApiInfoBuilder().title(title).description(description).version(version)
						.contact(new Contact(userName, url, email)).build());
	}
}
