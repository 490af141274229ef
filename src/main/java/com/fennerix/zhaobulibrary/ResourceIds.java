/*
 * Exposes a single drawable resource id as a public static field.
 */
package com.fennerix.zhaobulibrary;

public final class ResourceIds {

    public static final int resourceId = R.drawable.xiaohuangren;
}
