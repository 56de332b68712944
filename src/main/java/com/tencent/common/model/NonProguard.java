package com.tencent.common.model;

/**
 * Marks a class whose members must keep their names (models read and written by name).
 */
public interface NonProguard {
}
