/*
 * Holds the inner object of the overlay-effect JSON, bound by Gson: a list of overlay entries plus
 * the success and version strings, each matched to its JSON key by @SerializedName.
 * OverlayEffectBean wraps it under the "AnimationEffectVideoMakerApp" key, and each list element
 * is an OverlayeffectItem.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.effect;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnimationEffectVideoMakerApp implements Serializable {

	/**
	 * Gson leaves this null when the key is absent, so callers looping over getOverlayeffect()
	 * must check for null.
	 */
	@SerializedName("overlayeffect")
	public List<OverlayeffectItem> overlayeffect;

	@SerializedName("success")
	public String success;

	@SerializedName("version")
	public String version;

	public List<OverlayeffectItem> getOverlayeffect(){
		return overlayeffect;
	}

	public String getSuccess(){
		return success;
	}

	public String getVersion(){
		return version;
	}

	public void setOverlayeffect(List<OverlayeffectItem> overlayeffect){
		this.overlayeffect = overlayeffect;
	}

	public void setSuccess(String success){
		this.success = success;
	}

	public void setVersion(String version){
		this.version = version;
	}

	@Override
 	public String toString(){
		return 
			"AnimationEffectVideoMakerApp{" + 
			"success = '" + success + '\'' + 
			",overlayeffect = '" + overlayeffect + '\'' + 
			",version = '" + version + '\'' + 
			"}";
		}
}
