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
     * @param data the specified data to encrypt.
     * @param publicKey the specified key to encrypt with.
     *
     * @return the encrypted data.
     */
    public static byte[] encryptWithKey(byte[] data, String publicKey) throws Exception {

        byte[] keyBytes = decode(publicKey);
        
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey key = keyFactory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        return cipher.doFinal(data);

    }
}
