/*
 * Extends AdEventListener with an onEvent that returns at once for every code, so events reaching
 * this adapter have no effect.
 */
package app.listeners;

import ads.AdEventListener;

public final class DialerEventAdapter extends AdEventListener {
    public final int code;

    public DialerEventAdapter(int code) {
        this.code = code;
    }

    private final void ignoreFirst() {
    }

    private final void ignoreSecond() {
    }

    private final void ignoreThird() {
    }

    @Override
    public void onEvent() {
        switch (this.code) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
