package com.fennerix.zhaobulibrary.crypto;

public class RsaEncryptor 
{
	private static String publicKey = "";
	
	public static String encrypt(String paramString)
	{
		
		String encyptedText = null;
		
		byte[] paramArrayOfByte = paramString.getBytes();
				
				try
				{
					paramArrayOfByte = RsaCipher.encryptWithKey(paramArrayOfByte, publicKey);
					
					encyptedText = RsaCipher.encode(paramArrayOfByte);
					
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
		return encyptedText;
		
	}

	
}
