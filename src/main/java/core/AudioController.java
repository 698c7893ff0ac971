/*
 * Mutes and unmutes the music stream through a static AudioManager that attach takes from the
 * given activity. attach must run before setEnabled, because setEnabled uses the manager that
 * attach stores.
 */
package core;

import android.content.Context;
import android.media.AudioManager;

import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.GameActivity;

/**
 * Game audio switch: mutes or unmutes the music stream of the attached activity.
 */
public final class AudioController {

    private static AudioManager audioManager;

    private AudioController() {
    }

    public static void attach(GameActivity activity) {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public static void setEnabled(boolean enabled) {
        // A flags value of 0 asks for no volume panel or sound feedback when the stream is muted
        // or unmuted.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                enabled ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE, 0);
    }
}
