/*
 * One entry of the overlay list: an id and two overlay strings, one for portrait and one for
 * square. Each is bound by @SerializedName to a snake_case JSON key.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.effect;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OverlayeffectItem implements Serializable {

	/**
	 * The JSON keys portrait_overlay and square_overlay differ from the field names. Changing an
	 * annotation value breaks the mapping, while renaming a field alone does not.
	 */
	@SerializedName("portrait_overlay")
	public String portraitOverlay;

	@SerializedName("square_overlay")
	public String squareOverlay;

	@SerializedName("id")
	public String id;

	public String getId(){
		return id;
	}

	public String getPortraitOverlay(){
		return portraitOverlay;
	}

	public String getSquareOverlay(){
		return squareOverlay;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPortraitOverlay(String portraitOverlay) {
		this.portraitOverlay = portraitOverlay;
	}

	public void setSquareOverlay(String squareOverlay) {
		this.squareOverlay = squareOverlay;
	}

	/**
	 * Labels each value with its JSON key name rather than its field name.
	 */
	@Override
	public String toString() {
		return
				"OverlayeffectItem{" +
						"portrait_overlay = '" + portraitOverlay + '\'' +
						",square_overlay = '" + squareOverlay + '\'' +
						",id = '" + id + '\'' +
						"}";
	}
}
