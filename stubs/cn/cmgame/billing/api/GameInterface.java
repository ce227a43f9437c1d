// Stand-in for the billing SDK: logs each call; a purchase always answers unpaid (result 2).
package cn.cmgame.billing.api;

import android.content.Context;
import android.util.Log;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void doBilling(Context context, boolean isRepeated, boolean useSms, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex);
		callback.onResult(2, billingIndex, null);
	}

	public static boolean isMusicEnabled() {
		Log.i("GameInterface", "isMusicEnabled");
		return true;
	}

	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "viewMoreGames");
	}
}
