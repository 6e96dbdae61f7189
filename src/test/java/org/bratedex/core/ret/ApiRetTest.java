/*
 * Checks ApiRet's builders. The two-argument forms set the code (400, 401 or 200) and a fixed
 * message literal, and leave serviceid null. The four-argument forms keep serviceid and data.
 * toString writes a null serviceid as an empty string.
 */
package org.bratedex.core.ret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ApiRetTest {

	@Test
	void twoArgumentBuildersPutTheirLiteralIntoMsg() {
		ApiRet error = ApiRet.COMMON_ERROR("a", "s");
		assertEquals(400, error.getCode());
		assertEquals("请求错误", error.getMsg());
		assertNull(error.getServiceid());
		ApiRet auth = ApiRet.AUTH_FAILED("a", "s");
		assertEquals(401, auth.getCode());
		assertEquals("会话验证失败", auth.getMsg());
		assertNull(auth.getServiceid());
		ApiRet ok = ApiRet.COMMON_SUCCESS("a", "s");
		assertEquals(200, ok.getCode());
		assertEquals("请求成功", ok.getMsg());
		assertNull(ok.getServiceid());
	}

	@Test
	void dataBuildersKeepServiceidAndData() {
		ApiRet ret = ApiRet.EXCEPTION_ERROR("a", "s", "svc", "payload");
		assertEquals(500, ret.getCode());
		assertEquals("系统异常", ret.getMsg());
		assertEquals("svc", ret.getServiceid());
		assertEquals("payload", ret.getData());
		// EXCEPTION_ERROR keeps its fixed message, but COMMON_ERROR takes its fourth argument as
		// msg.
		assertEquals("bad", ApiRet.COMMON_ERROR("a", "s", "svc", "bad").getMsg());
	}

	@Test
	void toStringWritesNullStringsAsEmpty() {
		String json = ApiRet.COMMON_SUCCESS("a", "s").toString();
		assertTrue(json.contains("\"serviceid\":\"\""), json);
		assertTrue(json.contains("\"msg\":\"请求成功\""), json);
	}
}
