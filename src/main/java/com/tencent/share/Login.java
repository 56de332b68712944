/*
 * Interface implemented by QLogin and WXLogin; its Factory declares no members.
 */
package com.tencent.share;

public abstract interface Login
{
  public static abstract class Factory
  {
  }
}
