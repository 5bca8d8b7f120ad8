package jp.ixmevo.android.animalpuzzle.basecode.common;

import android.util.Log;

/*******************************************************
* CustomLog : output log to console
* 
******************************************************/
public class CustomLog
{

    /**
     * Gates only the two-argument showLog; when false, nothing reaches the debug log.
     */
    private static boolean DEBUG = true;

    /**
     * Show log to console if boolean param DEBUG equals true default
     * @param TAG
     * @param message
     */
    public static void showLog(String TAG, String message)
    {
        if (DEBUG)
        {
            Log.d(TAG, message);
        }
    }
    
    /**
     * Does nothing; the message is discarded
     * @param message
     */
    public static void showLog(String message)
    {
    }
}
