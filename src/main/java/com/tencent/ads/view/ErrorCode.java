package com.tencent.ads.view;

/**
 * 错误码
 */
public class ErrorCode
{
	/** 错误码 */
	private int code = 0;
	/** 错误提示 */
	private String message = "";

	/**
	 * 构造函数
	 */
	public ErrorCode()
	{
	}

	/**
	 * 构造函数
	 * 
	 * @param code
	 *            错误码
	 * @param message
	 *            错误信息
	 */
	public ErrorCode(int code, String message)
	{
		this.code = code;
		this.message = message;
	}

	/**
	 * 获取错误码
	 * 
	 * @return 错误码
	 */
	public int getCode()
	{
		return code;
	}

	/**
	 * 获取错误信息
	 * 
	 * @return 错误信息
	 */
	public String getMessage()
	{
		return message;
	}

	@Override
	public String toString()
	{
		// Prints "code-message", e.g. new ErrorCode(404, null) prints "404-null".
		return new StringBuilder().append(code).append("-").append(message)
				.toString();
	}
}
