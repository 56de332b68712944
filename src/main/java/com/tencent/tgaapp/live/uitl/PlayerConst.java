/*
 * An interface with no members; implementing it adds nothing.
 */
package com.tencent.tgaapp.live.uitl;

public interface PlayerConst {
}
