/*
 * Hosts the Cocos2d-x game. onCreate stores the activity in a static field that JniCall and the
 * handler use, sets up LeTang and HeGamePay, and starts a background thread that scans the running
 * processes for listed package names. On a match, that thread posts message 1 to the main-thread
 * handler, which shows a dialog whose button or back key kills the process. onDestroy interrupts
 * the thread so the scan stops.
 */
package com.allerix.Robbers;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.surprise.pluginSdk.utils.Util_PostLog;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Robbers extends Cocos2dxActivity {
	
	public static Robbers wzdlc_activity =null;
	private Thread cheatThread;
	
	static {
		System.loadLibrary("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the thread starts, so the handler and JniCall can reach this activity through
		// the static field.
		wzdlc_activity = this;
		cheatThread = new Thread(cheatWatch);
		cheatThread.start();
		Log.e("", getName());
		
		LeTang.getIntance();
		LeTang.init(this);
		HeGamePay.getInstace().onCreate(this, this);
		Util_PostLog.postStatisLog(this);
		
	
	}

	@Override
	protected void onDestroy() {
		// Interrupting ends the scan loop at its next pass; without it the thread would keep
		// polling after the activity is gone.
		cheatThread.interrupt();
		super.onDestroy();
	}
	
	public String getName() {
		return Build.MODEL;
    }
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for 5-6-5 RGB color with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	// Polls the running processes until a known cheat tool shows up, then reports it once; stops when the activity is destroyed
	private Runnable cheatWatch = new Runnable() {
		Boolean keepChecking = true;
		@Override
		public void run() {
			do {
				// Checked at the top of each pass, so an interrupted thread returns without
				// sending the message.
				if (Thread.currentThread().isInterrupted()) return;
				ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				List<ActivityManager.RunningAppProcessInfo> processes = mActivityManager
						.getRunningAppProcesses();
				// A match does not break this loop; keepChecking only ends the outer loop once the
				// whole list has been scanned.
				for (int i = processes.size() - 1; i > -1; i--) {
					if (processes.get(i).processName.equals("org.sbtools.gamehack")) {
						keepChecking = false;

					} else if (processes.get(i).processName
							.equals("com.huluxia.gametools")) {
						keepChecking = false;

					} else if (processes.get(i).processName
							.equals("com.saitesoft.gamecheater")) {
						keepChecking = false;

					} else if (processes.get(i).processName.equals("")) {
						keepChecking = false;

					} else if (processes.get(i).processName.equals("")) {
						keepChecking = false;

					}
				}
			} while (keepChecking);
			// This runs on the background thread, so the dialog is built on the main thread
			// through the handler.
			Robbers.wzdlc_activity.sendMsg(1);
		}
	};
	public  void sendMsg(int what) {
		{
			Message msg = new Message();
			msg.what = what;
			handler.sendMessage(msg);
		}
		
	}


	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1: {
					// Skips the dialog if the activity is finishing or destroyed, since a dialog
					// cannot be shown over a window that is gone.
					if (!Robbers.wzdlc_activity.isFinishing() && !Robbers.wzdlc_activity.isDestroyed())
						Robbers.wzdlc_activity.dialogCheat("");
				}

					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}
	};
	protected void dialogCheat(CharSequence message) {
		 AlertDialog.Builder myDialog = new AlertDialog.Builder(this);
		 
		 myDialog.setMessage(message);
		 
		 myDialog.setTitle("");
		 
		 myDialog.setPositiveButton("",
		 new DialogInterface.OnClickListener() {
		 
		 @Override
		 public void onClick(DialogInterface arg0, int arg1) {
			 // onDestroy is called directly to interrupt the scan thread before the process is
			 // killed.
			 onDestroy();
			 android.os.Process.killProcess(android.os.Process.myPid());
		 }
		 });
		 myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

	            @Override
	            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	                if (keyCode == KeyEvent.KEYCODE_BACK)
	                {
	                	onDestroy();
	    				 android.os.Process.killProcess(android.os.Process.myPid());
	                }
	                // Returning true consumes every key, so no key can dismiss the dialog.
	                return true;
	            }
	        });
		 
		 AlertDialog myCheat = myDialog.show();
		 
		 // Blocks dismissal by an outside touch, so the dialog can only be left through the
		 // process kill.
		 myCheat.setCanceledOnTouchOutside(false);
	}
}
