/*
 * Encrypts a string with RSA under a fixed Base64-encoded public key and returns the ciphertext as
 * Base64, or null if encryption or encoding throws.
 */
package com.fennerix.zhaobulibrary.crypto;

public class RsaEncryptor 
{
	private static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl1jfTGxp8YzC75BqqIRkymNYdG5WuY6jVSg/F15Joua8p9bHi39t8Wx4J3QWXzJZKRPFKOh+BoOBz1jD2s0Ub/zLcq94W6XKK0CzDCEdE8ozZAv0+vpqxNv5dHwU+N449NP9PFNmjvpTFUYCtQV9gZZoKCd7Ob64ETSo/0RBcCSHLe7zMwHnpwe6GwtuksuXV+D05c4igRUEnmEOwthJNqTfFcU72CkAAotwQZa4bqcrJUQQk6MYopR/En9vdxi+rn+Pe7YFpxX57tiFrRTXtFm0HpHTmSmI2EmJ5kAbozeqBt2qF6oy4tAYpTkU5FcXCwNM7uTyNe7NYtEbRWCPEQIDAQAB";
	
	public static String encrypt(String text)
	{
		
		String encryptedText = null;
		
		// Uses the platform default charset, so the plaintext bytes depend on the device's
		// encoding.
		byte[] bytes = text.getBytes();
				
				try
				{
					bytes = RsaCipher.encryptWithKey(bytes, publicKey);
					
					encryptedText = RsaCipher.encode(bytes);
					
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
		return encryptedText;
		
	}

	
}
