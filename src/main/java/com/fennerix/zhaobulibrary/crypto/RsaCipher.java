package com.fennerix.zhaobulibrary.crypto;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * This class provides RSA cipher functionality.
 *
 */

public abstract class RsaCipher extends Base64Helper 
{
    /**
     * Encrypts the specified data with the provided public key.
     *
     * @param strKey the specified data to encrypt.
     * @param paramString the specified key to encrypt with.
     *
     * @return the encrypted data.
     */
    public static byte[] encryptWithKey(byte[] strKey, String paramString) throws Exception {

        byte[] arrayOfByte = null;
        arrayOfByte = decode(paramString);
        
        X509EncodedKeySpec localX509EncodedKeySpec = new X509EncodedKeySpec(arrayOfByte);
        KeyFactory localKeyFactory = KeyFactory.getInstance("RSA");
        PublicKey localObject1 = localKeyFactory.generatePublic(localX509EncodedKeySpec);
        Cipher localCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        localCipher.init(1, localObject1);

        return localCipher.doFinal(strKey);

    }
}
