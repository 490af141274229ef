/*
 * Tells whether external storage is mounted for both reading and writing.
 */
package com.fennerix.buyer.chatui.utils;

import android.os.Environment;

public class FileUtils {

    /**
     * 外部存储是否可用
     */
    public static boolean isSdcardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
