/*
 * Package-private class that declares no fields or methods.
 */
package com.fennerix.buyer.adapter;

class EmptyPlaceholder{
}
