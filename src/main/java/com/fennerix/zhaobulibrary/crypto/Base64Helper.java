package com.fennerix.zhaobulibrary.crypto;

/**
 * This class provides Base64 encoding and decoding.
 *
 */

public abstract class Base64Helper 
{
	public static byte[] decode(String text) throws Exception 
	{
		return Base64Codec.decode(text);
	}

	public static String encode(byte[] data) throws Exception
	{
		return Base64Codec.encode(data);
	}
}
