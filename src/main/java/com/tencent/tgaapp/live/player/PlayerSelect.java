/*
 * Empty class marked deprecated, with no fields or methods.
 */
package com.tencent.tgaapp.live.player;


@Deprecated
public class PlayerSelect {
	
}
