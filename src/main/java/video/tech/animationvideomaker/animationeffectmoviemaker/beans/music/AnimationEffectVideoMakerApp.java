/*
 * Inner object of the music JSON. The "appsongs" list holds categories (AppsongsItem), and each
 * category holds its own list of songs, giving two levels of nesting under the success and version
 * strings.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.music;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnimationEffectVideoMakerApp implements Serializable {

	/**
	 * Null when the key is absent, so check it before walking the categories.
	 */
	@SerializedName("appsongs")
	public List<AppsongsItem> appsongs;

	@SerializedName("success")
	public String success;

	@SerializedName("version")
	public String version;

	public List<AppsongsItem> getAppsongs(){
		return appsongs;
	}

	public String getSuccess(){
		return success;
	}

	public String getVersion(){
		return version;
	}

	public void setAppsongs(List<AppsongsItem> appsongs) {
		this.appsongs = appsongs;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return
				"AnimationEffectVideoMakerApp{" +
						"success = '" + success + '\'' +
						",version = '" + version + '\'' +
						",appsongs = '" + appsongs + '\'' +
						"}";
	}
}
