/*
 * The same shape as the effect payload's inner object, but for frames: a list of FramesItem plus
 * success and version strings. Sibling packages hold classes with this same simple name, so
 * imports must name the frame package.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.frame;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AnimationEffectVideoMakerApp implements Serializable{

	/**
	 * Gson leaves this null when "frames" is missing; an empty JSON array gives an empty list.
	 */
	@SerializedName("frames")
	public List<FramesItem> frames;

	@SerializedName("success")
	public String success;

	@SerializedName("version")
	public String version;

	public List<FramesItem> getFrames(){
		return frames;
	}

	public String getSuccess(){
		return success;
	}

	public String getVersion(){
		return version;
	}

	public void setFrames(List<FramesItem> frames){
		this.frames = frames;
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
			"frames = '" + frames + '\'' + 
			",success = '" + success + '\'' + 
			",version = '" + version + '\'' + 
			"}";
		}
}
