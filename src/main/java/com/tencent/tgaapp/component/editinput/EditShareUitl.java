/*
 * Declares an empty public class with no fields or methods.
 */
package com.tencent.tgaapp.component.editinput;

public class EditShareUitl {
}
