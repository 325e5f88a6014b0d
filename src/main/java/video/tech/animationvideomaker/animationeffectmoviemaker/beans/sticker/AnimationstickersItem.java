/*
 * One sticker category. It carries an id, a category string, a thumb string and the nested
 * "love_stickers" list, all filled by Gson through @SerializedName.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnimationstickersItem implements Serializable {

	/**
	 * The JSON key love_stickers maps to loveStickers. This list is null, not empty, when the key
	 * is absent.
	 */
	@SerializedName("love_stickers")
	public List<LoveStickersItem> loveStickers;

	/**
	 * Bound to the key "thumb" and kept as a raw string.
	 */
	@SerializedName("thumb")
	public String thumb;

	@SerializedName("id")
	public String id;

	@SerializedName("category")
	public String category;

	public String getCategory(){
		return category;
	}

	public String getId(){
		return id;
	}

	public List<LoveStickersItem> getLoveStickers(){
		return loveStickers;
	}

	public String getThumb(){
		return thumb;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLoveStickers(List<LoveStickersItem> loveStickers) {
		this.loveStickers = loveStickers;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	/**
	 * Uses the JSON key name love_stickers in its output.
	 */
	@Override
	public String toString() {
		return
				"AnimationstickersItem{" +
						"love_stickers = '" + loveStickers + '\'' +
						",thumb = '" + thumb + '\'' +
						",id = '" + id + '\'' +
						",category = '" + category + '\'' +
						"}";
	}
}
