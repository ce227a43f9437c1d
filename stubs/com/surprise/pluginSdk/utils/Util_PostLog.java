// Stand-in for the statistics SDK: logs that the statistics log was posted; sends nothing.
package com.surprise.pluginSdk.utils;

import android.content.Context;
import android.util.Log;

public class Util_PostLog {

	public static void postStatisLog(Context context) {
		Log.i("Util_PostLog", "postStatisLog " + context.getPackageName());
	}
}
