/*
 * A Jackson type token for List<String>, so that readValue produces a list of strings.
 */
package com.fennerix.buyer.activity;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class StringListTypeRef extends TypeReference<List<String>> {
}
