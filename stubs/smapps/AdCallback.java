package smapps;

/**
 * Stand-in for the ad SDK's callback interface: the app is called back once an ad is done.
 */
public interface AdCallback {

	/** Called when the start ad is done; the app goes on to its first screen. */
	public void startMainApp();

	/** Called when the exit ad is done; the app ends. */
	public void ExisMainApp();
}
