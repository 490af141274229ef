package com.fennerix.zhaobulibrary.crypto;

/**
 * This class provides Base64 encoding and decoding.
 *
 */

public abstract class Base64Helper 
{
	public static byte[] decode(String paramString) throws Exception 
	{
		return Base64Codec.decode(paramString);
	}

	public static String encode(byte[] paramArrayOfByte) throws Exception
	{
		return Base64Codec.encode(paramArrayOfByte);
	}
}
