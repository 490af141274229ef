/*
 * Receives fetch output: single-row reads call onResult, and list reads call onResults.
 */
package com.fennerix.buyer.sqlite.async;

import java.util.List;

public interface ResultCallback<T>
{
    void onResult(T result);
    void onResults(List<T> results);
}
