/*
 * Empty class used as the value type of FileConfig's section map.
 */
package com.tencent.qt.alg.config;

public class SettingSection {
}
