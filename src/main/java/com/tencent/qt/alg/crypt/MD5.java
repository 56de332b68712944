/*
 * Holds a shared static MessageDigest field that starts out null.
 */
package com.tencent.qt.alg.crypt;

import java.security.MessageDigest;

public final class MD5 {
  private static MessageDigest digest = null;
}
