/*
 * Inner object of the sticker JSON. The "animationstickers" list holds sticker categories
 * (AnimationstickersItem), each with its own nested list of LoveStickersItem, alongside the
 * success and version strings. Gson reads success and version as plain text, not as booleans or
 * numbers.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.sticker;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnimationEffectVideoMakerApp implements Serializable{

	/**
	 * Null when the key is missing, and an empty list for an empty JSON array.
	 */
	@SerializedName("animationstickers")
	public List<AnimationstickersItem> animationstickers;

	@SerializedName("success")
	public String success;

	@SerializedName("version")
	public String version;

	public List<AnimationstickersItem> getAnimationstickers(){
		return animationstickers;
	}

	public String getSuccess(){
		return success;
	}

	public String getVersion(){
		return version;
	}

	public void setAnimationstickers(List<AnimationstickersItem> animationstickers) {
		this.animationstickers = animationstickers;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Prints success and version before the list, unlike the order the fields are declared in.
	 */
	@Override
	public String toString() {
		return
				"AnimationEffectVideoMakerApp{" +
						"success = '" + success + '\'' +
						",version = '" + version + '\'' +
						",animationstickers = '" + animationstickers + '\'' +
						"}";
	}
}
