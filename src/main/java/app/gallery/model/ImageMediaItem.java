/*
 * An image entry that adds an orientation value to the shared media fields and can be passed
 * through a Parcel. Writing and reading follow one fixed field order, with the base fields first
 * and orientation last, so the two methods must be changed together.
 */
package app.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageMediaItem extends MediaItem implements Parcelable {

    /**
     * Reads id, title, path, dateAdded, bucketId, bucketName, size, selected, then orientation,
     * mirroring writeToParcel exactly; any mismatch shifts every later field.
     */
    public static final Creator<ImageMediaItem> CREATOR = new Creator<ImageMediaItem>() {
        @Override
        public ImageMediaItem createFromParcel(Parcel source) {
            ImageMediaItem item = new ImageMediaItem();
            item.id = source.readLong();
            item.title = source.readString();
            item.path = source.readString();
            item.dateAdded = source.readLong();
            item.bucketId = source.readString();
            item.bucketName = source.readString();
            item.size = source.readLong();
            item.selected = source.readByte() != 0;
            item.orientation = source.readInt();
            return item;
        }

        @Override
        public ImageMediaItem[] newArray(int size) {
            return new ImageMediaItem[size];
        }
    };
    /**
     * Filled from the MediaStore ORIENTATION column by the loader callbacks.
     */
    public int orientation;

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
        // selected travels as one byte, 1 for true and 0 for false, and any nonzero byte is read
        // back as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.orientation);
    }
}
