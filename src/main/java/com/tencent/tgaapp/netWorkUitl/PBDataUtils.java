/*
 * Declares the PBDataUtils class, which has no members.
 */
package com.tencent.tgaapp.netWorkUitl;

public class PBDataUtils
{
}
