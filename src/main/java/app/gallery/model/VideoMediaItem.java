/*
 * A video entry that adds a duration and a thumbnail path to the shared media fields and can be
 * sent through a Parcel. It writes the base fields in MediaItem's order, then duration, then
 * thumbnailPath, and the creator reads them back in that exact order.
 */
package app.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoMediaItem extends MediaItem implements Parcelable {
    /**
     * Each read must line up with a write in writeToParcel; a missing or reordered read corrupts
     * every field after it.
     */
    public static final Creator<VideoMediaItem> CREATOR = new Creator<VideoMediaItem>() {
        @Override
        public VideoMediaItem createFromParcel(Parcel source) {
            VideoMediaItem item = new VideoMediaItem();
            item.id = source.readLong();
            item.title = source.readString();
            item.path = source.readString();
            item.dateAdded = source.readLong();
            item.bucketId = source.readString();
            item.bucketName = source.readString();
            item.size = source.readLong();
            item.selected = source.readByte() != 0;
            item.duration = source.readLong();
            item.thumbnailPath = source.readString();
            return item;
        }

        @Override
        public VideoMediaItem[] newArray(int size) {
            return new VideoMediaItem[size];
        }
    };
    /**
     * Filled by the loader callbacks from the MediaStore DURATION column, which holds
     * milliseconds.
     */
    public long duration;
    /**
     * May be null; writeString and readString carry a null string through the Parcel unchanged.
     */
    public String thumbnailPath;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeLong(this.dateAdded);
        dest.writeString(this.bucketId);
        dest.writeString(this.bucketName);
        dest.writeLong(this.size);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // Appended after the base fields, so the first eight reads match MediaItem's layout.
        dest.writeLong(this.duration);
        dest.writeString(this.thumbnailPath);
    }

}
