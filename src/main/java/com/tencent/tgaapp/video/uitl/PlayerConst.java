/*
 * Declares an empty interface with no constants or methods.
 */
package com.tencent.tgaapp.video.uitl;

public interface PlayerConst {
}
