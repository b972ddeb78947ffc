/*
 * Starts the MIDlet in the headless emulator with its HTTP routed to a loopback server, or to a
 * port with no listener. Each test then checks which way the ad decision went. Either way the
 * splash ends up skippable. The ad way leaves "Yes" in both the flag and the stored "CheckADD"
 * record, and the other way leaves both empty. A last test checks that the record storage returns
 * the most recent value written for each key.
 */
package com.dortavex.MarriageCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.sun.net.httpserver.HttpServer;

import adserver.AdStatusServer;

public class AdDecisionTest {

	private static void assertAdPath() {
		assertEquals("Yes", CryptRider.adsAllowedFlag);
		assertEquals("Yes", RecordStorage.readValue("CheckADD"));
		assertTrue("the start ad's callback shows a skippable splash",
				((SplashCanvas) HeadlessEmulator.current()).readyToSkip);
	}

	private static void assertNoAdPath() {
		assertEquals("", CryptRider.adsAllowedFlag);
		assertEquals("", RecordStorage.readValue("CheckADD"));
		assertTrue(((SplashCanvas) HeadlessEmulator.current()).readyToSkip);
	}

	@Test
	public void aServerYesIsStoredSoTheNextStartNeedsNoRequest() throws Exception {
		// Port 0 lets the system choose a free port. The server answers "Yes" for app ids "1" and
		// "52718", and the shipped JAD's app id is 52718.
		HttpServer server = AdStatusServer.start(0, "1", "52718");
		HeadlessEmulator.start(HeadlessEmulator.SHIPPED_JAD, server.getAddress().getPort());
		// The server is gone before the restart, so the second assertAdPath can pass only through
		// the stored record.
		server.stop(0);
		assertAdPath();

		// the same emulator starts the MIDlet again, with its record store and no server
		((org.microemu.app.Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		assertAdPath();
	}

	@Test
	public void aServerNoOrNoServerLetsTheFirstSplashBeSkipped() throws Exception {
		// Only id "1" has ads on, so the app's own id is answered "No".
		HttpServer server = AdStatusServer.start(0, "1");
		HeadlessEmulator.start(HeadlessEmulator.SHIPPED_JAD, server.getAddress().getPort());
		server.stop(0);
		assertNoAdPath();

		// No one listens on this port, so the request fails. That leads to the same no-ad outcome
		// as a "No" answer.
		HeadlessEmulator.start(HeadlessEmulator.SHIPPED_JAD, HeadlessEmulator.closedPort());
		assertNoAdPath();
	}

	@Test
	public void theSplashShowsWhileTheServerIsSlowToAnswer() throws Exception {
		CountDownLatch answer = new CountDownLatch(1);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Holds each answer for up to 10 seconds, or until the latch is released, so the request
		// stays pending.
		server.createContext("/", exchange -> {
			try {
				answer.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// launch, unlike start, does not wait for the skippable splash, so the check below sees
		// the splash before any answer has come.
		HeadlessEmulator.launch(HeadlessEmulator.SHIPPED_JAD, server.getAddress().getPort());
		assertFalse("the start returns before the answer", ((SplashCanvas) HeadlessEmulator.current()).readyToSkip);

		answer.countDown();
		HeadlessEmulator.awaitSkippableSplash();
		server.stop(0);
		assertNoAdPath();
	}

	@Test
	public void iofNoTakesTheAdPathWithNoRequest() throws Exception {
		// The JAD changed to IOF "No" reaches the ad path even though the only port has no
		// listener.
		HeadlessEmulator.start(HeadlessEmulator.jadWithIofNo(), HeadlessEmulator.closedPort());
		assertAdPath();
	}

	@Test
	public void recordStorageReadsEmptyForANewKeyAndTheLastWrite() throws Exception {
		HeadlessEmulator.start(HeadlessEmulator.SHIPPED_JAD, HeadlessEmulator.closedPort());
		assertEquals("", RecordStorage.readValue("neverWritten"));
		RecordStorage.writeValue("colour", "red");
		// The second write to "colour" replaces the first, and the write to "size" leaves it
		// unchanged.
		RecordStorage.writeValue("colour", "blue");
		RecordStorage.writeValue("size", "large");
		assertEquals("blue", RecordStorage.readValue("colour"));
		assertEquals("large", RecordStorage.readValue("size"));
	}
}
