/*
 * Registers a single JFastJsonHttpMessageConverter as the application's JSON converter. It is
 * limited to application/json with UTF-8 and uses a shared parser config that maps snake_case
 * keys.
 */
package org.bratedex.core.jfinal.json;

import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.support.config.FastJsonConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;

@Configuration
public class AppConfiguration {

	@Bean
	public HttpMessageConverters fastJsonHttpMessageConventers() {
		// 定义一个转换消息的对象
		JFastJsonHttpMessageConverter converter = new JFastJsonHttpMessageConverter();
		// 添加fastjson的配置信息，比如 是否要格式化返回的json数据
		FastJsonConfig config = new FastJsonConfig();

		// Only this media type is listed, so the converter is chosen only for JSON requests and
		// responses.
		List<MediaType> mediaTypes = new ArrayList<>();
		mediaTypes.add(MediaType.APPLICATION_JSON_UTF8);
		// Request bodies are read with snake_case naming: for example, a JSON key user_name fills
		// the property userName.
		config.setParserConfig(getParserConfig());
		config.setSerializerFeatures(SerializerFeature.PrettyFormat);
		// 添加支持的媒体类型
		converter.setSupportedMediaTypes(mediaTypes);
		converter.setFastJsonConfig(config);
		// Spring Boot merges this with its default converters and places this one ahead of them.
		return new HttpMessageConverters(converter);
	}

	private static ParserConfig parserConfig = null;

	/**
	 * Lazily built singleton; synchronized so concurrent first calls share one instance.
	 */
	private static synchronized ParserConfig getParserConfig() {
		if (parserConfig == null) {
			parserConfig = new ParserConfig();
			parserConfig.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
		}
		return parserConfig;

	}

}
