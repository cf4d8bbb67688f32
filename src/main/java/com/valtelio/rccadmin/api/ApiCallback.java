/*
 * The result arrives as Object, so a receiver casts it to the reply type of its request.
 */
package com.valtelio.rccadmin.api;

import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

/**
 * Receives the outcome of one request on the main thread; params is the map passed with it.
 */
public interface ApiCallback {
    void onSuccess(Map params, Object result);

    void onError(Map params, ApiException e);
}
