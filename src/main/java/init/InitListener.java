/*
 * Serves as a no-op completion handler for the ads SDK's initialisation call.
 */
package init;

/**
 * Listener of the MobileAds initialisation. One class stands for every screen's listener; the
 * int tells them apart (0-1 DialerPlayer, 2-3 ContactActivity, 4-5 KeyShapeActivity,
 * 6-7 SelectGifActivity, 8-9 SettingActivity, 10-11 ShowImageGifActivity, 12-13
 * SpeedDialActivity). No screen waits for it: each starts its loads right after the call, so the
 * finished initialisation asks for nothing more.
 */
public final class InitListener {
    /**
     * index is not stored; every instance behaves the same.
     */
    public InitListener(int index) {
    }

    public void onInitializationComplete() {
    }
}
