package com.dortavex.MarriageCalculator;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts CryptRider in MicroEmulator's headless host, as the phone starts it, and hands it keys,
 * touches and commands through the emulator's own event path.
 */
public final class HeadlessEmulator {

	public static final String SHIPPED_JAD = "MarriageCalculator.jad";

	/** Starts the MIDlet and waits until the ad decision has made the splash skippable. */
	public static CryptRider start(String jadPath, int adServerPort) {
		launch(jadPath, adServerPort);
		awaitSkippableSplash();
		return CryptRider.midlet;
	}

	/** The app's HTTP goes through a proxy on this loopback port: the ad server stand-in, or none. */
	public static void launch(String jadPath, int adServerPort) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(adServerPort));
		Headless.main(new String[] { "--appclassloader", "system", "--propertiesjad", jadPath,
				CryptRider.class.getName() });
	}

	public static void awaitSkippableSplash() {
		for (int tries = 0; tries < 500; tries++) {
			Displayable shown = current();
			if (shown instanceof SplashCanvas && ((SplashCanvas) shown).readyToSkip)
				return;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** A copy of the shipped JAD with IOF "No". */
	public static String jadWithIofNo() throws IOException {
		File jad = File.createTempFile("iof-no", ".jad");
		jad.deleteOnExit();
		String shipped = new String(Files.readAllBytes(Paths.get(SHIPPED_JAD)), StandardCharsets.UTF_8);
		Files.write(jad.toPath(), shipped.replace("IOF: Yes", "IOF: No").getBytes(StandardCharsets.UTF_8));
		return jad.getPath();
	}

	public static int closedPort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return socket.getLocalPort();
		}
	}

	public static Displayable current() {
		settle();
		return CryptRider.display.getCurrent();
	}

	public static DisplayAccess displayAccess() {
		return MIDletBridge.getMIDletAccess(CryptRider.midlet).getDisplayAccess();
	}

	public static void press(int gameAction) {
		displayAccess().keyPressed(((Canvas) current()).getKeyCode(gameAction));
		settle();
	}

	public static void touch(int x, int y) {
		displayAccess().pointerPressed(x, y);
		settle();
	}

	/** Paints the splash more often than its delay, as its timer does once a second. */
	public static void paintSplashPastItsDelay() {
		SplashCanvas splash = (SplashCanvas) current();
		Graphics graphics = Image.createImage(splash.getWidth(), splash.getHeight()).getGraphics();
		for (int i = 0; i < 6; i++)
			splash.paint(graphics);
	}

	/**
	 * Waits until the emulator's event queue has handled what was put on it so far, or until the
	 * MIDlet is destroyed, after which the queue runs nothing more.
	 */
	private static void settle() {
		CountDownLatch handled = new CountDownLatch(1);
		CryptRider.display.callSerially(handled::countDown);
		try {
			for (int tries = 0; tries < 500 && MIDletBridge.getMIDletContext(CryptRider.midlet) != null; tries++)
				if (handled.await(10, TimeUnit.MILLISECONDS))
					return;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
