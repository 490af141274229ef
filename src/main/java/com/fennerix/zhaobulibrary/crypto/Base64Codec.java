package com.fennerix.zhaobulibrary.crypto;

/**
 * This class implements the Base64 Alphabet which works as follows:
 * it translates 3 bytes of 8 bits into 4 characters of 6 bits each. As a
 * result a string gets longer.
 */
public final class Base64Codec
{
	private final static char PAD_CHAR = '=';

	/** Decode table. */
	private static byte[] DECODE_TABLE = new byte[128];

	/** Encode table. It is equal with an alphabet in base64. */
	private static char[] ENCODE_TABLE = new char[64];

	static
	{
		int i;
		int j;
		for (i = 0; i < 128; ++i) 
		{
			DECODE_TABLE[i] = (byte) 0xff;
		}

		for (i = 'Z'; i >= 'A'; --i) 
		{
			DECODE_TABLE[i] = (byte) (i - 'A');
		}

		for (i = 'z'; i >= 'a'; --i) 
		{
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}

		for (i = '9'; i >= '0'; --i) 
		{
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}

		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		// initialize the encoding table

		for (i = 0; i <= 25; ++i) 
		{
			ENCODE_TABLE[i] = (char) ('A' + i);
		}

		for (i = 26, j = 0; i <= 51; ++i, ++j)
		{
			ENCODE_TABLE[i] = (char) ('a' + j);
		}

		for (i = 52, j = 0; i <= 61; ++i, ++j)
		{
			ENCODE_TABLE[i] = (char) ('0' + j);
		}	

		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/**
	 * Returns whether or not the specified character is a Base64 whitespace character.
	 * Whitespace is CR, LF, TAB and SPACE characters.
	 *
	 * @param ch The character to be tested.
	 * @return True, if a whitespace character;
	 *         False, otherwise;
	 */
	private static boolean isWhitespace(char ch)
	{
		return (ch == 32 || ch == 13 || ch == 10 || ch == 9); /* ' ', '\r', '\n', '\t' */
	}

	private static boolean isPadChar(char ch)
	{
		return (ch == PAD_CHAR);
	}

	private static boolean isBase64Char(char ch)
	{
		return ch < 128 && DECODE_TABLE[ch] != (byte) 0xff;
	}

	/**
	 * Encode bytes to base64 string.
	 *
	 * @param origs the bytes to be encoded.
	 * @return the encoded string.
	 */
	public static String encode(byte[] origs)
	{
		if (origs == null) 
		{
			return null;
		}

		final int origBits = origs.length << 3;
		if (origBits == 0)
		{
			return "";
		} 

		final int restBits = origBits % 24;
		final int fileRows = origBits / 24;
		final int destLen = restBits != 0 ? (fileRows + 1) << 2 : fileRows << 2;
		final char[] dests = new char[destLen];
		final int max = fileRows;
		int row = 0;
		int i = 0;
		int j = 0;

		while (row < max) 
		{
			final byte b0 = origs[j++];
			final byte b1 = origs[j++];
			final byte b2 = origs[j++];

			final byte b0_low = (byte) (b0 & 0x3);
			final byte b1_low = (byte) (b1 & 0xf);
			final byte b2_low = (byte) (b2 & 0x3f);

			final byte b0_high = (b0 & 0x80) == 0 ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xc0);
			final byte b1_high = (b1 & 0x80) == 0 ? (byte) (b1 >> 4) : (byte) ((b1 >> 4) ^ 0xf0);
			final byte b2_high = (b2 & 0x80) == 0 ? (byte) (b2 >> 6) : (byte) ((b2 >> 6) ^ 0xfc);

			dests[i++] = ENCODE_TABLE[b0_high];
			dests[i++] = ENCODE_TABLE[(b0_low << 4) | b1_high];
			dests[i++] = ENCODE_TABLE[(b1_low << 2) | b2_high];
			dests[i++] = ENCODE_TABLE[b2_low];
			row++;
		}

		if (restBits == 8) 
		{
			final byte b0 = origs[j];

			final byte b0_low = (byte) (b0 & 0x3);
			final byte b0_high = (b0 & 0x80) == 0 ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xc0);

			dests[i++] = ENCODE_TABLE[b0_high];
			dests[i++] = ENCODE_TABLE[b0_low << 4];
			dests[i++] = PAD_CHAR;
			dests[i++] = PAD_CHAR;

		}
		else if (restBits == 16) 
		{ 
			final byte b0 = origs[j];
			final byte b1 = origs[j + 1];

			final byte b1_low = (byte) (b1 & 0xf);
			final byte b0_low = (byte) (b0 & 0x3);

			final byte b0_high = (b0 & 0x80) == 0 ? (byte) (b0 >> 2) : (byte) ((b0 >> 2) ^ 0xc0);
			final byte b1_high = (b1 & 0x80) == 0 ? (byte) (b1 >> 4) : (byte) ((b1 >> 4) ^ 0xf0);

			dests[i++] = ENCODE_TABLE[b0_high];
			dests[i++] = ENCODE_TABLE[(b0_low << 4) | b1_high];
			dests[i++] = ENCODE_TABLE[b1_low << 2];
			dests[i++] = PAD_CHAR;
		}

		return new String(dests);
	}

	/**
	 * Decodes the base64 chars to bytes. 
	 *
	 * @return the decoded bytes, or null if the input is not valid base64.
	 */
	public static byte[] decode(String procs)
	{ 
		if ((procs == null))
		{
			return null;
		}

		final char[] dests = procs.toCharArray();

		final int strlen = stripWhitespace(dests);
		if (strlen % 4 != 0)
		{
			return null;
		}

		int fileRows = strlen >> 2; //4

		// null or empty string
		if (fileRows == 0) 
		{
			return new byte[0];
		}

		byte[] bufs = new byte[3 * fileRows];
		int x = 0;
		fileRows--;

		// 对于密码串来说，除了'='号以外，每四个字符编码是一组；
		// 密码串的各种形式举例: 
		// 1. ...xxxxabc= (一个'='号)
		// 2. ...xxxxab== (两个'='号)
		int j = 0;
		for (int i = 0; i < fileRows; ++i) 
		{
			char d0 = dests[j++];
			char d1 = dests[j++];
			char d2 = dests[j++];
			char d3 = dests[j++];

			if (!isBase64Char(d0) || !isBase64Char(d1) || !isBase64Char(d2) || !isBase64Char(d3)) 
			{
				return null;
			}

			final byte b0 = DECODE_TABLE[d0];
			final byte b1 = DECODE_TABLE[d1];
			final byte b2 = DECODE_TABLE[d2];
			final byte b3 = DECODE_TABLE[d3];

			bufs[x++] = (byte) ((b0 << 2) | (b1 >> 4));
			bufs[x++] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));
			bufs[x++] = (byte) (b3 | (b2 << 6));
		}

		char d0 = dests[j++];
		char d1 = dests[j++];

		byte[] rs = null;
		if (!isBase64Char(d0) || !isBase64Char(d1)) 
		{
			return null;
		}

		byte b0 = DECODE_TABLE[d0];
		byte b1 = DECODE_TABLE[d1];

		char d2 = dests[j++];
		char d3 = dests[j++];

		if (isBase64Char(d2) && isBase64Char(d3)) 
		{ 
			// 正常的情况:"xyzw" 

			byte b2 = DECODE_TABLE[d2];
			byte b3 = DECODE_TABLE[d3];

			bufs[x++] = (byte) ((b0 << 2) | (b1 >> 4));
			bufs[x++] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));
			bufs[x++] = (byte) (b3 | (b2 << 6));
			rs = bufs;

		}
		else if (isPadChar(d2) && isPadChar(d3)) 
		{ 
			// "xy==" 
			if ((b1 & 0xf) != 0) // last 4 bits should be zero 
			{
				return null;
			}

			rs = new byte[3 * fileRows + 1];
			System.arraycopy(bufs, 0, rs, 0, 3 * fileRows);
			rs[x++] = (byte) ((b0 << 2) | (b1 >> 4));

		}
		else if (!isPadChar(d2) && isPadChar(d3)) 
		{ 
			// "xyz=" 
			byte b2 = DECODE_TABLE[d2];
			if ((b2 & 0x3) != 0) // last 2 bits should be zero 
			{
				return null;
			}

			rs = new byte[3 * fileRows + 2];
			System.arraycopy(bufs, 0, rs, 0, 3 * fileRows);
			rs[x++] = (byte) ((b0 << 2) | (b1 >> 4));
			rs[x++] = (byte) (((b1 & 0xf) << 4) | ((b2 >> 2) & 0xf));

		} 
		else 
		{
			return null;
		}

		return rs;
	}

	/**
	 * Removes space, tab, line feed and carriage return characters in place
	 * and returns the number of remaining characters.
	 */
	private static int stripWhitespace(char[] input)
	{
		if (input != null) 
		{
			int j = 0;
			int size = input.length;

			for (int i = 0; i < size; i++) 
			{
				if (!isWhitespace(input[i])) 
				{
					input[j++] = input[i];
				}
			}

			return j;

		} 
		else 
		{
			return 0;
		}
	}
}
