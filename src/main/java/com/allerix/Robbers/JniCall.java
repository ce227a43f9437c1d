package com.allerix.Robbers;

public class JniCall {
	public static void getDeviceName(String get_name){
		// 获取设备名
		String device_name=Robbers.wzdlc_activity.getName();
		NativeGetDeviceName(device_name);
		
	}
	// 定义传递函数
	public static native void NativeGetDeviceName(String deviceName);
}
