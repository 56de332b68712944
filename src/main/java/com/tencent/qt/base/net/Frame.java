/*
 * Converts a header and body to the bytes of one frame and back. read pulls exactly one frame off
 * a stream and puts its 4-byte length back in front. decode can then find head and body by fixed
 * offsets from the start, using only the two 16-bit length fields.
 */
package com.tencent.qt.base.net;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.cshead.CSHead;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The frame both transports carry (the one BaseHttp builds):
 * int32 totalLen | 0x0E | uint16 headLen | CSHead | uint16 bodyLen | body | 0x0F.
 */
public final class Frame {
    public final CSHead head;
    public final byte[] body;

    public Frame(CSHead head, byte[] body) {
        this.head = head;
        this.body = body;
    }

    public static byte[] encode(CSHead head, byte[] body) {
        byte[] headBytes = head.toByteArray();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // The total counts every byte, including its own 4: a 10-byte head and a 5-byte body
            // give 4+1+2+10+2+5+1 = 25.
            out.writeInt(4 + 1 + 2 + headBytes.length + 2 + body.length + 1);
            out.writeByte(0x0E);
            // writeShort keeps only the low 16 bits, so the head and the body must each be under
            // 65536 bytes.
            out.writeShort(headBytes.length);
            out.write(headBytes);
            out.writeShort(body.length);
            out.write(body);
            out.writeByte(0x0F);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Parses one whole frame; a frame too short for the lengths it gives is an IOException. */
    public static Frame decode(byte[] bytes) throws IOException {
        // 9 bytes hold the total, the marker and both length fields for an empty head and body;
        // the closing 0x0F is not required.
        if (bytes == null || bytes.length < 9) {
            throw new IOException("frame too short");
        }
        int headLen = ((bytes[5] & 0xFF) << 8) | (bytes[6] & 0xFF);
        if (bytes.length < 9 + headLen) {
            throw new IOException("frame too short for its head");
        }
        // With a 10-byte head, the body length is read from bytes 17 and 18, and the body starts
        // at byte 19.
        int bodyLen = ((bytes[7 + headLen] & 0xFF) << 8) | (bytes[8 + headLen] & 0xFF);
        if (bytes.length < 9 + headLen + bodyLen) {
            throw new IOException("frame too short for its body");
        }
        byte[] head = new byte[headLen];
        System.arraycopy(bytes, 7, head, 0, headLen);
        byte[] body = new byte[bodyLen];
        System.arraycopy(bytes, 9 + headLen, body, 0, bodyLen);
        return new Frame(WireHelper.wire().parseFrom(head, CSHead.class), body);
    }

    /** Reads one whole frame from a stream, or returns null at its end. */
    public static byte[] read(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        int total;
        try {
            total = in.readInt();
        } catch (EOFException e) {
            return null;
        }
        // A total below 9 can't hold the fixed fields, and a negative total never reaches the
        // array allocation.
        if (total < 9) {
            throw new IOException("bad frame length " + total);
        }
        byte[] bytes = new byte[total];
        bytes[0] = (byte) (total >>> 24);
        bytes[1] = (byte) (total >>> 16);
        bytes[2] = (byte) (total >>> 8);
        bytes[3] = (byte) total;
        // readFully waits for the rest of the frame; a stream that ends mid-frame throws
        // EOFException rather than returning null.
        in.readFully(bytes, 4, total - 4);
        return bytes;
    }
}
