/*
 * Holds the payload found under the root key of the cover JSON: a list of screen entries plus
 * success and version values, all kept as raw strings. Gson fills the fields through their
 * serialized names, and Serializable lets the parsed tree be passed whole between components.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.cover;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnimationEffectVideoMakerApp implements Serializable{

	@SerializedName("screen")
	public List<ScreenItem> screen;

	@SerializedName("success")
	public String success;

	@SerializedName("version")
	public String version;

	/**
	 * Returns the stored list itself, so callers share it with this object; it is null when the
	 * JSON has no screen key.
	 */
	public List<ScreenItem> getScreen(){
		return screen;
	}

	public String getSuccess(){
		return success;
	}

	public String getVersion(){
		return version;
	}

    public void setScreen(List<ScreenItem> screen) {
        this.screen = screen;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
	public String toString(){
		return 
			"AnimationEffectVideoMakerApp{" + 
			"success = '" + success + '\'' + 
			",screen = '" + screen + '\'' + 
			",version = '" + version + '\'' + 
			"}";
		}
}
