/*
 * Song record that MusicDaoImpl reads and writes. musicId, musicName, musicPath, category and
 * selected map to the id, name, data, category and isSelected columns. toString leaves out
 * selected.
 */
package app.music.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MusicModel implements Serializable, Parcelable {

    public int musicId;

    public String musicName;

    public String musicPath;

    public String category;

    /**
     * Persisted as 1 or 0 in the isSelected column.
     */
    public boolean selected;


    public MusicModel() {

    }

    @Override
    public String toString() {
        return "MusicModel{" +
                "id=" + musicId +
                ", nameMusic='" + musicName + '\'' +
                ", musicPath='" + musicPath + '\'' +
                ", category='" + category + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
