/*
 * Root Gson model for the overlay-effect JSON. Its one field takes the object under the
 * "AnimationEffectVideoMakerApp" key, which is the class of that name in this effect package. The
 * annotated key, not the Java field name, drives the mapping.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.effect;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OverlayEffectBean implements Serializable{

	/**
	 * Null if the JSON has no such key.
	 */
	@SerializedName("AnimationEffectVideoMakerApp")
	public AnimationEffectVideoMakerApp animationEffectVideoMakerApp;

	public AnimationEffectVideoMakerApp getAnimationEffectVideoMakerApp(){
		return animationEffectVideoMakerApp;
	}

	public void setAnimationEffectVideoMakerApp(AnimationEffectVideoMakerApp animationEffectVideoMakerApp){
		this.animationEffectVideoMakerApp = animationEffectVideoMakerApp;
	}

	@Override
 	public String toString(){
		return 
			"OverlayEffectBean{" + 
			"animationEffectVideoMakerApp = '" + animationEffectVideoMakerApp + '\'' + 
			"}";
		}
}
