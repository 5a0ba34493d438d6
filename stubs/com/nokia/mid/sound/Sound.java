/*
 * Stand-in for the phone's tone player (com.nokia.mid.sound.Sound, Nokia UI API), a device that
 * no registry serves: it takes the tune and accepts play and stop, and plays nothing.
 */
package com.nokia.mid.sound;

public class Sound
{
    public static final int FORMAT_TONE = 1;

    public Sound(byte[] data, int type)
    {
    }

    public void play(int loop)
    {
    }

    public void stop()
    {
    }
}
