/*
 * A pair of callbacks for reporting an init or login step's IParameter result.
 */
package com.solnenix.player.listener;

public class Callback {

    public interface onInitFinishListener {
        void onSuccess(IParameter result);

        void onFailed(IParameter result);
    }
}
