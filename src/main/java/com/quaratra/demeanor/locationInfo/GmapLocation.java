/*
 * Keeps one lazily created shared instance, which getInstance builds when the field is null.
 */
package com.quaratra.demeanor.locationInfo;

public class GmapLocation {

public static GmapLocation instance;

	public static GmapLocation getInstance(){
		if (instance == null) {
			synchronized (GmapLocation.class) {
				instance = new GmapLocation();
			}
		}
		return instance;
	}




}
