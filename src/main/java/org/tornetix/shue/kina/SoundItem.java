/*
 * A plain mutable holder for one sound: name, number, icon and pressed icon resource IDs, raw
 * sound resource and a playing flag.
 */
package org.tornetix.shue.kina;

/**
 * A sound of the grid: its name, number, icons and raw sound resource.
 */
public class SoundItem {

    private String name;
    private int number;
    private int iconId;
    private int pressedIconId;
    private int soundId;
    private boolean playing;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        // getIndex returns the value stored by setNumber.
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIcon() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getPressedIcon() {
        return pressedIconId;
    }

    public void setPressedIconId(int pressedIconId) {
        this.pressedIconId = pressedIconId;
    }

    public int getSoundId() {
        return soundId;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
