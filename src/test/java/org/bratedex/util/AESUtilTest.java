/*
 * Round-trips a string containing non-ASCII text through AESUtil with a 16-character key, checking
 * that the ciphertext differs from the input and that decryption restores it.
 */
package org.bratedex.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class AESUtilTest {

	@Test
	void decryptGivesBackWhatEncryptMade() {
		String key = "0123456789abcdef";
		String secret = AESUtil.encrypt("登录 secret", key);
		assertNotEquals("登录 secret", secret);
		assertEquals("登录 secret", AESUtil.decrypt(secret, key));
	}
}
