/*
 * Links the GameInterface billing SDK to native code. onCreate stores a Context in a static field
 * and sends the SDK's music setting to native isMusic. PayCode and moregame use that stored
 * Context, so onCreate must run first. The shared payCallback passes the billing index to native
 * CallBackC only when a purchase succeeds.
 */
package com.allerix.Robbers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

public class HeGamePay {

	private static Context context;// 创建一个context继承全局变量使用

	// 创建一个HeGamePay的实例instance等于null
	static HeGamePay instance = null;

	// isMusic=true 表示打开音乐；isMusic=false表示关闭音乐；
	static boolean isMusic;

	// 得到HeGamePay的实例instance 并判断instance是否为空
	public static HeGamePay getInstace() {
		if (instance == null) {// 判断instance是否为空
			instance = new HeGamePay();
		}
		return instance;
	}

	/*
	 * Description : <b>保存context并同步音乐开关状态</b>
	 * 
	 * @param active
	 * 
	 * @param cont
	 */
	public void onCreate(Activity active, Context cont) {

		context = cont;
		isOpenMusic();

	}

	public static void PayCode(final String paycode) {
		GameInterface.doBilling(context, true, true, paycode, null,
				payCallback);
		Log.e("pay_______________android:", paycode);
	}

	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		public void onResult(int resultCode, String billingIndex, Object obj) {
			Log.e("pay_____________________________billingIndex______:",
					billingIndex);
			// 1 表示成功，2 表示失败，其他表示取消
			switch (resultCode) {

			// Only result code 1 reaches native code; code 2 and every other code just set the
			// local message s.
			case 1:

				String s = "购买道具：[" + billingIndex + "] 成功！";
				CallBackC(billingIndex);
				break;
			case 2:

				s = "购买道具：[" + billingIndex + "] 失败！";
				break;
			default:

				s = "购买道具：[" + billingIndex + "] 取消！";
				break;
			}

		}
	};

	public static void isOpenMusic() {
		// 判断是否开启音乐
		isMusic = GameInterface.isMusicEnabled();
		// Native code gets the setting as the string "1" or "0", not as a boolean.
		if (isMusic) {
			isMusic("1");
		} else {
			isMusic("0");
		}
		Log.e("isOpenMusic________:","000000");
	}

	public static void moregame() {
		GameInterface.viewMoreGames(context);
		Log.e("moregame______________________:","85");
	}
	
	/**
	 * Calls throw UnsatisfiedLinkError until a library that implements these methods has been
	 * loaded.
	 */
	public static native void CallBackC(String CodeIndex);

	public static native void isMusic(String state);
}
