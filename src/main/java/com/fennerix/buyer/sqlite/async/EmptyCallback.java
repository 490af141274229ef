/*
 * Both callback methods do nothing, for callers that must pass a ResultCallback but ignore the
 * results.
 */
package com.fennerix.buyer.sqlite.async;

import java.util.List;

public class EmptyCallback<T> implements ResultCallback<T> {
    @Override
    public void onResult(T result) {}

    @Override
    public void onResults(List<T> result) {}
}
