/*
 * A single frame entry: an id plus a square and a portrait frame string. Each is bound to its
 * snake_case JSON key through @SerializedName.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.frame;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FramesItem implements Serializable{

	/**
	 * Key square_frame maps to squareFrame, and portrait_frame maps to portraitFrame. Only the
	 * annotation value must match the JSON.
	 */
	@SerializedName("square_frame")
	public String squareFrame;

	@SerializedName("id")
	public String id;

	@SerializedName("portrait_frame")
	public String portraitFrame;

	public String getId(){
		return id;
	}

	public String getPortraitFrame(){
		return portraitFrame;
	}

	public String getSquareFrame(){
		return squareFrame;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPortraitFrame(String portraitFrame) {
		this.portraitFrame = portraitFrame;
	}

	public void setSquareFrame(String squareFrame) {
		this.squareFrame = squareFrame;
	}

	/**
	 * Prints JSON key names such as square_frame, not field names.
	 */
	@Override
	public String toString() {
		return
				"FramesItem{" +
						"square_frame = '" + squareFrame + '\'' +
						",id = '" + id + '\'' +
						",portrait_frame = '" + portraitFrame + '\'' +
						"}";
	}
}
