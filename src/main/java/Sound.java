import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * Plays a WAV file without waiting for it; each caller sleeps for the clip's length itself.
 */
public class Sound
{
public static void play(String path)
{
	try
	{
		Clip clip = AudioSystem.getClip();
		clip.open(AudioSystem.getAudioInputStream(new File(path)));
		clip.start();
	}
	catch (Exception e)
	{
		System.err.println("Cannot play " + path + ": " + e);
	}
}
}
