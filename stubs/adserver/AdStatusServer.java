package adserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the ad server that AdStatusFetcher asks, on loopback. A POST to /vAppAdsController
 * is answered with the header VservAppAdsEnabled: "Yes" when its smAppId header is one of the app
 * ids given at start, "No" otherwise. Usage: AdStatusServer PORT [APP_ID ...]
 */
public final class AdStatusServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}

	public static HttpServer start(int port, String... adsOnAppIds) throws IOException {
		final List<String> appIds = Arrays.asList(adsOnAppIds);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/vAppAdsController", exchange -> {
			if (!"POST".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(405, -1);
				exchange.close();
				return;
			}
			String appId = exchange.getRequestHeaders().getFirst("smAppId");
			String adsEnabled = appIds.contains(appId) ? "Yes" : "No";
			exchange.getResponseHeaders().set("VservAppAdsEnabled", adsEnabled);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			System.out.println("ad status for smAppId " + appId + ": " + adsEnabled);
		});
		server.start();
		System.out.println("ad server stand-in on 127.0.0.1:" + server.getAddress().getPort());
		return server;
	}
}
