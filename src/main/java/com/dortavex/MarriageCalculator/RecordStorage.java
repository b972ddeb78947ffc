/*
 * Key-value storage over one record store, where each record holds a single entry in the form
 * #key#value. readValue scans every record for the marker and returns the text after it.
 * writeValue rewrites matching records in place and calls appendRecord when none match. Each call
 * opens and closes the store itself, so the static handle is only in use during a call.
 */
package com.dortavex.MarriageCalculator;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStorage 
{
	private static RecordStore rs = null;
	private static String rs_name = "loveSMS_11";
	
	public static String readValue(String key)
	{	
		String data="";
		try
		{ 
			rs = RecordStore.openRecordStore(rs_name, true);
			
	    	
			// If several records contain the marker, the last one scanned wins.
			for(int i=1;i<=rs.getNumRecords();i++)
			{
					String marker="#"+key+"#";
					byte [] rec = rs.getRecord(i);
			    	String rec_string =new String(rec);
			    	if(rec_string.indexOf(marker)>=0){
			    	// For example, the record #CheckADD#Yes read with key CheckADD yields Yes.
			    	data=rec_string.substring(rec_string.indexOf(marker)+marker.length());		
			    	}
			}
			rs.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			// null signals a storage failure, which differs from the empty string returned for a
			// missing key.
			return null;
		}		
		return data;
    }
	
	public static String writeValue(String key,String value)
	{	
		String data="";
		try
		{
			rs = RecordStore.openRecordStore(rs_name, true);
			for(int i=1;i<=rs.getNumRecords();i++)
			{
					String marker="#"+key+"#";
					byte [] rec = rs.getRecord(i);
			    	String rec_string =new String(rec);
						    	   
			    if(rec_string.indexOf(marker)>=0){
			    	data="#"+key+"#"+value;
			    	rs.setRecord(i, data.getBytes(), 0, data.getBytes().length);
			    }
			}
			rs.closeRecordStore();
			// still the initial literal: no record held the key
			if(data==""){
				appendRecord(key, value);
			}
		}
		catch (RecordStoreException e)
		{
			// Returns the exception message on failure and an empty string on success.
			return e.getMessage();
			
		}
		return "";
    }
	private static String appendRecord(String key, String data)
	{
		try
		{
			rs = RecordStore.openRecordStore(rs_name, true); 
			  	
			data="#"+key+"#"+data;
			byte b[]= data.getBytes();
			rs.addRecord(b, 0, b.length);
				
			rs.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			return e.getMessage();
		}		
		return "";
	}
}
