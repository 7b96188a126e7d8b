/*
 * Encrypts and decrypts byte arrays with a 16-round TEA block cipher chained across 8-byte blocks.
 * encrypt lays out a header byte, random padding, two random salt bytes, the data and seven zero
 * bytes, and passes each full 8-byte block to encryptBlock. decrypt reverses this with
 * decryptBlock and decryptNextBlock, and it checks the header and the trailer. All working state
 * lives in instance fields that both public methods reset, so one instance must run only one call
 * at a time. The key needs at least 16 bytes, which are read as four big-endian 32-bit words.
 */
package com.melnodex.utils;

import java.io.ByteArrayOutputStream;
import java.util.Random;

//加解密工具类（16 轮 TEA 分组加密）
public class Crypter {	
	/**
	 * Shared by every instance to fill the header, padding and salt bytes.
	 */
	private static Random random;
	/**
	 * Plaintext block that encrypt is filling; encryptBlock XORs it in place before ciphering it.
	 */
	private byte[] block;
    private byte[] output;
    /**
     * In encrypt, the pre-encryption input of the last block, which is XORed into the next block's
     * cipher output; in decrypt, the block most recently deciphered.
     */
    private byte[] prevBlock;
    /**
     * Index of the next byte within the current 8-byte block; reaching 8 triggers a block step.
     */
    private int pos;
    private int count;
    /**
     * Start of the previous block in output (encrypt) or in the input (decrypt).
     */
    private int prevOffset;
    /**
     * Where the next block is written (encrypt) or read (decrypt).
     */
    private int offset;
    /**
     * Input bytes deciphered so far; decryptNextBlock compares it with the input length to stop at
     * the end.
     */
    private int consumed;
    private byte[] key;
    private boolean firstBlock;
    private ByteArrayOutputStream byteStream;
	
	static
    {
        Crypter.random = new Random();
    }
	public Crypter()
    {
        firstBlock = true;
        byteStream = new ByteArrayOutputStream(8);
    }
	/**
	 * Reads four bytes at n as a big-endian unsigned 32-bit value, so bytes 00 00 01 02 give 258;
	 * the result lies in 0..0xFFFFFFFF.
	 */
	private static long readUnsignedInt(final byte[] array, final int n) {
        long n2 = 0L;
        for (int i = n; i < n + 4; ++i) {
            n2 = (n2 << 8 | (long)(array[i] & 0xFF));
        }
        final long n3 = n2 >>> 32;
        final long n4 = 0xFFFFFFFFL & n2;
        return n3 | n4;
    }
	private void encryptBlock() {
        // First chaining step: XOR with prevBlock, which is all zeros for the first block, or else
        // with the previous cipher block already in output.
        for (pos = 0; pos < 8; ++pos) {
            if (firstBlock) {
                final byte[] block = this.block;
                final int n = pos;
                block[n] ^= prevBlock[pos];
            }
            else {
                final byte[] block2 = this.block;
                final int n2 = pos;
                block2[n2] ^= output[prevOffset + pos];
            }
        }
        final byte[] block3 = this.block;
        long y = readUnsignedInt(block3, 0);
        long z = readUnsignedInt(block3, 4);
        final long k0 = readUnsignedInt(key, 0);
        final long k1 = readUnsignedInt(key, 4);
        final long k2 = readUnsignedInt(key, 8);
        final long k3 = readUnsignedInt(key, 12);
        // Each round adds the TEA delta to sum; masking with 0xFFFFFFFFL keeps y, z and sum in
        // 32-bit unsigned range inside a long.
        long sum = 0L;
        for (int round = 0; round < 16; ++round) {
            sum = 0xFFFFFFFFL & sum + 2654435769L;
            y = 0xFFFFFFFFL & y + ((z << 4) + k0 ^ z + sum ^ (z >>> 5) + k1);
            z = 0xFFFFFFFFL & z + ((y << 4) + k2 ^ y + sum ^ (y >>> 5) + k3);
        }
        // Serialises y and z big-endian into the next 8 bytes of output.
        byteStream.reset();
        writeInt((int)y);
        writeInt((int)z);
        System.arraycopy(byteStream.toByteArray(), 0, output, offset, 8);
        // Second chaining step: the cipher output is XORed with the previous block's
        // pre-encryption input, which prevBlock still holds at this point.
        for (pos = 0; pos < 8; ++pos) {
            final byte[] output = this.output;
            final int offset = this.offset + pos;
            output[offset] ^= prevBlock[pos];
        }
        // prevBlock is replaced only after its old value was used above; the offsets then advance
        // by one block.
        System.arraycopy(block, 0, prevBlock, 0, 8);
        prevOffset = offset;
        offset += 8;
        pos = 0;
        firstBlock = false;
    }

    private byte[] decryptBlock(final byte[] array) {
        long y = readUnsignedInt(array, 0);
        long z = readUnsignedInt(array, 4);
        final long k0 = readUnsignedInt(key, 0);
        final long k1 = readUnsignedInt(key, 4);
        final long k2 = readUnsignedInt(key, 8);
        final long k3 = readUnsignedInt(key, 12);
        // Starts from the sum reached after 16 rounds: 2654435769 × 16 = 42470972304, which mod
        // 2^32 is 3816266640; each round then runs the encrypt steps backward.
        long sum = 3816266640L;
        for (int round = 0; round < 16; ++round) {
            z = 0xFFFFFFFFL & z - ((y << 4) + k2 ^ y + sum ^ (y >>> 5) + k3);
            y = 0xFFFFFFFFL & y - ((z << 4) + k0 ^ z + sum ^ (z >>> 5) + k1);
            sum = 0xFFFFFFFFL & sum - 2654435769L;
        }
        byteStream.reset();
        writeInt((int)y);
        writeInt((int)z);
        return byteStream.toByteArray();
    }

    /**
     * XORs the next cipher block into prevBlock and deciphers the result into prevBlock. When the
     * input holds no bytes at this point, it returns true without changing state, so the final
     * step past the last block succeeds.
     */
    private boolean decryptNextBlock(final byte[] array, final int n) {
        boolean b = true;
        for (pos = 0; pos < 8; ++pos) {
            if (consumed + pos >= n) {
                return b;
            }
            final byte[] prevBlock = this.prevBlock;
            final int n2 = pos;
            prevBlock[n2] ^= array[offset + 0 + pos];
        }
        prevBlock = decryptBlock(this.prevBlock);
        if (this.prevBlock == null) {
            b = false;
        }
        else {
            consumed += 8;
            offset += 8;
            pos = 0;
        }
        return b;
    }
    /**
     * Writes n as four big-endian bytes; ByteArrayOutputStream.write keeps only the low 8 bits of
     * each shifted value.
     */
    private void writeInt(final int n) {
        byteStream.write(n >>> 24);
        byteStream.write(n >>> 16);
        byteStream.write(n >>> 8);
        byteStream.write(n);
    }
    

    /**
     * Returns null for a null key, for an input length that is not a multiple of 8 or is under 16,
     * for a header implying a negative data length, or when any of the seven trailing bytes is
     * nonzero.
     */
    public final byte[] decrypt(final byte[] array, final byte[] key) {
        final int length = array.length;
        if (key == null) {
            return null;
        }
        prevOffset = 0;
        offset = 0;
        this.key=key;
        // Starts as eight zeros, so bytes of the first block are taken as deciphered; after a
        // block change it points at the input, and prevOffset selects the previous cipher block.
        byte[] array2 = new byte[8];
        if (length % 8 != 0 || length < 16) {
            return null;
        }
        prevBlock = decryptBlock(array);
        // The low 3 bits of the first deciphered byte give the padding count; the data length is
        // the input length minus the padding minus 10 fixed bytes. For example, 16 bytes with
        // padding 1 give 5 bytes of data.
        pos = (0x7 & prevBlock[0]);
        final int n = length - pos - 10;
        if (n < 0) {
            return null;
        }
        for (int i = 0; i < array2.length; ++i) {
            array2[i] = 0;
        }
        output = new byte[n];
        prevOffset = 0;
        offset = 8;
        consumed = 8;
        count = 1;
        // pos becomes the padding count plus 1, the first salt byte after the header and padding;
        // the loop then steps over both salt bytes and moves to the next block when pos reaches 8.
        ++pos;
        while (count <= 2) {
            if (pos < 8) {
                ++pos;
                ++count;
            }
            if (pos != 8) {
                continue;
            }
            array2 = array;
            if (!decryptNextBlock(array, length)) {
                return null;
            }
        }
        int n2 = 0;
        int length2;
        // Copies n data bytes, each being the deciphered byte XOR the matching byte of the
        // previous cipher block.
        for (length2 = n; length2 != 0; --length2) {
            if (pos < 8) {
                output[n2] = (byte)(array2[0 + prevOffset + pos] ^ prevBlock[pos]);
                ++n2;
                ++pos;
            }
            if (pos != 8) {
                continue;
            }
            // The block just read becomes the previous cipher block for the next step.
            prevOffset = offset - 8;
            array2 = array;
            if (!decryptNextBlock(array, length)) {
                return null;
            }
        }
        // Walks the seven trailing bytes; any nonzero one rejects the whole input.
        count = 1;
        while (count < 8) {
            if (pos < 8) {
                if ((array2[0 + prevOffset + pos] ^ prevBlock[pos]) != 0x0) {
                    return null;
                }
                ++pos;
            }
            if (pos != 8) {
                ++count;
            }
            else {
                prevOffset = offset;
                array2 = array;
                if (!decryptNextBlock(array, length)) {
                    return null;
                }
                ++count;
            }
        }
        return output;
    }
    
    // 密钥为 null 时原样返回输入数据
    public final byte[] encrypt(byte[] array, final byte[] key) {
        final int length = array.length;
        if (key != null) {
            block = new byte[8];
            prevBlock = new byte[8];
            count = 0;
            pos = 1;
            prevOffset = 0;
            offset = 0;
            this.key=key;
            firstBlock = true;
            // The padding count makes header + padding + salt + data + trailer a multiple of 8:
            // for 5 data bytes, (5+10)%8 = 7, so the padding is 1 and the output is 16 bytes.
            pos = (length + 10) % 8;
            if (pos != 0) {
                pos = 8 - pos;
            }
            output = new byte[pos + length + 10];
            // The top five bits are random and the low three hold the padding count (0 to 7) that
            // decrypt reads back.
            block[0] = (byte)((byte)(0xF8 & random.nextInt()) | pos);
            for (int i = 1; i <= pos; ++i) {
                block[i] = (byte)random.nextInt();
            }
            ++pos;
            // Zeroed so the first block's two XOR steps leave it unchanged.
            for (int j = 0; j < 8; ++j) {
                prevBlock[j] = 0;
            }
            count = 1;
            // Adds the two random salt bytes after the padding.
            while (count <= 2) {
                if (pos < 8) {
                    block[pos++] = (byte)random.nextInt();
                    ++count;
                }
                if (pos == 8) {
                    encryptBlock();
                }
            }
            int n3;
            int length2;
            // Copies the data bytes and ciphers each block as it fills.
            for (n3 = 0, length2 = length; length2 > 0; --length2, ++n3) {
                if (pos < 8) {
                    block[pos++] = array[n3];
                }
                if (pos == 8) {
                    encryptBlock();
                    continue;
                }
            }
            // Appends the seven zero bytes that decrypt checks; the padding guarantees that the
            // last block ends exactly at the end of this loop.
            count = 1;
            while (count <= 7) {
                if (pos < 8) {
                    block[pos++] = 0;
                    ++count;
                }
                if (pos == 8) {
                    encryptBlock();
                    continue;
                }
            }
            array = output;
        }
        return array;
    }
	
	
}
