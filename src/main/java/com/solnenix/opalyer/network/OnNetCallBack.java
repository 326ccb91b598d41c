/*
 * Receives a network request's outcome: a typed result, a failure signal, and a completion signal.
 */
package com.solnenix.opalyer.network;

public interface OnNetCallBack<T> {
    void onSuccess(T t);

    void onFailed();

    void onCompleted();
}
