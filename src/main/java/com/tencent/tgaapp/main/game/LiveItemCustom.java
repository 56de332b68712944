/*
 * Holds the display fields of one live room as okio ByteStrings, plus a viewer count. Every field
 * is fixed at construction except onlineNum, which OnlineNumRefreshTask overwrites when a count
 * for the room arrives.
 */
package com.tencent.tgaapp.main.game;

import okio.ByteString;

public class LiveItemCustom {
    private ByteString title;
    private ByteString cover;
    private ByteString gameId;
    private ByteString roomId;
    private ByteString userName;
    private ByteString coverImage;
    private ByteString userIcon;
    private Integer onlineNum;
    private ByteString gameName;

    /**
     * The parameter order differs from the field order: roomId comes first and onlineNum last.
     * Callers must follow this order, not the field list, because a swapped ByteString argument
     * would still compile.
     */
    public LiveItemCustom(ByteString roomId, ByteString userName, ByteString title, ByteString userIcon, ByteString coverImage, ByteString cover, ByteString gameId, ByteString gameName, Integer onlineNum) {
        this.title = title;
        this.cover = cover;
        this.gameId = gameId;
        this.onlineNum = onlineNum;
        this.roomId = roomId;
        this.userName = userName;
        this.coverImage = coverImage;
        this.userIcon = userIcon;
        this.gameName = gameName;
    }

    public ByteString getTitle() {
        return title;
    }

    public ByteString getCover() {
        return cover;
    }

    public ByteString getGameId() {
        return gameId;
    }

    public ByteString getRoomId() {
        return roomId;
    }

    public Integer getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(Integer onlineNum) {
        this.onlineNum = onlineNum;
    }

    public ByteString getUserName() {
        return userName;
    }

    public ByteString getCoverImage() {
        return coverImage;
    }

    public ByteString getGameName() {
        return gameName;
    }
}
