/*
 * One song category: an id, a category string and the nested "audiosongs" list of AudiosongsItem
 * entries. Gson fills all three from the matching keys.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.music;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppsongsItem implements Serializable {

	/**
	 * This stays null rather than empty when the key is missing, while an empty JSON array yields
	 * an empty list. Callers should handle both cases.
	 */
	@SerializedName("audiosongs")
	public List<AudiosongsItem> audiosongs;

	@SerializedName("id")
	public String id;

	@SerializedName("category")
	public String category;

	public List<AudiosongsItem> getAudiosongs(){
		return audiosongs;
	}

	public String getCategory(){
		return category;
	}

	public String getId(){
		return id;
	}

	public void setAudiosongs(List<AudiosongsItem> audiosongs) {
		this.audiosongs = audiosongs;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return
				"AppsongsItem{" +
						"audiosongs = '" + audiosongs + '\'' +
						",id = '" + id + '\'' +
						",category = '" + category + '\'' +
						"}";
	}
}
