package bravedex.svarochiapp.model.svarochi;

import android.text.TextUtils;

/**
 * A song found on the device: its MediaStore id and file path, and the metadata read from the
 * file. duration is the file's metadata text, in milliseconds.
 */
public class Song {
    public long id;
    public String path;
    public String title;
    public String artist;
    public String author;
    public String date;
    public String genre;
    public String albumArtist;
    public String composer;
    public String duration;

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    /**
     * The duration in whole seconds; 0 when the file gave no duration.
     */
    public long getDurationInLong() {
        return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration) / 1000;
    }
}
