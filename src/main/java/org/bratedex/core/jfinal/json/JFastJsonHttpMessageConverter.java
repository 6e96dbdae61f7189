package org.bratedex.core.jfinal.json;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import com.jfinal.kit.JsonKit;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.springframework.http.HttpOutputMessage;
import org.springframework.http.converter.HttpMessageNotWritableException;

import springfox.documentation.spring.web.json.Json;

/**
 * Reading stays with fastjson, while responses are written by JFinal's JsonKit.
 */
public class JFastJsonHttpMessageConverter extends FastJsonHttpMessageConverter {

	public static final Charset UTF8 = Charset.forName("UTF-8");

	@Override
	protected void writeInternal(Object object, HttpOutputMessage outputMessage) throws IOException, HttpMessageNotWritableException {
		 OutputStream out = outputMessage.getBody();
		 // The FastJsonConfig serializer features do not apply here; the output is always UTF-8.
		 // A springfox Json (the API docs) is already JSON text.
		 String json = object instanceof Json ? ((Json) object).value() : JsonKit.toJson(object);
		 out.write(json.getBytes(UTF8));
    }

}
