/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.tencent.tgaapp.live.ui;

public class AndroidBug5497Workaround
{
}
