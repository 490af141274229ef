package com.fennerix.buyer.net;

public class ThumbnailPathUtils {

	/**
	 * The server keeps a thumbnail beside each picture: "a/b.jpg" has "a/b_thumb.jpg".
	 */
	public static String getThumbnailPath(String path) {
		int dot = path.lastIndexOf('.');
		// No dot, or a dot only in a folder name, means no extension: "a.b/c" gives "a.b/c_thumb".
		if (dot <= path.lastIndexOf('/')) {
			return path + "_thumb";
		}
		return path.substring(0, dot) + "_thumb" + path.substring(dot);
	}
}
