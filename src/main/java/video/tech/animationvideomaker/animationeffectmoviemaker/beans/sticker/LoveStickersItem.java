/*
 * Leaf of the sticker structure: an id and a single string from the "stickers" key.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LoveStickersItem implements Serializable {

	/**
	 * Despite the plural key, this holds one String per entry.
	 */
	@SerializedName("stickers")
	public String stickers;

	@SerializedName("id")
	public String id;

	public String getId(){
		return id;
	}

	public String getStickers(){
		return stickers;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStickers(String stickers) {
		this.stickers = stickers;
	}

	@Override
	public String toString() {
		return
				"LoveStickersItem{" +
						"stickers = '" + stickers + '\'' +
						",id = '" + id + '\'' +
						"}";
	}
}
