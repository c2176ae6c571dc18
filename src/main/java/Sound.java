import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

/**
 * Plays a WAV file without waiting for it; each caller sleeps for the clip's length itself.
 */
public class Sound
{
public static void play(String path)
{
	try (AudioInputStream stream = AudioSystem.getAudioInputStream(new File(path)))
	{
		Clip clip = AudioSystem.getClip();
		// Closes the clip once it stops, because play returns before the sound ends.
		clip.addLineListener(event -> { if (event.getType() == LineEvent.Type.STOP) clip.close(); });
		clip.open(stream);
		clip.start();
	}
	catch (Exception e)
	{
		System.err.println("Cannot play " + path + ": " + e);
	}
}
}
