/*
 * Final class with no members.
 */
package com.tencent.qt.alg.fs;

public final class DirectoryManager {
}
