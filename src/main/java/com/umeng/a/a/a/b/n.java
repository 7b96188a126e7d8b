/*
 * Writes and reads a BitSet as a fixed run of whole bytes through the inherited writeByte and
 * readByte calls, using the static converters between bits and bytes. Bit i sits in byte (length −
 * 1 − i/8) at position i % 8, so the last byte holds bits 0–7. readBitSet must get the same size
 * that writeBitSet used, or the two sides disagree on the byte count.
 */
package com.umeng.a.a.a.b;

import java.util.BitSet;

public final class n extends b {
    public n(com.umeng.a.a.a.d.c channel) {
        super(channel);
    }

    public static BitSet fromByteArray(byte[] bytes) {
        BitSet bitSet = new BitSet();
        for (int i = 0; i < (bytes.length << 3); i++) {
            // With bytes {0x01, 0x00}, i = 8 reads byte 0, bit 0, so bit 8 is set.
            if ((bytes[(-1 + bytes.length) - i / 8] & 1 << i % 8) > 0) {
                bitSet.set(i);
            }
        }
        return bitSet;
    }

    /**
     * Inverse of fromByteArray; size 10 gives 2 bytes. A set bit at index 8 × byte count or higher
     * makes j negative and throws.
     */
    public static byte[] toByteArray(BitSet bitSet, int size) {
        byte[] bytes = new byte[(int) Math.ceil(size / 8.0D)];
        for (int i = 0; i < bitSet.length(); i++) {
            if (bitSet.get(i)) {
                // Counting from the end puts bit 0 in the last byte, to match fromByteArray.
                int j = bytes.length - i / 8 - 1;
                bytes[j] = ((byte) (bytes[j] | 1 << i % 8));
            }
        }
        return bytes;
    }

    @Override
    public final Class<? extends com.umeng.a.a.a.c.a> getScheme() {
        return com.umeng.a.a.a.c.d.class;
    }

    public final void writeBitSet(BitSet bitSet, int size) {
        byte[] bytes = toByteArray(bitSet, size);
        int count = bytes.length;
        for (int j = 0; j < count; j++) {
            writeByte(bytes[j]);
        }
    }

    public final BitSet readBitSet(int size) throws com.umeng.a.a.a.d.d {
        // Size 10 reads 2 bytes, as toByteArray writes.
        int count = (int) Math.ceil(size / 8.0D);
        byte[] bytes = new byte[count];
        for (int j = 0; j < count; j++) {
            bytes[j] = readByte();
        }
        return fromByteArray(bytes);
    }
}
