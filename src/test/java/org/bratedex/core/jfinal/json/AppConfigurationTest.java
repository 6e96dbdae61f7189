/*
 * Takes the first converter that AppConfiguration builds and checks that it is a
 * JFastJsonHttpMessageConverter. It then checks that this converter maps the snake_case JSON key
 * login_name onto the camelCase loginName property.
 */
package org.bratedex.core.jfinal.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.mock.http.MockHttpInputMessage;

class AppConfigurationTest {

	/**
	 * A plain bean whose setter gives the converter a target for loginName.
	 */
	public static class Login {
		private String loginName;

		public String getLoginName() {
			return loginName;
		}

		public void setLoginName(String loginName) {
			this.loginName = loginName;
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void converterReadsSnakeCaseIntoCamelCase() throws Exception {
		HttpMessageConverter<Object> converter = (HttpMessageConverter<Object>) new AppConfiguration()
				.fastJsonHttpMessageConventers().getConverters().get(0);
		assertEquals(JFastJsonHttpMessageConverter.class, converter.getClass());
		MockHttpInputMessage in = new MockHttpInputMessage("{\"login_name\":\"alice\"}".getBytes(StandardCharsets.UTF_8));
		in.getHeaders().setContentType(MediaType.APPLICATION_JSON);
		// The double cast turns Class<Login> into Class<Object> so that it fits the converter's
		// type parameter.
		Login login = (Login) converter.read((Class<Object>) (Class<?>) Login.class, in);
		assertEquals("alice", login.getLoginName());
	}
}
