/*
 * Computes MD5 digests of byte arrays, and of strings through the two codec helpers that md5Hex
 * calls before and after hashing.
 */
package com.melnodex.utils;

import com.melnodex.codec.binary.Hex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

	public static String md5Hex(String data) {
		return Hex.a(md5(com.melnodex.codec.binary.StringUtils.a(data)));
	}
	
	public static byte[] md5(byte[] data) {
		return getDigest("MD5").digest(data);
	}
	
	/**
	 * Creates a new MessageDigest per call; an unknown algorithm becomes an unchecked
	 * RuntimeException that carries only the message.
	 */
	private static MessageDigest getDigest(String algorithm) {
		try {
			return MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e.getMessage());
		}
	}
}
