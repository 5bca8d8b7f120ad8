/*
 * Hosts the native Cocos2d-x game and links it to the Java screens. It loads the "game" library
 * and registers itself with AndroidNDKHelper as the receiver of native messages.
 * processDataFromNative picks an action from the numeric "key": 0 opens the result screen, 1 and 3
 * send the current sound or language settings back to native, and 2 returns to the top screen.
 * Replies are posted to the GL thread, and the result screen opens after a one-second delay on a
 * Timer thread.
 */
package jp.ixmevo.android.animalpuzzle;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.easyndk.classes.AndroidNDKHelper;

import java.util.Timer;
import java.util.TimerTask;

import jp.ixmevo.android.animalpuzzle.basecode.ResultActivity;
import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.CustomLog;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class animalpuzzle extends Cocos2dxActivity {

    static {
        // Runs once, when the class loads, so the native code is in memory before any instance of
        // this activity is created.
        System.loadLibrary("game");
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so that native messages find a fully created activity.
        AndroidNDKHelper.SetNDKReciever(this);
    }


    @Override
    protected void initScreenName() {
        SCREEN_NAME = Config.GAME_SCREEN;
    }

    public void processDataFromNative(JSONObject prms){
        try {
            int id = Integer.parseInt(prms.getString("key"));

            // Ids other than 0 to 3 match no case and are ignored.
            switch (id) {
                case 0:
                    // "Result" arrives as a string and is parsed to an int, so
                    // {"key":"0","Result":"120"} opens the result screen with 120.
                    goToResult(Integer.parseInt(prms.getString("Result")));
                    break;
                case 1:
                    setSound(prms);
                    break;
                case 2:
                    goToTop();
                    break;
                case 3:
                    setLanguage(prms);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void goToResult(final int result) {
        // A one-off Timer delays the switch. run() executes on the Timer's own thread, not the UI
        // thread.
        final Timer timer = new Timer();
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                // Its only task has run, so the timer's thread ends.
                timer.cancel();
                // Finishing first means Back from the result screen cannot return to this game
                // instance.
                animalpuzzle.this.finish();
                Intent i = new Intent(getApplicationContext() , ResultActivity.class);
                i.putExtra(ResultActivity.RESULT, result);
                startActivity(i);
            }
        };

        // Delay in milliseconds, so the result screen opens one second after the native request.
        timer.schedule(t, 1000);
    }

    // Set language for cocos2d
    public void setLanguage(JSONObject prms){
        // The reply to native is posted to the GL thread, so it is sent later, after this method
        // has returned.
        runOnGLThread(new Runnable() {
            public void run() {
                try {
                    JSONObject ob = new JSONObject();
                    Log.e("Taro", Config.language_num+"");
                    // The value comes from Config.language_num, not from the incoming prms, which
                    // this method does not read.
                    ob.put("language",Config.language_num);
                    CustomLog.showLog("setLanguage", ob.toString());
                    AndroidNDKHelper.SendMessageWithParameters("checkLanguageWithData", ob);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Logged when the runnable is posted, which may be before the message is actually sent.
        Log.d("setLanguage", "leave");
    }

    // Set sound for cocos2d
    public void setSound(JSONObject prms){
        runOnGLThread(new Runnable() {
            public void run() {
                try {
                    JSONObject ob = new JSONObject();
                    // The boolean is sent as an int, for example enabled becomes
                    // {"soundEnable":1,...}.
                    ob.put("soundEnable",Config.isSoundEnable?1:0);
                    ob.put("soundVolume",Config.soundVolume);
                    CustomLog.showLog("setSound", ob.toString());
                    AndroidNDKHelper.SendMessageWithParameters("checkSoundWithData", ob);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        Log.d("setSound", "leave");
    }

    private void goToTop() {
        changeActivity(TopActivity.class);
    }
}
