/*
 * Plays sound through two MediaPlayers: one for short effects, which is rebuilt on each play, and
 * one for looping background music. Every volume is the current STREAM_MUSIC level divided by the
 * stream maximum, and when sound is disabled the background is set to zero and effects are
 * skipped. currentBackground keeps the id of the last track, so onResume can rebuild the player
 * that onPause released; stopBackground and cleanup clear it. updateVolume takes the enable flag
 * from Config and writes the level back to Config.soundVolume.
 */
package jp.ixmevo.android.animalpuzzle.basecode.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**************************************************************************
* SoundManager 
* 
***************************************************************************/
public class SoundManager 
{
    /**
     * Used by MediaPlayer.create in both play methods and checked by onResume before it rebuilds
     * the background.
     */
    public Context mContext;
    /**
     * Holds at most one effect at a time; each playEffect replaces it, and its completion listener
     * sets it back to null.
     */
    private MediaPlayer mpEffect;
    private MediaPlayer mpBackground;
    private AudioManager mAudioManager;
    /**
     * Set in the constructor and in updateVolume and returned by getVolumeMusic; the play methods
     * read the stream level again instead of using it.
     */
    private float curVolume;
    /**
     * Read once here and used as the divisor for every player volume; for example, a stream level
     * of 9 with a maximum of 15 gives 0.6.
     */
    private float maxVolume;
    /**
     * A value of -1 means there is no track for onResume to restart.
     */
    private int currentBackground = -1;
    private boolean isSoundEnable = true;
    
    
    /**
     * setSoundEnable runs while mpBackground is still null, so here it only stores the flag.
     */
    public SoundManager(Context context, boolean isSoundEnable)
    {
        this.mContext = context;        
        this.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        setSoundEnable(isSoundEnable);
    }
    
    public boolean isSoundEnable()
    {
        return this.isSoundEnable;
    }
    
    /**
     * Only the background player is adjusted; an effect already playing keeps its volume, and
     * later playEffect calls return at once while the flag is false.
     */
    public void setSoundEnable(boolean turnOn)
    {
        isSoundEnable = turnOn;
        if (mpBackground != null)
        {
            float tempCurVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (!isSoundEnable)
            {
                tempCurVolume = 0;
            }
            mpBackground.setVolume(tempCurVolume / maxVolume, tempCurVolume / maxVolume);
        }
    }

    /**
     * When sound is disabled this returns without touching the current effect.
     */
    public void playEffect(int effectId)
    {
        if (!this.isSoundEnable)
        {
            return;
        }
        try
        {
	        // An effect that finished on its own was already released and set to null by its
	        // listener, so only one still playing is stopped here.
	        if (mpEffect != null && mpEffect.isPlaying())
	        {
	            mpEffect.stop();
	            mpEffect.release();
	        }
        }
        catch (Exception e) 
        {
        	// A failure while stopping is printed, and the old reference is dropped anyway on the
        	// next step.
        	e.printStackTrace();
		}
        mpEffect = null;
        
        mpEffect = MediaPlayer.create(mContext, effectId);
        // create hands back a prepared player, so it starts at once.
        final int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mpEffect.setVolume(currentVolume / maxVolume, currentVolume / maxVolume);
        mpEffect.start();
        mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            
            @Override
            public void onCompletion(MediaPlayer player)
            {
               mpEffect.stop();
               mpEffect.release();
               mpEffect = null;
            }
        });
        
    }

    /**
     * Releases any previous background, builds a looping player at the current ratio, or at zero
     * when disabled, and records the id so onResume can restart it.
     */
    public void playBackground(int musicId)
    {
        if (mpBackground != null)
        {
            if (mpBackground.isPlaying())
            {
                mpBackground.stop();
            }
            mpBackground.release();
            mpBackground = null;
        }
        
        mpBackground = MediaPlayer.create(mContext, musicId);
        mpBackground.setLooping(true);
        float tempCurVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (!isSoundEnable)
        {
            tempCurVolume = 0;
        }
        mpBackground.setVolume(tempCurVolume / maxVolume, tempCurVolume / maxVolume);
        mpBackground.start();
        setCurrentBackground(musicId);
    } 
	/**
	 * The flag comes from Config.isSoundEnable rather than from setSoundEnable, and the level read
	 * here is published to Config.soundVolume at the end.
	 */
	public void updateVolume ()
	{
		this.isSoundEnable = Config.isSoundEnable;
		int value = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		this.curVolume = value;
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,(int)this.curVolume, 0);
		// Only a background that is playing is adjusted; a new one gets its volume in
		// playBackground.
		if (mpBackground != null && mpBackground.isPlaying())
		{
			if(isSoundEnable)
			{
				mpBackground.setVolume(value / maxVolume, value / maxVolume);
			}
			else
			{
				mpBackground.setVolume(0, 0);
			}
			
		}
		Config.soundVolume =  this.curVolume;
	}
	/**
	 * Releases the background but keeps currentBackground, so onResume builds a fresh player that
	 * starts the same track from the beginning.
	 */
	public void onPause()
	{
		if (mpBackground != null)
		{
		    if (mpBackground.isPlaying())
		    {
		        mpBackground.stop();
		    }
		    mpBackground.release();
		}
		mpBackground = null;
	}
	public void onResume ()
	{
		if (currentBackground != -1 && mContext != null)
		{

			this.playBackground(currentBackground);
		}
	}
	public void stopEffect ()
	{
        if (mpEffect != null && mpEffect.isPlaying())
        {
            mpEffect.stop();
            mpEffect.release();
        }
        mpEffect = null;
	}
    /**
     * Unlike onPause this also sets the track id to -1, so a later onResume plays nothing.
     */
    public void stopBackground ()
    {
    	if (mpBackground != null)
		{
		    if (mpBackground.isPlaying())
		    {
		        mpBackground.stop();
		    }
		    mpBackground.release();
		}
		mpBackground = null;
		currentBackground = -1;
    }
    public void cleanup()
    {
        stopEffect();
        stopBackground();
        currentBackground = -1;
    }

    public float getVolumeMusic() 
    {
        return curVolume;
    }

    public float getMaxVolumeMusic() 
    {
        return maxVolume;
    }

    public int getCurrentBackground()
    {
        return currentBackground;
    }

    public void setCurrentBackground(int currentBackground)
    {
        this.currentBackground = currentBackground;
    }

	
}
