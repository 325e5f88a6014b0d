/*
 * Root Gson model for the frame JSON. Its single field takes the object under the
 * "AnimationEffectVideoMakerApp" key, which is the frame package's class of that name, not the
 * effect, music or sticker one.
 */
package video.tech.animationvideomaker.animationeffectmoviemaker.beans.frame;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FrameBean implements Serializable{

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
			"FrameBean{" + 
			"animationEffectVideoMakerApp = '" + animationEffectVideoMakerApp + '\'' + 
			"}";
		}
}
