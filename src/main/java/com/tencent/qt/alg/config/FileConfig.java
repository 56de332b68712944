/*
 * Config holder with a fixed name and file, plus an enabled flag and a section map.
 */
package com.tencent.qt.alg.config;

import java.util.Map;

public class FileConfig extends BaseConfig {
	private boolean enabled = false;
	private Map<String, SettingSection> sections = null;

	public FileConfig() {
		super("qt for android", "config.example");
	}
}
