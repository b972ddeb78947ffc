/*
 * Asks a remote ad server whether ads are turned on for this app, and returns the answer from a
 * response header. A single instance, created lazily, holds the server address. fetchAdsFlag posts
 * a request tagged with Common.smId, reads the response body and returns the header value. The
 * streams and the connection it opened are closed on the way out.
 */
package com.dortavex.MarriageCalculator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import unnamed.Common;

public final class AdStatusFetcher {

	private static AdStatusFetcher instance = null;
	private String adsUrl = "http://adserver.example/vAppAdsController";
	
	/**
	 * Creates the instance on first use and returns that same one on every later call.
	 */
	public static AdStatusFetcher getInstance(){
		if (instance == null) {
			instance = new AdStatusFetcher();
		}
		return instance;
	}
	
	/**
	 * Returns null when the header is missing. I/O failures propagate, and CryptRider treats both
	 * cases as ads being off.
	 */
	public final String fetchAdsFlag() throws IOException{

		 HttpConnection httpConnection =null;
		InputStream is=null;
		OutputStream os=null;
				try{
				    
			        	httpConnection= (HttpConnection) Connector.open(adsUrl);
			        	httpConnection.setRequestMethod(HttpConnection.POST);
			        	httpConnection.setRequestProperty("smAppId",Common.smId);
			        	httpConnection.setRequestProperty("RequestCode","get");
			        	os = httpConnection.openOutputStream();
				        StringBuffer responseMessage=new StringBuffer();
				        is = httpConnection.openDataInputStream();
				        int ch;
				        // The body is read a character at a time until end of stream, before the
				        // header is returned.
				        while ((ch = is.read()) != -1)
				        {
				            responseMessage.append((char) ch);
				        }
				        return httpConnection.getHeaderField("VservAppAdsEnabled");
				
					}finally{
						if(is!=null)
							is.close();
						if(os != null)
							os.close();
						if(httpConnection!=null)
							httpConnection.close();
						

					}
	}

}
