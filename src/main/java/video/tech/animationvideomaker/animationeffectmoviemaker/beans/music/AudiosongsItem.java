/*
 * Leaf of the music structure: one song with an id and the string read from the "song_link" key.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.music;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AudiosongsItem implements Serializable {

	/**
	 * The JSON key song_link differs from the field name, so only the annotation ties the two
	 * together.
	 */
	@SerializedName("song_link")
	public String songLink;

	@SerializedName("id")
	public String id;

	public String getId(){
		return id;
	}

	public String getSongLink(){
		return songLink;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSongLink(String songLink) {
		this.songLink = songLink;
	}

	@Override
	public String toString() {
		return
				"AudiosongsItem{" +
						"song_link = '" + songLink + '\'' +
						",id = '" + id + '\'' +
						"}";
	}
}
