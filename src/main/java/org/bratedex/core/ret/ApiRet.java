/*
 * A uniform response envelope carrying appid, sid, serviceid, code, msg and data. The static
 * factories come in four families that default the code to 400, 401, 200 or 500 and supply a
 * default message. Within each family, the overloads delegate down to one that calls the all-args
 * constructor. The msg and data setters return this so calls can be chained, and toString renders
 * the object as JSON.
 */
package org.bratedex.core.ret;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 这个类是接口统一请求后的返回值父类型
 */

@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class ApiRet implements Serializable {

	private static final long serialVersionUID = -2960743091763770690L;
	/**
	 * 应用Id
	 */
	@Getter
	@Setter
	private String appid;
	/**
	 * 会话Id
	 */
	@Getter
	@Setter
	private String sid;
	/**
	 * 服务id
	 */
	@Getter
	@Setter
	private String serviceid;
	/**
	 * 状态码
	 */
	@Getter
	@Setter
	private Integer code;
	/**
	 * 响应消息
	 */
	@Getter
	private String msg;
	/**
	 * 响应数据
	 */
	@Getter
	private Object data;

	/**
	 * 普通失败响应
	 */
	public static ApiRet COMMON_ERROR(String appid, String sid) {
		// Goes through the msg overload: code 400, the literal as msg, serviceid and data null.
		return COMMON_ERROR(appid, sid, null, "请求错误");
	}

	/**
	 * 普通失败响应
	 */
	public static ApiRet COMMON_ERROR(String appid, String sid, String serviceid, String msg) {
		// Passes null as data.
		return COMMON_ERROR(appid, sid, serviceid, msg, null);
	}

	/**
	 * 普通失败响应
	 */
	public static ApiRet COMMON_ERROR(String appid, String sid, String serviceid, Object data) {
		// Overload resolution matters here: a String fourth argument picks the msg overload, so
		// COMMON_ERROR(a, s, id, "x") gives msg "x" and data null. Cast to Object to send a String
		// as data.
		return COMMON_ERROR(appid, sid, serviceid, "请求错误", data);
	}

	/**
	 * 普通失败响应
	 */
	public static ApiRet COMMON_ERROR(String appid, String sid, String serviceid, String msg, Object data) {
		// Default code for this family is 400.
		return COMMON_ERROR(appid, sid, serviceid, 400, msg, data);
	}

	/**
	 * 普通失败响应
	 */
	public static ApiRet COMMON_ERROR(String appid, String sid, String serviceid, Integer code, String msg,
			Object data) {
		// Arguments follow field declaration order: appid, sid, serviceid, code, msg, data. The
		// code is not checked, so any value passes.
		return new ApiRet(appid, sid, serviceid, code, msg, data);
	}

	/**
	 * 会话验证失败响应
	 */
	public static ApiRet AUTH_FAILED(String appid, String sid) {
		// Same shape as COMMON_ERROR: code 401, the literal as msg, serviceid and data null.
		return AUTH_FAILED(appid, sid, null, "会话验证失败");
	}

	/**
	 * 会话验证失败响应
	 */
	public static ApiRet AUTH_FAILED(String appid, String sid, String serviceid, String msg) {
		// Passes null as data.
		return AUTH_FAILED(appid, sid, serviceid, msg, null);
	}

	/**
	 * 会话验证失败响应
	 */
	public static ApiRet AUTH_FAILED(String appid, String sid, String serviceid, Object data) {
		// Default message used with caller data.
		return AUTH_FAILED(appid, sid, serviceid, "会话验证失败", data);
	}

	/**
	 * 会话验证失败响应
	 */
	public static ApiRet AUTH_FAILED(String appid, String sid, String serviceid, String msg, Object data) {
		// Default code for this family is 401.
		return AUTH_FAILED(appid, sid, serviceid, 401, msg, data);
	}

	/**
	 * 会话验证失败响应
	 */
	public static ApiRet AUTH_FAILED(String appid, String sid, String serviceid, Integer code, String msg,
			Object data) {
		return new ApiRet(appid, sid, serviceid, code, msg, data);
	}

	/**
	 * 请求成功响应
	 */
	public static ApiRet COMMON_SUCCESS(String appid, String sid) {
		// Same shape: code 200, the literal as msg, serviceid and data null.
		return COMMON_SUCCESS(appid, sid, null, "请求成功");
	}

	/**
	 * 请求成功响应
	 */
	public static ApiRet COMMON_SUCCESS(String appid, String sid, String serviceid, String msg) {
		// Passes null as data.
		return COMMON_SUCCESS(appid, sid, serviceid, msg, null);
	}

	/**
	 * 请求成功响应
	 */
	public static ApiRet COMMON_SUCCESS(String appid, String sid, String serviceid, Object data) {
		// A String fourth argument resolves to the msg overload, not this one.
		return COMMON_SUCCESS(appid, sid, serviceid, "请求成功", data);
	}

	/**
	 * 请求成功响应
	 */
	public static ApiRet COMMON_SUCCESS(String appid, String sid, String serviceid, String msg, Object data) {
		// Default code for this family is 200.
		return COMMON_SUCCESS(appid, sid, serviceid, 200, msg, data);
	}

	/**
	 * 请求成功响应
	 */
	public static ApiRet COMMON_SUCCESS(String appid, String sid, String serviceid, Integer code, String msg,
			Object data) {
		return new ApiRet(appid, sid, serviceid, code, msg, data);
	}

	/**
	 * 系统异常响应
	 */
	public static ApiRet EXCEPTION_ERROR(String appid, String sid, String serviceid, Object data) {
		// This family has no two-argument form; the caller always supplies serviceid and data.
		return EXCEPTION_ERROR(appid, sid, serviceid, "系统异常", data);
	}

	/**
	 * 系统异常响应
	 */
	public static ApiRet EXCEPTION_ERROR(String appid, String sid, String serviceid, String msg, Object data) {
		// Default code for this family is 500.
		return EXCEPTION_ERROR(appid, sid, serviceid, 500, msg, data);
	}

	/**
	 * 系统异常响应
	 */
	public static ApiRet EXCEPTION_ERROR(String appid, String sid, String serviceid, Integer code, String msg,
			Object data) {
		return new ApiRet(appid, sid, serviceid, code, msg, data);
	}

	/**
	 * Written by hand instead of by Lombok so it returns this, as in COMMON_SUCCESS(a,
	 * s).setData(list).setMsg("ok").
	 */
	public ApiRet setData(Object data) {
		this.data = data;
		return this;
	}

	public ApiRet setMsg(String msg) {
		this.msg = msg;
		return this;
	}

	@Override
	public String toString() {
		// Null String fields are written as "", so a null serviceid appears as "serviceid":"".
		// Null code or data are still left out.
		String ret = JSONObject.toJSONString(this, SerializerFeature.WriteNullStringAsEmpty);
		// Every call prints the JSON to standard output, including implicit calls from string
		// concatenation or logging.
		System.out.println(ret);
		return ret;
	}
}
