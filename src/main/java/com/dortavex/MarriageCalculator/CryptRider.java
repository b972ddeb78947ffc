/*
 * MIDlet entry point that copies descriptor properties into Common, then decides whether the ad
 * flow runs before the app's own screens. The constructor first checks a flag stored through
 * RecordStorage. If ads were already approved, it builds both canvases and starts the start ad at
 * once. Otherwise it shows a splash and asks AdStatusFetcher on a background thread, storing a
 * positive answer so later launches skip the request. The splash hands off to MainCanvas through
 * callMainCanvas, and the AdCallback methods lead either to a skippable splash or to exit.
 */
package com.dortavex.MarriageCalculator;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.AdCallback;
import smapps.AdManager;
import unnamed.Common;
import unnamed.GameCanvas;

public class CryptRider extends MIDlet implements AdCallback{


	public static Display display;
	public static CryptRider midlet;
	public MainCanvas mainCanvas;
	private String promoUrl = "http://publisher.example/moreApp/smfa.html";
	/**
	 * The stored flag and the server flag are both compared case-insensitively with this value,
	 * and a match means ads are shown.
	 */
	public static String adsAllowedValue = "Yes";
	private String checkAddKey = "CheckADD";
	/**
	 * Static and read by midpStop and startMainApp. An empty value means ads have not been
	 * approved.
	 */
	public static String adsAllowedFlag = "";
	private boolean adsEnabledFromServer = false ;
	private AdManager adManager;

	public GameCanvas gameCanvas;
	public int fulladSkipAction;

	
	public CryptRider() {
		display = Display.getDisplay(this);			
		try {
			Common.versionText = "Version " + getAppProperty("MIDlet-Version");
			Common.vendorName = getAppProperty("MIDlet-Vendor");
			Common.appName = getAppProperty("MIDlet-Name");
			Common.smId = getAppProperty("SMID");
			Common.statsCode = getAppProperty("STATS");
			Common.iofFlag = getAppProperty("IOF");
			getAppProperty("ZID");
			getAppProperty("IA-X-appID");
			getAppProperty("WWWD");
			
			// A missing or non-numeric SMID throws here. The empty catch swallows it and leaves
			// appId unchanged, but every property above has already been stored.
			Common.appId = Integer.parseInt(Common.smId);

		} catch (Exception e) {
		}
		midlet = this;
		try {
			
			// With IOF set to No, ads are forced on by writing the flag to storage, and the read
			// just below then picks it up.
			if(Common.iofFlag.equalsIgnoreCase("No")){
				adsAllowedFlag = adsAllowedValue;
				RecordStorage.writeValue(checkAddKey, adsAllowedValue);
			}
			// readValue gives null on a storage failure and empty when the key is absent. The next
			// check turns null into empty, so both count as not approved.
			adsAllowedFlag = RecordStorage.readValue(checkAddKey);
			if (adsAllowedFlag == null)
				adsAllowedFlag = "";
			// When ads are already approved, the server request is skipped, and the return keeps
			// the non-skippable splash from being shown.
			if (adsAllowedFlag.equalsIgnoreCase(adsAllowedValue)) {
				mainCanvas = new MainCanvas(this);
				createGameCanvas();
				this.startAdView();
				return;
			}
			final SplashCanvas splashCanvas = new SplashCanvas(this, false);
			display.setCurrent(splashCanvas);

			// The request runs in a thread of its own, so the constructor returns and the splash
			// paints while the answer is awaited.
			new Thread() {
				public void run() {
					String serverFlag = "";
					try {
						serverFlag = AdStatusFetcher.getInstance().fetchAdsFlag();

					} catch (Exception e) {

					}
					if (serverFlag == null)
						serverFlag = "";

					// A positive answer is kept both in memory and in storage, so the next launch
					// takes the early path above.
					if (serverFlag.equalsIgnoreCase(adsAllowedValue)) {
						adsEnabledFromServer = true;
						adsAllowedFlag = adsAllowedValue;
						RecordStorage.writeValue(checkAddKey, adsAllowedValue);
						mainCanvas = new MainCanvas(CryptRider.this);
						createGameCanvas();
						startAdView();

					} else {
						// On a negative or failed answer the canvases are still built, and the
						// splash, created with readyToSkip false, is now allowed to be dismissed.
						mainCanvas = new MainCanvas(CryptRider.this);
						createGameCanvas();
						splashCanvas.readyToSkip = true;			
					}
				}
			}.start();

		} catch (Exception e) {
		}
	}

	public void startApp() {

	}

	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();

	}

	protected void pauseApp() {

	}


	private void createGameCanvas() {
		gameCanvas = new GameCanvas(this);

	}
	
	/**
	 * Empty or non-http addresses fall back to promoUrl. Failures from platformRequest are
	 * ignored.
	 */
	public void iOpenUrl(String urlStr) {
		System.out.println("iOpenUrl "+urlStr);
		if (urlStr.length() == 0 || !urlStr.startsWith("http"))
			urlStr = promoUrl;
		try {
			System.out.println("iOpenUrl "+urlStr);
			platformRequest(urlStr);
		} catch (Exception e) {
			return;
		}
	}
	
	
	/**
	 * True only when the platform property exists and contains both checked substrings.
	 */
	public static boolean isNokiaAsha501() {
		boolean isAsha501 = false;
		String platform;
		 if ((platform = System.getProperty("microedition.platform")) != null && platform.indexOf("50") != - 1 && platform.indexOf("Asha") != - 1) 
			isAsha501 = true;
		return isAsha501;
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	public void callGameCanvas() {
		display.setCurrent(this.gameCanvas);

	}
	
	/**
	 * Without ad approval the app closes here. Otherwise a new AdManager shows an exit ad instead.
	 */
	public void midpStop() {
		if(!adsAllowedFlag.equalsIgnoreCase(adsAllowedValue)){
			this.destroyApp(true);
		}else{
			adManager = new AdManager(this, Common.appId,
					Common.statsCode, this);
			adManager.showExitAd();
		}
	}
	
	private void startAdView() {
		adManager = new AdManager(this, Common.appId,
				Common.statsCode, this);
		adManager.showStartAd();
	}

	/**
	 * Every branch shows the same skippable splash, which moves on to MainCanvas on a key press or
	 * touch.
	 */
	@Override
	public void startMainApp() {
		if (adsAllowedFlag.equalsIgnoreCase(adsAllowedValue)) {
			if(!adsEnabledFromServer){
				SplashCanvas splashCanvas = new SplashCanvas(this, true);
				display.setCurrent(splashCanvas);
			} else {
				SplashCanvas splashCanvas = new SplashCanvas(this, true);
				display.setCurrent(splashCanvas);
			}
		}else {
			SplashCanvas splashCanvas = new SplashCanvas(this, true);
			display.setCurrent(splashCanvas);

		}
		
	}
	
	/**
	 * Ends the MIDlet at once.
	 */
	@Override
	public void ExisMainApp() {
		this.destroyApp(true);
	}
}
