/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.fennerix.zhaobulibrary;

public final class ResourceIdsBase {
}
