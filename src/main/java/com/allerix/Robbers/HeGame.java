/*
 * Application subclass that loads the native library megjb in onCreate, when the app process
 * starts.
 */
package com.allerix.Robbers;

import android.app.Application;

public class HeGame extends Application {

	public HeGame() {
	}
	
	/*
	* Description : <b>加载megjb库</b>
	*/
	@Override
	public void onCreate() {
		
		System.out.println("33333333333333333333333333333333333333");
		System.loadLibrary("megjb");
		System.out.println("44444444444444444444444444444444444444444");
	}

}
