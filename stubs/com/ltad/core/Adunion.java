// Stand-in for the ad SDK: logs what it was asked to show; shows no ad.
package com.ltad.core;

import android.app.Activity;
import android.util.Log;

public class Adunion {

	private static Adunion instance;

	public static Adunion getInstance(Activity activity) {
		if (instance == null) {
			instance = new Adunion();
		}
		return instance;
	}

	public void showInterstitialAd(String placement) {
		Log.i("Adunion", "showInterstitialAd " + placement);
	}

	public void showBannerAd(int position) {
		Log.i("Adunion", "showBannerAd " + position);
	}

	public void linkTo(String target) {
		Log.i("Adunion", "linkTo " + target);
	}
}
