package smapps;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK's manager. It shows no ad and asks no server: each call hands straight
 * on to the callback that the real SDK calls once its ad is done.
 */
public class AdManager {

	private AdCallback callback;

	public AdManager(MIDlet midlet, int appId, String statsCode, AdCallback callback) {
		this.callback = callback;
	}

	public void showStartAd() {
		System.out.println("start ad (stand-in, no ad shown)");
		callback.startMainApp();
	}

	public void showExitAd() {
		System.out.println("exit ad (stand-in, no ad shown)");
		callback.ExisMainApp();
	}
}
