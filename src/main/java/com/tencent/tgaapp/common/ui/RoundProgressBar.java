package com.tencent.tgaapp.common.ui;

/**
 * The energy ring's value: the user's energy in the room, one value for the process (the room
 * screens set it). The callers use only this static value; no layout here shows the ring.
 */
public class RoundProgressBar {
    private static int energy;

    public static void setEnergy(int value) {
        energy = value;
    }
}
