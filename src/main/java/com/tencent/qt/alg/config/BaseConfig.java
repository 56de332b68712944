package com.tencent.qt.alg.config;

/**
 * A configuration named by its section and the file it is kept in; nothing reads them back.
 */
public class BaseConfig {

	public BaseConfig(String sectionName, String fileName) {
	}
}
