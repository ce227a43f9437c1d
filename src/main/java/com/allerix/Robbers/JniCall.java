/*
 * Passes the device model from the game activity to native code, ignoring its argument.
 */
package com.allerix.Robbers;

public class JniCall {
	public static void getDeviceName(String get_name){
		// 获取设备名
		NativeGetDeviceName(Robbers.wzdlc_activity.getName());
		
	}
	// 定义传递函数
	public static native void NativeGetDeviceName(String deviceName);
}
