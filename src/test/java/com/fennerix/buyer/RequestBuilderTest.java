/*
 * Checks that RequestBuilder.wrapBody turns a parameter map into a map holding only a body entry.
 * That entry must decrypt, with the RSA private key kept under stubs/server, to the parameters
 * written as key=value pairs joined by &.
 */
package com.fennerix.buyer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

	@Test
	public void wrapBodyGivesABodyTheServersKeyDecryptsToTheParams() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("telnum", "13800000000");
		params.put("password", "secret1");
		params.put("cid", "0123456789abcdef0123456789abcdef");
		params.put("code", "123456");

		Map<String, String> wrapped = RequestBuilder.wrapBody(params);

		assertEquals(Collections.singleton("body"), wrapped.keySet());
		// The key file holds base64 PKCS#8 bytes, and trim drops a trailing newline before they
		// are decoded.
		String key = new String(Files.readAllBytes(Paths.get("stubs/server/rsa_private_key.b64")), StandardCharsets.US_ASCII).trim();
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key))));
		// The whole body is decrypted in one doFinal call, so it must be a single RSA block.
		String text = new String(cipher.doFinal(Base64.getDecoder().decode(wrapped.get("body"))), StandardCharsets.UTF_8);
		// The pairs are compared as sets because HashMap iteration has no fixed order, so wrapBody
		// may join them in any order.
		assertEquals(new HashSet<String>(Arrays.asList("telnum=13800000000", "password=secret1",
				"cid=0123456789abcdef0123456789abcdef", "code=123456")), new HashSet<String>(Arrays.asList(text.split("&"))));
	}
}
