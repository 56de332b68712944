package com.tencent.qt.alg.util;

/**
 * Key-value settings.
 */
public class Properties extends java.util.Properties {
}
