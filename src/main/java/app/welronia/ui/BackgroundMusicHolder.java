package app.welronia.ui;

import android.content.Context;
import android.media.MediaPlayer;

// Singleton class to hold the background music MediaPlayer
public final class BackgroundMusicHolder
{
    // Singleton instance for holding the MediaPlayer
    public static BackgroundMusicHolder instance;
    public final Context context;
    public MediaPlayer mediaPlayer;

    public BackgroundMusicHolder(Context context)
    {
        // Keeps the application context instead of the caller's, so the holder does not keep an
        // activity alive.
        this.context = context.getApplicationContext();
    }

    // Singleton getter
    public static BackgroundMusicHolder getInstance(Context context)
    {
        if (instance == null)
            instance = new BackgroundMusicHolder(context);
        return instance;
    }
}
