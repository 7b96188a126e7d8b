/*
 * Encrypts and decrypts strings with DES under the fixed key in secretKey, using the provider's
 * default mode and padding for "DES". encrypt turns UTF-8 text into cipher bytes and passes them
 * to StringKit.encodeToString. decrypt feeds StringKit.decodeToBytes output back through the
 * cipher to UTF-8 text. Both rebuild the shared static desKey on each call and return null after
 * printing the stack trace of any failure.
 */
package com.melnodex.utils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {

		private static String secretKey = "DES_KEY_PLACEHOLDER";
		/**
		 * Rebuilt by each call; if building it fails, the cipher gets whatever value it held
		 * before (null on the first call), and that failure is caught as well.
		 */
		private static Key desKey = null;
	 
	  /**
	   * 解密
	   * @param src 待解密的数据
	   * @return
	   */
	  public static String decrypt(String src){
		  try {
			// secretKey.getBytes() uses the platform default charset.
			desKey = createDesKey( secretKey.getBytes() );
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		  String svalue = null;
	    try{
	      Cipher cipher = Cipher.getInstance( "DES" );
	      cipher.init( Cipher.DECRYPT_MODE, desKey );
	      svalue = new String( cipher.doFinal( StringKit.decodeToBytes(src)), "utf8" );
	    }
	    catch ( Exception e ){
	      e.printStackTrace();
	    }
	    
	    return svalue;
	  }
	  
	  /**
	   * 加密
	   * @param src 加密以前数据
	   * @return
	   */
	  public static String encrypt(String src){
		  try {
			desKey = createDesKey( secretKey.getBytes() );
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		 String svalue = null;
		    try{
		      byte [] data = null;
		      Cipher cipher = Cipher.getInstance( "DES" );
		      cipher.init( Cipher.ENCRYPT_MODE, desKey );
		      data = cipher.doFinal(src.getBytes("utf8"));
		      svalue = StringKit.encodeToString(data);
		    }catch ( Exception e ){
		      e.printStackTrace();
		    }
		    return svalue;
	  }
	  
	  /**
	   * 获得密钥
	   * @param key
	   */
	  private static Key createDesKey( byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException{
	    	// DESKeySpec takes the first 8 bytes of key and throws InvalidKeyException when fewer
	    	// are given.
	    	DESKeySpec des = new DESKeySpec( key );
	    	return SecretKeyFactory.getInstance( "DES" ).generateSecret( des );
	  }
	
	
}
