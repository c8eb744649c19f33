/*
 * Holds one list entry: a display name, the raw resource id of its audio, a duration string and a
 * playing flag that the preview listener and adapter set and read.
 */
package app.ringtone.model;

import java.io.Serializable;

public class Ringtone implements Serializable {
    private static final long serialVersionUID = 1;
    String duration;
    String name;
    int resourceId;
    boolean playing;

    public Ringtone(String name, int resourceId, String duration) {
        this.duration = duration;
        this.name = name;
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getName() {
        return this.name;
    }

    public String getDuration() {
        // A stored duration of "00:00" is replaced by "00:01" and written back, so every later
        // call also returns "00:01".
        this.duration = this.duration.equals("00:00") ? "00:01" : this.duration;
        return this.duration;
    }

    public boolean isPlaying() {
        return this.playing;
    }
}
