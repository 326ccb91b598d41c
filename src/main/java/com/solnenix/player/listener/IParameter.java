/*
 * A mutable result holding a numeric status code and a text that is either a message or a payload
 * such as a uid or code.
 */
package com.solnenix.player.listener;

public class IParameter {
    public int code;
    public String msg;

    public IParameter(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
