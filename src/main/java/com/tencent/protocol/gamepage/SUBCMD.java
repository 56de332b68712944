/*
 * Wire protobuf enum of three subcommand codes, numbered 1 to 3, each exposing its wire number
 * through getValue.
 */
package com.tencent.protocol.gamepage;

import com.squareup.wire.ProtoEnum;

public enum SUBCMD implements ProtoEnum {
	
	SUBCMD_GET_GAMELIST(1),
	
	/**
	 * 获取专区列表
	 */
	SUBCMD_GET_COLUMN_LIST(2),
	
	SUBCMD_GET_GAME_DETAIL(3);
	
	private final int value;
	
	private SUBCMD(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
