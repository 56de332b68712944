package com.tencent.qt.alg.config;

/**
 * A configuration named by its section and the file it is kept in.
 */
public class BaseConfig {
	protected final String sectionName;
	protected final String fileName;

	public BaseConfig(String sectionName, String fileName) {
		this.sectionName = sectionName;
		this.fileName = fileName;
	}
}
