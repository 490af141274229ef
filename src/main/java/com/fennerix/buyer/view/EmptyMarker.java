/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.fennerix.buyer.view;

class EmptyMarker {}
