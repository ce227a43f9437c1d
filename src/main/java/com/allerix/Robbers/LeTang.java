/*
 * Routes game events to interstitial ads, a banner ad and links, each through the Adunion instance
 * obtained from the stored context.
 */
package com.allerix.Robbers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ltad.core.Adunion;

public class LeTang {
	
	static LeTang intance = null;
	
	static Context context = null;
	
	/**
	 * Creates the instance lazily on first call; the other methods are static and never use it.
	 */
	public static LeTang getIntance(){
		if (intance == null) {
			intance = new LeTang();
		}
		return intance;
	}
	public static void init(Context cont){
	    
		// Must be set before any other call, because each of them casts this context to Activity;
		// Robbers passes itself here from onCreate.
		context = cont;
		Log.e("init________________","");
	}
	
	public static void gamestart(){
		   Log.e("", "gamestart");
		   Adunion.getInstance((Activity) context).showInterstitialAd("gamestart");
		   
	}
	
	public static void gamepause(){
		  Log.e("", "gamepause");
		  Adunion.getInstance((Activity) context).showInterstitialAd("gamepause");
		  
	}
	public static void gamegift(){
		  Log.e("", "gamegift");
		  Adunion.getInstance((Activity) context).showInterstitialAd("gamegift");
	}
	
	public static void gameexit(){
		  Log.e("", "gameexit");
		  Adunion.getInstance((Activity) context).showInterstitialAd("gameexit");
	}
	public static void ShowBanner(){
		  Log.e("", "1111111111111111111111111111");
		  Adunion.getInstance((Activity) context).showBannerAd(7);
	}
	public static void moregame(){
		  Log.e("", "moregame");
		  Adunion.getInstance((Activity) context).linkTo("moregame");
	}
	
	
	public static void googlestore(){
		Log.e("", "googlestore");
		Adunion.getInstance((Activity) context).linkTo("gamescore");
	}
}
