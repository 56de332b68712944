/*
 * Declares an empty public class with no members.
 */
package com.tencent.tgaapp.uitl;

public class BCConvert {
}
