/*
 * Shared data for one media-store row, filled by the loader and extended by the image and video
 * types. Identity is the file path alone, so equality and hashing ignore id, size and selection.
 * Writing to and reading from a Parcel use one fixed field order, and the subclasses repeat that
 * order before appending their own fields.
 */
package app.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaItem implements Parcelable {

    /**
     * The read order here differs from the declaration order below; it must match writeToParcel,
     * not the field list.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel source) {
            MediaItem item = new MediaItem();
            item.id = source.readLong();
            item.title = source.readString();
            item.path = source.readString();
            item.dateAdded = source.readLong();
            item.bucketId = source.readString();
            item.bucketName = source.readString();
            item.size = source.readLong();
            item.selected = source.readByte() != 0;
            return item;
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
    public long id;
    public String title;
    public String path;
    public long size;
    public long dateAdded;
    public String bucketId;
    public String bucketName;
    public boolean selected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Any MediaItem subclass passes this check, so an image item and a video item with the
        // same path are equal.
        if (!(obj instanceof MediaItem))
            return false;
        // path must be non-null on this object, since both equals and hashCode call methods on it.
        return path.equals(((MediaItem) obj).path);
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals by hashing the same path value.
        return path.hashCode();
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
    }
}
